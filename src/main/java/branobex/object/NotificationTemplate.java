package branobex.object;

/**
 * A template a notification is built from (an email or an adaptive card).
 */
public interface NotificationTemplate {
}
