/*
 * Records deletions for data extracts. Before an object is deleted, interceptDelete saves an
 * InterceptedDelete holding the JSON delete event for each extract type that intercepts deletions
 * and selects the object. getIdsByExtractConfig later finds the stored records whose image type
 * one extract config intercepts, and the remaining methods read a record's JSON or remove it. The
 * context is the only shared state; saving is left to the caller's commit, while removal commits
 * at once.
 */
package branobex.service.dataextract;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.InterceptedDelete;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Stores, reads and removes the InterceptedDelete objects waiting to be published.
 */
public class InterceptedDeleteService {

    private static final Log log = LogFactory.getLog(InterceptedDeleteService.class);

    private final BranoBexContext _context;

    public InterceptedDeleteService(BranoBexContext context) {
        _context = context;
    }

    /**
     * Ids of the intercepted deletes whose image type is one the extract
     * YAMLConfig intercepts deletions of (interceptDelete other than none).
     */
    public List<String> getIdsByExtractConfig(String extractYAMLConfigName) throws GeneralException {
        // Only types whose interceptDelete is set and not none are collected; for example, types A
        // (full) and B (none) yield just A.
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
        // With no intercepting type nothing could match, so the search over every record is
        // skipped.
        if (types.isEmpty()) {
            return ids;
        }
        QueryOptions ops = new QueryOptions();
        // Results are ordered by id so the returned ids keep a stable order.
        ops.setOrderBy("id");
        Iterator<InterceptedDelete> it = _context.search(InterceptedDelete.class, ops);
        while (it.hasNext()) {
            InterceptedDelete delete = it.next();
            // The type is read from the stored event JSON, so a record whose JSON lacks that path
            // or names another type is left out.
            String type = JsonHelper.findJsonProperty(delete.getExtractedObjectJson(), "/eventImage/imageType");
            if (types.contains(type)) {
                ids.add(delete.getId());
            }
        }
        return ids;
    }

    /**
     * Called before an object is deleted: stores its InterceptedDelete once for each object
     * type that an extract YAMLConfig intercepts deletions of (interceptDelete brief or full)
     * and whose class, subtype and filter select the object. The stored JSON is the delete
     * event of the object's image as the config's transform builds it (full), or of its id and
     * name (brief). The caller commits it with the deletion.
     */
    public void interceptDelete(BranoBexObject obj) throws GeneralException {
        // Objects without an id have nothing stored to select against. InterceptedDelete objects
        // are skipped so that removing these records never records deletions of its own.
        if (obj == null || obj.getId() == null || obj instanceof InterceptedDelete) {
            return;
        }
        // This holds the types already stored for this object: when several extract configs cover
        // the same type, only the first one read stores a record.
        Set<String> storedTypes = new HashSet<>();
        QueryOptions extracts = new QueryOptions();
        extracts.addFilter(Filter.eq("type", YAMLConfig.Type.Extract));
        for (YAMLConfig yamlConfig : _context.getObjects(YAMLConfig.class, extracts)) {
            DataExtractConfig config;
            TransformationConfig transform;
            // A config or transform that fails to read is logged and skipped, so the other configs
            // still record and the method returns normally.
            try {
                config = ConfigurationUtil.getInstance().readConfiguration(_context, yamlConfig.getName());
                transform = ConfigurationUtil.getInstance().buildTransformationConfig(_context,
                        config.getTransformConfigurationName());
            } catch (GeneralException e) {
                log.warn("Extract YAMLConfig '" + yamlConfig.getName() + "' is not read for intercepted deletes: " + e.getMessage());
                continue;
            }
            for (Map.Entry<String, ExtractTypeConfig> entry : Util.safeIterable(config.getExtractedObjects().entrySet())) {
                String type = entry.getKey();
                ExtractTypeConfig typeConfig = entry.getValue();
                // The transform's image config supplies the class the type applies to; a type with
                // no image config is skipped.
                ImageConfig imageConfig = transform.getImageConfigs().get(type);
                // The cheap checks come first, because isSelected runs a count query and should be
                // reached only for a type that still needs a record.
                if (typeConfig == null || typeConfig.getInterceptDelete() == null
                        || typeConfig.getInterceptDelete() == ExtractTypeConfig.DeleteTransformFormat.none
                        || imageConfig == null || !obj.getClass().getName().equals(imageConfig.getObjectClassName())
                        || storedTypes.contains(type) || !isSelected(obj, imageConfig, typeConfig)) {
                    continue;
                }
                ExtractedObject deleted;
                // Full builds the whole image through the transform; brief keeps only the id and,
                // when present, the name.
                if (typeConfig.getInterceptDelete() == ExtractTypeConfig.DeleteTransformFormat.full) {
                    ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
                    builder.setObjectType(type);
                    builder.setObject(obj);
                    builder.setTransformationConfig(transform);
                    deleted = builder.build(_context);
                } else {
                    ImageValueObject brief = new ImageValueObject();
                    brief.put("id", new ImageValueString(obj.getId()));
                    if (obj.getName() != null) {
                        brief.put("name", new ImageValueString(obj.getName()));
                    }
                    deleted = new ExtractedObject(new ExtractedObject.EventImage(type, brief), new Date());
                }
                // Either way, the event is marked as a delete before it is serialized.
                deleted.setOperation(ExtractedObject.EventOperation.delete);
                InterceptedDelete intercepted = new InterceptedDelete();
                intercepted.setName(obj.getName());
                intercepted.setExtractedObjectJson(JsonHelper.toJson(deleted));
                intercepted.setObjectDeletedDate(new Date());
                // The record is saved but not committed; it goes in with the caller's transaction,
                // together with the deletion.
                _context.saveObject(intercepted);
                storedTypes.add(type);
            }
        }
    }

    /**
     * Whether the extract selects the object: the workgroup subtype and the type's filter string.
     */
    private boolean isSelected(BranoBexObject obj, ImageConfig imageConfig, ExtractTypeConfig typeConfig)
            throws GeneralException {
        // The query is on the object's own id, so the count is 0 or 1 and tells whether the stored
        // object meets the type's filter. It must therefore run before the object's row is gone.
        QueryOptions ops = new QueryOptions(Filter.eq("id", obj.getId()));
        if (Util.isNotNullOrEmpty(typeConfig.getFilterString())) {
            ops.addFilter(Filter.compile(typeConfig.getFilterString()));
        }
        // For an Identity whose image subtype is workgroup (in any case), only workgroups are
        // selected; for other subtypes no workgroup condition is added.
        if (obj instanceof Identity && Util.nullSafeCaseInsensitiveEq("workgroup", imageConfig.getObjectClassSubType())) {
            ops.addFilter(Filter.eq("workgroup", true));
        }
        return _context.countObjects(obj.getClass(), ops) > 0;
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
        // Unlike the save in interceptDelete, the removal is committed here at once.
        _context.removeObject(delete);
        _context.commitTransaction();
        return true;
    }
}
