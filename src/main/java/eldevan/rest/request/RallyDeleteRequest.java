package eldevan.rest.request;

/**
 * Deletes the WSAPI object at a reference (/type/oid.js).
 */
public class RallyDeleteRequest {

	private String ref;

	public RallyDeleteRequest(String ref) {
		this.ref = ref;
	}

	public String toUrl() {
		return ref;
	}
}
