/*
 * Hands out a cached Hibernate session factory per database, building one on first request or
 * after the cached one was closed. A build takes the hibernate. settings, adds connection details
 * read under a per-database prefix, fixes the PostgreSQL driver and dialect, and registers every
 * mapping through MappingReader. It then creates the lock table and the unmapped tables on the new
 * factory. Access is synchronized, so two threads never build at the same time.
 */
package branobex.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.BootstrapServiceRegistry;
import org.hibernate.boot.registry.BootstrapServiceRegistryBuilder;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.SessionFactoryImplementor;

import branobex.api.DatabaseInstance;
import branobex.tools.GeneralException;

/**
 * Builds one Hibernate session factory per database on first use, from
 * the mappings hibernate.cfg.xml names (each with its class's extended mapping) and the settings file (where the database is).
 * The key null stands for the main database.
 */
public class SessionFactories {

    /**
     * Also read by MappingReader to find the mapping resource names.
     */
    public static final String CONFIG_FILE = "hibernate.cfg.xml";

    /**
     * Tables that SQL in the upgraders reads or writes and that no class maps: created when
     * missing, kept with their rows otherwise.
     */
    private static final String[] UNMAPPED_TABLES = {
        "create table if not exists spt_dashboard_content_rights (dashboard_content_id varchar(32) not null, right_id varchar(32) not null)",
        "create table if not exists spt_database_version (name varchar(255) not null primary key, system_version varchar(128), schema_version varchar(128))"
    };

    private static SessionFactory _main;
    /**
     * An EnumMap takes no null key, so the main database is kept apart in _main.
     */
    private static final Map<DatabaseInstance, SessionFactory> _others = new EnumMap<>(DatabaseInstance.class);

    public static synchronized SessionFactory getSessionFactory(DatabaseInstance instance) {
        SessionFactory factory = (instance == null) ? _main : _others.get(instance);
        // A closed factory is replaced by a freshly built one.
        if (factory == null || factory.isClosed()) {
            factory = build(settingsPrefix(instance));
            if (instance == null) {
                _main = factory;
            } else {
                _others.put(instance, factory);
            }
        }
        return factory;
    }

    private static String settingsPrefix(DatabaseInstance instance) {
        // Only ACCESS_HISTORY reads its own settings, for example accessHistory.dataSource.url;
        // every other instance uses the main database's settings but still gets a factory of its
        // own.
        if (instance == DatabaseInstance.ACCESS_HISTORY) {
            return "accessHistory.";
        }
        return "";
    }

    private static SessionFactory build(String prefix) {
        Properties props = PersistenceSettings.getHibernateProperties();
        props.setProperty(AvailableSettings.URL, PersistenceSettings.get(prefix + "dataSource.url"));
        String username = PersistenceSettings.get(prefix + "dataSource.username");
        if (username != null) {
            props.setProperty(AvailableSettings.USER, username);
        }
        String password = PersistenceSettings.get(prefix + "dataSource.password");
        // A missing password is sent as an empty string, while a missing username is simply not
        // set.
        props.setProperty(AvailableSettings.PASS, (password == null) ? "" : password);
        // Set after the file's settings, so these two override any driver or dialect given there.
        props.setProperty(AvailableSettings.DRIVER, "org.postgresql.Driver");
        props.setProperty(AvailableSettings.DIALECT, PostgreSQL10Dialect.class.getName());

        BootstrapServiceRegistry bootstrap = new BootstrapServiceRegistryBuilder()
                .applyIntegrator(HibernateMetadataIntegrator.INSTANCE)
                .build();
        StandardServiceRegistry registry = new StandardServiceRegistryBuilder(bootstrap)
                .applySettings(props)
                .build();
        try {
            MetadataSources sources = new MetadataSources(registry);
            for (String resource : MappingReader.getMappingResources()) {
                sources.addInputStream(MappingReader.readWithExtended(resource));
            }
            // The tables are created only after the factory exists, because they use its
            // connection provider.
            SessionFactory factory = sources.buildMetadata().buildSessionFactory();
            ObjectLocks.createTable(factory);
            createUnmappedTables(factory);
            return factory;
        } catch (RuntimeException e) {
            // On failure the registry is destroyed, releasing its services such as the connection
            // pool, before the exception goes on.
            StandardServiceRegistryBuilder.destroy(registry);
            throw e;
        } catch (GeneralException e) {
            StandardServiceRegistryBuilder.destroy(registry);
            // The checked exception from MappingReader becomes unchecked, since getSessionFactory
            // declares none.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void createUnmappedTables(SessionFactory factory) {
        ConnectionProvider provider = ((SessionFactoryImplementor) factory).getServiceRegistry()
                .getService(ConnectionProvider.class);
        try (Connection con = provider.getConnection(); Statement st = con.createStatement()) {
            for (String sql : UNMAPPED_TABLES) {
                st.execute(sql);
            }
            // Committed explicitly when auto-commit is off, as in ObjectLocks.createTable.
            if (!con.getAutoCommit()) {
                con.commit();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to create the unmapped tables", e);
        }
    }
}
