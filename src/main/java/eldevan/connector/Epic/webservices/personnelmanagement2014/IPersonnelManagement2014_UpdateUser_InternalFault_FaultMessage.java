/*
 * Exception holding a PersonnelManagementStub.InternalFault payload next to the standard message
 * and cause, with a plain setter and getter for that payload.
 */
package eldevan.connector.Epic.webservices.personnelmanagement2014;

public class IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage extends java.lang.Exception {

    private static final long serialVersionUID =
            1443033558089L;

    /**
     * Left unset by each of the four constructors, so it reads as null until setFaultMessage
     * assigns it.
     */
    private PersonnelManagementStub.InternalFault faultMessage;


    public IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage() {
        super("IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage");
    }

    public IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage(java.lang.String s) {
        super(s);
    }

    /**
     * Keeps the given text as the message and ex as the cause.
     */
    public IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage(java.lang.String s, java.lang.Throwable ex) {
        super(s, ex);
    }

    public IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage(java.lang.Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(PersonnelManagementStub.InternalFault msg) {
        faultMessage = msg;
    }

    public PersonnelManagementStub.InternalFault getFaultMessage() {
        return faultMessage;
    }
}
