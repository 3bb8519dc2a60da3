package branobex.api;

import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Checks the credentials a user gives against the password stored on the Identity.
 */
public class Notary {

    private final BranoBexContext context;

    public Notary(BranoBexContext context) {
        this.context = context;
    }

    /**
     * The Identity with the given name and password; a wrong name or password throws.
     */
    public Identity authenticate(String name, String password) throws GeneralException {
        Identity identity = Util.isNullOrEmpty(name) ? null : context.getObjectByName(Identity.class, name);
        String stored = (identity == null) ? null : identity.getPassword();
        if (stored == null || password == null || !password.equals(context.decrypt(stored))) {
            throw new GeneralException(new Message("login_invalid_credentials"));
        }
        return identity;
    }
}
