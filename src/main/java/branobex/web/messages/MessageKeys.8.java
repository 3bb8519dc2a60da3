package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in this interface is implicitly public, static and final. Each value is a
 * compile-time constant, so its string is copied into every class that reads it. After changing a
 * value, recompile every class that uses it, or those classes keep the old string. Lookups match
 * on the value, not the constant name, so renaming a constant leaves lookups unchanged, but
 * editing a value does not.
 */
@Untraced
public interface MessageKeys {
    
    ///////////////////////////////////////////////////////////////////////
    //
    // Help
    //
    ///////////////////////////////////////////////////////////////////////

    // Provisioning Policy Help
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERLASTNM = "help_con_prov_policy_user_create_userlastnm";
    /**
     * Most values are the constant name in lowercase, with the same segments in the same order.
     * Keeping that pattern means a text search for either form finds the other. Where a value
     * keeps some capitals, the value is the one that counts.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERNAME = "help_con_prov_policy_user_create_username";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERPASSWORD = "help_con_prov_policy_user_create_userpassword";
    public static final String HELP_CON_PROV_POLICY_ZEDESK_GROUPNAME = "help_con_prov_policy_zedesk_groupName";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ROLE_DECRIPTION = "help_con_prov_policy_zendesk_role_decription";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_GROUPDESC = "help_con_prov_policy_zendesk_groupDesc";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_ROLE = "help_con_prov_policy_zendesk_account_role";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ORGANIZATION_DETAILS = "help_con_prov_policy_zendesk_organization_details";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ROLE_NAME = "help_con_prov_policy_zendesk_role_name";
    public static final String HELP_CON_PROV_POLICY_ZEDESK_ORGANIZATION_NAME = "help_con_prov_policy_zedesk_organization_name";
    /**
     * This value keeps mixed case, as in "PasswordNeverExpires". Java string comparison is
     * case-sensitive, so lowercasing it to match the neighbouring keys would produce a different
     * key. That new key would not find any entry stored under the current spelling.
     */
    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDNEVEREXPIRES = "help_con_prov_policy_wl_PasswordNeverExpires";
    public static final String HELP_CON_PROV_POLICY_WL_PASSWORD = "help_con_prov_policy_wl_Password";
    /**
     * The capitals in "groupsAMAccountName" are part of the key. Changing their case makes it a
     * different string from the one any stored entry is filed under.
     */
    public static final String HELP_CON_PROV_POLICY_WL_GROUPSAMACCOUNTNAME = "help_con_prov_policy_wl_groupsAMAccountName";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_DETAILS = "help_con_prov_policy_zendesk_account_details";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_NOTES = "help_con_prov_policy_zendesk_account_notes";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_EMAIL = "help_con_prov_policy_zendesk_account_email";
    public static final String HELP_CON_PROV_POLICY_ZEDESK_ACCOUNT_NAME = "help_con_prov_policy_zedesk_account_name";
    public static final String HELP_CON_PROV_POLICY_WL_OBJECTSID = "help_con_prov_policy_wl_objectSid";
    public static final String HELP_CON_PROV_POLICY_WL_SAMACCOUNTNAME = "help_con_prov_policy_wl_sAMAccountName";
    public static final String HELP_CON_PROV_POLICY_WL_FULLNAME = "help_con_prov_policy_wl_FullName";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERNAME = "help_con_prov_policy_user_create_oracle_ebs_username";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERPASSWORD = "help_con_prov_policy_user_create_oracle_ebs_userpassword";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ORGANIZATION_NOTES = "help_con_prov_policy_zendesk_organization_notes";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_ED = "help_con_prov_policy_user_create_oracle_ebs_ed";
    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDUNCHANGEABLE = "help_con_prov_policy_wl_PasswordUnchangeable";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERNAMEDB = "help_con_prov_policy_user_create_usernamedb";
    public static final String HELP_CON_PROV_POLICY_WL_GROUPMEMBERS = "help_con_prov_policy_wl_GroupMembers";
    public static final String HELP_CON_PROV_POLICY_WL_GROUPDESCRIPTION = "help_con_prov_policy_wl_groupDescription";
    public static final String HELP_CON_PROV_POLICY_WL_GROUPTYPE = "help_con_prov_policy_wl_GroupType";
    public static final String HELP_CON_PROV_POLICY_WL_DISABLE = "help_con_prov_policy_wl_Disable";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_CRETAB = "help_con_prov_policy_user_create_cretab";
    public static final String HELP_CON_PROV_POLICY_WL_DIRECTORYPATH = "help_con_prov_policy_wl_DirectoryPath";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_DELIVER_TO = "help_con_prov_policy_user_create_deliver_to";
    public static final String HELP_CON_PROV_POLICY_WL_DESCRIPTION = "help_con_prov_policy_wl_Description";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_VERIFIED = "help_con_prov_policy_zendesk_account_verified";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IBP_LAST_NAME = "help_con_prov_policy_user_create_ibp_last_name";
    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDEXPIRED = "help_con_prov_policy_wl_PasswordExpired";
    public static final String HELP_CON_PROV_POLICY_ZENDESK_DELETE = "help_con_prov_policy_zendesk_delete";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IBP_FIRST_NAME = "help_con_prov_policy_user_create_ibp_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IBP_USER_NAME = "help_con_prov_policy_user_create_ibp_user_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IBP_EMAIL = "help_con_prov_policy_user_create_ibp_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_FIRST_NAME = "help_con_prov_policy_user_create_identity_directory_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_LAST_NAME = "help_con_prov_policy_user_create_identity_directory_last_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_USER_NAME = "help_con_prov_policy_user_create_identity_directory_user_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_USER_TYPE = "help_con_prov_policy_user_create_identity_directory_user_type";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_EMAIL = "help_con_prov_policy_user_create_identity_directory_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_REGROUTINE = "help_con_prov_policy_user_create_regroutine";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_IDENTITY_DIRECTORY_DISPLAY_NAME = "help_con_prov_policy_user_create_identity_directory_display_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SECADM = "help_con_prov_policy_user_create_secadm";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_DBADMAUTH = "help_con_prov_policy_user_create_dbadmauth";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_PHONE_NUMBER = "help_con_prov_policy_user_create_fieldglass_phone_number";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_EXP = "help_con_prov_policy_user_create_oracle_ebs_pass_exp";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_PURCHASING_ORG_ID = "help_con_prov_policy_user_create_purchasing_org_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DIVISION = "help_con_prov_policy_user_create_fieldglass_division";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_AUTH_TYPE = "help_con_prov_policy_user_create_fieldglass_login_auth_type";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LAST_NAME = "help_con_prov_policy_user_create_fieldglass_last_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMAIL = "help_con_prov_policy_user_create_fieldglass_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_FIRST_NAME = "help_con_prov_policy_user_create_fieldglass_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_COUNTRY = "help_con_prov_policy_user_create_fieldglass_country";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SHIPPING_ADDRESS = "help_con_prov_policy_user_create_shipping_address";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GL_ACCOUNT_ID = "help_con_prov_policy_user_create_gl_account_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DISPLAY_NAME = "help_con_prov_policy_user_create_fieldglass_display_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_PURCHASING_GROUP_ID = "help_con_prov_policy_user_create_purchasing_group_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_DESC = "help_con_prov_policy_user_create_oracle_ebs_desc";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_MANAGER = "help_con_prov_policy_user_create_fieldglass_manager";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_LOCALE = "help_con_prov_policy_user_create_locale";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GL_COMPANY_CODE_ID = "help_con_prov_policy_user_create_gl_company_code_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_PERMANENT = "help_con_prov_policy_user_create_oracle_ebs_pass_permanent";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMPLOYEE_ID = "help_con_prov_policy_user_create_fieldglass_employee_id";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_DEFAULT_CURRENCY = "help_con_prov_policy_user_create_default_currency";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_NAME = "help_con_prov_policy_user_create_fieldglass_login_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_PURCHASING_UNIT = "help_con_prov_policy_user_create_purchasing_unit";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_SD = "help_con_prov_policy_user_create_oracle_ebs_sd";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_NOD = "help_con_prov_policy_user_create_oracle_ebs_pass_nod";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_EMPLOYEE_ID = "help_con_prov_policy_user_create_oracle_ebs_employee_id";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_SYSTEM = "help_con_prov_policy_user_create_grc_system";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_LASTNAME = "help_con_prov_policy_user_create_grc_lastname";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_FIRSTNAME = "help_con_prov_policy_user_create_grc_firstname";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_EMAIL = "help_con_prov_policy_user_create_grc_email";
    /**
     * The missing spaces around "=" do not affect the value. Only the quoted string matters for
     * lookups.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_USERID= "help_con_prov_policy_user_create_grc_userid";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_MANAGERID= "help_con_prov_policy_user_create_grc_managerid";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_USER_NAME = "help_con_prov_policy_user_create_sac_user_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_DISPLAY_NAME = "help_con_prov_policy_user_create_sac_display_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_LAST_NAME = "help_con_prov_policy_user_create_sac_last_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_EMAIL="help_con_prov_policy_user_create_sac_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_FIRST_NAME = "help_con_prov_policy_user_create_sac_first_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAC_MANAGER_ID="help_con_prov_policy_user_create_sac_manager_id";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_GLOBAL_UUID = "help_con_prov_policy_user_create_global_uuid";

    // SAPEP help keys

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_DISPNAME = "help_con_prov_policy_user_create_sapep_dispname";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_LASTNAME = "help_con_prov_policy_user_create_sapep_lastname";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_FIRSTNAME = "help_con_prov_policy_user_create_sapep_firstname";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_UNIQUE_NAME = "help_con_prov_policy_user_create_sapep_unique_name";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_SECURITY_TYPE = "help_con_prov_policy_user_create_sapep_security_type";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_LOCK_STATUS = "help_con_prov_policy_user_create_sapep_lock_status";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_SALUTAION = "help_con_prov_policy_user_create_sapep_salutaion";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_EMAIL = "help_con_prov_policy_user_create_sapep_email";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_FAX = "help_con_prov_policy_user_create_sapep_fax";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_CELLPHONE = "help_con_prov_policy_user_create_sapep_cellphone";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_PASSWORD = "help_con_prov_policy_user_create_sapep_password";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_ZIP = "help_con_prov_policy_user_create_sapep_zip";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_CITY = "help_con_prov_policy_user_create_sapep_city";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_STREET = "help_con_prov_policy_user_create_sapep_street";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_DEPARTMENT = "help_con_prov_policy_user_create_sapep_department";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_TITLE = "help_con_prov_policy_user_create_sapep_title";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_COUNTRY = "help_con_prov_policy_user_create_sapep_country";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_TELEPHONE = "help_con_prov_policy_user_create_sapep_telephone";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_STATE = "help_con_prov_policy_user_create_sapep_state";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_JOBTITLE = "help_con_prov_policy_user_create_sapep_jobtitle";
    /**
     * sap hana keys
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_RESTRICTED = "help_con_prov_policy_user_create_sap_hana_restricted";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_KERBEROS = "help_con_prov_policy_user_create_sap_hana_kerberos";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_EMAILADDRESS = "help_con_prov_policy_user_create_sap_hana_emailaddress";
	/**
	 * This value differs from the next SAML identifier key only by the "_any" suffix. Two
	 * constants with the same value still compile, but they would resolve to one shared entry.
	 * Keep both values distinct so each field keeps its own text.
	 */
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER_ANY = "help_con_prov_policy_user_create_sap_hana_saml_externalidentifier_any";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_EXTERNALIDENTIFIER = "help_con_prov_policy_user_create_sap_hana_externalidentifier";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER = "help_con_prov_policy_user_create_sap_hana_saml_externalidentifier";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_PWDCHANGE = "help_con_prov_policy_user_create_sap_hana_pwdchange";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDFROM = "help_con_prov_policy_user_create_sap_hana_validfrom";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_TIMEZONE = "help_con_prov_policy_user_create_sap_hana_timezone";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_DISABLE_PASSWORD = "help_con_prov_policy_user_create_sap_hana_disable_password";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER = "help_con_prov_policy_user_create_sap_hana_saml_provider";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML = "help_con_prov_policy_user_create_sap_hana_saml";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERNAME = "help_con_prov_policy_user_create_sap_hana_username";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDUNTIL = "help_con_prov_policy_user_create_sap_hana_validuntil";
	/**
	 * This value differs from HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER only by the
	 * trailing "s". The two constants name separate entries, and merging their values would make
	 * both fields show the same text.
	 */
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDERS = "help_con_prov_policy_user_create_sap_hana_saml_providers";
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERPASSWORD = "help_con_prov_policy_user_create_sap_hana_userpassword";

    /**
     * salesforce keys
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERSTATUS = "help_con_prov_policy_user_create_sf_userstatus";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERNAME = "help_con_prov_policy_user_create_sf_username";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERPASSWORD = "help_con_prov_policy_user_create_sf_userpassword";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERLASTNAME = "help_con_prov_policy_user_create_sf_userlastname";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERID = "help_con_prov_policy_user_create_sf_userid";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERFIRSTNAME = "help_con_prov_policy_user_create_sf_userfirstname";
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USEREMAIL = "help_con_prov_policy_user_create_sf_useremail";

    /**
     * SAP Fieldglass keys
     */
	public static final String HELP_CON_SAP_FIELDGLASS_AGGREGATE_FUTURE_WORKERS = "help_con_sap_fieldglass_aggregate_future_workers";

    /*
     * Snowflake keys
     */
	public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_WAREHOUSE = "help_con_prov_snowflake_default_warehouse";
	public static final String HELP_CON_PROV_SNOWFLAKE_EMAIL = "help_con_prov_snowflake_email";
	/**
	 * This value has no "snowflake" segment, unlike the keys around it. Code that selects keys by
	 * the "help_con_prov_snowflake_" prefix will not pick it up, even though it sits in this
	 * group.
	 */
	public static final String HELP_CON_PROV_REMOVE_ALL_ROLES = "help_con_prov_remove_all_roles";
	public static final String HELP_CON_PROV_SNOWFLAKE_FIRSTNAME = "help_con_prov_snowflake_firstname";
	public static final String HELP_CON_PROV_SNOWFLAKE_LOGIN_NAME = "help_con_prov_snowflake_login_name";
	public static final String HELP_CON_PROV_SNOWFLAKE_PASSWORD = "help_con_prov_snowflake_password";
	public static final String HELP_CON_PROV_SNOWFLAKE_NAME = "help_con_prov_snowflake_name";
	public static final String HELP_CON_PROV_SNOWFLAKE_LASTNAME = "help_con_prov_snowflake_lastname";
	public static final String HELP_CON_PROV_SNOWFLAKE_DISABLED = "help_con_prov_snowflake_disabled";
	public static final String HELP_CON_PROV_SNOWFLAKE_MUST_CHANGE_PASSWORD = "help_con_prov_snowflake_must_change_password";
	public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_ROLE = "help_con_prov_snowflake_default_role";
	public static final String HELP_CON_PROV_SNOWFLAKE_DISPLAY_NAME = "help_con_prov_snowflake_display_name";
	public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_SECONDARY_ROLES = "help_con_prov_snowflake_default_secondary_roles";

    /**
     * SAP Concur keys
     */
    public static final String HELP_CON_SAP_CONCUR_REFRESH_TOKEN	= "help_con_sap_concur_refresh_token";
	/**
	 * The SAP Concur values begin with "help_con_sap_concur_" rather than "help_con_prov_policy_".
	 * Code that gathers keys by the provisioning policy prefix does not include them.
	 */
	public static final String HELP_CON_SAP_CONCUR_INCLUDE_INACTIVE_USERS = "help_con_sap_concur_include_inactive_users";
	public static final String HELP_CON_SAP_CONCUR_GRANT_TYPE  = "help_con_sap_concur_grant_type";
	public static final String HELP_CON_SAP_CONCUR_CLIENT_SECRET	= "help_con_sap_concur_client_secret";
	public static final String HELP_CON_SAP_CONCUR_CLIENT_ID = "help_con_sap_concur_client_id";
	public static final String HELP_CON_SAP_CONCUR_COMPANY_ID	= "help_con_sap_concur_company_id";
	public static final String HELP_CON_SAP_CONCUR_PAGE_SIZE	= "help_con_sap_concur_page_size";
}
