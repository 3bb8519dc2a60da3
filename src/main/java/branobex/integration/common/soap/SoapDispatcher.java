package branobex.integration.common.soap;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;

/**
 * Sends SOAP calls through Axis2: holds the configuration context the client stubs are built on.
 */
public class SoapDispatcher {

    private final Map<String, Object> options;

    private ConfigurationContext context;

    /**
     * @param options Axis2 configuration context properties, none when null
     */
    public SoapDispatcher(Map<String, Object> options) {
        this.options = options;
    }

    /**
     * The Axis2 configuration context, made with the default configuration on first use.
     */
    public synchronized ConfigurationContext getContext() throws AxisFault, UnsupportedEncodingException {
        if (context == null) {
            try {
                context = ConfigurationContextFactory.createDefaultConfigurationContext();
            } catch (AxisFault e) {
                throw e;
            } catch (Exception e) {
                throw AxisFault.makeFault(e);
            }
            if (options != null) {
                options.forEach(context::setProperty);
            }
        }
        return context;
    }
}
