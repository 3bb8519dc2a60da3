/*
 * Holds the fields of a provisioning-policy form (ten fields, from id and type through owner
 * details to a list of section DTOs) and reports the constructor and every getter and setter to a
 * TracingAspect. Each accessor builds a JoinPoint from a prebuilt static part plus this call's
 * target and arguments, then calls the aspect's entry hook, does the field access, and calls the
 * exit hook; a Throwable goes to the throw hook and is rethrown. The static parts and the aspect
 * instance are shared by all objects. They are set up once in the static initializer, which must
 * finish before any constructor or accessor runs.
 */
package branobex.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Attributes;
import branobex.object.Form;
import branobex.tools.TracingAspect;

/**
 * Plain mutable holder: nothing is validated, so any field may be null, and a new object has all
 * ten fields null until the setters fill them.
 */
public class ProvisioningPolicyFormDTO {
    private String id;
    private Form.Type type;
    private String name;
    private String description;
    /**
     * Only the reference is kept, so whoever holds the same Attributes object sees any changes to
     * it made through either side.
     */
    private Attributes<String, Object> attributes;
    private Form.Usage usage;
    private String schemaObjectType;
    private String owner;
    private String ownerType;
    /**
     * Stored as given by setSectionList; the list is neither copied nor wrapped.
     */
    private List<ProvisioningPolicyFormSectionDTO> sectionList;
    /**
     * Shared by every object of this class and handed out by the localAspectOf method below; it
     * stays null until the static initializer assigns it.
     */
    private transient static TracingAspect tracingAspectInstance;
    /**
     * Each StaticPart field describes one traced member (kind of execution and signature) and is
     * paired with exactly one method; initJoinPoints assigns all twenty-two of them.
     */
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart getIdPart;
    private static JoinPoint.StaticPart setIdPart;
    private static JoinPoint.StaticPart getTypePart;
    private static JoinPoint.StaticPart setTypePart;
    private static JoinPoint.StaticPart getNamePart;
    private static JoinPoint.StaticPart setNamePart;
    private static JoinPoint.StaticPart getDescriptionPart;
    private static JoinPoint.StaticPart setDescriptionPart;
    private static JoinPoint.StaticPart getAttributesPart;
    private static JoinPoint.StaticPart setAttributesPart;
    private static JoinPoint.StaticPart getUsagePart;
    private static JoinPoint.StaticPart setUsagePart;
    private static JoinPoint.StaticPart getSchemaObjectTypePart;
    private static JoinPoint.StaticPart setSchemaObjectTypePart;
    private static JoinPoint.StaticPart getOwnerPart;
    private static JoinPoint.StaticPart setOwnerPart;
    private static JoinPoint.StaticPart getOwnerTypePart;
    private static JoinPoint.StaticPart setOwnerTypePart;
    private static JoinPoint.StaticPart getSectionListPart;
    private static JoinPoint.StaticPart setSectionListPart;
    private static JoinPoint.StaticPart staticInitPart;

    /**
     * Does no field work of its own, so entry and exit are reported back to back and the fields
     * keep their null defaults.
     */
    public ProvisioningPolicyFormDTO() {
        // Passes this object both as the executing object and as the target; the constructor has
        // no arguments to record.
        JoinPoint point = Factory.makeJP(constructorPart, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Reached only if a trace hook itself throws, because the constructor body does
            // nothing else that can fail; the same Throwable is then rethrown to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getId() {
        // The no-argument form of makeJP is used because a getter has nothing to record beyond
        // this object.
        JoinPoint point = Factory.makeJP(getIdPart, this, this);

        String value;
        try {
            // Entry is reported before the field is read, so if this hook throws, the field is
            // never read and the throw hook below receives the tracer's own exception.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.id;
            // The value read is passed to the exit hook, so the trace shows exactly what the
            // caller receives (null included).
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            // Runs for any Throwable from either hook; the exception is rethrown unchanged after
            // being reported, so tracing never hides a failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setId(String id) {
        // The new value is passed as the single argument, so the entry hook can see it before the
        // assignment happens.
        JoinPoint point = Factory.makeJP(setIdPart, this, this, id);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The field is assigned before the exit hook runs, so if the exit hook throws, the new
            // value stays stored even though the caller gets the exception.
            this.id = id;
            // Setters return nothing, so null is passed as the result to the exit hook.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public Form.Type getType() {
        JoinPoint point = Factory.makeJP(getTypePart, this, this);

        Form.Type value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setType(Form.Type type) {
        JoinPoint point = Factory.makeJP(setTypePart, this, this, type);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public String getName() {
        JoinPoint point = Factory.makeJP(getNamePart, this, this);

        String value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setName(String name) {
        JoinPoint point = Factory.makeJP(setNamePart, this, this, name);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public String getDescription() {
        JoinPoint point = Factory.makeJP(getDescriptionPart, this, this);

        String value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.description;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setDescription(String description) {
        JoinPoint point = Factory.makeJP(setDescriptionPart, this, this, description);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.description = description;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public Attributes<String, Object> getAttributes() {
        JoinPoint point = Factory.makeJP(getAttributesPart, this, this);

        // Declared with a raw type, so the return below is an unchecked conversion back to
        // Attributes<String, Object>.
        Attributes value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        // Returns the stored reference itself, not a copy.
        return value;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        JoinPoint point = Factory.makeJP(setAttributesPart, this, this, attributes);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.attributes = attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public Form.Usage getUsage() {
        JoinPoint point = Factory.makeJP(getUsagePart, this, this);

        Form.Usage value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.usage;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setUsage(Form.Usage usage) {
        JoinPoint point = Factory.makeJP(setUsagePart, this, this, usage);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.usage = usage;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public String getSchemaObjectType() {
        JoinPoint point = Factory.makeJP(getSchemaObjectTypePart, this, this);

        String value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.schemaObjectType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setSchemaObjectType(String schemaObjectType) {
        JoinPoint point = Factory.makeJP(setSchemaObjectTypePart, this, this, schemaObjectType);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.schemaObjectType = schemaObjectType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public String getOwner() {
        JoinPoint point = Factory.makeJP(getOwnerPart, this, this);

        String value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.owner;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setOwner(String owner) {
        JoinPoint point = Factory.makeJP(setOwnerPart, this, this, owner);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.owner = owner;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public String getOwnerType() {
        JoinPoint point = Factory.makeJP(getOwnerTypePart, this, this);

        String value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.ownerType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setOwnerType(String ownerType) {
        JoinPoint point = Factory.makeJP(setOwnerTypePart, this, this, ownerType);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.ownerType = ownerType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    public List<ProvisioningPolicyFormSectionDTO> getSectionList() {
        JoinPoint point = Factory.makeJP(getSectionListPart, this, this);

        // Raw List here too; the element type is restored only by the declared return type.
        List value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Hands back the live list, so changes a caller makes to it change this object's
            // sections.
            value = this.sectionList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    public void setSectionList(List<ProvisioningPolicyFormSectionDTO> sectionList) {
        JoinPoint point = Factory.makeJP(setSectionListPart, this, this, sectionList);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The caller's list itself is kept, so later additions or removals by the caller show
            // through getSectionList.
            this.sectionList = sectionList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    // Per-type-within aspect lookup; AspectJ finds this method by name.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns null if called before the static initializer has assigned the instance; every
        // accessor dereferences this result without a null check.
        return tracingAspectInstance;
    }

    private static void initJoinPoints() {
        // The file name and class given here serve as the source location for every static part
        // this factory makes.
        Factory factory = new Factory("ProvisioningPolicyFormDTO.java", ProvisioningPolicyFormDTO.class);
        // Modifier arguments are strings of java.lang.reflect.Modifier bits: "1" is public here,
        // and "8" below is static; empty strings mean no parameters, parameter names or declared
        // exceptions.
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.ProvisioningPolicyFormDTO", "", "", ""), 17);
        getIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 31);
        // Generic types are given in erased form, so this signature records
        // branobex.object.Attributes with no type arguments, as the sectionList signatures record
        // plain java.util.List.
        setAttributesPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributes", "branobex.service.ProvisioningPolicyFormDTO", "branobex.object.Attributes", "attributes", "", "void"), 67);
        // Nested types use the binary name with '$', e.g. branobex.object.Form$Usage, not the
        // dotted source name.
        getUsagePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsage", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "branobex.object.Form$Usage"), 71);
        setUsagePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsage", "branobex.service.ProvisioningPolicyFormDTO", "branobex.object.Form$Usage", "usage", "", "void"), 75);
        getSchemaObjectTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSchemaObjectType", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 79);
        setSchemaObjectTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSchemaObjectType", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "schemaObjectType", "", "void"), 83);
        getOwnerPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOwner", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 87);
        setOwnerPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOwner", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "owner", "", "void"), 91);
        getOwnerTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOwnerType", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 95);
        setOwnerTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOwnerType", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "ownerType", "", "void"), 99);
        getSectionListPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSectionList", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.util.List"), 103);
        // Assignment order in this method does not matter, since each statement writes a different
        // field and none reads another.
        setIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "id", "", "void"), 35);
        setSectionListPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSectionList", "branobex.service.ProvisioningPolicyFormDTO", "java.util.List", "sectionList", "", "void"), 107);
        // Describes the class's static initialization rather than a method; it is the part handed
        // to initLogger once the aspect exists.
        staticInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.ProvisioningPolicyFormDTO"), 0);
        getTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "branobex.object.Form$Type"), 39);
        setTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.service.ProvisioningPolicyFormDTO", "branobex.object.Form$Type", "type", "", "void"), 43);
        getNamePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 47);
        setNamePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "name", "", "void"), 51);
        getDescriptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDescription", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "java.lang.String"), 55);
        setDescriptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDescription", "branobex.service.ProvisioningPolicyFormDTO", "java.lang.String", "description", "", "void"), 59);
        getAttributesPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.service.ProvisioningPolicyFormDTO", "", "", "", "branobex.object.Attributes"), 63);
    }

    static {
        // Must run first: initLogger below reads staticInitPart, and any accessor reads its own
        // part, which would be null before this call.
        initJoinPoints();
        // The aspect instance is created per class, keyed by this class's fully qualified name.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.ProvisioningPolicyFormDTO");
        // Goes through the lookup method rather than the field, which works only because the field
        // was assigned on the line just before.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }
}
