package eldevan.rest.response;

import com.google.gson.JsonArray;

/**
 * One page of a WSAPI query: its "Results" and "TotalResultCount".
 */
public class QueryResponse extends Response {

	public QueryResponse(String queryResponse, String rootEle) {
		super(queryResponse, rootEle);
	}

	@Override
	protected String getRoot() {
		return root;
	}

	/**
	 * The objects of this page; empty when there are none.
	 */
	public JsonArray getResults() {
		return (result != null && result.getAsJsonArray("Results") != null)
				? result.getAsJsonArray("Results") : new JsonArray();
	}

	public int getTotalResultCount() {
		return (result != null && result.get("TotalResultCount") != null)
				? result.get("TotalResultCount").getAsInt() : 0;
	}
}
