/*
 * Wraps a BundleProfileRelationSynchronizer that is created lazily in configure and driven through
 * start, suspend, terminate and execute. The configure step may set a flag on the
 * CorrelationModelDiffAnalyzer instance, then either builds the synchronizer or reconfigures the
 * existing one. On each execute call while started, the synchronizer runs only if the service lock
 * is obtained, and that path also refreshes the CorrelationModel.
 */
package branobex.server;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.CorrelationModel;
import branobex.api.BranoBexFactory;
import branobex.service.bundle.CorrelationModelDiffAnalyzer;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Service that runs a Bundle profile analyzer.
 */
public class BundleProfileRelationService extends Service {

    private static final String ARG_DISABLE_INITIAL_DIFF = "disableInitialDiff";
    private static Log log = LogFactory.getLog(BundleProfileRelationService.class);

    public static final String NAME = "BundleProfileRelation";

    /**
     * The default interval to run this Service.
     */
    public static final int DEFAULT_INTERVAL = 60;

    /**
     * The Synchronizer instance that does the real work
     * of the Service.
     */
    BundleProfileRelationSynchronizer _synchronizer;

    /**
     * Default constructor.
     */
    public BundleProfileRelationService() {
        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        _uuid = Util.uuid();
    }


    /**
     * Reconfigure the Service with new argument values.
     * An existing Synchronizer is reconfigured directly.
     */
    @Override
    public void configure(BranoBexContext context) throws GeneralException {
        boolean disableInitialDiff = getDefinition().getBoolean(ARG_DISABLE_INITIAL_DIFF);
        // Only a true value is pushed to the analyzer instance; false leaves whatever setting the
        // instance already holds.
        if (disableInitialDiff) {
            CorrelationModelDiffAnalyzer.instance().setDisableInitialDiff(disableInitialDiff);
        }
        if (_synchronizer == null) {
            log.debug("Creating new BundleProfileRelationServiceSynchronizer");
            _synchronizer = new BundleProfileRelationSynchronizer(context, this);
        }
        else {
            log.debug("Reconfiguring BundleProfileRelationServiceSynchronizer");
            _synchronizer.configure(NAME);
        }
    }

    /**
     * Called when this Service is started.
     */
    @Override
    public void start() throws GeneralException {
        _started = true;
        _startDate = new Date();

        log.debug("Starting " + _name + " (uuid=" + _uuid + ")");

        if ( _synchronizer == null ) {
            BranoBexContext context = null;
            // Records whether the context was created here, so only that context is released; a
            // borrowed current context stays open for its owner.
            boolean needsRelease = false;
            context = BranoBexFactory.getCurrentContext();
            if (context == null) {
                context = BranoBexFactory.createContext("BundleProfileRelationService");
                needsRelease = true;
            }
            try {
                configure(context);
            }
            finally {
                if (needsRelease)
                    BranoBexFactory.releaseContext(context);
            }
        }

        // Initialization runs on every start, including when the synchronizer already existed from
        // an earlier configure.
        if (_synchronizer != null)
            _synchronizer.initialize();
    }

    /**
     * Suspends processing
     */
    @Override
    public void suspend() throws GeneralException {
        log.debug("Suspending");
        _started = false;
        _startDate = null;
        if ( _synchronizer != null )
            _synchronizer.suspendProcessing(NAME);
    }

    /**
     * Terminates processing.
     */
    @Override
    public void terminate() throws GeneralException {
        log.debug("Terminating");
        _started = false;
        _startDate = null;
        if ( _synchronizer != null )
            _synchronizer.terminateProcessing(_uuid, NAME);
        // Dropping the reference makes the next start build a fresh synchronizer instead of
        // reusing the terminated one.
        _synchronizer = null;
    }

    /**
     * Acquires the service lock and starts or suspends the
     * Synchronizer depending on whether the lock was obtained.
     */
    @Override
    public void execute(BranoBexContext context) throws GeneralException {

        if (_started) {
            log.debug("Executing BundleRelationProfile Service");
            boolean proceed = getServiceLock(context);
            log.debug("proceed = "+proceed);
            // The lock is rechecked on every execute call, so losing it suspends processing here
            // and regaining it later resumes processing in the other branch.
            if ( !proceed ) {
                if (_synchronizer != null){
                    _synchronizer.suspendProcessing(NAME);
                }
            } else {
                if ( _synchronizer != null )
                    _synchronizer.startProcessing(NAME);
                // The refresh happens only while this instance holds the service lock.
                CorrelationModel.refresh(context);
            }
       }

    }

}
