package branobex.object;

/**
 * A filter applied to objects read from an application.
 */
public class ObjectFilter {

}
