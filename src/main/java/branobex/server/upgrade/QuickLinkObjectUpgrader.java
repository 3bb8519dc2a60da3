package branobex.server.upgrade;

import java.util.List;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.Script;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * This upgrader will add the necessary arguments and CSS class names to QuickLink
 * objects.
 */
public class QuickLinkObjectUpgrader extends BaseUpgrader {
    
    /**
     * Shows the "my access" label only when the link allows self but not others; every other
     * combination gets the "user access" label.
     */
    private static final String REQUEST_ACCESS_LABEL_SCRIPT = 
            "return (quickLinkWrapper.isAllowSelf() && !quickLinkWrapper.isAllowOthers())" +
            " ? \"quicklink_request_access_label_my_access\"" +
            " : \"quicklink_request_access_label_user_access\"";
    
    private static final String WORK_ITEMS_LABEL_SCRIPT = "return \"quicklink_work_items_label_notifications\"";
    
    /**
     * Example: a quick link named "Request Access" gets the CSS class "quicklink-request-access".
     */
    private static final String CSS_CLASS_PREFIX = "quicklink-";
    
    private static final String QUICKLINK_WORK_ITEMS = "Work Items";
    
    private static final String QUICKLINK_REQUEST_ACCESS = "Request Access";

    
    public QuickLinkObjectUpgrader(){
    }
    
    
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
    
        BranoBexContext context = ctx.getContext();
        
        //Iterate through all quick links and add any new attributes.
        
        IncrementalObjectIterator iter = new IncrementalObjectIterator(context, QuickLink.class, new QueryOptions());
        
        // Each changed quick link is saved and committed on its own, so links already upgraded
        // stay upgraded if a later one fails.
        while (iter.hasNext()) {
            QuickLink ql = (QuickLink) iter.next();
            
            // Determine if we performed any upgrading
            boolean updated = false;
            
            // A fresh map is attached to the quick link only through setArguments, and only when
            // something changed.
            Attributes<String, Object> args = ql.getArguments();
            if (args == null) {
                args = new Attributes<String, Object>();
            }
            
            
            // We added a new CSS class to QuickLink, so we'll need to set that for the object
            if (Util.isNullOrEmpty(ql.getCssClass())) {
                // Replace spaces with dashes and make lowercase
                String newCssClass = CSS_CLASS_PREFIX + ql.getName().replace(" ", "-").toLowerCase();
                ql.setCssClass(newCssClass);
                updated = true;
            }
            
            // Only links that show a count or text get an ARIA label. An existing label is never
            // overwritten, so rerunning the upgrade adds nothing.
            if (!args.containsKey(QuickLink.ARG_TEXT_ARIA_LABEL) &&
                (args.getBoolean(QuickLink.ARG_DISPLAY_COUNT) || args.getBoolean(QuickLink.ARG_DISPLAY_TEXT))) {
                // Add a new message key for the ARIA label. If the key does not exist in the message catalog,
                // log a message about it and insert the key anyway.
                String messageKey = "quicklink_" + Util.convertToLowerUnderscore(ql.getName()) + "_text_aria_label";
                Message msg = new Message(messageKey);
                String messageString = msg.getLocalizedMessage();

                // The Message localized message should return the message key if it doesn't exist.
                if (messageKey.equals(messageString)) {
                    info(
                            "Set {0} as ARIA text label for quicklink \"{1}\", but the key does not exist in message catalog. "
                                    + "Please add message to describe quick link text for screen readers.",
                            messageKey, ql.getName());
                }
                // The key is stored even when the catalog has no entry for it.
                args.put(QuickLink.ARG_TEXT_ARIA_LABEL, messageKey);
                updated = true;
            }
            
            // Set the label script for the work items and request access quick links only if it does not already exist
            if (!args.containsKey(QuickLink.ARG_LABEL_SCRIPT)) {
                // Names must match exactly. Other quick links get no label script.
                if (QUICKLINK_REQUEST_ACCESS.equals(ql.getName())) {
                    // Request Access
                    args.put(QuickLink.ARG_LABEL_SCRIPT, new Script(REQUEST_ACCESS_LABEL_SCRIPT));
                    updated = true;
                }
                if (QUICKLINK_WORK_ITEMS.equals(ql.getName())) {
                    // Work Items
                    args.put(QuickLink.ARG_LABEL_SCRIPT, new Script(WORK_ITEMS_LABEL_SCRIPT));
                    updated = true;
                }
            }
            
            // Unchanged quick links are neither saved nor committed.
            if (updated) {
                // Set the arguments after adding the new attributes to the QuickLink
                ql.setArguments(args);
                
                info("Updated arguments for quick link \"{0}\"", ql.getName());
                
                context.saveObject(ql);
                context.commitTransaction();
            }
            // Runs for every quick link, changed or not, so the session does not grow across the
            // whole iteration.
            context.decache();
        }
        
        // Add CSS class to the SystemConfiguration to persist it
        
        Configuration config = context.getObjectByName(Configuration.class, "SystemConfiguration");
        // The same list is put back under the same key, and no entries are rewritten here.
        // SystemConfiguration must exist, or the call on config fails.
        List categories = config.getList("quickLinkCategories");
        
        // Adding this object back to SystemConfiguration will persist the new CSS class.
        // It'll also just reuse the List<LinkedHashMaps> so we don't need to figure out
        // the cssClass indexes
        config.put("quickLinkCategories", categories);
        info("Updated cssClass of all quick link categories");
        
        context.saveObject(config);
        context.commitTransaction();
    }

}
