package eldevan.rest.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads from a path. The parameters are for clients that add a query string.
 */
public class GetRequest {

	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();

	public GetRequest(String url) {
		this.url = url;
	}

	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public String toUrl() {
		return url;
	}
}
