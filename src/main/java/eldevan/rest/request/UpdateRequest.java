package eldevan.rest.request;

import com.google.gson.JsonObject;

/**
 * Changes an object by posting JSON to a path.
 */
public class UpdateRequest {

	private String url;
	private JsonObject object;

	public UpdateRequest(String url, JsonObject object) {
		this.url = url;
		this.object = object;
	}

	public String getBody() {
		return object != null ? object.toString() : null;
	}

	public String toUrl() {
		return url;
	}
}
