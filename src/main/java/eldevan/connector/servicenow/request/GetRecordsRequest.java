package eldevan.connector.servicenow.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads records from a table path, with sysparm_* parameters in the query string.
 */
public class GetRecordsRequest {

	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();

	public GetRecordsRequest(String url) {
		this.url = url;
	}

	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	/**
	 * The path followed by the encoded parameters; parameters with no value are left out.
	 */
	public String toUrl() {
		List<NameValuePair> valuedParams = new ArrayList<NameValuePair>();
		for (NameValuePair p : params) {
			if (p.getValue() != null)
				valuedParams.add(p);
		}
		return valuedParams.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(valuedParams, "UTF-8");
	}
}
