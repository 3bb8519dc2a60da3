/*
 * Pulls user, group, driver and entitlement records from a remote VDX service through
 * IRemoteVdx.query and turns each returned Entry into a plain map. Each query method first
 * resolves attribute or entity names from an optional map stored under "4.0". If an override is
 * missing or blank, it falls back to a built-in name. It then builds one filter string, sends a
 * single query and walks the EntryArray. No state is kept between calls, and the static helpers
 * only format small JSON strings for entitlement values.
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

public class NIDMv4Client {

    public static final String USER_ENTITY = "user";
    public static final String GROUP_ENTITY = "group";
    /**
     * Map key that holds each entry's directory key, used for group maps as well as user maps.
     */
    public static final String USER_KEY = "dn";
    private static Log log = LogFactory.getLog(NIDMv4Client.class);

    public NIDMv4Client() {
    }

    /**
     * Requests every attribute of the application's "account" schema for the "user" entity.
     * Returns one map per entry, holding the entry key under "dn" plus whatever
     * NovellUtil.examineAttributeData adds for each non-null attribute.
     */
    public List<Map<String,Object>> runQuery(IRemoteVdx vdxStub, Application app) throws Exception {

        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        try {
            List attNames = app.getSchema("account").getAttributeNames();
            // The order of this array matters: the j-th returned attribute is named by
            // attArray[j], so the response must list attributes in request order and have no more
            // of them than were requested.
            String[] attArray = (String[]) attNames.toArray(new String[attNames.size()]);
            StringArray attributes = new StringArray();
            attributes.setString(attArray);
            String extendedFilter = "";
            String lastName ="";
            Map<String, String> schemaConfig = (Map<String, String>) app.getAttributeValue("4.0");
            if (schemaConfig != null) {
 				// Only a non-blank override is used, yet the untrimmed value goes into the filter,
 				// so LastName = "Surname" gives Surname STARTWITH '*'.
 				if (((lastName = schemaConfig.get("LastName")) != null) && (!"".equals(lastName.trim())))
					extendedFilter = lastName+" STARTWITH '*'";
            }
            // A missing config, a missing key or a blank value all leave the filter empty, so the
            // default LastName attribute is used.
            if (extendedFilter.equals(""))
                	extendedFilter = "LastName STARTWITH '*'";
			
            EntityAttributeMap result = vdxStub.query(USER_ENTITY, attributes, extendedFilter); 
            EntryArray ea = result.getEntries();
            Entry[] entries = ea.getEntry();
            // A null entry array means no matches, and the result list then stays empty.
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    Map<String, Object> entry = new HashMap<String, Object>();
                    String key = entries[i].getKey();
                    entry.put(USER_KEY, key);
                    if(log.isDebugEnabled()){ 
                    	log.debug("dn = "+key);
                    }  
                    AttributeArray aa = entries[i].getValues();
                    Attribute[] attribs = aa.getAttribute();

                    for (int j = 0; j < attribs.length; j++) {
                        if (attribs[j] != null) {
                            // Null slots are skipped, but the index still advances, which keeps
                            // later attributes aligned with their requested names.
                            NovellUtil.examineAttributeData(attribs[j], attArray[j], entry);
                        }
                    }
                    users.add(entry);
                }
            }
        } catch (Exception e) {
        	throw e;
        } 
        return users;
    }

    /**
     * Same flow as runQuery, but for the "group" entity with the "group" schema attribute list;
     * each group's key is also stored under "dn".
     */
    public List<Map<String, Object>> queryGroups(IRemoteVdx vdxStub, Application app) throws Exception {
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        if(log.isDebugEnabled()){ log.debug("Calling runQuery()");  } 
        try {
            List attNames = app.getSchema("group").getAttributeNames();
            String[] attArray = (String[]) attNames.toArray(new String[attNames.size()]);
            StringArray attributes = new StringArray();
            attributes.setString(attArray);
            String extendedFilter = "";
            String desc ="";
            Map<String, String> schemaConfig = (Map<String, String>) app.getAttributeValue("4.0");
            if (schemaConfig != null) {
				// The filter is true for any value of the configured attribute, e.g. Description =
				// "desc" gives desc != 'a' OR desc = 'a', so it adds no value restriction.
				if (((desc = schemaConfig.get("Description")) != null) && (!"".equals(desc.trim())))
					extendedFilter = desc +" != 'a' OR "+ desc + " = 'a'";
            }
            if (extendedFilter.equals(""))
                	extendedFilter = "Description != 'a' OR Description = 'a'";
			
            EntityAttributeMap result = vdxStub.query(GROUP_ENTITY, attributes, extendedFilter); 
            EntryArray ea = result.getEntries();
            Entry[] entries = ea.getEntry();
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    Map<String, Object> entry = new HashMap<String, Object>();
                    String key = entries[i].getKey();
                    entry.put(USER_KEY, key);
                    if(log.isDebugEnabled()){ 
                    	log.debug("dn = "+key);
                    }  
                    AttributeArray aa = entries[i].getValues();
                    Attribute[] attribs = aa.getAttribute();

                    for (int j = 0; j < attribs.length; j++) {
                        if (attribs[j] != null) {
                            NovellUtil.examineAttributeData(attribs[j], attArray[j], entry);
                        }
                    }
                    groups.add(entry);
                }
            }
        } catch (Exception e) {
        	throw e;
        }
        return groups;
    }

    /*
    This API is  used to pull Novell app drivers
    */
    List<Map<String, String>> fetchDrivers(IRemoteVdx vdxStub, Application novellApp) throws Exception {

        List<Map<String, String>> drivers = new ArrayList<Map<String, String>>();
        try {
			// Overrides here come through CollectorServices built from the application's
			// attributes rather than from Application.getAttributeValue.
			CollectorServices _service = new CollectorServices(novellApp.getAttributes());
            StringArray attributes = new StringArray();
            String  cN = "", objectClass ="",     dirXMLDriver = "";
			String  strCN = "", strObjectClass ="", strDirXMLDriver= "";
			Map<String, String> schemaConfig = (Map<String, String>) _service.getAttribute("4.0");
            if (schemaConfig != null) {
 				if (((cN = schemaConfig.get("cN")) != null) && (!"".equals(cN.trim())))
					strCN = cN;
				if (((objectClass = schemaConfig.get("objectClass")) != null) && (!"".equals(objectClass.trim())))
					strObjectClass = objectClass;
				if (((dirXMLDriver = schemaConfig.get("dirXML-Driver")) != null) && (!"".equals(dirXMLDriver.trim())))
					strDirXMLDriver = dirXMLDriver;
			}
			// Each of the three names falls back on its own, so a config with only cN set still
			// uses objectClass and dirXML-Driver.
			if (strCN.equals("")) 
				strCN = "cN";
			if (strObjectClass.equals("")) 
				strObjectClass = "objectClass";
			if (strDirXMLDriver.equals("")) 
				strDirXMLDriver = "dirXML-Driver";
			
			// Only the cN attribute is requested, so each entry normally carries one attribute
			// whose first string becomes the driver name.
			attributes.setString(new String[] {strCN});
            // With defaults this yields cN !='' AND objectClass ='DirXML-Driver', and the resolved
            // dirXML-Driver name is also the entity being queried.
            String extendedFilter = strCN+" !=''" + " AND "+strObjectClass +" ='DirXML-Driver'";	
            EntityAttributeMap result = vdxStub.query(strDirXMLDriver, attributes, extendedFilter); 
            EntryArray ea = result.getEntries();
            Entry[] entries = ea.getEntry();
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    Map<String, String> driver = new HashMap<String, String>();
                    String key = entries[i].getKey();
                    
                    driver.put("id", key);
                    AttributeArray aa = entries[i].getValues();
                    Attribute[] attribs = aa.getAttribute();

                    for (int j = 0; j < attribs.length; j++) {
                        if (attribs[j] != null) {
                            // Only the first string of the attribute is kept; if several non-null
                            // attributes came back, the last one would set "name".
                            driver.put("name", attribs[j].getStrings().getString()[0]);
                        }
                    }
                    drivers.add(driver);
                }
            }
        } catch (Exception e) {
        	throw e;
        } 
        return drivers;
    }

    /*
    This API is used to get entitlements from Novell app
    */
    Map<String, String> getEntitlements(IRemoteVdx vdxStub, Application novellApp, String driverId) 
		throws Exception{
        // Collects entitlements of one driver. The query targets the "DirXML-Entitlement" entity,
        // and the map goes from each entitlement's cN value to its full entry key.
        Map<String, String> entitlementMap = new HashMap<String, String>();
        try {
			CollectorServices _service = new CollectorServices(novellApp.getAttributes());
            StringArray attributes = new StringArray();
            String  cN = "", objectClass ="",     dirXMLDriver = "";
			String  strCN = "", strObjectClass ="", strDirXMLDriver= "";
			Map<String, String> schemaConfig = (Map<String, String>) _service.getAttribute("4.0");
            if (schemaConfig != null) {
 				if (((cN = schemaConfig.get("cN")) != null) && (!"".equals(cN.trim())))
					strCN = cN;
				if (((objectClass = schemaConfig.get("objectClass")) != null) && (!"".equals(objectClass.trim())))
					strObjectClass = objectClass;
				if (((dirXMLDriver = schemaConfig.get("dirXML-Driver")) != null) && (!"".equals(dirXMLDriver.trim())))
					strDirXMLDriver = dirXMLDriver;
			}
			if (strCN.equals("")) 
				strCN = "cN";
			if (strObjectClass.equals("")) 
				strObjectClass = "objectClass";
			if (strDirXMLDriver.equals("")) 
				strDirXMLDriver = "dirXML-Driver";
			
			attributes.setString(new String[] {strCN});
            // Unlike fetchDrivers, the objectClass value here is fixed to DirXML-Entitlement, and
            // the entity name below is a literal rather than a configured name.
            String extendedFilter = strCN+" !=''" + " AND "+strObjectClass +" ='DirXML-Entitlement'";	
            EntityAttributeMap result = vdxStub.query("DirXML-Entitlement", attributes, extendedFilter); 
            EntryArray ea = result.getEntries();
            Entry[] entries = ea.getEntry();
            if (entries != null) 
			{
                for (int i = 0; i < entries.length; i++) 
				{
                    String key = entries[i].getKey();
					// An entry is kept only when its key ends with driverId; all other entries are
					// skipped.
					if(key.endsWith(driverId) ){
						AttributeArray aa = entries[i].getValues();
						Attribute[] attribs = aa.getAttribute();
						for (int j = 0; j < attribs.length; j++) {
							if (attribs[j] != null) {
							    // Two entitlements with the same cN value collapse to one map
							    // entry, and the later key wins.
							    entitlementMap.put(attribs[j].getStrings().getString()[0], key);
							}
						}
					}
                }
            }
        } catch (Exception e) {
            throw e;
		} 
        return entitlementMap;
    }
	
    /*
    This API is used to convert value to JSON string for entitlement
    */
	static String convertValueForEntitlement(String groupId, String groupName){
         // Both values are escaped first, so groupId a"b gives {"ID":"a\"b","ID2":...} with the
         // name escaped the same way.
         String value = "{\"ID\":\"" + jsonEscape(groupId) + "\","+
            "\"ID2\":\"" + jsonEscape(groupName) + "\"}";
		 return value;
	}

	private static String jsonEscape(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

    /*
    This API is used to convert value to JSON string for account entitlement
    */
	static String convertValueForAccountEntitlement(String domainName){
         String value = "{\"ID\":\"nidm.com\"}";
         // The placeholder text is replaced by domainName without escaping, so "dom" gives
         // {"ID":"dom"}.
         value= value.replace("nidm.com",domainName);
		 return value;
	}
}
