package branobex.spring;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * Starts a Spring application context from a bean file on the class path.
 * <br>
 * What the tools ask to keep off (schedulers, named services, the version check) is
 * recorded statically and offered to the bean file as the properties
 * "suppressSchedulers", "suppressedServices" (comma separated) and
 * "suppressVersionChecker".
 */
public class SpringStarter {

    private static boolean _suppressSchedulers;
    private static final Set<String> _suppressedServices = new LinkedHashSet<String>();
    private static boolean _suppressVersionChecker;

    private final String _configFile;
    private final ApplicationContext _parent;
    private ClassPathXmlApplicationContext _context;

    /**
     * @param configFile bean file name on the class path
     * @param parent context whose beans the bean file may refer to, or null
     */
    public SpringStarter(String configFile, ApplicationContext parent) {
        _configFile = configFile;
        _parent = parent;
    }

    /**
     * The bean file location as read from the class path.
     */
    public String getConfigFile() {
        java.net.URL url = SpringStarter.class.getClassLoader().getResource(_configFile);
        return (url != null) ? url.toString() : _configFile;
    }

    public static void suppressSchedulers() {
        _suppressSchedulers = true;
    }

    public static void addSuppressedServices(String names) {
        for (String name : names.split(",")) {
            if (!name.trim().isEmpty()) {
                _suppressedServices.add(name.trim());
            }
        }
    }

    public static void setSuppressVersionChecker(boolean suppress) {
        _suppressVersionChecker = suppress;
    }

    /**
     * Reads the bean file and creates its beans.
     */
    public void start() {
        _context = new ClassPathXmlApplicationContext(new String[] { _configFile }, false, _parent);
        Map<String, Object> settings = new HashMap<String, Object>();
        settings.put("suppressSchedulers", String.valueOf(_suppressSchedulers));
        settings.put("suppressedServices", String.join(",", _suppressedServices));
        settings.put("suppressVersionChecker", String.valueOf(_suppressVersionChecker));
        _context.getEnvironment().getPropertySources().addLast(new MapPropertySource("springStarter", settings));
        _context.refresh();
    }

    /**
     * Destroys the beans of the context.
     */
    public void close() {
        if (_context != null) {
            _context.close();
            _context = null;
        }
    }
}
