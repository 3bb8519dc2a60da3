package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Identity;
import branobex.object.YAMLConfig;
import branobex.tools.JsonHelper;

/**
 * Extract and transform YAMLConfigs are generated, stored, read back and used to turn an
 * object into the published JSON (PostgreSQL).
 */
public class DataExtractTest {

    private final String prefix = "det" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void extractProducesJsonForOneObject() throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractTest");
        ConfigurationUtil util = ConfigurationUtil.getInstance();

        YAMLConfig transform = util.generateTransformConfig(Arrays.asList(Identity.class), Collections.emptyList());
        transform.setName(prefix + "transform");
        YAMLConfig extract = util.generateExtractConfig(prefix + "extract", prefix + "transform",
                Arrays.asList(Identity.class), Collections.emptyList(), ExtractTypeConfig.DeleteTransformFormat.brief);
        Identity identity = new Identity();
        identity.setName(prefix + "alice");
        identity.setEmail("alice@example.com");
        ctx.saveObject(transform);
        ctx.saveObject(extract);
        ctx.saveObject(identity);
        ctx.commitTransaction();

        DataExtractConfig extractConfig = util.readConfiguration(ctx, prefix + "extract");
        assertEquals(prefix + "transform", extractConfig.getTransformConfigurationName());
        assertEquals(ExtractTypeConfig.DeleteTransformFormat.brief,
                extractConfig.getExtractedObjects().get("Identity").getInterceptDelete());
        TransformationConfig transformationConfig = util.buildTransformationConfig(ctx, prefix + "transform");

        ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
        builder.setObjectType("Identity");
        builder.setObject(ctx.getObjectById(Identity.class, identity.getId()));
        builder.setTransformationConfig(transformationConfig);
        ExtractedObject extracted = builder.build(ctx);
        extracted.setOperation(ExtractedObject.EventOperation.capture);

        JsonNode json = JsonHelper.getJsonNode(JsonHelper.toJson(extracted));
        assertEquals("capture", json.get("operation").asText());
        assertEquals("Identity", json.at("/eventImage/imageType").asText());
        assertEquals(prefix + "alice", json.at("/eventImage/imageFields/name").asText());
        assertEquals("alice@example.com", json.at("/eventImage/imageFields/email").asText());
        assertEquals(identity.getId(), json.at("/eventImage/imageFields/id").asText());
        assertTrue(json.get("detectedDate").isNumber());
    }
}
