/*
 * Raised when testing an unstructured target collector, fetching its hosts, or resolving an
 * application template fails.
 */
package branobex.service.applicationdefinition;

import branobex.tools.GeneralException;

public class ApplicationTestConnectivityException extends GeneralException {
    public ApplicationTestConnectivityException() {
        super();
    }

    public ApplicationTestConnectivityException(String message) {
        super(message);
    }
}
