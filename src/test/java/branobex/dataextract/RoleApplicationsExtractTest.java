/*
 * Seeds the store, then makes two prefixed applications and two roles, clerk on HR and mailUser on
 * Mail, with clerk requiring mailUser. The test copies the seeded RoleApplicationsExtract config
 * and narrows its Bundle entry to clerk. It then matches the console's dataextract extract output
 * with regular expressions: each application must appear with the role it comes from. Mail is
 * reached only through the required role.
 */
package branobex.dataextract;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.server.ConsoleRunner;
import branobex.server.Importer;

/**
 * The seeded RoleApplications data extract, through the console, extracts a role with the
 * applications it reaches and the roles each comes from (PostgreSQL).
 */
public class RoleApplicationsExtractTest {

    private final String prefix = "raet" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws Exception {
        ctx.decache();
        QueryOptions ours = new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START));
        // Removes only the prefixed roles, applications and the copied config.
        ctx.removeObjects(Bundle.class, ours);
        ctx.removeObjects(Application.class, ours);
        ctx.removeObjects(YAMLConfig.class, ours);
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Saves a role named with the prefix that holds one profile on the given application.
     */
    private Bundle role(String name, Application app) throws Exception {
        Profile profile = new Profile();
        profile.setApplication(app);
        Bundle role = new Bundle();
        role.setName(prefix + name);
        // Wrapped in ArrayList, since the list from Arrays.asList cannot grow.
        role.setProfiles(new ArrayList<>(Arrays.asList(profile)));
        ctx.saveObject(role);
        return role;
    }

    @Test
    public void extractGivesRoleWithItsApplications() throws Exception {
        ctx = BranoBexFactory.createContext("RoleApplicationsExtractTest");
        new Importer(ctx).importXml("seed.xml");
        Application hr = new Application();
        hr.setName(prefix + "HR");
        ctx.saveObject(hr);
        Application mail = new Application();
        mail.setName(prefix + "Mail");
        ctx.saveObject(mail);
        Bundle required = role("mailUser", mail);
        Bundle clerk = role("clerk", hr);
        // clerk requires mailUser, so the Mail application reaches clerk only through that
        // requirement.
        clerk.setRequirements(new ArrayList<>(Arrays.asList(required)));
        YAMLConfig extract = new YAMLConfig();
        extract.setName(prefix + "extract");
        extract.setType(YAMLConfig.Type.Extract);
        // Copies the seeded YAML, replacing the empty Bundle entry with a filter that selects only
        // the prefixed clerk role.
        extract.setYamlText(ctx.getObjectByName(YAMLConfig.class, "RoleApplicationsExtract").getYamlText()
                .replace("Bundle: {}\n", "Bundle:\n    filterString: 'name == \"" + prefix + "clerk\"'\n"));
        ctx.saveObject(extract);
        ctx.commitTransaction();

        // Whitespace is stripped, so the regular expressions can match compact JSON.
        String text = ConsoleRunner.run("dataextract extract --config " + prefix + "extract").replaceAll("\\s", "");
        assertTrue(text, text.contains("\"name\":\"" + prefix + "clerk\""));
        // each application with the role it comes from
        assertTrue(text, text.matches(".*\\{\"application\":\\{[^}]*\"name\":\"" + prefix + "HR\"[^}]*\\},"
                + "\"sourceRole\":\\[\\{[^}]*\"name\":\"" + prefix + "clerk\"\\}\\]\\}.*"));
        // Mail is expected with mailUser, the required role, as its source rather than clerk.
        assertTrue(text, text.matches(".*\\{\"application\":\\{[^}]*\"name\":\"" + prefix + "Mail\"[^}]*\\},"
                + "\"sourceRole\":\\[\\{[^}]*\"name\":\"" + prefix + "mailUser\"\\}\\]\\}.*"));
    }
}
