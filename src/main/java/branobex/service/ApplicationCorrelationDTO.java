/*
 * Holds one application's correlation settings in five plain fields: a config string, a list of
 * raw config maps, lists of attribute-based and condition-based correlations, and a manager
 * filter. Getters and setters expose the fields. Every constructor and accessor reports itself to
 * a TracingAspect. It builds a JoinPoint from a static part prepared once per class, calls an
 * entry hook, does its work, then calls an exit hook. On failure it calls a throw hook instead and
 * rethrows. The static block must prepare the static parts before creating the aspect, because the
 * aspect's logger setup reads one of them.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.service.applicationdefinition.ConditionCorrelationsDTO;
import branobex.service.applicationdefinition.FilterResponseDTO;
import branobex.tools.TracingAspect;

/**
 * A mutable holder with no validation. Any field may be null, and lists are stored and returned by
 * reference, so a caller who changes a returned list changes this object's state.
 */
public class ApplicationCorrelationDTO {

    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String accountCorrelationConfig;
    /**
     * Each element is an untyped map; this class places no limits on its keys or value types.
     */
    private List<Map<String, Object>> existingCorrelationConfigs;
    private List<FilterResponseDTO> attributeBasedCorrelations;
    private List<ConditionCorrelationsDTO> conditionBasedCorrelations;
    private FilterResponseDTO managerCorrelationFilter;

    /**
     * Leaves all five fields null, so only the entry and exit hooks run, with nothing assigned
     * between them.
     */
    public ApplicationCorrelationDTO() {
        // Read from the static field set in the static block; every call fetches it afresh rather
        // than keeping it per instance.
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // Pairs the prepared static part with this object as both the executing object and the
        // target; with no arguments, the JoinPoint carries none.
        JoinPoint joinPoint = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            aspect.traceConstructorEntry(joinPoint);
            aspect.traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            // Any failure, including one raised by the entry or exit hook itself, reaches the
            // throw hook and is then rethrown unchanged, so tracing does not swallow errors.
            aspect.traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Assigns the arguments as given, with no null checks or copies, so the caller keeps sharing
     * each list with this object.
     */
    public ApplicationCorrelationDTO(String accountCorrelationConfig, List<Map<String, Object>> existingCorrelationConfigs, List<FilterResponseDTO> attributeBasedCorrelations, List<ConditionCorrelationsDTO> conditionBasedCorrelations, FilterResponseDTO managerCorrelationFilter) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // Arguments are packed in declaration order, so the hooks see them in the same order as
        // the parameter names recorded in constructorJp.
        JoinPoint joinPoint = Factory.makeJP(constructorJp, this, this, new Object[]{accountCorrelationConfig, existingCorrelationConfigs, attributeBasedCorrelations, conditionBasedCorrelations, managerCorrelationFilter});
        try {
            aspect.traceConstructorEntry(joinPoint);
            // If the entry hook throws, control skips these assignments and every field stays
            // null.
            this.accountCorrelationConfig = accountCorrelationConfig;
            this.existingCorrelationConfigs = existingCorrelationConfigs;
            this.attributeBasedCorrelations = attributeBasedCorrelations;
            this.conditionBasedCorrelations = conditionBasedCorrelations;
            this.managerCorrelationFilter = managerCorrelationFilter;
            // Reached only after all five assignments have run.
            aspect.traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            aspect.traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * The exit hook receives the same value that is returned to the caller.
     */
    public String getAccountCorrelationConfig() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(getAccountCorrelationConfigJp, this, this);
        try {
            aspect.traceMethodEntry(joinPoint);
            String result = this.accountCorrelationConfig;
            aspect.traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * The new value goes into the JoinPoint, so the entry hook sees it before it is stored.
     */
    public void setAccountCorrelationConfig(String accountCorrelationConfig) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(setAccountCorrelationConfigJp, this, this, accountCorrelationConfig);
        try {
            aspect.traceMethodEntry(joinPoint);
            this.accountCorrelationConfig = accountCorrelationConfig;
            // A void method has no result, so null is reported as the exit value.
            aspect.traceMethodExit(joinPoint, (Object)null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<Map<String, Object>> getExistingCorrelationConfigs() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(getExistingCorrelationConfigsJp, this, this);
        try {
            aspect.traceMethodEntry(joinPoint);
            // Held as a raw List here; the caller still gets the generic type because the same
            // reference is returned.
            List result = this.existingCorrelationConfigs;
            aspect.traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Stores the new reference; the previous list is neither cleared nor copied.
     */
    public void setExistingCorrelationConfigs(List<Map<String, Object>> existingCorrelationConfigs) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(setExistingCorrelationConfigsJp, this, this, existingCorrelationConfigs);
        try {
            aspect.traceMethodEntry(joinPoint);
            this.existingCorrelationConfigs = existingCorrelationConfigs;
            aspect.traceMethodExit(joinPoint, (Object)null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Same tracing pattern as the other getters, returning the stored list reference.
     */
    public List<FilterResponseDTO> getAttributeBasedCorrelations() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(getAttributeBasedCorrelationsJp, this, this);
        try {
            aspect.traceMethodEntry(joinPoint);
            List result = this.attributeBasedCorrelations;
            aspect.traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Replaces the reference; a null argument is stored as null.
     */
    public void setAttributeBasedCorrelations(List<FilterResponseDTO> attributeBasedCorrelations) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(setAttributeBasedCorrelationsJp, this, this, attributeBasedCorrelations);
        try {
            aspect.traceMethodEntry(joinPoint);
            this.attributeBasedCorrelations = attributeBasedCorrelations;
            aspect.traceMethodExit(joinPoint, (Object)null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the stored list reference, which may be null if no list was ever set.
     */
    public List<ConditionCorrelationsDTO> getConditionBasedCorrelations() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(getConditionBasedCorrelationsJp, this, this);
        try {
            aspect.traceMethodEntry(joinPoint);
            List result = this.conditionBasedCorrelations;
            aspect.traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Stores the list as given; later changes the caller makes to it show through the getter.
     */
    public void setConditionBasedCorrelations(List<ConditionCorrelationsDTO> conditionBasedCorrelations) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(setConditionBasedCorrelationsJp, this, this, conditionBasedCorrelations);
        try {
            aspect.traceMethodEntry(joinPoint);
            this.conditionBasedCorrelations = conditionBasedCorrelations;
            aspect.traceMethodExit(joinPoint, (Object)null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the single manager filter, which may be null.
     */
    public FilterResponseDTO getManagerCorrelationFilter() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(getManagerCorrelationFilterJp, this, this);
        try {
            aspect.traceMethodEntry(joinPoint);
            FilterResponseDTO result = this.managerCorrelationFilter;
            aspect.traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Overwrites the manager filter with the argument, null included.
     */
    public void setManagerCorrelationFilter(FilterResponseDTO managerCorrelationFilter) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint = Factory.makeJP(setManagerCorrelationFilterJp, this, this, managerCorrelationFilter);
        try {
            aspect.traceMethodEntry(joinPoint);
            this.managerCorrelationFilter = managerCorrelationFilter;
            aspect.traceMethodExit(joinPoint, (Object)null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * One aspect instance is shared by every object of this class. It is static and transient, so
     * it is never part of an instance's serialized state.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Each static part describes one member's signature. It is built once in initJoinPoints and
     * reused by every call to build that member's JoinPoint.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getManagerCorrelationFilterJp;
    private static JoinPoint.StaticPart setManagerCorrelationFilterJp;
    /**
     * Read only once, when the static block initializes the aspect's logger.
     */
    private static JoinPoint.StaticPart staticInitJp;
    private static JoinPoint.StaticPart getAccountCorrelationConfigJp;
    private static JoinPoint.StaticPart setAccountCorrelationConfigJp;
    private static JoinPoint.StaticPart getExistingCorrelationConfigsJp;
    private static JoinPoint.StaticPart setExistingCorrelationConfigsJp;
    private static JoinPoint.StaticPart getAttributeBasedCorrelationsJp;
    private static JoinPoint.StaticPart setAttributeBasedCorrelationsJp;
    private static JoinPoint.StaticPart getConditionBasedCorrelationsJp;
    private static JoinPoint.StaticPart setConditionBasedCorrelationsJp;
    /**
     * Returns the shared instance without a null check; the field is assigned by the time the
     * static block finishes.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return branobex.service.ApplicationCorrelationDTO.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Must run before any static part is read, because every JoinPoint built in a constructor or
     * accessor depends on these fields.
     */
    private static void initJoinPoints() {
        // Ties every static part made here to this class and its source file name, which the hooks
        // can then report.
        Factory factory = new Factory("ApplicationCorrelationDTO.java", ApplicationCorrelationDTO.class);
        // Signature strings list parameter types and names, separated by colons; empty strings
        // mean no parameters, no names and no declared exceptions.
        defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.ApplicationCorrelationDTO", "", "", ""), 23);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.ApplicationCorrelationDTO", "java.lang.String:java.util.List:java.util.List:java.util.List:branobex.service.applicationdefinition.FilterResponseDTO", "accountCorrelationConfig:existingCorrelationConfigs:attributeBasedCorrelations:conditionBasedCorrelations:managerCorrelationFilter", ""), 28);
        getManagerCorrelationFilterJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getManagerCorrelationFilter", "branobex.service.ApplicationCorrelationDTO", "", "", "", "branobex.service.applicationdefinition.FilterResponseDTO"), 68);
        setManagerCorrelationFilterJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setManagerCorrelationFilter", "branobex.service.ApplicationCorrelationDTO", "branobex.service.applicationdefinition.FilterResponseDTO", "managerCorrelationFilter", "", "void"), 72);
        // Describes the class's static initialization rather than a method, which is why it is the
        // part handed to initLogger.
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.ApplicationCorrelationDTO"), 0);
        getAccountCorrelationConfigJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountCorrelationConfig", "branobex.service.ApplicationCorrelationDTO", "", "", "", "java.lang.String"), 36);
        setAccountCorrelationConfigJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountCorrelationConfig", "branobex.service.ApplicationCorrelationDTO", "java.lang.String", "accountCorrelationConfig", "", "void"), 40);
        getExistingCorrelationConfigsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExistingCorrelationConfigs", "branobex.service.ApplicationCorrelationDTO", "", "", "", "java.util.List"), 44);
        setExistingCorrelationConfigsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExistingCorrelationConfigs", "branobex.service.ApplicationCorrelationDTO", "java.util.List", "existingCorrelationConfigs", "", "void"), 48);
        getAttributeBasedCorrelationsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributeBasedCorrelations", "branobex.service.ApplicationCorrelationDTO", "", "", "", "java.util.List"), 52);
        setAttributeBasedCorrelationsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributeBasedCorrelations", "branobex.service.ApplicationCorrelationDTO", "java.util.List", "attributeBasedCorrelations", "", "void"), 56);
        getConditionBasedCorrelationsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConditionBasedCorrelations", "branobex.service.ApplicationCorrelationDTO", "", "", "", "java.util.List"), 60);
        setConditionBasedCorrelationsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setConditionBasedCorrelations", "branobex.service.ApplicationCorrelationDTO", "java.util.List", "conditionBasedCorrelations", "", "void"), 64);
    }

    static {
        // Runs first because initLogger below reads staticInitJp, which is assigned only here.
        initJoinPoints();
        // Created for this class's name and kept in the static field that localAspectOf reads.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.ApplicationCorrelationDTO");
        // Goes through localAspectOf, so it depends on the instance assigned on the line above.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }
}
