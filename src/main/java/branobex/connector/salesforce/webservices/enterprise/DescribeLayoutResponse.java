/*
 * Holds the single result of a describeLayout SOAP response as an Apache Axis bean. A static
 * TypeDesc maps the result property to an XML element, and the serializer and deserializer
 * factories build Axis bean (de)serializers from that metadata. Every constructor and public
 * method reports entry, exit (with its return value) and any thrown exception to one shared
 * TracingAspect, through a JoinPoint built from a static descriptor. Those descriptors must exist
 * before the static block finishes, because its last step passes one of them to initLogger. equals
 * and hashCode are synchronized and use instance flags to stop endless recursion through cyclic
 * object graphs.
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

/**
 * DescribeLayoutResponse.java
 * Class representing the describeLayout response results.
 */

public class DescribeLayoutResponse implements Serializable
{
    
    /**
     * May be null: the XML element is nillable, equals treats two null results as equal, and
     * hashCode then counts nothing for it.
     */
    private DescribeLayoutResult result;

    /**
     * Set to the object being compared while equals runs. A re-entrant equals call on the same
     * instance answers by identity against this object instead of recursing again.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is computing; a re-entrant call during that time returns 0 instead
     * of recursing.
     */
    private boolean __hashCodeCalc;

    // Type metadata
    private static TypeDesc typeDesc;

    /**
     * Created once in the static initializer and returned by localAspectOf, which every traced
     * constructor and method calls for its tracing hooks.
     */
    private static transient TracingAspect tracingAspect;

    // Join point descriptors used for tracing
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    /**
     * Describes the static initialization itself and is handed to initLogger on both the normal
     * and the failing path of the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Order matters here: the descriptors are built first, then the aspect instance, and only then
     * the TypeDesc. This lets the catch path already reach the aspect and the
     * static-initialization descriptor.
     */
    static 
    {
        ajc$preClinit();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse");
        try
        {
            typeDesc = new TypeDesc(DescribeLayoutResponse.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">describeLayoutResponse"));
            // Maps the Java property "result" to the element "result" of XML type
            // DescribeLayoutResult in the same namespace; nillable lets a null result be sent as a
            // nil element.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DescribeLayoutResult"));
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        }
        catch(Throwable e)
        {
            // An ExceptionInInitializerError is rethrown unchanged without initializing the
            // logger; any other failure first initializes the logger and is then rethrown.
            if(e instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)e;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
    }

    /**
     * Leaves result null, so a bean deserializer can create an empty instance and fill it
     * afterwards through setResult.
     */
    public DescribeLayoutResponse()
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
      try
      {
      // Each traced member follows the same pattern: entry hook, body, exit hook on success, or
      // the throw hook followed by a rethrow, so exceptions still reach the caller.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
      }
    }

    public DescribeLayoutResponse(DescribeLayoutResult result)
    {
      // The constructor argument is put into the JoinPoint so the trace can record the value
      // passed in.
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, result);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      this.result = result;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
      }
    }

    public DescribeLayoutResult getResult()
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      DescribeLayoutResult ret =  result;
      // The exit hook receives the value being returned so it can appear in the trace.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,ret);
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    public void setResult(DescribeLayoutResult result)
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, result);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.result = result;
      // A void method has no return value, so null is passed to the exit hook.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

     /**
      * The do/while(false) block lets each case set ret and break, so that one exit hook call
      * covers every outcome. Synchronized so the __equalsCalc marker is not shared between
      * concurrent comparisons.
      */
     synchronized public boolean equals(Object obj)
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean ret;
      do
      {
        // A null argument also fails instanceof, so null and foreign types both end up false here.
        if(!(obj instanceof DescribeLayoutResponse))
        {
            ret = false;
            break;
        }
        DescribeLayoutResponse other = (DescribeLayoutResponse)obj;
        if(obj == null)
        {
            ret = false;
            break;
        }
        if(this == obj)
        {
            ret = true;
            break;
        }
        // Reached only on re-entry during a comparison in progress: it returns true just when the
        // same object is being compared again, which breaks cycles.
        if(__equalsCalc != null)
        {
            ret = __equalsCalc == obj;
            break;
        }
        __equalsCalc = obj;
        // Both results null gives true; exactly one null gives false; otherwise the decision is
        // delegated to DescribeLayoutResult.equals.
        boolean _equals = (result == null && other.getResult() == null) || (result != null && result.equals(other.getResult()));
        __equalsCalc = null;
        ret = _equals;
      } while(false);
      // The primitive is boxed because the exit hook takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(ret));
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    /**
     * The result is 1 plus the hash of result when it is non-null. For example, a result hashing
     * to 41 gives 42, and a null result gives 1.
     */
    synchronized public int hashCode()
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int ret;
      do
      {
        // Re-entry while a hash is being computed yields 0, so cyclic references cannot recurse
        // forever.
        if(__hashCodeCalc)
        {
            ret = 0;
            break;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if(getResult() != null)
            _hashCode += getResult().hashCode();
        __hashCodeCalc = false;
        ret = _hashCode;
      } while(false);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.intObject(ret));
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    /**
     * Static join points have no this or target, so both are null. This returns the shared
     * metadata built in the static initializer.
     */
    public static TypeDesc getTypeDesc()
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null);
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      TypeDesc ret =  typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,ret);
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    /**
     * A new BeanSerializer is built on each call, pairing the requested Java and XML types with
     * this class's field metadata.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] { mechType, _javaType, _xmlType });
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      BeanSerializer ret =  new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,ret);
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    /**
     * Mirrors getSerializer: it builds a BeanDeserializer over the same TypeDesc, so reading and
     * writing use one field mapping.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, new Object[] { mechType, _javaType, _xmlType });
      try
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      BeanDeserializer ret =  new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,ret);
      return ret;
      }
      catch(Throwable e)
      {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
      }
    }

    /**
     * Every tracing call in the class goes through this accessor; it returns the instance assigned
     * in the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    /**
     * Builds one static descriptor per traced member. Each records the kind of join point, the
     * declaring class, and the parameter types, names and return type as strings.
     */
    private static void ajc$preClinit()
    {
       Factory factory = new Factory("DescribeLayoutResponse.java", DescribeLayoutResponse.class);
       // The two constructor descriptors differ only in their parameter lists: the first has none,
       // and the second has one DescribeLayoutResult named result.
       ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "", "", ""), 41);
     
          ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResult", "result", ""), 41);
     
          ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResult"), 28);
     
          ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResult", "result", "", "void"), 38);
     
          ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "java.lang.Object", "obj", "", "boolean"), 43);
     
          ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "", "", "", "int"), 62);
     
          ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
     
          ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
     
          ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
     
          // Describes the class's static initialization rather than a method or constructor.
          ajc$tjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutResponse"), 75);
    }
}
