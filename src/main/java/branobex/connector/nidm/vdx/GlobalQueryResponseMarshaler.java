/*
 * Converts GlobalQueryResponse objects to and from XML through the Marshaler interface, using one
 * QName in the vdx service namespace for the result element. serialize writes the result as a
 * StringArray element only when it is set. deserialize builds a fresh instance of the requested
 * class, passes it to the input stream, and reads that element back only if the next element's
 * name matches. getAttributes and getMechanismType both return null. As in the response class,
 * each method reports entry, exit and throws to a static TracingAspect instance, which the static
 * initializer sets up before building the QName.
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

public class GlobalQueryResponseMarshaler implements Marshaler
{
    /**
     * Element name shared by serialize and deserialize, so writing and reading match on both
     * namespace URI and local part.
     */
    private static final QName _RESULT;
    static {
        // Join points and the aspect are prepared first, so initLogger can run whichever way the
        // QName construction ends.
        GlobalQueryResponseMarshaler.initJoinPoints();
        GlobalQueryResponseMarshaler.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler");
        try {
            _RESULT = new QName("http://www.novell.com/vdx/service", "result");
        } catch (Throwable t) {
            // An initializer error is passed on as it is, without calling initLogger.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            // Any other failure still gets initLogger before being rethrown, so it runs on both
            // the failing and the normal path.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GlobalQueryResponseMarshaler.initJp);
            throw t;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GlobalQueryResponseMarshaler.initJp);
    }


    /**
     * The marshaler holds no instance state, so the constructor only traces.
     */
    public GlobalQueryResponseMarshaler() {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);
            throw t;
        }
    }


    public void serialize(final OutputStream os, final Object object) throws IOException {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.serializeJp, this, this, os, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // The cast assumes a GlobalQueryResponse. Any other type raises ClassCastException,
            // and a null object fails at getResult with a NullPointerException; both are traced
            // and rethrown.
            final GlobalQueryResponse obj2Write = (GlobalQueryResponse)object;
            // A null result writes nothing, so the output has no result element, and deserialize
            // then leaves the result null.
            if (obj2Write.getResult() != null) {
                // Writes the array under the result element with the vdx namespace and StringArray
                // as its XML type name; the matching readObject call uses the same pair.
                os.writeObject(obj2Write.getResult(), GlobalQueryResponseMarshaler._RESULT.getNamespaceURI(), GlobalQueryResponseMarshaler._RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    public Object deserialize(final InputStream is, final Class javaType) throws IOException {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.deserializeJp, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Rejects any class that is neither GlobalQueryResponse nor a subclass, before any
            // instantiation is tried.
            if (!GlobalQueryResponse.class.isAssignableFrom(javaType)) {
                throw new RuntimeException("can not deserialize " + javaType.getName());
            }
            GlobalQueryResponse response = null;
            try {
                // Uses the requested class's no-argument constructor, so a subclass passed as
                // javaType yields an instance of that subclass.
                response = (GlobalQueryResponse)javaType.newInstance();
            }
            catch (Throwable t2) {
                // Any instantiation failure becomes a RuntimeException whose message names only
                // the class.
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            is.setObject(null, response);
            QName name = null;
            String attribute = null;
            name = is.peek();
            StringArray _local_Result = null;
            name = is.peek();
            // The result is optional, and peek alone consumes nothing. A next element named result
            // in the vdx namespace is read as a StringArray; an absent element or one with another
            // name is left unread here, and the response keeps a null result.
            if (name != null && name.equals(GlobalQueryResponseMarshaler._RESULT)) {
                _local_Result = (StringArray)is.readObject(StringArray.class, GlobalQueryResponseMarshaler._RESULT.getNamespaceURI(), GlobalQueryResponseMarshaler._RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
                // Goes through the traced setter, so reading a result adds a setResult trace
                // inside the deserialize trace.
                response.setResult(_local_Result);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, response);
            return response;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    public com.novell.soa.ws.binding.Attribute[] getAttributes(final Object object) {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.getAttributesJp, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Null is returned as the attribute array whatever object is passed.
            final com.novell.soa.ws.binding.Attribute[] attributes = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, attributes);
            return attributes;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    private void deserializeAttributes(final GlobalQueryResponse obj, final Map attrs, final InputStream is) throws IOException {
        // Its three arguments are packed into an Object array for makeJP.
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.deserializeAttributesJp, this, this, new Object[] { obj, attrs, is });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            String attributeName = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    private Map readAttributes(final Attributes a) {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.readAttributesJp, this, this, a);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            final Map attrMap = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, attrMap);
            return attrMap;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    public String getMechanismType() {
        final JoinPoint tjp = Factory.makeJP(GlobalQueryResponseMarshaler.getMechanismTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Null is returned as the mechanism type.
            final String mechanismType = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, mechanismType);
            return mechanismType;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);
            throw t;
        }
    }


    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart serializeJp;
    private static JoinPoint.StaticPart deserializeJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart deserializeAttributesJp;
    private static JoinPoint.StaticPart readAttributesJp;
    private static JoinPoint.StaticPart getMechanismTypeJp;
    private static JoinPoint.StaticPart initJp;
    /**
     * All trace calls in this class go through this accessor, which returns null until the static
     * initializer has created the aspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return GlobalQueryResponseMarshaler.tracingAspectInstance;
    }
    private static void initJoinPoints() {
        // The method signatures below list parameter types and names as colon-separated strings.
        // Changing a method's parameters means updating its string here so the traced signature
        // stays accurate.
        final Factory factory = new Factory("GlobalQueryResponseMarshaler.java", GlobalQueryResponseMarshaler.class);
        GlobalQueryResponseMarshaler.constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "", "", ""), 10);
        GlobalQueryResponseMarshaler.serializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
        GlobalQueryResponseMarshaler.deserializeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 43);
        GlobalQueryResponseMarshaler.getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
        GlobalQueryResponseMarshaler.deserializeAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "branobex.connector.nidm.vdx.GlobalQueryResponse:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 87);
        GlobalQueryResponseMarshaler.readAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
        GlobalQueryResponseMarshaler.getMechanismTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler", "", "", "", "java.lang.String"), 100);
        GlobalQueryResponseMarshaler.initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler"), 15);
    }
}
