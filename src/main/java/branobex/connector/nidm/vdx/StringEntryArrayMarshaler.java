/*
 * Converts StringEntryArray to and from the binding library's streams as one optional stringentry
 * element that holds StringEntry items. serialize writes the element only when the array is
 * non-null. deserialize creates the target instance and reads the element only if it is the next
 * one in the stream, so a null array travels as an absent element and comes back null. The type
 * carries no XML attributes and reports no mechanism type. Every member reports entry, exit and
 * thrown Throwables to one TracingAspect instance set up in the static block.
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

@SuppressWarnings("all")
public class StringEntryArrayMarshaler implements Marshaler {
    /**
     * Name of the wrapping element. QName.equals compares namespace URI and local part, so the
     * prefix plays no part when deserialize matches it.
     */
    private static final QName _STRINGENTRY;

    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Descriptors filled by ajc$preClinit: 0 is the constructor, 1 serialize, 2 deserialize, 3
     * getAttributes, 4 deserializeAttributes, 5 readAttributes, 6 getMechanismType and 7 static
     * initialization.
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
        // Runs before the aspect is created, because initLogger needs ajc$tjp_7 to be set.
        StringEntryArrayMarshaler.ajc$preClinit();
        StringEntryArrayMarshaler.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringEntryArrayMarshaler");
        // If building the QName fails with anything other than ExceptionInInitializerError, the
        // logger is still initialized before the error is rethrown and class initialization fails.
        try {
            _STRINGENTRY = new QName("http://www.novell.com/vdx/service", "stringentry");
        } catch (ExceptionInInitializerError initError) {
            throw initError;
        } catch (Throwable ex) {
          StringEntryArrayMarshaler.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringEntryArrayMarshaler.ajc$tjp_7);

          throw ex;
        }
        StringEntryArrayMarshaler.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringEntryArrayMarshaler.ajc$tjp_7);
      }
    
    public StringEntryArrayMarshaler() {
        // Same trace pattern as the other members: report entry, run the body, report exit, or
        // report and rethrow any Throwable.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    public void serialize(final OutputStream os, final Object object) throws IOException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, os, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The cast fails with ClassCastException for any other type, and a null object fails
            // on the getter call. Both errors are traced and rethrown.
            final StringEntryArray obj = (StringEntryArray)object;
            // A null array writes nothing, which deserialize reads back as null. An empty array is
            // still written.
            if (obj.getStringentry() != null) {
                // The element name comes from _STRINGENTRY, and the item type is StringEntry in
                // the same namespace.
                os.writeObject(obj.getStringentry(), _STRINGENTRY.getNamespaceURI(), _STRINGENTRY.getLocalPart(), "http://www.novell.com/vdx/service", "StringEntry");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    public Object deserialize(final InputStream is, final Class javaType) throws IOException {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Rejects any requested type that is not StringEntryArray or a subclass of it, before
            // any instance is created.
            if (!StringEntryArray.class.isAssignableFrom(javaType)) {
                throw new RuntimeException("can not deserialize " + javaType.getName());
            }
            StringEntryArray obj = null;
            try {
                // Needs an accessible no-argument constructor. Any failure becomes a
                // RuntimeException that carries only the type name, with no cause attached.
                obj = (StringEntryArray) javaType.newInstance();
            }
            catch (Throwable e) {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            // Hands the new instance to the stream before its member is read.
            is.setObject(null, obj);
            QName fPeek = null;
            String fName = null;
            fPeek = is.peek();
            Object member = null;
            fPeek = is.peek();
            // Reads the array only when the next element is exactly stringentry in its namespace.
            // Otherwise, including when peek gives null, the field keeps its default of null.
            if (fPeek != null && fPeek.equals(StringEntryArrayMarshaler._STRINGENTRY)) {
                member = is.readObject(StringEntry[].class, StringEntryArrayMarshaler._STRINGENTRY.getNamespaceURI(), StringEntryArrayMarshaler._STRINGENTRY.getLocalPart(), "http://www.novell.com/vdx/service", "StringEntry");
                // Uses the traced setter, so this also produces a setStringentry trace.
                obj.setStringentry(((StringEntry[])member));
            }
            StringEntryArray result = obj;
            // obj and result are the same reference, so the traced exit value is the returned
            // object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, obj);
            return result;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    public com.novell.soa.ws.binding.Attribute[] getAttributes(final Object object) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // No XML attributes are written for this type, so null is returned whatever object is
            // passed.
            com.novell.soa.ws.binding.Attribute[] attributes = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return attributes;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    private void deserializeAttributes(final StringEntryArray obj, final Map attributes, final InputStream is) throws IOException {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { obj, attributes, is });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Does nothing with its arguments, so the object receives no attribute values.
            String attr = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    private Map readAttributes(final Attributes attributes) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, attributes);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Always returns a new, empty map without reading the attributes passed in.
            final Map ret = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
            return ret;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    public String getMechanismType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns null, so no mechanism type is reported.
            String mechanismType = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return mechanismType;
        } catch (final Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * Returns the per-class aspect instance created in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return StringEntryArrayMarshaler.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    private static void ajc$preClinit() {
        // Modifier bits are 1 for public, 2 for private and 8 for static. Multiple parameter types
        // and names are joined with colons, for example "obj:attributes:is".
        Factory factory = new Factory("StringEntryArrayMarshaler.java", StringEntryArrayMarshaler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 43);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "branobex.connector.nidm.vdx.StringEntryArray:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 87);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler", "", "", "", "java.lang.String"), 100);
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringEntryArrayMarshaler"), 15);
    }
}
