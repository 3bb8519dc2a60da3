/*
 * Exception that pairs a PersonnelManagementStub.ApplicationFault payload with the usual message
 * and cause; the payload is stored and read back only through its setter and getter.
 */
package eldevan.connector.Epic.webservices.personnelmanagement2014;

public class IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage extends java.lang.Exception {

    private static final long serialVersionUID =
            1443033558097L;

    /**
     * Null after construction; getFaultMessage returns whatever setFaultMessage last stored.
     */
    private PersonnelManagementStub.ApplicationFault faultMessage;


    /**
     * Message defaults to the class name, so logs still identify the fault type.
     */
    public IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage() {
        super("IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage");
    }

    public IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage(java.lang.String s) {
        super(s);
    }

    public IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage(java.lang.String s, java.lang.Throwable ex) {
        super(s, ex);
    }

    public IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage(java.lang.Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(PersonnelManagementStub.ApplicationFault msg) {
        faultMessage = msg;
    }

    public PersonnelManagementStub.ApplicationFault getFaultMessage() {
        return faultMessage;
    }
}
