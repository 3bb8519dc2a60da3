// Stand-in for the Tenrox server behind its LogonAs, Users and Groups web services, which can't be
// had here. It holds users and groups in memory, read when first used from the properties file
// named by the system property tenrox.data:
//   org=ACME                    the organization every logon must name
//   user.<id>.<Field>=value     a user field by its User property name (LoginName, Password, ...)
//   group.<id>=name             a group
// A logon succeeds with the organization and a user's LoginName and Password; changes last for the run.
package eldevan.connector.tenrox.webservices;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

public final class TenroxServer {
    public static final String DATA = "tenrox.data";
    private static final TenroxServer INSTANCE = new TenroxServer();

    private String loadedFrom;
    private String org;
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<Integer, String> groups = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextId;

    static TenroxServer get() {
        return INSTANCE;
    }

    /** Reads the data file named by tenrox.data when first used or when the setting names another file. */
    private synchronized void load() throws RemoteException {
        String file = System.getProperty(DATA);
        if (file == null ? loadedFrom == null : file.equals(loadedFrom)) {
            return;
        }
        users.clear();
        groups.clear();
        tokens.clear();
        org = null;
        nextId = 1;
        loadedFrom = file;
        if (file == null) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            org = p.getProperty("org");
            for (String key : p.stringPropertyNames()) {
                String[] parts = key.split("\\.", 3);
                int id = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                if (parts[0].equals("group")) {
                    groups.put(id, p.getProperty(key));
                } else if (parts[0].equals("user") && parts.length == 3) {
                    User u = users.computeIfAbsent(id, i -> new User());
                    u.setUniqueId(id);
                    setField(u, parts[2], p.getProperty(key));
                    nextId = Math.max(nextId, id + 1);
                }
            }
        } catch (Exception e) {
            throw new RemoteException("Cannot read Tenrox data " + file, e);
        }
    }

    private static void setField(User u, String field, String value) throws Exception {
        for (Method m : User.class.getMethods()) {
            if (m.getName().equals("set" + field) && m.getParameterCount() == 1) {
                Class<?> t = m.getParameterTypes()[0];
                Object v = t == Integer.class ? Integer.valueOf(value) : t == Short.class ? Short.valueOf(value)
                        : t == BigDecimal.class ? new BigDecimal(value) : value;
                m.invoke(u, v);
                return;
            }
        }
        throw new IllegalArgumentException("No user field " + field);
    }

    private synchronized void check(UserToken token) throws RemoteException {
        load();
        if (token == null || !tokens.containsKey(token.getAuthenticatedGuid())) {
            throw new RemoteException("Invalid or expired user token");
        }
    }

    ILogonAs logonAs() {
        return (orgName, userName, password, language, notify) -> {
            synchronized (this) {
                load();
                if (org != null && org.equalsIgnoreCase(orgName)) {
                    for (User u : users.values()) {
                        if (userName != null && userName.equalsIgnoreCase(u.getLoginName()) && password != null
                                && password.equals(u.getPassword())) {
                            String guid = UUID.randomUUID().toString();
                            tokens.put(guid, u.getUniqueId());
                            return new UserToken(guid, u.getUniqueId());
                        }
                    }
                }
                throw new RemoteException("Login failed: invalid organization, user name or password");
            }
        };
    }

    IGroups groups() {
        return (token, uniqueId) -> {
            synchronized (this) {
                check(token);
                String name = groups.get(uniqueId);
                return name == null ? null : new Group(name);
            }
        };
    }

    IUsers users() {
        return new IUsers() {
            public User queryByUniqueId(UserToken token, int uniqueId) throws RemoteException {
                synchronized (TenroxServer.this) {
                    check(token);
                    User u = users.get(uniqueId);
                    return u == null ? null : u.copy();
                }
            }

            public User[] queryByAll(UserToken token) throws RemoteException {
                synchronized (TenroxServer.this) {
                    check(token);
                    List<User> all = new ArrayList<>();
                    for (User u : users.values()) {
                        all.add(u.copy());
                    }
                    return all.toArray(new User[0]);
                }
            }

            public UserSimple[] getSimpleUserByLogonName(UserToken token, String logonName) throws RemoteException {
                synchronized (TenroxServer.this) {
                    check(token);
                    List<UserSimple> found = new ArrayList<>();
                    for (User u : users.values()) {
                        if (logonName != null && logonName.equalsIgnoreCase(u.getLoginName())) {
                            found.add(new UserSimple(u.getUniqueId()));
                        }
                    }
                    return found.toArray(new UserSimple[0]);
                }
            }

            public User createNew(UserToken token) throws RemoteException {
                check(token);
                return new User();
            }

            public User save(UserToken token, User user) throws RemoteException {
                synchronized (TenroxServer.this) {
                    check(token);
                    if (user.getLoginName() == null || user.getLoginName().trim().isEmpty()) {
                        throw new RemoteException("LoginName is required");
                    }
                    Integer id = user.getUniqueId();
                    if (id == null || id.intValue() == 0) {
                        for (User u : users.values()) {
                            if (user.getLoginName().equalsIgnoreCase(u.getLoginName())) {
                                throw new RemoteException("Logon name already in use: " + user.getLoginName());
                            }
                        }
                        id = nextId++;
                    } else if (!users.containsKey(id)) {
                        throw new RemoteException("No user with unique id " + id);
                    }
                    User saved = user.copy();
                    saved.setUniqueId(id);
                    users.put(id, saved);
                    return saved.copy();
                }
            }

            public void delete(UserToken token, int uniqueId) throws RemoteException {
                synchronized (TenroxServer.this) {
                    check(token);
                    if (users.remove(uniqueId) == null) {
                        throw new RemoteException("No user with unique id " + uniqueId);
                    }
                }
            }
        };
    }
}
