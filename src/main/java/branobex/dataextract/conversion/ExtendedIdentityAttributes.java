/*
 * Adds, for an object that supports extended identity attributes, a nested image value object to
 * the transformed object, stored under a configured key. The nested object holds a reference for
 * each identity-typed extended attribute. The constructor reads the required save key and an
 * optional comma-separated exclusion list from the argument map. transformObject finds the
 * attribute definitions through the image config for the context's current object type, then walks
 * those attributes. Every early exit returns the transformed object untouched.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueReference;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Transforms the extended identity attributes of the supplied object into an image value object
 */
public class ExtendedIdentityAttributes implements ExtractedValueObjectTransformer{

    private static final Log log = LogFactory.getLog(ExtendedIdentityAttributes.class);

    public static final String ARG_SAVE_AS = "saveAs";
    public static final String ARG_EXCLUDED_KEYS = "excludedKeys";

    private final String excludedKeys;

    private final String saveAsKey;

    /**
     * An empty or missing saveAs argument makes construction fail with GeneralException, while
     * excludedKeys may be absent.
     */
    public ExtendedIdentityAttributes(Map<String, Object> argMap) throws GeneralException {
        excludedKeys = (String)argMap.get(ARG_EXCLUDED_KEYS);
        saveAsKey = (String)argMap.get(ARG_SAVE_AS);
        if (Util.isNullOrEmpty(saveAsKey)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_SAVE_AS + "'");
        }
    }

    /**
     * Extracts and transforms the extended identity attributes for the supplied object.
     *
     * @param transformationContext Transformation context to use
     * @param originalObject    Original object, may be null
     * @param transformedObject Transformed object
     * @return the supplied transformed object
     */
    @Override
    public ImageValueObject transformObject(ExtractedValueObjectTransformer.TransformationContext transformationContext,
                                            Object originalObject,
                                            ImageValueObject transformedObject) {

        BranoBexObject nativeObj = null;

        // instanceof is false for null, so a null original object also takes the skip branch.
        if (originalObject instanceof BranoBexObject) {
            nativeObj = (BranoBexObject) originalObject;
        } else {
            log.debug("Missing or invalid original object.  Skipping extended identity attributes");
            return transformedObject;
        }

        // Check if the object class supports extended attributes
        if (!nativeObj.supportsExtendedIdentity()) {
            log.debug("Class " + originalObject.getClass().getName() + " does not support extended identity attributes");
            return transformedObject;
        }

        TransformationConfig tconfig = transformationContext.getTransformationConfig();
        String objectType = transformationContext.getObjectType();
        ImageConfig imageConfig = tconfig.getImageConfigs().get(objectType);
        String objectClassName = imageConfig.getObjectClassName();
        // The attribute definitions come from the class named by the image config, not from the
        // runtime class of the original object.
        ObjectConfig objectConfig = ObjectConfig.getObjectConfig(objectClassName);
        if (objectConfig == null) {
            log.debug("No ObjectConfig found for " + objectClassName);
            return transformedObject;
        }

        // If csvToList yields null, an empty list stands in so that every attribute passes the
        // exclusion check; matching uses exact names via List.contains.
        List excludeds = Util.csvToList(excludedKeys);
        if (excludeds == null) {
            excludeds = new ArrayList();
        }

        ImageValueObject imageValueObject = new ImageValueObject();
        String attrName;
        for (ObjectAttribute objAttr : Util.safeIterable(objectConfig.getObjectAttributes())) {

            attrName = objAttr.getName();

            // check if it should be excluded
            if (excludeds.contains(attrName)) {
                log.debug(
                        "Attribute " + attrName + " is in exclusion list.  Ignoring.");
                continue;
            }

            // Only attributes that have a positive extended number and are flagged as identities
            // are mapped. The number picks the slot to read, e.g. an attribute with extended
            // number 3 reads getExtendedIdentity(3).
            if (objAttr.getExtendedNumber() > 0 && objAttr.isIdentity()) {
                Identity identity = nativeObj.getExtendedIdentity(objAttr.getExtendedNumber());
                String referenceObjectType = null;
                // A GeneralException while resolving the type is logged and leaves
                // referenceObjectType null, so only this attribute is dropped and the loop goes
                // on.
                try {
                    ConversionUtils conversionUtils = ConversionUtils.getInstance();
                    referenceObjectType = conversionUtils.getObjectType(transformationContext.getTransformationConfig(), identity);
                } catch (GeneralException ex) {
                    log.error("Unable to determine objectType", ex);
                }

                // An unset identity or an unresolved object type adds no entry for this attribute.
                if (identity != null && referenceObjectType != null) {
                    ImageValue imageValue =
                            new ImageValueReference(identity, referenceObjectType);
                    imageValueObject.put(attrName, imageValue);
                }
            }
        }

        // save it (only if we have some values in the map or list)
        if (imageValueObject.getValueMap() != null && !imageValueObject.getValueMap().isEmpty()) {
            transformedObject.put(saveAsKey, imageValueObject);
        }

        // The same instance that was passed in is returned, changed in place when values were
        // found.
        return transformedObject;
    }

}
