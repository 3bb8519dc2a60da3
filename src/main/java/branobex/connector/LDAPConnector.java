/*
 * Reads LDAP directory entries through JNDI and turns them into ResourceObjects. Application
 * settings build a JNDI environment, connect opens a bound context, and searches run through
 * ContainerIterator, which walks the results and, when flagged, closes the context it was given.
 * iterateObjects opens a fresh connection for each iteration and combines the object class test,
 * an account-only configured filter and a Filter translated by LDAPSearchFilterVisitor. getObject
 * instead reuses one lazily opened connection held by the connector. getDefaultLDAPSchemas builds
 * the default account and group schemas.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * Base of the connectors for LDAP directories. It holds the default
 * schemas of an LDAP directory, which the file based LDIF connector
 * shares: inetOrgPerson accounts and groupOfUniqueNames groups, both
 * identified by their distinguished name.
 *
 * It reads a directory over JNDI: the application's "host", "port", "user",
 * "password", "authorizationType" (default simple) and "useSSL" make the
 * connection; searches start at "searchDN" with the scope "searchScope"
 * (SUBTREE, ONELEVEL or OBJECT) and, for accounts, "iterateSearchFilter".
 */
public abstract class LDAPConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(LDAPConnector.class);

    /** How an iteration reads the directory; DEFAULT lets the connector choose. */
    public enum IterateMode {
        DEFAULT
    }

    /**
     * Cached by getMembershipConnection and shared by every getObject call. Iterators built on it
     * leave it open, because only iterators flagged to close their context close it.
     */
    private LdapContext _membershipConnection;

    public LDAPConnector(Application application) {
        super(application);
    }

    /** JNDI settings of a connection to the application's directory. */
    protected Hashtable<String, Object> getConnectionSettings() throws ConnectorException {
        // Built afresh on each call from the application's attributes. The provider URL joins host
        // and port with a colon after the ldap scheme, and a null host or port is written as the
        // text null. Principal and credentials are added only when a user is set, so without one
        // the bind carries no credentials. Authentication defaults to simple.
        Hashtable<String, Object> env = new Hashtable<String, Object>();
        String authType = getStringAttribute("authorizationType");
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, "ldap://" + getStringAttribute("host") + ":" + getStringAttribute("port"));
        env.put(Context.SECURITY_AUTHENTICATION, (authType != null) ? authType : "simple");
        if (getStringAttribute("user") != null) {
            env.put(Context.SECURITY_PRINCIPAL, getStringAttribute("user"));
            try {
                env.put(Context.SECURITY_CREDENTIALS, getEncryptedAttribute("password"));
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
        }
        // useSSL asks JNDI for the ssl protocol on the same URL. Referrals are followed rather
        // than reported as errors.
        if (getBooleanAttribute("useSSL")) {
            env.put(Context.SECURITY_PROTOCOL, "ssl");
        }
        env.put(Context.REFERRAL, "follow");
        return env;
    }

    /** A new connection bound with the application's credentials. */
    public LdapContext connect() throws ConnectorException {
        // Each call opens a new context that the caller must close. A rejected bind becomes
        // AuthenticationFailedException naming the principal. Any other naming failure, such as an
        // unreachable host, becomes ConnectionFailedException naming the provider URL.
        Hashtable<String, Object> env = getConnectionSettings();
        try {
            return new InitialLdapContext(env, null);
        } catch (AuthenticationException e) {
            throw new AuthenticationFailedException("Authentication failed for " + env.get(Context.SECURITY_PRINCIPAL)
                                                    + ": " + e.getMessage(), e);
        } catch (NamingException e) {
            throw new ConnectionFailedException("Unable to connect to " + env.get(Context.PROVIDER_URL)
                                                + ": " + e.getMessage(), e);
        }
    }

    /** The connection single-object lookups share; opened on first use. */
    public LdapContext getMembershipConnection() throws ConnectorException {
        // Opened on the first call for this connector instance and reused on every later call.
        if (_membershipConnection == null) {
            _membershipConnection = connect();
        }
        return _membershipConnection;
    }

    /** The search filter selecting the entries of an object class. */
    public String buildDefaultFilterString(String nativeType) {
        // For example, inetOrgPerson gives (objectClass=inetOrgPerson); the type is inserted
        // without escaping.
        return "(objectClass=" + nativeType + ")";
    }

    private int getScope() {
        // The setting is matched ignoring case. SUBTREE, a missing value or any unrecognised value
        // all give a subtree search.
        String scope = getStringAttribute("searchScope");
        if ("ONELEVEL".equalsIgnoreCase(scope)) {
            return SearchControls.ONELEVEL_SCOPE;
        } else if ("OBJECT".equalsIgnoreCase(scope)) {
            return SearchControls.OBJECT_SCOPE;
        }
        return SearchControls.SUBTREE_SCOPE;
    }

    private static SearchControls getSearchControls(Schema schema, int scope) {
        SearchControls ctls = new SearchControls();
        ctls.setSearchScope(scope);
        // Asks only for the schema's attribute names. With none listed, the returning attributes
        // stay unset, which JNDI treats as all attributes.
        List<String> names = schema.getAttributeNames();
        if (names != null && names.size() > 0) {
            ctls.setReturningAttributes(names.toArray(new String[names.size()]));
        }
        return ctls;
    }

    @Override
    public void testConfiguration() throws ConnectorException {
        // connect already proves the bind. Reading the searchDN entry with an empty attribute list
        // then checks that the base exists and is readable without fetching data. The context is
        // closed on every path.
        LdapContext ctx = connect();
        try {
            String base = getStringAttribute("searchDN");
            if (base != null) {
                ctx.getAttributes(base, new String[0]);
            }
        } catch (NamingException e) {
            throw new ConnectionFailedException("Unable to read " + getStringAttribute("searchDN") + ": " + e.getMessage(), e);
        } finally {
            close(ctx);
        }
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                            Map<String, Object> options)
            throws ConnectorException {
        // An object type without a schema cannot be mapped, so the call fails before any
        // connection is opened.
        Schema schema = getSchema(objectType);
        if (schema == null) {
            throw new SchemaNotDefinedException("No schema for " + objectType);
        }
        String search = buildDefaultFilterString(schema.getNativeObjectType());
        // The configured iterateSearchFilter applies only to accounts. A translated Filter is
        // appended after it, and both are ANDed with the object class test. Example: objectClass
        // inetOrgPerson, iterateSearchFilter (ou=Staff) and an EQ filter uid = a*b give
        // (&(objectClass=inetOrgPerson)(ou=Staff)(uid=a\2ab)).
        String extra = TYPE_ACCOUNT.equals(objectType) ? getStringAttribute("iterateSearchFilter") : null;
        if (filter != null) {
            LDAPSearchFilterVisitor visitor = new LDAPSearchFilterVisitor();
            try {
                filter.accept(visitor);
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
            extra = (extra == null) ? visitor.getStringValue() : extra + visitor.getStringValue();
        }
        if (extra != null) {
            search = "(&" + search + extra + ")";
        }
        // Each iteration opens its own connection and marks the iterator to close it. If the
        // search itself fails, the iterator is closed at once so that connection does not stay
        // open.
        ContainerIterator it = new ContainerIterator(schema, connect(), getStringAttribute("searchDN"), search,
                                                     getSearchControls(schema, getScope()));
        it._closeContext = true;
        try {
            it.init();
        } catch (ConnectorException e) {
            it.close();
            throw e;
        }
        return it;
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws ConnectorException {
        Schema schema = getSchema(objectType);
        if (schema == null) {
            throw new SchemaNotDefinedException("No schema for " + objectType);
        }
        String idAttr = schema.getIdentityAttribute();
        ContainerIterator it;
        // When the identity is the DN, the identity itself is the search base with object scope,
        // so the entry is read directly. Otherwise a subtree search under searchDN matches the
        // identity attribute against the escaped value: uid a(b gives
        // (&(objectClass=inetOrgPerson)(uid=a\28b)).
        if (idAttr == null || "dn".equalsIgnoreCase(idAttr)) {
            it = new ContainerIterator(schema, getMembershipConnection(), identity,
                                       buildDefaultFilterString(schema.getNativeObjectType()),
                                       getSearchControls(schema, SearchControls.OBJECT_SCOPE));
        } else {
            it = new ContainerIterator(schema, getMembershipConnection(), getStringAttribute("searchDN"),
                                       "(&" + buildDefaultFilterString(schema.getNativeObjectType()) + "("
                                       + idAttr + "=" + LDAPSearchFilterVisitor.escape(identity) + "))",
                                       getSearchControls(schema, SearchControls.SUBTREE_SCOPE));
        }
        // Runs on the shared connection, so the iterator's close ends only the search. A missing
        // base DN surfaces from init as ObjectNotFoundException, and so does an empty result. With
        // several matches, only the first is returned.
        it.init();
        try {
            if (!it.hasNext()) {
                throw new ObjectNotFoundException("No " + objectType + " " + identity);
            }
            return it.next();
        } finally {
            it.close();
        }
    }

    private static void close(LdapContext ctx) {
        // Close failures are only logged at debug level, so they never replace the caller's own
        // result or exception.
        try {
            ctx.close();
        } catch (NamingException e) {
            log.debug("Closing the LDAP connection failed", e);
        }
    }

    /**
     * Searches one container of the directory and turns each entry into a
     * ResourceObject of the schema: its identity is the distinguished name,
     * its attributes those the entry returns plus "dn".
     */
    public class ContainerIterator implements CloseableIterator<ResourceObject> {

        private final Schema _schema;
        private final LdapContext _ctx;
        private final String _baseDn;
        private final String _filter;
        private final SearchControls _controls;
        /**
         * Null until init runs. hasNext and next read it, so init must be called first.
         */
        private NamingEnumeration<SearchResult> _results;
        /**
         * Set by the owner when close should also close _ctx; left false for the shared
         * connection.
         */
        private boolean _closeContext;

        public ContainerIterator(Schema schema, LdapContext ctx, String baseDn, String filter, SearchControls controls) {
            _schema = schema;
            _ctx = ctx;
            _baseDn = baseDn;
            _filter = filter;
            _controls = controls;
        }

        /** Runs the search. */
        public void init() throws ConnectorException {
            // A missing base entry maps to ObjectNotFoundException, so callers can tell it apart
            // from other search failures.
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Searching " + _baseDn + " for " + _filter);
                }
                _results = _ctx.search(_baseDn, _filter, _controls);
            } catch (NameNotFoundException e) {
                throw new ObjectNotFoundException(_baseDn, e);
            } catch (NamingException e) {
                throw new ConnectorException("Search of " + _baseDn + " failed: " + e.getMessage(), e);
            }
        }

        public boolean hasNext() {
            try {
                // hasMore can throw a checked NamingException that the iterator interface cannot
                // declare, so it is rethrown unchecked.
                return _results.hasMore();
            } catch (NamingException e) {
                throw new RuntimeException(e);
            }
        }

        public ResourceObject next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            try {
                SearchResult result = _results.next();
                // dn is stored from the entry's full name before the returned attributes, and the
                // identity is set to the same name.
                ResourceObject obj = new ResourceObject();
                obj.setObjectType(_schema.getObjectType());
                obj.put("dn", result.getNameInNamespace());
                NamingEnumeration<? extends Attribute> attrs = result.getAttributes().getAll();
                while (attrs.hasMore()) {
                    Attribute attr = attrs.next();
                    List<Object> values = new ArrayList<Object>();
                    for (NamingEnumeration<?> e = attr.getAll(); e.hasMore(); ) {
                        Object v = e.next();
                        // Binary values are decoded as UTF-8 text.
                        values.add((v instanceof byte[]) ? new String((byte[]) v, "UTF-8") : v);
                    }
                    String name = attr.getID();
                    // A single value becomes a scalar unless the schema marks the attribute
                    // multi-valued. For example, one objectClass value stays a one-element list,
                    // while one cn value is stored as a plain string.
                    obj.put(name, (values.size() == 1 && !_schema.isMultiValued(name)) ? values.get(0) : values);
                }
                obj.setIdentity(result.getNameInNamespace());
                // The display name comes from the schema's display attribute when one is set.
                if (_schema.getDisplayAttribute() != null) {
                    obj.setDisplayName(obj.getStringAttribute(_schema.getDisplayAttribute()));
                }
                return obj;
            } catch (NamingException | java.io.UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        public void close() {
            try {
                // _results is null when init failed or never ran, so the search is closed only if
                // it started. The context is closed only by iterators that own it.
                if (_results != null) {
                    _results.close();
                }
            } catch (NamingException e) {
                log.debug("Closing the search failed", e);
            }
            if (_closeContext) {
                LDAPConnector.close(_ctx);
            }
        }
    }

    /**
     * Turns a Filter into an LDAP search filter (RFC 4515).
     */
    public static class LDAPSearchFilterVisitor extends Filter.BaseFilterVisitor {

        /**
         * Accumulates the whole filter text and is never reset, so each visitor translates one
         * filter.
         */
        private final StringBuilder _sb = new StringBuilder();

        public String getStringValue() {
            return _sb.toString();
        }

        static String escape(Object value) {
            // Escapes the five characters RFC 4515 requires as a backslash and two hex digits, so
            // * becomes \2a and ( becomes \28. Other characters pass through, and a null value
            // becomes the text null through String.valueOf.
            StringBuilder sb = new StringBuilder();
            for (char c : String.valueOf(value).toCharArray()) {
                if (c == '*' || c == '(' || c == ')' || c == '\\' || c == 0) {
                    sb.append(String.format("\\%02x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        private void composite(String op, Filter.CompositeFilter filter) throws GeneralException {
            // Writes the operator, then each child's own parenthesised text, inside one pair of
            // parentheses. For example, AND of cn=a and sn=b gives (&(cn=a)(sn=b)).
            _sb.append("(").append(op);
            for (Filter child : filter.getChildren()) {
                child.accept(this);
            }
            _sb.append(")");
        }

        private void leaf(String op, Filter.LeafFilter filter) {
            // The property name is written as given; only the value is escaped.
            _sb.append("(").append(filter.getProperty()).append(op).append(escape(filter.getValue())).append(")");
        }

        public void visitAnd(Filter.CompositeFilter filter) throws GeneralException {
            composite("&", filter);
        }

        public void visitOr(Filter.CompositeFilter filter) throws GeneralException {
            composite("|", filter);
        }

        public void visitNot(Filter.CompositeFilter filter) throws GeneralException {
            composite("!", filter);
        }

        public void visitEQ(Filter.LeafFilter filter) {
            leaf("=", filter);
        }

        public void visitNE(Filter.LeafFilter filter) {
            _sb.append("(!");
            leaf("=", filter);
            _sb.append(")");
        }

        /**
         * LDAP has no strict less-than, so LT is the negation of >=, for example (!(age>=5)). GT
         * likewise negates <=.
         */
        public void visitLT(Filter.LeafFilter filter) {
            _sb.append("(!");
            leaf(">=", filter);
            _sb.append(")");
        }

        public void visitGT(Filter.LeafFilter filter) {
            _sb.append("(!");
            leaf("<=", filter);
            _sb.append(")");
        }

        public void visitLE(Filter.LeafFilter filter) {
            leaf("<=", filter);
        }

        public void visitGE(Filter.LeafFilter filter) {
            leaf(">=", filter);
        }

        public void visitIn(Filter.LeafFilter filter) {
            _sb.append("(|");
            // The value must be iterable. Each element becomes an equality test under one OR, so
            // cn in [a, b] gives (|(cn=a)(cn=b)).
            for (Object v : (Iterable<?>) filter.getValue()) {
                _sb.append("(").append(filter.getProperty()).append("=").append(escape(v)).append(")");
            }
            _sb.append(")");
        }

        public void visitLike(Filter.LeafFilter filter) {
            // Escaping runs before the wildcards are added, so stars in the value match literally.
            // START gives v*, END gives *v, EXACT gives plain v, and any other mode, null
            // included, gives *v*.
            String v = escape(filter.getValue());
            Filter.MatchMode mode = filter.getMatchMode();
            if (mode == Filter.MatchMode.START) {
                v = v + "*";
            } else if (mode == Filter.MatchMode.END) {
                v = "*" + v;
            } else if (mode != Filter.MatchMode.EXACT) {
                v = "*" + v + "*";
            }
            _sb.append("(").append(filter.getProperty()).append("=").append(v).append(")");
        }

        public void visitIsNull(Filter.LeafFilter filter) {
            // Negates the presence test p=*, so it is true when the attribute has no value.
            _sb.append("(!(").append(filter.getProperty()).append("=*))");
        }

        public void visitNotNull(Filter.LeafFilter filter) {
            _sb.append("(").append(filter.getProperty()).append("=*)");
        }
    }

    /**
     * Return the default account and group schemas of an LDAP directory.
     */
    public static List<Schema> getDefaultLDAPSchemas() {
        // Builds new schema objects on each call. objectClass and uniqueMember are declared
        // multi-valued, so ContainerIterator keeps them as lists even with one value.
        List<Schema> schemas = new ArrayList<Schema>();

        Schema account = new Schema("account", "inetOrgPerson");
        account.addAttributeDefinition("dn", "string", "Distinguished name");
        account.addAttributeDefinition("cn", "string", "Common name");
        account.addAttributeDefinition("uid", "string", "User id");
        account.addAttributeDefinition("givenName", "string", "First name");
        account.addAttributeDefinition("sn", "string", "Last name");
        account.addAttributeDefinition("displayName", "string", "Display name");
        account.addAttributeDefinition("mail", "string", "Email address");
        account.addAttributeDefinition("telephoneNumber", "string", "Telephone number");
        account.addMultiValuedAttributeDefinition("objectClass", "string", "Object classes");
        // Both schemas use the DN as identity and cn as display name. With the DN as identity,
        // getObject reads the entry directly by DN.
        account.setIdentityAttribute("dn");
        account.setDisplayAttribute("cn");
        schemas.add(account);

        Schema group = new Schema("group", "groupOfUniqueNames");
        group.addAttributeDefinition("dn", "string", "Distinguished name");
        group.addAttributeDefinition("cn", "string", "Common name");
        group.addAttributeDefinition("description", "string", "Description");
        group.addMultiValuedAttributeDefinition("uniqueMember", "string", "Members of the group");
        group.addMultiValuedAttributeDefinition("objectClass", "string", "Object classes");
        group.setIdentityAttribute("dn");
        group.setDisplayAttribute("cn");
        schemas.add(group);

        return schemas;
    }
}
