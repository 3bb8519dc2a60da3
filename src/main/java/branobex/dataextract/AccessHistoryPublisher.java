package branobex.dataextract;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.ImageProcessor;
import branobex.api.DatabaseInstance;
import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.publishers.PublisherConfiguration;

/**
 * Publisher that writes extracted object images to the
 * Access History database.
 *
 * Each JSON input is handed to the ImageProcessor selected for it,
 * which processes the image against the Access History context.
 */
public class AccessHistoryPublisher extends Publisher {
    Log log;
    BranoBexContext ahCtx;

    public AccessHistoryPublisher() {
        log = LogFactory.getLog(AccessHistoryPublisher.class);
        ahCtx = null;
    }
    @Override
    public void initialize(PublisherConfiguration config, BranoBexContext context) throws Exception {

        // Writes go to the Access History database through this context, not through the context
        // passed to publish. This must run before publish, or ahCtx is still null.
        ahCtx = BranoBexFactory.getCurrentContext(DatabaseInstance.ACCESS_HISTORY);
    }

    @Override
    public void publish(String extractedObjectJson, BranoBexContext context) throws Exception {
        ImageProcessor imageProcessor = ImageProcessor.selectProcessor(extractedObjectJson);
        imageProcessor.process(ahCtx);

        // Commits once per published object, then decaches so the session does not keep every
        // processed image.
        ahCtx.commitTransaction();
        ahCtx.decache();
    }

    @Override
    public List<String> getTags() {
        // This publisher supplies no tags.
        return List.of();
    }

    @Override
    public void close() throws Exception {

    }
}
