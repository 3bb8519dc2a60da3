/*
 * Reads identity data from a remote VDX stub and turns each returned entry into a plain map.
 * runQuery and queryGroups fetch all users or groups, requesting the attribute names of the
 * application's "account" or "group" schema and passing each attribute to
 * NovellUtil.examineAttributeData. fetchDrivers lists DirXML driver entries, and getEntitlements
 * maps the entitlements under one driver to their DNs. Every query is built from default attribute
 * and entity names, which a map stored under the application attribute "3.0" can replace. Apart
 * from the shared logger no state is kept between calls, and exceptions from the stub propagate
 * unchanged.
 */
package branobex.connector.nidm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.CollectorServices;
import branobex.connector.nidm.vdx.Attribute;
import branobex.connector.nidm.vdx.AttributeArray;
import branobex.connector.nidm.vdx.EntityAttributeMap;
import branobex.connector.nidm.vdx.Entry;
import branobex.connector.nidm.vdx.EntryArray;
import branobex.connector.nidm.vdx.IRemoteVdx;
import branobex.connector.nidm.vdx.StringArray;
import branobex.object.Application;

/**
 * Queries users, groups, drivers and entitlements through the VDX service.
 */
public class NIDMv3Client {

	/**
	 * Default entity names.
	 */
	public static final String USER_ENTITY = "user";
	/**
	 * Entity name used when querying groups, in the same way that USER_ENTITY is used for users.
	 */
	public static final String GROUP_ENTITY = "group";

	/**
	 * Row key under which each entry's DN is stored, for group rows as well as user rows.
	 */
	public static final String USER_KEY = "dn";

	private static Log log = LogFactory.getLog(NIDMv3Client.class);

	
    /**
     * Returns one row per user entry: "dn" holds the entry key, and the other keys come from
     * examineAttributeData for each non-null attribute. The list is empty when the query yields no
     * entries.
     */
    public List<Map<String, Object>> runQuery(IRemoteVdx vdxStub, Application app) throws Exception{
    	Map<String, Object> row;
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		try {
			List<String> attributeNames = app.getSchema("account").getAttributeNames();
			String[] attrs = attributeNames.toArray(new String[attributeNames.size()]);
			
			StringArray array = new StringArray();
			array.setString(attrs);
			
			String queryString = "";
			// Optional override map. Its "LastName" value names the attribute to filter on, so
			// "sn" gives "sn STARTWITH '*'", and a missing or blank value falls back to LastName.
			Map<String,String> schemAttributeValues = (Map<String,String>) app.getAttributeValue("3.0");
			if(schemAttributeValues != null) {
		    	String lastName = schemAttributeValues.get("LastName");
		    	if ((lastName != null) && (!"".equals(lastName.trim())))
					queryString = lastName + " STARTWITH '*'";
		    }
		    if(queryString.equals("")) {
		    	queryString = "LastName STARTWITH '*'";
		    }

			EntityAttributeMap results = vdxStub.query(USER_ENTITY,
					array, queryString);
			EntryArray entryArray = results.getEntries();
			Entry[] entries = entryArray.getEntry();
			if (entries != null) {
				for (int i = 0; i < entries.length; i++) {
					row = new HashMap<String, Object>();
					String dn = entries[i].getKey();
					row.put(USER_KEY, dn);
					if(log.isDebugEnabled()) log.debug(USER_KEY + " = " + dn);
					AttributeArray attArray = entries[i].getValues();
					Attribute[] attributes = attArray.getAttribute();
					// Returned attributes are paired with the requested names by position, so
					// attributes[j] is handled as attrs[j]. A null attribute is skipped and adds
					// no key to the row.
					for (int j = 0; j < attributes.length; j++) {
						if (attributes[j] != null) {
							NovellUtil.examineAttributeData(attributes[j],attrs[j],row);
						}
					}
					all.add(row);
				}
			}
		} catch (Exception rve) {
			throw rve;
		}
		return all;
	}

    
    /**
     * Follows the same flow as runQuery but uses the "group" schema and entity, and its rows use
     * the same "dn" key.
     */
    public List<Map<String, Object>> queryGroups(IRemoteVdx vdxStub, Application app) throws Exception{
    	Map<String, Object> row;
		List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
		if(log.isDebugEnabled()) log.debug("Calling runQuery()");
		// Provide list of attributes
		try {
			List<String> attributeNames = app.getSchema("group").getAttributeNames();
			String[] attrs = attributeNames.toArray(new String[attributeNames.size()]);

			StringArray array = new StringArray();
			array.setString(attrs);
			
			String queryString = "";
			// The configured "Description" value names the filter attribute, so "desc" yields
			// "desc != 'a' OR desc = 'a'". The two complementary comparisons are joined with OR so
			// that no particular description value is required.
			Map<String,String> schemAttributeValues = (Map<String,String>) app.getAttributeValue("3.0");
			if(schemAttributeValues != null) {
		    	String description = schemAttributeValues.get("Description");
		    	if ((description != null) && (!"".equals(description.trim())))
		    		queryString = description + " != 'a' OR " + description + " = 'a'";
		    }
		    if(queryString.equals("")) {
		    	queryString = "Description != 'a' OR Description = 'a'";
		    }
		    
			// Issue search request
			EntityAttributeMap results = vdxStub.query(GROUP_ENTITY,
					array, queryString);
			EntryArray entryArray = results.getEntries();
			Entry[] groupEntries = entryArray.getEntry();
			if (groupEntries != null) {
				for (int i = 0; i < groupEntries.length; i++) {
					row = new HashMap<String, Object>();
					String dn = groupEntries[i].getKey();
					row.put(USER_KEY, dn);
					if(log.isDebugEnabled()) log.debug(USER_KEY + " = " + dn);
					AttributeArray attArray = groupEntries[i].getValues();
					Attribute[] attributes = attArray.getAttribute();
					for (int j = 0; j < attributes.length; j++) {
						if (attributes[j] != null) {
							NovellUtil.examineAttributeData(attributes[j],attrs[j],row);
						}
					}
					entries.add(row);
				}
			}
		} catch (Exception rve) {
			throw rve; 
		}
		return entries;
	}
    
    /**
     * Returns one map per driver entry, with "id" set to the entry DN and "name" set to the first
     * string value of its requested attribute.
     */
    List<Map<String, String>> fetchDrivers(IRemoteVdx vdxStub, Application novellApp ) throws Exception{
    	List<Map<String, String>> driverList = new ArrayList<Map<String, String>>();
			try {
				CollectorServices _service = new CollectorServices(novellApp.getAttributes());
				
				StringArray array = new StringArray();
				String strCN = "";
				String strObjectClass = "";
				String strDirXmlDriver = "";
				// Three names can be overridden here: the name attribute, the object-class
				// attribute and the entity that is queried. Each falls back to its default when it
				// is missing or blank, and they are read through CollectorServices over the
				// application's attribute map.
				Map driverBasedAttributes = (Map) _service.getAttribute("3.0");
				if(driverBasedAttributes != null) {
			    	String cN = (String)driverBasedAttributes.get("cN");
			    	if ((cN != null) && (!"".equals(cN.trim())))
			    		strCN = cN;
			    	
			    	String objectClass = (String)driverBasedAttributes.get("objectClass");
			    	if ((objectClass != null) && (!"".equals(objectClass.trim())))
			    		strObjectClass = objectClass;
			    		
			    	String dirXMLDriver = (String)driverBasedAttributes.get("dirXML-Driver");
			    	if ((dirXMLDriver != null) && (!"".equals(dirXMLDriver.trim())))
			    		strDirXmlDriver = dirXMLDriver;
			    }
			    if(strCN.equals(""))
			    	strCN = "cN";
			    if(strObjectClass.equals(""))
			    	strObjectClass = "objectClass";
			    if(strDirXmlDriver.equals(""))
			    	strDirXmlDriver = "dirXML-Driver";
				
				array.setString(new String[] {strCN});
				
				// With no overrides this gives "cN !='' AND objectClass ='DirXML-Driver'", queried
				// on the entity "dirXML-Driver" and returning only cN.
				String queryString = strCN + " !='' AND " + strObjectClass + " ='DirXML-Driver'";
				// Issue search request
				
				EntityAttributeMap results = vdxStub.query(strDirXmlDriver,
						array, queryString);

				EntryArray entryArray = results.getEntries();
				Entry[] driverEntries = entryArray.getEntry();
				if (driverEntries != null) {
					for (int i = 0; i < driverEntries.length; i++) {
						Map<String,String> driver = new HashMap<String, String>();
						String dn = driverEntries[i].getKey();
						driver.put("id",dn);
						// Extract values from search results
						AttributeArray attArray = driverEntries[i].getValues();
						Attribute[] attributes = attArray.getAttribute();
						// Only the name attribute is requested, so normally one attribute comes
						// back. If several are non-null, each overwrites "name" and the last one
						// wins, and getString()[0] needs at least one value.
						for (int j = 0; j < attributes.length; j++) {
							if (attributes[j] != null) {
								driver.put("name", attributes[j].getStrings().getString()[0]);
							}
						}
						driverList.add(driver);
					}
				}
			} catch(Exception rve) {
				throw rve;
			}
		return driverList;
	}
    
    /**
     * Maps the first cN value of each entitlement to its entry DN, keeping only entitlements whose
     * DN ends with driverId. The map is empty when none match.
     */
    Map<String, String> getEntitlements(IRemoteVdx vdxStub, Application novellApp, String driverId) throws Exception{
    	Map<String,String> entitlementMap = new HashMap<String, String>();
			try {
				CollectorServices _service = new CollectorServices(novellApp.getAttributes());
				
				StringArray array = new StringArray();
				String strCN = "";
				String strObjectClass = "";
				String strDirXmlDriver = "";
				Map driverBasedAttributes = (Map) _service.getAttribute("3.0");
				if(driverBasedAttributes != null) {
			    	String cN = (String)driverBasedAttributes.get("cN");
			    	if ((cN != null) && (!"".equals(cN.trim())))
			    		strCN = cN;
			    	
			    	String objectClass = (String)driverBasedAttributes.get("objectClass");
			    	if ((objectClass != null) && (!"".equals(objectClass.trim())))
			    		strObjectClass = objectClass;
			    	
			    	String dirXMLDriver = (String)driverBasedAttributes.get("dirXML-Driver");
			    	if ((dirXMLDriver != null) && (!"".equals(dirXMLDriver.trim())))
			    		strDirXmlDriver = dirXMLDriver;
			    }
			    if(strCN.equals(""))
			    	strCN = "cN";
			    if(strObjectClass.equals(""))
			    	strObjectClass = "objectClass";
			    if(strDirXmlDriver.equals(""))
			    	strDirXmlDriver = "dirXML-Driver";
				
				array.setString(new String[] {strCN});
				
				// Uses the same configurable names and defaults as fetchDrivers but selects
				// objects of class DirXML-Entitlement.
				String queryString = strCN + " !='' AND " + strObjectClass + " ='DirXML-Entitlement'";
				// Issue search request
				
				EntityAttributeMap results = vdxStub.query(strDirXmlDriver,
						array, queryString);

				EntryArray entryArray = results.getEntries();
				Entry[] entitlementEntries = entryArray.getEntry();
				if (entitlementEntries != null) {
					for (int i = 0; i < entitlementEntries.length; i++) {
						String dn = entitlementEntries[i].getKey();
						// Plain, case-sensitive suffix match on the DN string, so driverId
						// "cn=D1,o=org" matches the key "cn=E1,cn=D1,o=org".
						if(dn.endsWith(driverId)) {
							// Extract values from search results
							AttributeArray attArray = entitlementEntries[i].getValues();
							Attribute[] attributes = attArray.getAttribute();
							for (int j = 0; j < attributes.length; j++) {
								if (attributes[j] != null) {
									// When two entitlements share a cN value, only the DN of the
									// last matching entry is kept.
									entitlementMap.put(attributes[j].getStrings().getString()[0], dn);
								}
							}
						}
					}
				}
			} catch(Exception rve) {
				throw rve;
			}
		return entitlementMap;
	}
    

}
