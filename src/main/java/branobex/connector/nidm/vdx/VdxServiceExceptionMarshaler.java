/*
 * Converts a VdxServiceException to and from its web-service XML form, and the only content
 * carried is its reason text, as one schema string element named by the static _REASON qualified
 * name. serialize writes that element from getReason. deserialize checks the requested class,
 * creates an instance through its no-argument constructor, hands it to the input stream, reads the
 * same element back and sets it with setReason. Every traced method reports entry, exit and any
 * throwable to one TracingAspect instance shared by the class, using a join point built from
 * static parts that the class initializer prepares first.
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

public class VdxServiceExceptionMarshaler implements Marshaler
{
    /**
     * Qualified name of the reason element; serialize and deserialize both pass its namespace and
     * local part, so changing it changes the format in both directions at once.
     */
    private static final QName _REASON;
    /**
     * Created once in the static initializer and returned by the localAspectOf accessor; every
     * traced call in this class goes through this one instance.
     */
    private static transient TracingAspect tracingAspectInstance;
    // Static join points used by the tracing aspect, one per traced member
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart serializeJp;
    private static JoinPoint.StaticPart deserializeJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart deserializeAttributesJp;
    private static JoinPoint.StaticPart readAttributesJp;
    private static JoinPoint.StaticPart getMechanismTypeJp;
    private static JoinPoint.StaticPart staticInitJp;

    static {
        // Must run first, because initLogger below reads staticInitJp on both the normal and the
        // failure path.
        initJoinPoints();
        VdxServiceExceptionMarshaler.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler");
        try {
            _REASON = new QName("http://www.novell.com/vdx/service", "reason");
        }
        catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as it is; any other failure first sets up
            // the logger and is then rethrown unchanged.
            if (e instanceof ExceptionInInitializerError) {
                throw(ExceptionInInitializerError)e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(VdxServiceExceptionMarshaler.staticInitJp);
            throw e;
        }
        // On the normal path the logger is set up only after _REASON has been assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(VdxServiceExceptionMarshaler.staticInitJp);
    }
    
    /**
     * Holds no state; the body only reports entry and exit to the tracing aspect.
     */
    public VdxServiceExceptionMarshaler() {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch (Throwable e) {
            // As in every traced member, the throwable is reported to the aspect and then rethrown
            // unchanged, so callers see the same exception they would see without tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public void serialize(final OutputStream os, final Object object) throws IOException {
        // The join point records this marshaler and both arguments so the aspect can log them.
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.serializeJp, this, this, os, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The cast throws ClassCastException for any object that is not a VdxServiceException;
            // the catch below traces it and rethrows it.
            final VdxServiceException obj = (VdxServiceException)object;
            // Writes one element typed as XML Schema string, and the reason value is passed to the
            // stream as it is.
            os.writeObject(obj.getReason(), VdxServiceExceptionMarshaler._REASON.getNamespaceURI(), VdxServiceExceptionMarshaler._REASON.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public Object deserialize(final InputStream is, final Class javaType) throws IOException {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.deserializeJp, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            VdxServiceException obj = null;
            // Accepts VdxServiceException or any subclass of it; for example, a subclass type
            // passes this check, and the object created below is of that subclass.
            if (!VdxServiceException.class.isAssignableFrom(javaType)) {
                throw new RuntimeException("can not deserialize " + javaType.getName());
            }
            try {
                // Needs an accessible no-argument constructor. Any failure here, including an
                // exception thrown by that constructor, is replaced by a RuntimeException that
                // carries only the class name.
                obj = (VdxServiceException)javaType.newInstance();
            }
            catch (Throwable t) {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            // The new object is handed to the stream before any content is read.
            is.setObject(null, obj);
            QName qname = null;
            String fName = null;
            qname = is.peek();
            String Reason = null;
            // Uses the same namespace, local name and schema type that serialize writes, so output
            // from serialize reads back into the same reason text.
            Reason = (String)is.readObject(String.class, VdxServiceExceptionMarshaler._REASON.getNamespaceURI(), VdxServiceExceptionMarshaler._REASON.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            obj.setReason(Reason);
            // The populated object is traced as the return value before it is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, obj);
            return obj;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public com.novell.soa.ws.binding.Attribute[] getAttributes(final Object object) {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.getAttributesJp, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // No attributes are produced for this type, and callers receive null rather than an
            // empty array.
            final com.novell.soa.ws.binding.Attribute[] attributes = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return null;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    /**
     * Reads nothing from its arguments; only entry and exit are traced.
     */
    private void deserializeAttributes(final VdxServiceException obj, final Map attributes, final InputStream is) throws IOException {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.deserializeAttributesJp, this, this, new Object[] { obj, attributes, is });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String attr = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    private Map readAttributes(final Attributes attributes) {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.readAttributesJp, this, this, attributes);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The SAX attributes are not read, so the result is always a new empty HashMap.
            final Map map = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, map);
            return map;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    @Override
    public String getMechanismType() {
        final JoinPoint joinPoint = Factory.makeJP(VdxServiceExceptionMarshaler.getMechanismTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The mechanism type reported for this marshaler is null.
            final String mechanismType = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return null;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }
    
    /**
     * Returns the aspect instance assigned in the static initializer; every traced member of this
     * class calls it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return VdxServiceExceptionMarshaler.tracingAspectInstance;
    }
    
    private static void initJoinPoints() {
        // Builds the signature of each traced member. The modifier strings are
        // java.lang.reflect.Modifier bits (1 public, 2 private, 4 protected, 8 static), and
        // parameter types and names are joined with colons.
        final Factory factory = new Factory("VdxServiceExceptionMarshaler.java", (Class)VdxServiceExceptionMarshaler.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "", "", ""), 10);
        serializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
        deserializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 41);
        getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 72);
        deserializeAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "branobex.connector.nidm.vdx.VdxServiceException:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 79);
        readAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 83);
        getMechanismTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler", "", "", "", "java.lang.String"), 92);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler"), 15);
    }
}
