// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Home of the OrganizationalUnit bean.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface OrganizationalUnitHome extends EJBHome {
    OrganizationalUnit create() throws RemoteException, CreateException;
}
