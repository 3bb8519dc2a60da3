package branobex.api;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Classifiable;
import branobex.object.Classification;
import branobex.object.ObjectClassification;
import branobex.object.Source;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class Classifier {

    private static Log log = LogFactory.getLog(Classifier.class);

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param addedClassificationId Id of the Classification added to the object
     * @param context BranoBexContext
     * @throws GeneralException
     */
    public static boolean addClassificationToClassifiableById(Classifiable classificationOwner, String addedClassificationId, BranoBexContext context) throws GeneralException {
        // Delegates with Source.Unknown as the source.
        return addClassificationToClassifiableById(classificationOwner, addedClassificationId, context, Source.Unknown.name());
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param addedClassificationId Id of the Classification added to the object
     * @param context BranoBexContext
     * @param source Source of the Classification added
     * @throws GeneralException
     */
    public static boolean addClassificationToClassifiableById(Classifiable classificationOwner, String addedClassificationId, BranoBexContext context, String source) throws GeneralException {
        // A null or empty id returns false without a lookup; otherwise true only if the id was not
        // already present.
        return !Util.isNullOrEmpty(addedClassificationId) && addClassificationsToClassifiableByIdsCollection(classificationOwner, Util.asList(addedClassificationId), context, source) > 0;
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param addedClassificationIds Id's of the Classification Id's added to the object
     * @param context BranoBexContext
     * @throws GeneralException
     */
    public static int addClassificationsToClassifiableByIdsCollection(Classifiable classificationOwner, Collection<String> addedClassificationIds, BranoBexContext context) throws GeneralException {
        // Delegates with Source.Unknown as the source.
        return addClassificationsToClassifiableByIdsCollection(classificationOwner, addedClassificationIds, context, Source.Unknown.name());
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param addedClassificationIds Id's of the Classification Id's added to the object
     * @param context BranoBexContext
     * @param source Source of the Classification added
     * @throws GeneralException
     */
    public static int addClassificationsToClassifiableByIdsCollection(Classifiable classificationOwner, Collection<String> addedClassificationIds, BranoBexContext context, String source) throws GeneralException {
        if (Util.isEmpty(addedClassificationIds)) {
            return 0;
        }

        int classificationsAdded = 0;
        // Existing entries without a Classification are skipped here.
        Set<String> existingClassificationIds = new HashSet<>();
        for (ObjectClassification existingObjectClassification : Util.safeIterable(classificationOwner.getClassifications())) {
            if (existingObjectClassification.getClassification() != null) {
                existingClassificationIds.add(existingObjectClassification.getClassification().getId());
            }
        }
        for (String classificationId : addedClassificationIds) {
            // Only ids already on the owner are skipped. The set is not updated in the loop, so an
            // id repeated in the input is looked up and passed to addClassification once per
            // repeat.
            if (!existingClassificationIds.contains(classificationId)) {
                Classification classification = context.getObjectById(Classification.class, classificationId);
                if (classification != null) {
                    // A null or empty source falls back to Source.Unknown.
                    classificationOwner.addClassification(classification, Util.isEmpty(source) ? Source.Unknown.name() : source, false);
                    classificationsAdded++;
                } else {
                    // An unknown id aborts with an exception, but classifications added earlier in
                    // this loop stay on the owner.
                    throw new GeneralException("Unresolved classification with Id: " + classificationId);
                }
            }
        }

        return classificationsAdded;
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param objectClassificationToBeRemoved ObjectClassification to be removed from the object 
     * @param context BranoBexContext
     * @throws GeneralException
     */
    public static boolean removeClassificationFromClassifiable(Classifiable classificationOwner, ObjectClassification objectClassificationToBeRemoved, BranoBexContext context) throws GeneralException {
        // Returns false when the owner has no classifications or the argument is null; otherwise
        // true when the entry has a Classification to remove.
        return (null != classificationOwner.getClassifications() && !classificationOwner.getClassifications().isEmpty() && objectClassificationToBeRemoved != null) ? removeClassificationsFromClassifiable(classificationOwner, Util.asList(objectClassificationToBeRemoved), context) > 0 : false;
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param objectClassificationsToBeRemoved Classification's to be removed from the object 
     * @param context BranoBexContext
     * @throws GeneralException
     */
    public static int removeClassificationsFromClassifiable(Classifiable classificationOwner, Collection<ObjectClassification> objectClassificationsToBeRemoved, BranoBexContext context) throws GeneralException {
        // Entries without a Classification are skipped and not counted. The count is the number of
        // removeClassification calls, so entries not actually on the owner are counted too.
        if (null != classificationOwner.getClassifications() && !classificationOwner.getClassifications().isEmpty()) {
            int classificationsRemoved = 0;
            for (ObjectClassification objectClassification : objectClassificationsToBeRemoved) {
                if (objectClassification.getClassification() != null) {
                    classificationOwner.removeClassification(objectClassification.getClassification());
                    classificationsRemoved++;
                }
            }
            return classificationsRemoved;
        }
        return 0;
    }

    /**
     * 
     * @param classificationOwner Object needs to be classifiable
     * @param classificationIdsAfterUpdating Classification Id's of the object after updating
     * @param context BranoBexContext
     * @param source Source of Classification(s) added/removed from the object
     * @throws GeneralException
     */
    public static void updateClassificationsByIdsCollection(Classifiable classificationOwner, Object classificationIdsAfterUpdating, BranoBexContext context, String source) throws GeneralException {
        Collection<String> addedClassificationIds = getAddedClassificationIds(classificationIdsAfterUpdating);
        // The removal set is taken from the entries present before anything is added. With no ids
        // given, every existing entry is queued; entries with no Classification are always queued.
        Set<ObjectClassification> objectClassificationsToBeRemoved = getObjectClassificationsToBeRemoved(classificationOwner, addedClassificationIds); // We'll have to disassociate the Classifications to be removed 
        int addedClassifications = addClassificationsToClassifiableByIdsCollection(classificationOwner, addedClassificationIds, context, source);
        log.info("Added " + addedClassifications + " classifications.");
        int removedClassifications = removeClassificationsFromClassifiable(classificationOwner, objectClassificationsToBeRemoved, context);
        log.info("Removed " + removedClassifications + " classifications.");
        // A null argument means the caller wants no classifications at all; after the removals the
        // owner's collection itself is set to null, not just left empty.
        if (classificationIdsAfterUpdating == null) {
            classificationOwner.setClassifications(null);
        }
    }

    /**
     * Example: the owner holds A and B and the ids are [B, C]; only A is returned, and C is left
     * for the add step.
     */
    public static Set<ObjectClassification> getObjectClassificationsToBeRemoved(Classifiable classificationOwner, Collection<String> addedClassificationIds) {
        Set<ObjectClassification> objectClassificationsToBeRemoved = new HashSet<>();
        for (ObjectClassification objectClassification : Util.safeIterable(classificationOwner.getClassifications())) {
            if (Util.isEmpty(addedClassificationIds) || objectClassification.getClassification() == null || !addedClassificationIds.contains(objectClassification.getClassification().getId())) {
                objectClassificationsToBeRemoved.add(objectClassification);
            }
        }
        return objectClassificationsToBeRemoved;
    }

    /**
     * Null stays null, so the update treats it as removing everything. A single String becomes a
     * one-element list. A Collection is passed through unchecked, so its elements must be Strings;
     * any other type throws.
     */
    public static Collection<String> getAddedClassificationIds(Object classificationIdsAfterUpdating) throws GeneralException {
        Collection<String> addedClassificationIds = null;
        if (classificationIdsAfterUpdating != null) {
            if (classificationIdsAfterUpdating instanceof String) {
                addedClassificationIds = Util.asList((String) classificationIdsAfterUpdating);
            } else if (classificationIdsAfterUpdating instanceof Collection) {
                addedClassificationIds = (Collection<String>) classificationIdsAfterUpdating;
            } else {
                throw new GeneralException("Updated classification(s) Id's value '" + classificationIdsAfterUpdating + "' is neither a String nor a Collection!");
            }
        }
        return addedClassificationIds;
    }

    /**
     * 
     * @param objectClassificationsToBeRemoved ObjectClassifications to be removed and deleted
     * @param classificationOwner Object needs to be classifiable
     * @param context BranoBexContext
     */
    public static void removeObjectClassifications(Set<ObjectClassification> objectClassificationsToBeRemoved, Classifiable classificationOwner, BranoBexContext context) {
        // Detaching from the owner is skipped for a null owner or one with no entries, but the
        // deletions below still run.
        if (classificationOwner != null && !Util.isEmpty(classificationOwner.getClassifications())) {
            objectClassificationsToBeRemoved.forEach(classificationOwner::removeClassification);
        }
        if (!Util.isEmpty(objectClassificationsToBeRemoved)) {
            for (ObjectClassification objectClassification : objectClassificationsToBeRemoved) {
                deleteObjectClassification(objectClassification, context.getContext());
            }
        }
    }

    /**
     * 
     * @param objectClassification ObjectClassification to be removed 
     * @param context BranoBexContext
     */
    private static boolean deleteObjectClassification(ObjectClassification objectClassification, BranoBexContext context) {
        // Any Throwable, Errors included, is logged and swallowed; a failure shows only as the
        // false result, which removeObjectClassifications does not read.
        Terminator terminator = new Terminator(context);
        try {
            terminator.deleteObject(objectClassification);
            return true;
        } catch (Throwable t) {
            log.error("Error deletion Classifications.", t);
            return false;
        }
    }
}
