package branobex.object;

/**
 * Restrictions on identity attributes used when selecting whom may be
 * requested for.
 */
public class IdentityAttributeFilterControl {

}
