/*
 * Describes a SOAP bean type with no properties. It registers Axis type metadata under an XML
 * qualified name and hands out Axis bean serializers and deserializers built from that metadata.
 * Each constructor and method body is wrapped in tracing calls. A join point is built from a
 * static part prepared once in the static initializer. It is passed to the shared TracingAspect on
 * entry, on exit with the result, and on any Throwable before that Throwable is rethrown. The
 * static initializer must run initJoinPoints and create the aspect before any other member is
 * used, since every traced body reads those static fields.
 */
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

@SuppressWarnings("serial")
public class DescribeTabs  implements java.io.Serializable {

	/**
	 * Holds the object being compared while equals runs, so that a re-entrant comparison against
	 * that same object returns at once instead of recursing.
	 */
	private Object __equalsCalc;
	/**
	 * True only while hashCode is computing; a re-entrant call during that time gets 0.
	 */
	private boolean __hashCodeCalc;

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc;

	// Aspectj attributes
	private static transient TracingAspect tracingAspect;

	public DescribeTabs() {
		// constructorJoinPoint is assigned by initJoinPoints in the static initializer, so it is
		// set before any instance can exist.
		JoinPoint localJoinPoint = Factory.makeJP(constructorJoinPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(localJoinPoint);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(localJoinPoint);
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(localJoinPoint, localThrowable);
			// Rethrows the same Throwable after the aspect has recorded it, so callers see the
			// original failure.
			throw localThrowable;
		}
	}

	public synchronized boolean equals(Object obj) {
		JoinPoint localJoinPoint = Factory.makeJP(equalsJoinPoint, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
			boolean result;
			// instanceof is false for null, so null is answered here and the null check below is
			// never reached with null.
			if (!(obj instanceof DescribeTabs)) {
				result = false;
			} else {
				DescribeTabs other = (DescribeTabs) obj;
				if (obj == null) {
					result = false;
				} else if (this == obj) {
					result = true;
				} else if (__equalsCalc != null) {
					result = (__equalsCalc == obj);
				} else {
					// With no properties to compare, two distinct instances always come out equal.
					// For example, a.equals(b) sets the marker to b, keeps _equals true, clears
					// the marker and returns true. Synchronization keeps other threads from seeing
					// the marker while it is set.
					__equalsCalc = obj;
					boolean _equals = true;
					__equalsCalc = null;
					result = _equals;
				}
			}
			// The boolean is boxed because the aspect receives the result as an Object.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint,
					Conversions.booleanObject(result));
			return result;
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
			throw localThrowable;
		}
	}

	public synchronized int hashCode() {
		JoinPoint localJoinPoint = Factory.makeJP(hashCodeJoinPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
			int result;
			if (__hashCodeCalc) {
				result = 0;
			} else {
				__hashCodeCalc = true;
				// Starts at 1 and adds nothing, so every instance hashes to 1. This is consistent
				// with equals treating all instances as equal.
				int _hashCode = 1;
				__hashCodeCalc = false;
				result = _hashCode;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint,
					Conversions.intObject(result));
			return result;
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
			throw localThrowable;
		}
	}

	/**
	 * Return type metadata object
	 */
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		JoinPoint localJoinPoint = Factory.makeJP(getTypeDescJoinPoint, null, null);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
			// Returns the single TypeDesc built in the static initializer; the same instance is
			// returned on every call.
			TypeDesc localTypeDesc = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localTypeDesc);
			return localTypeDesc;
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
			throw localThrowable;
		}
	}

	/**
	 * Get Custom Serializer
	 */
	public static org.apache.axis.encoding.Serializer getSerializer(
			String mechType, Class _javaType, QName _xmlType) {
		JoinPoint localJoinPoint = Factory.makeJP(getSerializerJoinPoint,
				null, null, new Object[] { mechType, _javaType, _xmlType });

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
			// A new BeanSerializer is built on each call, and all of them share the one typeDesc.
			// mechType only reaches the join point arguments.
			BeanSerializer localBeanSerializer =
					new BeanSerializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localBeanSerializer);
			return localBeanSerializer;
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
			throw localThrowable;
		}
	}

	/**
	 * Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer(
			String mechType, Class _javaType, QName _xmlType) {
		JoinPoint localJoinPoint = Factory.makeJP(getDeserializerJoinPoint,
				null, null, new Object[] { mechType, _javaType, _xmlType });

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
			// Like getSerializer, this builds a fresh BeanDeserializer on each call over the
			// shared typeDesc, and mechType is only traced.
			BeanDeserializer localBeanDeserializer =
					new BeanDeserializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localBeanDeserializer);
			return localBeanDeserializer;
		} catch (Throwable localThrowable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
			throw localThrowable;
		}
	}

	/**
	 * Static parts describing each traced execution; initJoinPoints assigns all of them once, from
	 * the static initializer.
	 */
	private static JoinPoint.StaticPart equalsJoinPoint;
	private static JoinPoint.StaticPart hashCodeJoinPoint;
	private static JoinPoint.StaticPart getTypeDescJoinPoint;
	private static JoinPoint.StaticPart getSerializerJoinPoint;
	private static JoinPoint.StaticPart getDeserializerJoinPoint;
	private static JoinPoint.StaticPart initJoinPoint;
	private static JoinPoint.StaticPart constructorJoinPoint;

	static {
		// Runs first so that initJoinPoint exists when initLogger is called below, on both the
		// success path and the failure path.
		initJoinPoints();

		// Must be assigned before any traced code runs, because the aspect accessor just returns
		// this field and a null would fail on the first trace call.
		tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce."
				+ "webservices.enterprise.DescribeTabs");

		try {
			typeDesc =
					new org.apache.axis.description.TypeDesc(DescribeTabs.class, true);
			// serializers and deserializers from getSerializer and getDeserializer receive this
			// XML type through typeDesc.
			typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com",
					">describeTabs"));
		} catch (Throwable t) {
			// An ExceptionInInitializerError is rethrown as is, without logging; any other failure
			// has initLogger called before it propagates.
			if (t instanceof ExceptionInInitializerError)
				throw (ExceptionInInitializerError) t;
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);
			throw t;
		}
		// On success initLogger is called exactly once, with the staticinitialization join point.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJoinPoint);
	}

	private static void initJoinPoints() {
		Factory localFactory = new Factory("DescribeTabs.java", DescribeTabs.class);

		String str = "";

		// Each static part pairs a kind with a signature and a number. The signature holds the
		// declaring type name, the parameter types and names, and the return type. Parameter lists
		// are joined with colons, as in the three parameters of getSerializer.
		constructorJoinPoint = localFactory.makeSJP("constructor-execution",
				localFactory.makeConstructorSig("1",
						"branobex.connector."
								+ "salesforce.webservices.enterprise.DescribeTabs", str, str, str),
				14);

		equalsJoinPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("21", "equals",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs", "java.lang.Object", "obj", str,
						"boolean"),
				16);

		hashCodeJoinPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("21", "hashCode",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs", str, str, str, "int"),
				32);

		getTypeDescJoinPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getTypeDesc",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs", str, str, str,
						"org.apache.axis.description.TypeDesc"),53);

		getSerializerJoinPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getSerializer",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs", "java.lang.String:java.lang.Class:"
								+ "javax.xml.namespace.QName", "mechType:_javaType:_xmlType",
						str, "org.apache.axis.encoding.Serializer"),63);

		getDeserializerJoinPoint = localFactory.makeSJP("method-execution",
				localFactory.makeMethodSig("9", "getDeserializer",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs", "java.lang.String:java.lang.Class:"
								+ "javax.xml.namespace.QName", "mechType:_javaType:_xmlType",
						str, "org.apache.axis.encoding.Deserializer"),75);

		initJoinPoint = localFactory.makeSJP("staticinitialization",
				localFactory.makeInitializerSig("8",
						"branobex.connector.salesforce.webservices."
								+ "enterprise.DescribeTabs"),
				42);
	}

	/**
	 * Returns the instance stored by the static initializer; every traced call in the class goes
	 * through this accessor.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspect;
	}
}
