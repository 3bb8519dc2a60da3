/*
 * Renames the recommender definition stored as AIServices to AIDrivenIdentitySecurity, then
 * rewrites the SystemConfiguration attribute recommenderSelected when it still names AIServices.
 * Both changes are committed together at the end, followed by a decache. A missing definition or
 * configuration only skips its own step.
 */
package branobex.server.upgrade;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.RecommenderDefinition;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * The Recommender upgrader renames the recommender definition name from
 * AIServices to AIDrivenIdentitySecurity.
 */
public class RecommenderUpgrader extends BaseUpgrader {
    private static final String RECOMMENDER_OLD_NAME = "AIServices";
    private static final String RECOMMENDER_NEW_NAME = "AIDrivenIdentitySecurity";

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();
        // Changing the recommenderDefinitionName to AIDrivenIdentitySecurity
        RecommenderDefinition recommenderDefinition = ctx.getObjectByName(RecommenderDefinition.class, RECOMMENDER_OLD_NAME);
        // The lookup is by the old name, but the name is compared again ignoring case before
        // renaming, so any returned object whose name differs is left alone.
        if (recommenderDefinition != null && RECOMMENDER_OLD_NAME.equalsIgnoreCase(recommenderDefinition.getName())) {
            recommenderDefinition.setName(RECOMMENDER_NEW_NAME);
            ctx.saveObject(recommenderDefinition);
            info("Changing RecommenderDefinition object name from : AIServices to AIDrivenIdentitySecurity");
        }

        Configuration conf = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
        if (conf != null) {
            Attributes<String, Object> map = conf.getAttributes();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Both the key and the value are matched ignoring case, so a key such as
                // RecommenderSelected holding aiservices is rewritten too.
                if ("recommenderSelected".equalsIgnoreCase(entry.getKey()) && RECOMMENDER_OLD_NAME.equalsIgnoreCase(entry.getValue().toString())) {
                    entry.setValue(RECOMMENDER_NEW_NAME);
                    ctx.saveObject(conf);
                    info("changing systemConfiguration entry recommenderSelected value from : AIServices to AIDrivenIdentitySecurity");
                }
            }
        }


        // This commit covers the rename and the configuration save, and it also runs when neither
        // was changed.
        ctx.commitTransaction();
        ctx.decache();
    }
}
