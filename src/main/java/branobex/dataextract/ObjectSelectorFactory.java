package branobex.dataextract;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.NamedTimestamp;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A Factory class for creating an ObjectSelector instance.   Each ObjectSelector
 * is configured via the extractConfig property within a DataExtract definition.
 * 
 * The factory relies on the objectSelectorClass parameter to identify
 * the specific class to create.  When it is missing, ObjectSelector itself is used.
 *
 */
public class ObjectSelectorFactory {

    private static final Log log = LogFactory.getLog(ObjectSelectorFactory.class);

    /**
     * Requires a non-null args map. The class named by objectSelectorClass must extend
     * ObjectSelector and have a public (BranoBexContext, String, NamedTimestamp) constructor.
     */
    public static ObjectSelector createObjectSelector(BranoBexContext ctx, Map<String,Object> args, 
            String extractConfig, NamedTimestamp namedTimestamp) throws GeneralException {
        String objectSelectorClass = (String)args.get("objectSelectorClass");
        // A missing or empty class name falls back to the base ObjectSelector.
        if ( Util.isNullOrEmpty(objectSelectorClass) ) {
            objectSelectorClass = ObjectSelector.class.getName();
        }
        Class clazz = null;
        try {
            clazz = Class.forName(objectSelectorClass);
        } catch (ClassNotFoundException ex) {
            log.error("Could not find class " + objectSelectorClass);
            throw new GeneralException("Could not find ObjectSelector class " + objectSelectorClass);
        }

        ObjectSelector objSelector;
        try {
            // getConstructor only finds public constructors with exactly these parameter types, so
            // a subclass must declare this signature itself.
            Constructor constructor = clazz.getConstructor(new Class[] {branobex.api.BranoBexContext.class, 
                    java.lang.String.class, NamedTimestamp.class});
            // A class that does not extend ObjectSelector fails this cast with a
            // ClassCastException, which is not caught here.
            objSelector = (ObjectSelector)constructor.newInstance(ctx, extractConfig, namedTimestamp);
        } catch (NoSuchMethodException ex) {
            log.error("Could not find appropriate constructor for class " + objectSelectorClass);
            throw new GeneralException("Could not find appropriate constructor for class ObjectSelector class " +
                    objectSelectorClass, ex);
        } catch (InstantiationException ex) {
            if (ex.getCause() instanceof GeneralException)
               throw (GeneralException)ex.getCause();
            throw new GeneralException(ex.getCause());
        } catch (InvocationTargetException ex) {
            // A GeneralException thrown by the constructor is rethrown as is, so callers see its
            // own message. Other exceptions are wrapped.
            if (ex.getTargetException() instanceof GeneralException)
               throw (GeneralException)ex.getTargetException();
            throw new GeneralException(ex.getTargetException());
        } catch (IllegalAccessException ex) {
            log.error("Could not instantiate instance of ObjectSelector class " + objectSelectorClass);
            throw new GeneralException("Could not instantiate instance of ObjectSelector class " +
                    objectSelectorClass, ex);
        }
        
        return objSelector;
    }
}
