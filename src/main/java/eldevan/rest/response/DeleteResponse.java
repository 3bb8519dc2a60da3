/*
 * Wraps the reply to a delete; getRoot returns the root value held by Response.
 */
package eldevan.rest.response;

public class DeleteResponse extends Response {

	public DeleteResponse(String deleteResponse, String rootEle) {
		super(deleteResponse, rootEle);
	}

	@Override
	protected String getRoot() {
		return root;
	}
}
