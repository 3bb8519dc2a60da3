// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// A business component: query its records, walk them, change, add and delete them. The
// component returned by getMVGBusComp shows the records associated with the current record
// through a multi-value field; its getAssocBusComp shows all records that can be associated.
package com.siebel.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SiebelBusComp {
    private final SiebelServer server;
    private final String name;
    /** For a multi-value component: the parent record id and field; null otherwise. */
    private final String parentId;
    private final String mvgField;
    /** For an association component: the multi-value component it adds to. */
    private SiebelBusComp associateTo;

    private final Map<String, String> specs = new LinkedHashMap<>();
    private List<Map<String, String>> result = new ArrayList<>();
    private int current = -1;
    private Map<String, String> pending;
    /**
     * The stored mode is never read by the query here, so every record is visible, whereas Siebel
     * limits the records a query returns according to the view mode.
     */
    private int viewMode;

    SiebelBusComp(SiebelServer server, String name, String parentId, String mvgField) {
        this.server = server;
        this.name = name;
        this.parentId = parentId;
        this.mvgField = mvgField;
        if (parentId != null) {
            result = server.query(name, specs, server.associated(parentId, mvgField));
        }
    }

    private Map<String, String> record() throws SiebelException {
        if (pending != null) {
            return pending;
        }
        if (current < 0 || current >= result.size()) {
            throw new SiebelException(SiebelException.NO_RECORD, "no current record in " + name);
        }
        return result.get(current);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
    }

    public void clearToQuery() {
        specs.clear();
        result = new ArrayList<>();
        current = -1;
        pending = null;
    }

    public void setSearchSpec(String field, String spec) {
        specs.put(field, spec);
    }

    /**
     * Does nothing, so any field can be read after a query in this stub; in Siebel, a field that
     * was not activated before executeQuery is not retrieved.
     */
    public void activateField(String field) {
    }

    public void activateMultipleFields(SiebelPropertySet fields) {
    }

    public boolean executeQuery(boolean forwardOnly) throws SiebelException {
        result = server.query(name, specs, parentId == null ? null : server.associated(parentId, mvgField));
        current = -1;
        pending = null;
        return true;
    }

    public boolean executeQuery2(boolean forwardOnly, boolean allRecords) throws SiebelException {
        return executeQuery(forwardOnly);
    }

    public boolean firstRecord() {
        current = result.isEmpty() ? -1 : 0;
        return current == 0;
    }

    public boolean nextRecord() {
        if (current >= 0 && current + 1 < result.size()) {
            current++;
            return true;
        }
        return false;
    }

    public String getFieldValue(String field) throws SiebelException {
        String v = record().get(field);
        return v == null ? "" : v;
    }

    public void setFieldValue(String field, String value) throws SiebelException {
        synchronized (server) {
            record().put(field, value);
        }
    }

    public void getMultipleFieldValues(SiebelPropertySet fields, SiebelPropertySet values) throws SiebelException {
        for (String f : fields.properties.keySet()) {
            values.setProperty(f, getFieldValue(f));
        }
    }

    public void setMultipleFieldValues(SiebelPropertySet values) throws SiebelException {
        for (Map.Entry<String, String> e : values.properties.entrySet()) {
            setFieldValue(e.getKey(), e.getValue());
        }
    }

    public String getUserProperty(String property) {
        // Always gives the empty string in this stub, whereas Siebel returns the value of the
        // business component's configured user property.
        return "";
    }

    /** Starts a new record with its row id; it is stored by writeRecord. */
    public void newRecord(boolean insertAfter) {
        pending = new LinkedHashMap<>();
        pending.put("Id", server.newId());
    }

    public void writeRecord() throws SiebelException {
        if (pending == null) {
            return;
        }
        String id = server.addRecord(name, pending);
        if (parentId != null) {
            server.associated(parentId, mvgField).add(id);
        }
        Map<String, String> stored = server.component(name).get(id);
        pending = null;
        result.add(stored);
        current = result.size() - 1;
    }

    /** Deletes the current record; in a multi-value component only its association. */
    public void deleteRecord() throws SiebelException {
        Map<String, String> r = record();
        synchronized (server) {
            if (parentId != null) {
                server.associated(parentId, mvgField).remove(r.get("Id"));
            } else {
                server.component(name).remove(r.get("Id"));
            }
        }
        result.remove(current);
        if (current >= result.size()) {
            current = result.size() - 1;
        }
    }

    public SiebelBusComp getMVGBusComp(String field) throws SiebelException {
        return new SiebelBusComp(server, field, record().get("Id"), field);
    }

    public SiebelBusComp getAssocBusComp() throws SiebelException {
        if (parentId == null) {
            throw new SiebelException(0, name + " is not a multi-value component");
        }
        SiebelBusComp assoc = new SiebelBusComp(server, name, null, null);
        assoc.associateTo = this;
        return assoc;
    }

    /** Associates the current record with the parent record of the multi-value component. */
    public void associate(boolean insertAfter) throws SiebelException {
        if (associateTo == null) {
            throw new SiebelException(0, name + " is not an association component");
        }
        Map<String, String> r = record();
        if (!server.associated(associateTo.parentId, associateTo.mvgField).add(r.get("Id"))) {
            throw new SiebelException(SiebelException.DUPLICATE, "record " + r.get("Id") + " is already associated");
        }
        associateTo.result.add(r);
    }

    public void release() {
    }
}
