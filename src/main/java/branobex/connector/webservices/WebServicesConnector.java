/*
 * Connects a provisioning platform to an HTTP web service by running, for each connector
 * operation, an ordered chain of endpoints defined in the application's "connectionParameters"
 * list. getSortedEndPointsByOperation selects the entries whose operationType matches, builds
 * EndPoint objects and orders them by sequence number. The operation methods then build a data map
 * of attribute names to values, usually keyed also by "nativeIdentity", and hand the ordered
 * endpoints and the map to the RequestOrchestrator, whose response is read as a map or a list of
 * maps. provision dispatches each request of a plan by its object operation and records a separate
 * result for each one. Aggregation runs through WebServiceIterator, which fetches a first batch
 * and fetches again only while a transient "hasMore" flag in the application attributes is true.
 */
package branobex.connector.webservices;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The entry points are the constructor, testConfiguration, provision, getObject and
 * iterateObjects; every other method is a private helper that resolves endpoints or builds data
 * maps for them.
 */
public class WebServicesConnector extends AbstractConnector {

	/**
	 * Created in the constructor with this connector and its application; every outgoing request
	 * of every operation goes through executeAllRequests on this object.
	 */
	private RequestOrchestrator reqOrchestratorObj;
	/**
	 * Static, so all instances share one logger; it is assigned in the static initializer near the
	 * end of the class.
	 */
	private static Log log;

	public WebServicesConnector(Application application) {

		super(application);
		// Each connector instance keeps its own orchestrator for its own application.
		reqOrchestratorObj = new RequestOrchestrator(this, application);
	}

	/**
	 * contextUrl
	 */
	private static final String ATTR_CONTEXT_URL = "contextUrl";
	/**
	 * httpMethodType
	 */
	private static final String HTTP_METHOD_TYPE = "httpMethodType";
	/**
	 * header
	 */
	private static final String ATTR_HEADER = "header";
	/**
	 * resMappingObj
	 */
	private static final String ATTR_REST_MAP_OBJECT = "resMappingObj";
	/**
	 * connectionParameters
	 */
	private static final String ATTR_OPERATION_PARAMETER = "connectionParameters";
	/**
	 * operationType
	 */
	private static final String ATTR_OPERATION_TYPE = "operationType";
	/**
	 * body
	 */
	private static final String ATTR_BODY = "body";
	/**
	 * responseCode
	 */
	private static final String ATTR_RESPONSE_CODE = "responseCode";
	/**
	 * rootPath
	 */
	private static final String ATTR_ROOT_PATH = "rootPath";
	/**
	 * beforeRule
	 */
	private static final String ATTR_BEFORE_RULE = "beforeRule";
	/**
	 * afterRule
	 */
	private static final String ATTR_AFTER_RULE = "afterRule";
	/**
	 * sequenceNumberForEndpoint
	 */
	private static final String ATTR_SEQUENCE_NUMBER_FOR_ENDPOINT = "sequenceNumberForEndpoint";
	/**
	 * uniqueNameForEndPoint
	 */
	private static final String ATTR_UNIQUE_NAME_FOR_ENDPOINT = "uniqueNameForEndPoint";
	/**
	 * account
	 */
	private static final String ATTR_ACCOUNT = "account";
	/**
	 * group
	 */
	private static final String ATTR_GROUP = "group";
	/**
	 * nativeIdentity
	 */
	private static final String IDENTIFIER_NATIVEIDENTITY = "nativeIdentity";

	/**
	 * Test Connection LITERAL
	 */
	public static final String OPERATION_TEST_CONNECTION = "Test Connection";
	/**
	 * Account Aggregation LITERAL
	 */
	public static final String OPERATION_ACCOUNT_AGGREGATION = "Account Aggregation";
	/**
	 * Group Aggregation LITERAL
	 */
	public static final String OPERATION_GROUP_AGGREGATION = "Group Aggregation";
	/**
	 * Enable Account LITERAL
	 */
	public static final String OPERATION_ENABLE_ACCOUNT = "Enable Account";
	/**
	 * Disable Account LITERAL
	 */
	public static final String OPERATION_DISABLE_ACCOUNT = "Disable Account";
	/**
	 * Unlock Account LITERAL
	 */
	public static final String OPERATION_UNLOCK_ACCOUNT = "Unlock Account";
	/**
	 * Change Password LITERAL
	 */
	public static final String OPERATION_CHANGE_PASSWORD = "Change Password";
	/**
	 * Add Entitlement LITERAL
	 */
	public static final String OPERATION_ADD_ENTITLEMENT = "Add Entitlement";
	/**
	 * Remove Entitlement LITERAL
	 */
	public static final String OPERATION_REMOVE_ENTITLEMENT = "Remove Entitlement";
	/**
	 * Create Account LITERAL
	 */
	public static final String OPERATION_CREATE_ACCOUNT = "Create Account";
	/**
	 * Delete Account LITERAL
	 */
	public static final String OPERATION_DELETE_ACCOUNT = "Delete Account";
	/**
	 * Update Account LITERAL
	 */
	public static final String OPERATION_UPDATE_ACCOUNT = "Update Account";
	/**
	 * Get Object LITERAL
	 */
	public static final String OPERATION_GET_OBJECT = "Get Object";
	/**
	 * objectNotFoundErrorMsg LITERAL
	 */
	public static final String CONFIG_OBJECTNOTFOUND_EXCEPTION_MSG = "objectNotFoundErrorMsg";

	/**
	 * Application attribute holding a map of values that WebServiceIterator.getIterator reads to
	 * decide whether another aggregation batch is fetched.
	 */
	private static final String TRANSIENT_VALUES_MAP_KEY = "transientValues";

	/**
	 * Key of a Boolean in the transient values map; when it is missing or false, aggregation stops
	 * after the current batch.
	 */
	private static final String TRANSIENT_VALUES_HAS_MORE = "hasMore";

	@Override
	public void testConfiguration() throws ConnectorException {
		try {
			Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_TEST_CONNECTION);
			reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_TEST_CONNECTION, null);
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Exception occurred in Test Connection.", e);
			}
			throw new ConnectorException(e);
		}
	}

	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		if (plan != null) {
			try {
				if (log.isDebugEnabled()) {
					log.debug("Provisioning plan: ");
					logPlan(plan);
				}
				List<ProvisioningPlan.AbstractRequest> requests = plan.getAllRequests();
				if (Util.size(requests) > 0) {

					ProvisioningResult accountResult = null;

					for (ProvisioningPlan.AbstractRequest abstractAccountRequest : requests) {
						try {
							// A fresh result per request keeps a failure or warning from one
							// request off the others.
							accountResult = new ProvisioningResult();
							accountResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
							if (null != abstractAccountRequest) {
								ProvisioningPlan.ObjectOperation operation = abstractAccountRequest.getOp();
								// A request with no operation is treated as Modify, so it goes
								// through update.
								if (operation == null) {
									operation = ProvisioningPlan.ObjectOperation.Modify;
								}
								if (log.isDebugEnabled()) {
									log.debug("Operation " + operation + " on identity "
											+ abstractAccountRequest.getNativeIdentity());
								}
								switch (operation) {
								case Create:
									create(abstractAccountRequest, accountResult);
									break;
								case Modify:
									update(abstractAccountRequest);
									break;
								case Delete:
									delete(abstractAccountRequest);
									break;
								case Enable:
									enable(abstractAccountRequest);
									break;
								case Disable:
									disable(abstractAccountRequest);
									break;
								case Unlock:
									unlock(abstractAccountRequest);
									break;
								// Any other object operation is rejected; the exception is caught
								// just below and fails only this request.
								default:
									if (log.isDebugEnabled()) {
										log.debug("Cannot determine operation : " + operation);
									}
									throw new ConnectorException("Cannot determine operation : " + operation);
								}
							}
						} catch (Exception e) {
							// The failed result gets the exception message and replaces the
							// request's result; continue skips the warning merge below, which only
							// runs on success.
							accountResult.setStatus(ProvisioningResult.STATUS_FAILED);
							if (log.isErrorEnabled()) {
								log.error("\nException occured in handling Object Request for . "
										+ abstractAccountRequest.getNativeIdentity() + "Operation : "
										+ abstractAccountRequest.getOp(), e);
							}

							// shouldRetry receives the failed result; its returned flag is only
							// logged here.
							boolean shouldRetry = shouldRetry(e, null, accountResult);
							if (log.isErrorEnabled()) {
								log.error("Set status retry : " + shouldRetry);
							}
							accountResult.addError(e.getMessage());
							abstractAccountRequest.setResult(accountResult);
							continue;
						}

						// Warnings already on the request's previous result are copied into the
						// new result, because setResult below replaces that previous result.
						ProvisioningResult warningResult = abstractAccountRequest.getResult();
						if (null != warningResult) {
							List<Message> warnMsg = warningResult.getWarnings();
							if (null != warnMsg) {
								for (Message m : warnMsg) {
									accountResult.addWarning(m.getMessage());
								}
							}
						}

						abstractAccountRequest.setResult(accountResult);
					}

				}

				if (log.isDebugEnabled()) {
					log.debug("Final Provisioning plan: ");
					logPlan(plan);
				}

			} catch (Exception e) {
				// Reached only by exceptions outside the per-request catch; the plan-level result
				// is then marked failed with the message.
				if (log.isErrorEnabled()) {
					log.error("\nException occured in handling Object Request for identity : " + plan.getNativeIdentity(), e);
				}
				result.addError(e.getMessage());
				result.setStatus(ProvisioningResult.STATUS_FAILED);
			}
		} else {
			throw new ConnectorException("No plan found for requested operation");
		}

		return result;
	}

	/**
	 * 
	 * @param req
	 * @param provResult
	 * @throws ConnectorException
	 */
	private void create(AbstractRequest req, ProvisioningResult provResult) throws ConnectorException {

		// Creates an account: attribute requests that map to Add Entitlement are held back, the
		// rest are flattened into one data map and sent to the Create Account endpoints. The
		// identity attribute of the account schema is then read from the response to get the new
		// native identity, the resulting object is put on provResult, and the held-back
		// entitlements are added one by one using that identity. Unlike setDataMap, the create
		// data map carries no "nativeIdentity" key.
		Object response = null;
		List<AttributeRequest> addEntitlementList = new ArrayList<AttributeRequest>();
		String nativeIdentity = null;
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		// Looked up first, so a missing Create Account configuration throws before any attribute
		// is processed or sent.
		Map<Integer, EndPoint> createOpSortedMap = getSortedEndPointsByOperation(OPERATION_CREATE_ACCOUNT);
		Map<String, Object> responseMap = null;

		String objectType = ATTR_ACCOUNT;
		Schema schema = getApplication().getAccountSchema();

		Map<String, Object> dataMap = new HashMap<String, Object>();

		List<ProvisioningPlan.AttributeRequest> attributeList = req.getAttributeRequests();
		for (ProvisioningPlan.AttributeRequest attribute : attributeList) {

			String operation = getConnectorOperationFromAttributeRequest(attribute);

			// Entitlement adds are deferred because they need the native identity that only the
			// create response provides.
			if (Util.isNotNullOrEmpty(operation) && operation.equalsIgnoreCase(OPERATION_ADD_ENTITLEMENT)) {
				addEntitlementList.add(attribute);
				continue;
			}

			String name = attribute.getName();
			Object attributeValue = attribute.getValue();
			// Unnamed attributes and null values are left out. Strings go in as they are, lists
			// become JSON array text, and anything else uses toString, e.g. the list ["a","b"] is
			// stored as the string ["a","b"] and the Integer 5 as "5".
			if (Util.isNotNullOrEmpty(name) && attributeValue != null) {
				if (attributeValue instanceof String) {
					dataMap.put(name, (String) attributeValue);
				} else if (attributeValue instanceof List) {
					String value = getJsonTokens((List<String>) attributeValue);
					dataMap.put(name, value);
				} else {
					dataMap.put(name, attributeValue.toString());
				}
			}
		}

		response = reqOrchestratorObj.executeAllRequests(createOpSortedMap, OPERATION_CREATE_ACCOUNT, dataMap);
		// The orchestrator's create response is read as a map of response attribute names to
		// values.
		responseMap = (Map<String, Object>) response;

		String strId = schema != null ? schema.getIdentityAttribute() : null;

		// Example: with identity attribute "id" and a response {"id": 42}, nativeIdentity becomes
		// "42". Without a schema, an identity attribute or that key in the response, only a
		// warning is recorded.
		if (schema != null && Util.isNotNullOrEmpty(strId) && responseMap.containsKey(strId)) {

			nativeIdentity = responseMap.get(strId).toString();

			Map<Integer, EndPoint> getObjSortedMap = null;
			// No Get Object configuration makes the lookup throw; that is turned into a null map
			// so the create response itself is used below.
			try {
				getObjSortedMap = getSortedEndPointsByOperation(OPERATION_GET_OBJECT);
			} catch (ConnectorException e) {
				getObjSortedMap = null;
			}
			// With no Get Object endpoints the create response is transformed directly; otherwise
			// getObject reads the account back through the Get Object endpoints.
			if (Util.isNotNullOrEmpty(nativeIdentity) && Util.isEmpty(getObjSortedMap)) {

				Map<String, Object> roObj = (Map<String, Object>) response;
				ResourceObject resourceObject = null;

				if (roObj != null) {
					resourceObject = defaultTransformObject(schema, roObj);
				}

				provResult.setObject(resourceObject);
			} else {
				provResult.setObject(getObject(objectType, nativeIdentity, null));
			}
		} else {
			// A warning rather than a failure; nativeIdentity stays null, so the deferred
			// entitlements below are not sent.
			provResult.addWarning("Resource Object is not saved as schema is not defined or IdentityAttribute is null");
		}

		// The Add Entitlement lookup runs only when entitlements were deferred; if there are some
		// but no endpoints are configured, it throws after the create call has already run, and
		// provision marks the whole request failed.
		Map<Integer, EndPoint> addEntitlementSortedMap = Util.isEmpty(addEntitlementList) ? null
				: getSortedEndPointsByOperation(OPERATION_ADD_ENTITLEMENT);

		if (!Util.isEmpty(addEntitlementList) && !Util.isEmpty(addEntitlementSortedMap)
				&& Util.isNotNullOrEmpty(nativeIdentity)) {
			for (AttributeRequest attributeRequest : addEntitlementList) {
				// addRemoveEntitlement catches its own ConnectorException, so one failing
				// entitlement gets its own result without stopping the others.
				result = addRemoveEntitlement(attributeRequest, nativeIdentity);
				attributeRequest.setResult(result);
			}
		}
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void update(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Plain attribute changes are applied before permission requests.
		handleAttributeRequests(accountRequest);
		handlePermissionRequests(accountRequest);
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void handleAttributeRequests(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Groups the attribute requests by the connector operation they map to. All Update Account
		// requests are sent together in one data map; every other request (Add or Remove
		// Entitlement, Change Password) is sent on its own through addRemoveEntitlement, which
		// returns that request's result.
		List<ProvisioningPlan.AttributeRequest> attributeRequestList = accountRequest.getAttributeRequests();

		Map<String, List<AttributeRequest>> mapAttributeRequestsByOperation = new HashMap<String, List<AttributeRequest>>();
		String connectorOperation;
		List<AttributeRequest> listAttributeRequests;
		if (!Util.isEmpty(attributeRequestList)) {

			for (ProvisioningPlan.AttributeRequest attributeRequest : attributeRequestList) {

				connectorOperation = getConnectorOperationFromAttributeRequest(attributeRequest);
				listAttributeRequests = mapAttributeRequestsByOperation.get(connectorOperation);
				// The put below stores the list on first sight; for later requests it re-puts the
				// same list.
				if (Util.isEmpty(listAttributeRequests)) {
					listAttributeRequests = new ArrayList<AttributeRequest>();
					listAttributeRequests.add(attributeRequest);
				} else {
					listAttributeRequests.add(attributeRequest);
				}

				mapAttributeRequestsByOperation.put(connectorOperation, listAttributeRequests);
			}

			if (log.isTraceEnabled()) {
				log.trace("Map by operation : " + mapAttributeRequestsByOperation);
			}

			// The groups come from a HashMap, so their order is not fixed, e.g. a password change
			// may run before or after the attribute update.
			Iterator<Map.Entry<String, List<AttributeRequest>>> iterator = mapAttributeRequestsByOperation.entrySet()
					.iterator();

			while (iterator.hasNext()) {

				Map.Entry<String, List<AttributeRequest>> pair = iterator.next();
				connectorOperation = pair.getKey();
				listAttributeRequests = pair.getValue();

				// Update Account failures propagate and fail the whole account request in
				// provision, while entitlement and password failures are only recorded on the
				// individual attribute request.
				if (Util.isNotNullOrEmpty(connectorOperation) && connectorOperation.equals(OPERATION_UPDATE_ACCOUNT)) {
					try {
						String nativeIdentity = accountRequest.getNativeIdentity();
						otherUpdateOperations(listAttributeRequests, nativeIdentity);
					} catch (Exception e) {
						throw new ConnectorException(e);
					}
				} else {
					// Change Password requests also take this path, using the Change Password
					// endpoints that addRemoveEntitlement looks up.
					if (!Util.isEmpty(listAttributeRequests)) {
						for (ProvisioningPlan.AttributeRequest attributeRequest : listAttributeRequests) {
							String nativeIdentity = accountRequest.getNativeIdentity();
							ProvisioningResult result = addRemoveEntitlement(attributeRequest, nativeIdentity);
							attributeRequest.setResult(result);
						}
					}
				}
			}
		}
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void delete(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Sends the request's native identity and all its attribute values to the Delete Account
		// endpoints. The response is not inspected; success means no exception was thrown. The
		// endpoint lookup comes first, so missing configuration throws before anything is sent.
		Object response = null;
		Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_DELETE_ACCOUNT);
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap = setDataMap(accountRequest, null, null);

		if (log.isDebugEnabled()) {
			log.debug("sortedMap : " + sortedMap + "dataMap : " + dataMap);
		}

		response = reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_DELETE_ACCOUNT, dataMap);
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void enable(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Same flow as delete, using the Enable Account endpoints.
		Object response = null;
		Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_ENABLE_ACCOUNT);
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap = setDataMap(accountRequest, null, null);

		if (log.isDebugEnabled()) {
			log.debug("sortedMap : " + sortedMap + "dataMap : " + dataMap);
		}

		response = reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_ENABLE_ACCOUNT, dataMap);
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void disable(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Same flow as delete, using the Disable Account endpoints.
		Object response = null;
		Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_DISABLE_ACCOUNT);
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap = setDataMap(accountRequest, null, null);

		if (log.isDebugEnabled()) {
			log.debug("sortedMap : " + sortedMap + "dataMap : " + dataMap);
		}

		response = reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_DISABLE_ACCOUNT, dataMap);
	}

	/**
	 * 
	 * @param accountRequest
	 * @throws ConnectorException
	 */
	private void unlock(ProvisioningPlan.AbstractRequest accountRequest) throws ConnectorException {

		// Same flow as delete, using the Unlock Account endpoints.
		Object response = null;
		Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_UNLOCK_ACCOUNT);
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap = setDataMap(accountRequest, null, null);

		if (log.isDebugEnabled()) {
			log.debug("sortedMap : " + sortedMap + "dataMap : " + dataMap);
		}

		response = reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_UNLOCK_ACCOUNT, dataMap);
	}

	/**
	 * 
	 * @param listAttributeRequests
	 * @param nativeIdentity
	 * @throws ConnectorException
	 */
	private void otherUpdateOperations(List<ProvisioningPlan.AttributeRequest> listAttributeRequests, String nativeIdentity)
			throws ConnectorException {

		// Sends all Update Account attribute requests of one account in a single call. Failures
		// are logged at debug level and rethrown wrapped in a new ConnectorException.
		Object response = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(OPERATION_UPDATE_ACCOUNT);

		try {
			// With a non-null list and a non-empty identity, setDataMap uses these and never reads
			// the null account request.
			dataMap = setDataMap(null, listAttributeRequests, nativeIdentity);
			if (log.isDebugEnabled()) {
				log.debug("sortedMap : " + sortedMap + "dataMap : " + dataMap);
			}
			response = reqOrchestratorObj.executeAllRequests(sortedMap, OPERATION_UPDATE_ACCOUNT, dataMap);

			if (log.isDebugEnabled()) {
				log.debug("Update operation response : " + response);
			}
		} catch (ConnectorException e) {
			if (log.isDebugEnabled()) {
				log.debug("Could not complete the update operation : " + e.getMessage(), e);
			}

			throw new ConnectorException(e);
		}
	}

	/**
	 * 
	 * @param accountRequest
	 * @param listAttributeRequests
	 * @param nativeIdentity
	 */
	private Map<String, Object> setDataMap(ProvisioningPlan.AbstractRequest accountRequest,
			List<ProvisioningPlan.AttributeRequest> listAttributeRequests, String nativeIdentity) {

		// Builds a data map in one of two modes: from the given attribute list and identity, or,
		// when the list is null or the identity is null or empty, from the account request's own
		// attributes and identity. Callers pass either an account request or both of the other
		// arguments.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		List<ProvisioningPlan.AttributeRequest> attributeList = listAttributeRequests;
		String nId = nativeIdentity;

		if (listAttributeRequests == null || !Util.isNotNullOrEmpty(nativeIdentity)) {
			attributeList = accountRequest.getAttributeRequests();
			nId = accountRequest.getNativeIdentity();
		}

		// Written before the attributes, so an attribute named "nativeIdentity" would replace this
		// value.
		dataMap.put(IDENTIFIER_NATIVEIDENTITY, nId);

		if (attributeList != null) {
			for (ProvisioningPlan.AttributeRequest attribute : attributeList) {

				String name = attribute.getName();
				Object attributeValue = attribute.getValue();

				// Same conversion rules as in create: strings unchanged, lists as JSON array text,
				// other values through toString; unnamed or null-valued attributes are skipped.
				if (Util.isNotNullOrEmpty(name) && attributeValue != null) {
					if (attributeValue instanceof String) {
						dataMap.put(name, (String) attributeValue);
					} else if (attributeValue instanceof List) {
						String value = getJsonTokens((List<String>) attributeValue);
						dataMap.put(name, value);
					} else {
						dataMap.put(name, attributeValue.toString());
					}
				}
			}
		}

		return dataMap;
	}

	/**
	 * 
	 * @param values
	 */
	private String getJsonTokens(List<String> values) {

		// Gson turns the list into JSON array text, e.g. a list of "x" and "y" becomes ["x","y"].
		Gson gson = new Gson();
		return gson.toJson(values);
	}

	/**
	 * 
	 * @param accountRequest
	 */
	private void handlePermissionRequests(ProvisioningPlan.AbstractRequest accountRequest) {

		// Sends each permission request separately, keyed by its target, and stores a result on
		// it; failures are recorded there and never propagate. A String value makes one call; a
		// List makes one call per element, reusing the same map so each element overwrites the
		// target key. Values of other types send nothing and leave the result committed.
		Object response = null;
		List<ProvisioningPlan.PermissionRequest> permissionRequestList = accountRequest.getPermissionRequests();
		String connectorOperation;

		if (!Util.isEmpty(permissionRequestList)) {
			for (ProvisioningPlan.PermissionRequest permissionRequest : permissionRequestList) {

				Map<String, Object> dataMap = new HashMap<String, Object>();

				dataMap.put(IDENTIFIER_NATIVEIDENTITY, accountRequest.getNativeIdentity());

				// An operation other than Add, Remove or Revoke yields null; the lookup below then
				// finds no endpoints and throws, which is recorded as a failed result.
				connectorOperation = getConnectorOperationFromPermissionRequest(permissionRequest);

				ProvisioningResult result = new ProvisioningResult();
				try {
					result.setStatus(ProvisioningResult.STATUS_COMMITTED);

					Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(
							connectorOperation);

					Object attributevalue = permissionRequest.getValue();

					if (log.isDebugEnabled()) {
						log.debug("Executing the request, Permission value : " + attributevalue);
					}

					if (attributevalue instanceof String) {
						dataMap.put(permissionRequest.getTarget(), attributevalue);

						if (log.isDebugEnabled()) {
							log.debug("connectorOperation : " + connectorOperation + " sortedMap : " + sortedMap
									+ " dataMap : " + dataMap);
						}

						response = reqOrchestratorObj.executeAllRequests(sortedMap, connectorOperation, dataMap);
					} else if (attributevalue instanceof List) {

						List<String> valueList = new ArrayList<String>();
						valueList.addAll((List<String>) attributevalue);

						for (String value : valueList) {
							dataMap.put(permissionRequest.getTarget(), value);
							if (log.isDebugEnabled()) {
								log.debug("connectorOperation : " + connectorOperation + " sortedMap : " + sortedMap
										+ " dataMap : " + dataMap);
							}
							response = reqOrchestratorObj.executeAllRequests(sortedMap, connectorOperation, dataMap);
						}
					}
				} catch (ConnectorException e) {
					if (log.isDebugEnabled()) {
						log.debug("Exception while updating permission(s) : " + e.getMessage(), e);
					}
					result.addError(e.getMessage());
					result.setStatus(ProvisioningResult.STATUS_FAILED);
				}

				permissionRequest.setResult(result);
			}
		}
	}

	/**
	 * 
	 * @param permissionRequest
	 */
	private String getConnectorOperationFromPermissionRequest(ProvisioningPlan.PermissionRequest permissionRequest) {

		// A null operation counts as Add; Add maps to Add Entitlement, Remove and Revoke to Remove
		// Entitlement. Any other operation, or a null request, returns null.
		String connectorOperation = null;

		if (permissionRequest != null) {
			Operation op = permissionRequest.getOp();
			if (op == null) {
				op = Operation.Add;
			}
			if (op.equals(Operation.Add)) {
				connectorOperation = OPERATION_ADD_ENTITLEMENT;
			} else if (op.equals(Operation.Remove) || op.equals(Operation.Revoke)) {
				connectorOperation = OPERATION_REMOVE_ENTITLEMENT;
			}
		}
		return connectorOperation;
	}

	/**
	 * 
	 * @param attributeRequest
	 * @param nativeIdentity
	 * @throws ConnectorException
	 */
	private ProvisioningResult addRemoveEntitlement(ProvisioningPlan.AttributeRequest attributeRequest,
			String nativeIdentity) throws ConnectorException {

		// Sends one entitlement, password or other single attribute change. The map holds the
		// native identity, every argument of the attribute request, and then the attribute name
		// with its value. On a ConnectorException this method adds the error, passes the result to
		// shouldRetry and returns it; it does not set the status to failed itself, so callers keep
		// going.
		Object response = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put(IDENTIFIER_NATIVEIDENTITY, nativeIdentity);
		ProvisioningResult result = new ProvisioningResult();
		try {
			result.setStatus(ProvisioningResult.STATUS_COMMITTED);
			String connectorOperation = getConnectorOperationFromAttributeRequest(attributeRequest);
			Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(connectorOperation);
			Object attributevalue = attributeRequest.getValue();
			Attributes attributeList = attributeRequest.getArguments();
			if (!Util.isEmpty(attributeList)) {
				Iterator<Map.Entry<String, Object>> attributesIterator = attributeList.entrySet().iterator();
				String attributeName;
				Object attributeValue;
				while (attributesIterator.hasNext()) {
					Map.Entry<String, Object> attribute = attributesIterator.next();
					attributeName = attribute.getKey();
					attributeValue = attribute.getValue();
					dataMap.put(attributeName, attributeValue);
				}
			}

			// The value is not logged for password changes, which keeps the password out of debug
			// output.
			if (log.isDebugEnabled() && !connectorOperation.equals(OPERATION_CHANGE_PASSWORD)) {
				log.debug("Executing the request, Entitlement value : " + attributevalue);
			}

			if (attributevalue instanceof String) {
				// Put after the arguments, so the attribute's own name wins over an argument with
				// the same name.
				dataMap.put(attributeRequest.getName(), attributevalue);

				if (log.isDebugEnabled() && !connectorOperation.equals(OPERATION_CHANGE_PASSWORD)) {
					log.debug("connectorOperation : " + connectorOperation + " sortedMap : " + sortedMap + " dataMap : "
							+ dataMap);
				}
				response = reqOrchestratorObj.executeAllRequests(sortedMap, connectorOperation, dataMap);
			} else if (attributevalue instanceof List) {

				List<String> valueList = new ArrayList<String>();
				valueList.addAll((List<String>) attributevalue);

				for (String value : valueList) {
					// Each list element gets a fresh map with only the identity and that element,
					// without the arguments; e.g. ["g1","g2"] on "groups" makes two calls,
					// {nativeIdentity, groups=g1} then {nativeIdentity, groups=g2}.
					Map<String, Object> dataMapSingle = new HashMap<String, Object>();
					dataMapSingle.put(IDENTIFIER_NATIVEIDENTITY, nativeIdentity);
					dataMapSingle.put(attributeRequest.getName(), value);

					if (log.isDebugEnabled() && !connectorOperation.equals(OPERATION_CHANGE_PASSWORD)) {
						log.debug("connectorOperation : " + connectorOperation + " sortedMap : " + sortedMap
								+ " dataMap : " + dataMap);
					}
					response = reqOrchestratorObj.executeAllRequests(sortedMap, connectorOperation, dataMapSingle);
				}
			}
		} catch (ConnectorException e) {

			if (log.isErrorEnabled()) {
				log.error("Exception while updating account.", e);
			}

			result.addError(e.getMessage());

			// The retry flag is only logged; the result is returned either way.
			boolean shouldRetry = shouldRetry(e, null, result);
			if (log.isErrorEnabled()) {
				log.error("Setting retry status for the entitlement as: " + shouldRetry);
			}
		}
		return result;

	}

	/**
	 * 
	 * @param request
	 * @throws ConnectorException
	 */
	private String getConnectorOperationFromAttributeRequest(ProvisioningPlan.AttributeRequest request)
			throws ConnectorException {

		// For entitlement attributes of the application, Add or Set maps to Add Entitlement,
		// Remove or Revoke to Remove Entitlement, and other operations to null. For any other
		// attribute, Set on a name equal to "password" ignoring case maps to Change Password, and
		// everything else, including Remove, maps to Update Account; e.g. "Password" with Add maps
		// to Update Account.
		String connectorOperation = null;

		if (request != null) {
			Operation op = request.getOp();
			if (op == null) {
				op = Operation.Add;
			}

			String name = request.getName();
			Application application = getApplication();
			List<String> entitlementLst = application.getEntitlementAttributeNames();

			if (entitlementLst.contains(name)) {
				if (op.equals(Operation.Add) || op.equals(Operation.Set)) {
					connectorOperation = OPERATION_ADD_ENTITLEMENT;
				} else if (op.equals(Operation.Remove) || op.equals(Operation.Revoke)) {
					connectorOperation = OPERATION_REMOVE_ENTITLEMENT;
				}
			} else {
				if (op.equals(Operation.Set) && name.equalsIgnoreCase("password")) {
					connectorOperation = OPERATION_CHANGE_PASSWORD;
				} else {
					connectorOperation = OPERATION_UPDATE_ACCOUNT;
				}
			}
		}

		return connectorOperation;
	}

	/**
	 * 
	 * @param operationType
	 * @throws ConnectorException
	 */
	private Map<Integer, EndPoint> getSortedEndPointsByOperation(String operationType) throws ConnectorException {

		// Collects every connectionParameters entry whose operationType matches, ignoring case,
		// copies its settings into a new EndPoint, and returns them ordered by sequence number. It
		// throws when no parameters are configured, when no entry matches, or when any entry lacks
		// an operationType.
		List<EndPoint> endPointsByOp = new LinkedList<EndPoint>();

		Map<Integer, EndPoint> sortedMap = null;
		// Each entry is read as a map of setting names to values; header and body are read as
		// maps, responseCode as a list of strings.
		List<Object> operationParameter = (List<Object>) getAttributes().get(ATTR_OPERATION_PARAMETER);

		if (!Util.isEmpty(operationParameter)) {

			for (Object obj : operationParameter) {

				Map<String, Object> iterateMap = (Map<String, Object>) obj;

				// An entry without operationType aborts the lookup for every operation, not only
				// for its own.
				if (iterateMap.containsKey(ATTR_OPERATION_TYPE)) {

					String key = (String) iterateMap.get(ATTR_OPERATION_TYPE);

					if (Util.isNotNullOrEmpty(key)) {
						// Example: a configured "create account" matches the requested "Create
						// Account".
						if (key.equalsIgnoreCase(operationType)) {

							String afterRule = (String) iterateMap.get(ATTR_AFTER_RULE);
							String beforeRule = (String) iterateMap.get(ATTR_BEFORE_RULE);
							String contextUrl = (String) iterateMap.get(ATTR_CONTEXT_URL);
							String httpMethodType = (String) iterateMap.get(HTTP_METHOD_TYPE);
							String opType = (String) iterateMap.get(ATTR_OPERATION_TYPE);
							String rootPath = (String) iterateMap.get(ATTR_ROOT_PATH);
							// The sequence number is configured as a string; the parsed value must
							// be positive, which sortEndpointBySequence enforces.
							int sequenceNumberForEndpoint = Util
									.atoi((String) iterateMap.get(ATTR_SEQUENCE_NUMBER_FOR_ENDPOINT));
							String uniqueNameForEndPoint = (String) iterateMap.get(ATTR_UNIQUE_NAME_FOR_ENDPOINT);

							Map<String, Object> resMappingObj = (Map<String, Object>) iterateMap.get(ATTR_REST_MAP_OBJECT);
							Map<Object, Object> header = (Map<Object, Object>) iterateMap.get(ATTR_HEADER);
							Map<Object, Object> body = (Map<Object, Object>) iterateMap.get(ATTR_BODY);
							List<String> responseCode = (List<String>) iterateMap.get(ATTR_RESPONSE_CODE);

							EndPoint endPoint = new EndPoint();

							endPoint.setAfterRule(afterRule);
							endPoint.setBeforeRule(beforeRule);
							endPoint.setBody(body);
							endPoint.setContextUrl(contextUrl);
							endPoint.setHeader(header);
							endPoint.setHttpMethodType(httpMethodType);
							endPoint.setOperationType(opType);
							endPoint.setResMappingObj(resMappingObj);
							endPoint.setResponseCode(responseCode);
							endPoint.setRootPath(rootPath);
							endPoint.setSequenceNumberForEndpoint(sequenceNumberForEndpoint);
							endPoint.setUniqueNameForEndPoint(uniqueNameForEndPoint);

							endPointsByOp.add(endPoint);

						}
					}
				} else {
					if (log.isErrorEnabled()) {
						log.error("operationType is not specified");
					}
					throw new ConnectorException("operationType is not specified");
				}
			}

			// Configuration exists but none of it is for this operation.
			if (!Util.isEmpty(endPointsByOp)) {

				sortedMap = sortEndpointBySequence(endPointsByOp);
				return sortedMap;
			} else {
				if (log.isErrorEnabled()) {

					log.error("No configuration found for " + operationType
							+ " . Please add atleast one operation and try again");
				}
				throw new ConnectorException(
						"No configuration found for " + operationType + " . Please add atleast one operation and try again");
			}
		} else {
			if (log.isErrorEnabled()) {
				log.error("No configuration found for " + operationType
						+ " . Please add atleast one operation and try again.");
			}
			throw new ConnectorException(
					"No configuration found for " + operationType + " . Please add atleast one operation and try again.");
		}
	}

	/**
	 * 
	 * @param endPointsTestConnection
	 * @throws ConnectorException
	 */
	private Map<Integer, EndPoint> sortEndpointBySequence(List<EndPoint> endPointsTestConnection) throws ConnectorException {

		// The TreeMap orders endpoints by ascending sequence number, so configured numbers 3, 1, 2
		// run as 1, 2, 3. Two endpoints with the same number keep only the later one in list
		// order, and any number below 1 fails the whole operation.
		Map<Integer, EndPoint> sortedMap = new TreeMap<Integer, EndPoint>();
		int sequenceNumber;
		for (EndPoint iterateEndPtObj : endPointsTestConnection) {

			sequenceNumber = iterateEndPtObj.getSequenceNumberForEndpoint();

			if (sequenceNumber > 0) {
				sortedMap.put(sequenceNumber, iterateEndPtObj);
			} else {
				if (log.isErrorEnabled()) {
					log.error("Operation sequence is invalid. Please check operation for "
							+ iterateEndPtObj.getOperationType() + " Operation : "
							+ endPointsTestConnection);
				}
				throw new ConnectorException(
						"Operation sequence is invalid. Please check operation for" + iterateEndPtObj.getOperationType());
			}
		}

		return sortedMap;
	}

	/**
	 * @param objectType
	 * @param identity
	 * @param options
	 * @return ResourceObject
	 * @throws ConnectorException
	 * @throws ObjectNotFoundException
	 */
	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {
		try {
			// Sends the identity and any options to the Get Object endpoints and transforms the
			// response map with the schema of objectType; a null response returns null. Any
			// exception is classified: a message matching a configured not-found text becomes
			// ObjectNotFoundException, anything else ConnectorException.
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put(IDENTIFIER_NATIVEIDENTITY, identity);
			if (options != null) {
				// Options are copied after the identity, so an option named "nativeIdentity"
				// replaces it.
				dataMap.putAll(options);
			}
			String operationType = OPERATION_GET_OBJECT;
			Object response = null;
			Map<Integer, EndPoint> sortedMap = getSortedEndPointsByOperation(operationType);
			response = reqOrchestratorObj.executeAllRequests(sortedMap, operationType, dataMap);
			Map<String, Object> roObj = (Map<String, Object>) response;
			Schema schema = getSchema(objectType);
			ResourceObject r = null;
			if (roObj != null) {
				r = defaultTransformObject(schema, roObj);
			}
			return r;
		} catch (Exception e) {
			// Example: a configured text "not found" matches the message "HTTP 404: Resource Not
			// Found" because the comparison ignores case.
			Boolean notFound = checkObjectNotFoundException(e);
			if (log.isErrorEnabled()) {
				log.error("Identity  " + identity + " options : " + options + " objectType : " + objectType
						+ " Exception occurred : " + e.getMessage(), e);
			}
			if (notFound) {
				throw new ObjectNotFoundException(e);
			} else {
				throw new ConnectorException(e);
			}
		}
	}

	/**
	 * @param objectType
	 * @param filter
	 * @param options
	 * @return CloseableIterator
	 * @throws ConnectorException
	 */
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
			throws ConnectorException, SchemaNotDefinedException {

		// No request is made here; the first hasNext call triggers the first fetch.
		Schema schema = getSchema(objectType);
		return new WebServiceIterator(schema);
	}

	/**
	 * Checks whether the exception message contains one of the configured
	 * object-not-found messages.
	 * 
	 * @param e
	 */
	private boolean checkObjectNotFoundException(Exception e) {

		// Returns true when the exception message contains any entry of the objectNotFoundErrorMsg
		// list, compared in lower case; a null exception, an empty message or an empty list gives
		// false.
		Boolean isObjNotFound = false;

		if (e != null && Util.isNotNullOrEmpty(e.getMessage())) {

			String errMsg = e.getMessage();

			if (Util.isNotNullOrEmpty(errMsg)) {

				ArrayList<String> objNotFoundList = (ArrayList<String>) getListAttribute(CONFIG_OBJECTNOTFOUND_EXCEPTION_MSG);

				if (!Util.isEmpty(objNotFoundList)) {
					for (String expString : objNotFoundList) {
						if (errMsg.toLowerCase().contains(expString.toLowerCase())) {
							if (log.isDebugEnabled()) {
								log.debug("Caught ObjectNotFound Exception");
							}
							isObjNotFound = true;
							break;
						}
					}
				}
			}
		}

		return isObjNotFound;
	}

	static {
		// Any Throwable from creating the logger is rethrown, so it propagates out of class
		// initialization.
		try {
			log = LogFactory.getLog(WebServicesConnector.class);
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * Iterates aggregated objects batch by batch: restIterator holds the current batch of response
	 * maps, and when it runs out, getIterator decides whether another batch is requested. firstRun
	 * makes the first hasNext always fetch; later fetches depend on the transient hasMore flag.
	 */
	protected class WebServiceIterator extends AbstractObjectIterator<ResourceObject> {

		/**
		 * Current batch; null before the first fetch, after a batch is exhausted, and when a fetch
		 * returns nothing.
		 */
		Iterator<Map<String, Object>> restIterator;

		/**
		 * True until the first call to getIterator, which always fetches without checking hasMore.
		 */
		boolean firstRun;
		/**
		 * Map most recently returned by the batch iterator in next.
		 */
		Map<String, Object> restobj;

		public WebServiceIterator(Schema schema) {
			super(schema);
			this.restIterator = null;
			this.firstRun = true;
			this.restobj = null;
		}

		public Iterator<Map<String, Object>> getIterator() throws ConnectorException {

			// Returns the iterator for the next batch, or null when there is none; failures are
			// wrapped in a ConnectorException carrying the original message.
			try {

				// After the first call, a missing transient map, a missing key or false returns
				// the current restIterator, which hasNext has just set to null, so iteration ends.
				if (!firstRun) {
					Boolean hasMore = false;
					Map<String, Object> transientValues = (Map<String, Object>) getApplication()
							.getAttributeValue(TRANSIENT_VALUES_MAP_KEY);

					if (!Util.isEmpty(transientValues)) {
						// The stored value is read as a Boolean.
						hasMore = (Boolean) transientValues.get(TRANSIENT_VALUES_HAS_MORE);
					}

					if (null == hasMore || hasMore.booleanValue() == false) {
						return restIterator;
					}
				} else {
					this.firstRun = false;
				}

				// Only object types "account" and "group" fetch data; any other type leaves
				// restIterator null and iteration ends at once.
				if (ATTR_ACCOUNT.equals(this.getObjectType())) {

					Object response = null;

					Map<Integer, EndPoint> sortedEndPtBySeq = getSortedEndPointsByOperation(OPERATION_ACCOUNT_AGGREGATION);
					// Aggregation passes a null data map; the response is read as a list of object
					// maps.
					response = reqOrchestratorObj.executeAllRequests(sortedEndPtBySeq, OPERATION_ACCOUNT_AGGREGATION, null);

					List<Map<String, Object>> accountObjList = (List<Map<String, Object>>) response;

					// An empty or null batch leaves restIterator null, so hasNext reports false
					// even while hasMore is true.
					if (accountObjList != null && !Util.isEmpty(accountObjList)) {
						this.restIterator = accountObjList.iterator();
					}

				} else if (ATTR_GROUP.equals(this.getObjectType())) {

					Object response = null;

					Map<Integer, EndPoint> sortedEndPtBySeq = getSortedEndPointsByOperation(OPERATION_GROUP_AGGREGATION);
					response = reqOrchestratorObj.executeAllRequests(sortedEndPtBySeq, OPERATION_GROUP_AGGREGATION, null);

					List<Map<String, Object>> groupObjList = (List<Map<String, Object>>) response;

					if (groupObjList != null && !Util.isEmpty(groupObjList)) {
						this.restIterator = groupObjList.iterator();
					}
				}

			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Exception in REST Web Service " + this.getObjectType() + " aggregation: " + e.getMessage(),
							e);
				}
				throw new ConnectorException(e.getMessage(), e);
			}
			return this.restIterator;
		}

		@Override
		public boolean hasNext() {

			// Checks the current batch first; once it is exhausted, clears it and asks getIterator
			// for another. Example: a first batch of 2 with hasMore true yields 2 objects, then
			// the third hasNext fetches a new batch.
			boolean hasNext = false;

			if (null != restIterator) {
				hasNext = restIterator.hasNext();
			}

			if (!hasNext) {

				restIterator = null;
				try {
					Iterator<Map<String, Object>> arrayIterator = getIterator();
					hasNext = (arrayIterator != null && arrayIterator.hasNext());
				} catch (Exception e) {
					// hasNext cannot throw checked exceptions, so fetch failures surface as a
					// RuntimeException.
					throw new RuntimeException(e);
				}
			}

			return hasNext;
		}

		@Override
		public ResourceObject next() {
			// hasNext must be called before each next, because it is what loads restIterator; the
			// taken map is removed from the response list, so that list must support removal
			// through its iterator.
			restobj = restIterator.next();
			if (restobj != null) {
				restIterator.remove();
			}
			// Each map is transformed with the iterator's schema, the one iterateObjects resolved
			// for the object type.
			return defaultTransformObject(getSchema(), restobj);
		}

		/**
		 * Does nothing; fetched batches are plain in-memory lists.
		 */
		@Override
		public void close() {
		}
	}
}
