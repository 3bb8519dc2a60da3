package branobex.dataextract.model.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * One field of an image: the property read from the object (sourceName),
 * the field name in the image (targetName, defaulting to sourceName), and
 * an optional ExtractedPropertyTransformer class with its arguments.
 */
public class ImagePropertyConfig {

    private String sourceName;
    private String targetName;
    private String transformer;
    private Map<String, Object> transformerArgs = new HashMap<>();

    public ImagePropertyConfig() {
    }

    public ImagePropertyConfig(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTargetName() {
        return targetName != null ? targetName : sourceName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTransformer() {
        return transformer;
    }

    public void setTransformer(String transformer) {
        this.transformer = transformer;
    }

    public Map<String, Object> getTransformerArgs() {
        return transformerArgs;
    }

    public void setTransformerArgs(Map<String, Object> transformerArgs) {
        this.transformerArgs = transformerArgs;
    }
}
