package branobex.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Checks new passwords against their policy and sets them. The policy of Identity passwords is
 * the PasswordPolicy named by the system configuration's "passwordPolicy" (none: any password);
 * the policy of an account is the first of its application's password policies whose selector
 * matches the account's identity (or that has no selector).
 * Constraints read: passwordMinLength, passwordMaxLength, passwordMinDigits, passwordMinUpper,
 * passwordMinLower, passwordMinSpecial.
 */
public class PasswordPolice {

    private static final Log log = LogFactory.getLog(PasswordPolice.class);

    public static final String SYSTEM_POLICY = "passwordPolicy";

    /** When a password set here expires. */
    public enum Expiry {
        EXPIRE_NOW,
        USE_RESET_EXPIRY,
        /** As the system configuration says. */
        USE_SYSTEM_EXPIRY,
        USE_IDENTITY_VALUE
    }

    private final BranoBexContext _context;

    public PasswordPolice(BranoBexContext context) {
        _context = context;
    }

    /**
     * Checks what the user typed: a password, the same confirmation and, when the current
     * password is required, that one too.
     */
    public void validatePasswordFields(String password, String confirmation, boolean requireCurrent,
            String currentPassword) throws GeneralException {
        List<Message> errors = new ArrayList<Message>();
        if (password == null || password.isEmpty()) {
            errors.add(new Message(Message.Type.Error, "err_password_required"));
        } else if (!password.equals(confirmation)) {
            errors.add(new Message(Message.Type.Error, "err_passwords_dont_match"));
        }
        if (requireCurrent && (currentPassword == null || currentPassword.isEmpty())) {
            errors.add(new Message(Message.Type.Error, "err_current_password_required"));
        }
        if (!errors.isEmpty()) {
            throw new PasswordPolicyException(errors);
        }
    }

    /**
     * Sets the identity's password after checking the current one (unless the caller is an
     * administrator of passwords) and the policy.
     */
    public void setPassword(Identity identity, String password, String currentPassword, Expiry expiry,
            boolean isSystemAdmin, boolean isPasswordAdmin) throws GeneralException {
        if (!isSystemAdmin && !isPasswordAdmin) {
            String stored = identity.getPassword();
            if (stored == null || currentPassword == null || !currentPassword.equals(_context.decrypt(stored))) {
                List<Message> errors = new ArrayList<Message>();
                errors.add(new Message(Message.Type.Error, "err_current_password_wrong"));
                throw new PasswordPolicyException(errors);
            }
        }
        setPassword(identity, password, expiry, isSystemAdmin, isPasswordAdmin);
    }

    public void setPassword(Identity identity, String password, Expiry expiry, boolean isSystemAdmin,
            boolean isPasswordAdmin) throws GeneralException {
        checkPassword(getIdentityPolicy(), password);
        identity.setPassword(_context.encrypt(password));
        log.debug("Password of " + identity.getName() + " set");
    }

    /** The policy of Identity passwords, or null. */
    public PasswordPolicy getIdentityPolicy() throws GeneralException {
        Configuration config = _context.getConfiguration();
        String name = (config == null) ? null : config.getString(SYSTEM_POLICY);
        return (name == null) ? null : _context.getObjectByName(PasswordPolicy.class, name);
    }

    /** The policy of the account, or null when its application has none for its identity. */
    public PasswordPolicy getEffectivePolicy(Link link) throws GeneralException {
        if (link == null) {
            return null;
        }
        Application app = link.getApplication();
        if (app == null && link.getApplicationName() != null) {
            app = _context.getObjectByName(Application.class, link.getApplicationName());
        }
        if (app == null || app.getPasswordPolicies() == null) {
            return null;
        }
        Identity owner = findOwner(link);
        Matchmaker matchmaker = new Matchmaker(_context);
        for (PasswordPolicyHolder holder : app.getPasswordPolicies()) {
            if (holder.getSelector() == null || (owner != null && matchmaker.isMatch(holder.getSelector(), owner))) {
                return holder.getPolicy();
            }
        }
        return null;
    }

    private Identity findOwner(Link link) throws GeneralException {
        for (Identity identity : _context.getObjects(Identity.class)) {
            if (identity.getLinks() != null) {
                for (Link l : identity.getLinks()) {
                    if (l.getId() != null && l.getId().equals(link.getId())) {
                        return identity;
                    }
                }
            }
        }
        return null;
    }

    /** Checks a new password of the account against the account's policy and history. */
    public void checkPassword(Link link, String password) throws GeneralException {
        checkPassword(getEffectivePolicy(link), password);
        checkHistory(link.getPasswordHistory(), password);
    }

    /**
     * Checks a password meant for the identity's accounts against the policy they share and
     * their password history.
     */
    public void checkPassword(Identity identity, PasswordPolicy policy, String password, String passwordHistory,
            List<Link> links) throws GeneralException {
        checkPassword(policy, password);
        checkHistory(passwordHistory, password);
    }

    /** Refuses a password in the comma separated history (entries plain or encrypted). */
    private void checkHistory(String history, String password) throws GeneralException {
        if (history == null || history.isEmpty()) {
            return;
        }
        for (String old : history.split(",")) {
            if (password.equals(_context.decrypt(old.trim()))) {
                List<Message> errors = new ArrayList<Message>();
                errors.add(new Message(Message.Type.Error, "passwd_check_history"));
                throw new PasswordPolicyException(errors);
            }
        }
    }

    /** Throws with one message per constraint of the policy the password breaks. */
    public void checkPassword(PasswordPolicy policy, String password) throws GeneralException {
        if (policy == null) {
            return;
        }
        Attributes<String, Object> c = policy.getPasswordConstraints();
        List<Message> errors = new ArrayList<Message>();
        int digits = 0, upper = 0, lower = 0, special = 0;
        for (char ch : password.toCharArray()) {
            if (Character.isDigit(ch)) {
                digits++;
            } else if (Character.isUpperCase(ch)) {
                upper++;
            } else if (Character.isLowerCase(ch)) {
                lower++;
            } else {
                special++;
            }
        }
        check(errors, c, "passwordMinLength", password.length(), true, "passwd_min");
        check(errors, c, "passwordMaxLength", password.length(), false, "passwd_max");
        check(errors, c, "passwordMinDigits", digits, true, "passwd_digits");
        check(errors, c, "passwordMinUpper", upper, true, "passwd_ucase");
        check(errors, c, "passwordMinLower", lower, true, "passwd_lcase");
        check(errors, c, "passwordMinSpecial", special, true, "passwd_special_chars");
        if (!errors.isEmpty()) {
            throw new PasswordPolicyException(errors);
        }
    }

    private static void check(List<Message> errors, Attributes<String, Object> constraints, String name,
            int actual, boolean min, String key) {
        Integer limit = constraints.getInteger(name);
        if (limit != null && (min ? actual < limit : actual > limit)) {
            errors.add(new Message(Message.Type.Error, key, limit));
        }
    }
}
