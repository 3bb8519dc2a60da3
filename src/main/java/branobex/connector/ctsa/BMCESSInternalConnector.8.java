package branobex.connector.ctsa;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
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
 * This class is an implementation class for the calls to ESS meant for iteration of objects.
 */
public class BMCESSInternalConnector extends AbstractConnector {

    private Application _application;
    boolean successfulEndOfAggregation = false;
    BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
    BMCESSEntityObjectProvider _bmcEssEnityObjProvider;
    BMCESSContext _bmc;

    /* Iterates over ESS profiles, fetching them block by block */
    protected class ESSProfileIterator extends ESSIterator {
        Iterator<IEntityData> _profileObjectIterator;

        public ESSProfileIterator(Schema schema, Filter filter, Map<String,Object> ops) {
            super(schema, filter, ops);
            _filter = filter;
            _options = ops;
            _profileObjectIterator = null;
        }
    
        @Override
        public void prepare() throws ConnectorException {
            super.prepare();
            // Only a positive id counts as an opened list; otherwise no block is fetched,
            // hasNext() returns false at once and successfulEndOfAggregation stays false.
            _iteratorId = openProfileIterator();
            if(_iteratorId > 0)
                _profileObjectIterator = getNextBlockOfProfiles();
        }
    
        @Override
        public boolean hasNext() {
            boolean nextflag = false;
            if(_profileObjectIterator != null)
                do {
                    nextflag = _profileObjectIterator.hasNext();
                    if (nextflag == true)
                        break;
                    _profileObjectIterator = getNextBlockOfProfiles();
                    if (_profileObjectIterator == null) {
                        successfulEndOfAggregation = true;
                        break;
                    }
                } while(nextflag != true);
            return nextflag;
        }
    
        @Override
        public ResourceObject next() {
            ResourceObject obj = null;
            if(_profileObjectIterator != null)
                try {
                    obj = profileToResourceObject(_bmc, (IEntityData)_profileObjectIterator.next());
                } catch(ConnectorException e) {
                    throw new RuntimeException(e);
                }
            if(obj == null)
                throw new NoSuchElementException();
            return obj;
        }
    
        private long openProfileIterator() throws ConnectorException {
            long iteratorId = 0L;
            try {
                ISort sort = new ESSSort();
                IFilter filter = essFilter;
                // Sorts the list on "jc_name" so blocks arrive in a fixed order.
                sort.setCriteria(new SortCriteria(true, "jc_name", true));
                iteratorId = _bmcEssEjbCxtFactory.getProfileEntity(_bmc.getContext(), BMCESSInternalConnector.this._application.getName()).openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, null);
            } catch(RemoteException e) {
                // Only the exception text is kept, not the cause.
                throw new ConnectorException(e.toString());
            } catch(ESSServiceException e) {
                throw new ConnectorException(e.toString());
            }
            return iteratorId;
        }
    
        private Iterator<IEntityData> getNextBlockOfProfiles() {
            // This local shadows the outer _application field and reads it through
            // getApplication().
            Application _application = BMCESSInternalConnector.this.getApplication();
            // The hierarchical view is used only when the attribute is present and true; an absent
            // attribute takes the flat path.
            if(_application.getStringAttributeValue("hierarchicalProfileView") != null && _application.getBooleanAttributeValue("hierarchicalProfileView")) {
                Iterator<IEntityData> profiles = null;
                try {
                    profiles = (Iterator<IEntityData>)_bmcEssEnityObjProvider.getAllHierarchicalProfiles(_bmc, _iteratorId, _blockSize);
                } catch(Exception e) {
                    throw new RuntimeException((new StringBuilder("Error while fetching all profiles. ")).append(e.toString()).toString());
                }
                return profiles;
            } else {
                try {
                    // This branch also sets _profileObjectIterator itself and turns an empty block
                    // into null, which ends iteration.
                    List<IEntityData> profiles = _bmcEssEjbCxtFactory.getProfileEntity(_bmc.getContext(), _application.getName()).listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
                    if(Util.size(profiles) > 0)
                        _profileObjectIterator = profiles.iterator();
                    else
                        _profileObjectIterator = null;
                } catch(Exception e) {
                    throw new RuntimeException((new StringBuilder("Error while iterating. ")).append(e.toString()).toString());
                }
                return _profileObjectIterator;
            }
        }
    }
}
