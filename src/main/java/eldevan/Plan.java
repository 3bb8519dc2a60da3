package eldevan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The requests handed to Connector.provision, each of which gets its own result.
 */
public class Plan {

	private static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private Map<String, Object> arguments;
	private List<Request> requests = new ArrayList<Request>();
	private Result result;

	public Map<String, Object> getArguments() {
		return arguments;
	}

	public void setArguments(Map<String, Object> arguments) {
		this.arguments = arguments;
	}

	public void add(Request request) {
		requests.add(request);
	}

	public List<Request> getRequests() {
		return requests;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String toJson() {
		JsonObject json = new JsonObject();
		json.add("arguments", toJsonTree(arguments));
		JsonArray jreqs = new JsonArray();
		for (Request req : requests)
			jreqs.add(req.toJsonObject());
		json.add("requests", jreqs);
		json.add("result", toJsonTree(result));
		return json.toString();
	}

	/**
	 * The JSON form of a value; a "current" password argument is written as "****".
	 */
	static JsonElement toJsonTree(Object value) {
		if (value instanceof Map && ((Map<?, ?>) value).containsKey("current")) {
			Map<Object, Object> masked = new HashMap<Object, Object>((Map<?, ?>) value);
			masked.put("current", "****");
			value = masked;
		}
		try {
			return GSON.toJsonTree(value);
		} catch (RuntimeException e) {
			// values Gson cannot walk are written as their text
			return GSON.toJsonTree(String.valueOf(value));
		}
	}
}
