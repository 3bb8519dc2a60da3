package branobex.connector.ctsa;

import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IField;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.FieldInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A class that acts as a provider for common ESS entities
 */
public class BMCESSEntityObjectProvider {
    private static Log log = LogFactory.getLog(BMCESSEntityObjectProvider.class);

    /**
     * ESS Context
     */
    BMCESSEJBContextFactory _bmcEssEjbContextFactory = null;
    BMCESSUtil _bmcEssUtil = null;

    /**
     * HashMap holding child<->parent relationships between profiles
     */
    HashMap<String, ArrayList<String>> childToParentList =
            new HashMap<String, ArrayList<String>>();

    /**
     * A flag to check whether to get hierarchy profile relationship or not
     */
    public boolean _getHierarchyProfiles = true;

    /**
     * Disable the use of filters in the attribute partitioning process.
     */
    boolean _isDisableAttributeFilter = false;

    /**
     * BranoBex Application Object
     */
    Application _application = null;

    /**
     * Constructor
     * 
     * @param application
     *            The application
     */
    public BMCESSEntityObjectProvider(Application application) {
        // Each instance creates its own context factory and keeps its own parent-profile map, so
        // hierarchy data loaded by one instance is not seen by another.
        _bmcEssEjbContextFactory = new BMCESSEJBContextFactory();
        // The util is bound to the same application, and its field building and display-name
        // mapping use that application's configuration.
        _bmcEssUtil = new BMCESSUtil(application);
        _application = application;
    }

    /**
     * Get a Person.
     * 
     * @param bmc
     *            ESS/EJB Context
     * @param userName
     *            Username
     * @return An object of the person entity
     * @throws ConnectorException
     */
    public IEntityData getPerson(BMCESSContext bmc, String userName, Schema schema, boolean isDisableAttributeFilter)
            throws ConnectorException {
        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("user_id", userName, Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        // Service and remote errors are both wrapped, so callers see only ConnectorException or
        // its subclasses.
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getPersonEntity(bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(), BMCESSConstants.MAX_ROWS,
                    filter, null, _bmcEssUtil.buildFieldsFromSchema(schema, isDisableAttributeFilter));
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find account with username[" + userName + "].");
        }
        // At most one person may match the user id. Zero or several matches both raise
        // ObjectNotFoundException.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for person [" + userName + "] and found multiple results.  There were"
                    + objectList.size() + " entries returned.");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * Get an Acccount
     * 
     * @param bmc
     *            ESS/EJB Context
     * @param accountId
     *            AccountId
     * @param rssName RSS Name
     * @param rssType RSS Type
     * @return An account entity
     * @throws ConnectorException
     */
    public IEntityData getAccount(BMCESSContext bmc, String accountId, 
            String rssName, String rssType, Schema schema, boolean isDisableAttributeFilter)
            throws ConnectorException {
        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("rss_user_name", accountId, Operand.EQUALS, LogicalRelation.AND));
        // Each criterion's relation joins it to the one after it. The last criterion therefore
        // carries NONE, and the three together require name, managed system name and type to all
        // match.
        filter.setCriteria(new ESSCriteria("rss_name", rssName, Operand.EQUALS, LogicalRelation.AND));
        filter.setCriteria(new ESSCriteria("rss_type", rssType, Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getAccountEntity(bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(),
                    BMCESSConstants.MAX_ROWS, filter, null, _bmcEssUtil.buildFieldsFromSchema(schema, isDisableAttributeFilter));
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find account with accountId[" + accountId
                    + "] rssName[" + rssName + "] rssType[" + rssType + "]");
        }
        // The account key is the user name together with the managed system name and type. A match
        // count other than one is raised as ObjectNotFoundException.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for Account accountId[" + accountId + "] rssName[" + rssName + "] rssType[" + rssType
                    + "] and found multiple results.  There were" + objectList.size() + " entries returned.");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * Get a Group
     * 
     * @param bmc
     *            ESS/EJB Context
     * @param groupName
     *            Group Name
     * @param rssName RSS Name
     * @param rssType RSS Type
     * @return A group entity
     * @throws ConnectorException
     */
    public IEntityData getGroup(BMCESSContext bmc,
            String groupName, String rssName, String rssType, Schema schema, boolean isDisableAttributeFilter)
            throws ConnectorException {
        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("ug_name", groupName, Operand.EQUALS, LogicalRelation.AND));
        // Group names are scoped by managed system name and type, so the same group name on
        // another system does not match.
        filter.setCriteria(new ESSCriteria("rss_name", rssName, Operand.EQUALS, LogicalRelation.AND));
        filter.setCriteria(new ESSCriteria("rss_type", rssType, Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getGroupEntity(bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter,
                    null, _bmcEssUtil.buildFieldsFromSchema(schema, isDisableAttributeFilter));
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find group with name[" + groupName + "] rssName[" + rssName + "] rssType[" + rssType + "]");
        }
        // More than one group for the same name, system and type is treated as not found.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for group name[" + groupName + "] rssName[" + rssName + "] rssType[" + rssType +
                    "] and found multiple results.  There were" + objectList.size() + " entries returned.");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * Get a profile
     * 
     * @param bmc
     *            ESS/EJB Context
     * @param profileName
     *            Profile name
     * @return A profile entity
     * @throws ConnectorException
     */
    public IEntityData getProfile(BMCESSContext bmc, String profileName, Schema schema, boolean isDisableAttributeFilter)
            throws ConnectorException {
        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("jc_name", profileName,
                Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getProfileEntity(
                    bmc.getContext(), _application.getName()).list(bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, null, _bmcEssUtil.buildFieldsFromSchema(schema, isDisableAttributeFilter));
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find profile with name[" + profileName + "]");
        }
        // A profile name must match exactly one profile entry. Several matches raise
        // ObjectNotFoundException.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for profile name[" + profileName + "]");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * This method gets all the parent hierachical profile based on the child passed as attribute
     * @param map Map holding the profile as the one key
     * @param bmc BMCESSContext
     * @return ArrayList consisting all the parent profiles
     * @throws ConnectorException Can throw ConnectorException
     */
    public ArrayList<String> getHierarchialProfile(Attributes<String, Object> map, BMCESSContext bmc) throws ConnectorException {
        ArrayList<String> parentProfileList = new ArrayList<String>();
        try {
            // The profile is read from the "Profile Name" key. Any failure in the lookup is logged
            // and an empty list is returned, so this method never throws.
            String profName = (String) map.get("Profile Name");
            parentProfileList = (ArrayList<String>) getParentProfileList(bmc, profName);
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("Unable to get Hierarchical Parent Profiles. " + e.getMessage(), e);
            }
        }
        return parentProfileList;
    }

    /**
     * Get all the hierarchical profile list
     * @param _bmc BMCESSContext
     * @param _iteratorId long as iteratorId
     * @param _blockSize int as blockSize fetch
     * @return iterator of Hierarchical Profiles
     */
    @SuppressWarnings("unchecked")
    public Iterator<IEntityData> getAllHierarchicalProfiles(
            BMCESSContext _bmc, long _iteratorId, int _blockSize) {
        Iterator _profileObjectIterator = null;
        // Profiles are loaded only while this flag is set, so only the first successful call
        // returns an iterator and every later call on this instance returns null. A failed load
        // leaves the flag set, so the next call tries again.
        if (_getHierarchyProfiles) {
            List<IEntityData> profiles;
            List<IEntityData> allProfiles = new ArrayList<IEntityData>();
            try {
                profiles = new ArrayList<IEntityData>();
                // Blocks are pulled from the same iterator id until an empty block comes back.
                // Every profile is held in memory before the parent map is built from the whole
                // set.
                while (true) {
                    profiles = _bmcEssEjbContextFactory.getProfileEntity(_bmc.getContext(), _application.getName())
                            .listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
                    if (Util.size(profiles) > 0) {
                        allProfiles.addAll(profiles);
                    }
                    else {
                        break;
                    }
                }
                // The child-to-parent map is filled here and nowhere else, so
                // getHierarchialProfile finds parents only after this method has completed on the
                // same instance.
                childToParentList.putAll(_bmcEssUtil.createChildToParentProfileStructure(_bmc, allProfiles));
                _profileObjectIterator = allProfiles.iterator();
                // The flag is cleared only after both the fetch and the map build succeed. Any
                // exception skips this line and the method returns null.
                _getHierarchyProfiles = false;
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("Could not get all hierarchical profiles. " + e.getMessage(), e);
                }
            }
        }
        return _profileObjectIterator;
    }

    /**
     * Get all the parent Hierarchical profiles
     *
     * @param bmc
     *            ESS/EJB Context
     * @param profile
     *            Profile Name
     * @return list of parents
     * @throws branobex.connector.ConnectorException 
     */
    private List<String> getParentProfileList(BMCESSContext bmc, String profile) throws ConnectorException {

        List<String> parentProfList = new ArrayList<String>();

        try {
            // A profile with no entry in the map gives null, and that null is returned in place of
            // the empty list made above.
            parentProfList = childToParentList.get(profile);
        } catch (Exception e) {
        }

        return parentProfList;
    }

    /**
     * Get a Managed System
     * 
     * @param bmc
     *            ESS/EJB Context
     * @param rssName
     *            Managed system name
     * @param rssType
     *            Managed system type
     * @return the managed system
     * @throws ConnectorException
     */
    public IEntityData getManagedSystem(BMCESSContext bmc, String rssName,
            String rssType) throws ConnectorException {
        //
        // Make sure we have both the name and the type
        //
        if ((rssName == null) || (rssType == null)) {
            throw new ConnectorException("To query for a managed system you must specify both a name and a type. rssName[" + rssName + "] rssType["
                    + rssType + "]");
        }

        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("rss_name", rssName, Operand.EQUALS, LogicalRelation.AND));
        filter.setCriteria(new ESSCriteria("rss_type", rssType, Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getManagedSystemEntity(
                    bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(),
                    BMCESSConstants.MAX_ROWS, filter, null, null);
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find managed system rssName[" + rssName + "] rssType[" + rssType + "]");
        }
        // A managed system is identified by the name and type pair. More than one match is
        // rejected.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for managed system rssName[" + rssName + "] rssType[" + rssType +
                    "] and found multiple results.  There were" + objectList.size() + " entries returned.");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * Get List of Groups by name
     * 
     * @param bmc BMC ESS/EJB Context
     * @param grpAdds The list of group names to be queried
     * @param appName The name of the application
     * @param appType The type of the application
     * @return An iterator over the groups found
     * @throws Exception Can throw Exception
     */
    public Iterator<IEntityData> getGroupsByName(BMCESSContext bmc, List<String> grpAdds, String appName, String appType)
            throws Exception
    {
        Iterator<IEntityData> groupIterator = null;
        IESSList groups = null;
        if (log.isDebugEnabled()) {
            log.debug("Querying for groups by name idlist size[" + grpAdds.size() + "]  [" + grpAdds + "]");
        }

        List<IField> fields = new ArrayList<IField>();
        // Only ug_name is requested, so the returned group entities carry just that field.
        fields.add(new FieldInfo("ug_name"));

        IFilter filter = new ESSFilter();

        // The name criteria sit inside brackets so the OR between names binds before the AND with
        // the managed system. For the names [a, b] the filter reads (ug_name=a OR ug_name=b) AND
        // rss_name=appName AND rss_type=appType.
        ICriteria openBracket = new ESSCriteria();
        openBracket.openBracket();
        filter.setCriteria(openBracket);

        for (int i = 0; i < grpAdds.size(); i++) {
            String id = grpAdds.get(i);

            if (i != (grpAdds.size() - 1)) {
                filter.setCriteria(new ESSCriteria("ug_name", id, Operand.EQUALS, LogicalRelation.OR));
            } else {
                // The last name carries AND, which joins the bracketed group to the rss_name
                // criterion added next. This criterion also closes the bracket.
                ICriteria closeBracket = new ESSCriteria("ug_name", id, Operand.EQUALS, LogicalRelation.AND);
                closeBracket.closeBracket();
                filter.setCriteria(closeBracket);
            }
        }

        filter.setCriteria(new ESSCriteria("rss_name", appName, Operand.EQUALS, LogicalRelation.AND));
        filter.setCriteria(new ESSCriteria("rss_type", appType, Operand.EQUALS, LogicalRelation.NONE));

        groups = new BMCESSEJBContextFactory().getGroupEntity(bmc.getContext(), _application.getName()).list(
                bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, null, fields);
        // A query that matches nothing is reported as a GeneralException, not as an empty
        // iterator.
        if (Util.size(groups) == 0) {
            throw new GeneralException("NO Groups returned when queried by name(s) [" + grpAdds + "] [" + Util.size(groups) + "]");
        }

        groupIterator = groups != null ? groups.iterator() : null;

        return groupIterator;
    }

    /**
     * Get a Managed System Type
     *
     * @param bmc
     *            ESS/EJB Context
     * @param rssType
     *            Managed system type
     * @return the managed system type
     * @throws ConnectorException
     */
    public IEntityData getManagedSystemType(BMCESSContext bmc, String rssType) throws ConnectorException {
        // Create the filter
        IFilter filter = new ESSFilter();

        // Set the filter criteria
        filter.setCriteria(new ESSCriteria("rss_type", rssType, Operand.EQUALS, LogicalRelation.NONE));

        // Make the call
        IESSList objectList = null;
        try {
            // Only the type is filtered on, with no field list, and exactly one entry must come
            // back.
            objectList = _bmcEssEjbContextFactory.getManagedSystemTypeEntity(bmc.getContext(), _application.getName())
                    .list(bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, null, null);
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            throw new ObjectNotFoundException("Could not find managed system rssType[" + rssType + "]");
        }
        // Several entries for one type are rejected the same way as a missing one.
        if (objectList.size() > 1) {
            throw new ObjectNotFoundException("Looking for managed system rssType["
                    + rssType + "] and found multiple results.  There were"
                    + objectList.size() + " entries returned.");
        }

        return (IEntityData) objectList.get(0);
    }

    /**
     * Search for a Person Using FilterList with limited search fields
     * 
     * @param bmc ESSContext
     * @param userName Username
     * @param filterList The filter list
     * @param app The BranoBex Application object
     * @param isDisableAttributeFilter Boolean value to disable attributes filters
     * @param interestedFields The list of fields that is of interest
     * @return AN entity of a matching person
     * @throws ConnectorException
     */
    public IEntityData getPersonUsingFilterListWithInterestedFields(BMCESSContext bmc, String userName,
    		List<String> filterList, Application app, boolean isDisableAttributeFilter, ArrayList<IField> interestedFields)
    throws ConnectorException {

        app.getSchema("account");

        // Create the filter
        IFilter filter = new ESSFilter();

        // Each display name in the list is mapped to its native attribute id, and the user name is
        // matched against each one with OR. A match on any of these attributes finds the person.
        for (String eachFilter : filterList) {
            String nativeId = _bmcEssUtil.getNativeIdFromDisplayName(app, eachFilter);

            // Set the filter criteria
            filter.setCriteria(new ESSCriteria(nativeId, userName, Operand.EQUALS, LogicalRelation.OR));
        }

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getPersonEntity(bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(),
                    BMCESSConstants.MAX_ROWS, filter, null, interestedFields);
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            if (log.isErrorEnabled()) {
                log.error("Could not find account with username[" + userName + "] with limited fields.");
            }
            throw new ObjectNotFoundException("Could not find account with username[" + userName + "] with limited fields.");
        }

        if (objectList.size() > 1) {
            String msg = "Looking for person [" + userName + "] and found multiple results. "
            + "There were " + objectList.size() + " entries returned with limited fields.";
            if (log.isErrorEnabled()) {
                log.error(msg);
            }

            // Here more than one match is reported as AuthenticationFailedException, unlike
            // getPerson, which throws ObjectNotFoundException.
            throw new AuthenticationFailedException(msg);
        }

        IEntityData person = (IEntityData) objectList.get(0);

        if (log.isDebugEnabled()) {
            log.debug("Got user: " + userName + " with limited fields.");
        }

        return person;
    }
    
    /**
     * Search for a Person Using FilterList
     * 
     * @param bmc ESSContext
     * @param userName Username
     * @param filterList The filter list
     * @param app The BranoBex Application object
     * @param isDisableAttributeFilter Boolean value to disable attributes filters
     * @return AN entity of a matching person
     * @throws ConnectorException
     */
    public IEntityData getPersonUsingFilterList(BMCESSContext bmc,
            String userName, List<String> filterList, Application app, boolean isDisableAttributeFilter)
    throws ConnectorException {

        Schema schema = app.getSchema("account");

        // Create the filter
        IFilter filter = new ESSFilter();

        // Each display name is mapped to its native attribute id, and the criteria are joined with
        // OR, so a match on any listed attribute counts.
        for (String eachFilter : filterList) {
            String nativeId = _bmcEssUtil.getNativeIdFromDisplayName(app, eachFilter);

            // Set the filter criteria
            filter.setCriteria(new ESSCriteria(nativeId, userName, Operand.EQUALS, LogicalRelation.OR));
        }

        // Make the call
        IESSList objectList = null;
        try {
            // Get the entity
            objectList = _bmcEssEjbContextFactory.getPersonEntity(bmc.getContext(), _application.getName()).list(
                    bmc.getCredentials(),
                    BMCESSConstants.MAX_ROWS, filter, null, _bmcEssUtil.buildFieldsFromSchema(schema, isDisableAttributeFilter));
        } catch (ESSServiceException e) {
            throw new ConnectorException(e);
        } catch (RemoteException e) {
            throw new ConnectorException(e);
        }

        // See if we got anything
        if ((null == objectList) || (objectList.size() == 0)) {
            if (log.isErrorEnabled()) {
                log.error("Could not find account with username[" + userName + "].");
            }
            throw new ObjectNotFoundException("Could not find account with username["
                    + userName + "].");
        }

        if (objectList.size() > 1) {
            String msg = "Looking for person [" + userName + "] and found multiple results. "
            + "There were " + objectList.size() + " entries returned.";
            if (log.isErrorEnabled()) {
                log.error(msg);
            }

            // More than one match fails authentication instead of raising ObjectNotFoundException.
            throw new AuthenticationFailedException(msg);
        }

        return (IEntityData) objectList.get(0);
    }
    
    /**
     * This method will try to collect the account details for the application passed as 'app'.
     * @param app the application for the account
     * @param ac Account Request
     * @param bmc BMCESSContext
     * @param isDisableAttributeFilter Boolean value to disable attributes filters
     * @return the IEntityData object
     * @throws branobex.connector.ConnectorException
     * @throws branobex.tools.GeneralException
     */
    public IEntityData collectAccountsDetails(Application app, ProvisioningPlan.AccountRequest ac, BMCESSContext bmc, boolean isDisableAttributeFilter)
    throws ConnectorException, GeneralException {
    	IEntityData personAccount = null;
    	String MSName = app.getProxiedName();
    	String MSType = null;
    	new ProvisioningResult();
    	// The proxied name must have the form "name::type". For "APP1::TYPE1", the managed system
    	// name is APP1 and the type is TYPE1. Any further "::" segments are ignored.
    	if (MSName.contains("::")) {
    		String[] parts = MSName.split("::");
    		MSName = parts[0];
    		MSType = parts[1];
    		IEntityData account = null;
    		try {
    			// Passing a null schema leaves the choice of requested fields to
    			// buildFieldsFromSchema.
    			account = getAccount(bmc, ac.getNativeIdentity(), MSName, MSType, null, isDisableAttributeFilter);
    		} catch(Exception e) {
    			if (log.isErrorEnabled()) {
    				log.error("Could not find account with username[" + ac.getNativeIdentity() + "].");
    			}
    			// Every failure from getAccount is rethrown as ObjectNotFoundException. This
    			// includes remote errors and the multiple-match case.
    			throw new ObjectNotFoundException(e);
    		}
    		// A user_id of "-" means the account is linked to no person. Such an account is
    		// rejected before any person lookup.
    		if(account.getAttribute("user_id").getValue().equals("-")){
    			if (log.isErrorEnabled()) {
    				log.error("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
    			}
    			throw new ConnectorException("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
    		}
    		// The person is looked up by the user_id from the account, so the caller gets the
    		// person entity, not the account.
    		personAccount = getPerson(bmc, account.getAttribute("user_id").getValue().toString(), null, isDisableAttributeFilter);
    		return personAccount;
    	} else {
    		if (log.isDebugEnabled())
    		{
    			log.debug("Unable to get managed system name["+MSName+"]");
    		}
    		throw new GeneralException("Unable to get managed system name["+MSName+"]");
    	}
    }
}
