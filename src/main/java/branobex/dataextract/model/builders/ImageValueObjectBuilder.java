/*
 * Turns one object into an ImageValueObject, following the ImageConfig registered for its object
 * type in a TransformationConfig. All three setters must be called before build. build reads each
 * configured property through a getter found by reflection, runs the property's optional
 * transformer and converts the result with toImageValue. It stores each converted value under the
 * target name, then passes the whole image through each object transformer in list order. The
 * transformation config is consulted again during conversion, to decide whether a referenced
 * object becomes a reference.
 */
package branobex.dataextract.model.builders;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.dataextract.conversion.ConversionUtils;
import branobex.dataextract.conversion.ExtractedPropertyTransformer;
import branobex.dataextract.conversion.ExtractedValueObjectTransformer;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueReference;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds the image of one object from the ImageConfig of its object type:
 * each configured property is read through its getter, passed through its
 * transformer if one is named, and converted to an ImageValue. Objects
 * become references when the transformation config has an image for their
 * class, dates become epoch milliseconds, other scalars strings.
 */
public class ImageValueObjectBuilder {

    /**
     * How readBranoBexObject interprets its key.
     */
    public enum ReadType {
        ID,
        NAME,
        NAME_OR_ID
    }

    private TransformationConfig transformationConfig;
    /**
     * Must match a key of getImageConfigs exactly, e.g. "workgroup" or "Identity"; otherwise build
     * throws.
     */
    private String objectType;
    /**
     * May be null; every property then reads as null, and the object transformers still run on the
     * resulting image.
     */
    private Object object;

    public ImageValueObjectBuilder() {
    }

    public void setTransformationConfig(TransformationConfig transformationConfig) {
        this.transformationConfig = transformationConfig;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * The object of the class with that id, name, or either; null when
     * there is none.
     */
    public static BranoBexObject readBranoBexObject(BranoBexContext ctx, Class cls, String key, ReadType readType)
            throws GeneralException {
        if (cls == null || Util.isNullOrEmpty(key)) {
            return null;
        }
        // A null class or empty key returns before any lookup. Any readType other than ID or NAME
        // tries the id first and falls back to the name only when that finds nothing, so a key
        // that is one object's id and another's name resolves to the first.
        switch (readType) {
            case ID:
                return ctx.getObjectById(cls, key);
            case NAME:
                return ctx.getObjectByName(cls, key);
            default:
                BranoBexObject obj = ctx.getObjectById(cls, key);
                return obj != null ? obj : ctx.getObjectByName(cls, key);
        }
    }

    public ImageValueObject build(BranoBexContext ctx) throws GeneralException {
        if (transformationConfig == null) {
            throw new GeneralException("No transformation config set");
        }
        ImageConfig imageConfig = transformationConfig.getImageConfigs().get(objectType);
        if (imageConfig == null) {
            throw new GeneralException("No image config for object type '" + objectType + "'");
        }
        ExtractedValueObjectTransformer.TransformationContext transformationContext =
                new ExtractedValueObjectTransformer.TransformationContext(ctx, transformationConfig, objectType, object);

        ImageValueObject image = new ImageValueObject();
        for (ImagePropertyConfig propertyConfig : Util.safeIterable(imageConfig.getImagePropertyConfigs())) {
            Object value = readProperty(object, propertyConfig.getSourceName());
            // A new transformer instance is created for each property on every build; it gets the
            // raw getter value, possibly null, and its return value is what gets converted.
            if (Util.isNotNullOrEmpty(propertyConfig.getTransformer())) {
                ExtractedPropertyTransformer transformer = (ExtractedPropertyTransformer)
                        createTransformer(propertyConfig);
                value = transformer.transformProperty(transformationContext, value);
            }
            ImageValue imageValue = toImageValue(value);
            // A null result, from a null getter value or a null transformer return, leaves the
            // target name out of the image.
            if (imageValue != null) {
                image.put(propertyConfig.getTargetName(), imageValue);
            }
        }
        // Object transformers run after all properties, each receiving the image returned by the
        // previous one, so a transformer may replace the image rather than only change it.
        for (ImagePropertyConfig transformerConfig : Util.safeIterable(imageConfig.getObjectTransformers())) {
            ExtractedValueObjectTransformer transformer = (ExtractedValueObjectTransformer)
                    createTransformer(transformerConfig);
            image = transformer.transformObject(transformationContext, object, image);
        }
        return image;
    }

    private Object createTransformer(ImagePropertyConfig config) throws GeneralException {
        try {
            // The named class must load here and have a public constructor taking one Map, which
            // receives transformerArgs; a missing class or constructor is rethrown as
            // GeneralException naming it.
            Class<?> cls = Class.forName(config.getTransformer());
            return cls.getConstructor(Map.class).newInstance(config.getTransformerArgs());
        } catch (Exception e) {
            throw new GeneralException("Unable to create transformer " + config.getTransformer(), e);
        }
    }

    private Object readProperty(Object source, String property) throws GeneralException {
        if (source == null || Util.isNullOrEmpty(property)) {
            return null;
        }
        // Property "manager" tries getManager() and then isManager(). Only NoSuchMethodException
        // moves on to the next prefix; an exception thrown inside the getter is rethrown at once.
        // When neither method exists this throws rather than returning null, so a misspelled
        // sourceName fails the whole build.
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                Method getter = source.getClass().getMethod(prefix + suffix);
                return getter.invoke(source);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            } catch (Exception e) {
                throw new GeneralException("Unable to read property '" + property + "'", e);
            }
        }
        throw new GeneralException("Class " + source.getClass().getName() + " has no property '" + property + "'");
    }

    private ImageValue toImageValue(Object value) throws GeneralException {
        // An existing ImageValue passes through unchanged, so a transformer may return a finished
        // ImageValue.
        if (value == null || value instanceof ImageValue) {
            return (ImageValue) value;
        }
        if (value instanceof BranoBexObject) {
            // With an object type known to the config, the object becomes a reference of that
            // type; otherwise it becomes its name, or its id when the name is null.
            String referenceType = ConversionUtils.getInstance().getObjectType(transformationConfig, value);
            BranoBexObject reference = (BranoBexObject) value;
            return referenceType != null ? new ImageValueReference(reference, referenceType)
                                         : new ImageValueString(reference.getName() != null ? reference.getName() : reference.getId());
        }
        if (value instanceof Collection) {
            List<ImageValue> values = new ArrayList<>();
            // Elements convert recursively and nulls are dropped, so [a, null, b] gives a list of
            // two; an empty collection still gives an empty list.
            for (Object element : (Collection<?>) value) {
                ImageValue converted = toImageValue(element);
                if (converted != null) {
                    values.add(converted);
                }
            }
            return new ImageValueList(values);
        }
        if (value instanceof Map) {
            ImageValueObject valueObject = new ImageValueObject();
            // Keys become text through String.valueOf, so key 5 becomes "5"; entries whose values
            // convert to null are left out.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                ImageValue converted = toImageValue(entry.getValue());
                if (converted != null) {
                    valueObject.put(String.valueOf(entry.getKey()), converted);
                }
            }
            return valueObject;
        }
        if (value instanceof Date) {
            // new Date(1500L) becomes "1500", milliseconds since the epoch rather than formatted
            // text.
            return new ImageValueString(String.valueOf(((Date) value).getTime()));
        }
        return new ImageValueString(String.valueOf(value));
    }
}
