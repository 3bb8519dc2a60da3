package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Keyword;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.keywords.JCeeRuleInfo;
import com.bmc.security.ess.keywords.JCeeTDFieldInfo;
import com.bmc.security.ess.keywords.JCeeTDGroupInfo;
import com.bmc.security.ess.keywords.JCeeTDKeywords;
import com.bmc.security.ess.keywords.JCeeTDRssTypeInfo;
import com.bmc.security.ess.services.IAttribute;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.IField;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.Service;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.exceptions.LoginException;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.ManagedSystemTypePK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.pk.ProfilePK;
import com.bmc.security.ess.services.utils.ESSSort;
import com.bmc.security.ess.services.utils.FieldInfo;
import com.bmc.security.ess.services.utils.ListAttributeData;
import com.bmc.security.ess.services.utils.SortCriteria;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Field;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.Template;
import branobex.tools.Util;

public class BMCESSUtil {

	private static Log log = LogFactory.getLog(BMCESSUtil.class);
	/**
	 * Used by prepareAccountList both to replace the AccountPK separator and to join entries.
	 */
	private char keySeparator = '\n';

    
	/**
	 * One factory per instance. The application name passed with each lookup selects the EJB
	 * entity to use.
	 */
	BMCESSEJBContextFactory _bmcESSEJBCtxFactory = null;
	Application _application;

	public BMCESSUtil(Application app) {
		_bmcESSEJBCtxFactory = new BMCESSEJBContextFactory();
		_application = app;
	}

	public String getNativeIdFromDisplayName(Application app, String displayName) {
		String nativeId = displayName;//avoid going over the wire because the admin is requiring the name
		Schema schema = app.getSchema("account");
		AttributeDefinition def = schema.getAttributeDefinition(displayName);
		if (def == null) {
			if (log.isWarnEnabled()) log.warn("Attribute definition not found in account schema for ["+displayName+"] on connector using name ["+nativeId+"]");
		} else {
			// Returns the definition's source, which is null when the definition has none. Names
			// not found in the schema are passed through unchanged.
			nativeId = def.getSource();
		}
		return nativeId;
	}

	public String getGroupNativeIdFromDisplayName(Application app, String displayName) {
		String nativeId = displayName;//avoid going over the wire because the admin is requiring the name
		Schema schema = app.getSchema("group");
		AttributeDefinition def = schema.getAttributeDefinition(displayName);
		if (def == null) {
			if (log.isWarnEnabled()) log.warn("Attribute definition not found in group schema for ["+displayName+"] on connector using name ["+nativeId+"]");
		} else {
			nativeId = def.getSource();
		}
		return nativeId;
	}

	List<List<String>> createTwoDimensionalMultiColoumData(Object value,
			String delimitor) {
		// Converting incoming data which has a multi-column delimiter into
		// separate column sets, so the old logic of just calling value.toString() would not break
		/*
		   Test-1: 
		            [List[com.bmc.security.ess.services.utils.IListAttributeColumn@c4a3ac9c]]
		   Result: 
		            Return single list [com.bmc.security.ess.services.utils.IListAttributeColumn@c4a3ac9c]
		            
		   Test-2: with life like example  
		            [List[ OMG_NEW_OBJECTS # CA:AppDev_AppDevNewMsRole ]]
		   Result:
		            Return nested list [ OMG_NEW_OBJECTS, CA:AppDev_AppDevNewMsRole ]   
		   
		 */

		List newValueSet = new ArrayList();
		
		List incommingValuesSet = Util.asList(value);
		for (String strSet : (List<String>) incommingValuesSet) {
			List oneRowSet = new ArrayList();//will have [ 'OMG_NEW_OBJECTS', 'CA:AppDev_AppDevNewMsRole']
			// breakdown incoming 'string item' by multi-column delimiter		
			if (strSet.indexOf(delimitor) > 0) {
				//examples test-2 above
			    String[] tokens = strSet.split(Pattern.quote(delimitor));
			    for (int i=0; i<tokens.length; i++) {
					oneRowSet.add(tokens[i] );
			    }
			} else {
				//examples test-1 above
				oneRowSet.add(strSet);
			}
			newValueSet.add(oneRowSet);
		}
			
		return newValueSet;
		
		
	}
	
	public Attributes<String, Object> buildMapFromESSObject(IEntityData object) throws ConnectorException
	{
		Attributes map = null;

		Collection attrs = object.getAttributes();
		map = convertAttrs(attrs);
		return map;
	}

	private Attributes<String, Object> convertAttrs(Collection<IAttribute> attrs) {
		
		// creates a map from an ESS attribute collection, skipping empty names and values
		Attributes map = new Attributes();
		if (attrs != null && attrs.size() > 0) {
			for (IAttribute attr : attrs) {
				String name = attr.getName();
				Object value = attr.getValue();
				if (Util.getString(name) != null) {
					if ((value != null) && (Util.getString(value.toString()) != null)) {
						map.put(name, value);
					}
				}
			}
		}
		return map;
	}


	/**
	 * Convert the attribute names back to the description names
	 * used by the Branobex framework
	 */
	public Attributes<String, Object> convertAttributeNames(Schema schema, HashMap<String, Object> map) {
		// Maps native ids back to schema display names; unknown keys are kept as they are. If two
		// keys resolve to the same display name, the later one overwrites the earlier. HashMap
		// iteration order is unspecified, so which value survives is not fixed.
		Attributes revisedMap = new Attributes();
		for ( Iterator keys = map.keySet().iterator() ; keys.hasNext() ; ) {
			String key= (String)keys.next();
			AttributeDefinition def = getAttributeDefinitionById(schema, key);
			String displayName = null;
			if (def != null) {
				displayName = def.getName();
			}
			if (displayName == null) {
				displayName = key;
			}
			if (log.isDebugEnabled()) {
				log.debug("Converting object key["+key+"] to display["+displayName+"]");
			}
			revisedMap.put(displayName, map.get(key));
		}
		return revisedMap;

	}

	public AttributeDefinition getAttributeDefinitionById(Schema schema, String id) {
		AttributeDefinition returnValue = null;
		List<AttributeDefinition> defs = schema.getAttributes();
		if (Util.size(defs) > 0)  {
			for(AttributeDefinition def : defs) {
				String source = def.getSource();
				if (source == null) {
					source = def.getName();
				}
				// Exact, case-sensitive match; the first definition matching wins. A definition
				// without a source is matched by its name. id must be non-null.
				if (id.compareTo(source) == 0) {
					returnValue = def;
					break;
				}
	
			}
		}
		return returnValue;
	}
	/**
	 * "Create Parent-To-Child profile structure"
	 * This function returns a Hash-Map, where the key is the parent 
	 * profile PK (as a string) and the contents is an array of the 
	 * list of children profiles, represented as an array of strings. 
	 * The values are profile names.
	 * @param bmc
	 * @param profileBlock - has the profile information
	 * @return HashMap<String, ArrayList<String>> 
	 */
	public HashMap<String, ArrayList<String>> createParentToChildProfileStructure(BMCESSContext bmc, List<IEntityData> profileBlock) throws ConnectorException {
		HashMap<String, ArrayList<String>> parentToChildList = new HashMap<String, ArrayList<String>>();
		
		// Any failure, including a null child list, is logged and ends the loop. The map built so
		// far is returned and nothing is thrown. Keys are profile PK strings; values are the
		// children's con_jc_name values.
		try {
			
			/* This will always be of the Hash-Map structure.  For each *parent-profile* has an array of the 
			 * "child-profiles" attached to it.
			 */
			Iterator listOfProfileI = profileBlock.iterator();
			while(listOfProfileI.hasNext()) {
				IEntityData prof = (IEntityData)listOfProfileI.next();
				// Gets the profile object and the PK names
				ProfilePK profilePK = (ProfilePK) prof.getPK();
				String profPKasString = profilePK.getPKasString();
				IESSList childProfiles = listChildProfiles(profilePK, bmc);
				
				/* Between parent profiles, create a subset of list 
				 * with their children */
				ArrayList childProf = new ArrayList();
				Iterator iterateChild = childProfiles.iterator();
				while(iterateChild.hasNext()) {
					IEntityData childProfile = (IEntityData) iterateChild.next();
					
					String childProfName = childProfile.getAttributeValue("con_jc_name");
					childProf.add(childProfName);
				}/* Within a child list for each parent */
				parentToChildList.put(profPKasString, childProf);
			}/* Within a parent list for profiles */
		} catch(Exception e) { log.error("Unable to create parent-children list structure. "+e.getMessage(), e); }
		
		return parentToChildList;
	}
	
	/**
	 * "List Child Profiles ..."
	 * @param ppk
	 * @param bmc
	 * @return IESSList
	 */
	private IESSList listChildProfiles(ProfilePK ppk, BMCESSContext bmc) throws ConnectorException {
		IESSList childProfiles = null;
		
		try {
			// At most 100 connected profiles are requested per parent, so children beyond that are
			// not listed. Returns null on failure after logging.
			childProfiles = _bmcESSEJBCtxFactory.getProfileEntity(bmc.getContext(), _application.getName()).listProfilesConnectedToProfile(bmc.getCredentials(), ppk, true, 100, null, null, null);
		} catch (Exception e) {
			log.error("Unable to get child profiles list of the "+ppk.getPKasString() + "profile. "+e.getMessage(), e);
		}
		return childProfiles;
	}
	
	
	/**
	 * "Hash Map - Child to Parent Profiles"
	 * @param bmc
	 * @param allProfiles
	 * @return HashMap<String, ArrayList<String>> 
	 */
	public HashMap<String, ArrayList<String>> createChildToParentProfileStructure(BMCESSContext bmc, List<IEntityData> allProfiles) {
		/**
		 * Get the list of child profiles for each profile found and that 
		 * profile becomes the parent of that child. Once the child knows 
		 * who its parent is, add the parent name to that child's array list 
		 * 
		 * Profile Structure:
		 * 		Hash-Map		
		 * 		Key 			- the child profile
		 * 		Content of Key	- the list of its parent profiles
		 */
		HashMap<String, ArrayList<String>> parentToChildProfileList = new HashMap<String, ArrayList<String>>();
		// Every profile in allProfiles gets an entry, with an empty list when no parent lists it.
		// The nested scan is quadratic in the number of profiles.
		HashMap<String, ArrayList<String>> childToParentProfilelist = new HashMap<String, ArrayList<String>>();
		
		try {
			// Create the local childList and childToParentList "traversable lists"
			parentToChildProfileList.putAll(createParentToChildProfileStructure(bmc, allProfiles));
			
			// for each child profile, fetch its parents, if any
			Iterator profileListIterator_1 = allProfiles.iterator();
			while (profileListIterator_1.hasNext() ) { // within profile list
				IEntityData prof = (IEntityData) profileListIterator_1.next();
				ProfilePK profilePK = (ProfilePK) prof.getPK();
				String profPKasStr = profilePK.getPKasString();
				
				Iterator profileListIterator_2 = allProfiles.iterator();
				ArrayList parentProfList = new ArrayList();
				/* For each parent profile, retrieve the child profiles.  Compare the 
				 * current profile from the profile list to the child profiles.  If 
				 * a match is found, the current profile is a child profile of that matching parent.
				 */
				while(profileListIterator_2.hasNext()) { // begin profileList1 with profList 2
					IEntityData profile = (IEntityData) profileListIterator_2.next();
					ProfilePK ProfilePK_2 = (ProfilePK) profile.getPK();
					String ProfilePKasStr = ProfilePK_2.getPKasString();
					
					/* Get a list of child profiles using the parent from 2nd ProfileList */
					List childProfileList = (List) parentToChildProfileList.get(ProfilePKasStr);
					if( (childProfileList != null) && (childProfileList.size() > 0) ) {
						Iterator childProfileIterator = childProfileList.iterator();
						/* Do a normal search within the childProfileList of ProfList2 for the current
						 * profile from ProfList1 */
						while(childProfileIterator.hasNext()) { // begin with profList1, profList2, instance childProfileList
							String childProfile = (String) childProfileIterator.next();
							/* The current profile of ProfList1 is a child profile of the profile in 
							 * current iteration of ProfList2.  Their relationship is one-to-many; 
							 * parent to children 
							 */
							if( childProfile.equals(profPKasStr) ) {
								// A parent is added once for each matching entry in its child
								// list, so a duplicated child entry yields a duplicated parent.
								parentProfList.add(ProfilePKasStr); 	// put the parent profile of the child into an array 
							}
						} // end: profList2/2nd iteration childProfileIterator
					}
				} // end: profList2, within profList1
				childToParentProfilelist.put(profPKasStr, parentProfList);
			} // end: of profList1
		} catch(Exception e) { log.error("Unable to create child-parents list structure. "+e.getMessage(), e); }

		return childToParentProfilelist;

	}

	public Map<String, Object> convertMultiValuedAttributes(Schema schema, Map<String, Object> map, Application application) {
		Attributes converted = new Attributes(map);
		if (map != null) {
			converted = new Attributes(map);
			for (String key : map.keySet()) {
				AttributeDefinition def = schema.getAttributeDefinition(key);
				if (def != null && def.isMulti()) {
					Object obj = map.get(key);
					if (obj instanceof String) {
						String val = (String)obj;
						if (val == null) {
							continue;
						}
						if (def.getSource() != null) {
							List listValue = convertToList(val, application);
							// only replace the value when the conversion produced entries
							if (Util.size(listValue) > 0) {
								converted.put(key, listValue);
							}
						}
					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("Unable to find attribute definition for [" + key + "]");
					}
				}
			}
		}
		return converted;
	}

	// Converts ESS list data into one delimited string per row
	public List<String> convertToList(String val, Application application) {
		List listValue = null;
		try {
			listValue = ListAttributeData.toListData(val);
			if (Util.size(listValue) > 0) {
				List newList = new ArrayList();
				String row = new String();
				for (Object obj : listValue) {
					if (obj != null) {
						List tmpList = (List)obj;
						int size = tmpList.size();
						Iterator it = tmpList.iterator();
						String delimitor =  application.getStringAttributeValue("multiColumnDelimiter");						
						
						// default delimitor when none is configured
						if ((delimitor == null) || ("".equals(delimitor.trim()))) {
							delimitor = "#";
						}
						for (int i = 0; i < size; i++) {
							if (i < size - 1) {
								row += (tmpList.get(i).toString() + delimitor);
							} else {
								row += tmpList.get(i).toString();
							}
						}
						newList.add(row);
						// Reset so each row starts empty; otherwise rows would accumulate.
						row = "";
					}
				}
				listValue = newList;
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) log.error("Unable to convert list [" + val + "]" + e.getMessage(), e);
		}
		return listValue;
	}

	public boolean getBooleanAttributeInternal(ResourceObject obj, String attrName) {
		// true, "1" and "Y" count as true; anything else (e.g. N) is false
		boolean returnValue = false;
		Object val = obj.get(attrName);
		// "1" must match exactly, while "Y" is compared ignoring case, so "y" is also true.
		if (Util.otob(val) ||
				((val != null) && ("1".compareTo(val.toString()) == 0) ) || 
				((val != null) && ("Y".compareToIgnoreCase(val.toString()) == 0))) {

			returnValue = true;
		}
		return returnValue;
	}
	
    protected List<IField> buildFieldsFromSchema(Schema schema, boolean isDisableAttributeFilter) throws ConnectorException {
        boolean returnAll = isDisableAttributeFilter;
        List<IField> fields = null;
        // Returns null when the filter is disabled or there is no schema, and a list otherwise, so
        // callers can tell the two cases apart.
        if (schema != null && !returnAll ) {
            fields = new ArrayList<IField>();
            List<String> attrNames = getAttributeNamesInternal(schema);// returns schema.source
            if (Util.size(attrNames) > 0) {
                for(String attrName : attrNames) {
                    if (attrName != null ) {
                        fields.add(new FieldInfo(attrName));
                    }
                }
            }
        }
        return fields;
    }
	
	// Builds schema attribute definitions from the keyword information
	public List<AttributeDefinition> buildAttributeDefsFromKeywords(JCeeTDKeywords keywords) {
		List defs = new ArrayList();
		List<JCeeTDRssTypeInfo> rssTypeInfoList = keywords.getRssTypeInfos();
		if (Util.size(rssTypeInfoList) > 0) {
			for (JCeeTDRssTypeInfo group : rssTypeInfoList) {
				if (group == null) {
					continue;
				}
				List<JCeeTDGroupInfo> groupInfoList = group.groupsList;
				if (Util.size(groupInfoList) > 0) {
					for (JCeeTDGroupInfo groupInfo : groupInfoList) {
						if (groupInfo == null) {
							continue;
						}
						buildAttributeDefsFromGroupInfo(defs, groupInfo);
					}
				}
			}
		}
		// Returns null rather than an empty list when no displayable fields exist, so callers test
		// the size before calling setAttributes.
		return (defs.size() > 0) ? defs : null;
	}
	
	// Uses the keyword type information to set the Branobex schema attribute type as accurately as possible
	private void buildAttributeDefsFromGroupInfo(List<AttributeDefinition> defs, JCeeTDGroupInfo groupInfo) {
		Iterator it = null;
		if (groupInfo.fldsList != null) {
			it = groupInfo.fldsList.iterator(); 
		}
		if (it != null ) {
			while (it.hasNext()) {
				JCeeTDFieldInfo field = (JCeeTDFieldInfo) it.next();
				// Non-displayable fields never reach the schema.
				if (!field.canBeDisplayed) {
					if (log.isDebugEnabled()) {
						log.debug("Filering ["+field.id+"] because its marked non-displayable.");
					}
					continue;
				}
				// Not handling 'field.canBeSet'.
				AttributeDefinition def =  new AttributeDefinition(field.label, "string");
				def.setSource(field.id);
				if (5 == field.type) {
					def.setMulti(true);
				} else 
				if (4 == field.type) {
					// convert a checkbox whose value is a y/N in the schema
					JCeeRuleInfo ruleInfo = field.fieldRule;
					if ((ruleInfo != null) && (ruleInfo.ruleName != null) 
							&& (ruleInfo.ruleName.equals("n_y")
									|| ruleInfo.ruleName.equals("false_true"))) {
						def.setType("boolean");
					}
				} else 
				if (2 == field.type) {
					JCeeRuleInfo ruleInfo = field.fieldRule;
					if ((ruleInfo != null) && (ruleInfo.ruleName != null)) {
						if ((ruleInfo.ruleName.equals("n_y"))
									||(ruleInfo.ruleName.equals("false_true"))) {
							def.setType("boolean");
						} else {
							def.setType("int");
						}
					}
				} else  
				if (6 == field.type) {
					def.setType("date");
				} else  
				if (3 == field.type) {
					def.setType("boolean");
				} else  
				if (8 == field.type) {
					def.setType("date");
				}  
				
				// Mandatory fields become required, which is what puts them into the create
				// template built by buildStubTemplatesFromSchemas.
				if (field.mandatory) {
					// mandatory fields must always be sent to ESS, so mark them as required
					def.setRequired(true);			
				} 
				// Uniqueness is by display label, not by field id. When two fields share a label,
				// only the first one encountered is kept, even if its type differs.
				if (isUniqueAttributeDef(defs, def)) {
					defs.add(def);
				}
			}
		}
	}

	private boolean isUniqueAttributeDef(List<AttributeDefinition> defs, AttributeDefinition def) {
		boolean returnValue = true;
		if (Util.size(defs) > 0) {
			String name = def.getName();// for unique check use display name
			for (AttributeDefinition defObj : defs) {	
				String defName = defObj.getName();
				if (name.compareTo(defName) == 0) {
					returnValue = false;
					break;
				}
			}		
		}
		return returnValue;
	}

	/**
	 * Builds at most one Create template, from the first schema whose object type is "account",
	 * holding only its required attributes. Returns an empty list when no schemas are given or
	 * none is an account schema.
	 */
	public List<Template> buildStubTemplatesFromSchemas(Application app, List<Schema> schemas) {
		String appName = null;
		String appType = null;
		List templates = new ArrayList<Template>();
		if (Util.size(schemas) > 0) {
			appName = (String)app.getAttributeValue("rss_name");
			appType = (String)app.getAttributeValue("rss_type");
			for (Schema schema : schemas) {
				if ("account".equals(schema.getObjectType())) {
					Template template = new Template();
					template.setName("account");
					template.setUsage(Template.Usage.Create);
					// The template is added before its fields are known. It stays in the list with
					// no fields when the schema has no required attributes.
					templates.add(template);
					List fields = new ArrayList();
					for(AttributeDefinition def : schema.getAttributes()) {
						if (! def.isRequired()) {
							continue;
						}
						Field field = new Field();
						// the account id has 'rss_user_name' as its internal field name;
						// map it back to the account id so the required field gets a value
						if (def.getSource().equalsIgnoreCase("rss_user_name")) {
							field.setName("Account ID");
						} else {
							field.setName(def.getSource());
						}
						field.setPrompt(def.getName());
						field.setType(def.getType());

						// give the create-template the correct rss_name and rss_type
						// without collecting them from the user
						if ("rss_name".equals(field.getName())) {
							// Defaults are read from the application's rss_name and rss_type
							// attributes once, before the loop.
							field.setDefaultValue(appName);
						} else if ("rss_type".equals(field.getName())) {
							field.setDefaultValue(appType);
						}

						fields.add(field);
					}
					if (Util.size(fields) > 0) {
						template.setFields(fields);
					}
					// only the first account schema is used
					break;
				}
			}
		}
		return templates;
	}

	public List<Schema> buildSchemasFromManagedApplication(BMCESSContext bmc, String type, Attributes<String, Object> config) throws ConnectorException {
		// Entity Object Provider 
		BMCESSEntityObjectProvider _bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);

		List schemas = new ArrayList<Schema>();
		Keyword keywordEntity  = _bmcESSEJBCtxFactory.getKeywordEntity(bmc.getContext(), _application.getName());
		
		try {
			/* The managed system type supplies the PK used to list keywords below */
			IEntityData mType = _bmcEssEnityObjProvider.getManagedSystemType(bmc, type);
			
			IEntityPK pk = mType.getPK();
			
			Schema account = new Schema("account", "account");
			
			// Both keyword lists are read with the same managed system type PK. The cast assumes
			// getManagedSystemType returns data keyed by ManagedSystemTypePK.
			JCeeTDKeywords keywords = keywordEntity.listKeywords(bmc.getCredentials(), Service.ACCOUNT, (ManagedSystemTypePK)pk);
			
			if (keywords != null) {
				List defs = buildAttributeDefsFromKeywords(keywords);
				if (Util.size(defs) > 0) {
					account.setAttributes(defs);
				}
			}

			// Added after setAttributes so the keyword-derived list does not replace it. Marked
			// multi-valued, entitlement and group so account group membership is aggregated as
			// entitlements.
			AttributeDefinition groups = new AttributeDefinition("Groups", "string");
			groups.setMulti(true);
			groups.setEntitlement(true);
			groups.setGroup(true);
			account.addAttributeDefinition(groups);
			
			// "Account ID" is also the field name that buildStubTemplatesFromSchemas gives to the
			// required rss_user_name field, so the two names must stay in step.
			account.setIdentityAttribute("Account ID");
			String dispName = getDisplayNameForMSType(type, config);
			// getDisplayNameForMSType returns "" when no DisplayMapping exists and null when the
			// mapping has no entry for this type. Both fall back to "Account ID".
			if (dispName != null && dispName.length() > 0) {
				account.setDisplayAttribute(dispName);
			}
			else {
				account.setDisplayAttribute("Account ID");
			}

			schemas.add(account);

			Schema group = new Schema("group", "group");
			
			JCeeTDKeywords groupKeywords = keywordEntity.listKeywords(bmc.getCredentials(), Service.GROUP, (ManagedSystemTypePK)pk);
			if (groupKeywords != null) {
				List groupDefs = buildAttributeDefsFromKeywords(groupKeywords);
				if (Util.size(groupDefs) > 0) {
					group.setAttributes(groupDefs);
				}
			}

			
			group.setIdentityAttribute("Group");
			group.setDisplayAttribute("Display Name");
			schemas.add(group);
			
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
		}
		return (Util.size(schemas) > 0) ? schemas : null;
	}

	private String getDisplayNameForMSType(String msType,Attributes<String, Object> config) {
		String displayName = "";
		// Expects config to be non-null and DisplayMapping, when present, to be a Map keyed by
		// managed system type.
		Map map = (Map) config.get("DisplayMapping");
		if (map != null) {
			displayName = (String) map.get(msType);
		}
		return displayName;
	}
	
	/**
	 * List the names of all of the profiles assigned to a person
	 * @param bmc
	 * @param person
	 * @return List<String>
	 */
	public List<String> getProfilesNamesForPerson(BMCESSContext bmc, IEntityData person) throws ConnectorException {
		List profileNames = new ArrayList();
		// getProfilesForPerson returns null when the service returns no list; that case gives an
		// empty result.
		Iterator it = getProfilesForPerson(bmc, person);
		if (it != null) {
			while (it.hasNext()) {
				IEntityData profile = (IEntityData) it.next();
				String profileName = profile.getAttributeValue("jc_name");
				if (profileName != null) {
					// Duplicates are dropped while keeping the jc_name sort order from the
					// service.
					if (!profileNames.contains(profileName)) {
						profileNames.add(profileName);
					}
				}
			}
		}
		return profileNames;
	}

	public Iterator<IEntityData> getProfilesForPerson(BMCESSContext bmc, IEntityData person) throws ConnectorException {
		Iterator it = null;
		
		try {
			
			List fields = new ArrayList();
			fields.add(new FieldInfo("jc_name"));
			ISort sort = new ESSSort();
			sort.setCriteria(new SortCriteria(true, "jc_name", true));
			
			IEntityPK pk = person.getPK();
			if (log.isDebugEnabled()) {
				log.debug("building groups for[" + pk +"]");
			}
			// Only jc_name is fetched, sorted by jc_name and capped at BMCESSConstants.MAX_ROWS.
			// The cast requires person's PK to be a PersonPK.
			IESSList profiles = _bmcESSEJBCtxFactory.getProfileEntity(bmc.getContext(), _application.getName()).listProfilesConnectedToPerson(bmc.getCredentials(), (PersonPK) pk, true, BMCESSConstants.MAX_ROWS, null, sort, fields);
			if (profiles != null) {
				it = profiles.iterator();
			}
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
		}
		return it;
	}
	
	/**
	 * List the groups assigned by a profile, as "ug_name on rss_name(rss_type)"
	 * @param bmc
	 * @param profile
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getGroupsAssignedByProfile(BMCESSContext bmc, IEntityData profile) throws ConnectorException {
		

		ArrayList groupsAssignedToProfile = new ArrayList();

		/**
		 * get list of ESS groups which belong to the profile
		 */
		try {
			List fields = new ArrayList();
			fields.add(new FieldInfo("ug_name"));
			fields.add(new FieldInfo("rss_type"));
			fields.add(new FieldInfo("rss_name"));
			
			IESSList groupsConnectedToProfile = _bmcESSEJBCtxFactory.getGroupEntity(bmc.getContext(), _application.getName())
				.listGroupsConnectedToProfile(bmc.getCredentials(), (ProfilePK) profile.getPK(), true, BMCESSConstants.MAX_ROWS, null, null, fields);
			
			/* Name of the group and the system and system type it is connected to */
			for (Iterator groupsIterator = groupsConnectedToProfile.iterator(); groupsIterator.hasNext();) {
				IEntityData group = (IEntityData) groupsIterator.next();
				// Format "ug_name on rss_name(rss_type)" is the key that isAssignedViaProfile
				// rebuilds and looks up in the profile cache. Change both together.
				String value = group.getAttributeValue("ug_name")+" on "+group.getAttributeValue("rss_name")+"("+group.getAttributeValue("rss_type")+")";
				if (!groupsAssignedToProfile.contains(value)) { 
					groupsAssignedToProfile.add(value);
				}
			}
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
		}
		return groupsAssignedToProfile;
	}
	
	/**
	 * Returns a list of the group names on the account
	 * @param bmc
	 * @param account
	 * @return List<String>
	 */
	public List<String> getGroupNamesForAccount(BMCESSContext bmc, IEntityData account) throws ConnectorException {
		List groupNames = new ArrayList();
		Iterator it = getGroupsForAccount(bmc, account);
		while (it != null && it.hasNext()) {
			IEntityData group = (IEntityData) it.next();
			String groupName = group.getAttributeValue("ug_name");
			if (groupName != null) {
				// Duplicates are dropped while keeping the ug_name sort order from the service.
				if (!groupNames.contains(groupName)) {
					groupNames.add(groupName);
				}
			}
		}
		return groupNames;
	}
	/**
	 * List all of the groups assigned to an account
	 * @param bmc
	 * @param account
	 * @return Iterator
	 */
	public Iterator<IEntityData> getGroupsForAccount(BMCESSContext bmc, IEntityData account) throws ConnectorException {
		
		Iterator it = null;
		try {
			
			List fields = new ArrayList();
			fields.add(new FieldInfo("ug_name"));
			ISort sort = new ESSSort();
			sort.setCriteria(new SortCriteria(true, "ug_name", true));
			
			IEntityPK pk = account.getPK();
			if (log.isDebugEnabled()) {
				log.debug("building groups for[" + account +"]");
			}
			// Only ug_name is fetched, sorted by it and capped at BMCESSConstants.MAX_ROWS.
			// Returns null when the service returns no list. The cast requires an AccountPK.
			IESSList groups = _bmcESSEJBCtxFactory.getGroupEntity(bmc.getContext(), _application.getName()).listGroupsConnectedToAccount(bmc.getCredentials(), (AccountPK) pk, true, BMCESSConstants.MAX_ROWS, null, sort, fields);
			if (groups != null) {
				if (log.isDebugEnabled()) {
					log.debug("found [" + groups.size() +"] groups for[" + account +"]");
				}
				it = groups.iterator();
			}
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
		}
		return it;
	}
	
	/**
	 * Return a list of internal names, which really is just a schema lookup
	 * @param schema
	 * @return List<String>
	 */
	public List<String> getAttributeNamesInternal(Schema schema) {
		List names = null;
        if (schema != null) {
        	// the definition list is always empty, so this returns null
        	List defs = new ArrayList();
			if (Util.size(defs) > 0) {
				names = new ArrayList();
				for (AttributeDefinition def : (List<AttributeDefinition>)defs) {
					String internalName = def.getSource();
					if (!names.contains(internalName)) {
						names.add(internalName);
					}
				}
			}
        }
        return names;
    }

	/**
	 * Reads the login id field name from the ESS global parameters.
     * @param i_cred
     * @param ctx 
	 * @return String
	 * @throws ESSServiceException
	 * @throws RemoteException
	 * @throws ConnectorException 
	 */
	public String getLoginIDFieldValue(IESSCredentials i_cred, Context ctx) throws java.rmi.RemoteException, ESSServiceException, ConnectorException {


		// Checked before any remote lookup so that a missing credential fails fast with a
		// LoginException.
		if (i_cred == null) {
			throw new LoginException("Credential is empty or null");
		}

		// use the Global Parameter (__99__LOGIN_ID_FIELD_NAME) from the ESS service manager
		ServiceManager _sauth = this._bmcESSEJBCtxFactory.getServiceManagerEntity(ctx, _application.getName()); 
        List fieldsToReturn = new ArrayList();

        fieldsToReturn.add(new FieldInfo("__99__LOGIN_ID_FIELD_NAME"));

		// Only the login-id parameter is requested. The returned value may be null when the
		// parameter is not set.
		IEntityData _gpData = _sauth.getGlobalParameters(i_cred, fieldsToReturn);
		String loginFieldIDVal = _gpData.getAttributeValue("__99__LOGIN_ID_FIELD_NAME");

		return loginFieldIDVal;
	}
	
	/**
	 * Return the attributes to search when authenticating
	 * @param configuredAttrs List<String>
	 * @param app
	 * @return List<String>
	 */
	public List<String> getAuthSearchAttrs(List<String> configuredAttrs, Application app) {
		List<String> attrs = new ArrayList<String>();
		// A configured empty list is used as it is; defaults apply only when configuredAttrs is
		// null.
		if (configuredAttrs != null) {
			attrs.addAll(configuredAttrs);
		} else {
			attrs = getDefaultAuthAttrs(app);
		}
		return attrs;
	}
	
	/**
	 * Prepare the list of accounts, separated by the key separator, from the given collection 
	 * @param collection
	 * @return StringBuffer prepared account list
	 */
	public StringBuffer prepareAccountList(List<String> collection) {
		// Joins the PKs with newlines after replacing each AccountPK separator with a newline too.
		// For example, with separator "|", ["a|b", null, "c"] gives "a\nb\nc". Null entries are
		// skipped and collection must be non-null.
		StringBuffer sbAccounts = new StringBuffer();
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			String sPK = (String) it.next();
			if (sPK == null) {
				continue;
			}
			sPK = sPK.replace(AccountPK.PK_SEPARATOR.charValue(), keySeparator);
			if (sbAccounts.length() > 0) {
        		sbAccounts.append(keySeparator);
        	}
			sbAccounts.append(sPK);
		}
		return sbAccounts;
	}
	
	/**
	 * Return list of default authentication attributes
	 * 	- account id field
	 * @return List<String> default auth attributes
	 */
	private List<String> getDefaultAuthAttrs(Application app) {
		List<String> attrs = new ArrayList<String>();
		Schema userSchema = app.getSchema("account");
		if (userSchema != null) {
			// The identity attribute is added even when the schema does not set one, in which case
			// the list holds null.
			String idAttr = userSchema.getIdentityAttribute();
			if (!attrs.contains(idAttr)) {
				attrs.add(idAttr);
			}
		}
		return attrs;
	}
	
	/**
	 * Checks whether the group is assigned through one of the person's profiles.
	 * The cache has the profile name as a key, and a set of strings which describe the groups assigned
	 * (as ug_name on rss_name(rss_type)).
	 * @param personRO
	 * @param group
	 * @param profileCache
	 * @return true if the group comes from one of the person's profiles
	 */
	private boolean isAssignedViaProfile(ResourceObject personRO, IEntityData group, Map<String, Set<String>> profileCache) {
		boolean result = false;
		if (personRO == null) {
			return result;
		}
		// "Profiles" must hold profile names, since those are the keys of profileCache. A person
		// without profiles is never treated as profile-assigned.
		List<String> usersProfiles = (List)personRO.get("Profiles");
		if (Util.size(usersProfiles) > 0) {
			for(Iterator profileIterator = usersProfiles.iterator(); profileIterator.hasNext();) {
				String profile = (String) profileIterator.next();
				Set<String> profilesGroups = profileCache.get(profile);
				// group key used to see if the group exists inside the groups of the user's profile
				String key = (group.getAttributeValue("ug_name") + " on " + group.getAttributeValue("rss_name") + "(" + group.getAttributeValue("rss_type") + ")");
				if ((profilesGroups != null) && (profilesGroups.contains(key))) {
					result = true;
					break;
				}
			}									
		}
		return result;
	}
	@SuppressWarnings("rawtypes")
	protected class DirectlyAssignedGroupIterator implements Iterator<IEntityData>{
		Iterator<IEntityData> _internalIterator;
		ResourceObject _personRO;
		Map<String, Set<String>> _profileCache;
		IEntityData _next;

		private DirectlyAssignedGroupIterator() {
			super();
		}
		
		// this will go over groups linked to accounts themselves.
		public DirectlyAssignedGroupIterator(Iterator<IEntityData> it, ResourceObject person, Map<String, Set<String>> profileCache) {
			this();
			_personRO = person;
			_internalIterator = it;
			_profileCache = profileCache;
			
		}

		@Override
		public boolean hasNext() {
			// A group already fetched and not yet returned by next() is kept, so repeated calls
			// do not skip groups.
			if (_next != null) {
				return true;
			}
			if (_internalIterator != null) {
				while (_internalIterator.hasNext()) {
					IEntityData groups = _internalIterator.next(); 
					if ( isAssignedViaProfile(_personRO, groups, _profileCache)) {
						// skip groups that come from one of the person's profiles
						continue;
					}
					_next = groups;
					return true;
				}
			}
			return false;
		}

		@Override
		public IEntityData next() {
			hasNext();
			IEntityData result = _next;
			_next = null;
			return result;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Remove is unsupported.");
		}
	}
}
