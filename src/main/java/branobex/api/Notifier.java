package branobex.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.RestClient;
import branobex.object.AdaptiveCardNotificationTemplate;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.NotificationTemplate;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.server.Auditor;
import branobex.service.oauth.OAuthTokenIssuer;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Mirrors outgoing notifications to Microsoft Teams through a bot endpoint. A message is sent once
 * per valid Azure Active Directory application and once per recipient holding Teams data for that
 * application's tenant.
 */
public class Notifier {
    private static final Log log = LogFactory.getLog(Notifier.class);

    // Config property names to enable Teams notifications
    public static final String TENANT_ID = "tenantId";
    public static final String APP_ID = "applicationId";
    public static final String TEAMS_USER_ID = "teamsUserId";
    public static final String IIQ_USER_ID = "iiqUserId";
    public static final String TEAMS_CONVERSATIONS = "teamsConversations";
    public static final String ENABLE_TEAMS_NOTIFICATIONS = "enableTeamsNotifications";
    public static final String TEAMS_BOT_URL = "teamsBotUrl";
    public static final String TEAMS_BOT_SECRET = "teamsBotSecret";
    public static final String TEAMS_BOT_ID = "teamsBotId";
    public static final String TEAMS_APP_PROXY_ID = "teamsAppProxyId";

    public static final String HEADERS_CONTENT_TYPE = "application/json";
    public static final String APP_AZURE_AD = "Azure Active Directory";
    public static final String WORK_ITEM = "workItem";
    public static final String SUB_ENTITY_ID = "subEntityId";
    public static final String WEB_URL = "webUrl";
    public static final String ADAPTIVE_CARD_BUTTON_NAME = "adaptiveCardButtonName";
    public static final String IS_ADAPTIVE_CARD = "isAdaptiveCard";
    /**
     * The BranoBexContext.
     */
    BranoBexContext context;

    /**
     * Constructor.
     *
     * @param ctx The BranoBexContext
     */
    @TracingAspect.LogStartEnd
    public Notifier(BranoBexContext ctx) {
        super();
        
        this.context = ctx;
    }

    /**
     * Fetch the SystemConfiguration object
     * @return The Configuration object
     */
    @TracingAspect.LogStartEnd
    private Configuration getConfiguration(){
        // Query System Config for enableTeamsNotifications flag
        Configuration sysConfig = null;
        try{
            sysConfig = Configuration.getSystemConfig();
        } catch (Exception e){
            log.error("Error obtaining system configuration while sending notifications.");
        }

        return sysConfig;
    }

    /**
     * Called before about to send an email. If MS Teams
     * notifications are enabled we will also send the
     * notification to MS Teams. 
     */
    @TracingAspect.LogStartEnd
    public void sendNotification(NotificationTemplate template, EmailOptions options) {
        if ( template == null || options == null) {
            return;
        }

        //Check if Teams Notifications are enabled
        Configuration sysConfig = getConfiguration();
        // Teams delivery is opt-in system-wide. A missing configuration or a false flag ends the
        // call before any application is searched.
        if (sysConfig == null || (!sysConfig.getBoolean(ENABLE_TEAMS_NOTIFICATIONS)))
            return;
        
        List<Map<String, Object>> appAttributesList;
        //Get list of valid applications
        try{
            appAttributesList = getValidApplicationsAttributes();
        } catch (Exception e) {
            // A failure while loading applications only ends Teams delivery; nothing is thrown to
            // the caller.
            log.debug("Error obtaining application attributes for sending Microsoft Teams notification.", e);
            return;
        }
        
        //Bail if no valid applications
        if (appAttributesList == null)   //no valid apps found
            return;

        for (Map<String, Object> appAttributeMap : Util.iterate(appAttributesList)) {
            if (Util.isEmpty(appAttributeMap))
                continue;
            
            //Pull tenantId of the Azure app
            String appTenantId = (String) appAttributeMap.get(TENANT_ID);
            // Each application is handled independently, so a recipient known to several tenants
            // gets one message per tenant.
            if (Util.isEmpty(appTenantId))
                continue;

            WorkItem wi = null;
            String teamsBotId = (String)appAttributeMap.get(TEAMS_BOT_ID) ;
            String teamsAppProxyId = (String) appAttributeMap.get(TEAMS_APP_PROXY_ID);

            // set the default url for ms app
            String webUrl = "https://teams.microsoft.com/l/entity/" + teamsBotId + "/" + teamsAppProxyId;

            // isConsole parameter to indicate whether the email request is from IIQConsole or not
            Boolean isConsole = (options.getVariable("isConsole") !=null && 
                    (Boolean) options.getVariable("isConsole")) ? (Boolean) options.getVariable("isConsole") : Boolean.FALSE;
                        
            // Console requests keep the default entity URL with no work item context appended.
            if(!isConsole){
                
                // set the WorkItem parameter
                 wi = (WorkItem) options.getVariable(WORK_ITEM);
                
                
                //To add the context into the url          
                if (wi != null) {
                    // This local map named context hides the context field inside the block, so
                    // context.put here fills the map. Outside the block, compile still receives
                    // the BranoBexContext field.
                    Map<String, String> context = new HashMap<String, String>();
                    context.put(SUB_ENTITY_ID, wi.getName());
                    String contextString = JsonHelper.toJson(context);
                
                    // The JSON is percent-encoded so it can ride in a query string. A work item
                    // named 0000012 gives {"subEntityId":"0000012"}, appended as
                    // ?context=%7B%22subEntityId%22%3A%220000012%22%7D.
                    String encodedContextUrl =  URLEncoder.encode(contextString, StandardCharsets.UTF_8); 
                    webUrl += "?context="+ encodedContextUrl;
                }
            }
            
            //To add the webUrl as an argument into the email options
            options.setVariable(WEB_URL, webUrl);
            // To add the button name as an argument into the email options
            options.setVariable(ADAPTIVE_CARD_BUTTON_NAME,new Message("teams_adaptive_card_button_name").getLocalizedMessage());
            
            // Compilation happens inside the loop because WEB_URL in the options changes for each
            // application, so each tenant gets a card pointing at its own bot and proxy ids.
            EmailTemplate emailTemplate = null;
            AdaptiveCardNotificationTemplate notifTemplate = null;
            
            
            try {
                if (template instanceof AdaptiveCardNotificationTemplate) {
                    // Adaptive card templates compile without the system configuration. Any other
                    // template is cast to EmailTemplate, so a template of a third type fails here
                    // and is handled as a compile error.
                    notifTemplate = ((AdaptiveCardNotificationTemplate) template).compile(context, options);
                } else {
                    emailTemplate = ((EmailTemplate) template).compile(context, getConfiguration(), options);
                }
            
            } catch (Exception e) {
                log.debug("Error in compiling the notification template. No Microsoft Teams notification sent.", e);
                // Return rather than continue, so a template that fails to compile stops Teams
                // delivery for every remaining application, not just this one.
                return;
            }
            
            String subject = null;
            String body = null;
            if (notifTemplate != null) {
                // Adaptive cards carry no subject. The work item name stands in for log and audit
                // lines, and it is empty when no work item was passed or the request came from the
                // console.
                subject = wi != null ? wi.getName() : "";
                body = notifTemplate.getBody();
            } else {
                subject = emailTemplate.getSubject();
                body = emailTemplate.getBody();
            }
           
            // Recipients are resolved from the compiled template, so To, Cc and Bcc reflect any
            // variables substituted during compilation.
            NotificationTemplate compiledTemplate = notifTemplate != null ? notifTemplate : emailTemplate;
            
            Map<String, String> teamsUserIds = null;
           
            // Get Teams userId and Application Id
            try {
                // Get Teams user Id (AAD id) based on emails and appTenantId                               
                teamsUserIds = getTeamsUserIds(compiledTemplate, appTenantId);
            } catch (GeneralException e) {
                log.error("failed to fetch teamsUserIds ", e);
            }           

            
            // Send the notification to each Teams user
            for (String teamsUserId : Util.iterate(teamsUserIds.keySet())) {
            // Setup ms bot to send MS Teams notification
                
                Map<String, String> args = new HashMap<>();
                Map<String, Object> payload = new HashMap<>();
                Map<String, String> headers = new HashMap<>();

                // Each recipient gets its own RestClient aimed at the application's bot URL.
                args.put("url", (String) appAttributeMap.get(TEAMS_BOT_URL));
                
                // Build '/proactive' claims array to help generate token
                Map<String, String> claims = new HashMap<>();
                claims.put(TENANT_ID, appTenantId);
                claims.put(TEAMS_USER_ID, teamsUserId);
                claims.put(IIQ_USER_ID, teamsUserIds.get(teamsUserId));
                String filteredTarget = teamsUserId;
                // Resolve a readable target name for the audit records
                try{
                    // The audit target reads as the identity name, a dash and the Teams user id.
                    // If the name lookup fails, it falls back to the bare Teams user id.
                    filteredTarget = getIdentityName(teamsUserIds.get(teamsUserId)) + " - " + teamsUserId;
                } catch(Exception e){ 
                        log.debug("Failed to get the identity name. ", e);
                }
                String token;
                    // Build '/proactive' token to make the request
                    try{
                        // The secret is decrypted per recipient and its UTF-8 bytes sign the bot
                        // JWT. The claims bind the token to one tenant, one Teams user and one
                        // identity.
                        String teamsBotSecret = context.decrypt((String) appAttributeMap.get(TEAMS_BOT_SECRET));
                        token = OAuthTokenIssuer.getBotJwt("IdentityIQ", "iiq-msteams", new String[]{"notifications"}, claims,
                            30, teamsBotSecret.getBytes(StandardCharsets.UTF_8));
                    }
                    catch (Exception e) 
                    {
                        log.error("Error generating token. No Microsoft Teams notification sent. ", e);
                        logNotificationFailure(filteredTarget, subject, e.getLocalizedMessage());
                        // A token failure is audited and skips only this recipient; the others are
                        // still attempted.
                        continue;
                    }

                if (log.isDebugEnabled()) {
                    log.debug("Sending Microsoft Teams adaptive card notification '" + subject + "' with body: \n" + body);
                }

                // The body is sent Base64-encoded so markup and line breaks travel as plain ASCII
                // inside the JSON payload. For example, "Hi" becomes "SGk=".
                String message = Base64Util.encodeBytes(body.getBytes(StandardCharsets.UTF_8));
                // isAdaptiveCard parameter to indicate whether the email contains adaptive Card content in its body, Default is false
                Boolean isAdaptiveCard = (options.getVariable(IS_ADAPTIVE_CARD) != null && 
                        (Boolean) options.getVariable(IS_ADAPTIVE_CARD)) ? (Boolean) options.getVariable(IS_ADAPTIVE_CARD) : Boolean.FALSE;
                
                headers.put("Content-Type", HEADERS_CONTENT_TYPE);
                headers.put("Authorization", "Bearer " + token);
                payload.put("message", message);
                payload.put("tenant_id", appTenantId);
                payload.put("user_id", teamsUserId);
                payload.put("iiq_user_id", teamsUserIds.get(teamsUserId));
                // A missing or false isAdaptiveCard option is sent as false.
                payload.put(IS_ADAPTIVE_CARD, isAdaptiveCard);
                
                try{
                    RestClient client = new RestClient(args);
                    Object result = client.post(payload, headers);
                    // The response is round-tripped through JSON to obtain a plain map, whatever
                    // object type RestClient returns.
                    String resultJson = JsonHelper.toJson(result);
                    Map<String, Object> resultMap = JsonHelper.mapFromJson(String.class, Object.class, resultJson);
                    String responseCode = (String) resultMap.get("response_code");
                    
                    // The status is compared as the string "200". Any other value is audited as a
                    // failure, carrying the response's error field.
                    if(! responseCode.equals("200")){
                        String err = (String) resultMap.get("error");
                        if (log.isErrorEnabled()) {
                            log.error("Failed to send Microsoft Teams notification. " + err);
                        }
                        logNotificationFailure(filteredTarget, subject, err);
                    }
                    else {
                        log.info("Microsoft Teams notification for " + filteredTarget + " was successfully sent.");
                        logNotificationSuccess(filteredTarget, subject);            
                    }
                } catch(Exception ex){
                    log.error("Failed to send Microsoft Teams notification.", ex);
                    logNotificationFailure(filteredTarget, subject, ex.getMessage());
                }                
            }       
        }           
    }
    
    /**
     * Resolves an identity id to its name for log and audit text.
     */
    @TracingAspect.LogStartEnd
    private String getIdentityName(String identityId) throws GeneralException{
        return ObjectUtil.getName(context, Identity.class, identityId);
    }
    
    /**
     * Write an audit record for a successfully sent MS Teams notification.
     */
    @TracingAspect.LogStartEnd
    private void logNotificationSuccess(String to, String subject) {
        // Write the audit record
        try {
            // Committing right after logging persists the audit record on its own. Throwable is
            // caught so an audit problem never interrupts delivery to the other recipients.
            Auditor.log("ChatNotificationSuccess", to, subject);
            context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for a successful notification: ", t);
        }
    }
    
    /**
     * Write an audit record for a failed MS Teams notification.
     */
    @TracingAspect.LogStartEnd
    private void logNotificationFailure(String to, String subject, String errorMsg) {
        // Write the audit record
        try {
            Auditor.log("ChatNotificationFailure", to, subject, errorMsg);
            context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for a failed notification: ", t);
        }
    }

    /**
     * Log and audit an invalid MS Teams notification configuration
     * of an application.
     */
    @TracingAspect.LogStartEnd
    private void logNotificationConfigError(String appId) {
        // Log notification type and configuration data
        log.error("Failed to send Microsoft Teams notification due to configuration error.");

        // Write the audit record
        try {
            // The application id is the audit target and the subject is a fixed text, since no
            // notification exists yet.
            Auditor.log("ChatNotificationFailure", appId, "Invalid configuration");
            context.commitTransaction();
        } catch (Throwable t) {
            log.debug("An error occurred while writing audit record for notification configuration: ", t);
        }
    }

    /**
     * Parse relevant MS Teams configuration attributes
     * @return A list of a map of validated application attributes needed to send Teams notifications
     * @throws GeneralException if the applications cannot be searched or loaded
     */
    @TracingAspect.LogStartEnd
    private List<Map<String, Object>> getValidApplicationsAttributes() throws GeneralException {
        // Initialize container for validated data
        List<Map<String, Object>> appAttributesList = new ArrayList<>();

        // Find all Azure AD apps and pull id attribute
        QueryOptions ops = new QueryOptions(Filter.eq("type", APP_AZURE_AD));
        // Only ids are projected; each application is then loaded in full to read its attributes.
        Iterator<Object[]> results = context.search(Application.class, ops, Collections.singletonList(
                "id"));

        // Process each Azure AD app result
        while (results.hasNext()) {
            // Load each Azure AD app
            String appId = (String) results.next()[0];
            Application app = context.getObjectById(Application.class, appId);
            if (app == null)
                continue;

            // Bail if enableTeamsNotifications flag not true
            Boolean teamsIsEnabled = (Boolean) app.getAttributeValue(ENABLE_TEAMS_NOTIFICATIONS);
            // A missing flag counts as false.
            if (!Util.nullsafeBoolean(teamsIsEnabled))
                continue;

            // Bail if Teams Bot ID has not been manually configured
            String teamsBotId = (String) app.getAttributeValue(TEAMS_BOT_ID);
            if (Util.isNullOrEmpty(teamsBotId)) {
                log.debug("The teams Bot Id has not been set for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if Teams App ID has not been manually configured
            String teamsAppProxyId = (String) app.getAttributeValue(TEAMS_APP_PROXY_ID);
            if (Util.isNullOrEmpty(teamsAppProxyId)) {
                log.debug("The teams App Proxy Id has not been set for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;

            }

            // Bail if tenant ID has not been manually configured
            String appTenantId = (String) app.getAttributeValue(TENANT_ID);
            if (Util.isNullOrEmpty(appTenantId)) {
                log.debug("The tenant ID has not been set for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if subscribedSkus property does not exist
            List<Map<String, Object>> subscribedSkus = (List) app.getAttributeValue("subscribedSkus");
            if (Util.isEmpty(subscribedSkus)) {
                log.debug("No subscribedSkus list. This should have been populated by the connector for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if objectId property does not exist
            Map<String, Object> subscribedSku = subscribedSkus.get(0);
            String objectId = (String) subscribedSku.get("objectId");
            if (Util.isNullOrEmpty(objectId)) {
                log.debug("No objectId property found for sku in app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if the objectId value does not start with the tenant ID
            if (!objectId.startsWith(appTenantId)) {
                log.debug("The sku objectId (" + objectId + ") does not start with the manually configured tenant ID (" + appTenantId + ").");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if Bot Url has not been configured
            String botUrl = (String) app.getAttributeValue(TEAMS_BOT_URL);
            if (Util.isNullOrEmpty(botUrl)) {
                log.debug("The bot URL has not been set for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // Bail if Bot Secret has not been configured
            String botSecret = (String) app.getAttributeValue(TEAMS_BOT_SECRET);
            if (Util.isNullOrEmpty(botSecret)) {
                log.debug("The bot secret has not been set for app '" + appId + "'.");
                logNotificationConfigError(appId);
                continue;
            }

            // The bot secret is kept in its stored, encrypted form and is decrypted only when a
            // token is built.
            Map<String, Object> appAttributes = new HashMap<>();
            appAttributes.put(APP_ID, appId);
            appAttributes.put(ENABLE_TEAMS_NOTIFICATIONS, teamsIsEnabled);
            appAttributes.put(TENANT_ID, appTenantId);
            appAttributes.put(TEAMS_BOT_URL, botUrl);
            appAttributes.put(TEAMS_BOT_SECRET, botSecret);
            appAttributes.put(TEAMS_BOT_ID, teamsBotId);
            appAttributes.put(TEAMS_APP_PROXY_ID, teamsAppProxyId);
            appAttributesList.add(appAttributes);
        }
        // Returns null rather than an empty list when no application passes validation; the caller
        // tests for null.
        return Util.size(appAttributesList) > 0 ? appAttributesList : null;
    }

    /**
     * Compiling the 'To','CC' and 'BCC' email ids to notify & check if they have teamData
     */
    @TracingAspect.LogStartEnd
    private Map<String, String> getTeamsUserIds(NotificationTemplate template, String tenantId) throws GeneralException {            
        Map<String, String> teamUserIds = new HashMap<>();
            String to = null;
            String cc = null;
            String bcc = null;
            if (template instanceof AdaptiveCardNotificationTemplate) {
                AdaptiveCardNotificationTemplate notifTemplate = (AdaptiveCardNotificationTemplate) template;
                to = notifTemplate.getTo();
            } else {
                EmailTemplate emailTemplate = (EmailTemplate) template;
                to = emailTemplate.getTo();
                cc = emailTemplate.getCc();
                bcc = emailTemplate.getBcc();
            }
            List<Identity> identities;
            try {
                identities = ObjectUtil.getIdentitiesToNotifyFromEmail(context, to);

                if (Util.isNotNullOrEmpty(cc)) {
                    List<Identity>ccIdentities = ObjectUtil.getIdentitiesToNotifyFromEmail(context, cc);
                    if (!Util.isEmpty(ccIdentities)) {
                        if (identities == null) {
                            identities = new ArrayList<>();
                        }

                        identities.addAll(ccIdentities);
                    }
                }
                if (Util.isNotNullOrEmpty(bcc)) {
                    List<Identity>bccIdentities = ObjectUtil.getIdentitiesToNotifyFromEmail(context, bcc);
                    if (!Util.isEmpty(bccIdentities)) {
                        if (identities == null) {
                            identities = new ArrayList<>();
                        }

                        identities.addAll(bccIdentities);
                    }
                }
            } catch (Exception e) {
                // Any failure while resolving To, Cc or Bcc discards the whole recipient list,
                // including identities already found.
                log.debug("Error obtaining list of identities based on the email argument " + to, e);
                identities = null;
            }

            for (Identity identity : Util.iterate(identities)) {
                // Pull the Teams data for the current tenant ID
                Map<String, Object> identityTeamsInfoMap = (Map<String, Object>) identity.getAttribute(TEAMS_CONVERSATIONS);
                if (Util.isEmpty(identityTeamsInfoMap)) {
                    log.debug("No Microsoft Teams information found for " + identity.getName());
                    continue;
                }
                // teamsConversations is keyed by tenant id. An identity known only to another
                // tenant is skipped for this application.
                Map<String, Object> identityTeamsData = (Map<String, Object>) identityTeamsInfoMap.get(tenantId);
                if(Util.isEmpty(identityTeamsData)){
                    continue;
                }

                // Bail if the userId is missing
                String teamUserId = (String) identityTeamsData.get(TEAMS_USER_ID);
                if (Util.isNullOrEmpty(teamUserId)) {
                    continue;
                }
                // Check if the account with appId exists
                String appId = (String) identityTeamsData.get(APP_ID);                
                // When the Teams data names an application that exists, the identity must hold an
                // account on it. If that application id no longer resolves, the check is skipped
                // and the recipient is kept.
                if (Util.isNotNullOrEmpty(appId)) {
                    try {
                        Application app = context.getObjectById(Application.class, appId);
                        if (app != null) {
                            IdentityService identityService =new IdentityService(context);
                            // Get the account with current application id
                            List<Link> identityLinks = identityService.getLinks(identity, app);

                            if (Util.isEmpty(identityLinks)) {
                                log.debug("No account found for " + identity.getName() + " with application id: " + appId);
                                continue;
                            }
                        }
                    } catch (GeneralException e) {
                        log.debug("Error obtaining accounts for identity" + identity.getName() + " with application id: " + appId, e);                        
                        continue;
                    }                
                }

                teamUserIds.put(teamUserId, identity.getId());
            }        
        return teamUserIds;
    }
}
