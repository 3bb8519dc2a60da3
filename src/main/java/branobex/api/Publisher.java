package branobex.api;

import java.util.List;

import branobex.integration.publishers.PublisherConfiguration;

/**
 * Concrete subclasses must implement close() from AutoCloseable, so a publisher can be released
 * with try-with-resources; each abstract method may throw any checked exception.
 */
public abstract class Publisher implements AutoCloseable
{
    /**
     * Initialize the publisher with the {@link PublisherConfiguration}.
     *
     * @param configuration The {@link PublisherConfiguration}
     * @param context A {@link BranoBexContext} object
     */
    public abstract void initialize(PublisherConfiguration configuration, BranoBexContext context) throws Exception;

    /**
     * Send a message.
     *
     * @param message The message contents
     * @param context A {@link BranoBexContext} object
     */
    public abstract void publish(String message, BranoBexContext context) throws Exception;

    /**
     * Get all of the tags for this publisher
     */
    public abstract List<String> getTags();
}
