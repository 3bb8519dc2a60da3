/*
 * Builds a create request: the path ends in create.js, and the body nests the fields under the
 * type name.
 */
package eldevan.rest.request;

import com.google.gson.JsonObject;

/**
 * Creates a WSAPI object: posts {"type": fields} to /type/create.js.
 */
public class RallyCreateRequest {

	private String type;
	private JsonObject object;

	public RallyCreateRequest(String type, JsonObject object) {
		this.type = type;
		this.object = object;
	}

	public String getBody() {
		JsonObject body = new JsonObject();
		// The key keeps the type as given: "Defect" posts {"Defect":{...}} to "/defect/create.js".
		body.add(type, object);
		return body.toString();
	}

	public String toUrl() {
		return "/" + type.toLowerCase() + "/create.js";
	}
}
