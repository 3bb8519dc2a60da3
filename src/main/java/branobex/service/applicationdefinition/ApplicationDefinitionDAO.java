/*
 * Declares the data access operations that application definition code relies on: lookups of
 * applications, identities and related score, correlation, password-policy, rule, group,
 * activity-source, target and configuration objects by id, by name or by QueryOptions, plus saves
 * for applications, correlation configs and password policies. The two search methods return
 * FullTextifier.SearchResult and declare no checked exception, while every other method declares
 * GeneralException. Generic lookups take a class token bound to BranoBexObject, so the result
 * comes back typed without a cast.
 */
package branobex.service.applicationdefinition;

import java.util.Iterator;
import java.util.List;

import branobex.api.FullTextifier;
import branobex.object.ActivityDataSource;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.CorrelationConfig;
import branobex.object.GroupDefinition;
import branobex.object.Identity;
import branobex.object.PasswordPolicy;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.BranoBexObject;
import branobex.object.ScoreConfig;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;

public interface ApplicationDefinitionDAO {

    /**
     * Takes both QueryOptions and a free-text string, whereas getAuthoritativeApps takes options
     * only; neither declares GeneralException, so callers need no handling for that checked error.
     */
    FullTextifier.SearchResult getApplications(QueryOptions queryOptions, String searchString);

    FullTextifier.SearchResult getAuthoritativeApps(QueryOptions queryOptions);

    Application getApplicationById(String id) throws GeneralException;

    Application getApplicationByName(String name) throws GeneralException;

    Application getApplication(QueryOptions queryOptions)  throws GeneralException;

    ScoreConfig getScoreConfigByName(String scoreConfigName) throws GeneralException;

    /**
     * Rows come back as untyped Object[] for the requested column names, so callers must cast each
     * element themselves.
     */
    Iterator<Object[]> getCorrelationConfigs(QueryOptions queryOptions, List<String> Columns) throws GeneralException;

    CorrelationConfig getCorrelationConfigByNameOrId(QueryOptions queryOptions) throws GeneralException;

    Identity getIdentityById(QueryOptions queryOptions) throws GeneralException;

    void saveCorrelationConfig(CorrelationConfig config) throws GeneralException;

    PasswordPolicy getPasswordPolicy(QueryOptions queryOptions) throws GeneralException;

    Rule getRule(QueryOptions queryOptions) throws GeneralException;

    GroupDefinition getGroupDefinition(QueryOptions queryOptions) throws GeneralException;
    
    /**
     * Works on a list of strings together with the owning Application and an encrypted attribute
     * value; it is the only delete operation in the interface.
     */
    void deletePasswordPolicyList(List<String> list, Application app, String encryptedProfileAuthAttr) throws GeneralException;

    void savePasswordPolicy(PasswordPolicy policy) throws GeneralException;

    void saveApplication(Application app) throws GeneralException;

    <T extends BranoBexObject> T getObjectByName(Class<T> clazz, String name) throws GeneralException;

    <T extends BranoBexObject> T getObjectById(Class<T> clazz, String id) throws GeneralException;

    <T extends BranoBexObject> T getObject(Class<T> clazz, QueryOptions options) throws GeneralException;

    List<Rule> getAllRules() throws GeneralException;

    ActivityDataSource getActivityDataSourceByName(String dataSourceName) throws GeneralException;

    ActivityDataSource getActivityDataSourceById(String id) throws GeneralException;

    TargetSource getUnstructuredTargetByName(String name) throws GeneralException;

    TargetSource getUnstructuredTargetById(String id) throws GeneralException;

    Configuration getConfigurationByName(String configName) throws GeneralException;
}
