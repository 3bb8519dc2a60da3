package branobex.server.upgrade;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.QueryOptions;
import branobex.object.SearchItem;
import branobex.object.UIPreferences;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * HTML decodes the names of identity search items saved in UI preferences.
 */
public class IdentitySearchNameDecoderUpgrader extends BaseUpgrader {

    /**
     * Commits and decaches after every 20 preference objects, which limits how many objects the
     * session holds at once.
     */
    private static final int INCR_COMMIT_EVERY = 20;

    /**
     * Constructor.
     */
    public IdentitySearchNameDecoderUpgrader() {

    }

    /**
     * Performs the upgrade.
     *
     * @param context
     *            Upgrader Context
     * @throws GeneralException
     *             for errors
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        ImportExecutor.Context upgradeCtx = this.getContext();
        BranoBexContext spCtx = upgradeCtx.getContext();

        IncrementalObjectIterator<UIPreferences> incr = new IncrementalObjectIterator<>(spCtx, UIPreferences.class,
                new QueryOptions() /* options parameter */);
       
        while (incr.hasNext()) {
            UIPreferences uiPrefs = incr.next();
            // Use incremental object iterator
            if (uiPrefs != null) {
                // Every non-null preference object is saved, even when none of its names changed.
                upgrade(uiPrefs);
                // we need to update/save this object
                spCtx.saveObject(uiPrefs);
            }

            // update status in log file
            this.reportProgress(incr.getCount(), incr.getSize());

            // committing transaction is required to use incremental object iterator
            if (incr.getCount() % INCR_COMMIT_EVERY == 0) {
                spCtx.commitTransaction();
                spCtx.decache();
            }
        }
        spCtx.commitTransaction();
        spCtx.decache();

    }

    /**
     * Upgrade any search items saved in preference.
     * 
     * @param uiPrefs
     *            Instance of UIPreferences
     */
    private void upgrade(UIPreferences uiPrefs) {
        Attributes preferences = uiPrefs.getPreferences();
        if (preferences != null) {
            @SuppressWarnings("unchecked")
            List<SearchItem> searchItems = (List<SearchItem>) preferences.get("advancedIdentitySearchItemList");
            if (searchItems != null) {
                for (Object searchItemObj : searchItems) {
                    // The cast above is unchecked, so each entry is tested. Null entries and
                    // entries that are not SearchItem are skipped.
                    if (searchItemObj != null && searchItemObj instanceof SearchItem) {
                        SearchItem searchItem = (SearchItem) searchItemObj;
                        // Only Identity and AdvancedIdentity items have their names decoded. Other
                        // item types are left as they are.
                        switch (searchItem.getType()) {
                        case Identity:
                        case AdvancedIdentity:
                            htmlDecodeIdentitySearchItem(searchItem);
                            break;
                        default:
                            break;
                        }
                    }

                }
            }
        }
    }

    /**
     * HTML decode the search item , an Identity and AdvancedIdentity specific
     * search items.
     * 
     * @param searchItem
     *            Instance of SearchItem.
     */
    private void htmlDecodeIdentitySearchItem(SearchItem searchItem) {
        String name = searchItem.getName();
        if (!Util.isNullOrEmpty(name)) {
            // For example, "Smith &amp; Jones" becomes "Smith & Jones". The name is set only when
            // decoding changed it.
            String htmlUnescapedName = StringEscapeUtils.unescapeHtml4(name);
            if (!name.equals(htmlUnescapedName)) {
                searchItem.setName(htmlUnescapedName);
            }
        }

    }

}
