package branobex.unstructured;

import java.util.List;
import java.util.Map;

import branobex.connector.SecurityIQConnector;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;

/**
 * Collects the targets of a SecurityIQ (File Access Manager) database; the target source's
 * configuration holds its JDBC settings as the SecurityIQ connector reads them.
 */
public class SecurityIQTargetCollector extends TargetCollector {

    public SecurityIQTargetCollector(TargetSource targetSource) {
        super(targetSource);
    }

    private SecurityIQConnector.SIQTargetConnector getConnector() throws GeneralException {
        if (targetSource.getConfiguration() == null) {
            throw new GeneralException("Target source " + targetSource.getName() + " has no configuration");
        }
        return new SecurityIQConnector.SIQTargetConnector(targetSource.getConfiguration());
    }

    @Override
    public void testConfiguration() throws GeneralException {
        getConnector().testConnection();
    }

    /**
     * The BAMs of the database: bamId, bamName and caseSensitive.
     */
    public List<Map<String, Object>> getTargetHosts() throws GeneralException {
        return getConnector().getTargetHosts();
    }
}
