package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.DynamicScope;
import branobex.object.Filter;
import branobex.object.IdentityAttributeFilterControl;
import branobex.object.IdentitySelector;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.BranoBexObject;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This Upgrader converts the old LCM Request Population Controls into
 * new DynamicScope objects.  Existing Manager, Self Service and Help Desk
 * objects are renamed before the new DynamicScope objects are created, and
 * the user of LCM has to verify the new DynamicScope objects after the
 * upgrader runs.
 */
public class PopulationUpgrader extends BaseUpgrader {
	
	//Dynamic Scope Names
	public static final String DYNAMIC_SCOPE_MANAGER_NAME = "Manager";
	public static final String DYNAMIC_SCOPE_SELF_SERVICE_NAME = "Self Service";
	public static final String DYNAMIC_SCOPE_HELP_DESK_NAME = "Help Desk";
	public static final String DYNAMIC_SCOPE_EVERYONE_NAME = "Everyone";
	
	// AKA the old LCM Populations
	public static final String[] DYNAMIC_SCOPE_RENAME_LIST = new String[] { DYNAMIC_SCOPE_MANAGER_NAME, DYNAMIC_SCOPE_SELF_SERVICE_NAME, DYNAMIC_SCOPE_HELP_DESK_NAME };
	
	//Manager 
	public static final String DYNAMIC_SCOPE_MANAGER_MATCH_TERM_NAME = "managerStatus";
	public static final String DYNAMIC_SCOPE_MANAGER_MATCH_TERM_VALUE = "true";
	
	//Help Desk
	public static final String DYNAMIC_SCOPE_HELP_DESK_MATCH_TERM_NAME = "capabilities";
	public static final String DYNAMIC_SCOPE_HELP_DESK_MATCH_TERM_VALUE = "HelpDesk";

	
	/**
	 * Constructor
	 */
	public PopulationUpgrader() {}

	/**
	 * Perform the specific upgrade
	 *
	 *@param context  Import executor context which contains the context
	 *		Branobex Context
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void performUpgrade(ImportExecutor.Context context)
			throws GeneralException {
		
		int counter = 0;
		// Starts as the number of LCM user types and drops by one for each type skipped over
		// duplicates.
		int total = Configuration.LCM_USER_TYPES.length;
		DynamicScope ds;
		String popName;
		IdentitySelector is;
		BranoBexContext spContext = context.getContext();
		QueryOptions qo = new QueryOptions(); 
		List<Filter> orFilters = new ArrayList<Filter>();
		orFilters.add(Filter.eq("name", DYNAMIC_SCOPE_HELP_DESK_NAME));
		orFilters.add(Filter.eq("name", DYNAMIC_SCOPE_SELF_SERVICE_NAME));
		orFilters.add(Filter.eq("name", DYNAMIC_SCOPE_MANAGER_NAME));
		orFilters.add(Filter.eq("name", DYNAMIC_SCOPE_EVERYONE_NAME));
		
		// This count does not ignore case, unlike the per-name checks further down.
		qo.add(Filter.or(orFilters));
		int numDynamicScopeObjects = spContext.countObjects(DynamicScope.class, qo);
		// When exact-name matches of the four scope names equal the number of LCM user types,
		// nothing is renamed or created, so a rerun leaves existing scopes alone.
		if (numDynamicScopeObjects == total) {
			info("System already has the defined dynamic scope objects. Skipping");
			log("The following dynamic scope objects were found with the following names : {0}, {1}, {2}, {3}",
				DYNAMIC_SCOPE_HELP_DESK_NAME, 
				DYNAMIC_SCOPE_SELF_SERVICE_NAME,
				DYNAMIC_SCOPE_MANAGER_NAME,
				DYNAMIC_SCOPE_EVERYONE_NAME);
			log("Skipping upgrade process, please check if existing objects require manual changes.");
		} else {
			// check the Manager, Help Desk, and Self Service types to see if they are being used for something else
			renameExistingObjects(spContext, DynamicScope.class, DYNAMIC_SCOPE_RENAME_LIST);
			
			Configuration sysConfig = spContext.getConfiguration();
			for (String popType : Configuration.LCM_USER_TYPES) {
				ds = null;
				is = null;
				popName = getDynamicScopeName(popType);
				
				//create filter for dynamic scope
				qo = new QueryOptions(); 
				qo.setIgnoreCase(true);
				qo.add(Filter.eq("name", popName));
				// Counted after the renames, so a value above one means duplicates that the rename
				// step would not touch.
				numDynamicScopeObjects = spContext.countObjects(DynamicScope.class, qo);
				if (numDynamicScopeObjects > 1) {
					info("More than one object with name [{0}] detected. Skipping object", popName);
					log("For LCM user type [{0}], there was more than one with name [{1}]. Please check if existing objects need manual changes",
						popType , popName);
					// Lowering the total keeps progress reporting consistent, because the counter
					// only grows for saved scopes.
					total--;
					continue;
				}

				// "Everyone" is not in the rename list, so an existing scope of that name is
				// updated in place instead of being renamed.
				if ( popType.equals( "generalPopulation" ) ) {
					// Reuse the existing dynamic scope for "Everyone" if there is one
						ds = spContext.getUniqueObject( DynamicScope.class, Filter.ignoreCase(Filter.eq("name", popName)));
						if ( ds == null ) {
							info("Dynamic Scope of [{0}] was not found, creating new one for {0}", popName);
							ds = new DynamicScope();
						}
				} 
				else {
					ds = new DynamicScope();
				}
				
				// For a reused "Everyone" scope this also resets its stored casing, since the
				// lookup above ignores case.
				ds.setName(popName);
				
				//Some hard coded match terms added so old controls can be kept for new dynamic scopes
				//at setting selectors.
				if (popType.equals("manager")) {
					is = createIdentitySelector(DYNAMIC_SCOPE_MANAGER_MATCH_TERM_NAME, DYNAMIC_SCOPE_MANAGER_MATCH_TERM_VALUE);
					// Only the manager and help desk types get a selector.
					ds.setSelector(is);
				} else if (popType.equals("helpDesk")) {
					is = createIdentitySelector(DYNAMIC_SCOPE_HELP_DESK_MATCH_TERM_NAME, DYNAMIC_SCOPE_HELP_DESK_MATCH_TERM_VALUE);
					ds.setSelector(is);
				}
				
				//Old LCM General and Self Service Popluations didn't have Dynamic Scopes associated so "Allow All" = true
				if (popType.equals("generalPopulation") || popType.equals("selfService")) {
					// These two types had no selector, so the new scope allows everyone.
					info("Setting AllowAll for Dynamic Scope of [{0}] to true", ds.getName());
					ds.setAllowAll(true);
				}
				
				//Setup sub authority controls to new dynamic scope
				Map<String, Object> requestControls = (Map<String, Object>)sysConfig.get(popType + "RequestControls");
				
				// A missing or empty controls map leaves the request authority and all three rule
				// controls unset on the scope.
				if(!Util.isEmpty(requestControls)){
					DynamicScope.PopulationRequestAuthority pra = fromMap(requestControls);
					ds.setPopulationRequestAuthority(pra);
					// Null when the key is absent or no rule of that name exists.
					ds.setApplicationRequestControl(getRule(spContext, requestControls, "applicationSelectorRule"));
					ds.setRoleRequestControl(getRule(spContext, requestControls, "roleSelectorRule"));
					ds.setManagedAttributeRequestControl(getRule(spContext, requestControls, "managedAttributeSelectorRule"));
				}
				
				spContext.saveObject(ds);
				counter++;
				this.reportProgress(counter, total);
				
			}
			// One commit covers every scope saved in the loop.
			spContext.commitTransaction();
			info("Population Upgrader successfully completed");
		}
	}
	
	/**
	 * Returns a rule that exists in the system
	 *
	 *@param spContext Branobex Context
	 *@param userTypeRequestControls requestControls under user type 
	 * such as self service controls
	 *@param lookupRule the rule name that is being looked up in the system.
	 *@return Rule the rule found in the system
	 */
	private Rule getRule(BranoBexContext spContext, Map<String, Object> userTypeRequestControls, String lookupRule) throws GeneralException {
		Rule rule = null;
		if (userTypeRequestControls.containsKey(lookupRule)) {
			String ruleName = Util.getString(userTypeRequestControls, lookupRule);
			rule = spContext.getObjectByName(Rule.class, ruleName);
		}
		return rule;
	}
	
	/**
	 * Takes in a list of names of a BranoBexObject and ignoredCases
	 * these names to see if they exist in the system.  rename the
	 * branobexObjects found in the system with same name
	 *
	 *@param spContext Branobex Context
	 *@param clazz the class we are searching for
	 *@param namesToCheck a String Array containing list of names 
	 * to search the system by.
	 */
	void renameExistingObjects(BranoBexContext spContext, Class<? extends BranoBexObject> clazz,
			String[] namesToCheck) throws GeneralException {
		
		for (String name : namesToCheck) {
			
			//Only rename when exactly one object has the name.
			QueryOptions qo = new QueryOptions(); 
			qo.setIgnoreCase(true);
			qo.add(Filter.eq("name", name));
			int numDynamicScopeObjects = spContext.countObjects(clazz, qo);
			// With zero matches there is nothing to rename. With more than one, all are left in
			// place, and the main loop later skips that scope name.
			if (numDynamicScopeObjects == 1) {
				renameExisting(spContext, clazz, name);
			}
		}
	}

	void setContext(ImportExecutor.Context context) {
		_context = context;
	}
	
	/**
	 * Takes in a lookup name of a BranoBexObject
	 * to see if they exist in the system.  rename the
	 * branobexObjects found in the system with same name
	 *
	 *@param spContext Branobex Context
	 *@param clazz the class we are searching for
	 *@param lookupName a String name of a BranoBexObject
	 *  to search the system by.
	 */
	@SuppressWarnings("unchecked")
	private void renameExisting(BranoBexContext spContext, Class<? extends BranoBexObject> clazz,
			String lookupName) throws GeneralException {
		
		boolean duplicatesExist = true;
		// Suffixes start at 2. For example, if "Manager2" and "Manager3" already exist, the
		// existing "Manager" becomes "Manager4".
		int counter = 2;
		int duplicateCount;
		/*
		 * The existing object is renamed by appending a number starting at 2,
		 * so find the first number that no other object's name already uses.
		 */
		while (duplicatesExist) {
			QueryOptions qo = new QueryOptions(); 
			qo.setIgnoreCase(true);
			qo.add(Filter.eq("name", lookupName + counter));
			duplicateCount = spContext.countObjects(clazz, qo);
			if (duplicateCount == 0) {
				duplicatesExist = false;
			} else {
				counter++;
			}
		}
		
		// Callers only get here after a count of exactly one case-insensitive match, so a unique
		// lookup is expected to succeed.
		BranoBexObject spo = spContext.getUniqueObject(clazz, Filter.ignoreCase(Filter.eq("name", lookupName)));
		if (spo != null) {
			String oldName = spo.getName();
			String classType = spo.getClass().getSimpleName();
			info("Existing {0} [{1}] detected. Attempting to rename existing {0}.", classType, oldName);
			// The suffix is appended to the stored casing, so an existing "manager" becomes
			// "manager2", not "Manager2".
			String newName = oldName + counter;
			spo.setName(newName);
			spContext.saveObject(spo);
			// Each rename is committed on its own, so it persists even if the later scope creation
			// fails.
			spContext.commitTransaction();
			info("Existing {0} [{1}] successfully renamed to {2}", classType, oldName, newName);
		}
	}
	
	/**
	 * This method is used to create an IdentitySelector.  Used to create the
	 * identity selector for Manager and Help Desk MatchExpressions.
	 *
	 *@param name the name of the matchExpression
	 *@param value the value of the matchExpression
	 *@return IdentitySelector the identity selector associated to the
	 *   dynamic scope based on the old user type.
	 */
	private IdentitySelector createIdentitySelector(String name, String value) {
		IdentitySelector is = new IdentitySelector();
		IdentitySelector.MatchExpression me = new IdentitySelector.MatchExpression();
		List<IdentitySelector.MatchTerm> matchTerms = new ArrayList<IdentitySelector.MatchTerm>();
		
		IdentitySelector.MatchTerm term = new IdentitySelector.MatchTerm();
		term.setName(name);
		term.setValue(value);
		matchTerms.add(term);
		me.setTerms(matchTerms);
		is.setMatchExpression(me);
		return is;
	}
	
	/**
	 * This method is given the old population type and maps it to
	 * the name of the Dynamic Scope.
	 *
	 *@param popType String the name of the old user type.
	 *@return String the name associated to the dynamic scopes created.
	 */
	private String getDynamicScopeName(String popType) {
		if (popType.equals("manager")) {
			return DYNAMIC_SCOPE_MANAGER_NAME;
		} else if (popType.equals("helpDesk")) {
			return DYNAMIC_SCOPE_HELP_DESK_NAME;
		} else if (popType.equals("generalPopulation")) {
			return DYNAMIC_SCOPE_EVERYONE_NAME;
		} else {
			// Any user type not matched above, not just "selfService", maps to Self Service.
			return DYNAMIC_SCOPE_SELF_SERVICE_NAME;
		}
	}
	
	/**
	 * This method takes in a map and converts it to the population request
	 * authority of a Dynamic Scope.
	 *
	 *@param options Map the old request control options.
	 *@return PopulationRequestAuthority the converted request authority,
	 *   or null if the map is empty.
	 */
	protected static DynamicScope.PopulationRequestAuthority fromMap(Map<String, Object> options) {
		DynamicScope.PopulationRequestAuthority popReq = null;
		
		if (!Util.isEmpty(options)) {
			
		    popReq = new DynamicScope.PopulationRequestAuthority();
		    
		    popReq.setIgnoreScoping(Util.getBoolean(options, "ignoreIIQScoping"));
		    
			boolean allowAll = Util.getBoolean(options, "allowAnythingFromAnyone");
		    
		    // When everything is allowed, no match config is built, and the remaining options in
		    // the map are ignored.
		    if (allowAll) {
			    popReq.setAllowAll(allowAll);
		    } else {
			    DynamicScope.PopulationRequestAuthority.MatchConfig matchConfig = new DynamicScope.PopulationRequestAuthority.MatchConfig();
	
			    // A missing value, or anything other than "matchAll", means match-any.
			    boolean matchAll = "matchAll".equals(Util.get(options, "matchAnyOrAll"));
			    matchConfig.setMatchAll(matchAll);
			    
			    matchConfig.setEnableAttributeControl(Util.getBoolean(options, "enableAttributeControl"));
			    // The stored value must already be an IdentityAttributeFilterControl, otherwise
			    // this cast throws ClassCastException.
			    IdentityAttributeFilterControl filterControl = (IdentityAttributeFilterControl) Util.get(options, "attributeFilterControl");
			    matchConfig.setIdentityAttributeFilterControl( filterControl );
			    
			    matchConfig.setEnableSubordinateControl(Util.getBoolean(options, "enableSubordinateControl"));
			    matchConfig.setSubordinateOption(Util.getString(options, "subordinateChoice"));
			    matchConfig.setMaxHierarchyDepth(Util.getInt(options, "maxHierarchyDepth"));
			    
			    matchConfig.setEnableCustomControl(Util.getBoolean(options, "enableCustomControl"));
			    matchConfig.setCustomControl(Util.getString(options, "customControl"));
			    popReq.setMatchConfig(matchConfig);
		    }
		    
		}
		return popReq;
	}
	
}
