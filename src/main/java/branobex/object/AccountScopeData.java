/*
 * Holds one account search scope as strings. The values come either from a configuration map,
 * through the map constructor, or one by one through the setters. The map constructor converts
 * each value with str, so a non-String value becomes its toString form and an absent key leaves
 * its field null. Every getter carries @XMLProperty.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.XMLProperty;

/**
 * One search scope for accounts of a directory application: base DN, scope,
 * filters and group membership search settings.
 */
public class AccountScopeData {

    /**
     * Like every field here it is package-private and unvalidated; the setter stores its argument
     * as is.
     */
    String _groupMemberFilterString;

    @XMLProperty
    public String getGroupMemberFilterString() {
        return _groupMemberFilterString;
    }

    public void setGroupMemberFilterString(String groupMemberFilterString) {
        _groupMemberFilterString = groupMemberFilterString;
    }

    String _groupMembershipSearchDN;

    @XMLProperty
    public String getGroupMembershipSearchDN() {
        return _groupMembershipSearchDN;
    }

    public void setGroupMembershipSearchDN(String groupMembershipSearchDN) {
        _groupMembershipSearchDN = groupMembershipSearchDN;
    }

    String _groupMembershipSearchScope;

    @XMLProperty
    public String getGroupMembershipSearchScope() {
        return _groupMembershipSearchScope;
    }

    public void setGroupMembershipSearchScope(String groupMembershipSearchScope) {
        _groupMembershipSearchScope = groupMembershipSearchScope;
    }

    String _iterateSearchFilter;

    @XMLProperty
    public String getIterateSearchFilter() {
        return _iterateSearchFilter;
    }

    public void setIterateSearchFilter(String iterateSearchFilter) {
        _iterateSearchFilter = iterateSearchFilter;
    }

    String _primaryGroupSearchDN;

    @XMLProperty
    public String getPrimaryGroupSearchDN() {
        return _primaryGroupSearchDN;
    }

    public void setPrimaryGroupSearchDN(String primaryGroupSearchDN) {
        _primaryGroupSearchDN = primaryGroupSearchDN;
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

    /**
     * Leaves all seven fields null.
     */
    public AccountScopeData() {
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public AccountScopeData(Map<String, Object> map) {
        // A null map is accepted and gives the same all-null bean as the no-arg constructor.
        if (map != null) {
            // Each field reads the key of the same name: a missing key or a null value leaves the
            // field null, and a value such as the Integer 2 is stored as "2".
            _groupMemberFilterString = str(map.get("groupMemberFilterString"));
            _groupMembershipSearchDN = str(map.get("groupMembershipSearchDN"));
            _groupMembershipSearchScope = str(map.get("groupMembershipSearchScope"));
            _iterateSearchFilter = str(map.get("iterateSearchFilter"));
            _primaryGroupSearchDN = str(map.get("primaryGroupSearchDN"));
            // Like the others, the base search DN and scope are copied without trimming and
            // without any check that the scope value is one the directory accepts.
            _searchDN = str(map.get("searchDN"));
            _searchScope = str(map.get("searchScope"));
        }
    }

    /**
     * Null stays null rather than becoming the text "null", so an absent setting can still be told
     * apart from one that is set.
     */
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
