package branobex.connector.ctsa;
import branobex.connector.AbstractConnector;

/**
 * IIQ Connector for BMC ESS.
 */
public class BMCESSInternalConnector extends AbstractConnector {
}
