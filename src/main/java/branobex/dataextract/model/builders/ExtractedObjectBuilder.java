/*
 * Collects the object, the object type, the transformation config and the date. It passes the
 * first three to an ImageValueObjectBuilder, and build wraps the resulting image in an
 * ExtractedObject.
 */
package branobex.dataextract.model.builders;

import java.util.Date;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.tools.GeneralException;

/**
 * Builds an ExtractedObject: the image of the object under its object
 * type, detected at the given date (now when none is set).
 */
public class ExtractedObjectBuilder {

    private final ImageValueObjectBuilder imageBuilder = new ImageValueObjectBuilder();
    private String objectType;
    private Date detectedDate;

    public ExtractedObjectBuilder() {
    }

    public void setDetectedDate(Date detectedDate) {
        this.detectedDate = detectedDate;
    }

    /**
     * The type goes to both this builder and the image builder, so the EventImage is labelled with
     * the type its fields were built for.
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
        imageBuilder.setObjectType(objectType);
    }

    public void setObject(Object object) {
        imageBuilder.setObject(object);
    }

    public void setTransformationConfig(TransformationConfig transformationConfig) {
        imageBuilder.setTransformationConfig(transformationConfig);
    }

    public ExtractedObject build(BranoBexContext ctx) throws GeneralException {
        ExtractedObject.EventImage image = new ExtractedObject.EventImage(objectType, imageBuilder.build(ctx));
        // The default date is taken when build runs, not when the builder was created. The
        // operation is left unset.
        return new ExtractedObject(image, detectedDate != null ? detectedDate : new Date());
    }
}
