/*
 * Connector for a composite application that adds no behavior of its own; it only hands the
 * composite Application to DefaultLogicalConnector.
 */
package branobex.connector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.tools.TraceOnDebug;

@TraceOnDebug
public class DefaultCompositeConnector extends DefaultLogicalConnector {
    private static Log log = LogFactory.getLog(DefaultCompositeConnector.class);

    public DefaultCompositeConnector(Application composite) {
        super(composite);
    }
}
