/*
 * Holds one StringArray result as a serializable value object, with a no-argument constructor, a
 * one-argument constructor that goes through setResult, a getter and setter, and value-based
 * equals and hashCode. Every method except toString reports entry, exit and any thrown Throwable
 * to a single TracingAspect instance held in a static field. Each report uses a JoinPoint built
 * from a static part prepared once, when the class initializes. The static initializer must build
 * those parts and create the aspect before anything is traced, and only then hands the
 * static-initialization part to initLogger.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GlobalQueryResponse implements Serializable
{
    /**
     * The single payload, null until set; the setter, equals, hashCode and toString all accept a
     * null value here.
     */
    private StringArray _Result;

    static {
        // Runs first because every constructor and traced method passes one of the static parts it
        // fills to Factory.makeJP, and initLogger below needs initJp.
        GlobalQueryResponse.initJoinPoints();
        // Must be assigned before any trace call, since the accessor only returns this field and
        // every constructor and method calls through it.
        GlobalQueryResponse.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GlobalQueryResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GlobalQueryResponse.initJp);
    }


    public GlobalQueryResponse() {
        // The join point carries this instance as both this and target, with no arguments.
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
            // Nothing runs between entry and exit, so _Result stays null.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
        } catch (Throwable t) {
            // Failures are reported to the aspect and then rethrown unchanged, so tracing does not
            // alter what the caller sees.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);
            throw t;
        }
    }


    public GlobalQueryResponse(final StringArray ResultVal) {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.resultConstructorJp, this, this, ResultVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
            // Goes through the traced setter, so building with a value nests a setResult entry and
            // exit inside the constructor's trace.
            setResult(ResultVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);
            throw t;
        }
    }


    public StringArray getResult() {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.getResultJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            final StringArray result = this._Result;
            // The stored reference is handed out as it is, so the caller and this object share the
            // same StringArray.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    public void setResult(final StringArray ResultVal) {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.setResultJp, this, this, ResultVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            this._Result = ResultVal;
            // The method returns void, so null is passed as the traced return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    /**
     * Not traced, which matters because hashCode calls it. The text embeds _Result's own toString,
     * for example branobex.connector.nidm.vdx.GlobalQueryResponse={_Result=null} when unset.
     */
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("branobex.connector.nidm.vdx.GlobalQueryResponse={");
        buf.append("_Result=" + this._Result);
        buf.append("}");
        return buf.toString();
    }


    public boolean equals(final Object object) {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.equalsJp, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            boolean equal;
            if (object == null) {
                equal = false;
            }
            else if (!GlobalQueryResponse.class.isAssignableFrom(object.getClass())) {
                equal = false;
            }
            else {
                boolean _ResultEq;
                final GlobalQueryResponse GlobalQueryResponseObj = (GlobalQueryResponse)object;
                // When this result is null, equality holds only if the other result is null too;
                // otherwise the decision is left to StringArray.equals.
                if (this._Result == null) {
                    _ResultEq = (GlobalQueryResponseObj._Result == null);
                }
                else {
                    _ResultEq = this._Result.equals(GlobalQueryResponseObj._Result);
                }
                if (_ResultEq) {
                    equal = true;
                }
                else {
                    equal = false;
                }
            }
            final boolean tracedResult = equal;
            // The boolean is boxed because the aspect takes the traced return value as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.booleanObject(tracedResult));
            return equal;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    public int hashCode() {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponse.hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Hashes the toString text, so the value follows whatever _Result's toString prints;
            // every response with an unset result hashes the same fixed string.
            final int hash = this.toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.intObject(hash));
            return hash;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart resultConstructorJp;
    private static JoinPoint.StaticPart getResultJp;
    private static JoinPoint.StaticPart setResultJp;
    private static JoinPoint.StaticPart equalsJp;
    private static JoinPoint.StaticPart hashCodeJp;
    private static JoinPoint.StaticPart initJp;
    /**
     * Every trace call in this class reads the aspect through this accessor, so it yields null
     * until the static initializer assigns the field.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return GlobalQueryResponse.tracingAspectInstance;
    }
    private static void initJoinPoints() {
        // Creates one static part per traced constructor or method, plus the static-initialization
        // part. Each signature names its types and parameters as strings, so changing a method's
        // parameters means updating its string here too.
        final Factory factory = new Factory("GlobalQueryResponse.java", GlobalQueryResponse.class);
        GlobalQueryResponse.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GlobalQueryResponse", "", "", ""), 16);
        GlobalQueryResponse.resultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GlobalQueryResponse", "branobex.connector.nidm.vdx.StringArray", "ResultVal", ""), 25);
        GlobalQueryResponse.getResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.nidm.vdx.GlobalQueryResponse", "", "", "", "branobex.connector.nidm.vdx.StringArray"), 35);
        GlobalQueryResponse.setResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.nidm.vdx.GlobalQueryResponse", "branobex.connector.nidm.vdx.StringArray", "ResultVal", "", "void"), 44);
        GlobalQueryResponse.equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.GlobalQueryResponse", "java.lang.Object", "object", "", "boolean"), 68);
        GlobalQueryResponse.hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.GlobalQueryResponse", "", "", "", "int"), 87);
        GlobalQueryResponse.initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GlobalQueryResponse"), 0);
    }
}
