package branobex.service.dataextract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.object.InterceptedDelete;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Reads and removes the InterceptedDelete objects waiting to be published.
 */
public class InterceptedDeleteService {

    private final BranoBexContext _context;

    public InterceptedDeleteService(BranoBexContext context) {
        _context = context;
    }

    /**
     * Ids of the intercepted deletes whose image type is one the extract
     * YAMLConfig intercepts deletions of (interceptDelete other than none).
     */
    public List<String> getIdsByExtractConfig(String extractYAMLConfigName) throws GeneralException {
        DataExtractConfig config = ConfigurationUtil.getInstance().readConfiguration(_context, extractYAMLConfigName);
        Set<String> types = new HashSet<>();
        for (Map.Entry<String, ExtractTypeConfig> entry : config.getExtractedObjects().entrySet()) {
            ExtractTypeConfig typeConfig = entry.getValue();
            if (typeConfig != null && typeConfig.getInterceptDelete() != null
                    && typeConfig.getInterceptDelete() != ExtractTypeConfig.DeleteTransformFormat.none) {
                types.add(entry.getKey());
            }
        }
        List<String> ids = new ArrayList<>();
        if (types.isEmpty()) {
            return ids;
        }
        QueryOptions ops = new QueryOptions();
        ops.setOrderBy("id");
        Iterator<InterceptedDelete> it = _context.search(InterceptedDelete.class, ops);
        while (it.hasNext()) {
            InterceptedDelete delete = it.next();
            String type = JsonHelper.findJsonProperty(delete.getExtractedObjectJson(), "/eventImage/imageType");
            if (types.contains(type)) {
                ids.add(delete.getId());
            }
        }
        return ids;
    }

    public InterceptedDelete getInterceptedDelete(String id) throws GeneralException {
        return _context.getObjectById(InterceptedDelete.class, id);
    }

    /**
     * The stored extracted object JSON; null when there is no such entry.
     */
    public String getObjectExtractJson(String id) throws GeneralException {
        InterceptedDelete delete = getInterceptedDelete(id);
        return delete == null ? null : delete.getExtractedObjectJson();
    }

    /**
     * Removes and commits; false when there was no such entry.
     */
    public boolean deleteInterceptedDelete(String id) throws GeneralException {
        InterceptedDelete delete = getInterceptedDelete(id);
        if (delete == null) {
            return false;
        }
        _context.removeObject(delete);
        _context.commitTransaction();
        return true;
    }
}
