/*
 * Holds the single AttributeArray result of a get-attributes call as a Serializable bean. The
 * constructors, accessors, equals and hashCode each report entry, exit and any throw to a
 * per-class TracingAspect. The one-argument constructor goes through setResult, so the tracer also
 * sees a setter call there. equals compares the result field, and hashCode is taken from the
 * toString text, the one method here without tracing calls. preClinit must run before the logger
 * is initialised, since every join point made here reads the parts it fills.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GetAttributesResponse implements Serializable {
	/**
	 * The only state. It may be null, and equals and toString both handle that case.
	 */
	private AttributeArray _Result;

	/**
	 * Static, so Java serialization never writes it. Each class load gets its own instance from
	 * the static block.
	 */
	private static transient TracingAspect tracingAspectInstance;
    static {
        // Runs first because initLogger reads staticInitPart, and every constructor and method
        // reads the other parts.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetAttributesResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetAttributesResponse.staticInitPart);
    }
	
	public GetAttributesResponse() {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesResponse.constructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

	/**
	 * Calls setResult instead of assigning the field, so a subclass override of setResult runs
	 * here, and the tracer sees a setter call nested in the constructor.
	 */
	public GetAttributesResponse(final AttributeArray ResultVal) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesResponse.constructorWithResultPart, this, this, ResultVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.setResult(ResultVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

	public AttributeArray getResult() {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory
				.makeJP(GetAttributesResponse.getResultPart, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// Returns the stored reference itself, which may be null.
			AttributeArray result = _Result;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	public void setResult(final AttributeArray ResultVal) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesResponse.setResultPart, this, this, ResultVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Stores the reference as given; passing null clears the result.
            _Result = ResultVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

	@Override
	public String toString() {
		// Has no tracing calls, so calling it from hashCode adds no nested trace entries. A null
		// result prints as null through string concatenation.
		StringBuffer sb = new StringBuffer();
		sb.append("branobex.connector.nidm.vdx.GetAttributesResponse={");
		sb.append("_Result=" + _Result);
		sb.append("}");
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesResponse.equalsPart, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Null is never equal. Before each return, the traced exit value is boxed with
            // Conversions.booleanObject.
            if (obj == null) {
				boolean z = false;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(z));
				return false;
			} else {
				// Accepts GetAttributesResponse or any subclass, because the check is on
				// assignability rather than on exact class.
				if (!branobex.connector.nidm.vdx.GetAttributesResponse.class
						.isAssignableFrom(obj.getClass())) {
					boolean z = false;
					ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(z));
					return false;
				}
			}

			branobex.connector.nidm.vdx.GetAttributesResponse other = (branobex.connector.nidm.vdx.GetAttributesResponse) obj;
			// If this result is null, the other result must also be null. Otherwise
			// AttributeArray.equals decides.
			if (_Result == null) {
				if (other._Result != null) {
					boolean z = false;
					ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(z));
					return false;
				}
			} else if (!_Result.equals(other._Result)) {
				boolean z = false;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(z));
				return false;
			}
			boolean z = true;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(z));
			return true;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
	}

	@Override
	public int hashCode() {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesResponse.hashCodePart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The hash is taken from the toString text, so it follows the string form of _Result
            // rather than AttributeArray.hashCode. For example, with no result set, it is the hash
            // of "branobex.connector.nidm.vdx.GetAttributesResponse={_Result=null}".
            int result = toString().hashCode();
			int i = result;
            // The tracer receives the same int, boxed by Conversions.intObject.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(i));
			return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
	}

	// Looked up by name by the per-type-within tracing aspect.
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    // Builds the static join point parts used for tracing.
    private static void preClinit() {
        // Same signature form as the other traced classes: modifier code, name, declaring type,
        // parameter types and names, exceptions, return type.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GetAttributesResponse.java", GetAttributesResponse.class);
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributesResponse", "", "", ""), 16);
        constructorWithResultPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributesResponse", "branobex.connector.nidm.vdx.AttributeArray", "ResultVal", ""), 25);
        getResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.nidm.vdx.GetAttributesResponse", "", "", "", "branobex.connector.nidm.vdx.AttributeArray"), 35);
        setResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.nidm.vdx.GetAttributesResponse", "branobex.connector.nidm.vdx.AttributeArray", "ResultVal", "", "void"), 44);
        equalsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.GetAttributesResponse", "java.lang.Object", "object", "", "boolean"), 68);
        hashCodePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.GetAttributesResponse", "", "", "", "int"), 87);
        staticInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetAttributesResponse"), 0);
    }

    /**
     * Static join point descriptions filled once by preClinit and shared by every instance for
     * tracing.
     */
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart constructorWithResultPart;
    private static JoinPoint.StaticPart getResultPart;
    private static JoinPoint.StaticPart setResultPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart staticInitPart;
}
