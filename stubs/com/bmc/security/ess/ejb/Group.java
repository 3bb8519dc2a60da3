// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for groups on managed systems.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

public interface Group extends ESSEntity {
    IESSList listGroupsConnectedToAccount(IESSCredentials cred, AccountPK account, boolean direct, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;

    IESSList listGroupsConnectedToProfile(IESSCredentials cred, ProfilePK profile, boolean direct, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;
}
