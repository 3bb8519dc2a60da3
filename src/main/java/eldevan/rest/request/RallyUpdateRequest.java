/*
 * Builds an update request whose path is the reference itself and whose body nests the fields
 * under the type taken from that reference.
 */
package eldevan.rest.request;

import com.google.gson.JsonObject;

/**
 * Changes a WSAPI object: posts {"type": fields} to its reference (/type/oid.js).
 */
public class RallyUpdateRequest {

	private String ref;
	private JsonObject object;

	public RallyUpdateRequest(String ref, JsonObject object) {
		this.ref = ref;
		this.object = object;
	}

	public String getBody() {
		// The key is the first path segment: "/defect/123.js" gives "defect". A reference with no
		// slash uses the whole string.
		String path = ref.startsWith("/") ? ref.substring(1) : ref;
		int slash = path.indexOf('/');
		JsonObject body = new JsonObject();
		body.add(slash > 0 ? path.substring(0, slash) : path, object);
		return body.toString();
	}

	public String toUrl() {
		return ref;
	}
}
