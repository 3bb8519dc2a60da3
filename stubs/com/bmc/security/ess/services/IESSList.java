// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A list of entities returned by the ESS server.
package com.bmc.security.ess.services;

public interface IESSList extends java.util.List {
}
