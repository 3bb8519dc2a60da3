/*
 * Holds the single Attribute result of a get-attribute call as a Serializable bean whose value can
 * be read, replaced and compared. Each constructor, the getter and setter, equals and hashCode
 * report entry, exit or a thrown exception to a per-class TracingAspect instance. toString is not
 * traced. The one-argument constructor stores its value through setResult, so building with a
 * value also produces a nested setResult trace. hashCode is derived from toString, so both depend
 * on the Attribute's own string form.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GetAttributeResponse
    implements Serializable
{

    public GetAttributeResponse()
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * Constructor
     * 
     * @param ResultVal the branobex.connector.nidm.vdx.Attribute
     */
    public GetAttributeResponse(Attribute ResultVal)
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(resultConstructorPart, this, this, ResultVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Going through the setter rather than assigning the field keeps the store traced, and
            // it keeps any future change to setResult in effect for constructed objects.
            setResult(ResultVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * getResult
     * 
     * @return the Result
     */
    public Attribute getResult()
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(getResultPart, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The value is read into a local so that the same reference is both traced as the exit
            // value and returned.
            Attribute result = _Result;
            Object exitVal = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * setResult
     *
     * @param ResultVal, the Result to set
     */
    public void setResult(Attribute ResultVal)
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(setResultPart, this, this, ResultVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A null value is accepted and clears the result.
            _Result = ResultVal;
            Object exitVal = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * Not traced, so the call from hashCode adds no nested trace entry. An unset result prints as
     * "branobex.connector.nidm.vdx.GetAttributeResponse={_Result=null}"; otherwise the Attribute's
     * own toString is embedded.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("branobex.connector.nidm.vdx.GetAttributeResponse=");
        buf.append("{");
        buf.append("_Result=" + _Result);
        buf.append("}");
        return buf.toString();
    }

    /**
     * equals
     * 
     * @param obj
     *            Object
     * @return boolean
     */
    public boolean equals(Object obj)
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(equalsPart, this, this, obj);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // result starts true and each failed check sets it false, so a single traced exit
            // covers every path: null or an unrelated type gives false, two null results give
            // true, and otherwise the outcome is decided by Attribute.equals.
            boolean result = true;
            if (obj == null)
                result = false;
            else if (!(GetAttributeResponse.class.isAssignableFrom(obj.getClass())))
                result = false;
            else
            {
                GetAttributeResponse target = (GetAttributeResponse) obj;
                if (_Result == null)
                {
                    if (target._Result != null)
                        result = false;
                }
                else
                if (!_Result.equals(target._Result))
                    result = false;
            }
            // The primitive is boxed only so that traceMethodExit, which takes an Object, can
            // record it; the unboxed value is what is returned.
            Object exitVal = Conversions.booleanObject(result);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * hashCode
     * 
     * @return the hashcode of this class
     */
    public int hashCode()
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(hashCodePart, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The hash is the String hash of toString's output, so any change to toString's format
            // or to Attribute's toString changes the hash codes.
            int hash = toString().hashCode();
            Object exitVal = Conversions.intObject(hash);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return hash;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * The only instance state and the only field written during serialization; it may be null.
     */
    private Attribute _Result;
    /**
     * Per-class aspect instance set in the static initializer and returned by localAspectOf; it is
     * null until that initializer has run.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart resultConstructorPart;
    private static JoinPoint.StaticPart getResultPart;
    private static JoinPoint.StaticPart setResultPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart staticInitPart;

    // Looked up by name by the AspectJ per-type-within runtime.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspectInstance;
    }

    /**
     * Builds the static join point parts used for tracing.
     */
    private static void initJoinPointParts()
    {
        // Every static part below uses this factory, so all of them refer to this source file name
        // and class.
        Factory factory = new Factory("GetAttributeResponse.java", GetAttributeResponse.class);
        constructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributeResponse", "", "", ""), 16);
        resultConstructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributeResponse",
                "branobex.connector.nidm.vdx.Attribute", "ResultVal", ""), 25);
        getResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResult", "branobex.connector.nidm.vdx.GetAttributeResponse", "", "", "",
                "branobex.connector.nidm.vdx.Attribute"), 35);
        setResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setResult", "branobex.connector.nidm.vdx.GetAttributeResponse",
                "branobex.connector.nidm.vdx.Attribute", "ResultVal", "", "void"), 44);
        equalsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.GetAttributeResponse",
                "java.lang.Object", "object", "", "boolean"), 68);
        hashCodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.GetAttributeResponse", "", "", "",
                "int"), 87);
        // staticInitPart is passed to initLogger in the static initializer rather than being used
        // to build a runtime join point.
        staticInitPart = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetAttributeResponse"), 0);
    }

    /**
     * Static Initializer
     */
    static
    {
        // The static parts and the aspect are created before initLogger runs, and both exist
        // before any constructor or method can call makeJP or localAspectOf.
        initJoinPointParts();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetAttributeResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }
}
