package branobex.dataextract.conversion;

import java.util.Map;

import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Helpers shared by image building and transformers.
 */
public class ConversionUtils {

    private static final ConversionUtils INSTANCE = new ConversionUtils();

    private ConversionUtils() {
    }

    public static ConversionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The object type under which the transformation config images objects
     * of this one's class; a workgroup Identity prefers a "workgroup"
     * subtype image. Null when the object is null or no image matches.
     */
    public String getObjectType(TransformationConfig transformationConfig, Object object) throws GeneralException {
        if (object == null) {
            return null;
        }
        if (transformationConfig == null) {
            throw new GeneralException("No transformation config given");
        }
        String className = object.getClass().getName();
        String subType = (object instanceof Identity && ((Identity) object).isWorkgroup()) ? "workgroup" : null;
        String plainMatch = null;
        for (Map.Entry<String, ImageConfig> entry : transformationConfig.getImageConfigs().entrySet()) {
            ImageConfig imageConfig = entry.getValue();
            if (imageConfig == null || !className.equals(imageConfig.getObjectClassName())) {
                continue;
            }
            String configSubType = imageConfig.getObjectClassSubType();
            if (Util.isNullOrEmpty(configSubType)) {
                if (plainMatch == null) {
                    plainMatch = entry.getKey();
                }
            } else if (configSubType.equalsIgnoreCase(subType)) {
                return entry.getKey();
            }
        }
        return plainMatch;
    }
}
