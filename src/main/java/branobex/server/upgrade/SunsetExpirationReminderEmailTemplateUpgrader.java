/*
 * Points SystemConfiguration's sunsetExpirationReminderEmailTemplate at the End Date Expiration
 * Reminder template when it still names the Sunset Expiration Reminder template.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class SunsetExpirationReminderEmailTemplateUpgrader extends BaseUpgrader {

    public static final String SUNSET_EXPIRATION_REMINDER = "Sunset Expiration Reminder";
    public static final String END_DATE_EXPIRATION_REMINDER = "End Date Expiration Reminder";

    public SunsetExpirationReminderEmailTemplateUpgrader() {
        super();
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {

        BranoBexContext ctx = context.getContext();
        Configuration systemConfig = ctx.getObjectByName(Configuration.class, "SystemConfiguration");
        // The match is exact and case-sensitive, so any other value, including an absent one,
        // leaves the configuration unchanged.
        if (systemConfig != null && SUNSET_EXPIRATION_REMINDER.equals(systemConfig.getString("sunsetExpirationReminderEmailTemplate"))) {
            systemConfig.put("sunsetExpirationReminderEmailTemplate", END_DATE_EXPIRATION_REMINDER);
            info("Changed sunsetExpirationReminderEmailTemplate value from " + SUNSET_EXPIRATION_REMINDER + " to " + END_DATE_EXPIRATION_REMINDER);
            ctx.saveObject(systemConfig);
            // The commit and decache run only after a change, so an already upgraded system writes
            // nothing.
            ctx.commitTransaction();
            ctx.decache();
        }
    }
}
