/*
 * Holds six properties of a child relationship record and lets Apache Axis map them to and from
 * the ChildRelationship XML type in the enterprise SOAP namespace. A static initializer builds one
 * shared TypeDesc that describes each element, and getSerializer and getDeserializer pass that
 * description to Axis bean serializers. Each constructor, accessor, equals, hashCode and static
 * Axis helper reports its entry, its exit with the result, and any thrown error to a per-class
 * TracingAspect, through a JoinPoint built from static parts prepared in ajc$preClinit. equals and
 * hashCode cover all six properties and use per-instance guard fields to stop endless recursion
 * when objects refer back to each other.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Only the six properties and the two guard fields are per-instance state; the type metadata, join
 * point parts and aspect instance are static.
 */
public class ChildRelationship  implements Serializable {
    /**
     * Primitive flags start as false, so a bean made with the no-argument constructor reads as
     * neither cascade-deleting nor deprecated until a setter changes it.
     */
    private boolean cascadeDelete;
    private String childSObject;
    private boolean deprecatedAndHidden;
    private String field;
    private String relationshipName;
    /**
     * Unlike the primitive flags, this Boolean can be null, and the metadata gives its element
     * minOccurs 0; equals treats two nulls as equal, and hashCode skips it when null.
     */
    private Boolean restrictedDelete;
    /**
     * Holds the object that an equals call on this instance is comparing against, or null when no
     * comparison is running, so a nested equals call that reaches this instance again can answer
     * by identity instead of recursing.
     */
    private Object __equalsCalc;

    /**
     * Leaves all six properties at their defaults and clears both recursion guards, inside
     * constructor entry, exit and throw tracing.
     */
    public ChildRelationship() {
    	// The join point records this instance as both this and target; with no arguments it
    	// carries only the static part for the no-argument constructor.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_0,this,this);
    	try {
    		// The aspect is looked up once so that entry and exit go to the same instance; the
    		// catch block looks it up again because this local is out of scope there.
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceConstructorEntry(tjp);
        // Both guards start cleared, so the first equals or hashCode call on a new object does a
        // full comparison or sum.
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
        // Exit is reported only when the body completes; an exception skips this call and goes to
        // the throw hook instead.
        ajc$localAspectInstance.traceConstructorExit(tjp);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, e);
    		// The error is rethrown unchanged after it is traced, so callers see the same
    		// exception they would without tracing.
    		throw e;
    	}
    }

    /**
     * Sets all six properties in one step with no checks; null strings and a null restrictedDelete
     * are stored as given.
     */
    public ChildRelationship(
           boolean cascadeDelete,
           String childSObject,
           boolean deprecatedAndHidden,
           String field,
           String relationshipName,
           Boolean restrictedDelete) {
    	// Primitive arguments are boxed with Conversions so the join point can carry all six
    	// arguments as one Object array, in declaration order.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_1,this,this,new Object[]{Conversions.booleanObject(cascadeDelete), childSObject, Conversions.booleanObject(deprecatedAndHidden), field, relationshipName, restrictedDelete});
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceConstructorEntry(tjp);
           
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
        this.cascadeDelete = cascadeDelete;
        this.childSObject = childSObject;
        this.deprecatedAndHidden = deprecatedAndHidden;
        this.field = field;
        this.relationshipName = relationshipName;
        this.restrictedDelete = restrictedDelete;
        // Exit is traced only after every field is assigned, so the trace sees a fully populated
        // object.
        ajc$localAspectInstance.traceConstructorExit(tjp);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the cascadeDelete value for this ChildRelationship.
     * 
     * @return cascadeDelete
     */
    public boolean isCascadeDelete() {
    	// Each accessor builds a new JoinPoint on every call, so even this plain field read
    	// allocates and reports two trace events.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_2,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // The value is copied to a local first, so the value reported to traceMethodExit is the
        // same one that is returned.
        boolean ajc$retVal$ = cascadeDelete;
        // Boxed because traceMethodExit takes its result as an Object.
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the cascadeDelete value for this ChildRelationship.
     * 
     * @param cascadeDelete
     */
    public void setCascadeDelete(boolean cascadeDelete) {
    	// A setter's join point carries the new value as its single argument, boxed when it is
    	// primitive.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_3,this,this,Conversions.booleanObject(cascadeDelete));
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        this.cascadeDelete = cascadeDelete;
        // Setters report a null result because they return nothing.
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the childSObject value for this ChildRelationship.
     * 
     * @return childSObject
     */
    public String getChildSObject() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_4,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        String ajc$retVal$ = childSObject;
        // String results go to the exit hook as they are, with no boxing.
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the childSObject value for this ChildRelationship.
     * 
     * @param childSObject
     */
    public void setChildSObject(String childSObject) {
    	// No validation is done: null and empty strings are stored as given, and equals treats a
    	// null here as equal only to another null.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_5,this,this,childSObject);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        this.childSObject = childSObject;
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the deprecatedAndHidden value for this ChildRelationship.
     * 
     * @return deprecatedAndHidden
     */
    public boolean isDeprecatedAndHidden() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_6,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        boolean ajc$retVal$ = deprecatedAndHidden;
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the deprecatedAndHidden value for this ChildRelationship.
     * 
     * @param deprecatedAndHidden
     */
    public void setDeprecatedAndHidden(boolean deprecatedAndHidden) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_7,this,this,Conversions.booleanObject(deprecatedAndHidden));
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        this.deprecatedAndHidden = deprecatedAndHidden;
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the field value for this ChildRelationship.
     * 
     * @return field
     */
    public String getField() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_8,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        String ajc$retVal$ = field;
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the field value for this ChildRelationship.
     * 
     * @param field
     */
    public void setField(String field) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_9,this,this,field);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // Setting a property does not touch the recursion guards; only equals and hashCode change
        // them.
        this.field = field;
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the relationshipName value for this ChildRelationship.
     * 
     * @return relationshipName
     */
    public String getRelationshipName() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_10,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        String ajc$retVal$ = relationshipName;
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the relationshipName value for this ChildRelationship.
     * 
     * @param relationshipName
     */
    public void setRelationshipName(String relationshipName) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_11,this,this,relationshipName);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        this.relationshipName = relationshipName;
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Gets the restrictedDelete value for this ChildRelationship.
     * 
     * @return restrictedDelete
     */
    public Boolean getRestrictedDelete() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_12,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // Returns the Boolean object itself, which may be null, so a caller that unboxes it must
        // check for null first.
        Boolean ajc$retVal$ = restrictedDelete;
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }


    /**
     * Sets the restrictedDelete value for this ChildRelationship.
     * 
     * @param restrictedDelete
     */
    public void setRestrictedDelete(Boolean restrictedDelete) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_13,this,this,restrictedDelete);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // A null here is kept as null and is not turned into false.
        this.restrictedDelete = restrictedDelete;
        ajc$localAspectInstance.traceMethodExit(tjp, null);
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }

    /**
     * True while hashCode is computing this instance's hash; a nested hashCode call that reaches
     * this instance in the meantime returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Compares all six properties, with null-safe checks for the strings and for restrictedDelete;
     * synchronized so that only one thread at a time runs equals on this instance and uses its
     * __equalsCalc guard.
     */
    @Override
    public synchronized boolean equals(Object obj) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_14,this,this,obj);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // instanceof is false for null, so a null argument ends here with false, as does any
        // object of another type.
        if (!(obj instanceof ChildRelationship)){
        boolean ajc$retVal$ = false;
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
        return ajc$retVal$;
        }

        ChildRelationship other = (ChildRelationship) obj;
        if (obj == null){
            boolean ajc$retVal$ = false;
            ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
            return ajc$retVal$;
        }
        // The same reference is equal to itself without any field reads and without setting the
        // guard.
        if (this == obj){
            boolean ajc$retVal$ = true;
            ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
            return ajc$retVal$;
        }
        // A non-null guard means this instance is already inside an equals call further up the
        // stack; the nested call returns true only when it is asked about that same object, which
        // stops a cycle of references from recursing forever.
        if (this.__equalsCalc != null) {
            boolean ajc$retVal$ =  (this.__equalsCalc == obj);
            ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
            return ajc$retVal$;
        }
        // The guard is set before the other object's getters are called, because those values may
        // lead back into equals on this instance.
        this.__equalsCalc = obj;
        boolean _equals;
        // The chain short-circuits from left to right: for example, if cascadeDelete differs, no
        // string is compared. Each string check is true when both sides are null, or when this
        // side is non-null and equals the other side; this side null and the other side non-null
        // gives false.
        _equals = this.cascadeDelete == other.isCascadeDelete() &&
            ((this.childSObject==null && other.getChildSObject()==null) || 
             (this.childSObject!=null &&
              this.childSObject.equals(other.getChildSObject()))) &&
            this.deprecatedAndHidden == other.isDeprecatedAndHidden() &&
            ((this.field==null && other.getField()==null) || 
             (this.field!=null &&
              this.field.equals(other.getField()))) &&
            ((this.relationshipName==null && other.getRelationshipName()==null) || 
             (this.relationshipName!=null &&
              this.relationshipName.equals(other.getRelationshipName()))) &&
            ((this.restrictedDelete==null && other.getRestrictedDelete()==null) || 
             (this.restrictedDelete!=null &&
              this.restrictedDelete.equals(other.getRestrictedDelete())));
        // The guard is cleared before returning, so the next equals call on this instance compares
        // fully again.
        this.__equalsCalc = null;
        boolean ajc$retVal$ = _equals;
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.booleanObject(ajc$retVal$));
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }

    /**
     * Sums the hash codes of the six properties starting from 1 and skips null ones; synchronized
     * for the same reason as equals, since the __hashCodeCalc guard is per instance.
     */
    @Override
    public synchronized int hashCode() {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_15,this,this);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // On reentry while this instance is already hashing, it adds 0 to the outer sum.
        if (__hashCodeCalc) {
        int ajc$retVal$ = 0;
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.intObject(ajc$retVal$));
        return ajc$retVal$;
        }
        // The guard is set before any getter runs, so a property that leads back to this object
        // cannot start another full sum.
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Boolean hash codes are 1231 for true and 1237 for false, so an instance with both flags
        // false and every other property null hashes to 1 + 1237 + 1237 = 2475; with cascadeDelete
        // true it gives 1 + 1231 + 1237 = 2469.
        _hashCode += (isCascadeDelete() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        // Each getter is called twice here, and each call reports its own trace events.
        if (getChildSObject() != null) {
            _hashCode += getChildSObject().hashCode();
        }
        _hashCode += (isDeprecatedAndHidden() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getField() != null) {
            _hashCode += getField().hashCode();
        }
        if (getRelationshipName() != null) {
            _hashCode += getRelationshipName().hashCode();
        }
        // The parts are added, not mixed, so swapping the values of field and relationshipName
        // gives the same hash; equal objects still hash alike because equals compares each
        // property in its own place.
        if (getRestrictedDelete() != null) {
            _hashCode += getRestrictedDelete().hashCode();
        }
        // Cleared before returning, so later hashCode calls compute the sum again instead of
        // returning 0.
        __hashCodeCalc = false;
        int ajc$retVal$ = _hashCode;
        ajc$localAspectInstance.traceMethodExit(tjp, Conversions.intObject(ajc$retVal$));
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
    }

    // Type metadata
    private static TypeDesc typeDesc;

    static {
    	// Static join point parts must exist before any JoinPoint is built, so ajc$preClinit runs
    	// first.
    	ajc$preClinit();
    	// Creates the aspect instance for this class, keyed by its fully qualified name;
    	// ajc$branobex_tools_TracingAspect$localAspectOf returns this field to every tracing call.
    	ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ChildRelationship");
    	try {
    		// Describes the bean as the ChildRelationship XML type in the enterprise SOAP
    		// namespace; the element entries below map each Java property to an XML element.
    		typeDesc = new TypeDesc(ChildRelationship.class, true);
    		typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "ChildRelationship"));
    		// A single variable is reused: for each property a new ElementDesc is created, filled
    		// and added before the next one, in the same order as the constructor's parameters.
    		ElementDesc elemField = new ElementDesc();
    		elemField.setFieldName("cascadeDelete");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "cascadeDelete"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
    		// Not nillable; a primitive boolean has no null to write.
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    		elemField = new ElementDesc();
    		elemField.setFieldName("childSObject");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "childSObject"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
    		// The string elements are also not nillable, although the Java fields can hold null.
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    		elemField = new ElementDesc();
    		elemField.setFieldName("deprecatedAndHidden");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "deprecatedAndHidden"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    		elemField = new ElementDesc();
    		elemField.setFieldName("field");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "field"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    		elemField = new ElementDesc();
    		elemField.setFieldName("relationshipName");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "relationshipName"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
    		// minOccurs 0 makes relationshipName optional, unlike the three elements added before
    		// it, which keep the default.
    		elemField.setMinOccurs(0);
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    		elemField = new ElementDesc();
    		elemField.setFieldName("restrictedDelete");
    		elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "restrictedDelete"));
    		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
    		// Optional as well, which fits the nullable Boolean field it maps to.
    		elemField.setMinOccurs(0);
    		elemField.setNillable(false);
    		typeDesc.addFieldDesc(elemField);
    	}
    	catch(Throwable e) {
    		// An ExceptionInInitializerError is rethrown at once without calling initLogger; any
    		// other failure still sets up the logger with the static-initialisation join point
    		// before it is rethrown.
    		if (e instanceof ExceptionInInitializerError) {
    			throw (ExceptionInInitializerError) e;
    		}
    		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ChildRelationship.ajc$tjp_19);
    		throw e;
    	}
    	// On success the logger is set up last, after typeDesc is complete.
    	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ChildRelationship.ajc$tjp_19);
    };

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
    	// Static methods have no instance, so this and target are null in the join point.
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_16,null,null);
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // Returns the single shared TypeDesc, not a copy, so changes made through it affect every
        // later serializer and deserializer built here.
        org.apache.axis.description.TypeDesc ajc$retVal$ = typeDesc;
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
        
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_17,null,null,new Object[]{mechType, _javaType, _xmlType});
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // Builds a new BeanSerializer on each call; every one shares typeDesc for the mapping from
        // properties to elements.
        org.apache.axis.encoding.Serializer ajc$retVal$ = 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
        
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	JoinPoint tjp = Factory.makeJP(ajc$tjp_18,null,null,new Object[]{mechType, _javaType, _xmlType});
    	try {
    		TracingAspect ajc$localAspectInstance=ajc$branobex_tools_TracingAspect$localAspectOf();
    		
    		ajc$localAspectInstance.traceMethodEntry(tjp);
        // Builds a new BeanDeserializer on each call, driven by the same shared typeDesc, so
        // reading follows the same element mapping as writing.
        org.apache.axis.encoding.Deserializer ajc$retVal$ = 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
        ajc$localAspectInstance.traceMethodExit(tjp, ajc$retVal$);
        return ajc$retVal$;
    	}
    	catch(Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
    		throw e;
    	}
        
    }

	/**
	 * Holds the one aspect instance for this class; it is set in the static initializer and read
	 * by every tracing call.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	/**
	 * Static join point parts, one for each traced constructor and method and one for the static
	 * initializer; ajc$preClinit fills them once, and each call reuses them.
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

	/**
	 * Returns the shared field directly with no lazy creation, so it gives null until the static
	 * initializer has set it.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
	    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * Builds every static join point part with one Factory bound to this class; each signature
	 * lists parameter types and names as colon-separated strings that match the traced member.
	 */
	private static void ajc$preClinit() {

		Factory factory=new Factory("ChildRelationship.java", ChildRelationship.class);
		// Both constructor parts use the constructor-execution kind; the second lists the six
		// parameter types and names in declaration order.
		ajc$tjp_0=factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", ""), 161);
		ajc$tjp_1=factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "boolean:java.lang.String:boolean:java.lang.String:java.lang.String:java.lang.Boolean", "cascadeDelete:childSObject:deprecatedAndHidden:field:relationshipName:restrictedDelete", ""), 161);
		// Accessor parts use the method-execution kind and give the return type last, which is
		// boolean for the is-getters and void for the setters.
		ajc$tjp_2=factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCascadeDelete", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "boolean"), 48);
		ajc$tjp_3=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCascadeDelete", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "boolean", "cascadeDelete", "", "void"), 58);
		ajc$tjp_4=factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChildSObject", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "java.lang.String"), 68);
		ajc$tjp_5=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChildSObject", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.String", "childSObject", "", "void"), 78);
		ajc$tjp_6=factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDeprecatedAndHidden", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "boolean"), 88);
		ajc$tjp_7=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeprecatedAndHidden", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "boolean", "deprecatedAndHidden", "", "void"), 98);
		ajc$tjp_8=factory.makeSJP("method-execution", factory.makeMethodSig("1", "getField", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "java.lang.String"), 108);
		ajc$tjp_9=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setField", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.String", "field", "", "void"), 118);
		ajc$tjp_10=factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRelationshipName", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "java.lang.String"), 128);
		ajc$tjp_11=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRelationshipName", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.String", "relationshipName", "", "void"), 138);
		ajc$tjp_12=factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRestrictedDelete", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "java.lang.Boolean"), 148);
		ajc$tjp_13=factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRestrictedDelete", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.Boolean", "restrictedDelete", "", "void"), 158);
		ajc$tjp_14=factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.Object", "obj", "", "boolean"), 163);
		ajc$tjp_15=factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "int"), 193);
		// The three static Axis helpers get their own parts, so their traces are told apart from
		// the instance methods.
		ajc$tjp_16=factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "", "", "", "org.apache.axis.description.TypeDesc"), 266);
		ajc$tjp_17=factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 276);
		ajc$tjp_18=factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 288);
		// The static-initialisation part is the one passed to initLogger at the end of the static
		// block, on both the success and the failure path.
		ajc$tjp_19=factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.ChildRelationship"), 217);
	}
}
