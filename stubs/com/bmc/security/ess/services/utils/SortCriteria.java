// Stand-in for the vendor's BMC ESS client library (not on any registry).
// One sort key of a list call.
package com.bmc.security.ess.services.utils;

public class SortCriteria implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    final boolean ascending;
    final String fieldName;
    final boolean ignoreCase;

    public SortCriteria(boolean ascending, String fieldName, boolean ignoreCase) {
        this.ascending = ascending;
        this.fieldName = fieldName;
        this.ignoreCase = ignoreCase;
    }
}
