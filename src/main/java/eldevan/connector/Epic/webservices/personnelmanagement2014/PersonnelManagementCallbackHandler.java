package eldevan.connector.Epic.webservices.personnelmanagement2014;

/**
 *  PersonnelManagementCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class PersonnelManagementCallbackHandler {

    /**
     * Only getClientData reads this field. It is protected so a subclass can reassign it, since
     * there is no setter. Every callback in this class takes a ...ResponseE type and does nothing
     * by default. So an operation whose receiveError method is not overridden loses its exception
     * silently.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * PersonnelManagement callback occurs.
     */
    public PersonnelManagementCallbackHandler(Object clientData) {
        // Stored as given, null included, without copying.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public PersonnelManagementCallbackHandler() {
        this.clientData = null;
    }

    /**
     * Get the client data
     */
    public Object getClientData() {
        // Returns the held reference itself. Changes made to that object after construction are
        // seen by the callbacks.
        return clientData;
    }

    /**
     * Call back method for updateUser_Json method
     * override this method for handling normal response from updateUser_Json operation
     */
    public void receiveResultupdateUser_Json(
            PersonnelManagementStub.UpdateUser_JsonResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from updateUser_Json operation
     */
    public void receiveErrorupdateUser_Json(Exception e) {
    }

    /**
     * Call back method for updateUser_Xml method
     * override this method for handling normal response from updateUser_Xml operation
     */
    public void receiveResultupdateUser_Xml(
            PersonnelManagementStub.UpdateUser_XmlResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from updateUser_Xml operation
     */
    public void receiveErrorupdateUser_Xml(Exception e) {
    }

    /**
     * Call back method for createUser method
     * override this method for handling normal response from createUser operation
     */
    public void receiveResultcreateUser(PersonnelManagementStub.CreateUserResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from createUser operation
     */
    public void receiveErrorcreateUser(Exception e) {
    }

    /**
     * Call back method for viewUser_Xml method
     * override this method for handling normal response from viewUser_Xml operation
     */
    public void receiveResultviewUser_Xml(PersonnelManagementStub.ViewUser_XmlResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from viewUser_Xml operation
     */
    public void receiveErrorviewUser_Xml(Exception e) {
    }

    /**
     * Call back method for viewUser_Json method
     * override this method for handling normal response from viewUser_Json operation
     */
    public void receiveResultviewUser_Json(
            PersonnelManagementStub.ViewUser_JsonResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from viewUser_Json operation
     */
    public void receiveErrorviewUser_Json(Exception e) {
    }

    /**
     * Call back method for viewUser method
     * override this method for handling normal response from viewUser operation
     */
    public void receiveResultviewUser(PersonnelManagementStub.ViewUserResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from viewUser operation
     */
    public void receiveErrorviewUser(Exception e) {
    }

    /**
     * Call back method for createUser_Json method
     * override this method for handling normal response from createUser_Json operation
     */
    public void receiveResultcreateUser_Json(
            PersonnelManagementStub.CreateUser_JsonResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from createUser_Json operation
     */
    public void receiveErrorcreateUser_Json(Exception e) {
    }

    /**
     * Call back method for createUser_Xml method
     * override this method for handling normal response from createUser_Xml operation
     */
    public void receiveResultcreateUser_Xml(
            PersonnelManagementStub.CreateUser_XmlResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from createUser_Xml operation
     */
    public void receiveErrorcreateUser_Xml(Exception e) {
    }

    /**
     * Call back method for updateUser method
     * override this method for handling normal response from updateUser operation
     */
    public void receiveResultupdateUser(PersonnelManagementStub.UpdateUserResponseE result) {
    }

    /**
     * Error handler
     * override this method for handling error response from updateUser operation
     */
    public void receiveErrorupdateUser(Exception e) {
    }

}
