package branobex.api.logging;

/**
 * The quick key of the syslog event logged on this thread, which an error answer quotes so that
 * the user can name it to an administrator.
 */
public class SyslogThreadLocal {

    private static final ThreadLocal<String> quickKey = new ThreadLocal<String>();

    /**
     * The quick key of this thread's last syslog event, null when none was logged.
     */
    public static String get() {
        return quickKey.get();
    }
}
