package branobex.connector.peoplesoftv2;

import branobex.connector.peoplesoft.PeopleSoft;

/**
 * The typed view of the PeopleSoft client library's objects as the branobex PeopleSoft
 * connectors name it; one implementation with the component interface connector's.
 */
public class PeopleSoftAPI extends PeopleSoft {
    public PeopleSoftAPI(JavaReflectionAPI stub) {
        super(stub);
    }
}
