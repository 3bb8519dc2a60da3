package branobex.connector;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import org.apache.commons.logging.Log;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.salesforce.webservices.partner.DeleteResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SaveResult;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ForceConnector extends AbstractConnector {
	
	private static Log log;

	private final static List<String> INTERNAL;

	/**
	 * Generate a filter String from a list of values as a
	 * <pre>
	 * AttributeName = 'value1' OR AttributeName = 'value2'
	 * </pre>
	 * @param attrName name of the attribute
	 * @param attrValues values to match
	 * @return the where clause, empty if there are no values
	 */
	private String buildOrWhere(String attrName, List<String> attrValues) {

		// For "Id" and ["a", "b"] this builds: Id = 'a' OR Id = 'b'. A null or empty list gives
		// "". A value O'Neil is written as 'O\'Neil'.
		int valcount = 0;
		StringBuilder where = new StringBuilder();
		if (Util.size( attrValues ) > 0) {
			for (String attrValue : attrValues) {
				if( valcount++ > 0 )
					where.append(" OR ");
				// escape backslashes and quotes so values cannot break out of the literal
				String escaped = (attrValue == null) ? null : attrValue.replace("\\", "\\\\").replace("'", "\\'");
				where.append(attrName + " = '" + escaped + "'");
			}
		}
		return where.toString();
	}

	/**
	 *
	 * @param currentValues existing values already in Force
	 * @param newValues new values from the provisioning plan
	 * @param operation plan operation
	 * @return list of values
	 */
	private  List<String> filter(List<String> currentValues, List<String> newValues, ProvisioningPlan.Operation operation) {

		// Add with no current values keeps every new value, and Remove has nothing to remove. Any
		// other operation falls through to the checks below.
		if(currentValues == null) {
			if( operation.equals(ProvisioningPlan.Operation.Add) )
				return newValues;
			else if( operation.equals(ProvisioningPlan.Operation.Remove) )
				return null;
		}

		// With no new values, Add has nothing to add, and Remove returns the current values
		// unchanged.
		if(newValues == null) {
			if ( operation.equals(ProvisioningPlan.Operation.Add) )
				return null;
			else if( operation.equals(ProvisioningPlan.Operation.Remove) )
				return currentValues;
		}

		List<String> newAttributeValues = new ArrayList<String>();

		// Only the values that change something are kept. Remove keeps values already present, and
		// Add keeps values not yet present. For current [a, b] and new [b, c], Add gives [c] and
		// Remove gives [b]. Any other operation gives an empty list.
		for( String newValue : newValues ) {
			if( operation.equals(ProvisioningPlan.Operation.Remove) && currentValues.contains(newValue) ) {
				newAttributeValues.add(newValue);
			} else if( operation.equals(ProvisioningPlan.Operation.Add) && !currentValues.contains(newValue) ){
				newAttributeValues.add(newValue);
			}
		}

		return newAttributeValues;
	}

	/**
	 *
	 * @param accountRequest provisioning plan AccountRequest
	 * @param nativeName name of the attribute
	 * @return AttributeRequest for the attribute name or null
	 */
	private ProvisioningPlan.AttributeRequest getAttributeRequest(ProvisioningPlan.AccountRequest accountRequest, String nativeName) throws GeneralException {
		List<ProvisioningPlan.AttributeRequest> attributeRequests = accountRequest.getAttributeRequests();

		if(Util.size(attributeRequests) > 0) {
            for( ProvisioningPlan.AttributeRequest attributeRequest: attributeRequests) {
                // The name match ignores case, and the first matching request wins.
                if(attributeRequest.getName().compareToIgnoreCase(nativeName) == 0)
                    return attributeRequest;
            }
        }

		return null;
	}

	/**
	 *
	 * @param user User to be modified
	 * @param context provisioning context holding the service
	 * @param result result receiving errors and status
	 */
	private void saveUser(SObject user, SalesForceProvisioningContext context, ProvisioningResult result) throws Exception {
		if(log.isDebugEnabled())
			log.debug(" Enter Save User ");
		// One SObject is sent per update call. checkSaveResults sets the status on the result.
		SaveResult[] updres = context.getService().update(new SObject [] { user });
		checkSaveResults("Modify", updres , result);
		if(log.isDebugEnabled())
			log.debug(" Exit Save User");
	}

	/**
	 * Return a list of attributes for a given type, removing internal properties
	 * @param type SObject to retrieve schema for
	 * @return List of Strings of field names
	 * @throws ConnectorException
	 */
	public List<String> getScrubbedAttributeList(String type) throws ConnectorException
	{
		List<String> atts = new ArrayList<String>();
		atts.addAll(getSchemaAttributeNames(type));
		// List.remove drops only the first occurrence of each internal name.
		for (String prop : INTERNAL){
			atts.remove(prop);
		}
		// "Id" is always put back, at the end, even if the schema lacks it or INTERNAL removed it.
		if(!atts.contains("Id"))
			atts.add("Id");
		return atts;
	}


    private boolean checkSaveResults(String action,
                                                   SaveResult[] saveResults,
                                                   ProvisioningResult provResult) throws ConnectorException {
    	boolean isError = false;
        if (saveResults != null) {
            // Messages from all failed results are joined with no separator. A failed result that
            // carries no errors adds nothing, so it still ends as committed.
            StringBuffer errorMsgs = new StringBuffer();
            for (SaveResult saveResult : saveResults) {
                if (saveResult.isSuccess()) {
                    if ( log.isDebugEnabled()) {
                        log.debug(action + " Success!!");
                    }
                } else {
                    branobex.connector.salesforce.webservices.partner.Error[] errors = saveResult.getErrors();
                    if (errors != null && errors.length > 0) {
                        for(branobex.connector.salesforce.webservices.partner.Error err: errors){
                            errorMsgs.append(err.getMessage());
                        }
                        if ( log.isErrorEnabled()) {
                            log.error("ERRORs during " + action + errorMsgs.toString());
                        }
                    }
                }
            }
            if(errorMsgs.length() > 0){
                provResult.addError(errorMsgs.toString());
                shouldRetry(null, errorMsgs.toString(), provResult);
                isError = true;
            }
        }
        // A null array, or one with no error messages, marks the result committed. The return
        // value is true only when errors were recorded.
        if (!isError)
            provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
        return isError;
    }

    private void checkDeleteResults(String action,
                                                   DeleteResult[] deleteResults,
                                                   ProvisioningResult provResult)
            throws ConnectorException {
        boolean isError = false;
        if (deleteResults != null) {
            StringBuffer errorMsgs = new StringBuffer();
            for (DeleteResult deleteResult : deleteResults) {
                        if (deleteResult.isSuccess()) {
                            if ( log.isDebugEnabled()) {
                                log.debug(action + " Success!!");
                            }
                        } else {
                            branobex.connector.salesforce.webservices.partner.Error[] errors = deleteResult.getErrors();
                            if (errors != null && errors.length > 0) {
                                if ( log.isErrorEnabled()) {
                                    log.error("ERRORs during " + action);
                                }
                                for(branobex.connector.salesforce.webservices.partner.Error err: errors){
                                    errorMsgs.append(err.getMessage());
                                }
                            }
                    }
            }
            if(errorMsgs.length() > 0){
                provResult.addError(errorMsgs.toString());
                shouldRetry(null, errorMsgs.toString(), provResult);
                isError = true;
            }
            // Unlike checkSaveResults, a null array leaves the status untouched.
            if (!isError)
                provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
        }

    }

	private BranoBexContext getContext() throws GeneralException {
		return BranoBexFactory.getCurrentContext();
	}

	/**
	 * The main provisioning call.  Processes each request of the plan; a failing request
	 * gets the error recorded on its result.
	 * @param plan Provisioning plan to process
	 * @throws ConnectorException
	 * @throws GeneralException
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {

		SalesForceProvisioningContext sfContext = new SalesForceProvisioningContext();

		// The result is created only when a request fails, so a plan that succeeds entirely, or a
		// null plan, returns null.
		ProvisioningResult result = null;
		if(log.isDebugEnabled()) {
			log.debug("Start provisioning");
		}

		try {
			if(plan != null) {

				if( log.isDebugEnabled() ) {
					// Cleanup copy of plan to hide password
					ProvisioningPlan copy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
					List<ProvisioningPlan.AbstractRequest> reqs = copy.getAllRequests();
					ProvisioningPlan.AttributeRequest attrReq;
					if( Util.size(reqs) > 0) {
						for( ProvisioningPlan.AbstractRequest req: reqs) {
							List<ProvisioningPlan.AttributeRequest> attrReqs = req.getAttributeRequests();
							if( attrReqs != null && attrReqs.size() > 0) {

								ListIterator<ProvisioningPlan.AttributeRequest> it = attrReqs.listIterator();
								while(it.hasNext()) {
									attrReq = it.next();
									// This is a literal, case-insensitive name compare.
									// "*password*" is not a wildcard.
									if( "password".equalsIgnoreCase(attrReq.getName()) ||
											"*password*".equalsIgnoreCase(attrReq.getName()) ) {
										attrReq.setValue("*****");
									}
								}

							}
						}
					}
					log.debug("Provisioning plan: "+ copy.toXml());
				}

				List<ProvisioningPlan.AbstractRequest> reqs = plan.getAllRequests();

				for( ProvisioningPlan.AbstractRequest object : reqs ) {

					try {

						handleProvisionRequest(object, plan, sfContext);

					} catch (Exception e) {
						// All failing requests share this one result, so it gathers every error
						// message, and each of those requests is given the same object.
						if(result == null)
							result = new ProvisioningResult();

						result.addError(e.toString());
						shouldRetry(e, null, result);

						object.setResult(result);
					}
				}
			}

		} catch (Exception e) {
			if ( log.isErrorEnabled() )
				log.error(e.getMessage(), e);

			if(result == null)
                result = new ProvisioningResult();

			result.addError(e.toString());

			// Only the exception message is carried into the ConnectorException.
			throw new ConnectorException(e.getMessage());
		}

		return result;
	}


}
