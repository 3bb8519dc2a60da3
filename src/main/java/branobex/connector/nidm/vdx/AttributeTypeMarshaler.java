/*
 * Converts AttributeType values to and from their text content for a binding marshaler, and
 * reports every constructor and method call to a TracingAspect shared by the class. serialize
 * writes the value's toString text and deserialize rebuilds the value with
 * AttributeType.fromString, so the two methods must agree on the text form. The static block has
 * to finish before any member runs, because it fills the join point fields, creates the aspect
 * instance and passes it the static-initialization join point. Each traced member reports entry,
 * then either exit or the thrown error, which it rethrows unchanged.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;
import com.novell.soa.ws.impl.mapping.AnySimpleTypeMarshaler;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * A marshaler that knows how to work with AttributeTypes
 */
public class AttributeTypeMarshaler extends AnySimpleTypeMarshaler implements Marshaler {

    /**
     * A single TracingAspect is shared by all instances of this class. It is set once in the
     * static block and returned by the localAspectOf accessor, so it is null only until that block
     * creates it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * These are static join point descriptions, one per traced member: 0 is the constructor, 1
     * serialize, 2 deserialize, 3 getAttributes, 4 validate, 5 getMechanismType and 6 the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // This call must come first, because initLogger below reads ajc$tjp_6, which stays null
        // until ajc$preClinit assigns it.
        ajc$preClinit();
        // The aspect is created with this class's full name before the accessor is used, since the
        // accessor only returns this field.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.AttributeTypeMarshaler");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AttributeTypeMarshaler.ajc$tjp_6);
    }

    public AttributeTypeMarshaler() {
        // Each call builds a fresh runtime join point around the static one, carrying this
        // instance as both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch(Throwable throwable) {
            // Catching Throwable lets the aspect record any failure, including unchecked
            // exceptions and errors. Rethrowing the same object leaves the failure unchanged for
            // the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    public void serialize(final OutputStream os, final Object obj)
        throws IOException {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, os, obj);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // An argument that is not an AttributeType fails here with ClassCastException, and a
            // null one fails on the next line with NullPointerException. Both are traced and
            // rethrown.
            AttributeType type = (AttributeType) obj;
            // The toString text is the wire form, so it must be one that AttributeType.fromString
            // in deserialize accepts.
            os.writeContent(type.toString());
            // Exit is reported with null because this method returns nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    public Object deserialize(InputStream is, Class javaType)
        throws IOException {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The javaType argument is not consulted; the result is always built from the
            // element's text content.
            AttributeType type = AttributeType.fromString(is.readContent());
            // The rebuilt value is passed to the aspect as the traced return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(final Object obj) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, obj);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // No attributes are produced for any input; the method returns null after tracing.
            com.novell.soa.ws.binding.Attribute[] attributes = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
            return attributes;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    public static void validate(final String val)
    {
        // A static method has no instance, so null is passed for both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, null, null, val);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Validation is handed entirely to the superclass's static validate, and this wrapper
            // adds only tracing.
            AnySimpleTypeMarshaler.validate(val);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    public String getMechanismType()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            String mechanismType = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
            return mechanismType;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the aspect instance created in the static block; every traced member reaches the
     * aspect through this accessor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join points used for tracing
    private static void ajc$preClinit() {
        // The factory ties each static join point to this class and to its source file name.
        Factory factory = new Factory("AttributeTypeMarshaler.java", AttributeTypeMarshaler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.AttributeTypeMarshaler", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.AttributeTypeMarshaler",
                "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"),
                22);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.AttributeTypeMarshaler",
                "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException",
                "java.lang.Object"), 35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.AttributeTypeMarshaler",
                "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 44);
        // The modifier string 9 marks validate as public and static, unlike the 1 used for the
        // public instance members.
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "validate", "branobex.connector.nidm.vdx.AttributeTypeMarshaler",
                "java.lang.String", "val", "", "void"), 53);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.AttributeTypeMarshaler",
                "", "", "", "java.lang.String"), 62);
        // Modifier 8 marks the static initializer, and this join point is the one initLogger
        // receives.
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.AttributeTypeMarshaler"), 0);
    }
}
