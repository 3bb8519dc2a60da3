package branobex.server.upgrade.framework;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.server.ImportExecutor;
import branobex.tools.GeneralException;

/**
 * Base class of the upgraders. An upgrader is named in an import file and run by the Importer
 * as an ImportExecutor; execute keeps the import context and calls performUpgrade.
 *
 * info and warn are printed to standard output and written to the log; log only writes to
 * the log. Messages with arguments are formatted with MessageFormat ({0}, {1}, ...).
 */
public abstract class BaseUpgrader implements ImportExecutor {

    /**
     * Smallest step, in percent, between two reportProgress lines.
     */
    private static final int PROGRESS_STEP_PERCENT = 10;

    private final Log _log = LogFactory.getLog(getClass());

    /**
     * The import context of the running upgrade.
     */
    protected ImportExecutor.Context _context;

    /**
     * Percentage printed by the last reportProgress, -1 before the first.
     */
    private int _lastReportedPercent = -1;

    /**
     * Makes the upgrade's changes.
     */
    public abstract void performUpgrade(ImportExecutor.Context context) throws GeneralException;

    @Override
    public void execute(ImportExecutor.Context context) throws GeneralException {
        _context = context;
        _lastReportedPercent = -1;
        String name = getClass().getSimpleName();
        info("Starting upgrader " + name);
        long start = System.currentTimeMillis();
        performUpgrade(context);
        info("Finished upgrader " + name + " in " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * The import context given to execute.
     */
    protected ImportExecutor.Context getContext() {
        return _context;
    }

    protected void info(String message, Object... args) {
        String text = format(message, args);
        System.out.println(text);
        _log.info(text);
    }

    protected void warn(String message, Object... args) {
        String text = format(message, args);
        System.out.println("WARNING: " + text);
        _log.warn(text);
    }

    protected void warn(String message, Throwable t) {
        System.out.println("WARNING: " + message + ": " + t);
        _log.warn(message, t);
    }

    protected void log(String message, Object... args) {
        _log.info(format(message, args));
    }

    /**
     * Writes the message to the log as it is, without formatting.
     */
    protected void logString(String message) {
        _log.info(message);
    }

    /**
     * Prints how far the upgrade is, at most once per PROGRESS_STEP_PERCENT and always at the
     * end.
     */
    protected void reportProgress(int current, int total) {
        if (total <= 0) {
            return;
        }
        int percent = (int) ((current * 100L) / total);
        if (_lastReportedPercent < 0 || percent >= _lastReportedPercent + PROGRESS_STEP_PERCENT
                || (current >= total && percent != _lastReportedPercent)) {
            _lastReportedPercent = percent;
            info("Processed {0} of {1} ({2}%)", current, total, percent);
        }
    }

    static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return message;
        }
        return MessageFormat.format(message, args);
    }
}
