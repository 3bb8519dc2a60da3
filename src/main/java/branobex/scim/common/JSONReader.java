/*
 * Turns the body of a SCIM response into objects: the stream is read whole as UTF-8 text and
 * parsed as one JSON object into nested maps and lists. That map is then copied into a
 * ListResponse (its total and one plain Resource per element of Resources) or into a Resource (all
 * attributes).
 */
package branobex.scim.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads SCIM JSON responses into resources and list responses.
 */
public class JSONReader {

    private final SCIMContext context;

    public JSONReader(SCIMContext context) {
        this.context = context;
    }

    /**
     * Fills the given Resource (or subclass) with the attributes of the JSON object read, or the
     * given ListResponse with its totalResults and Resources. An empty body leaves it as it is.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void fromInputStream(InputStream in, Object target) throws SCIMException, UnsupportedEncodingException {
        String json;
        try {
            // The whole body is held in memory as one string before parsing.
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SCIMException("Cannot read the SCIM response", e);
        }
        if (json.trim().isEmpty())
            return;
        Map<String, Object> attrs;
        try {
            // toMap converts nested objects and arrays recursively into Maps and Lists, the form
            // Resource values hold.
            attrs = new JSONObject(json).toMap();
        } catch (JSONException e) {
            throw new SCIMException("The SCIM response is not a JSON object: " + json, e);
        }
        if (target instanceof ListResponse) {
            ListResponse list = (ListResponse) target;
            Object total = attrs.get("totalResults");
            // A missing or non-numeric totalResults gives 0; a decimal such as 12.0 is cut to 12.
            list.setTotalResults(total instanceof Number ? ((Number) total).intValue() : 0);
            Object resources = attrs.get("Resources");
            if (resources instanceof List) {
                for (Object r : (List<?>) resources) {
                    // Each element becomes a plain Resource, not a subclass, whatever the list's
                    // type parameter.
                    Resource resource = new Resource();
                    resource.setValues((Map<String, Object>) r);
                    list.getResources().add(resource);
                }
            }
        } else if (target instanceof Resource) {
            ((Resource) target).setValues(attrs);
        } else {
            throw new SCIMException("Cannot read a SCIM response into " + target);
        }
    }
}
