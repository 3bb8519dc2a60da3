/*
 * Reads employee accounts from an SAP HR system through JCo function calls and passes provisioning
 * to configured rules. iterateObjects sets the inherited partition and delta flags and the
 * optional aggregation date, then returns an SAPHRIterator whose getObjectIds draws employee
 * numbers from a delta intercept call, a partition filter, or name searches run by
 * PersonNumberIterator. buildAccountObject expands each number into org, address, personal and
 * communication data, plus supervisor and description lookups. The caches, partition map,
 * aggregation date and IDoc file set are instance fields that the next iteration overwrites.
 * provision runs either one global rule or one rule per request operation.
 */
package branobex.connector;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterField;
import com.sap.conn.jco.JCoParameterFieldIterator;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Parser;
import branobex.tools.Util;

/**
 * A version of the connector that uses BAPI calls every time attributes are computed. This
 * version forces HR lookups for each object.
 *
 */
public class SAPHRInternalConnector extends SAPInternalConnector {
    ////////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ////////////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(SAPHRInternalConnector.class);
    /**
     * Produces the compact date used in every ENDDA condition built for HRP1000 and HRP1001.
     * SimpleDateFormat is not thread-safe, so getTodaysDateFormatted locks on this shared static
     * instance before formatting.
     */
    private static final DateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");
    /**
     * Used only to render the server date for the debug log in getServerDate.
     */
    private static final DateFormat serverDateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Translates BAPI field names into the display names used as attribute keys, and back into the
     * names looked up in the schema. Every attribute that buildAccountObject and
     * getPersonalInformation write goes through this mapper, so schema attribute names must match
     * its output.
     */
    public static final SAPConnector.AttributeMapper ATTRIBUTE_MAPPER = new SAPHRConnector.HRAttributeMapper();

    ////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////////

    private HashMap<String, String> _supervisorCache;
    /**
     * The organization, position and job caches map an object id to its HRP1000 description, and
     * the supervisor cache maps a position id to a supervisor id. Each SAPHRIterator constructor
     * replaces all four maps. When disableSupervisorCache is set the maps are never created, stay
     * null, and every lookup goes to SAP.
     */
    private HashMap<String, String> _organizationCache;
    private HashMap<String, String> _positionCache;
    private HashMap<String, String> _jobCache;
    
    /**
     * Partition property name mapped to a search value with any wildcards already added.
     * getPartitionIds rebuilds it on each call, and checkPartitionBAPI reads it to choose the
     * employee BAPI.
     */
    private HashMap<String,String> _partitionMap;
    /**
     * Value sent as DATE to BAPI_EMPLOYEE_GETDATA in getOrgInformation. getDateParameter sets it,
     * and so does a partition "Date" filter. Neither path ever resets it to null.
     */
    private String _dateForAggregationBapi = null;
	
	/**
	 * Names of the files returned by the delta intercept call. getDeltaAggregationIds creates the
	 * set, getChangedEmployeeNumbers fills it, and close passes it to backupIdocs.
	 */
	private Set<String> _idocFiles;
	

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Construct with an application.
     */
    public SAPHRInternalConnector(Application app) {
        super(app);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Connector Interface
    //
    ////////////////////////////////////////////////////////////////////////////

    /* (non-Javadoc)
    * @see branobex.connector.SAPConnector#getConnectorType()
    */
    public String getConnectorType() {
        return null;
    }
    
    
    /**
     * Applies only outside partition mode and only when the additional search field is DATE. The
     * first additional string then becomes the date passed to the per-account org lookup of this
     * instance.
     */
    public void getDateParameter(){
    	// _enabled is the partition-mode flag. iterateObjects sets it before calling this method,
    	// so with a partition active the date comes only from a partition "Date" filter and never
    	// from these settings.
    	if(!_enabled){
    		String additionalSearchField = getStringAttribute("searchAdditionalField");
    		if(additionalSearchField != null && additionalSearchField.equalsIgnoreCase("DATE")){
    			    // Only the first element is used; any further additional search strings are
    			    // ignored for the date.
    			    List<String> additionalSearchStrings = (List<String>) getAttribute("searchAdditionalStrings");
    			    if (!Util.isEmpty(additionalSearchStrings)) {
			    _dateForAggregationBapi = additionalSearchStrings.get(0);
                            if(log.isDebugEnabled()){
                                log.debug("additionalSearchField Date - "+_dateForAggregationBapi);
                            }
    			    }
    			
    		}
    	}
    }

    /* (non-Javadoc)
    * @see branobex.connector.SAPConnector#getObject(java.lang.String, java.lang.String, java.util.Map)
    */
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
    		throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        ResourceObject object = null;
        Schema schema = getSchema(objectType);
        JCoDestination destination = connect();
        // Only account schemas produce an object; for any other object type the method returns
        // null after connecting. Each call gets a fresh, empty state map.
        if (isAccount(schema)) {
            Map<String, Object> state = new HashMap<String, Object>();
            object = buildAccountObject(destination, schema, identity, state);
        } 

        return object;
    }

    /* (non-Javadoc)
    * @see branobex.connector.SAPConnector#iterateObjects(java.lang.String, branobex.object.Filter, java.util.Map)
    */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
    		throws ConnectorException {
        Schema schema = getSchema(objectType);
        // With null options none of the inherited flags is reassigned, so _partition, _enabled and
        // _isDeltaAggregation keep the values they had from an earlier call.
        if (null != options) {
        	_partition = (Partition) options.get("partition");
        	if(null != _partition) {
        		// _enabled is recomputed only when a partition is supplied; without one it keeps
        		// its earlier value.
        		_enabled = Util.otob(getSchemaConfig(schema, "partitionMode", isAccount(schema)));
        	}
        	
        	_isDeltaAggregation = Util.otob(options.get("deltaAggregation"));
        	// The two modes are rejected together before any SAP call is made. getObjectIds would
        	// otherwise let delta mode silently win.
        	if (_enabled && _isDeltaAggregation) {
        		throw new ConnectorException("Delta aggregation and Partition cannot be enabled at same time ");
        	}
        }
        
        // Must run after _enabled is decided above, because the date setting is read only outside
        // partition mode.
        getDateParameter();
        
        // The constructor replaces the caches and the leaf filter list. init is inherited from
        // SAPJCOIterator.
        SAPHRIterator iterator = new SAPHRIterator(schema);
        iterator.init();        
        return iterator;
    }
    
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException {
    	ProvisioningResult result = new ProvisioningResult();
    	Schema schema = null;
    	
    	// provisionRule chooses the mode, and saphrProvisionRule names the rule used in global
    	// mode. For example, "operationRule" selects one rule per request, an empty value selects
    	// global mode, and any other text selects neither mode.
    	String operationOption = getStringAttribute("provisionRule");
    	String provisioningRule = getStringAttribute("saphrProvisionRule");
    	boolean isGlobal = false;
    	boolean isOperationRule = false;
		if (log.isDebugEnabled())
			log.debug("RULE TYPE IS " + operationOption);
    	if (!Util.isNullOrEmpty(operationOption)) {
		    isGlobal = "globalRule".compareTo(operationOption) == 0;
		    isOperationRule = "operationRule".compareTo(operationOption) == 0;
    	}
    	else {
		    // A missing or empty provisionRule defaults to global mode.
		    isGlobal = true;
    	}
	    
        if (plan != null) {
        	if(log.isDebugEnabled())
        		log.debug("Provisioning plan1: " + plan.toXml());
            List<ProvisioningPlan.AbstractRequest> requests = plan.getAllRequests();
            // With no requests, the empty result made above is returned unchanged.
            if ( Util.size(requests) > 0) {
        		if(log.isDebugEnabled())
        		log.debug(" Account size is  " + Util.size(requests));
            	try {
	            	if (isGlobal) {
	            	     if (log.isDebugEnabled()) {
	                         log.debug(" Executing Global Rule :-  " + provisioningRule);
	                     }
	            		// In global mode one rule handles the whole plan. The schema is still null
	            		// here, and no single request is passed.
	            		result = handleSapHrOperations(provisioningRule, schema, plan, null);
	            	}
	            	else if (isOperationRule){
	            		// Each request gets its own result through setResult. The variable is
	            		// overwritten on every pass, so the method returns only the last request's
	            		// result.
	            		for(ProvisioningPlan.AbstractRequest req : requests){
	            		schema = schemaForRequest(req);
	            			result = handleSapHrObjectRequest(schema, plan,req);
	            			req.setResult(result);
	            		   }
        			} else {
        			     if (log.isDebugEnabled()) {
        			     	log.debug(" Provisioning rule is not specified");        			     	
        			     }
        		    }
               } catch (GeneralException ge) {
		            result.addError(ge.getMessage());
		       } catch (Exception e) {
		            result.addError(e.getMessage());
		        }
        }
        
           	if(log.isDebugEnabled())
           		log.debug("Final Provisioning plan: " + plan.toXml());
	    }    
        return result;
    }

    private Schema schemaForRequest(ProvisioningPlan.AbstractRequest request) throws SchemaNotDefinedException {
        Schema schema;
        // For group requests, the schema named by the request type is tried first, passing false
        // as the second argument; when that returns null the generic "group" schema is used. Every
        // other request uses "account".
        if ( request.isGroupRequest()) {
            schema = getSchema(request.getType(), false);
            if ( schema == null )
                schema = getSchema("group");
        } else {
            schema = getSchema("account");
        }
        return schema;
    }

    private ProvisioningResult handleSapHrObjectRequest(Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest abstrReq) throws Exception {
    		ProvisioningResult result = null;
	    	ProvisioningPlan.ObjectOperation op = abstrReq.getOp();
	    	String provisionigOperationRule=null;
	    	// Each operation reads its own configuration attribute naming the rule to run. For
	    	// example, a Delete request runs the rule named by saphrDeleteProvisioningRule.
	    	switch (op) {
	    		case Create:
	    			provisionigOperationRule = getStringAttribute("saphrCreateProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    		case Delete:
	    			provisionigOperationRule = getStringAttribute("saphrDeleteProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    		case Modify:
	    			provisionigOperationRule = getStringAttribute("saphrModifyProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    		case Enable:
	    			provisionigOperationRule = getStringAttribute("saphrEnableProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    		case Disable:
	    			provisionigOperationRule = getStringAttribute("saphrDisableProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    		case Unlock:
	    			provisionigOperationRule = getStringAttribute("saphrUnlockProvisioningRule");
	    			if (log.isDebugEnabled())
	    				log.debug(" Provisioning rule is " + provisionigOperationRule);
	    			result = handleSapHrOperations(provisionigOperationRule, schema, plan, abstrReq);
	    		break;
	    	// For operations not listed, result stays null, and provision attaches that null to
	    	// the request and may return it.
	    	default:
	    		if (log.isDebugEnabled()) {
	    			log.debug("Case not handled for operation "+op);
	    		}
	    		break;
	    	}
	    	return result;
    }

    private ProvisioningResult handleSapHrOperations(String provisionigOperationRule, 
												Schema schema, 
												ProvisioningPlan plan, 
												ProvisioningPlan.AbstractRequest request) throws Exception {
    	JCoDestination destination = null;
    	ProvisioningResult result = new ProvisioningResult();
		
		// A missing rule name never reaches SAP; the result is marked failed with a configuration
		// message instead.
		if (Util.isNullOrEmpty(provisionigOperationRule)) {
			log.info("ProvisioningRule must be specified.");
			result.setStatus("failed");
			result.addError(new Message("error_message_custom_provisioning_configuration"));
		} else {
			try {
				destination = connect();
				// Keys the rule can read: application, destination, schema, plan and connector,
				// and request in per-operation mode. A global rule receives no request entry and
				// must walk the plan itself.
				Map ruleContext = new HashMap();
				ruleContext.put("application", getApplication());
				ruleContext.put("destination", destination);
				ruleContext.put("schema", schema);
				ruleContext.put("plan", plan);
				ruleContext.put("connector", this);
				if (request != null) {
					ruleContext.put("request", request);
				}
				Object ruleResult = runRule(provisionigOperationRule, ruleContext);
				// A rule that returns anything else, null included, is treated as success with
				// status committed, and a note is logged.
				if (ruleResult instanceof ProvisioningResult) {
					result = (ProvisioningResult) ruleResult;
				} else {
					result.setStatus("committed");
					log.info("ProvisioningRule must return a ProvisioningResult.");
				}

			} catch (Exception e) {
				result.setStatus("failed");
				result.addError(e.getMessage());
			}
		}
	
	return result;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // API
    //
    ////////////////////////////////////////////////////////////////////////////


    /**
     * Resolve the incoming destination name to a proper attribute name.
     */
    public String resolveDisplayName(String name) {
        // When the mapper has no usable display name, the incoming name is returned as is, so
        // unknown communication types still become attribute keys.
        String displayName = ATTRIBUTE_MAPPER.getDisplayName(name);
        if (Util.getString(displayName) == null) {
            displayName = name;
            if (log.isDebugEnabled()) {
                log.debug("Could not find mapping for [" + name + "]");
            }
        }
        return displayName;
    }

    /**
     * Build an account object from the given inputs.
     *
     * @param destination
     * @param schema
     * @param id
     * @param state
     * @return
     * @throws ConnectorException
     */
    protected ResourceObject buildAccountObject(JCoDestination destination,
                                                Schema schema,
                                                String id,
                                                Map<String, Object> state)
            throws ConnectorException {
        ResourceObject object = null;
        Attributes attrs = new Attributes();

        if (log.isDebugEnabled()) {
            log.debug("Building Account [" + id + "]");
        }

        // The org lookup runs first, so a missing employee (PG251 or PG252 in getOrgInformation)
        // throws ObjectNotFoundException before any other call is made.
        if (!getBooleanAttribute("disableOrgData")) {
            getOrgInformation(destination, attrs, id);
        }
        // Both bounds are worked out for each account; when intervalStartDate or intervalEndDate
        // is unset, each one costs an extra server-date call.
        Date intervalLow = getLowInterval(destination);
        Date intervalHigh = getHighInterval(destination);

        List allow = new ArrayList();
        // Return message number 009 is tolerated by executeFunction for the address, personal and
        // communication calls, so those calls do not fail the account when SAP reports it.
        allow.add(new String("009"));

        if (!getBooleanAttribute("disableAddressData")) {
            JCoFunction getDetail = getFunction(destination, "BAPI_ADDRESSEMPGETDETAILEDLIST");
            JCoParameterList input = getDetail.getImportParameterList();
            input.setValue("EMPLOYEENUMBER", id);
            input.setValue("TIMEINTERVALLOW", intervalLow);
            executeFunction(destination, getDetail, allow);
            JCoTable addressTable = getDetail.getTableParameterList().getTable("ADDRESS");
            if (addressTable != null) {
                // Address rows are merged over any org attributes that share the same key.
                Attributes addressAttrs = buildAttributesFromTable(addressTable);
                if (addressAttrs != null) {
                    attrs.putAll(addressAttrs);
                }
            }
        }

        // Ensures the account always has its key attribute, even with address data disabled or
        // empty.
        String employeeId = attrs.getString("Employee Number");
        if (Util.getString(employeeId) == null) {
            attrs.put("Employee Number", id);
        }

        if (!getBooleanAttribute("disablePersonalData")) {
            getPersonalInformation(destination, schema, attrs, id, intervalLow, allow);
        }

        if (!getBooleanAttribute("disableCommData")) {
            getCommData(destination, attrs, id, intervalLow, intervalHigh, allow);
        }

        // get supervisor info if desired
        if (schema.getAttributeDefinition(ATTRIBUTE_MAPPER.getDisplayName("SUPERVISOR")) != null) {
            String position = attrs.getString(ATTRIBUTE_MAPPER.getDisplayName("POSITION"));
            if (position != null) {
                String supervisor = getSupervisor(destination, id, position);
                if (Util.getString(supervisor) != null) {
                    attrs.put(ATTRIBUTE_MAPPER.getDisplayName("SUPERVISOR"), supervisor);
                }
            }
        }

        if (schema.getAttributeDefinition(ATTRIBUTE_MAPPER.getDisplayName("ORGTXT")) != null) {
            String orgId = attrs.getString(ATTRIBUTE_MAPPER.getDisplayName("ORG_UNIT"));
            if (orgId != null) {
                String description = getFullOrgDescription(destination, orgId);
                if (Util.getString(description) != null) {
                    attrs.put(ATTRIBUTE_MAPPER.getDisplayName("ORGTXT"), description);
                }
            }
        }

        if (schema.getAttributeDefinition(ATTRIBUTE_MAPPER.getDisplayName("JOBTXT")) != null) {
            String jobId = attrs.getString(ATTRIBUTE_MAPPER.getDisplayName("JOB"));
            if (jobId != null) {
                String description = getFullJobDescription(destination, jobId);
                if (Util.getString(description) != null) {
                    attrs.put(ATTRIBUTE_MAPPER.getDisplayName("JOBTXT"), description);
                }
            }
        }

        if (schema.getAttributeDefinition(ATTRIBUTE_MAPPER.getDisplayName("POSTXT")) != null) {
            String positionId = attrs.getString(ATTRIBUTE_MAPPER.getDisplayName("POSITION"));
            if (positionId != null) {
                String description = getFullPositionDescription(destination, positionId);
                if (Util.getString(description) != null) {
                    attrs.put(ATTRIBUTE_MAPPER.getDisplayName("POSTXT"), description);
                }
            }
        }

        // Build the resource object with the attributes that have been
        // found.
        object = buildResourceObject(destination, schema, attrs, state);

        return object;
    }

    /**
     * Fetch the personal data into the given attributes.
     *
     * @param destination
     * @param schema
     * @param attrs
     * @param id
     * @param intervalLow
     * @param allow
     */
    private void getPersonalInformation(JCoDestination destination,
                                        Schema schema,
                                        Attributes<String, Object> attrs,
                                        String id,
                                        Date intervalLow,
                                        List<String> allow)
            throws ConnectorException {
        // Personal Data requires a seperate call for the valid start
        // and end dates.
        JCoFunction getPersonData = getFunction(destination, "BAPI_PERSDATA_GETLIST");
        // First call: fetches the personal-data key, whose validity dates become the range for the
        // detail call.
        JCoParameterList input = getPersonData.getImportParameterList();
        input.setValue("EMPLOYEENUMBER", id);
        input.setValue("TIMEINTERVALLOW", intervalLow);

        Date start = null;
        Date end = null;
        executeFunction(destination, getPersonData, allow);
        JCoTable personDataTable = getPersonData.getTableParameterList().getTable("PERSONALDATAKEY");
        // buildAttributesFromTable is inherited. Its "Valid Start" and "Valid End" keys are read
        // as yyyy-MM-dd text.
        Attributes personDataAttrs = buildAttributesFromTable(personDataTable);

        if (personDataAttrs != null) {
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String validStart = personDataAttrs.getString("Valid Start");
                // A missing date leaves start or end null, and that null is then passed as
                // VALIDITYBEGIN or VALIDITYEND.
                if (validStart != null) {
                    start = df.parse(validStart);
                }
                String validEnd = personDataAttrs.getString("Valid End");
                if (validEnd != null) {
                    end = df.parse(validEnd);
                }
            } catch (Exception e) {
                // Any parse failure ends the whole account build instead of falling back to an
                // open range.
                throw new ConnectorException("Parsing date from PERSONALDATAKEY : " + e);
            }
        }

        JCoFunction personal = getFunction(destination, "BAPI_PERSDATA_GETDETAIL");
        input = personal.getImportParameterList();
        input.setValue("EMPLOYEENUMBER", id);

        // Only keep the export parameters that map to schema attributes;
        // the rest are turned off before the call.
        List attrNames = schema.getAttributeInternalOrNames();
        JCoParameterList personDataParameters = personal.getExportParameterList();

        JCoParameterFieldIterator it = null;
        if (personDataParameters != null) {
            it = personDataParameters.getParameterFieldIterator();
            if (it != null) {
                while (it.hasNextField()) {
                    JCoParameterField field = it.nextParameterField();
                    if (field != null) {
                        String nameString = field.getName();
                        if (!attrNames.contains(ATTRIBUTE_MAPPER.getDisplayName(nameString))) {
                            personal.getExportParameterList().setActive(nameString, false);
                        }
                    }
                }
            }
        }

        // Now that we turned off the params, execute.
        input.setValue("VALIDITYBEGIN", start);
        input.setValue("VALIDITYEND", end);
        executeFunction(destination, personal, allow);

        // The same export list is walked again after execution. Deactivated fields are read too,
        // and the blank check below drops their empty values.
        it = personDataParameters.getParameterFieldIterator();
        if (it != null) {
            while (it.hasNextField()) {
                JCoParameterField field = it.nextParameterField();
                if (field != null) {
                    // when we query a structure in this way, just return
                    // everything as a string.
                    String value = field.getString();
                    // Blank values and the all-zero date string are dropped, so an unset date
                    // never overwrites an attribute.
                    if ((Util.getString(value) != null) && (value.compareTo("0000-00-00") != 0)) {
                        attrs.put(ATTRIBUTE_MAPPER.getDisplayName(field.getName()), value);
                    }
                }
            }
        }
    }

    /**
     * Populate the attributes map with orgizational data.
     *
     * @param destination
     * @param attrs
     * @param id
     * @throws ConnectorException
     */
    private void getOrgInformation(JCoDestination destination,
                                   Attributes<String, Object> attrs,
                                   String id)
            throws ConnectorException {
        JCoFunction getData = getFunction(destination, "BAPI_EMPLOYEE_GETDATA");
        JCoParameterList input = getData.getImportParameterList();
        input.setValue("EMPLOYEE_ID", id);
        
        // The date is a value that getDateParameter or a partition "Date" filter sets on this
        // instance. It stays set until overwritten.
        if(_dateForAggregationBapi != null && !Util.isAnyNullOrEmpty(_dateForAggregationBapi)){
        	input.setValue("DATE", _dateForAggregationBapi);
        }

        // Only ORG_ASSIGNMENT is read below, so the other result tables are switched off to skip
        // their transfer.
        JCoParameterList exportParameters = getData.getTableParameterList();
        if (exportParameters != null) {
            exportParameters.setActive("PERSONAL_DATA", false);
            exportParameters.setActive("INTERNAL_CONTROL", false);
            exportParameters.setActive("COMMUNICATION", false);
            exportParameters.setActive("ARCHIVELINK", false);
        }

        try {
            // Executed directly instead of through executeFunction, so that an informational
            // return with code PG251 or PG252 becomes ObjectNotFoundException. Other return types
            // are not checked here.
            getData.execute(destination);
            JCoStructure returnStructure = getStructure(getData, "RETURN", false);
            if (returnStructure != null) {
                String returnType = returnStructure.getString("TYPE");
                if (returnType.compareTo("I") == 0) {
                    String code = returnStructure.getString("CODE");
                    if (code != null && ("PG251".compareTo(code) == 0 || "PG252".compareTo(code) == 0)) {
                        // throw out not found.
                        throw new ObjectNotFoundException(id);
                    }
                }
            }
        } catch (JCoException e) {
            // JCo failures are wrapped together with the function name.
            throw new ConnectorException("Error Executing[" + getData.getName() + "]" + e.toString());
        }

        // When the table comes back, its attributes are merged into attrs. They are written first,
        // so later steps can overwrite keys they share.
        JCoTable orgTable = getData.getTableParameterList().getTable("ORG_ASSIGNMENT");
        if (orgTable != null) {
            Attributes orgAttrs = buildAttributesFromTable(orgTable);
            if (orgAttrs != null) {
                attrs.putAll(orgAttrs);
            }
        }
    }

    /**
     * Get communication information for the specified user and populate.
     *
     * @param destination
     * @param attrs
     * @param id
     * @param intervalLow
     * @param intervalHigh
     * @throws ConnectorException
     */
    private void getCommData(JCoDestination destination,
                             Attributes<String, Object> attrs,
                             String id,
                             Date intervalLow,
                             Date intervalHigh,
                             List<String> allow)
            throws ConnectorException {
        JCoFunction getCommDetail = getFunction(destination, "BAPI_EMPLCOMM_GETDETAILEDLIST");
        JCoParameterList input = getCommDetail.getImportParameterList();
        input.setValue("EMPLOYEENUMBER", id);
        input.setValue("TIMEINTERVALLOW", intervalLow);
        input.setValue("TIMEINTERVALHIGH", intervalHigh);
        executeFunction(destination, getCommDetail, allow);

        JCoTable commTable = getCommDetail.getTableParameterList().getTable("COMMUNICATION");
        if (commTable != null) {
            Attributes commAttrs = new Attributes();
            // Each row adds one attribute: the mapped communication type name is the key and ID is
            // the value. Rows with a blank ID are skipped. If two rows share a type, the later
            // row's ID wins.
            int rows = commTable.getNumRows();
            for (int i = 0; i < rows; i++) {
                commTable.setRow(i);

                String commType = Util.getString(commTable.getString("NAMEOFCOMMTYPE"));
                String val = Util.getString(commTable.getString("ID"));
                if (val != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("commType [" + commType + "]");
                    }

                    commAttrs.put(resolveDisplayName(commType), val);
                }
            }
            if (commAttrs != null) {
                attrs.putAll(commAttrs);
            }
        }
    }

    /**
     * Lookup the supervisor for the given position for the given id.
     *
     * @param destination
     * @param id
     * @param position
     * @return
     * @throws ConnectorException
     */
    private String getSupervisor(JCoDestination destination,
                                 String id, String position)
            throws ConnectorException {
        String supervisorId = null;
        if (position != null) {
            // first try the local cache
            if (_supervisorCache != null) {
                supervisorId = _supervisorCache.get(position);
                if (supervisorId != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Using cached copy of supervisor id [" + supervisorId + "] for position[" + position + "]");
                    }
                }
            }

            if (supervisorId == null) {
                supervisorId = lookupSupervisor(destination, id, position);
            }

            if ((supervisorId != null) && (_supervisorCache != null)) {
                _supervisorCache.put(position, supervisorId);
            }
        }

        return supervisorId;
    }

    private String getFullOrgDescription(JCoDestination destination,
                                         String id)
            throws ConnectorException {
        String description = null;
        if (id != null) {
            // Same pattern as getSupervisor: check the cache, query on a miss, and cache only
            // non-null descriptions. Object type O with plan version 01.
            if (_organizationCache != null) {
                description = _organizationCache.get(id);
            }
            if (description == null) {
                description = getDescriptionFromHRP1000(destination, "O", "01", id);
            }
            if ((description != null) && (_organizationCache != null)) {
                _organizationCache.put(id, description);
            }
        }

        return description;
    }

    private String getFullJobDescription(JCoDestination destination,
                                         String id)
            throws ConnectorException {
        String description = null;
        if (id != null) {
            // Object type C with plan version 01; otherwise identical to the organization lookup.
            if (_jobCache != null) {
                description = _jobCache.get(id);
            }
            if (description == null) {
                description = getDescriptionFromHRP1000(destination, "C", "01", id);
            }
            if ((description != null) && (_jobCache != null)) {
                _jobCache.put(id, description);
            }
        }

        return description;
    }

    private String getFullPositionDescription(JCoDestination destination,
                                              String id)
            throws ConnectorException {
        String description = null;
        if (id != null) {
            // Object type S with plan version 01; otherwise identical to the organization lookup.
            if (_positionCache != null) {
                description = _positionCache.get(id);
            }
            if (description == null) {
                description = getDescriptionFromHRP1000(destination, "S", "01", id);
            }
            if ((description != null) && (_positionCache != null)) {
                _positionCache.put(id, description);
            }
        }

        return description;
    }

    private String getDescriptionFromHRP1000(JCoDestination destination,
                                             String otype,
                                             String plvar,
                                             String id)
            throws ConnectorException {
        String description = null;
        // Only STEXT is requested, so each entry in the returned list is a description string.
        List fields = new ArrayList();
        fields.add("STEXT");

        List conditions = new ArrayList();
        // Conditions are plain text with the values quoted inline. For example, id 50000123 gives
        // OBJID = '50000123'. Only records whose end date is today or later, and whose language
        // matches getLanguage, qualify.
        conditions.add("PLVAR = '" + plvar + "'");
        conditions.add("OTYPE = '" + otype + "'");
        conditions.add("OBJID = '" + id + "'");
        conditions.add("ENDDA >= '" + getTodaysDateFormatted() + "'");
        conditions.add("LANGU = '" + getLanguage() + "'");

        // querySAPTable is inherited; here it reads HRP1000, with the row data taken from the DATA
        // table.
        List descriptions = querySAPTable(destination,
                "HRP1000",
                conditions,
                fields,
                "DATA");

        // The first match wins. Extra matches are logged as a warning and never fail the lookup.
        if (Util.size(descriptions) > 0) {
            description = (String) descriptions.get(0);
            if (Util.size(descriptions) > 1) {
                if (log.isWarnEnabled())
                    log.warn("More then one description found for for " + otype + " id:" + id);
            }
        } else {
            if (log.isDebugEnabled())
                log.debug("Description not found for " + otype + " id:" + id);
        }

        return description;
    }

    private String lookupSupervisor(JCoDestination destination,
                                    String id, String position)
            throws ConnectorException {
        String supervisorId = null;
        List fields = new ArrayList();
        // SOBID is the only field read, and it is reused for both queries below.
        fields.add("SOBID");

        List conditions = new ArrayList();
        // First query: relation 002 from the employee's position, limited to status 1, plan
        // version 01, sign A and records still valid today. Its single SOBID is treated as the
        // supervisor position.
        conditions.add("OTYPE = 'S'");
        conditions.add("RELAT = '002'");
        conditions.add("OBJID = '" + position + "'");
        conditions.add("PLVAR = '01'");
        conditions.add("ISTAT = '1'");
        conditions.add("RSIGN = 'A'");
        conditions.add("ENDDA >= '" + getTodaysDateFormatted() + "'");
        List supervisorPositions = querySAPTable(destination,
                "HRP1001",
                conditions,
                fields,
                "DATA");

        // shouldn't be more than 1. Pull the first.
        if (Util.size(supervisorPositions) > 0) {
            String supervisorPosition = getOneValue(supervisorPositions, "supervisorPosition", id);
            if (supervisorPosition != null) {
                if (log.isDebugEnabled()) {
                    log.debug("SupervisorPosition resolved[" + supervisorPosition + "]");
                }

                // The condition list is cleared and rebuilt, so the second query shares no filter
                // with the first.
                conditions.clear();
                // Find the holder of the supervisor position.
                conditions.add("OTYPE = 'S'");
                // Second query: relation 008 on the supervisor position. Its SOBID is the id
                // returned to the caller and cached by position.
                conditions.add("RELAT = '008'");
                conditions.add("OBJID = '" + supervisorPosition + "'");
                conditions.add("PLVAR = '01'");
                conditions.add("ISTAT = '1'");
                conditions.add("RSIGN = 'A'");
                conditions.add("ENDDA >= '" + getTodaysDateFormatted() + "'");

                List supervisorIds = querySAPTable(destination,
                        "HRP1001",
                        conditions,
                        fields,
                        "DATA");

                // shouldn't be more than 1. Pull the first.
                supervisorId = getOneValue(supervisorIds, "supervisor", supervisorPosition);
                if (supervisorId != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("SupervisorId resolved[" + supervisorId + "] for [" + id + "].");
                    }
                } else {
                    if (log.isWarnEnabled()) {
                        log.warn("SupervisorId NOT resolved[" + supervisorPosition + "] for [" + id + "].");
                    }
                }
            } else {
                if (log.isWarnEnabled()) {
                    log.warn("SupervisorPosition(2) NOT resolved[" + supervisorPosition + "] for [" + id + "].");
                }
            }
        } else {
            if (log.isWarnEnabled()) {
                log.warn("SupervisorPosition(1) NOT resolved for employee [" + id + "] and position[" + position + "]");
            }
        }

        return supervisorId;
    }

    private void executeFunction(JCoDestination destination,
                                 JCoFunction function,
                                 List<String> acceptErrors)
            throws ConnectorException {
        try {
            function.execute(destination);
            // The RETURN structure is optional; functions without one are judged only by whether
            // execute throws.
            JCoStructure returnStructure = getStructure(function, "RETURN", false);
            if (returnStructure != null) {
                String msg = returnStructure.getString("MESSAGE");
                String returnType = returnStructure.getString("TYPE"); // E,I,W, S
                // isErrorType is inherited. For example, an error return with NUMBER 009 is only
                // logged when acceptErrors contains "009"; any other number throws with SAP's
                // message.
                if (isErrorType(returnType)) {
                    String number = returnStructure.getString("NUMBER");
                    if ((acceptErrors != null) && (acceptErrors.contains(number))) {
                        if (log.isDebugEnabled())
                            log.debug("Skipping error code [" + number + "].");
                    } else {
                        throw new ConnectorException("Exception executing function[" + function.getName() + "] Msg [" + msg + "]");
                    }
                } else if ((Util.getString(msg) != null) && (returnType.equals("W"))) {
                    if (log.isWarnEnabled()) {
                        log.warn("Warning from SAP while executing function [" + function.getName() + "]" + msg);
                    }
                }
            }
        } catch (JCoException e) {
            // JCo failures are rethrown wrapped, without an added message.
            throw new ConnectorException(e);
        }
    }

    /**
     * Get server's current date according to return type.
     *
     * @param destination
     * @return
     * @throws ConnectorException
     */
    private Date getServerDate(JCoDestination destination) throws ConnectorException {

        Date date = null;
        try {

            JCoFunction getDetail = getFunction(destination,
                    "MSS_GET_SY_DATE_TIME");

            // If getFunction yields null, the method returns null without executing anything.
            if (null != getDetail) {
                executeFunction(destination, getDetail);
                // SAPDATE and SAPTIME come back as separate Date values. Copying the hours,
                // minutes and seconds of the time into the date gives one server timestamp.
                date = (Date) getDetail.getExportParameterList().getValue("SAPDATE");
                Object timeObj = getDetail.getExportParameterList().getValue("SAPTIME");
                Date tempDate = (Date) timeObj;
                date.setHours(tempDate.getHours());
                date.setMinutes(tempDate.getMinutes());
                date.setSeconds(tempDate.getSeconds());
                String serverDate = serverDateFormatter.format(date);
                if (log.isDebugEnabled()) {
                    log.debug("Server's current Date is : " + serverDate);
                }
            }

        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.debug("Error occurred while fetching Server's Date", e);
            }
            throw new ConnectorException("Error occurred while fetching Server's Date "
                    + e.getLocalizedMessage(), e);
        }

        return date;
    }

    /**
     * Get the intervalLow parameter, using the server date if it is not configured
     * and the current date if it cannot be parsed.
     */
    private Date getLowInterval(JCoDestination destination) throws ConnectorException {
        Date intervalLow = null;
        String intervalLowStr = getStringAttribute("intervalStartDate");
        if (intervalLowStr != null) {
            try {
                // A parse failure falls back to the JVM's current time rather than the server
                // date. Only an unset value uses the server.
                intervalLow = Util.stringToDate(intervalLowStr);
            } catch (Exception e) {
                if (log.isWarnEnabled()) {
                    log.warn("Unable to parse TIMEINTERVALLOW. Defaulting to current Date." + intervalLowStr, e);
                }
                intervalLow = new Date();
            }
        } else {
            intervalLow = getServerDate(destination);
        }

        return intervalLow;
    }

    /**
     * Get the intervalHigh parameter, using the server date if it is not configured
     * and the current date if it cannot be parsed.
     */
    private Date getHighInterval(JCoDestination destination) throws ConnectorException {
        Date intervalHigh = null;
        String intervalHighStr = getStringAttribute("intervalEndDate");
        if (intervalHighStr != null) {
            try {
                // Same fallback as getLowInterval: unparseable text means the JVM's current time,
                // and an unset value means the server date.
                intervalHigh = Util.stringToDate(intervalHighStr);
            } catch (Exception e) {
                if (log.isWarnEnabled()) {
                    log.warn("Unable to parse TIMEINTERVAHIGH. Defaulting to current Date." + intervalHighStr, e);
                }
                intervalHigh = new Date();
            }
        } else {
            intervalHigh = getServerDate(destination);
        }

        return intervalHigh;
    }

    private String getTodaysDateFormatted() {
        // The lock is needed because the formatter is static and shared by every thread using this
        // class.
        synchronized (dateFormatter) {
            return dateFormatter.format(new Date());
        }
    }

    /**
     * Find the one value or return null.  Report if more then one.
     * @param listOfValues
     * @param type
     * @param id
     * @return
     */
    private String getOneValue(List<String> listOfValues, 
						    		String type, 
						    		String id) {
        String val = null;
        // Null input returns null with a warning. Otherwise the method returns the first distinct
        // value.
        if (listOfValues != null) {
        	// scrub any values which may have been duped.
        	if(listOfValues.size() > 1)
        	{
	        	// Removes duplicates while keeping first-seen order. For example, ["100","100"]
	        	// becomes ["100"] and returns "100" with no warning, while ["100","200"] returns
	        	// "100" and logs both.
	        	ArrayList newList = new ArrayList();
	        	Iterator i = listOfValues.iterator();
	        	while (i.hasNext())
				{
				    String v = (String) i.next();
				    if (!newList.contains(v))
					{
				    	newList.add(v);		
					}
				}	        
	        	listOfValues = newList;
        	}
        	
            if (listOfValues.size() > 0) {
                val = listOfValues.get(0);
            }
            if (listOfValues.size() > 1) {
                if (log.isWarnEnabled()) {

                    log.warn("More then one value returned for[" + type + "] (" + Util.listToCsv(listOfValues) + ") while processing id[" + id + "]");
                }
            }
            if (listOfValues.size() == 0) {
                if (log.isWarnEnabled()) {
                    log.warn("[" + type + "] not returned for[" + id + "]");
                }
            }
        } else {
            if (log.isWarnEnabled()) {
                log.warn("[" + type + "] not returned for[" + id + "] was null");
            }
        }
        
        return val;
    }
    
    
    /**
     * Lazily produces employee numbers one search string at a time. hasNext fetches a new block
     * only after the current queue is empty, so SAP is queried block by block during iteration.
     */
    private class PersonNumberIterator implements Iterator<String> {
        JCoDestination _destination;
        /**
         * Queue of ids from the latest non-empty block; next drains it.
         */
        Queue<String> _currentList = null;
        /**
         * Search strings still to try. getNextBlock removes each one as it is used.
         */
        Queue<String> _searchStrings = null;
        /**
         * Name of the BAPI import parameter that receives each search string, for example
         * LST_NAME_SEARK.
         */
        String _searchAttribute;
        /**
         * Kept for the whole run and copied for each search string, so every additional value is
         * combined with every search string.
         */
        Queue<String> _searchAdditionalStrings = null;
        String _searchAdditionalAttribute;
        /**
         * Selects BAPI_EMPLOYEE_GETDATA over BAPI_EMPLOYEE_GETLIST when fetching blocks.
         */
        boolean _includeTerminated;

        public PersonNumberIterator(JCoDestination destination,
                                    String searchAttribute,
                                    List<String> searchStrings,
                                    String searchAdditionalAttribute,
                                    List<String> searchAdditionalStrings,
                                    boolean includeTerminated) {
            _destination = destination;
            _searchAttribute = searchAttribute;
            _includeTerminated = includeTerminated;
            _searchStrings = new LinkedList<String>();
            _searchAdditionalAttribute = searchAdditionalAttribute;
            _searchAdditionalStrings = new LinkedList<String>();

            if (searchStrings != null) {
                _searchStrings.addAll(searchStrings);
            } else {
                // With searching disabled the caller passes null, so a single "*" search runs and
                // fetches everyone in one block.
                _searchStrings.add("*");
            }
            
            if ((null != searchAdditionalStrings) && (!searchAdditionalStrings.isEmpty())){
            	_searchAdditionalStrings.addAll(searchAdditionalStrings);
            }
        }
        
        /**
         * Returns the next block of Users belonging to the filter being considered.Handles
         * additional search field filter as well
         * Reads additional Filter String as a Queue to search as many additional search 
         * filters as passed
         * 
         * @return - Queue of Strings of employee numbers
         * @throws ConnectorException
         */
        public Queue<String> getNextBlock() throws ConnectorException {
            Queue<String> currentList = null;
            Queue<String> tmpSearchStrings = null;
            String searchString = null;
            String searchAdditionalString = null;
            // Each search string is taken off the queue before it is tried, so it is never
            // revisited. When additional strings exist, each is tried against it, and the rows of
            // every combination together, each id once, become the block. An empty block moves on to the next
            // search string, and null is returned once the queue is exhausted.
            while ((searchString = _searchStrings.poll()) != null) {
            	if (!_searchAdditionalStrings.isEmpty()){
            		tmpSearchStrings = new LinkedList<String>();
            		tmpSearchStrings.addAll(_searchAdditionalStrings);
            		Queue<String> block = null;
            		while ((searchAdditionalString = tmpSearchStrings.poll()) != null){
            			if(log.isDebugEnabled()) log.debug("searchAdditionalString: " + searchAdditionalString);
                		// For example, with additional strings ["X","Y"], where X returns [1,2]
                		// and Y returns [2,3], the block becomes [1,2,3].
                		if (_includeTerminated) {                    
                			currentList = getNextBlockAlt(searchString,searchAdditionalString);
                		} else {
                			currentList = getNextBlock(searchString,searchAdditionalString); 
                		}              
                		if (Util.size(currentList) > 0) {
                			if (block == null) {
                				// The first non-empty result becomes the accumulator itself, and
                				// later results append only ids it does not already hold.
                				block = currentList;
                			} else {
                				for (String id : currentList) {
                					if (!block.contains(id)) {
                						block.add(id);
                					}
                				}
                			}
                		}
            		}
            		currentList = block;
            		if (Util.size(currentList) > 0) {
            			break;
            		}
            	} else {                	
                	if (_includeTerminated) {                    
            			currentList = getNextBlockAlt(searchString,null);
            		} else {
            			currentList = getNextBlock(searchString,null);            			
            		}                	
                	if (Util.size(currentList) > 0) {
                		break; 
                		}
            	}                                
            }
            return currentList;
        }
        
        /**
         * Returns the next block of Users belonging to the filter being considered.This method is
         * called when we need to get data for employees in the BAPI_EMPLOYEE_GETDATA even if they 
         * are not active anymore. 
         * 
         * @return - Queue of Strings of employee numbers
         * @throws ConnectorException
         */
        public Queue<String> getNextBlockAlt(String searchString, String searchAdditionalString) throws ConnectorException {            
            Queue<String> userIds = new LinkedList<String>();            
            JCoFunction getUserList = getFunction(_destination, "BAPI_EMPLOYEE_GETDATA");
            // A null argument leaves that import parameter unset, so the BAPI's own default
            // applies.
            if (searchString != null) {
                getUserList.getImportParameterList().setValue(_searchAttribute, searchString);
            }
            if (searchAdditionalString != null){
            	getUserList.getImportParameterList().setValue(_searchAdditionalAttribute, searchAdditionalString);
            }
            executeFunction(_destination, getUserList);
            JCoTable table = getTable(getUserList, "PERSONAL_DATA");
            int rows = table.getNumRows();
            for (int i = 0; i < rows; i++) {
                table.setRow(i);                
                String uid = table.getString("PERNO"); 
                if (uid != null) {
                    userIds.add(uid);
                }
            }
            
            // An empty result comes back as null rather than an empty queue. Callers test it with
            // Util.size, which treats both the same.
            return (userIds.size() > 0 ? userIds : null);
        }

        /**
         * Returns the next block of Users belonging to the filter being considered. 
         * Handles additional search filter field as well
         * 
         * @return - Queue of Strings of employee numbers
         * @throws ConnectorException
         */
        public Queue<String> getNextBlock(String searchString, String searchAdditionalString) throws ConnectorException {
     	
    		Queue<String> userIds = new LinkedList<String>();
            JCoFunction getUserList = getFunction(_destination, "BAPI_EMPLOYEE_GETLIST");
            if (searchString != null) {
                getUserList.getImportParameterList().setValue(_searchAttribute, searchString);
            }
            if (searchAdditionalString != null){
            	getUserList.getImportParameterList().setValue(_searchAdditionalAttribute, searchAdditionalString);
            }
            executeFunction(_destination, getUserList);
            JCoTable table = getTable(getUserList, "EMPLOYEE_LIST");
            int rows = table.getNumRows();
            for (int i = 0; i < rows; i++) {
                table.setRow(i);                
                // The list BAPI names the employee number PERNR, while the data BAPI in
                // getNextBlockAlt names it PERNO.
                String uid = table.getString("PERNR"); 
                if (uid != null) {
                    userIds.add(uid);
                }
            }
            
            return (userIds.size() > 0 ? userIds : null);
        }

        public boolean hasNext() {
        	// An empty or null queue triggers a fetch. Because getNextBlock skips empty results,
        	// one call may run several BAPI calls before it finds ids or exhausts the search
        	// strings.
        	if(Util.size(_currentList) == 0){
        		 try {
     				_currentList = getNextBlock();
     			} catch (ConnectorException e) {
     				// Iterator.hasNext cannot throw checked exceptions, so SAP failures surface as
     				// RuntimeException wrapping the ConnectorException.
     				throw new RuntimeException(e);
     			}
        	}
            return (Util.size(_currentList) > 0);
        }

        public String next() {
            // Returns null rather than throwing when nothing is queued, so callers should check
            // hasNext first.
            String next = null;
            if (_currentList != null) {
                next = _currentList.poll();
            }

            return next;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Iterator
    //
    ////////////////////////////////////////////////////////////////////////////

    protected class SAPHRIterator extends SAPJCOIterator {
    	/**
    	 * Filled by compileFilter from the partition statement, then read by populatePartitionMap.
    	 */
    	protected List<Filter.LeafFilter> _leafFilters;

        public SAPHRIterator(Schema schema) throws ConnectorException {
            super(schema);

            // New maps here mean each iteration starts with empty caches. None of the four is
            // filled when caching is disabled.
            boolean disableSupervisorCache = getBooleanAttribute("disableSupervisorCache");
            if (!disableSupervisorCache) {
                _supervisorCache = new HashMap<String, String>();
                _organizationCache = new HashMap<String, String>();
                _jobCache = new HashMap<String, String>();
                _positionCache = new HashMap<String, String>();
            }
            this._leafFilters = new ArrayList<Filter.LeafFilter>();            
        }       
        
        
        /**
         * Reads config attribute and checks if partition is enabled or delta
         * aggregation is enabled.
         * 
         * Based on the scenario, appropriate aggregation method is called
         */
        public Iterator<String> getObjectIds() throws ConnectorException {
        	Iterator<String> ids;
        	
            // Delta mode takes priority over partition mode. iterateObjects already rejects having
            // both enabled.
            if (_isDeltaAggregation) {

				ids = getDeltaAggregationIds();
			} else if (_enabled) {

				ids = getPartitionIds();
			} else {

				ids = getAggregationIds();
			}
        	return ids;
        }
        
        
        /**
         * Method to check if partition filters are set, then based on /
         * varying combinations of partitions, calls appropriate BAPI
         * 
         * @return - Aggregation Id Iterator
         * @throws ConnectorException
         */
        private Iterator<String> getPartitionIds() throws ConnectorException {
        	
        	// Rebuilt here, so values from an earlier partition never leak into this one.
        	_partitionMap = new HashMap<String,String>();
        	List<String> empList = new ArrayList<String>();
        	boolean isEmplolyeeListBapi;
        	String partitionTempStmt = null;

    		if( null != _partition) {

    			if(log.isDebugEnabled())	{
                    log.debug("Partition is " +_partition);
    			}
    			
    			String partitionStmt = (String) _partition
    					.getAttribute("partitionStatement");
    			
    			if(null != partitionStmt ) {
    				// Kept so that the mapping methods throw on unknown attributes only when a
    				// statement was actually supplied.
    				partitionTempStmt = partitionStmt;
    			}
    			
    			if(log.isDebugEnabled()) {
                    log.debug("Partition statement is " +partitionStmt);
    			}
    			
    			if (Util.isNullOrEmpty(partitionStmt)) {
    				throw new ConnectorException(
    						"A partition configured during iteration, but the partition did not contain a statement to execute.");
    			}
    			
    			// Every leaf of the compiled statement lands in _leafFilters; populatePartitionMap
    			// then turns them into property/value pairs.
    			compileFilter(partitionStmt);
 
    		}
    		
    		populatePartitionMap();
			
    		// When no usable filter survives, the result is an empty iterator and no employee BAPI
    		// is called.
    		if (!_partitionMap.isEmpty()){
    			// true selects BAPI_EMPLOYEE_GETLIST; false selects BAPI_EMPLOYEE_GETDATA.
    			isEmplolyeeListBapi = checkPartitionBAPI();
    			
    			if (isEmplolyeeListBapi){
    				getPartitionIdUsingEmployeeGetList(empList, partitionTempStmt);
    			} else{
    				getPartitionIdUsingEmployeeGetData(empList, partitionTempStmt);
    			}
    		}
    		
    		return empList.iterator();
        }
        
        /**
         * Used when the partition does not filter on Position or Cost Center and
         * terminated employees are not included.
         * @param empList
         * @param partitionTempStmt
         * @throws ConnectorException
         */
        
        private void getPartitionIdUsingEmployeeGetList(List<String> empList, String partitionTempStmt) throws ConnectorException{
        	HashMap <String,String> bapiMap = new HashMap<String, String>();
    		
    		// Each partition attribute is mapped to the list call's search parameter. An unknown
    		// attribute throws only when a partition statement was supplied. A "Date" filter also
    		// sets the date used by the per-account org lookup.
    		for (Map.Entry<String, String> entry : _partitionMap.entrySet()) {
    	        String key = entry.getKey();
    	        String value = entry.getValue();
                
    	        if (key.equalsIgnoreCase("LastName")) {
					bapiMap.put("LST_NAME_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("FirstName")) {
					bapiMap.put("SUR_NAME_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("Org Unit")) {
					bapiMap.put("ORG_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("Job Description")) {
					bapiMap.put("JOB_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("building")) {
					bapiMap.put("BUILDING_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("room")) {
					bapiMap.put("ROOM_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("Telephone")) {
					bapiMap.put("INHOUSE_TEL1_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("telephone2")) {
					bapiMap.put("INHOUSE_TEL2_SEARK", value);
					continue;
				}
				if (key.equalsIgnoreCase("Date")) {
					bapiMap.put("SEARCH_DATE", value);
					_dateForAggregationBapi = value;
					continue;
				}
				if(null != partitionTempStmt){
                throw new ConnectorException(
                        "Supplied attribute '"
                                + key
                                + "' for partition statement '"
                                + partitionTempStmt
                                + "' is not have valid partition attribute");
        		}

    		}
    		// If no attribute mapped to a parameter, no call is made and empList stays empty.
    		if(!bapiMap.isEmpty()){
        	JCoFunction getUserList = getFunction(_destination, "BAPI_EMPLOYEE_GETLIST");
        	
        	for (Map.Entry<String,String> entry : bapiMap.entrySet()){
        		log.debug("Key : " + entry.getKey() + " Value : " + entry.getValue());
        		// Values are upper-cased before they are sent. For example, a LastName of "smi*"
        		// is searched as "SMI*". The Date value is upper-cased too.
        		getUserList.getImportParameterList().setValue(entry.getKey(),entry.getValue().toUpperCase());
        	}
        	executeFunction(_destination, getUserList);
            JCoTable table = getTable(getUserList, "EMPLOYEE_LIST");
            int rows = table.getNumRows();
            for (int i = 0; i < rows; i++) {
                table.setRow(i);                
                // Ids are added in table order with no de-duplication.
                String uid = table.getString("PERNR"); 
                if (uid != null) {
                	empList.add(uid);
                }
            }
    		}
        }

        /**
         * Perform aggregation when a search is done with any of the fields for BAPI_EMPLOYEE_GETDATA
         *
         * @param empList
         * @param partitionTempStmt
         * @throws ConnectorException
         */

        private void getPartitionIdUsingEmployeeGetData(List<String> empList, String partitionTempStmt) throws ConnectorException {
        	HashMap <String,String> bapiMap = new HashMap<String, String>();
    		
    		// Same flow as the list variant, but mapped to BAPI_EMPLOYEE_GETDATA parameter names.
    		// This variant also accepts Position and Cost Center.
    		for (Map.Entry<String, String> entry : _partitionMap.entrySet()) {
    	        String key = entry.getKey();
    	        String value = entry.getValue();
                
    	        if (key.equalsIgnoreCase("LastName")) {
					bapiMap.put("LASTNAME_M", value);
					continue;
				}
				if (key.equalsIgnoreCase("FirstName")) {
					bapiMap.put("FSTNAME_M", value);
					continue;
				}
				if (key.equalsIgnoreCase("Org Unit")) {
					bapiMap.put("ORGTXT", value);
					continue;
				}
				if (key.equalsIgnoreCase("Job Description")) {
					bapiMap.put("JOBTXT", value);
					continue;
				}
				if (key.equalsIgnoreCase("building")) {
					bapiMap.put("BLDING_NO", value);
					continue;
				}
				if (key.equalsIgnoreCase("room")) {
					bapiMap.put("ROOM_NO", value);
					continue;
				}
				if (key.equalsIgnoreCase("Telephone")) {
					bapiMap.put("PHONE_NO", value);
					continue;
				}
				// Telephone and telephone2 both map to PHONE_NO; when both are present, whichever
				// the map yields later replaces the other.
				if (key.equalsIgnoreCase("telephone2")) {
					bapiMap.put("PHONE_NO", value);
					continue;
				}
				if (key.equalsIgnoreCase("Position")) {
					bapiMap.put("POSTXT", value);
					continue;
				}
				if (key.equalsIgnoreCase("Cost Center")) {
					bapiMap.put("COSTCENTER", value);
					continue;
				}
				if (key.equalsIgnoreCase("Date")) {
					bapiMap.put("DATE", value);
					_dateForAggregationBapi = value;
					continue;
				}
				if(null != partitionTempStmt){
                throw new ConnectorException(
                        "Supplied attribute '"
                                + key
                                + "' for partition statement '"
                                + partitionTempStmt
                                + "' is not have valid partition attribute");
        		}

    		}
    		// No call is made when nothing mapped, so the partition yields no ids.
    		if(!bapiMap.isEmpty()){
        	JCoFunction getUserList = getFunction(_destination, "BAPI_EMPLOYEE_GETDATA");
        	
        	for (Map.Entry<String,String> entry : bapiMap.entrySet()){
        		log.debug("Key : " + entry.getKey() + " Value : " + entry.getValue().toUpperCase());
        		getUserList.getImportParameterList().setValue(entry.getKey(),entry.getValue().toUpperCase());
        	}
        	executeFunction(_destination, getUserList);
            JCoTable table = getTable(getUserList, "PERSONAL_DATA");
            int rows = table.getNumRows();
            for (int i = 0; i < rows; i++) {
                table.setRow(i);                
                // This BAPI returns ids in PERSONAL_DATA under PERNO.
                String uid = table.getString("PERNO"); 
                if (uid != null) {
                	empList.add(uid);
                }
            }
    		}
        }
        

        

        /**
         * Compile the given filter string and get leaf filters
         * @param partStmt
         * @throws ConnectorException
         */
		private void compileFilter(String partStmt) throws ConnectorException {
			try {			
				// A null compile result is only logged, leaving _leafFilters unchanged.
				Filter filter = Filter.compile(partStmt);
				if (null != filter) {
					// Composite filters are flattened, and their AND or OR operator is not kept.
					// Every leaf becomes one search parameter.
					if (filter instanceof Filter.CompositeFilter) {
						handleCompositeFilter(filter);
					} else {
						this._leafFilters.add((Filter.LeafFilter) filter);
					}
				} else {
					if(log.isDebugEnabled())
						log.debug("Not a valid filter " + filter);
				}

			} catch (Parser.ParseException pe) {
				if(log.isErrorEnabled())
					log.error("Cannot parse the supplied filter. Please check the syntax "+ partStmt);
				// A parse error ends the partition with a ConnectorException naming the statement.
				throw new ConnectorException("Cannot parse the supplied filter. Please check the syntax "+ partStmt);
			}
		}
		
		/**
		 * Checks if Partitions/Filters pertains to attributes of BAPI 1
		 * Returns True if that is the case else False
		 * BAPI 1 does not have Cost Center etc. so as part of this condition,we are not 
		 * checking for attributes of BAPI 2
		 * @return 
		 */
		private boolean checkPartitionBAPI(){
			// For example, a map holding only LastName with terminated employees excluded returns
			// true. Adding Cost Center, or setting includeTerminatedEmployees, returns false.
			boolean flag=true;
			boolean flagterm = getBooleanAttribute("includeTerminatedEmployees");
			String key=null;
			// These lookups match key case exactly, while the mapping methods compare keys
			// ignoring case.
			key = _partitionMap.get("Position");
			if (null == key){
				key=_partitionMap.get("Cost Center");
				if (null != key){
					flag=false;
				}
			}
			else {
				flag=false;
			}
			if (flagterm){
				flag=false;
			}
			return flag;
			
		}

		/**
		 * iterates the CompositeFilter and get leaf filters is added to collection
		 * @param _filter
		 * @throws ConnectorException
		 */
		private void handleCompositeFilter(Filter _filter)
				throws ConnectorException {
			Filter.CompositeFilter compositeFilter;
			List<Filter> subFilters;
			

			compositeFilter = (Filter.CompositeFilter) _filter;
			subFilters = compositeFilter.getChildren();
			// Recursion visits nested composites depth-first and adds leaves in the order they are
			// met.
			Iterator iterator = subFilters.iterator();
			while (iterator.hasNext()) {

				Filter filter = (Filter) iterator.next();
				if (filter instanceof Filter.CompositeFilter) {
					handleCompositeFilter(filter);
				} else {
					this._leafFilters.add((Filter.LeafFilter) filter);
				}
			}

		}
        
		/**
		 * Filter Map populated for the parameters for the partitions
		 * @throws ConnectorException
		 */
		private void populatePartitionMap() throws ConnectorException {
			String property;
			String value;
			boolean isFilterValid = true;
			Iterator iterator = this._leafFilters.iterator();
			while (iterator.hasNext()) {
				Filter.LeafFilter f = (Filter.LeafFilter) iterator.next();
				isFilterValid = true;
				property = f.getProperty();
				// Leaf values must be strings; any other type fails the cast.
				value = (String) f.getValue();
				if (null != f.getMatchMode()){
					String matchmode = f.getMatchMode().name();
					
					// Match modes become wildcards. For example, "Sm" becomes "Sm*" for START,
					// "*Sm*" for ANYWHERE and "*Sm" for END. Any other match mode drops the
					// filter.
					if(matchmode.equals("START")){
						value+="*";
					}
					else if(matchmode.equals("ANYWHERE")){
						value = "*"+value+"*";
					}
					else if(matchmode.equals("END")){
						value = "*"+value;
					}
					else{
						isFilterValid = false;
						if (log.isDebugEnabled())
							log.debug("Did not receive a valid filter "
									+ matchmode);
					}
				}
				else{
					// Without a match mode only EQ is accepted and the value is used as given; any
					// other operation drops the filter.
					String oper = f.getOperation().name();
					if(!oper.equals("EQ")){
						isFilterValid = false;
						if (log.isDebugEnabled())
							log.debug("Did not receive a valid operation for filter "  + oper);
					}
				}
				if(isFilterValid){
					// A repeated property overwrites its earlier value, so only the last leaf for
					// each property survives.
					this._partitionMap.put(property, value);
				}
			}

		}

		/**
         * Returns the list of users for HR
         * 
         * Handles all the LST_NAME_SEARK and LST_NAME_K cases, the additional search
         * field and the cases of include Inactives etc. 
         * 
         * @return - Iterator
         * @throws ConnectorException
         */

        private Iterator<String> getAggregationIds() throws ConnectorException {
            boolean includeTerminated = getBooleanAttribute("includeTerminatedEmployees");
            String field = getStringAttribute("searchField");
            // The default field is LST_NAME_SEARK, or LST_NAME_K when terminated employees are
            // included. A configured LST_NAME_SEARK is switched to LST_NAME_K for the same reason.
            // Any other configured field is kept as is.
            if (field == null) {
                if (includeTerminated) {
                	field = "LST_NAME_K";
				} else {
					field = "LST_NAME_SEARK";
				}
            } else if (field.equalsIgnoreCase("LST_NAME_SEARK") && includeTerminated) {
                field = "LST_NAME_K";
            }
            List searchStrings = null;
            // With searching disabled, searchStrings stays null and PersonNumberIterator falls
            // back to a single "*" search.
            boolean search = getBooleanAttribute("enableSearching");
            if (search) {
                searchStrings = (List) getAttribute("searchStrings");
                if (searchStrings == null) {
                    // enableSearching without searchStrings falls back to the 26 prefixes A* to
                    // Z*.
                    searchStrings = buildDefaultSearchStrings();
                }
            }
            String additionalfield = getStringAttribute("searchAdditionalField");            
            List searchAdditionalStrings = (List) getAttribute("searchAdditionalStrings");

            return new PersonNumberIterator(_destination, field, searchStrings, additionalfield, searchAdditionalStrings, includeTerminated);
        }
        
		/**
		 * Gets the list of changed employees by calling custom SAP BAPI
		 * /SAILPOIN/SAPHR_INTERCEPT
		 * 
		 * @return - Iterator
		 * @throws ConnectorException
		 */
		private Iterator<String> getDeltaAggregationIds() throws ConnectorException{
			if(log.isDebugEnabled())
				log.debug("Invoked getDeltaAggregationIds ");
			// Reset before the intercept call, so only files from this run are backed up in close.
			_idocFiles = new HashSet<String>();
			Set<String> empList;
			try {
				empList = getChangedEmployeeNumbers();
				if(log.isDebugEnabled())
					log.debug("Employees found during delta aggr " + empList);
			  return empList.iterator();
			} catch (Exception e) {
				// Any failure, including a ConnectorException from the call, is wrapped again
				// before it is thrown.
				throw new ConnectorException(e);
			}
		}
		
		/**
		 * Calls custom SAP BAPI /SAILPOIN/SAPHR_INTERCEPT that returns the list of changed employees
		 * and associated IDoc files
		 * 
		 * @return- Set of employee IDs 
		 * @throws ConnectorException
		 */
		private Set<String> getChangedEmployeeNumbers() throws ConnectorException {
			Set<String> employeeSet = new HashSet<String>();
			try {
				String backupDays = getStringAttribute("backupDays");
				// Every intercept setting falls back to a fixed default when unset. For example,
				// backupDays defaults to "10", bapidolog to "N" and sleep_seconds to "1".
				if (Util.isNothing(backupDays)) {
					backupDays = "10";
				}

				String variant = getStringAttribute("variant");
				if (Util.isNothing(variant)) {
					variant = "IIQ_HR";
				}

				String receiverPort = getStringAttribute("receiverPort");
				if (Util.isNothing(receiverPort)) {
					receiverPort = "IIQ_HR";
				}

				String partnerType = getStringAttribute("partnerType");
				if (Util.isNothing(partnerType)) {
					partnerType = "IIQ_LGSYS";
				}

				String doLog = getStringAttribute("bapidolog");
				if (Util.isNothing(doLog)) {
					doLog = "N";
				}

				String sleepSeconds = getStringAttribute("sleep_seconds");
				if (Util.isNothing(sleepSeconds)) {
					sleepSeconds = "1";
				}

				String logicalFile = getStringAttribute("logical_file");
				if (Util.isNothing(logicalFile)) {
					logicalFile = "/SAILPOIN/LOGICAL_FILE";
				}

				JCoFunction interceptData = getFunction(_destination,
						"/SAILPOIN/SAPHR_INTERCEPT");
				// All settings are passed as strings, including the numeric backup days and sleep
				// seconds.
				interceptData.getImportParameterList().setValue("LOGICAL_FILE",
						logicalFile);
				interceptData.getImportParameterList().setValue(
						"DAYS_FOR_BACKUP", backupDays);
				interceptData.getImportParameterList().setValue("VARIANT",
						variant);
				interceptData.getImportParameterList().setValue("P_RCVPOR",
						receiverPort);
				interceptData.getImportParameterList().setValue("P_RCVPRN",
						partnerType);
				interceptData.getImportParameterList().setValue("DO_LOG",
						doLog);
				interceptData.getImportParameterList().setValue("SLEEP_SECONDS",
						sleepSeconds);

				executeFunction(_destination, interceptData);
				JCoTable returnTable = getTable(interceptData, "EMPLOYEES");
				// A missing EMPLOYEES table yields an empty set rather than an error.
				if (null != returnTable) {
					int rows = returnTable.getNumRows();

					for (int i = 0; i < rows; i++) {
						returnTable.setRow(i);
						String empName = returnTable.getString("PERNR");
						String fileName = returnTable.getString("FILE");
						if (log.isDebugEnabled())
							log.debug(" Employee name " + empName + " Filename "
									+ fileName);
						// The set keeps each employee once even when several files list them,
						// while every distinct file name is recorded for backup.
						employeeSet.add(empName);
						// making a note of the all the file names to be backed
						// up at the end of the run
						_idocFiles.add(fileName);

					}

				}
			} catch (ConnectorException ae) {
				// ConnectorException is rethrown as is so that its message is not wrapped twice
				// here.
				throw ae;
			} catch (Exception e) {
				throw new ConnectorException(e);
			}
			return employeeSet;

		}
		
		
		/**
		 * Backs up the Idoc files using custom SAP Bapi /SAILPOIN/SAPHR_BCK_SYNCED 
		 * @throws ConnectorException
		 */
		private void backupIdocs() throws ConnectorException {
			// The same logical_file and bapidolog defaults as the intercept call, so both calls
			// refer to the same logical file.
			String logicalFile = getStringAttribute("logical_file");
			if(Util.isNothing(logicalFile)){
				logicalFile = "/SAILPOIN/LOGICAL_FILE";
			}
			
			String doLog = getStringAttribute("bapidolog");
			if(Util.isNothing(doLog)){
				doLog = "N";
			}		
			if(log.isDebugEnabled())
				log.debug("IDoc Files to be backed up "+_idocFiles);
			try{
				JCoFunction bckSync = getFunction(_destination,
						"/SAILPOIN/SAPHR_BCK_SYNCED");

				bckSync.getImportParameterList().setValue("LOGICAL_FILE",
						logicalFile);
				
				bckSync.getImportParameterList().setValue("DO_LOG", doLog);
				
				
				// Each collected file name becomes one appended row of FILES_TO_BCK before the
				// function is executed.
				JCoTable filebckTable = getTable(bckSync,"FILES_TO_BCK");
				
				
				
				for (Iterator it =_idocFiles.iterator(); it.hasNext(); ) {
				  String value = (String) it.next();
				 filebckTable.appendRow();
				 filebckTable.setValue("FILE",value);
				  
				 
				} 
				
				executeFunction(_destination, bckSync);
				
			} catch (ConnectorException ae) {
				throw ae;
			} catch (Exception e) {
				throw new ConnectorException(e);
			}
			
		}
		
        
        private List<String> buildDefaultSearchStrings() {
            List searchStrings = new ArrayList();
            // Twenty-six prefixes, one per letter from A to Z, each run as its own search block.
            searchStrings.add("A*");
            searchStrings.add("B*");
            searchStrings.add("C*");
            searchStrings.add("D*");
            searchStrings.add("E*");
            searchStrings.add("F*");
            searchStrings.add("G*");
            searchStrings.add("H*");
            searchStrings.add("I*");
            searchStrings.add("J*");
            searchStrings.add("K*");
            searchStrings.add("L*");
            searchStrings.add("M*");
            searchStrings.add("N*");
            searchStrings.add("O*");
            searchStrings.add("P*");
            searchStrings.add("Q*");
            searchStrings.add("R*");
            searchStrings.add("S*");
            searchStrings.add("T*");
            searchStrings.add("U*");
            searchStrings.add("V*");
            searchStrings.add("W*");
            searchStrings.add("X*");
            searchStrings.add("Y*");
            searchStrings.add("Z*");

            return searchStrings;
        }


        ////////////////////////////////////////////////////////////////////////
        //
        // Iterator Implementation
        //
        ////////////////////////////////////////////////////////////////////////

        public ResourceObject getNextObject() throws ConnectorException {
            ResourceObject object = null;
            // _objectNames is inherited. Each id costs a full buildAccountObject, which makes
            // several BAPI calls.
            String id = _objectNames.next();
            object = buildAccountObject(_destination, _schema, id, getRuleState());

            return object;
        }

        /* (non-Javadoc)
         * @see java.lang.AutoCloseable#close()
         */
        public void close() {
            // Only the supervisor cache is cleared here; the other caches stay until the next
            // iterator replaces them.
            if (_supervisorCache != null) {
                _supervisorCache.clear();
                _supervisorCache = null;
            }

        	// Backup runs only in delta mode and only when files were collected.
        	if (_isDeltaAggregation && !_idocFiles.isEmpty()){
        		try{
        			backupIdocs();
        		} catch(Exception e){
        			// Backup errors are logged at debug level and swallowed, so close never throws
        			// because of them.
        			log.debug("Found exception during IDoc backups ",e);
        		}
        	}
        }
        
    }
}
