// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Login manager bean of the in-memory ESS server: checks a person's password.
package com.bmc.security.ess.ejb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bmc.common.authentication.AuthenticationException;
import com.bmc.common.authentication.IIdentityContext;
import com.bmc.common.authentication.LoginAuthenticationMethod;
import com.bmc.common.authentication.LoginProfile;
import com.bmc.idm.glue.services.logic.Authentication;

class AuthenticationBean extends Bean implements Authentication {

    AuthenticationBean(ESSServer server) {
        super(server);
    }

    public List getLoginProfiles() {
        List<LoginProfile> profiles = new ArrayList<>();
        profiles.add(new LoginProfile(ServiceManagerBean.PROFILE));
        return profiles;
    }

    public IIdentityContext login(String profileName, String application, Locale locale,
            LoginAuthenticationMethod method, Map attributes) throws AuthenticationException {
        if (!ServiceManagerBean.PROFILE.equals(profileName)) {
            throw new AuthenticationException("unknown login profile " + profileName);
        }
        Object user = attributes == null ? null : attributes.get("UserName");
        String key = "Person:" + user;
        boolean changeRequired;
        synchronized (server) {
            String password = server.passwords.get(key);
            if (user == null || password == null || !password.equals(attributes.get("UserPwd"))) {
                throw new AuthenticationException("wrong user or password for " + user);
            }
            changeRequired = server.passwordChangeRequired.contains(key);
        }
        return () -> changeRequired;
    }
}
