package branobex.persistence;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import branobex.tools.GeneralException;

/**
 * The extended attribute columns of the extensible classes, declared in the shipped
 * files branobex/object/&lt;Class&gt;Extended.hbm.xml: a property element per text column
 * (extended1, ...), a many-to-one element per identity column (extendedIdentity1, ...).
 * The schema tools add these columns to the class's table.
 */
public class ExtendedAttributeUtil {

    private static final Log log = LogFactory.getLog(ExtendedAttributeUtil.class);

    public static final String[] ExtensibleClasses = {
        "Identity", "Link", "Application", "ManagedAttribute", "Bundle", "CertificationItem"
    };

    public static class PropertyMapping {

        public String name;
        public String length;
        public String index;
        /**
         * True for a column that refers to an Identity.
         */
        public boolean identity;
        /**
         * True when the mapping gives the column its own name.
         */
        public boolean namedColumn;

        public boolean isIdentity() {
            return identity;
        }
    }

    public static class MappingFile {

        private final String _className;
        private final List<PropertyMapping> _properties = new ArrayList<>();

        MappingFile(String className) {
            _className = className;
        }

        public String getClassName() {
            return _className;
        }

        public List<PropertyMapping> getProperties() {
            return _properties;
        }
    }

    static String resource(String className) {
        return "branobex/object/" + className + "Extended.hbm.xml";
    }

    /**
     * The extended mapping of the class, or null when it has none.
     */
    public static MappingFile getMappingFile(String className) throws GeneralException {
        Document doc = MappingReader.read(resource(className));
        if (doc == null) {
            return null;
        }
        MappingFile file = new MappingFile(className);
        NodeList classes = doc.getElementsByTagName("class");
        for (int i = 0; i < classes.getLength(); i++) {
            for (Element p : MappingReader.children((Element) classes.item(i), "property", "many-to-one")) {
                PropertyMapping prop = new PropertyMapping();
                prop.name = p.getAttribute("name");
                prop.identity = "many-to-one".equals(p.getTagName());
                prop.length = p.hasAttribute("length") ? p.getAttribute("length") : null;
                prop.index = p.hasAttribute("index") ? p.getAttribute("index") : null;
                prop.namedColumn = p.hasAttribute("column");
                file.getProperties().add(prop);
            }
        }
        return file;
    }

    /**
     * The extended mappings of the extensible classes that have one, by class name.
     */
    public static Map<String, MappingFile> getMappingFiles() throws GeneralException {
        Map<String, MappingFile> files = new LinkedHashMap<>();
        for (String className : ExtensibleClasses) {
            MappingFile file = getMappingFile(className);
            if (file != null) {
                files.put(className, file);
            }
        }
        return files;
    }

    /**
     * Checks every extended mapping: each property has a name, each text column a length,
     * and no name is used twice in a class or by the class's own mapping.
     * The problems found are logged and printed.
     */
    public static boolean verifyExtendedHbmFiles() throws GeneralException {
        boolean ok = true;
        for (Map.Entry<String, MappingFile> entry : getMappingFiles().entrySet()) {
            String className = entry.getKey();
            ClassMappingUtil.ClassMapping base = ClassMappingUtil.getClassMapping(className);
            Set<String> names = new HashSet<>();
            for (PropertyMapping prop : entry.getValue().getProperties()) {
                String problem = null;
                if (prop.name == null || prop.name.isEmpty()) {
                    problem = "a property without a name";
                } else if (!names.add(prop.name) || (base != null && base.getProperty(prop.name) != null)) {
                    problem = "property " + prop.name + " is declared twice";
                } else if (!prop.identity && prop.length == null) {
                    problem = "property " + prop.name + " has no length";
                }
                if (problem != null) {
                    ok = false;
                    String msg = resource(className) + ": " + problem;
                    log.error(msg);
                    System.out.println(msg);
                }
            }
        }
        return ok;
    }
}
