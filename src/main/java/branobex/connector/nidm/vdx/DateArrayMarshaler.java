/*
 * Converts DateArray objects to and from a SOAP binding stream. serialize writes the optional
 * Calendar array as xsd:dateTime content under the _DATETIME element name. deserialize builds an
 * instance of the requested DateArray type, hands it to the stream, and reads that element back
 * only when it comes next. Every method and the constructor report entry, exit with result, and
 * any thrown exception to one static TracingAspect instance. The static initializer creates that
 * instance and the join point descriptors, and each traced call depends on them.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.Attribute;
import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;

import branobex.tools.TracingAspect;

public class DateArrayMarshaler implements Marshaler {

    /**
     * Element name shared by serialize and deserialize, so what one writes the other can match; it
     * is assigned once, in the static initializer.
     */
    private static final QName _DATETIME;

    public void serialize(OutputStream os, Object object) throws IOException {
        // Pairs the static descriptor for serialize with this call's stream and object, so the
        // trace can show the actual arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, os, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A non-DateArray argument fails this cast with ClassCastException; that exception is
            // reported through traceMethodThrow and rethrown.
            DateArray obj = (DateArray)object;
            // A null array writes nothing at all, so deserialize later finds no datetime element
            // and leaves the field null.
            if (obj.getDatetime() != null)
                os.writeObject((Object)obj.getDatetime(), _DATETIME.getNamespaceURI(), _DATETIME.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "dateTime");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            // The exception is rethrown unchanged, so tracing only observes failures and never
            // alters what the caller sees.
            throw ex;
        }
    }

    public Object deserialize(InputStream is, Class javaType) throws IOException {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The type check runs before any instance is created; for example, String.class fails
            // here with "can not deserialize java.lang.String".
            if (!DateArray.class.isAssignableFrom(javaType))
                throw new RuntimeException("can not deserialize " + javaType.getName());
            DateArray obj = null;
            try {
                // This needs an accessible no-argument constructor. Any failure becomes a
                // RuntimeException that names only the class and drops the original cause.
                obj = (DateArray)javaType.newInstance();
            } catch (Throwable ex) {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            // The new object goes to the stream before any child element is read.
            is.setObject(null, obj);
            QName qname = null;
            String fName = null;
            qname = is.peek();

            Calendar[] Datetime = null;
            qname = is.peek();
            // QName.equals compares both the namespace URI and the local part. A different or
            // absent next element is not consumed, and datetime stays null.
            if (qname != null && qname.equals(_DATETIME)) {
                Datetime = (Calendar[])is.readObject(Calendar[].class, _DATETIME.getNamespaceURI(), _DATETIME.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "dateTime");
                obj.setDatetime(Datetime);
            }
            // The built object goes to the exit trace, so the log shows the deserialized value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, obj);
            return obj;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    public Attribute[] getAttributes(Object object) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Always null, whatever object is passed in.
            Attribute[] attributes = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return attributes;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    private void deserializeAttributes(DateArray obj, Map attributes, InputStream is) throws IOException {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {obj, attributes, is});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String attr = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    private Map readAttributes(Attributes attributes) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, attributes);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The returned map is always empty; the passed Attributes are not read.
            Map attrs = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, attrs);
            return attrs;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    public String getMechanismType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Always returns null.
            String mechanismType = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return mechanismType;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    /**
     * One instance is shared by every object of this class. It stays null until the static block
     * assigns it, so traced calls need the class fully initialized.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Every traced call in this class fetches the shared aspect through this accessor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    public DateArrayMarshaler() {
        // Uses descriptor ajc$tjp_0, so construction relies on the static block having built it.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, ex);
            throw ex;
        }
    }

    // Builds the static join point descriptors used for tracing
    private static void ajc$preClinit() {
        // The factory records the file name and class for every descriptor. Each makeSJP then
        // pairs a join point kind with a constructor, method or initializer signature.
        Factory factory = new Factory("DateArrayMarshaler.java", DateArrayMarshaler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.DateArrayMarshaler", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.DateArrayMarshaler",
                "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"),
                25);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.DateArrayMarshaler",
                "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException",
                "java.lang.Object"), 43);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.DateArrayMarshaler",
                "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.DateArrayMarshaler",
                "branobex.connector.nidm.vdx.DateArray:java.util.Map:com.novell.soa.ws.binding.InputStream",
                "obj:attributes:is", "java.io.IOException", "void"), 87);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.DateArrayMarshaler",
                "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.DateArrayMarshaler", "",
                "", "", "java.lang.String"), 100);
        // Describes static initialization; it is used only by the initLogger calls in the static
        // block.
        ajc$tjp_7 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.DateArrayMarshaler"), 15);
    }

    static {
        // The descriptors must exist before the aspect instance is created or any join point is
        // made from them.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.DateArrayMarshaler");
        try {
            _DATETIME = new QName("http://www.novell.com/vdx/service", "datetime");
        } catch (Throwable ex) {
            // An ExceptionInInitializerError is rethrown at once, without initLogger. Any other
            // failure first initializes the logger and is then rethrown.
            if (ex instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)ex;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
            throw ex;
        }
        // On the normal path the logger is initialized only after _DATETIME is set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }

}
