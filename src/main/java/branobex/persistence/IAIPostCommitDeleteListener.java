/*
 * Queues a notification for each deleted entity whose class is included for delete notifications,
 * after the deleting transaction commits. Hibernate asks requiresPostCommitHanding, per entity
 * persister, whether post-commit handling is needed; onPostDelete wraps the entity in a
 * TYPE_DELETE PostCommitNotificationObject and adds it to the listener service held by the
 * HibernateMetadataIntegrator singleton.
 */
package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitDeleteEventListener;
import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.persister.entity.EntityPersister;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

public class IAIPostCommitDeleteListener implements PostCommitDeleteEventListener {
	private static final Log log = LogFactory.getLog(IAIPostCommitDeleteListener.class);

	/**
	 * Left empty, so a delete whose commit fails produces no notification.
	 */
	public void onPostDeleteCommitFailed(PostDeleteEvent postDeleteEvent) {
	}

	/**
	 * The entity is cast without a check, so a non-BranoBexObject entity throws
	 * ClassCastException. Only classes included for TYPE_DELETE are queued.
	 */
	public void onPostDelete(PostDeleteEvent postDeleteEvent) {
	    BranoBexObject spo = (BranoBexObject)postDeleteEvent.getEntity();

	    // Checks the entity's runtime class, while requiresPostCommitHanding applies the same rule
	    // to the persister's mapped class.
	    if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_DELETE, spo.getClass())) {
	        PostCommitNotificationObject changeNotification = getNotificationObject(postDeleteEvent, spo);
	        HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
	    }
	}

	/**
	 * The event is not read; the notification carries only the entity and the delete type.
	 */
	private PostCommitNotificationObject getNotificationObject(PostDeleteEvent postDeleteEvent, BranoBexObject spo) {
         return new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_DELETE);
	}

	public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
         return HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_DELETE, entityPersister.getMappedClass());
	}
}
