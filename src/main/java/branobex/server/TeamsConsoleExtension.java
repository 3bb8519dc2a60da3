package branobex.server;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import branobex.api.Notifier;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.AdaptiveCardNotificationTemplate;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class TeamsConsoleExtension implements Console.ConsoleCommandExtension {

   /** The reference to the BranoBex Console. **/
   private final BranoBexConsole spConsole;

   /** The command name of this extension. **/
   private static final String CMD_TEAMS = "teams";

   /** Subcommand for Teams Notification Status.  **/
   private static final String SUB_CMD_STATUS = "status";

   /** Subcommand for help. **/
   private static final String SUB_CMD_HELP = "help";

   /** Subcommand for testing Teams Notification.  **/
   private static final String SUB_CMD_CHAT = "chat";

   /** Argument for the type of the notification.  **/
   private static final String ARG_TYPE = "--type";

   /** Argument for the identity.  **/
   private static final String ARG_TO = "--to";

   /** Argument for File name. **/
   private static final String ARG_FILE = "--file";

   /** Argument for printing identities .  **/
   private static final String ARG_IDENTITIES = "--identities";

   // Teams Notification Constants
   /** Name of Tenant ID attribute in Application. **/
   private static final String TENANT_ID = "tenantId";

   /** Key of the application ID in the collected application attributes. **/
   private static final String APP_ID = "applicationId";

   /** Key of the application name in the collected application attributes. **/
   private static final String APP_NAME = "applicationName";

   /** Name of enableTeamsNotifications attribute in Application. **/
   private static final String ENABLE_TEAMS_NOTIFICATIONS = "enableTeamsNotifications";

   /** Name of Teams Bot Url attribute in Application. **/
   private static final String TEAMS_BOT_URL = "teamsBotUrl";

   /** Name of Teams Bot Secret attribute in Application. **/
   private static final String TEAMS_BOT_SECRET = "teamsBotSecret";

   /** Name of Teams Bot Id attribute in Application. **/
   private static final String TEAMS_BOT_ID = "teamsBotId";

   /** Name of Teams Approvals Tab Id attribute in Application. **/
   private static final String TEAMS_APPROVALS_TAB_ID = "teamsApprovalsTabId";

   /** Name of Teams Conversations attribute in Identity. **/
   private static final String TEAMS_CONVERSATIONS = "teamsConversations";

   /** Name of ApplicationId attribute in Teams Conversations. **/
   private static final String APPLICATION_ID = "applicationId";

   /** Name of isConsole attribute. **/
   private static final String IS_CONSOLE = "isConsole";

   /** Name of isAdaptiveCard attribute. **/
   private static final String IS_ADAPTIVE_CARD = "isAdaptiveCard";

   /** Subcommands arguments of Teams Notifications. **/
   private static final String[] SUBCOMMANDS = {SUB_CMD_CHAT, SUB_CMD_HELP, SUB_CMD_STATUS};

   // Constructor
   /**
    * Creates an instance of TeamsConsoleExtension.
    *
    * @param spConsole   The reference BranoBex Consoles.
    */
   public TeamsConsoleExtension(final BranoBexConsole spConsole) {
      this.spConsole = spConsole;
   }

   // Implementation for ConsoleExtension Interface
   /**
    * Returns the reference the command name.
    *
    * @return   The command name.
    */
   @Override
   public String getCommandName() {
      return CMD_TEAMS;
   }

   /**
    * Returns the reference the command description.
    *
    * @return   The command description.
    */
   @Override
   public String getHelp() {
      return "commands used to test and evaluate " + this.getCommandName() + " features";
   }

   /**
    * Returns the reference to array of subcommands.
    *
    * @return   The array of subcommands.
    */
   @Override
   public String[] getSubcommands() {
      return SUBCOMMANDS;
   }

   /**
    * Executes the commands.
    *
    * @param   args              The list of arguments of command.
    * @param   opts              The formatting options.
    * @param   out               Writer to the output.
    *
    * @throws  GeneralException  If there are any errors while executing the command.
    */
   @Override
   public void execute(final List<String> args, final Console.FormattingOptions opts, final PrintWriter out)
      throws GeneralException {

      if (args.size() == 0) {
         printUsage(this.getCommandName() + " requires a subcommand", out);
      } else {
         // Removing the subcommand mutates the caller's list, so each handler sees only the
         // arguments that follow it and consumes them the same way.
         String subCommand = args.remove(0);
         switch (subCommand) {
            case SUB_CMD_CHAT:
               cmdChat(args, out);
               break;
            case SUB_CMD_STATUS:
               cmdStatus(args, out);
               break;
            case SUB_CMD_HELP:
               printUsage("", out);
               break;
            default:
               printUsage("Unknown subcommand '" + subCommand + "'", out);
         }
      }
   }

   /**
    * Implementation for Console Chat Command.
    *
    * @param   args              The list of arguments of command.
    * @param   out               Writer to the output.
    *
    * @throws  GeneralException  If there are any errors while executing the command.
    */
   private void cmdChat(final List<String> args, final PrintWriter out)
      throws GeneralException {
      if (args.size() == 0) {
         printChatUsage("Missing required arguments", out);
         return;
      }

      String typeOfNotification = null;
      String identityName = null;
      String fileName = null;
      // Each option takes the next token as its value. A repeated option keeps its last value, and
      // any unknown token stops the command after printing usage.
      while (args.size() > 0) {
         String arg = args.remove(0);
         switch (arg) {
            case ARG_TYPE:
               if (args.size() == 0) {
                  printChatUsage("No value was specified for argument " + arg, out);
                  return;
               }
               typeOfNotification = args.remove(0);
               break;
            case ARG_TO:
               if (args.size() == 0) {
                  printChatUsage("No value was specified for argument " + arg, out);
                  return;
               }
               identityName = args.remove(0);
               break;
            case ARG_FILE:
               if (args.size() == 0) {
                  printChatUsage("No value was specified for argument " + arg, out);
                  return;
               }
               fileName = args.remove(0);
               break;
            default:
               printChatUsage("Unknown argument '" + arg + "'", out);
               return;
         }
      }

      // The context is opened before the remaining checks, so every early return below still
      // passes through the finally block that releases it.
      BranoBexContext teamsContext = null;
      try {
         teamsContext = this.spConsole.createContext();
         if (Util.isNullOrEmpty(typeOfNotification)) {
            printChatUsage(ARG_TYPE + " is a required argument", out);
            return;
         }
         boolean isAdaptiveCard = false;
         // The comparison is case-sensitive, so only the exact values "adaptive" or "email" are
         // accepted.
         if (typeOfNotification.equals("adaptive")) {
            isAdaptiveCard = true;
         } else if (!typeOfNotification.equals("email")) {
            printChatUsage("Error: type argument should have adaptive or email values only", out);
            return;
         }

         if (Util.isNullOrEmpty(identityName)) {
            printChatUsage(ARG_TO + " is a required argument", out);
            return;
         }
         Identity identity = teamsContext.getObjectByName(Identity.class, identityName);

         if (identity == null) {
            printChatUsage("Error: Identity with name " + identityName + " not found.", out);
            return;
         }

         if (Util.isNullOrEmpty(fileName)) {
            printChatUsage(ARG_FILE + " is a required argument", out);
            return;
         }

         // Any failure while reading the file is reported as a usage message and ends the command,
         // rather than propagating as a GeneralException.
         String teamsNotificationInputFileContent = null;
         try {
            File teamsNotificationInputFile = new File(fileName);
            teamsNotificationInputFileContent = Util.readFile(teamsNotificationInputFile);
         } catch (Exception e) {
            printChatUsage("Error: Issue with ms-teams notification content input file " + e.getMessage(), out);
            return;
         }

         Notifier notifier = new Notifier(teamsContext);

         EmailOptions options = new EmailOptions();
         // The recipient is the identity's email address, not its name.
         options.setTo(identity.getEmail());

         // These variables are set before the branch, so both the adaptive card template and the
         // email template are sent with them.
         options.setVariable(IS_CONSOLE, Boolean.TRUE);
         options.setVariable(IS_ADAPTIVE_CARD, isAdaptiveCard);
         if (isAdaptiveCard) {
            AdaptiveCardNotificationTemplate jsonTemplate = new AdaptiveCardNotificationTemplate();
            jsonTemplate.setBody(teamsNotificationInputFileContent);
            notifier.sendNotification(jsonTemplate, options);
         } else {
            EmailTemplate emailTemplate = new EmailTemplate();
            emailTemplate.setBody(teamsNotificationInputFileContent);
            notifier.sendNotification(emailTemplate, options);
         }

      } finally {
         BranoBexFactory.releaseContext(teamsContext);
      }
   }

   /**
    * Implementation for Console Status Command.
    *
    * @param   args              The list of arguments of command.
    * @param   out               Writer to the output.
    *
    * @throws  GeneralException  If there are any errors while executing the command.
    */
   private void cmdStatus(final List<String> args, final PrintWriter out)
      throws GeneralException {
      // The only accepted option is a flag with no value, so any other token ends the command
      // after printing status usage.
      boolean isIdentities = false;
      while (args.size() > 0) {
         String arg = args.remove(0);
         switch (arg) {
            case ARG_IDENTITIES:
               isIdentities = true;
               break;
            default:
               printStatusUsage("Unknown argument '" + arg + "'", out);
               return;
         }
      }
      BranoBexContext teamsContext = null;
      boolean isTeamsEnable = false;
      try {
         teamsContext = this.spConsole.createContext();
         // The global flag comes from the system configuration. If it cannot be read, the flag is
         // reported as false and the application listing still runs.
         Configuration systemConfig = getConfiguration(out);
         if (systemConfig != null) {
            isTeamsEnable = systemConfig.getBoolean(ENABLE_TEAMS_NOTIFICATIONS);
         }
         // A null result means no application qualified. It is never an empty list.
         List<Map<String, Object>> appList = getValidApplicationsAttributes(teamsContext);
         out.println("Teams Notification enabled: " + isTeamsEnable);
         if (appList != null) {
            out.println("\nApplication names for which teams notification enabled:");
            appList.stream().map(map -> map.get(APP_NAME)).forEach(out::println);
         } else {
            out.println("\nThere are no application names for which teams notification enabled.");
         }
         // This is called even when appList is null, so the no-identities message is printed in
         // that case too.
         getIdentities(teamsContext, appList, isIdentities, out);
      } finally {
         BranoBexFactory.releaseContext(teamsContext);
      }
   }

   /**
    * Prints the usage when user execute help command.
    *
    * @param   message         The error message if command requested is invalid else empty.
    * @param   out               Writer to the output.
    */
   private void printUsage(final String message, final PrintWriter out) {
      // Both subcommand usages are printed before the message, so any error text appears last.
      out.println(CMD_TEAMS + " subcommands:\n");
      printChatUsage("", out);
      printStatusUsage("", out);
      if (Util.isNotNullOrEmpty(message)) {
         out.println();
         out.println(message);
      }
   }

   /**
    * Prints the chat command usage.
    *
    * @param   message         The error message if command requested is invalid else empty.
    * @param   out               Writer to the output.
    */
   private void printChatUsage(final String message, final PrintWriter out) {
      out.println(CMD_TEAMS + " " + SUB_CMD_CHAT + " " + ARG_TYPE + " <'adaptive' or 'email'> " + " " + ARG_TO
         + " <identityName> " + ARG_FILE + " <fileName>");
      out.println("    type - the type of notification.It can be adaptive or email");
      out.println("    to - the name of the identity to whom notification will be sent.");
      out.println("    file - file which contains content of notification.");
      if (Util.isNotNullOrEmpty(message)) {
         out.println();
         out.println(message);
      }
   }

   /**
    * Prints the status command usage.
    *
    * @param   message         The error message if command requested is invalid else empty.
    * @param   out               Writer to the output.
    */
   private void printStatusUsage(final String message, final PrintWriter out) {
      out.println(CMD_TEAMS + " " + SUB_CMD_STATUS + " [" + ARG_IDENTITIES + "]");
      out.println("    identities - it lists the name of all the identities to which "
         + "we could possibly sent chats but it is optional");
      if (Util.isNotNullOrEmpty(message)) {
         out.println();
         out.println(message);
      }
   }


   /**
    * Returns the system configuration, or null if it cannot be obtained.
    */
   private Configuration getConfiguration(PrintWriter out) {
      Configuration systemConfig;
      try {
         systemConfig = Configuration.getSystemConfig();
      } catch (Exception e) {
         out.println("Error obtaining system configuration while sending notifications.");
         systemConfig = null;
      }
      return systemConfig;
   }

   /**
    * Collects id, name and tenant id of the Azure Active Directory applications that are fully
    * configured for Teams notifications; returns null if there are none.
    */
   private List<Map<String, Object>> getValidApplicationsAttributes(BranoBexContext teamsContext)
      throws GeneralException {
      List<Map<String, Object>> appAttributesList = new ArrayList<>();
      // The query projects only ids, and each application is then loaded by id so its attributes
      // can be read. A row whose object is gone by then is skipped.
      QueryOptions ops = new QueryOptions(Filter.eq("type", "Azure Active Directory"));
      Iterator<Object[]> results = teamsContext.search(Application.class, ops, Collections.singletonList("id"));
      while (results.hasNext()) {
         Object[] row = results.next();
         String appId = (String) row[0];
         Application app = teamsContext.getObjectById(Application.class, appId);
         if (app == null) {
            continue;
         }
         Boolean enableTeamsNotifications = (Boolean) app.getAttributeValue(ENABLE_TEAMS_NOTIFICATIONS);
         // A missing attribute counts as false, so only applications that explicitly enable Teams
         // notifications pass.
         if (!Util.nullsafeBoolean(enableTeamsNotifications)) {
            continue;
         }

         String botId = (String) app.getAttributeValue(TEAMS_BOT_ID);
         if (Util.isNullOrEmpty(botId)) {
            continue;
         }

         String approvalsTabId = (String) app.getAttributeValue(TEAMS_APPROVALS_TAB_ID);
         if (Util.isNullOrEmpty(approvalsTabId)) {
            continue;
         }

         // testing for value of tenantId
         String appTenantId = (String) app.getAttributeValue(TENANT_ID);
         if (Util.isNullOrEmpty(appTenantId)) {
            continue;
         }

         // testing for String starting with tenantId in object Id
         List subscribedSkus = (List) app.getAttributeValue("subscribedSkus");
         if (Util.isEmpty(subscribedSkus)) {
            continue;
         }
         Map subscribedSku = (Map) subscribedSkus.get(0);
         String objectId = (String) subscribedSku.get("objectId");
         if (Util.isNullOrEmpty(objectId)) {
            continue;
         }
         if (!objectId.startsWith(appTenantId)) {
            continue;
         }

         String botUrl = (String) app.getAttributeValue(TEAMS_BOT_URL);
         if (Util.isNullOrEmpty(botUrl)) {
            continue;
         }

         String botSecret = (String) app.getAttributeValue(TEAMS_BOT_SECRET);
         if (Util.isNullOrEmpty(botSecret)) {
            continue;
         }
         // Only id, name and tenant id are kept. The bot URL and secret are checked for presence
         // but never copied into the result.
         Map<String, Object> appAttributes = new HashMap<>();
         appAttributes.put(APP_ID, appId);
         appAttributes.put(APP_NAME, app.getName());
         appAttributes.put(TENANT_ID, appTenantId);
         appAttributesList.add(appAttributes);
      }

      // An empty result is turned into null so callers can test for a single "none" value.
      return Util.size(appAttributesList) > 0 ? appAttributesList : null;
   }

   /**
    * Prints, per application, either the names or the count of the identities that can receive
    * Teams notifications.
    */
   private void getIdentities(BranoBexContext teamsContext, List<Map<String, Object>> appList,
                              boolean isIdentities, PrintWriter out)
      throws GeneralException {
      if (appList == null) {
         out.println("\nNo identities eligible for receiving teams notifications");
         return;
      }
      // All identities are loaded into memory once and then filtered separately for each
      // application.
      List<Identity> identities = teamsContext.getObjects(Identity.class);

      // Convert list to map with tenantId plus applicationId as key to keep unique applications
      Map<String, Map<String, Object>> mapByTenantIdAndApplicationId = appList.stream()
         .collect(Collectors.toMap(
            map -> map.get(TENANT_ID).toString() + map.get(APP_ID).toString(),
            Function.identity(),
            (existing, replacement) -> existing
         ));

      Map<String, List<Identity>> identitiesPerApplication =
         getIdentitiesPerApplication(mapByTenantIdAndApplicationId, identities);

      // The map is empty when no identity matched any application, because applications without
      // matches never get an entry.
      if (!identitiesPerApplication.isEmpty()) {
         identitiesPerApplication.forEach((appName, identityList)
            -> {
            if (isIdentities) {
               out.println("\nList of Identities eligible for receiving teams notifications with Application name '"
                  + appName + "' are : ");
               identityList.forEach(identity -> out.println(identity.getName()));
            } else {
               out.println("\nCount of Identities eligible for receiving teams notifications with Application name '"
                  + appName + "' are : " + identityList.size());
            }
         });
      } else {
         out.println("\nNo identities eligible for receiving teams notifications");
      }
   }

   /**
    * Groups by application name the identities whose Teams conversation for the application's
    * tenant belongs to that application.
    */
   private static Map<String, List<Identity>>  getIdentitiesPerApplication(
      Map<String, Map<String, Object>> mapByTenantIdAndApplicationId, List<Identity> identities) {
      // Only the deduplicated application values are used from here on, and their keys are
      // dropped.
      List<Map<String, Object>> uniqueAppList = new ArrayList<>(mapByTenantIdAndApplicationId.values());

      Map<String, List<Identity>> identitiesPerApplication = new HashMap<>();

      if (!uniqueAppList.isEmpty()) {
         uniqueAppList.forEach(app -> {
            // An identity matches when its teamsConversations map holds an entry for the
            // application's tenant id, and that entry's applicationId equals the application's id.
            // The lookup app.get(APPLICATION_ID) reads the id stored under APP_ID, because both
            // constants are the same string.
            Map<String, List<Identity>> groupedIdentities = identities.stream()
               .filter(identity ->
                  identity.getAttribute(TEAMS_CONVERSATIONS) != null
                     && ((Map<?, ?>) identity.getAttribute(TEAMS_CONVERSATIONS)).get(app.get(TENANT_ID)) != null
                     && app.get(APPLICATION_ID).equals(((Map<?, ?>) ((Map<?, ?>) identity.getAttribute(TEAMS_CONVERSATIONS))
                     .get(app.get(TENANT_ID))).get(APPLICATION_ID)))

               .collect(Collectors.groupingBy(identity -> app.get(APP_NAME).toString()));
            // Entries are keyed by application name. If two applications share a name, the one
            // processed later replaces the earlier, and HashMap iteration order decides which that
            // is.
            identitiesPerApplication.putAll(groupedIdentities);
         });
      }
      return identitiesPerApplication;
   }
}
