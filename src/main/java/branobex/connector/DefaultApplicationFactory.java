package branobex.connector;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.tools.GeneralException;

/**
 * The application templates: one per connector class, built from what the
 * connector itself declares. A template's type is the connector type, its
 * name is the type followed by " Template", and it carries the connector's
 * class, features, default schemas and the default values of its
 * configuration attributes. Templates are built anew on every call, so
 * callers may change what they get.
 */
public class DefaultApplicationFactory {

    private static Log log = LogFactory.getLog(DefaultApplicationFactory.class);

    /**
     * Suffix of the template names.
     */
    public static final String TEMPLATE_SUFFIX = " Template";

    /**
     * The connector classes that have templates, in lookup order. A class
     * that is not in the build has no template.
     */
    private static final String[] CONNECTOR_CLASSES = {
        "branobex.connector.JDBCConnector",
        "branobex.connector.DelimitedFileConnector",
        "branobex.connector.LDIFConnector",
        "branobex.connector.MSSQLServerConnector",
        "branobex.connector.DB2WindowsServerConnector",
        "branobex.connector.PeopleSoftHRMSConnector",
        "branobex.connector.SharePointConnector",
        "branobex.connector.SharePointServerConnector",
        "branobex.connector.ProjectServer",
        "branobex.connector.NTConnector",
        "branobex.connector.Office365Connector",
        "branobex.connector.O365ExchangeOnlineConnector",
        "branobex.connector.O365SharepointOnlineConnector",
        "branobex.connector.SunIDMConnector",
        "branobex.connector.OS400Connector",
        "branobex.connector.sm.SMConnector",
        "branobex.connector.BMCESSConnector",
        "branobex.connector.ALESConnector",
        "branobex.connector.NovellLdapConnector",
        "branobex.connector.MemoryConnector",
    };

    /**
     * Return the template whose type is the given application type, or null.
     */
    public static Application getTemplateByType(String type) throws GeneralException {
        if (type != null) {
            for (String className : CONNECTOR_CLASSES) {
                Connector connector = createTemplateConnector(className);
                if (connector != null && type.equals(connector.getConnectorType())) {
                    return buildTemplate(className, connector);
                }
            }
        }
        return null;
    }

    /**
     * Return the template with the given name, or null.
     */
    public static Application getTemplateByName(String name) throws GeneralException {
        if (name != null) {
            for (String className : CONNECTOR_CLASSES) {
                Connector connector = createTemplateConnector(className);
                if (connector != null && name.equals(getTemplateName(connector))) {
                    return buildTemplate(className, connector);
                }
            }
        }
        return null;
    }

    /**
     * Return the default application for the given template name or
     * application type, or null.
     */
    public static Application getDefaultApplicationByTemplate(String template) throws GeneralException {
        Application app = getTemplateByName(template);
        if (app == null) {
            app = getTemplateByType(template);
        }
        return app;
    }

    /**
     * Return the configuration attributes of the connector of the named
     * template (or of the template for that application type).
     */
    public static List<AttributeDefinition> getDefaultConfigAttributesByTemplate(String template)
        throws GeneralException {

        if (template != null) {
            for (String className : CONNECTOR_CLASSES) {
                Connector connector = createTemplateConnector(className);
                if (connector != null && (template.equals(getTemplateName(connector)) ||
                                          template.equals(connector.getConnectorType()))) {
                    List<AttributeDefinition> attrs = connector.getDefaultAttributes();
                    return (attrs != null) ? attrs : new ArrayList<AttributeDefinition>();
                }
            }
        }
        throw new GeneralException("No application template named " + template);
    }

    private static String getTemplateName(Connector connector) {
        String type = connector.getConnectorType();
        return (type != null) ? type + TEMPLATE_SUFFIX : null;
    }

    /**
     * Create the connector of a template on an empty application, or return
     * null when the class is not available or cannot be built that way.
     */
    private static Connector createTemplateConnector(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> ctor = clazz.getConstructor(Application.class);
            return (Connector) ctor.newInstance(new Application());
        } catch (Throwable t) {
            if (log.isDebugEnabled()) {
                log.debug("No template for connector " + className + ": " + t);
            }
            return null;
        }
    }

    private static Application buildTemplate(String className, Connector connector) {
        Application app = new Application();
        String name = getTemplateName(connector);
        app.setName(name);
        app.setTemplateApplication(name);
        app.setType(connector.getConnectorType());
        app.setConnector(className);
        List<Application.Feature> features = connector.getSupportedFeatures();
        if (features != null) {
            app.setFeatures(features);
        }
        if (connector.getDefaultSchemas() != null) {
            app.setSchemas(connector.getDefaultSchemas());
        }
        List<AttributeDefinition> attrs = connector.getDefaultAttributes();
        if (attrs != null) {
            for (AttributeDefinition def : attrs) {
                if (def.getDefaultValue() != null) {
                    app.setAttribute(def.getName(), def.getDefaultValue());
                }
            }
        }
        return app;
    }
}
