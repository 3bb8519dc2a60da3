/*
 * Holds three string values as a serializable request with getters, setters and field-by-field
 * equality. The three-argument constructor fills the fields through the setters, so both the
 * construction and each assignment are traced. Every constructor and method except toString,
 * localAspectOf and ajc$preClinit reports entry, exit with its result, and any throwable to the
 * shared TracingAspect instance, then rethrows the throwable unchanged. hashCode is built on
 * toString, which keeps it consistent with equals.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * The tracing fields are static, so only the three string fields make up an instance's serialized
 * state.
 */
public class GetAttributeRequest
    implements Serializable
{

    /**
     * Leaves all three fields null; only entry and exit are traced.
     */
    public GetAttributeRequest()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Assigns through the setters rather than the fields, so each setter's own entry and exit are
     * traced inside this constructor's trace. Null arguments are stored as given.
     */
    public GetAttributeRequest(String Arg0Val, String Arg1Val, String Arg2Val)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
            Arg0Val, Arg1Val, Arg2Val
        });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Fields are set in the order Arg0, Arg1, Arg2. If one setter throws, the later fields
            // stay null and the exception goes through traceConstructorThrow before it is
            // rethrown.
            setArg0(Arg0Val);
            setArg1(Arg1Val);
            setArg2(Arg2Val);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Each getter returns its field unchanged, which may be null, and passes that same value to
     * traceMethodExit.
     */
    public String getArg0()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String s = _Arg0;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, s);
            return s;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Each setter overwrites its field with any value, null included, and reports null as its exit
     * value because it returns nothing.
     */
    public void setArg0(String Arg0Val)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, Arg0Val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            _Arg0 = Arg0Val;
            Object result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public String getArg1()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String s = _Arg1;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, s);
            return s;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public void setArg1(String Arg1Val)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, Arg1Val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            _Arg1 = Arg1Val;
            Object result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public String getArg2()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String s = _Arg2;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, s);
            return s;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public void setArg2(String Arg2Val)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, Arg2Val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            _Arg2 = Arg2Val;
            Object result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Not traced, so hashCode can call it without adding trace events. Null fields print as
     * "null": ("a", null, "c") gives
     * "branobex.connector.nidm.vdx.GetAttributeRequest={_Arg0=a,_Arg1=null,_Arg2=c}".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("branobex.connector.nidm.vdx.GetAttributeRequest={");
        sb.append((new StringBuilder()).append("_Arg0=").append(_Arg0).toString());
        sb.append(",");
        sb.append((new StringBuilder()).append("_Arg1=").append(_Arg1).toString());
        sb.append(",");
        sb.append((new StringBuilder()).append("_Arg2=").append(_Arg2).toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Compares field by field with null-safe equality. Two requests are equal when each pair of
     * fields is either both null or equal as strings.
     */
    public boolean equals(Object object)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean equal;
            // A null argument is never equal. This check comes first so that getClass below is
            // never called on null.
            if(object == null)
            {
                equal = false;
            }
            else if(!(branobex.connector.nidm.vdx.GetAttributeRequest.class).isAssignableFrom(object.getClass()))
            {
                equal = false;
            } else
            {
                GetAttributeRequest other = (GetAttributeRequest)object;
                equal = _Arg0 == null ? other._Arg0 == null : _Arg0.equals(other._Arg0);
                // A later field is compared only while all earlier ones matched. Example:
                // ("a","b","c") against ("a","x","c") becomes false at Arg1, and Arg2 is never
                // checked.
                if(equal)
                    equal = _Arg1 == null ? other._Arg1 == null : _Arg1.equals(other._Arg1);
                if(equal)
                    equal = _Arg2 == null ? other._Arg2 == null : _Arg2.equals(other._Arg2);
            }
            // Conversions.booleanObject boxes the result so the tracer receives it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(equal));
            return equal;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Hashes the toString text, which depends only on the three fields and a fixed prefix, so
     * requests that are equal field by field always give the same hash. Example: ("a",null,"c")
     * hashes the exact string shown in the toString comment.
     */
    public int hashCode()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int i = toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(i));
            return i;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Request values. All three start null and accept null.
     */
    private String _Arg0;
    private String _Arg1;
    private String _Arg2;
    /**
     * Class-wide tracing instance, set once in the static initializer and read by every traced
     * member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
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
    /**
     * Static part for the static initializer, passed to initLogger once the aspect instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_10;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * ajc$preClinit must run first so that ajc$tjp_10 exists when initLogger receives it, and the
     * aspect instance must be created before localAspectOf is used.
     */
    static 
    {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetAttributeRequest");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_10);
    }

    /**
     * Creates a static part for each traced member: both constructors, the six accessors, equals,
     * hashCode and the static initializer. toString has none because it is not traced.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("GetAttributeRequest.java", branobex.connector.nidm.vdx.GetAttributeRequest.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributeRequest", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributeRequest", "java.lang.String:java.lang.String:java.lang.String", "Arg0Val:Arg1Val:Arg2Val", ""), 27);
        ajc$tjp_10 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetAttributeRequest"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArg0", "branobex.connector.nidm.vdx.GetAttributeRequest", "", "", "", "java.lang.String"), 39);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setArg0", "branobex.connector.nidm.vdx.GetAttributeRequest", "java.lang.String", "Arg0Val", "", "void"), 48);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArg1", "branobex.connector.nidm.vdx.GetAttributeRequest", "", "", "", "java.lang.String"), 59);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setArg1", "branobex.connector.nidm.vdx.GetAttributeRequest", "java.lang.String", "Arg1Val", "", "void"), 68);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArg2", "branobex.connector.nidm.vdx.GetAttributeRequest", "", "", "", "java.lang.String"), 79);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setArg2", "branobex.connector.nidm.vdx.GetAttributeRequest", "java.lang.String", "Arg2Val", "", "void"), 88);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.GetAttributeRequest", "java.lang.Object", "object", "", "boolean"), 116);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.GetAttributeRequest", "", "", "", "int"), 143);
    }
}
