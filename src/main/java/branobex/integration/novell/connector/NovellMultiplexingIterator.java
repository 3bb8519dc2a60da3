/*
 * Turns each resource object from a source iterator into one or more objects by handing it to a
 * Splitter, along with lookup maps built once, at construction, from the sub-applications of the
 * named application. hasNext and next use up the current Splitter before pulling the next source
 * object, so the source is read lazily, one object at a time. Closing this iterator closes the
 * source iterator.
 */
package branobex.integration.novell.connector;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

public class NovellMultiplexingIterator implements CloseableIterator<ResourceObject> {

    /**
     * Logs under the connector class's category, not this iterator's.
     */
    private static Log _log = LogFactory.getLog(NovellMultiplexingConnector.class);

    private INovellConnector _novellConnector;
    private String _nidmAppName;
    private CloseableIterator<ResourceObject> _sourceIterator;
    private ResourceObject _currentObject;
    private Splitter _splitter;
    /**
     * Maps each entitlement value from a sub-application's entitlementMappings to that
     * sub-application's name.
     */
    private Map<String, String> _entitlementToBranobexAppMapping;
    /**
     * Maps a driver DN to the name of the sub-application that declares it; if two share a DN, the
     * one read later wins.
     */
    private Map<String, String> _driverDnToBranobexAppMapping;
    private Map<String, String> _entitlementValueToMeaningfulNameMapping;
    /**
     * Keyed by sub-application name, then by account attribute name.
     */
    private Map<String, Map<String, AttributeDefinition>> _attributeDefinitionsMapping;

    public NovellMultiplexingIterator(INovellConnector novellConnector, String nidmAppName, CloseableIterator<ResourceObject> sourceIterator) throws Exception {
        _currentObject = null;
        _novellConnector = novellConnector;
        _nidmAppName = nidmAppName;
        _sourceIterator = sourceIterator;
        // Loading happens here, so a bad sub-application setup fails construction rather than
        // iteration.
        loadMappingsFromManagedApplications();
    }

    private void loadMappingsFromManagedApplications() throws Exception {
        _entitlementToBranobexAppMapping = new Attributes<>();
        _driverDnToBranobexAppMapping = new HashMap<>();
        _entitlementValueToMeaningfulNameMapping = new HashMap<>();
        _attributeDefinitionsMapping = new HashMap<>();

        Application nidmApp = BranoBexFactory.getCurrentContext().getObjectByName(Application.class, _nidmAppName);
        // Each entry is looked up as an Application by name, and its mappings are merged into the
        // shared maps.
        List<String> subAppIds = (List<String>) nidmApp.getAttributeValue("subApplications");
        for (String subAppId : subAppIds) {
            Application subApp = BranoBexFactory.getCurrentContext().getObjectByName(Application.class, subAppId);
            readFromManagedApplication(subApp);
        }
    }

    private void readFromManagedApplication(Application managedApplication) {
        Attributes entitlementMappings = (Attributes) managedApplication.getAttributeValue("entitlementMappings");
        if (entitlementMappings != null) {
            for (String value : (Collection<String>) entitlementMappings.values()) {
                _entitlementToBranobexAppMapping.put(value, managedApplication.getName());
            }
        }

        // A missing driverDn logs an error and throws, which aborts loading for every
        // sub-application.
        String driverDn = managedApplication.getStringAttributeValue("driverDn");
        if (driverDn == null) {
            final String msg = "DriverDn not found in Application: " + managedApplication.getName();
            _log.error(msg);
            throw new IllegalArgumentException(msg);
        }
        _driverDnToBranobexAppMapping.put(driverDn, managedApplication.getName());

        Attributes entitlementValueMappings = (Attributes) managedApplication.getAttributeValue("entitlementValueMapping");
        if (entitlementValueMappings != null) {
            for (String key : (Set<String>) entitlementValueMappings.keySet()) {
                ((Map) _entitlementValueToMeaningfulNameMapping).put(key, entitlementValueMappings.get(key));
            }
        }

        Map mappings = new HashMap();
        // Only the "account" schema is read.
        for (AttributeDefinition attributeDefinition : managedApplication.getSchema("account").getAttributes()) {
            mappings.put(attributeDefinition.getName(), attributeDefinition);
        }
        _attributeDefinitionsMapping.put(managedApplication.getName(), mappings);
    }

    @Override
    public void close() {
        _sourceIterator.close();
    }

    @Override
    public boolean hasNext() {
        // Before the first next call no Splitter exists, so the answer depends only on the source.
        if (_splitter == null) {
            return _sourceIterator.hasNext();
        } else {
            assert _splitter != null;
            // Reports true while the current Splitter has objects left; otherwise reports whether
            // another source object can start a new Splitter.
            return _splitter.hasNext() ? true : _sourceIterator.hasNext();
        }
    }

    @Override
    public ResourceObject next() {
        try {
            if (_splitter == null) {
                _currentObject = _sourceIterator.next();
                _splitter = new Splitter(_novellConnector, _entitlementToBranobexAppMapping, _driverDnToBranobexAppMapping, _entitlementValueToMeaningfulNameMapping, _attributeDefinitionsMapping, _currentObject);
                return _splitter.next();
            } else {
                if (_splitter.hasNext()) {
                    return _splitter.next();
                } else { // splitter exhausted
                    // This branch runs only after the Splitter is used up, so the caller's hasNext
                    // must have been true because of the source.
                    assert _sourceIterator.hasNext();
                    _currentObject = _sourceIterator.next();
                    _splitter = new Splitter(_novellConnector, _entitlementToBranobexAppMapping, _driverDnToBranobexAppMapping, _entitlementValueToMeaningfulNameMapping, _attributeDefinitionsMapping, _currentObject);
                    return _splitter.next();
                }
            }
        } catch (Exception ex) {
            // Checked exceptions from the source or the Splitter are wrapped because Iterator.next
            // cannot declare them.
            throw new RuntimeException(ex);
        }
    }
}
