/*
 * Replaces the tutorials list on the "Online Tutorials" dashboard content with a fixed set built
 * once in the static block. There are three core entries, plus three lifecycle-manager entries
 * only when Version.isLCMEnabled() is true. Each entry is a map of a title message key, a
 * description message key and a page path. The content is saved and committed only when it exists;
 * otherwise the run just logs and changes nothing.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.DashboardContent;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * This upgrader is for the addition of new online tutorials in a release.
 *
 */
public class OnlineTutorialUpgrader extends BaseUpgrader {

    private static final String ONLINE_TUTORIALS = "Online Tutorials";

    private static final String TUTORIALS_KEY = "tutorials";

    private static final String PAGE_KEY = "page";

    private static final String TITLE_KEY = "title_key";

    private static final String DESCRIPTION_KEY = "description_key";

    /**
     * Each map holds the three keys title_key, description_key and page; the lists are filled once
     * at class load and shared by every run.
     */
    private static final List<Map<String, String>> TUTORIALS;

    private static final List<Map<String, String>> LCM_TUTORIALS;

    static {
        TUTORIALS = new ArrayList<>();
        LCM_TUTORIALS = new ArrayList<>();

        //---------- Core ----------//

        Map<String, String> tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_access_review_worksheet");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_access_review_worksheet_description");
        tutorialMap.put(PAGE_KEY, "access_review_worksheet/access_review_worksheet.html");
        TUTORIALS.add(tutorialMap);

        // A new map is needed for each entry, because re-putting into the previous map would
        // change the element already added to the list.
        tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_access_review_list");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_access_review_list_description");
        tutorialMap.put(PAGE_KEY, "access_review_account_role/access_review_account_role.html");
        TUTORIALS.add(tutorialMap);

        tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_home_page_overview");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_home_page_overview_description");
        tutorialMap.put(PAGE_KEY, "home_page/home_page_overview.html");
        TUTORIALS.add(tutorialMap);

        //---------- LCM ----------//

        tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_lifecycle_manager_overview");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_lifecycle_manager_overview_description");
        tutorialMap.put(PAGE_KEY, "lcm_overview/lcm_overview.html");
        LCM_TUTORIALS.add(tutorialMap);

        tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_individual_access_request");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_individual_access_request_description");
        tutorialMap.put(PAGE_KEY, "lcm_request_individual/lcm_request_individual.html");
        LCM_TUTORIALS.add(tutorialMap);

        tutorialMap = new HashMap<String, String>();
        tutorialMap.put(TITLE_KEY, "help_tutorial_multiple_user_access_request");
        tutorialMap.put(DESCRIPTION_KEY, "help_tutorial_multiple_user_access_request_description");
        tutorialMap.put(PAGE_KEY, "lcm_request_multiple/lcm_request_multiple.html");
        LCM_TUTORIALS.add(tutorialMap);
    }

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        BranoBexContext context = ctx.getContext();

        // Get the existing "Online Tutorials" dashboard content and replace its tutorials list
        DashboardContent onlineTutorial = context.getObjectByName(DashboardContent.class, ONLINE_TUTORIALS);

        if (onlineTutorial != null) {
            // Copying keeps addAll from growing the static TUTORIALS list on repeated runs; with
            // LCM enabled the result has six entries, the three core ones first.
            List tutorials = new ArrayList<>(TUTORIALS);
            if (Version.isLCMEnabled()) {
                tutorials.addAll(LCM_TUTORIALS);
            }

            Attributes arguments = onlineTutorial.getArguments();
            // Stored content may have no arguments map, so one is created and attached before the
            // put, letting the save persist it.
            if (arguments == null) {
                arguments = new Attributes();
                onlineTutorial.setArguments(arguments);
            }
            // The put overwrites any existing tutorials value as a whole, so entries already
            // stored under this key are not merged with the new ones.
            arguments.put(TUTORIALS_KEY, tutorials);

            context.saveObject(onlineTutorial);
            context.commitTransaction();
        } else {
            // A missing dashboard content is not an error; the upgrade returns without saving or
            // committing.
            log("Skipping Online Tutorials upgrade. Online Tutorials not found.");
        }
    }
}
