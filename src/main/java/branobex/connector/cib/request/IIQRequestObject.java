/*
 * Request object with two constructors: one sets the inherited request fields to null, false or
 * zero; the other fills them from a live servlet call.
 */
package branobex.connector.cib.request;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IIQRequestObject extends AbstractRequestObject {
	public IIQRequestObject() {
		super();
		_resource = null;
		_targetSystem = null;
		_subResource = null;
		_resourceID = null;
		_queryParam = null;
		_isTargetedRequest = false;
		_options = null;
		_filter = null;
		_blockSize = 0;
		_pageNo = 0;
	}

	/**
	 * Runs super() before buildRequestInfo, which receives the request, response and path list
	 * unchanged.
	 */
	public IIQRequestObject(HttpServletRequest req, HttpServletResponse res, List path) {
		super();
		buildRequestInfo(req, res, path);

	}
}
