package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field of an interface is implicitly public, static and final, and each one here is set
 * from a string literal. That makes each a compile-time constant, which javac copies into every
 * class that reads it. A changed value therefore reaches a caller only after that caller is
 * recompiled, and an older class file keeps the old text. Removing a constant stops callers from
 * compiling, but changing its value fails only when the text is matched at runtime.
 */
@Untraced
public interface MessageKeys {

    /**
     * The constant name and its string value are separate things. Java code refers to the name,
     * while other code receives only the value. Each value starts with "help_con_prov_policy_" and
     * then a group segment, so keys from different groups stay apart. Two constants with the same
     * value would still compile without any warning, so check for an equal value before adding a
     * key.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_USER_NAME = "help_con_prov_policy_user_create_btp_user_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_EMAIL = "help_con_prov_policy_user_create_btp_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_FIRST_NAME = "help_con_prov_policy_user_create_btp_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_LAST_NAME = "help_con_prov_policy_user_create_btp_last_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_ZON_ID = "help_con_prov_policy_user_create_btp_zon_id";
    /**
     * The missing space before "=" has no effect, because only the literal on the right is part of
     * the constant.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BTP_ORIGIN= "help_con_prov_policy_user_create_btp_origin";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_EMP_ID = "help_con_prov_policy_user_create_concur_emp_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_FIRST_NAME = "help_con_prov_policy_user_create_concur_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_LAST_NAME = "help_con_prov_policy_user_create_concur_last_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_LOGIN_NAME = "help_con_prov_policy_user_create_concur_login_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_EMAIL = "help_con_prov_policy_user_create_concur_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_DEF_LANGU = "help_con_prov_policy_user_create_concur_def_langu";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_REG_OF_RESIDENCE = "help_con_prov_policy_user_create_concur_reg_of_residence";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_REIMB_CURR = "help_con_prov_policy_user_create_concur_reimb_curr";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_TEST_EMPLOYEE = "help_con_prov_policy_user_create_concur_test_employee";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_USER_NAME = "help_con_prov_policy_user_create_ariba_user_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_DISPLAY_NAME = "help_con_prov_policy_user_create_ariba_display_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_FAX_NUMBER = "help_con_prov_policy_user_create_ariba_fax_number";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_PHONE_NUMBER = "help_con_prov_policy_user_create_ariba_phone_number";
    /**
     * This value is mixed case ("userType") even though the name is all upper case. String.equals
     * and String.hashCode are case-sensitive, so lower-casing the value would produce a different
     * key. The same applies to every mixed-case value below, such as
     * "defaultExpenseReportCurrency" and "firstName".
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_USERTYPE = "help_con_prov_policy_user_create_ariba_userType";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_TIMEZONE = "help_con_prov_policy_user_create_ariba_timezone";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_EMAILS = "help_con_prov_policy_user_create_ariba_emails";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ARIBA_MANAGER_ID = "help_con_prov_policy_user_create_ariba_manager_id";

    /**
     * Unlike the keys above, these four values have no group segment after "user_create_". A later
     * key for another group that ends in the same words must add its own segment, or it would
     * share one of these values.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_COST_CENTER_ID = "help_con_prov_policy_user_create_cost_center_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_COMPANY_CODE_ID = "help_con_prov_policy_user_create_company_code_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_COST_CENTER_COMPANY_CODE_ID = "help_con_prov_policy_user_create_cost_center_company_code_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_BILLING_ADDRESS = "help_con_prov_policy_user_create_billing_address";

    /**
     * The trailing words of these values are kept exactly as written, for example "SiteCollection"
     * and "Auto_Accept_Membership". The constant name upper-cases them and sometimes drops the
     * word breaks, so the value cannot be rebuilt from the name and has to be copied as it stands.
     */
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_SITECOLLECTION="help_con_prov_policy_o365_sharepoint_online_SiteCollection";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_TITLE="help_con_prov_policy_o365_sharepoint_online_Title";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DESCRIPTION="help_con_prov_policy_o365_sharepoint_online_Description";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_REMOVELICENSE="help_con_prov_policy_o365_sharepoint_online_RemoveLicense";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_USERNAME="help_con_prov_policy_o365_sharepoint_online_UserName";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_AUTO_ACCEPT_MEMBERSHIP="help_con_prov_policy_o365_sharepoint_online_Auto_Accept_Membership";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_EDIT_MEMBERSHIP="help_con_prov_policy_o365_sharepoint_online_Edit_Membership";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_VIEW_MEMBERSHIP="help_con_prov_policy_o365_sharepoint_online_View_Membership";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ALLOW_REQUEST="help_con_prov_policy_o365_sharepoint_online_Allow_Request";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_REQUEST_EMAIL="help_con_prov_policy_o365_sharepoint_online_Request_Email";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_OWNWERTITLE="help_con_prov_policy_o365_sharepoint_online_OwnwerTitle";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ADAZUREGROUP="help_con_prov_policy_o365_sharepoint_online_ADAzureGroup";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DEFAULTUSER="help_con_prov_policy_o365_sharepoint_online_DefaultUser";
    
    public static final String HELP_CON_PROV_POLICY_NETSUITE_DEPARTMENT="help_con_prov_policy_netsuite_department";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_CLASS="help_con_prov_policy_netsuite_class";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_LOCATION="help_con_prov_policy_netsuite_location";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_SUBSIDIARY="help_con_prov_policy_netsuite_subsidiary";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_DEFAULTEXPENSEREPORTCURRENCY="help_con_prov_policy_netsuite_defaultExpenseReportCurrency";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_FIRSTNAME="help_con_prov_policy_netsuite_firstName";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_LASTNAME="help_con_prov_policy_netsuite_lastName";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_REQUIREPWDCHANGE="help_con_prov_policy_netsuite_requirepwdchange";
    
    /**
     * This group repeats most trailing words of the "o365_sharepoint_online" group, such as Title,
     * Description and UserName, under a different segment. Each pair is therefore two distinct
     * values, and one constant cannot replace the other without changing the text its callers pass
     * on.
     */
    public static final String HELP_CON_PROV_POLICY_SPOL_SITECOLLECTION = "help_con_prov_policy_spol_SiteCollection";
    public static final String HELP_CON_PROV_POLICY_SPOL_TITLE = "help_con_prov_policy_spol_Title";
    public static final String HELP_CON_PROV_POLICY_SPOL_DESCRIPTION = "help_con_prov_policy_spol_Description";
    public static final String HELP_CON_PROV_POLICY_SPOL_USERNAME = "help_con_prov_policy_spol_UserName";
    public static final String HELP_CON_PROV_POLICY_SPOL_AUTO_ACCEPT_MEMBERSHIP = "help_con_prov_policy_spol_Auto_Accept_Membership";
    public static final String HELP_CON_PROV_POLICY_SPOL_EDIT_MEMBERSHIP = "help_con_prov_policy_spol_Edit_Membership";
    public static final String HELP_CON_PROV_POLICY_SPOL_VIEW_MEMBERSHIP = "help_con_prov_policy_spol_View_Membership";
    public static final String HELP_CON_PROV_POLICY_SPOL_ALLOW_REQUEST = "help_con_prov_policy_spol_Allow_Request";
    public static final String HELP_CON_PROV_POLICY_SPOL_REQUEST_EMAIL = "help_con_prov_policy_spol_Request_Email";
    public static final String HELP_CON_PROV_POLICY_SPOL_OWNWERTITLE = "help_con_prov_policy_spol_OwnwerTitle";
    public static final String HELP_CON_PROV_POLICY_SPOL_ADAZUREGROUP = "help_con_prov_policy_spol_ADAzureGroup";
    
    /**
     * The "sp" segment differs from "spol" only through the underscore that follows it. For
     * example, "help_con_prov_policy_sp" is a prefix of "help_con_prov_policy_spol_Title", so only
     * the full value, including the underscore, tells the two groups apart. Matching by prefix
     * would merge them.
     */
    public static final String HELP_CON_PROV_POLICY_SP_ACOUNTNAME = "help_con_prov_policy_sp_AcountName";
    public static final String HELP_CON_PROV_POLICY_SP_ALLOWMEMBERSHIP = "help_con_prov_policy_sp_AllowMembership";
    public static final String HELP_CON_PROV_POLICY_SP_AUTOACCEPT = "help_con_prov_policy_sp_AutoAccept";
    public static final String HELP_CON_PROV_POLICY_SP_DEFAULTUSER = "help_con_prov_policy_sp_DefaultUser";
    public static final String HELP_CON_PROV_POLICY_SP_EDITMEMBERSHIP = "help_con_prov_policy_sp_EditMembership";
    public static final String HELP_CON_PROV_POLICY_SP_EMAILREQUEST = "help_con_prov_policy_sp_EmailRequest";
    public static final String HELP_CON_PROV_POLICY_SP_OWNER = "help_con_prov_policy_sp_Owner";
    public static final String HELP_CON_PROV_POLICY_SP_VIEWMEMBERSHIP = "help_con_prov_policy_sp_ViewMembership";
    
    public static final String HELP_CON_PROV_POLICY_SER_BLUEPRINT = "help_con_prov_policy_ser_blueprint";
    public static final String HELP_CON_PROV_POLICY_SER_CONTACT_COMMENT = "help_con_prov_policy_ser_contact_comment";
    public static final String HELP_CON_PROV_POLICY_SER_STATUS = "help_con_prov_policy_ser_status";
    public static final String HELP_CON_PROV_POLICY_SER_ID = "help_con_prov_policy_ser_id";
    public static final String HELP_CON_PROV_POLICY_SER_NAME = "help_con_prov_policy_ser_name";
    public static final String HELP_CON_PROV_POLICY_SER_REFRESOURCETYPE = "help_con_prov_policy_ser_refResourceType";
    
    
    /* Solaris */
    public static final String HELP_CON_PROV_POLICY_SOLARIS_FULL_GROUP = "help_con_prov_policy_solaris_full_group";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_AUTHORIZATION = "help_con_prov_policy_solaris_direct_authorization";
    /**
     * "help_con_prov_policy_solaris_direct_group" is a prefix of the "_dup", "_id" and "_name"
     * values below it. So only exact equality, not starts-with, picks this key alone. The same
     * holds for "direct_home" and "direct_home_dir", and for "direct_user_*" with its longer
     * forms.
     */
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP = "help_con_prov_policy_solaris_direct_group";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_DUP = "help_con_prov_policy_solaris_direct_group_dup";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_HOME = "help_con_prov_policy_solaris_direct_home";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PROJECT = "help_con_prov_policy_solaris_direct_project";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_SHELL = "help_con_prov_policy_solaris_direct_shell";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_DUP = "help_con_prov_policy_solaris_direct_user_dup";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PROFILES = "help_con_prov_policy_solaris_direct_profiles";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_COMMENT = "help_con_prov_policy_solaris_direct_comment";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_FORCE_PSWD = "help_con_prov_policy_solaris_direct_force_pswd";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_EXP = "help_con_prov_policy_solaris_direct_user_exp";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_PERIOD = "help_con_prov_policy_solaris_direct_user_period";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_ID = "help_con_prov_policy_solaris_direct_user_id";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_NAME = "help_con_prov_policy_solaris_direct_user_name";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_ID = "help_con_prov_policy_solaris_direct_group_id";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_NAME = "help_con_prov_policy_solaris_direct_group_name";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PASSWORD = "help_con_prov_policy_solaris_direct_password";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_HOME_DIR = "help_con_prov_policy_solaris_direct_home_dir";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_LOCK = "help_con_prov_policy_solaris_direct_lock";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_TIME = "help_con_prov_policy_solaris_direct_pswd_time";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MIN_TIME = "help_con_prov_policy_solaris_direct_pswd_min_time";
    public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MAX_TIME = "help_con_prov_policy_solaris_direct_pswd_max_time";
    
    
    /*Slack */
    public static final String HELP_CON_PROV_POLICY_SLACK_USERNAME="help_con_prov_policy_slack_userName";
    public static final String HELP_CON_PROV_POLICY_SLACK_EMAIL="help_con_prov_policy_slack_email";
    public static final String HELP_CON_PROV_POLICY_SLACK_FIRSTNAME="help_con_prov_policy_slack_firstName";
    public static final String HELP_CON_PROV_POLICY_SLACK_LASTNAME="help_con_prov_policy_slack_lastName";
    public static final String HELP_CON_PROV_POLICY_SLACK_TIMEZONE="help_con_prov_policy_slack_timezone";
    public static final String HELP_CON_PROV_POLICY_SLACK_EMPLOYEENUMBER="help_con_prov_policy_slack_employeeNumber";
    public static final String HELP_CON_PROV_POLICY_SLACK_DISPLAYNAME="help_con_prov_policy_slack_displayName";
    public static final String HELP_CON_PROV_POLICY_SLACK_DEPARTMENT="help_con_prov_policy_slack_department";
    public static final String HELP_CON_PROV_POLICY_SLACK_PASSWORD="help_con_prov_policy_slack_password";
    public static final String HELP_CON_PROV_POLICY_SLACK_USERTYPE="help_con_prov_policy_slack_userType";
    public static final String HELP_CON_PROV_POLICY_SLACK_LOCALE="help_con_prov_policy_slack_locale";
    
    /**
     * The word "channel" sits between the group segment and the field. So
     * "..._slack_channel_displayName" and "..._slack_displayName" are different values, and the
     * group keys at the next block use "group" in the same way.
     */
    public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_TEAM_ID="help_con_prov_policy_slack_channel_team_id";
    public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_DISPLAYNAME="help_con_prov_policy_slack_channel_displayName";
    public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_ORG_WIDE="help_con_prov_policy_slack_channel_org_wide";
    
    public static final String HELP_CON_PROV_POLICY_SLACK_INCLUDE_CREATOR="help_con_prov_policy_slack_include_creator";
    public static final String HELP_CON_PROV_POLICY_SLACK_GROUP_DISPLAYNAME="help_con_prov_policy_slack_group_displayName";
    
    /*OKta */
    public static final String HELP_CON_PROV_POLICY_OKTA_LOGIN="help_con_prov_policy_okta_login";
    public static final String HELP_CON_PROV_POLICY_OKTA_EMAIL="help_con_prov_policy_okta_email";
    public static final String HELP_CON_PROV_POLICY_OKTA_FIRSTNAME="help_con_prov_policy_okta_firstName";
    public static final String HELP_CON_PROV_POLICY_OKTA_PASSWORD="help_con_prov_policy_okta_password";
    public static final String HELP_CON_PROV_POLICY_OKTA_ACTIVATE="help_con_prov_policy_okta_activate";
    public static final String HELP_CON_PROV_POLICY_OKTA_LASTNAME="help_con_prov_policy_okta_lastName";
    public static final String HELP_CON_PROV_POLICY_OKTA_GROUPNAME="help_con_prov_policy_okta_groupName";
    public static final String HELP_CON_PROV_POLICY_OKTA_GROUPDESC="help_con_prov_policy_okta_groupDesc";
    public static final String HELP_CON_PROV_POLICY_OKTA_PROVIDERNAME="help_con_prov_policy_okta_providerName";
    public static final String HELP_CON_PROV_POLICY_OKTA_PROVIDERTYPE="help_con_prov_policy_okta_providerType";
    public static final String HELP_CON_PROV_POLICY_OKTA_STATUS="help_con_prov_policy_okta_status";
    
    //Jive connector policies
    public static final String HELP_CON_PROV_POLICY_JIVE_USERNAME ="help_con_prov_policy_jive_username";
    public static final String HELP_CON_PROV_POLICY_JIVE_UPDATED ="help_con_prov_policy_jive_updated";
    public static final String HELP_CON_PROV_POLICY_JIVE_PUBLISHED ="help_con_prov_policy_jive_published";
    public static final String HELP_CON_PROV_POLICY_JIVE_TYPE ="help_con_prov_policy_jive_type";
    
    //Meditech connector policy
    public static final String HELP_CON_PROV_POLICY_MEDITECH_ACTIVE ="help_con_prov_policy_meditech_active";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_CREATEMISONLY ="help_con_prov_policy_meditech_createMISOnly";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_FIRSTNAME ="help_con_prov_policy_meditech_firstName";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_LASTNAME ="help_con_prov_policy_meditech_lastName";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_MNEMONIC ="help_con_prov_policy_meditech_mnemonic";
    
    //CA TSSLDAP  
    public static final String HELP_CON_PROV_POLICY_TSS_LDAP_USER_DN ="help_con_prov_policy_tss_ldap_user_DN";
    public static final String HELP_CON_PROV_POLICY_TSS_LDAP_TSOLPROC ="help_con_prov_policy_tss_ldap_tsolproc";
    public static final String HELP_CON_PROV_POLICY_TSS_LDAP_DEPARTMENT ="help_con_prov_policy_tss_ldap_department";
    public static final String HELP_CON_PROV_POLICY_TSS_LDAP_CONSOLE ="help_con_prov_policy_tss_ldap_console";
    public static final String HELP_CON_PROV_POLICY_TSS_LDAP_FACILITIES ="help_con_prov_policy_tss_ldap_facilities";

    //RACF LDAP  
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_OWNER ="help_con_prov_policy_racf_ldap_owner";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_DEFAULT_GROUP ="help_con_prov_policy_racf_ldap_default_group";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECTION_OWNER="help_con_prov_policy_racf_ldap_connection_owner";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECTION_REVOKEDATE="help_con_prov_policy_racf_ldap_connection_revokedate";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECT_DN ="help_con_prov_policy_racf_ldap_connect_DN";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_GROUP_DN="help_con_prov_policy_racf_ldap_group_DN";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_USER_DN="help_con_prov_policy_racf_ldap_user_DN";
    
    /**
     * These two values have no group segment after "help_con_prov_policy_". A key with the same
     * trailing words for any group would be equal to one of them.
     */
    public static final String HELP_CON_PROV_POLICY_MULTI_CHANNEL_GUEST_USER="help_con_prov_policy_multi_channel_guest_user";
    public static final String HELP_CON_PROV_POLICY_SINGLE_CHANNEL_GUEST_USER="help_con_prov_policy_single_channel_guest_user";

    
    //LDAP
    public static final String HELP_CON_PROV_POLICY_LDAP_GID ="help_con_prov_policy_ldap_GID";
    public static final String HELP_CON_PROV_POLICY_LDAP_DESCRIPTION ="help_con_prov_policy_ldap_description";
    public static final String HELP_CON_PROV_POLICY_LDAP_GROUP_DN ="help_con_prov_policy_ldap_group_DN";
    public static final String HELP_CON_PROV_POLICY_LDAP_MEMBER ="help_con_prov_policy_ldap_member";
    public static final String HELP_CON_PROV_POLICY_LDAP_USER_DN ="help_con_prov_policy_ldap_user_DN";
    public static final String HELP_CON_PROV_POLICY_LDAP_PASSWORD ="help_con_prov_policy_ldap_password";
    public static final String HELP_CON_PROV_POLICY_LDAP_FIRST_NAME ="help_con_prov_policy_ldap_first_name";
    public static final String HELP_CON_PROV_POLICY_LDAP_LAST_NAME ="help_con_prov_policy_ldap_last_name";
    public static final String HELP_CON_PROV_POLICY_LDAP_FULL_NAME ="help_con_prov_policy_ldap_full_name";
    
    // Connector provisioning policy help messages
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CRESCHEMA = "help_con_prov_policy_user_create_creschema";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CREEXTROUTINE = "help_con_prov_policy_user_create_creextroutine";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CREPKG     = "help_con_prov_policy_user_create_crepkg";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ACCTOLOAD  = "help_con_prov_policy_user_create_acctoload";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONNTODB   = "help_con_prov_policy_user_create_conntodb";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONNTOQUIESDB = "help_con_prov_policy_user_create_conntoquiesdb";
    

}
