// Stand-in for the Axis2 client stub generated from the Epic PersonnelManagement 2012 WSDL (not on any
// registry): only the members the connector calls. Each operation is handed to the in-memory
// EpicServer.
package eldevan.connector.Epic.webservices.personnelmanagement;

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
            // and the RemoteException that each operation declares are never thrown by this stub.
            // The generated stub instead picks the exception from the fault's detail element, and
            // rethrows a fault it cannot match as an AxisFault.
            throw applicationFault.apply(fault.getMessage());
        }
    }

    /**
     * This body is empty in the stub. Axis2's Stub.cleanup releases the service client's resources
     * by calling _serviceClient.cleanup().
     */
    public void cleanup() throws AxisFault {
    }

    public ActivateUserResponse activateUser(ActivateUser request) throws RemoteException,
            IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage, IPersonnelManagement2012_ActivateUser_InternalFault_FaultMessage {
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(call(() -> EpicServer.get().activateUser(request.getUserID(), request.getUserIDType()),
                IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage::new));
        PersonnelManagementActivateUserResponse result = new PersonnelManagementActivateUserResponse();
        result.setMessages(messages);
        ActivateUserResponse response = new ActivateUserResponse();
        response.setActivateUserResult(result);
        return response;
    }

    public DeleteUserResponse deleteUser(DeleteUser request) throws RemoteException,
            IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage, IPersonnelManagement2012_DeleteUser_InternalFault_FaultMessage {
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(call(() -> EpicServer.get().deleteUser(request.getUserID(), request.getUserIDType()),
                IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage::new));
        PersonnelManagementDeleteUserResponse result = new PersonnelManagementDeleteUserResponse();
        result.setMessages(messages);
        DeleteUserResponse response = new DeleteUserResponse();
        response.setDeleteUserResult(result);
        return response;
    }

    public InactivateUserResponse inactivateUser(InactivateUser request) throws RemoteException,
            IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage, IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage {
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(call(() -> EpicServer.get().inactivateUser(request.getUserID(), request.getUserIDType()),
                IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage::new));
        PersonnelManagementInactivateUserResponse result = new PersonnelManagementInactivateUserResponse();
        result.setMessages(messages);
        InactivateUserResponse response = new InactivateUserResponse();
        response.setInactivateUserResult(result);
        return response;
    }

    public ForcePasswordChangeResponse forcePasswordChange(ForcePasswordChange request) throws RemoteException,
            IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage, IPersonnelManagement2012_ForcePasswordChange_InternalFault_FaultMessage {
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(call(() -> EpicServer.get().forcePasswordChange(request.getUserID(), request.getUserIDType()),
                IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage::new));
        PersonnelManagementForcePasswordChangeResponse result = new PersonnelManagementForcePasswordChangeResponse();
        result.setMessages(messages);
        ForcePasswordChangeResponse response = new ForcePasswordChangeResponse();
        response.setForcePasswordChangeResult(result);
        return response;
    }

    public SetUserPasswordResponse setUserPassword(SetUserPassword request) throws RemoteException,
            IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage, IPersonnelManagement2012_SetUserPassword_InternalFault_FaultMessage {
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(call(() -> EpicServer.get().setUserPassword(request.getUserID(), request.getUserIDType(), request.getNewPassword()),
                IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage::new));
        PersonnelManagementSetUserPasswordResponse result = new PersonnelManagementSetUserPasswordResponse();
        result.setMessages(messages);
        SetUserPasswordResponse response = new SetUserPasswordResponse();
        response.setSetUserPasswordResult(result);
        return response;
    }

    static <T> T[] append(T[] array, T value, IntFunction<T[]> make) {
        T[] grown = Arrays.copyOf(array == null ? make.apply(0) : array, array == null ? 1 : array.length + 1);
        grown[grown.length - 1] = value;
        return grown;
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

    public static class ActivateUser {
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

    public static class PersonnelManagementActivateUserResponse {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class ActivateUserResponse {
        private PersonnelManagementActivateUserResponse _activateUserResult;

        public PersonnelManagementActivateUserResponse getActivateUserResult() {
            return _activateUserResult;
        }

        public void setActivateUserResult(PersonnelManagementActivateUserResponse value) {
            _activateUserResult = value;
        }
    }

    public static class DeleteUser {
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

    public static class PersonnelManagementDeleteUserResponse {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class DeleteUserResponse {
        private PersonnelManagementDeleteUserResponse _deleteUserResult;

        public PersonnelManagementDeleteUserResponse getDeleteUserResult() {
            return _deleteUserResult;
        }

        public void setDeleteUserResult(PersonnelManagementDeleteUserResponse value) {
            _deleteUserResult = value;
        }
    }

    public static class InactivateUser {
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

    public static class PersonnelManagementInactivateUserResponse {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class InactivateUserResponse {
        private PersonnelManagementInactivateUserResponse _inactivateUserResult;

        public PersonnelManagementInactivateUserResponse getInactivateUserResult() {
            return _inactivateUserResult;
        }

        public void setInactivateUserResult(PersonnelManagementInactivateUserResponse value) {
            _inactivateUserResult = value;
        }
    }

    public static class ForcePasswordChange {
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

    public static class PersonnelManagementForcePasswordChangeResponse {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class ForcePasswordChangeResponse {
        private PersonnelManagementForcePasswordChangeResponse _forcePasswordChangeResult;

        public PersonnelManagementForcePasswordChangeResponse getForcePasswordChangeResult() {
            return _forcePasswordChangeResult;
        }

        public void setForcePasswordChangeResult(PersonnelManagementForcePasswordChangeResponse value) {
            _forcePasswordChangeResult = value;
        }
    }

    public static class SetUserPassword {
        private String _userID;
        private String _userIDType;
        private String _newPassword;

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

        public String getNewPassword() {
            return _newPassword;
        }

        public void setNewPassword(String value) {
            _newPassword = value;
        }
    }

    public static class PersonnelManagementSetUserPasswordResponse {
        private ArrayOfstring _messages;

        public ArrayOfstring getMessages() {
            return _messages;
        }

        public void setMessages(ArrayOfstring value) {
            _messages = value;
        }
    }

    public static class SetUserPasswordResponse {
        private PersonnelManagementSetUserPasswordResponse _setUserPasswordResult;

        public PersonnelManagementSetUserPasswordResponse getSetUserPasswordResult() {
            return _setUserPasswordResult;
        }

        public void setSetUserPasswordResult(PersonnelManagementSetUserPasswordResponse value) {
            _setUserPasswordResult = value;
        }
    }

    public static class SetUserExternalPasswords_XmlResponse {
    }

    public static class DeleteUser_XmlResponse {
    }

    public static class UpdateUser_JsonResponse {
    }

    public static class UpdateUser_XmlResponse {
    }

    public static class InactivateUser_XmlResponse {
    }

    public static class ForcePasswordChange_XmlResponse {
    }

    public static class SetUserExternalPasswordsResponse {
    }

    public static class InactivateUser_JsonResponse {
    }

    public static class ActivateUser_JsonResponse {
    }

    public static class CreateUserResponse {
    }

    public static class DeleteUser_JsonResponse {
    }

    public static class ViewUser_XmlResponse {
    }

    public static class ViewUser_JsonResponse {
    }

    public static class ForcePasswordChange_JsonResponse {
    }

    public static class ViewUserResponse {
    }

    public static class CreateUser_JsonResponse {
    }

    public static class SetUserPassword_XmlResponse {
    }

    public static class SetUserPassword_JsonResponse {
    }

    public static class CreateUser_XmlResponse {
    }

    public static class ActivateUser_XmlResponse {
    }

    public static class UpdateUserResponse {
    }

    public static class SetUserExternalPasswords_JsonResponse {
    }
}
