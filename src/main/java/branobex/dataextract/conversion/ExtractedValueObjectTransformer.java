package branobex.dataextract.conversion;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.TransformationConfig;

/**
 * Changes a finished image. Implementations are named in the
 * objectTransformers of an ImageConfig and need a constructor taking the
 * argument map.
 */
public interface ExtractedValueObjectTransformer {

    /**
     * The same context property transformers get, named here for callers
     * of this interface.
     */
    class TransformationContext extends branobex.dataextract.conversion.TransformationContext {
        public TransformationContext(BranoBexContext context, TransformationConfig transformationConfig,
                                     String objectType, Object originalImageObject) {
            super(context, transformationConfig, objectType, originalImageObject);
        }
    }

    ImageValueObject transformObject(TransformationContext transformationContext, Object originalObject,
                                     ImageValueObject transformedObject);
}
