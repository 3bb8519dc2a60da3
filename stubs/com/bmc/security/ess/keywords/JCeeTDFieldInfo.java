// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Definition of one field (keyword) of an entity. type: 1 text, 2 number, 3 flag, 4 checkbox,
// 5 list, 6 date.
package com.bmc.security.ess.keywords;

public class JCeeTDFieldInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String label;
    public int type = 1;
    public boolean canBeDisplayed = true;
    public boolean canBeSet = true;
    public boolean mandatory;
    public JCeeRuleInfo fieldRule;
}
