/*
 * Holds the one SObjectType string of a describeSObject request element and tells Apache Axis how
 * to map it to and from XML. A static TypeDesc, built when the class loads, binds the SObjectType
 * bean property to the sObjectType element, and getSerializer and getDeserializer hand that
 * descriptor to Axis bean serializers. Each constructor and method reports entry, exit and any
 * Throwable to a per-class TracingAspect through a JoinPoint made from a static part. For that
 * reason the static initializer must create those parts and the aspect before any instance or
 * traced call exists. equals and hashCode depend on SObjectType alone and use per-instance flags
 * to stop recursion.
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

public class DescribeSObject
    implements Serializable
{
    public DescribeSObject()
    {
        // The JoinPoint pairs the shared static part with this object, passed as both this and
        // target, and carries no arguments.
        JoinPoint point = Factory.makeJP(tjpNoArgConstructor, this, this);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            // Entry is reported before any field is set and exit only after all of them, so the
            // trace brackets the whole initialization.
            aspect.traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            aspect.traceConstructorExit(point);
        }
        catch(Throwable e)
        {
            // The local aspect is not definitely assigned inside the catch, so the aspect is
            // fetched again before the Throwable is reported and rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public DescribeSObject(String sObjectType)
    {
        JoinPoint point = Factory.makeJP(tjpConstructor, this, this, sObjectType);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            // The value is stored as given with no check, so null is accepted here.
            this.sObjectType = sObjectType;
            aspect.traceConstructorExit(point);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getSObjectType()
    {
        JoinPoint point = Factory.makeJP(tjpGetSObjectType, this, this);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            String _ret = sObjectType;
            // The returned value is reported to the aspect before it goes back to the caller.
            aspect.traceMethodExit(point, _ret);
            return _ret;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setSObjectType(String sObjectType)
    {
        JoinPoint point = Factory.makeJP(tjpSetSObjectType, this, this, sObjectType);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            this.sObjectType = sObjectType;
            // The method returns nothing, so exit is reported with null as its value.
            aspect.traceMethodExit(point, null);
            return;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public synchronized boolean equals(Object obj)
    {
        JoinPoint point = Factory.makeJP(tjpEquals, this, this, obj);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            boolean _ret;
            // Null and objects of any other type fail this instanceof test and give false straight
            // away.
            if(!(obj instanceof DescribeSObject))
                _ret = false;
            else
            {
                DescribeSObject other = (DescribeSObject)obj;
                _ret = obj == null;
                if(_ret)
                    _ret = false;
                else
                if(this == obj)
                    _ret = true;
                else
                if(__equalsCalc != null)
                    _ret = __equalsCalc == obj;
                else
                {
                    // The in-progress mark is set before the comparison and cleared after it, so
                    // the next call compares afresh.
                    __equalsCalc = obj;
                    // Two nulls count as equal. For example, "Account" against "Account" gives
                    // true, while null against "Account" or "Account" against null gives false.
                    _ret = (sObjectType == null && other.getSObjectType() == null) || (sObjectType != null && sObjectType.equals(other.getSObjectType()));
                    __equalsCalc = null;
                }
            }
            // The primitive result is boxed so the aspect can record it as an Object.
            aspect.traceMethodExit(point, Conversions.booleanObject(_ret));
            return _ret;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Guards against endless recursion in equals and hashCode on cyclic object graphs
    private Object __equalsCalc;
    private boolean __hashCodeCalc;
    private String sObjectType;
    private static TypeDesc typeDesc;

    public synchronized int hashCode()
    {
        JoinPoint point = Factory.makeJP(tjpHashCode, this, this);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            // A re-entrant call made while this hash is being computed returns 0 instead of
            // recursing.
            if(__hashCodeCalc)
            {
                int _ret = 0;
                aspect.traceMethodExit(point, Conversions.intObject(_ret));
                return _ret;
            }
            __hashCodeCalc = true;
            // With a null type the hash is 1, and with "Account" it is 1 plus
            // "Account".hashCode(). Equal types therefore always give equal hashes, which keeps
            // hashCode consistent with equals.
            int _hashCode = 1;
            if(getSObjectType() != null)
                _hashCode += getSObjectType().hashCode();
            __hashCodeCalc = false;
            aspect.traceMethodExit(point, Conversions.intObject(_hashCode));
            return _hashCode;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TypeDesc getTypeDesc()
    {
        // Static methods have no instance, so null is passed for both this and target.
        JoinPoint point = Factory.makeJP(tjpGetTypeDesc, null, null);
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            // Every caller receives the same shared descriptor instance, so any change made to it
            // affects all later serialization of this class.
            TypeDesc _ret = typeDesc;
            aspect.traceMethodExit(point, _ret);
            return _ret;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint point = Factory.makeJP(tjpGetSerializer, null, null, new Object[] {
            mechType, _javaType, _xmlType
        });
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            // A new serializer is built on each call from the caller's Java and XML types plus the
            // shared typeDesc, and mechType is not used.
            Serializer _ret = new BeanSerializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(point, _ret);
            return _ret;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint point = Factory.makeJP(tjpGetDeserializer, null, null, new Object[] {
            mechType, _javaType, _xmlType
        });
        TracingAspect aspect;
        try
        {
            aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(point);
            // This mirrors getSerializer, reading XML into the bean through the same typeDesc, and
            // mechType is again ignored.
            Deserializer _ret = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(point, _ret);
            return _ret;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart tjpNoArgConstructor;
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpGetSObjectType;
    private static JoinPoint.StaticPart tjpSetSObjectType;
    private static JoinPoint.StaticPart tjpEquals;
    private static JoinPoint.StaticPart tjpHashCode;
    private static JoinPoint.StaticPart tjpGetTypeDesc;
    private static JoinPoint.StaticPart tjpGetSerializer;
    private static JoinPoint.StaticPart tjpGetDeserializer;
    private static JoinPoint.StaticPart tjpStaticInit;

    /**
     * Returns the field without creating anything, so it gives null until the static initializer
     * has assigned aspectInstance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return aspectInstance;
    }

    static 
    {
        // This must run first because each traced call, including the initLogger calls below, uses
        // these static parts.
        initJoinPoints();
        // The aspect instance is created once per class and keyed by the fully qualified class
        // name.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeSObject");
        try
        {
            typeDesc = new TypeDesc(DescribeSObject.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">describeSObject"));
            ElementDesc elemField = new ElementDesc();
            // Java bean introspection keeps "SObjectType" capitalized because its first two
            // letters are uppercase, so this name matches getSObjectType and setSObjectType.
            elemField.setFieldName("SObjectType");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "sObjectType"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Because the element is not nillable, the descriptor does not let it be written as
            // xsi:nil.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        }
        catch(Throwable e)
        {
            // An error that is already an initializer error is rethrown as it is, without calling
            // initLogger.
            if(e instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)e;
            // initLogger runs on this failure path as well as after success, so the logger is set
            // up before the Throwable leaves class initialization.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }

    private static void initJoinPoints()
    {
        // The factory is bound to the source name and this class. Each makeSJP call below
        // describes one traced member by its kind and signature.
        Factory factory = new Factory("DescribeSObject.java", DescribeSObject.class);
        tjpNoArgConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "", "", ""), 41);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "java.lang.String", "sObjectType", ""), 41);
        tjpGetSObjectType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSObjectType", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "", "", "", "java.lang.String"), 28);
        tjpSetSObjectType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSObjectType", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "java.lang.String", "sObjectType", "", "void"), 38);
        tjpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "java.lang.Object", "obj", "", "boolean"), 43);
        tjpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "", "", "", "int"), 62);
        tjpGetTypeDesc = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
        tjpGetSerializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
        tjpGetDeserializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
        // This staticinitialization part is used only for the initLogger calls in the static
        // block.
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeSObject"), 75);
    }
}
