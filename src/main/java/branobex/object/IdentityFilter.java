/*
 * Holds an identity filter as three levels of plain beans. An IdentityFilter points to a
 * FilterSource, which points to a FilterTemplate carrying the filter text. No level checks for
 * null, so a reader must test each link before reaching the string.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A filter selecting identities, in source form.
 */
@XMLClass
public class IdentityFilter {

    /** The source of the filter: its template. */
    @XMLClass
    public static class FilterSource {

        FilterTemplate _filterTemplate;

        @XMLProperty
        public FilterTemplate getFilterTemplate() {
            return _filterTemplate;
        }

        public void setFilterTemplate(FilterTemplate filterTemplate) {
            _filterTemplate = filterTemplate;
        }
    }

    /** A filter written as a script template. */
    @XMLClass
    public static class FilterTemplate {

        String _filterString;

        @XMLProperty
        public String getFilterString() {
            return _filterString;
        }

        public void setFilterString(String filterString) {
            _filterString = filterString;
        }
    }

    /**
     * Null after the default constructor until setFilterSrc is called, so every level starts
     * empty.
     */
    FilterSource _filterSrc;

    public IdentityFilter() {
    }

    @XMLProperty
    public FilterSource getFilterSrc() {
        return _filterSrc;
    }

    public void setFilterSrc(FilterSource filterSrc) {
        _filterSrc = filterSrc;
    }
}
