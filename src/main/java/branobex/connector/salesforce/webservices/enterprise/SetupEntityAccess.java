/*
 * Holds one record of five optional fields on top of the id and fieldsToNull that SObject
 * receives, and gives Apache Axis the field-to-XML descriptions it needs to serialize and
 * deserialize that record. Every constructor and method wraps its body in the same tracing
 * pattern. It builds a JoinPoint from a static part that ajc$preClinit prepared and reports entry
 * to the shared TracingAspect instance. It then does the work, reports exit with the result, and
 * on any Throwable reports it and rethrows it unchanged. The static initializer must run
 * ajc$preClinit and create the aspect instance before any traced member is used, because each of
 * them reads both. equals and hashCode use per-instance flags to stop recursive re-entry.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Serializable record type; each of its five own fields starts as null and stays null until a
 * constructor or setter assigns it.
 */
public class SetupEntityAccess extends branobex.connector.salesforce.webservices.enterprise.SObject  implements java.io.Serializable {
    /**
     * Related PermissionSet object, written as the Parent element; no code here keeps it in step
     * with parentId.
     */
    private branobex.connector.salesforce.webservices.enterprise.PermissionSet parent;

    /**
     * Plain string identifier, written as the ParentId element and stored exactly as given.
     */
    private java.lang.String parentId;

    private java.lang.String setupEntityId;

    private java.lang.String setupEntityType;

    /**
     * Mapped to the xsd:dateTime element SystemModstamp in the static block.
     */
    private java.util.Calendar systemModstamp;

    /**
     * Leaves all five fields null, so a bean deserializer can create an empty instance and fill it
     * through the setters.
     */
    public SetupEntityAccess() {
        // The new object is passed as both the this and the target of the join point; no arguments
        // are recorded.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Exit is reported right after entry because the body has no work of its own.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same Throwable after tracing, so callers see the original exception
            // type.
            throw e;
        }
    }

    public SetupEntityAccess(
           java.lang.String[] fieldsToNull,
           java.lang.String id,
           branobex.connector.salesforce.webservices.enterprise.PermissionSet parent,
           java.lang.String parentId,
           java.lang.String setupEntityId,
           java.lang.String setupEntityType,
           java.util.Calendar systemModstamp) {
        // Java requires the super call first, so it runs before the join point exists and lies
        // outside the traced span.
        super(
            fieldsToNull,
            id);
        // Argument array order matches the parameter list recorded in ajc$tjp_1, so the aspect can
        // pair names with values.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
            fieldsToNull, id, parent, parentId, setupEntityId, setupEntityType, systemModstamp });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // References are stored as passed, so the caller's PermissionSet and Calendar objects
            // are shared with this instance.
            this.parent = parent;
            this.parentId = parentId;
            this.setupEntityId = setupEntityId;
            this.setupEntityType = setupEntityType;
            this.systemModstamp = systemModstamp;
            // Exit is reported only after all five assignments, so a traced exit means the object
            // is fully populated.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the parent value for this SetupEntityAccess.
     * 
     * @return parent
     */
    public branobex.connector.salesforce.webservices.enterprise.PermissionSet getParent() {
        // Getters pass the value read to traceMethodExit, so the trace records exactly what the
        // caller receives.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored reference itself, which may be null.
            branobex.connector.salesforce.webservices.enterprise.PermissionSet result = parent;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the parent value for this SetupEntityAccess.
     * 
     * @param parent
     */
    public void setParent(branobex.connector.salesforce.webservices.enterprise.PermissionSet parent) {
        // The new value is recorded as the join point's single argument before any assignment
        // happens.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, parent);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.parent = parent;
            // Setters report null as their exit result because they return void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the parentId value for this SetupEntityAccess.
     * 
     * @return parentId
     */
    public java.lang.String getParentId() {
        // Same traced read pattern as getParent, applied to the parentId string.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = parentId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the parentId value for this SetupEntityAccess.
     * 
     * @param parentId
     */
    public void setParentId(java.lang.String parentId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, parentId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // No check on format or null; any string, including null, replaces the current value.
            this.parentId = parentId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the setupEntityId value for this SetupEntityAccess.
     * 
     * @return setupEntityId
     */
    public java.lang.String getSetupEntityId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored setupEntityId unchanged, null when never set.
            java.lang.String result = setupEntityId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the setupEntityId value for this SetupEntityAccess.
     * 
     * @param setupEntityId
     */
    public void setSetupEntityId(java.lang.String setupEntityId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, setupEntityId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Overwrites setupEntityId with no validation.
            this.setupEntityId = setupEntityId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the setupEntityType value for this SetupEntityAccess.
     * 
     * @return setupEntityType
     */
    public java.lang.String getSetupEntityType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored setupEntityType unchanged.
            java.lang.String result = setupEntityType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the setupEntityType value for this SetupEntityAccess.
     * 
     * @param setupEntityType
     */
    public void setSetupEntityType(java.lang.String setupEntityType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, setupEntityType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Overwrites setupEntityType with no validation.
            this.setupEntityType = setupEntityType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this SetupEntityAccess.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the same Calendar reference that was stored, so changes the caller makes to
            // it change this object's state.
            java.util.Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this SetupEntityAccess.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's Calendar reference.
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Holds the object being compared while a comparison on this instance is in progress, and is
     * null otherwise.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * synchronized so that concurrent callers on one instance cannot see each other's in-progress
     * __equalsCalc value.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // instanceof is false for null and for other types, so both give false before any
            // field is read.
            if (!(obj instanceof SetupEntityAccess)) {
                result = false;
            } else {
                SetupEntityAccess other = (SetupEntityAccess) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Marks the comparison as in progress before any field comparison can call
                    // back into this method.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Needs super.equals and then a null-safe match of each field; for example,
                    // both sides with parentId "A" and every other field null match field-wise,
                    // while one null and one "A" fails that term.
                    _equals = super.equals(obj) && 
                        ((this.parent==null && other.getParent()==null) || 
                         (this.parent!=null &&
                          this.parent.equals(other.getParent()))) &&
                        ((this.parentId==null && other.getParentId()==null) || 
                         (this.parentId!=null &&
                          this.parentId.equals(other.getParentId()))) &&
                        ((this.setupEntityId==null && other.getSetupEntityId()==null) || 
                         (this.setupEntityId!=null &&
                          this.setupEntityId.equals(other.getSetupEntityId()))) &&
                        ((this.setupEntityType==null && other.getSetupEntityType()==null) || 
                         (this.setupEntityType!=null &&
                          this.setupEntityType.equals(other.getSetupEntityType()))) &&
                        ((this.systemModstamp==null && other.getSystemModstamp()==null) || 
                         (this.systemModstamp!=null &&
                          this.systemModstamp.equals(other.getSystemModstamp())));
                    // Clearing the marker lets the next call run a full comparison again.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The boolean is boxed because the tracing call takes an Object result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * True only while this instance's hashCode is being computed.
     */
    private boolean __hashCodeCalc = false;
    /**
     * synchronized for the same reason as equals, since __hashCodeCalc is per-instance state.
     */
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            if (__hashCodeCalc) {
                // A re-entrant call during computation contributes 0 instead of recursing.
                result = 0;
            } else {
                __hashCodeCalc = true;
                // Starts from the inherited hash and adds each non-null field's hash; with only
                // parentId "a" set the result is super.hashCode() + 97, and sums wrap on int
                // overflow.
                int _hashCode = super.hashCode();
                if (getParent() != null) {
                    _hashCode += getParent().hashCode();
                }
                if (getParentId() != null) {
                    _hashCode += getParentId().hashCode();
                }
                if (getSetupEntityId() != null) {
                    _hashCode += getSetupEntityId().hashCode();
                }
                if (getSetupEntityType() != null) {
                    _hashCode += getSetupEntityType().hashCode();
                }
                if (getSystemModstamp() != null) {
                    _hashCode += getSystemModstamp().hashCode();
                }
                // Reset so later calls compute normally.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Tracing aspect instance and join point descriptions
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptions, assigned in ajc$preClinit; ajc$tjp_14 to ajc$tjp_16 serve
     * the static methods and ajc$tjp_17 the static initializer.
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

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // Must run first, because the join point statics it fills are read by every traced member
        // and by the logger setup below.
        ajc$preClinit();
        // Creates the one aspect instance, keyed by this class's name, that
        // ajc$branobex_tools_TracingAspect$localAspectOf hands to every traced member.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess");
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(SetupEntityAccess.class, true);
            // Names the XML type this class maps to in the sobject namespace.
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SetupEntityAccess"));
            // Each element description pairs a Java field name with an XML element and type;
            // minOccurs 0 and nillable true let the element be absent or nil, which maps to a null
            // field.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("parent");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Parent"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "PermissionSet"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("parentId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ParentId"));
            // ParentId, SetupEntityId and SetupEntityType all use the XML Schema string type.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("setupEntityId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SetupEntityId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("setupEntityType");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SetupEntityType"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            // SystemModstamp uses xsd:dateTime, which is the type held in the Calendar field.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as is, without the logger setup that
            // other failures get.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Other failures still run logger setup for the static-initialization join point
            // before they propagate.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
            throw e;
        }
        // On success the logger is set up only after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static method, so the join point has null this and target.
        JoinPoint point = Factory.makeJP(ajc$tjp_14, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared instance built in the static block, not a copy.
            org.apache.axis.description.TypeDesc result = typeDesc;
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
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is recorded for tracing but takes no part in choosing the serializer.
        JoinPoint point = Factory.makeJP(ajc$tjp_15, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanSerializer is built on each call from the caller's Java and XML types plus
            // this class's typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer result =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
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
        // As with getSerializer, only _javaType, _xmlType and typeDesc shape the result.
        JoinPoint point = Factory.makeJP(ajc$tjp_16, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanDeserializer is built on each call and uses typeDesc to map XML elements
            // to the five fields.
            org.apache.axis.encoding.ser.BeanDeserializer result =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // One Factory, given this file name and class, builds every static join point description
        // below.
        Factory factory = new Factory("SetupEntityAccess.java", SetupEntityAccess.class);
        // Each assignment is independent of the others, so their order does not matter; the two
        // constructor descriptions differ only in parameter types and names.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", ""), 142);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "[Ljava.lang.String;:java.lang.String:branobex.connector.salesforce.webservices.enterprise.PermissionSet:java.lang.String:java.lang.String:java.lang.String:java.util.Calendar", "fieldsToNull:id:parent:parentId:setupEntityId:setupEntityType:systemModstamp", ""), 142);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "java.util.Calendar"), 129);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.util.Calendar", "systemModstamp", "", "void"), 139);
        // The equals and hashCode descriptions carry the same modifier string, which differs from
        // the one used for the getters and setters.
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.Object", "obj", "", "boolean"), 144);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "int"), 175);
        // The three static methods share a modifier string of their own.
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "org.apache.axis.description.TypeDesc"), 246);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 256);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 268);
        // Static-initialization description that the static block passes to initLogger.
        ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess"), 200);
        // The getter and setter descriptions list parameter types, parameter names and return
        // type, matching the methods above.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParent", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "branobex.connector.salesforce.webservices.enterprise.PermissionSet"), 49);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParent", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "branobex.connector.salesforce.webservices.enterprise.PermissionSet", "parent", "", "void"), 59);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentId", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "java.lang.String"), 69);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParentId", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.String", "parentId", "", "void"), 79);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSetupEntityId", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "java.lang.String"), 89);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSetupEntityId", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.String", "setupEntityId", "", "void"), 99);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSetupEntityType", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "", "", "", "java.lang.String"), 109);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSetupEntityType", "branobex.connector.salesforce.webservices.enterprise.SetupEntityAccess", "java.lang.String", "setupEntityType", "", "void"), 119);
    }
}
