package branobex.dataextract.model;

/**
 * A value in an extracted object image: a string, a reference to another
 * object, a list of values or a nested object.
 */
public interface ImageValue {
}
