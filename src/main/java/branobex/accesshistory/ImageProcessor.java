package branobex.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Takes one published ExtractedObject JSON into the Access History
 * database. selectProcessor reads the image type and operation of the JSON;
 * process records the image on the Access History context.
 *
 * The capture objects the images become (object.accesshistory.*) are not
 * part of this build yet, so process refuses every image until they are.
 */
public class ImageProcessor {

    private final String imageType;
    private final String operation;
    private ImageProcessor(String imageType, String operation) {
        this.imageType = imageType;
        this.operation = operation;
    }

    /**
     * The processor for this ExtractedObject JSON; GeneralException when
     * the text is not an extracted object.
     */
    public static ImageProcessor selectProcessor(String extractedObjectJson) throws GeneralException {
        JsonNode node;
        try {
            node = JsonHelper.getJsonNode(extractedObjectJson);
        } catch (Exception e) {
            throw new GeneralException("Invalid extracted object JSON", e);
        }
        String imageType = node == null ? null : JsonHelper.findJsonProperty(node, "/eventImage/imageType");
        if (imageType == null) {
            throw new GeneralException("Extracted object JSON has no eventImage/imageType");
        }
        return new ImageProcessor(imageType, JsonHelper.findJsonPropertyAsString(node, "operation"));
    }

    public void process(BranoBexContext ahCtx) throws GeneralException {
        throw new GeneralException("No Access History capture model for image type '" + imageType + "' ("
                + operation + ")");
    }
}
