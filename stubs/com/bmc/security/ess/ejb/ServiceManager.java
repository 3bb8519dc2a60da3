// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for sessions: login profiles, login, logout, global parameters.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bmc.security.ess.services.AuthenticationMethod;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSProfile;

public interface ServiceManager extends javax.ejb.EJBObject {
    List getESSProfiles() throws RemoteException, ESSServiceException;

    IESSCredentials login(ESSProfile profile, String application, Locale locale, AuthenticationMethod method,
            Map attributes) throws RemoteException, ESSServiceException;

    void logout(IESSCredentials cred) throws RemoteException, ESSServiceException;

    IEntityData getGlobalParameters(IESSCredentials cred, List fields) throws RemoteException, ESSServiceException;
}
