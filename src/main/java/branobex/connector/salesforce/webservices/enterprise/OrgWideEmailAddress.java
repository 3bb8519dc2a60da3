/*
 * Holds one address record with ten fields: the address string, a display name, creator and
 * last-modifier users with their id strings, three Calendar timestamps and a nullable Boolean
 * flag. The record maps to the XML type "OrgWideEmailAddress" in the enterprise sObject namespace.
 * Apache Axis uses the static TypeDesc, serializer and deserializer factories to convert it to and
 * from SOAP. Every constructor and method reports entry, exit and any Throwable to one
 * TracingAspect instance per class, using static join points. The static initializer must build
 * the join points, then the aspect instance, then the type metadata, because every later call
 * depends on all three.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Bean subclass of SObject whose two-argument superclass constructor receives fieldsToNull and id.
 * equals and hashCode combine the superclass result with the ten fields declared here.
 */
public class OrgWideEmailAddress extends SObject  implements java.io.Serializable {
    /**
     * Each of the ten record fields may be null. equals treats two nulls as a match, and hashCode
     * adds nothing for a null field.
     */
    private String address;

    /**
     * Nested User object kept apart from createdById. Nothing in this class derives one from the
     * other or keeps them in step, so callers must set both when both matter.
     */
    private User createdBy;

    private java.lang.String createdById;

    private java.util.Calendar createdDate;

    private java.lang.String displayName;

    /**
     * Boxed Boolean, so the flag has three states: true, false, or null when the value was never
     * set or came back nil.
     */
    private java.lang.Boolean isAllowAllProfiles;

    private User lastModifiedBy;

    private java.lang.String lastModifiedById;

    private java.util.Calendar lastModifiedDate;

    private java.util.Calendar systemModstamp;

    /**
     * Holds the object an equals call in progress on this instance is comparing against, or null
     * when no comparison is running. A nested call that comes back to this instance through the
     * User fields returns early instead of looping.
     */
    private java.lang.Object __equalsCalc;
    /**
     * True only while hashCode on this instance is summing its fields. A re-entrant call through a
     * nested object sees it and returns 0 instead of recursing without end.
     */
    private boolean __hashCodeCalc;

    /**
     * Axis field metadata, built once in the static initializer and shared by getTypeDesc,
     * getSerializer and getDeserializer.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Static join point descriptors: one per constructor or method (0 to 26) and one for static
     * initialization (27). All are assigned in initJoinPoints. Each method builds its runtime join
     * point from its own descriptor, so a wrong index would make traces report the wrong
     * signature.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    private static JoinPoint.StaticPart joinPoint8;
    private static JoinPoint.StaticPart joinPoint9;
    private static JoinPoint.StaticPart joinPoint10;
    private static JoinPoint.StaticPart joinPoint11;
    private static JoinPoint.StaticPart joinPoint12;
    private static JoinPoint.StaticPart joinPoint13;
    private static JoinPoint.StaticPart joinPoint14;
    private static JoinPoint.StaticPart joinPoint15;
    private static JoinPoint.StaticPart joinPoint16;
    private static JoinPoint.StaticPart joinPoint17;
    private static JoinPoint.StaticPart joinPoint18;
    private static JoinPoint.StaticPart joinPoint19;
    private static JoinPoint.StaticPart joinPoint20;
    private static JoinPoint.StaticPart joinPoint21;
    private static JoinPoint.StaticPart joinPoint22;
    private static JoinPoint.StaticPart joinPoint23;
    private static JoinPoint.StaticPart joinPoint24;
    private static JoinPoint.StaticPart joinPoint25;
    private static JoinPoint.StaticPart joinPoint26;
    private static JoinPoint.StaticPart joinPoint27;


    /**
     * No-argument constructor that leaves every record field null. A bean deserializer can
     * instantiate the object this way and then fill it through the setters.
     */
    public OrgWideEmailAddress() {
    	// Passes this as both the executing object and the target, since a constructor acts on the
    	// instance it creates.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);

			// Both recursion guards start cleared, so the first equals or hashCode call does a
			// full comparison or sum.
			__equalsCalc = null;
			__hashCodeCalc = false;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
			// Rethrows the same Throwable after the throw trace, so callers see the original
			// failure unchanged.
			throw t;
		}
    }

    /**
     * All-fields constructor: id and fieldsToNull go to SObject, and the ten record values are
     * stored as given, with no null checks.
     */
    public OrgWideEmailAddress(
           java.lang.String[] fieldsToNull,
           java.lang.String id,
           java.lang.String address,
           User createdBy,
           java.lang.String createdById,
           java.util.Calendar createdDate,
           java.lang.String displayName,
           java.lang.Boolean isAllowAllProfiles,
           User lastModifiedBy,
           java.lang.String lastModifiedById,
           java.util.Calendar lastModifiedDate,
           java.util.Calendar systemModstamp) {
        // Java requires the superclass call first, so the join point and entry trace only start
        // after SObject has finished its own setup.
        super(
            fieldsToNull,
            id);
        // The argument array follows the parameter order named in the joinPoint1 signature. Traces
        // can then pair each value with its name.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint1, this, this, new Object[]{fieldsToNull, id, address, createdBy, createdById, createdDate, displayName, isAllowAllProfiles, lastModifiedBy, lastModifiedById, lastModifiedDate, systemModstamp});
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);

			__equalsCalc = null;
			__hashCodeCalc = false;
        // Stores references without copying. A caller that later changes a passed Calendar or User
        // also changes this record and its equals and hashCode results.
        this.address = address;
        this.createdBy = createdBy;
        this.createdById = createdById;
        this.createdDate = createdDate;
        this.displayName = displayName;
        this.isAllowAllProfiles = isAllowAllProfiles;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModifiedById = lastModifiedById;
        this.lastModifiedDate = lastModifiedDate;
        this.systemModstamp = systemModstamp;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Gets the address value for this OrgWideEmailAddress.
     * 
     * @return address
     */
    public java.lang.String getAddress() {
    	// Pattern shared by every getter: build a join point with no arguments, trace entry, read
    	// the field, trace exit with that value, then return it.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// The value passes through an Object variable so the exit trace receives exactly the
			// reference that is then cast back and returned.
			Object result = address;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.lang.String) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the address value for this OrgWideEmailAddress.
     * 
     * @param address
     */
    public void setAddress(java.lang.String address) {
    	// Pattern shared by every setter: the new value travels as the join point's single
    	// argument, so the entry trace records it before the assignment happens.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint3, this, this, address);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Plain assignment. A null clears the address, and nothing is validated.
    this.address = address;

			// Setters return nothing, so the exit trace gets null as its result.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the createdBy value for this OrgWideEmailAddress.
     * 
     * @return createdBy
     */
    public User getCreatedBy() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint4, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the stored User reference itself, so changes the caller makes to it also
			// change this record.
			Object result = createdBy;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (User) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the createdBy value for this OrgWideEmailAddress.
     * 
     * @param createdBy
     */
    public void setCreatedBy(User createdBy) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint5, this, this, createdBy);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Replaces only the nested user. createdById keeps whatever value it had before.
    this.createdBy = createdBy;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the createdById value for this OrgWideEmailAddress.
     * 
     * @return createdById
     */
    public java.lang.String getCreatedById() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint6, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the id string exactly as stored, possibly null.
			Object result = createdById;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.lang.String) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the createdById value for this OrgWideEmailAddress.
     * 
     * @param createdById
     */
    public void setCreatedById(java.lang.String createdById) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint7, this, this, createdById);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // No format check on the id; any string or null is accepted.
    this.createdById = createdById;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the createdDate value for this OrgWideEmailAddress.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint8, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the stored Calendar, not a copy, so changes the caller makes to it are
			// visible here.
			Object result = createdDate;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.util.Calendar) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the createdDate value for this OrgWideEmailAddress.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint9, this, this, createdDate);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Keeps the caller's Calendar instance, so changing it afterward moves this record's creation
    // time too.
    this.createdDate = createdDate;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the displayName value for this OrgWideEmailAddress.
     * 
     * @return displayName
     */
    public java.lang.String getDisplayName() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint10, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the display name as stored, possibly null.
			Object result = displayName;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.lang.String) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the displayName value for this OrgWideEmailAddress.
     * 
     * @param displayName
     */
    public void setDisplayName(java.lang.String displayName) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint11, this, this, displayName);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Display name is stored as given; empty and null are both accepted.
    this.displayName = displayName;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the isAllowAllProfiles value for this OrgWideEmailAddress.
     * 
     * @return isAllowAllProfiles
     */
    public java.lang.Boolean getIsAllowAllProfiles() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint12, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// May return null, so callers unboxing to boolean must check first or get a
			// NullPointerException.
			Object result = isAllowAllProfiles;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.lang.Boolean) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the isAllowAllProfiles value for this OrgWideEmailAddress.
     * 
     * @param isAllowAllProfiles
     */
    public void setIsAllowAllProfiles(java.lang.Boolean isAllowAllProfiles) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint13, this, this, isAllowAllProfiles);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Accepts null to put the flag back to its unset state.
    this.isAllowAllProfiles = isAllowAllProfiles;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the lastModifiedBy value for this OrgWideEmailAddress.
     * 
     * @return lastModifiedBy
     */
    public User getLastModifiedBy() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint14, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the nested modifier User reference, which can differ from the user named by
			// lastModifiedById.
			Object result = lastModifiedBy;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (User) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the lastModifiedBy value for this OrgWideEmailAddress.
     * 
     * @param lastModifiedBy
     */
    public void setLastModifiedBy(User lastModifiedBy) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint15, this, this, lastModifiedBy);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Replaces only the nested user. lastModifiedById is left unchanged.
    this.lastModifiedBy = lastModifiedBy;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the lastModifiedById value for this OrgWideEmailAddress.
     * 
     * @return lastModifiedById
     */
    public java.lang.String getLastModifiedById() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint16, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the modifier id string as stored, possibly null.
			Object result = lastModifiedById;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.lang.String) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the lastModifiedById value for this OrgWideEmailAddress.
     * 
     * @param lastModifiedById
     */
    public void setLastModifiedById(java.lang.String lastModifiedById) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint17, this, this, lastModifiedById);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Any string or null is stored without checks.
    this.lastModifiedById = lastModifiedById;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the lastModifiedDate value for this OrgWideEmailAddress.
     * 
     * @return lastModifiedDate
     */
    public java.util.Calendar getLastModifiedDate() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint18, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the stored Calendar instance directly.
			Object result = lastModifiedDate;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.util.Calendar) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the lastModifiedDate value for this OrgWideEmailAddress.
     * 
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(java.util.Calendar lastModifiedDate) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint19, this, this, lastModifiedDate);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Stores the caller's Calendar, so later changes to it alter this record.
    this.lastModifiedDate = lastModifiedDate;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the systemModstamp value for this OrgWideEmailAddress.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint20, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns the stored Calendar instance directly.
			Object result = systemModstamp;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (java.util.Calendar) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the systemModstamp value for this OrgWideEmailAddress.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint21, this, this, systemModstamp);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

    // Stores the reference as given. Nothing here relates it to lastModifiedDate.
    this.systemModstamp = systemModstamp;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Synchronized, so the __equalsCalc guard is read and written by one thread at a time for this
     * instance. A same-thread re-entry still gets in, because Java monitors are re-entrant, and
     * the guard catches it.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint22, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

		// instanceof is false for null and for any object that is not an OrgWideEmailAddress, so
		// both cases return false here.
		if (!(obj instanceof OrgWideEmailAddress)) {
			Object result = Conversions.booleanObject(false);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Boolean) result).booleanValue();
		}
        // The cast cannot fail because the instanceof test above has just passed.
        OrgWideEmailAddress other = (OrgWideEmailAddress) obj;

		if (obj == null) {
			Object result = Conversions.booleanObject(false);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Boolean) result).booleanValue();
		}
        // The same reference is equal to itself, so the field comparison is skipped.
        if (this == obj) {
			Object result = Conversions.booleanObject(true);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Boolean) result).booleanValue();
		}
        // Reached only on re-entry during a comparison already running on this instance. It
        // answers true only if obj is the same object being compared. Example: a.equals(b) reaches
        // a.equals(b) again through a nested User and gets true, while a nested a.equals(c) gets
        // false.
        if (__equalsCalc != null) {
        	Object result = Conversions.booleanObject(__equalsCalc == obj);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Boolean) result).booleanValue();
        }
        // The guard is set before any nested equals runs, because the User fields may call back
        // into this instance.
        __equalsCalc = obj;
        boolean _equals;
        // Checks the superclass state first, then each field in turn, stopping at the first
        // mismatch. Each field matches if both sides are null or this side's value equals the
        // other's. Example: address null on both sides passes; null against "x" fails.
        _equals = super.equals(obj) && 
            ((this.address==null && other.getAddress()==null) || 
             (this.address!=null &&
              this.address.equals(other.getAddress()))) &&
            ((this.createdBy==null && other.getCreatedBy()==null) || 
             (this.createdBy!=null &&
              this.createdBy.equals(other.getCreatedBy()))) &&
            ((this.createdById==null && other.getCreatedById()==null) || 
             (this.createdById!=null &&
              this.createdById.equals(other.getCreatedById()))) &&
            ((this.createdDate==null && other.getCreatedDate()==null) || 
             (this.createdDate!=null &&
              this.createdDate.equals(other.getCreatedDate()))) &&
            ((this.displayName==null && other.getDisplayName()==null) || 
             (this.displayName!=null &&
              this.displayName.equals(other.getDisplayName()))) &&
            ((this.isAllowAllProfiles==null && other.getIsAllowAllProfiles()==null) || 
             (this.isAllowAllProfiles!=null &&
              this.isAllowAllProfiles.equals(other.getIsAllowAllProfiles()))) &&
            ((this.lastModifiedBy==null && other.getLastModifiedBy()==null) || 
             (this.lastModifiedBy!=null &&
              this.lastModifiedBy.equals(other.getLastModifiedBy()))) &&
            ((this.lastModifiedById==null && other.getLastModifiedById()==null) || 
             (this.lastModifiedById!=null &&
              this.lastModifiedById.equals(other.getLastModifiedById()))) &&
            ((this.lastModifiedDate==null && other.getLastModifiedDate()==null) || 
             (this.lastModifiedDate!=null &&
              this.lastModifiedDate.equals(other.getLastModifiedDate()))) &&
            ((this.systemModstamp==null && other.getSystemModstamp()==null) || 
             (this.systemModstamp!=null &&
              this.systemModstamp.equals(other.getSystemModstamp())));
        // Clearing the guard lets the next independent equals call compare in full instead of
        // taking the early return.
        __equalsCalc = null;
			// The boolean is boxed so the exit trace and the return value come from the same
			// object.
			Object result = Conversions.booleanObject(_equals);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Boolean) result).booleanValue();
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Synchronized for the same reason as equals: the __hashCodeCalc flag must not be shared
     * between threads mid-sum.
     */
    @Override
    public synchronized int hashCode() {
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint23, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

		// A re-entrant call during the sum adds 0, which stops infinite recursion through cyclic
		// object graphs.
		if (__hashCodeCalc) {
			Object result = Conversions.intObject(0);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Integer) result).intValue();
		}
        __hashCodeCalc = true;
        // Starts from the superclass hash and adds each non-null field's hash. Addition ignores
        // order, and int overflow wraps silently. Example: if only address "a" is set, the result
        // is super.hashCode() plus 97.
        int _hashCode = super.hashCode();
        // Sums the same ten fields that equals compares, read through the getters, so each read is
        // traced as well.
        if (getAddress() != null) {
            _hashCode += getAddress().hashCode();
        }
        if (getCreatedBy() != null) {
            _hashCode += getCreatedBy().hashCode();
        }
        if (getCreatedById() != null) {
            _hashCode += getCreatedById().hashCode();
        }
        if (getCreatedDate() != null) {
            _hashCode += getCreatedDate().hashCode();
        }
        if (getDisplayName() != null) {
            _hashCode += getDisplayName().hashCode();
        }
        if (getIsAllowAllProfiles() != null) {
            _hashCode += getIsAllowAllProfiles().hashCode();
        }
        if (getLastModifiedBy() != null) {
            _hashCode += getLastModifiedBy().hashCode();
        }
        if (getLastModifiedById() != null) {
            _hashCode += getLastModifiedById().hashCode();
        }
        if (getLastModifiedDate() != null) {
            _hashCode += getLastModifiedDate().hashCode();
        }
        if (getSystemModstamp() != null) {
            _hashCode += getSystemModstamp().hashCode();
        }
        // Clearing the flag lets the next independent call compute a full hash instead of
        // returning 0.
        __hashCodeCalc = false;
			Object result = Conversions.intObject(_hashCode);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return ((Integer) result).intValue();
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
    	// Static method, so the join point has no executing object and no target.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint24, null, null);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

		// Returns the shared metadata built in the static initializer; it is never rebuilt.
		Object result = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (org.apache.axis.description.TypeDesc) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	// The three arguments go into the join point in declaration order, so the traces can show
    	// them.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint25, null, null, new Object[]{mechType, _javaType, _xmlType});
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

		// Builds a new BeanSerializer on each call, bound to the caller's Java and XML types and
		// this class's shared field metadata.
		Object result = 
          new  org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (org.apache.axis.encoding.Serializer) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	// Same argument capture as getSerializer, for the deserializer path.
    	JoinPoint thisJoinPoint = Factory.makeJP(joinPoint26, null, null, new Object[]{mechType, _javaType, _xmlType});
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

		// Builds a new BeanDeserializer on each call. The shared typeDesc tells it which XML
		// element fills which bean field.
		Object result = 
          new  org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return (org.apache.axis.encoding.Deserializer) result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
    }

/**
 * Tracing aspect instance for this class
 */
private static transient TracingAspect tracingAspectInstance;

/**
 * Returns the tracing aspect instance for this class
 */
public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
	// Returns the per-class aspect, which is null until the static initializer assigns it. Every
	// traced call in this class goes through here.
	return tracingAspectInstance;
}

/**
 * JoinPoint initialization
 */
private static void initJoinPoints() {
	// One factory builds all the descriptors, each tagged with the source file name and this
	// class.
	Factory factory = new Factory("OrgWideEmailAddress.java", OrgWideEmailAddress.class);
	// Descriptor for the no-argument constructor, whose parameter type and name lists are empty
	// strings.
	joinPoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", ""), 262);
	// Parameter types and names are colon-separated lists in the same order as the constructor
	// parameters. "[Ljava.lang.String;" is the JVM name for String[].
	joinPoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "[Ljava.lang.String;:java.lang.String:java.lang.String:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.lang.String:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.util.Calendar", "fieldsToNull:id:address:createdBy:createdById:createdDate:displayName:isAllowAllProfiles:lastModifiedBy:lastModifiedById:lastModifiedDate:systemModstamp", ""), 262);
	// Assignments are not in index order, but each of the 28 fields is assigned exactly once in
	// this method.
	joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.lang.String"), 149);
	joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayName", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String", "displayName", "", "void"), 159);
	joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsAllowAllProfiles", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.lang.Boolean"), 169);
	joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsAllowAllProfiles", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.Boolean", "isAllowAllProfiles", "", "void"), 179);
	joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastModifiedBy", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 189);
	joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastModifiedBy", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "branobex.connector.salesforce.webservices.enterprise.User", "lastModifiedBy", "", "void"), 199);
	joinPoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastModifiedById", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.lang.String"), 209);
	joinPoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastModifiedById", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String", "lastModifiedById", "", "void"), 219);
	joinPoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastModifiedDate", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.util.Calendar"), 229);
	joinPoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastModifiedDate", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.util.Calendar", "lastModifiedDate", "", "void"), 239);
	joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddress", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.lang.String"), 69);
	joinPoint20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.util.Calendar"), 249);
	joinPoint21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.util.Calendar", "systemModstamp", "", "void"), 259);
	// Method signature for equals, with one Object parameter named obj and a boolean return.
	joinPoint22 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.Object", "obj", "", "boolean"), 264);
	// Method signature for hashCode, with no parameters and an int return.
	joinPoint23 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "int"), 310);
	// Descriptors 24 to 26 cover the static Axis helper methods, which trace with null in place of
	// this.
	joinPoint24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "org.apache.axis.description.TypeDesc"), 431);
	joinPoint25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 441);
	joinPoint26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 453);
	// Static-initialization descriptor. It is not passed to makeJP but goes to initLogger at the
	// end of the static block.
	joinPoint27 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress"), 350);
	joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAddress", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String", "address", "", "void"), 79);
	joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedBy", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 89);
	joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedBy", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "branobex.connector.salesforce.webservices.enterprise.User", "createdBy", "", "void"), 99);
	joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedById", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.lang.String"), 109);
	joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedById", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.lang.String", "createdById", "", "void"), 119);
	joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "", "", "", "java.util.Calendar"), 129);
	joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress", "java.util.Calendar", "createdDate", "", "void"), 139);
}

/**
 * Static initialization: join points, aspect instance and type metadata
 */
static {
		// Join points come first, because initLogger below needs joinPoint27 and every method
		// builds its trace from these descriptors.
		initJoinPoints();
		// The aspect instance is created before the type metadata, so the catch block below can
		// call it even when the metadata build fails.
		tracingAspectInstance =
			TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.OrgWideEmailAddress");
		try{
			// Metadata for this bean class, filled below with one element description per record
			// field.
			typeDesc = new org.apache.axis.description.TypeDesc(OrgWideEmailAddress.class, true);
			// Sets the XML type this class maps to: a QName in the enterprise sObject namespace.
			typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "OrgWideEmailAddress"));
			// Each field gets the same five settings: the bean property name, the capitalized XML
			// element name, the schema type, minOccurs 0 so the element may be absent, and
			// nillable so it may be explicitly nil.
			org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("address");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Address"));
			// Plain string fields use the XML Schema string type.
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("createdBy");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedBy"));
			// Nested users use the User type from the sObject namespace rather than a schema
			// primitive.
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "User"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("createdById");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedById"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("createdDate");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
			// Timestamp fields use XML Schema dateTime, matching their Calendar Java type.
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("displayName");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "DisplayName"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("isAllowAllProfiles");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsAllowAllProfiles"));
			// The flag uses XML Schema boolean, matching its Boolean Java type.
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("lastModifiedBy");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedBy"));
			elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "User"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("lastModifiedById");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedById"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("lastModifiedDate");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedDate"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("systemModstamp");
			elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
			elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
		}catch(Throwable e) {
			// An ExceptionInInitializerError is rethrown directly, with no logger set up.
			if (e instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError)e;
			// For any other failure, the class logger is still set up before the error propagates,
			// so the class initialization fails with the original Throwable.
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(OrgWideEmailAddress.joinPoint27);
			throw e;
		}
		// Normal path: the logger is set up only after all ten field descriptions are registered.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(OrgWideEmailAddress.joinPoint27);
}
}
