package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every constant here is a compile-time constant, so javac copies the string into each class that
 * uses it. A class that is not recompiled keeps using the old key after a value changes. The
 * constant name is only the Java handle. The string value is the key, and its spelling and casing
 * cannot be worked out from the name.
 */
@Untraced
public interface MessageKeys {
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_INLINEPOLICIES = "con_prov_policy_AWS_InlinePolicies";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_PASSWORDRESETREQUIRED = "con_prov_policy_AWS_PasswordResetRequired";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_PATH = "con_prov_policy_AWS_Path";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_POLICY_DESCRIPTION = "con_prov_policy_AWS_Policy_Description";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_POLICY_DOCUMENT = "con_prov_policy_AWS_Policy_Document";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_POLICY_NAME = "con_prov_policy_AWS_Policy_Name";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_POLICY_PATH = "con_prov_policy_AWS_Policy_Path";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLEID = "con_prov_policy_AWS_RoleId";
    /**
     * The value is "RoleName" with no underscore. The related AWS keys below use "Role_" followed
     * by the field, as in "Role_ARN" and "Role_Path". Both styles appear in this group and are
     * kept as written.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLENAME = "con_prov_policy_AWS_RoleName";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_ARN = "con_prov_policy_AWS_Role_ARN";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_ACCOUNTID = "con_prov_policy_AWS_Role_AccountId";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_CREATEDATE = "con_prov_policy_AWS_Role_CreateDate";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_MAXSESSIONDURATION = "con_prov_policy_AWS_Role_MaxSessionDuration";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_PATH = "con_prov_policy_AWS_Role_Path";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_TAGS = "con_prov_policy_AWS_Role_Tags";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_ROLE_TRUST_POLICY_JSON = "con_prov_policy_AWS_Role_Trust_Policy_JSON";
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_USERNAME = "con_prov_policy_AWS_UserName";
    /**
     * The suffix is "password", all lowercase. The neighbouring AWS key ends in
     * "PasswordResetRequired", with a capital P.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AWS_PASSWORD = "con_prov_policy_AWS_password";

    /**
     * Every value in this interface starts with "con_prov_policy_". The text after the prefix
     * keeps whatever casing and underscores it has, for example "Alternate_UserID" or
     * "AssignNextToken".
     */
    public static final String CON_PROV_POLICY_ACTIVE = "con_prov_policy_Active";
    public static final String CON_PROV_POLICY_ALTERNATE_USERID = "con_prov_policy_Alternate_UserID";
    public static final String CON_PROV_POLICY_ASSIGNNEXTTOKEN = "con_prov_policy_AssignNextToken";
    public static final String CON_PROV_POLICY_BUSINESS_EMAIL = "con_prov_policy_Business_Email";
    /**
     * This key is CON_PROV_POLICY_BUSINESS_EMAIL with "_Primary" appended. The same pattern links
     * CON_PROV_POLICY_HOME_EMAIL and CON_PROV_POLICY_HOME_EMAIL_PRIMARY.
     */
    public static final String CON_PROV_POLICY_BUSINESS_EMAIL_PRIMARY = "con_prov_policy_Business_Email_Primary";

    /* Cerner */
    public static final String CON_PROV_POLICY_CERNER_FIRSTNAME = "con_prov_policy_Cerner_FirstName";
    public static final String CON_PROV_POLICY_CERNER_LASTNAME = "con_prov_policy_Cerner_LastName";
    public static final String CON_PROV_POLICY_CERNER_PASSWORD = "con_prov_policy_Cerner_Password";
    public static final String CON_PROV_POLICY_CERNER_USERNAME = "con_prov_policy_Cerner_UserName";

    /**
     * Within the Cerner group this suffix starts lowercase ("confLevel"), while its neighbours use
     * "FirstName", "LastName" and so on. The key must keep this exact spelling.
     */
    public static final String CON_PROV_POLICY_CERNER_CONFLEVEL = "con_prov_policy_Cerner_confLevel";

    public static final String CON_PROV_POLICY_CHANGEPASSATNEXTLOGON = "con_prov_policy_ChangePassAtNextLogon";
    public static final String CON_PROV_POLICY_CURRENCY_CODE = "con_prov_policy_Currency_Code";
    public static final String CON_PROV_POLICY_CUSTOMERCONTACTSETID = "con_prov_policy_CustomerContactSetID";
    public static final String CON_PROV_POLICY_CUSTOMERSETID = "con_prov_policy_CustomerSetID";
    public static final String CON_PROV_POLICY_DEFAULTROLE = "con_prov_policy_DefaultRole";
    public static final String CON_PROV_POLICY_DEFAULTSYSTEM = "con_prov_policy_DefaultSystem";
    /**
     * The last segment is "page" with a lowercase p, unlike "Default_Mobile".
     */
    public static final String CON_PROV_POLICY_DEFAULT_MOBILE_PAGE = "con_prov_policy_Default_Mobile_page";
    /**
     * The value is "DefaultloginDept", with a lowercase l in "login".
     */
    public static final String CON_PROV_POLICY_DEFAULTLOGINDEPT = "con_prov_policy_DefaultloginDept";
    public static final String CON_PROV_POLICY_DESCRIPTION = "con_prov_policy_Description";
    public static final String CON_PROV_POLICY_EMAIL = "con_prov_policy_Email";
    public static final String CON_PROV_POLICY_EMAIL_USER = "con_prov_policy_Email_User";
    public static final String CON_PROV_POLICY_EMPLOYEEID = "con_prov_policy_EmployeeID";
    public static final String CON_PROV_POLICY_ENABLE_EXPERT_ENTRY = "con_prov_policy_Enable_Expert_Entry";
    public static final String CON_PROV_POLICY_ENDDATE = "con_prov_policy_EndDate";
    public static final String CON_PROV_POLICY_FIRSTNAME = "con_prov_policy_FirstName";
    public static final String CON_PROV_POLICY_FROM_DATE = "con_prov_policy_From_Date";
    public static final String CON_PROV_POLICY_GEKEY = "con_prov_policy_GEKey";
    public static final String CON_PROV_POLICY_GROUPNAME = "con_prov_policy_GroupName";
    public static final String CON_PROV_POLICY_HOME_EMAIL = "con_prov_policy_Home_Email";
    public static final String CON_PROV_POLICY_HOME_EMAIL_PRIMARY = "con_prov_policy_Home_Email_Primary";
    public static final String CON_PROV_POLICY_IDTYPENONE = "con_prov_policy_IDTypeNone";
    /**
     * This key differs from CON_PROV_POLICY_AD_IIQDISABLED in both segment and casing. The value
     * here is "IIQDISABLED", while the Active Directory key ends in "ad_IIQDisabled". They are two
     * separate keys, so neither can stand in for the other.
     */
    public static final String CON_PROV_POLICY_IIQDISABLED = "con_prov_policy_IIQDISABLED";
    public static final String CON_PROV_POLICY_IDENTITYSOURCE = "con_prov_policy_IdentitySource";
    public static final String CON_PROV_POLICY_LANGUAGECODE = "con_prov_policy_LanguageCode";
    public static final String CON_PROV_POLICY_LASTNAME = "con_prov_policy_LastName";

    /* MS Azure SQL Database */
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_ACCOUNT_TYPE = "con_prov_policy_MSAzureSQLDatabase_Account_Type";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_GROUP_TYPE = "con_prov_policy_MSAzureSQLDatabase_Group_Type";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_LOGIN_NAME = "con_prov_policy_MSAzureSQLDatabase_Login_name";

    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_NATIVE_IDENTITY = "con_prov_policy_MSAzureSQLDatabase_Native_Identity";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_PASSWORD = "con_prov_policy_MSAzureSQLDatabase_Password";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_USER_MAPPING = "con_prov_policy_MSAzureSQLDatabase_User_Mapping";
    /**
     * The value is "group_Password", with lowercase "group" and capital "Password".
     * CON_PROV_POLICY_MSAZURESQLDATABASE_PASSWORD has the plain "Password" suffix and is a
     * different key.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_GROUP_PASSWORD = "con_prov_policy_MSAzureSQLDatabase_group_Password";

    /**
     * The MSSQL keys use the same suffixes as the MS Azure SQL Database keys, letter for letter.
     * This includes the lowercase "name" in Login_name and "group" in group_Password. Only the
     * segment after the prefix differs, for example "MSSQL_Login_name" against
     * "MSAzureSQLDatabase_Login_name".
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_ACCOUNT_TYPE = "con_prov_policy_MSSQL_Account_Type";

    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_GROUP_TYPE = "con_prov_policy_MSSQL_Group_Type";

    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_LOGIN_NAME = "con_prov_policy_MSSQL_Login_name";

    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_NATIVE_IDENTITY = "con_prov_policy_MSSQL_Native_Identity";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_PASSWORD = "con_prov_policy_MSSQL_Password";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_USER_MAPPING = "con_prov_policy_MSSQL_User_Mapping";
    @MobileMessage
    public static final String CON_PROV_POLICY_MSSQL_GROUP_PASSWORD = "con_prov_policy_MSSQL_group_Password";


    public static final String CON_PROV_POLICY_NAME = "con_prov_policy_Name";
    public static final String CON_PROV_POLICY_NAVIGATOR_HOMEPAGE = "con_prov_policy_Navigator_Homepage";
    public static final String CON_PROV_POLICY_NOTES = "con_prov_policy_Notes";
    public static final String CON_PROV_POLICY_PASSWORD = "con_prov_policy_Password";
    public static final String CON_PROV_POLICY_PASSWORDCHANGE = "con_prov_policy_PasswordChange";
    public static final String CON_PROV_POLICY_PASSWORDEXPIRED = "con_prov_policy_PasswordExpired";
    public static final String CON_PROV_POLICY_PASSWORDNEVEREXPIRES = "con_prov_policy_PasswordNeverExpires";
    public static final String CON_PROV_POLICY_PRIMARY_PERMISSION_LIST = "con_prov_policy_Primary_Permission_List";
    public static final String CON_PROV_POLICY_PROCESS_PROFILE = "con_prov_policy_Process_Profile";
    public static final String CON_PROV_POLICY_REASSIGN_WORK = "con_prov_policy_Reassign_Work";
    /**
     * This key is CON_PROV_POLICY_REASSIGN_WORK with "_To" appended. The shorter key is not a
     * prefix match for it, because each key is a complete string.
     */
    public static final String CON_PROV_POLICY_REASSIGN_WORK_TO = "con_prov_policy_Reassign_Work_To";
    public static final String CON_PROV_POLICY_ROW_SECURITY = "con_prov_policy_Row_Security";
    public static final String CON_PROV_POLICY_SECURITYDOMAIN = "con_prov_policy_SecurityDomain";
    public static final String CON_PROV_POLICY_STARTDATE = "con_prov_policy_StartDate";
    public static final String CON_PROV_POLICY_SYMBOLICID = "con_prov_policy_SymbolicID";
    public static final String CON_PROV_POLICY_SYSTEMLOGINID = "con_prov_policy_SystemLoginID";
    public static final String CON_PROV_POLICY_TO_DATE = "con_prov_policy_To_Date";
    /**
     * The generic UserID key is separate from the vendor-specific user name keys, such as
     * "Cerner_UserName" and "AWS_UserName". They differ in both the segment and the casing of
     * "Name".
     */
    public static final String CON_PROV_POLICY_USERID = "con_prov_policy_UserID";
    public static final String CON_PROV_POLICY_VENDORID = "con_prov_policy_VendorID";
    public static final String CON_PROV_POLICY_VENDORSETID = "con_prov_policy_VendorSetID";
    public static final String CON_PROV_POLICY_WORKLIST_USER = "con_prov_policy_Worklist_User";

    /* Active Directory */
    public static final String CON_PROV_POLICY_AD_DNSHOSTNAME = "con_prov_policy_ad_DNSHostName";
    public static final String CON_PROV_POLICY_AD_GROUPSCOPE = "con_prov_policy_ad_GroupScope";
    public static final String CON_PROV_POLICY_AD_GROUPTYPE = "con_prov_policy_ad_GroupType";
    public static final String CON_PROV_POLICY_AD_IIQDISABLED = "con_prov_policy_ad_IIQDisabled";
    public static final String CON_PROV_POLICY_AD_REGISTRARPOOL = "con_prov_policy_ad_RegistrarPool";
    public static final String CON_PROV_POLICY_AD_SERVICEPRINCIPALNAMES = "con_prov_policy_ad_ServicePrincipalNames";
    public static final String CON_PROV_POLICY_AD_SIPADDRESS = "con_prov_policy_ad_SipAddress";
    public static final String CON_PROV_POLICY_AD_SIPADDRESSTYPE = "con_prov_policy_ad_SipAddressType";
    public static final String CON_PROV_POLICY_AD_SIPDOMAIN = "con_prov_policy_ad_SipDomain";
    /**
     * The Active Directory suffixes mix two styles. Some start uppercase ("GroupScope",
     * "SipDomain") and some start lowercase ("description", "givenName"). Each key must be copied
     * as written, not normalised to one style.
     */
    public static final String CON_PROV_POLICY_AD_DESCRIPTION = "con_prov_policy_ad_description";
    public static final String CON_PROV_POLICY_AD_DISTINGUISHEDNAME = "con_prov_policy_ad_distinguishedName";
    /**
     * This key adds "_group" to the value of CON_PROV_POLICY_AD_DISTINGUISHEDNAME. Both keys exist
     * side by side, so neither is a renamed form of the other.
     */
    public static final String CON_PROV_POLICY_AD_DISTINGUISHEDNAME_GROUP = "con_prov_policy_ad_distinguishedName_group";
    public static final String CON_PROV_POLICY_AD_EXTERNALEMAILADDRESS = "con_prov_policy_ad_externalEmailAddress";
    public static final String CON_PROV_POLICY_AD_GIVENNAME = "con_prov_policy_ad_givenName";
    public static final String CON_PROV_POLICY_AD_HOMEMDB = "con_prov_policy_ad_homeMDB";
    public static final String CON_PROV_POLICY_AD_MAILNICKNAME = "con_prov_policy_ad_mailNickname";
    public static final String CON_PROV_POLICY_AD_MSDSALLOWEDTOACTONBEHALFOFOTHERIDENTITY = "con_prov_policy_ad_msDSAllowedToActOnBehalfOfOtherIdentity";
    public static final String CON_PROV_POLICY_AD_MSDSGROUPMSAMEMBERSHIP = "con_prov_policy_ad_msDSGroupMSAMembership";
    public static final String CON_PROV_POLICY_AD_MSDSMANAGEDPASSWORDINTERVAL = "con_prov_policy_ad_msDSManagedPasswordInterval";
    public static final String CON_PROV_POLICY_AD_MSDSSUPPORTEDENCRYPTIONTYPES = "con_prov_policy_ad_msDSSupportedEncryptionTypes";
    public static final String CON_PROV_POLICY_AD_MSEXCHHIDEFROMADDRESSLISTS = "con_prov_policy_ad_msExchHideFromAddressLists";
    public static final String CON_PROV_POLICY_AD_MSNPALLOWDIALIN = "con_prov_policy_ad_msNPAllowDialin";
    public static final String CON_PROV_POLICY_AD_MSNPCALLINGSTATIONID = "con_prov_policy_ad_msNPCallingStationID";
    public static final String CON_PROV_POLICY_AD_MSRADIUSCALLBACKNUMBER = "con_prov_policy_ad_msRADIUSCallbackNumber";
    public static final String CON_PROV_POLICY_AD_MSRADIUSFRAMEDIPADDRESS = "con_prov_policy_ad_msRADIUSFramedIPAddress";
    public static final String CON_PROV_POLICY_AD_MSRADIUSFRAMEDROUTE = "con_prov_policy_ad_msRADIUSFramedRoute";
    /**
     * The value is "objecttype", all lowercase. The other Active Directory keys keep a capital at
     * each word, as in "primaryGroupDN".
     */
    public static final String CON_PROV_POLICY_AD_OBJECTTYPE = "con_prov_policy_ad_objecttype";
    public static final String CON_PROV_POLICY_AD_PASSWORD = "con_prov_policy_ad_password";
    public static final String CON_PROV_POLICY_AD_PRIMARYGROUPDN = "con_prov_policy_ad_primaryGroupDN";
    public static final String CON_PROV_POLICY_AD_PWDLASTSET = "con_prov_policy_ad_pwdLastSet";
    public static final String CON_PROV_POLICY_AD_SAMACCOUNTNAME = "con_prov_policy_ad_sAMAccountName";
    public static final String CON_PROV_POLICY_AD_SHADOWACCOUNTDN = "con_prov_policy_ad_shadowAccountDN";
    public static final String CON_PROV_POLICY_AD_SN = "con_prov_policy_ad_sn";

    /* Azure Active Directory */
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ACCOUNTENABLED = "con_prov_policy_azure_ad_accountEnabled";
    /**
     * The casing of a value does not follow the constant name. ACCOUNTTYPE maps to
     * "con_prov_policy_azure_ad_accounttype", all lowercase. ACCOUNTENABLED just above maps to
     * "con_prov_policy_azure_ad_accountEnabled", with a capital E.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ACCOUNTTYPE = "con_prov_policy_azure_ad_accounttype";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ADDOWNERASMEMBER = "con_prov_policy_azure_ad_addOwnerAsMember";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ADDITIONAL_CONFIG = "con_prov_policy_azure_ad_additional_config";
    /**
     * The channel keys join words with underscores, and "displayname" is all lowercase here. The
     * non-channel key is "displayName", with a capital N.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_DESCRIPTION = "con_prov_policy_azure_ad_channel_description";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_DISPLAYNAME = "con_prov_policy_azure_ad_channel_displayname";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_MEMBERSHIP_TYPE = "con_prov_policy_azure_ad_channel_membership_type";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_OWNERS = "con_prov_policy_azure_ad_channel_owners";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_TEAM_EMAIL = "con_prov_policy_azure_ad_channel_team_email";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CITY = "con_prov_policy_azure_ad_city";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_COUNTRY = "con_prov_policy_azure_ad_country";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_CUSTOMIZEDMESSAGEBODY = "con_prov_policy_azure_ad_customizedMessageBody";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_DEPARTMENT = "con_prov_policy_azure_ad_department";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_DESCRIPTION = "con_prov_policy_azure_ad_description";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_DISPLAYNAME = "con_prov_policy_azure_ad_displayName";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_FAXNUMBER = "con_prov_policy_azure_ad_faxNumber";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_FORCECHANGEPASSWORD = "con_prov_policy_azure_ad_forceChangePassword";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_GIVENNAME = "con_prov_policy_azure_ad_givenName";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_GROUPOWNERS = "con_prov_policy_azure_ad_groupOwners";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_GROUPTYPE = "con_prov_policy_azure_ad_groupType";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_IMMUTABLEID = "con_prov_policy_azure_ad_immutableId";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_INVITEREDIRECTURL = "con_prov_policy_azure_ad_inviteRedirectUrl";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_INVITEDUSEREMAILADDRESS = "con_prov_policy_azure_ad_invitedUserEmailAddress";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ISFEDERATEDDOMAIN = "con_prov_policy_azure_ad_isFederatedDomain";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_JOBTITLE = "con_prov_policy_azure_ad_jobTitle";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_MAILENABLED = "con_prov_policy_azure_ad_mailEnabled";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_MAILNICKNAME = "con_prov_policy_azure_ad_mailNickname";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_MOBILE = "con_prov_policy_azure_ad_mobile";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_OTHERMAILS = "con_prov_policy_azure_ad_otherMails";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_PASSWORD = "con_prov_policy_azure_ad_password";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_PASSWORDPOLICIES = "con_prov_policy_azure_ad_passwordPolicies";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_PHYSICALDELIVERYOFFICENAME = "con_prov_policy_azure_ad_physicalDeliveryOfficeName";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_POSTALCODE = "con_prov_policy_azure_ad_postalCode";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_PREFERREDLANGUAGE = "con_prov_policy_azure_ad_preferredLanguage";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ROLEPERMISSIONS = "con_prov_policy_azure_ad_rolePermissions";
    /**
     * The Azure Active Directory role keys put "role_" before the field ("role_description",
     * "role_displayName"). The plain "description" and "displayName" keys above are separate keys
     * for the same field names.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_DESCRIPTION = "con_prov_policy_azure_ad_role_description";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_DISPLAYNAME = "con_prov_policy_azure_ad_role_displayName";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_ISENABLED = "con_prov_policy_azure_ad_role_isEnabled";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_SECURITYENABLED = "con_prov_policy_azure_ad_securityEnabled";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_SENDINVITATIONMESSAGE = "con_prov_policy_azure_ad_sendInvitationMessage";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_SIGNINNAMETYPE = "con_prov_policy_azure_ad_signInNameType";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_SIGNINNAMEVALUE = "con_prov_policy_azure_ad_signInNameValue";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_STATE = "con_prov_policy_azure_ad_state";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_STREETADDRESS = "con_prov_policy_azure_ad_streetAddress";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_SURNAME = "con_prov_policy_azure_ad_surname";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_TEAMSENABLED = "con_prov_policy_azure_ad_teamsEnabled";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_TELEPHONENUMBER = "con_prov_policy_azure_ad_telephoneNumber";
    /**
     * The value is "thumb_print", with an underscore between the words.
     */
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_THUMB_PRINT = "con_prov_policy_azure_ad_thumb_print";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_USAGELOCATION = "con_prov_policy_azure_ad_usageLocation";
    @MobileMessage
    public static final String CON_PROV_POLICY_AZURE_AD_USERPRINCIPALNAME = "con_prov_policy_azure_ad_userPrincipalName";
}
