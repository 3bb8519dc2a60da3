// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The simulations of a risk analysis request.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTWsSimulation extends AdbBean {
    private GracSWsSimulation[] item;

    public GracSWsSimulation[] getItem() {
        return item;
    }

    public void setItem(GracSWsSimulation[] item) {
        this.item = item;
    }

    public void addItem(GracSWsSimulation one) {
        GracSWsSimulation[] grown = java.util.Arrays.copyOf(item == null ? new GracSWsSimulation[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}
