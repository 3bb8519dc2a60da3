package branobex.integration.novell.object;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The cached external query of an Active Directory group entitlement
 * (DirXML-SPCachedExternalQuery): XML with one element per group the
 * entitlement can grant, whose "value" attribute is the entitlement
 * parameter and whose "displayName" attribute is the group's DN.
 */
public class AdGroupEntitlementObject {

    /** One group of the query: the entitlement parameter and the group's DN. */
    public static class Param {
        private final String _value;
        private final String _displayName;

        Param(String value, String displayName) {
            _value = value;
            _displayName = displayName;
        }

        public String getValue() {
            return _value;
        }

        public String getDisplayName() {
            return _displayName;
        }
    }

    private final List<Param> _cachedParams = new ArrayList<Param>();

    public AdGroupEntitlementObject(String cachedQueryXml) throws Exception {
        if (cachedQueryXml == null) {
            throw new IllegalArgumentException("No cached external query");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        NodeList elements = factory.newDocumentBuilder()
            .parse(new InputSource(new StringReader(cachedQueryXml))).getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element e = (Element) elements.item(i);
            if (e.hasAttribute("value") && e.hasAttribute("displayName")) {
                _cachedParams.add(new Param(e.getAttribute("value"), e.getAttribute("displayName")));
            }
        }
    }

    public List<Param> getCachedParams() {
        return _cachedParams;
    }
}
