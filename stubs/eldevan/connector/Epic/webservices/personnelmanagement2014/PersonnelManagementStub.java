// Stand-in for the Axis2 client stub generated from the Epic PersonnelManagement 2014 WSDL (not on any
// registry): only the members the connector calls. Each operation is handed to the in-memory
// EpicServer.
package eldevan.connector.Epic.webservices.personnelmanagement2014;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;

import eldevan.connector.Epic.webservices.EpicServer;
import eldevan.connector.Epic.webservices.EpicServiceClient;

public class PersonnelManagementStub extends Stub {

    /**
     * The target endpoint argument is ignored here, while the Axis2-generated stub sets it as the
     * address in the client's options. The client is also an EpicServiceClient, not a plain
     * ServiceClient.
     */
    public PersonnelManagementStub(ConfigurationContext configurationContext, String targetEndpoint) throws AxisFault {
        // Nothing goes over the wire, so no axis2.xml (and its transports) is needed.
        _serviceClient = new EpicServiceClient(configurationContext != null ? configurationContext
                : ConfigurationContextFactory.createEmptyConfigurationContext());
    }

    /**
     * Runs a call on the server, as the user and password of the client's options (the
     * WS-Security user name token). A fault it raises is kept as the client's last response and
     * thrown as the operation's application fault.
     */
    private <T, E extends Exception> T call(EpicServer.Call<T> call, Function<String, E> applicationFault) throws E {
        try {
            EpicServer.get().checkLogin(_serviceClient.getOptions().getUserName(), _serviceClient.getOptions().getPassword());
            return call.run();
        } catch (AxisFault fault) {
            ((EpicServiceClient) _serviceClient).setLastFault(fault.getMessage());
            // Every fault comes out as the operation's application fault, so the internal fault
            // and the RemoteException that createUser, updateUser and viewUser declare are never
            // thrown by this stub. The generated stub instead picks the exception from the fault's
            // detail element, and rethrows a fault it cannot match as an AxisFault.
            throw applicationFault.apply(fault.getMessage());
        }
    }

    /**
     * This body is empty in the stub. Axis2's Stub.cleanup releases the service client's resources
     * by calling _serviceClient.cleanup().
     */
    public void cleanup() throws AxisFault {
    }

    public CreateUserResponseE createUser(CreateUserE request) throws RemoteException,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage {
        return call(() -> EpicServer.get().createUser(request),
                eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage::new);
    }

    public UpdateUserResponseE updateUser(UpdateUserE request) throws RemoteException,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage {
        return call(() -> EpicServer.get().updateUser(request),
                eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage::new);
    }

    public ViewUserResponseE viewUser(ViewUserE request) throws RemoteException,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage,
            eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_InternalFault_FaultMessage {
        return call(() -> EpicServer.get().viewUser(request),
                eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage::new);
    }

    static <T> T[] append(T[] array, T value, IntFunction<T[]> make) {
        T[] grown = Arrays.copyOf(array == null ? make.apply(0) : array, array == null ? 1 : array.length + 1);
        grown[grown.length - 1] = value;
        return grown;
    }

    public static class IDType {
        private String _iD;
        private String _type;

        public String getID() {
            return _iD;
        }

        public void setID(String value) {
            _iD = value;
        }

        public String getType() {
            return _type;
        }

        public void setType(String value) {
            _type = value;
        }
    }

    public static class ArrayOfIDType {
        private IDType[] _iDType;

        public IDType[] getIDType() {
            return _iDType;
        }

        public void setIDType(IDType[] value) {
            _iDType = value;
        }

        public void addIDType(IDType value) {
            _iDType = append(_iDType, value, IDType[]::new);
        }
    }

    public static class ArrayOfstring {
        private String[] _string;

        public String[] getString() {
            return _string;
        }

        public void setString(String[] value) {
            _string = value;
        }
    }

    public static class IndexedString {
        private String _index;
        private String _value;

        public String getIndex() {
            return _index;
        }

        public void setIndex(String value) {
            _index = value;
        }

        public String getValue() {
            return _value;
        }

        public void setValue(String value) {
            _value = value;
        }
    }

    public static class ArrayOfIndexedString {
        private IndexedString[] _indexedString;

        public IndexedString[] getIndexedString() {
            return _indexedString;
        }

        public void setIndexedString(IndexedString[] value) {
            _indexedString = value;
        }

        public void addIndexedString(IndexedString value) {
            _indexedString = append(_indexedString, value, IndexedString[]::new);
        }
    }

    public static class ExternalIdentifier {
        private String _identifier;
        private String _identifierType;
        private boolean _isActive;

        public String getIdentifier() {
            return _identifier;
        }

        public void setIdentifier(String value) {
            _identifier = value;
        }

        public String getIdentifierType() {
            return _identifierType;
        }

        public void setIdentifierType(String value) {
            _identifierType = value;
        }

        public boolean getIsActive() {
            return _isActive;
        }

        public void setIsActive(boolean value) {
            _isActive = value;
        }
    }

    public static class ArrayOfExternalIdentifier {
        private ExternalIdentifier[] _externalIdentifier;

        public ExternalIdentifier[] getExternalIdentifier() {
            return _externalIdentifier;
        }

        public void setExternalIdentifier(ExternalIdentifier[] value) {
            _externalIdentifier = value;
        }

        public void addExternalIdentifier(ExternalIdentifier value) {
            _externalIdentifier = append(_externalIdentifier, value, ExternalIdentifier[]::new);
        }
    }

    public static class IndexedRecordIn {
        private String _index;
        private IDType _identifier;

        public String getIndex() {
            return _index;
        }

        public void setIndex(String value) {
            _index = value;
        }

        public IDType getIdentifier() {
            return _identifier;
        }

        public void setIdentifier(IDType value) {
            _identifier = value;
        }
    }

    public static class ArrayOfIndexedRecordIn {
        private IndexedRecordIn[] _indexedRecordIn;

        public IndexedRecordIn[] getIndexedRecordIn() {
            return _indexedRecordIn;
        }

        public void setIndexedRecordIn(IndexedRecordIn[] value) {
            _indexedRecordIn = value;
        }

        public void addIndexedRecordIn(IndexedRecordIn value) {
            _indexedRecordIn = append(_indexedRecordIn, value, IndexedRecordIn[]::new);
        }
    }

    public static class IndexedRecordOut {
        private String _index;
        private ArrayOfIDType _identifiers;

        public String getIndex() {
            return _index;
        }

        public void setIndex(String value) {
            _index = value;
        }

        public ArrayOfIDType getIdentifiers() {
            return _identifiers;
        }

        public void setIdentifiers(ArrayOfIDType value) {
            _identifiers = value;
        }
    }

    public static class ArrayOfIndexedRecordOut {
        private IndexedRecordOut[] _indexedRecordOut;

        public IndexedRecordOut[] getIndexedRecordOut() {
            return _indexedRecordOut;
        }

        public void setIndexedRecordOut(IndexedRecordOut[] value) {
            _indexedRecordOut = value;
        }

        public void addIndexedRecordOut(IndexedRecordOut value) {
            _indexedRecordOut = append(_indexedRecordOut, value, IndexedRecordOut[]::new);
        }
    }

    public static class Item {
        private String _name;
        private String _mode;

        public String getName() {
            return _name;
        }

        public void setName(String value) {
            _name = value;
        }

        public String getMode() {
            return _mode;
        }

        public void setMode(String value) {
            _mode = value;
        }
    }

    public static class ArrayOfItem {
        private Item[] _item;

        public Item[] getItem() {
            return _item;
        }

        public void setItem(Item[] value) {
            _item = value;
        }

        public void addItem(Item value) {
            _item = append(_item, value, Item[]::new);
        }

        public boolean isItemSpecified() {
            return _item != null;
        }
    }

    public static class AvailableTemplateSetup {
        private IDType _linkedTemplateID;

        public IDType getLinkedTemplateID() {
            return _linkedTemplateID;
        }

        public void setLinkedTemplateID(IDType value) {
            _linkedTemplateID = value;
        }
    }

    public static class ArrayOfAvailableTemplateSetup {
        private AvailableTemplateSetup[] _availableTemplateSetup;

        public AvailableTemplateSetup[] getAvailableTemplateSetup() {
            return _availableTemplateSetup;
        }

        public void setAvailableTemplateSetup(AvailableTemplateSetup[] value) {
            _availableTemplateSetup = value;
        }

        public void addAvailableTemplateSetup(AvailableTemplateSetup value) {
            _availableTemplateSetup = append(_availableTemplateSetup, value, AvailableTemplateSetup[]::new);
        }
    }

    public static class AvailableTemplateSetupOut {
        private ArrayOfIDType _linkedTemplateID;

        public ArrayOfIDType getLinkedTemplateID() {
            return _linkedTemplateID;
        }

        public void setLinkedTemplateID(ArrayOfIDType value) {
            _linkedTemplateID = value;
        }
    }

    public static class ArrayOfAvailableTemplateSetupOut {
        private AvailableTemplateSetupOut[] _availableTemplateSetupOut;

        public AvailableTemplateSetupOut[] getAvailableTemplateSetupOut() {
            return _availableTemplateSetupOut;
        }

        public void setAvailableTemplateSetupOut(AvailableTemplateSetupOut[] value) {
            _availableTemplateSetupOut = value;
        }

        public void addAvailableTemplateSetupOut(AvailableTemplateSetupOut value) {
            _availableTemplateSetupOut = append(_availableTemplateSetupOut, value, AvailableTemplateSetupOut[]::new);
        }
    }

    public static class LinkedTemplatesConfig {
        private ArrayOfAvailableTemplateSetup _availableLinkableTemplates;
        private IDType _defaultTemplateID;

        public ArrayOfAvailableTemplateSetup getAvailableLinkableTemplates() {
            return _availableLinkableTemplates;
        }

        public void setAvailableLinkableTemplates(ArrayOfAvailableTemplateSetup value) {
            _availableLinkableTemplates = value;
        }

        public IDType getDefaultTemplateID() {
            return _defaultTemplateID;
        }

        public void setDefaultTemplateID(IDType value) {
            _defaultTemplateID = value;
        }
    }

    public static class LinkedTemplatesConfigOut {
        private ArrayOfAvailableTemplateSetupOut _availableLinkableTemplates;
        private ArrayOfIDType _defaultTemplateID;

        public ArrayOfAvailableTemplateSetupOut getAvailableLinkableTemplates() {
            return _availableLinkableTemplates;
        }

        public void setAvailableLinkableTemplates(ArrayOfAvailableTemplateSetupOut value) {
            _availableLinkableTemplates = value;
        }

        public ArrayOfIDType getDefaultTemplateID() {
            return _defaultTemplateID;
        }

        public void setDefaultTemplateID(ArrayOfIDType value) {
            _defaultTemplateID = value;
        }
    }

    public static class BlockStatus {
        private boolean _isBlocked;
        private String _comment;

        public boolean getIsBlocked() {
            return _isBlocked;
        }

        public void setIsBlocked(boolean value) {
            _isBlocked = value;
        }

        public String getComment() {
            return _comment;
        }

        public void setComment(String value) {
            _comment = value;
        }
    }

    public static class CreateUserE {
        private String _userInternalID;
        private String _name;
        private String _systemLoginID;
        private String _userAlias;
        private boolean _isActive;
        private String _startDate;
        private String _endDate;
        private String _contactDate;
        private String _contactComment;
        private String _notes;
        private String _userDictionaryPath;
        private String _lDAPOverrideID;
        private String _reportGrouper1;
        private String _reportGrouper2;
        private String _reportGrouper3;
        private IDType _authenticationConfigurationID;
        private IDType _defaultLoginDepartmentID;
        private IDType _linkedProviderID;
        private ArrayOfIndexedString _customUserDictionaries;
        private ArrayOfExternalIdentifier _externalIdentifiers;
        private ArrayOfstring _inBasketClassifications;

        public String getUserInternalID() {
            return _userInternalID;
        }

        public void setUserInternalID(String value) {
            _userInternalID = value;
        }

        public String getName() {
            return _name;
        }

        public void setName(String value) {
            _name = value;
        }

        public String getSystemLoginID() {
            return _systemLoginID;
        }

        public void setSystemLoginID(String value) {
            _systemLoginID = value;
        }

        public String getUserAlias() {
            return _userAlias;
        }

        public void setUserAlias(String value) {
            _userAlias = value;
        }

        public boolean getIsActive() {
            return _isActive;
        }

        public void setIsActive(boolean value) {
            _isActive = value;
        }

        public String getStartDate() {
            return _startDate;
        }

        public void setStartDate(String value) {
            _startDate = value;
        }

        public String getEndDate() {
            return _endDate;
        }

        public void setEndDate(String value) {
            _endDate = value;
        }

        public String getContactDate() {
            return _contactDate;
        }

        public void setContactDate(String value) {
            _contactDate = value;
        }

        public String getContactComment() {
            return _contactComment;
        }

        public void setContactComment(String value) {
            _contactComment = value;
        }

        public String getNotes() {
            return _notes;
        }

        public void setNotes(String value) {
            _notes = value;
        }

        public String getUserDictionaryPath() {
            return _userDictionaryPath;
        }

        public void setUserDictionaryPath(String value) {
            _userDictionaryPath = value;
        }

        public String getLDAPOverrideID() {
            return _lDAPOverrideID;
        }

        public void setLDAPOverrideID(String value) {
            _lDAPOverrideID = value;
        }

        public String getReportGrouper1() {
            return _reportGrouper1;
        }

        public void setReportGrouper1(String value) {
            _reportGrouper1 = value;
        }

        public String getReportGrouper2() {
            return _reportGrouper2;
        }

        public void setReportGrouper2(String value) {
            _reportGrouper2 = value;
        }

        public String getReportGrouper3() {
            return _reportGrouper3;
        }

        public void setReportGrouper3(String value) {
            _reportGrouper3 = value;
        }

        public IDType getAuthenticationConfigurationID() {
            return _authenticationConfigurationID;
        }

        public void setAuthenticationConfigurationID(IDType value) {
            _authenticationConfigurationID = value;
        }

        public IDType getDefaultLoginDepartmentID() {
            return _defaultLoginDepartmentID;
        }

        public void setDefaultLoginDepartmentID(IDType value) {
            _defaultLoginDepartmentID = value;
        }

        public IDType getLinkedProviderID() {
            return _linkedProviderID;
        }

        public void setLinkedProviderID(IDType value) {
            _linkedProviderID = value;
        }

        public ArrayOfIndexedString getCustomUserDictionaries() {
            return _customUserDictionaries;
        }

        public void setCustomUserDictionaries(ArrayOfIndexedString value) {
            _customUserDictionaries = value;
        }

        public ArrayOfExternalIdentifier getExternalIdentifiers() {
            return _externalIdentifiers;
        }

        public void setExternalIdentifiers(ArrayOfExternalIdentifier value) {
            _externalIdentifiers = value;
        }

        public ArrayOfstring getInBasketClassifications() {
            return _inBasketClassifications;
        }

        public void setInBasketClassifications(ArrayOfstring value) {
            _inBasketClassifications = value;
        }
    }

    public static class UpdateUserE {
        private String _userID;
        private String _userIDType;
        private String _name;
        private String _systemLoginID;
        private String _userAlias;
        private boolean _isActive;
        private String _startDate;
        private String _endDate;
        private String _contactDate;
        private String _contactComment;
        private String _notes;
        private String _userDictionaryPath;
        private String _lDAPOverrideID;
        private String _reportGrouper1;
        private String _reportGrouper2;
        private String _reportGrouper3;
        private IDType _authenticationConfigurationID;
        private IDType _defaultLoginDepartmentID;
        private IDType _linkedProviderID;
        private ArrayOfIndexedString _customUserDictionaries;
        private ArrayOfExternalIdentifier _externalIdentifiers;
        private ArrayOfstring _inBasketClassifications;
        private BlockStatus _blockStatus;
        private ArrayOfItem _items;
        private LinkedTemplatesConfig _linkedTemplatesConfig;
        private ArrayOfIndexedRecordIn _userRoleIDs;
        private ArrayOfIndexedRecordIn _userSubtemplateIDs;

        public String getUserID() {
            return _userID;
        }

        public void setUserID(String value) {
            _userID = value;
        }

        public String getUserIDType() {
            return _userIDType;
        }

        public void setUserIDType(String value) {
            _userIDType = value;
        }

        public String getName() {
            return _name;
        }

        public void setName(String value) {
            _name = value;
        }

        public String getSystemLoginID() {
            return _systemLoginID;
        }

        public void setSystemLoginID(String value) {
            _systemLoginID = value;
        }

        public String getUserAlias() {
            return _userAlias;
        }

        public void setUserAlias(String value) {
            _userAlias = value;
        }

        public boolean getIsActive() {
            return _isActive;
        }

        public void setIsActive(boolean value) {
            _isActive = value;
        }

        public String getStartDate() {
            return _startDate;
        }

        public void setStartDate(String value) {
            _startDate = value;
        }

        public String getEndDate() {
            return _endDate;
        }

        public void setEndDate(String value) {
            _endDate = value;
        }

        public String getContactDate() {
            return _contactDate;
        }

        public void setContactDate(String value) {
            _contactDate = value;
        }

        public String getContactComment() {
            return _contactComment;
        }

        public void setContactComment(String value) {
            _contactComment = value;
        }

        public String getNotes() {
            return _notes;
        }

        public void setNotes(String value) {
            _notes = value;
        }

        public String getUserDictionaryPath() {
            return _userDictionaryPath;
        }

        public void setUserDictionaryPath(String value) {
            _userDictionaryPath = value;
        }

        public String getLDAPOverrideID() {
            return _lDAPOverrideID;
        }

        public void setLDAPOverrideID(String value) {
            _lDAPOverrideID = value;
        }

        public String getReportGrouper1() {
            return _reportGrouper1;
        }

        public void setReportGrouper1(String value) {
            _reportGrouper1 = value;
        }

        public String getReportGrouper2() {
            return _reportGrouper2;
        }

        public void setReportGrouper2(String value) {
            _reportGrouper2 = value;
        }

        public String getReportGrouper3() {
            return _reportGrouper3;
        }

        public void setReportGrouper3(String value) {
            _reportGrouper3 = value;
        }

        public IDType getAuthenticationConfigurationID() {
            return _authenticationConfigurationID;
        }

        public void setAuthenticationConfigurationID(IDType value) {
            _authenticationConfigurationID = value;
        }

        public IDType getDefaultLoginDepartmentID() {
            return _defaultLoginDepartmentID;
        }

        public void setDefaultLoginDepartmentID(IDType value) {
            _defaultLoginDepartmentID = value;
        }

        public IDType getLinkedProviderID() {
            return _linkedProviderID;
        }

        public void setLinkedProviderID(IDType value) {
            _linkedProviderID = value;
        }

        public ArrayOfIndexedString getCustomUserDictionaries() {
            return _customUserDictionaries;
        }

        public void setCustomUserDictionaries(ArrayOfIndexedString value) {
            _customUserDictionaries = value;
        }

        public ArrayOfExternalIdentifier getExternalIdentifiers() {
            return _externalIdentifiers;
        }

        public void setExternalIdentifiers(ArrayOfExternalIdentifier value) {
            _externalIdentifiers = value;
        }

        public ArrayOfstring getInBasketClassifications() {
            return _inBasketClassifications;
        }

        public void setInBasketClassifications(ArrayOfstring value) {
            _inBasketClassifications = value;
        }

        public BlockStatus getBlockStatus() {
            return _blockStatus;
        }

        public void setBlockStatus(BlockStatus value) {
            _blockStatus = value;
        }

        public ArrayOfItem getItems() {
            return _items;
        }

        public void setItems(ArrayOfItem value) {
            _items = value;
        }

        public LinkedTemplatesConfig getLinkedTemplatesConfig() {
            return _linkedTemplatesConfig;
        }

        public void setLinkedTemplatesConfig(LinkedTemplatesConfig value) {
            _linkedTemplatesConfig = value;
        }

        public ArrayOfIndexedRecordIn getUserRoleIDs() {
            return _userRoleIDs;
        }

        public void setUserRoleIDs(ArrayOfIndexedRecordIn value) {
            _userRoleIDs = value;
        }

        public ArrayOfIndexedRecordIn getUserSubtemplateIDs() {
            return _userSubtemplateIDs;
        }

        public void setUserSubtemplateIDs(ArrayOfIndexedRecordIn value) {
            _userSubtemplateIDs = value;
        }
    }

    public static class PersonnelManagementViewUser2Response {
        private String _name;
        private String _contactComment;
        private String _endDate;
        private String _startDate;
        private String _lDAPOverrideID;
        private String _notes;
        private String _userAlias;
        private String _userDictionaryPath;
        private boolean _isActive;
        private boolean _isPasswordChangeRequired;
        private BlockStatus _blockStatus;
        private ArrayOfIDType _authenticationConfigurationID;
        private ArrayOfIDType _defaultLoginDepartmentID;
        private ArrayOfIDType _linkedProviderID;
        private ArrayOfIDType _userIDs;
        private ArrayOfIndexedString _customUserDictionaries;
        private ArrayOfExternalIdentifier _externalIdentifiers;
        private ArrayOfstring _inBasketClassifications;
        private LinkedTemplatesConfigOut _linkedTemplatesConfig;
        private ArrayOfIndexedRecordOut _userRoleIDs;
        private ArrayOfIndexedRecordOut _userSubtemplateIDs;

        public String getName() {
            return _name;
        }

        public void setName(String value) {
            _name = value;
        }

        public String getContactComment() {
            return _contactComment;
        }

        public void setContactComment(String value) {
            _contactComment = value;
        }

        public String getEndDate() {
            return _endDate;
        }

        public void setEndDate(String value) {
            _endDate = value;
        }

        public String getStartDate() {
            return _startDate;
        }

        public void setStartDate(String value) {
            _startDate = value;
        }

        public String getLDAPOverrideID() {
            return _lDAPOverrideID;
        }

        public void setLDAPOverrideID(String value) {
            _lDAPOverrideID = value;
        }

        public String getNotes() {
            return _notes;
        }

        public void setNotes(String value) {
            _notes = value;
        }

        public String getUserAlias() {
            return _userAlias;
        }

        public void setUserAlias(String value) {
            _userAlias = value;
        }

        public String getUserDictionaryPath() {
            return _userDictionaryPath;
        }

        public void setUserDictionaryPath(String value) {
            _userDictionaryPath = value;
        }

        public boolean getIsActive() {
            return _isActive;
        }

        public void setIsActive(boolean value) {
            _isActive = value;
        }

        public boolean getIsPasswordChangeRequired() {
            return _isPasswordChangeRequired;
        }

        public void setIsPasswordChangeRequired(boolean value) {
            _isPasswordChangeRequired = value;
        }

        public BlockStatus getBlockStatus() {
            return _blockStatus;
        }

        public void setBlockStatus(BlockStatus value) {
            _blockStatus = value;
        }

        public ArrayOfIDType getAuthenticationConfigurationID() {
            return _authenticationConfigurationID;
        }

        public void setAuthenticationConfigurationID(ArrayOfIDType value) {
            _authenticationConfigurationID = value;
        }

        public ArrayOfIDType getDefaultLoginDepartmentID() {
            return _defaultLoginDepartmentID;
        }

        public void setDefaultLoginDepartmentID(ArrayOfIDType value) {
            _defaultLoginDepartmentID = value;
        }

        public ArrayOfIDType getLinkedProviderID() {
            return _linkedProviderID;
        }

        public void setLinkedProviderID(ArrayOfIDType value) {
            _linkedProviderID = value;
        }

        public ArrayOfIDType getUserIDs() {
            return _userIDs;
        }

        public void setUserIDs(ArrayOfIDType value) {
            _userIDs = value;
        }

        public ArrayOfIndexedString getCustomUserDictionaries() {
            return _customUserDictionaries;
        }

        public void setCustomUserDictionaries(ArrayOfIndexedString value) {
            _customUserDictionaries = value;
        }

        public ArrayOfExternalIdentifier getExternalIdentifiers() {
            return _externalIdentifiers;
        }

        public void setExternalIdentifiers(ArrayOfExternalIdentifier value) {
            _externalIdentifiers = value;
        }

        public ArrayOfstring getInBasketClassifications() {
            return _inBasketClassifications;
        }

        public void setInBasketClassifications(ArrayOfstring value) {
            _inBasketClassifications = value;
        }

        public LinkedTemplatesConfigOut getLinkedTemplatesConfig() {
            return _linkedTemplatesConfig;
        }

        public void setLinkedTemplatesConfig(LinkedTemplatesConfigOut value) {
            _linkedTemplatesConfig = value;
        }

        public ArrayOfIndexedRecordOut getUserRoleIDs() {
            return _userRoleIDs;
        }

        public void setUserRoleIDs(ArrayOfIndexedRecordOut value) {
            _userRoleIDs = value;
        }

        public ArrayOfIndexedRecordOut getUserSubtemplateIDs() {
            return _userSubtemplateIDs;
        }

        public void setUserSubtemplateIDs(ArrayOfIndexedRecordOut value) {
            _userSubtemplateIDs = value;
        }
    }

    public static class ViewUserE {
        private String _userID;
        private String _userIDType;

        public String getUserID() {
            return _userID;
        }

        public void setUserID(String value) {
            _userID = value;
        }

        public String getUserIDType() {
            return _userIDType;
        }

        public void setUserIDType(String value) {
            _userIDType = value;
        }
    }

    public static class ViewUserResponseE {
        private PersonnelManagementViewUser2Response _viewUserResult;

        public PersonnelManagementViewUser2Response getViewUserResult() {
            return _viewUserResult;
        }

        public void setViewUserResult(PersonnelManagementViewUser2Response value) {
            _viewUserResult = value;
        }
    }

    public static class PersonnelManagementCreateUser2Response {
        private ArrayOfIDType _userIDs;

        public ArrayOfIDType getUserIDs() {
            return _userIDs;
        }

        public void setUserIDs(ArrayOfIDType value) {
            _userIDs = value;
        }
    }

    public static class CreateUserResponseE {
        private PersonnelManagementCreateUser2Response _createUserResult;

        public PersonnelManagementCreateUser2Response getCreateUserResult() {
            return _createUserResult;
        }

        public void setCreateUserResult(PersonnelManagementCreateUser2Response value) {
            _createUserResult = value;
        }
    }

    public static class PersonnelManagementUpdateUser2Response {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class UpdateUserResponseE {
        private PersonnelManagementUpdateUser2Response _updateUserResult;

        public PersonnelManagementUpdateUser2Response getUpdateUserResult() {
            return _updateUserResult;
        }

        public void setUpdateUserResult(PersonnelManagementUpdateUser2Response value) {
            _updateUserResult = value;
        }
    }

    public static class ApplicationFault {
    }

    public static class InternalFault {
    }

    public static class ViewUser_JsonResponseE {
    }

    public static class CreateUser_JsonResponseE {
    }

    public static class CreateUser_XmlResponseE {
    }

    public static class UpdateUser_JsonResponseE {
    }

    public static class UpdateUser_XmlResponseE {
    }

    public static class ViewUser_XmlResponseE {
    }
}
