package branobex.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import branobex.connector.Connector;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Helpers over the context for reading objects, names and ids, and for the
 * persistent locks of NamedTimestamps.
 */
public class ObjectUtil {

    /**
     * How long a persistent lock holds when its owner never releases it.
     */
    public static final int DEFAULT_LOCK_DURATION_MINUTES = 24 * 60;

    private static final Pattern UNIQUE_ID = Pattern.compile("[0-9a-fA-F]{32}");

    /**
     * Words in an attribute name that mark its value as a secret.
     */
    private static final String[] SECRET_WORDS = { "password", "secret", "passphrase", "privatekey", "credential", "token" };

    /**
     * True when the string has the form of a generated object id (32 hex digits).
     */
    public static boolean isUniqueId(String s) {
        return s != null && UNIQUE_ID.matcher(s).matches();
    }

    /**
     * True when the attribute name says its value is a secret (a password, key or token).
     */
    public static boolean isSecret(String attributeName) {
        if (attributeName == null) {
            return false;
        }
        String name = attributeName.toLowerCase(Locale.ROOT);
        for (String word : SECRET_WORDS) {
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name of the object with the id, or null when there is none.
     */
    public static <T extends BranoBexObject> String getName(BranoBexContext context, Class<T> cls, String id)
            throws GeneralException {
        if (id == null) {
            return null;
        }
        T obj = context.getObjectById(cls, id);
        return (obj == null) ? null : obj.getName();
    }

    public static List<String> getObjectIds(Collection<? extends BranoBexObject> objects) {
        List<String> ids = new ArrayList<>();
        if (objects != null) {
            for (BranoBexObject o : objects) {
                ids.add(o.getId());
            }
        }
        return ids;
    }

    public static List<String> getObjectNames(Collection<? extends BranoBexObject> objects) {
        List<String> names = new ArrayList<>();
        if (objects != null) {
            for (BranoBexObject o : objects) {
                names.add(o.getName());
            }
        }
        return names;
    }

    /**
     * The objects with the given names or ids (a collection, or a comma separated string); names
     * without an object are left out.
     */
    public static <T extends BranoBexObject> List<T> getObjects(BranoBexContext context, Class<T> cls,
                                                                Object namesOrIds) throws GeneralException {
        List<T> objects = new ArrayList<>();
        if (namesOrIds != null) {
            for (String nameOrId : branobex.tools.Util.otol(namesOrIds)) {
                T obj = context.getObject(cls, nameOrId);
                if (obj != null) {
                    objects.add(obj);
                }
            }
        }
        return objects;
    }

    /**
     * The NamedTimestamp with the name, created and committed when there is none yet.
     */
    public static NamedTimestamp getNamedTimestamp(BranoBexContext context, String name) throws GeneralException {
        if (name == null) {
            return null;
        }
        NamedTimestamp ts = context.getObjectByName(NamedTimestamp.class, name);
        if (ts == null) {
            ts = new NamedTimestamp();
            ts.setName(name);
            context.saveObject(ts);
            context.commitTransaction();
        }
        return ts;
    }

    /**
     * Takes the persistent lock of the timestamp for the owner, waiting up to timeoutSeconds
     * while another owner holds it. Fails with a GeneralException when the lock can't be had.
     * Returns the timestamp as stored now.
     */
    public static NamedTimestamp lockNamedTimestamp(BranoBexContext context, NamedTimestamp ts, String owner,
                                                    int timeoutSeconds) throws GeneralException {
        if (ts == null) {
            return null;
        }
        PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
        params.setColumn("id");
        params.setValue(ts.getId());
        params.setLockType(PersistenceManager.LockParameters.LOCK_TYPE_PERSISTENT);
        params.setLockName(owner);
        params.setLockTimeout(timeoutSeconds);
        params.setLockDuration(DEFAULT_LOCK_DURATION_MINUTES);
        return context.lockObject(NamedTimestamp.class, params);
    }

    /**
     * Sets the timestamp to now, commits it and releases its persistent lock.
     */
    public static void unlockAndUpdateNamedTimestamp(BranoBexContext context, NamedTimestamp ts) throws GeneralException {
        unlockAndUpdateNamedTimestamp(context, ts, new Date());
    }

    /**
     * Sets the timestamp to the given date, commits it and releases its persistent lock.
     */
    public static void unlockAndUpdateNamedTimestamp(BranoBexContext context, NamedTimestamp ts, Date timestamp)
            throws GeneralException {
        if (ts == null) {
            return;
        }
        ts.setTimestamp(timestamp);
        context.saveObject(ts);
        context.commitTransaction();
        unlockObject(context, ts, PersistenceManager.LockParameters.LOCK_TYPE_PERSISTENT);
    }

    /**
     * Releases a lock on the object: a persistent lock is removed, a transaction lock ends
     * with the commit of the transaction.
     */
    public static void unlockObject(BranoBexContext context, BranoBexObject obj, String lockType) throws GeneralException {
        if (obj == null) {
            return;
        }
        if (PersistenceManager.LockParameters.LOCK_TYPE_PERSISTENT.equals(lockType)) {
            context.unlockObject(obj);
        } else {
            context.commitTransaction();
        }
    }

    /**
     * What a secret is shown as when a configuration leaves the server.
     */
    public static final String DUMMY_PASSWORD = "********";

    /**
     * Prefix of the system configuration keys naming the workflow of an LCM flow,
     * e.g. workflowLCMAccessRequest for the flow AccessRequest.
     */
    public static final String LCM_WORKFLOW_PREFIX = "workflowLCM";

    /**
     * The application a connector works on: its target application when it is a proxy,
     * else its own.
     */
    public static Application getLocalApplication(Connector connector) {
        if (connector == null) {
            return null;
        }
        Application app = connector.getTargetApplication();
        return (app != null) ? app : connector.getApplication();
    }

    /**
     * Writes the configuration attributes a connector changed on its application to the
     * stored application and commits them.
     */
    public static void updateApplicationConfig(BranoBexContext context, Application app) throws GeneralException {
        if (app == null || app.getId() == null) {
            return;
        }
        Attributes<String, Object> changed = app.getAttributes();
        Application stored = context.getObjectById(Application.class, app.getId());
        if (stored == null || changed == null) {
            return;
        }
        if (stored != app) {
            Attributes<String, Object> attrs = stored.getAttributes();
            if (attrs == null) {
                stored.setAttributes(changed);
            } else {
                attrs.putAll(changed);
            }
        }
        context.saveObject(stored);
        context.commitTransaction();
    }

    /**
     * The identities whose email is one of the comma separated addresses, case ignored.
     */
    public static List<Identity> getIdentitiesToNotifyFromEmail(BranoBexContext context, String emails)
            throws GeneralException {
        List<Identity> identities = new ArrayList<>();
        if (emails == null) {
            return identities;
        }
        for (String email : emails.split(",")) {
            if (!email.trim().isEmpty()) {
                identities.addAll(context.getObjects(Identity.class,
                        new QueryOptions(Filter.ignoreCase(Filter.eq("email", email.trim())))));
            }
        }
        return identities;
    }

    /**
     * The id of the identity holding the account of the application with the native identity
     * (and instance, when given), or null when there is no such account.
     */
    public static String getIdentityFromLink(BranoBexContext context, Application app, String instance,
                                             String nativeIdentity) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", app));
        qo.add(Filter.eq("nativeIdentity", nativeIdentity));
        if (instance != null) {
            qo.add(Filter.eq("instance", instance));
        }
        Iterator<Object[]> rows = context.search(Link.class, qo, "identity.id");
        return rows.hasNext() ? (String) rows.next()[0] : null;
    }

    /**
     * The workflow the system configuration names for an LCM flow, or null.
     */
    public static String getLCMWorkflowName(BranoBexContext context, String flowName) throws GeneralException {
        Configuration config = context.getConfiguration();
        return (config == null || flowName == null) ? null : config.getString(LCM_WORKFLOW_PREFIX + flowName);
    }

    /**
     * Matches the objects owned by the identity or by one of its workgroups.
     */
    public static Filter getOwnerFilterForIdentity(Identity identity) {
        List<Filter> owners = new ArrayList<>();
        owners.add(Filter.eq("owner", identity));
        if (identity.getWorkgroups() != null && !identity.getWorkgroups().isEmpty()) {
            owners.add(Filter.in("owner", identity.getWorkgroups()));
        }
        return (owners.size() == 1) ? owners.get(0) : Filter.or(owners);
    }

    /**
     * Encrypts the secret attributes of the application that are still in clear text.
     */
    public static void encryptPasswordsInApplication(Application app, BranoBexContext context) throws GeneralException {
        if (app == null || app.getAttributes() == null) {
            return;
        }
        for (Map.Entry<String, Object> e : app.getAttributes().entrySet()) {
            if (isSecret(e.getKey()) && e.getValue() instanceof String && !((String) e.getValue()).isEmpty()) {
                e.setValue(context.encrypt((String) e.getValue()));
            }
        }
    }

    /**
     * Replaces every secret value of the map, and of the maps and lists in it, with DUMMY_PASSWORD.
     */
    @SuppressWarnings("unchecked")
    public static void iterateAndAddDummyPassword(Map config) {
        if (config == null) {
            return;
        }
        for (Map.Entry<Object, Object> e : ((Map<Object, Object>) config).entrySet()) {
            Object value = e.getValue();
            if (e.getKey() instanceof String && isSecret((String) e.getKey()) && value instanceof String
                    && !((String) value).isEmpty()) {
                e.setValue(DUMMY_PASSWORD);
            } else if (value instanceof Map) {
                iterateAndAddDummyPassword((Map) value);
            } else if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (item instanceof Map) {
                        iterateAndAddDummyPassword((Map) item);
                    }
                }
            }
        }
    }

    /**
     * Fails when a stored application gets a new name while accounts still refer to it.
     * The stored name is read on a context of its own, so the rename is not written.
     */
    public static void checkIllegalRename(BranoBexContext context, BranoBexObject obj) throws GeneralException {
        if (obj == null || obj.getId() == null) {
            return;
        }
        InternalContext other = new InternalContext("checkIllegalRename", null);
        try {
            Iterator<Object[]> rows = other.search(obj.getClass(), new QueryOptions(Filter.eq("id", obj.getId())), "name");
            if (!rows.hasNext()) {
                return;
            }
            Object storedName = rows.next()[0];
            if (storedName == null || storedName.equals(obj.getName())) {
                return;
            }
            if (obj instanceof Application
                    && other.countObjects(Link.class, new QueryOptions(Filter.eq("application.id", obj.getId()))) > 0) {
                throw new GeneralException("Cannot rename " + storedName + " to " + obj.getName()
                        + " while accounts refer to it");
            }
        } finally {
            other.close();
        }
    }
}
