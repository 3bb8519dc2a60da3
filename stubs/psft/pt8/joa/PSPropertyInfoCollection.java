// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// A list of property descriptions (all properties, or the get, find or create keys).
package psft.pt8.joa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSPropertyInfoCollection {
    private final List<PSPropertyInfo> infos = new ArrayList<>();

    /** The given properties, or only the named ones (in that order) when names are given. */
    PSPropertyInfoCollection(Map<String, Object> properties, List<String> only) {
        for (String name : only == null ? new ArrayList<>(properties.keySet()) : only) {
            infos.add(new PSPropertyInfo(name, properties.get(name)));
        }
    }

    public long getCount() {
        return infos.size();
    }

    public PSPropertyInfo item(long index) {
        return infos.get((int) index);
    }
}
