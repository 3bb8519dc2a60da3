/*
 * Runs the extension-schema generator with no arguments against a temporary home directory and
 * checks the extension scripts it writes. There is one script for each of PostgreSQL, Oracle,
 * MySQL and SQL Server, each adding and indexing an extended1 column. The home property is
 * replaced before main runs, and @After restores it or clears it if it had no earlier value.
 */
package branobex.server;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import branobex.tools.Util;

public class ExtendedSchemaGeneratorTest {

    /**
     * Read when JUnit builds the test instance, which is before the test method changes the
     * property.
     */
    private final String _oldHome = System.getProperty(Util.HOME_PROPERTY);

    @After
    public void restoreHome() {
        if (_oldHome == null) {
            System.clearProperty(Util.HOME_PROPERTY);
        } else {
            System.setProperty(Util.HOME_PROPERTY, _oldHome);
        }
    }

    @Test
    public void writesExtensionScriptForEachDatabase() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        System.setProperty(Util.HOME_PROPERTY, home.getAbsolutePath());

        ExtendedSchemaGenerator.main(new String[0]);

        File dir = new File(home, "WEB-INF/database");
        String pg = Util.readFile(new File(dir, "add_branobex_extensions.postgresql"));
        assertTrue(pg, pg.contains("alter table public.spt_identity add extended1 varchar(450);"));
        // PostgreSQL gets a case-insensitive index built on upper(extended1).
        assertTrue(pg, pg.contains("create index spt_identity_extended1_ci on public.spt_identity (upper(extended1));"));
        String oracle = Util.readFile(new File(dir, "add_branobex_extensions.oracle"));
        assertTrue(oracle, oracle.contains("alter table branobex.spt_link add extended1 varchar2(450 char);"));
        String mysql = Util.readFile(new File(dir, "add_branobex_extensions.mysql"));
        // The MySQL script must open with a comment, switch schema with USE, and index only a
        // 255-character prefix of extended1.
        assertTrue(mysql, mysql.startsWith("--") && mysql.contains("\nUSE branobex;\n")
                && mysql.contains("on branobex.spt_bundle (extended1(255));"));
        String sqlserver = Util.readFile(new File(dir, "add_branobex_extensions.sqlserver"));
        assertTrue(sqlserver, sqlserver.contains("alter table branobex.spt_application add extended1 nvarchar(450) null;"));
    }
}
