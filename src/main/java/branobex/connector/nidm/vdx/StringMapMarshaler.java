/*
 * Converts StringMap objects to and from a SOAP binding stream. serialize writes the map's entries
 * array as one element named "entries" in the vdx service namespace, with XML type
 * StringEntryArray. deserialize creates an instance of the requested StringMap type and reads that
 * same element back into it. Both directions take the element name and namespace from the shared
 * static _ENTRIES, so what is written matches what is read. Each method reports entry, exit and
 * throws to a per-class TracingAspect, using join-point descriptors that the static initializer
 * builds before anything else runs.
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

public class StringMapMarshaler
  implements Marshaler
{
  /**
   * Qualified name of the single child element that holds the entries; serialize and deserialize
   * both take its namespace URI and local part from here, so the two stay symmetric.
   */
  private static final QName _ENTRIES;
  /**
   * Per-class tracing aspect that the localAspectOf accessor returns to every traced member; the
   * static initializer assigns it.
   */
  private static transient TracingAspect tracingAspect;
  /**
   * Static join-point descriptors, one per traced member, filled by initJoinPoints and handed to
   * Factory.makeJP on each call to identify that member in the trace.
   */
  private static JoinPoint.StaticPart jpConstructor;
  private static JoinPoint.StaticPart jpSerialize;
  private static JoinPoint.StaticPart jpDeserialize;
  private static JoinPoint.StaticPart jpGetAttributes;
  private static JoinPoint.StaticPart jpDeserializeAttributes;
  private static JoinPoint.StaticPart jpReadAttributes;
  private static JoinPoint.StaticPart jpGetMechanismType;
  private static JoinPoint.StaticPart jpInitializer;
  
  static
  {
    // Runs first, so jpInitializer is already set when initLogger receives it at the end of this
    // block.
    initJoinPoints();
    
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringMapMarshaler");
    try
    {
      _ENTRIES = new QName("http://www.novell.com/vdx/service", "entries");
    }
    catch (Throwable t)
    {
      // An ExceptionInInitializerError is rethrown unchanged; any other failure still initializes
      // the logger and then propagates.
      if ((t instanceof ExceptionInInitializerError)) {
        throw ((ExceptionInInitializerError)t);
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpInitializer);
      throw t;
    }
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpInitializer);
  }
  
  /**
   * Only traces construction; the marshaler holds no instance state, so all per-call data comes in
   * through method arguments.
   */
  public StringMapMarshaler()
  {
    JoinPoint tjp = Factory.makeJP(jpConstructor, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);throw t;
    }
  }
  
  public void serialize(OutputStream os, Object object)
    throws IOException
  {
    JoinPoint tjp = Factory.makeJP(jpSerialize, this, this, os, object);
    try
    {
      // The cast throws ClassCastException for any object that is not a StringMap;
      // traceMethodThrow records it and it propagates to the caller.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);StringMap obj = (StringMap)object;
      
      // Writes the entries array under the entries element, declaring the vdx service namespace
      // and StringEntryArray as its XML type; the array is passed to writeObject as returned by
      // getEntries.
      os.writeObject(obj.getEntries(), _ENTRIES.getNamespaceURI(), _ENTRIES.getLocalPart(), "http://www.novell.com/vdx/service", "StringEntryArray");
      
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  public Object deserialize(InputStream is, Class javaType)
    throws IOException
  {
    JoinPoint tjp = Factory.makeJP(jpDeserialize, this, this, is, javaType);
    try
    {
      // Rejects types outside the StringMap hierarchy before creating anything; for example,
      // String.class fails with "can not deserialize java.lang.String".
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);if (!StringMap.class.isAssignableFrom(javaType)) {
        throw new RuntimeException("can not deserialize " + javaType.getName());
      }
      StringMap obj = null;
      try
      {
        // Needs an accessible no-argument constructor. Any failure, such as an abstract type,
        // becomes a RuntimeException naming the type, without the original throwable attached.
        obj = (StringMap)javaType.newInstance();
      }
      catch (Throwable t)
      {
        throw new RuntimeException("error instantiating " + javaType.getName());
      }
      is.setObject(null, obj);
      QName qname = null;
      
      String fName = null;
      
      qname = is.peek();
      
      StringEntryArray Entries = null;
      
      // Reads the element named by _ENTRIES as a StringEntryArray, mirroring the name, namespace
      // and type that serialize writes.
      Entries = (StringEntryArray)is.readObject(StringEntryArray.class, _ENTRIES.getNamespaceURI(), _ENTRIES.getLocalPart(), "http://www.novell.com/vdx/service", "StringEntryArray");
      
      obj.setEntries(Entries);
      
      // The same populated instance is passed to the tracer as the exit value and returned.
      StringMap result = obj;ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, obj);return result;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
  {
    JoinPoint tjp = Factory.makeJP(jpGetAttributes, this, this, object);
    try
    {
      // Returns null for every object, so no attributes are contributed for a StringMap.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);com.novell.soa.ws.binding.Attribute[] attributes = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);return attributes;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  private void deserializeAttributes(StringMap obj, Map attributes, InputStream is)
    throws IOException
  {
    JoinPoint tjp = Factory.makeJP(jpDeserializeAttributes, this, this, new Object[] { obj, attributes, is });
    try
    {
      // Leaves obj unchanged; only the trace calls run.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);String attr = null;
      
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  private Map readAttributes(Attributes attributes)
  {
    JoinPoint tjp = Factory.makeJP(jpReadAttributes, this, this, attributes);
    try
    {
      // Returns a new, empty HashMap on each call, whatever the SAX attributes contain.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);Map attrs = new HashMap();
      
      Map result = attrs;ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, attrs);return result;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  public String getMechanismType()
  {
    JoinPoint tjp = Factory.makeJP(jpGetMechanismType, this, this);
    try
    {
      // Returns null as the mechanism type.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);String mechanismType = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);return mechanismType;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  // The AspectJ runtime finds this per-type aspect accessor by its name.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspect;
  }
  
  private static void initJoinPoints()
  {
    // Builds one static part per traced member from its kind and signature: name, declaring type,
    // parameter types and names, thrown types and return type. These strings must match the real
    // members, or trace output will describe the wrong signature.
    Factory factory = new Factory("StringMapMarshaler.java", StringMapMarshaler.class);jpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringMapMarshaler", "", "", ""), 10);jpSerialize = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.StringMapMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);jpDeserialize = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.StringMapMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 41);jpGetAttributes = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.StringMapMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 72);jpDeserializeAttributes = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.StringMapMarshaler", "branobex.connector.nidm.vdx.StringMap:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 79);jpReadAttributes = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.StringMapMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 83);jpGetMechanismType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.StringMapMarshaler", "", "", "", "java.lang.String"), 92);jpInitializer = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringMapMarshaler"), 15);
  }
}
