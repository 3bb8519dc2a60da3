// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// The PeopleSoft application server can't be had here, so sessions reach this in-memory one. It
// holds the users who may sign on and, per component interface, its properties (name -> database
// type number, or for a collection the properties of its rows), its get, find and create keys,
// the property a new password goes to, and its records. Read when first used from the JSON file
// named by the system property peoplesoft.data:
// {"users": {"PS": "secret"},
//  "componentInterfaces": {"USER_PROFILE": {"getKeys": ["UserID"], "findKeys": ["UserID"], "createKeys": ["UserID"],
//     "passwordProperty": "OperatorPassword",
//     "properties": {"UserID": 0, "UserDescription": 0, "AccountLocked": 2, "Roles": {"RoleName_1": 0}},
//     "records": [{"UserID": "JDOE", "UserDescription": "John Doe", "AccountLocked": 0, "Roles": [{"RoleName_1": "Admin"}]}]},
//   "DELETE_USER_PROFILE": {"deletes": "USER_PROFILE", "getKeys": ["UserID"], "properties": {"UserID": 0}}}}
// A delete interface ("deletes" names the interface whose records it works on) removes the record
// that get found when it is saved.
package psft.pt8.joa;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.fasterxml.jackson.databind.ObjectMapper;

final class PSServer {
    private static PSServer instance;
    private static String loadedFrom;

    /** Properties, keys and records of one component interface. */
    static final class CIDefinition {
        final String name;
        final Map<String, Object> properties;
        final List<String> getKeys;
        final List<String> findKeys;
        final List<String> createKeys;
        final String passwordProperty;
        final String deletes;
        final List<Map<String, Object>> records = new ArrayList<>();

        @SuppressWarnings("unchecked")
        CIDefinition(String name, Map<String, Object> def) {
            this.name = name;
            properties = (Map<String, Object>) def.getOrDefault("properties", Map.of());
            getKeys = (List<String>) def.getOrDefault("getKeys", List.of());
            findKeys = (List<String>) def.getOrDefault("findKeys", getKeys);
            createKeys = (List<String>) def.getOrDefault("createKeys", getKeys);
            passwordProperty = (String) def.get("passwordProperty");
            deletes = (String) def.get("deletes");
            records.addAll((List<Map<String, Object>>) def.getOrDefault("records", List.of()));
        }
    }

    private final Map<String, Object> users = new LinkedHashMap<>();
    private final Map<String, CIDefinition> definitions = new LinkedHashMap<>();

    /** The server read from the file named by peoplesoft.data; read again when the setting names another file. */
    static synchronized PSServer get() {
        String file = System.getProperty("peoplesoft.data");
        if (instance == null || !Objects.equals(file, loadedFrom)) {
            PSServer s = new PSServer();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new UncheckedIOException("cannot read PeopleSoft data " + file, e);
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
        Map<String, Map<String, Object>> cis = (Map<String, Map<String, Object>>) data.getOrDefault("componentInterfaces", Map.of());
        for (Map.Entry<String, Map<String, Object>> ci : cis.entrySet()) {
            definitions.put(ci.getKey(), new CIDefinition(ci.getKey(), ci.getValue()));
        }
    }

    synchronized boolean signon(String user, String password) {
        Object expected = user == null ? null : users.get(user);
        return expected != null && expected.equals(password);
    }

    synchronized CIDefinition definition(String name) {
        return definitions.get(name);
    }
}
