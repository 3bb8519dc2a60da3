/*
 * Holds the two values of a setPassword request, a user id and a password, as a serializable bean
 * that Apache Axis converts to and from XML elements in the enterprise SOAP namespace. The static
 * initializer first builds the join-point descriptions and this class's TracingAspect instance,
 * then fills one shared TypeDesc that maps each field to a string element. getSerializer and
 * getDeserializer hand that TypeDesc to new Axis bean serializers. Every constructor and method
 * wraps its body in the same tracing pattern: build a JoinPoint, report entry, do the work, report
 * exit with the result, or report the throwable and rethrow it. equals and hashCode cover both
 * fields and use per-instance flags to stop reentrant recursion.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SetPassword  implements java.io.Serializable {
    /**
     * Mapped to the userId string element, declared non-nillable in typeDesc; the constructor and
     * setUserId store null as given.
     */
    private java.lang.String userId;

    /**
     * Mapped to the password string element, also declared non-nillable in typeDesc.
     */
    private java.lang.String password;

    /**
     * Holds the object that equals is currently comparing against on this instance, or null when
     * no comparison is running; a nested equals call sees it and answers by identity instead of
     * recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is computing on this instance, so a reentrant hashCode call returns
     * 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Axis metadata shared by every instance and by getSerializer and getDeserializer; built once
     * in the static initializer.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // Must run first: initLogger below needs staticInitPoint, and each constructor and method
        // needs its StaticPart set before it builds a JoinPoint.
        initJoinPoints();
        // Created before the TypeDesc work so the catch block can still reach the aspect through
        // localAspectOf if that work fails.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SetPassword");
        try {
            // Describes this class as one XML type; each ElementDesc below maps one bean field to
            // a child element.
            typeDesc = new org.apache.axis.description.TypeDesc(SetPassword.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", ">setPassword"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("userId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "userId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
            // A fresh ElementDesc is needed for the second field because the first one has already
            // been added to typeDesc.
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("password");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "password"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An initializer error is rethrown as is, without logging; any other failure still
            // gets the logger set up before it propagates.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SetPassword.staticInitPoint);
            throw e;
        }
        // Normal path: the logger for this class is set up once the metadata is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SetPassword.staticInitPoint);
    }

    /**
     * Leaves both fields null; only entry and exit are traced.
     */
    public SetPassword() {
        // The JoinPoint carries this as both this and target, with no arguments.
        JoinPoint point = Factory.makeJP(defaultConstructorPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // The throwable is reported and then rethrown unchanged, so tracing neither swallows
            // nor wraps a failure; every method below follows the same pattern.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public SetPassword(
            java.lang.String userId,
            java.lang.String password) {
        // Both arguments are recorded in the JoinPoint, so the tracer sees them before they are
        // stored.
        JoinPoint point = Factory.makeJP(fieldConstructorPoint, this, this, userId, password);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.userId = userId;
            this.password = password;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    public java.lang.String getUserId() {
        JoinPoint point = Factory.makeJP(getUserIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The field is read once into result so the same reference goes to traceMethodExit and
            // to the caller.
            java.lang.String result = userId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    public void setUserId(java.lang.String userId) {
        JoinPoint point = Factory.makeJP(setUserIdPoint, this, this, userId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.userId = userId;
            // Void methods report null as their result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    public java.lang.String getPassword() {
        JoinPoint point = Factory.makeJP(getPasswordPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = password;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Stores the value as given, null included.
     */
    public void setPassword(java.lang.String password) {
        JoinPoint point = Factory.makeJP(setPasswordPoint, this, this, password);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.password = password;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized so the __equalsCalc marker of this instance is not shared between threads
     * comparing it at the same time.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // instanceof is false for null, so a null argument ends here with false.
            if (!(obj instanceof SetPassword)) {
                result = false;
            } else {
                SetPassword other = (SetPassword) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Marks the comparison as in progress before the other object's getters are
                    // called.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Each field must be null on both sides or equal by String.equals; userId "u1"
                    // against "u1" with both passwords null gives true, while null against any
                    // non-null value gives false.
                    _equals = true && 
                        ((this.userId==null && other.getUserId()==null) || 
                         (this.userId!=null &&
                          this.userId.equals(other.getUserId()))) &&
                        ((this.password==null && other.getPassword()==null) || 
                         (this.password!=null &&
                          this.password.equals(other.getPassword())));
                    // Cleared again so the next top-level call compares fields instead of taking
                    // the reentrant branch.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // Boxed because the tracer takes the result as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized for the same reason as equals, guarding __hashCodeCalc.
     */
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A reentrant call while this instance is already hashing contributes 0.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                // Starts at 1 and adds the String hash of each non-null field; userId null and
                // password "a" give 1 + 97 = 98. Swapping the two values yields the same hash,
                // which equals still tells apart. The int sum wraps on overflow.
                int _hashCode = 1;
                if (getUserId() != null) {
                    _hashCode += getUserId().hashCode();
                }
                if (getPassword() != null) {
                    _hashCode += getPassword().hashCode();
                }
                // Reset so later calls compute the hash again.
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

    /**
     * Returns the shared instance built in the static initializer; static methods pass null for
     * this and target in their JoinPoint.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(getTypeDescPoint, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            org.apache.axis.description.TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a new BeanSerializer on each call from the requested Java and XML types plus the
     * shared typeDesc, which tells it which field becomes which element; mechType only reaches the
     * trace.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The three arguments are packed into an array for the JoinPoint.
        JoinPoint point = Factory.makeJP(getSerializerPoint, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            org.apache.axis.encoding.ser.BeanSerializer serializer =
              new org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Counterpart of getSerializer: a new BeanDeserializer on each call that uses typeDesc to map
     * the userId and password elements back onto the bean's fields.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(getDeserializerPoint, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            org.apache.axis.encoding.ser.BeanDeserializer deserializer =
              new org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Static descriptions of each traced constructor and method, set once by initJoinPoints and
     * joined with the runtime this, target and arguments in each Factory.makeJP call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart defaultConstructorPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart fieldConstructorPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart getUserIdPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart setUserIdPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart getPasswordPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart setPasswordPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart equalsPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart hashCodePoint;
    private static org.aspectj.lang.JoinPoint.StaticPart getTypeDescPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart getSerializerPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart getDeserializerPoint;
    /**
     * Describes the static initializer; passed to initLogger on both the normal and the failure
     * path.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticInitPoint;
    /**
     * Set once in the static initializer and returned by localAspectOf; it is null until then.
     */
    private static transient TracingAspect tracingAspect;

    // Per-class tracing aspect instance used by all join points of this class.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    /**
     * Builds every StaticPart field from a kind string and a signature made of the declaring type,
     * parameter types, parameter names and return type, using a Factory tied to this class and its
     * source file name. Assignment order here does not matter, since nothing reads the fields
     * until the static initializer goes on.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = 
            new org.aspectj.runtime.reflect.Factory("SetPassword.java", SetPassword.class);
        // Parameter types and names are colon-separated strings, empty for the no-argument
        // constructor.
        defaultConstructorPoint =
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "", "", ""), 65);
        fieldConstructorPoint =
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.String:java.lang.String", "userId:password", ""), 65);
        getDeserializerPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 150);
        // Signature of the static initializer, used only by staticInitPoint.
        staticInitPoint =
            factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SetPassword"), 105);
        getUserIdPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserId", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "", "", "", "java.lang.String"), 32);
        setUserIdPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserId", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.String", "userId", "", "void"), 42);
        getPasswordPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPassword", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "", "", "", "java.lang.String"), 52);
        setPasswordPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPassword", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.String", "password", "", "void"), 62);
        equalsPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.Object", "obj", "", "boolean"), 67);
        hashCodePoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "", "", "", "int"), 89);
        getTypeDescPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "", "", "", "org.apache.axis.description.TypeDesc"), 128);
        getSerializerPoint =
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SetPassword", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 138);
    }

}
