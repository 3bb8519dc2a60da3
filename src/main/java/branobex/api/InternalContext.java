/*
 * Implements BranoBexContext by handing each persistence call to a HibernatePersistenceManager
 * built on the session factory of the context's database, and adds behaviour around a few of those
 * calls. Saving an Application first encrypts the attribute values it lists as encrypted, using
 * the same encrypt method callers use. Removing an object on the main database first passes it to
 * InterceptedDeleteService. Secrets are kept as the prefix "1:" followed by the Base64 of AES
 * output under a key from the persistence settings. Rules run as BeanShell scripts, with the
 * context and the caller's arguments bound as variables.
 */
package branobex.api;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import bsh.EvalError;
import bsh.Interpreter;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.persistence.HibernatePersistenceManager;
import branobex.persistence.PersistenceSettings;
import branobex.persistence.SessionFactories;
import branobex.service.dataextract.InterceptedDeleteService;
import branobex.tools.EncryptionUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The BranoBexContext that BranoBexFactory hands out: the persistence calls go to a
 * Hibernate session on the context's database.
 */
class InternalContext implements BranoBexContext {

    /**
     * Encrypted values are "1:" followed by the Base64 of the AES cipher text.
     */
    private static final String ENCRYPTED_PREFIX = "1:";

    /**
     * Shown only by toString.
     */
    private final String _name;
    /**
     * Null stands for the main database: toString names it so, and removeObject runs the delete
     * interception only then.
     */
    private final DatabaseInstance _instance;
    private final HibernatePersistenceManager _store;

    InternalContext(String name, DatabaseInstance instance) {
        _name = name;
        _instance = instance;
        // The store and its session factory follow the instance given here and the field is final,
        // so one context always works on one database.
        _store = new HibernatePersistenceManager(SessionFactories.getSessionFactory(instance));
    }

    @Override
    public String toString() {
        return "BranoBexContext " + _name + " on " + ((_instance == null) ? "the main database" : _instance.toString());
    }

    @Override
    public Configuration getConfiguration() throws GeneralException {
        return getObjectByName(Configuration.class, Configuration.OBJ_NAME);
    }

    private static String getKey() {
        // The key is read anew on each encrypt or decrypt call rather than kept in the context.
        return PersistenceSettings.get("encryption.key");
    }

    @Override
    public String decrypt(String src) throws GeneralException {
        // Null and any value without the prefix come back unchanged, so clear text that was never
        // encrypted reads as is.
        if (src == null || !src.startsWith(ENCRYPTED_PREFIX)) {
            return src;
        }
        try {
            // Reverses encrypt: drop the prefix characters, Base64-decode the rest, AES-decrypt
            // with the key and read the bytes as UTF-8.
            byte[] cipher = Base64.getDecoder().decode(src.substring(ENCRYPTED_PREFIX.length()));
            return new String(EncryptionUtil.decryptAES128(cipher, getKey()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A malformed Base64 body or a failed decryption surfaces as one GeneralException that
            // keeps the cause.
            throw new GeneralException("Unable to decrypt value", e);
        }
    }

    @Override
    public String encrypt(String src) throws GeneralException {
        // A value already carrying the prefix is returned as is, so encrypting a stored value
        // again on a later save still leaves a single layer.
        if (src == null || src.startsWith(ENCRYPTED_PREFIX)) {
            return src;
        }
        try {
            byte[] cipher = EncryptionUtil.encryptAES128(src.getBytes(StandardCharsets.UTF_8), getKey());
            // The text is encoded as UTF-8 before AES so that decrypt can read it back with the
            // same charset.
            return ENCRYPTED_PREFIX + Base64.getEncoder().encodeToString(cipher);
        } catch (Exception e) {
            throw new GeneralException("Unable to encrypt value", e);
        }
    }

    @Override
    public Object runRule(Rule rule, Map<String, Object> args) throws GeneralException {
        if (rule == null) {
            throw new GeneralException("No rule to run");
        }
        // A fresh interpreter per call keeps variables set by one rule from being seen by the
        // next.
        Interpreter interpreter = new Interpreter();
        try {
            // The context is bound before the arguments, so an argument named "context" replaces
            // it inside the script.
            interpreter.set("context", this);
            if (args != null) {
                for (Map.Entry<String, Object> e : args.entrySet()) {
                    interpreter.set(e.getKey(), e.getValue());
                }
            }
            // Whatever the script evaluates to is returned as the interpreter gives it; no result
            // type is enforced here.
            return interpreter.eval(rule.getSource());
        } catch (EvalError e) {
            // Script errors become a GeneralException that names the rule and keeps the
            // interpreter's message.
            throw new GeneralException("Error running rule " + rule.getName() + ": " + e.getMessage(), e);
        }
    }

    @Override
    public Object getReferencedObject(String className, String id, String name) throws GeneralException {
        Class<?> cls;
        try {
            // A name with no dot is taken as a class in branobex.object: "Identity" loads
            // branobex.object.Identity, while "a.b.C" is loaded as given.
            cls = Class.forName(className.contains(".") ? className : "branobex.object." + className);
        } catch (ClassNotFoundException e) {
            throw new GeneralException("Unknown class " + className, e);
        }
        @SuppressWarnings("unchecked")
        Class<? extends BranoBexObject> objectClass = (Class<? extends BranoBexObject>) cls;
        // The id is tried first; the name is the fallback when the id is null or finds nothing,
        // and null comes back when neither matches.
        Object obj = (id == null) ? null : getObjectById(objectClass, id);
        if (obj == null && name != null) {
            obj = getObjectByName(objectClass, name);
        }
        return obj;
    }

    // persistence, done by the session

    @Override
    public void startTransaction() throws GeneralException {
        // Transaction calls go straight to the store; the context keeps no transaction state of
        // its own.
        _store.startTransaction();
    }

    @Override
    public void commitTransaction() throws GeneralException {
        _store.commitTransaction();
    }

    @Override
    public void rollbackTransaction() throws GeneralException {
        _store.rollbackTransaction();
    }

    @Override
    public void saveObject(BranoBexObject obj) throws GeneralException {
        // Only Applications are changed before storing; every other type reaches the store
        // untouched.
        if (obj instanceof Application) {
            encryptAttributes((Application) obj);
        }
        _store.saveObject(obj);
    }

    /**
     * Encrypts the values, still in clear text, of the application attributes that its
     * "encrypted" attribute names (comma separated).
     */
    private void encryptAttributes(Application app) throws GeneralException {
        Attributes<String, Object> attrs = app.getAttributes();
        if (attrs == null) {
            return;
        }
        // The list comes from the comma separated value: with encrypted set to "password,apiKey",
        // those two attributes are encrypted and all others are left alone; a missing list does
        // nothing.
        for (String name : Util.safeIterable(Util.csvToList(attrs.getString(Application.ATTR_ENCRYPTED)))) {
            Object value = attrs.get(name);
            // Non-string and empty values are skipped, so a numeric or blank attribute named in
            // the list stays as it is.
            if (value instanceof String && !((String) value).isEmpty()) {
                attrs.put(name, encrypt((String) value));
            }
        }
    }

    /**
     * On the main database, the deletion is first stored for the data extracts that intercept
     * it (InterceptedDeleteService).
     */
    @Override
    public void removeObject(BranoBexObject obj) throws GeneralException {
        // Interception happens before the store removes the object, and only when this context is
        // on the main database.
        if (_instance == null) {
            new InterceptedDeleteService(this).interceptDelete(obj);
        }
        _store.removeObject(obj);
    }

    @Override
    public <T extends BranoBexObject> void removeObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        // All matches are loaded into one list first, then each goes through removeObject rather
        // than a bulk delete, so the interception applies to every object.
        for (T obj : getObjects(cls, ops)) {
            removeObject(obj);
        }
    }

    @Override
    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        return _store.getObjectById(cls, id);
    }

    @Override
    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        return _store.getObjectByName(cls, name);
    }

    @Override
    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        return _store.getObject(cls, idOrName);
    }

    @Override
    public <T extends BranoBexObject> T getObject(Class<T> cls, QueryOptions ops) throws GeneralException {
        return _store.getObject(cls, ops);
    }

    @Override
    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        return _store.getUniqueObject(cls, filter);
    }

    @Override
    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        return _store.getObjects(cls);
    }

    @Override
    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        return _store.getObjects(cls, ops);
    }

    @Override
    public <T extends BranoBexObject> int countObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        return _store.countObjects(cls, ops);
    }

    @Override
    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions ops) throws GeneralException {
        // The search variants return the store's iterators without wrapping or copying them here.
        return _store.search(cls, ops);
    }

    @Override
    public <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, List<String> properties)
            throws GeneralException {
        return _store.search(cls, ops, properties);
    }

    @Override
    public <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, String properties)
            throws GeneralException {
        return _store.search(cls, ops, properties);
    }

    @Override
    public Iterator search(String query, Map<String, Object> args, QueryOptions ops) throws GeneralException {
        return _store.search(query, args, ops);
    }

    @Override
    public int update(String query, Map<String, Object> args) throws GeneralException {
        return _store.update(query, args);
    }

    @Override
    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        return _store.lockObject(cls, params);
    }

    @Override
    public void unlockObject(BranoBexObject obj) throws GeneralException {
        _store.unlockObject(obj);
    }

    @Override
    public void decache() throws GeneralException {
        _store.decache();
    }

    @Override
    public void decache(BranoBexObject obj) throws GeneralException {
        _store.decache(obj);
    }

    @Override
    public Connection getJdbcConnection() throws GeneralException {
        return _store.getJdbcConnection();
    }

    @Override
    public void close() throws GeneralException {
        // Closing releases the store, the only resource this context holds.
        _store.close();
    }
}
