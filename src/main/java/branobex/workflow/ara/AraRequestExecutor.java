/*
 * Builds a simulated access-risk analysis request from pending account changes, sends it to a
 * remote web service and returns the service's response. executeRequestForRiskAnalysis drives the
 * flow. prepareReqBody turns a map of connector names to account requests into a
 * GracIdmRiskWoutNoServices body, and printXmlForStubObject logs that body as indented XML.
 * getHeaderInfo then gathers the endpoint, user, decrypted password and timeout, and
 * SAPRiskAnalysis.prepareHeader turns them into the ServiceStub that makes the call. The
 * sapGrcApplication field, set once in the constructor, is the only configuration source. Every
 * method reports entry, exit and any Throwable to one shared TracingAspect instance, through
 * JoinPoint static parts that the static initializer creates before any instance exists.
 */
package branobex.workflow.ara;

import functions.rfc.sap.document.sap_com.Char1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServices;
import mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServicesResponse;
import mc_style.functions.soap.sap.document.sap_com.GracSSimobjLst;
import mc_style.functions.soap.sap.document.sap_com.GracSWsApiConnectorLst;
import mc_style.functions.soap.sap.document.sap_com.GracSWsApiObjidLst;
import mc_style.functions.soap.sap.document.sap_com.GracSWsReportType;
import mc_style.functions.soap.sap.document.sap_com.GracSWsSimulation;
import mc_style.functions.soap.sap.document.sap_com.GracTSimobjLst;
import mc_style.functions.soap.sap.document.sap_com.GracTWsApiConnectorLst;
import mc_style.functions.soap.sap.document.sap_com.GracTWsApiObjidLst;
import mc_style.functions.soap.sap.document.sap_com.GracTWsReportType;
import mc_style.functions.soap.sap.document.sap_com.GracTWsSimulation;
import mc_style.functions.soap.sap.document.sap_com.ServiceStub;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.InputSource;

import branobex.connector.CollectorServices;
import branobex.connector.ConnectorException;
import branobex.connector.DefaultConnectorServices;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class AraRequestExecutor {

    /**
     * Supplies every configurable value: report types, the simulation-risk flag, endpoint URL,
     * user id and encrypted password. The attributes are read again on each request, so changes to
     * the Application between calls take effect.
     */
    private Application sapGrcApplication;
    /**
     * Final, so it is assigned exactly once, inside the static initializer's try block; if
     * LogFactory fails there, class initialization fails.
     */
    private static final Log log;
    
    /**
     * One aspect instance shared by all AraRequestExecutor objects; it is created in the static
     * initializer right after the join points and is returned by
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient branobex.tools.TracingAspect tracingAspectInstance;
    
    /**
     * Constructor join-point descriptor; like the other joinPointN fields it is filled by
     * initJoinPoints during class initialization, so it is set before any constructor or method
     * can run.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint0;

    
    public AraRequestExecutor(Application sapGrcApplication){
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, sapGrcApplication);
		// Entry and exit are reported around the single assignment; any Throwable is first passed
		// to traceConstructorThrow and then rethrown unchanged, so tracing observes failures
		// without swallowing them.
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);		
	        this.sapGrcApplication = sapGrcApplication;
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    	}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint,ex);
    	            throw ex;
    	  }
    }

    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint1;
    
    
    /**
     * Makes one pass over all connectors and their account requests and fills four shared
     * collections: the connector list, the deduplicated object-id list, the simulation list and
     * the seen-id set. Example: {"C1": [Modify "u1" with Roles ["R1","R2"]], "C2": [Modify "u2"
     * with Roles ["R3"]]} gives connectors C1 and C2, object ids u1 and u2, and three ROL
     * simulation entries (R1 and R2 on C1, R3 on C2). The scalar fields, such as report type, rule
     * set and risk-only flag, are set only after the loop.
     */
    GracIdmRiskWoutNoServices prepareReqBody(
             Map<String,List<ProvisioningPlan.AccountRequest>> sapDirectAccountRequests,String ruleSetId) {		
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, this, sapDirectAccountRequests,ruleSetId);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	
	
	        GracIdmRiskWoutNoServices gracIdmRiskwoutNoservices = new GracIdmRiskWoutNoServices();

	        GracTWsApiConnectorLst gracTWsApiConnectorLst = new GracTWsApiConnectorLst();
	        
	        GracTWsSimulation gracTWsSimulation = new GracTWsSimulation();
	        
	        GracTWsApiObjidLst allObjIdList = new GracTWsApiObjidLst();
	        // Seen-set kept in step with allObjIdList: an id enters the list only when add returns
	        // true, so the list keeps the order of first appearance and holds no repeats by
	        // String.valueOf(getObjid()).
	        Set<String> allObjIds = new HashSet<>();
	        
	
	        for(Map.Entry<String, List<ProvisioningPlan.AccountRequest>> entry:  sapDirectAccountRequests.entrySet()) {
	            String sapGrcConnectorName = entry.getKey();
	
	            GracSWsApiConnectorLst gracSWsApiConnectorLst = new GracSWsApiConnectorLst();
	            // Each map key adds one connector item, even when its account-request list is
	            // empty.
	            gracSWsApiConnectorLst.setConnector(getGracString(sapGrcConnectorName));
	            gracTWsApiConnectorLst.addItem(gracSWsApiConnectorLst);
	            
	            for(ProvisioningPlan.AccountRequest sapAccountRequest: entry.getValue()){
					GracTWsApiObjidLst gracTWsApiObjidList =null;
					// A Create request has no existing account to analyse, so the fixed id
					// "DummyUser" stands in; every other operation uses the account's native
					// identity. getOperation() must be non-null here, because equals is called on
					// it.
					if (sapAccountRequest.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Create)) {
						log.warn("User account is not present in SAP system, using dummy user account for risk Analysis simulation");
						gracTWsApiObjidList = getObjIdToServiceRequest("DummyUser");
					}else {
						gracTWsApiObjidList = getObjIdToServiceRequest(sapAccountRequest.getNativeIdentity());
					}
	                // The list from getObjIdToServiceRequest always holds exactly one item, so
	                // this loop adds at most one id per account request.
	                for (GracSWsApiObjidLst objId : gracTWsApiObjidList.getItem()) {
	                	if (allObjIds.add(String.valueOf(objId.getObjid()))) {
	                		allObjIdList.addItem(objId);
	                	}
	                }
	                // The same growing list object is set on every pass, so the final body carries
	                // all collected ids. When the map has no account requests at all, setObjectId
	                // is never called.
	                gracIdmRiskwoutNoservices.setObjectId(allObjIdList);
	  
	                // Every attribute request becomes simulation entries whatever its operation;
	                // Remove requests are still sent, marked by the exclude flag from
	                // getExcludeSimul.
	                for(ProvisioningPlan.AttributeRequest attributeRequest : sapAccountRequest.getAttributeRequests()) {	                	
	                	addSimulObjToServiceRequest(sapGrcConnectorName,
	                			attributeRequest,
	                			gracTWsSimulation);
	                	
	                }
	            }
	
	        }
	
	        // gracTWsSimulation has been filled in place by addSimulObjToServiceRequest during the
	        // loop; it is attached only now, and empty if no attribute values were seen.
	        gracIdmRiskwoutNoservices.setSimulation(gracTWsSimulation);
	        gracIdmRiskwoutNoservices.setObjectType(getGracString("USR"));
	        gracIdmRiskwoutNoservices.setReportFormat(getGracString("2"));
	        gracIdmRiskwoutNoservices.setConnectorId(gracTWsApiConnectorLst);
	        gracIdmRiskwoutNoservices.setReportType(getReportType());
	        // The rule set id is sent only when non-null and non-empty; otherwise the field stays
	        // unset and the request carries no rule set.
	        if (Util.isNotNullOrEmpty(ruleSetId)) {
	        	gracIdmRiskwoutNoservices.setRuleSetId(getGracString(ruleSetId));
			}
	        // Util.otob converts the attribute value to a boolean; true sends "X" as the
	        // one-character flag, anything else sends an empty string.
	        boolean isSimulationRiskOnly = Util.otob(sapGrcApplication.getAttributeValue("isSimulationRiskOnly"));
	        gracIdmRiskwoutNoservices.setSimulationRiskOnly(getGracChar(isSimulationRiskOnly ? "X" : ""));
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, gracIdmRiskwoutNoservices);
	        return gracIdmRiskwoutNoservices;    	
	        
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint2;
    
    /**
     * Creates one GracSWsReportType per entry of the "reportTypeValues" list attribute, in list
     * order; ["A","B"] becomes an array of length 2. If the list is null or empty, the returned
     * wrapper has no items set.
     */
    GracTWsReportType getReportType(){
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint2, this, this);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	    	        
	        GracTWsReportType gracTWsReportType = new GracTWsReportType();     	
	      
	        List<String> reportTypes  = sapGrcApplication.getListAttributeValue("reportTypeValues");	        
	        if(!Util.isEmpty(reportTypes)) {
	        	GracSWsReportType[] gracSWsReportTypeArr = new GracSWsReportType[reportTypes.size()];
	        	int j=0;  
	        for(String reportType : reportTypes) {       	
	        	GracSWsReportType gracSWsReportType = new GracSWsReportType();
	        	gracSWsReportType.setReportType(getGracString(reportType));
	        	gracSWsReportTypeArr[j++]=gracSWsReportType;
	        	// setItem runs on every pass with the same array, so after the last pass the
	        	// wrapper holds the fully filled array.
	        	gracTWsReportType.setItem(gracSWsReportTypeArr);
	        }
	        }
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, gracTWsReportType);
	        return gracTWsReportType;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    	    	
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint3;
    
    
    /**
     * Order of steps: build the body, log it, gather the header values (this decrypts the
     * password), obtain the stub, call the service. A ConnectorException from decryption or any
     * failure of the remote call propagates to the caller after traceMethodThrow.
     */
    GracIdmRiskWoutNoServicesResponse executeRequestForRiskAnalysis(
    		Map<String,List<ProvisioningPlan.AccountRequest>> sapDirectAccountRequests,String rulesetId) throws Exception{		
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint3, this, this, sapDirectAccountRequests,rulesetId);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	
	        GracIdmRiskWoutNoServices serviceRequest = prepareReqBody(sapDirectAccountRequests,rulesetId);
	        // Logging happens before any connection is attempted, so the request body is visible
	        // in the log even when the call later fails; errors inside the logger are caught there
	        // and do not stop the request.
	        printXmlForStubObject(serviceRequest);
	        
	        Map header= getHeaderInfo();
	        // The map keys passed in are exactly those set by getHeaderInfo; the returned object
	        // is cast to ServiceStub, so a different type would raise ClassCastException here.
	        ServiceStub stub = 
	        		(ServiceStub)SAPRiskAnalysis.prepareHeader(header);
	       
	        GracIdmRiskWoutNoServicesResponse serviceResponse = stub.gracIdmRiskWoutNoServices(serviceRequest);
	
	
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, serviceResponse);
	        return serviceResponse;
	        
	        
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    	       

    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint4;
    
    
    /**
     * Turns the request into an Axiom OMElement under an unqualified GracIdmRiskWoutNoServices
     * QName, serializes it with toStringWithConsume, then re-parses and re-serializes it through
     * an identity Transformer to add indentation. The work runs whatever the log level is, and
     * only the final message is debug. Any Exception is logged as an error and not rethrown.
     */
    private void printXmlForStubObject(GracIdmRiskWoutNoServices request) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint4, this, this, request);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	    	try {
	    		OMFactory factory = OMAbstractFactory.getOMFactory();

				String requestXML =request.getOMElement(new QName("GracIdmRiskWoutNoServices"),
						factory).toStringWithConsume();
				Transformer serializer = TransformerFactory.newInstance().newTransformer();
				serializer.setOutputProperty(OutputKeys.INDENT, "yes");
				// Extension output property, honoured by Xalan-based transformers, that sets
				// indentation to two spaces; OutputKeys.INDENT alone does not fix the indent
				// width.
				serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
				// getBytes uses the platform default charset, and the parser then reads those
				// bytes back as XML.
				Source xmlSource = new SAXSource(new InputSource(new ByteArrayInputStream(requestXML.getBytes())));
				StreamResult res =  new StreamResult(new ByteArrayOutputStream());
				serializer.transform(xmlSource, res);
				log.debug("GracIdmRiskWoutNoServices Request XML :" + res.getOutputStream().toString());
				
    		} catch (Exception ex) {
    			log.error("Exception in parsing the request xml : ", ex);
    		}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
			
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    }
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint5;
    
    @SuppressWarnings("unchecked")
    private Map<String, Object> getHeaderInfo() throws ConnectorException {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint5, this, this);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	        Map<String, Object> connectorAttributes = new HashMap<String, Object>();
	        connectorAttributes.put("url", sapGrcApplication.getStringAttributeValue("grc_risk_api_detail"));
	        connectorAttributes.put("username", sapGrcApplication.getStringAttributeValue("grc_user_id"));
	        connectorAttributes.put("password", getDecryptedPassword());
	        connectorAttributes.put("responseTimeout", SAPAraConstants.DEFAULT_TIMEOUT);
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, connectorAttributes);
	        return connectorAttributes;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint6;
    
    
    /**
     * Decrypts the "grc_password" attribute through a CollectorServices built from all of the
     * Application's attributes, with DefaultConnectorServices attached. A GeneralException is
     * logged and wrapped in a ConnectorException, so callers only see the connector exception
     * type.
     */
    private String getDecryptedPassword() throws ConnectorException{
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint6, this, this);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

		String encryptedPassword = sapGrcApplication.getStringAttributeValue("grc_password");
		String decryptedPassword;
		try {
			CollectorServices collectorServices = new CollectorServices(sapGrcApplication.getAttributes());
			collectorServices.setConnectorServices(new DefaultConnectorServices());
			decryptedPassword = collectorServices.getDecryptedAttributeValue(encryptedPassword);
		} catch (GeneralException e) {
			log.error("Error occurred while decrypting password.", e);
			throw new ConnectorException(e);
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, decryptedPassword);
		return decryptedPassword;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint7;
    
    
    /**
     * Wraps a Java string in the generated SOAP String type used by every text field of the
     * request; a new wrapper is created for each call.
     */
    private functions.rfc.sap.document.sap_com.String getGracString(String javaString) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint7, this, this, javaString);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	    	functions.rfc.sap.document.sap_com.String gracString= new functions.rfc.sap.document.sap_com.String();
	    	gracString.setString(javaString);
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, gracString);
	    	return gracString;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint8;
    
    
    /**
     * Always returns a new list with exactly one item, whose object id is userId; prepareReqBody
     * relies on this one-item shape when it merges ids.
     */
    private GracTWsApiObjidLst getObjIdToServiceRequest(String userId) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint8, this, this, userId);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	        GracTWsApiObjidLst objectIdListGracT = new GracTWsApiObjidLst();
	        GracSWsApiObjidLst objectIdGracS = new GracSWsApiObjidLst();
	        objectIdGracS.setObjid(getGracString(userId));
	        GracSWsApiObjidLst[] objectIdListGracS = {objectIdGracS};
	        objectIdListGracT.setItem(objectIdListGracS);
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, objectIdListGracT);
	        return objectIdListGracT;	        
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}
	
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint9;
    
    
    /**
     * "X" only for ProvisioningPlan.Operation.Remove. Add, Set and any other operation, including
     * null, give the empty string, because Remove.equals(null) is false.
     */
    private String getExcludeSimul(ProvisioningPlan.AttributeRequest attributeRequest) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint9, this, this, attributeRequest);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

		String excludeSimul = ProvisioningPlan.Operation.Remove.equals(attributeRequest.getOperation()) ? "X" : ""; // indicating user removed attribute.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, excludeSimul);
		return excludeSimul;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint10;
    
    
    /**
     * Matches the attribute name case-sensitively: "Roles" maps to ROL, "BUS" maps to BUS, and
     * every other name, null included, falls through to PRF.
     */
    private String getSimulObjType(ProvisioningPlan.AttributeRequest attributeRequest) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint10, this, this, attributeRequest);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	    	String objType;
	    	if ("Roles".equals(attributeRequest.getName()))
	    		objType = "ROL";
	    	else if ("BUS".equals(attributeRequest.getName()))
	    		objType = "BUS";
	    	else
	    		objType = "PRF";
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, objType);
	    	return objType;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint11;
    
    /**
     * Wraps the value in the generated one-character type; callers pass only "X" or the empty
     * string.
     */
    private Char1 getGracChar(String javaString)  {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint11, this, this, javaString);
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

	    Char1 gracChar= new Char1();
	    gracChar.setChar1(javaString);
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, gracChar);
	    return gracChar;
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
}
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint12;
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint14;
    
    /**
     * A List value yields one simulation entry per element, using the element's toString, and an
     * empty list adds none; any other value yields exactly one entry. Example: Roles ["R1","R2"]
     * on connector C1 adds two ROL entries to simulationObjectList.
     */
    private void addSimulObjToServiceRequest(String grcConnectorName, ProvisioningPlan.AttributeRequest attributeRequest,GracTWsSimulation simulationObjectList) {
 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint12, this, this, new Object[] {grcConnectorName,
			attributeRequest,simulationObjectList});
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		

            
              Object value = attributeRequest.getValue();
              if(value instanceof List){
                  ((List)value).forEach(val -> {
                      // each list element is traced as its own call
                      org.aspectj.lang.JoinPoint lambdaJoinPoint = Factory.makeJP(joinPoint14, this, this, new Object[] {grcConnectorName,
                          attributeRequest,simulationObjectList,val});
                      // Each element gets its own traced call. An exception here leaves forEach,
                      // so the remaining elements are skipped, while entries already added stay in
                      // the shared simulationObjectList.
                      try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(lambdaJoinPoint);
						  addIndividualSimulObjToServiceRequest(grcConnectorName, attributeRequest,simulationObjectList,val.toString());
                          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(lambdaJoinPoint, null);
                      }catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(lambdaJoinPoint,ex);
                          throw ex;
                      }
                  });
              } else {
                  addIndividualSimulObjToServiceRequest(grcConnectorName, attributeRequest,simulationObjectList,value.toString());
              }
              ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint13;
    
    /**
     * Builds one GracSWsSimulation for a single value. Its own one-item id list holds that value,
     * and the entry also carries the connector name, the exclude flag and the object type taken
     * from the attribute request.
     */
    private void addIndividualSimulObjToServiceRequest(String grcConnectorName, ProvisioningPlan.AttributeRequest attributeRequest,
			GracTWsSimulation simulationObjectList,String value) {

 		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPoint13, this, this, new Object[] {grcConnectorName,
			attributeRequest,
			simulationObjectList,
			value});
		try {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);		
	    	GracSSimobjLst gracSSimobjLst = new GracSSimobjLst();
	    	gracSSimobjLst.setSimuobjid(getGracString(value));
	      	
	    	// Each simulation entry gets its own list object, so values are never grouped; two
	    	// values produce two entries even when they share a connector and type.
	    	GracTSimobjLst simObjnListGracT = new GracTSimobjLst(); //create new object, each object has one simul obj id.
	    	simObjnListGracT.addItem(gracSSimobjLst);
	    	      
	//      for each id new object assign
	    	GracSWsSimulation gracSWsSimulation = new GracSWsSimulation();
	    	gracSWsSimulation.setConnector(getGracString(grcConnectorName));
	    	gracSWsSimulation.setExcludesimu(getGracChar(getExcludeSimul(attributeRequest)));
	    	gracSWsSimulation.setSimuobjidLst(simObjnListGracT);
	    	gracSWsSimulation.setSimuobtype(getGracString(getSimulObjType(attributeRequest)));
	    	// Appends to the caller's list in place, so entries keep the order in which values
	    	// were visited.
	    	simulationObjectList.addItem(gracSWsSimulation);
	        
	//      assign simulation object to gracID object each individual simulation object for grc connection
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		}catch(Throwable ex) {ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint,ex);
		            throw ex;
		  }
	}

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint15;
	
	  /**
	     * Aspect TracingAspect
	     * 
	     * @return TracingAspect
	     */
	    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
	        // Returns the instance created in the static initializer, which every traced call in
	        // this class uses.
	        return tracingAspectInstance;
	    }
 
    /**
     * Builds one static join-point descriptor per traced member: the kind, then a signature made
     * of modifiers, name, declaring type, colon-separated parameter types and names, exceptions
     * and return type, then an integer. The strings must match the member they describe, so
     * renaming a method or changing its parameters means editing its entry here.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("AraRequestExecutor.java", AraRequestExecutor.class);

    joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareReqBody", 
				"branobex.workflow.ara.AraRequestExecutor", "java.util.Map:java.lang.String", 
				"sapDirectAccountRequests:ruleSetId",
				"", 
				"mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServices"),65);
    
        joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getHeaderInfo", 
				"branobex.workflow.ara.AraRequestExecutor", "", 
				"",
				"branobex.connector.ConnectorException", 
				"java.util.Map"),161);
    
        joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addIndividualSimulObjToServiceRequest", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:mc_style.functions.soap.sap.document.sap_com.GracTWsSimulation:java.lang.String", 
				"grcConnectorName:attributeRequest:simulationObjectList:value",
				"", 
				"void"),253);
    
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "executeRequestForRiskAnalysis", 
				"branobex.workflow.ara.AraRequestExecutor", "java.util.Map:java.lang.String", 
				"sapDirectAccountRequests:rulesetId",
				"java.lang.Exception", 
				"mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServicesResponse"),127);
    
        joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getExcludeSimul", 
				"branobex.workflow.ara.AraRequestExecutor", "branobex.object.ProvisioningPlan$AttributeRequest", 
				"attributeRequest",
				"", 
				"java.lang.String"),206);
    
        joinPoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.workflow.ara.AraRequestExecutor", 
				"branobex.object.Application", 
				"sapGrcApplication",
				""),56);
    
        joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getGracChar", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String", 
				"javaString",
				"", 
				"functions.rfc.sap.document.sap_com.Char1"),222);
    
        joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addSimulObjToServiceRequest", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:mc_style.functions.soap.sap.document.sap_com.GracTWsSimulation", 
				"grcConnectorName:attributeRequest:simulationObjectList",
				"", 
				"void"),235);
    
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getReportType", 
				"branobex.workflow.ara.AraRequestExecutor", "", 
				"",
				"", 
				"mc_style.functions.soap.sap.document.sap_com.GracTWsReportType"),105);
    
        joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getGracString", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String", 
				"javaString",
				"", 
				"functions.rfc.sap.document.sap_com.String"),191);
    
        joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDecryptedPassword", 
				"branobex.workflow.ara.AraRequestExecutor", "", 
				"",
				"branobex.connector.ConnectorException", 
				"java.lang.String"),176);
    
        joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSimulObjType", 
				"branobex.workflow.ara.AraRequestExecutor", "branobex.object.ProvisioningPlan$AttributeRequest", 
				"attributeRequest",
				"", 
				"java.lang.String"),211);
    
        joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "printXmlForStubObject", 
				"branobex.workflow.ara.AraRequestExecutor", "mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServices", 
				"request",
				"", 
				"void"),143);
    
        joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getObjIdToServiceRequest", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String", 
				"userId",
				"", 
				"mc_style.functions.soap.sap.document.sap_com.GracTWsApiObjidLst"),197);
    
        // Describes the lambda inside addSimulObjToServiceRequest, whose signature includes the
        // extra Object parameter val that joinPoint14 carries for each list element.
        joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$addSimulObjToServiceRequest$0", 
				"branobex.workflow.ara.AraRequestExecutor", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:mc_style.functions.soap.sap.document.sap_com.GracTWsSimulation:java.lang.Object", 
				"grcConnectorName:attributeRequest:simulationObjectList:val",
				"", 
				"void"),238);
    
        // Static-initialization descriptor; it is passed only to initLogger in the static block
        // below.
        joinPoint15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.workflow.ara.AraRequestExecutor"), 51);
    }
    
    static {
	  // The join points must exist before the aspect is created and before log is assigned,
	  // because initLogger receives joinPoint15 on both the normal and the failure path.
	  initJoinPoints();
	  tracingAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.workflow.ara.AraRequestExecutor");
	  try {
       // ExceptionInInitializerError is rethrown as is. Any other Throwable still reaches
       // initLogger and is then rethrown, so class initialization fails and log is never set.
       log = LogFactory.getLog(AraRequestExecutor.class); }
                 catch (Throwable t) {
                     if (t instanceof ExceptionInInitializerError) {throw (ExceptionInInitializerError) t;
                     } 
						ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint15);
       throw t; 
     }
     // Runs only when getLog succeeded; after it returns, the class is fully initialized and
     // instances can be created.
     ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint15);
   }
}
