// Stand-in for the vendor's BMC ESS client library (not on any registry).
// How a criteria joins the next one in a filter; NONE ends the chain.
package com.bmc.security.ess.services;

public enum LogicalRelation {
    AND, OR, NOT, NONE
}
