package eldevan.connector.Epic.webservices.personnelmanagement;

/**
 *  PersonnelManagementCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class PersonnelManagementCallbackHandler {
    /**
     * The handler is abstract but declares no abstract methods, so it is used only through a
     * subclass, and an anonymous one is enough. That subclass overrides the result and error pairs
     * it cares about. Every receiveResult and receiveError method here has an empty body. So for
     * any operation whose receiveError method is not overridden, the exception is dropped with no
     * trace. The result types here are the plain ...Response classes of this package's stub. The
     * handler with the same simple name in the personnelmanagement2014 package takes ...ResponseE
     * types instead, so the two are not interchangeable and an import must name the right package.
     * Nothing in this class reads clientData except getClientData.
     */
    protected Object clientData;

    /**
     * Stores the given object as it is, null included. There is no setter, so after construction
     * only a subclass can change the value, by assigning the protected field directly.
     */
    public PersonnelManagementCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    /**
     * Leaves clientData null, so getClientData returns null unless a subclass assigns the field
     * itself.
     */
    public PersonnelManagementCallbackHandler() {
        this.clientData = null;
    }

    /**
     * Returns the held reference itself, not a copy. Any change made to that object between
     * construction and a callback is therefore visible inside the callback.
     */
    public Object getClientData() {
        return clientData;
    }

    /**
     * Call back method for forcePasswordChange method; override this method for handling
     * normal response from forcePasswordChange operation
     */
    public void receiveResultforcePasswordChange(
            PersonnelManagementStub.ForcePasswordChangeResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from forcePasswordChange
     * operation
     */
    public void receiveErrorforcePasswordChange(Exception e) {
    }

    /**
     * Call back method for setUserExternalPasswords_Xml method; override this method for
     * handling normal response from setUserExternalPasswords_Xml operation
     */
    public void receiveResultsetUserExternalPasswords_Xml(
            PersonnelManagementStub.SetUserExternalPasswords_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * setUserExternalPasswords_Xml operation
     */
    public void receiveErrorsetUserExternalPasswords_Xml(Exception e) {
    }

    /**
     * Call back method for deleteUser_Xml method; override this method for handling normal
     * response from deleteUser_Xml operation
     */
    public void receiveResultdeleteUser_Xml(PersonnelManagementStub.DeleteUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from deleteUser_Xml
     * operation
     */
    public void receiveErrordeleteUser_Xml(Exception e) {
    }

    /**
     * Call back method for updateUser_Json method; override this method for handling normal
     * response from updateUser_Json operation
     */
    public void receiveResultupdateUser_Json(
            PersonnelManagementStub.UpdateUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from updateUser_Json
     * operation
     */
    public void receiveErrorupdateUser_Json(Exception e) {
    }

    /**
     * Call back method for updateUser_Xml method; override this method for handling normal
     * response from updateUser_Xml operation
     */
    public void receiveResultupdateUser_Xml(
            PersonnelManagementStub.UpdateUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from updateUser_Xml
     * operation
     */
    public void receiveErrorupdateUser_Xml(Exception e) {
    }

    /**
     * Call back method for inactivateUser_Xml method; override this method for handling
     * normal response from inactivateUser_Xml operation
     */
    public void receiveResultinactivateUser_Xml(
            PersonnelManagementStub.InactivateUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from inactivateUser_Xml
     * operation
     */
    public void receiveErrorinactivateUser_Xml(Exception e) {
    }

    /**
     * Call back method for forcePasswordChange_Xml method; override this method for handling
     * normal response from forcePasswordChange_Xml operation
     */
    public void receiveResultforcePasswordChange_Xml(
            PersonnelManagementStub.ForcePasswordChange_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * forcePasswordChange_Xml operation
     */
    public void receiveErrorforcePasswordChange_Xml(Exception e) {
    }

    /**
     * Call back method for setUserExternalPasswords method; override this method for handling
     * normal response from setUserExternalPasswords operation
     */
    public void receiveResultsetUserExternalPasswords(
            PersonnelManagementStub.SetUserExternalPasswordsResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * setUserExternalPasswords operation
     */
    public void receiveErrorsetUserExternalPasswords(Exception e) {
    }

    /**
     * Call back method for inactivateUser_Json method; override this method for handling
     * normal response from inactivateUser_Json operation
     */
    public void receiveResultinactivateUser_Json(
            PersonnelManagementStub.InactivateUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from inactivateUser_Json
     * operation
     */
    public void receiveErrorinactivateUser_Json(Exception e) {
    }

    /**
     * Call back method for activateUser_Json method; override this method for handling normal
     * response from activateUser_Json operation
     */
    public void receiveResultactivateUser_Json(
            PersonnelManagementStub.ActivateUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from activateUser_Json
     * operation
     */
    public void receiveErroractivateUser_Json(Exception e) {
    }

    /**
     * Call back method for inactivateUser method; override this method for handling normal
     * response from inactivateUser operation
     */
    public void receiveResultinactivateUser(
            PersonnelManagementStub.InactivateUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from inactivateUser
     * operation
     */
    public void receiveErrorinactivateUser(Exception e) {
    }

    /**
     * Call back method for createUser method; override this method for handling normal
     * response from createUser operation
     */
    public void receiveResultcreateUser(PersonnelManagementStub.CreateUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from createUser
     * operation
     */
    public void receiveErrorcreateUser(Exception e) {
    }

    /**
     * Call back method for deleteUser_Json method; override this method for handling normal
     * response from deleteUser_Json operation
     */
    public void receiveResultdeleteUser_Json(
            PersonnelManagementStub.DeleteUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from deleteUser_Json
     * operation
     */
    public void receiveErrordeleteUser_Json(Exception e) {
    }

    /**
     * Call back method for viewUser_Xml method; override this method for handling normal
     * response from viewUser_Xml operation
     */
    public void receiveResultviewUser_Xml(PersonnelManagementStub.ViewUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from viewUser_Xml
     * operation
     */
    public void receiveErrorviewUser_Xml(Exception e) {
    }

    /**
     * Call back method for activateUser method; override this method for handling normal
     * response from activateUser operation
     */
    public void receiveResultactivateUser(PersonnelManagementStub.ActivateUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from activateUser
     * operation
     */
    public void receiveErroractivateUser(Exception e) {
    }

    /**
     * Call back method for viewUser_Json method; override this method for handling normal
     * response from viewUser_Json operation
     */
    public void receiveResultviewUser_Json(PersonnelManagementStub.ViewUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from viewUser_Json
     * operation
     */
    public void receiveErrorviewUser_Json(Exception e) {
    }

    /**
     * Call back method for forcePasswordChange_Json method; override this method for handling
     * normal response from forcePasswordChange_Json operation
     */
    public void receiveResultforcePasswordChange_Json(
            PersonnelManagementStub.ForcePasswordChange_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * forcePasswordChange_Json operation
     */
    public void receiveErrorforcePasswordChange_Json(Exception e) {
    }

    /**
     * Call back method for viewUser method; override this method for handling normal response
     * from viewUser operation
     */
    public void receiveResultviewUser(PersonnelManagementStub.ViewUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from viewUser operation
     */
    public void receiveErrorviewUser(Exception e) {
    }

    /**
     * Call back method for createUser_Json method; override this method for handling normal
     * response from createUser_Json operation
     */
    public void receiveResultcreateUser_Json(
            PersonnelManagementStub.CreateUser_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from createUser_Json
     * operation
     */
    public void receiveErrorcreateUser_Json(Exception e) {
    }

    /**
     * Call back method for setUserPassword_Xml method; override this method for handling
     * normal response from setUserPassword_Xml operation
     */
    public void receiveResultsetUserPassword_Xml(
            PersonnelManagementStub.SetUserPassword_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * setUserPassword_Xml operation
     */
    public void receiveErrorsetUserPassword_Xml(Exception e) {
    }

    /**
     * Call back method for setUserPassword method; override this method for handling normal
     * response from setUserPassword operation
     */
    public void receiveResultsetUserPassword(
            PersonnelManagementStub.SetUserPasswordResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from setUserPassword
     * operation
     */
    public void receiveErrorsetUserPassword(Exception e) {
    }

    /**
     * Call back method for deleteUser method; override this method for handling normal
     * response from deleteUser operation
     */
    public void receiveResultdeleteUser(PersonnelManagementStub.DeleteUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from deleteUser
     * operation
     */
    public void receiveErrordeleteUser(Exception e) {
    }

    /**
     * Call back method for setUserPassword_Json method; override this method for handling
     * normal response from setUserPassword_Json operation
     */
    public void receiveResultsetUserPassword_Json(
            PersonnelManagementStub.SetUserPassword_JsonResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from
     * setUserPassword_Json operation
     */
    public void receiveErrorsetUserPassword_Json(Exception e) {
    }

    /**
     * Call back method for createUser_Xml method; override this method for handling normal
     * response from createUser_Xml operation
     */
    public void receiveResultcreateUser_Xml(
            PersonnelManagementStub.CreateUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from createUser_Xml
     * operation
     */
    public void receiveErrorcreateUser_Xml(Exception e) {
    }

    /**
     * Call back method for activateUser_Xml method; override this method for handling normal
     * response from activateUser_Xml operation
     */
    public void receiveResultactivateUser_Xml(
            PersonnelManagementStub.ActivateUser_XmlResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from activateUser_Xml
     * operation
     */
    public void receiveErroractivateUser_Xml(Exception e) {
    }

    /**
     * Call back method for updateUser method; override this method for handling normal
     * response from updateUser operation
     */
    public void receiveResultupdateUser(PersonnelManagementStub.UpdateUserResponse result) {
    }

    /**
     * Error handler; override this method for handling error response from updateUser operation
     */
    public void receiveErrorupdateUser(Exception e) {
    }

    /**
     * Call back method for setUserExternalPasswords_Json method
     * override this method for handling normal response from setUserExternalPasswords_Json operation
     */
    public void receiveResultsetUserExternalPasswords_Json(
            eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub.SetUserExternalPasswords_JsonResponse result) {
    }

    /**
     * Error handler
     * override this method for handling error response from setUserExternalPasswords_Json operation
     */
    public void receiveErrorsetUserExternalPasswords_Json(
            java.lang.Exception e) {
    }


}
