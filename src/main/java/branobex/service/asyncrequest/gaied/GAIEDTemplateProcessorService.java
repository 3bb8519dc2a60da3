/*
 * Renders a Velocity template into prompt text for a batch of async requests. getPromptContent
 * first builds a context: one query loads the ManagedAttributes whose hash matches any request
 * reference, and those matches are listed in request order together with the JVM default locale.
 * It then evaluates the template string against that context with a single engine shared by every
 * instance. Templates can therefore use $managedAttributes and $locale.
 */
package branobex.service.asyncrequest.gaied;

import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

public class GAIEDTemplateProcessorService {
    private static final Log LOG = LogFactory.getLog(GAIEDTemplateProcessorService.class);
    public static final String ENTS = "ents";

    private static final int MAX_LENGTH = 20;
    /**
     * Built once when the class loads. An init failure is rethrown unchecked, so the class itself
     * fails to initialize and no instance can be used.
     */
    private static final VelocityEngine velocityEngine = initializeVelocityEngine();

    private static VelocityEngine initializeVelocityEngine() {
        VelocityEngine engine = new VelocityEngine();

        try {
            engine.init();
            LOG.info("Velocity engine initialized successfully");
        } catch (Exception e) {
            LOG.error("Failed to initialize Velocity engine", e);
            throw new RuntimeException("Failed to initialize Velocity engine", e);
        }

        return engine;
    }

    public String getPromptContent(String template, List<AsyncRequest> requestList, BranoBexContext branoBexContext) throws GeneralException {
        // A null requestList fails here with a NullPointerException before any lookup.
        LOG.debug(String.format("Processing template for %d requests", requestList.size()));

        // Create Velocity context and populate with data
        VelocityContext context = createContext(requestList, branoBexContext);

        // Render the template
        return mergeTemplate(template, context);
    }

    /**
     * Creates Velocity context and populates it with request data
     */
    private VelocityContext createContext(List<AsyncRequest> requestList, BranoBexContext branoBexContext) throws GeneralException {
        VelocityContext context = new VelocityContext();

        Map<String, ManagedAttribute> managedAttributeMap = getManagedAttributeMap(requestList, branoBexContext);

        // The list follows the order of requestList rather than the order the query returned.
        // References with no match are dropped, and repeated references repeat the attribute. For
        // example, references [a, b, a] with only a found give [A, A].
        List<ManagedAttribute> managedAttributes = requestList.stream()
                .map(request -> managedAttributeMap.get(request.getReference()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // Add processed data to context
        context.put("managedAttributes", managedAttributes);
        // This is the server's default locale, not one chosen per request or user.
        context.put("locale", Locale.getDefault());

        LOG.debug(String.format("Created context with %d managed attributes", managedAttributes.size()));

        return context;
    }

    private String mergeTemplate(String template, VelocityContext context) throws GeneralException {
        try (StringWriter writer = new StringWriter()) {
            // The name argument only labels this template in Velocity's log and error messages.
            // Syntax or rendering errors surface as exceptions and are wrapped below.
            velocityEngine.evaluate(context, writer, "EntitlementDescriptionTemplate", template);
            return writer.toString();
        } catch (Exception e) {
            LOG.error("Error merging template with context", e);
            throw new GeneralException("Error merging template with context", e);
        }
    }

    private Map<String, ManagedAttribute> getManagedAttributeMap(List<AsyncRequest> requestList, BranoBexContext branoBexContext) throws GeneralException {
        // Each request's reference is treated as a ManagedAttribute hash. Duplicates are kept,
        // which affects the size check below.
        List<String> hashes = requestList.stream().map(AsyncRequest::getReference).collect(Collectors.toList());

        QueryOptions qo = new QueryOptions();
        qo.addFilter(Filter.in("hash", hashes));
        List<ManagedAttribute> managedAttributes = branoBexContext.getObjects(ManagedAttribute.class, qo);

        // Collectors.toMap throws IllegalStateException if two returned attributes share a hash.
        // That exception is not caught here.
        Map<String, ManagedAttribute> managedAttributeMap = managedAttributes.stream()
                .collect(Collectors.toMap(ManagedAttribute::getHash, Function.identity()));

        // This compares distinct matches with all references, duplicates included. References [a,
        // a] that are both found give a map size of 1 against 2, so the warning is logged even
        // though nothing is missing.
        if (managedAttributeMap.size() != hashes.size()) {
            LOG.warn(String.format("Found %d ManagedAttributes out of %d requested",
                    managedAttributeMap.size(), hashes.size()));
        }

        return managedAttributeMap;
    }
}
