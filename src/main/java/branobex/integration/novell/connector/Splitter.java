/*
 * Expands one Novell account into a set of ResourceObjects: the account itself, carrying its group
 * names, plus one child per BranoBex application reached through an enabled driver association or
 * an enabled, mapped entitlement. The constructor does all the work at once. It fetches groups
 * through the connector, records their names on the account, then builds the children map, and the
 * Iterator methods only walk that map's values. Children are keyed by application name, so there
 * is at most one child per application.
 */
package branobex.integration.novell.connector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.novell.object.AccountObject;
import branobex.integration.novell.object.DirXmlAssociation;
import branobex.integration.novell.object.EntitlementRef;
import branobex.integration.novell.object.GroupObject;
import branobex.integration.novell.util.NovellUtil;
import branobex.object.AttributeDefinition;
import branobex.object.ResourceObject;

/**
 * Splits a single Novell account into the account itself plus one child
 * account per mapped BranoBex application.
 */
public class Splitter implements Iterator<ResourceObject> {

    private static Log _log = LogFactory.getLog(Splitter.class);
    
    private INovellConnector _novellConnector;
    private AccountObject _accountObject;
    private List<GroupObject> _groupObjects;
    private Iterator<AccountObject> _iterator;
    private Map<String, String> _entitlementToBranobexAppMapping;
    private Map<String, String> _driverDnToBranobexAppMapping;
    private Map<String, String> _entitlementValueToMeaningfulNameMapping;
    private Map<String, Map<String, AttributeDefinition>> _attributeDefinitionsMapping;
    /**
     * Holds the parent under its own name or id and each child under its application name; being a
     * HashMap, next() yields them in no fixed order.
     */
    private Map<String, AccountObject> _children;

    public Splitter(INovellConnector novellConnector,
            Map<String, String> entitlementToBranobexAppMapping,
            Map<String, String> driverDnToBranobexAppMapping,
            Map<String, String> entitlementValueToMeaningfulNameMapping,
            Map<String, Map<String, AttributeDefinition>> attributeDefinitionsMapping,
            ResourceObject object) throws Exception {
        _novellConnector = novellConnector;
        _entitlementToBranobexAppMapping = entitlementToBranobexAppMapping;
        _driverDnToBranobexAppMapping = driverDnToBranobexAppMapping;
        _entitlementValueToMeaningfulNameMapping = entitlementValueToMeaningfulNameMapping;
        _attributeDefinitionsMapping = attributeDefinitionsMapping;
        _accountObject = new AccountObject(object);
        // Groups must be loaded before setGroupNames reads _groupObjects.
        loadGroupObjects();
        // Runs before split so the groups attribute is set on the parent; children are built from
        // new ResourceObjects and only get IIQSourceApplication here.
        setGroupNames();
        split();
        _iterator = _children.values().iterator();
    }

    @Override
    public ResourceObject next() {
        return _iterator.next();
    }

    @Override
    public boolean hasNext() {
        return _iterator.hasNext();
    }

    @Override
    public void remove() {
        // Removing through the values view also drops the entry from _children.
        _iterator.remove();
    }

    private void split() throws Exception {
        _children = new HashMap<String, AccountObject>();
        _children.put(_accountObject.getNameOrId(), _accountObject);
        handleDirXmlAssociations();
        handleEntitlementAssociations();
    }

    private void handleDirXmlAssociations() {
        for (DirXmlAssociation association : _accountObject.getDirXmlAssociations()) {
            if (!association.isEnabled()) continue;
            String branobexAppName = _driverDnToBranobexAppMapping.get(association.getDriverDn());
            if (branobexAppName == null) continue;
            // A second enabled association mapped to the same application replaces the child with
            // a new one; no entitlement values have been applied yet, so nothing is lost.
            _children.put(branobexAppName, createChildResourceObject(branobexAppName));
        }
    }

    private AccountObject createChildResourceObject(String branobexAppName) {
        AccountObject child = new AccountObject(new ResourceObject(_accountObject.getIdentity(),
                _accountObject.getNameOrId(), _accountObject.getObjectType()));
        child.setAttribute("IIQSourceApplication", branobexAppName);
        return child;
    }

    private void handleEntitlementAssociations() {
        for (EntitlementRef entitlement : _accountObject.getEntitlements()) {
            if (!entitlement.isEnabled()) continue;
            String branobexAppName = _entitlementToBranobexAppMapping.get(entitlement.getDn());
            if (branobexAppName == null) continue;
            // Entitlements reuse a child created from a driver association, or create one for an
            // application that no association reached.
            AccountObject child = _children.get(branobexAppName);
            if (child == null) {
                child = createChildResourceObject(branobexAppName);
                _children.put(branobexAppName, child);
            }
            // Without a param the entitlement is a flag: it becomes the boolean true only when the
            // application defines that attribute and it is not a group attribute.
            if (entitlement.getParam() == null) {
                AttributeDefinition definition = getAttributeDefinition(entitlement, branobexAppName);
                if (definition != null && !definition.isGroup()) {
                    child.setAttribute(entitlement.getName(), true);
                }
            } else {
                // With a param the translated value is added, e.g. param P mapped to name N adds
                // N, while an unmapped P adds P itself.
                child.setAttributePossibleMulti(entitlement.getName(), getValueForParam(entitlement.getParam()));
            }
        }
    }

    private AttributeDefinition getAttributeDefinition(EntitlementRef entitlement, String branobexAppName) {
        AttributeDefinition definition = null;
        try {
            // For an application missing from the definitions mapping the outer get returns null
            // and the inner call throws; that is logged and null is returned, so no flag is set.
            definition = _attributeDefinitionsMapping.get(branobexAppName).get(entitlement.getName());
        } catch (Exception ex) {
            _log.error(ex);
        }
        return definition;
    }

    private String getValueForParam(String param) {
        // Because containsKey is used instead of a null check, a param explicitly mapped to null
        // yields null rather than the raw param.
        return _entitlementValueToMeaningfulNameMapping.containsKey(param)
                ? _entitlementValueToMeaningfulNameMapping.get(param) : param;
    }

    private void loadGroupObjects() throws Exception {
        NovellUtil.IConverter<String, GroupObject> groupDnToGroupObjectConverter = new NovellUtil.IConverter<String, GroupObject>() {
            @Override
            public GroupObject convert(String groupDn) {
                GroupObject group = null;
                try {
                    group = _novellConnector.fetchGroup(groupDn);
                } catch (Exception ex) {
                    // Failures from the connector are rethrown wrapped in an unchecked
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(ex);
                }
                return group;
            }
        };
        _groupObjects = NovellUtil.convert(_accountObject.getGroupDns(), groupDnToGroupObjectConverter);
    }

    private void setGroupNames() {
        NovellUtil.IConverter<GroupObject, String> groupObjectToGroupNameConverter = new NovellUtil.IConverter<GroupObject, String>() {
            @Override
            public String convert(GroupObject groupObject) {
                String name = null;
                try {
                    name = groupObject.getNameOrId();
                } catch (Exception ex) {
                    throw new IllegalArgumentException(ex);
                }
                return name;
            }
        };
        // The parent's groups attribute holds names taken from the fetched group objects, not the
        // raw group DNs.
        _accountObject.setAttribute("groups", NovellUtil.convert(_groupObjects, groupObjectToGroupNameConverter));
    }

}
