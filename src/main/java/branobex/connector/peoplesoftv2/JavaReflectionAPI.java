package branobex.connector.peoplesoftv2;

import branobex.connector.EldeVanAdapter;

import branobex.connector.peoplesoft.JavaReflection;

/**
 * The reflective call helper as the branobex PeopleSoft connectors name it.
 */
public class JavaReflectionAPI extends JavaReflection {

    /** Logs to the connector's commons-logging log. */
    public void setLog(org.apache.commons.logging.Log log) {
        setLog(new EldeVanAdapter.CommonsLogAdapter(log));
    }
}
