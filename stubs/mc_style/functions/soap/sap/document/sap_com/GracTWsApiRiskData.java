// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The risks found.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTWsApiRiskData extends AdbBean {
    private GracSWsApiRiskData[] item;

    public GracSWsApiRiskData[] getItem() {
        return item;
    }

    public void setItem(GracSWsApiRiskData[] item) {
        this.item = item;
    }

    public void addItem(GracSWsApiRiskData one) {
        GracSWsApiRiskData[] grown = java.util.Arrays.copyOf(item == null ? new GracSWsApiRiskData[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}
