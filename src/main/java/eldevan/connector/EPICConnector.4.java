package eldevan.connector;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.stream.XMLStreamReader;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.Result;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMException;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.util.StreamWrapper;

public class EPICConnector extends AbstractConnector {
    /**
     * This flag is true only while update() runs, and the finally block always resets it.
     */
    boolean isUpdate=false;
    private Map<String, Object> userMap = null;

    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;

    /**
     * SimpleDateFormat is not thread-safe, and this instance is shared by every call made on this
     * connector object.
     */
    private DateFormat epicDateFormat = new SimpleDateFormat(epicDateFormatString);

    /**
     * Pulls the fault string from the last inbound message held by stub2014's operation context.
     * It must run straight after the failing call and before any other call on the stub, or it
     * reads the wrong envelope.
     */
    private String getFaultMessage() {
        if (log.isDebugEnabled()) {
            log.debug("Entering getFaultMessage()..");
        }
        String faultMessage = null;
        try {
            faultMessage = stub2014._getServiceClient().getLastOperationContext().
                    getMessageContext("In").getEnvelope().getBody().getFault().toString();
            if (log.isDebugEnabled()) {
                log.debug("Fault envelope is >> " + faultMessage);
            }
            // The offset 30 is the length of the opening tag <faultstring xml:lang="en-US"> (12 +
            // 1 + 9 + 7 + 1 characters). The substring therefore starts just after the tag and
            // ends before </faultstring>, which leaves only the text of the fault string. Faults
            // whose opening tag differs from this exact form will not be matched this way.
            faultMessage = faultMessage.substring(faultMessage.indexOf("<faultstring xml:lang=\"en-US\">") + 30,
                    faultMessage.indexOf("</faultstring>"));
            if (log.isDebugEnabled()) {
                log.debug("Fault string is :" + faultMessage);
            }
            if (log.isDebugEnabled()) {
                log.debug("Exiting getFaultMessage()..");
            }
            return faultMessage;
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        } catch (OMException e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        }
        // Any failure while reading or cutting the fault envelope is logged, and this fixed text
        // is used in the error message instead.
        return "Operation Failed";
    }

    @Override
    public Result update(String id, List<Item> items) throws ConnectorException,
            ObjectAlreadyExistsException, UnsupportedOperationException {

        if (log.isDebugEnabled()) {
            log.debug("Enter Update User method" + id);
        }
        Result result = new Result(Result.Status.Committed);
        this.isUpdate=true;
        int initialCntOfSubTemp = 0;
        int intialCntOfRole = 0;
        int initialCntOfLinkedTemp = 0;
        boolean removeSubTemp = false;
        boolean removeUsrRole = false;
        boolean removeLinkedTemp = false;
        String userRoleMode = null;
        ArrayList<String> existingLinkedSubtempList = new ArrayList<String>();
        ArrayList<String> exisitingUsrRolList = new ArrayList<String>();
        ArrayList<String> existingLinkedtempList = new ArrayList<String>();
        Map<String, Object[]> externalIdMap = null;
        boolean isExternalIdSetVisited = false;
        Map<String, String> customDirMap = null;
        boolean iscustomDiSetVisited = false;
        ArrayList<String> existingInBasketClassifications = null;

        String loginId = this.config.getString("siteName");
        if (log.isDebugEnabled())
            log.debug("Check whether the account is locked/disabled" + id);
        // The account check runs only when siteName is configured. Its value is passed as the
        // login ID.
        if (loginId != null) {
            checkForAccount(loginId);
        }
        if (log.isDebugEnabled()) {
            log.debug("Done checking whether the account is locked/disabled" + id);
        }


        try {
            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUserRsp = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayOfAllItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
            int countOfSubTemp = 0;
            int cntOfUsrRole = 0;
            int countOfLinkedTemp = 0;
            userMap = new HashMap<String, Object>();
            // This is a snapshot of the user before any change. It decides Append versus Replace
            // and seeds the collection attributes that are re-sent whole.
            userMap = read(id);
            // Only account objects with a non-null item list are processed. Otherwise nothing is
            // sent, and the result stays Committed with no object attached.
            if (items != null && "account".equals(this.objectType)) {
                List<Item> lstSubLinkedTemplates = new ArrayList<Item>();
                List<Item> lstUserRoles = new ArrayList<Item>();
                List<Item> lstLinkedTemplates = new ArrayList<Item>();
                // The items are counted first, so that multi-valued attributes can emit their
                // request entry once, on their last occurrence.
                for (Item item : items) {
                    if (item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        countOfSubTemp++;
                    }
                    if (item.getName().equalsIgnoreCase("UserRoles")) {
                        cntOfUsrRole++;
                    }
                    if (item.getName().equalsIgnoreCase("LinkedTemplateID")) {
                        countOfLinkedTemp++;
                    }
                }
                updateUserRsp.setUserID(id);
                updateUserRsp.setUserIDType("External");
                // For most attributes, an entry (name plus Append or Replace) is added to
                // arrayOfAllItems and the value is set on updateUserRsp. Each entry lives in a
                // fresh epicItems for this item.
                for (Item item : items) {
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
                    // The alias is sent at once in its own UpdateUser call, carrying only a
                    // Replace UserAlias entry. It is not part of the batched request built in this
                    // loop.
                    if (item.getName().equalsIgnoreCase("UserAlias")) {
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUsrAlias = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem usrAliasarr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item usrAliasItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
                        updateUsrAlias.setUserAlias((String) item.getValue());
                        usrAliasItem.setMode("Replace");
                        usrAliasItem.setName(item.getName());
                        usrAliasarr.addItem(usrAliasItem);
                        updateUsrAlias.setItems(usrAliasarr);
                        updateUsrAlias.setUserID(id);
                        updateUsrAlias.setUserIDType("External");

                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateAliasRes = stub2014.updateUser(updateUsrAlias);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateAliasResponse = updateAliasRes.getUpdateUserResult();
                        if (updateAliasResponse != null) {
                            String[] messages = updateAliasResponse.getMessages().getString();

                            if (messages != null) {
                                if (log.isDebugEnabled())
                                    log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                                result.setStatus(Result.Status.Committed);
                            }
                        }
                    } else if (item.getName().equalsIgnoreCase("SystemLoginID")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("SystemLoginID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setSystemLoginID((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("Name")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("Name");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setName((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("EndDate")) {
                        Date endDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + endDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("EndDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        // The date is formatted with the shared epicDateFormat. A value that is
                        // not a Date fails at the cast.
                        updateUserRsp.setEndDate(epicDateFormat.format(endDate));
                    } else if (item.getName() != null && (item.getName().equalsIgnoreCase("DefaultLoginDepartmentID"))) {
                        if(item.getOperation().equals(Item.Operation.Add))
                            epicItems.setMode("Replace");
                        epicItems.setName("DefaultLoginDepartmentID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        String defaultDept = (String) item.getValue();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        idType.setID(defaultDept);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + defaultDept);

                        updateUserRsp.setDefaultLoginDepartmentID(idType);
                    } else if (item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        lstSubLinkedTemplates.add(item);
                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeSubTemp = true;
                        }

                        // The counting loop above lets this branch add its single request entry
                        // only on the last LinkedSubtemplateIDs item. With three such items, the
                        // entry is added when the counter reaches 3. Every item is still collected
                        // into lstSubLinkedTemplates for processSubLinkedTemplates.
                        if (countOfSubTemp == ++initialCntOfSubTemp) {
                            existingLinkedSubtempList = (ArrayList<String>) userMap.get("LinkedSubtemplateIDs");
                            // The mode depends on the state read at the start. With no existing
                            // list and a last item of Add, the mode is Append. A non-empty
                            // existing list gives Replace. Any Remove seen in this call forces
                            // Replace.
                            if ((existingLinkedSubtempList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                epicItems.setMode("Append");
                            } else if (existingLinkedSubtempList != null && existingLinkedSubtempList.size() > 0) {
                                epicItems.setMode("Replace");
                            }
                            if (removeSubTemp) {
                                epicItems.setMode("Replace");
                            }
                            epicItems.setName("UserSubtemplateIDs");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRsp.setItems(arrayOfAllItems);
                            existingLinkedSubtempList = null;

                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                        }
                    } else if (item.getName().equalsIgnoreCase("LinkedTemplateID")) {

                        lstLinkedTemplates.add(item);

                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeLinkedTemp = true;

                        }

                        if (countOfLinkedTemp == ++initialCntOfLinkedTemp) {

                            existingLinkedtempList = (ArrayList<String>) userMap.get("LinkedTemplateID");
                            if ((existingLinkedtempList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                epicItems.setMode("Append");
                            } else if (existingLinkedtempList != null && existingLinkedtempList.size() > 0) {
                                epicItems.setMode("Replace");
                            }
                            if (removeLinkedTemp) {
                                epicItems.setMode("Replace");
                            }
                            epicItems.setName("LinkedTemplatesConfig");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRsp.setItems(arrayOfAllItems);
                            existingLinkedtempList = null;

                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                        }
                    } else if (item.getName().equalsIgnoreCase("UserRoles")) {
                        lstUserRoles.add(item);
                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeUsrRole = true;
                        }
                        // Roles follow the same last-occurrence and mode rules as templates. The
                        // mode is kept in userRoleMode rather than in the batched request, because
                        // roles go out in a separate updateUserRoles call after the main update.
                        if (cntOfUsrRole == ++intialCntOfRole) {
                            exisitingUsrRolList = (ArrayList<String>) userMap.get("UserRoles");

                            if ((exisitingUsrRolList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                userRoleMode = "Append";
                            } else if (exisitingUsrRolList != null && exisitingUsrRolList.size() > 0) {
                                userRoleMode = "Replace";
                            }
                            if (removeUsrRole) {
                                userRoleMode = "Replace";
                            }
                            epicItems.setName("UserRoleIDs");
                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                            exisitingUsrRolList = null;
                        }
                    } else if (item.getName().equalsIgnoreCase("LinkedProviderID")) {
                        String linkedProvider = (String) item.getValue();
                        epicItems.setName("LinkedProviderID");
                        epicItems.setMode("Replace");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        idType.setID(linkedProvider);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + linkedProvider);
                        updateUserRsp.setLinkedProviderID(idType);
                    } else if ((item.getName().equalsIgnoreCase("IIQ_DISABLED")
                            || item.getName().equalsIgnoreCase("IsActive")) && item.getValue() != null) {
                        if (item.getName().equalsIgnoreCase("IsActive")) {
                            updateUserRsp.setIsActive(Boolean.parseBoolean(item.getValue().toString()));
                        } else {
                            updateUserRsp.setIsActive(!Boolean.parseBoolean(item.getValue().toString()));
                        }
                        epicItems.setMode("Replace");
                        epicItems.setName("IsActive");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + item.getValue().toString());
                        }
                    } else if (item.getName().equalsIgnoreCase("StartDate")) {
                        Date startDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + startDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("StartDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setStartDate(epicDateFormat.format(startDate));
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper1")) {

                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        updateUserRsp.setReportGrouper1((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper2")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        updateUserRsp.setReportGrouper2((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper3")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        updateUserRsp.setReportGrouper3((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("Notes")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        // Notes and ContactComment use Append mode, so new text is added to the
                        // existing value rather than replacing it.
                        epicItems.setMode("Append");
                        epicItems.setName("Notes");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setNotes((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ContactComment")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Append");
                        epicItems.setName("ContactComment");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setContactComment((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("UserDictionaryPath")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("UserDictionaryPath");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setUserDictionaryPath((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("LDAPOverrideID")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("LDAPOverrideID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setLDAPOverrideID((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ContactDate")) {
                        Date contactDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + contactDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("ContactDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        updateUserRsp.setContactDate(epicDateFormat.format(contactDate));
                    } else if (item.getName().equalsIgnoreCase("InBasketClassifications")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + item.getValue());

                        // Only the first InBasketClassifications item seeds the list from the
                        // state read earlier and adds the single Replace entry. Later items edit
                        // the same list, and the full list is re-sent each time.
                        if (existingInBasketClassifications == null) {
                            if (log.isDebugEnabled())
                                log.debug("Creating InBasketClassifications List with existing value");
                            existingInBasketClassifications = (ArrayList<String>) userMap.get("InBasketClassifications");
                            if (existingInBasketClassifications == null) {
                                existingInBasketClassifications = new ArrayList<String>();
                            }
                            epicItems.setMode("Replace");
                            epicItems.setName("InBasketClassifications");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRsp.setItems(arrayOfAllItems);
                        }
                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        ArrayList<String> temp = null;
                        switch (op) {
                            case Add:
                                if (value instanceof String) {
                                    temp = new ArrayList<String>();
                                    temp.add((String) value);
                                }
                                if (value instanceof List) {
                                    temp = (ArrayList<String>) value;
                                }

                                // Example: the existing list is [A, B], then Remove B and Add C
                                // arrive. The list becomes [A, C], and that is sent with mode
                                // Replace.
                                existingInBasketClassifications.addAll(temp);
                                break;

                            case Remove:
                                if (value instanceof String) {
                                    temp = new ArrayList<String>();
                                    temp.add((String) value);
                                }
                                if (value instanceof List) {
                                    temp = (ArrayList<String>) value;
                                }

                                existingInBasketClassifications.removeAll(temp);
                                break;

                            case Set:
                                if (value instanceof String) {
                                    temp = new ArrayList<String>();
                                    temp.add((String) value);
                                }
                                if (value instanceof List) {
                                    temp = (ArrayList<String>) value;
                                }

                                // Unlike the map attributes, every Set clears the list. This also
                                // discards values added earlier in the same call.
                                existingInBasketClassifications.clear();
                                existingInBasketClassifications.addAll(temp);
                                break;

                            default:

                                break;
                        }

                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring arrayOfstring = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring();
                        String[] inBasketClassification = existingInBasketClassifications.toArray(new String[0]);

                        if (log.isDebugEnabled()) {
                            log.debug("Setting values for inBasketClassifications :" + existingInBasketClassifications);
                        }
                        arrayOfstring.setString(inBasketClassification);
                        updateUserRsp.setInBasketClassifications(arrayOfstring);
                    }

                    // This is a separate if, not part of the else-if chain, so every item is
                    // tested against it. Only names starting with externalidentifier_type
                    // (case-insensitive) count as entries. Their sibling _id and _isActive items
                    // do not match and are only read through getValue.
                    if (item.getName().toLowerCase().startsWith("ExternalIdentifier_type".toLowerCase())) {
                        if (log.isDebugEnabled()) {
                            log.debug("Received item ExternalIdentifier_type with type " + (String) item.getValue());
                        }

                        String externalIdentifierIdItemName;
                        String externalIdentifierItemIsActive;
                        String externalIdentifierIdItemValue;
                        boolean isActive;

                        if (externalIdMap == null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Getting map of Existing values from Manage system");
                            }

                            if (userMap.get("ExternalIdentifiers") == null) {
                                externalIdMap = new HashMap<String, Object[]>();
                            } else {
                                externalIdMap = (Map<String, Object[]>) userMap.get("ExternalIdentifiers");
                            }

                            epicItems.setMode("Replace");
                            epicItems.setName("ExternalIdentifiers");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRsp.setItems(arrayOfAllItems);

                        }

                        // The sibling names are derived from the lowercased type name. For
                        // example, ExternalIdentifier_type2 becomes externalidentifier_id2 and
                        // externalidentifier_isActive2.
                        externalIdentifierIdItemName = item.getName().toLowerCase().replaceFirst("_type", "_id");
                        externalIdentifierItemIsActive = item.getName().toLowerCase().replaceFirst("_type", "_isActive");
                        externalIdentifierIdItemValue = otos(getValue(externalIdentifierIdItemName, items));

                        isActive = otob(getValue(externalIdentifierItemIsActive, items));

                        Object[] externalIdentifierValueArray = new Object[]{externalIdentifierIdItemValue, isActive};
                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        if (log.isDebugEnabled()) {
                            log.debug("ExternalIdentifiers item received for " + op.toString() + " with values " + externalIdentifierIdItemValue + "=" + value);
                        }

                        switch (op) {
                            case Add:

                                // Keys are the type values. Adding a type that is already present
                                // overwrites its [id, isActive] pair.
                                externalIdMap.put((String) value, externalIdentifierValueArray);
                                break;

                            case Remove:
                                if (log.isDebugEnabled()) {
                                    log.debug("Entering Remove for ExternalIdentifiers");
                                }
                                externalIdMap.remove((String) value);
                                break;

                            case Set:
                                // Only the first Set in a call clears the map. Later Set items
                                // accumulate, so several Set items together replace the whole
                                // collection.
                                if (!isExternalIdSetVisited) {
                                    externalIdMap.clear();
                                    isExternalIdSetVisited = true;
                                }

                                externalIdMap.put((String) value, externalIdentifierValueArray);

                                break;

                            default:

                                break;
                        }

                    }

                    if (item.getName().toLowerCase().startsWith("CustomUserDictionary_index".toLowerCase())) {
                        if (log.isDebugEnabled()) {
                            log.debug("Received item CustomUserDictionary_index with index " + (String) item.getValue());
                        }

                        String custDirItemName;
                        String custDirItemValue;

                        if (customDirMap == null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Getting map of Existing values from Manage system");
                            }

                            if (userMap.get("CustomUserDictionaries") == null) {
                                customDirMap = new HashMap<String, String>();
                            } else {
                                customDirMap = (Map<String, String>) userMap.get("CustomUserDictionaries");
                            }
                            epicItems.setMode("Replace");
                            epicItems.setName("CustomUserDictionaries");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRsp.setItems(arrayOfAllItems);

                        }

                        // The value item's name is derived from the index item's name. For
                        // example, CustomUserDictionary_index1 becomes
                        // customuserdictionary_value1. The map is keyed by the index value.
                        custDirItemName = item.getName().toLowerCase().replaceFirst("_index", "_value");
                        custDirItemValue = otos(getValue(custDirItemName, items));

                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        if (log.isDebugEnabled()) {
                            log.debug("CustomUserDictionaries item received for " + op.toString() + " with values " + value + "=" + custDirItemValue);
                        }

                        switch (op) {
                            case Add:

                                customDirMap.put((String) value, custDirItemValue);
                                break;

                            case Remove:

                                customDirMap.remove((String) value);
                                break;

                            case Set:
                                // As with ExternalIdentifiers, only the first Set in this call
                                // clears the map.
                                if (!iscustomDiSetVisited) {
                                    customDirMap.clear();
                                    //Set the flag to true so we dont clear the map in subsequent runs
                                    iscustomDiSetVisited = true;
                                }

                                customDirMap.put((String) value, custDirItemValue);
                                break;

                            default:

                                break;
                        }

                    }
                    if (item.getName() != null && (item.getName().equalsIgnoreCase("AuthenticationConfigurationID"))) {
                        epicItems.setMode("Replace");
                        epicItems.setName("AuthenticationConfigurationID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRsp.setItems(arrayOfAllItems);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        String authId = (String) item.getValue();
                        idType.setID(authId);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + authId);

                        updateUserRsp.setAuthenticationConfigurationID(idType);
                    }
                }

                //to process ExternalIdentifiers attribute
                if (externalIdMap != null) {
                    // The collection attributes are built up across the loop and turned into
                    // request fields only after every item has been seen.
                    processExternalIdentifiers(id, externalIdMap, updateUserRsp);
                }
                if (customDirMap != null) {
                    processCustomUserDictionaries(id, customDirMap, updateUserRsp);
                }
                if (lstSubLinkedTemplates.size() > 0) {
                    updateUserRsp.setUserSubtemplateIDs(processSubLinkedTemplates(id, lstSubLinkedTemplates, userMap));
                }

                if (lstLinkedTemplates.size() > 0) {
                    updateUserRsp.setLinkedTemplatesConfig(processLinkedTemplates(id, lstLinkedTemplates, userMap));
                }
                /**
                 * This call is made to update Linked templates or subtemplates and updating other attributes of
                 * user other than User Roles
                 */
                if (this.stub2014 == null) {
                    connectPersonnelManagement2014Module();
                }
                if (log.isDebugEnabled()) {
                    log.debug("Calling UpdateUser for updating Linked Templates, user roles and linkedSubtemplates" + " of user: " + id);
                }
                // The batched UpdateUser call is made only when Items was set on the request. If
                // no entry was added, this call is skipped.
                if (updateUserRsp.getItems() != null && updateUserRsp.getItems().isItemSpecified()) {
                    if (log.isDebugEnabled()) {
                        log.debug("Calling Update for All attributes except User Roles");
                        // The request is serialized to XML only when debug logging is on.
                        // Serialization errors are swallowed, so logging can never abort the
                        // update.
                        XMLStreamReader reader = BeanUtil.getPullParser(updateUserRsp);
                        StreamWrapper parser = new StreamWrapper(reader);
                        StAXOMBuilder stAXOMBuilder = new StAXOMBuilder(OMAbstractFactory.getOMFactory(), parser);
                        OMElement element = stAXOMBuilder.getDocumentElement();
                        try {
                            log.debug("updateUserRsp XML: " + element.toString());
                        } catch (Exception oexp) {
                            log.debug(oexp.getMessage());
                        }
                    }
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateResponse = stub2014.updateUser(updateUserRsp);
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateResult = updateResponse.getUpdateUserResult();
                    if (updateResult != null) {
                        String[] messages = updateResult.getMessages().getString();
                        if (messages != null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Exit Update for All attributes except User Roles");
                            }
                            result.setStatus(Result.Status.Committed);
                        }
                    }
                }

                // Roles are updated after the batched call, and the result is replaced by the one
                // updateUserRoles returns.
                if (lstUserRoles.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug("Calling Update  for updating User Roles");
                    }
                    result = updateUserRoles(userRoleMode, userMap, result, lstUserRoles, id);
                    if (log.isDebugEnabled()) {
                        log.debug("Exit Update for updating User Roles");
                    }
                }
                // The flag is cleared before the final read, so that read runs in non-update mode.
                this.isUpdate=false;
                // The user is read again so the caller gets the state after all calls, not the
                // snapshot taken at the start.
                if (id != null) {
                    Map<String, Object> obj = read(id);
                    if (obj != null) {
                        result.setObject(obj);
                    }
                }
            }
            if (this.stub2014 != null) {
                this.stub2014.cleanup();
            }
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {

            // The fault text must be read before any further call on stub2014 replaces the last
            // operation context.
            String faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Update User failed with Exception", e);
                try {
                    log.error("Fault String is" + stub2014._getServiceClient().getLastOperationContext()
                            .getMessageContext("In").getEnvelope().getBody().getFault());
                } catch (org.apache.axis2.AxisFault fault) {

                } catch (OMException e1) {

                }
            }
            throw new ConnectorException("Update User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            String faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Update User failed with Exception", e);
            }
            throw new ConnectorException("Update User failed with Exception " + faultMessage, e);
        } catch (RemoteException e) {
            // Any other remote failure is reported with a generic message that includes the
            // underlying error text.
            if (log.isErrorEnabled())
                log.error("Update User failed with Exception", e);
            throw new ConnectorException("Update User failed," +
                    "Please check whether the User is locked in EPIC System " +
                    e.getMessage(), e);

        }finally{
           // The flag is also cleared here, so an exception never leaves the connector marked as
           // updating.
           this.isUpdate=false;
        }
        if (log.isDebugEnabled())
            log.debug("Exit Update User : " + id);

        return result;

    }
}
