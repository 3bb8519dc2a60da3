/*
 * Bean for one saved grid view of a user: a name, a page size and a state string, each exposed to
 * XML serialization through its getter; the page size is 0 until set.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The saved state (columns, page size) of one grid of a user.
 */
@XMLClass
public class GridState {

    String _name;
    int _pageSize;
    String _state;

    public GridState() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public int getPageSize() {
        return _pageSize;
    }

    public void setPageSize(int pageSize) {
        _pageSize = pageSize;
    }

    @XMLProperty
    public String getState() {
        return _state;
    }

    public void setState(String state) {
        _state = state;
    }
}
