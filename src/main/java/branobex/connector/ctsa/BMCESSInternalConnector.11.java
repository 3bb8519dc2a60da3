package branobex.connector.ctsa;

import com.bmc.security.ess.services.IEntityData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

    private static Log log = LogFactory
            .getLog(BMCESSInternalConnector.class);

    boolean successfulEndOfAggregation;
    
    protected class OrphanIterator implements Iterator<ResourceObject> {
        
        IEntityData _account;
        ResourceObject _personRO;
        BMCESSContext _bmc;
        Iterator<ResourceObject> _internalIterator;
        Map<String, Set<String>> _profileGroupMapping;

        Schema _schema;

        private OrphanIterator() {
            _account = null;
            // Third argument true gives access order, so iteration runs from least to most
            // recently accessed profile.
            _profileGroupMapping = new LinkedHashMap<String, Set<String>>(
                    500,.75f,true) {

                private static final long serialVersionUID = 1L;

                protected boolean removeEldestEntry(Map<String, String> eldest) {
                    
                    int maxSize = getIntAttribute("maxProfileCache");
                    
                    if (maxSize < 1)
                        maxSize = 100;
                    
                    return size() > maxSize; 
                }
            };        
        }
        
        public OrphanIterator(BMCESSContext bmc, IEntityData person, Schema schema) {
            this();
            _bmc = bmc;
            _account = person;
            
            _schema = schema;

        }

        /**
         * Leaves _internalIterator null when no accounts were built, so hasNext() reports false
         * and ends aggregation.
         */
        private void prepare() throws ConnectorException {

            List<ResourceObject> objs = new ArrayList<ResourceObject>();

            boolean includeAccounts = true;

            if (includeAccounts) {

                List<ResourceObject> accounts;

                accounts = buildAccountList();

                if (Util.size(accounts) > 0)
                    objs.addAll(accounts);
            }

            if (objs.size() > 0) {
                _internalIterator = objs.iterator();

            }
        }

        public boolean hasNext() {

            boolean hasNext = false;

            if (_internalIterator != null) {
                hasNext = _internalIterator.hasNext();
            }

            if (!hasNext) {
                // The flag is true whenever the iterator is exhausted or was never prepared, and
                // is cleared again as long as items remain.
                successfulEndOfAggregation = true;

            } else
                successfulEndOfAggregation = false;

            return hasNext;
        }

        /**
         * Returns the next user (ResourceObject) from the initialized
         * internal iterator.
         */
        public ResourceObject next() {

            ResourceObject nextUser = null;

            // With no internal iterator this returns null instead of throwing
            // NoSuchElementException.
            if (_internalIterator != null)
                nextUser = _internalIterator.next();

            return nextUser;
        }

        public void remove() {
            throw new UnsupportedOperationException("Remove is unsupported.");
        }

        private List<ResourceObject> buildAccountList() throws ConnectorException {

            ArrayList<ResourceObject> objs = new ArrayList<ResourceObject>();

            try {
                // Builds the single object for the one account this iterator was created with.
                ResourceObject obj = accountToResourceObject(_bmc, _account);
                objs.add(obj);
                if (log.isDebugEnabled())
                    log.debug(" buildAccountList for orphan==> " + objs.size());
            } catch (Exception acce) {
                // Any failure, checked or runtime, is rethrown as ConnectorException carrying only
                // the exception's toString() text.
                throw new ConnectorException(acce.toString());
            }

            // On success the list always holds exactly one object, so null is not returned from
            // this path.
            return (Util.size(objs) > 0) ? objs : null;
        }


    }

}
