package branobex.tools.xml;

import branobex.tools.GeneralException;

/**
 * Finds the persisted objects that XML refers to by class, id and name while
 * {@link XMLObjectFactory} reads it.
 */
public interface XMLReferenceResolver {

    /**
     * The object of the class (its full name) with the id, or when there is no id or no object
     * with it, with the name; null when there is none.
     */
    Object getReferencedObject(String className, String id, String name) throws GeneralException;
}
