package branobex.web.messages;

import branobex.tools.Untraced;

/** 
 * A simple interface that defines message keys for use with the
 * MessageAccessor.
 *
 * The MessageKeys will be grouped by domain.  Optimally, only keys
 * actually used will be referenced to eliminate code clutter.
 *
 * Keys that are used on the mobile client should be marked with the
 * MobileMessage annotation.
 */

@Untraced
public interface MessageKeys {
    
    
    ///////////////////////////////////////////////////////////////////////
    ///
    /// Connector Messages
    ///
    ////////////////////////////////////////////////////////////////////////
    public static final String CON_FORM_XML_FILETRANSPORT = "con_form_xml_fileTransport";
    /**
     * Every value here is a compile-time constant, so the string is inlined into each class that
     * reads it. If a value changes and those classes are not rebuilt, they keep asking for the old
     * key. Renaming a constant breaks the build where it is used, but changing its value breaks
     * nothing at build time and only shows up as a missing text.
     */
    public static final String CON_FORM_XML_FILETRANSPORTFTP = "con_form_xml_fileTransportFTP";
    public static final String CON_FORM_XML_FILETRANSPORTLOCAL = "con_form_xml_fileTransportLocal";
    public static final String CON_FORM_XML_FILETRANSPORTSCP = "con_form_xml_fileTransportSCP";
    public static final String CON_FORM_XML_FILE = "con_form_xml_file";
    public static final String CON_FORM_XML_DATAFILE = "con_form_xml_dataFile";
    public static final String CON_FORM_XML_TRANSPORT = "con_form_xml_transport";
    public static final String CON_FORM_XML_ACCOUNTELEMENT = "con_form_xml_accountElement";
    public static final String CON_FORM_XML_ATTRIBUTEDEFINITION = "con_form_xml_attributeDefinition";
    public static final String CON_FORM_XML_GROUPELEMENT = "con_form_xml_groupElement";
    

    /**
     * These keys are separated from the group above only by a blank line. The layout is grouping
     * only and has no effect on lookup.
     */
    public static final String CON_FORM_XML_SECTION_FILE = "con_form_xml_section_file";
    public static final String CON_FORM_XML_TRANSPORTHOST = "con_form_xml_transportHost";
    public static final String CON_FORM_XML_TRANSPORTUSER = "con_form_xml_transportUser";
    public static final String CON_FORM_XML_TRANSPORTPW = "con_form_xml_transportPw";
        
    
    /**
     * The value ends in "ID" in capitals while its neighbours are lower case. The MessageAccessor
     * looks keys up by the value, not the constant name, so the value has to keep exactly the case
     * its catalog entry uses.
     */
    public static final String CON_FORM_WEBEX_WEBEX_ID = "con_form_webex_webex_ID";
    public static final String CON_FORM_WEBEX_PASSWORD = "con_form_webex_password";
    public static final String CON_FORM_WEBEX_SITE_NAME = "con_form_webex_site_name";
    public static final String CON_FORM_WEBEX_PARTNER_ID = "con_form_webex_partner_ID";
    public static final String CON_FORM_WEBEX_EMAIL = "con_form_webex_email";
    public static final String CON_FORM_WEBEX_FIRST_NAME = "con_form_webex_first_name";
    public static final String CON_FORM_WEBEX_LAST_NAME = "con_form_webex_last_name";
    public static final String CON_FORM_WEBEX_SETTINGS ="con_form_webex_settings";
    public static final String CON_FORM_WEBEX_MANAGE_DISABLED_ACCOUNTS = "con_form_webex_manage_disabled_accounts" ;
    public static final String CON_FORM_WEBEX_PAGE_SIZE = "con_form_webex_page_size";
    public static final String CON_FORM_WEBEX_XML_URL = "con_form_webex_xml_url";
    /**
     * Each *_NULL key is named after a WebEx field key above: WebEx ID, page size, site name, XML
     * URL and password. Keep the pair in step when a field is renamed or dropped, since the error
     * text and the field text are separate catalog entries.
     */
    public static final String CON_FORM_WEBEX_ERR_MESSAGE_WEBEX_ID_NULL = "con_form_webex_err_message_webex_id_null";
    public static final String CON_FORM_WEBEX_ERR_MESSAGE_PAGE_SIZE_NULL= "con_form_webex_err_message_page_size_null";
    public static final String CON_FORM_WEBEX_ERR_MESSAGE_SITE_NAME_NULL = "con_form_webex_err_message_site_name_null";
    public static final String CON_FORM_WEBEX_ERR_MESSAGE_XML_URL_NULL="con_form_webex_err_message_xml_url_null";
    public static final String CON_FORM_WEBEX_ERR_MESSAGE_PASSWORD_NULL="con_form_webex_err_message_password_null";

    /**
     * These values spell "webexControlHub" in camel case inside an otherwise lower-case key.
     * Copying the pattern of the older WebEx keys above would give a different key.
     */
    public static final String CON_FORM_WEBEXCONTROLHUB_TOKEN_URL = "con_form_webexControlHub_token_url";
    public static final String CON_FORM_WEBEXCONTROLHUB_URL = "con_form_webexControlHub_url";
    public static final String CON_FORM_WEBEXCONTROLHUB_GRANT_TYPE = "con_form_webexControlHub_grant_type";
    public static final String CON_FORM_WEBEXCONTROLHUB_ORG_ID = "con_form_webexControlHub_org_id";
    public static final String CON_FORM_WEBEXCONTROLHUB_REFRESH_TOKEN = "con_form_webexControlHub_refresh_token";
    public static final String CON_FORM_WEBEXCONTROLHUB_PAGE_SIZE = "con_form_webexControlHub_page_size";
    public static final String CON_FORM_WEBEXCONTROLHUB_FILTER_ATTRIBUTE_ACCOUNT = "con_form_webexControlHub_filter_attribute_account";
    public static final String CON_FORM_WEBEXCONTROLHUB_FILTER_ATTRIBUTE_GROUP = "con_form_webexControlHub_filter_attribute_group";
    public static final String CON_FORM_WEBEXCONTROLHUB_ERROR_MESSAGE_TOKEN_URL = "con_form_webexControlHub_error_message_token_url";


    /**
     * This group uses the prefix "con_form_workday_accounts_" and is separate from the plain
     * "con_form_workday_" keys below. Some names end the same way, such as AUTH_TYPE, CLIENTID or
     * GRANT_TYPE, but each value is its own catalog entry. One cannot be swapped for the other
     * without the text shown changing.
     */
    public static final String CON_FORM_WORKDAY_ACCOUNTS_USERNAME = "con_form_workday_accounts_username";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_PASSWORD = "con_form_workday_accounts_password";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_URL = "con_form_workday_accounts_url";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_CONFIG = "con_form_workday_accounts_config";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_WORKERTYPE = "con_form_workday_accounts_workertype";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_PAGE_SIZE = "con_form_workday_accounts_page_size";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_FILENUMBER = "con_form_workday_accounts_filenumber";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_CUSTOM_TIMEOUT = "con_form_workday_accounts_custom_timeout";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_FILTER_TYPE = "con_form_workday_accounts_organization_filter_type";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_REFERENCE = "con_form_workday_accounts_organization_reference";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_TYPE = "con_form_workday_accounts_organization_type";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FETCH_ACCOUNTS_BY_ORGANIZATION="con_form_workday_accounts_fetch_accounts_by_organization";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE = "con_form_workday_accounts_auth_type";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_CLIENTID = "con_form_workday_accounts_clientId";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_CLIENTSECRET = "con_form_workday_accounts_clientSecret";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_REFRESHTOKEN = "con_form_workday_accounts_refreshToken";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE = "con_form_workday_accounts_grant_type";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_TOKEN_ENDPOINT = "con_form_workday_accounts_token_endpoint";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_REST_ENDPOINT = "con_form_workday_accounts_rest_endpoint";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET = "con_form_workday_accounts_future_offset";
	/**
	 * The value ends in "_Input" with a capital I, unlike the rest of this group. Leave the case
	 * as it is, because the lookup goes by this exact string.
	 */
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET_INPUT = "con_form_workday_accounts_future_offset_Input";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_TERMINATION_OFFSET = "con_form_workday_accounts_termination_offset";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_MATRICULANT_ACCOUNTS = "con_form_workday_accounts_aggregate_matriculant_accounts";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_PROSPECT_ACCOUNTS = "con_form_workday_accounts_aggregate_prospect_accounts";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_APPLICANT_ACCOUNTS = "con_form_workday_accounts_aggregate_applicant_accounts";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_PREMATRICULANT_ACCOUNTS = "con_form_workday_accounts_aggregate_preMatriculant_accounts";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_IMPLEMENTER_USERS_ACCOUNT = "con_form_workday_accounts_aggregate_implementer_users_account";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_INTEGRATION_USERS_ACCOUNT = "con_form_workday_accounts_aggregate_integration_users_account";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_EXTERNAL_LEARNING_USERS_ACCOUNT = "con_form_workday_accounts_aggregate_external_learning_users_account";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_SERVICE_CENTER_REPRESENTATIVE_ACCOUNT = "con_form_workday_accounts_aggregate_service_center_representative_account";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_TERMINATED_ACCOUNT = "con_form_workday_accounts_aggregate_terminated_account";
    /**
     * These are label keys for choices beside CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE and
     * CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE above. Adding another choice means adding a key here
     * and a catalog entry for it.
     */
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE_BASIC = "con_form_workday_accounts_auth_type_basic";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE_OAUTH2 = "con_form_workday_accounts_auth_type_oauth2";
    public static final String CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE_REFRESH_TOKEN = "con_form_workday_accounts_grant_type_refresh_token";

    public static final String CON_FORM_WORKDAY_ENABLE_REST_CONFIG = "con_form_workday_enable_rest_config";
    public static final String CON_FORM_WORKDAY_TOKEN_ENDPOINT = "con_form_workday_token_endpoint";
    public static final String CON_FORM_WORKDAY_REST_ENDPOINT = "con_form_workday_rest_endpoint";
    public static final String CON_FORM_WORKDAY_REST_CONFIG = "con_form_workday_rest_config";
    public static final String CON_FORM_WORKDAY_AUTH_ENDPOINT = "con_form_workday_auth_endpoint";
    public static final String CON_FORM_WORKDAY_GRANT_TYPE = "con_form_workday_grant_type";
    public static final String CON_FORM_WORKDAY_AUTH_TYPE = "con_form_workday_auth_type";
    public static final String CON_FORM_WORKDAY_CLIENTID = "con_form_workday_clientId";
    public static final String CON_FORM_WORKDAY_CLIENTSECRET = "con_form_workday_clientSecret";
    public static final String CON_FORM_WORKDAY_REFRESHTOKEN = "con_form_workday_refreshToken";
    /**
     * Same pattern as the accounts group: label keys for the choices under
     * CON_FORM_WORKDAY_AUTH_TYPE and CON_FORM_WORKDAY_GRANT_TYPE. They keep their own values.
     */
    public static final String CON_FORM_WORKDAY_AUTH_TYPE_BASIC = "con_form_workday_auth_type_basic";
    public static final String CON_FORM_WORKDAY_AUTH_TYPE_OAUTH2 = "con_form_workday_auth_type_oauth2";
    public static final String CON_FORM_WORKDAY_GRANT_TYPE_REFRESH_TOKEN = "con_form_workday_grant_type_refresh_token";
    public static final String CON_FORM_WORKDAY_UPDATE_USERINFO = "con_form_workday_update_userinfo";
    public static final String CON_FORM_WORKDAY_INTEGRATION_FIELD = "con_form_workday_integration_field";
    public static final String CON_FORM_WORKDAY_INTEGRATION_SYSTEN_ID = "con_form_workday_integration_systen_id";
    public static final String CON_FORM_WORKDAY_FETCHPREHIRERECORDS = "con_form_workday_fetchPreHireRecords";
    public static final String CON_FORM_WORKDAY_EFFECTIVE_OFFSET_DATE = "con_form_workday_effective_offset_date";
    public static final String CON_FORM_WORKDAY_EFFECTIVE_TIME_ZONE = "con_form_workday_effective_time_zone" ;

    /**
     * The student keys carry the "con_form_workday_student_" prefix. This keeps them apart from
     * both the accounts keys and the plain Workday keys, though several end in the same words.
     */
    public static final String CON_FORM_WORKDAY_STUDENT_AUTH_TYPE = "con_form_workday_student_auth_type";
    public static final String CON_FORM_WORKDAY_STUDENT_CLIENTID = "con_form_workday_student_clientId";
    public static final String CON_FORM_WORKDAY_STUDENT_CLIENTSECRET = "con_form_workday_student_clientSecret";
    public static final String CON_FORM_WORKDAY_STUDENT_REFRESHTOKEN = "con_form_workday_student_refreshToken";
    public static final String CON_FORM_WORKDAY_STUDENT_AUTH_TYPE_OAUTH2 = "con_form_workday_student_auth_type_oauth2";
    public static final String CON_FORM_WORKDAY_STUDENT_GRANT_TYPE_REFRESH_TOKEN = "con_form_workday_student_grant_type_refresh_token";
    public static final String CON_FORM_WORKDAY_STUDENT_URL = "con_form_workday_student_url";
    public static final String CON_FORM_WORKDAY_STUDENT_TOKEN_ENDPOINT = "con_form_workday_student_token_endpoint";
    public static final String CON_FORM_WORKDAY_STUDENT_GRANT_TYPE = "con_form_workday_student_grant_type";
    public static final String CON_FORM_WORKDAY_STUDENT_ACADEMIC_UNIT_ID = "con_form_workday_student_academic_unit_id";

    public static final String CON_FORM_WORKDAY_CONFIG = "con_form_workday_config";
    public static final String CON_FORM_WORKDAY_STUDENT_CONFIG = "con_form_workday_student_config";
    public static final String CON_FORM_WORKDAY_URL = "con_form_workday_url";
    public static final String CON_FORM_WORKDAY_USERNAME = "con_form_workday_username";
    public static final String CON_FORM_WORKDAY_PASSWORD = "con_form_workday_password";
    public static final String CON_FORM_WORKDAY_PROV_ADMIN = "con_form_workday_prov_admin";
    public static final String CON_FORM_WORKDAY_PROV_PASS = "con_form_workday_prov_pass";
    public static final String CON_FORM_WORKDAY_CHUNK_SIZE = "con_form_workday_chunk_size";
    public static final String CON_FORM_WORKDAY_CUSTOM_TIMEOUT = "con_form_workday_custom_timeout";
    public static final String CON_FORM_WORKDAY_STUDENT_CONNECTION_TIMEOUT = "con_form_workday_student_connection_timeout";
    public static final String CON_FORM_WORKDAY_STUDENT_PAGE_SIZE = "con_form_workday_student_page_size";
    public static final String CON_FORM_WORKDAY_PAST_TERMINATION_OFFSET = "con_form_workday_past_termination_offset";
    public static final String CON_FORM_WORKDAY_PAST_RESCINDED_OFFSET_DATE = "con_form_workday_past_rescinded_offset_date";
    public static final String CON_FORM_WORKDAY_ORGANIZATION_REFERENCE_ID = "con_form_workday_organization_reference_id";
    public static final String CON_FORM_WORKDAY_FILTER_CRITERIA = "con_form_workday_filter_criteria";
    public static final String CON_FORM_WORKDAY_DONT_ALLOW_TERMINATED = "con_form_workday_dont_allow_terminated";
    public static final String CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES = "con_form_workday_aggregate_rescinded_hires";
    public static final String CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES_PAST = "con_form_workday_aggregate_rescinded_hires_past";
    public static final String CON_FORM_WORKDAY_INTEGRATION_FIELD_OVERRIDE_SERVICE ="con_form_workday_integration_field_override_service";

    /**
     * These *_NULL keys pair by name with the Zoom account ID, API key and API secret keys further
     * down. The client ID and secret pair is handled the same way below.
     */
    public static final String CON_FORM_ZOOM_API_KEY_NULL="con_form_zoom_api_key_null";
    public static final String CON_FORM_ZOOM_API_SECRET_NULL="con_form_zoom_api_secret_null";
    public static final String CON_FORM_ZOOM_ACCOUNT_ID_NULL="con_form_zoom_account_id_null";

    public static final String CON_FORM_ZOOM_AUTH_TYPE="con_form_zoom_auth_type";
    public static final String CON_FORM_ZOOM_API_TOKEN="con_form_zoom_api_token";
    public static final String CON_FORM_ZOOM_ACCOUNT_CONFIG="con_form_zoom_account_config";
    public static final String CON_FORM_ZOOM_ACCOUNT_URL="con_form_zoom_account_url";
    public static final String CON_FORM_ZOOM_ACCOUNT_ID = "con_form_zoom_account_id";
    public static final String CON_FORM_ZOOM_ACCOUNT_API_KEY = "con_form_zoom_account_api_key";
    public static final String CON_FORM_ZOOM_ACCOUNT_API_SECRET = "con_form_zoom_account_api_secret";
    public static final String CON_FORM_ZOOM_ACCOUNT_CONFIG_SETTINGS = "con_form_zoom_account_config_settings";
    public static final String CON_FORM_ZOOM_CLIENT_ID="con_form_zoom_client_id";
    public static final String CON_FORM_ZOOM_CLIENT_SECRET="con_form_zoom_client_secret";
    /**
     * Error keys for the client ID and secret fields declared just above, following the *_NULL
     * naming used at the top of the Zoom group.
     */
    public static final String CON_FORM_ZOOM_CLIENT_ID_NULL="con_form_zoom_client_id_null";
    public static final String CON_FORM_ZOOM_CLIENT_SECRET_NULL="con_form_zoom_client_secret_null";

    public static final String CON_FORM_ZOOM_CONNECTION_TIMEOUT="con_form_zoom_connection_timeout";
    public static final String CON_FORM_ZOOM_EMAIL="con_form_zoom_email";
    public static final String CON_FORM_ZOOM_FILTERS="con_form_zoom_filters";
    public static final String CON_FORM_ZOOM_ACTION="con_form_zoom_action";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_DATA="con_form_zoom_delete_transfer_data";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_EMAIL="con_form_zoom_delete_transfer_email";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_MEETING="con_form_zoom_delete_transfer_meeting";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_RECORDING="con_form_zoom_delete_transfer_recording";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_WEBINAR="con_form_zoom_delete_transfer_webinar";
    public static final String CON_FORM_ZOOM_DELETE_TRANSFER_WHITEBOARD="con_form_zoom_delete_transfer_whiteboard";

    /**
     * The Workiva group mixes field keys, section keys (account config, aggregation settings,
     * provisioning settings) and error keys. All of them share the "con_form_workiva_" prefix, so
     * a new key should keep that prefix to stay with its catalog entries.
     */
    public static final String CON_FORM_WORKIVA_CONNECTION_TIMEOUT="con_form_workiva_connection_timeout";
    public static final String CON_FORM_WORKIVA_EMAIL="con_form_workiva_email";
    public static final String CON_FORM_WORKIVA_FIRST_NAME="con_form_workiva_first_name";
    public static final String CON_FORM_WORKIVA_LAST_NAME="con_form_workiva_last_name";
    public static final String CON_FORM_WORKIVA_AUTH_TYPE="con_form_workiva_auth_type";
    public static final String CON_FORM_WORKIVA_API_TOKEN="con_form_workiva_api_token";
    public static final String CON_FORM_WORKIVA_USERNAME="con_form_workiva_username";
    public static final String CON_FORM_WORKIVA_PASSWORD="con_form_workiva_password";
    public static final String CON_FORM_WORKIVA_ACCOUNT_URL="con_form_workiva_account_url";
    public static final String CON_FORM_WORKIVA_ACCOUNT_FILTER="con_form_workiva_account_filter";
    public static final String CON_FORM_WORKIVA_ACCOUNT_CONFIG="con_form_workiva_account_config";
    public static final String CON_FORM_WORKIVA_PROVISIONING_DELAY="con_form_workiva_provisioning_delay";
    public static final String CON_FORM_WORKIVA_AGGREGATION_SETTINGS="con_form_workiva_aggregation_settings";
    public static final String CON_FORM_WORKIVA_PROVISIONING_SETTINGS="con_form_workiva_provisioning_settings";
    public static final String CON_FORM_WORKIVA_GROUP_FILTER="con_form_workiva_group_filter";
    public static final String CON_FORM_WORKIVA_BASIC="con_form_workiva_basic";
    /**
     * Error keys named after Workiva fields: the API key, password and username. A new field that
     * needs an error text gets its own *_NULL key here.
     */
    public static final String CON_FORM_WORKIVA_API_KEY_NULL="con_form_workiva_api_key_null";
    public static final String CON_FORM_WORKIVA_PASSWORD_NULL="con_form_workiva_password_null";
    public static final String CON_FORM_WORKIVA_USERNAME_NULL="con_form_workiva_username_null";

    /*
     * all keys with the MobileMessage annotation should have a corresponding
     * mobile message.
     */
    /* connection info */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_CONNECTION_SETTINGS = "con_form_zendesk_connection_settings";
    /**
     * MobileMessage applies only to the one field declared right after it. That is why every
     * Zendesk key carries its own copy. A key added to this block without the annotation is not
     * marked for the mobile client, even though it sits under the block comment.
     */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_URL = "con_form_zendesk_url";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_TOKEN_URL = "con_form_zendesk_token_url";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_FILTER_ATTRIBUTE_STRING = "con_form_zendesk_filter_attribute_string";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_FILTER_ATTRIBUTE_ACCOUNT = "con_form_zendesk_filter_attribute_account";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_PAGE_SIZE = "con_form_zendesk_page_size";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_GRANT_TYPE = "con_form_zendesk_grant_type";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_AUTH_TYPE = "con_form_zendesk_auth_type";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_BEARER_TOKEN = "con_form_zendesk_bearer_token";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_CLIENT_ID = "con_form_zendesk_client_id";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_CLIENT_SECRET = "con_form_zendesk_client_secret";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_USER_EMAIL = "con_form_zendesk_user_email";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_USER_PASSWORD = "con_form_zendesk_user_password";
    /**
     * The three AUTH_TYPE_* keys are label keys for choices under CON_FORM_ZENDESK_AUTH_TYPE.
     * Another choice needs a key here, its own MobileMessage annotation, and both a web and a
     * mobile message.
     */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_AUTH_TYPE_OAUTH2 = "con_form_zendesk_auth_type_oauth2";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_AUTH_TYPE_BASIC = "con_form_zendesk_auth_type_basic";    
    @MobileMessage
    public static final String CON_FORM_ZENDESK_AUTH_TYPE_BEARER = "con_form_zendesk_auth_type_bearer";
    /**
     * Label key for the choice under CON_FORM_ZENDESK_GRANT_TYPE, annotated for the same reason as
     * the auth type labels.
     */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_GRANT_TYPE_PASSWORD = "con_form_zendesk_grant_type_password";
    
    /* missing required attributes errors */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_BEARER_TOKEN = "con_form_zendesk_error_message_bearer_token";
    /**
     * Each error key here is named after a connection field above: bearer token, client ID, client
     * secret, user email, password, host URL and token URL. Keep the names in step when a field
     * changes, and give every new error key the annotation as well.
     */
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_CLIENT_ID = "con_form_zendesk_error_message_client_id";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_CLIENT_SECRET = "con_form_zendesk_error_message_client_secret";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_USEREMAIL = "con_form_zendesk_error_message_useremail";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_PASSWORD = "con_form_zendesk_error_message_password";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_HOSTURL = "con_form_zendesk_error_message_hosturl";
    @MobileMessage
    public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_TOKEN_URL = "con_form_zendesk_error_message_token_url";      
}
