/*
 * Holds one boolean flag that Apache Axis maps to and from a SOAP header element in the
 * urn:enterprise.soap.sforce.com namespace. The static initializer builds one shared TypeDesc
 * describing that single field, and getSerializer and getDeserializer hand it to new Axis bean
 * serializers and deserializers. Each constructor and each public method other than the
 * localAspectOf accessor first builds a join point from a static part prepared in ajc$preClinit.
 * It then reports entry, then exit with its result or the thrown error, to a TracingAspect
 * instance held in a static field, and rethrows any error. The equals and hashCode recursion
 * guards are per-instance fields used under the instance lock.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class AllowFieldTruncationHeader implements Serializable {
	/**
	 * The value carried in the header; it stays false when the no-argument constructor is used and
	 * no setter call follows.
	 */
	private boolean allowFieldTruncation;
	/**
	 * Holds the object being compared while equals runs and is null otherwise, so a reentrant
	 * equals on this instance answers by identity instead of comparing fields again.
	 */
	private Object __equalsCalc = null;
	/**
	 * True only while hashCode is computing, so a nested hashCode call on the same instance
	 * returns 0.
	 */
	private boolean __hashCodeCalc = false;
	/**
	 * Built once in the static initializer; getTypeDesc returns this same instance, and every
	 * serializer and deserializer created here shares it.
	 */
	private static TypeDesc typeDesc;
	/**
	 * Assigned in the static initializer right after ajc$preClinit, and read by every tracing call
	 * through localAspectOf.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	/**
	 * Static join point parts filled by ajc$preClinit: numbers 0 to 8 match the traced members in
	 * declaration order, and 9 describes static initialization for initLogger.
	 */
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
	
	public AllowFieldTruncationHeader() {
		JoinPoint thisJoinPoint_0;
		// The join point is built before the try, so a failure inside makeJP is not reported
		// through traceConstructorThrow.
		thisJoinPoint_0 = Factory.makeJP(ajc$tjp_0, (Object)this, (Object)this);

		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_0);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			// Exit is reported inside the try, so if the tracer throws here, traceConstructorThrow
			// is also called before the rethrow.
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_0);
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_0, throwable);
			throw throwable;
		}
		return;
	}

	public AllowFieldTruncationHeader(boolean allowFieldTruncation) {
		JoinPoint thisJoinPoint_1;
		// The boolean argument is boxed with Conversions.booleanObject so the join point can
		// record it among its Object arguments.
		thisJoinPoint_1 = Factory.makeJP(ajc$tjp_1, (Object)this, (Object)this, Conversions.booleanObject(allowFieldTruncation));
		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_1);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			this.allowFieldTruncation = allowFieldTruncation;
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_1);
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_1, throwable);
			throw throwable;
		}
		return;
	}

	public boolean isAllowFieldTruncation() {
		JoinPoint thisJoinPoint_2;
		thisJoinPoint_2 = Factory.makeJP(ajc$tjp_2, (Object)this, (Object)this);

		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_2);
			boolean result = this.allowFieldTruncation;
			// The boxed return value is passed to traceMethodExit so the tracer sees what the
			// getter returns.
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_2, Conversions.booleanObject(result));
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_2, throwable);
			throw throwable;
		}
	}

	public void setAllowFieldTruncation(boolean allowFieldTruncation) {
		JoinPoint thisJoinPoint_3;
		thisJoinPoint_3 = Factory.makeJP(ajc$tjp_3, (Object)this, (Object)this, Conversions.booleanObject(allowFieldTruncation));
		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_3);
			this.allowFieldTruncation = allowFieldTruncation;
			// A void method reports null as its result.
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_3, null);
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_3, throwable);
			throw throwable;
		}
		return;
	}

	/**
	 * Uses a labelled block so every branch sets result and falls through to the single
	 * traceMethodExit call below.
	 */
	@Override
	public synchronized boolean equals(Object obj) {
		JoinPoint thisJoinPoint_4;
		thisJoinPoint_4 = Factory.makeJP(ajc$tjp_4, (Object)this, (Object)this, obj);

		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_4);
			boolean result = false;
			compare: {
				boolean value;
				// instanceof is false for null, so a null argument returns false at this branch.
				if (!(obj instanceof AllowFieldTruncationHeader)) {
					value = false;
					result = value;
					break compare;
				} else {
					AllowFieldTruncationHeader other = (AllowFieldTruncationHeader)obj;
					if (obj == null) {
						result = false;
						break compare;
					} else {
						if (this == obj) {
							value = true;
							result = value;
							break compare;
						} else {
							// A non-null guard means this instance is already inside equals on the
							// current thread, since the lock is reentrant. In that case the answer
							// is true only for the very object under comparison: while a.equals(b)
							// runs, a nested a.equals(b) returns true and a.equals(c) returns
							// false.
							if (this.__equalsCalc != null) {
								value = this.__equalsCalc == obj;
								result = value;
								break compare;
							} else {
								// guards against infinite recursion on cyclic references
								this.__equalsCalc = obj;
								// Reads the other side through its traced getter, which is not
								// synchronized, so only this instance's lock is held during the
								// comparison.
								boolean fieldsEqual = this.allowFieldTruncation == other.isAllowFieldTruncation();
								// Clearing the guard makes the next call compare fields again
								// rather than answer by identity.
								this.__equalsCalc = null;
								result = fieldsEqual;
							}
						}
					}
				}
			}
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_4, Conversions.booleanObject(result));
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_4, throwable);
			throw throwable;
		}
	}

	/**
	 * Synchronized so the __hashCodeCalc flag is set and cleared by one thread at a time on this
	 * instance.
	 */
	@Override
	public synchronized int hashCode() {
		JoinPoint joinPoint;
		joinPoint = Factory.makeJP(ajc$tjp_5, (Object)this, (Object)this);

		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			int result = 0;
			compute: {
				reentry: {
					// a nested call during computation returns 0 to avoid recursion
					if (this.__hashCodeCalc) {
						result = 0;
						// A reentrant call leaves with result still 0. Both this exit and the
						// normal one reach the same traceMethodExit call.
						break reentry;
					}
					this.__hashCodeCalc = true;
					int hash = 1;
					// Starts from 1 and adds Boolean's hash: true gives 1 + 1231 = 1232 and false
					// gives 1 + 1237 = 1238, so equal flags give equal hashes, as equals requires.
					hash += (this.isAllowFieldTruncation() ? Boolean.TRUE : Boolean.FALSE).hashCode();
					this.__hashCodeCalc = false;
					result = hash;
					break compute;
				}
				break compute;
			}
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
	}

	/**
	 * Returns the shared static descriptor itself, so changes made to it by a caller affect every
	 * later serializer and deserializer.
	 */
	public static TypeDesc getTypeDesc() {
		JoinPoint joinPoint;
		joinPoint = Factory.makeJP(ajc$tjp_6, null, null);
		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			TypeDesc result = typeDesc;
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
	}

	/**
	 * Creates a new BeanSerializer on each call, built from the caller's Java and XML types plus
	 * the shared typeDesc.
	 */
	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
		JoinPoint joinPoint;
		joinPoint = Factory.makeJP(ajc$tjp_7, null, null, new Object[] { mechType, _javaType, _xmlType });

		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
	}

	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
		JoinPoint joinPoint;
		joinPoint = Factory.makeJP(ajc$tjp_8, null, null, new Object[] { mechType, _javaType, _xmlType });
		try {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// Mirrors getSerializer: a new BeanDeserializer on each call, driven by the same
			// shared typeDesc.
			BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		}
		catch (Throwable throwable) {
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
	}

	/**
	 * Not traced itself. It returns the static field as it stands, so it gives null if reached
	 * before the static initializer assigns the instance.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * Fills every static join point part; it must run first in the static block because initLogger
	 * later reads ajc$tjp_9.
	 */
	private static void ajc$preClinit() {
		Factory factory;
		factory = new Factory("AllowFieldTruncationHeader.java", AllowFieldTruncationHeader.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
				"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "", "", ""), 41);
		ajc$tjp_1 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "boolean",
						"allowFieldTruncation", ""),
				41);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "isAllowFieldTruncation",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "", "", "",
						"boolean"),
				28);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAllowFieldTruncation",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "boolean",
						"allowFieldTruncation", "", "void"),
				38);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("21", "equals",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader",
						"java.lang.Object", "obj", "", "boolean"),
				43);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("21", "hashCode",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "", "", "",
						"int"),
				60);
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getTypeDesc",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader", "", "", "",
						"org.apache.axis.description.TypeDesc"),
				88);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getSerializer",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader",
						"java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
						"org.apache.axis.encoding.Serializer"),
				98);
		ajc$tjp_8 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getDeserializer",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader",
						"java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
						"org.apache.axis.encoding.Deserializer"),
				110);
		ajc$tjp_9 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8",
						"branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader"),
				71);
	}

	static {
		AllowFieldTruncationHeader.ajc$preClinit();
		// The aspect instance is created before typeDesc is built, so both initLogger calls below
		// have an instance to call.
		AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
				.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.AllowFieldTruncationHeader");
		try {
			// Describes the bean for Axis: the header's XML type name, then one element descriptor
			// per field.
			typeDesc = new TypeDesc((Class)AllowFieldTruncationHeader.class, true);
			typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">AllowFieldTruncationHeader"));
			ElementDesc field = new ElementDesc();
			field.setFieldName("allowFieldTruncation");
			field.setXmlName(new QName("urn:enterprise.soap.sforce.com", "allowFieldTruncation"));
			// The element is typed as XML Schema boolean and marked non-nillable, so it is written
			// with an actual true or false value.
			field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
			field.setNillable(false);
			typeDesc.addFieldDesc(field);
		}
		catch (Throwable throwable) {
			// An ExceptionInInitializerError is rethrown unchanged without initLogger. Any other
			// throwable first triggers initLogger and is then rethrown, which fails class
			// initialization.
			if (throwable instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError)throwable;
			}
			AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
			throw throwable;
		}
		// On success initLogger runs once with the static-initialization join point, after
		// typeDesc is fully built.
		AllowFieldTruncationHeader.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
	}
	
}
