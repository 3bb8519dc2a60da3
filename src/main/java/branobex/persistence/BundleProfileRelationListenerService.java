package branobex.persistence;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BundleProfileRelationObject;

/**
 * Collects the role change events a correlation model diff finds and saves
 * them, once the diff is complete, as BundleProfileRelationObject rows for
 * the BundleProfileRelation service to process.
 */
public class BundleProfileRelationListenerService {

    private static final Log log = LogFactory.getLog(BundleProfileRelationListenerService.class);

    private final List<BundleProfileRelationObject> _pending = new ArrayList<>();

    public synchronized void add(BundleProfileRelationObject event) {
        if (event != null)
            _pending.add(event);
    }

    /**
     * Saves the collected events in one transaction of a context of its own.
     */
    public synchronized void completeProcessing() {
        if (_pending.isEmpty())
            return;
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createContext("BundleProfileRelationListenerService");
            for (BundleProfileRelationObject event : _pending)
                context.saveObject(event);
            context.commitTransaction();
            _pending.clear();
        } catch (Throwable t) {
            log.error("Unable to save role change events", t);
        } finally {
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (Throwable t) {
                    log.warn("Failed releasing BranoBexContext", t);
                }
            }
        }
    }
}
