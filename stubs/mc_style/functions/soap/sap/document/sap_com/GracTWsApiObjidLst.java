// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The object (user) ids of a risk analysis request.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTWsApiObjidLst extends AdbBean {
    private GracSWsApiObjidLst[] item;

    public GracSWsApiObjidLst[] getItem() {
        return item;
    }

    public void setItem(GracSWsApiObjidLst[] item) {
        this.item = item;
    }

    public void addItem(GracSWsApiObjidLst one) {
        GracSWsApiObjidLst[] grown = java.util.Arrays.copyOf(item == null ? new GracSWsApiObjidLst[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}
