/*
 * Validates a request map describing an unstructured target source, turns it into a TargetSource,
 * and uses it either to test the collector connection or to list the hosts the collector reports.
 * Both public methods follow the same order. First validatePayload gathers every field error, and
 * the call fails with InvalidParameterException if there are any. Then getTargetSourceData builds
 * the source, and ApplicationDefinitionUtil supplies a collector using the context read from the
 * DAO. Any GeneralException after validation is logged and rethrown as
 * ApplicationTestConnectivityException carrying only the message.
 */
package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.DefaultApplicationFactory;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.TargetSource;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.unstructured.SecurityIQTargetCollector;
import branobex.unstructured.TargetCollectorProxy;

public class ApplicationUnstructuredTargetServiceImpl implements ApplicationUnstructuredTargetService {

    private final static Log log = LogFactory.getLog(ApplicationUnstructuredTargetServiceImpl.class);

    /**
     * Loads stored sources by id and, through a cast to ApplicationUnstructuredTargetsDAOImpl,
     * also supplies the context the collector needs, so the injected instance must be that class.
     */
    private ApplicationUnstructuredTargetsDAO applicationUnstructuredTargetsDAO;

    @Inject
    public ApplicationUnstructuredTargetServiceImpl(ApplicationUnstructuredTargetsDAO applicationUnstructuredTargetsDAO) {
        this.applicationUnstructuredTargetsDAO = applicationUnstructuredTargetsDAO;
    }

    @Override
    public ListResult testConnection(Map<String, Object> map, ApplicationDefinitionServiceContext listServiceContext) throws GeneralException {
        List<ErrorModel> errors = validatePayload(map,listServiceContext);
        if(!errors.isEmpty()) {
            throw new InvalidParameterException(errors);
        }
        try {
            TargetSource targetSource = getTargetSourceData(map);
            ApplicationDefinitionUtil.getTargetCollector(targetSource,  ((ApplicationUnstructuredTargetsDAOImpl)applicationUnstructuredTargetsDAO).getSpContext()).testConfiguration();
            return ListResult.getInstance();
        } catch (GeneralException e) {
            if(log.isErrorEnabled()){
                log.error("Test Connection Failed With An error", e);
            }
            throw new ApplicationTestConnectivityException(e.getMessage());
        }
    }

    @Override
    public ListResult discoverHosts(Map<String, Object> map, ApplicationDefinitionServiceContext listServiceContext) throws GeneralException {
        List<ErrorModel> errors = validatePayload(map,listServiceContext);
        if(!errors.isEmpty()) {
            throw new InvalidParameterException(errors);
        }
        try {
            TargetSource targetSource = getTargetSourceData(map);
            TargetCollectorProxy targetCollector = (TargetCollectorProxy)ApplicationDefinitionUtil.getTargetCollector(targetSource,  ((ApplicationUnstructuredTargetsDAOImpl)applicationUnstructuredTargetsDAO).getSpContext());
            SecurityIQTargetCollector securityIQTargetCollector = (SecurityIQTargetCollector)targetCollector.getCollector();
            List<UnstructuredHostsDataDTO> unstructuredHostsDataDTOS = new ArrayList<>();
            for(Map bamNameDataMap : Util.safeIterable(securityIQTargetCollector.getTargetHosts())) {
                unstructuredHostsDataDTOS.add(new UnstructuredHostsDataDTO(Util.getString(bamNameDataMap, "bamName"), Util.getString(bamNameDataMap, "bamId"), Util.getBoolean(bamNameDataMap, "caseSensitive")));
            }
            return new ListResult(unstructuredHostsDataDTOS, unstructuredHostsDataDTOS.size());
        }catch (GeneralException e) {
            if(log.isErrorEnabled()){
                log.error("An error occured while fetching the hosts data", e);
            }
            throw new ApplicationTestConnectivityException(e.getMessage());
        }
    }

    /**
     * Builds the source from the payload and mutates the caller's configuration map in place. When
     * an id is given, the stored source is loaded and used as the base, and a missing one raises
     * ObjectNotFoundException.
     */
    private TargetSource getTargetSourceData(Map<String, Object> map) throws GeneralException {
        TargetSource targetSource=new TargetSource();
        targetSource.setCollector((String)map.get("collector"));
        Map configurationMap = (Map)map.get("configuration");
        if(map.containsKey("id")){
            TargetSource prepopulatedTargetSource = applicationUnstructuredTargetsDAO.getTargetSourceById(map.get("id").toString());
            if(prepopulatedTargetSource==null){
                throw new ObjectNotFoundException(TargetSource.class,"collector");
            }
            targetSource = prepopulatedTargetSource;
            // the placeholder password keeps the stored one
            if("tsewraf".equals(configurationMap.get("password")) && targetSource.getConfiguration().containsKey("password")){
                configurationMap.put("password",targetSource.getConfiguration().get("password"));
            }
        }
        // Defaults to false only when absent, whereas the two provisioning flags below are forced
        // to true whatever the payload says.
        if(!configurationMap.containsKey("isAgainstCIB")){
            configurationMap.put("isAgainstCIB",false);
        }
        configurationMap.put("disableProvisioning",true);
        configurationMap.put("provisioningOverridden",true);
        // The payload configuration replaces any stored configuration as a whole, so stored keys
        // missing from the payload are dropped, apart from the password handled above.
        targetSource.setConfiguration(new Attributes(configurationMap));
        // Safe to dereference because validatePayload reports a null name before this runs.
        targetSource.setName(map.get("name").toString());
        return targetSource;
    }
    //Not adding attribute/Operation validation,these will be done while getting the TargetCollector Objects
    private List<ErrorModel> validatePayload(Map<String, Object> map, ApplicationDefinitionServiceContext listServiceContext) throws ApplicationTestConnectivityException {
        // Runs every check rather than stopping at the first, so one response lists all bad
        // fields. A configuration that is not a map yields a single configuration error and skips
        // the nested checks. Only a non-ObjectNotFoundException failure while resolving the
        // application template throws instead of being reported.
        List<ErrorModel> errors = new ArrayList<>();
        // Resolved once with the caller's locale and time zone and reused for every missing
        // required field.
        String requiredMessage = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "required"));
        if(!"branobex.unstructured.SecurityIQTargetCollector".equals(map.get("collector"))){
            addError(errors,"collector", "Incorrect value provided");
        }

        if(map.get("name")==null){
            addError(errors,"name", requiredMessage);
        }
        Object configurationObject = map.get("configuration");
        if(configurationObject instanceof Map) {
            Map configurationMap = (Map)configurationObject;
            if(!"Manual Work Item".equals(configurationMap.get("targetCollector"))){
                addError(errors,"targetCollector", "Incorrect value provided");
            }
            if(configurationMap.get("schemaName")==null){
                addError(errors,"schemaName", requiredMessage);
            }
            if(!"SecurityIQ Collector".equals(configurationMap.get("type"))){
                addError(errors,"type", "Incorrect value provided");
            }
            if(configurationMap.get("url")==null){
                addError(errors,"url", requiredMessage);
            }
            if(configurationMap.get("applicationType")==null){
                addError(errors,"applicationType", requiredMessage);
            } else {
                try {
                    Application application = ApplicationDefinitionUtil.getNonNullApplication(DefaultApplicationFactory.getTemplateByType(configurationMap.get("applicationType").toString()), configurationMap.get("applicationType").toString());
                    // A template whose feature list is null counts as not supporting unstructured
                    // targets.
                    boolean isUnstructuredFeatureSupported = application.getFeatures() != null ? application.getFeatures().contains(Application.Feature.UNSTRUCTURED_TARGETS) : false;
                    if(!isUnstructuredFeatureSupported){
                        addError(errors,"applicationType", "App Type Doesnt Support Unstructured Targets");
                    }
                } catch (ObjectNotFoundException e) {
                    addError(errors,"applicationType", "Incorrect value provided");
                } catch (GeneralException e) {
                    throw new ApplicationTestConnectivityException("ConnectorRegistry Not configured");
                }
            }
            if(configurationMap.get("user")==null){
                addError(errors,"user", requiredMessage);
            }
            if(configurationMap.get("password")==null){
                addError(errors,"password", requiredMessage);
            }
            if(configurationMap.get("driverClass")==null){
                addError(errors,"driverClass", requiredMessage);
            }
        } else {
            addError(errors,"configuration", "Request is not in correct format");
        }
        return errors;
    }

    private void addError(List<ErrorModel> errors, String field, String message) {
        errors.add(new ErrorModel(field, message));
    }

}
