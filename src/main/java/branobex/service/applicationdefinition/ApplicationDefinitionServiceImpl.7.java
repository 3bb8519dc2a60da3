package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import branobex.api.ObjectUtil;
import branobex.credential.CredentialRetriever;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Link;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.TargetSource;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.ApplicationUnstructuredTargetsDTO;
import branobex.service.BaseListService;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.application.DependencyValidator;

/**
 * Validates application definitions and maps unstructured target data between DTOs and the
 * application's TargetSource objects.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {
	
	private static final Log log;
	private ApplicationDefinitionDAO applicationDefinitionDAO;
	
	
	/**
	 * Collects validation errors into the given list rather than throwing. Only a failure to read
	 * the attribute config or the credential configuration is rethrown.
	 */
	private void validateMiscellaneousData(Application application, List<ErrorModel> errors, ApplicationSchemaDTO schemaRequest) throws GeneralException {
		List<AttributeDefinition> appAttrs = null;
		// The exception path rethrows, so this default is never read.
		boolean hasCredentialConfiguration = true;
		try {
			appAttrs = listServiceContext.getAttributeConfig(application);
			hasCredentialConfiguration = isHasCredentialConfiguration(application);
		} catch(GeneralException ex) {
			 log.info("exception occured while validating Application Miscelinious data : "+ex.getMessage());
			 throw new GeneralException(ex.getMessage());
		}
		// Required attributes are checked only when the application has no credential
		// configuration.
		if (appAttrs != null && !hasCredentialConfiguration) {
			for (AttributeDefinition attr : appAttrs) {
				if (attr != null && attr.isRequired()) {
					Object val = application.getAttributeValue(attr.getName());
					// ignoring field validation for these search attributes
					if (!"|searchDN|searchScope|group.searchScope|".contains(attr.getName()) && ((val == null) || (val != null && val.toString().isEmpty()))) {
						String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_app_field_required"));
						errors.add(new ErrorModel(attr.getName(), msg, new Message("settings").getKey(), true));
					}
				}
			}
		}
		
		// This runs before the schema loop, so correlation keys are checked on the schemas in
		// whatever state this call leaves them.
		persistAPISchemaDTOs(schemaRequest, application, errors);
		
		validateDependencies(application, errors);

		if (Util.isNotNullOrEmpty(application.getType())) {
			validateIQServiceConfiguration(application, errors);
		}


		List<Schema> schemas = application.getSchemas();
		if(!Util.isEmpty(schemas)) {
			// Each schema may carry at most this many correlation keys. Every schema over the
			// limit gets its own error naming its object type.
			int maxCorrelationKeyCnt = 4;
			Iterator<Schema> sIter = Util.safeIterable(schemas).iterator();
			while (sIter.hasNext()) {
				Schema s = sIter.next();
				s.initCorrelationKeys();
				if(!s.assignCorrelationKeys(maxCorrelationKeyCnt)) {
					String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "err_schema_correlation_key_cnt", s.getObjectType(), Util.itoa(maxCorrelationKeyCnt)));
					errors.add(new ErrorModel("correlationKeyAssigned", msg, new Message("schema").getKey(), true));
				}
			}
		}
		
	}
	
	/**
	 * @param application Application
	 * @param errors List of ErrorModels to add this error to
	 * @throws GeneralException
	 */
    private void validateIQServiceConfiguration(Application application, List<ErrorModel> errors) throws GeneralException {
        // Both sides are trimmed and lower-cased, so the type comparison ignores case and
        // surrounding spaces.
        List<String> skipAppList = Arrays.asList("Microsoft Forefront Identity Manager".trim().toLowerCase());
        String applicationType = application.getType().trim().toLowerCase();
        boolean isInvalidConfig = false;
        List<String> keysNames = new ArrayList<>();
        if (!skipAppList.contains(applicationType)) {
            try {
                Map<String, Object> iQServiceInfoMap = getIQServiceInfo(application);
                if (!Util.isEmpty(iQServiceInfoMap)) {
                    boolean isTLSChecked = Util.otob(iQServiceInfoMap.get("useTLSForIQService"));
                    if (isTLSChecked) {
                        List attributeKeysList = ApplicationDefinitionUtil.getIqServiceAttributesKeys(applicationType);
                        Message message = new Message();
                        for (String attributeKey : (List<String>)attributeKeysList) {
                            // The current flag is passed in and replaced by each result. keysNames
                            // collects the keys used in the message below.
                            isInvalidConfig = ApplicationDefinitionUtil.isInvalidConfiguration(attributeKey, iQServiceInfoMap, message, keysNames, isInvalidConfig, listServiceContext.getLocale());
                        }
                    }
                }
            } catch (GeneralException e) {
                // A failure here does not stop validation. An error is added only if the flag was
                // already set before the failure.
                e.printStackTrace();
            }
            if (isInvalidConfig) {
                StringBuilder attributesBuilder = ApplicationDefinitionUtil.processMissingAttributes(keysNames);
                String msg =
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "err_incomplete_iqservice_configuration",
                                                attributesBuilder.toString()));
                errors.add(
                        new ErrorModel("IQServiceConfiguration", msg, new Message("settings").getKey(),
                                true));
            }
        }
    }
	
	/**
	 * Method to return IQ Service information of app.
	 * @param app Application
	 * @return IQ Service infoemation map
	 * @throws GeneralException
	 */
	private Map<String, Object> getIQServiceInfo(Application app) throws GeneralException {
	    Map<String, Object> iQSeriveMap = getDefaultIQServiceInfo(app);
        // With neither host nor port set, this flag makes even an empty map non-empty. An Active
        // Directory - Direct application with no attributes therefore still goes through the TLS
        // key checks.
        if("Active Directory - Direct".equals(app.getType()) && iQSeriveMap.get("IQServiceHost") == null && iQSeriveMap.get("IQServicePort") == null) {
            iQSeriveMap.put("useTLSForIQService", true);
        }
	        
	    return iQSeriveMap;
	}
	
	/**
	 * Method to return Default IQ Service information of app.
	 * @param app Application
	 * @return Default IQ Service infoemation map
	 */
	private Map<String, Object> getDefaultIQServiceInfo(Application app) {
		// This never returns null. It is empty when the application or its attributes are null or
		// empty.
		Map<String, Object> iQSeriveMap = new HashMap<String, Object>();
		if (app != null) {
			Attributes<String, Object> attrs = app.getAttributes();
			if (!Util.isEmpty(attrs)) {
				iQSeriveMap = ApplicationDefinitionUtil.getIIQServiceInfo(attrs);
			}
		}
		return iQSeriveMap;
	}
	
	/**
	 * Send a warning message for any schema attribute that is selectable for
	 * remediation modification and has no corresponding searchable or
	 * multi-valued link attribute.
	 * 
	 * @param  application  The Application to validate.
	 * @param  errors       The List of ErrorModel objects to add to.
	 */
	 private void warnAboutRemediationSelectableAttrs(Application application,
				List<ErrorModel> errors, Locale locale, TimeZone userTimeZone) {
		if (null != application) {
			ObjectConfig linkConfig = Link.getObjectConfig();
			for (Schema schema : Util.safeIterable(application.getSchemas())) {
				for (AttributeDefinition attr :
					Util.safeIterable(schema.getAttributes())) {
					if (AttributeDefinition.UserInterfaceInputType.Select.equals(attr.getRemediationModificationType())) {
						ObjectAttribute oa = linkConfig.getObjectAttributeWithSource(application, attr.getName());
						// A selectable remediation attribute counts as covered only by a link
						// attribute that is searchable or multi-valued. It is reported as a
						// warning, not an error.
						if (null == oa || (!oa.isSearchable() && !oa.isMulti())) {
							String msg = Util.getLocalizedMessage(locale, userTimeZone).apply(new Message(Message.Type.Warn, "warn_no_link_attribute_for_remed_attr", attr.getDisplayableName()));
							errors.add(new ErrorModel("remediationModifiable", msg, new Message("schema").getKey(), true));
						}
					}
				}
			}
		}
    }
	
	/**
	 * Check the application's dependencies for cycles
	 * 
	 * @param application       The application
	 * @param errors            A List of ErrorModels to add to
	 */
	private void validateDependencies(Application application, List<ErrorModel> errors) {
		DependencyValidator validator = new DependencyValidator();
		Set<Application> cyclicApps = validator.checkCycles(application);
		if (!Util.isEmpty(cyclicApps)) {
			String cyclicString = Util.listToCsv(ObjectUtil.getObjectNames(cyclicApps));
			String errMsg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message(Message.Type.Error, "app_err_dependencies_cycle_detected", cyclicString));
			// A cycle is reported against the name field on the details tab.
			errors.add(new ErrorModel("name", errMsg, new Message("details").getKey()));
		}
	}
	
	
	/**
     * Determine if application has credential related information
     */
    private boolean isHasCredentialConfiguration(Application application) {
        CredentialRetriever cr = new CredentialRetriever(getContext());
        return cr.hasConfiguration(application);
    }
    
    
    /**
	 * Fetch unstructured target by name
	 * @param name name of unstructured target to be fetched 
	 * @return UnstructuredTargetDTO DTO representing TargetSource Object
	 * @throws GeneralException
	 */
	@Override
	public UnstructuredTargetDTO getTargetSourceByName(String name) throws GeneralException {
		TargetSource availableUnstructuredTarget = applicationDefinitionDAO.getObjectByName(TargetSource.class, name);
		if(availableUnstructuredTarget != null) {
			UnstructuredTargetDTO unstructuredTargetDTO = convertTargetSourceToUnStructuredTargetDTO(availableUnstructuredTarget);
			
			Attributes<String,Object> config = availableUnstructuredTarget.getConfiguration();
			if (config != null) {
				setUnStructuredTargetConfigurations(config, unstructuredTargetDTO);
			}
			return unstructuredTargetDTO;
		} else {
			// A missing name throws instead of returning null.
			throw new ObjectNotFoundException(TargetSource.class, name);
			
		}
	}

	/**
	 * Mapping TargetSource Object to UnstructuredTargetDTO Object
	 * @param targetSource TargetSource Object
	 * @return UnstructuredTargetDTO Object
	 */
	private static UnstructuredTargetDTO convertTargetSourceToUnStructuredTargetDTO(TargetSource targetSource) {
		UnstructuredTargetDTO unstructuredTargetDTO = new UnstructuredTargetDTO();
		unstructuredTargetDTO.setId(targetSource.getId());
		unstructuredTargetDTO.setName(targetSource.getName());
		unstructuredTargetDTO.setDescription(targetSource.getDescription());
		unstructuredTargetDTO.setCollector(targetSource.getCollector());
		unstructuredTargetDTO.setModified(targetSource.getModified());
		Rule correlationRule = targetSource.getCorrelationRule();
		if(correlationRule != null) {
			unstructuredTargetDTO.setCorrelationRule(correlationRule.getName());
		}
		Rule creationRule = targetSource.getCreationRule();
		if(creationRule != null) {
			unstructuredTargetDTO.setCreationRule(creationRule.getName());
		}
		Rule refreshRule = targetSource.getRefreshRule();
		if(refreshRule != null) {
			unstructuredTargetDTO.setRefreshRule(refreshRule.getName());
		}
		return unstructuredTargetDTO;
	}
	
	/**
	 * Mapping the Unstructured Targets Data to Application object.
	 * @param unstructuredTargetsDTO DTO
	 * @param application branobex.object.Application
	 * @param errors List of ErrorModels to add errors to
	 * @param rules rules associated with unstructured targets
	 * @throws GeneralException
	 */
	private void mapUnStructuredTargetsData(ApplicationUnstructuredTargetsDTO unstructuredTargetsDTO, Application application, 
							List<ErrorModel> errors, List<Rule> rules) throws GeneralException {
		List<UnstructuredTargetDTO> unstructuredTargetDTOs = unstructuredTargetsDTO.getUnstructuredTargetList();
		List<TargetSource> unstructuredTargets = new ArrayList<TargetSource>();
		Iterator<UnstructuredTargetDTO> dtoIter = Util.safeIterable(unstructuredTargetDTOs).iterator();
			while(dtoIter.hasNext()) {
				UnstructuredTargetDTO unstructuredTargetDTO= dtoIter.next();
				TargetSource targetSource = null;
				if(unstructuredTargetDTO.getId() != null) {
					targetSource = applicationDefinitionDAO.getUnstructuredTargetById(unstructuredTargetDTO.getId());
					// An existing target's three rules are cleared first, so any rule the DTO no
					// longer names ends up unset rather than kept.
					targetSource.setCorrelationRule(null);
					targetSource.setCreationRule(null);
					targetSource.setRefreshRule(null);
				} else {
					targetSource = new TargetSource();
				}
				// Validation errors are only recorded here, and the target is still built and
				// added to the list below.
				setUnstructuredTargetsRequiredFields(errors, unstructuredTargetDTO, targetSource);
				targetSource.setDescription(unstructuredTargetDTO.getDescription());
				setUnStructuredTargetsCollector(unstructuredTargetDTO, targetSource);
				
				Attributes<String,Object> configuration = unstructuredTargetDTO.getConfiguration();
				
				if (configuration != null) {
					// The UI keys are renamed in place on the DTO's map. If a key is absent, null
					// is stored under the new name, for example isAgainstCIB=null.
					configuration.put("isAgainstCIB", configuration.remove("runUsingCloudGateway"));
					configuration.put("targetCollector", configuration.remove("provisioningAction"));
				}
				
				//If user didn't change the Unstructured Target Source password,
				//keep the previous password
				if(configuration != null &&
						"SecurityIQ Collector".equals(unstructuredTargetDTO.getConfiguration().get("type")) &&
						Util.isNotNullOrEmpty(unstructuredTargetDTO.getId()) &&
						"tsewraf".equals(unstructuredTargetDTO.getConfiguration().get("password"))) {
							// The stored password is copied into the submitted map, and that map
							// is what line 310 sets on the target, so the earlier value survives
							// only because of this copy.
							if (targetSource.getConfiguration().containsKey("password")) {
								unstructuredTargetDTO.getConfiguration().put("password", targetSource.getConfiguration().get("password"));
								targetSource.getConfiguration().setMap(unstructuredTargetDTO.getConfiguration());
							}
						}
				
				targetSource.setConfiguration(unstructuredTargetDTO.getConfiguration());	
				setUnstructuredTargetsRules(errors, rules, unstructuredTargetDTO, targetSource);				
				unstructuredTargets.add(targetSource);				
			}
			// The built list replaces all of the application's target sources. Targets left out of
			// the DTO list are dropped, and a null list yields an empty one.
			application.setTargetSources(unstructuredTargets);
	}

	/**
	 * This method will set Collector property of TargetSource Object to the class registered
	 * in the TargetCollectorRegistry for the type specified into configuration
	 * @param unstructuredTargetDTO
	 * @param targetSource
	 * @throws GeneralException
	 */
	private void setUnStructuredTargetsCollector(UnstructuredTargetDTO unstructuredTargetDTO, TargetSource targetSource)
			throws GeneralException {
		Configuration collectorRegistry = applicationDefinitionDAO.getConfigurationByName("TargetCollectorRegistry");
		Map<String,String> typeToCollectorMap = new HashMap<>();
		if(collectorRegistry != null) {
			if(unstructuredTargetDTO.getAttributeValue("type") != null) {
				Attributes<String, Object> attrs = collectorRegistry.getAttributes();
				if(attrs != null) {
					for (Object key : attrs.keySet()) {
						String keyVal = key.toString();
						// Each registry entry is expected to be a map, and only its "class" entry
						// (matched case-insensitively) is used.
						HashMap colConfigMap = (HashMap) attrs.get(key);
						for (Object keyType : colConfigMap.keySet()) {
							if(keyType.toString().equalsIgnoreCase("class")) {
								typeToCollectorMap.put(keyVal, (String)colConfigMap.get(keyType));
							}	
						}
					}
				}
				// A type missing from the registry sets the collector to null. With no registry or
				// no type, the collector is left unchanged.
				targetSource.setCollector(typeToCollectorMap.get(unstructuredTargetDTO.getAttributeValue("type")));
			}
		}
	}
	
	
	/**
	 * Set unstructured required fields.
	 * @param errors List of ErrorModels to add errors to
	 * @param unstructuredTargetDTO DTO representing unstructured target
	 * @param targetSource TargetSource to be set 
	 * @throws GeneralException
	 */
	private void setUnstructuredTargetsRequiredFields(List<ErrorModel> errors, UnstructuredTargetDTO unstructuredTargetDTO,
			TargetSource targetSource) throws GeneralException{
		if(Util.isNotNullOrEmpty(unstructuredTargetDTO.getName())) {
			TargetSource target = applicationDefinitionDAO.getUnstructuredTargetByName(unstructuredTargetDTO.getName());
			// A new target has a null id, so any existing target with the same name counts as a
			// clash. On a clash the name is not copied.
			if (target != null && !target.getId().equals(unstructuredTargetDTO.getId())) {
				String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
						.apply(new Message(Message.Type.Error,
								"error_message_already_exists"));
				errors.add(new ErrorModel("name", msg, new Message("unstructured_targets").getKey()));
			} else {
				targetSource.setName(unstructuredTargetDTO.getName());
			}
		} else {
			String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
					.apply(new Message(Message.Type.Error, "required"));
			errors.add(new ErrorModel("name", msg, new Message("unstructured_targets").getKey()));
		}

		// A missing type is reported whether or not the name is valid.
		if (unstructuredTargetDTO.getAttributeValue("type") == null) {
			String msg = Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
					.apply(new Message(Message.Type.Error, "required"));
			errors.add(new ErrorModel("type", msg, new Message("unstructured_targets").getKey()));
		}
	}
}
