package branobex.dataextract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.EncryptedObjectConfiguration;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.ClassLists;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.TaskSchedule;
import branobex.persistence.ClassMappingUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Utility class to handle selecting objects for extraction based on the provided DataExtract configuration and
 * the NamedTimestap (may be null) provided
 */
public class ObjectSelector {

    private static final Log log = LogFactory.getLog(ObjectSelector.class);

    protected final BranoBexContext  ctx;
    protected final NamedTimestamp namedTimestamp;
    protected final Map<String, ExtractTypeConfig> objectTypeConfig;
    protected final TransformationConfig transformationConfig;

    /**
     * These lowercase names are used to look up properties in the class mapping.
     */
    private final String CREATED = "created";
    private final String SIGNIFICANT_MODIFIED = "significantmodified";

    /**
     * Processor function for handle the extracted objects
     */
    public interface ExtractionProcessor {
        void processExtractedObject(String shortType, Class<? extends BranoBexObject> clazz, String id) throws GeneralException;
    }

    /**
     * Constructor
     *
     * @param ctx  Connection context to read the DataExtractConfig and handle object retrieval
     * @param extractConfig  Name of Configuration object for this extract
     * @throws GeneralException  Failure to initialize the provided configuration
     */
    public ObjectSelector(BranoBexContext ctx, String extractConfig) throws GeneralException {
        this(ctx, extractConfig, null);
    }

    /**
     * Constructor that takes a NamedTimeStamp for fetching objects created or modified after.
     * @param ctx  Connection context to read the DataExtractConfig and handle object retrieval
     * @param extractConfig  Name of Configuration object for this extract
     * @param namedTimestamp  Named timestamp containing last started time from previous successful run
     * @throws GeneralException Failure to initialize the provided configuration
     */
    public ObjectSelector(BranoBexContext ctx, String extractConfig, NamedTimestamp namedTimestamp)
            throws GeneralException {
        this.ctx = ctx;

        DataExtractConfig extractConfiguration = readConfiguration(ctx, extractConfig);

        try {
            // Validation runs before any field except ctx is assigned. If it fails, construction
            // fails with the validation message wrapped.
            validateDataExtractConfig(ctx, extractConfiguration, extractConfig);
        } catch (GeneralException ge) {
            // wrap and rethrow
            throw new GeneralException(ge);
        }

        objectTypeConfig = extractConfiguration.getExtractedObjects();
        String extractTransformationConfigName = extractConfiguration.getTransformConfigurationName();

        // Build the transformation config used to extract from source
        transformationConfig =
                ConfigurationUtil.getInstance().buildTransformationConfig(ctx, extractTransformationConfigName);

        // A null timestamp means full extraction with no created/modified restriction.
        this.namedTimestamp = namedTimestamp;
    }

    /**
     * Validates the DataExtractConfig and the TransformConfiguration it references
     * @param ctx BranoBexContext for building the TransformConfiguration
     * @param config DataExtractConfig to validate
     * @param extractConfig Name of the extract configuration
     * @throws GeneralException Validation failed
     */
    private void validateDataExtractConfig(BranoBexContext ctx, DataExtractConfig config, String extractConfig)
            throws GeneralException {

        // Errors are collected across all checks so that they can be thrown together as one
        // exception.
        StringBuilder errorMessageBuilder = new StringBuilder();
        Map<String, ExtractTypeConfig> checkObjectTypeConfig = config.getExtractedObjects();
        if(Util.isEmpty(checkObjectTypeConfig))
            errorMessageBuilder.append("No extractedObjects were found in the ").append(extractConfig)
                    .append(" extract configuration. ");

        String checkTransformationConfig = config.getTransformConfigurationName();
        if (Util.isNullOrEmpty(checkTransformationConfig))
            errorMessageBuilder.append("No transformation configuration name was found in the ").append(extractConfig)
                    .append(" extract configuration. ");

        // Stop before building the transform config, because the checks below need both the
        // extracted objects and the transform name.
        if(!Util.isEmpty(errorMessageBuilder.toString()))
            throw new GeneralException("Required Fields missing, further validation skipped:\n" + errorMessageBuilder);

        TransformationConfig transformConfig =
                ConfigurationUtil.getInstance().buildTransformationConfig(ctx, checkTransformationConfig);

        Set<String> extractedObjects = config.getExtractedObjects().keySet();
        List<String> nonBranoBexObjectClasses = new ArrayList<>();
        List<String> missingClasses = new ArrayList<>();
        List<String> unmatchedClasses = new ArrayList<>();
        List<String> forbiddenClasses = new ArrayList<>(); // Classes on ForbiddenExtractableClasses
        Map<String, List<String>> excludedClassFieldMap = new HashMap<>(); // Fields on classes excluded from EncryptedObjectConfiguration

        for(String extractedObject : extractedObjects) {
            Class aClass = null;
            try {
                // get the class name of the object type to extract
                ImageConfig imageConfig = transformConfig.getImageConfigs().get(extractedObject);
                // Unmatched entries skip all the class checks.
                if (imageConfig == null) {
                    unmatchedClasses.add(extractedObject);
                    continue;
                }
                String objectClassName = imageConfig.getObjectClassName();
                // With an empty class name, none of the class checks run, and the entry passes
                // validation.
                if (Util.isNotNullOrEmpty(objectClassName)) {
                    aClass = Class.forName(objectClassName);
                    // A forbidden class skips the field check, but it still reaches the
                    // class-mapping check below, so it can be reported both as forbidden and as a
                    // non-BranoBexObject class.
                    if(Arrays.asList(ClassLists.ForbiddenExtractableClasses).contains(aClass)) {
                        forbiddenClasses.add(objectClassName);
                    } else {
                        for (ImagePropertyConfig ipc : imageConfig.getImagePropertyConfigs()) {
                            String sourceName = ipc.getSourceName();
                            String subtype = imageConfig.getObjectClassSubType();
                            // Encrypted-field rules are keyed by the lowercased subtype when there
                            // is one, and by the fully qualified class name otherwise.
                            String objectName = Util.isEmpty(subtype) ? objectClassName : subtype.toLowerCase();

                            if (!EncryptedObjectConfiguration.getExtractableByClassAndField(objectName, sourceName)) {
                                List<String> sourceNames = excludedClassFieldMap.computeIfAbsent(objectName, k -> new ArrayList<>());
                                sourceNames.add(sourceName);
                            }
                        }
                    }
                    // The mapping is looked up by simple class name. TaskSchedule has no mapping
                    // and is the only class accepted without one.
                    ClassMappingUtil.ClassMapping mapping = ClassMappingUtil.getClassMapping(aClass.getSimpleName());
                    if (mapping == null) {
                        // TaskSchedule has no class mapping but may still be extracted
                        if (!aClass.equals(TaskSchedule.class)) {
                            nonBranoBexObjectClasses.add(objectClassName);
                        }
                    }
                }
            } catch (GeneralException e) {
                // A mapping lookup failure is reported under the configured object key, not under
                // the class name.
                nonBranoBexObjectClasses.add(extractedObject);
            } catch (ClassNotFoundException e) {
                missingClasses.add(extractedObject);
            }
        }

        // Every problem found is appended in this fixed order (forbidden, missing, unmatched,
        // non-BranoBexObject, excluded fields), so one run reports all of them.
        if(!Util.isEmpty(forbiddenClasses))
            forbiddenClasses.forEach(name -> errorMessageBuilder.append(String.format("Class '%s' is forbidden from being extracted. ", name)));
        if(!Util.isEmpty(missingClasses))
            missingClasses.forEach(name -> errorMessageBuilder.append(String.format("Class '%s' not found. ", name)));
        if(!Util.isEmpty(unmatchedClasses))
            unmatchedClasses.forEach(name -> errorMessageBuilder.append(String.format("Unable to find transform for extract object '%s'. ", name)));
        if(!Util.isEmpty(nonBranoBexObjectClasses))
            nonBranoBexObjectClasses.forEach(name -> errorMessageBuilder.append(String.format("Non BranoBexObject class '%s' requested. ", name)));
        if(!Util.isEmpty(excludedClassFieldMap)) {
            excludedClassFieldMap.forEach((className, strings) -> {
                strings.forEach(fieldName -> {
                    errorMessageBuilder.append(String.format("Class '%s' and Field '%s' are not extractable per configuration. ", className, fieldName));
                });
            });
        }

        if(!Util.isEmpty(errorMessageBuilder.toString()))
            throw new GeneralException("Validation Failed:\n" + errorMessageBuilder);
    }

    /**
     * Rerturns the set of object types identified in the extract configuration file
     *
     * @return Set of object types
     */
    public Set<String> getObjectsTypesToExtract() {
        return objectTypeConfig.keySet();
    }

    /**
     * Method handling the extraction of the provided object type
     *
     * @param objectType Type of object to be extracted
     * @return true if any objects were found to process
     * @throws GeneralException Failure to process one or more of the identified objects
     */
    public boolean handleType(String objectType, ExtractionProcessor extractionProcessor) throws GeneralException {
        // -1 and 0 mean no limit and no offset, because only positive values are applied to the
        // query.
        return handleType(objectType, -1, 0, extractionProcessor);
    }

    /**
     * Method handling the extraction of the provided object type
     *
     * @param objectType Type of object to be extracted
     * @param resultLimit The number of rows returned. 0 for unlimited;
     * @param offset The first row of the result set
     * @return true if any objects were found to process
     * @throws GeneralException Failure to process one or more of the identified objects
     */
    public boolean handleType(String objectType, int resultLimit, int offset, ExtractionProcessor extractionProcessor) throws GeneralException {
        // Lookup the currently handled object type's configuration data
        ImageConfig objectConfig =
                transformationConfig.getImageConfigs().get(objectType);

        if (objectConfig == null) {
            throw new GeneralException("Unable to find configuration information for " + objectType);
        }

        // get the class name of the object type to extract
        String objectClassName = objectConfig.getObjectClassName();

        Class cls = getClassForObject(objectClassName, objectType);

        // Iterate over the objects selected
        Iterator<Object[]> objectIterator = selectObjects(objectType, objectConfig, cls, extractionProcessor, resultLimit, offset);

        boolean foundObjects = false;
        while (objectIterator.hasNext()) {
            // This is set before the processor runs. If the processor throws, the exception
            // propagates and nothing is returned.
            foundObjects = true;
            // The first selected column is the object id
            Object[] columnSelection = objectIterator.next();
            // Pass on to the handler for the extracted object
            extractionProcessor.processExtractedObject(objectType, cls,
                    (String)columnSelection[0]);
        }

        return foundObjects;
    }

    /**
     * Retrieves a Class based on the objectClassName provided handling failures internally
     *
     * @param objectClassName Class name as retrieved from the configuration
     * @param objectType The object type name as defined in the extract configuration
     * @return Class (TaskSchedule, Rule, etc)
     * @throws GeneralException Failure to retrieve the provided class name
     */
    protected Class getClassForObject(final String objectClassName, final String objectType) throws GeneralException {
        // verify the class in the extract configuration can be used
        Class cls = null;
        try {
            // The class is loaded through this class's loader, while validation resolves it with
            // Class.forName.
            cls = this.getClass().getClassLoader().loadClass(objectClassName);
        } catch (ClassNotFoundException e) {
            StringBuilder exMsg = new StringBuilder();
            exMsg.append("Unable to load class '");
            exMsg.append(objectClassName);
            exMsg.append("' for data extract of object type '");
            exMsg.append(objectType);
            exMsg.append("'");
            throw new GeneralException(exMsg.toString(), e);
        }
        return cls;
    }

    /**
     * Counts the number of objects to be extracted for the provided objectType based on the ExtractType config
     *
     * @param objectType Object type to count
     * @return Number of objects in persistence to extract
     * @throws GeneralException Failure to retrieve number of objects to be extracted
     */
    public int countObjects(String objectType) throws GeneralException {

        // Lookup the currently handled object type's configuration data
        ImageConfig  objectConfig =
                transformationConfig.getImageConfigs().get(objectType);
        if (objectConfig == null) {
            throw new GeneralException("Unable to find configuration information for " + objectType);
        }

        // get the class name of the object type to extract, and load class for it
        String objectClassName = objectConfig.getObjectClassName();
        String objectClassSubType = objectConfig.getObjectClassSubType();
        Class cls = getClassForObject(objectClassName, objectType);

        // Build a filter from the provided extract config
        Filter filter = buildObjectTypeFilter(objectType, cls);
        QueryOptions queryOptions = new QueryOptions();
        // The same options are built as in selectObjects, so the count matches an unpaged
        // selection. Limit and offset do not apply here.
        queryOptions.setOrderBy("id");

        if (filter != null) {
            queryOptions.add(filter);
        }

        int total;
        if (Identity.class.equals(cls)) {
            // Only a subtype equal to "workgroup" (case-insensitive) adds the workgroup filter.
            // Any other subtype leaves the query unchanged.
            if (Util.nullSafeCaseInsensitiveEq("workgroup",
                    objectClassSubType)) {
                // Workgroups
                queryOptions.add(Filter.eq("workgroup", true));
            }
            total = ctx.countObjects(cls, queryOptions);
        } else if (TaskSchedule.class.equals(cls)) {
            // The TaskSchedule count ignores the filter string and timestamp, matching what
            // selectObjects returns for that class.
            total = countTaskSchedule();
        } else {
            total = ctx.countObjects(cls, queryOptions);
        }

        return total;
    }

    /**
     * Overloading of method to handle no custom limit and offset
     * @see #selectObjects(String, ImageConfig, Class, ExtractionProcessor, int, int)
     */
    protected Iterator<Object[]> selectObjects(String objectType, ImageConfig objectConfig, Class cls,
                  ExtractionProcessor extractionProcessor) throws GeneralException {
        return selectObjects(objectType, objectConfig, cls, extractionProcessor, -1, 0);
    }

    /**
     * Perform a query for objects of the specified object type based on the defined
     * filter and timestamp provided.
     *
     * @param objectType Object type to be extracted
     * @param objectConfig Image Config use to retreive the class and subtype from.
     * @param cls Class referencing of the object to be retrieved.
     * @param resultLimit The number of rows returned. 0 for unlimited;
     * @param offset The first row of the result set
     * @return Iterator over the objects based on the filter and limited by the timestamp provided
     * @throws GeneralException
     */
    protected Iterator<Object[]> selectObjects(String objectType, ImageConfig objectConfig, Class cls,
                                               ExtractionProcessor extractionProcessor, int resultLimit, int offset)
            throws GeneralException {
        Iterator<Object[]> objectIterator = null;

        if (extractionProcessor == null) {
            throw new GeneralException("No extract processor method was provided");
        }

        if (!objectTypeConfig.containsKey(objectType)) {
            throw new GeneralException("Object type '" + objectType + "' is not configured for extraction");
        }

        if (objectConfig == null) {
            throw new GeneralException("Object type '" + objectType + "' is missing transform configuration imageConfigDescriptor");
        }

        String objectClassSubType = objectConfig.getObjectClassSubType();

        // Build a filter from the filter string
        Filter filter = buildObjectTypeFilter(objectType, cls);
        QueryOptions queryOptions = new QueryOptions();
        // Ordering by id keeps pages stable when resultLimit and offset are used to page through
        // results.
        queryOptions.setOrderBy("id");

        if (filter != null) {
            queryOptions.add(filter);
        }

        // Provide optional result limit and offset
        if (resultLimit > 0) {
            queryOptions.setResultLimit(resultLimit);
        }

        // Offsets of 0 or less start at the first row.
        if (offset > 0) {
            queryOptions.setFirstRow(offset);
        }

        // The search projects only "id", so each row holds the id at index 0, which handleType
        // relies on.
        if (Identity.class.equals(cls)) {
            if (Util.nullSafeCaseInsensitiveEq("workgroup",
                    objectClassSubType)) {
                // Workgroups
                queryOptions.add(Filter.eq("workgroup", true));
            }

            // Perform the selection of objects invoking the passed in method
            objectIterator =
                    ctx.search(cls, queryOptions, "id");
        } else if (TaskSchedule.class.equals(cls)) {

            // TaskSchedules are collected in memory without limit, so the whole
            // set is returned for the first page and nothing for later pages
            if (offset > 0) {
                objectIterator = Collections.emptyIterator();
            } else {
                objectIterator = handleTaskSchedule();
            }
        } else {
            objectIterator = ctx.search(cls, queryOptions, "id");
        }

        return objectIterator;
    }

    /**
     * Method to build a filter object based on the configured filter string and if the
     * object type contains the 'created' OR 'significantmodified' properties and the named
     * timestamp is not null add the filters. The filters are ored together due to the fact that some
     * of the object types only have one or the other
     *
     * @param objectType Object type to check for 'created' or 'modified' properties
     * @param cls Class representing the object type
     * @return Object to be added in the 'where' clause to get object selection
     */
    private Filter buildObjectTypeFilter(String objectType, Class cls) {
        Filter result = null;
        ExtractTypeConfig config = objectTypeConfig.get(objectType);
        // A type not present in the extract config gets an empty config, so no filter string
        // applies.
        if (null == config) {
            config = new ExtractTypeConfig();
        }

        String filterString = config.getFilterString();
        // Build the where clause filter from the configured filter string
        if (Util.isNotNullOrEmpty(filterString)) {
            result =  Filter.compile(filterString);
        }

        // The incremental filter is added only when both the timestamp object and its timestamp
        // are set. Otherwise every object matching the filter string is selected.
        if (this.namedTimestamp != null && namedTimestamp.getTimestamp() != null) {

            // If created exists add it to the filter
            Filter createdFilter = null;
            if (isMethodAvailable(cls, CREATED)) {
                createdFilter = Filter.ge(CREATED, namedTimestamp.getTimestamp());
            }

            // If significantmodified exists add it to the filter
            Filter modifiedFilter = null;
            if (isMethodAvailable(cls, SIGNIFICANT_MODIFIED)) {
                // The mapping lookup uses the lowercase name "significantmodified", while the
                // filter uses the camel-case property "significantModified"; keep both spellings
                // as they are.
                modifiedFilter = Filter.ge("significantModified", namedTimestamp.getTimestamp());
            }

            // If both filter properties exists or' them together
            Filter lastRunFilter = null;
            // The two timestamp filters are or'ed. For example, with a timestamp T, a type with
            // both properties is selected when created >= T or significantModified >= T, so a
            // record modified after T is picked up even if it was created earlier.
            if (createdFilter != null && modifiedFilter == null) {
                lastRunFilter = createdFilter;
            } else if (createdFilter != null) {
                lastRunFilter = Filter.or(createdFilter, modifiedFilter);
            } else if (modifiedFilter != null) {
                lastRunFilter = modifiedFilter;
            }

            if (result != null && lastRunFilter != null) {
                // The configured filter string and the last-run filter must both match.
                result = Filter.and(result, lastRunFilter);
            } else if (lastRunFilter != null) {
                result = lastRunFilter;
            }
        }

        return result;
    }

    /**
     * Handles the TaskSchedules separately since they do not have created or modified attributes.
     * @return Iterator over the ids of all TaskSchedules except the immediate task runner
     * @throws GeneralException
     */
    private Iterator<Object[]> handleTaskSchedule() throws GeneralException {
        Iterator<Object[]> objectIterator;
        List<TaskSchedule> tasks = ctx.getObjects(TaskSchedule.class);

        if (tasks != null) {
            List<Object[]> objects = new ArrayList<>();
            for (TaskSchedule task : tasks) {
                // The exclusion is a case-insensitive match on the description. countTaskSchedule
                // uses the same test, so count and selection agree.
                if (!"Immediate task runner".equalsIgnoreCase(task.getDescription())) {
                    objects.add(new Object[] {task.getId()});
                }
            }
            objectIterator = objects.iterator();
        } else {
            objectIterator = null;
        }

        return objectIterator;
    }

    private int countTaskSchedule() throws GeneralException {
        int count = 0;
        List<TaskSchedule> tasks = ctx.getObjects(TaskSchedule.class);

        // This mirrors the filtering in handleTaskSchedule. If tasks is null, the count is 0.
        if (tasks != null) {
            for (TaskSchedule task : tasks) {
                if (!"Immediate task runner".equalsIgnoreCase(task.getDescription())) {
                    count += 1;
                }
            }
        }

        return count;
    }

    /**
     * Method checks the provided class contains a method with the provided name
     * @param cls Class to check for named method
     * @param propertyName Property name to check for
     */
    private boolean isMethodAvailable(Class cls, String propertyName) {
        boolean result = false;

        // Availability is judged from the persistence class mapping, not by reflection. A mapping
        // failure is logged and treated as "absent", so that type gets no timestamp filter and is
        // selected in full.
        try {
            ClassMappingUtil.ClassMapping mapping = ClassMappingUtil.getClassMapping(cls);
            if (mapping != null) {
                ClassMappingUtil.PropertyMapping propertyMapping = mapping.getProperty(propertyName);
                if (propertyMapping != null) {
                    result = true;
                }
            }
        } catch (GeneralException ge) {
            log.error(String.format("Unable to fetch class mapping for class '%s'", cls.getName()), ge);
        }

        return result;
    }

    /**
     * Returns the parsed TransformationConfig from the DataExtractConfig
     *
     * @return Parsed TransformationConfig from the DataExtractConfig
     */
    public TransformationConfig getTransformationConfig() {
        return transformationConfig;
    }

    /**
     * Returns the namedTimestamp handle by this object
     *
     * @return namedTimestamp handle by this object
     */
    public NamedTimestamp getNamedTimestamp() {
        return namedTimestamp;
    }

    /**
     * Wrapper for ConfigurationUtil.readConfiguration
     */
    public DataExtractConfig readConfiguration(BranoBexContext ctx, String yamlConfigName) throws GeneralException {
        return ConfigurationUtil.getInstance().readConfiguration(ctx, yamlConfigName);
    }
}
