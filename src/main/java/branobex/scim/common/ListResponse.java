/*
 * totalResults counts all matches at the provider, so it can exceed the resources on this page.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a SCIM list response.
 */
public class ListResponse<T extends Resource> {

    private int totalResults;
    private final List<T> resources = new ArrayList<T>();

    public int getTotalResults() {
        return totalResults;
    }

    /**
     * Package-private: set by readers in this package, such as JSONReader.
     */
    void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public List<T> getResources() {
        return resources;
    }
}
