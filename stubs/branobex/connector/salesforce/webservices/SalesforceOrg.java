// Stand-in for a Salesforce org (the SOAP service behind the enterprise and partner binding
// stubs). It keeps the org's records in memory: it reads them when first used from the JSON file
// named by the system property "salesforce.data" (an object mapping each SObject type to a list of
// records, field name to value; a User record's "Password" field is its password, a PasswordPolicy
// record's "MinimumLength" the shortest password a change may set, a Group record's "Type" its
// kind, Regular when not given), checks logins against the User records, answers the SOQL the
// connectors send and applies creates, updates, deletes and password changes for the run.
package branobex.connector.salesforce.webservices;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Each data file path gets one org instance, shared by every caller of get() for the rest of the
 * process, and every public method locks that instance. Queries see records through Resolved, so
 * relationship names are followed from record to record by their "Id" fields. Changes stay in
 * memory and are never written back to the file.
 */
public class SalesforceOrg {

    public static final String DATA_PROPERTY = "salesforce.data";

    private static final Map<String, SalesforceOrg> ORGS = new HashMap<String, SalesforceOrg>();

    /** A service error: its code is the Salesforce exception or status code. */
    public static class Fault extends RuntimeException {
        private final String _code;

        public Fault(String code, String message) {
            super(message);
            _code = code;
        }

        public String getCode() {
            return _code;
        }
    }

    /** The answer to a query: the queried type and the selected fields of each matching record. */
    public static class Result {
        public String type;
        /** The selected fields, in the order of the select list. */
        public List<String> fields;
        public List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
    }

    private final Map<String, List<Map<String, Object>>> _records = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, String> _sessions = new HashMap<String, String>();
    private int _nextId = 1;

    /** The org of the data file the setting names now. */
    public static synchronized SalesforceOrg get() {
        String path = System.getProperty(DATA_PROPERTY);
        SalesforceOrg org = ORGS.get(String.valueOf(path));
        if (org == null) {
            org = new SalesforceOrg(path);
            ORGS.put(String.valueOf(path), org);
        }
        return org;
    }

    private SalesforceOrg(String path) {
        if (path == null) {
            return;
        }
        try {
            Map<String, List<Map<String, Object>>> data = new ObjectMapper().readValue(new File(path),
                new TypeReference<Map<String, List<Map<String, Object>>>>() { });
            for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
                for (Map<String, Object> record : e.getValue()) {
                    Map<String, Object> copy = new LinkedHashMap<String, Object>(record);
                    if (field(copy, "Id") == null) {
                        copy.put("Id", newId(e.getKey()));
                    }
                    records(e.getKey()).add(copy);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read Salesforce data " + path + ": " + e, e);
        }
    }

    private List<Map<String, Object>> records(String type) {
        for (Map.Entry<String, List<Map<String, Object>>> e : _records.entrySet()) {
            if (e.getKey().equalsIgnoreCase(type)) {
                return e.getValue();
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        _records.put(type, list);
        return list;
    }

    /** The canonical name of a type the org knows. */
    private String typeName(String type) {
        // A type is known only once its list exists, from the data file or an earlier records()
        // call such as the one in login. Salesforce knows its standard types even when they hold
        // no records.
        for (String known : _records.keySet()) {
            if (known.equalsIgnoreCase(type)) {
                return known;
            }
        }
        throw new Fault("INVALID_TYPE", "sObject type '" + type + "' is not supported.");
    }

    private String newId(String type) {
        // Ids take the first three letters of the type name, padded with x, plus a 12-digit
        // counter: a User gets an id like "Use000000000001". Salesforce uses its own key prefixes
        // instead.
        String prefix = (type + "xxx").substring(0, 3);
        return String.format("%s%012d", prefix, _nextId++);
    }

    /** A field of a record, its name in any case. */
    public static Object field(Map<String, Object> record, String name) {
        if (record instanceof Resolved) {
            return record.get(name);
        }
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void putField(Map<String, Object> record, String name, Object value) {
        for (Iterator<String> it = record.keySet().iterator(); it.hasNext(); ) {
            if (it.next().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
        if (value != null) {
            record.put(name, value);
        }
    }

    private Map<String, Object> find(String type, String id) {
        for (Map<String, Object> record : records(type)) {
            if (id != null && id.equals(field(record, "Id"))) {
                return record;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- session

    /** Checks the credentials against the User records; returns the session id. */
    public synchronized String login(String username, String password) {
        // The password is compared as given, with no security token, and the sessions made here
        // never time out, unlike Salesforce sessions.
        for (Map<String, Object> user : records("User")) {
            Object name = field(user, "Username");
            if (name != null && name.toString().equalsIgnoreCase(username)
                    && password != null && password.equals(field(user, "Password"))
                    && !"false".equalsIgnoreCase(String.valueOf(field(user, "IsActive")))) {
                String session = UUID.randomUUID().toString();
                _sessions.put(session, (String) field(user, "Id"));
                return session;
            }
        }
        throw new Fault("INVALID_LOGIN", "Invalid username, password, security token; or user locked out.");
    }

    /** The user id of a session; an unknown session is refused. */
    public synchronized String checkSession(String session) {
        String userId = (session == null) ? null : _sessions.get(session);
        if (userId == null) {
            throw new Fault("INVALID_SESSION_ID", "Invalid Session ID found in SessionHeader");
        }
        return userId;
    }

    public synchronized void logout(String session) {
        _sessions.remove(session);
    }

    public synchronized String getUsername(String userId) {
        Map<String, Object> user = find("User", userId);
        return (user == null) ? null : (String) field(user, "Username");
    }

    // ---------------------------------------------------------------- reading

    private static final Pattern SELECT = Pattern.compile(
        "(?is)^\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+where\\s+(.+?))?(?:\\s+order\\s+by\\s+([\\w.]+))?\\s*$");

    /** Answers "select F1, F2 from Type [where A = 'v' AND (B = 'w' OR B != 'x')]". */
    public synchronized Result query(String soql) {
        // This supports only select lists, = and != conditions joined by AND and OR, and a single
        // order by field. Every match comes back in one Result, with no queryMore paging as in
        // Salesforce.
        Matcher m = SELECT.matcher(soql);
        if (!m.matches()) {
            throw new Fault("MALFORMED_QUERY", "unexpected query: " + soql);
        }
        Result result = new Result();
        result.type = typeName(m.group(2));
        List<String> fields = split(m.group(1));
        result.fields = fields;
        Condition where = (m.group(3) == null) ? null : new Parser(m.group(3)).parse();
        final String type = result.type;
        for (Map<String, Object> record : records(type)) {
            if (where == null || where.test(resolver(type, record))) {
                result.records.add(select(resolver(type, record), fields));
            }
        }
        if (m.group(4) != null) {
            final String order = m.group(4);
            // Values are sorted as text, so a missing field sorts as the word "null" rather than
            // first, as it would in Salesforce's default ascending order.
            result.records.sort((a, b) -> String.valueOf(field(a, order)).compareTo(String.valueOf(field(b, order))));
        }
        return result;
    }

    /**
     * The record with its relationship fields: "Type.Field" is the record's own field and
     * "Relation.Field" the field of the record whose id the record's "RelationId" holds (also
     * through further relations, e.g. "Profile.UserLicense.Name").
     */
    private Map<String, Object> resolver(String type, Map<String, Object> record) {
        return new Resolved(type, record);
    }

    private class Resolved extends java.util.AbstractMap<String, Object> {
        private final String _type;
        private final Map<String, Object> _record;

        Resolved(String type, Map<String, Object> record) {
            _type = type;
            _record = record;
        }

        public java.util.Set<Map.Entry<String, Object>> entrySet() {
            return _record.entrySet();
        }

        public Object get(Object key) {
            return resolve(_type, _record, String.valueOf(key));
        }
    }

    private Object resolve(String type, Map<String, Object> record, String name) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            return exact(record, name);
        }
        String head = name.substring(0, dot);
        String rest = name.substring(dot + 1);
        if (head.equalsIgnoreCase(type)) {
            return resolve(type, record, rest);
        }
        Object id = exact(record, head + "Id");
        for (List<Map<String, Object>> list : _records.values()) {
            for (Map<String, Object> other : list) {
                if (id != null && id.equals(exact(other, "Id"))) {
                    return resolve(typeOf(other), other, rest);
                }
            }
        }
        return null;
    }

    private String typeOf(Map<String, Object> record) {
        for (Map.Entry<String, List<Map<String, Object>>> e : _records.entrySet()) {
            if (e.getValue().contains(record)) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Object exact(Map<String, Object> record, String name) {
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The records of the ids, with the fields named in the comma separated list. */
    public synchronized List<Map<String, Object>> retrieve(String fieldList, String type, String[] ids) {
        List<String> fields = split(fieldList);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (String id : ids) {
            Map<String, Object> record = find(typeName(type), id);
            // An id with no record is skipped, so the result can be shorter than ids. Salesforce
            // returns null in that id's position.
            if (record != null) {
                found.add(select(record, fields));
            }
        }
        return found;
    }

    /** Names of the fields the records of a type hold. */
    public synchronized Set<String> describe(String type) {
        Set<String> names = new LinkedHashSet<String>();
        for (Map<String, Object> record : records(typeName(type))) {
            // The names come from the keys the records hold, so a field that no record has is not
            // listed, and a type with no records gives an empty set.
            names.addAll(record.keySet());
        }
        names.remove("Password");
        return names;
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<String>();
        for (String s : csv.split(",")) {
            if (s.trim().length() > 0) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static Map<String, Object> select(Map<String, Object> record, List<String> fields) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>();
        copy.put("Id", field(record, "Id"));
        for (String f : fields) {
            Object value = field(record, f);
            if (value != null && !"Password".equalsIgnoreCase(f)) {
                copy.put(f, value);
            }
        }
        return copy;
    }

    // ---------------------------------------------------------------- changes

    /** Adds a record; returns its new id. */
    public synchronized String create(String type, Map<String, Object> fields) {
        String name = typeName(type);
        if ("User".equalsIgnoreCase(name)) {
            // Username is the only required field here, and duplicates are checked only within
            // this org. Salesforce also requires fields such as LastName, Email and ProfileId, and
            // keeps usernames unique across all orgs.
            Object username = field(fields, "Username");
            if (username == null) {
                throw new Fault("REQUIRED_FIELD_MISSING", "Required fields are missing: [Username]");
            }
            for (Map<String, Object> user : records(name)) {
                if (username.toString().equalsIgnoreCase(String.valueOf(field(user, "Username")))) {
                    throw new Fault("DUPLICATE_USERNAME", "Duplicate Username: " + username);
                }
            }
        }
        if ("GroupMember".equalsIgnoreCase(name)) {
            // The org keeps the members of its own groups (roles, managers, the whole
            // organization) itself; only Regular groups and queues take members.
            Map<String, Object> group = find("Group", String.valueOf(field(fields, "GroupId")));
            Object groupType = (group == null) ? null : field(group, "Type");
            if (groupType != null && !"Regular".equalsIgnoreCase(groupType.toString())
                    && !"Queue".equalsIgnoreCase(groupType.toString())) {
                throw new Fault("FIELD_INTEGRITY_EXCEPTION", "Group ID: a group of type " + groupType + " takes no members");
            }
        }
        Map<String, Object> record = new LinkedHashMap<String, Object>(fields);
        String id = newId(name);
        putField(record, "Id", id);
        records(name).add(record);
        return id;
    }

    /** Sets the given fields of the record of the id and clears the fields to null. */
    public synchronized void update(String type, String id, Map<String, Object> fields, String[] fieldsToNull) {
        Map<String, Object> record = find(typeName(type), id);
        if (record == null) {
            throw new Fault("INVALID_CROSS_REFERENCE_KEY", "invalid cross reference id: " + id);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (!"Id".equalsIgnoreCase(e.getKey())) {
                putField(record, e.getKey(), e.getValue());
            }
        }
        if (fieldsToNull != null) {
            for (String f : fieldsToNull) {
                putField(record, f, null);
            }
        }
    }

    public synchronized void delete(String id) {
        for (List<Map<String, Object>> list : _records.values()) {
            for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
                if (id != null && id.equals(field(it.next(), "Id"))) {
                    it.remove();
                    return;
                }
            }
        }
        throw new Fault("ENTITY_IS_DELETED", "entity is deleted: " + id);
    }

    public synchronized void setPassword(String userId, String password) {
        Map<String, Object> user = find("User", userId);
        if (user == null) {
            throw new Fault("INVALID_ID_FIELD", "invalid user id: " + userId);
        }
        if (password == null) {
            throw new Fault("INVALID_NEW_PASSWORD", "Your password must not be empty.");
        }
        // Only the minimum length is enforced here, with no complexity or history rules.
        for (Map<String, Object> policy : records("PasswordPolicy")) {
            Object min = field(policy, "MinimumLength");
            if (min != null && password.length() < Integer.parseInt(String.valueOf(min))) {
                throw new Fault("INVALID_NEW_PASSWORD", "Your password must be at least " + min + " characters long.");
            }
        }
        putField(user, "Password", password);
    }

    // ---------------------------------------------------------------- where clauses

    private interface Condition {
        boolean test(Map<String, Object> record);
    }

    /** Parses conditions: A = 'v', A != 'v', AND, OR (AND binds first) and parentheses. */
    private static class Parser {
        private final List<String> _tokens = new ArrayList<String>();
        private int _pos;

        Parser(String text) {
            Matcher m = Pattern.compile("\\s*('(?:\\\\.|[^'\\\\])*'|!=|=|\\(|\\)|[\\w.]+)").matcher(text);
            int end = 0;
            while (m.find() && m.start() == end) {
                _tokens.add(m.group(1));
                end = m.end();
            }
            if (text.substring(end).trim().length() > 0) {
                throw new Fault("MALFORMED_QUERY", "unexpected token in: " + text);
            }
        }

        Condition parse() {
            Condition c = or();
            if (_pos != _tokens.size()) {
                throw new Fault("MALFORMED_QUERY", "unexpected token: " + _tokens.get(_pos));
            }
            return c;
        }

        private String next() {
            if (_pos >= _tokens.size()) {
                throw new Fault("MALFORMED_QUERY", "unexpected end of query");
            }
            return _tokens.get(_pos++);
        }

        private boolean peek(String word) {
            return _pos < _tokens.size() && _tokens.get(_pos).equalsIgnoreCase(word);
        }

        private Condition or() {
            final Condition left = and();
            if (peek("OR")) {
                next();
                final Condition right = or();
                return r -> left.test(r) || right.test(r);
            }
            return left;
        }

        private Condition and() {
            final Condition left = term();
            if (peek("AND")) {
                next();
                final Condition right = and();
                return r -> left.test(r) && right.test(r);
            }
            return left;
        }

        private Condition term() {
            if (peek("(")) {
                next();
                Condition c = or();
                if (!")".equals(next())) {
                    throw new Fault("MALFORMED_QUERY", "missing )");
                }
                return c;
            }
            final String name = next();
            final String op = next();
            String literal = next();
            if (!(op.equals("=") || op.equals("!="))) {
                throw new Fault("MALFORMED_QUERY", "unexpected condition: " + name + " " + op + " " + literal);
            }
            final String value = !literal.startsWith("'") ? literal
                : literal.substring(1, literal.length() - 1).replaceAll("\\\\(.)", "$1");
            return r -> {
                Object v = field(r, name);
                boolean eq = v != null && v.toString().equalsIgnoreCase(value);
                return op.equals("=") ? eq : !eq;
            };
        }
    }
}
