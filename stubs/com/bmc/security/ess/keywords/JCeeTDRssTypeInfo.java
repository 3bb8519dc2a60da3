// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The keyword groups of one managed system type.
package com.bmc.security.ess.keywords;

import java.util.ArrayList;
import java.util.List;

public class JCeeTDRssTypeInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public List<JCeeTDGroupInfo> groupsList = new ArrayList<>();
}
