package branobex.server;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;

/**
 * The server environment of this process. start registers this host's Server and starts every
 * ServiceDefinition whose class is present, allowed on this host and enabled, each on its own
 * Servicer thread; stop terminates them.
 */
public class Environment {

    private static final Log log = LogFactory.getLog(Environment.class);

    private static Environment _environment;

    private final CacheService _cacheService = new CacheService();

    private final List<Servicer> _servicers = new ArrayList<>();

    public static synchronized Environment getEnvironment() {
        if (_environment == null) {
            _environment = new Environment();
        }
        return _environment;
    }

    public CacheService getCacheService() {
        return _cacheService;
    }

    /**
     * Starts the services. Does nothing when they are already started.
     */
    public synchronized void start() throws GeneralException {
        if (!_servicers.isEmpty()) {
            return;
        }
        BranoBexContext context = BranoBexFactory.createContext("Environment");
        try {
            Server server = ServicerUtil.registerLocalServer(context);
            for (ServiceDefinition definition : context.getObjects(ServiceDefinition.class)) {
                Service service = createService(definition);
                if (service == null) {
                    continue;
                }
                if (!ServicerUtil.isServiceAllowedOnServer(context, definition, server.getName())) {
                    log.info("Service " + definition.getName() + " is not allowed on " + server.getName());
                    continue;
                }
                service.setDefinition(definition);
                if (definition.getInterval() > 0) {
                    service.setInterval(definition.getInterval());
                }
                if (!service.isEnabled()) {
                    log.info("Service " + definition.getName() + " is not enabled");
                    continue;
                }
                try {
                    service.configure(context);
                    service.start();
                } catch (GeneralException | RuntimeException e) {
                    log.error("Unable to start service " + definition.getName(), e);
                    continue;
                }
                Servicer servicer = new Servicer(service);
                _servicers.add(servicer);
                servicer.start();
                log.info("Started service " + definition.getName());
            }
        } finally {
            BranoBexFactory.releaseContext(context);
        }
    }

    /**
     * Stops the servicer threads and terminates their services, each once its thread has ended
     * (a minute at most), so no service runs on after stop.
     */
    public synchronized void stop() {
        for (Servicer servicer : _servicers) {
            servicer.stopServicing();
            try {
                servicer.join(60000);
                servicer.getService().terminate();
                log.info("Stopped service " + servicer.getService().getName());
            } catch (Exception e) {
                log.warn("Unable to terminate service " + servicer.getService().getName(), e);
            }
        }
        _servicers.clear();
    }

    /**
     * A new instance of the definition's class, or null when the class is not present or is
     * not a Service.
     */
    private Service createService(ServiceDefinition definition) {
        String className = definition.getExecutor();
        if (className == null) {
            log.info("Service " + definition.getName() + " names no class");
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            if (!Service.class.isAssignableFrom(cls)) {
                log.warn("Service " + definition.getName() + ": " + className + " is not a Service");
                return null;
            }
            return (Service) cls.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            log.info("Service " + definition.getName() + ": class " + className + " is not present");
            return null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            log.error("Unable to create service " + definition.getName(), e);
            return null;
        }
    }
}
