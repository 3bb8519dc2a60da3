package branobex.connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * Creates connectors for applications. The connector class is named by the
 * application's connector property and built with its (Application)
 * constructor. Connectors handed to callers are wrapped in a ConnectorProxy,
 * which applies the application's rules and name mappings.
 */
public class ConnectorFactory {

    private static Log log = LogFactory.getLog(ConnectorFactory.class);

    /**
     * Return a proxied connector for a copy of the given application, so
     * changes the connector makes to its application do not reach the
     * caller's object.
     */
    public static Connector getConnector(Application application, String instance)
        throws GeneralException {

        if (application == null) {
            throw new GeneralException("No application was given to create a connector for.");
        }
        Application copy = (Application) application.deepCopy(
                (XMLReferenceResolver) BranoBexFactory.getCurrentContext());
        return getConnectorNoClone(copy, instance);
    }

    /**
     * Return a proxied connector built on the given application itself.
     * When the application is proxied by another application, the connector
     * is the proxy application's connector, targeted at this application.
     */
    public static Connector getConnectorNoClone(Application application, String instance)
        throws GeneralException {

        if (application == null) {
            throw new GeneralException("No application was given to create a connector for.");
        }

        Application proxyApp = application.getProxy();
        if (proxyApp == null) {
            Connector connector = createConnector(getClassName(application), application, instance);
            return new ConnectorProxy(connector);
        }

        // The target connector is only needed for what the proxy reads from it
        // (type, features, defaults); an application without a connector class has none.
        Connector targetConnector = null;
        if (application.getConnector() != null) {
            targetConnector = createConnector(application.getConnector(), application, instance);
        }
        Connector proxyConnector = createConnector(getClassName(proxyApp), proxyApp, null);
        ConnectorProxy proxy = new ConnectorProxy(proxyConnector);
        proxy.setTarget(application, instance,
                        (targetConnector != null) ? targetConnector : proxyConnector);
        return proxy;
    }

    /**
     * Create a connector of the given class with its (Application)
     * constructor and set its instance.
     */
    public static Connector createConnector(String className, Application application, String instance)
        throws GeneralException {

        if (className == null) {
            throw new GeneralException("No connector class was given for application " +
                    ((application != null) ? application.getName() : null));
        }
        if (log.isDebugEnabled()) {
            log.debug("Creating connector [" + className + "]");
        }

        Connector connector;
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> ctor = clazz.getConstructor(Application.class);
            connector = (Connector) ctor.newInstance(application);
        } catch (InvocationTargetException e) {
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            throw new GeneralException("Unable to create connector " + className + ": " + cause, cause);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create connector " + className + ": " + e, e);
        }

        if (instance != null) {
            connector.setInstance(instance);
        }
        return connector;
    }

    private static String getClassName(Application application) throws GeneralException {
        String className = application.getConnector();
        if (className == null) {
            throw new GeneralException("Application " + application.getName() +
                                       " does not name a connector class.");
        }
        return className;
    }
}
