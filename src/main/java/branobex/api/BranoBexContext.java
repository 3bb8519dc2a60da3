package branobex.api;

import java.util.Map;

import branobex.object.Configuration;
import branobex.object.Rule;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * What every job holds to reach its data: the persistence operations of the
 * store plus the system configuration, secret encryption and rules.
 * Contexts come from BranoBexFactory; each one belongs to one thread.
 */
public interface BranoBexContext extends PersistenceManager, XMLReferenceResolver, branobex.object.Resolver {

    /**
     * The Configuration named SystemConfiguration.
     */
    Configuration getConfiguration() throws GeneralException;

    /**
     * The context itself, for callers that hold it under a wider type.
     */
    default BranoBexContext getContext() {
        return this;
    }

    /**
     * Decrypts a value written by encrypt. A value that is not encrypted is returned as is.
     */
    String decrypt(String src) throws GeneralException;

    /**
     * Encrypts a secret for storage. An already encrypted value is returned as is.
     */
    String encrypt(String src) throws GeneralException;

    /**
     * Runs the rule's script with the given variables and returns its result.
     * The context is available to the script as "context".
     */
    Object runRule(Rule rule, Map<String, Object> args) throws GeneralException;
}
