// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Simulated object ids.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTSimobjLst extends AdbBean {
    private GracSSimobjLst[] item;

    public GracSSimobjLst[] getItem() {
        return item;
    }

    public void setItem(GracSSimobjLst[] item) {
        this.item = item;
    }

    public void addItem(GracSSimobjLst one) {
        GracSSimobjLst[] grown = java.util.Arrays.copyOf(item == null ? new GracSSimobjLst[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}
