/*
 * Holds one target definition as a bean of plain properties: an id, a name, a description, three
 * rule strings, a collector, a modified date and a map of configuration attributes. Jackson maps
 * the class to and from JSON, with collector and modified marked read-only. The constructor and
 * each accessor follow one pattern: fetch the single static TracingAspect, build a JoinPoint from
 * a prebuilt static descriptor, report entry, do the field work, report exit with the result, and
 * on any Throwable report it and rethrow. The static initializer fills the descriptors before it
 * creates and initializes the aspect, so every traced call finds both in place.
 */
package branobex.service.applicationdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Attributes;
import branobex.tools.TracingAspect;

public class UnstructuredTargetDTO{
    private String id;
    private String name;
    private String description;
    /**
     * The three rule strings are stored and returned exactly as given, with no parsing, validation
     * or defaulting in this class, so null is a legal value for each.
     */
    private String correlationRule;
    private String creationRule;
    private String refreshRule;
    
    /**
     * READ_ONLY makes Jackson write collector into JSON but ignore it when reading JSON, so a
     * request body cannot set it even though a public setter exists.
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private String collector;
    
    /**
     * Same read-only rule as collector: modified is serialized out but skipped on deserialization,
     * leaving it to be set only through setModified in code.
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    private Date modified;
    
    /**
     * Backs getAttributeValue; it stays null until setConfiguration is called or Jackson fills it
     * from JSON.
     */
    private Attributes<String, Object> configuration;

    /**
     * One aspect instance per class, shared by every object of this type; it is returned by
     * localAspectOf and used by the constructor and all accessors.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Static join point descriptors, one per traced member: index 0 is the constructor, 1 to 19
     * are the accessors in declaration order, and 20 is the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    /**
     * Only the static initializer uses this descriptor, passing it to initLogger; no instance
     * method refers to it.
     */
    private static JoinPoint.StaticPart ajc$tjp_20;

    // Builds the join point descriptors, then binds and initializes the per-type tracing aspect.
    static {
        // Must run first: initLogger below reads ajc$tjp_20, and every accessor reads its own
        // descriptor, all of which are still null before this call.
        ajc$preClinit();
        // The class name passed here is the same fully qualified name used in every signature that
        // ajc$preClinit builds.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.applicationdefinition.UnstructuredTargetDTO");
        // Runs once per class load, after the instance exists, so the logger is ready before any
        // object is constructed or traced.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_20);
    }
    
    /**
     * The constructor has no body of its own, so entry and exit tracing are reported back to back
     * with nothing in between.
     */
    public UnstructuredTargetDTO() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        // The constructed object is passed twice, as both the this and the target of the join
        // point, and no arguments follow because the constructor takes none.
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            tracer.traceConstructorEntry(jp);
            tracer.traceConstructorExit(jp);
        } catch(Throwable throwable) {
            tracer.traceConstructorThrow(jp, throwable);
            // The Throwable is rethrown unchanged after it is reported, so tracing never swallows
            // a failure, including one thrown by the tracer itself.
            throw throwable;
        }
    }
    
    /**
     * Every getter follows this shape: the field is read into a local inside the exit call, so the
     * tracer sees the exact value that is then returned.
     */
    public String getId() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String id;
            // The assignment sits inside the argument, so the field is read once and the logged
            // value and the returned value cannot differ.
            tracer.traceMethodExit(jp, id = this.id);
            return id;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Every setter follows this shape: the argument is added to the join point so the tracer can
     * see the incoming value before the field changes.
     */
    public void setId(String id) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, id);
        try {
            tracer.traceMethodEntry(jp);
            // The field is written only after traceMethodEntry returns normally; if entry tracing
            // throws, the old value stays.
            this.id = id;
            // Setters return void, so null is reported as the result.
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    public String getName() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String name;
            tracer.traceMethodExit(jp, name = this.name);
            return name;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * A null name is stored as given; nothing here rejects or trims the value.
     */
    public void setName(String name) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, name);
        try {
            tracer.traceMethodEntry(jp);
            this.name = name;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    public String getDescription() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String description;
            tracer.traceMethodExit(jp, description = this.description);
            return description;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Overwrites the description with whatever is passed, null included, traced the same way as
     * the other setters.
     */
    public void setDescription(String description) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, description);
        try {
            tracer.traceMethodEntry(jp);
            this.description = description;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Returns the stored correlation rule string unchanged, or null if it was never set.
     */
    public String getCorrelationRule() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String correlationRule;
            tracer.traceMethodExit(jp, correlationRule = this.correlationRule);
            return correlationRule;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    public void setCorrelationRule(String correlationRule) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, correlationRule);
        try {
            tracer.traceMethodEntry(jp);
            this.correlationRule = correlationRule;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    public String getCreationRule() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String creationRule;
            tracer.traceMethodExit(jp, creationRule = this.creationRule);
            return creationRule;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * As with the other rule setters, the previous creation rule is replaced outright with no
     * merge or check.
     */
    public void setCreationRule(String creationRule) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, creationRule);
        try {
            tracer.traceMethodEntry(jp);
            this.creationRule = creationRule;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Reports the refresh rule as the exit value before handing it back to the caller.
     */
    public String getRefreshRule() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String refreshRule;
            tracer.traceMethodExit(jp, refreshRule = this.refreshRule);
            return refreshRule;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    public void setRefreshRule(String refreshRule) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, refreshRule);
        try {
            tracer.traceMethodEntry(jp);
            this.refreshRule = refreshRule;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Readable from code and serialized to JSON, but because of READ_ONLY it is populated only by
     * setCollector.
     */
    public String getCollector() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this);
        try {
            tracer.traceMethodEntry(jp);
            String collector;
            tracer.traceMethodExit(jp, collector = this.collector);
            return collector;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * The only way to set collector, since Jackson skips this property when reading JSON.
     */
    public void setCollector(String collector) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, collector);
        try {
            tracer.traceMethodEntry(jp);
            this.collector = collector;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Returns the stored Date reference itself, not a copy, so a caller that mutates it changes
     * this object's state.
     */
    public Date getModified() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this);
        try {
            tracer.traceMethodEntry(jp);
            Date modified;
            tracer.traceMethodExit(jp, modified = this.modified);
            return modified;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Keeps the passed Date reference as is; later changes to that Date by the caller show through
     * getModified.
     */
    public void setModified(Date modified) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_16, this, this, modified);
        try {
            tracer.traceMethodEntry(jp);
            this.modified = modified;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * The raw Attributes local holds the same reference as the field; the caller receives the live
     * map, so changes to it show in getAttributeValue.
     */
    public Attributes<String, Object> getConfiguration() {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_17, this, this);
        try {
            tracer.traceMethodEntry(jp);
            Attributes configuration;
            tracer.traceMethodExit(jp, configuration = this.configuration);
            return configuration;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Replaces the whole configuration map with the given reference, which may be null; no entries
     * are merged with the previous map.
     */
    public void setConfiguration(Attributes<String, Object> configuration) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_18, this, this, configuration);
        try {
            tracer.traceMethodEntry(jp);
            this.configuration = configuration;
            tracer.traceMethodExit(jp, null);
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Looks up one entry in the configuration map by name; the name is part of the join point so
     * the tracer sees which key was asked for.
     */
    public Object getAttributeValue(String attributeName) {
        TracingAspect tracer = ajc$branobex_tools_TracingAspect$localAspectOf();
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(ajc$tjp_19, this, this, attributeName);
        try {
            tracer.traceMethodEntry(jp);
            Object attributeValue;
            // A null name short-circuits to null without touching configuration; otherwise the
            // result is whatever configuration.get returns, and if configuration is null the call
            // throws NullPointerException, which is reported and rethrown. For example, a null
            // name gives null even when configuration is null.
            tracer.traceMethodExit(jp, attributeValue = attributeName == null? ((Object) (null)) : configuration.get(attributeName));
            return attributeValue;
        } catch(Throwable throwable) {
            tracer.traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
    /**
     * Returns the instance created in the static initializer; no lookup or lazy creation happens
     * here.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds all 21 descriptors from one Factory bound to this class, each recording the join
     * point kind and a signature with declaring type, parameter types and names, and return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("UnstructuredTargetDTO.java", UnstructuredTargetDTO.class);
        // The constructor descriptor has empty parameter type and name lists, matching the
        // no-argument constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "",
                ""), 16);
        // Getter descriptors have empty parameter lists and record the field's type as the return
        // type.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getId", "branobex.service.applicationdefinition.UnstructuredTargetDTO", "",
                "", "", "java.lang.String"), 31);
        // Setter descriptors record one parameter type and name and void as the return type; the
        // name matches the argument passed to makeJP in setId.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setId", "branobex.service.applicationdefinition.UnstructuredTargetDTO",
                "java.lang.String", "id", "", "void"), 35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.service.applicationdefinition.UnstructuredTargetDTO",
                "", "", "", "java.lang.String"), 39);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.service.applicationdefinition.UnstructuredTargetDTO",
                "java.lang.String", "name", "", "void"), 43);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDescription",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.lang.String"), 47);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDescription",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "description", "",
                "void"), 51);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCorrelationRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.lang.String"), 55);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCorrelationRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "correlationRule",
                "", "void"), 59);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCreationRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.lang.String"), 63);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreationRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "creationRule", "",
                "void"), 67);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.lang.String"), 71);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRefreshRule",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "refreshRule", "",
                "void"), 75);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCollector",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.lang.String"), 79);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCollector",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "collector", "",
                "void"), 83);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getModified",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "", "java.util.Date"), 87);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setModified",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.util.Date", "modified", "",
                "void"), 91);
        // The return type is recorded as the raw branobex.object.Attributes, without its type
        // arguments.
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfiguration",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "", "", "",
                "branobex.object.Attributes"), 95);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setConfiguration",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "branobex.object.Attributes",
                "configuration", "", "void"), 99);
        // The only non-setter that takes an argument: one String named attributeName, returning
        // java.lang.Object.
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributeValue",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO", "java.lang.String", "attributeName",
                "", "java.lang.Object"), 105);
        // Describes the static initializer itself; it is the one descriptor passed to initLogger
        // rather than used to build a JoinPoint.
        ajc$tjp_20 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.applicationdefinition.UnstructuredTargetDTO"), 0);
    }

}
