package branobex.web.certification;

import java.util.Map;

/**
 * The certification display preferences a user's session holds.
 */
public class CertificationPreferencesBean {

    /** Session key of the preferences read for the certification pages. */
    public static final String SESSION_KEY = "certificationPreferences";

    private CertificationPreferencesBean() {
    }

    /** Drops the preferences the session holds, so the next page reads them again. */
    @SuppressWarnings("rawtypes")
    public static void clearUserPreferences(Map session) {
        if (session != null) {
            session.remove(SESSION_KEY);
        }
    }
}
