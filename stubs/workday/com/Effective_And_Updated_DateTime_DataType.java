// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Effective_And_Updated_DateTime_DataType {
    private java.util.Calendar localEffective_From;
    private java.util.Calendar localEffective_Through;
    private java.util.Calendar localUpdated_From;
    private java.util.Calendar localUpdated_Through;

    public java.util.Calendar getEffective_From() {
        return localEffective_From;
    }

    public void setEffective_From(java.util.Calendar value) {
        localEffective_From = value;
    }

    public java.util.Calendar getEffective_Through() {
        return localEffective_Through;
    }

    public void setEffective_Through(java.util.Calendar value) {
        localEffective_Through = value;
    }

    public java.util.Calendar getUpdated_From() {
        return localUpdated_From;
    }

    public void setUpdated_From(java.util.Calendar value) {
        localUpdated_From = value;
    }

    public java.util.Calendar getUpdated_Through() {
        return localUpdated_Through;
    }

    public void setUpdated_Through(java.util.Calendar value) {
        localUpdated_Through = value;
    }
}
