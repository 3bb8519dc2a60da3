// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for persons (ESS users).
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

/**
 * Declares person calls, each taking the caller's credentials: account connection, password
 * changes, serial numbers, revoke and restore.
 */
public interface Person extends ESSEntity {
    List<IActionID> connectAccounts(IESSCredentials cred, PersonPK person, List<AccountPK> accounts) throws RemoteException, ESSServiceException;

    IActionID changePassword(IESSCredentials cred, IEntityPK person, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID changePasswordNoAccounts(IESSCredentials cred, PersonPK person, String password) throws RemoteException, ESSServiceException;

    long getNextSerialNumber(IESSCredentials cred) throws RemoteException, ESSServiceException;

    IActionID restore(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID revoke(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;
}
