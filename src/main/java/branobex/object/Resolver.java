package branobex.object;

import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * Looks up the objects that references and templates name.
 */
public interface Resolver extends XMLReferenceResolver {

    /** The object of the class with that id or name; null when none. */
    <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException;
}
