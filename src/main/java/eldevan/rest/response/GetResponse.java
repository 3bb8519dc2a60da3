/*
 * Wraps a read reply; getRoot returns the root held by Response.
 */
package eldevan.rest.response;

public class GetResponse extends Response {

	public GetResponse(String getResponse, String rootEle) {
		super(getResponse, rootEle);
	}

	@Override
	protected String getRoot() {
		return root;
	}

}
