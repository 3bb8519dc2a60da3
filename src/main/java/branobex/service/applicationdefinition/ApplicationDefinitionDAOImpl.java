/*
 * Gives the application-definition service one place to read and write application-related objects
 * through a single context obtained at construction. Most methods pass straight to that context's
 * lookup by name, id or query options, or to its search. The two search methods build a full-text
 * searcher from a stored index named "ApplicationDefinition" and return null instead of throwing
 * when that index is missing or the search raises GeneralException. Saving an application, a
 * correlation config or a batch of password-policy deletions commits the transaction, while saving
 * a password policy alone does not.
 */
package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.FullTextifier;
import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.ActivityDataSource;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.CorrelationConfig;
import branobex.object.FullTextIndex;
import branobex.object.GroupDefinition;
import branobex.object.Identity;
import branobex.object.PasswordPolicy;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.BranoBexObject;
import branobex.object.ScoreConfig;
import branobex.object.TargetSource;
import branobex.service.CustomSearcherStrategiesRegistry;
import branobex.tools.GeneralException;

public class ApplicationDefinitionDAOImpl
  implements ApplicationDefinitionDAO
{
  private static final Log log = LogFactory.getLog(ApplicationDefinitionDAOImpl.class);
  
  /**
   * All reads, saves and commits in this class go through this one context object, so a save left
   * uncommitted by one method is committed by the next method here that commits.
   */
  private BranoBexContext spContext;
  
  private CustomSearcherStrategiesRegistry customSearcherStrategiesRegistry;
  
  @Inject
  public ApplicationDefinitionDAOImpl(BranoBexContextProvider context, CustomSearcherStrategiesRegistry customSearcherStrategiesRegistry)
  {
    // The provider is read once, so the context stays fixed for this object's lifetime instead of
    // being looked up on each call.
    this.spContext = context.get();
    this.customSearcherStrategiesRegistry = customSearcherStrategiesRegistry;
  }
  
  @Override
  public FullTextifier.SearchResult getApplications(QueryOptions queryOptions, String query)
  {
    FullTextifier.SearchResult result = null;
    
    try
    {
      FullTextifier ft = getFullTextifier();
      
      // The registry returns the searcher registered under this key, and the next line casts it to
      // ApplicationDefinitionSearcherImpl so it receives the query options before the search; a
      // searcher of any other type fails there with ClassCastException, which the catch below does
      // not handle.
      CustomSearcher customSearcher = this.customSearcherStrategiesRegistry.resolveCustomSearcher("APPLICATION_DEFINITION");
      
      ((ApplicationDefinitionSearcherImpl)customSearcher).setQueryOptions(queryOptions);
      
      // A null query becomes an empty term list, otherwise the single string is wrapped as a
      // one-element list, so "hr" is searched as ["hr"].
      result = ft.search(query == null ? new ArrayList() : Arrays.asList(new String[] { query }), queryOptions, customSearcher);
    }
    catch (GeneralException e)
    {
      // Only GeneralException is caught, including the missing-index case from getFullTextifier,
      // so callers get null back and must check for it.
      log.error(e);
    }
    
    return result;
  }
  
  @Override
  public FullTextifier.SearchResult getAuthoritativeApps(QueryOptions queryOptions)
  {
    FullTextifier.SearchResult result = null;
    
    try
    {
      FullTextifier ft = getFullTextifier();
      // Uses the same index as getApplications but with no search terms and no custom searcher, so
      // which results come back depends on queryOptions alone.
      result = ft.search(new ArrayList(), queryOptions);
    }
    catch (GeneralException e)
    {
      log.error(e);
    }
    
    return result;
  }
  
  @Override
  public Application getApplication(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(Application.class, queryOptions);
  }
  
  /**
   * Looks up the index object on every call and builds a new FullTextifier from it; throws
   * GeneralException when no index named "ApplicationDefinition" exists, which both search methods
   * turn into a null result.
   */
  private FullTextifier getFullTextifier()
    throws GeneralException
  {
    FullTextIndex fullTextIndex = this.spContext.getObjectByName(FullTextIndex.class, "ApplicationDefinition");
    if (fullTextIndex == null) {
      throw new GeneralException("Missing FullTextIndex object for ApplicationDefinition");
    }
    return new FullTextifier(this.spContext, fullTextIndex);
  }
  
  @Override
  public Application getApplicationById(String appId)
    throws GeneralException
  {
    return this.spContext.getObjectById(Application.class, appId);
  }
  
  @Override
  public Application getApplicationByName(String name)
    throws GeneralException
  {
    return this.spContext.getObjectByName(Application.class, name);
  }
  
  @Override
  public ScoreConfig getScoreConfigByName(String name)
    throws GeneralException
  {
    return this.spContext.getObjectByName(ScoreConfig.class, name);
  }
  
  @Override
  public Iterator<Object[]> getCorrelationConfigs(QueryOptions ops, List<String> attributes)
    throws GeneralException
  {
    return this.spContext.search(CorrelationConfig.class, ops, attributes);
  }
  
  @Override
  public CorrelationConfig getCorrelationConfigByNameOrId(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(CorrelationConfig.class, queryOptions);
  }
  
  @Override
  public Identity getIdentityById(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(Identity.class, queryOptions);
  }
  
  @Override
  public void saveCorrelationConfig(CorrelationConfig correlationConfig)
    throws GeneralException
  {
    // The commit follows the save so the change is written at once rather than left pending on the
    // shared context.
    this.spContext.saveObject(correlationConfig);
    this.spContext.commitTransaction();
  }
  
  @Override
  public PasswordPolicy getPasswordPolicy(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(PasswordPolicy.class, queryOptions);
  }
  
  @Override
  public Rule getRule(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(Rule.class, queryOptions);
  }
  
  @Override
  public GroupDefinition getGroupDefinition(QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(GroupDefinition.class, queryOptions);
  }
  
  @Override
  public void deletePasswordPolicyList(List<String> policyNamesToDelete, Application app, String loggedInUserName)
    throws GeneralException
  {
    // Each named policy is removed through ApplicationDefinitionUtil with the same context and
    // user name; the application is saved and committed only after the whole loop, so an exception
    // partway stops before that save and commit, and an empty list still saves and commits the
    // application.
    for (String policyName : policyNamesToDelete) {
      ApplicationDefinitionUtil.deletePasswordPolicy(app, policyName, this.spContext, loggedInUserName);
    }
    this.spContext.saveObject(app);
    this.spContext.commitTransaction();
  }
  
  @Override
  public void savePasswordPolicy(PasswordPolicy passwordPolicy)
    throws GeneralException
  {
    // No commit here, unlike the other save methods; the change stays pending until a later commit
    // on the shared context, such as saveApplication.
    this.spContext.saveObject(passwordPolicy);
  }
  
  @Override
  public void saveApplication(Application application)
    throws GeneralException
  {
    this.spContext.saveObject(application);
    this.spContext.commitTransaction();
  }
  
  /**
   * These generic lookups let callers fetch any BranoBexObject type that the typed methods above
   * and below do not cover.
   */
  @Override
  public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name)
    throws GeneralException
  {
    return this.spContext.getObjectByName(cls, name);
  }
  
  @Override
  public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id)
    throws GeneralException
  {
    return this.spContext.getObjectById(cls, id);
  }
  
  @Override
  public <T extends BranoBexObject> T getObject(Class<T> cls, QueryOptions queryOptions)
    throws GeneralException
  {
    return this.spContext.getObject(cls, queryOptions);
  }
  
  @Override
  public List<Rule> getAllRules()
    throws GeneralException
  {
    // Loads every Rule with no filter, so the list grows with the number of stored rules.
    return this.spContext.getObjects(Rule.class);
  }
  
  @Override
  public ActivityDataSource getActivityDataSourceByName(String name)
    throws GeneralException
  {
    return this.spContext.getObjectByName(ActivityDataSource.class, name);
  }
  
  @Override
  public ActivityDataSource getActivityDataSourceById(String id)
    throws GeneralException
  {
    return this.spContext.getObjectById(ActivityDataSource.class, id);
  }
  
  @Override
  public TargetSource getUnstructuredTargetByName(String name)
    throws GeneralException
  {
    // Unstructured targets are stored as TargetSource objects, so both lookups query that class.
    return this.spContext.getObjectByName(TargetSource.class, name);
  }
  
  @Override
  public TargetSource getUnstructuredTargetById(String id)
    throws GeneralException
  {
    return this.spContext.getObjectById(TargetSource.class, id);
  }
  
  @Override
  public Configuration getConfigurationByName(String name)
    throws GeneralException
  {
    return this.spContext.getObjectByName(Configuration.class, name);
  }
}
