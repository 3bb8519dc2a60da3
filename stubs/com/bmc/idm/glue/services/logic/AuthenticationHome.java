// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Home of the login manager bean.
package com.bmc.idm.glue.services.logic;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AuthenticationHome extends EJBHome {
    Authentication create() throws RemoteException, CreateException;
}
