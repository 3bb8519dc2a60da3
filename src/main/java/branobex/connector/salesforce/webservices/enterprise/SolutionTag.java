/*
 * Describes one tag record and maps it to and from XML with Apache Axis. It holds nine nullable
 * properties on top of the id and fields-to-null list kept by the parent SObject. The static
 * initializer runs in a fixed order: it builds the join-point descriptors, then the tracing aspect
 * instance, then the Axis TypeDesc that getSerializer and getDeserializer hand to their bean
 * (de)serializers. Every constructor and method reports entry, exit and any thrown exception to
 * that one TracingAspect. equals and hashCode share per-instance guard fields so that a cycle of
 * references back to this object ends instead of recursing forever.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SolutionTag extends branobex.connector.salesforce.webservices.enterprise.SObject
		implements java.io.Serializable {
	private java.util.Calendar createdDate;
	
	private java.lang.Boolean isDeleted;
	
	private branobex.connector.salesforce.webservices.enterprise.Solution item;
	
	private java.lang.String itemId;
	
	private java.lang.String name;
	
	private java.util.Calendar systemModstamp;
	
	private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;
	
	private java.lang.String tagDefinitionId;
	
	private java.lang.String type;
	
	/**
	 * Holds the object this instance is being compared with while equals is running, and is null
	 * otherwise; a nested equals call on this instance checks it to stop recursion through cyclic
	 * references.
	 */
	private java.lang.Object __equalsCalc = null;
	
	/**
	 * Is true only while hashCode is summing field hashes, so a nested hashCode call on this
	 * instance returns 0 instead of recursing.
	 */
	private boolean __hashCodeCalc = false;
	
	/**
	 * Axis metadata built once in the static initializer; it links each Java field name to a
	 * qualified XML element name and schema type, and both getSerializer and getDeserializer pass
	 * it to the objects they create.
	 */
	private static org.apache.axis.description.TypeDesc typeDesc;
	
	/**
	 * The single TracingAspect for this class, set in the static initializer; every traced method
	 * reaches it through ajc$branobex_tools_TracingAspect$localAspectOf.
	 */
	private transient static TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	
	/**
	 * Static descriptors of the traced points, one per constructor or method plus one for static
	 * initialization (index 25); ajc$preClinit fills all of them before any of them is used.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;
	
	static {
		// Must run first, because the descriptors it fills are passed to Factory.makeJP and
		// initLogger in the rest of this initializer and in every traced member.
		ajc$preClinit();
		// Creates the aspect instance before typeDesc is built, so initLogger below, on both the
		// success and the failure path, finds a non-null aspect.
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SolutionTag");
		
		try {
			
			// The true flag lets Axis also search parent types' descriptions, so the id and
			// fieldsToNull elements handled by SObject still take part in serialization.
			typeDesc = new org.apache.axis.description.TypeDesc(SolutionTag.class,
					true);
			
		
			// The XML type name that this bean maps to; the element names below are declared in
			// the same namespace.
			typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"SolutionTag"));
			
			
			// A single ElementDesc variable is reused; each block makes a new instance and
			// registers it before the variable is reassigned, so no registered description is
			// changed later.
			org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("createdDate");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"CreatedDate"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"dateTime"));
			// Each of the nine elements is declared optional and nillable, so a missing or nil
			// element leaves the matching Java field null rather than failing.
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			
			
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("isDeleted");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"IsDeleted"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"boolean"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("item");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"Item"));
			// This element and TagDefinition below are complex types in the record namespace
			// rather than XML Schema primitives, so Axis resolves them through their own
			// registered bean mappings.
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"Solution"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("itemId");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"ItemId"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("name");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"Name"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("systemModstamp");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"SystemModstamp"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("tagDefinition");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"TagDefinition"));
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"TagDefinition"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("tagDefinitionId");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"TagDefinitionId"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("type");
			
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com",
					"Type"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
					"string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			
		} catch (Throwable ex) {
			// An ExceptionInInitializerError is rethrown straight away, without the logger step
			// that other failures go through.
			if (ex instanceof java.lang.ExceptionInInitializerError) {
				throw (java.lang.ExceptionInInitializerError) ex;
			}
			// Any other failure still initializes the logger with the static-initialization
			// descriptor before the exception goes up, so the class's tracing is set up even when
			// TypeDesc setup fails.
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
			throw ex;
		}
		// Runs on the normal path only after all nine element descriptions are registered.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
	}
	
	/**
	 * Creates an empty record with every property null; Java runs the implicit super() before the
	 * first line, so the entry trace comes after SObject is set up.
	 */
	public SolutionTag() {
		org.aspectj.lang.JoinPoint point;
		// The join point carries this object as both the executing object and the target, with no
		// arguments.
		point = Factory.makeJP(ajc$tjp_0,
				this, this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			// The guard fields already start as null and false; setting them again has no effect
			// on a fresh instance.
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Sets every property at once; the values are stored as passed, with no checks, and any
	 * argument may be null.
	 */
	public SolutionTag(String[] fieldsToNull, String id, java.util.Calendar createdDate,
			java.lang.Boolean isDeleted,
			branobex.connector.salesforce.webservices.enterprise.Solution item,
			java.lang.String itemId, java.lang.String name,
			java.util.Calendar systemModstamp,
			branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition,
			java.lang.String tagDefinitionId, java.lang.String type) {
		// Java requires the super call first, so fieldsToNull and id reach SObject before the join
		// point exists and before the entry trace fires.
		super(fieldsToNull,
				id);
		
		org.aspectj.lang.JoinPoint point;
		// The argument array follows the parameter order, matching the name list in the ajc$tjp_1
		// signature, so the aspect sees the arguments in declaration order.
		point = Factory.makeJP(ajc$tjp_1,
				this,
				this,
				new Object[]{fieldsToNull,
				id,
				createdDate,
				isDeleted, item,
				itemId,
				name,
				systemModstamp,
				tagDefinition,
				tagDefinitionId,
				type});
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			this.__equalsCalc = null;
			this.__hashCodeCalc = false;
			this.createdDate = createdDate;
			this.isDeleted = isDeleted;
			this.item = item;
			this.itemId = itemId;
			this.name = name;
			this.systemModstamp = systemModstamp;
			this.tagDefinition = tagDefinition;
			this.tagDefinitionId = tagDefinitionId;
			this.type = type;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Each getter follows the same pattern: build a join point, trace entry, read the field, trace
	 * exit with that value, then return it.
	 */
	public java.util.Calendar getCreatedDate() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_2,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// The value is read into a local first so that exactly the value passed to
			// traceMethodExit is the one returned.
			java.util.Calendar return_ = this.createdDate;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			// traceMethodThrow reports the failure and the same throwable is rethrown, so callers
			// see the exception from the body unchanged.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Each setter stores the reference it is given, null included, and neither copies it nor
	 * resets the equals and hashCode guard fields.
	 */
	public void setCreatedDate(java.util.Calendar createdDate) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_3,
				this,
				this,
				createdDate);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.createdDate = createdDate;
			
			// Setters return nothing, so null is passed as the exit value.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.lang.Boolean getIsDeleted() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_4,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.lang.Boolean return_ = this.isDeleted;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setIsDeleted(java.lang.Boolean isDeleted) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_5,
				this,
				this,
				isDeleted);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.isDeleted = isDeleted;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Returns the linked Solution object; it is kept in a field separate from itemId, and nothing
	 * here keeps the two consistent.
	 */
	public branobex.connector.salesforce.webservices.enterprise.Solution getItem() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_6,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			branobex.connector.salesforce.webservices.enterprise.Solution return_ = this.item;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Sets the linked Solution object only; itemId is not updated with it.
	 */
	public void setItem(
			branobex.connector.salesforce.webservices.enterprise.Solution item) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_7,
				this,
				this,
				item);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.item = item;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.lang.String getItemId() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_8,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.lang.String return_ = this.itemId;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setItemId(java.lang.String itemId) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_9,
				this,
				this,
				itemId);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.itemId = itemId;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.lang.String getName() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_10,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.lang.String return_ = this.name;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setName(java.lang.String name) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_11,
				this,
				this,
				name);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.name = name;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.util.Calendar getSystemModstamp() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_12,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.util.Calendar return_ = this.systemModstamp;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setSystemModstamp(java.util.Calendar systemModstamp) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_13,
				this,
				this,
				systemModstamp);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.systemModstamp = systemModstamp;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Returns the linked TagDefinition object, held apart from tagDefinitionId.
	 */
	public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_14,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			branobex.connector.salesforce.webservices.enterprise.TagDefinition return_ = this.tagDefinition;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Sets the linked TagDefinition object only; tagDefinitionId is left as it was.
	 */
	public void setTagDefinition(
			branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_15,
				this,
				this,
				tagDefinition);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.tagDefinition = tagDefinition;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.lang.String getTagDefinitionId() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_16,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.lang.String return_ = this.tagDefinitionId;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setTagDefinitionId(java.lang.String tagDefinitionId) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_17,
				this,
				this,
				tagDefinitionId);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.tagDefinitionId = tagDefinitionId;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public java.lang.String getType() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_18,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			java.lang.String return_ = this.type;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	public void setType(java.lang.String type) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_19,
				this,
				this,
				type);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.type = type;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Synchronized so that the __equalsCalc guard belongs to one comparison at a time; a nested
	 * call on the same thread re-enters the lock and reads the guard, while other threads wait.
	 */
	@Override
	public synchronized boolean equals(Object obj) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_20,
				this,
				this,
				obj);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			boolean result;
			// A null obj or an object of another class fails this test and yields false before any
			// field is read.
			if (!(obj instanceof SolutionTag)) {
				result = false;
			} else {
				SolutionTag other = (SolutionTag) obj;
				if (obj == null)
					result = false;
				else if (this == obj)
					result = true;
				// a comparison already in progress guards against cyclic references
				else if (this.__equalsCalc != null)
					result = (this.__equalsCalc == obj);
				else {
					// Records obj before any field is compared; if comparing a nested field leads
					// back to this.equals, the guard branch above answers true only for this same
					// obj, for example true for b while a.equals(b) is running and false for any
					// other c.
					this.__equalsCalc = obj;
					// Calls SObject.equals first, then compares the fields in declaration order;
					// two fields match when both are null or when this side's equals accepts the
					// other side's getter value. The && chain stops at the first mismatch, so
					// later getters on other are not called.
					boolean _equals = super.equals(obj)
							&& (((this.createdDate == null) && (other.getCreatedDate() == null))
									|| ((this.createdDate != null) && this.createdDate.equals(other.getCreatedDate())))
							&&
							
							(((this.isDeleted == null) && (other.getIsDeleted() == null))
									|| ((this.isDeleted != null) && this.isDeleted.equals(other.getIsDeleted())))
							&&
							
							(((this.item == null) && (other.getItem() == null)) || ((this.item != null)
									&& this.item.equals(other.getItem())))
							&&
							
							(((this.itemId == null) && (other.getItemId() == null)) || ((this.itemId != null)
									&& this.itemId.equals(other.getItemId())))
							&&
							
							(((this.name == null) && (other.getName() == null))
									|| ((this.name != null) && this.name.equals(other.getName())))
							&&
							
							(((this.systemModstamp == null) && (other.getSystemModstamp() == null))
									|| ((this.systemModstamp != null) && this.systemModstamp.equals(other.getSystemModstamp())))
							&&
							
							(((this.tagDefinition == null) && (other.getTagDefinition() == null))
									|| ((this.tagDefinition != null) && this.tagDefinition.equals(other.getTagDefinition())))
							&&
							
							(((this.tagDefinitionId == null) && (other.getTagDefinitionId() == null))
									|| ((this.tagDefinitionId != null) && this.tagDefinitionId.equals(other.getTagDefinitionId())))
							&&
							
							(((this.type == null) && (other.getType() == null))
									|| ((this.type != null) && this.type.equals(other.getType())));
					// Clears the guard only on normal completion; if a field comparison throws,
					// __equalsCalc still holds obj, and later equals calls on this instance take
					// the guard branch.
					this.__equalsCalc = null;
					result = _equals;
				}
			}
			// The boolean result is boxed because the exit trace takes an Object.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					Conversions.booleanObject(result));
			return result;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Synchronized for the same reason as equals: the __hashCodeCalc flag must belong to one
	 * computation at a time.
	 */
	@Override
	public synchronized int hashCode() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_21,
				this,
				this);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			int result;
			// a computation already in progress guards against cyclic references
			if (this.__hashCodeCalc) {
				// A nested call during a computation returns 0, which adds nothing to the outer
				// sum.
				result = 0;
			} else {
				// Set before any field is read, because hashing a linked object may lead back to
				// this instance.
				this.__hashCodeCalc = true;
				// Starts from SObject's hash and adds the hash of each non-null property; int
				// addition wraps on overflow. For example, a parent hash of 7 plus name "a" (hash
				// 97) with every other property null gives 104.
				int _hashCode = super.hashCode();
				// The property values come through the getters, so each one also produces its own
				// entry and exit trace.
				if (getCreatedDate() != null) {
					_hashCode += getCreatedDate().hashCode();
				}
				if (getIsDeleted() != null) {
					_hashCode += getIsDeleted().hashCode();
				}
				if (getItem() != null) {
					_hashCode += getItem().hashCode();
				}
				if (getItemId() != null) {
					_hashCode += getItemId().hashCode();
				}
				if (getName() != null) {
					_hashCode += getName().hashCode();
				}
				if (getSystemModstamp() != null) {
					_hashCode += getSystemModstamp().hashCode();
				}
				if (getTagDefinition() != null) {
					_hashCode += getTagDefinition().hashCode();
				}
				if (getTagDefinitionId() != null) {
					_hashCode += getTagDefinitionId().hashCode();
				}
				if (getType() != null) {
					_hashCode += getType().hashCode();
				}
				// Reset only when the sum completes; if a field's hashCode throws, the flag stays
				// true and later calls return 0.
				this.__hashCodeCalc = false;
				result = _hashCode;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					Conversions.intObject(result));
			return result;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	
	
	/**
	 * Returns the shared static metadata built in the static initializer; there is no this object,
	 * so the join point gets null for both this and target.
	 */
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_22,
				null,
				null);
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			org.apache.axis.description.TypeDesc return_ = typeDesc;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Builds a new Axis BeanSerializer on each call, bound to the requested Java class, the XML
	 * type name and this class's typeDesc.
	 */
	public static org.apache.axis.encoding.Serializer getSerializer(String mechType,
			Class _javaType, javax.xml.namespace.QName _xmlType) {
		org.aspectj.lang.JoinPoint point;
		point = Factory.makeJP(ajc$tjp_23,
				null,
				null,
				new Object[]{mechType,
				_javaType,
				_xmlType});
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Passing typeDesc is what makes the serializer write the capitalized XML names and
			// schema types declared in the static initializer, rather than names taken from the
			// Java fields.
			org.apache.axis.encoding.ser.BeanSerializer return_ = new org.apache.axis.encoding.ser.BeanSerializer(_javaType,
					_xmlType, typeDesc);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	* Get Custom Deserializer
	*/
	public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType,
			Class _javaType, javax.xml.namespace.QName _xmlType) {
		org.aspectj.lang.JoinPoint point;
		// Like getSerializer, each call returns a new BeanDeserializer that uses typeDesc to map
		// incoming XML elements onto the fields.
		point = Factory.makeJP(ajc$tjp_24,
				null,
				null,
				new Object[]{mechType, _javaType, _xmlType});
		
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Incoming elements are matched to fields through the registered ElementDescs, so an
			// XML element name has to match one of those declared names to fill a field.
			org.apache.axis.encoding.ser.BeanDeserializer return_ = new org.apache.axis.encoding.ser.BeanDeserializer(_javaType,
					_xmlType, typeDesc);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
					return_);
			return return_;
		} catch (Throwable ex) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,
					ex);
			throw ex;
		}
	}
	
	/**
	 * Returns the aspect instance created in the static initializer; every constructor and method
	 * here fetches it again on each trace call.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}
	
	/**
	 * Builds one static descriptor per traced point through a Factory tied to this class; the
	 * descriptors are assigned in no particular order, and since each goes into its own field the
	 * order does not matter, only that all are set before first use.
	 */
	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory factory;
		// The source file name and class given here identify the location that the aspect reports
		// with each join point.
		factory = new org.aspectj.runtime.reflect.Factory("SolutionTag.java",
				SolutionTag.class);
		
		// Each descriptor records the kind of join point and a signature giving the member name,
		// the declaring class, the parameter types and names, and the return type.
		ajc$tjp_12 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getSystemModstamp",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.util.Calendar"),
				165);
		
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setCreatedDate",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.util.Calendar",
						"createdDate",
						"",
						"void"),
				75);
		
		ajc$tjp_9 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setItemId",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String",
						"itemId",
						"",
						"void"),
				135);
		
		ajc$tjp_11 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setName",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String",
						"name",
						"",
						"void"),
				155);
		
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getIsDeleted",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.lang.Boolean"),
				85);
		
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getItem",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"branobex.connector.salesforce.webservices.enterprise.Solution"),
				105);
		
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setIsDeleted",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.Boolean",
						"isDeleted",
						"",
						"void"),
				95);
		
		// For the full constructor, the parameter types and names are each listed as one
		// colon-separated string in declaration order, the same order as the argument array built
		// in that constructor.
		ajc$tjp_1 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Solution:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
						"fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
						""),
				238);
		
		ajc$tjp_19 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setType",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String",
						"type",
						"",
						"void"),
				235);
		
		ajc$tjp_17 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setTagDefinitionId",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String",
						"tagDefinitionId",
						"",
						"void"),
				215);
		
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setItem",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"branobex.connector.salesforce.webservices.enterprise.Solution",
						"item",
						"",
						"void"),
				115);
		
		ajc$tjp_22 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9",
						"getTypeDesc",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"org.apache.axis.description.TypeDesc"),
				394);
		
		ajc$tjp_13 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setSystemModstamp",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.util.Calendar",
						"systemModstamp",
						"",
						"void"),
				175);
		
		ajc$tjp_8 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getItemId",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.lang.String"),
				125);
		
		ajc$tjp_10 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getName",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.lang.String"),
				145);
		
		ajc$tjp_21 = factory.makeSJP("method-execution",
				factory.makeMethodSig("21",
						"hashCode",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"int"),
				283);
		
		ajc$tjp_15 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"setTagDefinition",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"branobex.connector.salesforce.webservices.enterprise.TagDefinition",
						"tagDefinition",
						"",
						"void"),
				195);
		
		ajc$tjp_18 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getType",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.lang.String"),
				225);
		
		ajc$tjp_16 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getTagDefinitionId",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.lang.String"),
				205);
		
		ajc$tjp_24 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9",
						"getDeserializer",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
						"mechType:_javaType:_xmlType",
						"",
						"org.apache.axis.encoding.Deserializer"),
				416);
		
		ajc$tjp_23 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9",
						"getSerializer",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
						"mechType:_javaType:_xmlType",
						"",
						"org.apache.axis.encoding.Serializer"),
				404);
		
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getCreatedDate",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"java.util.Calendar"),
				65);
		
		ajc$tjp_14 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1",
						"getTagDefinition",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						"",
						"branobex.connector.salesforce.webservices.enterprise.TagDefinition"),
				185);
		
		ajc$tjp_20 = factory.makeSJP("method-execution",
				factory.makeMethodSig("21",
						"equals",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"java.lang.Object",
						"obj",
						"",
						"boolean"),
				240);
		
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag",
						"",
						"",
						""),
				238);
		
		// The static-initialization descriptor is the one passed to initLogger at the end of the
		// static initializer, on both its success and failure paths.
		ajc$tjp_25 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8",
						"branobex.connector.salesforce.webservices.enterprise.SolutionTag"),
				320);
	}
	
}
