// Stand-in for the fault generated from the Epic PersonnelManagement 2012 WSDL (not on any registry): only the
// members the connector calls; the binding stub hands each call to the in-memory EpicServer.
package eldevan.connector.Epic.webservices.personnelmanagement;

public class IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage extends Exception {

    public IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage(String message) {
        super(message);
    }
}
