/*
 * Turns each change from an old to a new correlation model into insert, update and delete
 * notifications for roles, which are queued on a BundleProfileRelationListenerService and then
 * flushed. Before comparing, each model that has no UUID gets a listener hash stamped on every
 * role and a fresh UUID. Two roles count as equal when their stamped hashes match. One shared
 * instance remembers the UUID of the last model it finished. When an incoming old model does not
 * match that UUID, the old side is dropped and every role of the new model is reported as added.
 */
package branobex.service.bundle;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.api.CorrelationModel.CorrelationModelRoleDiff;
import branobex.api.CorrelationModel.CorrelationModelUpdateListener;
import branobex.api.CorrelationModel.CorrelationProfile;
import branobex.api.CorrelationModel.CorrelationRole;
import branobex.api.CorrelationModel.RoleVisitor;
import branobex.object.BundleProfileRelationObject;
import branobex.object.BundleProfileRelationObject.Type;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.persistence.BundleProfileRelationListenerService;
import branobex.tools.Util;

public class CorrelationModelDiffAnalyzer implements CorrelationModelUpdateListener, RoleVisitor {

	private static Log log = LogFactory.getLog(CorrelationModelDiffAnalyzer.class);
    /**
     * Created eagerly; the constructor is private, so instance() is the only way to reach it.
     */
    private static CorrelationModelDiffAnalyzer INSTANCE = new CorrelationModelDiffAnalyzer();

    /**
     * UUID of the last model fully processed by update; null before the first run and after a call
     * where both models are null.
     */
    private String latestCorrelationModelUUID;

    /**
     * Only consulted while latestCorrelationModelUUID is still null.
     */
    private boolean disableInitialDiff;
    
    /**
     * Static, so the setter below replaces it for every user of the class.
     */
    private static BundleProfileRelationListenerService bundleProfileRelationListenerService = new BundleProfileRelationListenerService();


    public static CorrelationModelDiffAnalyzer instance() {
    	return INSTANCE;
    }

    private CorrelationModelDiffAnalyzer() {
    	this.latestCorrelationModelUUID = null;
    	this.disableInitialDiff = false;
    }

	@Override
	public synchronized void update(CorrelationModel oldModel, CorrelationModel model) {
		log.debug("Performing correlationModel difference analysis");
    	// Hashes must be stamped before comparing, because equalCorrelationRoles reads only the
    	// listener hash codes; prepareForUpdate ignores a null model.
    	prepareForUpdate(oldModel);
    	prepareForUpdate(model);
		
    	// No new model
    	if(model == null) {
			if ( oldModel == null ) {
				latestCorrelationModelUUID = null;
				log.warn("Both new and old CorrelationModels are unexpectedly null");
				return;
			} else {
				// Example: at startup latest is null and the flag is true; update(A, null) records
				// A's UUID, so the check below returns without sending any notification.
				if(latestCorrelationModelUUID == null && disableInitialDiff) {
					log.info("disableInitialDiff enabled. Null latetest UUID will be ignored.");
					latestCorrelationModelUUID = oldModel.getUuid();
				}
				
				if(oldModel.getUuid().equals(latestCorrelationModelUUID)) {
					log.debug("Already up to date with latest CorrelationModel");
					return;
				} else {
					// Somewhere we missed a transition, so we'll just process from the last correlation model
					log.info("Missed some CorrelationModel changes, so catching up with last known.");
					// Replays the old model as if it were new with no predecessor, so all its
					// roles come out as added.
					model = oldModel;
					oldModel = null;
				}
			}
    	}

		// Example: latest is A and update(B, C) arrives; B is dropped and every role of C is
		// reported as added, while roles that were only in A get no delete. A null latest also
		// triggers this, because equals(null) is false.
		if(oldModel != null && !oldModel.getUuid().equals(latestCorrelationModelUUID)) {
			// Somewhere we missed a transition, so we'll just process from a new starting position
			log.info("Missed some CorrelationModel changes, so catching up with new.");
			oldModel = null;
		}
			
		CorrelationModelRoleDiff diff = CorrelationModelRoleDiff.compare(
				oldModel, 
				model, 
				(roleA, roleB) -> equalCorrelationRoles(roleA, roleB));

		if(diff.isEmpty()) {
			log.debug("No significant differences found between any roles");
		}

		// Process the differences
		for(String changedRole : diff.getChangedRoles()) {
			log.debug("Role " + changedRole + " was changed");
			CorrelationRole role = model.getRole(changedRole);
			// The update notification carries the role's new listener hash.
			BundleProfileRelationObject notifyObj = new BundleProfileRelationObject(changedRole, role.getListenerHashCode(), Type.TYPE_UPDATE);
			bundleProfileRelationListenerService.add(notifyObj);
		}

		for(String addedRole : diff.getAddedRoles()) {
			log.debug("Role " + addedRole + " was added");
			CorrelationRole role = model.getRole(addedRole);
			// An added role whose hash is 0, such as one with all four lists empty, is not
			// announced.
			if(role.getListenerHashCode() != 0) {
				BundleProfileRelationObject notifyObj = new BundleProfileRelationObject(addedRole, role.getListenerHashCode(), Type.TYPE_INSERT);
				bundleProfileRelationListenerService.add(notifyObj);
			}
		}

		for(String deletedRole : diff.getDeletedRoles()) {
			log.debug("Role " + deletedRole + " was deleted");
			// Deleted roles are not looked up in the new model, so the notification carries hash
			// 0.
			BundleProfileRelationObject notifyObj = new BundleProfileRelationObject(deletedRole, 0, Type.TYPE_DELETE);
			bundleProfileRelationListenerService.add(notifyObj);
		}

		diff.clear();

		// The UUID is recorded only after the queue is flushed. If processing throws first, latest
		// keeps its old value and the next call sees a mismatch.
		bundleProfileRelationListenerService.completeProcessing();

		// model cannot be null here, because every null-model path above either returns or swaps
		// in oldModel.
		latestCorrelationModelUUID = model.getUuid();
	}

	//Compute the role hashes and assign a UUID if the model has none yet
	public void prepareForUpdate(CorrelationModel model) {
		// A model that already has a UUID keeps its existing role hashes; they are not recomputed.
		if(model != null && Util.isNullOrEmpty(model.getUuid())) {
			// Visits every role of the model
			model.visitRoles(this);
			model.setUuid(Util.uuid());
		}
	}
	
	@Override
	public String getLatestCorrelationModelUUID() {
    	return latestCorrelationModelUUID;
    }
	
	@Override
	public void visitRole(CorrelationRole correlationRole) {
		if(correlationRole != null) {
			// Stored on the role so later comparisons need no recomputation.
			int hashcode = hashCode(correlationRole);
			correlationRole.setListenerHashCode(hashcode);
		}
	}
	
	//Helper function used to make sure we hashcode correctly
	public int hashCode( CorrelationRole correlationRole) {
		// Each non-empty part is turned into its hash as text and joined as
		// "targets,rights,constraints,profiles" with 0 for missing parts. Example: only required
		// ids with hash 5 gives "5,0,0,0".hashCode().
		String rightsStr = null, targetsStr = null, constraintsStr = null, profilesStr = null;

		if(!Util.isEmpty(correlationRole.getDirectRequiredIds())) {
			int hashcode = correlationRole.getDirectRequiredIds().hashCode();
			targetsStr = Integer.toString(hashcode);
		}

		if(!Util.isEmpty(correlationRole.getDirectPermittedIds())) {
			int hashcode = correlationRole.getDirectPermittedIds().hashCode();
			rightsStr = Integer.toString(hashcode);
		}			

		if(!Util.isEmpty(correlationRole.getDirectInheritedIds())) {
			int hashcode = correlationRole.getDirectInheritedIds().hashCode();
			constraintsStr = Integer.toString(hashcode);
		}

		if(!Util.isEmpty(correlationRole.getCorrelationProfiles())) {
			int hashcode = calcProfilesHash(correlationRole.getCorrelationProfiles());
			profilesStr = Integer.toString(hashcode);
		}

		int hashcode = 0;
		// A role with every part empty hashes to 0, not to the hash of "0,0,0,0".
		if( !(targetsStr == null && rightsStr == null && constraintsStr == null && profilesStr == null) ) {
			StringBuffer buf = new StringBuffer();
			buf.append(targetsStr == null ? 0 : targetsStr)
			.append(",")
			.append(rightsStr == null ? 0 : rightsStr)
			.append(",")
			.append(constraintsStr == null ? 0 : constraintsStr)
			.append(",")
			.append(profilesStr == null ? 0 : profilesStr);

			String str = buf.toString();
			hashcode = str.hashCode();
		}

		return hashcode;
		
	}
	
	public static boolean equalCorrelationRoles(CorrelationRole roleA, CorrelationRole roleB) {
		// Used as the equality test in CorrelationModelRoleDiff.compare.
		if( roleA == roleB ) {
            // Catch this case. If they're the same object, no need to look any deeper.
			return true;
		}
		else if ( roleA == null && roleB != null ) {
			return false;
		}
		else if ( roleA != null && roleB == null ) {
			return false;
		}
		else {
			// Compare the created listener hashcodes
			int listenerHashcodeA = roleA.getListenerHashCode();
			int listenerHashcodeB = roleB.getListenerHashCode();
			boolean equal = (listenerHashcodeA == listenerHashcodeB);
			if( !equal ) {
				log.debug("** Role " + roleA.getName() + " has CHANGED **");
			}

			return equal;
		}
	}
	
	// Sum the hashes of all profiles
    private int calcProfilesHash(List<CorrelationProfile> profiles) {
    	// Summing makes the result independent of profile order; int overflow wraps silently.
    	int hashcode = 0;

    	for ( CorrelationProfile profile : Util.safeIterable(profiles) ) {
    		hashcode += calcProfileHash( profile );
    	}

    	return hashcode;
    }
    
    // Hash of a profile: its application id plus the targets and rights
    // of its permissions and its constraints.
    private int calcProfileHash(CorrelationProfile profile) {
    	int hashcode = 0;
    	
    	if(profile != null) {
			// getAppId() must be non-null for any non-null profile, or this throws.
			hashcode += profile.getAppId().hashCode();
			
			for(Permission perm : Util.safeIterable(profile.getPermissions()) ) {
				hashcode += perm.getTarget().hashCode();
				hashcode += perm.getRights().hashCode();
			}
			
			for( Filter filter : Util.safeIterable(profile.getConstraints()) ) {
				hashcode += filter.hashCode();
			}
    	}

    	return hashcode;
    }

	public void setBundleProfileRelationListenerService(
			BundleProfileRelationListenerService bundleProfileRelationListenerService) {
		// Set through an instance method but stored statically, so it affects the singleton and
		// all callers.
		CorrelationModelDiffAnalyzer.bundleProfileRelationListenerService = bundleProfileRelationListenerService;
	}

	public BundleProfileRelationListenerService getBundleProfileRelationListenerService() {
		return CorrelationModelDiffAnalyzer.bundleProfileRelationListenerService;
	}

	public void setDisableInitialDiff(boolean propValue) {
		// To matter, this must be set before the first update that finishes, since it is read only
		// while no UUID has been recorded.
		this.disableInitialDiff = propValue;
    }

}
