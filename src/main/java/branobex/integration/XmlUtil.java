package branobex.integration;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Small DOM helpers for the XML that integrations and web services return.
 */
public class XmlUtil {

    /**
     * Parses the text and returns its document element, or null when the text is empty. With
     * validate false no DTD is read; the resolver, when given, resolves external entities.
     */
    public static Element parseOld(String xml, EntityResolver resolver, boolean validate) {
        if (xml == null || xml.trim().length() == 0)
            return null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setValidating(validate);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            if (!validate)
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder b = f.newDocumentBuilder();
            if (resolver != null)
                b.setEntityResolver(resolver);
            Document doc = b.parse(new InputSource(new StringReader(xml)));
            return doc.getDocumentElement();
        } catch (Exception e) {
            throw new RuntimeException("Unable to parse XML: " + e.getMessage(), e);
        }
    }

    /**
     * The first child element of the node with this name (without namespace prefix), or null.
     */
    public static Element getChildElement(Node parent, String name) {
        if (parent == null)
            return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
                if (local.indexOf(':') >= 0)
                    local = local.substring(local.indexOf(':') + 1);
                if (name.equals(local))
                    return (Element) n;
            }
        }
        return null;
    }

    /**
     * The text of the element, or null for no element or an empty one.
     */
    public static String getContent(Element e) {
        if (e == null)
            return null;
        String s = e.getTextContent();
        return s == null || s.length() == 0 ? null : s;
    }
}
