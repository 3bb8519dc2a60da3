/*
 * Builds Publisher instances from named configurations. A name first resolves to a built-in entry
 * for access history, and otherwise to an entry in the "PublishersConfiguration" object fetched
 * from the context. The resolved PublisherConfiguration's class name is loaded by reflection,
 * instantiated through its no-argument constructor and initialized with the configuration and
 * context. Listing methods turn each attribute of that configuration into a PublisherConfiguration
 * sorted by name. The factory keeps no state, so every call fetches the configuration from the
 * context again.
 */
package branobex.integration.publishers;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.dataextract.AccessHistoryPublisher;
import branobex.object.Configuration;
import branobex.tools.Util;

public class PublishersFactory {
	/**
	 * This name is served by a built-in configuration and needs no entry in the publishers
	 * configuration.
	 */
	public static final String PUB_ACCESS_HISTORY = "AccessHistoryPublisher";
	
    public PublishersFactory() {
    }

    /**
     * The built-in lookup runs first, so a configured entry with the same name is never used; a
     * name found nowhere raises IllegalArgumentException.
     */
    public Publisher createPublisher(String publisherName, BranoBexContext context) throws Exception {
        PublisherConfiguration publisherConfiguration = getSpecialPublisherConfig(publisherName);
        
        if (publisherConfiguration == null) {
	        Configuration publishersConfig = getPublishersConfiguration(context);
	        publisherConfiguration = getPublisherConfiguration(publisherName, publishersConfig);
        }
        
        if (publisherConfiguration == null) {
        	throw new IllegalArgumentException("Publisher '" + publisherName + "' not found.");
        }
        
        return createPublisher(publisherConfiguration, context);
    }

    public Publisher createPrintWriterPublisher(PrintWriter out) {
        return new PrintWriterPublisher(out);
    }
    
    private PublisherConfiguration getSpecialPublisherConfig(String publisherName) {
    	PublisherConfiguration config = null;
    	
    	// A null name throws NullPointerException here, because switching on a String dereferences
    	// it.
    	switch (publisherName) {
			case PUB_ACCESS_HISTORY:
				config = buildAccessHistoryPublisherConfig();
		}
    	
    	return config;
    }
    
    private PublisherConfiguration buildAccessHistoryPublisherConfig() {
		HashMap<String, Object> configMap = new HashMap<>();
		
		configMap.put("className", AccessHistoryPublisher.class.getName());
		
		return new PublisherConfiguration(PUB_ACCESS_HISTORY, configMap);
    }

    public Publisher createPublisher(PublisherConfiguration publisherConfig, BranoBexContext context) throws Exception {
        // The named class must be on the classpath, implement Publisher (otherwise the cast throws
        // ClassCastException) and have a no-argument constructor.
        Class publisherClass = Class.forName(publisherConfig.getPublisherClassName());
        Publisher publisher = (Publisher) publisherClass.getDeclaredConstructor().newInstance();

        publisher.initialize(publisherConfig, context);

        return publisher;
    }

 	public PublisherConfiguration getPublisherConfiguration(String publisherName, BranoBexContext context)
 			throws Exception {
 		Configuration publishersConfig = getPublishersConfiguration(context);
 
 		return getPublisherConfiguration(publisherName, publishersConfig);
 	}

    public List<PublisherConfiguration> findPublishersWithTag(String tag, BranoBexContext context) throws Exception {
    	List<PublisherConfiguration> result = new ArrayList<>();
    	Configuration publishersConfig = getPublishersConfiguration(context);
		
    	for (PublisherConfiguration pubConfig : getAllConfiguredPublishers(publishersConfig)) {
    		// Each configured publisher is fully created and initialized just to read its tags,
    		// then closed by try-with-resources. A failure creating any one of them aborts the
    		// whole search.
    		try (Publisher publisher = createPublisher(pubConfig, context)) {
    			if (publisher.getTags().contains(tag)) {
    				result.add(pubConfig);
    			}
    		}
    	}
    	
     	return Collections.unmodifiableList(result);
    }
    
    public Configuration getPublishersConfiguration(BranoBexContext context) throws Exception {
        return context.getObjectByName(Configuration.class, "PublishersConfiguration");
    }

    public PublisherConfiguration getPublisherConfiguration(String publisherName, Configuration publishersConfig) {
        // Each configuration value must be a HashMap, otherwise a ClassCastException is thrown; an
        // unknown name yields null rather than an exception.
        HashMap publisherConfig = (HashMap) publishersConfig.get(publisherName);
        return publisherConfig == null ? null : new PublisherConfiguration(publisherName, publisherConfig);
    }

    public List<PublisherConfiguration> getAllConfiguredPublishers(BranoBexContext context) throws Exception {
    	Configuration publishersConfig = getPublishersConfiguration(context);
    	
    	return getAllConfiguredPublishers(publishersConfig);
    }
    
    public List<PublisherConfiguration> getAllConfiguredPublishers(Configuration publishersConfig) {
    	List<PublisherConfiguration> result = new ArrayList<>();
    	
    	if (publishersConfig.getAttributes() != null) {
    		for (Map.Entry<String, Object> entry : Util.safeIterable(publishersConfig.getAttributes().entrySet())) {
    			String key = entry.getKey();
    			HashMap valMap = (HashMap) entry.getValue();
    			
				// Entries are kept only when Util reports a non-empty key and a non-empty map; all
				// others are skipped silently.
				if (Util.isNotNullOrEmpty(key) && !Util.isEmpty(valMap)) {
					result.add(new PublisherConfiguration(key, valMap));
				}
    		}
    		
    		// Sorting by name makes the order independent of the attribute map's iteration order;
    		// a configuration with no attributes yields an empty list.
    		result.sort(Comparator.comparing(PublisherConfiguration::getPublisherName));
    	}
    	
    	return Collections.unmodifiableList(result);
    }

    
}
