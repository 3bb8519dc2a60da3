/*
 * Carries a tag record, with a linked Opportunity and TagDefinition, as an Axis bean. It has nine
 * nullable properties, plus an id and a fields-to-null list that it passes to SObject. A static
 * TypeDesc describes these properties to Axis, and getSerializer and getDeserializer hand that
 * TypeDesc to bean serializers. Every constructor and method first builds a JoinPoint from a
 * StaticPart prepared in ajc$preClinit, reports entry, exit with its result, or a thrown exception
 * to the one TracingAspect instance, and rethrows any exception unchanged. The static initializer
 * must run ajc$preClinit before anything else, because every traced member reads the StaticParts
 * it fills, including the initLogger call that ends initialization. equals and hashCode combine
 * all nine properties with SObject's own result, using per-instance flags to stop recursion
 * through linked objects.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.util.Calendar;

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

/**
 * Axis-mapped bean adding nine properties to SObject. All of them are object types, so each can be
 * null, and the TypeDesc matches this by marking every element nillable with minOccurs 0.
 */
public class OpportunityTag  extends SObject  implements Serializable {

    /**
     * The linked Opportunity object, stored independently of itemId; nothing in this class checks
     * that the two agree.
     */
    private Opportunity item;

    private String itemId;

    private String name;

    private Calendar systemModstamp;

    /**
     * The linked TagDefinition object, kept apart from tagDefinitionId in the same way as item,
     * with no consistency check between them.
     */
    private TagDefinition tagDefinition;

    private String tagDefinitionId;

    private String type;

    private Calendar createdDate;

    /**
     * Boxed so that an absent value stays null rather than defaulting to false; null and
     * Boolean.FALSE compare unequal in equals.
     */
    private Boolean isDeleted;

	// Guards against endless recursion on cyclic object graphs
	private Object equalsCalc;

	/**
	 * Set while hashCode is summing fields, so that a re-entrant call on this instance reached
	 * through item or tagDefinition returns 0 instead of recursing.
	 */
	private boolean hashCodeCalc;

	// Type metadata
	private static TypeDesc typeDesc;

	/**
	 * The single TracingAspect instance for this type, set once in the static initializer. Every
	 * traced member reads it through ajc$branobex_tools_TracingAspect$localAspectOf.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

	/**
	 * StaticPart for the no-argument constructor. Each ajc$tjp field is filled once by
	 * ajc$preClinit and identifies one traced member, or the static initialization, to the aspect.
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

	private static JoinPoint.StaticPart ajc$tjp_10;

	private static JoinPoint.StaticPart ajc$tjp_11;

	private static JoinPoint.StaticPart ajc$tjp_12;

	private static JoinPoint.StaticPart ajc$tjp_13;

	private static JoinPoint.StaticPart ajc$tjp_14;

	private static JoinPoint.StaticPart ajc$tjp_15;

	private static JoinPoint.StaticPart ajc$tjp_16;

	private static JoinPoint.StaticPart ajc$tjp_17;

	private static JoinPoint.StaticPart ajc$tjp_18;

	private static JoinPoint.StaticPart ajc$tjp_19;

	private static JoinPoint.StaticPart ajc$tjp_20;

	private static JoinPoint.StaticPart ajc$tjp_21;

	private static JoinPoint.StaticPart ajc$tjp_22;

	private static JoinPoint.StaticPart ajc$tjp_23;

	private static JoinPoint.StaticPart ajc$tjp_24;

	/**
	 * StaticPart for the class's static initialization, passed to initLogger when the static
	 * initializer finishes or fails with anything other than ExceptionInInitializerError.
	 */
	private static JoinPoint.StaticPart ajc$tjp_25;

	static {
		// Must come first: it fills every ajc$tjp StaticPart, including ajc$tjp_25 used by
		// initLogger below, and every traced member reads these parts.
		ajc$preClinit();
		// Assigned before typeDesc is built, so that localAspectOf returns a usable instance to
		// the initLogger calls on both the success and failure paths.
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance(
				"branobex.connector.salesforce.webservices.enterprise.OpportunityTag");
		try {
			// Builds the mapping that getSerializer and getDeserializer hand to Axis: the type's
			// own QName plus one ElementDesc per property, each naming the Java field, its XML
			// element in the sobject namespace, and its XML type.
			typeDesc = new TypeDesc(OpportunityTag.class, true);
			typeDesc.setXmlType(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "OpportunityTag"));
			// Every element follows the same pattern, optional (minOccurs 0) and nillable, so a
			// missing element or an empty nil one leaves the Java field null. Descriptors are
			// added in alphabetical order of XML name, from CreatedDate to Type.
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("createdDate");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("isDeleted");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "boolean"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			// Item is typed with the sobject Opportunity QName rather than an XML Schema simple
			// type, unlike ItemId, which is a plain string.
			elemField = new ElementDesc();
			elemField.setFieldName("item");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "Item"));
			elemField.setXmlType(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "Opportunity"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("itemId");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "ItemId"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("name");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "Name"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("systemModstamp");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			// Like Item, TagDefinition carries a nested sobject type, while TagDefinitionId below
			// is mapped as a string.
			elemField = new ElementDesc();
			elemField.setFieldName("tagDefinition");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
			elemField.setXmlType(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("tagDefinitionId");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("type");
			elemField.setXmlName(new QName(
					"urn:sobject.enterprise.soap.sforce.com", "Type"));
			elemField.setXmlType(new QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown as is, without calling initLogger; any
			// other failure still reports the static initialization to the aspect before it
			// propagates.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
			throw e;
		}
		// Reached only when every field descriptor has been added; reports the completed static
		// initialization.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
	}

    /**
     * Leaves every property null and both recursion guards cleared; the values can be filled
     * afterwards through the setters.
     */
    public OpportunityTag() {
		// Built on each call from the shared StaticPart, with this as both the executing and the
		// target object; the aspect receives it at entry, exit or throw.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			equalsCalc = null;
			hashCodeCalc = false;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			// The exception is rethrown unchanged after tracing, so callers see the same failure
			// they would without the trace calls.
			throw e;
		}
    }

	public OpportunityTag(String[] fieldsToNull, String id,
			Calendar createdDate, Boolean isDeleted,
			Opportunity item,
			String itemId, String name,
			Calendar systemModstamp,
			TagDefinition tagDefinition,
			String tagDefinitionId, String type) {
		// Runs before the JoinPoint is made, so fieldsToNull and id are already handed to SObject
		// when the entry trace fires; a failure inside super is not traced here.
		super(fieldsToNull, id);
		// All eleven arguments, including the two passed to super, are recorded so that the aspect
		// sees the full call.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
				new Object[] { fieldsToNull, id, createdDate,
						isDeleted, item, itemId, name, systemModstamp,
						tagDefinition, tagDefinitionId, type });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			equalsCalc = null;
			hashCodeCalc = false;
			// References are stored as given, so a caller that later mutates a Calendar it passed
			// in also changes this object's value.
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
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the createdDate property.
	 */
	public Calendar getCreatedDate() {
		// Getters share one shape: trace entry, read the field into a local, then pass that same
		// value to the exit trace and return it, so the logged result matches what the caller
		// receives.
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Calendar result = createdDate;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the createdDate property.
	 */
	public void setCreatedDate(Calendar createdDate) {
		// Setters record the new value as the JoinPoint argument and report exit with null because
		// they return nothing. The assignment accepts null and performs no validation.
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.createdDate = createdDate;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the isDeleted property.
	 */
	public Boolean getIsDeleted() {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// May return null, meaning no value. This is distinct from Boolean.FALSE as far as
			// equals is concerned.
			Boolean result = isDeleted;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the isDeleted property.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.isDeleted = isDeleted;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the item property.
	 */
	public Opportunity getItem() {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Returns the stored Opportunity reference itself, so changes made through it affect
			// this tag's item as equals and hashCode see it.
			Opportunity result = item;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the item property.
	 */
	public void setItem(
			Opportunity item) {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Replacing item does not touch itemId, so callers that need the linked opportunity
			// and its id to agree must update both.
			this.item = item;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the itemId property.
	 */
	public String getItemId() {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = itemId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the itemId property.
	 */
	public void setItemId(String itemId) {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.itemId = itemId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the name property.
	 */
	public String getName() {
		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = name;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the name property.
	 */
	public void setName(String name) {
		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.name = name;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the systemModstamp property.
	 */
	public Calendar getSystemModstamp() {
		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Calendar result = systemModstamp;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the systemModstamp property.
	 */
	public void setSystemModstamp(Calendar systemModstamp) {
		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.systemModstamp = systemModstamp;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the tagDefinition property.
	 */
	public TagDefinition getTagDefinition() {
		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			TagDefinition result = tagDefinition;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the tagDefinition property.
	 */
	public void setTagDefinition(
			TagDefinition tagDefinition) {
		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Like setItem, this leaves tagDefinitionId as it was.
			this.tagDefinition = tagDefinition;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the tagDefinitionId property.
	 */
	public String getTagDefinitionId() {
		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = tagDefinitionId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the tagDefinitionId property.
	 */
	public void setTagDefinitionId(String tagDefinitionId) {
		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.tagDefinitionId = tagDefinitionId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Gets the value of the type property.
	 */
	public String getType() {
		JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String result = type;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Sets the value of the type property.
	 */
	public void setType(String type) {
		JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.type = type;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Synchronized, so two threads comparing the same instance do not share its equalsCalc marker.
	 * Two tags are equal when SObject.equals holds and each of the nine properties is either null
	 * on both sides or equal by its own equals.
	 */
	@Override
	public synchronized boolean equals(Object obj) {
		JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			boolean result;
			// Anything that is not an OpportunityTag, including null, is unequal before any state
			// is touched.
			if (!(obj instanceof OpportunityTag)) {
				result = false;
			} else {
				OpportunityTag other = (OpportunityTag) obj;
				if (obj == null) {
					result = false;
				} else if (this == obj) {
					result = true;
				} else if (equalsCalc != null) {
					result = (equalsCalc == obj);
				} else {
					// Marks the comparison as in progress before the field checks, because item or
					// tagDefinition may call equals back on this instance.
					equalsCalc = obj;
					boolean _equals;
					// Reads this side's fields directly but the other side through its getters, so
					// each compared property of other also produces trace events. The && chain
					// stops at the first mismatch; for example, a differing createdDate skips the
					// remaining eight checks.
					_equals = super.equals(obj)
							&& ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate
									.equals(other.getCreatedDate())))
							&& ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted
									.equals(other.getIsDeleted())))
							&& ((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other
									.getItem())))
							&& ((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId
									.equals(other.getItemId())))
							&& ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other
									.getName())))
							&& ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp
									.equals(other.getSystemModstamp())))
							&& ((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition
											.equals(other.getTagDefinition())))
							&& ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId
											.equals(other.getTagDefinitionId())))
							&& ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other
									.getType())));
					// Cleared after a normal finish, so the next equals call does a full
					// comparison again.
					equalsCalc = null;
					result = _equals;
				}
			}
			// The primitive result is boxed only for the exit trace; the unboxed value is what the
			// caller gets.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Synchronized like equals, so the hashCodeCalc flag belongs to one call at a time. The hash
	 * is SObject's hash plus the hash of each non-null property, added with int overflow wrapping
	 * around. For example, with only name set to "a" and a superclass hash h, the result is h +
	 * 97.
	 */
	@Override
	public synchronized int hashCode() {
		JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			int result;
			// A re-entrant call reached through a linked object contributes 0 for this instance,
			// which ends the cycle.
			if (hashCodeCalc) {
				result = 0;
			} else {
				hashCodeCalc = true;
				int _hashCode = super.hashCode();
				// Uses the traced getters, so each null check and each addition emits its own
				// entry and exit events.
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
				// Cleared after the sum is complete, so a later call computes the full hash again.
				hashCodeCalc = false;
				result = _hashCode;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		// A static method, so the JoinPoint carries no this or target. It returns the single
		// TypeDesc built in the static initializer, and every caller shares that instance.
		JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			TypeDesc result = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Get Custom Serializer
	 */
	public static Serializer getSerializer(
			String mechType, Class _javaType,
			QName _xmlType) {
		JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null,
				new Object[] { mechType, _javaType, _xmlType });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// mechType is not used. A new BeanSerializer is built on each call from the requested
			// Java and XML types together with the shared typeDesc.
			BeanSerializer serializer = new BeanSerializer(_javaType,
					_xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
			return serializer;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Get Custom Deserializer
	 */
	public static Deserializer getDeserializer(
			String mechType, Class _javaType,
			QName _xmlType) {
		JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null,
				new Object[] { mechType, _javaType, _xmlType });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Mirrors getSerializer: mechType is ignored, and each call gets a fresh
			// BeanDeserializer that reads elements according to the shared typeDesc.
			BeanDeserializer deserializer = new BeanDeserializer(_javaType,
					_xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
			return deserializer;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Returns the static instance assigned in the static initializer right after ajc$preClinit.
	 * Every traced member calls it at entry, exit and throw.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	private static void ajc$preClinit() {
		// The Factory ties each StaticPart to this source file name and class. The assignments
		// below run in name order rather than numeric order, which does not matter because all of
		// them complete before any traced member runs.
		Factory ajc$Factory = new Factory("OpportunityTag.java",
				OpportunityTag.class);
		// Each StaticPart records the join point kind and a signature built from the declaring
		// type, the parameter types and the parameter names, with lists given as colon-separated
		// strings.
		ajc$tjp_0 = ajc$Factory.makeSJP(
						"constructor-execution",
						ajc$Factory.makeConstructorSig(
										"1",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", ""), 238);
		// The types list and the names list must line up one to one with the constructor's eleven
		// parameters, in declaration order.
		ajc$tjp_1 = ajc$Factory.makeSJP(
						"constructor-execution",
						ajc$Factory.makeConstructorSig(
										"1",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Opportunity:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
										"fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
										""), 238);
		ajc$tjp_10 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getName",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "", "java.lang.String"), 145);
		ajc$tjp_11 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setName",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String", "name", "",
										"void"), 155);
		ajc$tjp_12 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getSystemModstamp",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "",
										"java.util.Calendar"), 165);
		ajc$tjp_13 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setSystemModstamp",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.util.Calendar",
										"systemModstamp", "", "void"), 175);
		ajc$tjp_14 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getTagDefinition",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"",
										"",
										"",
										"branobex.connector.salesforce.webservices.enterprise.TagDefinition"),
						185);
		ajc$tjp_15 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setTagDefinition",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"branobex.connector.salesforce.webservices.enterprise.TagDefinition",
										"tagDefinition", "", "void"), 195);
		ajc$tjp_16 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getTagDefinitionId",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "", "java.lang.String"), 205);
		ajc$tjp_17 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setTagDefinitionId",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String",
										"tagDefinitionId", "", "void"), 215);
		ajc$tjp_18 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getType",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "", "java.lang.String"), 225);
		ajc$tjp_19 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setType",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String", "type", "",
										"void"), 235);
		ajc$tjp_2 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getCreatedDate",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "",
										"java.util.Calendar"), 65);
		// Signature for equals; its one parameter is recorded as java.lang.Object named obj,
		// matching the overridden declaration.
		ajc$tjp_20 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"21",
										"equals",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.Object", "obj", "",
										"boolean"), 240);
		ajc$tjp_21 = ajc$Factory.makeSJP("method-execution",
				ajc$Factory.makeMethodSig("21",
						"hashCode",
						"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
						"", "", "", "int"), 283);
		ajc$tjp_22 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"9",
										"getTypeDesc",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "",
										"org.apache.axis.description.TypeDesc"),
						394);
		ajc$tjp_23 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"9",
										"getSerializer",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Serializer"),
						404);
		ajc$tjp_24 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"9",
										"getDeserializer",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Deserializer"),
						416);
		// The staticinitialization part uses an initializer signature with no method name or
		// parameters, and it is the part that initLogger receives.
		ajc$tjp_25 = ajc$Factory.makeSJP(
						"staticinitialization",
						ajc$Factory.makeInitializerSig(
										"8",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag"),
						320);
		ajc$tjp_3 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setCreatedDate",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.util.Calendar",
										"createdDate", "", "void"), 75);
		ajc$tjp_4 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getIsDeleted",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "",
										"java.lang.Boolean"), 85);
		ajc$tjp_5 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setIsDeleted",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.Boolean", "isDeleted",
										"", "void"), 95);
		ajc$tjp_6 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getItem",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"",
										"",
										"",
										"branobex.connector.salesforce.webservices.enterprise.Opportunity"),
						105);
		ajc$tjp_7 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setItem",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"branobex.connector.salesforce.webservices.enterprise.Opportunity",
										"item", "", "void"), 115);
		ajc$tjp_8 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"getItemId",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"", "", "", "java.lang.String"), 125);
		ajc$tjp_9 = ajc$Factory.makeSJP(
						"method-execution",
						ajc$Factory.makeMethodSig(
										"1",
										"setItemId",
										"branobex.connector.salesforce.webservices.enterprise.OpportunityTag",
										"java.lang.String", "itemId", "",
										"void"), 135);
	}
}
