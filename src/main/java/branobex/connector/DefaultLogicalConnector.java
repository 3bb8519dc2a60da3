/*
 * Presents a composite application as one connector by passing calls on to the connectors of its
 * tier applications. Each call reads the composite definition and tiers afresh from the
 * application attribute, finds the primary tier, and asks that tier's connector for objects. Only
 * for accounts does it then read every account of each other tier into memory, keyed by tier
 * application name. It passes each primary account with that map to buildComposite, which picks
 * the first matching account per tier and copies schema attributes from the matched accounts into
 * a new account object.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.CompositeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Connector of a logical (composite) application. The application's
 * "compositeDefinition" attribute lists its tiers; each tier map names a
 * tier application under "application", one tier is marked "primary", and a
 * tier may give a "correlationMap" (primary account attribute to tier account
 * attribute) that joins its accounts to the primary accounts (without one,
 * the identities must be equal).
 *
 * A composite account is made from one primary tier account: it takes the
 * primary account's identity, and each account schema attribute of the
 * logical application is read from the tier account named by the attribute's
 * composite source application and attribute (from the primary account under
 * the same name when none is given). Other object types are read from the
 * primary tier.
 */
public class DefaultLogicalConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(DefaultLogicalConnector.class);

    /**
     * Keys read from the application attribute and from each raw tier map returned by getTiers.
     */
    public static final String ATT_COMPOSITE_DEFINITION = "compositeDefinition";
    public static final String TIER_APPLICATION = "application";
    public static final String TIER_PRIMARY = "primary";
    public static final String TIER_CORRELATION_MAP = "correlationMap";

    public DefaultLogicalConnector(Application application) {
        super(application);
    }

    @Override
    public String getConnectorType() {
        return "Logical";
    }

    /**
     * The attribute may already hold a CompositeDefinition. Any other form is written to JSON and
     * read back as a CompositeDefinition, so a map with the same field names also works. A missing
     * attribute or a failed conversion becomes a ConnectorException.
     */
    protected CompositeDefinition getCompositeDefinition() throws ConnectorException {
        Object def = getApplication().getAttributeValue(ATT_COMPOSITE_DEFINITION);
        if (def == null) {
            throw new ConnectorException("Application " + getApplication().getName()
                    + " has no " + ATT_COMPOSITE_DEFINITION);
        }
        try {
            if (def instanceof CompositeDefinition) {
                return (CompositeDefinition) def;
            }
            return JsonHelper.fromJson(CompositeDefinition.class, JsonHelper.toJson(def));
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
    }

    /**
     * Called afresh by every public method and by buildComposite, so a change to the attribute is
     * seen on the next call. A null or empty tier list is rejected here, so callers can rely on at
     * least one tier.
     */
    protected List<Map<String, Object>> getTiers() throws ConnectorException {
        List<Map<String, Object>> tiers = getCompositeDefinition().getTiers();
        if (tiers == null || tiers.isEmpty()) {
            throw new ConnectorException("Application " + getApplication().getName() + " has no tiers");
        }
        return tiers;
    }

    /**
     * The first tier whose primary value Util.otob turns true wins; later tiers marked primary are
     * treated as ordinary tiers.
     */
    protected Map<String, Object> getPrimaryTier() throws ConnectorException {
        for (Map<String, Object> tier : getTiers()) {
            if (Util.otob(tier.get(TIER_PRIMARY))) {
                return tier;
            }
        }
        throw new ConnectorException("Application " + getApplication().getName() + " has no primary tier");
    }

    /**
     * Resolves the tier's application by name in the thread's current context. An unknown name
     * throws instead of returning null, so callers never get a null application.
     */
    protected Application getTierApplication(Map<String, Object> tier) throws ConnectorException {
        String name = Util.otoa(tier.get(TIER_APPLICATION));
        try {
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            Application app = ctx.getObjectByName(Application.class, name);
            if (app == null) {
                throw new ConnectorException("Tier application not found: " + name);
            }
            return app;
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
    }

    /**
     * Builds the tier connector through ConnectorFactory with a null second argument; lookup or
     * build failures are wrapped as ConnectorException.
     */
    protected Connector getTierConnector(Map<String, Object> tier) throws ConnectorException {
        try {
            return ConnectorFactory.getConnector(getTierApplication(tier), null);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
    }

    /** Tests the connection of every tier. */
    @Override
    public void testConfiguration() throws ConnectorException {
        // An exception from one tier's test propagates at once, so the tiers after it are not
        // tested.
        for (Map<String, Object> tier : getTiers()) {
            getTierConnector(tier).testConfiguration();
        }
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws ConnectorException {
        Map<String, Object> primaryTier = getPrimaryTier();
        ResourceObject primary = getTierConnector(primaryTier).getObject(objectType, identity, options);
        // Non-account types, and an account the primary tier does not return, come back exactly as
        // the primary tier gives them, with no joining.
        if (primary == null || !Connector.TYPE_ACCOUNT.equals(objectType)) {
            return primary;
        }
        // Joining a single account reads every account of every other tier in full, so one lookup
        // costs as much as a full read of those tiers.
        Map<String, List<ResourceObject>> tierAccounts = new HashMap<String, List<ResourceObject>>();
        for (Map<String, Object> tier : getTiers()) {
            if (!isSameTier(tier, primaryTier)) {
                tierAccounts.put(Util.otoa(tier.get(TIER_APPLICATION)), readAll(tier, objectType, options));
            }
        }
        return buildComposite(primaryTier, primary, tierAccounts);
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                            Map<String, Object> options)
            throws ConnectorException {
        final Map<String, Object> primaryTier = getPrimaryTier();
        final CloseableIterator<ResourceObject> primaries =
            getTierConnector(primaryTier).iterateObjects(objectType, filter, options);
        if (!Connector.TYPE_ACCOUNT.equals(objectType)) {
            return primaries;
        }
        final Map<String, List<ResourceObject>> tierAccounts = new HashMap<String, List<ResourceObject>>();
        // The other tiers are read eagerly, before the wrapper is returned. If any read fails, the
        // already opened primary iterator is closed before the exception is rethrown.
        try {
            for (Map<String, Object> tier : getTiers()) {
                if (!isSameTier(tier, primaryTier)) {
                    tierAccounts.put(Util.otoa(tier.get(TIER_APPLICATION)), readAll(tier, objectType, options));
                }
            }
        } catch (ConnectorException | RuntimeException e) {
            primaries.close();
            throw e;
        }
        // Wraps the primary iterator and builds each composite lazily. _next buffers one built
        // object between hasNext and next, so repeated hasNext calls do not consume primaries.
        return new CloseableIterator<ResourceObject>() {
            ResourceObject _next;

            public boolean hasNext() {
                while (_next == null && primaries.hasNext()) {
                    try {
                        _next = buildComposite(primaryTier, primaries.next(), tierAccounts);
                    } catch (ConnectorException e) {
                        // ConnectorException is checked and hasNext cannot declare it, so it is
                        // rethrown unchecked with the cause kept.
                        throw new RuntimeException(e);
                    }
                }
                return _next != null;
            }

            public ResourceObject next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                ResourceObject obj = _next;
                // Clearing the buffer lets the next hasNext pull a fresh primary.
                _next = null;
                return obj;
            }

            public void close() {
                // Only the primary iterator is still open; readAll already closed the other tiers'
                // iterators.
                primaries.close();
            }
        };
    }

    /**
     * Tiers are the same when their application values are equal, two nulls included.
     */
    private boolean isSameTier(Map<String, Object> tier, Map<String, Object> other) {
        return Util.nullSafeEq(tier.get(TIER_APPLICATION), other.get(TIER_APPLICATION));
    }

    private List<ResourceObject> readAll(Map<String, Object> tier, String objectType, Map<String, Object> options)
            throws ConnectorException {
        List<ResourceObject> objects = new ArrayList<ResourceObject>();
        // Reads with no filter, so every object of the type in the tier is loaded. The finally
        // block closes the tier iterator even when reading fails.
        CloseableIterator<ResourceObject> it = getTierConnector(tier).iterateObjects(objectType, null, options);
        try {
            while (it.hasNext()) {
                objects.add(it.next());
            }
        } finally {
            it.close();
        }
        return objects;
    }

    /** The tier account joined to the primary account by the tier's correlation map. */
    protected ResourceObject findTierAccount(Map<String, Object> tier, ResourceObject primary,
                                             List<ResourceObject> accounts) {
        // With a correlation map, every entry must match: the primary value under the key must be
        // non-null and equal to the tier account's value under the mapped name. For example,
        // {employeeId: empNo} joins a primary with employeeId "42" to the tier account whose empNo
        // is "42". Without a map, identities are compared instead.
        @SuppressWarnings("unchecked")
        Map<String, Object> correlation = (Map<String, Object>) tier.get(TIER_CORRELATION_MAP);
        if (accounts == null) {
            return null;
        }
        // Accounts are scanned in list order and the first match is returned. A null list, for a
        // tier that was not read, gives null.
        for (ResourceObject account : accounts) {
            boolean match;
            if (correlation == null || correlation.isEmpty()) {
                match = Util.nullSafeEq(primary.getIdentity(), account.getIdentity());
            } else {
                match = true;
                for (Map.Entry<String, Object> e : correlation.entrySet()) {
                    Object value = primary.get(e.getKey());
                    if (value == null || !value.equals(account.get(Util.otoa(e.getValue())))) {
                        match = false;
                        break;
                    }
                }
            }
            if (match) {
                return account;
            }
        }
        return null;
    }

    /**
     * Builds the composite account of one primary account from the accounts
     * of the other tiers (tier application name to its accounts).
     */
    protected ResourceObject buildComposite(Map<String, Object> primaryTier, ResourceObject primary,
                                            Map<String, List<ResourceObject>> tierAccounts)
            throws ConnectorException {
        // joined maps each tier application name to its chosen account. The primary goes in first,
        // so the primary tier is skipped below, and a later tier naming an application already
        // present is skipped too.
        String primaryApp = Util.otoa(primaryTier.get(TIER_APPLICATION));
        Map<String, ResourceObject> joined = new HashMap<String, ResourceObject>();
        joined.put(primaryApp, primary);
        for (Map<String, Object> tier : getTiers()) {
            String app = Util.otoa(tier.get(TIER_APPLICATION));
            if (!joined.containsKey(app)) {
                ResourceObject account = findTierAccount(tier, primary, tierAccounts.get(app));
                if (account != null) {
                    joined.put(app, account);
                }
            }
        }
        // The composite keeps the primary account's identity and display name whichever tiers
        // matched.
        ResourceObject composite = new ResourceObject(primary.getIdentity(), primary.getDisplayName(),
                                                      Connector.TYPE_ACCOUNT);
        Schema schema = getApplication().getSchema(Connector.TYPE_ACCOUNT);
        // With no account schema on the logical application, the primary account's attributes are
        // used as they stand and no tier is consulted.
        if (schema == null) {
            composite.setAttributes(primary.getAttributes());
            return composite;
        }
        for (AttributeDefinition def : schema.getAttributes()) {
            String app = def.getCompositeSourceApplication();
            String att = def.getCompositeSourceAttribute();
            // The source application defaults to the primary tier and the source attribute to the
            // definition's own name. For example, definition mail with source application HR and
            // attribute email takes email from HR's matched account. A tier with no match, or a
            // null value, leaves the attribute unset.
            ResourceObject source = joined.get(app != null ? app : primaryApp);
            Object value = (source == null) ? null : source.get(att != null ? att : def.getName());
            if (value != null) {
                composite.put(def.getName(), value);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Composite account " + composite.getIdentity() + " from tiers " + joined.keySet());
        }
        return composite;
    }
}
