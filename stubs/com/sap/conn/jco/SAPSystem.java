// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// The SAP system can't be had here, so every destination reaches this in-memory one. It holds
// database tables (rows of text fields; dates as yyyyMMdd in BEGDA/ENDDA) and its users, read when
// first used from the JSON file named by the system property sap.data:
// {"users": {"RFCUSER": "secret"},
//  "tables": {"PA0001": [{"PERNR": "00001000", "BEGDA": "20200101", "ENDDA": "99991231", "ENAME": "John Doe",
//                         "ORGEH": "50000100", "PLANS": "50000200", "STELL": "50000300", "KOSTL": "1000"}],
//             "PA0002": [{"PERNR": "00001000", "BEGDA": "20200101", "ENDDA": "99991231", "VORNA": "John", "NACHN": "Doe"}],
//             "PA0006": [...addresses...], "PA0105": [{"PERNR": ..., "SUBTY": "0010", "USRID": "jdoe@example.com", ...}],
//             "T591S": [{"SUBTY": "0010", "STEXT": "E-mail"}], "HRP1000": [...], "HRP1001": [...]}}
// The function modules work on these tables: RFC_READ_TABLE (QUERY_TABLE, OPTIONS conditions
// "FIELD op 'value'" joined by AND, FIELDS, rows in DATA joined by DELIMITER), MSS_GET_SY_DATE_TIME
// (the clock), the employee BAPIs over PA0001 (organisational assignment), PA0002 (personal data),
// PA0006 (addresses) and PA0105 (communication, type texts in T591S), and BAPI_EMPLCOMM_CREATE,
// which adds a communication record that later reads see.
package com.sap.conn.jco;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class SAPSystem {
    static final String READ_TABLE = "RFC_READ_TABLE";
    private static final String TODAY_END = "99991231";
    private static final Set<String> FUNCTIONS = Set.of(READ_TABLE, "MSS_GET_SY_DATE_TIME", "BAPI_EMPLOYEE_GETLIST",
            "BAPI_EMPLOYEE_GETDATA", "BAPI_PERSDATA_GETLIST", "BAPI_PERSDATA_GETDETAIL",
            "BAPI_ADDRESSEMPGETDETAILEDLIST", "BAPI_EMPLCOMM_GETDETAILEDLIST", "BAPI_EMPLCOMM_CREATE");

    private static SAPSystem instance;
    private static String loadedFrom;

    private final Map<String, Object> users = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();

    private SAPSystem() {
    }

    /** The system read from the file named by sap.data; read again when the setting names another file. */
    static synchronized SAPSystem get() throws JCoException {
        String file = System.getProperty("sap.data");
        if (instance == null || !Objects.equals(file, loadedFrom)) {
            SAPSystem s = new SAPSystem();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new JCoException("cannot read SAP data " + file + ": " + e.getMessage());
                }
            }
            instance = s;
            loadedFrom = file;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> data) {
        users.putAll((Map<String, Object>) data.getOrDefault("users", Map.of()));
        Map<String, List<Map<String, Object>>> ts = (Map<String, List<Map<String, Object>>>) data.getOrDefault("tables", Map.of());
        for (Map.Entry<String, List<Map<String, Object>>> t : ts.entrySet()) {
            List<Map<String, String>> rows = table(t.getKey());
            for (Map<String, Object> r : t.getValue()) {
                Map<String, String> row = new LinkedHashMap<>();
                r.forEach((k, v) -> row.put(k, v == null ? "" : v.toString()));
                rows.add(row);
            }
        }
    }

    synchronized void logon(String user, String password) throws JCoException {
        Object expected = user == null ? null : users.get(user.toUpperCase());
        if (expected == null || !expected.equals(password)) {
            throw new JCoException("Name or password is incorrect (repeat logon)");
        }
    }

    private List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** A new call of the function with its export fields declared, or null when there is no such function. */
    synchronized JCoFunction newFunction(String name) {
        // Only the nine listed functions exist, and each call starts with no declared parameters
        // apart from the PA0002 exports below, whereas JCo's repository builds a function's
        // import, export and table parameters from its metadata in the SAP system.
        if (!FUNCTIONS.contains(name)) {
            return null;
        }
        JCoFunction f = new JCoFunction(name);
        // The export fields are whichever columns the loaded PA0002 rows hold, not the BAPI's
        // fixed parameter list, so a field no row carries is missing from the call altogether.
        if (name.equals("BAPI_PERSDATA_GETDETAIL")) {
            for (Map<String, String> row : table("PA0002")) {
                for (String field : row.keySet()) {
                    if (!Set.of("PERNR", "BEGDA", "ENDDA").contains(field)) {
                        f.getExportParameterList().setValue(field, null);
                    }
                }
            }
        }
        return f;
    }

    synchronized void execute(JCoFunction f) throws JCoException {
        JCoParameterList in = f.getImportParameterList();
        JCoParameterList out = f.getExportParameterList();
        JCoParameterList tabs = f.getTableParameterList();
        String pernr = in.getString("EMPLOYEENUMBER");
        switch (f.getName()) {
        case READ_TABLE:
            readTable(f);
            break;
        // SAPDATE and SAPTIME come from the JVM's own clock and time zone, where the real function
        // reports the SAP application server's.
        case "MSS_GET_SY_DATE_TIME": {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            out.setValue("SAPDATE", day.getTime());
            out.setValue("SAPTIME", new Date());
            break;
        }
        case "BAPI_EMPLOYEE_GETLIST": {
            String date = day(in.getValue("SEARCH_DATE"));
            JCoTable list = tabs.getTable("EMPLOYEE_LIST");
            for (String p : employees()) {
                Map<String, String> org = valid("PA0001", p, date);
                if (org != null && matches(employee(p, date), in, Map.of("LST_NAME_SEARK", "NACHN", "LST_NAME_K", "NACHN",
                        "SUR_NAME_SEARK", "VORNA", "ORG_SEARK", "ORGTXT", "JOB_SEARK", "JOBTXT"))) {
                    list.appendRow();
                    list.setValue("PERNR", p);
                    list.setValue("ENAME", org.get("ENAME"));
                }
            }
            break;
        }
        case "BAPI_EMPLOYEE_GETDATA": {
            String id = in.getString("EMPLOYEE_ID");
            String date = in.getValue("DATE") == null ? null : day(in.getValue("DATE"));
            List<String> found = new ArrayList<>();
            for (String p : employees()) {
                if ((id.isEmpty() || id.equals(p)) && matches(employee(p, date), in, Map.of("LASTNAME_M", "NACHN",
                        "LST_NAME_K", "NACHN", "FSTNAME_M", "VORNA", "ORGTXT", "ORGTXT", "JOBTXT", "JOBTXT",
                        "POSTXT", "POSTXT", "COSTCENTER", "KOSTL"))) {
                    found.add(p);
                }
            }
            if (!id.isEmpty() && found.isEmpty()) {
                message(out, "I", "PG251", "", "Employee " + id + " does not exist");
            }
            for (String p : found) {
                if (tabs.isActive("PERSONAL_DATA")) {
                    addRow(tabs.getTable("PERSONAL_DATA"), validOrLast("PA0002", p, date), "PERNO", p);
                }
                if (tabs.isActive("ORG_ASSIGNMENT")) {
                    addRow(tabs.getTable("ORG_ASSIGNMENT"), validOrLast("PA0001", p, date), "PERNR", p);
                }
            }
            break;
        }
        case "BAPI_PERSDATA_GETLIST": {
            JCoTable keys = tabs.getTable("PERSONALDATAKEY");
            for (Map<String, String> row : overlapping("PA0002", pernr, in)) {
                keys.appendRow();
                keys.setValue("EMPLOYEENO", pernr);
                // Validity dates go out as yyyy-MM-dd text, whereas JCo gives a DATS field as a
                // java.util.Date; here the BAPIs in general hand back the stored text values.
                keys.setValue("VALIDBEGIN", iso(row.get("BEGDA")));
                keys.setValue("VALIDEND", iso(row.get("ENDDA")));
            }
            break;
        }
        case "BAPI_PERSDATA_GETDETAIL": {
            String begin = in.getValue("VALIDITYBEGIN") == null ? null : day(in.getValue("VALIDITYBEGIN"));
            Map<String, String> row = begin == null ? null : valid("PA0002", pernr, begin);
            if (row == null) {
                message(out, "E", "", "009", "No personal data for " + pernr);
                break;
            }
            for (Map.Entry<String, String> e : row.entrySet()) {
                if (out.values.containsKey(e.getKey()) && out.isActive(e.getKey())) {
                    out.setValue(e.getKey(), e.getValue());
                }
            }
            break;
        }
        case "BAPI_ADDRESSEMPGETDETAILEDLIST":
            for (Map<String, String> row : overlapping("PA0006", pernr, in)) {
                addRow(tabs.getTable("ADDRESS"), row, "PERNR", pernr);
            }
            break;
        case "BAPI_EMPLCOMM_GETDETAILEDLIST": {
            JCoTable comm = tabs.getTable("COMMUNICATION");
            for (Map<String, String> row : overlapping("PA0105", pernr, in)) {
                comm.appendRow();
                comm.setValue("NAMEOFCOMMTYPE", commTypeName(row.get("SUBTY")));
                comm.setValue("ID", row.get("USRID"));
            }
            break;
        }
        case "BAPI_EMPLCOMM_CREATE": {
            if (!employees().contains(pernr)) {
                message(out, "E", "", "001", "Employee " + pernr + " does not exist");
                break;
            }
            // The record is written at once with no lock check and replaces every earlier record
            // of that employee and subtype whatever its dates, whereas the SAP BAPI refuses an
            // employee not first locked with BAPI_EMPLOYEE_ENQUEUE.
            Map<String, String> row = new LinkedHashMap<>();
            row.put("PERNR", pernr);
            row.put("SUBTY", in.getString("SUBTYPE"));
            row.put("BEGDA", in.getValue("VALIDITYBEGIN") == null ? day(null) : day(in.getValue("VALIDITYBEGIN")));
            row.put("ENDDA", in.getValue("VALIDITYEND") == null ? TODAY_END : day(in.getValue("VALIDITYEND")));
            row.put("USRID", in.getString("COMMUNICATIONID"));
            table("PA0105").removeIf(r -> pernr.equals(r.get("PERNR")) && row.get("SUBTY").equals(r.get("SUBTY")));
            table("PA0105").add(row);
            break;
        }
        default:
            throw new JCoException("function " + f.getName() + " does not exist");
        }
    }

    private static void message(JCoParameterList out, String type, String code, String number, String text) {
        JCoStructure ret = out.getStructure("RETURN");
        ret.setValue("TYPE", type);
        ret.setValue("CODE", code);
        ret.setValue("NUMBER", number);
        ret.setValue("MESSAGE", text);
    }

    private static void addRow(JCoTable table, Map<String, String> row, String idField, String id) {
        table.appendRow();
        table.setValue(idField, id);
        if (row != null) {
            for (Map.Entry<String, String> e : row.entrySet()) {
                if (!e.getKey().equals("PERNR")) {
                    table.setValue(e.getKey(), e.getValue());
                }
            }
        }
    }

    private Set<String> employees() {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, String> row : table("PA0001")) {
            ids.add(row.get("PERNR"));
        }
        return ids;
    }

    /** The employee's record valid on the date (or latest): PA0001 and PA0002 fields and the texts of org unit, job and position. */
    private Map<String, String> employee(String pernr, String date) {
        Map<String, String> e = new LinkedHashMap<>();
        Map<String, String> org = validOrLast("PA0001", pernr, date);
        if (org != null) {
            e.putAll(org);
            e.put("ORGTXT", text("O", org.get("ORGEH")));
            e.put("JOBTXT", text("C", org.get("STELL")));
            e.put("POSTXT", text("S", org.get("PLANS")));
        }
        Map<String, String> personal = validOrLast("PA0002", pernr, date);
        if (personal != null) {
            e.putAll(personal);
        }
        return e;
    }

    private String text(String otype, String objid) {
        for (Map<String, String> row : table("HRP1000")) {
            if (otype.equals(row.get("OTYPE")) && Objects.equals(objid, row.get("OBJID"))) {
                return row.get("STEXT");
            }
        }
        return null;
    }

    private String commTypeName(String subtype) {
        for (Map<String, String> row : table("T591S")) {
            if (Objects.equals(subtype, row.get("SUBTY"))) {
                return row.get("STEXT");
            }
        }
        return subtype;
    }

    /** Whether each given search import matches its field ('*' matches anything, case ignored). */
    private static boolean matches(Map<String, String> employee, JCoParameterList in, Map<String, String> fields) {
        for (Map.Entry<String, String> f : fields.entrySet()) {
            String want = in.getString(f.getKey());
            if (!want.isEmpty()) {
                String have = employee.get(f.getValue());
                String regex = Pattern.quote(want.toUpperCase()).replace("*", "\\E.*\\Q");
                if (have == null || !have.toUpperCase().matches(regex)) {
                    return false;
                }
            }
        }
        return true;
    }

    private Map<String, String> valid(String tableName, String pernr, String date) {
        for (Map<String, String> row : table(tableName)) {
            if (Objects.equals(pernr, row.get("PERNR")) && row.getOrDefault("BEGDA", "").compareTo(date) <= 0
                    && row.getOrDefault("ENDDA", TODAY_END).compareTo(date) >= 0) {
                return row;
            }
        }
        return null;
    }

    /** The row valid on the date, or with no date (or none valid) the one with the latest start. */
    private Map<String, String> validOrLast(String tableName, String pernr, String date) {
        Map<String, String> row = date == null ? null : valid(tableName, pernr, date);
        if (row == null) {
            for (Map<String, String> r : table(tableName)) {
                if (Objects.equals(pernr, r.get("PERNR"))
                        && (row == null || r.getOrDefault("BEGDA", "").compareTo(row.getOrDefault("BEGDA", "")) > 0)) {
                    row = r;
                }
            }
        }
        return row;
    }

    /** The employee's rows overlapping TIMEINTERVALLOW..TIMEINTERVALHIGH (open ends when not given). */
    private List<Map<String, String>> overlapping(String tableName, String pernr, JCoParameterList in) {
        String low = in.getValue("TIMEINTERVALLOW") == null ? "00000000" : day(in.getValue("TIMEINTERVALLOW"));
        String high = in.getValue("TIMEINTERVALHIGH") == null ? TODAY_END : day(in.getValue("TIMEINTERVALHIGH"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : table(tableName)) {
            if (Objects.equals(pernr, row.get("PERNR")) && row.getOrDefault("ENDDA", TODAY_END).compareTo(low) >= 0
                    && row.getOrDefault("BEGDA", "").compareTo(high) <= 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A date import as yyyyMMdd; today when not given. */
    private static String day(Object value) {
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyyMMdd").format((Date) value);
        }
        return value == null || value.toString().isEmpty() ? new SimpleDateFormat("yyyyMMdd").format(new Date())
                : value.toString().replace("-", "");
    }

    private static String iso(String yyyymmdd) {
        return yyyymmdd == null || yyyymmdd.length() != 8 ? yyyymmdd
                : yyyymmdd.substring(0, 4) + "-" + yyyymmdd.substring(4, 6) + "-" + yyyymmdd.substring(6);
    }

    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(=|<>|>=|<=|>|<|LIKE)\\s*'([^']*)'\\s*",
            Pattern.CASE_INSENSITIVE);

    private void readTable(JCoFunction f) throws JCoException {
        String tableName = f.getImportParameterList().getString("QUERY_TABLE");
        List<Map<String, String>> rows = tables.get(tableName);
        if (rows == null) {
            throw new JCoException("table " + tableName + " does not exist");
        }
        String delimiter = f.getImportParameterList().getString("DELIMITER");
        JCoParameterList tabs = f.getTableParameterList();
        StringBuilder where = new StringBuilder();
        JCoTable options = tabs.getTable("OPTIONS");
        for (int i = 0; i < options.getNumRows(); i++) {
            options.setRow(i);
            where.append(' ').append(options.getString("TEXT"));
        }
        List<String[]> conditions = new ArrayList<>();
        // Unlike SAP's RFC_READ_TABLE, the WHERE text may only hold single conditions joined by
        // AND, with no OR or parentheses, each compared as text, and the ROWCOUNT and ROWSKIPS
        // imports are not read, so every matching row is returned.
        for (String part : where.toString().trim().split("(?i)\\s+AND\\s+")) {
            if (part.isBlank()) {
                continue;
            }
            Matcher m = CONDITION.matcher(part);
            if (!m.matches()) {
                throw new JCoException("condition not understood: " + part);
            }
            conditions.add(new String[] {m.group(1), m.group(2).toUpperCase(), m.group(3)});
        }
        List<String> fieldNames = new ArrayList<>();
        JCoTable fields = tabs.getTable("FIELDS");
        for (int i = 0; i < fields.getNumRows(); i++) {
            fields.setRow(i);
            fieldNames.add(fields.getString("FIELDNAME"));
        }
        JCoTable data = tabs.getTable("DATA");
        for (Map<String, String> row : rows) {
            boolean ok = true;
            for (String[] c : conditions) {
                String v = row.getOrDefault(c[0], "");
                int cmp = v.compareTo(c[2]);
                switch (c[1]) {
                case "=": ok &= cmp == 0; break;
                case "<>": ok &= cmp != 0; break;
                case ">=": ok &= cmp >= 0; break;
                case "<=": ok &= cmp <= 0; break;
                case ">": ok &= cmp > 0; break;
                case "<": ok &= cmp < 0; break;
                default: ok &= v.matches(Pattern.quote(c[2]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q")); break;
                }
            }
            if (ok) {
                List<String> values = new ArrayList<>();
                for (String name : fieldNames.isEmpty() ? new ArrayList<>(row.keySet()) : fieldNames) {
                    values.add(row.getOrDefault(name, ""));
                }
                data.appendRow();
                // Values are joined by the delimiter with no padding to their field lengths, and
                // FIELDS gets no OFFSET or LENGTH, whereas SAP's RFC_READ_TABLE lays each field at
                // its offset and length in WA.
                data.setValue("WA", String.join(delimiter, values));
            }
        }
    }
}
