package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named set of settings. The system settings live in the Configuration
 * named SystemConfiguration; other features keep their own, looked up by
 * name through the static getters.
 */
@XMLClass
public class Configuration extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Name of the system configuration. */
    public static final String OBJ_NAME = "SystemConfiguration";

    public static final String DATA_EXTRACT_CONFIG = "DataExtractConfiguration";
    public static final String ACCESS_HISTORY_CONFIG = "AccessHistoryConfiguration";
    public static final String GEN_AI_CONFIG = "GenAIConfiguration";
    public static final String IDENTITY_AI_CONFIG = "IdentityAIConfiguration";

    /** System setting that lets plugins export classes they do not declare. */
    public static final String PLUGIN_RELAX_EXPORT_ENFORCEMENT = "pluginRelaxExportEnforcement";

    /** The lifecycle-manager user populations. */
    public static final String[] LCM_USER_TYPES = {"selfService", "manager", "helpDesk", "generalPopulation"};

    Attributes<String, Object> _attributes;

    public Configuration() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    private Attributes<String, Object> attributes() {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        return _attributes;
    }

    public Object get(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void put(String name, Object value) {
        attributes().put(name, value);
    }

    public Object remove(String name) {
        return (_attributes == null) ? null : _attributes.remove(name);
    }

    public boolean containsKey(String name) {
        return _attributes != null && _attributes.containsKey(name);
    }

    public String getString(String name) {
        return attributes().getString(name);
    }

    public boolean getBoolean(String name) {
        return attributes().getBoolean(name);
    }

    public boolean getBoolean(String name, boolean dflt) {
        return attributes().getBoolean(name, dflt);
    }

    public int getInt(String name) {
        return attributes().getInt(name);
    }

    public Integer getInteger(String name) {
        return attributes().getInteger(name);
    }

    public long getLong(String name) {
        return attributes().getLong(name);
    }

    @SuppressWarnings("rawtypes")
    public List getList(String name) {
        return attributes().getList(name);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lookups through the current context
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The configuration of that name from the current context; when the thread has none (a
     * servlet filter outside the login filter's paths), from a context opened for the lookup and
     * released after it. A failure to read it is not something callers can handle, so it is
     * thrown unchecked.
     */
    private static Configuration byName(String name) {
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        boolean opened = (context == null);
        try {
            if (opened) {
                context = BranoBexFactory.createContext("configuration");
            }
            return context.getObjectByName(Configuration.class, name);
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read Configuration " + name, e);
        } finally {
            if (opened && context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (GeneralException e) {
                    throw new IllegalStateException("Unable to release the context of Configuration " + name, e);
                }
            }
        }
    }

    public static Configuration getSystemConfig() {
        return byName(OBJ_NAME);
    }

    public static Configuration getDataExtractConfig() {
        return byName(DATA_EXTRACT_CONFIG);
    }

    public static Configuration getAccessHistoryConfig() {
        return byName(ACCESS_HISTORY_CONFIG);
    }

    public static Configuration getGenAIConfig() {
        return byName(GEN_AI_CONFIG);
    }

    public static Configuration getIdentityAIConfig() {
        return byName(IDENTITY_AI_CONFIG);
    }
}
