/*
 * Models a one-value enumeration of a version string as a serializable class. The only instance
 * this class itself creates is the constant value1, built in the static initializer. fromValue and
 * fromString map the matching text to that shared instance and reject anything else with
 * IllegalArgumentException. Equality and hashing both use the wrapped string, so any two VersionVO
 * objects holding the same text compare equal and hash alike. Every member except toString and the
 * two static helpers reports entry, exit and throwables to one TracingAspect instance created
 * during class initialisation.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class VersionVO implements Serializable
{
    /**
     * Holds the one accepted text, but fromValue and fromString compare against their own literal
     * of the same text, so all three must change together.
     */
    public static final String _value1 = "3.5.1";
    public static final VersionVO value1;
    /**
     * The wrapped string, set only by the constructor; toString, equals and hashCode are all
     * derived from it.
     */
    private String _value;
    /**
     * Shared aspect instance, assigned in the static initializer and returned by localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    // Static join points used by the tracing aspect, one per traced member
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart fromValueJp;
    private static JoinPoint.StaticPart fromStringJp;
    private static JoinPoint.StaticPart getValueJp;
    private static JoinPoint.StaticPart equalsJp;
    private static JoinPoint.StaticPart hashCodeJp;
    private static JoinPoint.StaticPart staticInitJp;
    
    static {
        // Must run before the aspect is created and before value1 is built, because tracing reads
        // these static parts.
        initJoinPoints();
        VersionVO.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.VersionVO");
        try {
            // Built after the aspect exists, because the constructor traces through localAspectOf.
            value1 = new VersionVO("3.5.1");
        }
        catch (Throwable e) {
            if (e instanceof ExceptionInInitializerError) {
                throw(ExceptionInInitializerError)e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(VersionVO.staticInitJp);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(VersionVO.staticInitJp);
    }
    
    /**
     * Protected, so outside code normally gets instances only from value1 and the lookup methods;
     * the value is stored without any check, null included.
     */
    protected VersionVO(final String value) {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.constructorJp, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this._value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }
    
    public static VersionVO fromValue(final String value) {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.fromValueJp, null, null, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Null is rejected before the comparison, so value.equals never runs on a null
            // reference.
            if (value == null) {
                throw new IllegalArgumentException("can not instantiate enumeration with null value");
            }
            // The match is exact and case-sensitive. For example, "3.5.1" returns value1 itself,
            // while "3.5.1 " with a trailing space throws with the message >3.5.1 < not in
            // enumeration.
            if (value.equals("3.5.1")) {
                final VersionVO vo = VersionVO.value1;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, vo);
                return vo;
            }
            throw new IllegalArgumentException(">" + value + "< not in enumeration");
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    /**
     * Same lookup as fromValue, with identical null handling and messages.
     */
    public static VersionVO fromString(final String value) {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.fromStringJp, null, null, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            if (value == null) {
                throw new IllegalArgumentException("can not instantiate enumeration with null value");
            }
            if (value.equals("3.5.1")) {
                final VersionVO vo = VersionVO.value1;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, vo);
                return vo;
            }
            throw new IllegalArgumentException(">" + value + "< not in enumeration");
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    /**
     * Returns the wrapped string itself, which equals uses for comparison.
     */
    public String getValue() {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.getValueJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            final String value = this._value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, value);
            return value;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public String toString() {
        // Not traced; it delegates to the wrapped string, so a null value throws
        // NullPointerException here.
        return this._value.toString();
    }
    
    @Override
    public boolean equals(final Object obj) {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result = false;
            if (obj == null) {
                final boolean nullResult = false;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(nullResult));
                return nullResult;
            }
            // Any VersionVO or subclass instance is compared by value, and any other type gives
            // false.
            if (!VersionVO.class.isAssignableFrom(obj.getClass())) {
                result = false;
            }
            else {
                final VersionVO object = (VersionVO)obj;
                // getValue is called on the other object first, so a null value in the other
                // object throws NullPointerException, while a null value only in this object gives
                // false.
                result = object.getValue().equals(this.getValue());
            }
            final boolean traced = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(traced));
            return result;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public int hashCode() {
        final JoinPoint joinPoint = Factory.makeJP(VersionVO.hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Hashes the text through toString, which keeps it consistent with equals: two
            // instances wrapping "3.5.1" get the same hash.
            final int value = this.toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(value));
            return value;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    /**
     * Returns the aspect instance created in the static initializer; every traced member of this
     * class calls it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return VersionVO.tracingAspectInstance;
    }
    
    private static void initJoinPoints() {
        // Builds one static part per traced member; the modifier strings are Modifier bits, for
        // example 9 for public static and 4 for protected.
        final Factory factory = new Factory("VersionVO.java", (Class)VersionVO.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("4", "branobex.connector.nidm.vdx.VersionVO", "java.lang.String", "value", ""), 14);
        fromValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromValue", "branobex.connector.nidm.vdx.VersionVO", "java.lang.String", "value", "", "branobex.connector.nidm.vdx.VersionVO"), 30);
        fromStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromString", "branobex.connector.nidm.vdx.VersionVO", "java.lang.String", "value", "", "branobex.connector.nidm.vdx.VersionVO"), 44);
        getValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.connector.nidm.vdx.VersionVO", "", "", "", "java.lang.String"), 60);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.VersionVO", "java.lang.Object", "obj", "", "boolean"), 77);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.VersionVO", "", "", "", "int"), 90);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.VersionVO"), 20);
    }
}
