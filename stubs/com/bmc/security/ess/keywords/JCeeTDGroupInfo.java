// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A group of keyword fields.
package com.bmc.security.ess.keywords;

import java.util.ArrayList;
import java.util.List;

public class JCeeTDGroupInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public List<JCeeTDFieldInfo> fldsList = new ArrayList<>();
}
