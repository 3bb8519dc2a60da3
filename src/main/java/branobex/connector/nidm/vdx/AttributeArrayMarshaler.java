/*
 * Converts AttributeArray objects to and from XML through the web service binding's Marshaler
 * contract. serialize writes the wrapped Attribute array as a single element named by _ATTRIBUTE.
 * deserialize creates the requested type, then reads that element back only when it is the next
 * name in the stream. getAttributes and getMechanismType return null. As in AttributeArray, each
 * member reports entry, exit with its result, or its throwable to a TracingAspect whose
 * descriptors and instance are created once in the static initializer.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;

import branobex.tools.TracingAspect;

public class AttributeArrayMarshaler 
    implements Marshaler
{
  /**
   * Element name used on write and matched on read; QName equality compares namespace URI and
   * local part, so the prefix in the document does not matter.
   */
  private final static QName _ATTRIBUTE = new QName(
            "http://www.novell.com/vdx/service",
            "attribute");
  
    /**
     * Aspect instance and per-member descriptors, all set in the static initializer before any
     * marshaler can be built.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart serializeJp;
    private static JoinPoint.StaticPart deserializeJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart deserializeAttributesJp;
    private static JoinPoint.StaticPart readAttributesJp;
    private static JoinPoint.StaticPart getMechanismTypeJp;
    private static JoinPoint.StaticPart staticInitJp; 
  

    public  AttributeArrayMarshaler() {

      JoinPoint thisJoinPoint = Factory.makeJP(constructorJp, this, this);
      try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
      }catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
        throw t;
      }
    }



    public void serialize(OutputStream os, Object object)
        throws IOException
    {
        JoinPoint thisJoinPoint = Factory.makeJP(serializeJp, this, this, os,object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        // Any object that is not an AttributeArray fails here with ClassCastException, which the
        // tracing catch records and rethrows.
        AttributeArray obj = (AttributeArray) object;
       
        // A null array writes no element at all; on reading, the missing element leaves the array
        // null, so null survives a round trip. An empty array is non-null and is written.
        if (obj.getAttribute() != null) {
            // Namespace and local name of the element come from _ATTRIBUTE; the last two arguments
            // give the XML type's namespace and its name, Attribute.
            os.writeObject(
                obj.getAttribute(),
                _ATTRIBUTE.getNamespaceURI(),
                _ATTRIBUTE.getLocalPart(),
                "http://www.novell.com/vdx/service",
                "Attribute");
        }
        
        Object result=null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
        
        }catch(Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    /**
     * The type check and instantiation come before any reading, so a bad javaType fails without
     * consuming input.
     */
    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        JoinPoint thisJoinPoint = Factory.makeJP(deserializeJp, this, this, is,javaType);
         try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        
        // Rejects any class that is neither AttributeArray nor a subclass of it, before trying to
        // create it.
        if (! AttributeArray.class.isAssignableFrom(javaType)) 
            throw new RuntimeException("can not deserialize " + javaType.getName());

        AttributeArray obj = null;
        try {
            // newInstance needs an accessible no-argument constructor; AttributeArray provides
            // one, which leaves the array null.
            obj = (AttributeArray) javaType.newInstance();
        }
        catch (Throwable thr) {
            // Any failure is replaced by a RuntimeException carrying only the class name, so the
            // original cause is not attached.
            throw new RuntimeException("error instantiating " + javaType.getName());
        }

        is.setObject(null, obj);
        QName peekName = null;
        peekName = is.peek();
        
        Attribute[] _Attribute = null;
        peekName = is.peek();
        // The array is read only when the peeked name is non-null and equals _ATTRIBUTE; otherwise
        // obj keeps its null array, so input without that element yields an AttributeArray whose
        // getAttribute() returns null.
        if (peekName != null && peekName.equals(_ATTRIBUTE)) {
            // Reads the element as Attribute[] with the same element and type names that serialize
            // writes, so reading and writing stay symmetric.
            _Attribute = (Attribute[]) is.readObject(
                Attribute[].class,
                _ATTRIBUTE.getNamespaceURI(),
                _ATTRIBUTE.getLocalPart(),
                "http://www.novell.com/vdx/service",
                "Attribute");
            obj.setAttribute(_Attribute);
        }
        
       // Returns the instance created above, which is of the requested javaType and may be a
       // subclass.
       Object  result= obj;
       ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
       return result;
       
         }catch(Throwable t) {
           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
           throw t;
         }
    }

    /**
     * Returns null for every object, whatever its contents.
     */
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
    {
        JoinPoint thisJoinPoint = Factory.makeJP(getAttributesJp, this, this,object);

         try {
             ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        // no support.

        com.novell.soa.ws.binding.Attribute[] result= null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
        return result;
         }catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
        throw t;
         }
    }
    
    @SuppressWarnings("unused")
    private void deserializeAttributes(AttributeArray obj, Map attributes, InputStream is)
        throws IOException
    {
      JoinPoint thisJoinPoint = Factory.makeJP(deserializeAttributesJp, this, this, new Object[] { obj, attributes, is });

         try {
           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        String key = null;
        
        Object  result=null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
        return ;
         }catch(Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
         }
        
    }
    
    @SuppressWarnings("deprecation")
	private Map readAttributes(Attributes attributes)
    {
        JoinPoint thisJoinPoint = Factory.makeJP(readAttributesJp, this, this,attributes);

         try {
           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        Map map = new HashMap();

            
        Map result= map;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
        return result;

         }catch(Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
         }
    }
  
    /**
     * Returns null regardless of any state.
     */
    public String getMechanismType()
    {
      JoinPoint thisJoinPoint = Factory.makeJP(getMechanismTypeJp, this, this);

         try {
           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        
        String result= null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
        return result;

         }catch(Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
         }
        
    }
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
      }
    
     /**
      * Builds one descriptor per traced member, the two private helpers included, from string
      * forms of each signature; serialize and deserialize list java.io.IOException as their
      * declared exception.
      */
     private static void preClinit() {
         Factory factory = new Factory("AttributeArrayMarshaler.java",AttributeArrayMarshaler.class);
         
         constructorJp = factory.makeSJP("constructor-execution",factory.makeConstructorSig(
                   "1",
                    "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                    "",
                    "",
                    ""),10);
         serializeJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "1",
                   "serialize",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "com.novell.soa.ws.binding.OutputStream:java.lang.Object",
                   "os:object",
                   "java.io.IOException",
                   "void"),25);
         deserializeJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "1",
                   "deserialize",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "com.novell.soa.ws.binding.InputStream:java.lang.Class",
                   "is:javaType",
                   "java.io.IOException",
                   "java.lang.Object"),43);
         getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "1",
                   "getAttributes",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "java.lang.Object",
                   "object",
                   "",
                   "[Lcom.novell.soa.ws.binding.Attribute;"),80);
         deserializeAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "2",
                   "deserializeAttributes",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "branobex.connector.nidm.vdx.AttributeArray:java.util.Map:com.novell.soa.ws.binding.InputStream",
                   "obj:attributes:is",
                   "java.io.IOException",
                   "void"),87);
         readAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "2",
                   "readAttributes",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "org.xml.sax.Attributes",
                   "attributes",
                   "",
                   "java.util.Map"),91);
         getMechanismTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig(
                   "1",
                   "getMechanismType",
                   "branobex.connector.nidm.vdx.AttributeArrayMarshaler",
                   "",
                   "",
                   "",
                   "java.lang.String"),100);
         
         staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig(
                 "8",
                  "branobex.connector.nidm.vdx.AttributeArrayMarshaler"),15);
     }
     
    static {
         // Same order as in AttributeArray: descriptors first, then the aspect instance, then
         // initLogger, which uses both staticInitJp and the instance just created.
         preClinit();
        tracingAspectInstance =
        TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.AttributeArrayMarshaler");
              
         ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
         
     }
   
}
