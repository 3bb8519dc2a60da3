// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// A row of a collection property: its values, read and changed in place.
package psft.pt8.joa;

import java.util.Map;

public class PSItem {
    private final Map<String, Object> properties;
    private final Map<String, Object> values;

    PSItem(Map<String, Object> properties, Map<String, Object> values) {
        this.properties = properties;
        this.values = values;
    }

    public Object getPropertyByName(String name) {
        return Values.get(properties, values, name);
    }

    public void setPropertyByName(String name, Object value) {
        Values.set(properties, values, name, value);
    }

    public PSPropertyInfo getPropertyInfoByName(String name) {
        return Values.info(properties, name);
    }

    public PSDataCollection getCollectionPropertyByName(String name) {
        return Values.collection(properties, values, name);
    }

    public PSPropertyInfoCollection getPropertyInfoCollection() {
        return new PSPropertyInfoCollection(properties, null);
    }

    /** The row's first collection property. */
    public PSDataCollection toDataCollection() {
        return Values.firstCollection(properties, values);
    }
}
