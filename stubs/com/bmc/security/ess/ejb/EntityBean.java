// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Entity bean of the in-memory ESS server. One class serves every entity kind (persons,
// accounts, groups, profiles, managed systems, transactions, ...); the kind picks the table.
package com.bmc.security.ess.ejb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.bmc.security.ess.keywords.JCeeTDFieldInfo;
import com.bmc.security.ess.keywords.JCeeTDGroupInfo;
import com.bmc.security.ess.keywords.JCeeTDKeywords;
import com.bmc.security.ess.keywords.JCeeTDRssTypeInfo;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IAttribute;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.Service;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.exceptions.MissingPropertiesException;
import com.bmc.security.ess.services.exceptions.PasswordChangeException;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.GroupPK;
import com.bmc.security.ess.services.pk.ManagedSystemTypePK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.pk.ProfilePK;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.ESSList;
import com.bmc.security.ess.services.utils.ESSProperties;
import com.bmc.security.ess.services.utils.ESSSort;

class EntityBean extends Bean implements Account, Person, Group, Profile, ManagedSystem, ManagedSystemType,
        ManagedSystemAdmin, OrganizationalUnit, ESSAdministrator, Transactions, Keyword {

    private final String kind;

    EntityBean(ESSServer server, String kind) {
        super(server);
        this.kind = kind;
    }

    private Map<String, ESSEntityData> table(String k) {
        return server.tables.get(k);
    }

    private ESSEntityData find(String k, IEntityPK pk) throws ESSServiceException {
        ESSEntityData e = pk == null ? null : table(k).get(pk.getPKasString());
        if (e == null) {
            throw new ESSServiceException(k + " " + (pk == null ? null : pk.getPKasString()) + " does not exist");
        }
        return e;
    }

    /** Filters, sorts, cuts and projects the candidates. */
    private static IESSList select(Collection<? extends IEntityData> candidates, int maxRows, IFilter filter,
            ISort sort, List fields) {
        List<IEntityData> rows = new ArrayList<>();
        for (IEntityData e : candidates) {
            if (filter == null || ((ESSFilter) filter).matches(e)) {
                rows.add(e);
            }
        }
        if (sort != null) {
            ((ESSSort) sort).sort(rows);
        }
        ESSList result = new ESSList();
        for (IEntityData e : rows) {
            if (maxRows > 0 && result.size() >= maxRows) {
                break;
            }
            result.add(ESSServer.project(e, fields));
        }
        return result;
    }

    private List<ESSEntityData> linked(String relation, String key, boolean keyOnLeft, String otherKind) {
        List<ESSEntityData> found = new ArrayList<>();
        for (String pair : server.links.getOrDefault(relation, new HashSet<>())) {
            String[] lr = pair.split("\n", 2);
            String other = keyOnLeft ? (lr[0].equals(key) ? lr[1] : null) : (lr[1].equals(key) ? lr[0] : null);
            if (other != null && table(otherKind).containsKey(other)) {
                found.add(table(otherKind).get(other));
            }
        }
        return found;
    }

    private void link(String relation, String left, String right, boolean add) {
        Set<String> pairs = server.links.computeIfAbsent(relation, r -> new HashSet<>());
        if (add) {
            pairs.add(left + "\n" + right);
        } else {
            pairs.remove(left + "\n" + right);
        }
    }

    /** Copies the request's attributes onto the entity; action parameters and passwords stay out. */
    private void merge(ESSEntityData entity, IEntityData request) {
        for (IAttribute a : request.getAttributes()) {
            String n = a.getName();
            if (n == null || n.startsWith("__99__") || n.equalsIgnoreCase("password") || n.equals("USE_PASSWORD")
                    || n.equals("EXTERNAL_ID") || n.equals("reset_password")) {
                continue;
            }
            entity.addAttribute(new ESSProperties(n, a.getValue(), ""));
        }
    }

    private static String password(IEntityData request) {
        for (String n : new String[] {"password", "USE_PASSWORD"}) {
            String v = request == null ? null : request.getAttributeValue(n);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private void setPassword(String k, String key, String password, IEntityData request) {
        server.passwords.put(k + ":" + key, password);
        String reset = request == null ? null : request.getAttributeValue("reset_password");
        if (reset == null && request != null) {
            reset = request.getAttributeValue("__99__FORCE_PWD_RESET");
        }
        if ("1".equals(reset) || "true".equalsIgnoreCase(reset)) {
            server.passwordChangeRequired.add(k + ":" + key);
        } else {
            server.passwordChangeRequired.remove(k + ":" + key);
        }
    }

    // ---- every kind ----

    public IESSList list(IESSCredentials cred, int maxRows, IFilter filter, ISort sort, List fields)
            throws ESSServiceException {
        check(cred);
        synchronized (server) {
            return select(table(kind).values(), maxRows, filter, sort, fields);
        }
    }

    public long openIterativeList(IESSCredentials cred, int maxRows, IFilter filter, ISort sort, List fields)
            throws ESSServiceException {
        IESSList rows = list(cred, maxRows, filter, sort, fields);
        synchronized (server) {
            long id = server.serials.incrementAndGet();
            server.iterators.put(id, new ArrayList<IEntityData>(rows));
            return id;
        }
    }

    /** The next block of an open list; an empty list once it is used up (and the list is closed). */
    public List<IEntityData> listIteration(IESSCredentials cred, long iteratorId, int blockSize)
            throws ESSServiceException {
        check(cred);
        synchronized (server) {
            List<IEntityData> rest = server.iterators.get(iteratorId);
            if (rest == null) {
                throw new ESSServiceException("no open list " + iteratorId);
            }
            List<IEntityData> block = new ArrayList<>(rest.subList(0, Math.min(blockSize, rest.size())));
            rest.subList(0, block.size()).clear();
            if (block.isEmpty()) {
                server.iterators.remove(iteratorId);
            }
            return block;
        }
    }

    public IEntityPK create(IESSCredentials cred, IEntityData data) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            String key = server.keyOf(kind, data);
            if (key == null) {
                throw new MissingPropertiesException(kind + " needs the fields " + ESSServer.KEYS.get(kind));
            }
            if (table(kind).containsKey(key)) {
                throw new ESSServiceException(kind + " " + key + " already exists");
            }
            ESSEntityData entity = new ESSEntityData();
            merge(entity, data);
            for (String f : ESSServer.KEYS.get(kind)) {
                entity.addAttribute(new ESSProperties(f, data.getAttributeValue(f), ""));
            }
            server.put(kind, entity);
            if (password(data) != null) {
                setPassword(kind, key, password(data), data);
            }
            IActionID id = server.transaction("Create", kind, entity, data, 0);
            entity.setActionID(id);
            com.bmc.security.ess.services.pk.EntityPK pk = server.pkOf(kind, key);
            pk.setActionID(id);
            return pk;
        }
    }

    public IActionID update(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            ESSEntityData entity = find(kind, pk);
            merge(entity, data);
            IActionID id = server.transaction("Update", kind, entity, data, 0);
            entity.setActionID(id);
            return id;
        }
    }

    public IActionID delete(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            ESSEntityData entity = find(kind, pk);
            String key = pk.getPKasString();
            table(kind).remove(key);
            for (Set<String> pairs : server.links.values()) {
                pairs.removeIf(p -> p.startsWith(key + "\n") || p.endsWith("\n" + key));
            }
            server.passwords.remove(kind + ":" + key);
            return server.transaction("Delete", kind, entity, data, 0);
        }
    }

    private IActionID setFlag(String action, IESSCredentials cred, IEntityPK pk, IEntityData data, String field,
            String value) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            ESSEntityData entity = find(kind, pk);
            entity.addAttribute(new ESSProperties(field, value, ""));
            if (data != null) {
                merge(entity, data);
            }
            return server.transaction(action, kind, entity, data, 0);
        }
    }

    public IActionID revoke(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        return setFlag("Revoke", cred, pk, data, "revoked", "Y");
    }

    public IActionID restore(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        if (password(data) != null) {
            changePassword(cred, pk, data);
        }
        return setFlag("Restore", cred, pk, data, "revoked", "N");
    }

    public IActionID unlock(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        return setFlag("Unlock", cred, pk, data, "locked", "N");
    }

    /** Sets the password; for a person also on the accounts connected to it. */
    public IActionID changePassword(IESSCredentials cred, IEntityPK pk, IEntityData data) throws ESSServiceException {
        check(cred);
        String password = password(data);
        if (password == null) {
            throw new PasswordChangeException("no password given");
        }
        synchronized (server) {
            ESSEntityData entity = find(kind, pk);
            setPassword(kind, pk.getPKasString(), password, data);
            IActionID id = server.transaction("ChangePassword", kind, entity, data, 0);
            if (kind.equals("Person")) {
                for (ESSEntityData account : table("Account").values()) {
                    if (pk.getPKasString().equals(account.getAttributeValue("user_id"))) {
                        setPassword("Account", account.getPK().getPKasString(), password, data);
                        server.transaction("ChangePassword", "Account", account, data, id.getActionID());
                    }
                }
            }
            return id;
        }
    }

    // ---- persons ----

    public List<IActionID> connectAccounts(IESSCredentials cred, PersonPK person, List<AccountPK> accounts)
            throws ESSServiceException {
        check(cred);
        synchronized (server) {
            find("Person", person);
            List<IActionID> ids = new ArrayList<>();
            for (AccountPK a : accounts) {
                ESSEntityData account = find("Account", a);
                account.addAttribute(new ESSProperties("user_id", person.getPKasString(), ""));
                ids.add(server.transaction("ConnectAccount", "Account", account, null, 0));
            }
            return ids;
        }
    }

    public IActionID changePasswordNoAccounts(IESSCredentials cred, PersonPK person, String password)
            throws ESSServiceException {
        check(cred);
        if (password == null) {
            throw new PasswordChangeException("no password given");
        }
        synchronized (server) {
            ESSEntityData entity = find("Person", person);
            setPassword("Person", person.getPKasString(), password, null);
            return server.transaction("ChangePassword", "Person", entity, null, 0);
        }
    }

    public long getNextSerialNumber(IESSCredentials cred) throws ESSServiceException {
        check(cred);
        return server.serials.incrementAndGet();
    }

    // ---- accounts and groups ----

    public IActionID connectGroup(IESSCredentials cred, AccountPK account, GroupPK group, IEntityData data)
            throws ESSServiceException {
        return changeLink(cred, "Connect", "account-group", "Account", account, "Group", group, true);
    }

    public IActionID disconnectGroup(IESSCredentials cred, AccountPK account, GroupPK group)
            throws ESSServiceException {
        return changeLink(cred, "Disconnect", "account-group", "Account", account, "Group", group, false);
    }

    public IESSList listAccountsConnectedToPerson(IESSCredentials cred, PersonPK person, boolean direct, int maxRows,
            IFilter filter, ISort sort, List fields) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            List<ESSEntityData> accounts = new ArrayList<>();
            for (ESSEntityData a : table("Account").values()) {
                if (person.getPKasString().equals(a.getAttributeValue("user_id"))) {
                    accounts.add(a);
                }
            }
            return select(accounts, maxRows, filter, sort, fields);
        }
    }

    public IESSList listGroupsConnectedToAccount(IESSCredentials cred, AccountPK account, boolean direct,
            int maxRows, IFilter filter, ISort sort, List fields) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            return select(linked("account-group", account.getPKasString(), true, "Group"), maxRows, filter, sort, fields);
        }
    }

    public IESSList listGroupsConnectedToProfile(IESSCredentials cred, ProfilePK profile, boolean direct,
            int maxRows, IFilter filter, ISort sort, List fields) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            return select(linked("profile-group", profile.getPKasString(), true, "Group"), maxRows, filter, sort, fields);
        }
    }

    // ---- profiles ----

    public IActionID connectPerson(IESSCredentials cred, ProfilePK profile, PersonPK person, IEntityData data)
            throws ESSServiceException {
        return changeLink(cred, "Connect", "profile-person", "Profile", profile, "Person", person, true);
    }

    public IActionID disconnectPerson(IESSCredentials cred, ProfilePK profile, PersonPK person)
            throws ESSServiceException {
        return changeLink(cred, "Disconnect", "profile-person", "Profile", profile, "Person", person, false);
    }

    public IESSList listProfilesConnectedToPerson(IESSCredentials cred, PersonPK person, boolean direct, int maxRows,
            IFilter filter, ISort sort, List fields) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            return select(linked("profile-person", person.getPKasString(), false, "Profile"), maxRows, filter, sort, fields);
        }
    }

    public IESSList listProfilesConnectedToProfile(IESSCredentials cred, ProfilePK profile, boolean direct,
            int maxRows, IFilter filter, ISort sort, List fields) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            return select(linked("profile-profile", profile.getPKasString(), true, "Profile"), maxRows, filter, sort, fields);
        }
    }

    private IActionID changeLink(IESSCredentials cred, String action, String relation, String leftKind,
            IEntityPK left, String rightKind, IEntityPK right, boolean add) throws ESSServiceException {
        check(cred);
        synchronized (server) {
            ESSEntityData l = find(leftKind, left);
            find(rightKind, right);
            link(relation, left.getPKasString(), right.getPKasString(), add);
            return server.transaction(action, leftKind, l, null, 0);
        }
    }

    // ---- transactions ----

    public IESSList listChildTransactions(IESSCredentials cred, IActionID parent, IFilter filter, ISort sort)
            throws ESSServiceException {
        check(cred);
        synchronized (server) {
            List<ESSEntityData> children = new ArrayList<>();
            for (ESSEntityData t : table("Transactions").values()) {
                if (String.valueOf(parent.getActionID()).equals(t.getAttributeValue("parent_id"))) {
                    children.add(t);
                }
            }
            return select(children, 0, filter, sort, null);
        }
    }

    // ---- keywords ----

    /** The fields the accounts or groups of the managed system type hold, as text keywords. */
    public JCeeTDKeywords listKeywords(IESSCredentials cred, Service service, ManagedSystemTypePK type)
            throws ESSServiceException {
        check(cred);
        synchronized (server) {
            Set<String> names = new TreeSet<>();
            for (ESSEntityData e : table(service == Service.ACCOUNT ? "Account" : "Group").values()) {
                if (type.getPKasString().equals(e.getAttributeValue("rss_type"))) {
                    for (IAttribute a : e.getAttributes()) {
                        names.add(a.getName());
                    }
                }
            }
            JCeeTDGroupInfo group = new JCeeTDGroupInfo();
            for (String n : names) {
                JCeeTDFieldInfo f = new JCeeTDFieldInfo();
                f.id = n;
                f.label = server.labels.getOrDefault(n, n);
                group.fldsList.add(f);
            }
            JCeeTDRssTypeInfo typeInfo = new JCeeTDRssTypeInfo();
            typeInfo.groupsList.add(group);
            JCeeTDKeywords keywords = new JCeeTDKeywords();
            keywords.getRssTypeInfos().add(typeInfo);
            return keywords;
        }
    }
}
