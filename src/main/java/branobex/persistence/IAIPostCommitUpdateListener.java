package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitUpdateEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.tuple.entity.EntityMetamodel;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

/**
 * Performs processing when a BranoBexObject is updated.
 */
public class IAIPostCommitUpdateListener implements PostCommitUpdateEventListener {

	private static final Log log = LogFactory.getLog(IAIPostCommitUpdateListener.class);

	@Override
	public void onPostUpdateCommitFailed(PostUpdateEvent postUpdateEvent) {
		// No handling required here yet.
	}

	/**
	 * Responsible for building up object and add it to listener service, but processing is happening after the commit is done.
	 */
	@Override
	public void onPostUpdate(PostUpdateEvent postUpdateEvent) {
		// The cast assumes every entity is a BranoBexObject; any other entity throws
		// ClassCastException here.
		BranoBexObject spo = (BranoBexObject) postUpdateEvent.getEntity();
		if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass())) {
			logDirtyProperties(postUpdateEvent, spo);
			PostCommitNotificationObject changeNotification =  getNotificationObject(postUpdateEvent, spo);
			// This can be null when getNotificationObject drops the update; it is passed on as is.
			HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
		}
	}

	private PostCommitNotificationObject getNotificationObject(PostUpdateEvent postUpdateEvent,
															   BranoBexObject spo) {
		//	Initially start up with a notification object to check for
		//	dirty properties.
		PostCommitNotificationObject changeNotification = new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_UPDATE);
		//	We have an oldState to process dirtiness checks.
		if (postUpdateEvent.getOldState() != null) {
			boolean dirtyFound = false;
			EntityPersister ePersister = postUpdateEvent.getPersister();
			EntityMetamodel eMetamodel = ePersister.getEntityMetamodel();
			int[] dirtyProps = postUpdateEvent.getDirtyProperties();
			if (dirtyProps != null && dirtyProps.length > 0) {
				for (int dirtyIndex : dirtyProps) {
					// Dirty indexes point into the metamodel's property names, in the same order
					// as the event's state arrays.
					String dirtyPropName = eMetamodel.getPropertyNames()[dirtyIndex];
					if (HibernateListenerUtils.includeAttributeForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass(), dirtyPropName)) {
						//	Found at least one dirty property that is not excluded.
						dirtyFound = true;
						// One included property is enough to keep the notification, so the rest
						// are not checked.
						break;
					}
				}
			}
			else {
				// With no dirty indexes there is nothing to filter on, so the update keeps its
				// notification.
				dirtyFound = true;
			}
			if (!dirtyFound) {
				// Every dirty property was excluded for this class, so the update yields no
				// notification.
				changeNotification = null;
			}
		}
		else {
			//	We don't include update events that do not include oldState if
			//	we have included types that require the old and new state.
			if (HibernateListenerUtils.skipUpdatesWithoutOldAttributes(spo.getClass())) {
				// Returns null, so the update is dropped when the class needs both old and new
				// state to be handled.
				changeNotification = null;
			}
		}
		return changeNotification;
	}

	@Override
	public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
		//	Include this class if we have any included attributes.	Then in the handling, determine
		//	which attributes to actually include.
		return HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_UPDATE, entityPersister.getMappedClass());
	}
	
	public void logDirtyProperties(PostUpdateEvent postUpdateEvent, BranoBexObject spo) {
		// The property lookups and string building only run when debug logging is on.
		if (log.isDebugEnabled()) {
			EntityPersister ePersister = postUpdateEvent.getPersister();
			EntityMetamodel eMetamodel = ePersister.getEntityMetamodel();
			int[] dirtyProps = postUpdateEvent.getDirtyProperties();
			if (dirtyProps != null && dirtyProps.length > 0) {
				log.debug("Dirty properties for class '" + spo.getClass() + "' with id '" + spo.getId() + "':");
				for (int dirtyPropIndex : dirtyProps) {
					String dirtyPropName = eMetamodel.getPropertyNames()[dirtyPropIndex];
					String markerExcluded = "  'excluded";
					if (HibernateListenerUtils.includeAttributeForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass(), dirtyPropName)) {
						markerExcluded = "  'included'";
					}
					// getState() holds the new values after the update, not the old ones.
					log.debug("  name:  '" + dirtyPropName + "'  value:  '" + postUpdateEvent.getState()[dirtyPropIndex] + "'" + markerExcluded);
				}
			}
		}
	}
}
