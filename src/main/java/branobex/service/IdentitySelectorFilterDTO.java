/*
 * Pairs a filter with a list of application ids in a mutable holder. Each setter stores the
 * reference it is given and returns this, so a caller can chain setFilter and setAppIdList.
 */
package branobex.service;

import java.util.List;

import branobex.object.Filter;

/**
 * A filter selector: the filter and the applications it reads.
 */
public class IdentitySelectorFilterDTO {

    private List<String> appIdList;

    private Filter filter;

    public IdentitySelectorFilterDTO() {
    }


    public List<String> getAppIdList() {
        return appIdList;
    }

    public IdentitySelectorFilterDTO setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
        return this;
    }

    public Filter getFilter() {
        return filter;
    }

    public IdentitySelectorFilterDTO setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }
}
