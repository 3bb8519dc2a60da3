// Stand-in for the Epic server behind its Core (getRecords) and PersonnelManagement web services,
// which can't be had here. It holds the EMP (user) records in memory, read when first used from the
// properties file named by the system property epic.data:
//   user.<UserID>.<Field>=value   Field: Name, SystemLoginID, UserAlias, Password, IsActive,
//                                 IsBlocked, StartDate, EndDate, Notes, ContactComment,
//                                 UserDictionaryPath, LDAPOverrideID, DefaultLoginDepartmentID,
//                                 LinkedProviderID, DefaultTemplateID, and the comma lists
//                                 LinkedTemplateID, UserRoles (role names), UserSubtemplateIDs
//   template.<ID>=name            a linked template; subtemplate.<ID>=name a sub template
// The Core service takes a user's UserID and Password. Changes last for the run.
package eldevan.connector.Epic.webservices;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.axis2.AxisFault;

import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfAvailableTemplateSetupOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetup;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetupOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserResponseE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.LinkedTemplatesConfigOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementCreateUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementViewUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserResponseE;

/**
 * In-memory user store behind the Core and PersonnelManagement calls: one shared instance keeps
 * each user as a field map keyed by UserID, plus template and subtemplate names, and every public
 * method is synchronized on it. checkLogin, createUser and each lookup by ID first call load,
 * which clears and rereads the data only when epic.data names another file than at the last load,
 * so changes made through the calls are dropped when that setting changes; userIds and isActive
 * skip load and see the last data read. Lookups succeed only for the ID type "External".
 * createUser rejects a SystemLoginID already held by another user, ignoring case, and numbers
 * users given no ID or "*" from 1000 upwards, skipping taken IDs. updateUser replaces or appends
 * each named item, merging list fields without nulls or duplicates and joining appended Notes or
 * ContactComment with a newline.
 */
public final class EpicServer {
    public static final String DATA = "epic.data";
    private static final EpicServer INSTANCE = new EpicServer();
    private static final List<String> LISTS = Arrays.asList("LinkedTemplateID", "UserRoles", "UserSubtemplateIDs");

    /** A server call that may raise a SOAP fault. */
    public interface Call<T> {
        T run() throws AxisFault;
    }

    private String loadedFrom;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private int nextId;

    public static EpicServer get() {
        return INSTANCE;
    }

    private void load() throws AxisFault {
        String file = System.getProperty(DATA);
        if (file == null ? loadedFrom == null : file.equals(loadedFrom)) {
            return;
        }
        users.clear();
        names.clear();
        nextId = 1000;
        loadedFrom = file;
        if (file == null) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (Exception e) {
            throw new AxisFault("Cannot read Epic data " + file, e);
        }
        for (String key : p.stringPropertyNames()) {
            String[] parts = key.split("\\.", 3);
            if (parts[0].equals("user") && parts.length == 3) {
                String value = p.getProperty(key);
                Object v = LISTS.contains(parts[2]) ? new ArrayList<>(Arrays.asList(value.split("\\s*,\\s*")))
                        : (parts[2].equals("IsActive") || parts[2].equals("IsBlocked")) ? (Object) Boolean.valueOf(value) : value;
                users.computeIfAbsent(parts[1], k -> newUser()).put(parts[2], v);
            } else if ((parts[0].equals("template") || parts[0].equals("subtemplate")) && parts.length == 2) {
                names.put(parts[1], p.getProperty(key));
            }
        }
    }

    private static Map<String, Object> newUser() {
        Map<String, Object> u = new HashMap<>();
        u.put("IsActive", Boolean.TRUE);
        u.put("IsBlocked", Boolean.FALSE);
        return u;
    }

    private Map<String, Object> user(String id, String idType) throws AxisFault {
        load();
        Map<String, Object> u = "External".equals(idType) ? users.get(id) : null;
        if (u == null) {
            throw new AxisFault("NO-USER-FOUND: no user with " + idType + " ID " + id);
        }
        return u;
    }

    // ---- Core ----

    public synchronized void checkLogin(String user, String password) throws AxisFault {
        load();
        Map<String, Object> u = users.get(user);
        if (u == null || password == null || !password.equals(u.get("Password"))) {
            throw new AxisFault("(401)Unauthorized: invalid user name or password");
        }
    }

    public synchronized List<String> userIds() {
        return new ArrayList<>(users.keySet());
    }

    public synchronized boolean isActive(String id) {
        return Boolean.TRUE.equals(users.get(id).get("IsActive"));
    }

    // ---- PersonnelManagement 2014 ----

    public synchronized ViewUserResponseE viewUser(ViewUserE request) throws AxisFault {
        String id = request.getUserID();
        Map<String, Object> u = user(id, request.getUserIDType());
        PersonnelManagementViewUser2Response r = new PersonnelManagementViewUser2Response();
        r.setName((String) u.get("Name"));
        r.setUserAlias((String) u.get("UserAlias"));
        r.setStartDate((String) u.get("StartDate"));
        r.setEndDate((String) u.get("EndDate"));
        r.setNotes((String) u.get("Notes"));
        r.setContactComment((String) u.get("ContactComment"));
        r.setUserDictionaryPath((String) u.get("UserDictionaryPath"));
        r.setLDAPOverrideID((String) u.get("LDAPOverrideID"));
        r.setIsActive(Boolean.TRUE.equals(u.get("IsActive")));
        BlockStatus block = new BlockStatus();
        block.setIsBlocked(Boolean.TRUE.equals(u.get("IsBlocked")));
        block.setComment((String) u.get("BlockComment"));
        r.setBlockStatus(block);
        r.setUserIDs(ids(new String[] { id, "External" }, new String[] { (String) u.get("SystemLoginID"), "SystemLogin" }));
        r.setDefaultLoginDepartmentID(ids(new String[] { (String) u.get("DefaultLoginDepartmentID"), "External" }));
        r.setLinkedProviderID(ids(new String[] { (String) u.get("LinkedProviderID"), "External" }));
        ArrayOfAvailableTemplateSetupOut templates = new ArrayOfAvailableTemplateSetupOut();
        templates.setAvailableTemplateSetupOut(new AvailableTemplateSetupOut[0]);
        for (String t : list(u, "LinkedTemplateID")) {
            AvailableTemplateSetupOut setup = new AvailableTemplateSetupOut();
            setup.setLinkedTemplateID(ids(new String[] { t, "External" }, new String[] { names.get(t), "Name" }));
            templates.addAvailableTemplateSetupOut(setup);
        }
        LinkedTemplatesConfigOut config = new LinkedTemplatesConfigOut();
        config.setAvailableLinkableTemplates(templates);
        config.setDefaultTemplateID(ids(new String[] { (String) u.get("DefaultTemplateID"), "External" }));
        r.setLinkedTemplatesConfig(config);
        r.setUserRoleIDs(indexed(list(u, "UserRoles"), "Name"));
        r.setUserSubtemplateIDs(indexed(list(u, "UserSubtemplateIDs"), "External"));
        ViewUserResponseE response = new ViewUserResponseE();
        response.setViewUserResult(r);
        return response;
    }

    public synchronized CreateUserResponseE createUser(CreateUserE request) throws AxisFault {
        load();
        String login = request.getSystemLoginID();
        for (Map<String, Object> other : users.values()) {
            if (login != null && login.equalsIgnoreCase((String) other.get("SystemLoginID"))) {
                throw new AxisFault("DUPLICATE-SYSTEM-LOGIN: " + login + " is in use");
            }
        }
        String id = request.getUserInternalID();
        if (id == null || id.equals("*")) {
            while (users.containsKey(String.valueOf(nextId))) {
                nextId++;
            }
            id = String.valueOf(nextId++);
        } else if (users.containsKey(id)) {
            throw new AxisFault("DUPLICATE-USER: " + id);
        }
        Map<String, Object> u = newUser();
        u.put("Name", request.getName());
        u.put("SystemLoginID", login);
        u.put("UserAlias", request.getUserAlias());
        u.put("IsActive", request.getIsActive());
        u.put("StartDate", request.getStartDate());
        u.put("EndDate", request.getEndDate());
        u.put("Notes", request.getNotes());
        u.put("ContactComment", request.getContactComment());
        u.put("UserDictionaryPath", request.getUserDictionaryPath());
        u.put("LDAPOverrideID", request.getLDAPOverrideID());
        u.put("DefaultLoginDepartmentID", id(request.getDefaultLoginDepartmentID()));
        u.put("LinkedProviderID", id(request.getLinkedProviderID()));
        users.put(id, u);
        PersonnelManagementCreateUser2Response r = new PersonnelManagementCreateUser2Response();
        r.setUserIDs(ids(new String[] { id, "External" }));
        CreateUserResponseE response = new CreateUserResponseE();
        response.setCreateUserResult(r);
        return response;
    }

    /** Applies each item named in the request's Items, replacing or appending the request's value. */
    public synchronized UpdateUserResponseE updateUser(UpdateUserE request) throws AxisFault {
        Map<String, Object> u = user(request.getUserID(), request.getUserIDType());
        List<String> done = new ArrayList<>();
        Item[] items = request.getItems() == null ? null : request.getItems().getItem();
        for (Item item : items == null ? new Item[0] : items) {
            String name = item.getName();
            boolean append = "Append".equals(item.getMode());
            switch (name) {
            case "Name": u.put(name, request.getName()); break;
            case "SystemLoginID": u.put(name, request.getSystemLoginID()); break;
            case "UserAlias": u.put(name, request.getUserAlias()); break;
            case "StartDate": u.put(name, request.getStartDate()); break;
            case "EndDate": u.put(name, request.getEndDate()); break;
            case "UserDictionaryPath": u.put(name, request.getUserDictionaryPath()); break;
            case "LDAPOverrideID": u.put(name, request.getLDAPOverrideID()); break;
            case "IsActive": u.put(name, request.getIsActive()); break;
            case "Notes": u.put(name, text(u, name, request.getNotes(), append)); break;
            case "ContactComment": u.put(name, text(u, name, request.getContactComment(), append)); break;
            case "DefaultLoginDepartmentID": u.put(name, id(request.getDefaultLoginDepartmentID())); break;
            case "LinkedProviderID": u.put(name, id(request.getLinkedProviderID())); break;
            case "BlockStatus":
                u.put("IsBlocked", request.getBlockStatus().getIsBlocked());
                u.put("BlockComment", request.getBlockStatus().getComment());
                break;
            case "LinkedTemplatesConfig": {
                List<String> values = new ArrayList<>();
                AvailableTemplateSetup[] setups = request.getLinkedTemplatesConfig().getAvailableLinkableTemplates().getAvailableTemplateSetup();
                for (AvailableTemplateSetup s : setups == null ? new AvailableTemplateSetup[0] : setups) {
                    values.add(id(s.getLinkedTemplateID()));
                }
                merge(u, "LinkedTemplateID", values, append);
                u.put("DefaultTemplateID", id(request.getLinkedTemplatesConfig().getDefaultTemplateID()));
                break;
            }
            case "UserRoleIDs": merge(u, "UserRoles", recordIds(request.getUserRoleIDs()), append); break;
            case "UserSubtemplateIDs": merge(u, name, recordIds(request.getUserSubtemplateIDs()), append); break;
            default:
                throw new AxisFault("INVALID-ITEM: " + name + " cannot be updated");
            }
            done.add(name + " updated");
        }
        ArrayOfstring messages = new ArrayOfstring();
        messages.setString(done.toArray(new String[0]));
        PersonnelManagementUpdateUser2Response r = new PersonnelManagementUpdateUser2Response();
        r.setMessages(messages);
        UpdateUserResponseE response = new UpdateUserResponseE();
        response.setUpdateUserResult(r);
        return response;
    }

    // ---- PersonnelManagement 2012 ----

    public synchronized String[] activateUser(String id, String idType) throws AxisFault {
        user(id, idType).put("IsActive", Boolean.TRUE);
        return new String[] { "User " + id + " activated" };
    }

    public synchronized String[] inactivateUser(String id, String idType) throws AxisFault {
        user(id, idType).put("IsActive", Boolean.FALSE);
        return new String[] { "User " + id + " inactivated" };
    }

    public synchronized String[] deleteUser(String id, String idType) throws AxisFault {
        user(id, idType);
        users.remove(id);
        return new String[] { "User " + id + " deleted" };
    }

    public synchronized String[] forcePasswordChange(String id, String idType) throws AxisFault {
        user(id, idType).put("IsPasswordChangeRequired", Boolean.TRUE);
        return new String[] { "User " + id + " must change the password" };
    }

    public synchronized String[] setUserPassword(String id, String idType, String password) throws AxisFault {
        user(id, idType).put("Password", password);
        return new String[] { "Password of user " + id + " set" };
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static List<String> list(Map<String, Object> u, String name) {
        Object v = u.get(name);
        return v instanceof List ? (List<String>) v : new ArrayList<>();
    }

    private static void merge(Map<String, Object> u, String name, List<String> values, boolean append) {
        List<String> current = append ? new ArrayList<>(list(u, name)) : new ArrayList<>();
        for (String v : values) {
            if (v != null && !current.contains(v)) {
                current.add(v);
            }
        }
        u.put(name, current);
    }

    private static String text(Map<String, Object> u, String name, String value, boolean append) {
        Object old = u.get(name);
        return append && old != null && value != null ? old + "\n" + value : value;
    }

    private static String id(IDType id) {
        return id == null ? null : id.getID();
    }

    private static List<String> recordIds(ArrayOfIndexedRecordIn records) {
        List<String> ids = new ArrayList<>();
        IndexedRecordIn[] all = records == null ? null : records.getIndexedRecordIn();
        for (IndexedRecordIn r : all == null ? new IndexedRecordIn[0] : all) {
            ids.add(id(r.getIdentifier()));
        }
        return ids;
    }

    /** IDs given as {id, type} pairs; pairs without an id are left out. */
    private static ArrayOfIDType ids(String[]... pairs) {
        ArrayOfIDType ids = new ArrayOfIDType();
        for (String[] pair : pairs) {
            if (pair[0] != null) {
                IDType id = new IDType();
                id.setID(pair[0]);
                id.setType(pair[1]);
                ids.addIDType(id);
            }
        }
        return ids;
    }

    private ArrayOfIndexedRecordOut indexed(List<String> values, String type) {
        ArrayOfIndexedRecordOut out = new ArrayOfIndexedRecordOut();
        int index = 0;
        for (String v : values) {
            IndexedRecordOut r = new IndexedRecordOut();
            r.setIndex(String.valueOf(++index));
            r.setIdentifiers(type.equals("Name") ? ids(new String[] { v, "Name" })
                    : ids(new String[] { v, "External" }, new String[] { names.get(v), "Name" }));
            out.addIndexedRecordOut(r);
        }
        return out;
    }
}
