package branobex.object;

/**
 * Marks a class that runs provisioning through an outside integration.
 */
public interface IntegrationExecutor {
}
