/*
 * Stores the setup of one outside provisioning integration as a BranoBexObject. It holds the
 * Application it stands for, a list of ManagedResource mappings, the class name of its executor
 * and a free-form Attributes map of settings. An IntegrationExecutor is built from that class name
 * and configured from these attributes.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How provisioning goes through an outside integration: the application it
 * stands for, the resources it manages and its settings.
 */
@XMLClass
public class IntegrationConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Application _application;
    List<ManagedResource> _resources;
    /**
     * Kept as a bare class name string; nothing here loads or checks it.
     */
    String _executor;

    public IntegrationConfig() {
    }

    /** Class name of the IntegrationExecutor that runs this integration. */
    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ManagedResource> getResources() {
        return _resources;
    }

    public void setResources(List<ManagedResource> resources) {
        _resources = resources;
    }

    Attributes<String, Object> _attributes;

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    /**
     * Returns null both when no map is set and when the name is absent, so callers cannot tell the
     * two cases apart.
     */
    public Object getAttribute(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }
}
