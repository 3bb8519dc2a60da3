/*
 * Round-trip tests for XMLObjectFactory over test classes that use each XMLProperty mode. Objects
 * are written with toXml and read back with parseXml, and the copy must equal the original field
 * by field and write the same XML again. Other tests cover references resolved through an
 * XMLReferenceResolver during deepCopy, plain maps, an unqualified enum, hand-written XML, and two
 * list-valued ConnectorOperationData fields.
 */
package branobex.tools.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import branobex.object.ConnectorOperationData;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public class XMLObjectFactoryTest {

    /**
     * Enum values are written as their names, as the hand-written XML's kind='SMALL' shows.
     */
    public enum Kind { SMALL, LARGE }

    /**
     * Minimal annotated class used as a nested object, a list element and a reference target.
     */
    @XMLClass
    public static class Part extends AbstractXmlObject {
        private String id;
        private String name;

        /**
         * Public no-argument constructor, used when parsed XML creates a Part.
         */
        public Part() {
        }

        Part(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @XMLProperty
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        @XMLProperty
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * Sample has one property per serialization mode, so a single round trip covers them all.
     */
    @XMLClass
    public static class Sample extends AbstractXmlObject {
        private String name;
        private int count;
        private boolean enabled;
        private Date created;
        private Kind kind;
        private String body;
        private Map<String, Object> attributes;
        private Part main;
        private List<Part> parts;
        private List<Part> inlineParts;
        private List<Part> related;
        private List<Message> messages;
        private Part owner;

        @XMLProperty
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        @XMLProperty
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }

        @XMLProperty
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        @XMLProperty
        public Date getCreated() { return created; }
        public void setCreated(Date created) { this.created = created; }

        @XMLProperty
        public Kind getKind() { return kind; }
        public void setKind(Kind kind) { this.kind = kind; }

        /**
         * Written as a child element, the form read back from <Body> in readsHandWrittenXml.
         */
        @XMLProperty(mode = SerializationMode.ELEMENT)
        public String getBody() { return body; }
        public void setBody(String body) { this.body = body; }

        /**
         * The map is written without a wrapper named after the property; the hand-written XML puts
         * <Map> directly under Sample.
         */
        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Map<String, Object> getAttributes() { return attributes; }
        public void setAttributes(Map<String, Object> attributes) { this.attributes = attributes; }

        /**
         * Written under the name "MainPart" instead of the property name.
         */
        @XMLProperty(xmlname = "MainPart")
        public Part getMain() { return main; }
        public void setMain(Part main) { this.main = main; }

        /**
         * The list sits in a wrapper element named after the property, as <Parts> shows.
         */
        @XMLProperty(mode = SerializationMode.LIST)
        public List<Part> getParts() { return parts; }
        public void setParts(List<Part> parts) { this.parts = parts; }

        /**
         * Elements appear directly under Sample with no wrapper, like the <Part name='inline'/>
         * read back below.
         */
        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<Part> getInlineParts() { return inlineParts; }
        public void setInlineParts(List<Part> inlineParts) { this.inlineParts = inlineParts; }

        /**
         * Only references are kept, so after a round trip the id survives, and deepCopy can swap
         * in the object a resolver returns.
         */
        @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
        public List<Part> getRelated() { return related; }
        public void setRelated(List<Part> related) { this.related = related; }

        @XMLProperty(mode = SerializationMode.LIST)
        public List<Message> getMessages() { return messages; }
        public void setMessages(List<Message> messages) { this.messages = messages; }

        @XMLProperty(mode = SerializationMode.REFERENCE)
        public Part getOwner() { return owner; }
        public void setOwner(Part owner) { this.owner = owner; }
    }

    @XMLClass
    public static class Holder extends AbstractXmlObject {
        private Kind kind;

        /**
         * Same enum type as Sample.kind, but in unqualified mode, checked by
         * unqualifiedEnumIsReadBack.
         */
        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Kind getKind() { return kind; }
        public void setKind(Kind kind) { this.kind = kind; }
    }

    /**
     * Builds values that stress the writer: quotes, angle brackets and ampersands, newlines in
     * attribute-like text, a list holding a Long and a null, a map nested in a map, and a Message.
     */
    private static Sample sample() {
        Sample s = new Sample();
        s.setName("A \"quoted\" <name> & more");
        s.setCount(42);
        s.setEnabled(true);
        s.setCreated(new Date(1234567890123L));
        s.setKind(Kind.LARGE);
        s.setBody("line one\n  line <two> & three\n");
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("text", "value\nwith break");
        attrs.put("number", 7);
        attrs.put("flag", Boolean.FALSE);
        // A mutable list, since Arrays.asList is fixed size, with a Long and a null whose type and
        // place must survive parsing.
        attrs.put("list", new ArrayList<Object>(Arrays.asList("x", 2L, null)));
        Map<String, Object> inner = new HashMap<String, Object>();
        // A Part inside a nested map checks that objects are written and parsed inside map values.
        inner.put("deep", new Part("p9", "nested"));
        attrs.put("map", inner);
        s.setAttributes(attrs);
        s.setMain(new Part("p0", "main"));
        s.setParts(Arrays.asList(new Part("p1", "one"), new Part("p2", "two")));
        s.setInlineParts(Arrays.asList(new Part("p3", "three")));
        s.setRelated(Arrays.asList(new Part("r1", "ref one")));
        s.setMessages(Arrays.asList(Message.error("err_object_not_found", "Rule", "r1")));
        return s;
    }

    @Test
    public void objectWrittenAndParsedBackIsEqual() throws GeneralException {
        Sample original = sample();
        String xml = original.toXml();
        Sample copy = (Sample) XMLObjectFactory.getInstance().parseXml(xml);

        assertEquals(original.getName(), copy.getName());
        assertEquals(42, copy.getCount());
        assertTrue(copy.isEnabled());
        assertEquals(original.getCreated(), copy.getCreated());
        assertEquals(Kind.LARGE, copy.getKind());
        assertEquals(original.getBody(), copy.getBody());
        assertEquals(original.getAttributes().get("text"), copy.getAttributes().get("text"));
        assertEquals(7, copy.getAttributes().get("number"));
        assertEquals(Boolean.FALSE, copy.getAttributes().get("flag"));
        // The null keeps its place and 2L comes back as a Long, so the lists compare equal.
        assertEquals(Arrays.asList("x", 2L, null), copy.getAttributes().get("list"));
        Part deep = (Part) ((Map<?, ?>) copy.getAttributes().get("map")).get("deep");
        assertEquals("nested", deep.getName());
        assertEquals("main", copy.getMain().getName());
        assertEquals(2, copy.getParts().size());
        assertEquals("two", copy.getParts().get(1).getName());
        assertEquals(1, copy.getInlineParts().size());
        assertEquals("three", copy.getInlineParts().get(0).getName());
        // Only the id is checked, since a reference need not carry the full object.
        assertEquals("r1", copy.getRelated().get(0).getId());
        assertEquals(original.getMessages(), copy.getMessages());
        // nothing lost: the copy writes the same XML
        assertEquals(xml, copy.toXml());
    }

    @Test
    public void referencesAreResolvedAndMapsRoundTrip() throws GeneralException {
        Sample s = new Sample();
        s.setRelated(Arrays.asList(new Part("r1", "ref one")));
        s.setOwner(new Part("r1", "ref one"));
        Part stored = new Part("r1", "stored");
        // Returns the stored Part only for a Part with id "r1"; any other lookup gives null.
        XMLReferenceResolver resolver = (cls, id, name) ->
                (Part.class.getName().equals(cls) && "r1".equals(id)) ? stored : null;
        Sample copy = (Sample) s.deepCopy(resolver);
        // Identity, not equality: both the reference list entry and the single reference are
        // replaced by the resolver's object.
        assertTrue(copy.getRelated().get(0) == stored);
        assertTrue(copy.getOwner() == stored);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", Arrays.asList("a", "b"));
        map.put("s", "t");
        XMLObjectFactory f = XMLObjectFactory.getInstance();
        // A plain map with a list value must parse back to an equal map.
        assertEquals(map, f.parseXml(f.toXml(map)));
    }

    @Test
    public void unqualifiedEnumIsReadBack() throws GeneralException {
        Holder h = new Holder();
        h.setKind(Kind.LARGE);
        assertEquals(Kind.LARGE, ((Holder) XMLObjectFactory.getInstance().parseXml(h.toXml())).getKind());
    }

    @Test
    public void readsHandWrittenXml() throws GeneralException {
        XMLObjectFactory.getInstance().toXml(new Sample()); // makes the test class known by name
        // Single-quoted attributes and an XML declaration are accepted; property values come from
        // attributes, elements and nested lists together.
        Sample s = (Sample) XMLObjectFactory.getInstance().parseXml(
                "<?xml version='1.0'?>\n<Sample name='n' count='3' kind='SMALL'>\n"
                + "  <Body>some &lt;b&gt;text</Body>\n"
                + "  <Parts><Part name='a'/><Part name='b'/></Parts>\n"
                + "  <Part name='inline'/>\n"
                + "  <Map><entry key='k' value='v'/></Map>\n"
                + "</Sample>");
        assertEquals("n", s.getName());
        assertEquals(3, s.getCount());
        assertEquals(Kind.SMALL, s.getKind());
        // The escaped entities in the element text are decoded.
        assertEquals("some <b>text", s.getBody());
        assertEquals("b", s.getParts().get(1).getName());
        assertEquals("inline", s.getInlineParts().get(0).getName());
        assertEquals("v", s.getAttributes().get("k"));
    }

    @Test
    public void operationPaginationStepsStayAList() throws GeneralException {
        // Two strings that must come back as a list of two strings, not joined into one.
        List<String> steps = Arrays.asList("offset = offset + 10", "TERMINATE_IF response.size == 0");
        ConnectorOperationData op = new ConnectorOperationData(Collections.<String, Object>singletonMap("paginationSteps", steps));
        XMLObjectFactory f = XMLObjectFactory.getInstance();
        assertEquals(steps, ((ConnectorOperationData) f.parseXml(f.toXml(op))).getPaginationSteps());
    }

    @Test
    public void operationResponseCodesReadFromTheirList() {
        // The getter joins the list entries with ", ", so ["200", "201"] reads as "200, 201".
        assertEquals("200, 201", new ConnectorOperationData(Collections.<String, Object>singletonMap("responseCode",
                Arrays.asList("200", "201"))).getResponseCode());
    }
}
