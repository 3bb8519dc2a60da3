package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader that adds the domain and forest settings passwords to the
 * encrypted attributes of Active Directory applications.
 */
public class ApplicationUpgrader extends BaseUpgrader {
	
    private static final Log log = LogFactory.getLog(ApplicationUpgrader.class);

    private BranoBexContext _ctx;

    static final String DOMAINSETTINGS = "domainSettings.password";
    static final String FORESTSETTINGS = "forestSettings.password";

    public ApplicationUpgrader() {
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        // The context is kept in a field because getApplications reads it.
        _ctx = context.getContext();

        IncrementalObjectIterator<Application> iter = getApplications();

        while (iter.hasNext()) {
            Application app = iter.next();
            // Only applications whose list actually changed are saved.
            if (updateEncryptionAttributes(app)) {
            	log("Updating encryption attributes for app[" + app.getName() + "]");
                _ctx.saveObject(app);
            }
            // The upgrader commits and decaches every 20 applications and after the last one,
            // which keeps the session small. For example, 45 applications commit at 20, 40 and 45.
            if ((iter.getCount() % 20) == 0 || iter.getCount() == iter.getSize()) {
                _ctx.commitTransaction();
                _ctx.decache();
            }
            reportProgress(iter.getCount(), iter.getSize());
        }
    }

    /**
     * Get type based iterator that returns all applications that are
     * "Active Directory - Direct" with a connector of "branobex.connector.ADLDAPConnector"
     */
    IncrementalObjectIterator<Application> getApplications() {
        QueryOptions ops = new QueryOptions();
        // An application must match both the type and the connector class.
        ops.add(Filter.eq("type", "Active Directory - Direct"));
        ops.add(Filter.eq("connector", "branobex.connector.ADLDAPConnector"));

        return new IncrementalObjectIterator<Application>(_ctx, Application.class, ops);
    }

    /**
     * Update the encrypted attributes for a single application
     *
     * @param app
     *            The application to update
     * @return true if the encrypted attributes were updated, false otherwise
     */
    boolean updateEncryptionAttributes(Application app) {
        boolean updated = false;
        // A null application or one without attributes is left alone and reports no update.
        if ((app != null) && (app.getAttributes() != null)) {
            Attributes attrs = app.getAttributes();
            String encrAttrs = attrs.getString("encrypted");
            String newEncrAttrs = add(encrAttrs);
            // The comparison is on the text. A null original always counts as updated, and so does
            // a list that only comes back rewritten in a different form.
            if (!newEncrAttrs.equals(encrAttrs)) {
                app.setAttribute("encrypted", newEncrAttrs);
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Return the new updated list of encrypted attributes (or newly created
     * list of encrypted attributes as the case may be).
     * 
     * @param encrAttrs
     *            the initial encrypted attributes
     * @return the updated or newly created list of encrypted attributes
     */
    String add(String encrAttrs) {
        String updatedEncrAttrs;

        if (Util.isNotNullOrEmpty(encrAttrs)) {
            // Collecting the entries into a set drops duplicates, so running this again does not
            // add the two passwords twice.
            Set<String> encrAttrSet = Util.csvToSet(encrAttrs, true);
            encrAttrSet.add(DOMAINSETTINGS);
            encrAttrSet.add(FORESTSETTINGS);
            updatedEncrAttrs = Util.listToQuotedCsv(new ArrayList<String>(encrAttrSet), null, true, false, false);
        } else {
            // A null or empty list becomes exactly
            // "domainSettings.password,forestSettings.password".
            StringBuilder encrAttrsBuilder = new StringBuilder();
            encrAttrsBuilder.append(DOMAINSETTINGS);
            encrAttrsBuilder.append(",");
            encrAttrsBuilder.append(FORESTSETTINGS);
            updatedEncrAttrs = encrAttrsBuilder.toString();
        }

        return updatedEncrAttrs;
    }
}
