/*
 * Holds an approval set as a bean whose getters are marked for XML: the empty flag goes out as a
 * property and the items in list mode.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The changes of a request that go through approval.
 */
@XMLClass
public class ApprovalSet {

    /**
     * The flag is stored on its own and is not derived from the item list, so setting items leaves
     * it unchanged.
     */
    boolean _empty;
    List<ApprovalItem> _items;

    public ApprovalSet() {
    }

    @XMLProperty
    public boolean isEmpty() {
        return _empty;
    }

    public void setEmpty(boolean empty) {
        _empty = empty;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ApprovalItem> getItems() {
        return _items;
    }

    public void setItems(List<ApprovalItem> items) {
        _items = items;
    }
}
