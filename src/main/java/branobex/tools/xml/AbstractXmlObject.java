package branobex.tools.xml;

import branobex.tools.GeneralException;

/**
 * Base of the objects that are written to and read from XML through
 * {@link XMLObjectFactory}.
 */
public abstract class AbstractXmlObject {

    /**
     * This object as XML.
     */
    public String toXml() throws GeneralException {
        return XMLObjectFactory.getInstance().toXml(this);
    }

    /**
     * A copy made by writing this object to XML and reading it back; references to persisted
     * objects are looked up through the resolver.
     */
    public Object deepCopy(XMLReferenceResolver resolver) throws GeneralException {
        return XMLObjectFactory.getInstance().clone(this, resolver);
    }
}
