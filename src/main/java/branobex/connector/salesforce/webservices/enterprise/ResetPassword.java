/*
 * Holds the single userId element of a resetPassword SOAP request as an Axis bean, with a static
 * TypeDesc that maps userId to a non-nillable xsd:string element in the enterprise SOAP namespace.
 * getSerializer and getDeserializer wrap that shared TypeDesc in Axis bean serializers, so the
 * static block must have built it before either is called. Every constructor and method reports
 * entry, exit with its result, and any Throwable to one TracingAspect instance kept in a static
 * field. equals and hashCode use per-instance guard fields so that a comparison or hash that loops
 * back to the same object stops instead of recursing.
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

public class ResetPassword
    implements Serializable
{

    public ResetPassword()
    {
        // The join point joins this call's static part with the receiver and, where there are any,
        // the actual arguments, so the tracer can report the values passed in.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // The guards start cleared: null means no equals is running on this object, and false
            // means no hashCode is running.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable t)
        {
            // The tracer only observes the failure; the original Throwable is rethrown unchanged
            // to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, t);
            throw t;
        }
    }

    public ResetPassword(String userId)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, userId);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            // Stored as given, including null; a null userId equals only another null userId and
            // hashes to 1.
            this.userId = userId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, t);
            throw t;
        }
    }

    public String getUserId()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // The value goes into a local so that the same value is both passed to traceMethodExit
            // and returned.
            String result = userId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    public void setUserId(String userId)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, this, this, userId);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.userId = userId;
            // A void method has no result, so null is reported as the exit value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    /**
     * Synchronized on this object so that another thread never sees the __equalsCalc guard set by
     * a comparison still in progress and wrongly takes the re-entrant branch.
     */
    public synchronized boolean equals(Object obj)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this, obj);
        try
        {
            boolean flag;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // instanceof is also false for null, so null and objects of any other type both give
            // false.
            if(!(obj instanceof ResetPassword))
            {
                flag = false;
            } else
            {
                ResetPassword resetpassword = (ResetPassword)obj;
                if(obj == null)
                {
                    flag = false;
                } else if(this == obj)
                {
                    flag = true;
                } else if(__equalsCalc != null)
                {
                    // re-entrant call while a comparison is already in progress
                    flag = __equalsCalc == obj;
                } else
                {
                    // Records the other object before calling getUserId on it; if that leads back
                    // into equals on this object, the re-entrant branch answers by identity.
                    // Clearing it afterwards lets later calls compare normally.
                    __equalsCalc = obj;
                    // Null-safe userId comparison: null and null gives true, "a" and "a" gives
                    // true through String.equals, and "a" against null or null against "a" gives
                    // false.
                    flag = userId == null && resetpassword.getUserId() == null || userId != null && userId.equals(resetpassword.getUserId());
                    __equalsCalc = null;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(flag));
            return flag;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    public synchronized int hashCode()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, this, this);
        try
        {
            int i;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // A hashCode call that re-enters while this object's hash is being computed returns 0
            // rather than recursing.
            if(__hashCodeCalc)
            {
                i = 0;
            } else
            {
                __hashCodeCalc = true;
                // Starts at 1 and adds the userId hash: a null userId gives 1, and userId "a"
                // gives 1 + 97 = 98.
                int j = 1;
                if(getUserId() != null)
                    j += getUserId().hashCode();
                __hashCodeCalc = false;
                i = j;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.intObject(i));
            return i;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    public static TypeDesc getTypeDesc()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, null, null);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Returns the static descriptor itself, so every caller and every serializer built
            // below share one instance.
            TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, desc);
            return desc;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {mechType, _javaType, _xmlType});
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // A new serializer is built on each call from the caller's Java and XML types plus the
            // shared typeDesc.
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, serializer);
            return serializer;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, null, null, new Object[] {mechType, _javaType, _xmlType});
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Mirrors getSerializer: a fresh BeanDeserializer for each call, driven by the same
            // typeDesc.
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, deserializer);
            return deserializer;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, t);
            throw t;
        }
    }

    private String userId;
    /**
     * Set to the object being compared only while equals is running, otherwise null.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is computing on this object.
     */
    private boolean __hashCodeCalc;
    /**
     * Built once by the static block and read by getTypeDesc, getSerializer and getDeserializer.
     */
    private static TypeDesc typeDesc;
    /**
     * The single tracer that every traced member reaches through localAspectOf; set in the static
     * block.
     */
    private static transient TracingAspect ajc$perSingletonInstance;
    /**
     * Static join-point descriptors, one per constructor or method in declaration order, plus
     * ajc$initFailure for the static initializer; all are filled by ajc$preClinit.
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
    private static JoinPoint.StaticPart ajc$initFailure;

    static 
    {
        // Runs first so the descriptors exist before initLogger receives ajc$initFailure at the
        // end of this block.
        ajc$preClinit();
        // The tracer exists before typeDesc is built, so a failure below can still be reported
        // through localAspectOf.
        ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ResetPassword");
        try
        {
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.ResetPassword.class, true);
            // Names the anonymous type of the resetPassword element, which Axis writes with a
            // leading greater-than sign.
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">resetPassword"));
            ElementDesc elementdesc = new ElementDesc();
            elementdesc.setFieldName("userId");
            elementdesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "userId"));
            elementdesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elementdesc.setNillable(false);
            // userId is the only field registered, so the bean serializers map only this element.
            typeDesc.addFieldDesc(elementdesc);
        }
	catch(Throwable t)
	{
	    // An ExceptionInInitializerError is rethrown as is, without calling initLogger; any other
	    // Throwable is passed to initLogger first and then rethrown.
	    if(t instanceof ExceptionInInitializerError)
		throw (ExceptionInInitializerError)t;
	    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initFailure);
	    throw t;
	}
	// Also reached on success, so initLogger is called whether or not building typeDesc failed.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initFailure);
    }

    private static void ajc$preClinit()
    {
	// Every static part created below comes from this one factory bound to this class.
	Factory factory = new Factory("ResetPassword.java", branobex.connector.salesforce.webservices.enterprise.ResetPassword.class);
	ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "", "", ""), 41);
	ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "java.lang.String", "userId", ""), 41);
	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserId", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "", "", "", "java.lang.String"), 28);
	ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserId", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "java.lang.String", "userId", "", "void"), 38);
	ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "java.lang.Object", "obj", "", "boolean"), 43);
	ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "", "", "", "int"), 62);
	ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
	ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
	ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.ResetPassword", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
	ajc$initFailure = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.ResetPassword"), 75);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        // Returns the instance stored by the static block; every traced constructor and method
        // goes through this accessor.
        return ajc$perSingletonInstance;
    }

}
