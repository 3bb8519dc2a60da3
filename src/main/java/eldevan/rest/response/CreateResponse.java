/*
 * Create reply: getObject returns the result's Object member and getObjectFromRoot returns the
 * result itself, both only when no Errors were reported and a result exists.
 */
package eldevan.rest.response;

import com.google.gson.JsonObject;

public class CreateResponse extends Response {

	public CreateResponse(String createResponse, String rootEle) {
		super(createResponse, rootEle);
	}

	@Override
	protected String getRoot() {
		return this.root;
	}

	public JsonObject getObject() {
		return this.wasSuccessful() && this.result != null ? this.result.getAsJsonObject("Object")
				: null;
	}

	public JsonObject getObjectFromRoot() {
		return this.wasSuccessful() && this.result != null ? this.result
				: null;
	}
}
