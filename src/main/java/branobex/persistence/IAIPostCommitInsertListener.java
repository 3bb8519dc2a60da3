/*
 * Queues a notification for each inserted entity whose class is included for insert notifications,
 * after the inserting transaction commits. Hibernate asks requiresPostCommitHanding, per entity
 * persister, whether post-commit handling is needed; onPostInsert wraps the entity in a
 * TYPE_INSERT PostCommitNotificationObject and adds it to the listener service held by the
 * HibernateMetadataIntegrator singleton.
 */
package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitInsertEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.persister.entity.EntityPersister;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

public class IAIPostCommitInsertListener implements PostCommitInsertEventListener {
	private static final Log log = LogFactory.getLog(IAIPostCommitInsertListener.class);

	/**
	 * Left empty, so an insert whose commit fails produces no notification.
	 */
	public void onPostInsertCommitFailed(PostInsertEvent postInsertEvent) {
	}

	/**
	 * The entity is cast without a check, so a non-BranoBexObject entity throws
	 * ClassCastException. Only classes included for TYPE_INSERT are queued.
	 */
	public void onPostInsert(PostInsertEvent postInsertEvent) {
	    BranoBexObject spo = (BranoBexObject)postInsertEvent.getEntity();

	    // Checks the entity's runtime class, while requiresPostCommitHanding applies the same rule
	    // to the persister's mapped class.
	    if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_INSERT, spo.getClass())) {
	        PostCommitNotificationObject changeNotification = getNotificationObject(postInsertEvent, spo);
	        HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
	    }
	}

	/**
	 * The event is not read; the notification carries only the entity and the insert type.
	 */
	private PostCommitNotificationObject getNotificationObject(PostInsertEvent postInsertEvent, BranoBexObject spo) {
        return new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_INSERT);
	}

	public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
        return HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_INSERT, entityPersister.getMappedClass());
	}
}
