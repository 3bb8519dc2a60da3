/*
 * Builds a MySQL-compatible test database with two tables, where spt_link references the
 * 128-character primary key of spt_identity through a foreign key. It points the upgrader at that
 * database through system properties, runs it with the database name, and checks the DDL script it
 * writes under a temporary home directory. The test saves the three properties just before
 * overwriting them. The @After method puts them back and drops the database.
 */
package branobex.server;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Test;

import branobex.server.upgrade.DatabaseSchemaUpgrader;
import branobex.tools.Util;

/**
 * The upgrader reads the catalog of this machine's MariaDB (the MySQL branch of the
 * upgraders), pointed at through the system properties the bean file reads.
 */
public class DatabaseSchemaUpgraderTest {

    private static final String DB = "branobex_schema_upgrade_test";
    private static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";
    private static final String[] PROPS = { Util.HOME_PROPERTY, "dataSource.url", "dataSource.username" };

    private final String[] _old = new String[PROPS.length];

    /**
     * Every statement runs on one root connection (empty password) to the server itself, not to a
     * database, so table names must be qualified with DB.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(SERVER, "root", ""); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.execute(statement);
            }
        }
    }

    @After
    public void cleanUp() throws Exception {
        // If the test failed before the old values were saved, every slot is still null, so the
        // properties are cleared rather than restored.
        for (int i = 0; i < PROPS.length; i++) {
            if (_old[i] == null) {
                System.clearProperty(PROPS[i]);
            } else {
                System.setProperty(PROPS[i], _old[i]);
            }
        }
        sql("drop database if exists " + DB);
    }

    @Test
    public void writesKeyResizeScript() throws Exception {
        // Dropping first lets a database left by an aborted run be rebuilt from scratch.
        sql("drop database if exists " + DB,
            "create database " + DB,
            "create table " + DB + ".spt_identity (id varchar(128) not null primary key, name varchar(128))",
            "create table " + DB + ".spt_link (id varchar(128) not null primary key, identity_id varchar(128),"
                + " constraint fk_link_identity foreign key (identity_id) references " + DB + ".spt_identity(id))");
        for (int i = 0; i < PROPS.length; i++) {
            _old[i] = System.getProperty(PROPS[i]);
        }
        File home = Files.createTempDirectory("home").toFile();
        // The upgrader writes its script relative to this home directory, under WEB-INF/database.
        System.setProperty(Util.HOME_PROPERTY, home.getAbsolutePath());
        System.setProperty("dataSource.url", SERVER + DB);
        System.setProperty("dataSource.username", "root");

        DatabaseSchemaUpgrader.main(new String[] { DB });

        String ddl = Util.readFile(new File(home, "WEB-INF/database/db_schema_upgrade.mysql"));
        // The script is expected to drop the foreign key, shrink both the key and the referencing
        // column from 128 to 32 characters, and record a 'keyResize' version row. The doubled
        // spaces mirror the generated text exactly, so the strings must match character for
        // character.
        assertTrue(ddl, ddl.contains("ALTER TABLE " + DB + ".spt_link DROP FOREIGN KEY fk_link_identity;"));
        assertTrue(ddl, ddl.contains("ALTER TABLE " + DB + ".spt_identity MODIFY id varchar(32)  NOT NULL;"));
        assertTrue(ddl, ddl.contains("ALTER TABLE " + DB + ".spt_link MODIFY identity_id varchar(32) ;"));
        assertTrue(ddl, ddl.contains("VALUES ('keyResize', "));
    }
}
