// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Comparison of one criteria field with its value.
package com.bmc.security.ess.services;

public enum Operand {
    EQUALS, NOT_EQUAL, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL, LIKE, NOT_LIKE
}
