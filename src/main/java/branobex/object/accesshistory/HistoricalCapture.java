package branobex.object.accesshistory;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * One image of an object as it stood from its effective date on, kept in
 * the Access History database. The image is the published ExtractedObject
 * JSON. A patch capture holds only what changed since its base capture, as
 * a JSON merge patch (RFC 7386: changed members with their new value,
 * removed members as null); getPatchedCapture gives its whole image.
 */
public abstract class HistoricalCapture extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Epoch milliseconds, as the capture queries compare it. */
    Long _effectiveDate;
    String _json;
    boolean _patch;
    String _baseCaptureId;

    public Date getEffectiveDate() {
        return (_effectiveDate == null) ? null : new Date(_effectiveDate);
    }

    public void setEffectiveDate(Date effectiveDate) {
        _effectiveDate = (effectiveDate == null) ? null : effectiveDate.getTime();
    }

    public String getJson() {
        return _json;
    }

    public void setJson(String json) {
        _json = json;
    }

    public boolean isPatch() {
        return _patch;
    }

    /** The capture this patch applies to. */
    public String getBaseCaptureId() {
        return _baseCaptureId;
    }

    /**
     * Stores the image as a patch of the base capture when there is one,
     * else whole.
     */
    public void setImage(String json, HistoricalCapture base, BranoBexContext context) throws GeneralException {
        if (base == null) {
            _json = json;
            _patch = false;
            _baseCaptureId = null;
            return;
        }
        JsonNode before = readTree(getPatchedCapture(base, context));
        JsonNode after = readTree(json);
        _json = JsonHelper.toJson(diff(before, after));
        _patch = true;
        _baseCaptureId = base.getId();
    }

    /**
     * The whole image JSON of the capture: its base's whole image with the
     * patch applied, or its own JSON when it is no patch.
     */
    public static String getPatchedCapture(HistoricalCapture capture, BranoBexContext context) throws GeneralException {
        if (!capture.isPatch()) {
            return capture.getJson();
        }
        HistoricalCapture base = context.getObjectById(capture.getClass(), capture.getBaseCaptureId());
        if (base == null) {
            throw new GeneralException("Base capture " + capture.getBaseCaptureId() + " of patch capture "
                    + capture.getId() + " not found");
        }
        JsonNode whole = apply(readTree(getPatchedCapture(base, context)), readTree(capture.getJson()));
        return JsonHelper.toJson(whole);
    }

    private static JsonNode readTree(String json) throws GeneralException {
        try {
            return JsonHelper.getObjectMapper().readTree(json);
        } catch (Exception e) {
            throw new GeneralException("Invalid capture JSON", e);
        }
    }

    /** The merge patch that turns before into after. */
    static JsonNode diff(JsonNode before, JsonNode after) {
        if (!before.isObject() || !after.isObject()) {
            return after;
        }
        ObjectNode patch = JsonNodeFactory.instance.objectNode();
        for (Iterator<String> names = before.fieldNames(); names.hasNext();) {
            String name = names.next();
            if (!after.has(name)) {
                patch.putNull(name);
            }
        }
        for (Iterator<Map.Entry<String, JsonNode>> fields = after.fields(); fields.hasNext();) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode old = before.get(field.getKey());
            if (old == null || !old.equals(field.getValue())) {
                patch.set(field.getKey(), (old == null) ? field.getValue() : diff(old, field.getValue()));
            }
        }
        return patch;
    }

    /** The target with the merge patch applied. */
    static JsonNode apply(JsonNode target, JsonNode patch) {
        if (!patch.isObject()) {
            return patch;
        }
        ObjectNode result = target.isObject() ? ((ObjectNode) target).deepCopy() : JsonNodeFactory.instance.objectNode();
        for (Iterator<Map.Entry<String, JsonNode>> fields = patch.fields(); fields.hasNext();) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getValue().isNull()) {
                result.remove(field.getKey());
            } else {
                JsonNode old = result.get(field.getKey());
                result.set(field.getKey(), apply((old == null) ? JsonNodeFactory.instance.nullNode() : old, field.getValue()));
            }
        }
        return result;
    }
}
