// Stand-in for the vendor's BMC ESS client library (not on any registry).
// One condition of a filter, optionally opening or closing a bracket.
package com.bmc.security.ess.services;

public interface ICriteria extends java.io.Serializable {
    void openBracket();

    void closeBracket();
}
