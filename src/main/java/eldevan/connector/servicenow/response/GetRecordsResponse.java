package eldevan.connector.servicenow.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eldevan.rest.response.Response;

/**
 * A Table API reply: "result" holds one record (read by sys_id) or an array of records (a query);
 * "error" holds a message when the call failed.
 */
public class GetRecordsResponse extends Response {

	public GetRecordsResponse(String response, String rootEle) {
		super(response, rootEle);
	}

	@Override
	protected String getRoot() {
		return root;
	}

	public JsonObject getError() {
		JsonElement error = (result != null) ? result.get("error") : null;
		return (error != null && error.isJsonObject()) ? error.getAsJsonObject() : null;
	}

	/**
	 * The records of a query, or null when the result is not an array.
	 */
	public JsonArray getResults() {
		JsonElement records = (result != null) ? result.get("result") : null;
		return (records != null && records.isJsonArray()) ? records.getAsJsonArray() : null;
	}

	/**
	 * The single record of a read, or null when the result is not an object.
	 */
	public JsonObject getResultObject() {
		JsonElement record = (result != null) ? result.get("result") : null;
		return (record != null && record.isJsonObject()) ? record.getAsJsonObject() : null;
	}

	/**
	 * How many records the query returned, or null when it returned no array.
	 */
	public Integer getRecordsCount() {
		JsonArray records = getResults();
		return (records != null) ? records.size() : null;
	}
}
