package branobex;

import branobex.object.Configuration;

/**
 * Which optional features this installation has turned on. Each answer is
 * the named flag of the system Configuration; a flag that is unset, or a
 * missing system Configuration, means off.
 */
public class Version {

    public static final String ACCESS_HISTORY_ENABLED = "accessHistoryEnabled";
    public static final String LCM_ENABLED = "lcmEnabled";
    public static final String IDENTITY_AI_ENABLED = "identityAIEnabled";

    private Version() {
    }

    public static boolean isAccessHistoryEnabled() {
        return isEnabled(ACCESS_HISTORY_ENABLED);
    }

    public static boolean isLCMEnabled() {
        return isEnabled(LCM_ENABLED);
    }

    public static boolean isIdentityAIEnabled() {
        return isEnabled(IDENTITY_AI_ENABLED);
    }

    private static boolean isEnabled(String flag) {
        Configuration config = Configuration.getSystemConfig();
        return config != null && config.getBoolean(flag, false);
    }
}
