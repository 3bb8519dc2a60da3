/*
 * Reads settings from a properties file on the class path, loaded once and cached in a static
 * field, with a JVM system property taking precedence for each name.
 */
package branobex.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The settings file branobex.properties on the class path. A system property of the
 * same name wins over the file.
 */
public class PersistenceSettings {

    public static final String FILE = "branobex.properties";

    private static Properties _properties;

    /**
     * Loaded on first use; a missing file gives empty settings, an unreadable one an
     * IllegalStateException.
     */
    private static synchronized Properties getProperties() {
        if (_properties == null) {
            Properties props = new Properties();
            try (InputStream in = PersistenceSettings.class.getClassLoader().getResourceAsStream(FILE)) {
                if (in != null) {
                    props.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read " + FILE, e);
            }
            _properties = props;
        }
        return _properties;
    }

    public static String get(String name) {
        String value = System.getProperty(name);
        if (value == null) {
            value = getProperties().getProperty(name);
        }
        // Values are trimmed; a name set in neither place gives null.
        return (value == null) ? null : value.trim();
    }

    /**
     * The comma separated values of a setting, never null.
     */
    public static List<String> getList(String name) {
        List<String> list = new ArrayList<>();
        String value = get(name);
        if (value != null) {
            // Example: " a, ,b " gives [a, b]; blank pieces are dropped.
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /**
     * All settings starting with "hibernate.".
     */
    public static Properties getHibernateProperties() {
        Properties result = new Properties();
        // Names come from the file only, so a hibernate. system property absent from the file is
        // not included, while one whose name is in the file overrides the value through get.
        for (String name : getProperties().stringPropertyNames()) {
            if (name.startsWith("hibernate.")) {
                result.setProperty(name, get(name));
            }
        }
        return result;
    }
}
