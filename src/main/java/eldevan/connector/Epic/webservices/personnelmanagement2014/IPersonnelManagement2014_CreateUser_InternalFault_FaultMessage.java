/*
 * Exception that carries a PersonnelManagementStub.InternalFault payload beside the usual message
 * and cause, which a catcher reads back through getFaultMessage.
 */
package eldevan.connector.Epic.webservices.personnelmanagement2014;

public class IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage extends java.lang.Exception {

    private static final long serialVersionUID =
            1443033558073L;

    /**
     * No constructor sets this; it remains null until setFaultMessage runs, so getFaultMessage may
     * return null.
     */
    private PersonnelManagementStub.InternalFault faultMessage;


    /**
     * Falls back to the class name as the exception message when no text is supplied.
     */
    public IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage() {
        super("IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage");
    }

    public IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage(java.lang.String s) {
        super(s);
    }

    public IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage(java.lang.String s, java.lang.Throwable ex) {
        super(s, ex);
    }

    public IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage(java.lang.Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(PersonnelManagementStub.InternalFault msg) {
        faultMessage = msg;
    }

    public PersonnelManagementStub.InternalFault getFaultMessage() {
        return faultMessage;
    }
}
