/*
 * Holds the single VersionVO value of a version response and gives it value-based equality, a hash
 * and a text form. Each constructor and each method except toString reports entry, exit and any
 * thrown error to a per-class TracingAspect, through a JoinPoint built from a static part that is
 * prepared once when the class loads; errors are reported and then rethrown unchanged. The setter
 * is the only write path and it rejects null. After the one-argument constructor the value is
 * therefore always set, while the no-argument constructor leaves it null until setVersionVO is
 * called.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GetVersionResponse
    implements Serializable
{

    /**
     * Null only between the no-argument constructor and the first setVersionVO call, because every
     * assignment goes through the setter's null check.
     */
    private VersionVO _VersionVO;

    /**
     * Used where an empty instance is needed, such as the reflective creation in the marshaler's
     * deserialize; it sets nothing, so getVersionVO returns null until the setter runs.
     */
    public GetVersionResponse()
    {
        JoinPoint point = Factory.makeJP(staticPart0, this, this);
        try
        {
            tracingAspect.traceConstructorEntry(point);
            tracingAspect.traceConstructorExit(point);
        }
        catch(Throwable e)
        {
            tracingAspect.traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Delegates to setVersionVO, so a null argument makes construction fail with
     * IllegalArgumentException, which is reported through traceConstructorThrow before it
     * propagates.
     */
    public GetVersionResponse(VersionVO VersionVOVal)
    {
        JoinPoint point = Factory.makeJP(staticPart1, this, this, VersionVOVal);
        try
        {
            tracingAspect.traceConstructorEntry(point);
            setVersionVO(VersionVOVal);
            tracingAspect.traceConstructorExit(point);
        }
        catch(Throwable e)
        {
            tracingAspect.traceConstructorThrow(point, e);
            throw e;
        }
    }

    public VersionVO getVersionVO()
    {
        JoinPoint point = Factory.makeJP(staticPart2, this, this);
        try
        {
            tracingAspect.traceMethodEntry(point);
            VersionVO result = _VersionVO;
            tracingAspect.traceMethodExit(point, result);
            return result;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setVersionVO(VersionVO VersionVOVal)
    {
        JoinPoint point = Factory.makeJP(staticPart3, this, this, VersionVOVal);
        try
        {
            tracingAspect.traceMethodEntry(point);
            // The exception thrown here is caught below, traced as a method throw and rethrown, so
            // callers still see IllegalArgumentException and no exit trace is recorded for that
            // call.
            if(VersionVOVal == null)
            {
                throw new IllegalArgumentException("value can not be null for VersionVO");
            } else
            {
                _VersionVO = VersionVOVal;
                tracingAspect.traceMethodExit(point, null);
                return;
            }
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Not traced. Builds the text from VersionVO's own toString: for a value printing as X the
     * result is branobex.connector.nidm.vdx.GetVersionResponse={_VersionVO=X}, and with no value
     * set it ends in _VersionVO=null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("branobex.connector.nidm.vdx.GetVersionResponse={");
        sb.append("_VersionVO=" + _VersionVO);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object object)
    {
        JoinPoint point = Factory.makeJP(staticPart4, this, this, object);
        try
        {
            tracingAspect.traceMethodEntry(point);
            boolean result;
            // isAssignableFrom also accepts subclasses of GetVersionResponse, so a subclass
            // instance holding an equal VersionVO compares equal to this one.
            if(object == null)
                result = false;
            else if(!GetVersionResponse.class.isAssignableFrom(object.getClass()))
                result = false;
            else
            {
                GetVersionResponse obj = (GetVersionResponse)object;
                // Two instances that both lack a value are equal; otherwise the comparison is
                // delegated to VersionVO.equals.
                if(_VersionVO == null)
                    result = obj._VersionVO == null;
                else
                    result = _VersionVO.equals(obj._VersionVO);
            }
            // Conversions.booleanObject boxes the primitive so the tracer receives the result as
            // an Object.
            tracingAspect.traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public int hashCode()
    {
        JoinPoint point = Factory.makeJP(staticPart5, this, this);
        try
        {
            tracingAspect.traceMethodEntry(point);
            // Hashes the toString text, so the hash depends on VersionVO's toString, and two
            // instances whose values print the same text get the same hash.
            int result = toString().hashCode();
            tracingAspect.traceMethodExit(point, Conversions.intObject(result));
            return result;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the shared per-class tracer held in tracingAspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    /**
     * Created when the class loads and before the static block runs, since static initializers
     * execute in textual order; every traced member reports through this one instance.
     */
    private static transient TracingAspect tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetVersionResponse");
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;

    static {preClinit();
    // initLogger needs staticPart6, which preClinit has just filled; calling it earlier would pass
    // null.
    tracingAspect.initLogger(staticPart6);}
    
    /**
     * Builds one static join-point description per traced member, giving the kind and a signature
     * with modifier flags as in java.lang.reflect.Modifier (1 public, 8 static), parameter types
     * and names, declared exceptions and return type. staticPart0 to staticPart5 follow the
     * members in declaration order, skipping toString, and staticPart6 describes class
     * initialization itself.
     */
    private static void preClinit() {
        Factory factory = new Factory("GetVersionResponse.java", GetVersionResponse.class);
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetVersionResponse", "", "", ""), 16);
        staticPart1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetVersionResponse", "branobex.connector.nidm.vdx.VersionVO", "VersionVOVal", ""), 25);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVersionVO", "branobex.connector.nidm.vdx.GetVersionResponse", "", "", "", "branobex.connector.nidm.vdx.VersionVO"), 35);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVersionVO", "branobex.connector.nidm.vdx.GetVersionResponse", "branobex.connector.nidm.vdx.VersionVO", "VersionVOVal", "", "void"), 44);
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.GetVersionResponse", "java.lang.Object", "object", "", "boolean"), 69);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.GetVersionResponse", "", "", "", "int"), 88);
        staticPart6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetVersionResponse"), 0);
    }
}
