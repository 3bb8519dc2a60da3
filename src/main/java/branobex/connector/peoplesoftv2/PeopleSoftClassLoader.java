package branobex.connector.peoplesoftv2;

import branobex.connector.EldeVanAdapter;

import java.io.File;

import branobex.connector.peoplesoft.CustomClassLoader;

/**
 * The loader of the PeopleSoft client jars as the branobex PeopleSoft connectors name it.
 */
public class PeopleSoftClassLoader extends CustomClassLoader {
    public PeopleSoftClassLoader(File[] jars) {
        super(jars);
    }

    /** Logs to the connector's commons-logging log. */
    public void setLog(org.apache.commons.logging.Log log) {
        setLog(new EldeVanAdapter.CommonsLogAdapter(log));
    }
}
