/*
 * Holds one group search scope of a directory application as four strings: search filter, object
 * type, search DN and search scope. Values come either from setters or from a configuration map
 * whose keys match the property names. Its getters are marked for XML serialization, though the
 * class itself carries no @XMLClass.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.XMLProperty;

/**
 * One search scope for groups of a directory application.
 */
public class GroupScopeData {

    String _iterateSearchFilter;

    @XMLProperty
    public String getIterateSearchFilter() {
        return _iterateSearchFilter;
    }

    public void setIterateSearchFilter(String iterateSearchFilter) {
        _iterateSearchFilter = iterateSearchFilter;
    }

    String _objectType;

    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    String _searchDN;

    @XMLProperty
    public String getSearchDN() {
        return _searchDN;
    }

    public void setSearchDN(String searchDN) {
        _searchDN = searchDN;
    }

    String _searchScope;

    @XMLProperty
    public String getSearchScope() {
        return _searchScope;
    }

    public void setSearchScope(String searchScope) {
        _searchScope = searchScope;
    }

    public GroupScopeData() {
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public GroupScopeData(Map<String, Object> map) {
        // A null map leaves all four fields null. Otherwise a missing key gives null, and any
        // other value is stored through toString, so an Integer 2 under searchScope becomes "2".
        if (map != null) {
            _iterateSearchFilter = str(map.get("iterateSearchFilter"));
            _objectType = str(map.get("objectType"));
            _searchDN = str(map.get("searchDN"));
            _searchScope = str(map.get("searchScope"));
        }
    }

    private static String str(Object o) {
        return (o == null) ? null : o.toString();
    }

    private static boolean bool(Object o) {
        return Attributes.toBoolean(o, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o) {
        return (List<String>) Attributes.toList(o);
    }
}
