package eldevan.connector;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads a connector's implementation classes (package eldevan.connector.<appType>) and the jars of
 * its library directory ahead of the parent, so their libraries do not clash with the server's.
 * Everything else, and each class set to LOAD_FROM_SYSTEM, comes from the parent, so the eldevan
 * types the implementation is called with are the parent's. The library directory is
 * <branobex.home>/WEB-INF/lib/<appType> (branobex.home defaults to src/main/webapp).
 */
public class CustomClassLoader extends URLClassLoader {

    private static final Log log = LogFactory.getLog(CustomClassLoader.class);
    private static final Map<String, CustomClassLoader> instances = new HashMap<String, CustomClassLoader>();

    public enum LoadingOptions {
        LOAD_FROM_SYSTEM
    }

    private final String appType;
    private final boolean trace;
    private final Map<String, LoadingOptions> options = new HashMap<String, LoadingOptions>();

    private CustomClassLoader(String appType, boolean trace) {
        super(new URL[0], CustomClassLoader.class.getClassLoader());
        this.appType = appType;
        this.trace = trace;
    }

    /** The one loader of that application type. */
    public static synchronized CustomClassLoader getInstance(String appType, boolean trace) {
        CustomClassLoader loader = instances.get(appType);
        if (loader == null) {
            loader = new CustomClassLoader(appType, trace);
            instances.put(appType, loader);
        }
        return loader;
    }

    public void setCustomloadingOption(String className, LoadingOptions option) {
        options.put(className, option);
    }

    /** Adds the connector classes' own location and the jars of the library directory. */
    public void setClassPath() throws MalformedURLException {
        URL own = CustomClassLoader.class.getProtectionDomain().getCodeSource().getLocation();
        addURL(own);
        File dir = new File(System.getProperty("branobex.home", "src/main/webapp"), "WEB-INF/lib/" + appType);
        File[] jars = dir.listFiles((d, name) -> name.endsWith(".jar"));
        if (jars != null) {
            for (File jar : jars) {
                addURL(jar.toURI().toURL());
            }
        }
        if (trace && log.isTraceEnabled()) {
            log.trace("Class path of the " + appType + " loader: " + java.util.Arrays.toString(getURLs()));
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            // a class file of the library jars is not the one the parent has
            String file = name.replace('.', '/') + ".class";
            URL url = findResource(file);
            if (c == null && options.get(name) != LoadingOptions.LOAD_FROM_SYSTEM
                    && (name.startsWith("eldevan.connector." + appType + ".")
                    || url != null && !url.equals(getParent().getResource(file)))) {
                try {
                    c = findClass(name);
                } catch (ClassNotFoundException e) {
                    c = null;
                }
            }
            if (c == null) {
                return super.loadClass(name, resolve);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
