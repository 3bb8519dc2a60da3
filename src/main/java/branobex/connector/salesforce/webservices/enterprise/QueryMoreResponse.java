/*
 * Holds the single QueryResult carried by a queryMoreResponse SOAP element, and gives Axis the
 * type metadata, bean serializer and bean deserializer that map that element to this object and
 * back. Every constructor and method wraps its body so that the class's TracingAspect instance
 * sees entry, exit with the returned value, and any thrown Throwable, using a join-point static
 * part prepared once per member. Static setup must first build those static parts and the aspect,
 * then the TypeDesc, since that later block and every member reach the aspect through the
 * localAspectOf accessor. equals and hashCode use per-instance flags to stop endless recursion
 * through cyclic object graphs.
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

public class QueryMoreResponse implements Serializable {
	
    /**
     * Leaves result null, to be filled later through setResult.
     */
    public QueryMoreResponse() {
        // The join point is built before the try so the catch block can hand the same point to the
        // throw hook.
        JoinPoint point = Factory.makeJP(staticPart0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            equalsCalc = null;
            hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the original Throwable after the aspect has seen it, so callers observe the
            // failure unchanged.
            throw e;
        }
    }

    /**
     * Stores the given result as is, with no null check.
     */
    public QueryMoreResponse(QueryResult result) {
        JoinPoint point = Factory.makeJP(staticPart1, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            equalsCalc = null;
            hashCodeCalc = false;
            this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public QueryResult getResult() {
        JoinPoint point = Factory.makeJP(staticPart2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            QueryResult value = result;
            // The exit hook receives the value before it is returned, so the trace shows exactly
            // what the caller got.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setResult(QueryResult result) {
        JoinPoint point = Factory.makeJP(staticPart3, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.result = result;
            // A void method reports null as its result to the exit hook.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized because equalsCalc is per-instance state that is set and cleared during the
     * comparison.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(staticPart4, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean value;
            if(!(obj instanceof QueryMoreResponse)) {
                value = false;
            } else {
                QueryMoreResponse other = (QueryMoreResponse)obj;
                if(obj == null) {
                    value = false;
                } else if(this == obj) {
                    value = true;
                } else if(equalsCalc != null) {
                    value = equalsCalc == obj;
                } else {
                    equalsCalc = obj;
                    // Two responses are equal when both results are null or when result.equals
                    // accepts the other's result; reading other's field goes through its getResult
                    // and its tracing hooks.
                    boolean _equals = (result == null && other.getResult() == null) || (result != null && result.equals(other.getResult()));
                    // Cleared after the comparison so that a later call compares afresh instead of
                    // taking the identity shortcut.
                    equalsCalc = null;
                    value = _equals;
                }
            }
            // Conversions boxes the boolean so the exit hook can take it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(value));
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(staticPart5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int value;
            // A nested call made while this hash is being computed contributes 0 instead of
            // recursing.
            if(hashCodeCalc) {
                value = 0;
            } else {
                hashCodeCalc = true;
                // Starts at 1 and adds the result's hash, so a null result gives 1 and a result
                // hashing to 41 gives 42.
                int _hashCode = 1;
                if(getResult() != null)
                    _hashCode += getResult().hashCode();
                hashCodeCalc = false;
                value = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(value));
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the one shared descriptor built in the static block below.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(staticPart6, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
            return desc;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a new BeanSerializer on each call from the given Java and XML types and the shared
     * typeDesc, so the field mapping follows that descriptor.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // Static methods have no instance, so this and target are null; the three arguments go in
        // an array.
        JoinPoint point = Factory.makeJP(staticPart7, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Mirrors getSerializer, pairing the same descriptor with a BeanDeserializer for reading.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(staticPart8, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The payload element; the metadata below maps it to the result element.
     */
    private QueryResult result;
    /**
     * Holds the object currently being compared in equals, and is null when no comparison is
     * running.
     */
    private Object equalsCalc;
    /**
     * True only while hashCode is computing, which lets recursive calls detect the cycle.
     */
    private boolean hashCodeCalc;
    private static TypeDesc typeDesc;
    /**
     * One aspect instance for this class, created from the class name and returned by
     * localAspectOf.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * staticPart0 through staticPart8 describe the constructors and methods in declaration order;
     * staticPart9 describes static initialization.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;
    private static JoinPoint.StaticPart staticPart7;
    private static JoinPoint.StaticPart staticPart8;
    private static JoinPoint.StaticPart staticPart9;

    static {
        // Java runs static blocks in textual order, so this one finishes before the TypeDesc
        // block, which needs both the aspect and staticPart9.
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse");
    }

    static  {
        try {
            // Describes this class for Axis under the queryMoreResponse element type in the
            // enterprise namespace.
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">queryMoreResponse"));
            ElementDesc elemField = new ElementDesc();
            // The field name must match the result property reached through getResult and
            // setResult.
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "QueryResult"));
            // The result element is declared non-nillable in the metadata Axis reads.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes through without the logger hook; any other
            // Throwable first reaches initLogger and is then rethrown.
            if (e instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) e;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart9);
            throw e;
        }
        // On success the logger hook runs once static setup is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart9);
    }

    // Looked up by name from the per-type aspect
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the instance made in the first static block; a call before that block runs would
        // get null.
        return tracingAspect;
    }

    private static void initJoinPoints() {
        // The Factory takes the source file name and the class, which every signature below refers
        // to.
        Factory factory = new Factory("QueryMoreResponse.java", QueryMoreResponse.class);
        // Each static part pairs a join-point kind with a signature and a source line value for
        // the trace.
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "", "", ""), 41);
        staticPart1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult", "result", ""), 41);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.QueryResult"), 28);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult", "result", "", "void"), 38);
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "java.lang.Object", "obj", "", "boolean"), 43);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "", "", "", "int"), 62);
        staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
        // Parameter types and names are colon-separated lists in matching order.
        staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
        staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
        // Describes the class's static initialization, and is passed only to initLogger.
        staticPart9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.QueryMoreResponse"), 75);
    }

}
