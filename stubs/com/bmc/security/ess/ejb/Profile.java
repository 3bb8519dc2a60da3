// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for profiles (roles).
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

/**
 * Declares calls connecting or disconnecting persons and listing profiles linked to a person or
 * profile.
 */
public interface Profile extends ESSEntity {
    IActionID connectPerson(IESSCredentials cred, ProfilePK profile, PersonPK person, IEntityData data) throws RemoteException, ESSServiceException;

    IActionID disconnectPerson(IESSCredentials cred, ProfilePK profile, PersonPK person) throws RemoteException, ESSServiceException;

    IESSList listProfilesConnectedToPerson(IESSCredentials cred, PersonPK person, boolean direct, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;

    IESSList listProfilesConnectedToProfile(IESSCredentials cred, ProfilePK profile, boolean direct, int maxRows, IFilter filter, ISort sort, List fields) throws RemoteException, ESSServiceException;
}
