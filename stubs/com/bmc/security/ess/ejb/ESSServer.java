// Stand-in for the vendor's BMC ESS client library (not on any registry).
// The ESS server itself can't be had here, so this is a small in-memory one reachable through the
// same client API: the EJB homes are looked up by their interface names (see lookup) and the
// beans work on the tables held here. Every change is recorded as a transaction with the status
// the data names. The data is read, when first used, from the JSON file named by the system
// property ess.data:
// {"administrators": {"admin": "secret"},
//  "globalParameters": {"__99__LOGIN_ID_FIELD_NAME": "user_id"},
//  "transactionStatus": "2",
//  "entities": {"Person": [{"user_id": "JDOE", "password": "pw"}],
//               "ManagedSystem": [{"rss_name": "UNIX1", "rss_type": "UNIX"}],
//               "Account": [{"rss_user_name": "jdoe", "rss_name": "UNIX1", "rss_type": "UNIX", "user_id": "JDOE"}],
//               "Group": [{"ug_name": "staff", "rss_name": "UNIX1", "rss_type": "UNIX"}], "Profile": [{"jc_name": "P1"}]},
//  "links": {"account-group": [["jdoe|UNIX1|UNIX", "staff|UNIX1|UNIX"]], "profile-group": [["P1", "staff|UNIX1|UNIX"]],
//            "profile-person": [["P1", "JDOE"]], "profile-profile": [["P1", "P2"]]},
//  "labels": {"rss_user_name": "Account ID", "ug_name": "Group", "shell": "Shell"}}
// "labels" gives the label the server shows for a field id (a field without one is labelled by its id).
// Keys are the key fields of each kind (KEYS) joined by '|'; a "password" field sets the password.
package com.bmc.security.ess.ejb;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.ejb.EJBHome;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IAttribute;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.EntityPK;
import com.bmc.security.ess.services.pk.GroupPK;
import com.bmc.security.ess.services.pk.ManagedSystemTypePK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.pk.ProfilePK;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;

public final class ESSServer {
    /** Key fields of each entity kind, in key order. */
    static final Map<String, List<String>> KEYS = new HashMap<>();
    static {
        KEYS.put("Person", Arrays.asList("user_id"));
        KEYS.put("Account", Arrays.asList("rss_user_name", "rss_name", "rss_type"));
        KEYS.put("Group", Arrays.asList("ug_name", "rss_name", "rss_type"));
        KEYS.put("Profile", Arrays.asList("jc_name"));
        KEYS.put("ManagedSystem", Arrays.asList("rss_name", "rss_type"));
        KEYS.put("ManagedSystemType", Arrays.asList("rss_type"));
        KEYS.put("ManagedSystemAdmin", Arrays.asList("user_id", "rss_name", "rss_type"));
        KEYS.put("OrganizationalUnit", Arrays.asList("org_id"));
        KEYS.put("ESSAdministrator", Arrays.asList("user_id"));
        KEYS.put("Transactions", Arrays.asList("serial"));
    }

    private static ESSServer instance;
    private static String loadedFrom;

    /** kind -> key string -> entity. */
    final Map<String, Map<String, ESSEntityData>> tables = new HashMap<>();
    /** relation name -> pairs "left key" + "\n" + "right key". */
    final Map<String, Set<String>> links = new HashMap<>();
    /** "kind:key" -> password. */
    final Map<String, String> passwords = new HashMap<>();
    final Set<String> passwordChangeRequired = new HashSet<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<Long, List<IEntityData>> iterators = new HashMap<>();
    final Map<String, String> globalParameters = new LinkedHashMap<>();
    /** field id -> label. */
    final Map<String, String> labels = new HashMap<>();
    final AtomicLong serials = new AtomicLong();
    private String transactionStatus;

    private ESSServer() {
        for (String kind : KEYS.keySet()) {
            tables.put(kind, new LinkedHashMap<>());
        }
    }

    /** The server read from the file named by ess.data; read again when the setting names another file. */
    static synchronized ESSServer get() {
        String file = System.getProperty("ess.data");
        if (instance == null || !java.util.Objects.equals(file, loadedFrom)) {
            ESSServer s = new ESSServer();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read ESS data " + file + ": " + e.getMessage(), e);
                }
            }
            instance = s;
            loadedFrom = file;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> data) {
        Map<String, Object> admins = (Map<String, Object>) data.getOrDefault("administrators", Map.of());
        for (Map.Entry<String, Object> a : admins.entrySet()) {
            ESSEntityData admin = new ESSEntityData();
            admin.addAttribute(new ESSProperties("user_id", a.getKey(), ""));
            put("ESSAdministrator", admin);
            passwords.put("ESSAdministrator:" + a.getKey(), String.valueOf(a.getValue()));
        }
        Map<String, Object> params = (Map<String, Object>) data.getOrDefault("globalParameters", Map.of());
        for (Map.Entry<String, Object> p : params.entrySet()) {
            globalParameters.put(p.getKey(), p.getValue() == null ? null : p.getValue().toString());
        }
        Map<String, Object> fieldLabels = (Map<String, Object>) data.getOrDefault("labels", Map.of());
        for (Map.Entry<String, Object> l : fieldLabels.entrySet()) {
            labels.put(l.getKey(), String.valueOf(l.getValue()));
        }
        Object status = data.get("transactionStatus");
        transactionStatus = status == null ? null : status.toString();
        Map<String, List<Map<String, Object>>> entities = (Map<String, List<Map<String, Object>>>) data.getOrDefault("entities", Map.of());
        for (Map.Entry<String, List<Map<String, Object>>> k : entities.entrySet()) {
            if (!KEYS.containsKey(k.getKey())) {
                throw new IllegalStateException("ESS data: unknown entity kind " + k.getKey());
            }
            for (Map<String, Object> fields : k.getValue()) {
                ESSEntityData e = new ESSEntityData();
                for (Map.Entry<String, Object> f : fields.entrySet()) {
                    if (!f.getKey().equals("password")) {
                        e.addAttribute(new ESSProperties(f.getKey(), f.getValue() == null ? null : f.getValue().toString(), ""));
                    }
                }
                put(k.getKey(), e);
                if (fields.get("password") != null) {
                    passwords.put(k.getKey() + ":" + keyOf(k.getKey(), e), fields.get("password").toString());
                }
            }
        }
        Map<String, List<List<String>>> rels = (Map<String, List<List<String>>>) data.getOrDefault("links", Map.of());
        for (Map.Entry<String, List<List<String>>> r : rels.entrySet()) {
            for (List<String> pair : r.getValue()) {
                links.computeIfAbsent(r.getKey(), x -> new HashSet<>()).add(pair.get(0) + "\n" + pair.get(1));
            }
        }
    }

    /**
     * The object bound under a JNDI name: for the name of an EJB home interface of this library, a
     * home whose create() returns the matching bean.
     */
    public static Object lookup(String jndiName) throws ClassNotFoundException {
        Class<?> home = Class.forName(jndiName, true, ESSServer.class.getClassLoader());
        if (!EJBHome.class.isAssignableFrom(home) || !jndiName.endsWith("Home")) {
            throw new ClassNotFoundException(jndiName + " is not a home of the ESS server");
        }
        String kind = home.getSimpleName().substring(0, home.getSimpleName().length() - "Home".length());
        return Proxy.newProxyInstance(home.getClassLoader(), new Class<?>[] {home}, (proxy, method, args) -> {
            switch (method.getName()) {
            case "create":
                if (kind.equals("ServiceManager")) {
                    return new ServiceManagerBean(get());
                }
                if (kind.equals("Authentication")) {
                    return new AuthenticationBean(get());
                }
                return new EntityBean(get(), kind);
            case "toString":
                return kind + "Home";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    synchronized String keyOf(String kind, IEntityData data) {
        List<String> values = new ArrayList<>();
        for (String field : KEYS.get(kind)) {
            values.add(data.getAttributeValue(field));
        }
        return values.contains(null) ? null : String.join(String.valueOf(EntityPK.PK_SEPARATOR), values);
    }

    EntityPK pkOf(String kind, String key) {
        EntityPK pk;
        switch (kind) {
        case "Person": pk = new PersonPK(); break;
        case "Account": pk = new AccountPK(); break;
        case "Group": pk = new GroupPK(); break;
        case "Profile": pk = new ProfilePK(); break;
        case "ManagedSystemType": pk = new ManagedSystemTypePK(); break;
        default: pk = new PlainPK(); break;
        }
        pk.setPKFieldNames(Arrays.asList(key.split(java.util.regex.Pattern.quote(String.valueOf(EntityPK.PK_SEPARATOR)), -1)));
        return pk;
    }

    synchronized void put(String kind, ESSEntityData data) {
        String key = keyOf(kind, data);
        data.setPK(pkOf(kind, key));
        tables.get(kind).put(key, data);
    }

    /** Records a completed transaction for a change of the given entity and returns its id. */
    synchronized IActionID transaction(String action, String kind, IEntityData entity, IEntityData request, long parent) {
        long serial = serials.incrementAndGet();
        ESSEntityData t = new ESSEntityData();
        t.addAttribute(new ESSProperties("serial", String.valueOf(serial), ""));
        t.addAttribute(new ESSProperties("action", action + " " + kind, ""));
        t.addAttribute(new ESSProperties("status", transactionStatus, ""));
        t.addAttribute(new ESSProperties("act_msg", "", ""));
        t.addAttribute(new ESSProperties("parent_id", String.valueOf(parent), ""));
        for (String f : new String[] {"rss_name", "rss_type", "rss_user_name", "user_id"}) {
            String v = entity == null ? null : entity.getAttributeValue(f);
            if (v != null) {
                t.addAttribute(new ESSProperties(f, v, ""));
            }
        }
        String external = request == null ? null : request.getAttributeValue("EXTERNAL_ID");
        if (external != null) {
            t.addAttribute(new ESSProperties("external_id", external, ""));
        }
        ActionID id = new ActionID(serial);
        t.setActionID(id);
        put("Transactions", t);
        return id;
    }

    /** Copy of an entity holding only the wanted fields (all when none are named). */
    static ESSEntityData project(IEntityData e, List fields) {
        ESSEntityData copy = new ESSEntityData();
        for (IAttribute a : e.getAttributes()) {
            boolean wanted = fields == null || fields.isEmpty();
            for (Object f : fields == null ? List.of() : fields) {
                String name = f instanceof com.bmc.security.ess.services.IField
                        ? ((com.bmc.security.ess.services.IField) f).getName() : String.valueOf(f);
                wanted |= a.getName().equals(name);
            }
            if (wanted) {
                copy.addAttribute(new ESSProperties(a.getName(), a.getValue(), ""));
            }
        }
        copy.setPK(e.getPK());
        copy.setActionID(e.getActionID());
        return copy;
    }

    /** Key of entities of kinds without their own key class. */
    static final class PlainPK extends EntityPK {
        private static final long serialVersionUID = 1L;
    }

    /** Id of a transaction. */
    static final class ActionID implements IActionID {
        private static final long serialVersionUID = 1L;
        private final long id;

        ActionID(long id) {
            this.id = id;
        }

        public long getActionID() {
            return id;
        }

        public boolean isValidID() {
            return id > 0;
        }

        public String getWarning() {
            return null;
        }

        public String toString() {
            return String.valueOf(id);
        }
    }
}
