/*
 * Models a closed set of attribute kinds as eight shared instances, one for each string constant,
 * each wrapping its string and built in the static initializer. fromValue and fromString map a
 * string back to its shared instance by exact, case-sensitive match and reject null or unknown
 * strings with IllegalArgumentException. equals and hashCode are based on the wrapped string, so a
 * separately created instance with the same value compares equal to the shared one. Every member
 * except toString reports entry, exit and throws to a per-class TracingAspect.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import branobex.tools.TracingAspect;

/**
 * Serializable with no readResolve, so a deserialized copy is a new object rather than the shared
 * constant; compare instances with equals, not ==.
 */
public class AttributeType implements Serializable {
    /**
     * Each _Name string is the wire value of the instance declared beside it. Because fields
     * obscure types in expression position, names such as String, Integer or Boolean used as
     * expressions inside this class refer to these constants, not to the java.lang classes.
     */
    public static final String _Integer = "Integer";
    public static final AttributeType Integer;
    public static final String _Boolean = "Boolean";
    public static final AttributeType Boolean;
    public static final String _Binary = "Binary";
    public static final AttributeType Binary;
    public static final String _String = "String";
    public static final AttributeType String;
    public static final String _Calculate = "Calculate";
    public static final AttributeType Calculate;
    public static final String _Time = "Time";
    public static final AttributeType Time;
    public static final String _DN = "DN";
    public static final AttributeType DN;
    public static final String _LocalizedString = "LocalizedString";
    public static final AttributeType LocalizedString;
    
    // Aspect fields
    private static transient TracingAspect tracingAspect;
    
    // Join point static parts used for tracing
    private static org.aspectj.lang.JoinPoint.StaticPart constructorJp;
    private static org.aspectj.lang.JoinPoint.StaticPart fromValueJp;
    private static org.aspectj.lang.JoinPoint.StaticPart fromStringJp;
    private static org.aspectj.lang.JoinPoint.StaticPart getValueJp;
    private static org.aspectj.lang.JoinPoint.StaticPart equalsJp;
    private static org.aspectj.lang.JoinPoint.StaticPart hashCodeJp;
    private static org.aspectj.lang.JoinPoint.StaticPart staticInitJp;
    /**
     * Wrapped string, set once by the constructor; getValue, toString, equals and hashCode all
     * read it.
     */
    private String _value;
    
    static {
        // Join points come first because the constructor calls made just below already need
        // constructorJp.
        AttributeType.initJoinPoints();
        AttributeType.tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.AttributeType");
        // Same guard as in the marshaler: if a constructor throws, the logger is initialised and
        // the failure is rethrown, and an ExceptionInInitializerError passes through untouched.
        try {
            Integer = new AttributeType(_Integer);
            Boolean = new AttributeType(_Boolean);
            Binary = new AttributeType(_Binary);
            String = new AttributeType(_String);
            Calculate = new AttributeType(_Calculate);
            Time = new AttributeType(_Time);
            DN = new AttributeType(_DN);
            LocalizedString = new AttributeType(_LocalizedString);
        } catch (Throwable t) {
            if (t instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) t;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AttributeType.staticInitJp);
            throw t;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AttributeType.staticInitJp);
    }
    
    /**
     * Protected, so only this package and subclasses create instances; value is stored as given,
     * and a null value would make toString and hashCode throw NullPointerException.
     */
    protected AttributeType(String value) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(constructorJp, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            
            this._value = value;
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Compares value against each wire string in declaration order and returns the shared
     * instance; e.g. "DN" returns DN, while "dn" throws IllegalArgumentException with the message
     * >dn< not in enumeration.
     */
    public static AttributeType fromValue(String value) {
        // Static method, so the join point carries null for both this and target.
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(fromValueJp, null, null, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            // Null is rejected up front, since value.equals would otherwise throw
            // NullPointerException.
            if (value == null)
                throw new IllegalArgumentException("can not instantiate enumeration with null value");
            AttributeType result;
            if (value.equals(_Integer)) {
                result = Integer;
            } else if (value.equals(_Boolean)) {
                result = Boolean;
            } else if (value.equals(_Binary)) {
                result = Binary;
            } else if (value.equals(_String)) {
                result = String;
            } else if (value.equals(_Calculate)) {
                result = Calculate;
            } else if (value.equals(_Time)) {
                result = Time;
            } else if (value.equals(_DN)) {
                result = DN;
            } else if (value.equals(_LocalizedString)) {
                result = LocalizedString;
            } else {
                throw new IllegalArgumentException(">"+value+"< not in enumeration");
            }
            // Exit is traced only on a match; both IllegalArgumentExceptions go through the catch,
            // which reports them and rethrows.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Matches exactly as fromValue does, step for step; a new kind must be added to both chains
     * and to the constants above.
     */
    public static AttributeType fromString(String value) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(fromStringJp, null, null, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            if (value == null)
                throw new IllegalArgumentException("can not instantiate enumeration with null value");
            AttributeType result;
            if (value.equals(_Integer)) {
                result = Integer;
            } else if (value.equals(_Boolean)) {
                result = Boolean;
            } else if (value.equals(_Binary)) {
                result = Binary;
            } else if (value.equals(_String)) {
                result = String;
            } else if (value.equals(_Calculate)) {
                result = Calculate;
            } else if (value.equals(_Time)) {
                result = Time;
            } else if (value.equals(_DN)) {
                result = DN;
            } else if (value.equals(_LocalizedString)) {
                result = LocalizedString;
            } else {
                throw new IllegalArgumentException(">"+value+"< not in enumeration");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Returns the wrapped string unchanged, e.g. "Time" for Time.
     */
    public String getValue() {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(getValueJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            String result = this._value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this._value);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Not traced, and reads _value directly; hashCode relies on it.
     */
    public String toString() {
        return _value.toString();
    }
    
    /**
     * Accepts any AttributeType or subclass and compares the wrapped strings, so a deserialized
     * copy of Time equals Time; null and objects of other types give false. The argument's
     * getValue is called first, so its value must be non-null.
     */
    public boolean equals(Object obj) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            boolean result;
            if (obj == null) {
                result = false;
            } else if (!(AttributeType.class).isAssignableFrom(obj.getClass())) {
                result = false;
            } else {
                AttributeType object = (AttributeType) obj;
                // Both getValue calls are traced, so one equals call produces three entry/exit
                // pairs.
                result = object.getValue().equals(getValue()); 
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, org.aspectj.runtime.internal.Conversions.booleanObject(result));
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Hashes the wrapped string through toString, so instances that are equal by value give equal
     * hashes and work as map keys alongside the shared constants.
     */
    public int hashCode() {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            int result = toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, org.aspectj.runtime.internal.Conversions.intObject(result));
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Accessor through which every traced member reaches the aspect; it yields null until the
     * static block assigns tracingAspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return AttributeType.tracingAspect;
    }
    
    /**
     * Same construction as in the marshaler; the constructor signature lists its single String
     * parameter named value.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AttributeType.java", AttributeType.class);
        AttributeType.constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("4", "branobex.connector.nidm.vdx.AttributeType", "java.lang.String", "value", ""), 14);
        AttributeType.fromValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromValue", "branobex.connector.nidm.vdx.AttributeType", "java.lang.String", "value", "", "branobex.connector.nidm.vdx.AttributeType"), 51);
        AttributeType.fromStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromString", "branobex.connector.nidm.vdx.AttributeType", "java.lang.String", "value", "", "branobex.connector.nidm.vdx.AttributeType"), 72);
        AttributeType.getValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.connector.nidm.vdx.AttributeType", "", "", "", "java.lang.String"), 95);
        AttributeType.equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.AttributeType", "java.lang.Object", "obj", "", "boolean"), 112);
        AttributeType.hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.AttributeType", "", "", "", "int"), 125);
        // This static-init part is the one passed to initLogger in the static block.
        AttributeType.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.AttributeType"), 20);
    }
}
