package branobex.dataextract.model.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * How objects of one type become images: their class (and subtype, such as
 * workgroup), the fields to read, and ExtractedValueObjectTransformers run
 * on the finished image.
 */
public class ImageConfig {

    private String objectClassName;
    private String objectClassSubType;
    private List<ImagePropertyConfig> imagePropertyConfigs = new ArrayList<>();
    private List<ImagePropertyConfig> objectTransformers = new ArrayList<>();

    public ImageConfig() {
    }

    public String getObjectClassName() {
        return objectClassName;
    }

    public void setObjectClassName(String objectClassName) {
        this.objectClassName = objectClassName;
    }

    public String getObjectClassSubType() {
        return objectClassSubType;
    }

    public void setObjectClassSubType(String objectClassSubType) {
        this.objectClassSubType = objectClassSubType;
    }

    public List<ImagePropertyConfig> getImagePropertyConfigs() {
        return imagePropertyConfigs;
    }

    public void setImagePropertyConfigs(List<ImagePropertyConfig> imagePropertyConfigs) {
        this.imagePropertyConfigs = imagePropertyConfigs;
    }

    /**
     * Each entry names an ExtractedValueObjectTransformer class in
     * "transformer", with its "transformerArgs".
     */
    public List<ImagePropertyConfig> getObjectTransformers() {
        return objectTransformers;
    }

    public void setObjectTransformers(List<ImagePropertyConfig> objectTransformers) {
        this.objectTransformers = objectTransformers;
    }
}
