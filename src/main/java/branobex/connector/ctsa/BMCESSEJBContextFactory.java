/*
 * Looks up remote ESS objects through a caller-supplied JNDI naming context and keeps each created
 * object in one static map shared by every instance of the class, so repeat calls skip the remote
 * lookup and create steps. Every getter follows the same path: build a key from the application
 * name plus a home interface's class name, return a cached object if one is present, and otherwise
 * look up the home by its class name, narrow it with PortableRemoteObject, call create, narrow the
 * result, store it and return it. Naming, remote and create failures are wrapped in
 * ConnectorException and leave nothing stored, so a later call tries again. Entries are never
 * removed, so a cached object is reused for as long as the class stays loaded.
 */
package branobex.connector.ctsa;

import com.bmc.idm.glue.services.logic.Authentication;
import com.bmc.idm.glue.services.logic.AuthenticationHome;
import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.AccountHome;
import com.bmc.security.ess.ejb.ESSAdministrator;
import com.bmc.security.ess.ejb.ESSAdministratorHome;
import com.bmc.security.ess.ejb.Group;
import com.bmc.security.ess.ejb.GroupHome;
import com.bmc.security.ess.ejb.Keyword;
import com.bmc.security.ess.ejb.KeywordHome;
import com.bmc.security.ess.ejb.ManagedSystem;
import com.bmc.security.ess.ejb.ManagedSystemAdmin;
import com.bmc.security.ess.ejb.ManagedSystemAdminHome;
import com.bmc.security.ess.ejb.ManagedSystemHome;
import com.bmc.security.ess.ejb.ManagedSystemType;
import com.bmc.security.ess.ejb.ManagedSystemTypeHome;
import com.bmc.security.ess.ejb.OrganizationalUnit;
import com.bmc.security.ess.ejb.OrganizationalUnitHome;
import com.bmc.security.ess.ejb.Person;
import com.bmc.security.ess.ejb.PersonHome;
import com.bmc.security.ess.ejb.Profile;
import com.bmc.security.ess.ejb.ProfileHome;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.ejb.ServiceManagerHome;
import com.bmc.security.ess.ejb.Transactions;
import com.bmc.security.ess.ejb.TransactionsHome;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import branobex.connector.ConnectorException;

/**
 * Class BMCESSEJBContextFactory helps creating instances
 * of Entity EJBs. Once created, these EJBs will be
 * cached inside this class.
 * 
 */
public class BMCESSEJBContextFactory {

    /** 
     * Cache of created EJB references, keyed by application name plus home interface name 
     */
    private static Map m_ejbHomes;

    static {
        // The HashMap is wrapped with Collections.synchronizedMap so single get and put calls from
        // different threads do not corrupt it. It holds raw Object values, so each getter casts
        // what it reads back to its own remote interface type.
        m_ejbHomes = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Returns a reference to the ESS Person EJB
     * 
     * @param essAppName
     *            Name of the application, used as part of the cache key
     *            
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public Person getPersonEntity(Context context, String essAppName)
            throws ConnectorException {
        // Stays null until the create path succeeds; every failure below throws instead of
        // returning it.
        Person entityPersonObj = null;
        // The key joins the application name and the home's fully qualified name with no
        // separator, so "App1" gives "App1com.bmc.security.ess.ejb.PersonHome". A null name is
        // concatenated as the text "null" rather than throwing. The context argument is not part
        // of the key, so a later call with the same name but a different context gets the object
        // created through the first context.
        Person cached = (Person)m_ejbHomes.get(essAppName + PersonHome.class.getName());

        // Only a non-null entry counts as a hit; a missing key falls through to the remote lookup
        // below.
        if (cached != null) {
            return cached;
        }

        try {
            // The JNDI name is the home interface's class name alone, without the application
            // name, so which server answers depends entirely on the given context. A null context
            // throws NullPointerException, which none of the catch clauses handle.
            Object obj = context.lookup(PersonHome.class.getName());
            // narrow is used instead of a plain cast because a reference obtained over RMI-IIOP
            // may be a stub that only narrow can convert; an object of the wrong type ends up as a
            // ClassCastException, which is caught below.
            PersonHome home = (PersonHome) PortableRemoteObject.narrow(obj,
                    PersonHome.class);
            // create asks the home for a new remote instance, and that result is narrowed the same
            // way before it is used or cached.
            entityPersonObj = (Person) PortableRemoteObject
                    .narrow(home.create(), Person.class);
            // This takes the map's own lock, the same one synchronizedMap uses internally. The
            // earlier get ran outside any block, so two callers that both miss can each create an
            // object; the later put replaces the earlier entry, and each caller returns the object
            // it made itself.
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + PersonHome.class.getName(), entityPersonObj);
            }
        } catch (NamingException ne) {
            // Each checked failure is wrapped with its cause so callers only handle
            // ConnectorException; because the put above was never reached, no entry is stored and
            // the next call repeats the lookup.
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }

        // Reached only after the put, so the value returned is the one now held in the cache.
        return entityPersonObj;
    }

    /**
     * Returns a reference to the ESS Account EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public Account getAccountEntity(Context context, String essAppName)
            throws ConnectorException {
        Account entityAccountObj = null;
        // Same key scheme as the Person getter but with AccountHome's name, so the Person and
        // Account objects for one application sit under separate entries.
        Account cached = (Account)m_ejbHomes.get(essAppName + AccountHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            // Looked up by AccountHome's fully qualified name in whatever context the caller
            // passed.
            Object obj = context.lookup(AccountHome.class.getName());
            AccountHome home = (AccountHome) PortableRemoteObject.narrow(obj,
                    AccountHome.class);
            entityAccountObj = (Account) PortableRemoteObject.narrow(home
                    .create(), Account.class);
            synchronized (m_ejbHomes) {
                // Stored under exactly the key read above, so the next call with this application
                // name returns it without a remote round trip.
                m_ejbHomes.put(essAppName + AccountHome.class.getName(),entityAccountObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityAccountObj;
    }

    /**
     * Returns a reference to the ESS Group EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public Group getGroupEntity(Context context, String essAppName)
            throws ConnectorException {
        Group entityGroupObj = null;
        // The key ends in GroupHome's name; a cast failure here cannot happen for a hit, because
        // only this method writes that key.
        Group cached = (Group)m_ejbHomes.get(essAppName + GroupHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(GroupHome.class.getName());
            GroupHome home = (GroupHome) PortableRemoteObject.narrow(obj,
                    GroupHome.class);
            // The map keeps the created object, not the home; the home reference is dropped once
            // create returns.
            entityGroupObj = (Group) PortableRemoteObject.narrow(home.create(),
                    Group.class);
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + GroupHome.class.getName(),
                        entityGroupObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityGroupObj;
    }

    /**
     * Returns a reference to the ESS Profile EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public Profile getProfileEntity(Context context, String essAppName)
            throws ConnectorException {
        Profile entityProfileObj = null;
        // Keyed by ProfileHome's name plus the application name, following the same rule as the
        // other getters.
        Profile cached = (Profile)m_ejbHomes.get(essAppName + ProfileHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(ProfileHome.class.getName());
            ProfileHome home = (ProfileHome) PortableRemoteObject.narrow(obj,
                    ProfileHome.class);
            // A create failure reaches the CreateException handler below and nothing is cached for
            // this key.
            entityProfileObj = (Profile) PortableRemoteObject.narrow(home
                    .create(), Profile.class); 
            synchronized (m_ejbHomes) {
                m_ejbHomes
                        .put(essAppName + ProfileHome.class.getName(), entityProfileObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityProfileObj;
    }

    /**
     * Returns a reference to the ESS Organization EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public OrganizationalUnit getOrganizationEntity(Context context, String essAppName)
            throws ConnectorException {
        OrganizationalUnit entityOrgUnitObj = null;
        // The cache key and lookup both use OrganizationalUnitHome's class name, and the returned
        // object is an OrganizationalUnit.
        OrganizationalUnit cached = (OrganizationalUnit)m_ejbHomes.get(essAppName + OrganizationalUnitHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(OrganizationalUnitHome.class.getName());
            OrganizationalUnitHome home = (OrganizationalUnitHome) PortableRemoteObject
                    .narrow(obj, OrganizationalUnitHome.class);

            // The create result is narrowed to OrganizationalUnit, so a different remote type
            // surfaces as ClassCastException and is wrapped below.
            entityOrgUnitObj = (OrganizationalUnit) PortableRemoteObject
                    .narrow(home.create(),
                            OrganizationalUnit.class);
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + OrganizationalUnitHome.class.getName(), entityOrgUnitObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityOrgUnitObj;
    }

    /**
     * Returns a reference to the ESS Transactions EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public Transactions getTransactionsEntity(Context context, String essAppName)
            throws ConnectorException {
        Transactions transactionsObj = null;
        // Keyed by TransactionsHome's name, so the Transactions object is cached per application
        // name like the rest.
        Transactions cached = (Transactions)m_ejbHomes.get(essAppName + TransactionsHome.class.getName());
        if (cached != null) {
            return cached;
        }

        // Unlike most getters here, this one has no ClassCastException handler, so a wrong type
        // from the lookup or narrow propagates unchecked instead of as a ConnectorException.
        try {
            Object obj = context.lookup(TransactionsHome.class.getName());
            TransactionsHome home = (TransactionsHome) PortableRemoteObject
                    .narrow(obj, TransactionsHome.class);
            transactionsObj = (Transactions) PortableRemoteObject.narrow(home
                    .create(), Transactions.class);
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + TransactionsHome.class.getName(),transactionsObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return transactionsObj;
    }

    /**
     * Returns a reference to the ESS Authentication EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    protected Authentication getAuthenticationEntity(Context context, String essAppName)
            throws ConnectorException {
        Authentication authenticationObj = null;
        // The home interface here comes from a different package than the ESS types, yet it shares
        // the same cache map and key rule, and its full package name keeps its key apart from the
        // others.
        Authentication cached = (Authentication) m_ejbHomes.get(essAppName + AuthenticationHome.class.getName());

        if (cached != null) {
            return cached;
        }

        try {
            // A naming failure here leaves the cache untouched and is wrapped into
            // ConnectorException below.
            Object obj = context.lookup(AuthenticationHome.class.getName());
            AuthenticationHome home = (AuthenticationHome) PortableRemoteObject
                    .narrow(obj, AuthenticationHome.class);
            authenticationObj = (Authentication) PortableRemoteObject.narrow(
                    home.create(), Authentication.class);
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + AuthenticationHome.class.getName(), authenticationObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return authenticationObj;
    }

    /**
     * Returns a reference to the ESS ServiceManager EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    protected ServiceManager getServiceManagerEntity(Context context, String applName)
            throws ConnectorException {
        ServiceManager entityServiceManager = null;
        // The application name arrives as applName in this method but plays the same role as
        // essAppName in the others.
        ServiceManager cached = (ServiceManager) m_ejbHomes.get(applName + ServiceManagerHome.class.getName());

        if (cached != null) {
            return cached;
        }

        try {

            // Looked up by ServiceManagerHome's fully qualified name in the supplied context.
            Object obj = context.lookup(ServiceManagerHome.class.getName());
            ServiceManagerHome home = (ServiceManagerHome) PortableRemoteObject
                    .narrow(obj, ServiceManagerHome.class);
            entityServiceManager = (ServiceManager) PortableRemoteObject.narrow(
                    home.create(), ServiceManager.class);

            synchronized (m_ejbHomes) {
                m_ejbHomes.put(applName + ServiceManagerHome.class.getName(), entityServiceManager);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityServiceManager;
    }

    /**
     * Returns a reference to the ESS ManagedSystem EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    protected ManagedSystem getManagedSystemEntity(Context context, String essAppName)
            throws ConnectorException {
        ManagedSystem entityManagedSystemObj = null;
        // Keyed by ManagedSystemHome's name, so managed-system objects are cached separately from
        // the ManagedSystemType and ManagedSystemAdmin objects.
        ManagedSystem  cached = (ManagedSystem)m_ejbHomes.get(essAppName + ManagedSystemHome.class.getName());

        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(ManagedSystemHome.class.getName());
            ManagedSystemHome home = (ManagedSystemHome) PortableRemoteObject
                    .narrow(obj, ManagedSystemHome.class);
            // create is invoked on the narrowed home; its RemoteException or CreateException is
            // wrapped below.
            entityManagedSystemObj = (ManagedSystem) PortableRemoteObject
                    .narrow(home.create(), ManagedSystem.class);

            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + ManagedSystemHome.class.getName(), entityManagedSystemObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityManagedSystemObj;
    }

    /**
     * Returns a reference to the ESS ManagedSystemType EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    protected ManagedSystemType getManagedSystemTypeEntity(Context context, String essAppName)
            throws ConnectorException {
        ManagedSystemType enteManagedSystemTypeObj = null;
        // Keyed by ManagedSystemTypeHome's name plus the application name.
        ManagedSystemType cached = (ManagedSystemType)m_ejbHomes.get(essAppName + ManagedSystemTypeHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(ManagedSystemTypeHome.class.getName());
            ManagedSystemTypeHome home = (ManagedSystemTypeHome) PortableRemoteObject
                    .narrow(obj, ManagedSystemTypeHome.class);
            enteManagedSystemTypeObj = (ManagedSystemType) PortableRemoteObject
                    .narrow(home.create(), ManagedSystemType.class);

            // Stored under the same key read above, so only the first successful call per
            // application name reaches the server.
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + ManagedSystemTypeHome.class.getName(), enteManagedSystemTypeObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return enteManagedSystemTypeObj;
    }

    /**
     * Returns a reference to the ESS Keyword EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    protected Keyword getKeywordEntity(Context context, String essAppName)
            throws ConnectorException {
        Keyword entityKeywordObj = null;
        // Keyed by KeywordHome's name plus the application name.
        Keyword cached = (Keyword)m_ejbHomes.get(essAppName + KeywordHome.class.getName());
        if (cached != null) {
            return cached;
        }

        // As in the Transactions getter, no ClassCastException handler follows, so a wrong type
        // propagates unchecked rather than as a ConnectorException.
        try {
            Object obj = context.lookup(KeywordHome.class.getName());
            KeywordHome home = (KeywordHome) PortableRemoteObject.narrow(obj,
                    KeywordHome.class);
            entityKeywordObj = (Keyword) PortableRemoteObject.narrow(home
                    .create(), Keyword.class);

            synchronized (m_ejbHomes) {
                m_ejbHomes
                        .put(essAppName + KeywordHome.class.getName(), entityKeywordObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityKeywordObj;
    }

    /**
     * Returns a reference to the ESS ESSAdministrator EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public ESSAdministrator getAdminEntity(Context context, String essAppName)
            throws ConnectorException {
        ESSAdministrator entityAdminObj = null;
        // Keyed by ESSAdministratorHome's name plus the application name; unlike several
        // neighbouring getters, this method is public.
        ESSAdministrator cached = (ESSAdministrator)m_ejbHomes.get(essAppName + ESSAdministratorHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(ESSAdministratorHome.class.getName());
            ESSAdministratorHome home = (ESSAdministratorHome) PortableRemoteObject
                    .narrow(obj, ESSAdministratorHome.class);
            entityAdminObj = (ESSAdministrator) PortableRemoteObject.narrow(
                    home.create(), ESSAdministrator.class);

            // Holding the map's lock only around the put means other threads' reads of different
            // keys are not blocked during the remote lookup and create calls above.
            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + ESSAdministratorHome.class.getName(), entityAdminObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        return entityAdminObj;
    }

    /**
     * Returns a reference to the ESS ManagedSystemAdmin EJB
     * 
     * @throws ConnectorException
     *             if could not connect to the data source
     */
    public ManagedSystemAdmin getMSAdminEntity(Context context, String essAppName)
            throws ConnectorException {
        ManagedSystemAdmin entityMSAdminObj = null;
        // Keyed by ManagedSystemAdminHome's name, which is distinct from ManagedSystemHome's, so
        // the two never share a cache entry.
        ManagedSystemAdmin cached = (ManagedSystemAdmin)m_ejbHomes.get(essAppName + ManagedSystemAdminHome.class.getName());
        if (cached != null) {
            return cached;
        }

        try {
            Object obj = context.lookup(ManagedSystemAdminHome.class.getName());
            ManagedSystemAdminHome home = (ManagedSystemAdminHome) PortableRemoteObject
                    .narrow(obj, ManagedSystemAdminHome.class);
            // The create result is narrowed to ManagedSystemAdmin before it is cached.
            entityMSAdminObj = (ManagedSystemAdmin) PortableRemoteObject
                    .narrow(home.create(), ManagedSystemAdmin.class);

            synchronized (m_ejbHomes) {
                m_ejbHomes.put(essAppName + ManagedSystemAdminHome.class.getName(), entityMSAdminObj);
            }
        } catch (NamingException ne) {
            throw new ConnectorException(ne);
        } catch (ClassCastException cce) {
            throw new ConnectorException(cce);
        } catch (RemoteException re) {
            throw new ConnectorException(re);
        } catch (CreateException ce) {
            throw new ConnectorException(ce);
        }
        // Returns the newly created and cached object; later calls with the same application name
        // return it from the map.
        return entityMSAdminObj;
    }

    /**
     * Creates a new instance of BMCESSEJBContextFactory
     */
    public BMCESSEJBContextFactory() {
    }

}
