// Stand-in for the vendor's SAP Java Connector (JCo) library (not on any registry; it needs a native library).
// The SAP system can't be had here, so every destination reaches this in-memory one. It holds
// function results as records: a record's import values select it, and it supplies export values
// and table rows. A call returns the exports of the first record whose imports match the call's
// imports (a '*' in a call value is a wildcard; imports only one side sets are ignored) and the
// rows of the tables of all matching records. RFC_READ_TABLE reads the database tables held here
// (conditions "FIELD = 'value'" joined by AND; rows come back in DATA, fields joined by DELIMITER).
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SAPSystem {
    static final String READ_TABLE = "RFC_READ_TABLE";

    private static final SAPSystem INSTANCE = new SAPSystem();

    private static final class Record {
        final Map<String, Object> imports;
        final Map<String, Object> exports;
        final Map<String, List<Map<String, Object>>> tables;

        Record(Map<String, Object> imports, Map<String, Object> exports, Map<String, List<Map<String, Object>>> tables) {
            this.imports = imports;
            this.exports = exports;
            this.tables = tables;
        }
    }

    private final Map<String, List<Record>> functions = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> dbTables = new LinkedHashMap<>();

    private SAPSystem() {
    }

    public static SAPSystem get() {
        return INSTANCE;
    }

    /** Adds a result record of a function module. */
    public synchronized void define(String function, Map<String, Object> imports, Map<String, Object> exports,
            Map<String, List<Map<String, Object>>> tables) {
        functions.computeIfAbsent(function, f -> new ArrayList<>()).add(new Record(
                imports == null ? Map.of() : imports, exports == null ? Map.of() : exports,
                tables == null ? Map.of() : tables));
    }

    /** Adds a row to a database table read by RFC_READ_TABLE. */
    public synchronized void addTableRow(String table, Map<String, String> row) {
        dbTables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
    }

    synchronized JCoFunction newFunction(String name) {
        if (!READ_TABLE.equals(name) && !functions.containsKey(name)) {
            return null;
        }
        JCoFunction f = new JCoFunction(name);
        Set<String> exportNames = new LinkedHashSet<>();
        for (Record r : functions.getOrDefault(name, List.of())) {
            exportNames.addAll(r.exports.keySet());
        }
        for (String e : exportNames) {
            f.getExportParameterList().setValue(e, null);
        }
        return f;
    }

    synchronized void execute(JCoFunction f) throws JCoException {
        if (READ_TABLE.equals(f.getName())) {
            readTable(f);
            return;
        }
        List<Record> records = functions.get(f.getName());
        if (records == null) {
            throw new JCoException("function " + f.getName() + " does not exist");
        }
        boolean first = true;
        for (Record r : records) {
            if (!matches(r.imports, f.getImportParameterList().values)) {
                continue;
            }
            JCoParameterList exports = f.getExportParameterList();
            if (first) {
                for (Map.Entry<String, Object> e : r.exports.entrySet()) {
                    if (exports.isActive(e.getKey())) {
                        Object v = e.getValue();
                        exports.setValue(e.getKey(), v instanceof Map ? new JCoStructure((Map<String, ?>) v) : v);
                    }
                }
                first = false;
            }
            JCoParameterList tables = f.getTableParameterList();
            for (Map.Entry<String, List<Map<String, Object>>> t : r.tables.entrySet()) {
                if (tables.isActive(t.getKey())) {
                    JCoTable table = tables.getTable(t.getKey());
                    for (Map<String, Object> row : t.getValue()) {
                        table.rows.add(new LinkedHashMap<>(row));
                    }
                }
            }
        }
    }

    private static boolean matches(Map<String, Object> recordImports, Map<String, Object> callImports) {
        for (Map.Entry<String, Object> e : recordImports.entrySet()) {
            Object call = callImports.get(e.getKey());
            if (call == null || call instanceof JCoTable || call instanceof JCoStructure) {
                continue;
            }
            String want = JCoParameterField.text(call).toUpperCase();
            String have = JCoParameterField.text(e.getValue()).toUpperCase();
            String regex = Pattern.quote(want).replace("*", "\\E.*\\Q");
            if (!have.matches(regex)) {
                return false;
            }
        }
        return true;
    }

    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(=|<>|>=|<=|>|<|LIKE)\\s*'([^']*)'\\s*",
            Pattern.CASE_INSENSITIVE);

    private void readTable(JCoFunction f) throws JCoException {
        String tableName = f.getImportParameterList().getString("QUERY_TABLE");
        List<Map<String, String>> rows = dbTables.get(tableName);
        if (rows == null) {
            throw new JCoException("table " + tableName + " does not exist");
        }
        String delimiter = f.getImportParameterList().getString("DELIMITER");
        JCoParameterList tables = f.getTableParameterList();
        StringBuilder where = new StringBuilder();
        JCoTable options = tables.getTable("OPTIONS");
        for (int i = 0; i < options.getNumRows(); i++) {
            options.setRow(i);
            where.append(' ').append(options.getString("TEXT"));
        }
        List<String[]> conditions = new ArrayList<>();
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
        JCoTable fields = tables.getTable("FIELDS");
        for (int i = 0; i < fields.getNumRows(); i++) {
            fields.setRow(i);
            fieldNames.add(fields.getString("FIELDNAME"));
        }
        JCoTable data = tables.getTable("DATA");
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
                data.setValue("WA", String.join(delimiter, values));
            }
        }
    }
}
