package branobex.service.bundle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.object.BundleProfileRelation;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Helpers for rebuilding BundleProfileRelation rows.
 */
public class BundleProfileRelationUtil {

    public BundleProfileRelationUtil() {
    }

    /**
     * Removes the given relation rows before a rebuild and returns the ids
     * of the roles they belonged to, which must be rebuilt. The returned set
     * may be added to.
     */
    public Set<String> preProcessBundleProfileRelationsForRebuild(BranoBexContext context,
            List<BundleProfileRelation> relations, String targetBundleId) throws GeneralException {
        Set<String> relatedIds = new HashSet<>();
        for (BundleProfileRelation relation : Util.safeIterable(relations)) {
            if (relation.getBundleId() != null)
                relatedIds.add(relation.getBundleId());
            BundleProfileRelation attached = context.getObjectById(BundleProfileRelation.class, relation.getId());
            if (attached != null)
                context.removeObject(attached);
        }
        return relatedIds;
    }
}
