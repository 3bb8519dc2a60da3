// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for managed system administrators.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

public interface ManagedSystemAdmin extends ESSEntity {
}
