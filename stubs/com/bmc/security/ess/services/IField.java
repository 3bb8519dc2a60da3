// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A field to return from a list call.
package com.bmc.security.ess.services;

public interface IField extends java.io.Serializable {
    String getName();
}
