package branobex.connector;
import java.net.HttpURLConnection;
import java.util.Iterator;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

/**
 * Azure AD Connector class
 * 
 */
@SuppressWarnings("unchecked")
public class AzureADConnector extends AbstractConnector {

	/**
	 * Url Connection to Obtain Data
	 */
	private HttpURLConnection _urlConnection;

	/**
	 * JSON Object Obtained from URL Connection
	 */
	private JSONObject _jsonObject;
	
	private static Log _log;

	/**
	 * Iterator over the objects of the current page
	 */
	private Iterator<ResourceObject> _iteratorObject;

	boolean _stop;

	boolean _first;

	private class AzureADIterator extends AbstractObjectIterator<ResourceObject> {

		/**
		 * ResourceObject Instance
		 */
		ResourceObject obj;
		
		public AzureADIterator(Schema schema) {
			super(schema);
			this.obj = null;
		}

		@Override
		public boolean hasNext() {
			
			boolean bStatus = false;
			
			try {
	
				if (!_iteratorObject.hasNext()) {
					_iteratorObject = IterateNextPage(null);
				}
				bStatus = _iteratorObject.hasNext();
	
				while (bStatus) {
	
					obj = _iteratorObject.next();
					
					// Removing through the values iterator drops the entry from the map returned
					// by getObjectsMap, so each object is consumed from the page as soon as it is
					// staged.
					remove();
					
					if (obj != null) {
						
						String sObjectPrincipalId = (String) obj.get("objectId");
						
						// Objects without an objectId are logged and skipped rather than returned.
						if (!Util.isNullOrEmpty(sObjectPrincipalId))
							break;
						else {
							if (_log.isErrorEnabled())
								_log.error("objectID is Null or Empty");
						}
						
						bStatus = _iteratorObject.hasNext();
					} else {
						bStatus = _iteratorObject.hasNext();
					}
	
					// When the page runs out while skipping, the next page is loaded and the loop
					// continues.
					if (!bStatus) {
						_iteratorObject = IterateNextPage(null);
						bStatus = _iteratorObject.hasNext();
					}
	
				}
			} catch (Exception e) {
				close();
				if (_log.isErrorEnabled())
					_log.error("Exception occurred in hasNext.  ", e);
				// hasNext cannot throw checked exceptions, so the failure is rethrown unchecked.
				throw new RuntimeException("Failed to Aggregate " + e.getMessage());
			} finally {

				// The connection is closed only when no object is left and paging has stopped.
				if (!bStatus && _stop) {
					close();
				}
			}
			return bStatus;
		}

		@Override
		public ResourceObject next() {
			// Returns the object staged by hasNext, so hasNext must run before every call; calling
			// next twice returns the same object.
			return obj;
		}

		@Override
		/**
		 * remove something from the iterator
		 */
		public void remove() {
			_iteratorObject.remove();
		}

		/**
		 * Iterate Next Page.. Goes Pagination wise
		 * @param filter
		 * @return ResourceObjectIterator
		 * @throws ConnectorException
		 */
		public Iterator<ResourceObject> IterateNextPage(Filter filter) throws ConnectorException {
			
			if (_log.isDebugEnabled())
				_log.debug("Inside IterateNextPage");
			
			try {
				// Once paging has stopped, no further page is fetched and the exhausted iterator
				// is returned.
				if (_stop) {
					_first = true;
					return _iteratorObject;
				}

				if (_log.isDebugEnabled())
					_log.debug("IterateNextPage - Before getObjectsMap().values()");
				
				AzureADConnector.this._iteratorObject = getObjectsMap().values().iterator();

				if (_log.isDebugEnabled())
					_log.debug("IterateNextPage - After getObjectsMap().values()");
				
			} catch (Exception e) {
				if (_log.isErrorEnabled())
					_log.error("Exception occurred.  ", e);
				throw new ConnectorException(getExceptionMessage(e));
			}

			return _iteratorObject;
		}

		@Override
		/**
		 * Close and clean up all connection object
		 */
		public void close() {
			if (_iteratorObject != null) {
				_iteratorObject = null;
			}
			if (_urlConnection != null) {
				_urlConnection.disconnect();
				_urlConnection = null;
			}
			if (_jsonObject != null) {
				_jsonObject.clear();
				_jsonObject = null;
			}
		}
	}
}
