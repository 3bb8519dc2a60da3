// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Session bean of the in-memory ESS server: administrators log in here.
package com.bmc.security.ess.ejb;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bmc.security.ess.services.AuthenticationMethod;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IField;
import com.bmc.security.ess.services.exceptions.LoginException;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProfile;
import com.bmc.security.ess.services.utils.ESSProperties;

/**
 * Serves logins against the in-memory server: only profile "Default" exists, the user must be a
 * key of the ESSAdministrator table, and USER_PASSWORD needs the stored password while any other
 * method needs a signature over the certificate's own encoding. Server tables, sessions and
 * parameters are read under the server lock; logout drops the session by id.
 */
class ServiceManagerBean extends Bean implements ServiceManager {
    static final String PROFILE = "Default";

    ServiceManagerBean(ESSServer server) {
        super(server);
    }

    public List getESSProfiles() {
        List<ESSProfile> profiles = new ArrayList<>();
        profiles.add(new ESSProfile(PROFILE));
        return profiles;
    }

    public IESSCredentials login(ESSProfile profile, String application, Locale locale, AuthenticationMethod method,
            Map attributes) throws LoginException {
        if (profile == null || !PROFILE.equals(profile.getName())) {
            throw new LoginException("unknown profile " + (profile == null ? null : profile.getName()));
        }
        Object user = attributes == null ? null : attributes.get("UserName");
        synchronized (server) {
            if (user == null || !server.tables.get("ESSAdministrator").containsKey(user.toString())) {
                throw new LoginException("unknown administrator " + user);
            }
            if (method == AuthenticationMethod.USER_PASSWORD) {
                String password = server.passwords.get("ESSAdministrator:" + user);
                if (password == null || !password.equals(attributes.get("UserPwd"))) {
                    throw new LoginException("wrong password for " + user);
                }
            } else if (!signedBy(attributes.get("CERT_SIGN"), attributes.get("X509_CERT"))) {
                throw new LoginException("trusted login: the signature does not match the certificate");
            }
        }
        return open(user.toString());
    }

    /** Whether the signature (Base64) is the certificate's own encoding signed with its key. */
    private static boolean signedBy(Object signature, Object certificate) {
        if (!(signature instanceof String) || !(certificate instanceof X509Certificate)) {
            return false;
        }
        try {
            X509Certificate cert = (X509Certificate) certificate;
            Signature verifier = Signature.getInstance(cert.getSigAlgName());
            verifier.initVerify(cert.getPublicKey());
            verifier.update(cert.getEncoded());
            return verifier.verify(Base64.getMimeDecoder().decode((String) signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    public void logout(IESSCredentials cred) throws LoginException {
        check(cred);
        synchronized (server) {
            server.sessions.remove(((Session) cred).id);
        }
    }

    public IEntityData getGlobalParameters(IESSCredentials cred, List fields) throws LoginException {
        check(cred);
        ESSEntityData data = new ESSEntityData();
        synchronized (server) {
            for (Object f : fields) {
                String name = f instanceof IField ? ((IField) f).getName() : String.valueOf(f);
                data.addAttribute(new ESSProperties(name, server.globalParameters.get(name), ""));
            }
        }
        return data;
    }
}
