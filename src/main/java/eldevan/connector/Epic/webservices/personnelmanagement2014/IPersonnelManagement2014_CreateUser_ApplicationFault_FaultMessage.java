/*
 * Exception that carries a PersonnelManagementStub.ApplicationFault payload alongside the usual
 * message and cause, so a catcher can read the structured fault through getFaultMessage.
 */
package eldevan.connector.Epic.webservices.personnelmanagement2014;

public class IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage extends java.lang.Exception {

    private static final long serialVersionUID =
            1443033558103L;

    /**
     * Stays null after any constructor; only setFaultMessage fills it, so callers of
     * getFaultMessage must handle null.
     */
    private PersonnelManagementStub.ApplicationFault faultMessage;


    /**
     * Uses the class's own name as the message when none is given.
     */
    public IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage() {
        super("IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage");
    }

    public IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage(java.lang.String s) {
        super(s);
    }

    public IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage(java.lang.String s, java.lang.Throwable ex) {
        super(s, ex);
    }

    public IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage(java.lang.Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(PersonnelManagementStub.ApplicationFault msg) {
        faultMessage = msg;
    }

    public PersonnelManagementStub.ApplicationFault getFaultMessage() {
        return faultMessage;
    }
}
