/*
 * Forwards account and group reads, paged listing and provisioning to a remote IQService over RPC,
 * each call sending a copy of the application attributes with the password encoded. getService
 * builds a fresh RPCService from the host and port settings. Single calls close it in a finally
 * block, while the paging iterator keeps one open across pages, carries the request id between
 * calls and sends a terminate request on close. provision walks every request in the plan;
 * processObjectRequest encodes secrets, splits multi-valued group assignments and adds pre/post
 * rules before sending, and setAttributeResult maps per-attribute outcomes back onto the original
 * request.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.PersistentArrayList;
import branobex.tools.xml.XMLReferenceResolver;

public class SharePointServerConnector extends AbstractIQserviceConnector
{
	private static Log _log = LogFactory.getLog(SharePointServerConnector.class);

	//CONSTANT DECLARATIONS SECTION
	/* Configuration Setting Constants */
	public static final String CONFIG_SHAREPOINT_SERVER = "SharePointServer";
	public static final String CONFIG_IQSERVICEPORT = "IQServicePort";
	public static final String CONFIG_IQSERVICEHOST = "IQServiceHost";
	public static final String CONFIG_PAGE_SIZE = "pageSize";
	/**
	 * Kept as a string so it can serve as the default value in getDefaultAttributes; getService
	 * parses it to an int.
	 */
	public static final String DEFAULT_IQSERVICE_PORT = "5050";
	private static final String RPC_SERVICE = "SPServerConnector";
	public static final String CONNECTOR_TYPE = "MicrosoftSharePointServer";
	public static final String CONFIG_NATIVE_USER = "user";
	public static final String CONFIG_NATIVE_GROUP = "group";

	/**
	 * Boolean setting read in processObjectRequest; when absent it is treated as true, so results
	 * are recorded per attribute request rather than once for the whole request.
	 */
	public static final String CONFIG_ATTRIBUTE_LEVEL_RESULT = "setAttributeLevelResult";

	@Override
	public String getConnectorType() {
		return CONNECTOR_TYPE;
	}

	/**
	 * Public constructor
	 */
	public SharePointServerConnector(Application application) {
		super(application);
	}

	public SharePointServerConnector(Application application, String instance) {
		super(application, instance);
	}

	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException {
		try {
			RPCService service = getService();

			// Works on a copy so that encoding the password below does not alter the connector's
			// own attribute map.
			Map appAttr = new HashMap(getAttributes());
			Map inputData = new HashMap();

			if (null != appAttr.get("password")) {
				String encodeString = RPCService.encode(appAttr.get("password").toString());
				appAttr.put("password", encodeString);
			}
			inputData.put("Application", appAttr);

			RpcRequest request = new RpcRequest(RPC_SERVICE, "testConfiguration", inputData);

			@SuppressWarnings("unused")
			RpcResponse response;
			try {
				// Only whether execute throws is checked; the response content is not examined,
				// and the service is closed even when the call fails.
				response = service.execute(request);
			} finally {
				service.close();
			}
		} catch (GeneralException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Test Connection failed with error : ", e);
			}
			throw new ConnectorException(e);
		}
	}

	/**
	 * Throws when the response carries any error, joining them into one comma-separated message;
	 * otherwise returns a new list holding the response messages, or null when there are none.
	 */
	private List<String> processResponse(RpcResponse response) throws GeneralException {
		List<String> errors = response.getErrors();
		List<String> warnings = null;
		if (null != errors && errors.size() > 0) {
			String exceptionErrorString = Util.listToCsv(errors);
			throw new GeneralException("Error(s) reported back from the IQService." + exceptionErrorString);
		}
		if (response.hasMessages()) {
			List<String> messages = response.getMessages();
			if (null != messages && messages.size() > 0) {
				warnings = new ArrayList<String>();
				warnings.addAll(messages);
			}
		}
		return warnings;
	}

	/**
	 * Create a rpc service to the connect to the iqservice
	 * 
	 * @return
	 * @throws ConnectorException
	 */
	@Override
	protected RPCService getService() throws ConnectorException {
		RPCService result = null;
		String iqserviceHost = null;
		// The default port is only a starting value, because the required port attribute read
		// below replaces it before the service is built.
		int iqservicePort = Integer.parseInt(DEFAULT_IQSERVICE_PORT);

		try {
			String sharepointServer = getRequiredStringAttribute(CONFIG_SHAREPOINT_SERVER);
			if (sharepointServer != null) {
				_log.info("SharePoint Server : " + sharepointServer);
			}

			String userName = getRequiredStringAttribute(CONFIG_NATIVE_USER);
			if (userName != null) {
				_log.info("UserName :" + userName);
			}
			iqserviceHost = getRequiredStringAttribute(CONFIG_IQSERVICEHOST);
			if (iqserviceHost != null) {
				_log.info("IQService Host :" + iqserviceHost);
			}
			iqservicePort = getRequiredIntAttribute(CONFIG_IQSERVICEPORT);
			if (iqservicePort > 0) {
				_log.info("IQService Port :" + iqservicePort);
			}

		} catch (GeneralException e) {
			_log.error(e.getMessage());
			throw new ConnectorException(e);
		}

		result = new RPCService(iqserviceHost, iqservicePort);
		// Registers the password attribute as encrypted for this service, matching the
		// RPCService.encode calls made before each request.
		result.addEncryptedAttribute("password");

		return result;
	}

	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
			throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
		// The schema is resolved before any remote call, so an unknown object type fails without
		// contacting the service.
		Schema schema = getSchema(objectType);
		ResourceObject obj = null;

		try {
			RPCService service = getService();

			Map appAttr = new HashMap(getAttributes());
			// Adds "group" or "user" as the objectType so the service knows which kind to look up;
			// a schema that is neither gets no objectType.
			addObjectTypeMapping(schema, appAttr);

			Map inputData = new HashMap();
			if (null != appAttr.get("password")) {
				String encodeString = RPCService.encode(appAttr.get("password").toString());
				appAttr.put("password", encodeString);
			}
			inputData.put("NativeIdentity", identity);
			inputData.put("Application", appAttr);

			RpcRequest request = new RpcRequest(RPC_SERVICE, "getObject", inputData);

			RpcResponse response;
			try {
				response = service.execute(request);
			} finally {
				service.close();
			}

			// When the response has no result attributes at all, the method returns null instead
			// of throwing.
			Map resultAttributes = response.getResultAttributes();
			if (resultAttributes != null) {
				Map data = (Map) resultAttributes.get("object");
				if (null == data) {
					throw new ObjectNotFoundException(identity);
				} else {
					obj = buildObject(schema, data);
				}
			}
		} catch (GeneralException e) {
			// Lookup misses are detected by case-insensitive message text, so an error such as
			// "User cannot be found" becomes ObjectNotFoundException while other failures become
			// ConnectorException.
			if ((e.getMessage().toUpperCase().contains("USER CANNOT BE FOUND"))
					|| (e.getMessage().toUpperCase().contains("GROUP CANNOT BE FOUND"))) {
				throw new ObjectNotFoundException(identity);
			}
			throw new ConnectorException(e);
		}
		return obj;
	}

	private void addObjectTypeMapping(Schema schema, Map attrs) {
		if (isGroup(schema)) {
			attrs.put("objectType", "group");
		} else if (isAccount(schema)) {
			attrs.put("objectType", "user");
		}

	}

	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
			throws ConnectorException {

		Schema schema = getSchema(objectType);
		CloseableIterator<ResourceObject> iter = null;
		// The iterator opens its RPC service in its constructor, so connection setting errors
		// surface from this call rather than from the first hasNext.
		iter = new SharePointServerIterator(schema, filter, options, objectType);
		return iter;
	}

	/**
	 * Iterates over the objects returned page by page from the IQService. Each page is a list of maps of object
	 * attributes, found under the "objectList" result attribute of the response.
	 */
	protected class SharePointServerIterator extends AbstractObjectIterator<ResourceObject> {

		/**
		 * Options as passed to iterateObjects; kept for the life of the iteration.
		 */
		Map<String, Object> _options;
		/**
		 * Number of objects to request at a time
		 */
		int _pageSize;
		/**
		 * Compared case-insensitively in getNextBlock to pick which result list to read.
		 */
		String _objectType;

		/**
		 * Total number of objects processed
		 */
		int _numberProcessed;

		/**
		 * Indicates if the outstanding request is complete
		 */
		private boolean _complete;

		/**
		 * Iterator for the current list of objects
		 */
		private Iterator<HashMap<String, Object>> _objects;

		/**
		 * High level data may wrap each object.
		 */
		private Map<String, Object> _nextObject;

		/**
		 * The active iqservice rpc service
		 */
		private RPCService _service;

		/**
		 * List of messages requested with connector response
		 */
		private List<String> _messages;

		/**
		 * The unique request id associated with a complete iteration.
		 */
		private String _requestId;

		/**
		 * List of errors requested with connector response
		 */
		private List<String> _errors;

		/**
		 * Creates the iterator and its rpc service.
		 *
		 * @throws ConnectorException
		 *
		 */
		public SharePointServerIterator(Schema schema, Filter filter, Map<String, Object> options, String objectType)
				throws ConnectorException {
			super(schema);
			_options = options;
			_objectType = objectType;
			_complete = false;
			_pageSize = 500;
			_requestId = null;
			// The configured page size replaces the initial 500, and any value below 1 falls back
			// to 500, so 0 or -20 both give 500.
			_pageSize = getIntAttribute(CONFIG_PAGE_SIZE);
			if (_pageSize < 1) {
				_pageSize = 500;
			}
			_service = getService();
		}

		/**
		 * returns true if there are more elements.
		 */
		@Override
		public boolean hasNext() {
			boolean hasNext = false;
			// An object already fetched but not yet returned by next means repeated hasNext calls
			// do not advance the iteration.
			if (null != _nextObject) {
				return true;
			}
			try {
				// A new page is requested only once the current one is used up and the service has
				// not yet reported the iteration complete.
				if (null == _objects || !_objects.hasNext()) {
					List<HashMap<String, Object>> objects = null;
					// fetch next block
					if (!_complete) {
						objects = getNextBlock();
					}
					if (null != objects) {
						_objects = objects.iterator();
					} else {
						_objects = null;
					}
				}
				// check for more elements;
				if (null != _objects && _objects.hasNext()) {
					_nextObject = _objects.next();
					if (null != _nextObject) {
						hasNext = true;
					}
				} else {
					if (_log.isDebugEnabled()) {
						_log.debug("COMPLETE.");
					}
				}

				// check if we should fetch and process the errors and warnings if any
				if (!hasNext) {
					processErrorsAndWarnings();
				}
			} catch (GeneralException e) {
				// Iterator.hasNext cannot throw checked exceptions, so remote failures reach the
				// caller wrapped in RuntimeException.
				throw new RuntimeException(e);
			}
			return hasNext;
		}

		/**
		 * Makes a call to the iqservice pursuant to the current page state.
		 */
		private List<HashMap<String, Object>> getNextBlock() throws GeneralException {
			// Starts as an empty list, so an object type other than account or group yields an
			// empty page instead of null.
			ArrayList objects = new ArrayList();
			ArrayList requestedObjectList = null;
			try {
				Map appAttr = new HashMap(getAttributes());
				addObjectTypeMapping(_schema, appAttr);

				Map inputData = new HashMap();

				if (null != appAttr.get("password")) {
					String encodeString = RPCService.encode(appAttr.get("password").toString());
					appAttr.put("password", encodeString);
				}

				// The schema's attribute names are sent so the service returns only the attributes
				// this schema defines.
				appAttr.put("SchemaAttributes", _schema.getAttributeInternalOrNames());
				inputData.put("Application", appAttr);

				RpcRequest request = new RpcRequest(RPC_SERVICE, "iterateObjects", inputData);
				// The id from the previous response continues the same server-side iteration; on
				// the first call it is null and no id is set.
				if (null != _requestId) {
					request.setRequestId(_requestId);
				}

				if (_log.isDebugEnabled()) {
					_log.debug("RPC Request" + toXml(request));
				}

				RpcResponse response = _service.execute(request);
				if (null == response) {
					throw new GeneralException("NULL Response returned from the remote rpc.");
				}

				if (_log.isDebugEnabled()) {
					_log.debug("RPC Response " + toXml(response));
				}

				// Any reported error aborts the page fetch here, before the request id or
				// completion flag are updated.
				processResponse(response);

				_requestId = response.getRequestId();
				// Once the service reports completion, hasNext stops requesting pages and uses
				// only what this page returned.
				_complete = response.isComplete();

				Map resultAttributes = response.getResultAttributes();
				if (null == resultAttributes) {
					objects = null;
				} else {
					// For example an objectType of "Account" lowercases to "account" and reads the
					// "objectList" entry, as does "group".
					if (_objectType.toLowerCase().equals("account")) {
						requestedObjectList = (ArrayList) resultAttributes.get("objectList");
						objects = requestedObjectList;
					} else if (_objectType.toLowerCase().equals("group")) {
						requestedObjectList = (ArrayList) resultAttributes.get("objectList");
						objects = requestedObjectList;
					}
				}

			} catch (Exception ex) {
				// Every failure, including a bad cast of the result list, is rewrapped keeping
				// only its message.
				throw new GeneralException("Exception occurred : " + ex.getMessage());
			}
			return objects;

		}

		/**
		 * Process the errors and warnings if any. If there are any errors a general exception will be thrown. Warnings
		 * will be logged.
		 */
		private void processErrorsAndWarnings() throws GeneralException {
			if (null != _errors && _errors.size() > 0) {
				String exceptionErrorString = Util.listToCsv(_errors);
				throw new GeneralException("Error(s) reported back from the IQService." + exceptionErrorString);

			}
			if (null != _messages && _messages.size() > 0) {
				String exceptionWarnString = Util.listToCsv(_messages);
				_log.warn(exceptionWarnString);
			}
		}

		@Override
		public ResourceObject next() {
			// next only returns the object cached by hasNext, so callers must call hasNext first
			// or get NoSuchElementException.
			if (null == _nextObject) {
				throw new NoSuchElementException("No more matching elements");
			}

			ResourceObject obj = buildObject(_schema, _nextObject);
			// Clearing the cache makes the following hasNext move to the next entry.
			_nextObject = null;
			return obj;
		}

		@Override
		public void close() {
			if (null != _service) {
				// Terminate the request on the IQService and close the connection
				Map data = new HashMap();
				// A TerminateRequest carrying the current request id lets the service end the
				// iteration even when the caller stops before the last page.
				RpcRequest request = new RpcRequest(RPC_SERVICE, "TerminateRequest", data);
				if (null != _requestId) {
					request.setRequestId(_requestId);
				}

				// A failure to terminate is ignored so that the connection below is still closed.
				try {
					@SuppressWarnings("unused")
					RpcResponse response = _service.execute(request);
				} catch (GeneralException ge) {
					// ignore this
				}
				_service.close();
			}
		}

	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private ResourceObject buildObject(Schema schema, Map resultObj) {
		ResourceObject obj = new ResourceObject();
		// The object is built by defaultTransformObject from the schema and the returned attribute
		// map.
		obj = defaultTransformObject(schema, resultObj, true);
		return obj;
	}

	@Override
	public List<AttributeDefinition> getDefaultAttributes() {
		List<AttributeDefinition> configContent = new ArrayList<AttributeDefinition>();

		// All settings here are marked required except the page size, which is optional with a
		// default of 500.
		configContent.add(new AttributeDefinition(CONFIG_NATIVE_USER, "string", "", true, ""));
		configContent.add(new AttributeDefinition("password", "secret", "", true, ""));
		configContent.add(new AttributeDefinition(CONFIG_SHAREPOINT_SERVER, "string", "", true, ""));
		configContent.add(new AttributeDefinition(CONFIG_IQSERVICEPORT, "string", "", true,
				DEFAULT_IQSERVICE_PORT));
		configContent.add(new AttributeDefinition(CONFIG_IQSERVICEHOST, "string", "", true, ""));
		configContent.add(new AttributeDefinition(CONFIG_PAGE_SIZE, "string", "", false, 500));
		return configContent;
	}

	/*
	 * ******************************************************************************* * * Provisioning *
	 ***********************************************************************************/

	/**
	 * Process the provisioning plan. Create list of requests and process them sequentially.
	 *
	 * @return ProvisioningResult
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException {

		_log.info("Provisioning for SharePoint");
		// A null plan is skipped and the method returns null without contacting the service.
		if (plan != null) {
			try {
				// clone the prov plan and add debug logging
				if (_log.isDebugEnabled()) {
					// The plan is deep copied so that masking secrets for the debug log leaves the
					// real plan values intact.
					ProvisioningPlan cloned = (ProvisioningPlan) plan.deepCopy((XMLReferenceResolver) BranoBexFactory
							.getCurrentContext());
					List objectrequests = cloned.getAllRequests();
					if (Util.size(objectrequests) > 0) {
						for (ProvisioningPlan.AbstractRequest objReq : (List<ProvisioningPlan.AbstractRequest>) objectrequests) {
							List attReqs = objReq.getAttributeRequests();
							if ((null != attReqs) && (attReqs.size() > 0)) {
								ListIterator lstIterator = attReqs.listIterator();
								while (lstIterator.hasNext()) {
									ProvisioningPlan.AttributeRequest attReq = (ProvisioningPlan.AttributeRequest) lstIterator.next();
									// Values named password, or treated as secret by ObjectUtil,
									// are replaced with "*****" in the logged copy only.
									if ("password".equalsIgnoreCase(attReq.getName())
											|| ObjectUtil.isSecret(attReq.getName())) {
										attReq.setValue("*****");
									}
								}
							}
						}
					}
					_log.debug("Provisioning plan: " + cloned.toXml());
				}
				List requests = plan.getAllRequests();
				if (requests.size() > 0) {
					// Each request is processed on its own; a failure is recorded on that request
					// and the loop moves on to the next one.
					for (ProvisioningPlan.AbstractRequest request : (List<ProvisioningPlan.AbstractRequest>) requests) {
						ProvisioningResult objRequestResult = new ProvisioningResult();
						try {
							objRequestResult = processObjectRequest(request);
						} catch (Exception exce) {
							if (_log.isErrorEnabled()) {
								_log.error("Exception occured in processing Request ", exce);
							}
							objRequestResult.addError(exce.getMessage());
							// shouldRetry receives the exception and the result, which is then
							// attached to the failed request.
							shouldRetry(exce, null, objRequestResult);
							request.setResult(objRequestResult);
							continue;
						}
						// The returned result is marked committed and attached to the request,
						// replacing whatever processObjectRequest attached.
						objRequestResult.setStatus("committed");
						request.setResult(objRequestResult);
					}
				}
			} catch (Exception exc) {
				if (_log.isErrorEnabled()) {
					_log.error("\nException occurred in handling Object Request. ", exc);
				}
				throw new ConnectorException(exc);
			}
		}

		// Outcomes are carried on the individual requests inside the plan, and the method itself
		// returns null.
		return null;
	}

	/**
	 * Adds the configured native rules that run before or after the given operation to the request data.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void includeRules(String operation, Map data) throws Exception {
		// Nothing is added unless the application has a "nativeRules" list of rule names.
		if (getAttributes().containsKey("nativeRules")) {

			String prefix = "";
			// Enable, disable and unlock share the modify rules, so "Unlock" looks for
			// rule_type_before_modify and rule_type_after_modify, while "Create" looks for
			// rule_type_before_Create, compared ignoring case.
			if (operation.equalsIgnoreCase("disable") || operation.equalsIgnoreCase("enable")
					|| operation.equalsIgnoreCase("unlock")) {
				prefix = "modify";
			} else {
				prefix = operation;
			}
			String before = "rule_type_before_" + prefix;
			String after = "rule_type_after_" + prefix;
			// Rule names that do not resolve to a Rule are skipped; when several rules match the
			// same type, the last one replaces the earlier one in the data map.
			Iterator itr = ((ArrayList) getAttributes().get("nativeRules")).iterator();
			while (itr.hasNext()) {
				String ruleName = (String) itr.next();
				Rule currentRule = BranoBexFactory.getCurrentContext().getObject(Rule.class, ruleName);
				if (currentRule != null) {
					// A deep copy is changed so the stored rule keeps its encrypted password.
					Rule clonedRule = (Rule) currentRule.deepCopy((XMLReferenceResolver) BranoBexFactory.getCurrentContext());

					// encode the rule password to send it to the IQService
					Rule.Type ruleType = clonedRule.getType();
					String encryptedPassword = (String) clonedRule.getAttributeValue("password");
					if (encryptedPassword != null) {
						BranoBexContext ctx = BranoBexFactory.getCurrentContext();
						// The stored password is decrypted with the current context and then
						// encoded in the form the IQService expects.
						encryptedPassword = RPCService.encode(ctx.decrypt(encryptedPassword));
						clonedRule.setAttribute("password", encryptedPassword);
					}

					if (ruleType.getMessageKey().equalsIgnoreCase(before)) {
						data.put("preScript", clonedRule);
					} else if (ruleType.getMessageKey().equalsIgnoreCase(after)) {
						data.put("postScript", clonedRule);
					}
				}
			}
		}
	}

	@SuppressWarnings({"null", "rawtypes", "unchecked"})
	private ProvisioningResult processObjectRequest(ProvisioningPlan.AbstractRequest request) throws Exception {
		ProvisioningResult returnResult = new ProvisioningResult();
		Map appAttr = new HashMap(getAttributes());
		Map data = new HashMap();

		ProvisioningPlan.ObjectOperation op = request.getOp();

		// Delete, Enable and Disable all throw, so only the remaining operations reach the
		// service.
		if (op != ProvisioningPlan.ObjectOperation.Delete) {
			if (op == ProvisioningPlan.ObjectOperation.Enable || op == ProvisioningPlan.ObjectOperation.Disable) {
				throw new Exception("Operation - " + op.toString() + " is not supported by connector");
			} else {

				boolean setAttributeLevelResult = true;
				if (appAttr.get(CONFIG_ATTRIBUTE_LEVEL_RESULT) != null) {
					// The setting is parsed with Util.atob and written back as a Boolean, so the
					// service always receives a boolean value.
					setAttributeLevelResult = Util.atob(appAttr.get(CONFIG_ATTRIBUTE_LEVEL_RESULT).toString());
					appAttr.put(CONFIG_ATTRIBUTE_LEVEL_RESULT, setAttributeLevelResult);
				} else {
					appAttr.put(CONFIG_ATTRIBUTE_LEVEL_RESULT, true);
				}

				// Encoded on the copied map so the application attributes keep their stored value.
				if (null != appAttr.get("password")) {
					String encodeString = RPCService.encode(appAttr.get("password").toString());
					appAttr.put("password", encodeString);
				}
				data.put("Application", appAttr);
				List attReqList = request.getAttributeRequests();
				if (!Util.isEmpty(attReqList)) {
					int nAttReqCount = attReqList.size();
					ListIterator atrListIterator = attReqList.listIterator();

					// Indexes are walked downward from the size taken before the loop, so the
					// count covers only the attribute requests present at the start.
					while (--nAttReqCount >= 0) {
						ProvisioningPlan.AttributeRequest stAttrReq = (ProvisioningPlan.AttributeRequest) attReqList.get(nAttReqCount);
						// Secret values are encoded in place on the plan's own attribute request,
						// so the caller's plan holds the encoded value afterwards.
						if (ObjectUtil.isSecret(stAttrReq.getName())) {
							String encodeString = RPCService.encode(stAttrReq.getValue().toString());
							stAttrReq.setValue(encodeString);
						}

						// case of multi assignments
						if (setAttributeLevelResult && !stAttrReq.getOp().toString().toLowerCase().equals("set")) {
							if ((stAttrReq.getName().equalsIgnoreCase("groups"))
									&& ((stAttrReq.getValue().getClass().equals(ArrayList.class))
											|| (stAttrReq.getValue().getClass().equals(PersistentArrayList.class))

									)) {
								ArrayList grpLst = new ArrayList();
								grpLst = (ArrayList) stAttrReq.getValue();

								for (Iterator itr = grpLst.iterator(); itr.hasNext();) {
									String currGrp = (String) itr.next();
									ProvisioningPlan.AttributeRequest stAttrReqNew = new ProvisioningPlan.AttributeRequest();
									stAttrReqNew.setName(stAttrReq.getName());
									stAttrReqNew.setValue(currGrp);
									stAttrReqNew.setOp(stAttrReq.getOp());
									stAttrReqNew.put("assignment", "true");
									request.add(stAttrReqNew);
								}

								// The original multi-valued request is removed so the groups are
								// not sent twice.
								request.remove(stAttrReq);

							}
						}
					}

					// A deep copy of the request, after splitting and encoding, is what goes to
					// the service and to includeRules.
					ProvisioningPlan.AbstractRequest clonedRequest = (ProvisioningPlan.AbstractRequest) request.deepCopy(BranoBexFactory
							.getCurrentContext());

					data.put("Request", clonedRequest);

					// add pre/post scripts
					includeRules(clonedRequest.getOp().toString(), data);

					// A fresh service is opened for each request and closed in the finally block
					// even when execute fails.
					RPCService service = getService();
					RpcRequest rpcRequest = new RpcRequest("SPServerConnector", "provision", data);

					RpcResponse response;
					try {
						response = service.execute(rpcRequest);
					} finally {
						service.close();
					}
					Map resultAttributes = response.getResultAttributes();

					// Reported errors throw here, so provision records the request as failed
					// rather than reading results.
					processResponse(response);

					// Only a create returns the new object, built with the account or group schema
					// according to the request type.
					if (request.getOp().equals(ProvisioningPlan.ObjectOperation.Create)) {
						if (null != resultAttributes) {
							Map resultObj = (Map) resultAttributes.get("object");
							if (null != resultObj) {
								ResourceObject obj;
								if (clonedRequest.isAccountRequest()) {
									obj = buildObject(getSchema("account"), resultObj);
								} else {
									obj = buildObject(getSchema("group"), resultObj);
								}
								returnResult.setObject(obj);
							}
						}
					}

					// Each message from the response is copied onto the result as a warning.
					List warnings = response.getMessages();
					if (warnings != null && warnings.size() > 0) {
						for (Iterator warningIterator = warnings.iterator(); warningIterator.hasNext();) {
							String warning = (String) warningIterator.next();
							returnResult.addWarning(warning);
						}

					}

					// override the request and update status
					if (setAttributeLevelResult) {
						setAttributeResult(request, response);
					} else {
						returnResult.setStatus("committed");
						request.setResult(returnResult);
					}

					return returnResult;
				} else {
					// A request with no attribute requests is rejected before any remote call.
					throw new ConnectorException("Provisioning operation without attribute request is not supported.");
				}
			}
		} else {
			throw new Exception("Operation - " + op.toString() + " is not supported by connector");
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void setAttributeResult(ProvisioningPlan.AbstractRequest request, RpcResponse response) throws Exception {
		Map resultAttrs = response.getResultAttributes();
		// The service's copy of the request, returned under "returnRequest", carries a result for
		// each attribute request.
		ProvisioningPlan.AbstractRequest retObjectRequest = (null == resultAttrs) ? null
				: (ProvisioningPlan.AbstractRequest) resultAttrs.get("returnRequest");

		List attrReqs = request.getAttributeRequests();
		if (retObjectRequest != null) {
			List responseAttReq = retObjectRequest.getAttributeRequests();

			if ((responseAttReq != null) && (responseAttReq.size() > 0)) {
				ListIterator iteratorRespReq = responseAttReq.listIterator();
				ListIterator reqIterator = attrReqs.listIterator();

				while (iteratorRespReq.hasNext()) {
					ProvisioningPlan.AttributeRequest attrRespReq = (ProvisioningPlan.AttributeRequest) iteratorRespReq.next();
					// Response and original attribute requests are paired by position, so the
					// service is expected to return them in the order they were sent.
					ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest) reqIterator.next();
					ProvisioningResult setResult = new ProvisioningResult();

					// An attribute request with no result on the response side gets an empty
					// result with no status.
					if (attrRespReq.getResult() != null) {
						if (attrRespReq.getResult().getStatus() != null) {
							setResult.setStatus(attrRespReq.getResult().getStatus());
						}

						if (attrRespReq.getResult().getErrors() != null) {
							boolean bRet = false;

							// Only the first error is examined and recorded.
							String error = attrRespReq.getResult().getErrors().get(0).toString();

							ArrayList retryErrorList = (ArrayList) getListAttribute("retryableErrors");
							if (retryErrorList != null) {
								Iterator itr = retryErrorList.iterator();

								while (itr.hasNext()) {
									String retryError = (String) itr.next();
									// Matching is a case-insensitive substring test, so an error
									// "Server busy, try later" with a retryable entry "busy" gives
									// status retry instead of failed.
									if (error.toLowerCase().contains(retryError.toLowerCase())) {
										if (_log.isDebugEnabled()) {
											_log.debug("The error is retryable");
										}
										bRet = true;
										break;
									}
								}
							}
							if (bRet) {
								setResult.setStatus("retry");
								if (_log.isDebugEnabled()) {
									_log.debug("Set status retry");
								}
							} else {
								setResult.setStatus("failed");
								if (error != null) {
									setResult.addError(error);
								}
							}
						}
					}
					attrReq.setResult(setResult);
				}
				// The request-level result is cleared so the outcome is read from the individual
				// attribute requests.
				request.setResult(null);
			}
		}
		if (_log.isDebugEnabled()) {
			_log.debug("Request returned: " + (request.toXml()));
		}

	}

}
