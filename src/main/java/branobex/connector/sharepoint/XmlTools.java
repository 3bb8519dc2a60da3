package branobex.connector.sharepoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.MessageElement;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the XML fragments the SharePoint web services answer with: every element of one name
 * becomes a map of its XML attributes.
 */
public class XmlTools {

    public static List<Map<String, Object>> resultsToMapList(String elementName, MessageElement[] results) {
        return resultsToMapList(elementName, results, null, null);
    }

    /**
     * The attribute maps of the elements of this name found in the results; with an attribute
     * name only those whose attribute has the value (without regard to case). Null when the
     * results hold none.
     */
    public static List<Map<String, Object>> resultsToMapList(String elementName, MessageElement[] results,
                                                             String attrName, String attrValue) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        if (results != null) {
            for (MessageElement result : results) {
                Element e;
                try {
                    e = result.getAsDOM();
                } catch (Exception ex) {
                    throw new RuntimeException("Unable to read the web service result: " + ex.getMessage(), ex);
                }
                collect(e, elementName, attrName, attrValue, maps);
            }
        }
        return maps.isEmpty() ? null : maps;
    }

    private static void collect(Element e, String elementName, String attrName, String attrValue,
                                List<Map<String, Object>> maps) {
        String local = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
        if (elementName.equals(local)) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            NamedNodeMap attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                if (!a.getNodeName().startsWith("xmlns"))
                    map.put(a.getNodeName(), a.getNodeValue());
            }
            if (attrName == null || (map.get(attrName) != null && attrValue.equalsIgnoreCase(map.get(attrName).toString())))
                maps.add(map);
        }
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
            if (children.item(i) instanceof Element)
                collect((Element) children.item(i), elementName, attrName, attrValue, maps);
    }

    /** The values of one attribute across the maps, skipping maps without it. */
    public static List<String> getOneAttributeFromEachMap(List<Map<String, Object>> maps, String attrName) {
        List<String> values = new ArrayList<String>();
        if (maps != null)
            for (Map<String, Object> m : maps)
                if (m.get(attrName) != null)
                    values.add(m.get(attrName).toString());
        return values;
    }
}
