package eldevan.connector;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.ObjectNotFoundException;
import eldevan.Schema;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetupOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.LinkedTemplatesConfigOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementViewUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserResponseE;
import org.apache.axis.AxisFault;

/**
 * Connector that reads one EPIC user through the PersonnelManagement 2014 web service and turns
 * the reply into an account map. The keys are the attribute names from the "account" schema, plus
 * the "*disabled*" and "*locked*" flags.
 */
public class EPICConnector extends AbstractConnector {
    /**
     * Decides the shape of ExternalIdentifiers and CustomUserDictionaries in read. When true they
     * are stored as maps, otherwise as lists. A caller must set it before read to get the map
     * form.
     */
    boolean isUpdate = false;
    /**
     * When true, read calls cleanup on stub2014 after a successful lookup. A fault skips that
     * call.
     */
    boolean isStubCleanUpRequired = false;
    /**
     * read uses this stub right after connectPersonnelManagement2014Module, so that call must
     * leave it ready.
     */
    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;

    /**
     * Builds one account for the given ID, looked up as an External user ID. If the service
     * returns no result object, the map comes back empty and no exception is thrown. When a skip
     * flag swallows a fault, the map holds whatever was gathered before the fault. If the fault
     * came from the viewUser call itself, that map is empty.
     */
    @Override
    public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
        Map<String, Object> acct = new HashMap<>();

        try {
            if (log.isDebugEnabled()) {
                log.debug("Enter Single Account Aggregation for: " + id);
            }

            connectPersonnelManagement2014Module();

            // If View User with 2014
            ViewUserE viewUserRsp = new ViewUserE();
            viewUserRsp.setUserID(id);
            // The ID is always sent as an External ID. The same literal is reported back under
            // UserIDType, so the two must change together.
            viewUserRsp.setUserIDType("External");

            if (log.isDebugEnabled()) {
                log.debug("Calling View User Request: " + id);
            }

            ViewUserResponseE res = stub2014.viewUser(viewUserRsp);
            if (log.isDebugEnabled()) {
                log.debug("Received viewUserResponse");
            }

            PersonnelManagementViewUser2Response response = res.getViewUserResult();

            if (response != null) {

                if (log.isDebugEnabled()) {
                    log.debug("Executed the Response:" + response.getName());
                }

                // The attribute list always comes from the "account" schema, even when objectType
                // is "group" or "linkedSubTemplate". Its order decides which keys are filled
                // before any early return below.
                List<Schema.Attribute> attributeNames = this.config.getSchema("account").getAttributes();
                // The trimmed ID is stored, while the untrimmed ID was sent in the request. So "
                // 123 " is queried as-is but stored as "123".
                acct.put("UserID", id.trim());

                for (Schema.Attribute attribute : attributeNames) {
                    if (log.isDebugEnabled()) {
                        log.debug("Raw Attribute Name: " + attribute.getName());
                    }

                    // UserID is already set above, and UserInternalID is never filled. Both skip
                    // the disabled and locked checks, so a schema holding only these two
                    // attributes yields no "*disabled*" key.
                    if (attribute.getName().equalsIgnoreCase("UserID") || attribute.getName().equalsIgnoreCase("UserInternalID")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + id);
                        }

                        continue;
                    }

                    // The disabled and locked flags are evaluated for every remaining attribute
                    if (!response.getIsActive()) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getIsActive());
                        }

                        acct.put("*disabled*", true);

                        // With the "isActive" config set, an inactive user is returned at once.
                        // The map then holds UserID, "*disabled*" and only those attributes that
                        // come before the current one in schema order.
                        if (this.config.getBoolean("isActive")) {
                            return acct;
                        }
                    } else {
                        acct.put("*disabled*", false);
                    }

                    if (attribute.getName().equalsIgnoreCase("UserIDType")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + "External");
                        }
                        // The value is the literal used in the request, not something read from
                        // the response.
                        acct.put("UserIDType", "External");
                    }

                    if (attribute.getName().equalsIgnoreCase("Name")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getName());
                        }
                        acct.put("Name", response.getName());
                    }

                    // This block does not continue, so execution falls through to the other
                    // attribute checks. The same key is written again further down with the same
                    // value.
                    if (attribute.getName().equalsIgnoreCase("IsPasswordChangeRequired")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getIsPasswordChangeRequired());
                        }
                        acct.put("IsPasswordChangeRequired", response.getIsPasswordChangeRequired());
                    }

                    // Only true is ever written here. An unblocked user has no "*locked*" key at
                    // all, rather than false.
                    if (response.getBlockStatus().getIsBlocked()) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getBlockStatus().getIsBlocked());
                        }
                        acct.put("*locked*", true);
                    }

                    if (attribute.getName().equalsIgnoreCase("AuthenticationConfigurationID")) {
                        String authId = getAuthConfigId(response);
                        if (authId != null) {
                            acct.put("AuthenticationConfigurationID", authId);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("DefaultLoginDepartmentID")) {
                        String defaultDeptVal = "";
                        ArrayOfIDType defaultLoginDepts = response.getDefaultLoginDepartmentID();

                        // When the list is null or empty, no DefaultLoginDepartmentID key is
                        // added. When entries exist but none has type External, an empty string is
                        // stored.
                        if (defaultLoginDepts != null && defaultLoginDepts.getIDType() != null && defaultLoginDepts.getIDType().length > 0) {
                            IDType[] idTypes = defaultLoginDepts.getIDType();

                            for (IDType defaultDeptObj : idTypes) {
                                if (defaultDeptObj.getType().equalsIgnoreCase("External")) {
                                    // The External IDs are joined with commas. For example, IDs
                                    // "10" and "20" become "10,20," and then "10,20" once the
                                    // trailing comma is dropped.
                                    defaultDeptVal = defaultDeptVal + defaultDeptObj.getID();
                                    defaultDeptVal = defaultDeptVal + ",";
                                }
                            }

                            // Drop the trailing separator
                            if (defaultDeptVal.endsWith(",")) {
                                defaultDeptVal = defaultDeptVal.substring(0, defaultDeptVal.length() - 1);
                            }
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + defaultDeptVal);
                            }
                            acct.put("DefaultLoginDepartmentID", defaultDeptVal);
                        }

                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("IsPasswordChangeRequired")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "Attribute Value:" + response.getIsPasswordChangeRequired());
                        }
                        acct.put("IsPasswordChangeRequired", response.getIsPasswordChangeRequired());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("LinkedProviderID")) {
                        String linkedProvIDVal = null;
                        ArrayOfIDType linkedProviderIDs = response.getLinkedProviderID();

                        if (linkedProviderIDs != null && linkedProviderIDs.getIDType() != null && linkedProviderIDs.getIDType().length > 0) {
                            IDType[] idTypes = linkedProviderIDs.getIDType();

                            if (idTypes != null) {
                                for (IDType linkedProvID : idTypes) {
                                    if (linkedProvID.getType() != null && linkedProvID.getType().equalsIgnoreCase("External")) {
                                        // Only the first External entry is kept, and any later
                                        // External IDs are ignored. The value is not trimmed.
                                        linkedProvIDVal = linkedProvID.getID();
                                        break;
                                    }
                                }
                            }
                            if (linkedProvIDVal != null) {
                                if (log.isDebugEnabled()) {
                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedProvIDVal);
                                }
                                acct.put("LinkedProviderID", linkedProvIDVal);
                            }
                        }

                        continue;

                    }

                    if (attribute.getName().equalsIgnoreCase("LinkedTemplateID")) {
                        ArrayList<String> linkedTemplateEntList = new ArrayList();
                        HashMap<String, String> linkedTemplateIDNameMap = new HashMap();
                        String linkedTemplateName = "";
                        String linkedTemplateID = "";

                        LinkedTemplatesConfigOut linkedTemplateConfig = response.getLinkedTemplatesConfig();
                        // Nothing about linked templates is stored unless the config and its
                        // template array are present.
                        if (linkedTemplateConfig != null && linkedTemplateConfig.getAvailableLinkableTemplates().getAvailableTemplateSetupOut() != null) {

                            AvailableTemplateSetupOut[] availableTemplateArray = linkedTemplateConfig.getAvailableLinkableTemplates().getAvailableTemplateSetupOut();

                            // An empty template array adds no keys at all. This differs from a
                            // non-empty array whose templates carry no External IDs, which stores
                            // an empty list.
                            if (availableTemplateArray.length > 0) {
                                for (AvailableTemplateSetupOut availableTemplate : availableTemplateArray) {
                                    ArrayOfIDType arrLinkedTempIDs = availableTemplate.getLinkedTemplateID();

                                    if (arrLinkedTempIDs != null && arrLinkedTempIDs.getIDType() != null && arrLinkedTempIDs.getIDType().length > 0) {
                                        IDType[] idTypes = arrLinkedTempIDs.getIDType();

                                        if (idTypes != null) {
                                            for (IDType linkedTempID : idTypes) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Inside for (IDType linkedTempID : idTypes): " + linkedTempID.getType());
                                                }

                                                if (linkedTempID.getType() != null) {
                                                    // Within one template, a later Name entry overwrites
                                                    // an earlier one. The same holds for External
                                                    // entries in linkedTemplateID below, so the map
                                                    // pairs the last External ID with the last Name.
                                                    if (linkedTempID.getType().equalsIgnoreCase("Name")) {
                                                        if (log.isDebugEnabled()) {
                                                            log.debug("Inside if (linkedTempID.getType().equalsIgnoreCase(ATTR_NAME))");
                                                        }

                                                        if (linkedTempID.getID() != null) {
                                                            linkedTemplateName = linkedTempID.getID().trim();
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("linkedTemplateName: " + linkedTemplateName);
                                                            }
                                                        }
                                                    }
                                                    if (linkedTempID.getType().equalsIgnoreCase("External")) {
                                                        if (log.isDebugEnabled()) {
                                                            log.debug("Inside if (linkedTempID.getType().equalsIgnoreCase(ATTR_EXTERNAL))");
                                                        }

                                                        if (linkedTempID.getID() != null) {
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedTempID.getID().trim());
                                                            }

                                                            linkedTemplateEntList.add(linkedTempID.getID().trim());
                                                            linkedTemplateID = linkedTempID.getID().trim();
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("linkedTemplateID: " + linkedTemplateID);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (log.isDebugEnabled()) {
                                                log.debug("linkedTemplateID: " + linkedTemplateID + "  linkedTemplateName:" + linkedTemplateName);
                                            }

                                            // The map entry is keyed by the External ID. A
                                            // template reusing an ID replaces the name stored for
                                            // it, while the list above keeps every occurrence.
                                            linkedTemplateIDNameMap.put(linkedTemplateID, linkedTemplateName);
                                        }
                                    }
                                }

                                acct.put("LinkedTemplateID", linkedTemplateEntList);

                                // The ID-to-name map is only exposed when reading group objects.
                                if ("group".equals(this.objectType)) {
                                    acct.put("LinkedTemplateIDNameMap", linkedTemplateIDNameMap);
                                }

                                String defaultLinkedTempId = null;
                                // The default template takes the first External entry that has a
                                // non-null ID. It is stored even when none is found, leaving
                                // DefaultLinkedTemplateID mapped to null.
                                IDType[] defaultIdTypes = linkedTemplateConfig.getDefaultTemplateID().getIDType();
                                if (defaultIdTypes != null) {
                                    for (IDType defaultLinkedTempID : defaultIdTypes) {
                                        if (defaultLinkedTempID.getType() != null && defaultLinkedTempID.getType().equalsIgnoreCase("External")) {
                                            if (defaultLinkedTempID.getID() != null) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Attribute Name:DefaultLinkedTemplateID," + "Attribute Value:" + defaultLinkedTempID.getID().trim());
                                                }

                                                defaultLinkedTempId = defaultLinkedTempID.getID().trim();
                                                break;
                                            }
                                        }
                                    }
                                }
                                acct.put("DefaultLinkedTemplateID", defaultLinkedTempId);
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        String linkedSubTemplateName = "";
                        String linkedSubTemplateID = "";
                        HashMap<String, String> linkedSubTemplateIDNameMap = new HashMap();
                        ArrayOfIndexedRecordOut arrSubTempIndexOuts = response.getUserSubtemplateIDs();

                        // An absent or empty sub-template list adds no keys.
                        if (arrSubTempIndexOuts != null && arrSubTempIndexOuts.getIndexedRecordOut() != null && arrSubTempIndexOuts.getIndexedRecordOut().length > 0) {
                            IndexedRecordOut[] indexOut = response.getUserSubtemplateIDs().getIndexedRecordOut();

                            if (indexOut != null && indexOut.length > 0) {
                                ArrayList<String> linkedSubTempEntList = new ArrayList();
                                for (IndexedRecordOut linkedSubTempIndex : indexOut) {
                                    ArrayOfIDType arrlinkedSubTempIDs = linkedSubTempIndex.getIdentifiers();
                                    if (arrlinkedSubTempIDs != null && arrlinkedSubTempIDs.getIDType() != null && arrlinkedSubTempIDs.getIDType().length > 0) {
                                        IDType[] idTypes = arrlinkedSubTempIDs.getIDType();

                                        if (idTypes != null) {
                                            for (IDType linkedSubTempID : idTypes) {
                                                // External IDs go into the list, and each one also
                                                // becomes the current map key. Name entries set the
                                                // value. One map entry is written per record after
                                                // all of its identifiers are read.
                                                if (linkedSubTempID.getType().equalsIgnoreCase("External")) {
                                                    if (log.isDebugEnabled()) {
                                                        log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedSubTempID.getID());
                                                    }

                                                    linkedSubTemplateID = linkedSubTempID.getID().trim();
                                                    linkedSubTempEntList.add(linkedSubTemplateID);
                                                } else if (linkedSubTempID.getType().equalsIgnoreCase("Name")) {
                                                    if (log.isDebugEnabled()) {
                                                        log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedSubTempID.getID());
                                                    }
                                                    linkedSubTemplateName = linkedSubTempID.getID().trim();
                                                }
                                            }
                                            linkedSubTemplateIDNameMap.put(linkedSubTemplateID, linkedSubTemplateName);
                                        }
                                    }
                                }
                                acct.put("LinkedSubtemplateIDs", linkedSubTempEntList);

                                // The sub-template ID-to-name map is only exposed when objectType
                                // is "linkedSubTemplate".
                                if ("linkedSubTemplate".equals(this.objectType)) {
                                    acct.put("LinkedSubTemplateIDNameMap", linkedSubTemplateIDNameMap);
                                }
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("StartDate")) {
                        String startDateString = response.getStartDate();
                        // The blank test uses the trimmed value, but the stored date is the
                        // untrimmed string exactly as returned. So "  " is skipped, while " x " is
                        // stored with its spaces.
                        if (startDateString != null && !startDateString.trim().isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "Attribute Value: " + startDateString);
                            }
                            acct.put("StartDate", startDateString);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("EndDate")) {
                        String endDateString = response.getEndDate();
                        if (endDateString != null && !endDateString.trim().isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "Attribute Value:" + endDateString);
                            }
                            acct.put("EndDate", endDateString);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("UserAlias")) {
                        String userAlias = response.getUserAlias();
                        // Unlike the dates, this test does not trim, so an alias of only spaces is
                        // stored.
                        if (userAlias != null && !userAlias.isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + userAlias);
                            }
                            acct.put("UserAlias", userAlias);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("SystemLoginID")) {
                        String sysLoginIDVal = null;
                        ArrayOfIDType userIdsArrays = response.getUserIDs();
                        if (userIdsArrays != null && userIdsArrays.getIDType() != null && userIdsArrays.getIDType().length > 0) {
                            IDType[] idTypes = userIdsArrays.getIDType();

                            if (idTypes != null) {
                                for (IDType sysLoginID : idTypes) {
                                    // Only the first ID of type SystemLogin is used, and it is not
                                    // trimmed. A user without one gets no SystemLoginID key.
                                    if (sysLoginID.getType() != null && sysLoginID.getType().equalsIgnoreCase("SystemLogin")) {
                                        sysLoginIDVal = sysLoginID.getID();
                                        break;
                                    }
                                }
                            }

                            if (sysLoginIDVal != null) {
                                if (log.isDebugEnabled()) {
                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + sysLoginIDVal);
                                }
                                acct.put("SystemLoginID", sysLoginIDVal);
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("UserRoles")) {
                        ArrayOfIndexedRecordOut arrUserRolesIDs = response.getUserRoleIDs();

                        if (arrUserRolesIDs != null && arrUserRolesIDs.getIndexedRecordOut() != null && arrUserRolesIDs.getIndexedRecordOut().length > 0) {
                            IndexedRecordOut[] indexOut = response.getUserRoleIDs().getIndexedRecordOut();

                            if (indexOut != null && indexOut.length > 0) {
                                ArrayList<String> userRolesEntList = new ArrayList();
                                for (IndexedRecordOut userRolesIndex : indexOut) {
                                    ArrayOfIDType arrUserRolesIdentitfiers = userRolesIndex.getIdentifiers();
                                    if (arrUserRolesIdentitfiers != null && arrUserRolesIdentitfiers.getIDType() != null && arrUserRolesIdentitfiers.getIDType().length > 0) {
                                        IDType[] idTypes = userRolesIndex.getIdentifiers().getIDType();
                                        for (IDType userRolesID : idTypes) {
                                            // Each role record contributes at most one value: its
                                            // first Name identifier. Records without a Name
                                            // identifier add nothing, so the list can be shorter
                                            // than the record count.
                                            if (userRolesID.getType().equalsIgnoreCase("Name")) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + userRolesID.getID());
                                                }
                                                userRolesEntList.add(userRolesID.getID());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The list is stored even if empty, as long as at least one role
                                // record was returned.
                                acct.put("UserRoles", userRolesEntList);
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("ExternalIdentifiers")) {
                        // The helper's result type follows isUpdate. It is cast to a Map when
                        // isUpdate is true and to a List otherwise, so the helper and these casts
                        // must agree.
                        Object externalIdentifierObject = this.getExternalIdentifierOject(response, this.isUpdate);
                        if (this.isUpdate) {
                            Map<String, String> externalIdentifierMap = (Map) externalIdentifierObject;
                            if (externalIdentifierMap != null && !externalIdentifierMap.isEmpty()) {
                                acct.put("ExternalIdentifiers", externalIdentifierMap);
                            }
                        } else {
                            List<String> externalIdentifierList = (List) externalIdentifierObject;
                            if (externalIdentifierList != null && !externalIdentifierList.isEmpty()) {
                                acct.put("ExternalIdentifiers", externalIdentifierList);
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("CustomUserDictionaries")) {
                        // Same contract as ExternalIdentifiers: a Map when isUpdate is true, a
                        // List otherwise.
                        Object custDirObject = this.getcustomUserDictionariesObject(response, this.isUpdate);
                        if (this.isUpdate) {
                            Map<String, String> customDictionaryMap = (Map) custDirObject;
                            if (customDictionaryMap != null && !customDictionaryMap.isEmpty()) {
                                acct.put("CustomUserDictionaries", customDictionaryMap);
                            }
                        } else {
                            List<String> customDictionaryList = (List) custDirObject;
                            if (customDictionaryList != null && !customDictionaryList.isEmpty()) {
                                acct.put("CustomUserDictionaries", customDictionaryList);
                            }
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("ContactComment")) {
                        // These plain values are stored as returned, including null, so the key is
                        // present even when the service sends nothing.
                        acct.put("ContactComment", response.getContactComment());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("UserDictionaryPath")) {
                        acct.put("UserDictionaryPath", response.getUserDictionaryPath());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("LDAPOverrideID")) {
                        acct.put("LDAPOverrideID", response.getLDAPOverrideID());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("Notes")) {
                        acct.put("Notes", response.getNotes());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("InBasketClassifications")) {
                        // An empty or null list adds no key. This is the last check in the loop,
                        // so it needs no continue.
                        ArrayList<String> inBasketClassificationsList = this.getInBasketClassificationsList(response);

                        if (inBasketClassificationsList != null && !inBasketClassificationsList.isEmpty()) {
                            acct.put("InBasketClassifications", inBasketClassificationsList);
                        }
                    }
                }
            }

            if (this.isStubCleanUpRequired) {
                stub2014.cleanup();
            }
        } catch (AxisFault e) {
            String faultMessage = this.getFaultMessage();
            String skipAccountOnAxisFault = this.config.getString("skipAccountOnAxisFault");
            // Only the exact config string "true", in any case, skips the account. A missing or
            // other value rethrows.
            if (null == skipAccountOnAxisFault || !skipAccountOnAxisFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage() + ": " + faultMessage, e);
                }
                // A fault text containing NO-USER-FOUND is reported as a missing object, not a
                // connector failure. Callers can then treat the account as absent.
                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }

            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Aggregation fails " + e.getMessage(), e);
            }

            // These message checks run in order, and the first match picks the error text. A
            // timeout must match the whole message, while the others match a substring.
            if (e.getMessage().equalsIgnoreCase("Connection timed out: connect")) {
                throw new ConnectorException("Connection must be failed.Please check the connection." + e.getMessage(), e);
            }

            if (e.getMessage().contains("wcf")) {
                throw new ConnectorException("EPIC URL is not correct.Please check the URL." + e.getMessage(), e);
            }

            if (e.getMessage().contains("sun.security.validator.ValidatorException: PKIX path building failed: sun.security.provider.certpath.SunCertPathBuilderException: " +
                    "unable to find valid certification path to requested target")) {
                throw new ConnectorException("Certificates are not configured." + e.getMessage(), e);
            }

            // Any remote error not matched above is reported as a credentials problem.
            throw new ConnectorException("Username is not correct.Please check username and password.", e);
        } catch (IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage e) {
            String faultMessage = this.getFaultMessage();

            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Aggregation fails ", e);
            }

            // This uses its own config flag, separate from the AxisFault and internal-fault flags.
            // Each fault kind can be skipped on its own.
            String skipAccountOnApplicationFault = config.getString("skipAccountOnApplicationFault");
            if (null == skipAccountOnApplicationFault || !skipAccountOnApplicationFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage(), e);
                }

                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }
            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }

        } catch (IPersonnelManagement2014_ViewUser_InternalFault_FaultMessage e) {

            String faultMessage = this.getFaultMessage();

            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Agggregation fails", e);
            }
            // This flag is independent of the other two skip flags, with the same "true" rule and
            // NO-USER-FOUND mapping.
            String skipAccountOnInternalFault = config.getString("skipAccountOnInternalFault");
            if (null == skipAccountOnInternalFault || !skipAccountOnInternalFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage(), e);
                }

                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }

            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }

        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Single Account Aggregation");
        }

        return acct;
    }
}
