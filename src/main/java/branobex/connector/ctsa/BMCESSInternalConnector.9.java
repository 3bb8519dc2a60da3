package branobex.connector.ctsa;
import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

    private Application _application;    
    boolean successfulEndOfAggregation;
    BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
    BMCESSContext _bmc;

    protected class ESSAccountIterator extends ESSIterator {
        
        Iterator<IEntityData> _accountObjectIterator; // Iterator for list of ESS user objects 
        Map<String, Set<String>> _profileCache;
        Application _proxy;        

        public ESSAccountIterator(Schema schema, Filter filter, Map<String, Object> options) {
            super(schema, filter, options);
            _filter = filter;
            _options = options;
            _accountObjectIterator = null;            
        }

        @Override
        public void prepare() throws ConnectorException {
            
            super.prepare();

            // Access-ordered cache, bounded by the "maxProfileCache" attribute (default 100)
            _profileCache = new LinkedHashMap<String, Set<String>>(500, 0.75F, true) {

              private static final long serialVersionUID = 1L;

              @Override
              protected boolean removeEldestEntry(Map.Entry eldest) {

                // The limit is read again on every insert, so a changed attribute takes effect
                // without rebuilding the cache.
                int limit = getIntAttribute("maxProfileCache");
                if (limit < 1) {
                  limit = 100;
                }
                return this.size() > limit;
              }
            };            

            _proxy = getTargetApplication().getProxy();
            
            _iteratorId = openAccountIterator();
            // If no iteration id above zero comes back, the account iterator stays null. hasNext
            // then returns false without marking the aggregation as successful.
            if (_iteratorId > 0) {
                _accountObjectIterator = getNextBlockOfAccounts();                
            }        
        }

        @Override
        public boolean hasNext() {

            if (_accountObjectIterator == null) {
                return false;
            }

            // Only an empty next block ends the loop. The end flag is set there, so a run that
            // stops on an error never counts as successful.
            while (true) {
                boolean hasNext = _accountObjectIterator.hasNext();
                if (hasNext) {
                    return true;
                }

                // Get next block from ESS
                _accountObjectIterator = getNextBlockOfAccounts();
                if (_accountObjectIterator == null) {
                    successfulEndOfAggregation = true;
                    return false;
                }
            }
        }

        @Override
        public ResourceObject next() {
            ResourceObject object = null;
            if (_accountObjectIterator != null) {
                try {
                    IEntityData account = _accountObjectIterator.next();
                    // Iterator.next cannot throw checked exceptions, so the ConnectorException is
                    // wrapped.
                    object = accountToResourceObject(_bmc, account);                    
                } catch(ConnectorException ex) {
                    throw new RuntimeException(ex);
                }
            }

            // A null result is also reported as NoSuchElementException, not returned.
            if (object == null) {
                throw new NoSuchElementException();
            }

            return object;
        }

        /**
         * This is to open an iteration on all User objects of the application in ESS.
         * @return    A unique identifier for the iteration
         * @throws ConnectorException
         */
        private long openAccountIterator() throws ConnectorException {

            long iteratorId = 0;
            List ebffFields = returnFields;

            Application app = getTargetApplication();

            // Get the MR instance name from application.
            String mrName = (String)app.getAttributeValue("rss_name");
            String type = (String)app.getAttributeValue("rss_type");
            // Build the filter used for master reference filtering
            IFilter filters = new ESSFilter();
            // Add MR to filter
            com.bmc.security.ess.services.ICriteria mrCrit = new ESSCriteria("rss_name", mrName, com.bmc.security.ess.services.Operand.EQUALS, LogicalRelation.AND );
            filters.setCriteria(mrCrit);

            // Add profile type to filter
            com.bmc.security.ess.services.ICriteria typeCrit = new ESSCriteria("rss_type", type, Operand.EQUALS, LogicalRelation.AND);
            filters.setCriteria(typeCrit);
            // Add all other identity entity filter conditions from connector            

            if ((essFilter != null ) && (essFilter.getCriterias().size() > 0)) {
                Iterator<ICriteria> critItr = essFilter.getCriterias().iterator();
                openBracket(filters);
                while (critItr.hasNext()) {
                    filters.setCriteria(critItr.next());
                }
                closeBracket(filters);
            }
            
            try {

                iteratorId = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
                        .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filters, null, ebffFields);

            } catch (RemoteException ex) {
                // Only the exception text is kept; the original cause is not chained.
                throw new ConnectorException(ex.toString());
            } catch (ESSServiceException ex) {
                throw new ConnectorException(ex.toString());
            }
            return iteratorId;
        }

        private Iterator<IEntityData> getNextBlockOfAccounts() {
            try {
                List<IEntityData> accounts = _bmcEssEjbCxtFactory.getAccountEntity(getContext(), _application.getName()).listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
                // An empty block sets the field to null, which hasNext reads as the end of the
                // data.
                if (Util.size(accounts) > 0) {
                    _accountObjectIterator = accounts.iterator();   
                } else {
                    _accountObjectIterator = null;
                }                                
            } catch(Exception e) {
                // Any failure, including remote ones, ends the iteration with an unchecked
                // exception.
                throw new RuntimeException("Error while iterating. " + e.toString());
            }


            // The field is both set here and returned, so callers may assign the result back
            // without changing it.
            return _accountObjectIterator;
        }                
    }
}
