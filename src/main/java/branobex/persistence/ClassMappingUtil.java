/*
 * Builds, once and lazily, a map from simple class name to the table, abstract flag and mapped
 * properties read from each class element of the resources MappingReader lists. getClassMappings
 * caches the unmodifiable result in a static field under the class lock, so the documents are
 * parsed only on the first call. The lookups by name or by Class strip any package prefix before
 * consulting it, and property names are stored lowercased so property lookups ignore case.
 */
package branobex.persistence;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import branobex.tools.GeneralException;

/**
 * The persisted classes as the shipped mappings describe them: table and mapped
 * properties of each class, keyed by the class's simple name.
 */
public class ClassMappingUtil {

    public static class PropertyMapping {

        public String name;
        public String column;

        public PropertyMapping(String name, String column) {
            this.name = name;
            this.column = column;
        }
    }

    public static class ClassMapping {

        /**
         * The simple class name.
         */
        public String name;
        private final String _tableName;
        private final boolean _abstract;
        /**
         * Keyed by the lowercased property name, in document order; a later element whose name
         * differs only in case replaces the earlier one.
         */
        private final Map<String, PropertyMapping> _properties = new LinkedHashMap<>();

        ClassMapping(String name, String tableName, boolean isAbstract) {
            this.name = name;
            _tableName = tableName;
            _abstract = isAbstract;
        }

        public String getTableName() {
            return _tableName;
        }

        public boolean isAbstract() {
            return _abstract;
        }

        /**
         * The mapping of a property, named in any case, or null when the property is not
         * mapped (not queryable).
         */
        public PropertyMapping getProperty(String name) {
            return (name == null) ? null : _properties.get(name.toLowerCase());
        }
    }

    private static Map<String, ClassMapping> _mappings;

    public static synchronized Map<String, ClassMapping> getClassMappings() throws GeneralException {
        // A missing resource throws before _mappings is set, so the next call reads every resource
        // again.
        if (_mappings == null) {
            Map<String, ClassMapping> mappings = new LinkedHashMap<>();
            for (String resource : MappingReader.getMappingResources()) {
                Document doc = MappingReader.read(resource);
                if (doc == null) {
                    throw new GeneralException("Missing mapping " + resource);
                }
                NodeList classes = doc.getElementsByTagName("class");
                for (int i = 0; i < classes.getLength(); i++) {
                    ClassMapping cm = read((Element) classes.item(i));
                    // A class with the same simple name in a later resource replaces the earlier
                    // entry, whatever its package.
                    mappings.put(cm.name, cm);
                }
            }
            _mappings = Collections.unmodifiableMap(mappings);
        }
        return _mappings;
    }

    private static ClassMapping read(Element cls) {
        String name = cls.getAttribute("name");
        // Keeps the part after the last dot, e.g. branobex.object.Identity becomes Identity; a
        // name without a dot stays whole because lastIndexOf gives -1 and substring starts at 0.
        name = name.substring(name.lastIndexOf('.') + 1);
        ClassMapping cm = new ClassMapping(name, cls.getAttribute("table"), "true".equals(cls.getAttribute("abstract")));
        for (Element p : MappingReader.children(cls, "id", "property", "many-to-one")) {
            String property = p.getAttribute("name");
            String column = p.getAttribute("column");
            // A missing or empty column attribute makes the column name the property name.
            cm._properties.put(property.toLowerCase(), new PropertyMapping(property, column.isEmpty() ? property : column));
        }
        return cm;
    }

    /**
     * The mapping of the class with the simple name, or null when it is not persisted.
     */
    public static ClassMapping getClassMapping(String className) throws GeneralException {
        if (className == null) {
            return null;
        }
        // Accepts a fully qualified name as well as a simple one.
        return getClassMappings().get(className.substring(className.lastIndexOf('.') + 1));
    }

    public static ClassMapping getClassMapping(Class<?> cls) throws GeneralException {
        return (cls == null) ? null : getClassMapping(cls.getSimpleName());
    }
}
