/*
 * Models a SOAP bean with a single string `name`, described to Apache Axis as the XML type
 * DescribeSoftphoneLayoutInfoField in namespace urn:enterprise.soap.sforce.com. The static block
 * builds the join-point static parts, creates one TracingAspect instance for the class and then
 * builds the shared TypeDesc. getSerializer and getDeserializer hand that TypeDesc to Axis bean
 * serializers. Each constructor and each public method apart from the aspect accessor reports
 * entry, exit with its result, and any throwable to that aspect instance, then rethrows the
 * throwable.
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

public class DescribeSoftphoneLayoutInfoField  implements Serializable {
	
	/**
	 * The only data field; it may be null, and equals and hashCode both handle that case.
	 */
	private String name;
	
	/**
	 * Holds the object being compared while equals runs; a non-null value marks a comparison in
	 * progress, so a re-entrant call can stop instead of recursing.
	 */
	private Object __equalsCalc;
	/**
	 * True only while hashCode is computing, so a re-entrant call returns 0 instead of recursing.
	 */
	private boolean __hashCodeCalc;
	
	/**
	 * Built once in the static block and shared by every serializer and deserializer this class
	 * hands out.
	 */
	private static TypeDesc typeDesc;

	/**
	 * One aspect instance for the whole class, created in the static block and used by every
	 * traced member.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

	/**
	 * One static join-point part per traced member, assigned by ajc$preClinit before anything
	 * reads them.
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

	static {
		// Runs first so the join-point parts, including ajc$tjp_9 passed to initLogger below, are
		// set before they are used.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
				.ajc$createAspectInstance(
						"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField");
		try {
			typeDesc = new TypeDesc(DescribeSoftphoneLayoutInfoField.class, true);

			typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com",
					"DescribeSoftphoneLayoutInfoField"));

			// A single element maps the Java field `name` to an XML element `name` of type
			// xsd:string, marked not nillable.
			ElementDesc elemField = new ElementDesc();

			elemField.setFieldName("name");

			elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "name"));

			elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));

			elemField.setNillable(false);

			typeDesc.addFieldDesc(elemField);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown as is, while any other throwable first
			// triggers initLogger before being rethrown.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf()
					.initLogger(ajc$tjp_9);
			throw e;
		}
		// On success the aspect's logger is initialised with the static-initialisation join point.
		ajc$branobex_tools_TracingAspect$localAspectOf()
				.initLogger(ajc$tjp_9);
	}

	public DescribeSoftphoneLayoutInfoField() {
		// The join point is built before the entry hook, so the entry, exit and throw hooks all
		// receive the same object.
		final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorEntry(point);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorExit(point);
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorThrow(point, e);
			throw e;
		}
	}

	public DescribeSoftphoneLayoutInfoField(String name) {
		// The argument is recorded in the join point, so the trace hooks can see the value passed
		// in.
		final JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, name);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorEntry(point);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			this.name = name;
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorExit(point);
		}
	   catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorThrow(point, e);
			throw e;
	   }
	}

	/**
	 * Gets the name value for this DescribeSoftphoneLayoutInfoField.
	 * 
	 * @return name
	 */
	public String getName() {
		final JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			// The value is kept in a local so the exit hook receives exactly what is returned.
			String result = this.name;
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, result);
			return result;
		}
	    catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
	    }
	}

	/**
	 * Sets the name value for this DescribeSoftphoneLayoutInfoField.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		final JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, name);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			this.name = name;
			// Null is passed as the result because the method returns nothing.
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, null);
		}
	    catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
	    }
	}

	@Override
	public synchronized boolean equals(Object obj){
	    final JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			boolean result;
			// The instanceof test is also false for null, so a null argument ends here with false.
			if (!(obj instanceof DescribeSoftphoneLayoutInfoField)) {
				result = false;
			} else {
				DescribeSoftphoneLayoutInfoField other = (DescribeSoftphoneLayoutInfoField) obj;
				if (obj == null) {
					result = false;
				} else if (this == obj) {
					result = true;
				} else if (this.__equalsCalc != null) {
					result = this.__equalsCalc == obj;
				} else {
					// guards against endless recursion through cyclic references
					this.__equalsCalc = obj;
					// Both names null gives true, "a" against "a" gives true, and "a" against null
					// or null against "a" gives false.
					result = this.name == null && other.getName() == null
							|| this.name != null && this.name.equals(other.getName());
					// The marker is cleared so later calls compare afresh; because the method is
					// synchronized, another thread cannot see the marker mid-comparison.
					this.__equalsCalc = null;
				}
			}
			// The primitive result is boxed because the exit hook takes an Object.
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.booleanObject(result));
			return result;
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
		}
	} 

	@Override
	public synchronized int hashCode(){
	    final JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			int result;
			// A re-entrant call during an ongoing computation contributes 0.
			if (this.__hashCodeCalc) {
				result = 0;
			} else {
				this.__hashCodeCalc = true;
				// The hash starts at 1; a null name gives 1, and the name "a" gives 1 + 97 = 98.
				int _hashCode = 1;
				if (this.getName() != null) {
					_hashCode += this.getName().hashCode();
				}
				this.__hashCodeCalc = false;
				result = _hashCode;
			}
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.intObject(result));
			return result;
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
		}
	} 

	public static TypeDesc getTypeDesc() {
	    // A static method has no instance, so null is passed as both this and target.
	    final JoinPoint point = Factory.makeJP(ajc$tjp_6,null,null);
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			TypeDesc result = typeDesc;
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, result);
			return result;
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
		}
	}  

	public static Serializer getSerializer(String mechType, Class _javaType,  QName _xmlType) {
	    // With three arguments, they are passed to the join point as an array.
	    final JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {mechType, _javaType ,_xmlType});
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			// A new serializer is created on each call, built from the given Java and XML types
			// and the shared typeDesc; mechType is only recorded in the join point.
			BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, serializer);
			return serializer;
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
		}
	}  

	public static Deserializer getDeserializer(String mechType, Class _javaType,  QName _xmlType) {
	    final JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, new Object[] {mechType, _javaType ,_xmlType});
		try {
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
			// As with the serializer, each call creates a fresh deserializer that reads elements
			// according to the shared typeDesc.
			BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, deserializer);
			return deserializer;
		}
		catch(Throwable e){
			ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Returns the single class-wide instance; the static block uses it to call initLogger.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

		/**
		 * Builds the static parts from a Factory tied to this source file and class; parameter
		 * types and names in each signature are colon-separated lists that follow the method's
		 * parameter order.
		 */
		private static void ajc$preClinit() {
			Factory factory = new Factory(
					"DescribeSoftphoneLayoutInfoField.java",
					DescribeSoftphoneLayoutInfoField.class);

			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"", "", ""),

					41);

			ajc$tjp_1 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"java.lang.String", "name", ""),

					41);

			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getName",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"", "", "",

							"java.lang.String"),

					28);

			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setName",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"java.lang.String", "name", "",

							"void"),

					38);

			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("21", "equals",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"java.lang.Object", "obj", "",

							"boolean"),

					43);

			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("21", "hashCode",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"", "", "", "int"),

					62);

			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("9", "getTypeDesc",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"", "", "",

							"org.apache.axis.description.TypeDesc"),

					92);

			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("9", "getSerializer",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"java.lang.String:java.lang.Class:javax.xml.namespace.QName",

							"mechType:_javaType:_xmlType", "",

							"org.apache.axis.encoding.Serializer"),

					102);

			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("9", "getDeserializer",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField",

							"java.lang.String:java.lang.Class:javax.xml.namespace.QName",

							"mechType:_javaType:_xmlType", "",

							"org.apache.axis.encoding.Deserializer"),

					114);

			// The static-initialisation part that the static block passes to initLogger.
			ajc$tjp_9 = factory.makeSJP("staticinitialization",
					factory.makeInitializerSig("8",

							"branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayoutInfoField"),

					75);
		}
	}
