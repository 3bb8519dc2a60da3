// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// Description of one property of a component interface or of a collection's rows.
package psft.pt8.joa;

import java.util.Map;

public class PSPropertyInfo {
    private final String name;
    /** A database type number, or the row properties of a collection. */
    final Object definition;

    PSPropertyInfo(String name, Object definition) {
        this.name = name;
        this.definition = definition;
    }

    public String getName() {
        return name;
    }

    /** The database type (0 character, 2 number, 4 date, ...); collections have none. */
    public long getType() {
        return definition instanceof Number ? ((Number) definition).longValue() : 0;
    }

    public boolean isCollection() {
        return definition instanceof Map;
    }

    @SuppressWarnings("unchecked")
    public PSPropertyInfoCollection getPropertyInfoCollection() {
        return isCollection() ? new PSPropertyInfoCollection((Map<String, Object>) definition, null) : null;
    }
}
