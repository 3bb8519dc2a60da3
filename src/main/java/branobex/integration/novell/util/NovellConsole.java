/*
 * Interactive console that registers named commands, each mapped to a public method whose name is
 * "cmd" plus the command with its first letter capitalised. Most commands open an LDAP context
 * from the fixed host, port and admin bind, run a ContainerIterator search for one schema's object
 * class, and print the ResourceObjects it returns. The user-account command also parses the
 * DirXML-EntitlementRef and DirXML-EntitlementResult values with a small tag scanner, joins
 * results to references by DN and sorts them by timestamp. Ping instead configures an integration
 * executor and reports its result; the only state kept between commands is that executor field.
 */
package branobex.integration.novell.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.LDAPConnector;
import branobex.connector.NovellLdapConnector;
import branobex.integration.JsonUtil;
import branobex.integration.ProvisioningPlan;
import branobex.integration.novell.NovellIntegrationExecutor;
import branobex.integration.novell.object.DirXmlAssociation;
import branobex.integration.novell.object.GroupObject;
import branobex.integration.novell.schemas.AccountSchema;
import branobex.integration.novell.schemas.DriverSchema;
import branobex.integration.novell.schemas.EntitlementSchema;
import branobex.integration.novell.schemas.GroupSchema;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class NovellConsole extends Console {
    private static Log _log = LogFactory.getLog(NovellConsole.class);

    private NovellIntegrationExecutor _novellIntegrationExecutor;

    /**
     * Endpoint used only by ping; it can be overridden through the system property named here and
     * is read once when the class loads.
     */
    private static final String PROVISIONING_URL = System.getProperty("novell.provisioningUrl", "http://127.0.0.1:8081/IDM/provisioning/service");
    /**
     * Bind DN and credential used both for the LDAP simple bind in getConnectionSettings and for
     * the executor configuration in cmdPing.
     */
    private static final String ACCOUNT_ID = "cn=admin,ou=services,o=da";
    private static final String PASSWORD = "<password>";

    /**
     * Host and port are read from system properties once, at class load, so changing those
     * properties afterwards has no effect on buildConnectionURL.
     */
    private static final String HOST = System.getProperty("novell.host", "127.0.0.1");
    private static final String PORT = System.getProperty("novell.port", "636");

    /**
     * Search base for the account and group listings; searches from it default to one-level scope,
     * so only direct children of this entry are returned.
     */
    private static final String VAULT_DN = "ou=Active,ou=Users,ou=Vault,o=da";

    /**
     * The constructor has already registered every command, so the inherited run loop can dispatch
     * on the given arguments.
     */
    public static void main(String[] args) throws Exception {
        NovellConsole console = new NovellConsole();
        println("Ready>>");
        console.run(args);
    }

    /**
     * Registration must happen here, before run is called, because the command table is filled
     * only by addCommands.
     */
    public NovellConsole() throws Exception {
        addCommands();
    }

    /**
     * Each name here relies on a public method with the derived name, for example getUserAccounts
     * relies on cmdGetUserAccounts, taking a List of arguments and a PrintWriter.
     */
    private void addCommands() {
        addCommand("ping", "ping the provisioning service");
        addCommand("testDriverSchema", "Test Driverset schema");
        addCommand("testEntitlementSchema", "Test Entitlement schema");
        addCommand("getEntitlements", "Get Entitlements");
        addCommand("getUserAccounts", "Get User Accounts");
        addCommand("getAccounts", "Get Accounts");
        addCommand("getGroup", "Get a particular group");
        addCommand("getGroups", "Get Groups");

        addCommand("parseDirXmlAssociations", "Parse DirXml Association");

        // These last two commands are registered with empty descriptions, so they carry no help
        // text.
        addCommand("generateProvisioningJson", "");

        addCommand("tempTest", "");

    }

    private void addCommand(String command, String description) {
        addCommand(command, description, commandToFunctionName(command));
    }

    /**
     * Example: parseDirXmlAssociations becomes cmdParseDirXmlAssociations.
     */
    private String commandToFunctionName(String command) {
        return "cmd" + firstUpper(command);
    }

    /**
     * Needs at least one character: substring(0, 1) on an empty string throws
     * StringIndexOutOfBoundsException. Every registered name is non-empty.
     */
    private String firstUpper(String val) {
        return val.substring(0, 1).toUpperCase() + val.substring(1);
    }

    /**
     * Normalises an attribute value that may be absent (null), single-valued (String) or
     * multi-valued (List) into parsed references. Null yields an empty list, and any other type
     * raises IllegalStateException. Each element is parsed at once, so one value without a ref tag
     * aborts the whole list with IllegalArgumentException.
     */
    private List<EntitlementRef> getEntitlements(Object valueFromLdap) {
        List<EntitlementRef> entitlements = new ArrayList<EntitlementRef>();
        if (valueFromLdap == null) {
            // it is null
        } else if (valueFromLdap instanceof List) {

            // Unchecked cast: a list element that is not a String surfaces as ClassCastException
            // inside the loop, not as the IllegalStateException below.
            List<String> entitlementRefs = (List<String>) valueFromLdap;
            for (String xml : entitlementRefs) {
                entitlements.add(new EntitlementRef(xml));
            }
        } else if (valueFromLdap instanceof String) {
            entitlements.add(new EntitlementRef((String) valueFromLdap));
        } else {
            throw new IllegalStateException("Unknown Entitlement Type, Value From Ldap: " + valueFromLdap);
        }
        return entitlements;
    }

    /**
     * Same normalisation as getEntitlements, but for result values. A result without a numeric
     * timestamp tag fails in EntitlementResult.parse and stops the whole list.
     */
    private List<EntitlementResult> getEntitlementResults(Object valueFromLdap) {
        List<EntitlementResult> results = new ArrayList<EntitlementResult>();
        if (valueFromLdap == null) {
            // it is null
        } else if (valueFromLdap instanceof List) {

            List<String> entitlementResults = (List<String>) valueFromLdap;
            for (String xml : entitlementResults) {
                results.add(new EntitlementResult(xml));
            }
        } else if (valueFromLdap instanceof String) {
            results.add(new EntitlementResult((String) valueFromLdap));
        } else {
            throw new IllegalStateException("Unknown result type, value from Ldap: " + valueFromLdap);
        }

        return results;
    }

    /**
     * Prints the runtime class of an explicitly boxed Boolean and of an autoboxed true; both are
     * java.lang.Boolean. The arguments are ignored.
     */
    public void cmdTempTest(List<String> args, PrintWriter out) throws Exception {
        List<Object> myList = new ArrayList<Object>();
        myList.add(Boolean.valueOf(true));

        myList.add(true);

        for (Object val : myList) {

            println("val: " + val + ", class: " + val.getClass().getName());
        }

    }

    /**
     * Builds a fixed plan of two account requests, each with a string, a boolean and a list
     * attribute request. It then writes the JSON rendering of plan.toMap() to
     * /tmp/provisioningPlan.json. The arguments and out are not used.
     */
    public void cmdGenerateProvisioningJson(List<String> args, PrintWriter out) throws Exception {
        ProvisioningPlan plan = new ProvisioningPlan();
        ProvisioningPlan.AccountRequest accountRequest1 = new ProvisioningPlan.AccountRequest();
        accountRequest1.setApplication("zeeApplication");
        accountRequest1.setInstance("zeeInstance");
        accountRequest1.setNativeIdentity("zeeNativeIdentity");
        accountRequest1.setOperation("Delete");
        plan.add(accountRequest1);

        ProvisioningPlan.AttributeRequest attributeRequest1 = new ProvisioningPlan.AttributeRequest();
        attributeRequest1.setName("zeeNameString");
        attributeRequest1.setOperation("Remove");
        attributeRequest1.setValue("zeeValue");

        accountRequest1.add(attributeRequest1);

        ProvisioningPlan.AttributeRequest attributeRequest2 = new ProvisioningPlan.AttributeRequest();
        attributeRequest2.setName("zeeNameBoolean");
        attributeRequest2.setOperation("Remove");
        attributeRequest2.setValue(true);

        accountRequest1.add(attributeRequest2);

        ProvisioningPlan.AttributeRequest attributeRequest3 = new ProvisioningPlan.AttributeRequest();
        attributeRequest3.setName("zeeNameList");
        attributeRequest3.setOperation("Remove");
        List vals = new ArrayList();
        vals.add("zeeValue1");
        vals.add("zeeValue2");
        attributeRequest3.setValue(vals);

        accountRequest1.add(attributeRequest3);

        ProvisioningPlan.AccountRequest accountRequest2 = new ProvisioningPlan.AccountRequest();
        accountRequest2.setApplication("zeeApplication2");
        accountRequest2.setInstance("zeeInstance2");
        accountRequest2.setNativeIdentity("zeeNativeIdentity2");
        accountRequest2.setOperation("Delete");
        plan.add(accountRequest2);

        ProvisioningPlan.AttributeRequest attributeRequest21 = new ProvisioningPlan.AttributeRequest();
        attributeRequest21.setName("zeeNameString2");
        attributeRequest21.setOperation("Remove");
        attributeRequest21.setValue("zeeValue2");

        accountRequest2.add(attributeRequest21);

        ProvisioningPlan.AttributeRequest attributeRequest22 = new ProvisioningPlan.AttributeRequest();
        attributeRequest22.setName("zeeNameBoolean2");
        attributeRequest22.setOperation("Remove");
        attributeRequest22.setValue(true);

        accountRequest2.add(attributeRequest22);

        ProvisioningPlan.AttributeRequest attributeRequest23 = new ProvisioningPlan.AttributeRequest();
        attributeRequest23.setName("zeeNameList2");
        attributeRequest23.setOperation("Remove");
        List vals2 = new ArrayList();
        vals2.add("zeeValue1");
        vals2.add("zeeValue2");
        attributeRequest23.setValue(vals2);

        accountRequest2.add(attributeRequest23);

        Util.writeFile("/tmp/provisioningPlan.json", JsonUtil.render(plan.toMap()));

    }

    /**
     * Expects the raw association string as the first argument; with no arguments, args.get(0)
     * throws IndexOutOfBoundsException.
     */
    public void cmdParseDirXmlAssociations(List<String> args, PrintWriter out) throws Exception {
        DirXmlAssociation assoc = new DirXmlAssociation(args.get(0));
        println(assoc);
    }

    /**
     * For each account one level below VAULT_DN, parses both entitlement attributes and joins them
     * with getEntitlementInfos, then prints one block per reference. The iterator is closed in
     * finally so the search is released even when parsing throws.
     */
    public void cmdGetUserAccounts(List<String> args, PrintWriter out) throws Exception {
        CloseableIterator accountsIterator = getIterator(AccountSchema.getInstance(), VAULT_DN);

        try {
        while (accountsIterator.hasNext()) {
            ResourceObject account = (ResourceObject) accountsIterator.next();

            println("=============================================================>");

            println("User: " + account.getIdentity());

            Object entitlementRefVal = account.getAttribute("DirXML-EntitlementRef");
            List<EntitlementRef> entitlements = getEntitlements(entitlementRefVal);

            Object entitlementResultVal = account.getAttribute("DirXML-EntitlementResult");
            List<EntitlementResult> entitlementResults = getEntitlementResults(entitlementResultVal);

            // References whose number is 0 drop out here, including those whose number could not
            // be parsed.
            List<EntitlementInfo> infos = getEntitlementInfos(entitlements, entitlementResults);

            printEntitlementInfos(infos);

            println("=============================================================>");
            println("");
            println("");
            println("");
            println("");
        }
        } finally {
            accountsIterator.close();
        }

    }

    /**
     * Dumps every attribute of each account, then decodes each value of DirXML-Associations.
     * NovellUtil.getValueAsList is used to turn that attribute into a list of strings before each
     * one is parsed.
     */
    public void cmdGetAccounts(List<String> args, PrintWriter out) throws Exception {
        CloseableIterator accountsIterator = getIterator(AccountSchema.getInstance(), VAULT_DN);

        while (accountsIterator.hasNext()) {
            ResourceObject account = (ResourceObject) accountsIterator.next();

            println("=============================================================>");

            println("Account: " + account.getIdentity());

            for (String attrName : account.getAttributes().keySet()) {
                println("name: " + attrName + ", value: " + account.getAttribute(attrName));
            }
            for (String association : NovellUtil.getValueAsList(account.getAttribute("DirXML-Associations"),
                    String.class)) {
                println(new DirXmlAssociation(association));
            }

            println("=============================================================>");
            println("");
            println("");
            println("");
            println("");
        }
        accountsIterator.close();

    }

    /**
     * Scope 0 equals SearchControls.OBJECT_SCOPE, so only the entry at this hard-coded DN is
     * returned, not its children.
     */
    public void cmdGetGroup(List<String> args, PrintWriter out) throws Exception {
        CloseableIterator groupsIterator = getIterator(GroupSchema.getInstance(),
                "cn=TelnetClients1,ou=Active,ou=Users,ou=Vault,o=da", 0);

        while (groupsIterator.hasNext()) {
            // Wrapping the raw object lets its association values be printed through
            // getDirXmlAssociations.
            GroupObject group = new GroupObject((ResourceObject) groupsIterator.next());

            println("=============================================================>");

            println("Group: " + group.getIdentity());

            for (String attrName : group.getAttributes().keySet()) {
                println("name: " + attrName + ", value: " + group.getAttribute(attrName));
            }
            println("DirXmlAssociations:");
            println(group.getDirXmlAssociations());

            println("=============================================================>");
            println("");
            println("");
            println("");
            println("");
        }
        groupsIterator.close();

    }

    /**
     * Same output as cmdGetGroup, but over every group one level below VAULT_DN instead of a
     * single fixed entry.
     */
    public void cmdGetGroups(List<String> args, PrintWriter out) throws Exception {
        CloseableIterator groupsIterator = getIterator(GroupSchema.getInstance(), VAULT_DN);

        while (groupsIterator.hasNext()) {
            GroupObject group = new GroupObject((ResourceObject) groupsIterator.next());

            println("=============================================================>");

            println("Group: " + group.getIdentity());

            for (String attrName : group.getAttributes().keySet()) {
                println("name: " + attrName + ", value: " + group.getAttribute(attrName));
            }
            println("DirXmlAssociations:");
            println(group.getDirXmlAssociations());

            println("=============================================================>");
            println("");
            println("");
            println("");
            println("");
        }
        groupsIterator.close();

    }

    /**
     * Prints one line per reference and two blank lines after the whole list, whereas
     * printEntitlementResults and printEntitlementInfos separate every item.
     */
    private void printEntitlements(List<EntitlementRef> entitlements) {
        for (EntitlementRef entitlement : entitlements) {
            println(entitlement);
        }
        println("");
        println("");
    }

    private void printEntitlementResults(List<EntitlementResult> entitlementResults) {
        for (EntitlementResult result : entitlementResults) {
            println(result);
            println("");
            println("");
        }
    }

    /**
     * Each info's toString renders its reference header followed by its already sorted results.
     */
    private void printEntitlementInfos(List<EntitlementInfo> infos) {
        for (EntitlementInfo info : infos) {
            println(info);
            println("");
            println("");
        }
    }

    /**
     * Pairs each reference with every result whose DN matches it case-insensitively. A result can
     * be attached to several infos when references share a DN, and results that match no reference
     * are dropped. Example: refs cn=A#1# and cn=B#0# with results for cn=a and cn=A give one info
     * for cn=A holding both results; B is skipped because its number is 0.
     */
    private List<EntitlementInfo> getEntitlementInfos(List<EntitlementRef> entitlements,
            List<EntitlementResult> results) {
        List<EntitlementInfo> infos = new ArrayList<NovellConsole.EntitlementInfo>();

        for (EntitlementRef entitlement : entitlements) {
            // Number stays 0 when the #number# segment is missing or not an integer, so such
            // references are skipped too.
            if (entitlement.getNumber() == 0) {
                continue;
            }
            EntitlementInfo info = new EntitlementInfo();
            // The info is added to the list first and filled afterwards; the list holds the same
            // object, so the later setters are reflected.
            infos.add(info);
            info.setEntitlement(entitlement);
            info.setResults(new ArrayList<NovellConsole.EntitlementResult>());
            for (EntitlementResult result : results) {
                // A result without a dn tag has a null DN, and equalsIgnoreCase(null) is false, so
                // such a result never matches.
                if (entitlement.getDn().equalsIgnoreCase(result.getDn())) {
                    info.getResults().add(result);
                }
            }

            // Sorting is done per reference, so each info's results print oldest first by
            // timestamp.
            Collections.sort(info.getResults(), new TimestampComparator());
        }

        return infos;
    }

    // Orders entitlement results by ascending timestamp.
    private class TimestampComparator implements Comparator<EntitlementResult> {

        /**
         * Compares with explicit branches rather than subtracting, so long timestamps cannot
         * overflow or be truncated into an int result.
         */
        @Override
        public int compare(EntitlementResult o1, EntitlementResult o2) {
            if (o1.getTimeStamp() < o2.getTimeStamp()) {
                return -1;
            } else if (o1.getTimeStamp() > o2.getTimeStamp()) {
                return 1;
            } else {
                return 0;
            }

        }

    }

    /**
     * Holds one reference and the results matched to it. getEntitlementInfos sets both fields
     * right after construction. toString dereferences both fields, so it throws
     * NullPointerException if either is unset.
     */
    private static class EntitlementInfo {
        private EntitlementRef _entitlement;
        private List<EntitlementResult> _results;

        private EntitlementInfo() {

        }

        public EntitlementRef getEntitlement() {
            return _entitlement;
        }

        public void setEntitlement(EntitlementRef entitlement) {
            _entitlement = entitlement;
        }

        public List<EntitlementResult> getResults() {
            return _results;
        }

        public void setResults(List<EntitlementResult> results) {
            _results = results;
        }

        /**
         * Writes a header with the reference DN and number, then one line per result with its
         * param, state, status and timestamp.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Entitlement: " + getEntitlement().getDn()).append(", Number: " + getEntitlement().getNumber()).append("\n");
            builder.append("Values:").append("\n");

            for (EntitlementResult result : getResults()) {
                builder.append("Param: " + result.getParam() + ", State: " + result.getState() + ", Status: " +

                        result.getStatus() + ", Timestamp: " + result.getTimeStamp()).append("\n");
            }

            return builder.toString();
        }

    }

    /**
     * Returns the text between the first <tag> and the next </tag>, or null when either is absent.
     * Only the exact form without attributes is matched, so <id x="1"> is not found.
     */
    private static String getTagValue(String tagName, String xml) {

        String start = "<" + tagName + ">";
        String end = "</" + tagName + ">";

        return getValueInBetween(start, end, xml);
    }

    /**
     * The end marker is searched only after the start marker, so identical markers work. Example:
     * for "cn=A#7#x" with "#" as both markers, startIndex is 4, the end is found at 6, and the
     * result is "7".
     */
    private static String getValueInBetween(String start, String end, String xml) {
        String val = null;
        int startIndex = xml.indexOf(start);
        if (startIndex == -1) {
            // no start tag
        } else {

            int endIndex = xml.indexOf(end, startIndex + start.length());
            if (endIndex == -1) {
                // no end
            } else {
                val = xml.substring(startIndex + start.length(), endIndex);
            }

        }

        return val;
    }

    /**
     * Parsed form of one reference value. The text before <ref> carries the DN and an optional
     * #number# segment. src, id and param come from tags found anywhere in the value.
     */
    private static class EntitlementRef {
        private String _xml;
        private String _dn;
        private int _number;
        private String _src;
        private String _id;
        private String _param;

        public EntitlementRef(String xml) {
            _xml = xml;
            parse();
        }

        private void parse() {
            // A value without <ref> is rejected, and only the text before the first <ref> is used
            // for the DN and number.
            int endIndex = _xml.indexOf("<ref>");
            if (endIndex == -1) {
                throw new IllegalArgumentException("invalid entitlementref: " + _xml);
            }

            String beforeXml = _xml.substring(0, endIndex);

            // Example: "cn=G,o=x#1#<ref>..." gives the before-text "cn=G,o=x#1#", the DN
            // "cn=G,o=x" and the number 1.
            int firstHashIndex = beforeXml.indexOf("#");

            if (firstHashIndex > -1) {
                setDn(beforeXml.substring(0, firstHashIndex));
                try {
                    // A missing second # makes getValueInBetween return null, and parseInt(null)
                    // throws NumberFormatException. That exception is swallowed here, as is any
                    // non-numeric text, so the number stays 0.
                    setNumber(Integer.parseInt(getValueInBetween("#", "#", beforeXml)));
                } catch (Exception e) {

                }

            } else {
                // With no # at all, the whole before-text becomes the DN and the number keeps its
                // default 0.
                setDn(beforeXml);
            }

            // Tags that are missing leave these fields null.
            setSrc(getTagValue("src", _xml));
            setId(getTagValue("id", _xml));
            setParam(getTagValue("param", _xml));

        }

        public int getNumber() {
            return _number;
        }

        public void setNumber(int number) {
            _number = number;
        }

        public String getDn() {
            return _dn;
        }

        public void setDn(String dn) {
            _dn = dn;
        }

        public String getSrc() {
            return _src;
        }

        public void setSrc(String src) {
            _src = src;
        }

        public String getId() {
            return _id;
        }

        public void setId(String id) {
            _id = id;
        }

        public String getParam() {
            return _param;
        }

        public void setParam(String param) {
            _param = param;
        }

        /**
         * %d prints the int number; null fields appear as the text null.
         */
        public String toString() {
            return String.format("Dn: %s, Number: %d, Src: %s, Id: %s, Param: %s", getDn(), getNumber(), getSrc(),
                    getId(), getParam());
        }

    }

    /**
     * Parsed form of one result value. Every field comes from its own tag and may be null, except
     * the timestamp, which must be present.
     */
    private static class EntitlementResult {
        private String _xml;
        private String _dn;
        private String _src;
        private String _id;
        private String _param;
        private String _state;
        private String _status;
        private String _msg;
        private long _timeStamp;

        public EntitlementResult(String xml) {
            _xml = xml;
            parse();
        }

        private void parse() {
            setDn(getTagValue("dn", _xml));
            setSrc(getTagValue("src", _xml));
            setId(getTagValue("id", _xml));
            setParam(getTagValue("param", _xml));
            setState(getTagValue("state", _xml));
            setStatus(getTagValue("status", _xml));
            setMsg(getTagValue("msg", _xml));
            // Long.parseLong throws NumberFormatException when the timestamp tag is missing (null)
            // or not numeric, and that aborts the enclosing command.
            setTimeStamp(Long.parseLong(getTagValue("timestamp", _xml)));
        }

        public String getDn() {
            return _dn;
        }

        public void setDn(String dn) {
            _dn = dn;
        }

        public String getSrc() {
            return _src;
        }

        public void setSrc(String src) {
            _src = src;
        }

        public String getId() {
            return _id;
        }

        public void setId(String id) {
            _id = id;
        }

        public String getParam() {
            return _param;
        }

        public void setParam(String param) {
            _param = param;
        }

        public String getState() {
            return _state;
        }

        public void setState(String state) {
            _state = state;
        }

        public String getStatus() {
            return _status;
        }

        public void setStatus(String status) {
            _status = status;
        }

        public String getMsg() {
            return _msg;
        }

        public void setMsg(String msg) {
            _msg = msg;
        }

        public long getTimeStamp() {
            return _timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            _timeStamp = timeStamp;
        }

        public String toString() {
            return String.format(
                    "Dn: %s\nSrc: %s\nId: %s\nParam: %s\nState: %s\nStatus: %s\nMsg: %s\nTimestamp: %d", getDn(),
                    getSrc(), getId(), getParam(), getState(), getStatus(), getMsg(), getTimeStamp());
        }
    }

    /**
     * Configures a new executor inside a context from BranoBexFactory, which is released in
     * finally even if configure throws. ping runs after that release, and its result goes to out
     * rather than through println.
     */
    public void cmdPing(List<String> args, PrintWriter out) throws Exception {
        // configure reads the IntegrationConfig that novell.integrationConfig names from the database.
        Map<String, Object> config = new HashMap<String, Object>(Map.of("url", PROVISIONING_URL, "accountId", ACCOUNT_ID,
            "password", PASSWORD, "integrationConfig", System.getProperty("novell.integrationConfig", "Novell Identity Manager")));
        // Added with put because Map.of rejects null values; the HashMap copy accepts the null
        // entry.
        config.put("nidmRemoveEntitlementWorkflowId", null);
        // Replaces any executor left by an earlier ping; this is the only place the field is
        // assigned.
        _novellIntegrationExecutor = new NovellIntegrationExecutor();
        BranoBexContext ctx = BranoBexFactory.createContext("NovellConsole");
        try {
            _novellIntegrationExecutor.configure(config);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        out.println(String.format("ping result: %s", _novellIntegrationExecutor.ping()));
    }

    /**
     * Prints the identities of entries directly below this driver DN whose object class is the
     * entitlement schema's native type.
     */
    public void cmdTestEntitlementSchema(List<String> args, PrintWriter out) throws Exception {
        EntitlementSchema schema = EntitlementSchema.getInstance();

        String baseDn = "cn=Active Directory Driver,cn=IDM Drivers,ou=services,o=da";

        connectToSchema(schema, baseDn);
    }
    
    /**
     * Prints the identities of entries directly below the drivers container whose object class is
     * the driver schema's native type.
     */
    public void cmdTestDriverSchema(List<String> args, PrintWriter out) throws Exception {
        DriverSchema schema = DriverSchema.getInstance();

        String baseDn = "cn=IDM Drivers,ou=services,o=da";

        connectToSchema(schema, baseDn);
    }

    /**
     * Runs a nested search. For each driver one level under the container, a second one-level
     * search uses the driver's identity as its base DN, so that identity must be a full DN. Each
     * inner iterator is closed before the next driver is read, and the outer one is closed in
     * finally.
     */
    public void cmdGetEntitlements(List<String> args, PrintWriter out) throws Exception {

        DriverSchema driverSchema = DriverSchema.getInstance();
        EntitlementSchema entitlementSchema = EntitlementSchema.getInstance();

        String driverBaseDn = "cn=IDM Drivers,ou=services,o=da";

        CloseableIterator driversIterator = getIterator(driverSchema, driverBaseDn);

        try {
            while (driversIterator.hasNext()) {
                ResourceObject driverObject = (ResourceObject) driversIterator.next();

                CloseableIterator entitlementIterator = getIterator(entitlementSchema, driverObject.getIdentity());

                try {
                    while (entitlementIterator.hasNext()) {
                        ResourceObject entitlementObject = (ResourceObject) entitlementIterator.next();

                        println("Driver: " + driverObject.getDisplayName() + ", entitlement: "
                                + entitlementObject.getDisplayName());

                    }
                } finally {
                    entitlementIterator.close();
                }

                println("");
                println("");
            }
        } finally {
            driversIterator.close();
        }

    }

    /**
     * Built fresh for every search; it supplies host and port and registers the account and group
     * schemas with the connector.
     */
    private Application getApplication() {
        Application app = new Application();
        app.setAttribute("host", HOST);
        app.setAttribute("port", PORT);
        app.addSchema(AccountSchema.getInstance());
        app.addSchema(GroupSchema.getInstance());

        return app;
    }

    /**
     * Opens its own context and iterates one level under baseDn for the schema's object class,
     * printing each identity. The iterator and the context are both closed in finally, even when
     * iteration throws.
     */
    private void connectToSchema(Schema schema, String baseDn)
            throws ConnectorException, GeneralException, IOException, NamingException {

        LdapContext ldapContext = getLdapContext();
        Application app = getApplication();
        NovellLdapConnector ldapConnector = new NovellLdapConnector(app);
        Map<String, Object> options = null;
        int scope = SearchControls.ONELEVEL_SCOPE;
        int countLimit = 500;
        int timeLimit = -1;
        // returningObj false asks JNDI for attributes only, not bound Java objects; deferLink
        // false leaves links unfollowed.
        boolean returningObj = false;
        boolean deferLink = false;

        SearchControls searchControls = getSearchControls(schema, options, scope, countLimit, timeLimit, returningObj,
                deferLink);

        LDAPConnector.ContainerIterator it = ldapConnector.new ContainerIterator(schema, ldapContext, baseDn,
                buildDefaultFilterString(schema.getNativeObjectType()), searchControls);

        try {
            it.init();
            while (it.hasNext()) {
                ResourceObject obj = it.next();

                println(obj.getIdentity());
            }
        } finally {
            it.close();
            ldapContext.close();
        }

    }

    /**
     * Same search setup as connectToSchema, but returns the iterator after init instead of
     * consuming it. The caller owns the iterator and must close it; the context opened here is
     * handed to the iterator and not closed in this method.
     */
    private CloseableIterator<ResourceObject> getIterator(Schema schema, String baseDn, int scope) throws Exception {
        LdapContext ldapContext = getLdapContext();
        Application app = getApplication();
        NovellLdapConnector ldapConnector = new NovellLdapConnector(app);
        int countLimit = 500;

        SearchControls searchControls = getSearchControls(schema, null, scope, countLimit, -1, false, false);

        LDAPConnector.ContainerIterator it = ldapConnector.new ContainerIterator(schema, ldapContext, baseDn,
                buildDefaultFilterString(schema.getNativeObjectType()), searchControls);

        // init is called before returning, as connectToSchema does before iterating, so callers
        // can go straight to hasNext.
        it.init();

        return it;
    }

    /**
     * One-level scope returns only direct children of baseDn, not baseDn itself or deeper entries.
     */
    private CloseableIterator<ResourceObject> getIterator(Schema schema, String baseDn) throws Exception {
        return getIterator(schema, baseDn, SearchControls.ONELEVEL_SCOPE);
    }

    /**
     * Naming and configuration errors are both rethrown as AuthenticationFailedException, so any
     * connection failure, not only a rejected bind, is reported that way.
     */
    private LdapContext getLdapContext() throws ConnectorException {
        LdapContext ldapContext = null;
        try {
            Hashtable env = getConnectionSettings();
            ldapContext = new InitialLdapContext(env, null);
        } catch (NamingException e) {
            throw new AuthenticationFailedException(e);
        } catch (GeneralException e) {
            throw new AuthenticationFailedException(e);
        }

        return ldapContext;
    }

    /**
     * JNDI environment for a simple bind with the fixed admin DN, the ssl protocol setting, the
     * JDK LDAP context factory, followed referrals and pooled connections.
     */
    private Hashtable getConnectionSettings() throws GeneralException, ConnectorException {
        Hashtable env = new Hashtable();

        String authType = "simple";
        String user = ACCOUNT_ID;
        String password = PASSWORD;
        boolean trustAllCerts = false;
        String ldapContext = "com.sun.jndi.ldap.LdapCtxFactory";
        String referral = "follow";
        String poolConnections = "true";

        env.put("java.naming.security.authentication", authType);
        env.put("java.naming.security.principal", user);
        env.put("java.naming.security.credentials", password);
        env.put("java.naming.security.protocol", "ssl");

        env.put("java.naming.factory.initial", ldapContext);

        String urlBuf = buildConnectionURL();

        env.put("java.naming.provider.url", urlBuf);
        env.put("java.naming.referral", referral);
        env.put("com.sun.jndi.ldap.connect.pool", poolConnections);

        return env;

    }

    private String buildConnectionURL() throws GeneralException, ConnectorException {
        return "ldap://" + HOST + ":" + PORT;
    }

    private String buildDefaultFilterString(String nativeType) throws ConnectorException, GeneralException {
        // The filter matches a single object class, e.g. (&(objectClass=X)) for native type X, and
        // it is echoed to the console before every search.
        String searchString = "(&(objectClass=" + nativeType + "))";
        println("SearchString: " + searchString);
        return searchString;
    }

    /**
     * Copies scope, count and time limits and the two flags onto a new SearchControls, and limits
     * the returned attributes to the schema's attribute names.
     */
    private SearchControls getSearchControls(Schema schema, Map<String, Object> options, int scope, int countLimit,
            int timeLimit, boolean returningObj, boolean deferLink) throws ConnectorException {
        SearchControls ctls = new SearchControls();
        //
        // Set the search scope based on what was requested.
        //
        ctls.setSearchScope(scope);

        ctls.setCountLimit(countLimit);
        ctls.setTimeLimit(timeLimit);

        String[] attrArray = getAttrNames(schema);
        ctls.setReturningAttributes(attrArray);

        ctls.setReturningObjFlag(returningObj);
        ctls.setDerefLinkFlag(deferLink);

        return ctls;
    }

    /**
     * Returns null when the schema lists no attributes; in SearchControls a null selection returns
     * all attributes, whereas an empty array would return none.
     */
    private String[] getAttrNames(Schema schema) throws ConnectorException {
        List attrsToGet = schema.getAttributeNames();
        String[] attrArray = null;
        if (attrsToGet != null && attrsToGet.size() > 0) {
            attrArray = (String[]) attrsToGet.toArray(new String[attrsToGet.size()]);
        }
        return attrArray;
    }

}
