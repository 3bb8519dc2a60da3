/*
 * Base for parsed JSON replies. The constructor parses the raw text once, optionally descends into
 * a named root member, and keeps that object as result, which the error, warning and subclass
 * accessors all read.
 */
package eldevan.rest.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public abstract class Response {

	protected JsonObject result;

	protected String raw;

	protected String root = "";

	public Response(String response, String root) {
		this.raw = response;

		if (root != null && !root.trim().isEmpty()) {
			this.root = root;
		}
		// A null or blank response leaves result null, so getErrors is empty and wasSuccessful
		// returns true. A top-level JSON value that is not an object fails the cast.
		if (response != null && !response.trim().isEmpty()) {
			JsonObject jobj = (JsonObject) new JsonParser()
					.parse(response);

			if (this.getRoot() != null && !this.getRoot().trim().isEmpty()) {
				this.result = jobj.getAsJsonObject(this.getRoot());
			} else {
				this.result = jobj.getAsJsonObject();
			}
		}
	}

	public boolean wasSuccessful() {
		return this.getErrors().length == 0;
	}

	public String[] getErrors() {
		return parseArray("Errors");
	}

	public String[] getWarnings() {
		return parseArray("Warnings");
	}

	protected abstract String getRoot();

	private String[] parseArray(String key) {
		List<String> elements = new ArrayList<String>();
		if (result != null && result.getAsJsonArray(key) != null) {
			for (JsonElement j : result.getAsJsonArray(key)) {
				elements.add(j.getAsString());
			}
		}
		return elements.toArray(new String[elements.size()]);
	}
}
