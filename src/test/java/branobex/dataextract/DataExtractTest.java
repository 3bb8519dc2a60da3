/*
 * Generates a transform and an extract YAMLConfig for Identity, stores both, and reads the extract
 * back through ConfigurationUtil. The check is that the extract names the transform and keeps the
 * brief delete format for Identity. Both configs carry a per-instance prefix, so release removes
 * only them.
 */
package branobex.dataextract;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;

/**
 * Extract and transform YAMLConfigs are generated, stored and read back (PostgreSQL).
 */
public class DataExtractTest {

    /**
     * nanoTime keeps names apart between runs, e.g. det123-extract.
     */
    private final String prefix = "det" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws Exception {
        ctx.removeObjects(YAMLConfig.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void generatedConfigsAreReadBack() throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractTest");
        ConfigurationUtil util = ConfigurationUtil.getInstance();

        YAMLConfig transform = util.generateTransformConfig(Arrays.asList(Identity.class), Collections.emptyList());
        transform.setName(prefix + "transform");
        // The extract refers to the transform by name, so the transform's name is set to the same
        // prefixed value before saving.
        YAMLConfig extract = util.generateExtractConfig(prefix + "extract", prefix + "transform",
                Arrays.asList(Identity.class), Collections.emptyList(), ExtractTypeConfig.DeleteTransformFormat.brief);
        ctx.saveObject(transform);
        ctx.saveObject(extract);
        ctx.commitTransaction();

        // Read back by name after the commit.
        DataExtractConfig extractConfig = util.readConfiguration(ctx, prefix + "extract");
        assertEquals(prefix + "transform", extractConfig.getTransformConfigurationName());
        assertEquals(ExtractTypeConfig.DeleteTransformFormat.brief,
                extractConfig.getExtractedObjects().get("Identity").getInterceptDelete());
    }
}
