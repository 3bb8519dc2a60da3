// Stand-in for the vendor's BMC ESS client library (not on any registry).
// A list of entities returned by the ESS server.
package com.bmc.security.ess.services.utils;

import java.util.ArrayList;

import com.bmc.security.ess.services.IESSList;

public class ESSList extends ArrayList implements IESSList {
    private static final long serialVersionUID = 1L;
}
