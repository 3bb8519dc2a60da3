/*
 * Hooks three post-commit listeners (for insert, update and delete) into the event registry of
 * each session factory that Hibernate builds with this integrator. It also owns one
 * HibernateListenerService instance, which callers reach through INSTANCE.
 */
package branobex.persistence;

import org.hibernate.boot.Metadata;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.service.spi.SessionFactoryServiceRegistry;

/**
 * Registers the post-commit listeners with every session factory and holds the
 * service their notifications are queued on.
 */
public class HibernateMetadataIntegrator implements Integrator {

    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final HibernateMetadataIntegrator INSTANCE = new HibernateMetadataIntegrator();

    private final HibernateListenerService _listenerService = new HibernateListenerService();

    private HibernateMetadataIntegrator() {
    }

    public HibernateListenerService getHibernateListenerService() {
        return _listenerService;
    }

    @Override
    public void integrate(Metadata metadata, SessionFactoryImplementor sessionFactory,
                          SessionFactoryServiceRegistry serviceRegistry) {
        // Listeners are appended, not put in place of others, so listeners already registered for
        // these events stay in place.
        EventListenerRegistry registry = serviceRegistry.getService(EventListenerRegistry.class);
        registry.appendListeners(EventType.POST_COMMIT_INSERT, new IAIPostCommitInsertListener());
        registry.appendListeners(EventType.POST_COMMIT_UPDATE, new IAIPostCommitUpdateListener());
        registry.appendListeners(EventType.POST_COMMIT_DELETE, new IAIPostCommitDeleteListener());
    }

    /**
     * Nothing that integrate registered is removed here.
     */
    @Override
    public void disintegrate(SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
    }
}
