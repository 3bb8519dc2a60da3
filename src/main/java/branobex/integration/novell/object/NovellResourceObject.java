package branobex.integration.novell.object;

import java.util.ArrayList;
import java.util.List;

import branobex.integration.novell.util.NovellUtil;
import branobex.object.ResourceObject;

/**
 * 
 * Novell Resource Object, keeps a reference to the resource object it was created from
 * 
 *  */
public class NovellResourceObject extends branobex.object.ResourceObject
{
    private static final long serialVersionUID = 1L;

    private ResourceObject _originalObject;

    /**
     * Creates novell resource object associated with original object 
     * 
     * @param originalObject   original resource object 
     */
    public NovellResourceObject(ResourceObject originalObject) 
    {
        // originalObject must not be null, since its getters are called before anything else.
        super(originalObject.getIdentity(), originalObject.getNameOrId(), originalObject.getObjectType(), originalObject.getAttributes());
        _originalObject = originalObject;
    }

    protected static NovellUtil.IConverter<String, DirXmlAssociation> newStringToDirXmlAssociationConverter()
    {
        return new NovellUtil.IConverter<String, DirXmlAssociation>() {
            @Override public DirXmlAssociation convert(String xml) { return new DirXmlAssociation(xml); }
        };
    }

    /**
     * Return the original object associate with this Novell implementation  of ResourceObject
     */
    public ResourceObject getOriginalObject(){
    	return _originalObject;   
	}

    /**
     * Sets the value of the field resourceObject passed in as the original object
     *  
     * @param resourceObject		the original object(param)
     */
    public void setOriginalObject(ResourceObject resourceObject){
    	this._originalObject = resourceObject;
	}

    /**
     * If attribute doesn't exist, set value
     * Else if attribue exists and it's a list add value
     * Else if attribute exists and it's a String change to list and add value
     * Else throw exception
     * 
     * @param key  key
     * @param val  value
     */
    @SuppressWarnings("unchecked")
    public void setAttributePossibleMulti(String key, String val)
    {
    	// Any other stored type, such as an Integer, makes the else branch throw.
    	Object objVal = this.getAttribute(key);
    	
        // Duplicates are not checked, so the same value passed twice is stored twice.
        if (objVal == null)
            this.setAttribute(key, val);
        else if (objVal instanceof List)
            ((List<String>)objVal).add(val);
        else if (objVal instanceof String)
        {
            String strVal = (String) objVal;
            List<String> list = new ArrayList<String>();
            list.add(strVal);
            list.add(val);
            // A single String becomes a two-element list with the existing value first. For
            // example, "a" and then "b" gives ["a", "b"].
            this.setAttribute(key, list);
        }
        else
            throw new IllegalArgumentException("Unexpected type of value");
    }
}
