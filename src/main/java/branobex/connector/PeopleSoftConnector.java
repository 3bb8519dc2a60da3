/*
 * Adds PeopleSoft-specific behavior to BranoBexConnectorAdapter: the connection settings it
 * expects, the default account and group schemas, and post-processing of objects read from the
 * system. buildResourceObject lets the superclass build the ResourceObject from the raw map. For
 * "account" it then strips password fields, derives role names and a primary email address from
 * nested record lists, and flags locked accounts. For "group" it flattens three nested record
 * lists into name lists, all through copyNamesList. The constructor and the connector methods
 * report entry, exit with the result, or a throw followed by a rethrow to a shared TracingAspect
 * instance, whose join-point descriptors ajc$preClinit must create before any of those calls.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class PeopleSoftConnector extends BranoBexConnectorAdapter {
    /**
     * Serves both as a schema attribute name and as the key buildAccountResourceObject writes, so
     * changing it keeps the schema and the populated value aligned.
     */
    public static final String ATTR_PRIMARY_EMAIL_ADDRESS = "PrimaryEmailAddress";
    public static final String ATTR_ROLE_PERMISSION_LISTS = "RolePermissionLists";
    /**
     * These names contain spaces and are used exactly as written, both in the group schema and as
     * keys in the built objects.
     */
    public static final String ATTR_ROLE_ROLES_THAT_CAN_BE_GRANTED = "Roles that can be granted";
    public static final String ATTR_ROLE_ROLES_CAN_GRANT = "Roles that can grant";
    /**
     * Assigned once in the static initializer; getLog hands it out.
     */
    private static final Log LOG;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.PeopleSoftConnector");
        try {
            LOG = LogFactory.getLog(PeopleSoftConnector.class);
        } catch (Throwable th) {
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_10);
            throw th;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_10);
    }

    /**
     * super(application) must run before the tracing code, so a failure in the superclass
     * constructor never reaches traceConstructorThrow.
     */
    public PeopleSoftConnector(Application application) {
        super(application);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, application);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            // Entry and exit are reported back to back because the constructor does nothing beyond
            // the superclass call.
            aspect.traceConstructorEntry(joinPoint);
            aspect.traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            aspect.traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the name of a different class, the one in branobex.connector.peoplesoft that shares
     * this simple name. It is written fully qualified so it does not resolve to this class.
     */
    protected String getConnectorClass() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            String connectorClass = branobex.connector.peoplesoft.PeopleSoftConnector.class.getName();
            aspect.traceMethodExit(joinPoint, connectorClass);
            return connectorClass;
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the class-wide logger from the static initializer, so every instance logs through
     * the same Log.
     */
    protected Log getLog() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            Log log = LOG;
            aspect.traceMethodExit(joinPoint, log);
            return log;
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * The literal "PeopleSoft" is reported to the tracer as the result and then returned.
     */
    public String getConnectorType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            aspect.traceMethodExit(joinPoint, "PeopleSoft");
            return "PeopleSoft";
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds a new list on each call, so a caller that changes it does not affect later calls. All
     * entries pass true as the boolean argument except jar_locations.
     */
    public List<AttributeDefinition> getDefaultAttributes() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            List<AttributeDefinition> attributes = new ArrayList();
            attributes.add(new AttributeDefinition("host", "string", "The hostname of the PeopleSoft server", true, "peoplesoft.example.com"));
            attributes.add(new AttributeDefinition("port", "int", "The port on which the PeopleSoft server is listening", true, "9000"));
            attributes.add(new AttributeDefinition("user", "string", "The user name to use to login to PeopleSoft", true, "PS"));
            // Unlike the other entries, password passes null as its last argument.
            attributes.add(new AttributeDefinition("password", "secret", "The password to use to login to PeopleSoft", true, null));
            attributes.add(new AttributeDefinition("componentInterface", "string", "The name of the PeopleSoft component interface to use to read accounts", true, "IIQ_USERS"));
            attributes.add(new AttributeDefinition("group.componentInterface", "string", "The name of the PeopleSoft component interface to use to read groups", true, "IIQ_ROLES"));
            // According to its description, this value is a semicolon-separated list of jar paths.
            // It is the only entry that passes false and an empty string.
            attributes.add(new AttributeDefinition("jar_locations", "string", "Location of PeopleSoft Jars with semicolon(;) seperated", false, ""));
            aspect.traceMethodExit(joinPoint, attributes);
            return attributes;
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds two new schemas on each call. "account" is identified by UserID and displayed by
     * UserDescription; "group" uses ROLENAME for both identity and display.
     */
    public List<Schema> getDefaultSchemas() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            List<Schema> schemas = new ArrayList();
            Schema accountSchema = new Schema("account", null);
            // The identity and display attributes named here are declared further down, as UserID
            // and UserDescription.
            accountSchema.setIdentityAttribute("UserID");
            accountSchema.setDisplayAttribute("UserDescription");
            accountSchema.addAttributeDefinition("AccountLocked", "int", "Account locked out");
            accountSchema.addAttributeDefinition("AllowSwitchUser", "string", "Allow switch user");
            accountSchema.addAttributeDefinition("AlternateUserID", "string", "Alternate role user");
            accountSchema.addAttributeDefinition("CurrencyCode", "string", "Currency code");
            accountSchema.addAttributeDefinition("DefaultMobilePage", "string", "Default mobile page");
            accountSchema.addAttributeDefinition("EffectiveDateFrom", "date", "Workflow attribute - from date");
            accountSchema.addAttributeDefinition("EffectiveDateTo", "date", "Workflow attribute - to date");
            // EmailAddresses holds a list of records. buildAccountResourceObject reads each
            // record's EmailAddress and PrimaryEmail fields from the raw data.
            accountSchema.addMultiValuedAttributeDefinition("EmailAddresses", "string", "Email addresses");
            accountSchema.addAttributeDefinition("EmailUser", "string", "Routing preferences - email user");
            accountSchema.addAttributeDefinition("Encrypted", "string", "Encrypted");
            accountSchema.addAttributeDefinition("ExpertEntry", "int", "Enable expert entry");
            accountSchema.addAttributeDefinition("FailedLogins", "int", "Number of failed logins");
            accountSchema.addMultiValuedAttributeDefinition("IDTypes", "string", "User ID types and values");
            accountSchema.addAttributeDefinition("LanguageCode", "string", "Language code");
            accountSchema.addAttributeDefinition("LastUpdateDateTime", "string", "Last update date/time");
            accountSchema.addAttributeDefinition("LastUpdateUserID", "string", "Last update user ID");
            accountSchema.addAttributeDefinition("MultiLanguageEnabled", "string", "Multi-language enabled");
            accountSchema.addAttributeDefinition("NavigatorHomePermissionList", "string", "Default navigator home page permission list");
            accountSchema.addAttributeDefinition("Opertype", "int", "Use external authentication");
            accountSchema.addAttributeDefinition("PasswordExpired", "string", "Password expired");
            // buildAccountResourceObject sets this value from the EmailAddresses records.
            accountSchema.addAttributeDefinition(ATTR_PRIMARY_EMAIL_ADDRESS, "string", "Primary email address");
            accountSchema.addAttributeDefinition("PrimaryPermissionList", "string", "Primary permission list");
            accountSchema.addAttributeDefinition("ProcessProfilePermissionList", "string", "Process profile permission list");
            accountSchema.addAttributeDefinition("ReassignWork", "string", "Reassign work");
            accountSchema.addAttributeDefinition("ReassignUserID", "string", "Reassign work to");
            // The raw Roles value is a list of records. copyNamesList turns each record's
            // RoleName_1 into an entry of roleNames.
            accountSchema.addMultiValuedAttributeDefinition("Roles", "string", "Roles assigned to the user - detailed");
            // Built as a standalone definition so it can be marked both multi-valued and group
            // before it is added. Unlike Roles, which carries whole records, it receives plain
            // role names.
            AttributeDefinition roleNames = new AttributeDefinition("roleNames", "string", "Roles assigned to the user");
            roleNames.setMulti(true);
            roleNames.setGroup(true);
            accountSchema.addAttributeDefinition(roleNames);
            accountSchema.addAttributeDefinition("RowSecurityPermissionList", "string", "Row security permission list");
            accountSchema.addAttributeDefinition("SupervisingUserID", "string", "Supervising user");
            accountSchema.addAttributeDefinition("SymbolicID", "string", "Symbolic ID");
            accountSchema.addAttributeDefinition("UserDescription", "string", "Description");
            accountSchema.addAttributeDefinition("UserID", "string", "User ID");
            accountSchema.addAttributeDefinition("UserIDAlias", "string", "User ID alias");
            accountSchema.addAttributeDefinition("WorkListEntriesCount", "long", "Work list entries count");
            accountSchema.addAttributeDefinition("WorklistUser", "string", "Routing preferences - worklist user");
            schemas.add(accountSchema);
            Schema groupSchema = new Schema("group", null);
            groupSchema.setIdentityAttribute("ROLENAME");
            groupSchema.setDisplayAttribute("ROLENAME");
            groupSchema.addAttributeDefinition("ALLOWNOTIFY", "string", "Workflow routing - allow notifications");
            groupSchema.addAttributeDefinition("ALLOWLOOKUP", "string", "Workflow routing - allow recipient lookup");
            groupSchema.addAttributeDefinition("DESCR", "string", "Description");
            groupSchema.addAttributeDefinition("DESCRLONG", "string", "Long description");
            groupSchema.addAttributeDefinition("LASTUPDDTTM", "string", "Last update date/time");
            groupSchema.addAttributeDefinition("LASTUPDOPERID", "string", "Last update user ID");
            // This attribute and the two multi-valued role attributes below are filled by
            // buildGroupResourceObject from PSROLECLASS, PSROLECANGRANT and PSROLEGRANTORVW.
            groupSchema.addMultiValuedAttributeDefinition(ATTR_ROLE_PERMISSION_LISTS, "string", "Permission lists");
            groupSchema.addAttributeDefinition("ROLENAME", "string", "Role name");
            groupSchema.addAttributeDefinition("ROLETYPE", "string", "Role type");
            groupSchema.addMultiValuedAttributeDefinition(ATTR_ROLE_ROLES_THAT_CAN_BE_GRANTED, "string", "Roles that can be granted by this role");
            groupSchema.addMultiValuedAttributeDefinition(ATTR_ROLE_ROLES_CAN_GRANT, "string", "Roles that can grant this role");
            schemas.add(groupSchema);
            aspect.traceMethodExit(joinPoint, schemas);
            return schemas;
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Delegates the base construction to the superclass, which may throw
     * SchemaNotDefinedException. Extra processing happens only when objectType is exactly
     * "account" or "group"; any other type is returned as the superclass built it.
     */
    protected ResourceObject buildResourceObject(String objectType, String identity, Map<String, Object> obj) throws SchemaNotDefinedException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{objectType, identity, obj});
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            ResourceObject ro = super.buildResourceObject(objectType, identity, obj);
            // The account step calls ro.getAttributes().remove, so the type-specific steps run
            // only when the attribute map exists.
            if (null != ro.getAttributes()) {
                if ("account".equals(objectType)) {
                    buildAccountResourceObject(obj, ro);
                } else if ("group".equals(objectType)) {
                    buildGroupResourceObject(obj, ro);
                }
            }
            aspect.traceMethodExit(joinPoint, ro);
            return ro;
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Reads nested lists from the raw map obj but writes results into ro. AccountLocked is read
     * from ro, so it depends on what the superclass copied.
     */
    private void buildAccountResourceObject(Map<String, Object> obj, ResourceObject ro) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, obj, ro);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            // Both password fields are removed from the built object's attributes.
            ro.getAttributes().remove("Password");
            ro.getAttributes().remove("ConfirmPassword");
            copyNamesList(obj, "Roles", "RoleName_1", "roleNames", ro);
            Object eaListObj = obj.get("EmailAddresses");
            if (null != eaListObj) {
                // Each list element is treated as a map describing one address.
                List<Map<String, Object>> eaList = Util.asList(eaListObj);
                if (!eaList.isEmpty()) {
                    // Take the address flagged as primary, or the only address if there is just one.
                    String primary = null;
                    // For example, with two records where only the second has PrimaryEmail "Y",
                    // the second address is chosen. With two records and no "Y" flag, primary
                    // stays null. A record with a null address is skipped even if it is flagged.
                    for (Map<String, Object> ea : eaList) {
                        String address = (String) ea.get("EmailAddress");
                        String primaryStr = (String) ea.get("PrimaryEmail");
                        boolean isPrimary = "Y".equals(primaryStr);
                        if (null != address) {
                            if (isPrimary || 1 == eaList.size()) {
                                primary = address;
                                break;
                            }
                        }
                    }
                    // This runs whenever the list is non-empty, so null is passed when no address
                    // qualified.
                    ro.put(ATTR_PRIMARY_EMAIL_ADDRESS, primary);
                }
            }
            Object lockedObj = ro.getAttribute("AccountLocked");
            // toString() lets both the number 1 and the string "1" match. Any other value, or a
            // missing attribute, leaves IIQDisabled unset rather than setting it to false.
            if (null != lockedObj && "1".equals(lockedObj.toString())) {
                ro.put("IIQDisabled", true);
            }
            aspect.traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Flattens three raw record lists into name lists: PSROLECLASS by CLASSID, PSROLECANGRANT by
     * GRANTROLENAME, and PSROLEGRANTORVW by GRANTROLENAME_1.
     */
    private void buildGroupResourceObject(Map<String, Object> obj, ResourceObject ro) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, obj, ro);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            copyNamesList(obj, "PSROLECLASS", "CLASSID", ATTR_ROLE_PERMISSION_LISTS, ro);
            copyNamesList(obj, "PSROLECANGRANT", "GRANTROLENAME", ATTR_ROLE_ROLES_THAT_CAN_BE_GRANTED, ro);
            copyNamesList(obj, "PSROLEGRANTORVW", "GRANTROLENAME_1", ATTR_ROLE_ROLES_CAN_GRANT, ro);
            aspect.traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Treats obj[attrName] as a list of maps and collects the subAttrName value of each one under
     * roAttrName in ro. For example, a PSROLECLASS list of two rows becomes a RolePermissionLists
     * list of at most two CLASSID strings.
     */
    private void copyNamesList(Map<String, Object> obj, String attrName, String subAttrName, String roAttrName, ResourceObject ro) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{obj, attrName, subAttrName, roAttrName, ro});
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(joinPoint);
            Object attrValObj = obj.get(attrName);
            if (null != attrValObj) {
                List<Map<String, Object>> attrVals = Util.asList(attrValObj);
                // When the source is missing or empty, roAttrName is not set at all, rather than
                // set to an empty list.
                if (!attrVals.isEmpty()) {
                    List<String> names = new ArrayList();
                    // The list is put into ro before any names are added to it.
                    ro.put(roAttrName, names);
                    for (Map<String, Object> attrVal : attrVals) {
                        String name = (String) attrVal.get(subAttrName);
                        // Util.getString is used only as a filter: values for which it returns
                        // null are skipped, and the original name is what gets added.
                        if (null != Util.getString(name)) {
                            names.add(name);
                        }
                    }
                }
            }
            aspect.traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            aspect.traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Creates one static descriptor for the constructor, for the static initialization and for
     * each traced method. Each descriptor records the member's name, declaring class, parameter
     * types and names, declared exceptions and return type. The static block calls this first,
     * because every tracing call reads these fields.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PeopleSoftConnector.java", PeopleSoftConnector.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.PeopleSoftConnector", "branobex.object.Application", "application", ""), 49);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getConnectorClass", "branobex.connector.PeopleSoftConnector", "", "", "", "java.lang.String"), 64);
        ajc$tjp_10 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.PeopleSoftConnector"), 24);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLog", "branobex.connector.PeopleSoftConnector", "", "", "", "org.apache.commons.logging.Log"), 74);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConnectorType", "branobex.connector.PeopleSoftConnector", "", "", "", "java.lang.String"), 89);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultAttributes", "branobex.connector.PeopleSoftConnector", "", "", "", "java.util.List"), 99);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultSchemas", "branobex.connector.PeopleSoftConnector", "", "", "", "java.util.List"), 123);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "buildResourceObject", "branobex.connector.PeopleSoftConnector", "java.lang.String:java.lang.String:java.util.Map", "objectType:identity:obj", "branobex.connector.SchemaNotDefinedException", "branobex.object.ResourceObject"), 238);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildAccountResourceObject", "branobex.connector.PeopleSoftConnector", "java.util.Map:branobex.object.ResourceObject", "obj:ro", "", "void"), 258);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildGroupResourceObject", "branobex.connector.PeopleSoftConnector", "java.util.Map:branobex.object.ResourceObject", "obj:ro", "", "void"), 304);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copyNamesList", "branobex.connector.PeopleSoftConnector", "java.util.Map:java.lang.String:java.lang.String:java.lang.String:branobex.object.ResourceObject", "obj:attrName:subAttrName:roAttrName:ro", "", "void"), 321);
    }
}
