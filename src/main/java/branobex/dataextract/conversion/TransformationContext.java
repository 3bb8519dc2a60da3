package branobex.dataextract.conversion;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.configuration.TransformationConfig;

/**
 * What a transformer may consult while an image is built: the context,
 * the transformation config, the object type being built and the original
 * object it is built from.
 */
public class TransformationContext {

    public final Object originalImageObject;
    private final BranoBexContext context;
    private final TransformationConfig transformationConfig;
    private final String objectType;

    public TransformationContext(BranoBexContext context, TransformationConfig transformationConfig,
                                 String objectType, Object originalImageObject) {
        this.context = context;
        this.transformationConfig = transformationConfig;
        this.objectType = objectType;
        this.originalImageObject = originalImageObject;
    }

    public BranoBexContext getContext() {
        return context;
    }

    public TransformationConfig getTransformationConfig() {
        return transformationConfig;
    }

    public String getObjectType() {
        return objectType;
    }
}
