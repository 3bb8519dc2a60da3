// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for accounts on managed systems.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

public interface Account extends ESSEntity {
    IActionID connectGroup(IESSCredentials cred, AccountPK account, GroupPK group, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID disconnectGroup(IESSCredentials cred, AccountPK account, GroupPK group) throws RemoteException, ESSServiceException;

    IESSList listAccountsConnectedToPerson(IESSCredentials cred, PersonPK person, boolean direct, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;

    IActionID changePassword(IESSCredentials cred, IEntityPK account, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID restore(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID revoke(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID unlock(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;
}
