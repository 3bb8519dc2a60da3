package branobex.persistence;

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

import branobex.api.DatabaseInstance;
import branobex.tools.GeneralException;

/**
 * Builds one Hibernate session factory per database on first use, from
 * the mappings hibernate.cfg.xml names (each with its class's extended mapping) and the settings file (where the database is).
 * The key null stands for the main database.
 */
public class SessionFactories {

    public static final String CONFIG_FILE = "hibernate.cfg.xml";

    private static SessionFactory _main;
    private static final Map<DatabaseInstance, SessionFactory> _others = new EnumMap<>(DatabaseInstance.class);

    public static synchronized SessionFactory getSessionFactory(DatabaseInstance instance) {
        SessionFactory factory = (instance == null) ? _main : _others.get(instance);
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
        if (instance == DatabaseInstance.ACCESS_HISTORY) {
            return "accessHistory.";
        }
        return "";
    }

    private static SessionFactory build(String prefix) {
        Properties props = PersistenceSettings.getHibernateProperties();
        props.setProperty(AvailableSettings.URL, PersistenceSettings.get(prefix + "dataSource.url"));
        props.setProperty(AvailableSettings.USER, PersistenceSettings.get(prefix + "dataSource.username"));
        String password = PersistenceSettings.get(prefix + "dataSource.password");
        props.setProperty(AvailableSettings.PASS, (password == null) ? "" : password);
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
            SessionFactory factory = sources.buildMetadata().buildSessionFactory();
            ObjectLocks.createTable(factory);
            return factory;
        } catch (RuntimeException e) {
            StandardServiceRegistryBuilder.destroy(registry);
            throw e;
        } catch (GeneralException e) {
            StandardServiceRegistryBuilder.destroy(registry);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
