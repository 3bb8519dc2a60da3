/*
 * Reads extract and transform configurations from YAMLConfig objects found by name, and generates
 * new ones for lists of classes and subtypes. Reading goes through readYaml, which fetches the
 * stored text, and then parse, which maps it onto DataExtractConfig or TransformationConfig with
 * the one shared YAML mapper. Generating builds the configuration object in memory, keyed by
 * simple class names and lowercased subtypes, then serialises it with toYamlConfig. Generated
 * images list the simple getter-derived properties found by reflection, minus those
 * EncryptedObjectConfiguration excludes.
 */
package branobex.dataextract.model.configuration;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.object.YAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads extract and transform YAMLConfigs into their configuration
 * objects, and generates such YAMLConfigs for a list of classes.
 *
 * An object type is named by its lowercase subtype ("workgroup"), or else
 * by the simple name of its class ("Identity"), as the console's --type
 * expects.
 */
public class ConfigurationUtil {

    /**
     * The single instance holds the one configured mapper; the private constructor keeps callers
     * on getInstance.
     */
    private static final ConfigurationUtil INSTANCE = new ConfigurationUtil();

    /**
     * Unknown keys in stored YAML are ignored, so a config with extra keys still loads; with
     * FAIL_ON_EMPTY_BEANS off, an object with no properties serialises instead of throwing.
     */
    private final ObjectMapper yamlMapper = new ObjectMapper(new YAMLFactory())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private ConfigurationUtil() {
    }

    public static ConfigurationUtil getInstance() {
        return INSTANCE;
    }

    public DataExtractConfig readConfiguration(BranoBexContext ctx, String yamlConfigName) throws GeneralException {
        return parse(readYaml(ctx, yamlConfigName), DataExtractConfig.class, yamlConfigName);
    }

    public TransformationConfig buildTransformationConfig(BranoBexContext ctx, String transformConfigurationName)
            throws GeneralException {
        return parse(readYaml(ctx, transformConfigurationName), TransformationConfig.class, transformConfigurationName);
    }

    /**
     * A transform YAMLConfig with an image of each class and subtype that
     * holds every simple (string, number, boolean, date) property, except
     * those the EncryptedObjectConfiguration lists as not extractable.
     */
    public YAMLConfig generateTransformConfig(List<Class> classes, List<String> subTypes) throws GeneralException {
        TransformationConfig transformationConfig = new TransformationConfig();
        for (Class cls : Util.safeIterable(classes)) {
            // Classes are keyed by simple name, so of two classes sharing a simple name only the
            // later image remains.
            transformationConfig.getImageConfigs().put(getObjectTypeName(cls), buildImageConfig(cls, null));
        }
        for (String subType : Util.safeIterable(subTypes)) {
            // The subtype is lowercased for both the lookup and the key, so "Workgroup" and
            // "workgroup" land on one entry; a subtype missing from the map is skipped without
            // error.
            Class cls = ObjectConfigUtil.getSubTypeToClassMap().get(subType.toLowerCase());
            if (cls != null) {
                transformationConfig.getImageConfigs().put(subType.toLowerCase(), buildImageConfig(cls, subType.toLowerCase()));
            }
        }
        return toYamlConfig(transformationConfig, YAMLConfig.Type.Transform);
    }

    /**
     * An extract YAMLConfig selecting every object of the classes and
     * subtypes, transformed by the named transform YAMLConfig; null when
     * there is nothing to extract.
     */
    public YAMLConfig generateExtractConfig(String configName, String transformConfigurationName, List<Class> classes,
                                            List<String> subTypes, ExtractTypeConfig.DeleteTransformFormat interceptDeletes)
            throws GeneralException {
        DataExtractConfig extractConfig = new DataExtractConfig();
        extractConfig.setTransformConfigurationName(transformConfigurationName);
        List<String> typeNames = new ArrayList<>();
        for (Class cls : Util.safeIterable(classes)) {
            typeNames.add(getObjectTypeName(cls));
        }
        // Unlike generateTransformConfig, subtypes are not checked against the subtype map, so any
        // name becomes an extract entry; repeated type names collapse into one map entry.
        for (String subType : Util.safeIterable(subTypes)) {
            typeNames.add(subType.toLowerCase());
        }
        // Reached when both lists are null or empty; no YAML is written then.
        if (typeNames.isEmpty()) {
            return null;
        }
        for (String typeName : typeNames) {
            ExtractTypeConfig typeConfig = new ExtractTypeConfig();
            // With no format given, each type keeps the ExtractTypeConfig default of none.
            if (interceptDeletes != null) {
                typeConfig.setInterceptDelete(interceptDeletes);
            }
            extractConfig.getExtractedObjects().put(typeName, typeConfig);
        }
        YAMLConfig yamlConfig = toYamlConfig(extractConfig, YAMLConfig.Type.Extract);
        // Only the extract YAMLConfig is named here; generateTransformConfig returns one with no
        // name set.
        yamlConfig.setName(configName);
        return yamlConfig;
    }

    public static String getObjectTypeName(Class cls) {
        return cls.getSimpleName();
    }

    private ImageConfig buildImageConfig(Class cls, String subType) throws GeneralException {
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.setObjectClassName(cls.getName());
        imageConfig.setObjectClassSubType(subType);
        // Sorted so that generating twice gives the same text.
        TreeSet<String> properties = new TreeSet<>();
        // getMethods returns public methods, inherited ones included, so superclass getters are
        // listed too; the set also merges a getX and an isX of one property.
        for (Method method : cls.getMethods()) {
            String property = getSimplePropertyName(method);
            if (property != null) {
                properties.add(property);
            }
        }
        // A plain class is looked up in the encryption configuration by its fully qualified name,
        // and a subtype image by its lowercased subtype. That matches how
        // EncryptedObjectConfiguration keys its entries, and each property makes its own lookup.
        String objectName = (subType == null) ? cls.getName() : subType;
        for (String property : properties) {
            if (!EncryptedObjectConfiguration.getExtractableByClassAndField(objectName, property)) {
                continue;
            }
            imageConfig.getImagePropertyConfigs().add(new ImagePropertyConfig(property));
        }
        return imageConfig;
    }

    private String getSimplePropertyName(Method method) {
        // Methods with parameters, static methods and those declared by Object, such as getClass,
        // never become properties.
        if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        Class type = method.getReturnType();
        // Simple means String, any primitive but void, a Number subclass, Boolean or a Date
        // subclass; && binds tighter than ||, so void is the only primitive refused.
        boolean simple = type == String.class || type.isPrimitive() && type != void.class
                || Number.class.isAssignableFrom(type) || type == Boolean.class || Date.class.isAssignableFrom(type);
        if (!simple) {
            return null;
        }
        String name = method.getName();
        String rest = null;
        // getFirstName gives "firstName" and isInactive returning boolean gives "inactive".
        // isValid returning String and a bare "get" give nothing, and only the first letter is
        // lowered, so getURL gives "uRL".
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            rest = name.substring(2);
        }
        return rest == null ? null : Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private YAMLConfig toYamlConfig(Object config, YAMLConfig.Type type) throws GeneralException {
        YAMLConfig yamlConfig = new YAMLConfig();
        yamlConfig.setType(type);
        try {
            yamlConfig.setYamlText(yamlMapper.writeValueAsString(config));
        } catch (Exception e) {
            throw new GeneralException("Unable to write YAML", e);
        }
        return yamlConfig;
    }

    private String readYaml(BranoBexContext ctx, String name) throws GeneralException {
        if (Util.isNullOrEmpty(name)) {
            throw new GeneralException("No YAMLConfig name given");
        }
        // The text returned may still be empty; parse reports that with its own message.
        YAMLConfig yamlConfig = ctx.getObjectByName(YAMLConfig.class, name);
        if (yamlConfig == null) {
            throw new GeneralException("YAMLConfig '" + name + "' not found");
        }
        return yamlConfig.getYamlText();
    }

    private <T> T parse(String yaml, Class<T> cls, String name) throws GeneralException {
        // Checked before parsing so an empty config fails with a message distinct from malformed
        // YAML.
        if (Util.isNullOrEmpty(yaml)) {
            throw new GeneralException("YAMLConfig '" + name + "' is empty");
        }
        try {
            return yamlMapper.readValue(yaml, cls);
        } catch (Exception e) {
            throw new GeneralException("Unable to parse YAMLConfig '" + name + "'", e);
        }
    }
}
