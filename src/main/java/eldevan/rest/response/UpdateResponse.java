/*
 * Update reply with the same getObject as creates, while getObjectNoRoot returns the whole result
 * whenever no Errors were reported, with no separate null check.
 */
package eldevan.rest.response;

import com.google.gson.JsonObject;

public class UpdateResponse extends Response {
	public UpdateResponse(String updateResponse, String rootEle) {
		super(updateResponse, rootEle);
	}

	@Override
	protected String getRoot() {
		return root;
	}

	public JsonObject getObject() {
		return this.wasSuccessful() && this.result != null ? this.result.getAsJsonObject("Object")
				: null;
	}

	public JsonObject getObjectNoRoot() {
		return this.wasSuccessful() ? this.result : null;
	}
}
