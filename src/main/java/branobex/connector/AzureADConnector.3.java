package branobex.connector;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import branobex.tools.Util;

/**
 * Reads user and group objects from graph.windows.net and reduces them to the attributes in the
 * schema. Connection, reader and parsed JSON are instance fields shared by all calls, so an
 * instance serves one request at a time.
 */
public class AzureADConnector extends AbstractConnector
{
	private String _accessToken;
	private String _domainName;
	private String _api_version;
	private String _tokenType;
	private URL _url;
	private int _maxReadRetryCount;
	private HttpURLConnection _urlConnection;
	private BufferedReader _bufferedReader;
	private JSONParser _jsonParser;
	private JSONObject _jsonObject;
	private static Log _log = LogFactory.getLog(AzureADConnector.class);
	private int _maxReadTimeout;
	private String _objectType;
	private ArrayList<String> _schemaAttributes;
	private List<String> _retryableErrorsOnAgg;

	/**
	 * Build the user object
	 * @param objMap User object as a map
	 * @return Map containing the builded user object.
	 */
	private Map<String, Object> buildUserObject(Map<String, Object> objMap) throws Exception
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter buildUserObject");
		
		// If assignedPlans OR assignedLicenses are mapped in schema, get license info 
		if (_schemaAttributes.contains("assignedPlans") || _schemaAttributes.contains("assignedLicenses"))
			objMap = getLicense(objMap,false);
		
		// If groups or role is mapped, get group and role membership
		if(_schemaAttributes.contains("groups") || _schemaAttributes.contains("roles"))
			objMap = processGroupMembership(objMap);
		
		// The filter loop iterates over a copy of the keys so removing from objMap does not break
		// the iteration.
		ArrayList<String> keyAttrSet = new ArrayList<String>(objMap.keySet());
		
		// Remove the aggregated attribute from objMap if not in schema or if it has no value.
		for (String keyAttr : keyAttrSet)
		{
		    if(!_schemaAttributes.contains(keyAttr))
		    	objMap.remove(keyAttr);
		    else if(objMap.get(keyAttr)==null)
		    	objMap.remove(keyAttr);
		}
		
		// Fetches the lookup value for manager object
		if(objMap.containsKey("manager"))
		{
			Map<String,String> managerMap = (Map<String,String>) objMap.get("manager");
			String managerName = managerMap.get("displayName");
			if(Util.isNotNullOrEmpty(managerName))
				objMap.put("manager", managerName);
			else
				objMap.remove("manager");
		}
		
		// Inverts accountEnablement value for IIQDisabled attribute
		if(objMap.containsKey("accountEnabled"))
			objMap.put("IIQDisabled", !(Boolean)objMap.get("accountEnabled"));
			
		if (_log.isDebugEnabled())
			_log.debug("Exit buildUserObject");
		return objMap;
	}
	
	/**
	 * Get the assigned license and assigned plans from native object and build them in IIQ understandable format
	 * @param objMap User object containing assigned plans and assigned licenses
	 * @param isExclusiveProvReq if true, plan and license ids are kept instead of names
	 * @return Map  containing the builded user object with assignedPlans and assignedLicenses in proper format.
	 */
	private Map<String, Object> getLicense(Map<String, Object> objMap,boolean isExclusiveProvReq)
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter getLicense");
		
		List<String> assignedLicensesList = new ArrayList<String>();
		// Maps skuId to its resolved name, filled only for SKUs with a non-empty name. getPlanName
		// reads it to resolve plan names.
		Map<String, String> licenseTmpList = new HashMap<String, String>();
		List<Map<String, Object>> assignedLicensesListTmp= new ArrayList<Map<String, Object>>();
		Map<String, String> planObjectIdToNameMap = new HashMap<String, String>();
		// Maps each disabled plan id to the skuId it came from. Assigned plans pass this map
		// instead of a skuId.
		Map<String, String> disabledLicenseWithSku = new HashMap<String, String>();
		
		boolean assignedLicensesExists = objMap.containsKey("assignedLicenses");

		// If licenses exists
		if (assignedLicensesExists)
		{
			assignedLicensesListTmp = (List<Map<String, Object>>) objMap.get("assignedLicenses");
			List<String> disabledPlansList = new ArrayList<String>();

			if (!Util.isEmpty(assignedLicensesListTmp))
			{
				// Loop to fetch the disabled plans and assigned licenses
				for (Map<String, Object> licenseMap : assignedLicensesListTmp)
				{
					String license_skuId = (String) licenseMap.get("skuId");
					String sLicenseName = getSkuName(license_skuId);
					
					if(Util.isNotNullOrEmpty(sLicenseName))
						licenseTmpList.put(license_skuId, sLicenseName);
					
					// For exclusive provisioning the output carries ids. planObjectIdToNameMap
					// keeps name to id, so a repeated plan name keeps the last id seen.
					if(isExclusiveProvReq)
						sLicenseName = license_skuId;
					
					assignedLicensesList.add(sLicenseName);

					if (null != licenseMap.get("disabledPlans"))
					{
						ArrayList<String> disabledPlansListTmp = (ArrayList<String>) licenseMap.get("disabledPlans");
						
						if (disabledPlansListTmp.size() > 0)
						{
							for (String sPlanId : disabledPlansListTmp)
							{
								if(Util.isNotNullOrEmpty(sPlanId))
								{
									String sPlanName = getPlanName(licenseTmpList, sPlanId, license_skuId, null);
									if (Util.isNotNullOrEmpty(sPlanName))
									{
										if(isExclusiveProvReq)
										{
											planObjectIdToNameMap.put(sPlanName, sPlanId);
											sPlanName= sPlanId;
										}
											
										disabledPlansList.add(sPlanName);
									}
									
									if(Util.isNotNullOrEmpty(license_skuId))
										 disabledLicenseWithSku.put(sPlanId, license_skuId);
								}
							}
						}
					}
				}

				//Put assigned license in map only when it is in schema 
				if (_schemaAttributes.contains("assignedLicenses") && assignedLicensesList.size() > 0)
					objMap.put("assignedLicenses", assignedLicensesList);
				else
					objMap.remove("assignedLicenses");
				
				// Put disabled plans in map only when it is in schema 
				if (_schemaAttributes.contains("disabledPlans"))
				{
					if(disabledPlansList.size()>0)
						objMap.put("disabledPlans", disabledPlansList);
				}
				
			}

		}

		// Get assigned plans
		List<Map<String, String>> assignedPlansList = null;
		if (objMap.containsKey("assignedPlans"))
		{
			assignedPlansList = (List<Map<String, String>>) objMap.get("assignedPlans");
			
			if (!Util.isEmpty(assignedPlansList))
			{
				Iterator<Map<String, String>> itrAssPlan = assignedPlansList.iterator();
				List<String> assignedPlansTmpList = new ArrayList<String>();
				
				while (itrAssPlan.hasNext())
				{
					Map<String, String> entry = itrAssPlan.next();
					String sPlanId = entry.get("servicePlanId");
					String sPlanName = getPlanName(licenseTmpList, sPlanId, null, disabledLicenseWithSku);
					
					if (Util.isNotNullOrEmpty(sPlanName) && Util.isNotNullOrEmpty(sPlanId))
					{
						if(isExclusiveProvReq)
						{
							planObjectIdToNameMap.put(sPlanName, sPlanId);
							sPlanName = sPlanId;
						}
							
						// planIdToNameMap receives every named plan, but only plans whose
						// capabilityStatus is Enabled are listed as assigned.
						if (entry.containsKey("capabilityStatus") && entry.get("capabilityStatus").toString().equalsIgnoreCase("Enabled"))
							assignedPlansTmpList.add(sPlanName);
					}
				}
					
				// Put assigned plans in map only when it is in schema 
				if (_schemaAttributes.contains("assignedPlans") && assignedPlansTmpList.size()>0)
					objMap.put("assignedPlans", assignedPlansTmpList);
				else
					objMap.remove("assignedPlans");
			}
		}
		
		//Remove provisionedPlans, not required at this time.
		if(objMap.containsKey("provisionedPlans"))
			objMap.remove("provisionedPlans");
		
		//Put plan id with plan name if calling for exclusive provisioning request
		if(isExclusiveProvReq)
			objMap.put("planIdToNameMap", planObjectIdToNameMap);

		if (_log.isDebugEnabled())
			_log.debug("Exit getLicense");
		return objMap;
	}
	
	/**
	 * Get the group membership for user object 
	 * @param objmap As Map
	 * @return Map containing groups and role memberships
	 * @throws Exception
	 */
	private Map<String, Object> processGroupMembership(Map<String, Object> objmap) throws Exception {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter processGroupMembership");
		String skipToken 						= null;
		ArrayList<String> aggregatedGroupList 	= new ArrayList<String>();
		ArrayList<String> aggregatedRoleList 	= new ArrayList<String>();

		do {
			String sobjectId = (String) objmap.get("objectId");
			StringBuffer sUrl = new StringBuffer("https://graph.windows.net");
			sUrl.append(new StringBuilder().append("/").append(_domainName)
					.append("/").append("users").append("/").append(sobjectId)
					.append("/").append("memberOf").append("?").toString());
			sUrl.append("api-version" + "=" + _api_version);

			// Requests pages of up to 999 memberships. Later pages reuse the skip token taken from
			// odata.nextLink.
			sUrl.append("&$top=999");
			if (Util.isNotNullOrEmpty(skipToken)) {
				if (_log.isDebugEnabled())
					_log.debug("Skip token is not null, fetching next page");
				sUrl.append("&$skiptoken=" + skipToken);
			}

			if (Util.isNullOrEmpty(_accessToken))
				init();

			Map<String, Object> groupInfoMap = null;
			// Without an objectId no request is made and skipToken stays null, so the loop ends
			// after one pass.
			if (Util.isNotNullOrEmpty(sobjectId)) {
				try {
					processReadRequest(sUrl.toString());
					// Copies the parsed response, because _jsonObject is overwritten by the next
					// read.
					groupInfoMap = new HashMap<String, Object>(_jsonObject);
					List<Map<String, Object>> groupInfoList = null;

					groupInfoList = (List<Map<String, Object>>) groupInfoMap.get("value");

					if (!Util.isEmpty(groupInfoList)) {
						Iterator<Map<String, Object>> itrGroup = groupInfoList
								.iterator();

						while (itrGroup.hasNext()) {
							String sgroupId = null;
							// GraphUser ID of group
							String sgroupDisplayName = null;
							String sgroupoDataType = null;
							// Odata.type variable for checking whether object
							// is a group or a role
							boolean isMailEnabled = false;
							// Variable to check whether group is mail enabled

							Map<String, Object> groupMap = itrGroup.next();
							sgroupId = (String) groupMap.get("objectId");
							sgroupoDataType = (String) groupMap.get("objectType");

							if (_schemaAttributes.contains("groups")) 
							{
								// Only groups with mailEnabled false are collected, by objectId.
								// Roles are collected by displayName.
								if(sgroupoDataType.equalsIgnoreCase("group"))
								 {
									 	isMailEnabled = (Boolean) groupMap.get("mailEnabled");
									 
									 	if(!isMailEnabled) 
									 	{
									 		aggregatedGroupList.add(sgroupId);
									 	}
								 }
							}
							
							if (_schemaAttributes.contains("roles")) 
							{
								if(sgroupoDataType.equalsIgnoreCase("role"))
								{
									sgroupDisplayName = (String) groupMap.get("displayName");
									aggregatedRoleList.add(sgroupDisplayName);
								}
							}
						}
					}

					// Paging support
					if (groupInfoMap.containsKey("odata.nextLink")
							&& groupInfoMap.get("odata.nextLink").toString() != null)
						skipToken = getSkipToken(groupInfoMap.get(
								"odata.nextLink").toString());
					else
						skipToken = null;

					if (_log.isDebugEnabled() && !Util.isEmpty(aggregatedGroupList))
						_log.debug("Number of group membership fetched so far:"
								+ aggregatedGroupList.size());
				} catch (IOException ioEx) {
					if (_log.isErrorEnabled())
						_log.error("Error occured while processing groupMembership",ioEx);
				} catch (ParseException parseEx) {
					if (_log.isErrorEnabled())
						_log.error("Error occured while processing groupMembership",parseEx);
				}
			}

		} while (Util.isNotNullOrEmpty(skipToken));
		
		// Empty membership leaves the key absent rather than storing an empty list.
		if(aggregatedGroupList.size() > 0)
			objmap.put("groups", aggregatedGroupList);
		
		if(aggregatedRoleList.size() > 0)
			objmap.put("roles", aggregatedRoleList);

		if (_log.isDebugEnabled())
			_log.debug("Exit processGroupMembership");

		return objmap;
	}
		
	/**
	 * Function to build the group object
	 * @param objMap Group object as a map
	 * @return Map containing the builded group object.
	 */
	private Map<String, Object> buildGroupObject(Map<String, Object> objMap)
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter buildGroupObject");
		
		ArrayList<String> keyAttrSet = new ArrayList<String>(objMap.keySet());
		
		// Remove the aggregated attribute from objMap if not in schema or if it has no value.
		for (String keyAttr : keyAttrSet)
		{
		    if(!_schemaAttributes.contains(keyAttr))
		    	objMap.remove(keyAttr);
		    else if(objMap.get(keyAttr)==null)
		    	objMap.remove(keyAttr);
		}
		
		if (_log.isDebugEnabled())
			_log.debug("Exit buildGroupObject");
		return objMap;
	}

	/**
	 * Process the url on AAD Graph and fetch the data and parse the json response to Map
	 * @param sUrl URL for REST call
	 * @throws IOException, ParseException, ConnectorException
	 */
	private void processReadRequest(String sUrl) throws IOException, ParseException, ConnectorException 
	{
		try 
		{
			int nRetryCount = 1;

			if (_log.isDebugEnabled())
				_log.debug("Enter Process Read Request");

			boolean bRetry = processRead(sUrl);

			// The first read happens before the loop, so there are at most 1 + _maxReadRetryCount
			// reads. With a max of zero or less, one failed read ends in the exception below.
			while (bRetry && nRetryCount <= _maxReadRetryCount) 
			{
				bRetry = processRead(sUrl);

				// Random Api to get a random number between 0 and 1000 and add
				// it to wait time
				Random randomGenerator = new Random();

				if (_log.isDebugEnabled())
					_log.debug("Applying retry mechanism : Retry count : "+ nRetryCount);

				// init time delay
				int iSleepInterval = (1 << (nRetryCount)) * 1000
						+ randomGenerator.nextInt(1001);

				if (_log.isDebugEnabled())
					_log.debug("Sleep Interval : " + iSleepInterval + "");

				try {
					Thread.sleep(iSleepInterval);
				} catch (InterruptedException ex) {
					if (_log.isErrorEnabled())
						_log.error("Inside the catch block of while loop..", ex);
				}
				nRetryCount++;
			}
			// This plain Exception is caught by the general handler below and rethrown as a
			// ConnectorException.
			if (bRetry && nRetryCount > _maxReadRetryCount) {
				// We gave up trying
				throw new Exception(
						"Exception occurred while trying to receive data from Server. Number of retries exceeded.");
			}
		} catch (ObjectNotFoundException objectNotFoundExp) {
			if (_log.isErrorEnabled())
				_log.error("ObjectNotFoundException Exception occurred.  ", objectNotFoundExp);
			throw objectNotFoundExp;
		} catch (Exception e) {
			if (_log.isErrorEnabled())
				_log.error("Exception occurred in processReadRequest.  ", e);
			throw new ConnectorException(
					"Exception occurred in processReadRequest.  Error - "
							+ getExceptionMessage(e));
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit Process Read Request");

	}

	/**
	 * Process the url on AAD Graph and read data and parse the json response to Map
	 * @param sUrl URL for REST call
	 * @throws IOException
	 * @throws ParseException
	 * @throws Exception
	 */
	private boolean processRead(String sUrl) throws IOException,
			ParseException, Exception 
	{
		if (_log.isDebugEnabled())
			_log.debug("Enter processRead");

		boolean bRetryRequest = false;

		try 
		{
			int responseCode = 400;
			_url = new URL(sUrl);
			_urlConnection = (HttpURLConnection) _url.openConnection();
			// _maxReadTimeout is in seconds and HttpURLConnection expects milliseconds. A value of
			// 0 means no read timeout.
			_urlConnection.setReadTimeout(_maxReadTimeout * 1000);
			_urlConnection.setRequestProperty("Accept", "application/json");
			_urlConnection.setRequestMethod("GET");

			// Setting authorization header
			String sAuthString = _tokenType + " " + _accessToken;
			_urlConnection.setRequestProperty("Authorization", sAuthString);
			_urlConnection.setDoOutput(true);
			_urlConnection.setDoInput(true);

			if (_log.isDebugEnabled())
				_log.debug("URL Connection - "+ _urlConnection.toString());

			responseCode = _urlConnection.getResponseCode();

			if (_log.isDebugEnabled())
				_log.debug("responseCode - " + responseCode);

			if (HttpURLConnection.HTTP_OK == responseCode) 
			{
				processResponse();
			} else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) 
			{
				if (_log.isDebugEnabled())
					_log.debug("inside HTTP_UNAUTHORIZED");
				if (_log.isDebugEnabled())
					_log.debug("calling init again");

				// A 401 refreshes the token through init(). The retry builds its Authorization
				// header from the new _accessToken, because the header is built on every call.
				init();

				if (_log.isDebugEnabled())
					_log.debug("After init .. ");
				
				bRetryRequest = true;
			} else if (HttpURLConnection.HTTP_UNAVAILABLE == responseCode
					|| HttpURLConnection.HTTP_CLIENT_TIMEOUT == responseCode
					|| HttpURLConnection.HTTP_BAD_GATEWAY == responseCode
					|| HttpURLConnection.HTTP_GATEWAY_TIMEOUT == responseCode
					|| HttpURLConnection.HTTP_INTERNAL_ERROR == responseCode
					|| HttpURLConnection.HTTP_FORBIDDEN == responseCode) {
				if (_log.isDebugEnabled())
					_log.debug("Received response code " + responseCode
							+ ". Retrying...");

				bRetryRequest = true;
			} else if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
				if (_log.isErrorEnabled())
					_log.error("Object was not found");

				throw new ObjectNotFoundException();
			} else 
			{
				String sErrorMessage = "Reponse Code - " + responseCode + " Error - "+ _urlConnection.getResponseMessage() +" "+ getErrorMessage();
				
				if (_log.isErrorEnabled())
					_log.error(sErrorMessage);
				
				// For accounts, an invalid identifier is reported as not found, like a 404.
				if (_objectType.equalsIgnoreCase("account") && sErrorMessage.contains("Invalid object identifier"))
					throw new ObjectNotFoundException();
				else
					throw new ConnectorException(sErrorMessage);
			}
		}
		// Object not Found exception will get logged but not retried.
		catch (ObjectNotFoundException objectNotFoundExp) {
			if (_log.isErrorEnabled())
				_log.error("Object was not found",objectNotFoundExp);

			throw objectNotFoundExp;
		}
		// Read time out
		catch (SocketTimeoutException ex) 
		{
			if (_log.isErrorEnabled())
				_log.error("Exception in reading " + sUrl, ex);
			bRetryRequest = true;
		}
		// Exceptions during parsing. Will retry
		catch (ParseException parsEx) 
		{
			if (_log.isErrorEnabled())
				_log.error("Parse exception occured in reading. Retrying.. "
						+ sUrl, parsEx);
			bRetryRequest = true;
		}
		// General Exception
		catch (Exception e) 
		{
			if (_log.isErrorEnabled())
				_log.error("General exception in reading " + sUrl, e);

			if (Util.isEmpty(_retryableErrorsOnAgg)) 
			{
				if (_log.isDebugEnabled())
					_log.debug("retryableErrorsOnAgg is not configured");

				throw new ConnectorException(getExceptionMessage(e));
			}

			// List.contains compares whole messages, so only an exact match of a configured entry
			// is retried. A null message is never retried.
			if (e.getMessage() != null && _retryableErrorsOnAgg.contains(e.getMessage())) 
			{
				// Retry on errors configured as retryable
				bRetryRequest = true;
				if (_log.isDebugEnabled())
					_log.debug("Retrying for " + e.getMessage());
			} else 
			{
				if (_log.isDebugEnabled())
					_log.debug("Non retryable error " + e.getMessage());
				throw new ConnectorException(getExceptionMessage(e));
			}
		} 
		finally 
		{
			if (_bufferedReader != null) 
			{
				_bufferedReader.close();
				_bufferedReader = null;
			}

			if (_jsonParser != null) 
			{
				_jsonParser = null;
			}
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit processRead");

		return bRetryRequest;
	}

	
}
