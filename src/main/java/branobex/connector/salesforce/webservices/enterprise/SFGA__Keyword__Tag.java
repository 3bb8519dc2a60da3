/*
 * Holds one Salesforce enterprise SOAP record of type SFGA__Keyword__Tag as a bean that Apache
 * Axis can turn into XML and back, with every constructor and method reporting its entry, its exit
 * or what it throws to a TracingAspect. The static initializer runs once per class load: it builds
 * the AspectJ join point descriptors, then the per-class aspect instance, then the Axis TypeDesc.
 * The constructors and methods depend on that order, because each one fetches the aspect through
 * ajc$branobex_tools_TracingAspect$localAspectOf and builds a JoinPoint from one of the static
 * descriptors. The serializer and deserializer factories share the same TypeDesc, which maps each
 * bean field to a nillable, optional XML element. equals and hashCode compare and combine all nine
 * fields on top of the SObject result, and each uses an instance flag that stops endless recursion
 * through cyclic object graphs.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * The nine instance fields below are the record's own columns; fieldsToNull and id belong to
 * SObject and reach it only through the super constructor.
 */
public class SFGA__Keyword__Tag extends SObject implements Serializable {

	/**
	 * Every column field may be null, which matches the TypeDesc entries that mark each element as
	 * optional and nillable.
	 */
	private java.util.Calendar createdDate;
	private java.lang.Boolean isDeleted;
	private SFGA__Keyword__c item;
	private java.lang.String itemId;
	private java.lang.String name;
	private java.util.Calendar systemModstamp;
	private TagDefinition tagDefinition;
	private java.lang.String tagDefinitionId;
	private java.lang.String type;
	/**
	 * Re-entrancy guard for equals: while a comparison is running it holds the object being
	 * compared, so a nested call on the same pair returns true instead of recursing forever.
	 */
	private Object __equalsCalc;
	/**
	 * Re-entrancy guard for hashCode: set to true while a hash is being summed, so a nested call
	 * returns 0 instead of recursing through a cycle.
	 */
	private boolean __hashCodeCalc;
	/**
	 * Shared Axis metadata built once in the static initializer; getTypeDesc returns it, and
	 * getSerializer and getDeserializer pass it to every serializer and deserializer they create.
	 */
	private static TypeDesc typeDesc;

	/**
	 * Per-class aspect instance that every traced method reaches through
	 * ajc$branobex_tools_TracingAspect$localAspectOf; it stays null until the static initializer
	 * has run.
	 */
	private static transient TracingAspect tracingAspect;
	/**
	 * One static join point descriptor per traced member, filled in by initJoinPoints before the
	 * aspect is created; each method pairs its descriptor with the runtime target and arguments in
	 * a JoinPoint.
	 */
	private static JoinPoint.StaticPart jpNoArgConstructor;
	private static JoinPoint.StaticPart jpConstructor;
	private static JoinPoint.StaticPart jpGetCreatedDate;
	private static JoinPoint.StaticPart jpSetCreatedDate;
	private static JoinPoint.StaticPart jpGetIsDeleted;
	private static JoinPoint.StaticPart jpSetIsDeleted;
	private static JoinPoint.StaticPart jpGetItem;
	private static JoinPoint.StaticPart jpSetItem;
	private static JoinPoint.StaticPart jpGetItemId;
	private static JoinPoint.StaticPart jpSetItemId;
	private static JoinPoint.StaticPart jpGetName;
	private static JoinPoint.StaticPart jpSetName;
	private static JoinPoint.StaticPart jpGetSystemModstamp;
	private static JoinPoint.StaticPart jpSetSystemModstamp;
	private static JoinPoint.StaticPart jpGetTagDefinition;
	private static JoinPoint.StaticPart jpSetTagDefinition;
	private static JoinPoint.StaticPart jpGetTagDefinitionId;
	private static JoinPoint.StaticPart jpSetTagDefinitionId;
	private static JoinPoint.StaticPart jpGetType;
	private static JoinPoint.StaticPart jpSetType;
	private static JoinPoint.StaticPart jpEquals;
	private static JoinPoint.StaticPart jpHashCode;
	private static JoinPoint.StaticPart jpGetTypeDesc;
	private static JoinPoint.StaticPart jpGetSerializer;
	private static JoinPoint.StaticPart jpGetDeserializer;
	private static JoinPoint.StaticPart jpStaticInitializer;

	/**
	 * Creates an empty record in which all nine column fields stay null, and resets both guard
	 * flags to their idle state.
	 */
	public SFGA__Keyword__Tag() {
		// The JoinPoint carries the new instance as both this and target and no arguments.
		JoinPoint jp = Factory.makeJP(jpNoArgConstructor, this, this);

		try {
			// Entry is traced only after the implicit SObject constructor has already run, because
			// Java runs the super constructor before anything else in the body.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
			// The guards start idle: a null equals partner and a false hash flag mean that no
			// comparison or hash is in progress.
			__equalsCalc = null;
			__hashCodeCalc = false;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
		} catch (Throwable e) {
			// Any Throwable is reported to the aspect and then rethrown unchanged, so tracing
			// never swallows a construction failure.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, e);
			throw e;
		}
	}

	/**
	 * Builds a fully populated record; fieldsToNull and id go to SObject, and the remaining nine
	 * values are stored as given, with no checks, so any of them may be null.
	 */
	public SFGA__Keyword__Tag(
		java.lang.String[] fieldsToNull,
		java.lang.String id, 
		java.util.Calendar createdDate, 
		java.lang.Boolean isDeleted, 
		branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c item, 
		java.lang.String itemId, 
		java.lang.String name, 
		java.util.Calendar systemModstamp, 
		branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, 
		java.lang.String tagDefinitionId, 
		java.lang.String type) {
		// Java requires the super call to come first, so SObject is built before the join point
		// exists, and a failure inside it is never traced here.
		super(
			fieldsToNull,
			id);
		// Local copies of every parameter are packed into the JoinPoint argument array in declared
		// order, matching the parameter names given to jpConstructor in initJoinPoints.
		java.lang.String[] _fieldsToNull = fieldsToNull;
		java.lang.String _id = id;
		java.util.Calendar _createdDate = createdDate;
		java.lang.Boolean _isDeleted = isDeleted;
		branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c _item = item;
		java.lang.String _itemId = itemId;
		java.lang.String _name = name;
		java.util.Calendar _systemModstamp = systemModstamp;
		branobex.connector.salesforce.webservices.enterprise.TagDefinition _tagDefinition = tagDefinition;
		java.lang.String _tagDefinitionId = tagDefinitionId;
		java.lang.String _type = type;
		// The argument array has eleven entries, the two SObject values first, and the aspect sees
		// them as the constructor's arguments.
		JoinPoint jp = Factory.makeJP(jpConstructor, this, this, new Object[]{
			_fieldsToNull, _id, _createdDate, _isDeleted, _item, _itemId, _name, 
			_systemModstamp, _tagDefinition, _tagDefinitionId, _type});

		try {
			// Same entry, body, exit and throw pattern as the no-argument constructor; the fields
			// are assigned only after entry has been traced.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
			__equalsCalc = null;
			__hashCodeCalc = false;
			// Stores references as given: a Calendar passed in here is shared with the caller, and
			// later changes to it show through getCreatedDate.
			this.createdDate = createdDate;
			this.isDeleted = isDeleted;
			this.item = item;
			this.itemId = itemId;
			this.name = name;
			this.systemModstamp = systemModstamp;
			this.tagDefinition = tagDefinition;
			this.tagDefinitionId = tagDefinitionId;
			this.type = type;
			// Exit is traced only after all nine fields are set, so the aspect sees a fully built
			// object.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
		} catch (Throwable e) {
			// A failure from any step after super, including the tracing calls themselves, is
			// reported as a constructor throw and rethrown.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the createdDate value for this SFGA__Keyword__Tag.
	 * 
	 * @return createdDate
	 */
	public java.util.Calendar getCreatedDate() {
		// Every getter follows this pattern: trace entry, read the field into result, trace exit
		// with that value, then return it, so the aspect sees exactly what the caller receives.
		JoinPoint jp = Factory.makeJP(jpGetCreatedDate, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			// The field is read once into a local, so the value traced at exit and the value
			// returned are the same reference.
			java.util.Calendar result = createdDate;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			// Rethrowing the same Throwable keeps the original stack trace for the caller after
			// the aspect has recorded it.
			throw e;
		}
	}


	/**
	 * Sets the createdDate value for this SFGA__Keyword__Tag.
	 * 
	 * @param createdDate
	 */
	public void setCreatedDate(java.util.Calendar createdDate) {
		// Every setter passes its new value as the single join point argument, so the aspect sees
		// what is about to be stored.
		JoinPoint jp = Factory.makeJP(jpSetCreatedDate, this, this, createdDate);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.createdDate = createdDate;
			// Setters report null as the exit value because they return nothing.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the isDeleted value for this SFGA__Keyword__Tag.
	 * 
	 * @return isDeleted
	 */
	public java.lang.Boolean getIsDeleted() {
		// Returns the Boolean wrapper as stored, so the result can be null as well as true or
		// false.
		JoinPoint jp = Factory.makeJP(jpGetIsDeleted, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.lang.Boolean result = isDeleted;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} 
		catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the isDeleted value for this SFGA__Keyword__Tag.
	 * 
	 * @param isDeleted
	 */
	public void setIsDeleted(java.lang.Boolean isDeleted) {
		// Accepts null, which clears the flag; no primitive unboxing takes place here.
		JoinPoint jp = Factory.makeJP(jpSetIsDeleted, this, this, isDeleted);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.isDeleted = isDeleted;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the item value for this SFGA__Keyword__Tag.
	 * 
	 * @return item
	 */
	public branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c getItem() {
		// Returns the related keyword record object, which is a separate field from itemId; the
		// two are not kept in step by this class.
		JoinPoint jp = Factory.makeJP(jpGetItem, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c result = item;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the item value for this SFGA__Keyword__Tag.
	 * 
	 * @param item
	 */
	public void setItem(branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c item) {
		// Setting item leaves itemId unchanged; callers that need both to agree must set both.
		JoinPoint jp = Factory.makeJP(jpSetItem, this, this, item);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.item = item;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the itemId value for this SFGA__Keyword__Tag.
	 * 
	 * @return itemId
	 */
	public java.lang.String getItemId() {
		// Returns the id string kept beside the item object, independent of it.
		JoinPoint jp = Factory.makeJP(jpGetItemId, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.lang.String result = itemId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} 
		catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the itemId value for this SFGA__Keyword__Tag.
	 * 
	 * @param itemId
	 */
	public void setItemId(java.lang.String itemId) {
		// Stores the id string with no format or length check.
		JoinPoint jp = Factory.makeJP(jpSetItemId, this, this, itemId);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.itemId = itemId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the name value for this SFGA__Keyword__Tag.
	 * 
	 * @return name
	 */
	public java.lang.String getName() {
		// Plain traced read of the name column.
		JoinPoint jp = Factory.makeJP(jpGetName, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.lang.String result = name;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} 
		catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the name value for this SFGA__Keyword__Tag.
	 * 
	 * @param name
	 */
	public void setName(java.lang.String name) {
		// Plain traced write of the name column; null is accepted.
		JoinPoint jp = Factory.makeJP(jpSetName, this, this, name);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.name = name;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the systemModstamp value for this SFGA__Keyword__Tag.
	 * 
	 * @return systemModstamp
	 */
	public java.util.Calendar getSystemModstamp() {
		// Returns the stored Calendar reference, not a copy.
		JoinPoint jp = Factory.makeJP(jpGetSystemModstamp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.util.Calendar result = systemModstamp;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the systemModstamp value for this SFGA__Keyword__Tag.
	 * 
	 * @param systemModstamp
	 */
	public void setSystemModstamp(java.util.Calendar systemModstamp) {
		// Stores the caller's Calendar reference directly.
		JoinPoint jp = Factory.makeJP(jpSetSystemModstamp, this, this, systemModstamp);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.systemModstamp = systemModstamp;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the tagDefinition value for this SFGA__Keyword__Tag.
	 * 
	 * @return tagDefinition
	 */
	public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
		// Returns the related TagDefinition object, which is kept apart from tagDefinitionId.
		JoinPoint jp = Factory.makeJP(jpGetTagDefinition, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the tagDefinition value for this SFGA__Keyword__Tag.
	 * 
	 * @param tagDefinition
	 */
	public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
		// Setting tagDefinition does not touch tagDefinitionId.
		JoinPoint jp = Factory.makeJP(jpSetTagDefinition, this, this, tagDefinition);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.tagDefinition = tagDefinition;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the tagDefinitionId value for this SFGA__Keyword__Tag.
	 * 
	 * @return tagDefinitionId
	 */
	public java.lang.String getTagDefinitionId() {
		// Plain traced read of the id string of the tag definition.
		JoinPoint jp = Factory.makeJP(jpGetTagDefinitionId, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.lang.String result = tagDefinitionId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the tagDefinitionId value for this SFGA__Keyword__Tag.
	 * 
	 * @param tagDefinitionId
	 */
	public void setTagDefinitionId(java.lang.String tagDefinitionId) {
		// Stores the id string with no check against the tagDefinition object.
		JoinPoint jp = Factory.makeJP(jpSetTagDefinitionId, this, this, tagDefinitionId);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.tagDefinitionId = tagDefinitionId;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Gets the type value for this SFGA__Keyword__Tag.
	 * 
	 * @return type
	 */
	public java.lang.String getType() {
		// Plain traced read of the type column.
		JoinPoint jp = Factory.makeJP(jpGetType, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			java.lang.String result = type;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} 
		catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Sets the type value for this SFGA__Keyword__Tag.
	 * 
	 * @param type
	 */
	public void setType(java.lang.String type) {
		// Plain traced write of the type column; any string, or null, is accepted.
		JoinPoint jp = Factory.makeJP(jpSetType, this, this, type);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			this.type = type;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}

	/**
	 * Equal only when obj is an SFGA__Keyword__Tag, SObject.equals agrees, and each of the nine
	 * fields is either null on both sides or equal by its own equals. The method is synchronized
	 * on this, and because Java monitors are re-entrant, a nested call from the same thread still
	 * reaches the guard below.
	 */
	@Override
	public synchronized boolean equals(java.lang.Object obj) {
		JoinPoint jp = Factory.makeJP(jpEquals, this, this, obj);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			boolean result;
			// A non-matching type, null included, ends the comparison at once with false.
			if (!(obj instanceof SFGA__Keyword__Tag)) {
				result = false;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
				return result;

			}
			SFGA__Keyword__Tag other = (SFGA__Keyword__Tag) obj;
			if (obj == null) {
				result = false;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
				return result;

			}
			// Identity is checked before the guard and before any field is compared, so comparing
			// an object with itself costs nothing.
			if (this == obj) {
				result = true;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
				return result;

			}
			// When a comparison is already running on this object, a nested call answers true only
			// for the same partner; this breaks cycles such as item pointing back to a record that
			// compares this tag again.
			if (__equalsCalc != null) {
				result = (__equalsCalc == obj);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
				return result;

			}
			// The partner is recorded before any field comparison, so that recursive calls made by
			// field equals methods hit the guard above.
			__equalsCalc = obj;
			// Each field is equal when both sides are null or this side is non-null and equals the
			// other; for example, name null on both sides passes, while name "a" here and null
			// there fails. The && chain stops at the first mismatch, and super.equals is checked
			// first.
			boolean _equals =
			super.equals(obj) && 
			((this.createdDate==null && other.getCreatedDate()==null) || 
			(this.createdDate!=null &&
			this.createdDate.equals(other.getCreatedDate()))) &&
			((this.isDeleted==null && other.getIsDeleted()==null) || 
			(this.isDeleted!=null &&
			this.isDeleted.equals(other.getIsDeleted()))) &&
			((this.item==null && other.getItem()==null) || 
			(this.item!=null &&
			this.item.equals(other.getItem()))) &&
			((this.itemId==null && other.getItemId()==null) || 
			(this.itemId!=null &&
			this.itemId.equals(other.getItemId()))) &&
			((this.name==null && other.getName()==null) || 
			(this.name!=null &&
			this.name.equals(other.getName()))) &&
			((this.systemModstamp==null && other.getSystemModstamp()==null) || 
			(this.systemModstamp!=null &&
			this.systemModstamp.equals(other.getSystemModstamp()))) &&
			((this.tagDefinition==null && other.getTagDefinition()==null) || 
			(this.tagDefinition!=null &&
			this.tagDefinition.equals(other.getTagDefinition()))) &&
			((this.tagDefinitionId==null && other.getTagDefinitionId()==null) || 
			(this.tagDefinitionId!=null &&
			this.tagDefinitionId.equals(other.getTagDefinitionId()))) &&
			((this.type==null && other.getType()==null) || 
			(this.type!=null &&
			this.type.equals(other.getType())));
			// The guard is cleared so that later, unrelated comparisons on this object run in
			// full.
			__equalsCalc = null;
			result = _equals;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}

	/**
	 * Sums SObject's hashCode with the hashCode of every non-null field, so objects that are equal
	 * under equals get the same sum. For example, a super hash of 10 plus a name hash of 5, with
	 * all other fields null, gives 15; large sums wrap around silently in int arithmetic.
	 */
	@Override
	public synchronized int hashCode() {
		JoinPoint jp = Factory.makeJP(jpHashCode, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			int result;
			// A nested call made while this object is already hashing returns 0, so a cycle
			// through item or tagDefinition adds nothing instead of overflowing the stack.
			if (__hashCodeCalc) {
				result = 0;
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
				return result;

			}
			// The flag is raised before any field hash is taken, so recursion from a field's
			// hashCode sees it.
			__hashCodeCalc = true;
			// The SObject part starts the sum; a null field adds nothing, so the same nulls on
			// both sides keep equal objects' hashes equal.
			int _hashCode = super.hashCode();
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
			// The flag is lowered only on normal completion, after all nine fields have been
			// added.
			__hashCodeCalc = false;
			result = _hashCode;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}

	/**
	 * Return type metadata object
	 */
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		// Static methods have no instance, so null stands in for both this and target in the join
		// point.
		JoinPoint jp = Factory.makeJP(jpGetTypeDesc, (Object) null, (Object) null);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			// Returns the one shared TypeDesc built at class load; callers get the same object
			// every time.
			org.apache.axis.description.TypeDesc result = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Get Custom Serializer
	 */
	public static org.apache.axis.encoding.Serializer getSerializer(
		java.lang.String mechType, 
		java.lang.Class _javaType,  
		javax.xml.namespace.QName _xmlType) {
		// Builds a new BeanSerializer on each call, bound to the requested Java and XML types and
		// to the shared field mapping.
		JoinPoint jp = Factory.makeJP(jpGetSerializer, (Object) null, (Object) null, new Object[]{mechType, _javaType, _xmlType});

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			// The serializer uses typeDesc to name each field's XML element and type, so it writes
			// createdDate as CreatedDate with xsd:dateTime, for example.
			BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}


	/**
	 * Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer(
		java.lang.String mechType, 
		java.lang.Class _javaType,  
		javax.xml.namespace.QName _xmlType) {
		// Builds a new BeanDeserializer on each call from the same three inputs used for the
		// serializer.
		JoinPoint jp = Factory.makeJP(jpGetDeserializer, (Object) null, (Object) null, new Object[]{mechType, _javaType, _xmlType});

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
			// Sharing typeDesc with the serializer keeps reading and writing in step: an element
			// is read back into the field it was written from.
			BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
			throw e;
		}
	}

	/**
	 * Returns the tracing aspect instance bound to this type.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		// Returns the per-class aspect instance; it is null before the static initializer has run,
		// and every traced member depends on it being set.
		return tracingAspect;
	}

	static {
		// The join point descriptors must exist before anything is traced, including the
		// static-initialization point passed to initLogger below.
		initJoinPoints();

		// The aspect instance is created per class, keyed by this class's fully qualified name,
		// and is stored before typeDesc is built.
		tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag");

		try {
			// The TypeDesc is built for this class, with true passed as the second constructor
			// argument, and then given its XML type in the sobject namespace.
			typeDesc = new TypeDesc(SFGA__Keyword__Tag.class, true);
			typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Keyword__Tag"));
			// One ElementDesc is reused by reassignment for each of the nine fields; each entry
			// ties a Java field name to an XML element name and an XML Schema or sobject type.
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("createdDate");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
			// Every field is marked optional, with minOccurs 0, and nillable, so a record may omit
			// any column or send it as nil.
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("isDeleted");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("item");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
			// Related-record fields use the sobject namespace for their XML type, not XML Schema,
			// so Axis maps them to the SFGA__Keyword__c and TagDefinition beans.
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Keyword__c"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("itemId");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("name");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("systemModstamp");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("tagDefinition");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("tagDefinitionId");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new ElementDesc();
			elemField.setFieldName("type");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown as is, without initLogger; any other
			// failure still gets initLogger before it is rethrown and fails class loading.
			if (e instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError) e;
			tracingAspect.initLogger(jpStaticInitializer);
			throw e;
		}

		// On normal completion initLogger receives the static-initialization join point only after
		// typeDesc is fully built.
		tracingAspect.initLogger(jpStaticInitializer);
	}

	/**
	 * Creates the static join point descriptors used for tracing.
	 */
	private static void initJoinPoints() {
		// The factory is tied to this class and its source file name, and every descriptor made
		// below belongs to it.
		org.aspectj.runtime.reflect.Factory factory = 
			new org.aspectj.runtime.reflect.Factory("SFGA__Keyword__Tag.java", SFGA__Keyword__Tag.class);

		// Each descriptor records the member kind, its signature (modifiers, name, declaring type,
		// parameter types and names, and return type) and a trailing number, and the traced
		// methods read these back through the jp fields. Descriptors are assigned here in no
		// particular order; only the field each one lands in matters.
		jpGetSerializer =
			factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
		jpNoArgConstructor =
			factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", ""), 238);
		// The parameter type and name lists are colon-separated and must stay in the same order as
		// the argument array built in the eleven-argument constructor.
		jpConstructor =
			factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
		jpGetName =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.lang.String"), 145);
		jpSetName =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String", "name", "", "void"), 155);
		jpGetSystemModstamp =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.util.Calendar"), 165);
		jpSetSystemModstamp =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
		jpGetTagDefinition =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
		jpSetTagDefinition =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
		jpGetTagDefinitionId =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.lang.String"), 205);
		jpSetTagDefinitionId =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
		jpGetType =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.lang.String"), 225);
		jpSetType =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String", "type", "", "void"), 235);
		jpGetCreatedDate =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.util.Calendar"), 65);
		// equals and hashCode carry different modifier strings from the plain getters and setters,
		// matching their extra synchronized keyword.
		jpEquals =
			factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
		jpHashCode =
			factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "int"), 283);
		jpGetTypeDesc =
			factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
		jpGetDeserializer =
			factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
		// The static-initialization descriptor is the one passed to initLogger at the end of the
		// static block or on its failure path.
		jpStaticInitializer =
			factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag"), 320);
		jpSetCreatedDate =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
		jpGetIsDeleted =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.lang.Boolean"), 85);
		jpSetIsDeleted =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
		jpGetItem =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c"), 105);
		jpSetItem =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__c", "item", "", "void"), 115);
		jpGetItemId =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "", "", "", "java.lang.String"), 125);
		jpSetItemId =
			factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Keyword__Tag", "java.lang.String", "itemId", "", "void"), 135);
	}

}
