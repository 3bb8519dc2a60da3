/*
 * Converts a QueryResponse to and from XML through the binding Marshaler interface, with tracing
 * around every member. serialize writes the response's EntityAttributeMap as a "result" element
 * only when one is set. deserialize checks the requested type, creates an instance reflectively,
 * registers it on the input stream, then peeks for that same element and reads it back. Each
 * method builds a JoinPoint from a static part and reports entry, exit with the return value, or
 * the thrown error to the shared TracingAspect. Those static parts must be filled in by
 * ajc$preClinit before anything else runs.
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

public class QueryResponseMarshaler implements com.novell.soa.ws.binding.Marshaler {
   /**
    * Element name used both when writing and when matching on read, so a serialized response
    * round-trips to the same field.
    */
   private static final QName _RESULT;
   /**
    * One aspect instance per class, created in the static initializer and handed out by
    * ajc$branobex_tools_TracingAspect$localAspectOf to every traced member.
    */
   private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   /**
    * Static parts indexed 0 constructor, 1 serialize, 2 deserialize, 3 getAttributes, 4
    * deserializeAttributes, 5 readAttributes, 6 getMechanismType, 7 static initialization.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   private static JoinPoint.StaticPart ajc$tjp_1;
   private static JoinPoint.StaticPart ajc$tjp_2;
   private static JoinPoint.StaticPart ajc$tjp_3;
   private static JoinPoint.StaticPart ajc$tjp_4;
   private static JoinPoint.StaticPart ajc$tjp_5;
   private static JoinPoint.StaticPart ajc$tjp_6;
   private static JoinPoint.StaticPart ajc$tjp_7;

   static {
      // Runs first because the initLogger calls below read ajc$tjp_7, and every constructor and
      // method reads its own static part.
      ajc$preClinit();
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.QueryResponseMarshaler");
      try {
         _RESULT = new QName("http://www.novell.com/vdx/service", "result");
      } catch (Throwable error) {
         // An ExceptionInInitializerError is rethrown as is; any other error still gets the logger
         // set up before propagating.
         if (error instanceof ExceptionInInitializerError) {
            throw (ExceptionInInitializerError)error;
         }

         ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
         throw error;
      }

      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
   }

   public QueryResponseMarshaler() {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, error);
         throw error;
      }
   }

   public void serialize(OutputStream os, Object object) throws IOException {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, os, object);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // A null object or one of another type fails here, and the exception is traced and
         // rethrown.
         QueryResponse response = (QueryResponse)object;
         // With a null result no element is written, and deserialize then leaves the field null,
         // so the absence survives the round trip.
         if (response.getResult() != null) {
            os.writeObject(response.getResult(), _RESULT.getNamespaceURI(), _RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "EntityAttributeMap");
         }

         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   public Object deserialize(InputStream is, Class javaType) throws IOException {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // Subclasses of QueryResponse pass this check; any other type fails before an instance is
         // created.
         if (!QueryResponse.class.isAssignableFrom(javaType)) {
            throw new RuntimeException("can not deserialize " + javaType.getName());
         } else {
            QueryResponse response = null;

            try {
               // Needs an accessible no-argument constructor; the cause is dropped and only the
               // type name goes into the new exception.
               response = (QueryResponse)javaType.newInstance();
            } catch (Throwable instantiationError) {
               throw new RuntimeException("error instantiating " + javaType.getName());
            }

            // The new instance is attached to the stream under a null QName before any child
            // element is read.
            is.setObject((QName)null, response);
            QName qname = null;
            String fieldName = null;

            qname = is.peek();
            EntityAttributeMap result = null;
            // Peeking does not consume; if the next element is missing or has another name,
            // nothing is read and the result stays unset.
            qname = is.peek();
            if (qname != null && qname.equals(_RESULT)) {
               result = (EntityAttributeMap)is.readObject(EntityAttributeMap.class, _RESULT.getNamespaceURI(), _RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "EntityAttributeMap");
               response.setResult(result);
            }

            Object deserialized = response;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, response);
            return deserialized;
         }
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   /**
    * Always returns null, so the response carries no XML attributes.
    */
   public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, object);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         com.novell.soa.ws.binding.Attribute[] attributes = null;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
         return attributes;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   /**
    * Reads nothing from the stream and leaves obj unchanged; only the trace calls run.
    */
   private void deserializeAttributes(QueryResponse obj, Map attributes, final InputStream is) throws IOException {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{obj, attributes, is});

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         String attr = null;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   /**
    * Returns a fresh empty HashMap whatever attributes are passed in.
    */
   private Map readAttributes(Attributes attributes) {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, attributes);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         HashMap attrs = new HashMap();
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, attrs);
         return attrs;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   /**
    * Always returns null.
    */
   public String getMechanismType() {
      JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         Object mechanismType = null;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, mechanismType);
         return (String)mechanismType;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   }

   /**
    * Builds one static part per traced point; method signatures give parameter types and names as
    * colon-separated lists, matching each member's declaration.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("QueryResponseMarshaler.java", QueryResponseMarshaler.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "", "", ""), 10);
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 43);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "branobex.connector.nidm.vdx.QueryResponse:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 87);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.QueryResponseMarshaler", "", "", "", "java.lang.String"), 100);
      ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.QueryResponseMarshaler"), 15);
   }
}
