package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A filter selecting identities, in source form.
 */
@XMLClass
public class IdentityFilter {

    Object _filterSrc;

    public IdentityFilter() {
    }

    @XMLProperty
    public Object getFilterSrc() {
        return _filterSrc;
    }

    public void setFilterSrc(Object filterSrc) {
        _filterSrc = filterSrc;
    }
}
