/*
 * Holds one EntityAttributeMap query result as a serializable value object; the result is set
 * through the one-argument constructor or the setter and read through the getter. equals compares
 * the result maps, while hashCode is taken from the toString text, so the two agree only as far as
 * EntityAttributeMap's toString agrees with its equals. Each constructor and method except
 * toString reports entry, exit and errors to a per-class TracingAspect, which the static
 * initializer sets up before first use.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class QueryResponse
    implements Serializable
{

    /**
     * The only instance state; it may be null, which equals handles explicitly and toString prints
     * as null.
     */
    private EntityAttributeMap _Result;
    /**
     * Static and transient, so it is not part of an instance's serialized form; all instances
     * share it, and it is set once in the static initializer.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Static join-point descriptions, one per traced constructor or method plus one for static
     * initialization, filled in by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    public QueryResponse()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Routes the value through setResult, so the assignment is traced as a nested setResult call
     * between this constructor's own entry and exit.
     */
    public QueryResponse(EntityAttributeMap ResultVal)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, ResultVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            setResult(ResultVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the stored reference itself, so later changes to that map are visible through this
     * response.
     */
    public EntityAttributeMap getResult()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            EntityAttributeMap result = _Result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public void setResult(EntityAttributeMap ResultVal)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, ResultVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _Result = ResultVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Not traced, unlike the other members. Its text, e.g.
     * branobex.connector.nidm.vdx.QueryResponse={_Result=null} for a response without a result, is
     * also the input to hashCode.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("branobex.connector.nidm.vdx.QueryResponse={");
        buffer.append((new StringBuilder("_Result=")).append(_Result).toString());
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Null or a non-QueryResponse argument gives false, and subclasses count as QueryResponse. Two
     * null results are equal, a null result never equals a non-null one, and otherwise
     * EntityAttributeMap.equals decides.
     */
    public boolean equals(Object object)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean flag;
            if(object == null)
            {
                flag = false;
            } else
            {
                if(!QueryResponse.class.isAssignableFrom(object.getClass()))
                {
                    flag = false;
                } else
                {
                    QueryResponse other = (QueryResponse)object;
                    if(_Result == null)
                    {
                        if(other._Result == null)
                            flag = true;
                        else
                            flag = false;
                    } else
                    if(!_Result.equals(other._Result))
                        flag = false;
                    else
                        flag = true;
                }
            }
            // Boxes the flag so the tracing aspect receives the return value as an object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(flag));
            return flag;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Hashes the toString text, so responses whose results print the same text share a hash code.
     * For example, every response with a null result hashes the same fixed string shown in
     * toString.
     */
    public int hashCode()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int i = toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(i));
            return i;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    // Builds the static join points used for tracing.
    private static void ajc$preClinit()
    {
        // The factory labels join points with this class; each makeSJP call below pairs a
        // join-point kind with a signature of the matching member.
        Factory factory = new Factory("QueryResponse.java", QueryResponse.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.QueryResponse", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.QueryResponse",
                "branobex.connector.nidm.vdx.EntityAttributeMap", "ResultVal", ""), 25);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResult", "branobex.connector.nidm.vdx.QueryResponse", "", "", "",
                "branobex.connector.nidm.vdx.EntityAttributeMap"), 35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setResult", "branobex.connector.nidm.vdx.QueryResponse",
                "branobex.connector.nidm.vdx.EntityAttributeMap", "ResultVal", "", "void"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.QueryResponse", "java.lang.Object",
                "object", "", "boolean"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.QueryResponse", "", "", "", "int"),
                87);
        // Static-initialization join point passed to initLogger once the aspect exists.
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.QueryResponse"), 0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    static
    {
        // Runs before the aspect is created so that every join-point field is set before
        // initLogger and the first constructor use them.
        ajc$preClinit();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.QueryResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }
}
