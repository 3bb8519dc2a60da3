// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Value rule of a keyword field.
package com.bmc.security.ess.keywords;

public class JCeeRuleInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public String ruleName;
}
