// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// An open component interface. Key values set before get, create or find select the record;
// get copies it for editing, create starts a new one, save writes the copy back, cancel drops it.
// find returns the records whose find keys start with the values set (a trailing '%' is
// ignored; case is ignored); a find key of a number property set to other than a number fails
// the find. A failed get (no such record, message 91/50) or create (record
// exists, 91/49) leaves its message pending on the session until its next call.
package psft.pt8.joa;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompIntfc {
    private final PSSession session;
    private final PSServer server;
    private final PSServer.CIDefinition definition;
    /** Key values set before get, create or find. */
    private final Map<String, Object> keys = new LinkedHashMap<>();
    /** The record being edited, or null. */
    private Map<String, Object> current;
    private Map<String, Object> original;

    CompIntfc(PSSession session, PSServer server, PSServer.CIDefinition definition) {
        this.session = session;
        this.server = server;
        this.definition = definition;
    }

    public boolean get() {
        session.messages.clear();
        synchronized (server) {
            Map<String, Object> found = null;
            for (Map<String, Object> r : records()) {
                if (keysMatch(r, definition.getKeys, false)) {
                    found = r;
                    break;
                }
            }
            if (found == null) {
                session.message(91, 50, "No rows exist for the specified keys " + keys);
                return false;
            }
            original = found;
            current = copy(found);
            return true;
        }
    }

    public boolean create() {
        session.messages.clear();
        synchronized (server) {
            for (String k : definition.createKeys) {
                if (keys.get(k) == null) {
                    session.message(91, 48, "Create key " + k + " not set");
                    return false;
                }
            }
            for (Map<String, Object> r : definition.records) {
                if (keysMatch(r, definition.createKeys, false)) {
                    session.message(91, 49, "A row with the keys " + keys + " already exists");
                    return false;
                }
            }
            original = null;
            current = new LinkedHashMap<>(keys);
            return true;
        }
    }

    public boolean save() {
        session.messages.clear();
        synchronized (server) {
            if (current == null) {
                session.message(91, 51, "Nothing to save");
                return false;
            }
            if (definition.deletes != null) {
                records().remove(original);
                cancel();
                return true;
            }
            if (original == null) {
                definition.records.add(current);
            } else {
                definition.records.set(definition.records.indexOf(original), current);
            }
            original = current;
            current = copy(current);
            return true;
        }
    }

    /** The records worked on: a delete interface's are those of the interface it deletes from. */
    private List<Map<String, Object>> records() {
        return definition.deletes == null ? definition.records : server.definition(definition.deletes).records;
    }

    public boolean cancel() {
        keys.clear();
        current = null;
        original = null;
        return true;
    }

    public PSDataCollection find() {
        session.messages.clear();
        synchronized (server) {
            for (String k : definition.findKeys) {
                Values.set(definition.properties, new LinkedHashMap<>(), k, keys.get(k));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : definition.records) {
                if (keysMatch(r, definition.findKeys, true)) {
                    found.add(copy(r));
                }
            }
            return new PSDataCollection(definition.properties, found);
        }
    }

    private boolean keysMatch(Map<String, Object> record, List<String> keyNames, boolean prefix) {
        for (String k : keyNames) {
            Object want = keys.get(k);
            if (want == null) {
                if (prefix) {
                    continue;
                }
                return false;
            }
            String w = want.toString().toUpperCase();
            String have = record.get(k) == null ? "" : record.get(k).toString().toUpperCase();
            if (prefix ? !have.startsWith(w.endsWith("%") ? w.substring(0, w.length() - 1) : w) : !have.equals(w)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> record) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            Object v = e.getValue();
            if (v instanceof List) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object row : (List<Object>) v) {
                    rows.add(copy((Map<String, Object>) row));
                }
                v = rows;
            }
            c.put(e.getKey(), v);
        }
        return c;
    }

    public Object getPropertyByName(String name) {
        return current == null ? keys.get(name) : Values.get(definition.properties, current, name);
    }

    /** Before get, create or find: a key value; after: a value of the record being edited. */
    public void setPropertyByName(String name, Object value) {
        if (current == null) {
            keys.put(name, value);
        } else {
            Values.set(definition.properties, current, name, value);
        }
    }

    public PSPropertyInfo getPropertyInfoByName(String name) {
        return Values.info(definition.properties, name);
    }

    public PSDataCollection getCollectionPropertyByName(String name) {
        return current == null ? null : Values.collection(definition.properties, current, name);
    }

    public PSPropertyInfoCollection getPropertyInfoCollection() {
        return new PSPropertyInfoCollection(definition.properties, null);
    }

    public PSDataCollection toDataCollection() {
        return current == null ? null : Values.firstCollection(definition.properties, current);
    }

    public PSPropertyInfoCollection getGetKeyInfoCollection() {
        return new PSPropertyInfoCollection(definition.properties, definition.getKeys);
    }

    public PSPropertyInfoCollection getFindKeyInfoCollection() {
        return new PSPropertyInfoCollection(definition.properties, definition.findKeys);
    }

    public PSPropertyInfoCollection getCreateKeyInfoCollection() {
        return new PSPropertyInfoCollection(definition.properties, definition.createKeys);
    }

    /** Interactive mode, history items: this server always works on the current rows at once. */
    public void setInteractiveMode(boolean mode) {
    }

    public void setGetHistoryItems(boolean get) {
    }

    public void setEditHistoryItems(boolean edit) {
    }

    public boolean supportsSetPassword() {
        return definition.passwordProperty != null;
    }

    public boolean setPassword(String password) {
        if (current == null || definition.passwordProperty == null) {
            return false;
        }
        current.put(definition.passwordProperty, password);
        return true;
    }
}
