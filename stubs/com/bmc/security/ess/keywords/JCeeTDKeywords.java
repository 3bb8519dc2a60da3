// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The keyword definitions returned for a managed system type.
package com.bmc.security.ess.keywords;

import java.util.ArrayList;
import java.util.List;

public class JCeeTDKeywords implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final List<JCeeTDRssTypeInfo> rssTypeInfos = new ArrayList<>();

    public List<JCeeTDRssTypeInfo> getRssTypeInfos() {
        return rssTypeInfos;
    }
}
