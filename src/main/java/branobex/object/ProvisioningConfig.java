/*
 * Keeps the resources that another system manages for an application. A resource can be found
 * either by the local application's name or by its name on the remote side. Both lookups scan the
 * list in order and return the first match.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * How an application provisions through another system: the resources
 * that system manages for it.
 */
public class ProvisioningConfig extends AbstractXmlObject {

    List<ManagedResource> _managedResources;

    public ProvisioningConfig() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ManagedResource> getManagedResources() {
        return _managedResources;
    }

    public void setManagedResources(List<ManagedResource> managedResources) {
        _managedResources = managedResources;
    }

    /**
     * A null resource is ignored, and the list is created on the first add. Duplicates are not
     * checked.
     */
    public void add(ManagedResource res) {
        if (res != null) {
            if (_managedResources == null) {
                _managedResources = new java.util.ArrayList<>();
            }
            _managedResources.add(res);
        }
    }

    /** The resource of the local application of that name. */
    public ManagedResource getManagedResource(String applicationName) {
        if (_managedResources != null && applicationName != null) {
            for (ManagedResource res : _managedResources) {
                // Resources that have no application are skipped rather than causing a failure.
                Application app = res.getApplication();
                if (app != null && applicationName.equals(app.getName())) {
                    return res;
                }
            }
        }
        return null;
    }

    /** The resource of that name on the remote side. */
    public ManagedResource getRemoteManagedResource(String resourceName) {
        if (_managedResources != null && resourceName != null) {
            for (ManagedResource res : _managedResources) {
                // Either the resource's name or its resource name may match; the first resource
                // where one of them does is returned.
                if (resourceName.equals(res.getName()) || resourceName.equals(res.getResourceName())) {
                    return res;
                }
            }
        }
        return null;
    }
}
