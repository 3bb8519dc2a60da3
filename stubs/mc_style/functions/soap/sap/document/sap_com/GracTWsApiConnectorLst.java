// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The connectors of a risk analysis request.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTWsApiConnectorLst extends AdbBean {
    private GracSWsApiConnectorLst[] item;

    public GracSWsApiConnectorLst[] getItem() {
        return item;
    }

    public void setItem(GracSWsApiConnectorLst[] item) {
        this.item = item;
    }

    public void addItem(GracSWsApiConnectorLst one) {
        GracSWsApiConnectorLst[] grown = java.util.Arrays.copyOf(item == null ? new GracSWsApiConnectorLst[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}
