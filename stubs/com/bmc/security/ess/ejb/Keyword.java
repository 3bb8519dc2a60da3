// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Remote bean for field definitions (keywords) of managed system types.
package com.bmc.security.ess.ejb;

import java.rmi.RemoteException;
import java.util.List;

import com.bmc.security.ess.services.*;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.*;

public interface Keyword extends javax.ejb.EJBObject {
    com.bmc.security.ess.keywords.JCeeTDKeywords listKeywords(IESSCredentials cred, Service service, ManagedSystemTypePK type) throws RemoteException, ESSServiceException;
}
