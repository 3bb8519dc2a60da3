/*
 * Exception holding a PersonnelManagementStub.ApplicationFault payload together with the standard
 * message and cause; setFaultMessage stores it and getFaultMessage returns it.
 */
package eldevan.connector.Epic.webservices.personnelmanagement2014;

public class IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage extends java.lang.Exception {

    /**
     * Fixed serialization version identifier; Java serialization rejects a stream whose stored
     * identifier differs from this one.
     */
    private static final long serialVersionUID =
            1443033558110L;

    /**
     * Null unless setFaultMessage was called, since every constructor leaves it unset.
     */
    private PersonnelManagementStub.ApplicationFault faultMessage;


    public IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage() {
        super("IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage");
    }

    public IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage(java.lang.String s) {
        super(s);
    }

    public IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage(java.lang.String s, java.lang.Throwable ex) {
        super(s, ex);
    }

    public IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage(java.lang.Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(PersonnelManagementStub.ApplicationFault msg) {
        faultMessage = msg;
    }

    public PersonnelManagementStub.ApplicationFault getFaultMessage() {
        return faultMessage;
    }
}
