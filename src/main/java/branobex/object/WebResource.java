/*
 * Describes one page or URL, the rights needed to reach it and the names of its child resources.
 * The rights are stored as one comma-separated string, and getRightsList turns that string into a
 * list.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A page or URL and the rights needed to reach it.
 */
@XMLClass
public class WebResource {

    List<String> _childResources;
    String _rights;
    String _url;

    public WebResource() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getChildResources() {
        return _childResources;
    }

    public void setChildResources(List<String> childResources) {
        _childResources = childResources;
    }

    @XMLProperty
    public String getRights() {
        return _rights;
    }

    public void setRights(String rights) {
        _rights = rights;
    }

    /** The rights split at commas. */
    public List<String> getRightsList() {
        // Returns a new list on each call, empty when the rights are null or blank, and never
        // null.
        List<String> list = new ArrayList<>();
        if (_rights != null) {
            for (String r : _rights.split(",")) {
                // Trimming strips spaces around each name and this test skips empty pieces, so "
                // a, ,b," gives [a, b].
                if (!r.trim().isEmpty()) {
                    list.add(r.trim());
                }
            }
        }
        return list;
    }

    @XMLProperty
    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }
}
