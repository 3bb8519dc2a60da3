/*
 * GetUpdated holds the three request values (an object type name plus a start and an end date)
 * that Apache Axis writes to and reads from the getUpdated element of the enterprise SOAP
 * namespace. The static TypeDesc maps each bean property to an XML element. The static
 * getSerializer and getDeserializer hand that map to Axis bean serializers. The constructors,
 * accessors, equals, hashCode and the three static Axis hooks are each wrapped in calls to one
 * shared TracingAspect: a JoinPoint is built from a static part prepared in initJoinPoints, entry
 * is reported, and then either the exit with its result or the thrown error. The static
 * initializer has to run initJoinPoints and create the aspect before it builds the TypeDesc,
 * because its failure path already logs through both.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GetUpdated  implements java.io.Serializable {
    /**
     * Object type name, mapped to the sObjectType XML element. It may be null, and equals and
     * hashCode both accept null as an ordinary value.
     */
    private java.lang.String sObjectType;

    /**
     * Start of the time window, sent as an XML Schema dateTime. Nothing in this class checks it
     * against endDate.
     */
    private java.util.Calendar startDate;

    private java.util.Calendar endDate;

    /**
     * Holds the object being compared while equals runs, then is cleared. A nested equals call on
     * this instance finds it non-null and answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc;

    /**
     * True only while hashCode is computing. A nested hashCode call on this instance returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * One element map for all instances, built once in the static initializer and passed to every
     * serializer and deserializer this class creates.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

	/**
	 * Single tracing aspect shared by all instances. Each wrapped member reports entry, exit and
	 * throws through it, and ajc$branobex_tools_TracingAspect$localAspectOf returns it.
	 */
	private static transient TracingAspect aspectInstance;
	/**
	 * Static descriptions of each traced constructor and method. initJoinPoints fills them, and
	 * Factory.makeJP combines them with the receiver and arguments on each call.
	 */
	private static JoinPoint.StaticPart constructorDefaultJp;
	private static JoinPoint.StaticPart constructorArgsJp;
	private static JoinPoint.StaticPart getSObjectTypeJp;
	private static JoinPoint.StaticPart setSObjectTypeJp;
	private static JoinPoint.StaticPart getStartDateJp;
	private static JoinPoint.StaticPart setStartDateJp;
	private static JoinPoint.StaticPart getEndDateJp;
	private static JoinPoint.StaticPart setEndDateJp;
	private static JoinPoint.StaticPart equalsJp;
	private static JoinPoint.StaticPart hashCodeJp;
	private static JoinPoint.StaticPart getTypeDescJp;
	private static JoinPoint.StaticPart getSerializerJp;
	private static JoinPoint.StaticPart getDeserializerJp;
	private static JoinPoint.StaticPart staticInitJp;
	/**
	 * Builds one static part per traced member from its kind, declaring type, parameter types,
	 * parameter names and return type. It runs only from the static initializer, before anything
	 * is traced.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("GetUpdated.java", GetUpdated.class);
		constructorDefaultJp = factory
				.makeSJP(
						"constructor-execution",
						factory
								.makeConstructorSig(
										"1",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", ""), 89);
		// The no-argument and three-argument constructors get separate static parts, so a trace
		// can tell which one ran and, for this one, name its parameters.
		constructorArgsJp = factory
				.makeSJP(
						"constructor-execution",
						factory
								.makeConstructorSig(
										"1",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.lang.String:java.util.Calendar:java.util.Calendar",
										"sObjectType:startDate:endDate", ""), 89);
		// The static Axis hooks get their own static parts. Their JoinPoints are later made with
		// null for this and target, because no instance exists.
		getTypeDescJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getTypeDesc",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", "",
										"org.apache.axis.description.TypeDesc"),
						164);
		getSerializerJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getSerializer",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Serializer"),
						174);
		getDeserializerJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getDeserializer",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Deserializer"),
						186);
		// Used only by initLogger, on both the normal and the failing path of the static
		// initializer.
		staticInitJp = factory
				.makeSJP(
						"staticinitialization",
						factory
								.makeInitializerSig(
										"8",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated"),
						135);
		getSObjectTypeJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getSObjectType",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", "", "java.lang.String"), 36);
		setSObjectTypeJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setSObjectType",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.lang.String", "sObjectType", "",
										"void"), 46);
		getStartDateJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getStartDate",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", "", "java.util.Calendar"), 56);
		setStartDateJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setStartDate",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.util.Calendar", "startDate", "",
										"void"), 66);
		getEndDateJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getEndDate",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", "", "java.util.Calendar"), 76);
		setEndDateJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setEndDate",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.util.Calendar", "endDate", "",
										"void"), 86);
		equalsJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"21",
										"equals",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"java.lang.Object", "obj", "", "boolean"),
						91);
		hashCodeJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"21",
										"hashCode",
										"branobex.connector.salesforce.webservices.enterprise.GetUpdated",
										"", "", "", "int"), 116);
	}
	
	static {
		initJoinPoints();
		// Created after initJoinPoints and before the TypeDesc is built, because the catch block
		// below calls initLogger on it with staticInitJp.
		aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.GetUpdated");
		try {
			// Describes how Axis maps this class to XML. Each property added below names its bean
			// property, its XML element and its XML Schema type.
			typeDesc = new org.apache.axis.description.TypeDesc(GetUpdated.class, true);
			{
				typeDesc
						.setXmlType(new javax.xml.namespace.QName(
								"urn:enterprise.soap.sforce.com", ">getUpdated"));
				org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
				// Capitalised here while the other two are lower case, matching the JavaBeans rule
				// that a property name starting with two capitals, as derived from getSObjectType,
				// keeps its case.
				elemField.setFieldName("SObjectType");
				elemField
						.setXmlName(new javax.xml.namespace.QName(
								"urn:enterprise.soap.sforce.com", "sObjectType"));
				elemField
						.setXmlType(new javax.xml.namespace.QName(
								"http://www.w3.org/2001/XMLSchema", "string"));
				// All three elements are declared non-nillable here, while the constructors and
				// setters accept null without checking.
				elemField.setNillable(false);
				typeDesc.addFieldDesc(elemField);
				elemField = new org.apache.axis.description.ElementDesc();
				elemField.setFieldName("startDate");
				elemField
						.setXmlName(new javax.xml.namespace.QName(
								"urn:enterprise.soap.sforce.com", "startDate"));
				elemField
						.setXmlType(new javax.xml.namespace.QName(
								"http://www.w3.org/2001/XMLSchema", "dateTime"));
				elemField.setNillable(false);
				typeDesc.addFieldDesc(elemField);
				elemField = new org.apache.axis.description.ElementDesc();
				elemField.setFieldName("endDate");
				elemField
						.setXmlName(new javax.xml.namespace.QName(
								"urn:enterprise.soap.sforce.com", "endDate"));
				elemField
						.setXmlType(new javax.xml.namespace.QName(
								"http://www.w3.org/2001/XMLSchema", "dateTime"));
				elemField.setNillable(false);
				typeDesc.addFieldDesc(elemField);
			}
		} catch (final Throwable e) {
			// An ExceptionInInitializerError passes through untouched, without the logger step.
			// Any other failure first runs initLogger with staticInitJp and is then rethrown
			// unchanged.
			if (e instanceof ExceptionInInitializerError)
				throw (ExceptionInInitializerError) e;
			aspectInstance.initLogger(staticInitJp);
			throw e;
		}
		// Reached only when the TypeDesc was built without error.
		aspectInstance.initLogger(staticInitJp);
	}
	
	/**
	 * Leaves all three fields null, so callers fill them through the setters.
	 */
	public GetUpdated() {
		// The JoinPoint is made before the try, so a failure inside makeJP is not reported through
		// traceConstructorThrow.
		final JoinPoint thisJP = Factory.makeJP(constructorDefaultJp, this, this);
		
		try {
			aspectInstance.traceConstructorEntry(thisJP);
			{
				// Resets the recursion guards. They already default to null and false, so these
				// assignments only restate the starting state.
				__equalsCalc = null;
				__hashCodeCalc = false;
			}
			aspectInstance.traceConstructorExit(thisJP);
		} catch (final Throwable e) {
			aspectInstance.traceConstructorThrow(thisJP, e);
			throw e;
		}
	}
	
	/**
	 * Stores the given references as they are, with no null or date-order check, so the Calendar
	 * objects stay shared with the caller.
	 */
	public GetUpdated(final java.lang.String sObjectType,
			final java.util.Calendar startDate, final java.util.Calendar endDate) {
		// The arguments go into the JoinPoint so the trace can record them.
		final JoinPoint thisJP = Factory.makeJP(constructorArgsJp, this, this, new Object[] {
				sObjectType, startDate, endDate });
		
		try {
			aspectInstance.traceConstructorEntry(thisJP);
			{
				__equalsCalc = null;
				__hashCodeCalc = false;
				this.sObjectType = sObjectType;
				this.startDate = startDate;
				this.endDate = endDate;
			}
			aspectInstance.traceConstructorExit(thisJP);
		} catch (final Throwable e) {
			aspectInstance.traceConstructorThrow(thisJP, e);
			throw e;
		}
	}
	
	public java.lang.String getSObjectType() {
		final JoinPoint thisJP = Factory.makeJP(getSObjectTypeJp, this, this);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			// The field is read into result first, so the same value is passed to traceMethodExit
			// and returned.
			final java.lang.String result = sObjectType;
			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public void setSObjectType(final java.lang.String sObjectType) {
		final JoinPoint thisJP = Factory.makeJP(setSObjectTypeJp, this, this, sObjectType);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			{

				this.sObjectType = sObjectType;
			}
			// Setters report exit with null because they return nothing. The new value is recorded
			// only as the entry argument.
			aspectInstance.traceMethodExit(thisJP, null);
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public java.util.Calendar getStartDate() {
		final JoinPoint thisJP = Factory.makeJP(getStartDateJp, this, this);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			// Returns the stored Calendar itself, so a caller that changes it also changes this
			// bean's start date.
			final java.util.Calendar result = startDate;
			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public void setStartDate(final java.util.Calendar startDate) {
		final JoinPoint thisJP = Factory.makeJP(setStartDateJp, this, this, startDate);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			{

				this.startDate = startDate;
			}
			aspectInstance.traceMethodExit(thisJP, null);
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public java.util.Calendar getEndDate() {
		final JoinPoint thisJP = Factory.makeJP(getEndDateJp, this, this);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			// Same sharing as getStartDate: the returned Calendar is this bean's own end date
			// object.
			final java.util.Calendar result = endDate;
			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public void setEndDate(final java.util.Calendar endDate) {
		final JoinPoint thisJP = Factory.makeJP(setEndDateJp, this, this, endDate);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			{

				this.endDate = endDate;
			}
			aspectInstance.traceMethodExit(thisJP, null);
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	/**
	 * Synchronized on this instance, so two threads comparing the same object cannot interleave
	 * their use of the __equalsCalc guard. Fields of other are read through its getters, which are
	 * themselves traced.
	 */
	@Override
	public synchronized boolean equals(final java.lang.Object obj) {
		final JoinPoint thisJP = Factory.makeJP(equalsJp, this, this, obj);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			final boolean result;
			// Any object that is not a GetUpdated, including null, is unequal.
			if (!(obj instanceof GetUpdated))
				result = false;
			else {
				final GetUpdated other = (GetUpdated) obj;
				if (obj == null)
					result = false;
				else if (this == obj)
					result = true;
				else if (__equalsCalc != null)
					result = (__equalsCalc == obj);
				else {
					// guards against infinite recursion on cyclic references
					__equalsCalc = obj;
					final boolean _equals;
					// Each field matches when both sides are null or this side's value equals the
					// other's. For example, type "X" with both dates null on each side gives true,
					// while a null start date against a set one gives false.
					_equals = (true && ((this.sObjectType == null && other
							.getSObjectType() == null) || (this.sObjectType != null && this.sObjectType
							.equals(other.getSObjectType())))
							&& ((this.startDate == null && other.getStartDate() == null) || (this.startDate != null && this.startDate
									.equals(other.getStartDate()))) && ((this.endDate == null && other
							.getEndDate() == null) || (this.endDate != null && this.endDate
							.equals(other.getEndDate()))));
					// Cleared before returning, so a later, separate call to equals compares
					// fields again instead of falling into the identity branch.
					__equalsCalc = null;
					result = _equals;
				}
			}
			// The boolean is boxed only for the trace, and the primitive result is returned.
			aspectInstance.traceMethodExit(thisJP, Conversions.booleanObject(result));
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	/**
	 * Adds the hash codes of the non-null fields to 1 without multiplying, so swapping the start
	 * and end dates gives the same hash. For example, type "X" (hash 88) with both dates null
	 * yields 89.
	 */
	@Override
	public synchronized int hashCode() {
		final JoinPoint thisJP = Factory.makeJP(hashCodeJp, this, this);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			final int result;
			// A re-entrant call on this instance gets 0, so a cycle cannot recurse forever.
			if (__hashCodeCalc)
				result = 0;
			else {
				__hashCodeCalc = true;
				int _hashCode = 1;
				if (getSObjectType() != null)
					_hashCode += getSObjectType().hashCode();
				if (getStartDate() != null)
					_hashCode += getStartDate().hashCode();
				if (getEndDate() != null)
					_hashCode += getEndDate().hashCode();
				// Reset so the next call computes again, because the value is never cached.
				__hashCodeCalc = false;
				result = _hashCode;
			}
			aspectInstance.traceMethodExit(thisJP, Conversions.intObject(result));
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	/**
	 * Returns the same TypeDesc object on every call, the one built in the static initializer.
	 */
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		final JoinPoint thisJP = Factory.makeJP(getTypeDescJp, null, null);
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			final org.apache.axis.description.TypeDesc result = typeDesc;
			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public static org.apache.axis.encoding.Serializer getSerializer(
			final java.lang.String mechType, final java.lang.Class _javaType,
			final javax.xml.namespace.QName _xmlType) {
		final JoinPoint thisJP = Factory.makeJP(getSerializerJp, null, null, new Object[] {
				mechType, _javaType, _xmlType });
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			final org.apache.axis.encoding.ser.BeanSerializer result;
			// A new BeanSerializer is built on every call from the caller's Java and XML types and
			// the shared typeDesc.
			result = new org.apache.axis.encoding.ser.BeanSerializer(
					_javaType, _xmlType, typeDesc);

			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	public static org.apache.axis.encoding.Deserializer getDeserializer(
			final java.lang.String mechType, final java.lang.Class _javaType,
			final javax.xml.namespace.QName _xmlType) {
		final JoinPoint thisJP = Factory.makeJP(getDeserializerJp, null, null, new Object[] {
				mechType, _javaType, _xmlType });
		
		try {
			aspectInstance.traceMethodEntry(thisJP);
			final org.apache.axis.encoding.ser.BeanDeserializer result;
			// Like getSerializer, this builds a fresh BeanDeserializer per call over the same
			// shared typeDesc.
			result = new org.apache.axis.encoding.ser.BeanDeserializer(
					_javaType, _xmlType, typeDesc);

			aspectInstance.traceMethodExit(thisJP, result);
			return result;
		} catch (final Throwable e) {
			aspectInstance.traceMethodThrow(thisJP, e);
			throw e;
		}
	}
	
	/**
	 * Returns the aspect instance created in the static initializer. Unlike the other methods, it
	 * is not traced.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return aspectInstance;
	}
    
}
