/*
 * Loads XML resources from the class path into DOM documents and prepares the Hibernate mapping
 * files from them. getMappingResources collects the mapping resource names from the configuration
 * file. readWithExtended loads one such mapping, copies the property and many-to-one elements of
 * each class's extended mapping onto that class element, and writes the merged document back to
 * bytes. Both go through read, which yields null for a resource that is absent.
 */
package branobex.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import branobex.tools.GeneralException;

/**
 * Reads the mapping files shipped on the class path without starting Hibernate.
 */
class MappingReader {

    /**
     * Returns null, not an error, when the class path has no such resource; I/O and parse failures
     * become a GeneralException carrying the resource name.
     */
    static Document read(String resource) throws GeneralException {
        try (InputStream in = MappingReader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setValidating(false);
            // Validation is off and the external DTD named in the DOCTYPE is not loaded, so
            // parsing reads only the resource itself.
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return f.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new GeneralException("Unable to read " + resource + ": " + e.getMessage(), e);
        }
    }

    /**
     * The mapping resources hibernate.cfg.xml names.
     */
    static List<String> getMappingResources() throws GeneralException {
        // Empty when the configuration file is absent.
        List<String> resources = new ArrayList<>();
        Document cfg = read(SessionFactories.CONFIG_FILE);
        if (cfg != null) {
            NodeList list = cfg.getElementsByTagName("mapping");
            for (int i = 0; i < list.getLength(); i++) {
                String resource = ((Element) list.item(i)).getAttribute("resource");
                // getAttribute gives an empty string for a missing attribute, so mapping elements
                // without a resource attribute are skipped.
                if (!resource.isEmpty()) {
                    resources.add(resource);
                }
            }
        }
        return resources;
    }

    /**
     * The mapping resource as Hibernate is given it: the properties of each class's
     * extended mapping (see ExtendedAttributeUtil), when it has one, join the class's own.
     */
    static InputStream readWithExtended(String resource) throws GeneralException {
        Document doc = read(resource);
        if (doc == null) {
            throw new GeneralException("Missing mapping " + resource);
        }
        // The node list is live, but only property and many-to-one elements are appended below, so
        // the number of class elements stays fixed during the loop.
        NodeList classes = doc.getElementsByTagName("class");
        for (int i = 0; i < classes.getLength(); i++) {
            Element cls = (Element) classes.item(i);
            // A class whose extended mapping resource is absent is left unchanged.
            Document ext = read(ExtendedAttributeUtil.resource(cls.getAttribute("name")));
            if (ext != null) {
                // Only the first class element of the extended mapping is used.
                Element extClass = (Element) ext.getElementsByTagName("class").item(0);
                for (Element p : children(extClass, "property", "many-to-one")) {
                    // Nodes of another document must be imported before they can be appended; the
                    // deep import brings nested elements along, and the copies land after the
                    // class's existing children.
                    cls.appendChild(doc.importNode(p, true));
                }
            }
        }
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // Without these output properties the serialized XML would carry no DOCTYPE.
            if (doc.getDoctype() != null) {
                t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doc.getDoctype().getPublicId());
                t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doc.getDoctype().getSystemId());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(doc), new StreamResult(out));
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            throw new GeneralException("Unable to write " + resource + ": " + e.getMessage(), e);
        }
    }

    /**
     * The element's child elements with one of the names, in order.
     */
    static List<Element> children(Element parent, String... names) {
        // Only direct children are checked; text and comment nodes are skipped. Example: for a
        // parent with id, property and many-to-one children and the names property and
        // many-to-one, the result is the property, then the many-to-one.
        List<Element> result = new ArrayList<>();
        NodeList list = parent.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            if (list.item(i) instanceof Element) {
                Element e = (Element) list.item(i);
                for (String name : names) {
                    if (name.equals(e.getTagName())) {
                        result.add(e);
                    }
                }
            }
        }
        return result;
    }
}
