package branobex.accesshistory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Helpers shared by the access history code.
 */
public class AccessHistoryUtil {

    private static final Log log = LogFactory.getLog(AccessHistoryUtil.class);

    /**
     * Releases the context, logging rather than throwing when that fails.
     */
    public static void safeRelease(BranoBexContext context) {
        try {
            BranoBexFactory.releaseContext(context);
        } catch (GeneralException e) {
            log.warn("Unable to release context", e);
        }
    }
}
