package branobex.object;

import java.util.List;

/**
 * An object that carries classifications.
 */
public interface Classifiable {

    List<ObjectClassification> getClassifications();

    void setClassifications(List<ObjectClassification> classifications);

    /**
     * Adds the classification from the given source unless the object has
     * it already.
     */
    void addClassification(Classification classification, String source, boolean effective);

    void removeClassification(Classification classification);

    /** Removes the object classification. */
    void removeClassification(ObjectClassification classification);
}
