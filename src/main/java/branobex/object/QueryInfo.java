package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A query built from a selector: the filter, or that nothing matches.
 */
@XMLClass
public class QueryInfo {

    Filter _filter;
    boolean _returnNone;

    public QueryInfo() {
    }

    @XMLProperty
    public Filter getFilter() {
        return _filter;
    }

    public void setFilter(Filter filter) {
        _filter = filter;
    }

    @XMLProperty
    public boolean isReturnNone() {
        return _returnNone;
    }

    public void setReturnNone(boolean returnNone) {
        _returnNone = returnNone;
    }
}
