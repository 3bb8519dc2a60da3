/*
 * Seeds objects shaped as older data left them, runs one upgrader at a time, and reloads the
 * objects from the database to check what it changed. Each upgrader runs by importing a
 * one-element XML naming its class as an ImportExecutor. save names unnamed objects with a
 * run-unique prefix, commits each one and records it. @After removes the recorded objects in
 * reverse order of creation. Both upgrade and release decache first, so reloads read stored rows
 * rather than instances cached before the upgrade.
 */
package branobex.server.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.AbstractCertificationItem.ContinuousState;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Capability;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Configuration;
import branobex.object.ContinuousStateConfig;
import branobex.object.DynamicScope;
import branobex.object.Identity;
import branobex.object.IdentityFilter;
import branobex.object.IdentityHistoryItem;
import branobex.object.PolicyViolation;
import branobex.object.QuickLink;
import branobex.object.QuickLinkOptions;
import branobex.object.Request;
import branobex.object.SPRight;
import branobex.object.Schema;
import branobex.object.SearchItem;
import branobex.object.TaskDefinition;
import branobex.object.TaskItemDefinition;
import branobex.object.TaskResult;
import branobex.object.UIPreferences;
import branobex.persistence.SessionFactories;
import branobex.server.Importer;

/**
 * The upgraders of server/upgrade, each run through the Importer from a file naming it, make
 * their change on the objects seeded here (PostgreSQL).
 */
public class ServerUpgradersTest {

    /**
     * The nanoTime prefix keeps generated names unique across runs against the same database.
     */
    private final String prefix = "sut" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private final List<BranoBexObject> created = new ArrayList<>();

    @Before
    public void open() throws Exception {
        ctx = BranoBexFactory.createContext("ServerUpgradersTest");
    }

    @After
    public void release() throws Exception {
        ctx.decache();
        // Reversing the list removes later objects before those saved earlier, so dependents such
        // as options, entities and items go before the links, scopes and certifications they refer
        // to.
        Collections.reverse(created);
        for (BranoBexObject o : created) {
            ctx.removeObject(ctx.getObjectById(o.getClass(), o.getId()));
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    private <T extends BranoBexObject> T save(T obj) throws Exception {
        // Only unnamed objects get a name, numbered by how many objects were saved so far. For
        // example, a first saved Identity becomes prefix + "Identity0".
        if (obj.getName() == null) {
            obj.setName(prefix + obj.getClass().getSimpleName() + created.size());
        }
        ctx.saveObject(obj);
        // Each object is committed on its own, so anything saved later can refer to it as stored
        // data.
        ctx.commitTransaction();
        created.add(obj);
        return obj;
    }

    private void upgrade(Class<?> upgrader) throws Exception {
        // The XML holds one ImportExecutor element naming the upgrader's full class name, which
        // the Importer runs against this context.
        new Importer(ctx).importXml("<branobex><ImportExecutor class=\"" + upgrader.getName() + "\"/></branobex>");
        // Decaching makes the following reload read what the upgrader stored instead of an
        // instance cached before the run.
        ctx.decache();
    }

    private <T extends BranoBexObject> T reload(T obj) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) obj.getClass();
        return ctx.getObjectById(cls, obj.getId());
    }

    private Application app(String type) {
        Application app = new Application();
        app.setType(type);
        app.setAttributes(new branobex.object.Attributes<>());
        return app;
    }

    @Test
    public void applicationUpgraderMarksDirectoryPasswordsEncrypted() throws Exception {
        Application ad = app("Active Directory - Direct");
        ad.setConnector("branobex.connector.ADLDAPConnector");
        ad.setAttribute("encrypted", "password");
        save(ad);

        upgrade(ApplicationUpgrader.class);
        String encrypted = reload(ad).getAttributes().getString("encrypted");
        // The upgrader is expected to add the domain and forest password paths. Sorting through a
        // TreeSet makes the check independent of the order in which it writes them.
        assertEquals(Arrays.asList("domainSettings.password", "forestSettings.password", "password"),
                new ArrayList<>(new java.util.TreeSet<>(branobex.tools.Util.csvToList(encrypted))));

        // A second run must leave the value unchanged, so entries already present are not appended
        // again.
        upgrade(ApplicationUpgrader.class);
        assertEquals(encrypted, reload(ad).getAttributes().getString("encrypted"));
    }

    @Test
    public void peopleSoftUpgraderSetsConnectorClasspathOnce() throws Exception {
        Application ps = app("PeopleSoft - Direct");
        ps.setAttribute("jar_locations", "lib/psjoa.jar;lib/ps.jar");
        save(ps);

        // jar_locations is split at semicolons into the connector-classpath list, and
        // useConnectorClassloader is set to the string "true".
        upgrade(PeopleSoftApplicationUpgrader.class);
        Application after = reload(ps);
        assertEquals(Arrays.asList("lib/psjoa.jar", "lib/ps.jar"), after.getAttributes().get("connector-classpath"));
        assertEquals("true", after.getAttributes().getString("useConnectorClassloader"));

        // an application that has its classpath keeps it
        after.setAttribute("jar_locations", "lib/other.jar");
        // Changing jar_locations and running again shows that an existing connector-classpath is
        // left as it was.
        ctx.saveObject(after);
        ctx.commitTransaction();
        upgrade(PeopleSoftApplicationUpgrader.class);
        assertEquals(Arrays.asList("lib/psjoa.jar", "lib/ps.jar"), reload(ps).getAttributes().get("connector-classpath"));
    }

    @Test
    public void proxyUpgraderEncryptsClearSecretsOfProxies() throws Exception {
        Application proxy = app("Logical");
        proxy.setAttribute("encrypted", "password");
        proxy.setAttribute("password", "secret");
        save(proxy);
        Application proxied = app("Logical");
        // proxied refers to proxy, which makes proxy an application acting as a proxy for the
        // upgrader.
        proxied.setProxy(proxy);
        save(proxied);
        // Saving already encrypts the password, so the ciphertext is read back here in order to
        // overwrite it below.
        String stored = reload(proxy).getAttributes().getString("password");
        assertNotEquals("secret", stored);
        // as an older version left it: in clear text
        Connection con = ctx.getJdbcConnection();
        // The SQL swaps the ciphertext inside the stored attributes text for the clear value,
        // bypassing the object layer; exactly one row must change.
        try (PreparedStatement st = con.prepareStatement(
                "update spt_application set attributes = replace(attributes, ?, 'secret') where id = ?")) {
            st.setString(1, stored);
            st.setString(2, proxy.getId());
            assertEquals(1, st.executeUpdate());
        }
        ctx.commitTransaction();
        // Decaching makes the reload read the altered row, which must now show the clear password.
        ctx.decache();
        assertEquals("secret", reload(proxy).getAttributes().getString("password"));

        upgrade(ProxyApplicationUpgrader.class);
        String password = reload(proxy).getAttributes().getString("password");
        assertNotEquals("secret", password);
        // The upgraded value differs from the clear text but decrypts back to it.
        assertEquals("secret", ctx.decrypt(password));
    }

    @Test
    public void identitySearchNameDecoderDecodesIdentitySearchNames() throws Exception {
        SearchItem identityItem = new SearchItem();
        identityItem.setType(SearchItem.Type.AdvancedIdentity);
        // The name holds an HTML-escaped ampersand, which the upgrader is expected to decode to a
        // plain '&'.
        identityItem.setName("Smith &amp; Jones");
        UIPreferences prefs = new UIPreferences();
        prefs.put("advancedIdentitySearchItemList", new ArrayList<>(Arrays.asList(identityItem)));
        save(prefs);

        upgrade(IdentitySearchNameDecoderUpgrader.class);
        @SuppressWarnings("unchecked")
        List<SearchItem> items = (List<SearchItem>) reload(prefs).getPreferences().get("advancedIdentitySearchItemList");
        assertEquals("Smith & Jones", items.get(0).getName());
    }

    @Test
    public void identitySelectorUpgraderReplacesOldLoopCounter() throws Exception {
        // A configuration with this fixed name may already exist. Its XML is kept so the finally
        // block can re-import it after the test's own copy is deleted.
        Configuration existing = ctx.getObjectByName(Configuration.class, "IdentitySelectorConfiguration");
        String existingXml = (existing == null) ? null : existing.toXml();
        if (existing != null) {
            ctx.removeObject(existing);
            ctx.commitTransaction();
        }
        try {
            IdentityFilter.FilterTemplate template = new IdentityFilter.FilterTemplate();
            // The old Velocity loop counter $velocityCount is expected to become $foreach.count,
            // with the rest of the template unchanged.
            template.setFilterString("#if($velocityCount > 1) or #end");
            IdentityFilter.FilterSource source = new IdentityFilter.FilterSource();
            source.setFilterTemplate(template);
            IdentityFilter global = new IdentityFilter();
            global.setFilterSrc(source);
            Map<String, IdentityFilter> filters = new HashMap<>();
            filters.put("Global", global);
            Configuration config = new Configuration();
            config.setName("IdentitySelectorConfiguration");
            config.put("identityFilters", filters);
            ctx.saveObject(config);
            ctx.commitTransaction();

            upgrade(IdentitySelectorConfigurationUpgrader.class);
            @SuppressWarnings("unchecked")
            Map<String, IdentityFilter> after = (Map<String, IdentityFilter>) reload(config).get("identityFilters");
            assertEquals("#if($foreach.count > 1) or #end",
                    after.get("Global").getFilterSrc().getFilterTemplate().getFilterString());
        } finally {
            // Decaching before the lookup makes the delete act on the stored copy the upgrader may
            // have rewritten.
            ctx.decache();
            ctx.removeObject(ctx.getObjectByName(Configuration.class, "IdentitySelectorConfiguration"));
            ctx.commitTransaction();
            if (existingXml != null) {
                new Importer(ctx).importXml(existingXml);
            }
        }
    }

    @Test
    public void quickLinkUpgraderDeletesApproveAccessRequestsLink() throws Exception {
        QuickLink link = new QuickLink();
        link.setName("Approve Access Requests");
        link.setAction("viewApprovals");
        save(link);
        // The options tie the link to a dynamic scope, and both the link and its options are
        // expected to be deleted.
        DynamicScope scope = save(new DynamicScope());
        QuickLinkOptions options = new QuickLinkOptions();
        options.assignProperties(link, scope);
        save(options);

        upgrade(QuickLinkUpgrader.class);
        assertNull(reload(link));
        assertNull(reload(options));
    }

    @Test
    public void lcmRequestAccessUpgraderMovesQuickLinksToRequestControls() throws Exception {
        // Importing seed.xml makes sure the system configuration exists before it is edited.
        new Importer(ctx).importXml("seed.xml");
        Configuration system = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        // An empty selfServiceRequestControls map is stored so the test can check that the
        // upgrader removes the key.
        system.put("selfServiceRequestControls", new HashMap<>());
        ctx.saveObject(system);
        ctx.commitTransaction();
        DynamicScope scope = save(new DynamicScope());
        QuickLink requestAccess = new QuickLink();
        requestAccess.setName("Request Access");
        requestAccess.setAction(QuickLink.LCM_ACTION_REQUEST_ACCESS);
        save(requestAccess);
        QuickLink requestRoles = new QuickLink();
        requestRoles.setName("Request Roles");
        // With a disabled Request Roles link and no entitlements link, the access link's options
        // are expected to get allowRequestRoles true and allowRequestEntitlements false. The roles
        // link itself is expected to be deleted.
        requestRoles.setDisabled(true);
        save(requestRoles);
        QuickLinkOptions accessOptions = new QuickLinkOptions();
        accessOptions.assignProperties(requestAccess, scope);
        save(accessOptions);
        QuickLinkOptions rolesOptions = new QuickLinkOptions();
        rolesOptions.assignProperties(requestRoles, scope);
        save(rolesOptions);

        upgrade(LCMRequestAccessQuickLinkUpgrader.class);
        QuickLinkOptions after = reload(accessOptions);
        assertEquals(Boolean.TRUE, after.getOptions().get("allowRequestRoles"));
        assertEquals(Boolean.FALSE, after.getOptions().get("allowRequestEntitlements"));
        assertNull(reload(requestRoles));
        assertFalse(ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME).containsKey("selfServiceRequestControls"));

        // the roles link is gone now; a second run keeps the control it set
        upgrade(LCMRequestAccessQuickLinkUpgrader.class);
        assertEquals(Boolean.TRUE, reload(accessOptions).getOptions().get("allowRequestRoles"));
    }

    @Test
    public void requestNotificationUpgraderFlagsScheduledNotifiedEvents() throws Exception {
        Request sunset = new Request();
        // 86,400,000 ms is one day, so the launch lies a day ahead and counts as scheduled.
        sunset.setNextLaunch(new Date(System.currentTimeMillis() + 86400000L));
        sunset.setAttribute("eventType", "RoleDeassignment");
        save(sunset);
        Request other = new Request();
        other.setNextLaunch(sunset.getNextLaunch());
        other.setAttribute("eventType", "Refresh");
        save(other);

        upgrade(RequestNotificationNeededUpgrader.class);
        // Only the RoleDeassignment request is flagged; the Refresh request with the same launch
        // time is not.
        assertTrue(reload(sunset).isNotificationNeeded());
        assertFalse(reload(other).isNotificationNeeded());
    }

    @Test
    public void continuousCertificationUpgraderMakesCertificationPeriodic() throws Exception {
        ContinuousStateConfig required = new ContinuousStateConfig();
        required.setState(ContinuousState.CertificationRequired);
        // 7 × 86,400,000 ms = 604,800,000 ms, one week, which the upgrader is expected to carry
        // over as the Active phase duration.
        required.setDuration(7L * 86400000L);
        Certification cert = new Certification();
        cert.setContinuous(true);
        cert.setContinuousConfig(new ArrayList<>(Arrays.asList(required)));
        save(cert);
        CertificationEntity entity = new CertificationEntity();
        entity.setCertification(cert);
        entity.setContinuousState(ContinuousState.Overdue);
        entity.setOverdueDate(new Date());
        save(entity);
        CertificationItem item = new CertificationItem();
        item.setParent(entity);
        item.setContinuousState(ContinuousState.Overdue);
        save(item);

        upgrade(ContinuousCertificationUpgrader.class);
        Certification after = reload(cert);
        // The certification stops being continuous, enters the Active phase and gets its
        // expiration recalculated. Its entity and item lose their continuous state, and the entity
        // loses its overdue date.
        assertFalse(after.isContinuous());
        assertEquals(Long.valueOf(7L * 86400000L), after.getPhaseConfig(Certification.Phase.Active).getDuration());
        assertEquals(Certification.Phase.Active, after.getPhase());
        assertEquals(after.calculateExpirationDate(), after.getExpiration());
        assertNull(reload(entity).getContinuousState());
        assertNull(reload(entity).getOverdueDate());
        assertNull(reload(item).getContinuousState());
    }

    @Test
    public void taskResultOwnerUpgraderSetsLauncherAsOwner() throws Exception {
        Identity launcher = save(new Identity());
        TaskResult result = new TaskResult();
        // The launcher is stored only by name, and the owner is expected to become the identity
        // found by that name.
        result.setLauncher(launcher.getName());
        save(result);

        upgrade(TaskResultOwnerUpgrader.class);
        assertEquals(launcher.getId(), reload(result).getOwner().getId());
    }

    @Test
    public void historyItemUpgraderTakesApplicationOfPolicyViolation() throws Exception {
        PolicyViolation violation = new PolicyViolation();
        Attributes<String, Object> args = new Attributes<>();
        // The application name sits in the violation's arguments under
        // AccountPolicyViolationAppName, from which the history item's application is filled.
        args.put("AccountPolicyViolationAppName", prefix + "app");
        violation.setArguments(args);
        save(violation);
        IdentityHistoryItem item = new IdentityHistoryItem();
        item.setCertificationType(CertificationItem.Type.PolicyViolation);
        item.setPolicyViolation(violation);
        save(item);

        upgrade(HistoryItemPolicyViolationUpgrader.class);
        assertEquals(prefix + "app", reload(item).getApplication());
    }

    @Test
    public void taskDefinitionUpgraderKeepsLiveReportRecipientsAsNames() throws Exception {
        Identity recipient = save(new Identity());
        TaskDefinition report = new TaskDefinition();
        report.setType(TaskItemDefinition.Type.LiveReport);
        // The recipient is given by id, and the upgrader is expected to turn it into a one-element
        // list holding the identity's name.
        report.setArgument("emailIdentities", recipient.getId());
        save(report);

        upgrade(TaskDefinitionUpgrader.class);
        assertEquals(Arrays.asList(recipient.getName()), reload(report).getArgument("emailIdentities"));
    }

    @Test
    public void webServicesRightUpgraderFindsCapabilitiesByRight() throws Exception {
        // These fixed-name objects may already exist; only those created here go through save and
        // are removed afterwards.
        Capability executor = ctx.getObjectByName(Capability.class, "WebServicesExecutor");
        if (executor == null) {
            executor = new Capability();
            executor.setName("WebServicesExecutor");
            save(executor);
        }
        SPRight right = ctx.getObjectByName(SPRight.class, "WebServices");
        if (right == null) {
            right = new SPRight();
            right.setName("WebServices");
            save(right);
        }
        Capability withRight = new Capability();
        withRight.setRights(new ArrayList<>(Arrays.asList(right)));
        save(withRight);
        Capability without = save(new Capability());

        upgrade(WebServicesRightUpgrader.class);
        // Only the capability holding the WebServices right inherits WebServicesExecutor; the one
        // without it keeps a null list.
        assertEquals("WebServicesExecutor", reload(withRight).getInheritedCapabilities().get(0).getName());
        assertNull(reload(without).getInheritedCapabilities());
    }

    @Test
    public void dashboardUpgraderTakesDashboardRightsFromCapabilities() throws Exception {
        SPRight chooser = ctx.getObjectByName(SPRight.class, "ViewDashboardChooser");
        if (chooser == null) {
            chooser = new SPRight();
            chooser.setName("ViewDashboardChooser");
            save(chooser);
        }
        Capability capability = new Capability();
        capability.setRights(new ArrayList<>(Arrays.asList(chooser)));
        save(capability);

        upgrade(DashboardUpgrader.class);
        // The ViewDashboardChooser right is expected to be taken off the capability and then
        // deleted itself.
        assertTrue(reload(capability).getRights().isEmpty());
        assertNull(ctx.getObjectByName(SPRight.class, "ViewDashboardChooser"));
    }

    /**
     * Filtering on attributes.name, a key inside the attributes map rather than a mapped relation,
     * must fail with GeneralException.
     */
    @Test(expected = branobex.tools.GeneralException.class)
    public void queryOnAPathThatIsNoRelationIsRefused() throws Exception {
        ctx.countObjects(Application.class, new branobex.object.QueryOptions(
                branobex.object.Filter.eq("attributes.name", "x")));
    }

    @Test
    public void schemaVerificationUpgraderFindsTheVersionWrittenBeforeARestart() throws Exception {
        // Any existing version row for the key-column upgrade is deleted and then written again as
        // 8.5 through plain JDBC, outside the object layer.
        String delete = "delete from spt_database_version where name = ?";
        try (PreparedStatement st = ctx.getJdbcConnection().prepareStatement(delete)) {
            st.setString(1, KeyColumnSchemaUpgrader.DB_VERSION_NAME);
            st.executeUpdate();
        }
        try (PreparedStatement st = ctx.getJdbcConnection().prepareStatement(
                "insert into spt_database_version (name, system_version) values (?, ?)")) {
            st.setString(1, KeyColumnSchemaUpgrader.DB_VERSION_NAME);
            st.setString(2, "8.5");
            st.executeUpdate();
        }
        ctx.commitTransaction();
        try {
            // the program starts again: its tables are set up anew from the mappings
            BranoBexFactory.releaseContext(ctx);
            // Closing the shared session factory makes the next createContext build a new one, as
            // happens at startup.
            SessionFactories.getSessionFactory(null).close();
            ctx = BranoBexFactory.createContext("ServerUpgradersTest");
            // The test passes if the verification upgrader finds the row and runs without throwing
            // after the restart.
            upgrade(DatabaseSchemaVerificationUpgrader.class);
        } finally {
            // The version row is deleted again even when the upgrader threw, so later runs start
            // without it.
            try (PreparedStatement st = ctx.getJdbcConnection().prepareStatement(delete)) {
                st.setString(1, KeyColumnSchemaUpgrader.DB_VERSION_NAME);
                st.executeUpdate();
            }
            ctx.commitTransaction();
        }
    }

    @Test
    public void serviceNowUpgraderSetsDefaultsOfApplicationsWithoutTicketSchema() throws Exception {
        Application account = app("ServiceNow");
        // The account schema names user_name as its identity attribute, while the second
        // application has only a ticket schema.
        Schema schema = new Schema("account", "sys_user");
        schema.addAttributeDefinition("user_name", "string");
        schema.setIdentityAttribute("user_name");
        account.addSchema(schema);
        save(account);
        Application ticket = app("ServiceNow");
        ticket.addSchema(new Schema("ticket", "incident"));
        save(ticket);

        upgrade(ServiceNowApplicationUpgrader.class);
        Application after = reload(account);
        // Only the application without a ticket schema gets the default context URL, and its
        // identity attribute and first attribute definition stay user_name.
        assertEquals("/api/now/", after.getAttributes().getString("serviceNowContextUrl"));
        assertEquals("user_name", after.getSchema("account").getIdentityAttribute());
        assertEquals("user_name", after.getSchema("account").getAttributes().get(0).getName());
        assertNull(reload(ticket).getAttributes().get("serviceNowContextUrl"));
        // a collection's element property can be selected too
        assertEquals("account", ctx.search(Application.class, new branobex.object.QueryOptions(
                branobex.object.Filter.eq("id", account.getId())), "schemas.objectType").next()[0]);
    }
}
