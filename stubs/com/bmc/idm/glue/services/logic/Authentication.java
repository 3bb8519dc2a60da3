// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean of the login manager.
package com.bmc.idm.glue.services.logic;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bmc.common.authentication.AuthenticationException;
import com.bmc.common.authentication.IIdentityContext;
import com.bmc.common.authentication.LoginAuthenticationMethod;
import com.bmc.common.ejb.HomeFactoryException;
import com.bmc.idm.glue.services.exception.AuthenticationServiceProviderException;

public interface Authentication extends javax.ejb.EJBObject {
    List getLoginProfiles() throws RemoteException;

    IIdentityContext login(String profileName, String application, Locale locale, LoginAuthenticationMethod method,
            Map attributes) throws RemoteException, AuthenticationException, AuthenticationServiceProviderException,
            HomeFactoryException;
}
