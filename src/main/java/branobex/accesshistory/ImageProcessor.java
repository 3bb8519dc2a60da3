package branobex.accesshistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Takes one published ExtractedObject JSON into the Access History
 * database. selectProcessor reads the image type and operation of the JSON;
 * process records the image on the Access History context: an Identity
 * image as a HistoricalIdentityCapture (with the ids of the accounts its
 * "links" field lists), a Link image as a HistoricalAccountCapture. The
 * capture is effective from the object's detectedDate and is kept as a patch
 * of the object's latest earlier capture. A deleted account is captured
 * without application, a deleted identity without accounts.
 */
public class ImageProcessor {

    public static final String IMAGE_TYPE_IDENTITY = "Identity";
    public static final String IMAGE_TYPE_ACCOUNT = "Link";
    private static final String OPERATION_DELETE = "delete";

    private final String imageType;
    private final String operation;
    private final String json;
    private final JsonNode node;

    private ImageProcessor(String imageType, String operation, String json, JsonNode node) {
        this.imageType = imageType;
        this.operation = operation;
        this.json = json;
        this.node = node;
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
        return new ImageProcessor(imageType, JsonHelper.findJsonPropertyAsString(node, "operation"),
                extractedObjectJson, node);
    }

    public void process(BranoBexContext ahCtx) throws GeneralException {
        JsonNode fields = node.path("eventImage").path("imageFields");
        String id = text(fields, "id");
        if (id == null) {
            throw new GeneralException("Image of type '" + imageType + "' has no id");
        }
        boolean deleted = OPERATION_DELETE.equals(operation);
        HistoricalCapture capture;
        if (IMAGE_TYPE_IDENTITY.equals(imageType)) {
            HistoricalIdentityCapture identity = new HistoricalIdentityCapture();
            identity.setIdentityId(id);
            identity.setIdentityName(text(fields, "name"));
            List<String> accountIds = new ArrayList<>();
            if (!deleted) {
                for (JsonNode link : fields.path("links")) {
                    String accountId = link.isObject() ? text(link, "id") : link.asText(null);
                    if (accountId != null) {
                        accountIds.add(accountId);
                    }
                }
            }
            identity.setAccountIds(accountIds);
            capture = identity;
        } else if (IMAGE_TYPE_ACCOUNT.equals(imageType)) {
            HistoricalAccountCapture account = new HistoricalAccountCapture();
            account.setAccountId(id);
            String displayableName = text(fields, "displayableName");
            if (displayableName == null) {
                displayableName = text(fields, "nativeIdentity");
            }
            account.setDisplayableName(displayableName != null ? displayableName : text(fields, "name"));
            account.setApplicationName(deleted ? null : text(fields, "applicationName"));
            capture = account;
        } else {
            throw new GeneralException("No Access History capture model for image type '" + imageType + "' ("
                    + operation + ")");
        }
        JsonNode detected = node.path("detectedDate");
        capture.setEffectiveDate(detected.isNumber() ? new Date(detected.asLong()) : new Date());
        String idProperty = (capture instanceof HistoricalIdentityCapture) ? "identityId" : "accountId";
        QueryOptions latest = new QueryOptions(Filter.eq(idProperty, id));
        latest.addOrdering("effectiveDate", false);
        latest.addOrdering("created", false);
        latest.setResultLimit(1);
        List<? extends HistoricalCapture> earlier = ahCtx.getObjects(capture.getClass(), latest);
        capture.setImage(json, Util.isEmpty(earlier) ? null : earlier.get(0), ahCtx);
        ahCtx.saveObject(capture);
    }

    private static String text(JsonNode node, String name) {
        JsonNode value = node.get(name);
        return (value == null || value.isNull()) ? null : value.asText();
    }
}
