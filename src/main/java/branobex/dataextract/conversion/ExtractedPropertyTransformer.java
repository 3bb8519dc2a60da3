package branobex.dataextract.conversion;

import branobex.tools.GeneralException;

/**
 * Replaces the value read for one image property. Implementations are
 * named in an ImagePropertyConfig and need a constructor taking the
 * argument map.
 */
public interface ExtractedPropertyTransformer {

    /**
     * @param property the value read from the object
     * @return the value to store: an ImageValue, or a plain value to convert
     */
    Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException;
}
