package branobex.connector.ctsa;

import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

	private static Log log = LogFactory.getLog(BMCESSInternalConnector.class);
	
	private Application _application;

	BMCESSEntityObjectProvider _bmcEssEntityObjectProvider;

	/**
	 * Shared by all connector instances. Keyed by external id; each inner map holds transaction
	 * key to "code#message", plus "createTime" and, for Password lookups, "personLastPwdStatus"
	 * and "personLastPwdMsg".
	 */
	private static Map<Object, Map<String, String>> parentMap;

	public static long lastIterationDone;

	ProvisioningResult _result;

   /**
    * Check status of a previously provisioned request.
    * @param id  The request id returned from a previous call to 
    *       provision.
    */
   @Override
   public ProvisioningResult checkStatus(final String id) throws ConnectorException,GeneralException  {

     ProvisioningResult _result = null;
     String _status = null;
     String _msg = null;
     _result = new ProvisioningResult();
     BMCESSContext bmc = null;
     try{ 
       IFilter filter = null;
       if(id != null)
       {
         if(id.contains("#")) 
         { 
           //Request id format: command#externalId#system#account#personId
           String [] chgPwdStatusId = id.split("#");
           
          String command = chgPwdStatusId[0];
          String ExternalId =  chgPwdStatusId[1];
          String personId =  chgPwdStatusId[4];
          String transId = null;
          
          // With both system and account empty the key is command#personId, matching
          // person_trans_key below; otherwise it is system#account, matching the rss key format.
          // For example, "Password#E1###P7" gives transId "Password#P7".
          if((chgPwdStatusId[2].equals("")) && (chgPwdStatusId[3].equals("")))
          {
            transId = command + "#"+ personId; 
          }
          else
          {
            transId = chgPwdStatusId[2] +"#"+ chgPwdStatusId[3]+"";
          }   
      
          if(log.isDebugEnabled())
          {
            log.debug("\n check Status id: "+ id+"\n");
          }
          
           if(command.equalsIgnoreCase("Password"))
           {
            //get change password transaction status
            _status = getStatusforChgPwd(command, transId, ExternalId, personId);
            // The status string is "code#message"; a missing message becomes the empty string.
            String[] splitStatus = _status.split("#");
            _status = splitStatus[0];
            if (splitStatus.length < 2) {
              _msg = "";
            } else {
              _msg = splitStatus[1];
            } 
            _result.setRequestID(id);
          
           }
           else if ((id.indexOf("Enable") >= 0) || (id.indexOf("Disable") >= 0)
            || (id.indexOf("Unlock") >= 0) || (id.indexOf("Delete") >= 0)) {
            _status = getStatusforRestOp(command, transId, ExternalId, personId);
            _result.setRequestID(id);
           
           }
           
         }
         else
         {
           //Request id is the transaction serial
           bmc = this.connect(null);
           filter = new ESSFilter();
           filter.setCriteria(new ESSCriteria("serial", id, Operand.EQUALS, LogicalRelation.NONE));
           IESSList objectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(),_application.getName()).list(bmc.getCredentials(), 1, filter, null, null);
           IEntityData _trans = null;
           if (objectList == null || objectList.size() == 0) {
             throw new ConnectorException("Could not get transaction details from ESS Server.");
           } else {
             _trans = (IEntityData) objectList.get(0);
             //For a transaction on multiple systems the status comes from its child transactions
             IActionID _transID = _trans.getActionID();
             IESSList chobjectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(),_application.getName()).listChildTransactions(bmc.getCredentials(), _transID , null, null);
             //Set Id for which result is requested
             _result.setRequestID(id);
           
             if (chobjectList == null || chobjectList.isEmpty()) {
               //No multiple system transaction case
               _status = _trans.getAttributeValue("status");
               _msg = _trans.getAttributeValue("act_msg");
               if(Util.isNotNullOrEmpty(_msg))
               {
                 // The message is kept only as a warning, and only while the transaction is in
                 // progress or pending.
                 if(_status.equals("0") || _status.equals("1") || _status.equals("5"))
                 {
                   _result.addWarning(_msg);
                 }
               }
             }
             else 
             {
               // The first child in progress, pending approval or pending marks the result queued
               // and stops. The first failed child returns at once with its message. Otherwise
               // _status keeps the last child's code for the switch below.
               for (Iterator chdi = chobjectList.iterator(); chdi.hasNext();) {
                 IEntityData sys = (IEntityData) chdi.next();
                 _status = sys.getAttributeValue("status");
                 if(_status.equals("0") || _status.equals("1") || _status.equals("5"))
                 {
                   _result.setStatus(ProvisioningResult.STATUS_QUEUED);
                   //No further status need to verify
                   break;
                 }
                 else if(_status.equals("3")){
                   _result.setStatus(ProvisioningResult.STATUS_FAILED);
                   String _errorMessage = sys.getAttributeValue("act_msg");
                   _result.addError(_errorMessage);
                   //error found
                   return _result;
                 }  
               }
             }
           }  
         }
         /* status 0 - in progress
                   1 - pending approval
                   2 - completed
                   3 - failed
                   4 - info
                   5 - pending */
         switch (Integer.parseInt(_status)) {
           case 0: 
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break;
           case 1:
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break;
           case 2: 
             _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
             break;
           case 3: 
             _result.setStatus(ProvisioningResult.STATUS_FAILED);
             _result.addError(_msg);
             break;
           case 4: 
             _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
             break; 
           case 5: 
             _result.setStatus(ProvisioningResult.STATUS_QUEUED);
             break; 
         }
       }
     }
     catch (Exception e) {
       if (log.isErrorEnabled()) {
         log.error(e);
       }
       _result = null;
       throw new ConnectorException(e);
     }
     finally {
       if (bmc != null) {
         // Only the serial path opens a connection here; getStatusFromMap opens and closes its
         // own.
         bmc.close(_application.getName(), null); 
       }
     }
     return _result;
   }

    public String getStatusforChgPwd(String command, String transId, String ExternalId, String personId) throws ConnectorException {
        String status = null;

        status = getStatusFromMap(command, transId, ExternalId, personId);
      
        return status;
    }

    /* Returns the status code of an Enable, Disable, Unlock or Delete transaction. */
    public String getStatusforRestOp(String command, String transId, String ExternalId, String personId) throws ConnectorException {
        String status = null;
        status = getStatusFromMap(command, transId, ExternalId, personId);
        // Only the code before the first '#' is returned.
        if (status.indexOf("#") >= 0) {
            String[] statusA = status.split("#");
            status = statusA[0];
        }
        return status;
    }

    /**
     * Returns "code#message" for transId under externalId, from the cache when present, otherwise
     * loading and caching every transaction with that external id.
     */
    public String getStatusFromMap(String command, String transId, String externalId, String personId) throws ConnectorException {
        String _status = null;

        BMCESSContext bmc = null;

        Map<String, String> groupLinkedTransMap = null;
        Long statusMapValidityTime = getLongAttribute("statusMapValidityTime");
        // The default validity is 300000 ms, five minutes.
        statusMapValidityTime = (statusMapValidityTime != null) ? statusMapValidityTime : 300000l;
        getAttributes();
        _bmcEssEntityObjectProvider = new BMCESSEntityObjectProvider(_application);

        if (log.isDebugEnabled()) {
            log.debug("Transaction Status Map Validity  :" + new Date(statusMapValidityTime));
        }
        if (log.isDebugEnabled()) {
            log.debug("Last stale Transaction Status Map removal iteration done :" + new Date(BMCESSInternalConnector.lastIterationDone));
        }

        // The stale sweep runs at most once per validity window; with the 300000 ms default and a
        // last sweep at time T, the next call after T + 300000 sweeps the whole cache.
        if (BMCESSInternalConnector.lastIterationDone + statusMapValidityTime < System.currentTimeMillis()) {
            removeStaleTransMap(statusMapValidityTime);
        }

        groupLinkedTransMap = parentMap.get(externalId);
        if (groupLinkedTransMap != null) {
            String trans_status = groupLinkedTransMap.get(transId);
            // A cached map without this key falls back on the person's last password status: "P"
            // reports pending approval, anything else reports failed. Maps cached for non-Password
            // commands hold no personLastPwdStatus, so a missing key there always reads as
            // "3#error".
            if (!Util.isNullOrEmpty(trans_status)) {
                _status = trans_status;
            } else {
                //Fall back to the person's last password status
                String personLastPwdStatus = groupLinkedTransMap.get("personLastPwdStatus");
                if ("P".equalsIgnoreCase(personLastPwdStatus)) {
                    _status = "1#started";
                } else {
                    _status = "3#error";
                }
            }
        } else {
            Map<String, String> trans_Map = null;
            IFilter filter = null;
            try {
                //Open a new thread connection
                bmc = this.connect(null);
                filter = new ESSFilter();
                filter.setCriteria(new ESSCriteria("external_id", externalId, Operand.EQUALS, LogicalRelation.NONE));
                // Integer.MAX_VALUE asks for every transaction sharing this external id, so the
                // whole group is cached in one call.
                IESSList objectList = new BMCESSEJBContextFactory().getTransactionsEntity(bmc.getContext(), _application.getName()).list(bmc.getCredentials(), Integer.MAX_VALUE, filter, null, null);
                if (objectList == null || objectList.size() == 0) {
                    throw new ConnectorException("Could not get transaction details from ESS Server.");
                } else {
                    Iterator iterator = objectList.iterator();
                    trans_Map = new HashMap<String, String>();
                    String parentId = null;
                    while (iterator.hasNext()) {
                        IEntityData sys = (IEntityData) iterator.next();
                        String status = sys.getAttributeValue("status");
                        parentId = sys.getAttributeValue("parent_id");

                        String act_msg = sys.getAttributeValue("act_msg");
                        // String concatenation turns a null act_msg into the text "null", so
                        // cached values always contain a '#'.
                        status = status + "#" + act_msg;
                        if (!status.equals(null)) {
                            // The key format is rss_name::rss_type#rss_user_name, so a transId of
                            // system#account only matches when its system part already holds
                            // "name::type".
                            String trans_key = (sys.getAttributeValue("rss_name")).toString() + "::" + (sys.getAttributeValue("rss_type")).toString() + "#" + (sys.getAttributeValue("rss_user_name")).toString();
                            if (transId.equals(trans_key)) {
                                _status = status;
                            }
                            trans_Map.put(trans_key, status);
                        }
                    }

                    if (command.equalsIgnoreCase("Password")) {
                        IEntityData essAccount = _bmcEssEntityObjectProvider.getPerson(bmc, personId, null, getBooleanAttribute("disableAttributeFiltering"));

                        // "s" stands in when the person has no last-status attribute; only "P" is
                        // tested, case-insensitively.
                        String personLastPwdStatus = "s";
                        String personPwdChgParentTransaction = null;
                        String personLastPwdMsg = null;

                        if (essAccount.getAttribute("__99__LAST_PWD_STATUS") != null) {
                            personLastPwdStatus = (String) essAccount.getAttribute("__99__LAST_PWD_STATUS").getValue();
                        }
                        if (essAccount.getAttribute("__99__LAST_PWD_MESSAGE") != null) {
                            personLastPwdMsg = (String) essAccount.getAttribute("__99__LAST_PWD_MESSAGE").getValue();
                        }
                        if (essAccount.getAttribute("__99__EXTERNAL_ID") != null) {
                            personPwdChgParentTransaction = (String) essAccount.getAttribute("__99__EXTERNAL_ID").getValue();
                        }

                        String person_trans_key = command + "#" + personId;
                        if (transId.equals(person_trans_key)) {
                            //The person's last password change came from this transaction
                            if (parentId.equals(personPwdChgParentTransaction)) {
                                _status = "2#Committed";
                            } else if (!personLastPwdStatus.equalsIgnoreCase("P") && Util.isNullOrEmpty(personLastPwdMsg)) {
                                _status = "2#Committed";
                            } else if (personLastPwdStatus.equalsIgnoreCase("P")) {
                                _status = "5#Sent";
                            } else {
                                _status = "3#error";
                            }
                            trans_Map.put(person_trans_key, _status);

                        } else {
                            //No transaction found for this account
                            if (Util.isNullOrEmpty(_status)) {
                                if (personLastPwdStatus.equalsIgnoreCase("P") && Util.isNullOrEmpty(personLastPwdMsg)) {
                                    _status = "1#Started";
                                } else {
                                    _status = "3#Error";
                                }
                            }
                        }
                        // Stored so later cached lookups for this external id can fall back on the
                        // person's status.
                        trans_Map.put("personLastPwdStatus", personLastPwdStatus);
                        trans_Map.put("personLastPwdMsg", personLastPwdMsg);
                    }

                    //creation time, used to remove stale maps
                    trans_Map.put("createTime", "" + System.currentTimeMillis());
                    parentMap.put(externalId, trans_Map);
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error(e);
                }

                _result = null;
                throw new ConnectorException(e);
            } finally {
                if (bmc != null) {
                    bmc.close(_application.getName(), null);
                }
            }

        }
        return _status;
    }

    /**
     * Every inner map must hold a numeric "createTime"; one without it makes Long.parseLong throw
     * and aborts the sweep.
     */
    public synchronized void removeStaleTransMap(final long statusMapValidityTime) {
        Map<String, String> value = null;

        String createTime = null;
        // The sweep time is recorded before iterating, so the window check in getStatusFromMap
        // restarts from the start of this sweep.
        BMCESSInternalConnector.lastIterationDone = System.currentTimeMillis();
        for (Iterator<Map.Entry<Object, Map<String, String>>> iter = parentMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<Object, Map<String, String>> mEntry = iter.next();

            value = mEntry.getValue();
            createTime = (String) value.get("createTime");
            if (Long.parseLong(createTime) + statusMapValidityTime < System.currentTimeMillis()) {
                if (log.isDebugEnabled()) {
                    log.debug("Stale Transaction Status Map removed :" + mEntry.getKey());
                }
                // Removal goes through the iterator so the entry set can be changed mid-loop
                // without ConcurrentModificationException.
                iter.remove();
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Stale Transaction Status Map removal iteration done at:" + new Date(BMCESSInternalConnector.lastIterationDone));
        }
    }

	String aggregationStartTime;

	boolean isAccountAgg = false;

    /**
     * Get an iterator over the specified object type.
     * 
     * If a target application is configured, its accounts or groups are
     * iterated, otherwise the persons or profiles of this application.
     * 
     * @param objectType Object type to iterate. (account, group)
     * @param filter Filter to use with the iteration.
     * @param options Map containing options to use with the iteration.
     */
	@SuppressWarnings("unchecked")
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(final String objectType, final Filter filter,
			final Map<String, Object> options) throws ConnectorException {
        // The schema must be an account or group schema; otherwise no iterator is created.
        ESSIterator iterator = null;

        Application target = this.getTargetApplication();
        Schema schema;

        if (target != null) {
            // We have a target - iterate over the target application.
            schema = target.getSchema(objectType);
            if (isAccount(schema)) {
                isAccountAgg = true;
                iterator = new ESSAccountIterator(schema, filter, options);
            } else if (isGroup(schema)) {
                iterator = new ESSGroupIterator(schema, filter, options);
            }
        } else {
            // No target - iterate over this application.
            schema = this.getSchema(objectType);
            if (isAccount(schema)) {
                isAccountAgg = true;
                iterator = new ESSPersonIterator(schema, filter, options);
            } else if (isGroup(schema)) {
                iterator = new ESSProfileIterator(schema, filter, options);
            }
        }

        // The aggregation start time is taken before the iterator is prepared.
        setCurrentUpdTimeInEssFormat();
        iterator.prepare();
        return iterator;
    }

    String setCurrentUpdTimeInEssFormat() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String _aggStartTime = formater.format(Calendar.getInstance().getTime());
        aggregationStartTime = convertTimeIntoEssFormat(_aggStartTime);
        return aggregationStartTime;
    }

String convertTimeIntoEssFormat(final String time) {
    // The regex "\\_" matches a literal underscore, so "yyyyMMdd_HHmmss" becomes the 14-digit
    // "yyyyMMddHHmmss".
    String converted = time.replaceAll("\\_", "");
    return converted;
}
}
