package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import branobex.object.AccountScopeData;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.DomainData;
import branobex.object.ExchangeData;
import branobex.object.ForestData;
import branobex.object.GroupScopeData;
import branobex.service.BaseListService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class contains Convenience and Util methods for dealing with Application
 * and its attributes.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {


    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of accounts to be considered for aggregation
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getAccountSearchScopes(Application app) {
        List<Map<String, Object>> searchDNS = null;
        searchDNS = app.getListAttributeValue("searchDNs");

        // "searchDNs" takes precedence. "account.searchDNs" is read only when "searchDNs" is
        // absent (null), not when it is an empty list, so an empty "searchDNs" still blocks the
        // fallback.
        if (searchDNS == null && app.getListAttributeValue("account.searchDNs") != null){
            searchDNS = app.getListAttributeValue("account.searchDNs");
        }

        List<AccountScopeData> scopes = null;
        // An absent or empty scope list gives null, not an empty list, so callers must check for
        // null before iterating.
        if (!Util.isEmpty(searchDNS)) {
            scopes = new ArrayList<AccountScopeData>();
            for (Map<String, Object> data : searchDNS) {
                scopes.add(new AccountScopeData(data));
            }
        }

        return scopes;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for contacts will be performed
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getContactScopes(Application app) {
        // Unlike account scopes, contact scopes have no fallback key. A null return means no
        // contact scopes are configured.
        List<Map<String, Object>> scopes = null;
        scopes = app.getListAttributeValue("contact.searchDNs");

        List<AccountScopeData> accountScopesList = null;
        if (!Util.isEmpty(scopes)){
            accountScopesList = new ArrayList<>();
            for (Map<String, Object> scope : scopes) {
                accountScopesList.add(new AccountScopeData(scope));
            }
        }
        return accountScopesList;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of GMSA accounts will be performed to check required gmsa attributes are updated in existing accounts.
     * @param app - Active Directory application
     */
	public List<AccountScopeData> getGMSASearchScopes(Application app) {
        List<Map<String, Object>> scopes = null;
        scopes = app.getListAttributeValue("gmsa.searchDNs");

        List<AccountScopeData> gmsaScopeDataList = null;
        if (!Util.isEmpty(scopes)) {
            gmsaScopeDataList = new ArrayList<>();
        	for (Map<String, Object> scope : scopes) {
        	    gmsaScopeDataList.add(new AccountScopeData(scope));
            }
        }
        return gmsaScopeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups
     * @param app - Active Directory application
     */
	public List<GroupScopeData> getGroupScopes(Application app) {
        List<Map<String, Object>> scopes = null;
        scopes = app.getListAttributeValue("group.searchDNs");

        List<GroupScopeData> groupScopeDataList = null;

        // When the list form is missing or empty, a single scope built from the flat
        // "group.searchDN" and "group.iterateSearchFilter" attributes is used instead.
        if (Util.isEmpty(scopes)) {
        	scopes = getPlainAttributesAsList(app);
        }

        // This returns null only when neither the list nor the flat "group.searchDN" gives a
        // scope.
        if (!Util.isEmpty(scopes)) {
            groupScopeDataList = new ArrayList<>();
            for (int i = 0; i < scopes.size(); i++) {
                groupScopeDataList.add(new GroupScopeData(scopes.get(i)));
            }
        }
        return groupScopeDataList;
    }

    /**
     * This method returns a list of Map objects that contains attributes for searching groups,
     * built from the group scope settings stored as separate attributes.
     * @param app - Active Directory application
     */
	private List<Map<String, Object>> getPlainAttributesAsList(final Application app) {
        List<Map<String, Object>> attributesList = new ArrayList<>();
        Map<String, Object> attributes = new HashMap<>();
        // An entry is produced only when "group.searchDN" is non-empty. The iterate filter is
        // copied even if it is null, and the result then holds at most one map.
        if (Util.isNotNullOrEmpty(app.getStringAttributeValue("group.searchDN"))) {
            attributes.put("searchDN", app.getStringAttributeValue("group.searchDN"));
            attributes.put("iterateSearchFilter", app.getStringAttributeValue("group.iterateSearchFilter"));
            attributesList.add(attributes);
        }
        return attributesList;
    }

    /**
     * This method returns a list of DomainData objects 
     * which will be used to search user accounts in the domains
     * @param app - Active Directory application
     */
	public List<DomainData> getDomainDataList(Application app) {
        List<Map<String, Object>> domainSettings = null;
        domainSettings = app.getListAttributeValue("domainSettings");
        
        List<DomainData> domainDataList = null;
        if (!Util.isEmpty(domainSettings)) {
            domainDataList = new ArrayList<>();
            for (Map<String, Object> data : domainSettings) {
                domainDataList.add(new DomainData(data));
            }
        }
        return domainDataList;
    }

    /**
     * This method returns a list of ForestData objects which are forest settings for the 
     * Active Directory application
     * @param app - Active Directory application
     */
	public List<ForestData> getForestDataList(Application app) {
        List<Map<String, Object>> forestSettings = null;
        forestSettings = app.getListAttributeValue("forestSettings");
        
        List<ForestData> forestDataList = null;
        if (!Util.isEmpty(forestSettings)) {
            forestDataList = new ArrayList<>();
            for (Map<String, Object> data : forestSettings) {
                forestDataList.add(new ForestData(data));
            }
        }
        return forestDataList;
    }
    
    /**
     * This method returns a list of ExchangeData objects which will be
     * used search and retrieve information related to a Windows Email System
     * @param app - Active Directory application
     */
	public List<ExchangeData> getExchangeDataList(Application app) {
        List<Map<String, Object>> exchangeSettings = null;
        exchangeSettings = app.getListAttributeValue("exchangeSettings");
        
        List<ExchangeData> exchangeDataList = null;
        if (!Util.isEmpty(exchangeSettings)) {
            exchangeDataList = new ArrayList<>();
            for (Map<String, Object> data : exchangeSettings) {
                exchangeDataList.add(new ExchangeData(data));
            }
        }
        return exchangeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups for LDAP
     * @param app - LDAP application
     */
	public List<GroupScopeData> getGroupDataListLDAP(Application app) {
        List<Map<String, Object>> groupDNS = null;
        List<GroupScopeData> groupDataList = null;

        // Unlike getGroupScopes, this falls back even on an empty list. When no flat
        // "group.searchDN" exists either, it returns an empty list rather than null.
        groupDNS = app.getListAttributeValue("group.searchDNs");
        if (!Util.isEmpty(groupDNS)) {
        	groupDataList = new ArrayList<>();
            for (Map<String, Object> data : groupDNS) {
            	groupDataList.add(new GroupScopeData(data));
            }
        } else {
        	groupDataList = getPlainGroupScopeAttributesAsList(app);
        }

        return groupDataList;
    }

    /**
     * This method returns a list of AccountScopeData objects i.e. DNs under which search
     * for all types of accounts to be considered for aggregation for LDAP
     * @param app - LDAP application
     */
	public List<AccountScopeData> getAccountDataListLDAP(Application app) {
        List<Map<String, Object>> searchDNS = new ArrayList<>();
        List<AccountScopeData> accountScopeDataList = null;

        // The initial empty list is always replaced here, so the result still depends only on the
        // two attributes.
        searchDNS = app.getListAttributeValue("searchDNs");

        // Unlike getAccountSearchScopes, the fallback to "account.searchDNs" also applies when
        // "searchDNs" is present but empty.
        if (Util.isEmpty(searchDNS)) {
            searchDNS = app.getListAttributeValue("account.searchDNs");
        }

        if (!Util.isEmpty(searchDNS)) {
        	accountScopeDataList = new ArrayList<>();
            for (Map<String, Object> data : searchDNS) {
            	accountScopeDataList.add(new AccountScopeData(data));
            }
        }

        return accountScopeDataList;
    }

    /**
     * This method returns a list of GroupScopeData objects i.e. DNs under which search
     * for OUs will be performed to look for groups for LDAP
     * @param app - LDAP application
     */
    private List<GroupScopeData> getPlainGroupScopeAttributesAsList(Application app) {
        List<GroupScopeData> groupScopeDataList = new ArrayList<>();
        // A null application gives an empty list here, but getGroupDataListLDAP has already
        // dereferenced the application before reaching this call.
        if (null != app && Util.isNotNullOrEmpty(app.getStringAttributeValue("group.searchDN"))) {
        	GroupScopeData groupScopeData = new GroupScopeData();
        	groupScopeData.setSearchDN(app.getStringAttributeValue("group.searchDN"));
        	groupScopeData.setIterateSearchFilter(app.getStringAttributeValue("group.iterateSearchFilter"));
        	groupScopeDataList.add(groupScopeData);
        }
        return groupScopeDataList;
    }

    /**
     * This method validates accounts search scopes and set to the map by
     * removing old attribute
     * @param app - Active Directory application
     * @param accountScopeDataList - accounts search scopes list
     * @param contactScopeDataList - contact account search scopes list
     * @param gmsaScopeDataList - gMSA search scope lit
     * @throws GeneralException
     */
	private void validateAndSetAccountSearchScope(Application app, List<AccountScopeData> accountScopeDataList, List<AccountScopeData> contactScopeDataList,
												  List<AccountScopeData> gmsaScopeDataList) throws GeneralException {
    	//validate account scope data list
        Attributes attrs = app.getAttributes();
        // An empty or null input list leaves the stored account scopes untouched. Contact and gMSA
        // scopes, by contrast, are cleared when empty.
        if (!Util.isEmpty(accountScopeDataList)) {
            List<Map<String, Object>> accountDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData accountScopeData : accountScopeDataList) {
                // Validation stops at the first entry without a search DN. Only maps assembled
                // after the loop are written, so this list's attribute is not replaced on failure.
                if (Util.isNullOrEmpty(accountScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in user search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", accountScopeData.getSearchDN());
                // Account entries also store primaryGroupSearchDN and groupMemberFilterString,
                // which the contact and gMSA entries below do not carry.
                data.put("groupMembershipSearchDN", accountScopeData.getGroupMembershipSearchDN());
                data.put("primaryGroupSearchDN", accountScopeData.getPrimaryGroupSearchDN());
                data.put("searchScope", accountScopeData.getSearchScope());
                data.put("iterateSearchFilter", accountScopeData.getIterateSearchFilter());
                data.put("groupMemberFilterString", accountScopeData.getGroupMemberFilterString());
                accountDataList.add(data);
                if (!Util.isEmpty(accountDataList) && app.getType().equals("LDAP")) {
                    ApplicationDefinitionUtil.removeAccountSearchAttrs(attrs);
                }
            }
            Map<String, Object> map = attrs.getMap();
            // The list is saved under whichever key the application already uses, so an
            // application configured with "account.searchDNs" keeps that key. Otherwise
            // "searchDNs" is written.
            if (map.containsKey("account.searchDNs")) {
                map.put("account.searchDNs", accountDataList);
            } else {
                map.put("searchDNs", accountDataList);
            }
            attrs.setMap(map);
        }

        //validate contact scope data list
        if (!Util.isEmpty(contactScopeDataList)) {
            List<Map<String, Object>> contactDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData contactBean : contactScopeDataList) {
                if (Util.isNullOrEmpty(contactBean.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in contact search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", contactBean.getSearchDN());
                data.put("groupMembershipSearchDN", contactBean.getGroupMembershipSearchDN());
                data.put("searchScope", contactBean.getSearchScope());
                data.put("iterateSearchFilter", contactBean.getIterateSearchFilter());
                contactDataList.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("contact.searchDNs", contactDataList);
            attrs.setMap(map);
        } else {
            // An empty contact list clears the attribute by storing null, without removing the
            // key. This happens only if a non-null value is present.
            if (attrs.containsKey("contact.searchDNs") && attrs.getMap().get("contact.searchDNs") != null){
                Map<String, Object> map = attrs.getMap();
                map.put("contact.searchDNs", null);
                attrs.setMap(map);
            }
        }

        //validate GMSA scope data list
        if (!Util.isEmpty(gmsaScopeDataList)) {
            List<Map<String, Object>> gmsaDataList = new ArrayList<>();
            Map<String, Object> data = null;
            for (AccountScopeData gmsaScopeData : gmsaScopeDataList) {
                if (Util.isNullOrEmpty(gmsaScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each entry in gMSA search scope");
                }
                data = new HashMap<String, Object>();
                data.put("searchDN", gmsaScopeData.getSearchDN());
                data.put("groupMembershipSearchDN", gmsaScopeData.getGroupMembershipSearchDN());
                data.put("searchScope", gmsaScopeData.getSearchScope());
                data.put("iterateSearchFilter", gmsaScopeData.getIterateSearchFilter());
                gmsaDataList.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("gmsa.searchDNs", gmsaDataList);
            attrs.setMap(map);
        } else {
            // gMSA scopes follow the same rule as contacts: an empty list stores null under an
            // existing non-null key.
            if (attrs.containsKey("gmsa.searchDNs") && attrs.getMap().get("gmsa.searchDNs") != null){
                Map<String, Object> map = attrs.getMap();
                map.put("gmsa.searchDNs", null);
                attrs.setMap(map);
            }
        }
    }

    /**
     * This method validates domain list and sets it to the map
     * @param app - active directory application 
     * @param domainDataList - domains search scopes list
     * @param forestSettings - forest settings
     * @throws GeneralException
     */
	private void validateAndSetDomain(Application app, List<DomainData> domainDataList, List<ForestData> forestSettings) throws GeneralException {
        Attributes attrs = app.getAttributes();
        // An empty or null domain list leaves "domainSettings" unchanged. It does not clear it.
        if (!Util.isEmpty(domainDataList)) {
            List<Map<String, Object>> domainDatas = new ArrayList<>();
            Map<String, Object> data = null;
            for (DomainData domaindata : domainDataList) {
                // User, domain DN and forest name are all required per domain. The first
                // incomplete entry aborts the whole save.
                if (Util.isNullOrEmpty(domaindata.getUser()) || Util.isNullOrEmpty(domaindata.getDomainDN()) || Util.isNullOrEmpty(domaindata.getDomainForestName())) {
                    throw new GeneralException("Forest Name, Domain DN and User details are mandatory for each entry of domain");
                }
                data = new HashMap<String, Object>();
                data.put("forestName", domaindata.getDomainForestName());
                data.put("domainDN", domaindata.getDomainDN());
                data.put("domainNetBiosName", domaindata.getNetBIOS());
                data.put("servers", domaindata.getServerList());
                data.put("useSSL", domaindata.isUseSSL());
                data.put("authenticationType", domaindata.getAuthenticationType());
                data.put("enablePasswordLessAuthenticationForDomain", domaindata.isEnablePasswordLessAuthentication());
                // Switching SSL flips only the default ports, for example 389 to 636 with SSL on.
                // A custom port such as 3269 is kept as entered.
                if (domaindata.isUseSSL() == true && domaindata.getPort() != null && domaindata.getPort().equalsIgnoreCase("389")) {
                    domaindata.setPort("636");
                }
                if (domaindata.isUseSSL() == false && domaindata.getPort() != null && domaindata.getPort().equalsIgnoreCase("636")) {
                    domaindata.setPort("389");
                }
                if ("strong".equals(domaindata.getAuthenticationType()) && domaindata.getUser() != null && !domaindata.getUser().contains("@")) {
                    throw new GeneralException("Error in domain [" + domaindata.getDomainDN() + "]  For strong authentication to work, username must be in UPN format i.e UserName@DNSDomainName.com");
                }
                data.put("user", domaindata.getUser());
                // With password-less authentication enabled, the stored password is explicitly
                // nulled, so any password on the bean is dropped.
                if (domaindata.isEnablePasswordLessAuthentication()) {
                	data.put("password", null);
                } else {
                    data.put("password", domaindata.getPassword());
                }
                // The port is stored only after the SSL adjustment above, so the saved value
                // reflects the flip. Moving this put earlier would store the unadjusted port.
                data.put("port", domaindata.getPort());
                data.put("authorizationType", domaindata.getAuthType());
                data.put("domainIterateSearchFilter", domaindata.getDomainIterateSearchFilter());
                // Shadow-account settings are written only for domains in a forest flagged as a
                // resource forest. For other domains those keys are left out of the rebuilt map.
                if (ApplicationDefinitionServiceImpl.isResourceForestDomain(domaindata, forestSettings)) {
                    data.put("disableShadowAccountMembership", domaindata.isDisableShadowAccountMembership());
                    data.put("shadowAccountMembershipFilter", domaindata.getShadowAccountMembershipFilter());
                }
                domainDatas.add(data);
            }
            Map<String, Object> map = attrs.getMap();
            map.put("domainSettings", domainDatas);
            attrs.setMap(map);
        }
    }

    /**
     * This method will check the resourceForest setting from forestSetting for a domain.
     * @param domainBean
     * @param forestSettingBeans
     * @return true when resource forest flag set true
     */
    public static boolean isResourceForestDomain(DomainData domainBean, List<ForestData> forestSettingBeans) {
        boolean isResourceForestDomain = false;
        String forestName = domainBean.getDomainForestName();
        // A domain without a forest name is never a resource-forest domain.
        if (Util.isNotNullOrEmpty(forestName)) {
            for (ForestData fbean : Util.safeIterable(forestSettingBeans)) {
                // Forest names match case-insensitively. If several forests match, the last one in
                // the list decides the result.
                if (forestName.equalsIgnoreCase(fbean.getForestName())) {
                    isResourceForestDomain = fbean.getIsResourceForest();
                }
            }
        }
        return isResourceForestDomain;
    }
    
}
