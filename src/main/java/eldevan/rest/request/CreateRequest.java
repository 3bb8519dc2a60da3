package eldevan.rest.request;

import java.util.List;

import org.apache.http.NameValuePair;

import com.google.gson.JsonObject;

/**
 * Creates an object by posting its JSON to a path. The form parameters are for requests posted
 * as a form instead.
 */
public class CreateRequest {

	private String url;
	private JsonObject object;
	private List<NameValuePair> params;

	public CreateRequest(String url, JsonObject object) {
		this.url = url;
		this.object = object;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public String getBody() {
		return object != null ? object.toString() : null;
	}

	public String toUrl() {
		return url;
	}
}
