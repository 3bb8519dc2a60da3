package branobex.connector.ctsa;

import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.ESSSort;
import com.bmc.security.ess.services.utils.SortCriteria;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

/**
 * BMC ESS Internal Connector class
 */
public class BMCESSInternalConnector extends AbstractConnector {

   	private Application _application;  	
    boolean successfulEndOfAggregation;
	BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
	BMCESSContext _bmc;
	
	/**
	 * Iterator that implements iteration over groups in BMC
	 */
	protected class ESSGroupIterator extends ESSIterator {
		
		Iterator<IEntityData> _groupObjectIterator;

		/**
		 * Constructor for group iterator
		 * @param schema
		 *            Schema of the iterated objects
		 * @param filter
		 *            Object containing filter conditions for openGroupIterator
		 *            API
		 * @param options
		 *            Optional paramerers for openGroupIterato API
		 */
		public ESSGroupIterator(Schema schema, Filter filter,
				Map<String, Object> options) {
			super(schema, filter, options);
			_filter = filter;
			_options = options;
			_groupObjectIterator = null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see AbstractObjectIterator#prepare()
		 */
		@Override
		public void prepare() throws ConnectorException {
			super.prepare();
			_iteratorId = openGroupIterator();
			// if iteratorId is not zero, get first set of group data for the
			// iterator
			if (_iteratorId > 0) {
				_groupObjectIterator = getNextBlockOfGroups();
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			boolean hasNext = false;
			if(_groupObjectIterator != null) {
				// Each exhausted block triggers a fetch of the next one, so several calls to
				// getNextBlockOfGroups can happen here before an element is found or the listing
				// ends.
				do {
					// Check if group object iterator has more items available.
					// If not
					// get next block of records
					hasNext = _groupObjectIterator.hasNext();
					if (!hasNext) {
						_groupObjectIterator = getNextBlockOfGroups();
						// This indicates end of iteration. Set the instance
						// flag for group
						// iterator
						if (_groupObjectIterator == null) {
							// Set only when a fetch returns no rows. If prepare never opened an
							// iterator, this flag stays unset.
							successfulEndOfAggregation = true;
							break;
						}
					}

				} while (!hasNext);
			}
			return hasNext;

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		@Override
		public ResourceObject next() {
			ResourceObject obj = null;
			if(_groupObjectIterator != null) {
				try {
					obj = groupToResourceObject(_bmc.getCredentials(),_groupObjectIterator.next());
				} catch (ConnectorException e) {
					// Iterator.next cannot throw checked exceptions, so conversion failures are
					// wrapped.
					throw new RuntimeException(e);
				}
			}
			// Thrown both after the end of iteration and when conversion yields null.
			if (obj == null) {
				throw new NoSuchElementException();
			}
			return obj;
		}

		/**
		 * This method invokes openGroupIterator API and returns iterator id
		 * 
		 * @return iteratorId The unique id to refer to the iterator object.
		 */
		private long openGroupIterator() throws ConnectorException {
			long iteratorId = 0;
			List fields = null;
			Application app = getTargetApplication();
			String mrName = (String)app.getAttributeValue("rss_name");
			String type = (String)app.getAttributeValue("rss_type");

			ICriteria  criteria = null;
			IFilter filter = new ESSFilter();
			// The rss_name and rss_type conditions are always applied, whatever filter the caller
			// supplies.
			filter.setCriteria(new ESSCriteria("rss_name",mrName,Operand.EQUALS,LogicalRelation.AND));
			filter.setCriteria(new ESSCriteria("rss_type",type,Operand.EQUALS,LogicalRelation.AND));
			if(essFilter != null && essFilter.getCriterias().size() > 0)
			{
				Iterator it = essFilter.getCriterias().iterator();
				// The caller's criteria go inside one bracketed group after the two fixed
				// conditions.
				openBracket(filter);
				while(it.hasNext())
				{	
					filter.setCriteria((ICriteria) it.next());
				}
				closeBracket(filter);
			}
			try {
				ISort sort = new ESSSort();
				// Results are ordered by ug_name.
				sort.setCriteria(new SortCriteria(true, "ug_name", true));
				iteratorId = _bmcEssEjbCxtFactory.getGroupEntity(_bmc.getContext(),_application.getName()).openIterativeList(_bmc.getCredentials(),BMCESSConstants.MAX_ROWS, filter, sort, fields);
				
			} catch (RemoteException e) {
				throw new ConnectorException(e.toString());
			} catch (ESSServiceException e) {
				throw new ConnectorException(e.toString());
			}
			return iteratorId;
		}

		/**
		 * This method returns iterator over a List containing block size
		 * records of group data
		 * 
		 * @return iterator over the next block, or null when no more groups
		 */
		private Iterator<IEntityData> getNextBlockOfGroups() {
			List<IEntityData> groups = null;
			try {
				groups = _bmcEssEjbCxtFactory.getGroupEntity(_bmc.getContext(),_application.getName()).listIteration(_bmc.getCredentials(),_iteratorId, _blockSize);
				if (Util.size(groups) > 0) {
					// This also updates the field, so callers and hasNext see the same state.
					_groupObjectIterator = groups.iterator();
				} else {
					_groupObjectIterator = null;
				}
			} catch (Exception e) {
				// A RuntimeException is used because this is called from hasNext, which cannot
				// throw checked exceptions.
				throw new RuntimeException("Error while iterating. "
						+ e.toString());
			}
			return _groupObjectIterator;
		}
	}

}
