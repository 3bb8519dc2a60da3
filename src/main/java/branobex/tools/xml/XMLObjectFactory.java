/*
 * Converts object graphs to indented XML text and back by reflection. For writing, writeValue
 * dispatches on the runtime type: simple values become text elements, annotated classes go through
 * writeObject, which reads each property with its getter and lays it out by its mode, and maps and
 * collections recurse. For reading, the text is parsed to DOM and readValue picks a class from the
 * tag, a class attribute or the expected type, then builds the object with its no-argument
 * constructor and fills it through setters after convert. The class and property caches are shared
 * by all threads, while the set of objects being written and the reference test are per thread.
 */
package branobex.tools.xml;

import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Writes objects to XML and reads them back, by reflection over the getters annotated with
 * {@link XMLProperty}. This is the form objects are imported from and stored in.
 *
 * <p>The XML of a value:</p>
 * <ul>
 * <li>an object of a class marked {@link XMLClass} (or an {@link AbstractXmlObject}) is an
 * element named by the class's simple name, e.g. {@code <Rule name="x">...</Rule>}; its
 * properties are written as {@link SerializationMode} says;</li>
 * <li>{@code <String>text</String>}, {@code <Integer>1</Integer>} (also Long, Short, Byte,
 * Double, Float, BigDecimal, BigInteger), {@code <Boolean>true</Boolean>},
 * {@code <Date>milliseconds</Date>}, {@code <Enum class="a.b.Kind">NAME</Enum>},
 * {@code <null/>};</li>
 * <li>a map is {@code <Map>} (or the simple name of its class when that is not a java.util
 * one) holding {@code <entry key="k" value="text"/>} for text values and
 * {@code <entry key="k">value element</entry>} for others;</li>
 * <li>a list is {@code <List>}, a set {@code <Set>} (or the class's simple name), holding one
 * element per item;</li>
 * <li>a reference to a persisted object is
 * {@code <Reference class="a.b.Bundle" id="..." name="..."/>}.</li>
 * </ul>
 * Element names are mapped back to classes through the classes met while reading and
 * writing, the declared types of properties, and the packages branobex.object and that of
 * the expected type.
 */
public class XMLObjectFactory {

    /**
     * Last package tried when resolving a bare element name; classes in it are written without a
     * class attribute.
     */
    private static final String OBJECT_PACKAGE = "branobex.object";

    private static final String EL_NULL = "null";
    private static final String EL_STRING = "String";
    private static final String EL_BOOLEAN = "Boolean";
    private static final String EL_DATE = "Date";
    private static final String EL_ENUM = "Enum";
    private static final String EL_MAP = "Map";
    private static final String EL_LIST = "List";
    private static final String EL_SET = "Set";
    private static final String EL_ENTRY = "entry";
    private static final String EL_REFERENCE = "Reference";
    private static final String ATT_KEY = "key";
    private static final String ATT_VALUE = "value";
    private static final String ATT_CLASS = "class";
    private static final String ATT_ID = "id";
    private static final String ATT_NAME = "name";

    /**
     * Maps a simple class name to its number class, for example "Integer" to Integer.class. It
     * serves both for choosing a number's tag on writing and for recognising the tag on reading.
     */
    private static final Map<String, Class<?>> NUMBERS = new HashMap<String, Class<?>>();
    static {
        for (Class<?> c : new Class<?>[] {Integer.class, Long.class, Short.class, Byte.class,
                Double.class, Float.class, BigDecimal.class, BigInteger.class}) {
            NUMBERS.put(c.getSimpleName(), c);
        }
    }

    /**
     * One shared instance, so class names cached while writing also resolve later reads.
     */
    private static final XMLObjectFactory INSTANCE = new XMLObjectFactory();

    /** Element name to class, for every XML class met so far. */
    private final Map<String, Class<?>> classes = new ConcurrentHashMap<String, Class<?>>();

    /** The objects being written on this thread, to write a reference where one recurs. */
    private final ThreadLocal<Set<Object>> writing = ThreadLocal.withInitial(
            () -> java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));

    /** The objects written on this thread as a Reference wherever they are met. */
    private final ThreadLocal<Predicate<Object>> referenced = ThreadLocal.withInitial(() -> o -> false);

    /** The XML properties of each class, in order: superclass ones first. */
    private final Map<Class<?>, List<Property>> properties = new ConcurrentHashMap<Class<?>, List<Property>>();

    public static XMLObjectFactory getInstance() {
        return INSTANCE;
    }

    //////////////////////////////////////////////////////////////////////
    // Public API
    //////////////////////////////////////////////////////////////////////

    /**
     * The XML of the value (see the class comment). A value that has no XML form raises
     * IllegalArgumentException.
     */
    public String toXml(Object value) {
        // Output starts at indent level 0, and each nesting level adds two spaces.
        StringBuilder b = new StringBuilder();
        writeValue(b, value, 0);
        return b.toString();
    }

    /**
     * The XML of the value, with each object inside that the test accepts written as a Reference.
     */
    public String toXml(Object value, Predicate<Object> asReference) {
        // The test is set for this one call only. The finally block restores the default, which
        // accepts nothing, so a later toXml on the same thread writes every object in full.
        referenced.set(asReference);
        try {
            return toXml(value);
        } finally {
            referenced.remove();
        }
    }

    /**
     * Reads the value an XML text holds; references stay unresolved (see
     * {@link #parseXml(String, XMLReferenceResolver)}).
     */
    public Object parseXml(String xml) throws GeneralException {
        return parseXml(xml, null);
    }

    /**
     * Reads the value an XML text holds. References to persisted objects are looked up through
     * the resolver; without one each becomes a new object of its class with only its id and
     * name set.
     */
    public Object parseXml(String xml, XMLReferenceResolver resolver) throws GeneralException {
        // Null, empty or blank text gives null instead of a parse error.
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            // The builder leaves entity references unexpanded, turns secure processing on, and
            // switches off external general entities, external parameter entities and loading of
            // an external DTD. As a result, parsing does not fetch content from outside the given
            // text.
            f.setNamespaceAware(false);
            f.setExpandEntityReferences(false);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = f.newDocumentBuilder();
            doc = builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new GeneralException("Unable to parse XML: " + e.getMessage(), e);
        }
        // The root element is read with no expected type. Its tag must therefore be a built-in
        // tag, a number, a name met earlier, a class in the object package, or carry a class
        // attribute.
        return parseElement(doc.getDocumentElement(), resolver);
    }

    /**
     * Reads the value one element holds, e.g. one object of an import file.
     */
    public Object parseElement(Element element, XMLReferenceResolver resolver) throws GeneralException {
        try {
            return readValue(element, null, resolver);
        } catch (GeneralException e) {
            // Runtime failures during reading, such as a failed cast, are wrapped with the tag of
            // the element being read; GeneralException passes through unchanged.
            throw e;
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to read <" + element.getTagName() + ">: " + e.getMessage(), e);
        }
    }

    /**
     * A deep copy made by writing the object to XML and reading it back.
     */
    public Object clone(Object obj, XMLReferenceResolver resolver) throws GeneralException {
        // Only what has an XML form survives the copy. Properties without a setter are skipped on
        // reading, and an object nested inside itself comes back through the resolver as a
        // Reference.
        if (obj == null) {
            return null;
        }
        String xml;
        try {
            // The IllegalArgumentException or IllegalStateException raised by writing becomes a
            // GeneralException naming the class.
            xml = toXml(obj);
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to copy " + obj.getClass().getName() + ": " + e.getMessage(), e);
        }
        return parseXml(xml, resolver);
    }

    //////////////////////////////////////////////////////////////////////
    // Properties
    //////////////////////////////////////////////////////////////////////

    /**
     * One annotated property of a class.
     */
    private static class Property {
        String name;
        /**
         * Optional name from the annotation. When it is empty, the element name is Util.capitalize
         * of the property name and the attribute name is the property name itself; when it is set,
         * both use it.
         */
        String xmlName;
        SerializationMode mode;
        Method getter;
        /**
         * Null when no one-parameter setter of that name exists; such a property is written but
         * skipped on reading.
         */
        Method setter;
        /**
         * Return type of the most derived getter, so a covariant override decides the type.
         */
        Class<?> type;
        Type genericType;

        String elementName() {
            return Util.isNullOrEmpty(xmlName) ? Util.capitalize(name) : xmlName;
        }

        String attributeName() {
            return Util.isNullOrEmpty(xmlName) ? name : xmlName;
        }
    }

    /**
     * Results are cached per class. Each class is scanned from the topmost superclass down, and
     * the runtime class of the object decides which getter and setter are used.
     */
    private List<Property> getProperties(Class<?> cls) {
        List<Property> props = properties.get(cls);
        if (props != null) {
            return props;
        }
        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Inserting at the front orders the chain from the topmost superclass down to cls. A
            // subclass that redeclares an annotated getter therefore replaces the Property under
            // the same key while it keeps the superclass's place in the LinkedHashMap.
            chain.add(0, c);
        }
        Map<String, Property> byName = new LinkedHashMap<String, Property>();
        for (Class<?> c : chain) {
            // getDeclaredMethods returns methods in no fixed order, so the properties of one class
            // have no guaranteed order among themselves.
            for (Method m : c.getDeclaredMethods()) {
                XMLProperty ann = m.getAnnotation(XMLProperty.class);
                // Only instance methods with no parameters and a non-void result count. Bridge
                // methods are skipped so that a covariant override is not seen twice.
                if (ann == null || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                        || m.getReturnType() == void.class || m.isBridge()) {
                    continue;
                }
                String name = propertyName(m.getName());
                // Annotated methods whose names start with neither get nor is are ignored.
                if (name == null) {
                    continue;
                }
                Property p = new Property();
                p.name = name;
                p.xmlName = ann.xmlname();
                p.mode = ann.mode();
                // call the most derived version of the getter
                p.getter = findMethod(cls, m.getName());
                // findMethod searches from the runtime class upward by name, so an override wins;
                // the annotated method is the fallback.
                if (p.getter == null) {
                    p.getter = m;
                }
                // Allows private and package-private getters to be invoked.
                p.getter.setAccessible(true);
                p.type = p.getter.getReturnType();
                p.genericType = p.getter.getGenericReturnType();
                // The setter is looked up with the getter's return type first.
                p.setter = findSetter(cls, name, p.type);
                byName.put(name, p);
                // Registers the property's type and its item type, so their simple names resolve
                // to classes when reading.
                remember(p.type);
                remember(elementType(p));
            }
        }
        props = new ArrayList<Property>(byName.values());
        properties.put(cls, props);
        return props;
    }

    /**
     * getRuleName gives ruleName and isActive gives active; a bare "get" or "is", or any other
     * prefix, gives null.
     */
    private static String propertyName(String getter) {
        String base;
        if (getter.startsWith("get") && getter.length() > 3) {
            base = getter.substring(3);
        } else if (getter.startsWith("is") && getter.length() > 2) {
            base = getter.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(base.charAt(0)) + base.substring(1);
    }

    /**
     * Walks from cls up through its superclasses and returns the first declared match, so the most
     * derived declaration wins; it returns null when none is found.
     */
    private static Method findMethod(Class<?> cls, String name, Class<?>... params) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        return null;
    }

    /**
     * An exact parameter match comes first, for example setCount(int) for an int getter. Otherwise
     * the first one-parameter setX found from cls upward is used, whatever its parameter type, and
     * convert adapts the value to it.
     */
    private static Method findSetter(Class<?> cls, String name, Class<?> type) {
        String setName = "set" + Util.capitalize(name);
        Method exact = findMethod(cls, setName, type);
        if (exact != null) {
            exact.setAccessible(true);
            return exact;
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(setName) && m.getParameterCount() == 1 && !m.isBridge()) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * The item class of a collection property, from its generic type; Object when unknown.
     */
    private static Class<?> elementType(Property p) {
        // List<Rule> gives Rule, and Map<String, Rule> gives Rule as the value type. A raw List
        // gives Object.
        if (p.genericType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) p.genericType).getActualTypeArguments();
            if (Collection.class.isAssignableFrom(p.type) && args.length == 1) {
                return rawClass(args[0]);
            }
            if (Map.class.isAssignableFrom(p.type) && args.length == 2) {
                return rawClass(args[1]);
            }
        }
        // Arrays have no parameterized type, so Rule[] gives its component Rule here.
        if (p.type.isArray()) {
            return p.type.getComponentType();
        }
        return Object.class;
    }

    /**
     * List<String> as a type argument gives List; wildcards and type variables give Object.
     */
    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) t).getRawType());
        }
        return Object.class;
    }

    private void remember(Class<?> cls) {
        // Only concrete XML classes are cached, and the first class cached under a simple name
        // keeps it. Another class with the same simple name then resolves to the first one unless
        // its element carries a class attribute.
        if (cls != null && isXmlClass(cls) && !Modifier.isAbstract(cls.getModifiers())) {
            classes.putIfAbsent(xmlName(cls), cls);
        }
    }

    /**
     * A class also counts when any class in its chain, up to the first java. class, declares an
     * annotated method. For example, a project subclass of HashMap with no annotated methods is
     * not an XML class.
     */
    private static boolean isXmlClass(Class<?> cls) {
        if (cls.isAnnotationPresent(XMLClass.class) || AbstractXmlObject.class.isAssignableFrom(cls)) {
            return true;
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("java.")) {
                return false;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(XMLProperty.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The simple name only, so classes in different packages can share an element name.
     */
    private static String xmlName(Class<?> cls) {
        return cls.getSimpleName();
    }

    //////////////////////////////////////////////////////////////////////
    // Writing
    //////////////////////////////////////////////////////////////////////

    private static boolean isSimple(Class<?> c) {
        // The list includes any Number or Date subclass, and enum constants with bodies, whose
        // class is an anonymous subclass of the enum.
        return c.isPrimitive() || c == String.class || c == Boolean.class || c == Character.class
                || Number.class.isAssignableFrom(c) || Date.class.isAssignableFrom(c) || c.isEnum()
                || (c.getSuperclass() != null && c.getSuperclass().isEnum());
    }

    /**
     * new Date(1000) gives "1000", and an enum gives its constant name, not its toString.
     */
    private static String simpleText(Object v) {
        if (v instanceof Date) {
            return String.valueOf(((Date) v).getTime());
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        return v.toString();
    }

    private static void indent(StringBuilder b, int level) {
        for (int i = 0; i < level; i++) {
            b.append("  ");
        }
    }

    /**
     * In attributes, quotes, newlines and tabs become character references so that attribute-value
     * normalisation keeps them. A carriage return is always escaped because XML parsers normalise
     * raw line ends.
     */
    private static String escape(String s, boolean attribute) {
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append(attribute ? "&quot;" : "\""); break;
                case '\n': b.append(attribute ? "&#10;" : "\n"); break;
                case '\r': b.append("&#13;"); break;
                case '\t': b.append(attribute ? "&#9;" : "\t"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * attrs must already be escaped and must start with a space; only the text is escaped here.
     */
    private static void textElement(StringBuilder b, int level, String name, String attrs, String text) {
        indent(b, level);
        b.append('<').append(name);
        if (attrs != null) {
            b.append(attrs);
        }
        b.append('>').append(escape(text, false)).append("</").append(name).append(">\n");
    }

    /**
     * The order of the checks matters. Character is written as <String> and comes back as a
     * String. Numbers need both a NUMBERS name and a java. class, so an AtomicInteger falls
     * through to the exception. The XML-class check precedes Map and Collection, so an annotated
     * map class is written as an object.
     */
    private void writeValue(StringBuilder b, Object v, int level) {
        if (v == null) {
            indent(b, level);
            b.append("<").append(EL_NULL).append("/>\n");
        } else if (v instanceof String || v instanceof Character) {
            textElement(b, level, EL_STRING, null, v.toString());
        } else if (v instanceof Boolean) {
            textElement(b, level, EL_BOOLEAN, null, v.toString());
        } else if (v instanceof Number && NUMBERS.containsKey(v.getClass().getSimpleName())
                && v.getClass().getName().startsWith("java.")) {
            textElement(b, level, v.getClass().getSimpleName(), null, v.toString());
        } else if (v instanceof Date) {
            textElement(b, level, EL_DATE, null, simpleText(v));
        } else if (v instanceof Enum) {
            // The declaring class is used so that a constant with a body records its enum rather
            // than its anonymous subclass.
            Class<?> ec = ((Enum<?>) v).getDeclaringClass();
            textElement(b, level, EL_ENUM, " " + ATT_CLASS + "=\"" + escape(ec.getName(), true) + "\"",
                    ((Enum<?>) v).name());
        } else if (isXmlClass(v.getClass())) {
            writeObject(b, v, level);
        } else if (v instanceof Map) {
            writeMap(b, (Map<?, ?>) v, level);
        } else if (v instanceof Collection) {
            // A java.util TreeSet is written as <Set>. A project list class is written under its
            // own simple name, with a class attribute when it lies outside the object package.
            Class<?> cls = namedClass(v.getClass());
            String name = (cls == null) ? ((v instanceof Set) ? EL_SET : EL_LIST) : xmlName(cls) + classAttribute(cls);
            writeItems(b, name, (Collection<?>) v, level);
        } else if (v instanceof Object[]) {
            // Object arrays are written as <List> and read back as an ArrayList, which convert
            // turns back into an array for an array setter. Primitive arrays are no Object[] and
            // end in the exception below.
            List<Object> items = new ArrayList<Object>();
            for (Object o : (Object[]) v) {
                items.add(o);
            }
            writeItems(b, EL_LIST, items, level);
        } else {
            throw new IllegalArgumentException("No XML form for " + v.getClass().getName());
        }
    }

    /**
     * The project class (its nearest named class) of a collection or map, which is written
     * under its own name; null for any other, written as a plain List, Set or Map.
     */
    private static Class<?> namedClass(Class<?> c) {
        // An anonymous HashMap subclass resolves to HashMap, which is no project class, and is
        // written as <Map>.
        c = realClass(c);
        return (c != null && c.getName().startsWith("branobex.")) ? c : null;
    }

    /**
     * The class an object stands for: anonymous subclasses and generated ones (persistence
     * proxies) give way to the class they extend.
     */
    private static Class<?> realClass(Class<?> c) {
        // Climbs from anonymous, synthetic or generated proxy classes, marked by the name patterns
        // checked here, to their superclass. It stops at a class without a superclass.
        while (c.getSuperclass() != null && (c.isAnonymousClass() || c.isSynthetic()
                || c.getName().contains("$HibernateProxy") || c.getName().contains("$$"))) {
            c = c.getSuperclass();
        }
        return c;
    }

    /**
     * The class attribute naming a class that is not found by its simple name in the object
     * package; empty for the classes there.
     */
    private static String classAttribute(Class<?> c) {
        // branobex.object.Rule gives "", while branobex.rules.Rule gives a class attribute. A
        // nested class in the object package gets one too, because its name contains a $.
        if ((OBJECT_PACKAGE + "." + c.getSimpleName()).equals(c.getName())) {
            return "";
        }
        return " " + ATT_CLASS + "=\"" + escape(c.getName(), true) + "\"";
    }

    /**
     * Writes an element holding one element per item; start is the name with its attributes.
     */
    private void writeItems(StringBuilder b, String start, Collection<?> items, int level) {
        indent(b, level);
        // An empty collection is written as a self-closing element.
        if (items.isEmpty()) {
            b.append('<').append(start).append("/>\n");
            return;
        }
        b.append('<').append(start).append(">\n");
        for (Object o : items) {
            writeValue(b, o, level + 1);
        }
        // The closing tag keeps only the name, which is the start text up to its first space,
        // dropping the attributes.
        String name = start.indexOf(' ') < 0 ? start : start.substring(0, start.indexOf(' '));
        indent(b, level);
        b.append("</").append(name).append(">\n");
    }

    private void writeMap(StringBuilder b, Map<?, ?> map, int level) {
        Class<?> cls = namedClass(map.getClass());
        String name = (cls == null) ? EL_MAP : xmlName(cls);
        String attrs = (cls == null) ? "" : classAttribute(cls);
        if (cls != null) {
            // Registers the map class so that its tag resolves when the XML is read in the same
            // process.
            classes.putIfAbsent(name, cls);
        }
        indent(b, level);
        if (map.isEmpty()) {
            b.append('<').append(name).append(attrs).append("/>\n");
            return;
        }
        b.append('<').append(name).append(attrs).append(">\n");
        for (Map.Entry<?, ?> e : map.entrySet()) {
            indent(b, level + 1);
            // Keys are written through String.valueOf and read back as Strings, so the Integer key
            // 1 returns as "1" and a null key as "null".
            b.append('<').append(EL_ENTRY).append(' ').append(ATT_KEY).append("=\"")
                    .append(escape(String.valueOf(e.getKey()), true)).append('"');
            Object v = e.getValue();
            // Only String values use the value attribute. Anything else, null included, becomes a
            // child element, and null is written as <null/>, which reads back as null.
            if (v instanceof String) {
                b.append(' ').append(ATT_VALUE).append("=\"").append(escape((String) v, true)).append("\"/>\n");
            } else {
                b.append(">\n");
                writeValue(b, v, level + 2);
                indent(b, level + 1);
                b.append("</").append(EL_ENTRY).append(">\n");
            }
        }
        indent(b, level);
        b.append("</").append(name).append(">\n");
    }

    /**
     * An object met again inside itself is written as a Reference, so cycles end; so is one
     * that the test of toXml(Object, Predicate) accepts.
     */
    private void writeObject(StringBuilder b, Object obj, int level) {
        Set<Object> open = writing.get();
        // The identity set holds only the objects on the current path from the root, because
        // finally removes each one after its content is written. An object that appears twice side
        // by side is written in full both times; only one met again inside itself becomes a
        // Reference.
        if (referenced.get().test(obj) || !open.add(obj)) {
            writeReference(b, obj, level);
            return;
        }
        try {
            writeObjectContent(b, obj, level);
        } finally {
            open.remove(obj);
        }
    }

    private void writeObjectContent(StringBuilder b, Object obj, int level) {
        // The element is named after the real class so that a proxy gets its entity's name, while
        // the properties come from the runtime class.
        Class<?> cls = realClass(obj.getClass());
        String name = xmlName(cls);
        classes.putIfAbsent(name, cls);
        List<Property> props = getProperties(obj.getClass());
        // Attributes are collected apart from children because simple properties can follow
        // complex ones yet must go into the start tag.
        StringBuilder attrs = new StringBuilder(classAttribute(cls));
        StringBuilder children = new StringBuilder();
        for (Property p : props) {
            Object v = get(obj, p);
            // Null properties are left out entirely, and on reading a missing property keeps
            // whatever the constructor set.
            if (v == null) {
                continue;
            }
            switch (p.mode) {
                case UNSPECIFIED:
                case ELEMENT:
                    // The attribute or text form is used only when the value is simple and the
                    // declared type is simple or the value is a String. An Object-typed property
                    // holding Integer 5 is wrapped as an element around <Integer>5</Integer>, so
                    // its type survives, while one holding "x" becomes an attribute.
                    if (isSimple(v.getClass()) && (isSimple(p.type) || v instanceof String)) {
                        if (p.mode == SerializationMode.ELEMENT) {
                            textElement(children, level + 1, p.elementName(), null, simpleText(v));
                        } else {
                            attrs.append(' ').append(p.attributeName()).append("=\"")
                                    .append(escape(simpleText(v), true)).append('"');
                        }
                    } else {
                        wrapped(children, p.elementName(), level + 1, () -> writeValue(children, v, level + 2));
                    }
                    break;
                case UNQUALIFIED:
                    // The value's own element, such as <Rule .../>, goes directly inside the
                    // owner, with no property element around it.
                    writeValue(children, v, level + 1);
                    break;
                case LIST:
                    wrapped(children, p.elementName(), level + 1, () -> {
                        // items also accepts arrays and single values, so a LIST property need not
                        // be a collection.
                        for (Object o : items(v)) {
                            writeValue(children, o, level + 2);
                        }
                    });
                    break;
                case INLINE_LIST_UNQUALIFIED:
                    for (Object o : items(v)) {
                        writeValue(children, o, level + 1);
                    }
                    break;
                case REFERENCE_LIST:
                    wrapped(children, p.elementName(), level + 1, () -> {
                        for (Object o : items(v)) {
                            // writeReference skips null items, so they leave no trace in a
                            // reference list.
                            writeReference(children, o, level + 2);
                        }
                    });
                    break;
                case REFERENCE:
                    wrapped(children, p.elementName(), level + 1, () -> writeReference(children, v, level + 2));
                    break;
                default:
                    break;
            }
        }
        indent(b, level);
        b.append('<').append(name).append(attrs);
        // An object with no child content is written as a self-closing element.
        if (children.length() == 0) {
            b.append("/>\n");
        } else {
            b.append(">\n").append(children);
            indent(b, level);
            b.append("</").append(name).append(">\n");
        }
    }

    /**
     * Writes the opening and closing tag at the given level around whatever the content writes,
     * even when it writes nothing.
     */
    private static void wrapped(StringBuilder b, String name, int level, Runnable content) {
        indent(b, level);
        b.append('<').append(name).append(">\n");
        content.run();
        indent(b, level);
        b.append("</").append(name).append(">\n");
    }

    /**
     * new int[]{1, 2} gives the boxed list [1, 2], and a single non-collection value gives a
     * one-item list.
     */
    private static Collection<?> items(Object v) {
        if (v instanceof Collection) {
            return (Collection<?>) v;
        }
        if (v.getClass().isArray()) {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < Array.getLength(v); i++) {
                list.add(Array.get(v, i));
            }
            return list;
        }
        List<Object> one = new ArrayList<Object>();
        one.add(v);
        return one;
    }

    private void writeReference(StringBuilder b, Object o, int level) {
        if (o == null) {
            return;
        }
        indent(b, level);
        // The id and name are taken from getId and getName when such getters exist in the class
        // chain. Each is left out when its getter is missing, returns null or throws.
        b.append('<').append(EL_REFERENCE).append(' ').append(ATT_CLASS).append("=\"")
                .append(escape(realClass(o.getClass()).getName(), true)).append('"');
        Object id = callGetter(o, "getId");
        if (id != null) {
            b.append(' ').append(ATT_ID).append("=\"").append(escape(id.toString(), true)).append('"');
        }
        Object name = callGetter(o, "getName");
        if (name != null) {
            b.append(' ').append(ATT_NAME).append("=\"").append(escape(name.toString(), true)).append('"');
        }
        b.append("/>\n");
    }

    /**
     * Any failure yields null, so a Reference simply lacks that attribute.
     */
    private static Object callGetter(Object o, String getter) {
        Method m = findMethod(o.getClass(), getter);
        if (m == null) {
            return null;
        }
        try {
            m.setAccessible(true);
            return m.invoke(o);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object get(Object obj, Property p) {
        try {
            return p.getter.invoke(obj);
        } catch (Exception e) {
            // The exception a getter throws is unwrapped, so the message names the real cause.
            Throwable t = (e.getCause() != null) ? e.getCause() : e;
            throw new IllegalStateException("Unable to read " + obj.getClass().getSimpleName() + "."
                    + p.name + ": " + t, t);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // Reading
    //////////////////////////////////////////////////////////////////////

    private static List<Element> children(Element e) {
        // Only element nodes are kept; whitespace text and comments are skipped.
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String attribute(Element e, String name) {
        // In DOM, getAttribute gives "" for an absent attribute, so hasAttribute is what keeps
        // absent (null) apart from empty.
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    /**
     * The class an element name stands for; expected gives the package and outer class to
     * look in when the name was not met yet.
     */
    private Class<?> resolveClass(String name, Class<?> expected) {
        // Lookup order is the cache, then expected itself, then a nested class of expected's
        // enclosing class, expected's package, and finally the object package. For tag Condition
        // with expected branobex.rules.Rule, it tries branobex.rules.Condition and then
        // branobex.object.Condition.
        Class<?> c = classes.get(name);
        if (c != null) {
            return c;
        }
        List<String> candidates = new ArrayList<String>();
        if (expected != null && expected != Object.class) {
            if (xmlName(expected).equals(name)) {
                return expected;
            }
            if (expected.getEnclosingClass() != null) {
                candidates.add(expected.getEnclosingClass().getName() + "$" + name);
            }
            if (expected.getPackage() != null) {
                candidates.add(expected.getPackage().getName() + "." + name);
            }
        }
        candidates.add(OBJECT_PACKAGE + "." + name);
        for (String cn : candidates) {
            try {
                // Loads and initialises the class with the context class loader when there is one,
                // else with this class's loader; the class found is cached under the tag.
                c = Class.forName(cn, true, Thread.currentThread().getContextClassLoader() != null
                        ? Thread.currentThread().getContextClassLoader() : XMLObjectFactory.class.getClassLoader());
                classes.putIfAbsent(name, c);
                return c;
            } catch (ClassNotFoundException | LinkageError e) {
                // next candidate
            }
        }
        return null;
    }

    /**
     * The value an element holds; expected is the declared type where it is known.
     */
    private Object readValue(Element e, Class<?> expected, XMLReferenceResolver resolver) throws GeneralException {
        String tag = e.getTagName();
        switch (tag) {
            case EL_NULL:
                return null;
            case EL_STRING:
                // String text is kept untrimmed so that surrounding whitespace survives; the other
                // built-in tags are trimmed.
                return e.getTextContent();
            case EL_BOOLEAN:
                return Boolean.valueOf(e.getTextContent().trim());
            case EL_DATE:
                return toSimple(e.getTextContent().trim(), Date.class);
            case EL_ENUM:
                return toSimple(e.getTextContent().trim(), resolveEnum(attribute(e, ATT_CLASS)));
            case EL_MAP:
                // Plain tags are read into a HashMap, ArrayList or HashSet, so the item order of a
                // Set is not kept.
                return readMap(e, new HashMap<Object, Object>(), resolver);
            case EL_LIST:
                return readItems(e, new ArrayList<Object>(), resolver);
            case EL_SET:
                return readItems(e, new HashSet<Object>(), resolver);
            case EL_REFERENCE:
                return readReference(e, resolver);
            default:
                break;
        }
        Class<?> num = NUMBERS.get(tag);
        if (num != null) {
            return toSimple(e.getTextContent().trim(), num);
        }
        String className = attribute(e, ATT_CLASS);
        // A class attribute wins over the tag, and loadClass accepts only XML classes and project
        // maps or collections.
        Class<?> cls = (className != null) ? loadClass(className) : resolveClass(tag, expected);
        if (cls == null) {
            throw new GeneralException("Unknown XML element <" + tag + ">");
        }
        // Maps and collections that are not XML classes are filled with entries or items; an XML
        // class that is also a map goes to readObject.
        if (Map.class.isAssignableFrom(cls) && !isXmlClass(cls)) {
            @SuppressWarnings("unchecked")
            Map<Object, Object> map = (Map<Object, Object>) newInstance(cls);
            return readMap(e, map, resolver);
        }
        if (Collection.class.isAssignableFrom(cls) && !isXmlClass(cls)) {
            @SuppressWarnings("unchecked")
            Collection<Object> coll = (Collection<Object>) newInstance(cls);
            return readItems(e, coll, resolver);
        }
        return readObject(e, cls, resolver);
    }

    private Class<?> loadClass(String className) throws GeneralException {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> c = Class.forName(className, false, loader != null ? loader : XMLObjectFactory.class.getClassLoader());
            // For example, class="java.util.TreeMap" is refused, while a branobex map or
            // collection class is accepted. Classes are loaded here without being initialised.
            if (!isXmlClass(c) && !((Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c))
                    && c.getName().startsWith("branobex."))) {
                throw new GeneralException("Unknown class " + className);
            }
            remember(c);
            return c;
        } catch (ClassNotFoundException | LinkageError ex) {
            throw new GeneralException("Unknown class " + className, ex);
        }
    }

    private static Class<?> resolveEnum(String className) throws GeneralException {
        try {
            // A missing class attribute passes null to Class.forName, whose failure also ends in
            // this GeneralException.
            return Class.forName(className, false, XMLObjectFactory.class.getClassLoader());
        } catch (Exception e) {
            throw new GeneralException("Unknown enum class " + className, e);
        }
    }

    private Map<Object, Object> readMap(Element e, Map<Object, Object> map, XMLReferenceResolver resolver)
            throws GeneralException {
        // Children other than entry elements are ignored. A value attribute wins over child
        // content, only the first child element is read, and an entry with neither gives a null
        // value.
        for (Element entry : children(e)) {
            if (!EL_ENTRY.equals(entry.getTagName())) {
                continue;
            }
            String key = attribute(entry, ATT_KEY);
            String text = attribute(entry, ATT_VALUE);
            if (text != null) {
                map.put(key, text);
            } else {
                List<Element> values = children(entry);
                map.put(key, values.isEmpty() ? null : readValue(values.get(0), null, resolver));
            }
        }
        return map;
    }

    private Collection<Object> readItems(Element e, Collection<Object> items, XMLReferenceResolver resolver)
            throws GeneralException {
        // Every child element becomes an item in document order, whatever its tag.
        for (Element c : children(e)) {
            items.add(readValue(c, null, resolver));
        }
        return items;
    }

    private Object readReference(Element e, XMLReferenceResolver resolver) throws GeneralException {
        String className = attribute(e, ATT_CLASS);
        String id = attribute(e, ATT_ID);
        String name = attribute(e, ATT_NAME);
        // With a resolver, the lookup is left entirely to it, and a null result stays null.
        if (resolver != null) {
            return resolver.getReferencedObject(className, id, name);
        }
        Class<?> cls;
        try {
            cls = loadClass(className);
        } catch (Exception ex) {
            throw new GeneralException("Unknown referenced class " + className, ex);
        }
        Object obj = newInstance(cls);
        // Only setters taking a String are used, so a class whose setId takes another type keeps
        // its id unset.
        invokeIfPresent(obj, "setId", id);
        invokeIfPresent(obj, "setName", name);
        return obj;
    }

    private static void invokeIfPresent(Object obj, String setter, String value) throws GeneralException {
        if (value == null) {
            return;
        }
        Method m = findMethod(obj.getClass(), setter, String.class);
        if (m != null) {
            try {
                m.setAccessible(true);
                m.invoke(obj, value);
            } catch (Exception e) {
                throw new GeneralException("Unable to call " + setter + " on " + obj.getClass().getName(), e);
            }
        }
    }

    private static Object newInstance(Class<?> cls) throws GeneralException {
        try {
            // Needs a no-argument constructor, which may be private.
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new GeneralException("Unable to create " + cls.getName() + ": " + e, e);
        }
    }

    private Object readObject(Element e, Class<?> cls, XMLReferenceResolver resolver) throws GeneralException {
        Object obj = newInstance(cls);
        // Two passes are made. First, attributes and named elements are claimed in property order.
        // Then unqualified properties take the remaining elements by type. An element whose tag
        // equals another property's element name is therefore taken by that property first.
        List<Property> props = getProperties(cls);
        List<Element> kids = children(e);
        Set<Element> used = new HashSet<Element>();
        // first the properties found by attribute or by their own element name
        for (Property p : props) {
            // A property without a setter is skipped, so its element stays unclaimed and may still
            // match an unqualified property.
            if (p.setter == null) {
                continue;
            }
            switch (p.mode) {
                case UNSPECIFIED:
                case ELEMENT: {
                    String text = attribute(e, p.attributeName());
                    // find claims the named child even when the attribute ends up being used. Its
                    // text counts only when it has no child elements and the mode is ELEMENT or
                    // the type is simple.
                    Element own = find(kids, used, p.elementName());
                    if (text == null && own != null && children(own).isEmpty()
                            && (p.mode == SerializationMode.ELEMENT || isSimple(p.type))) {
                        text = own.getTextContent();
                    }
                    // Text becomes the value only for simple or Object types; for example,
                    // count="3" gives 3 for an int, and an Object property keeps the String.
                    if (text != null && (isSimple(p.type) || p.type == Object.class)) {
                        set(obj, p, toSimple(text, p.type));
                    } else if (own != null) {
                        // Otherwise the first child element is the value, read with the declared
                        // type as a hint. An empty property element leaves the property unset.
                        List<Element> inner = children(own);
                        if (!inner.isEmpty()) {
                            set(obj, p, readValue(inner.get(0), p.type, resolver));
                        }
                    }
                    break;
                }
                case REFERENCE: {
                    Element own = find(kids, used, p.elementName());
                    if (own != null) {
                        List<Element> inner = children(own);
                        set(obj, p, inner.isEmpty() ? null : readValue(inner.get(0), p.type, resolver));
                    }
                    break;
                }
                case LIST:
                case REFERENCE_LIST: {
                    Element own = find(kids, used, p.elementName());
                    if (own != null) {
                        List<Object> list = new ArrayList<Object>();
                        Class<?> itemType = elementType(p);
                        for (Element c : children(own)) {
                            Object item = readValue(c, itemType, resolver);
                            // LIST keeps null items such as <null/>, while REFERENCE_LIST drops
                            // references that resolve to null.
                            if (item != null || p.mode == SerializationMode.LIST) {
                                list.add(item);
                            }
                        }
                        set(obj, p, list);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // then the unqualified ones, recognised by the class of their elements
        for (Property p : props) {
            if (p.setter == null) {
                continue;
            }
            if (p.mode == SerializationMode.UNQUALIFIED) {
                // Takes the first unclaimed element whose type fits, and at most one.
                for (Element c : kids) {
                    if (!used.contains(c) && matches(c, p.type)) {
                        used.add(c);
                        set(obj, p, readValue(c, p.type, resolver));
                        break;
                    }
                }
            } else if (p.mode == SerializationMode.INLINE_LIST_UNQUALIFIED) {
                Class<?> itemType = elementType(p);
                List<Object> list = new ArrayList<Object>();
                for (Element c : kids) {
                    // Collects every unclaimed element that fits the item type. When none fits,
                    // the property is left unset rather than given an empty list.
                    if (!used.contains(c) && matches(c, itemType)) {
                        used.add(c);
                        list.add(readValue(c, itemType, resolver));
                    }
                }
                if (!list.isEmpty()) {
                    set(obj, p, list);
                }
            }
        }
        return obj;
    }

    private static Element find(List<Element> kids, Set<Element> used, String name) {
        for (Element c : kids) {
            // Returns and claims the first unclaimed element with that tag, so repeated tags are
            // consumed in order.
            if (!used.contains(c) && c.getTagName().equals(name)) {
                used.add(c);
                return c;
            }
        }
        return null;
    }

    /**
     * Whether the element holds a value of the type.
     */
    private boolean matches(Element e, Class<?> type) {
        // Maps the tag to a class and tests it against the boxed type. <Integer> matches an int or
        // Number property, <Map> matches a Map property, and <null/> never matches.
        String tag = e.getTagName();
        Class<?> c;
        switch (tag) {
            case EL_STRING: c = String.class; break;
            case EL_BOOLEAN: c = Boolean.class; break;
            case EL_DATE: c = Date.class; break;
            case EL_MAP: c = HashMap.class; break;
            case EL_LIST: c = ArrayList.class; break;
            case EL_SET: c = HashSet.class; break;
            case EL_NULL: c = null; break;
            case EL_ENUM: case EL_REFERENCE:
                try {
                    // A Reference uses getAttribute, which gives "" when the attribute is absent,
                    // so loading fails and the element does not match.
                    c = EL_ENUM.equals(tag) ? resolveEnum(attribute(e, ATT_CLASS)) : loadClass(e.getAttribute(ATT_CLASS));
                } catch (GeneralException ex) {
                    c = null;
                }
                break;
            default:
                if (e.hasAttribute(ATT_CLASS)) {
                    try {
                        // An unknown or refused class attribute means no match rather than an
                        // error.
                        c = loadClass(e.getAttribute(ATT_CLASS));
                    } catch (GeneralException ex) {
                        c = null;
                    }
                } else {
                    // Resolving the tag may load a class and cache it, using the property type as
                    // the hint.
                    c = NUMBERS.containsKey(tag) ? NUMBERS.get(tag) : resolveClass(tag, type);
                }
        }
        return c != null && box(type).isAssignableFrom(c);
    }

    /**
     * Wrapping primitives lets isInstance and isAssignableFrom accept boxed values; other classes,
     * void included, are returned as they are.
     */
    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }

    private void set(Object obj, Property p, Object value) throws GeneralException {
        // The target is the setter's parameter type, because findSetter may have chosen a setter
        // whose type differs from the getter's.
        Class<?> target = p.setter.getParameterTypes()[0];
        Object v = convert(value, target);
        try {
            p.setter.invoke(obj, v);
        } catch (Exception e) {
            Throwable t = (e.getCause() != null) ? e.getCause() : e;
            throw new GeneralException("Unable to set " + obj.getClass().getSimpleName() + "." + p.name + ": " + t, t);
        }
    }

    /**
     * The value in the form the setter takes: collections and maps into the declared kind,
     * text into simple types.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> target) throws GeneralException {
        if (value == null) {
            // A null value for a primitive target becomes toSimple("0"), which gives 0 for
            // numbers, false for boolean and the character '0' for char.
            return target.isPrimitive() ? toSimple("0", target) : null;
        }
        // A value that already fits passes through as the same instance, such as an ArrayList for
        // a List setter.
        if (box(target).isInstance(value)) {
            return value;
        }
        if (value instanceof String && isSimple(target)) {
            return toSimple((String) value, target);
        }
        if (value instanceof Collection) {
            Collection src = (Collection) value;
            // Each item is converted into the component type, so Integers 1 and 2 fill an int[] of
            // length 2.
            if (target.isArray()) {
                Object arr = Array.newInstance(target.getComponentType(), src.size());
                int i = 0;
                for (Object o : src) {
                    Array.set(arr, i++, convert(o, target.getComponentType()));
                }
                return arr;
            }
            Collection dst;
            // A concrete target class is instantiated and filled. For an interface or abstract
            // target, SortedSet gets a TreeSet, any other Set a LinkedHashSet and anything else an
            // ArrayList.
            if (!target.isInterface() && !Modifier.isAbstract(target.getModifiers())) {
                dst = (Collection) newInstance(target);
            } else if (SortedSet.class.isAssignableFrom(target)) {
                dst = new TreeSet();
            } else if (Set.class.isAssignableFrom(target)) {
                dst = new LinkedHashSet();
            } else {
                dst = new ArrayList();
            }
            dst.addAll(src);
            return dst;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(target)) {
            Map dst;
            // The same rule holds for maps: a concrete target is instantiated, SortedMap gets a
            // TreeMap, and other interfaces get a HashMap.
            if (!target.isInterface() && !Modifier.isAbstract(target.getModifiers())) {
                dst = (Map) newInstance(target);
            } else if (SortedMap.class.isAssignableFrom(target)) {
                dst = new TreeMap();
            } else {
                dst = new HashMap();
            }
            dst.putAll((Map) value);
            return dst;
        }
        // A simple value given to a String setter becomes its text, such as "5" for Integer 5 or
        // milliseconds for a Date.
        if (target == String.class && isSimple(value.getClass())) {
            return simpleText(value);
        }
        // Anything else is passed unchanged, and a type mismatch then surfaces as the
        // GeneralException in set.
        return value;
    }

    /**
     * Text as a simple type; a Date is milliseconds (or any form Util.stringToDate reads).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toSimple(String text, Class<?> type) throws GeneralException {
        Class<?> t = box(type);
        try {
            // String and Object targets keep the text untrimmed; every other type is parsed from
            // the trimmed text.
            if (t == String.class || t == Object.class) {
                return text;
            }
            String s = text.trim();
            if (t == Boolean.class) {
                // Only "true", ignoring case, gives true, so "yes" gives false.
                return Boolean.valueOf(s);
            }
            if (t == Integer.class) {
                return Integer.valueOf(s);
            }
            if (t == Long.class) {
                return Long.valueOf(s);
            }
            if (t == Double.class) {
                return Double.valueOf(s);
            }
            if (t == Float.class) {
                return Float.valueOf(s);
            }
            if (t == Short.class) {
                return Short.valueOf(s);
            }
            if (t == Byte.class) {
                return Byte.valueOf(s);
            }
            if (t == Character.class) {
                // Empty text gives null for Character; otherwise only the first character is kept.
                return s.isEmpty() ? null : s.charAt(0);
            }
            if (t == BigDecimal.class) {
                return new BigDecimal(s);
            }
            if (t == BigInteger.class) {
                return new BigInteger(s);
            }
            if (Date.class.isAssignableFrom(t)) {
                // Optionally signed digits are read as milliseconds, and any other text goes to
                // Util.stringToDate. Digits beyond the long range fail with a GeneralException.
                if (s.matches("-?\\d+")) {
                    return new Date(Long.parseLong(s));
                }
                return Util.stringToDate(s);
            }
            if (t.isEnum()) {
                return Enum.valueOf((Class<Enum>) t, s);
            }
            // An enum constant with a body has the enum as its superclass, so the lookup uses that
            // superclass.
            if (t.getSuperclass() != null && t.getSuperclass().isEnum()) {
                return Enum.valueOf((Class<Enum>) t.getSuperclass(), s);
            }
        } catch (IllegalArgumentException e) {
            throw new GeneralException("Value '" + text + "' is no " + t.getSimpleName(), e);
        }
        // Types not handled above get the text itself.
        return text;
    }
}
