package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

    /**
     * The values keep the mixed case of the attribute names they are built from, such as
     * sAMAccountName. String comparison in Java is case-sensitive, so lowercasing a value produces
     * a different key.
     */
    String HELP_CON_PROV_POLICY_AD_SAMACCOUNTNAME = "help_con_prov_policy_ad_sAMAccountName";
    String HELP_CON_PROV_POLICY_AD_PASSWORD = "help_con_prov_policy_ad_password";
    String HELP_CON_PROV_POLICY_AD_SN = "help_con_prov_policy_ad_sn";

    String HELP_CON_PROV_POLICY_AD_PRIMARYGROUPDN = "help_con_prov_policy_ad_primaryGroupDN";
    String HELP_CON_PROV_POLICY_AD_GROUP_SAMACCOUNTNAME = "help_con_prov_policy_ad_group_sAMAccountName";
    String HELP_CON_PROV_POLICY_AD_SHADOWACCOUNTDN = "help_con_prov_policy_ad_shadowAccountDN";
    String HELP_CON_PROV_POLICY_AD_MSDSSUPPORTEDENCRYPTIONTYPES = "help_con_prov_policy_ad_msDSSupportedEncryptionTypes";
    String HELP_CON_PROV_POLICY_AD_MSDSALLOWEDTOACTONBEHALFOFOTHERIDENTITY = "help_con_prov_policy_ad_msDSAllowedToActOnBehalfOfOtherIdentity";
    String HELP_CON_PROV_POLICY_AD_MSDSMANAGEDPASSWORDINTERVAL = "help_con_prov_policy_ad_msDSManagedPasswordInterval";
    String HELP_CON_PROV_POLICY_AD_MSDSGROUPMSAMEMBERSHIP = "help_con_prov_policy_ad_msDSGroupMSAMembership";

    String HELP_CON_PROV_POLICY_AD_HOMEMDB = "help_con_prov_policy_ad_homeMDB";
    String HELP_CON_PROV_POLICY_AD_MSEXCHHIDEFROMADDRESSLISTS = "help_con_prov_policy_ad_msExchHideFromAddressLists";
    String HELP_CON_PROV_POLICY_AD_MAILNICKNAME = "help_con_prov_policy_ad_mailNickname";

    String HELP_CON_PROV_POLICY_AD_PWDLASTSET = "help_con_prov_policy_ad_pwdLastSet";
    String HELP_CON_PROV_POLICY_AD_MSNPALLOWDIALIN = "help_con_prov_policy_ad_msNPAllowDialin";
    String HELP_CON_PROV_POLICY_AD_MSNPCALLINGSTATIONID = "help_con_prov_policy_ad_msNPCallingStationID";
    String HELP_CON_PROV_POLICY_AD_MSRADIUSCALLBACKNUMBER = "help_con_prov_policy_ad_msRADIUSCallbackNumber";
    String HELP_CON_PROV_POLICY_AD_MSRADIUSFRAMEDIPADDRESS = "help_con_prov_policy_ad_msRADIUSFramedIPAddress";
    String HELP_CON_PROV_POLICY_AD_MSRADIUSFRAMEDROUTE = "help_con_prov_policy_ad_msRADIUSFramedRoute";


    String HELP_CON_PROV_POLICY_AZURE_AD_ACCOUNTENABLED  = "help_con_prov_policy_azure_ad_accountEnabled";
    String HELP_CON_PROV_POLICY_AZURE_AD_DISPLAYNAME  = "help_con_prov_policy_azure_ad_displayName";
    String HELP_CON_PROV_POLICY_AZURE_AD_JOBTITLE  = "help_con_prov_policy_azure_ad_jobTitle";
    String HELP_CON_PROV_POLICY_AZURE_AD_GIVENNAME  = "help_con_prov_policy_azure_ad_givenName";
    String HELP_CON_PROV_POLICY_AZURE_AD_SURNAME  = "help_con_prov_policy_azure_ad_surname";
    String HELP_CON_PROV_POLICY_AZURE_AD_USERPRINCIPALNAME  = "help_con_prov_policy_azure_ad_userPrincipalName";
    String HELP_CON_PROV_POLICY_AZURE_AD_DEPARTMENT  = "help_con_prov_policy_azure_ad_department";
    String HELP_CON_PROV_POLICY_AZURE_AD_OTHERMAILS = "help_con_prov_policy_azure_ad_otherMails";
    String HELP_CON_PROV_POLICY_AZURE_AD_POSTALCODE = "help_con_prov_policy_azure_ad_postalCode";
    String HELP_CON_PROV_POLICY_AZURE_AD_FAXNUMBER = "help_con_prov_policy_azure_ad_faxNumber";
    String HELP_CON_PROV_POLICY_AZURE_AD_PASSWORD = "help_con_prov_policy_azure_ad_password";
    String HELP_CON_PROV_POLICY_AZURE_AD_FORCECHANGEPASSWORD = "help_con_prov_policy_azure_ad_forceChangePassword";
    String HELP_CON_PROV_POLICY_AZURE_AD_PASSWORDPOLICIES = "help_con_prov_policy_azure_ad_passwordPolicies";
    String HELP_CON_PROV_POLICY_AZURE_AD_STATE = "help_con_prov_policy_azure_ad_state";
    String HELP_CON_PROV_POLICY_AZURE_AD_IMMUTABLEID = "help_con_prov_policy_azure_ad_immutableId";
    String HELP_CON_PROV_POLICY_AZURE_AD_STREETADDRESS = "help_con_prov_policy_azure_ad_streetAddress";
    String HELP_CON_PROV_POLICY_AZURE_AD_CITY = "help_con_prov_policy_azure_ad_city";
    String HELP_CON_PROV_POLICY_AZURE_AD_COUNTRY = "help_con_prov_policy_azure_ad_country";
    String HELP_CON_PROV_POLICY_AZURE_AD_TELEPHONENUMBER = "help_con_prov_policy_azure_ad_telephoneNumber";
    String HELP_CON_PROV_POLICY_AZURE_AD_PHYSICALDELIVERYOFFICENAME = "help_con_prov_policy_azure_ad_physicalDeliveryOfficeName";
    String HELP_CON_PROV_POLICY_AZURE_AD_PREFERREDLANGUAGE = "help_con_prov_policy_azure_ad_preferredLanguage";
    String HELP_CON_PROV_POLICY_AZURE_AD_MAILNICKNAME = "help_con_prov_policy_azure_ad_mailNickname";
    String HELP_CON_PROV_POLICY_AZURE_AD_USAGELOCATION = "help_con_prov_policy_azure_ad_usageLocation";
    String HELP_CON_PROV_POLICY_AZURE_AD_USERTYPE = "help_con_prov_policy_azure_ad_userType";
    String HELP_CON_PROV_POLICY_AZURE_AD_CUSTOMIZEDMESSAGEBODY = "help_con_prov_policy_azure_ad_customizedMessageBody";
    String HELP_CON_PROV_POLICY_AZURE_AD_SENDINVITATIONMESSAGE = "help_con_prov_policy_azure_ad_sendInvitationMessage";
    String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSERDISPLAYNAME = "help_con_prov_policy_azure_ad_invitedUserDisplayName";
    String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSEREMAILADDRESS = "help_con_prov_policy_azure_ad_invitedUserEmailAddress";
    String HELP_CON_PROV_POLICY_AZURE_AD_INVITEREDIRECTURL = "help_con_prov_policy_azure_ad_inviteRedirectUrl";
    String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSERUSAGELOCATION = "help_con_prov_policy_azure_ad_invitedUserUsageLocation";

    /**
     * These six channel values use lowercase with underscores. "displayname" here is therefore a
     * different string from the "displayName" spelling in other Azure values, and each spelling
     * has to stay exactly as it stands.
     */
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_DISPLAYNAME = "help_con_prov_policy_azure_ad_channel_displayname";
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_DESCRIPTION = "help_con_prov_policy_azure_ad_channel_description";
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_TEAM_EMAIL = "help_con_prov_policy_azure_ad_channel_team_email";
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_FAVORITE = "help_con_prov_policy_azure_ad_channel_favorite";
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_OWNERS = "help_con_prov_policy_azure_ad_channel_owners";
    String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_MEMBERSHIP_TYPE = "help_con_prov_policy_azure_ad_channel_membership_type";

    String HELP_CON_PROV_POLICY_AZURE_AD_GROUPDISPLAYNAME = "help_con_prov_policy_azure_ad_groupDisplayName";
    String HELP_CON_PROV_POLICY_AZURE_AD_GROUPOWNERS = "help_con_prov_policy_azure_ad_groupOwners";
    String HELP_CON_PROV_POLICY_AZURE_AD_GROUPMAILNICKNAME = "help_con_prov_policy_azure_ad_groupMailNickname";
    String HELP_CON_PROV_POLICY_AZURE_AD_GROUPTYPE = "help_con_prov_policy_azure_ad_groupType";
    String HELP_CON_PROV_POLICY_AZURE_AD_MAILENABLED = "help_con_prov_policy_azure_ad_mailEnabled";
    String HELP_CON_PROV_POLICY_AZURE_AD_SECURITYENABLED = "help_con_prov_policy_azure_ad_securityEnabled";
    String HELP_CON_PROV_POLICY_AZURE_AD_DESCRIPTION = "help_con_prov_policy_azure_ad_description";
    String HELP_CON_PROV_POLICY_AZURE_AD_ADDOWNERASMEMBER = "help_con_prov_policy_azure_ad_addOwnerAsMember";
    String HELP_CON_PROV_POLICY_AZURE_AD_ISFEDERATEDDOMAIN = "help_con_prov_policy_azure_ad_isFederatedDomain";
    String HELP_CON_PROV_POLICY_AZURE_AD_MOBILE = "help_con_prov_policy_azure_ad_mobile";
    String HELP_CON_PROV_POLICY_AZURE_AD_TEAMSENABLED = "help_con_prov_policy_azure_ad_teamsEnabled";

    String HELP_CON_PROV_POLICY_AZURE_AD_ROLEPERMISSIONS = "help_con_prov_policy_azure_ad_rolePermissions";
    String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_DISPLAYNAME = "help_con_prov_policy_azure_ad_role_displayName";
    String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_ISENABLED = "help_con_prov_policy_azure_ad_role_isEnabled";
    String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_DESCRIPTION = "help_con_prov_policy_azure_ad_role_description";

    String HELP_CON_PROV_POLICY_AZURE_AD_SIGNINNAMETYPE = "help_con_prov_policy_azure_ad_signInNameType";
    String HELP_CON_PROV_POLICY_AZURE_AD_SIGNINNAMEVALUE = "help_con_prov_policy_azure_ad_signInNameValue";


    String HELP_CON_PROV_POLICY_DROPBOX_FNAME = "help_con_prov_policy_dropbox_fname";
    String HELP_CON_PROV_POLICY_DROPBOX_WELCOME_MAIL = "help_con_prov_policy_dropbox_welcome_mail";
    String HELP_CON_PROV_POLICY_DROPBOX_EMAIL = "help_con_prov_policy_dropbox_email";
    String HELP_CON_PROV_POLICY_DROPBOX_SURNAME = "help_con_prov_policy_dropbox_surname";
    String HELP_CON_PROV_POLICY_DROPBOX_EXTID = "help_con_prov_policy_dropbox_extid";
    

    String HELP_CON_PROV_POLICY_ID_FILE_PATH = "help_con_prov_policy_id_file_path";
    
    /**
     * The annotation applies to this one declaration only. The six IBMI keys below each carry
     * their own copy, and a new IBMI key is marked the same way only if it is annotated as well.
     * No key outside this block is annotated.
     */
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_USER_PROFILE = "help_con_prov_policy_ibmi_user_profile";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_PASSWORD = "help_con_prov_policy_ibmi_password";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_SET_PASSWORD = "help_con_prov_policy_ibmi_set_password";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_GROUP_PROFILE = "help_con_prov_policy_ibmi_group_profile";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_GROUP_ID = "help_con_prov_policy_ibmi_group_id";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_USER_CLASS = "help_con_prov_policy_ibmi_user_class";
    @MobileMessage
    String HELP_CON_PROV_POLICY_IBMI_USER_ID = "help_con_prov_policy_ibmi_user_id";

    String HELP_CON_PROV_POLICY_COUPA_LOGIN = "help_con_prov_policy_coupa_login";
    String HELP_CON_PROV_POLICY_COUPA_FIRSTNAME = "help_con_prov_policy_coupa_firstName";
    String HELP_CON_PROV_POLICY_COUPA_LASTNAME = "help_con_prov_policy_coupa_lastName";
    String HELP_CON_PROV_POLICY_COUPA_EMAIL = "help_con_prov_policy_coupa_email";
    String HELP_CON_PROV_POLICY_COUPA_MIDDLENAME = "help_con_prov_policy_coupa_middleName";
    String HELP_CON_PROV_POLICY_COUPA_GENERATEPASSWORD = "help_con_prov_policy_coupa_generatePassword";
    String HELP_CON_PROV_POLICY_COUPA_SINGLESIGNONID = "help_con_prov_policy_coupa_singleSignOnId";

    /**
     * These two values have no connector segment after the shared "help_con_prov_policy_" prefix.
     * A key meant for one connector needs its own segment so it does not reuse either string. The
     * compiler accepts two constants with equal values, so only the naming pattern keeps the
     * values distinct.
     */
    String HELP_CON_PROV_POLICY_FORCECHANGEPASSWORD = "help_con_prov_policy_forceChangePassword";
    String HELP_CON_PROV_POLICY_ENABLE_ADMIN_BYPASS = "help_con_prov_policy_enable_admin_bypass";

    String HELP_CON_PROV_POLICY_JIVE_PASSWORD = "help_con_prov_policy_jive_password";
    String HELP_CON_PROV_POLICY_JIVE_EMAIL = "help_con_prov_policy_jive_email";
    String HELP_CON_PROV_POLICY_JIVE_FIRSTNAME = "help_con_prov_policy_jive_firstname";
    String HELP_CON_PROV_POLICY_JIVE_LASTNAME = "help_con_prov_policy_jive_lastname";

    String HELP_CON_PROV_POLICY_JIVE_GROUPNAME = "help_con_prov_policy_jive_groupname";
    String HELP_CON_PROV_POLICY_JIVE_GROUP_DESCRIPTION = "help_con_prov_policy_jive_group_description";

    String HELP_CON_PROV_POLICY_JIVE_GROUP_DESCRIPTION_UPDATE = "help_con_prov_policy_jive_group_description_update";
    String HELP_CON_PROV_POLICY_JIVE_GROUPNAME_UPDATE = "help_con_prov_policy_jive_groupname_update";
    String HELP_CON_PROV_POLICY_JIVE_ID = "help_con_prov_policy_jive_id";
    String HELP_CON_PROV_POLICY_JIVE_FEDERATED = "help_con_prov_policy_jive_federated";
    String HELP_CON_PROV_POLICY_JIVE_MEMBERS = "help_con_prov_policy_jive_members";
    String HELP_CON_PROV_POLICY_JIVE_ADMINS = "help_con_prov_policy_jive_admins";
    String HELP_CON_PROV_POLICY_JIVE_MEMBER_COUNT = "help_con_prov_policy_jive_member_count";
    String HELP_CON_PROV_POLICY_JIVE_ADMINISTRATOR_COUNT = "help_con_prov_policy_jive_administrator_count";

    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_APPLINAME = "help_con_prov_policy_grp_crt_ora_ebs_appliname";
    String HELP_CON_PROV_POLICY_GRP_CRE_ORA_EBS_DESC = "help_con_prov_policy_grp_cre_ora_ebs_desc";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPAPPNAME = "help_con_prov_policy_grp_crt_ora_ebs_req_grpappname";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPNAME = "help_con_prov_policy_grp_crt_ora_ebs_req_grpname";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRPNAME = "help_con_prov_policy_grp_crt_ora_ebs_data_grpname";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_ED = "help_con_prov_policy_grp_crt_ora_ebs_ed";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRP_APPLINAME = "help_con_prov_policy_grp_crt_ora_ebs_data_grp_appliname";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_SD = "help_con_prov_policy_grp_crt_ora_ebs_sd";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_STATUS = "help_con_prov_policy_grp_crt_ora_ebs_status";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESPNAME = "help_con_prov_policy_grp_crt_ora_ebs_respname";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RES_VERS = "help_con_prov_policy_grp_crt_ora_ebs_res_vers";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESKEY = "help_con_prov_policy_grp_crt_ora_ebs_reskey";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU = "help_con_prov_policy_grp_crt_ora_ebs_menu";
    String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU_NAME = "help_con_prov_policy_grp_crt_ora_ebs_menu_name";
    
    String HELP_CON_PROV_POLICY_GRP_CRT_SAPEP_ROLENAME = "help_con_prov_policy_grp_crt_sapep_rolename";
    String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_DESC = "help_con_prov_policy_grp_update_sapep_desc";
    String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_USER_MEMBERS = "help_con_prov_policy_grp_update_sapep_user_members";
    String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_GROUP_MEMBERS = "help_con_prov_policy_grp_update_sapep_group_members";

    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_USERNAME = "help_con_prov_policy_guidewire_account_username";

    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_ACTIVE = "help_con_prov_policy_guidewire_account_active";

    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_LASTNAME = "help_con_prov_policy_guidewire_account_lastname";
    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_FIRSTNAME = "help_con_prov_policy_guidewire_account_firstname";
    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_EMPLOYEENUMBER = "help_con_prov_policy_guidewire_account_employeeNumber";
    String HELP_CON_PROV_POLICY_GUIDEWIRE_ACCOUNT_VACATIONSTATUS = "help_con_prov_policy_guidewire_account_vacationStatus";

    String HELP_CON_PROV_POLICY_GWPOLICYCENTER_ACCOUNT_USERTYPE = "help_con_prov_policy_gwpolicycenter_account_userType";
    String HELP_CON_PROV_POLICY_GWPOLICYCENTER_ACCOUNT_USEORGADDRESS = "help_con_prov_policy_gwpolicycenter_account_useOrgAddress";
    String HELP_CON_PROV_POLICY_GWPOLICYCENTER_ACCOUNT_USEPRODUCERCODESECURITY = "help_con_prov_policy_gwpolicycenter_account_useProducerCodeSecurity";

    String HELP_CON_PROV_POLICY_DUO_USER_NAME = "help_con_prov_policy_duo_user_name";
    String HELP_CON_PROV_POLICY_DUO_REAL_NAME = "help_con_prov_policy_duo_real_name";
    String HELP_CON_PROV_POLICY_DUO_EMAIL = "help_con_prov_policy_duo_email";
    String HELP_CON_PROV_POLICY_DUO_PHONE = "help_con_prov_policy_duo_phone";
    String HELP_CON_PROV_POLICY_DUO_USER_TYPE = "help_con_prov_policy_duo_user_type";
    String HELP_CON_PROV_POLICY_DUO_ROLE = "help_con_prov_policy_duo_role";

    String HELP_CON_PROV_POLICY_DUO_ADMINISTRATOR_NAME = "help_con_prov_policy_duo_administrator_name";
    String HELP_CON_PROV_POLICY_DUO_ADMINISTRATOR_PHONE = "help_con_prov_policy_duo_administrator_phone";
    
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_EMAIL = "help_con_prov_policy_ivanti_cherwell_account_create_email";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_FIRST_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_first_name";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_FULL_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_full_name";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_LAST_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_last_name";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_PASSWORD = "help_con_prov_policy_ivanti_cherwell_account_create_password";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_LOGIN_ID = "help_con_prov_policy_ivanti_cherwell_account_create_login_id";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_ACCOUNT_TYPE = "help_con_prov_policy_ivanti_cherwell_account_create_account_type";
    String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_MANAGER = "help_con_prov_policy_ivanti_cherwell_account_create_manager";
    
}
