// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Calls every ESS entity bean offers: list (at once or block by block), create, update, delete.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

public interface ESSEntity extends javax.ejb.EJBObject {
    IESSList list(IESSCredentials cred, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;

    long openIterativeList(IESSCredentials cred, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;

    List<IEntityData> listIteration(IESSCredentials cred, long iteratorId, int blockSize) throws RemoteException, ESSServiceException;

    IEntityPK create(IESSCredentials cred, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID update(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID delete(IESSCredentials cred, IEntityPK pk, IEntityData data) throws RemoteException, ESSServiceException;
}
