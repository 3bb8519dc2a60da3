/*
 * Converts Attribute objects to and from a binding stream as six child elements (binaries,
 * booleans, dates, integers, strings and type), each qualified by the service namespace held in
 * the static QName constants. serialize writes the six values in a fixed order. deserialize
 * creates the requested class, registers it with the stream and reads the same six elements back
 * in that same order, so the two methods must stay in step. Each method, the constructor included,
 * reports entry, exit and any throw to a per-class TracingAspect instance that the static
 * initializer builds.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

import branobex.tools.TracingAspect;

/**
 * Implements the binding library's Marshaler contract for Attribute; instances hold no state of
 * their own, and all shared data is static.
 */
public class AttributeMarshaler implements Marshaler {
    /**
     * Each QName gives the namespace and local part of one child element; serialize and
     * deserialize both read them, so changing an element name here changes both directions at
     * once.
     */
    private static final QName _BINARIES;
    private static final QName _BOOLEANS;
    private static final QName _DATES;
    private static final QName _INTEGERS;
    private static final QName _STRINGS;
    private static final QName _TYPE;
    
    // Aspect fields
    private static transient TracingAspect tracingAspect;
    
    // Join point static parts used for tracing
    private static org.aspectj.lang.JoinPoint.StaticPart constructorJp;
    /**
     * Static parts describe each traced member's signature; initJoinPoints fills them once, and
     * makeJP pairs one with the live target and arguments on every call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart serializeJp;
    private static org.aspectj.lang.JoinPoint.StaticPart deserializeJp;
    private static org.aspectj.lang.JoinPoint.StaticPart getAttributesJp;
    private static org.aspectj.lang.JoinPoint.StaticPart deserializeAttributesJp;
    private static org.aspectj.lang.JoinPoint.StaticPart readAttributesJp;
    private static org.aspectj.lang.JoinPoint.StaticPart getMechanismTypeJp;
    private static org.aspectj.lang.JoinPoint.StaticPart staticInitJp;
    
    static {
        // Join points are built first, so the static-init part exists before initLogger receives
        // it below.
        AttributeMarshaler.initJoinPoints();
        AttributeMarshaler.tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.AttributeMarshaler");
        // Constant setup is guarded so that the logger is still initialised with the static-init
        // join point if a QName constructor throws; the failure is then rethrown and the class
        // cannot be used.
        try {
            _BINARIES = new QName("http://www.novell.com/vdx/service", "binaries");
            _BOOLEANS = new QName("http://www.novell.com/vdx/service", "booleans");
            _DATES = new QName("http://www.novell.com/vdx/service", "dates");
            _INTEGERS = new QName("http://www.novell.com/vdx/service", "integers");
            _STRINGS = new QName("http://www.novell.com/vdx/service", "strings");
            _TYPE = new QName("http://www.novell.com/vdx/service", "type");
        } catch (Throwable t) {
            // An ExceptionInInitializerError already carries an earlier failure, so it passes
            // through without a second initLogger call.
            if (t instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) t;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AttributeMarshaler.staticInitJp);
            throw t;
        }
        // On success the logger is initialised once, after all six constants are in place.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AttributeMarshaler.staticInitJp);
    }
    
    /**
     * Sets no state; the body only reports entry and exit, and any Throwable is reported and then
     * rethrown unchanged.
     */
    public AttributeMarshaler() {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * The argument is cast to Attribute, so any other type fails with ClassCastException, which
     * the catch reports and rethrows. Each getter's value is written under its element name with a
     * schema type name from the service namespace, in the order binaries, booleans, dates,
     * integers, strings, type, which deserialize reads back in step.
     */
    public void serialize(OutputStream os, Object object) throws IOException {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(serializeJp, this, this, os, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            Attribute obj = ((Attribute) object);
            os.writeObject(obj.getBinaries(), _BINARIES.getNamespaceURI(), _BINARIES.getLocalPart(), "http://www.novell.com/vdx/service", "ByteArrayArray");
            os.writeObject(obj.getBooleans(), _BOOLEANS.getNamespaceURI(), _BOOLEANS.getLocalPart(), "http://www.novell.com/vdx/service", "BooleanArray");
            os.writeObject(obj.getDates(), _DATES.getNamespaceURI(), _DATES.getLocalPart(), "http://www.novell.com/vdx/service", "DateArray");
            os.writeObject(obj.getIntegers(), _INTEGERS.getNamespaceURI(), _INTEGERS.getLocalPart(), "http://www.novell.com/vdx/service", "IntegerArray");
            os.writeObject(obj.getStrings(), _STRINGS.getNamespaceURI(), _STRINGS.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
            os.writeObject(obj.getType(), _TYPE.getNamespaceURI(), _TYPE.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeType");
            
            // Exit is reported with null because the method returns nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    public Object deserialize(InputStream is, Class javaType) throws IOException {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(deserializeJp, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            // Any class that is neither Attribute nor a subclass of it is rejected before
            // instantiation, so a wrong binding fails with the class name in the message.
            if (!(Attribute.class).isAssignableFrom(javaType))
                throw new RuntimeException("can not deserialize "+javaType.getName());
            
            Attribute obj = null;
            
            // newInstance needs an accessible no-argument constructor; any failure, including one
            // thrown inside that constructor, becomes a RuntimeException that keeps the class name
            // but not the cause.
            try {
                obj = (Attribute) javaType.newInstance();
            } catch (Throwable e) {
                throw new RuntimeException("error instantiating "+javaType.getName());
            }
            // The new, still empty object is handed to the stream with a null key before any child
            // element is read.
            is.setObject(null, obj);
            
            QName qname = null;
            String fName = null;
            
            qname = is.peek();
            ByteArrayArray binaries = null;
            // Each readObject names the expected element and schema type, so these six reads must
            // follow the order serialize writes; each result is cast to its array class and passed
            // straight to the matching setter.
            binaries = (ByteArrayArray) is.readObject(ByteArrayArray.class, _BINARIES.getNamespaceURI(), _BINARIES.getLocalPart(), "http://www.novell.com/vdx/service", "ByteArrayArray");
            obj.setBinaries(binaries);
            
            qname = is.peek();
            BooleanArray booleans = null;
            booleans = (BooleanArray) is.readObject(BooleanArray.class, _BOOLEANS.getNamespaceURI(), _BOOLEANS.getLocalPart(), "http://www.novell.com/vdx/service", "BooleanArray");
            obj.setBooleans(booleans);
            
            qname = is.peek();
            DateArray dates = null;
            dates = (DateArray) is.readObject(DateArray.class, _DATES.getNamespaceURI(), _DATES.getLocalPart(), "http://www.novell.com/vdx/service", "DateArray");
            obj.setDates(dates);
            
            qname = is.peek();
            IntegerArray integers = null;
            integers = (IntegerArray) is.readObject(IntegerArray.class, _INTEGERS.getNamespaceURI(), _INTEGERS.getLocalPart(), "http://www.novell.com/vdx/service", "IntegerArray");
            obj.setIntegers(integers);
            
            qname = is.peek();
            StringArray strings = null;
            strings = (StringArray) is.readObject(StringArray.class, _STRINGS.getNamespaceURI(), _STRINGS.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
            obj.setStrings(strings);
            
            qname = is.peek();
            AttributeType type = null;
            // The type element is read last because serialize writes it last.
            type = (AttributeType) is.readObject(AttributeType.class, _TYPE.getNamespaceURI(), _TYPE.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeType");
            obj.setType(type);
            
            Object result = ((Object) obj);
            // Exit traces obj itself; result is the same reference typed as Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, obj);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(getAttributesJp, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            com.novell.soa.ws.binding.Attribute[] result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    private void deserializeAttributes(Attribute obj, Map attributes, InputStream is) throws IOException {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(deserializeAttributesJp, this, this, new Object[] {obj, attributes, is});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            String attr = null;
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    private Map readAttributes(Attributes attributes) {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(readAttributesJp, this, this, attributes);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            Map attrs = new HashMap();
            Map result = attrs;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, attrs);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    public String getMechanismType() {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(getMechanismTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            
            String result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
            
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }
    
    /**
     * Accessor that every traced method uses to reach the aspect; it yields null until the static
     * initializer has assigned tracingAspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return AttributeMarshaler.tracingAspect;
    }
    
    /**
     * Builds one Factory bound to this class and makes one static part per traced member from its
     * kind and a signature built from modifiers, name, declaring type, parameter types, parameter
     * names, exception types and return type; parameter types and names are colon-separated lists
     * in matching order, e.g. "obj:attributes:is".
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AttributeMarshaler.java", AttributeMarshaler.class);
        AttributeMarshaler.constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.AttributeMarshaler", "", "", ""), 10);
        AttributeMarshaler.serializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.AttributeMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 30);
        AttributeMarshaler.deserializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.AttributeMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 66);
        AttributeMarshaler.getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.AttributeMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 127);
        AttributeMarshaler.deserializeAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.AttributeMarshaler", "branobex.connector.nidm.vdx.Attribute:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 134);
        AttributeMarshaler.readAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.AttributeMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 138);
        AttributeMarshaler.getMechanismTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.AttributeMarshaler", "", "", "", "java.lang.String"), 147);
        // The static-init part made here is the one passed to initLogger in the static block.
        AttributeMarshaler.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.AttributeMarshaler"), 15);
    }
}
