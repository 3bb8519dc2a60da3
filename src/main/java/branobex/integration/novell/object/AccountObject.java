/*
 * Wraps a directory resource object as an account and exposes three of its multi-valued attributes
 * as typed lists: association values and entitlement references converted from strings, and group
 * memberships kept as plain strings. Every constructor and method body is bracketed by calls on a
 * shared static TracingAspect: a join point is built from a static part, entry is traced, the
 * result goes to the exit trace, and any Throwable is traced and rethrown unchanged. The static
 * parts and the aspect are set once in the static initializer, which must fill the join points
 * before the aspect's logger is initialized with jpInit. The anonymous entitlement converter
 * repeats the same pattern with its own aspect and static parts.
 */
package branobex.integration.novell.object;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.integration.novell.util.NovellUtil;
import branobex.object.ResourceObject;
import branobex.tools.TracingAspect;

/**
 * Account Object for eDirectory Accounts / Users
 */
public class AccountObject extends NovellResourceObject {
    /**
     * Static fields such as the aspect and the join points are never part of serialized state, and
     * the class declares no instance fields, so only inherited instance state is written.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Aspect for automatically logging all the methods of this class.
     */
    private static transient TracingAspect tracingAspect;

    /** Static initializer that creates the aspect for declared tracing methods. **/
    static {
        // Must run first, because initLogger below reads jpInit, which stays null until
        // initJoinPoints assigns it. The jp fields declared further down have no initializers, so
        // their position after this block does not reset the values set here; giving any of them
        // an initializer would overwrite it when class initialization reaches that declaration.
        initJoinPoints();
        // One aspect instance per class, named by the class's binary name; the anonymous converter
        // creates its own under the AccountObject$1 name.
        tracingAspect =
            TracingAspect.ajc$createAspectInstance("branobex.integration.novell.object.AccountObject");
        tracingAspect.initLogger(AccountObject.jpInit);
    }

    public AccountObject(final ResourceObject resourceObject) {
        // The superclass constructor completes before any tracing starts, so a failure there never
        // reaches traceConstructorThrow.
        super(resourceObject);
        // The join point carries this as both this and target, plus the constructor argument that
        // matches the parameter recorded in jpConstructor.
        JoinPoint point = Factory.makeJP(jpConstructor, this, this, resourceObject);
        try {
            tracingAspect.traceConstructorEntry(point);
            tracingAspect.traceConstructorExit(point);
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(point, e);
            // Rethrown unchanged, so the caller sees the original failure after it has been
            // traced.
            throw e;
        }
    }

    /**
     * Returns the List of <code>DirXmlAssociation</code> objects.
     */
    public List<DirXmlAssociation> getDirXmlAssociations() {
        // No arguments are attached, since the method takes none; the entry, exit and throw
        // pattern is the same as in the constructor.
        JoinPoint point = Factory.makeJP(jpGetDirXmlAssociations, this, this);
        try {
            tracingAspect.traceMethodEntry(point);
            // Reads the raw DirXML-Associations value and hands it to
            // NovellUtil.convertValueToList with String as the element type and a converter from
            // newStringToDirXmlAssociationConverter, obtained anew on every call.
            List<DirXmlAssociation> associations =
                NovellUtil.convertValueToList(this.getAttribute("DirXML-Associations"),
                    String.class, newStringToDirXmlAssociationConverter());
            // The list itself is passed to the exit trace, so the logged result is the same object
            // returned to the caller.
            tracingAspect.traceMethodExit(point, associations);
            return associations;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /** Returns the List of <code>EntitlementRef</code> entitlements. I.e.; the
     * string values of "DirXML-EntitlementRef" converted to
     * <code>EntitlementRef</code> objects.
     */
    public List<EntitlementRef> getEntitlements() {
        JoinPoint point = Factory.makeJP(jpGetEntitlements, this, this);
        try {
            tracingAspect.traceMethodEntry(point);
            // Same path as getDirXmlAssociations, except that each String element goes through the
            // anonymous converter, whose convert builds one new EntitlementRef from that string.
            List<EntitlementRef> entitlements =
                NovellUtil.convertValueToList(getAttribute("DirXML-EntitlementRef"),
                    String.class, newStringToEntitlementRefConverter());
            tracingAspect.traceMethodExit(point, entitlements);
            return entitlements;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /** Returns the List of Strings representing the group Distinguished Names
     * (DNs) that the account is a member of.
     */
    public List<String> getGroupDns() {
        JoinPoint point = Factory.makeJP(jpGetGroupDns, this, this);
        try {
            tracingAspect.traceMethodEntry(point);
            // No converter here: the groupMembership values stay Strings and are only gathered
            // into a list by getValueAsList.
            List<String> groupDns = NovellUtil.getValueAsList(getAttribute("groupMembership"), String.class);
            tracingAspect.traceMethodExit(point, groupDns);
            return groupDns;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Creates a converter that turns an XML string into an <code>EntitlementRef</code>.
     */
    private static NovellUtil.IConverter<String, EntitlementRef> newStringToEntitlementRefConverter() {
        // The method is static, so both the this and the target of the join point are null.
        JoinPoint point = Factory.makeJP(jpNewStringToEntitlementRefConverter, null, null);
        try {
            tracingAspect.traceMethodEntry(point);
            // A new anonymous instance is created per call; the first one triggers that class's
            // static initializer, which sets up its own aspect and join points, and each instance
            // traces its own construction in the instance initializer.
            NovellUtil.IConverter<String, EntitlementRef> converter = new NovellUtil.IConverter<String, EntitlementRef>() {
                /** Aspect tracing the converter. */
                private static transient TracingAspect tracingAspect;

                /** Join point for the converter constructor. */
                private static JoinPoint.StaticPart jpConstructor;

                /** Join point for the convert method. */
                private static JoinPoint.StaticPart jpConvert;

                /** Join point for the converter static initialization. */
                private static JoinPoint.StaticPart jpInit;

                static {
                    // Same ordering rule as the outer class: jpInit must be assigned before
                    // initLogger receives it.
                    initJoinPoints();
                    tracingAspect =
                        TracingAspect.ajc$createAspectInstance("branobex.integration.novell.object.AccountObject$1");
                    tracingAspect.initLogger(jpInit);
                }

                {
                    // An anonymous class cannot declare a constructor, so this instance
                    // initializer is where its construction is traced, with no arguments attached.
                    JoinPoint constructorPoint = Factory.makeJP(jpConstructor, this, this);
                    try {
                        tracingAspect.traceConstructorEntry(constructorPoint);
                        tracingAspect.traceConstructorExit(constructorPoint);
                    } catch (Throwable e) {
                        tracingAspect.traceConstructorThrow(constructorPoint, e);
                        throw e;
                    }
                }

                @Override
                public EntitlementRef convert(final String xml) {
                    JoinPoint convertPoint = Factory.makeJP(jpConvert, this, this, xml);
                    try {
                        tracingAspect.traceMethodEntry(convertPoint);
                        // The string is passed through unchanged; any exception from the
                        // EntitlementRef constructor is traced by the catch below and rethrown to
                        // the list conversion that called convert.
                        EntitlementRef ref = new EntitlementRef(xml);
                        tracingAspect.traceMethodExit(convertPoint, ref);
                        return ref;
                    } catch (Throwable e) {
                        tracingAspect.traceMethodThrow(convertPoint, e);
                        throw e;
                    }
                }

                /**
                 * Gets the aspect used to trace the converter.
                 */
                public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
                    // Returns this converter class's own aspect, not the outer class's, even
                    // though both fields are named tracingAspect.
                    return tracingAspect;
                }

                private static void initJoinPoints() {
                    // lookupClass yields the anonymous class itself, because the lookup is taken
                    // inside its own static method, so that class becomes the declaring context of
                    // these join points.
                    Factory factory = new Factory("AccountObject.java", MethodHandles.lookup().lookupClass());

                    jpConstructor =
                        factory.makeSJP(
                                "constructor-execution",
                                factory.makeConstructorSig(
                                        "0",
                                        "branobex.integration.novell.object.AccountObject$1",
                                        "",
                                        "",
                                        ""),
                                45);
                    // Records the single String parameter xml, which convert supplies as the
                    // argument of its join point.
                    jpConvert =
                        factory.makeSJP(
                                "method-execution",
                                factory.makeMethodSig(
                                        "1",
                                        "convert",
                                        "branobex.integration.novell.object.AccountObject$1",
                                        "java.lang.String",
                                        "xml",
                                        "",
                                        "branobex.integration.novell.object.EntitlementRef"),
                                48);
                    jpInit =
                        factory.makeSJP(
                                "staticinitialization",
                                factory.makeInitializerSig(
                                        "8",
                                        "branobex.integration.novell.object.AccountObject$1"),
                                0);
                }
            };
            tracingAspect.traceMethodExit(point, converter);
            return converter;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /** Join point for the constructor. */
    private static JoinPoint.StaticPart jpConstructor;

    /** Join point for getDirXmlAssociations. */
    private static JoinPoint.StaticPart jpGetDirXmlAssociations;

    /** Join point for getEntitlements. */
    private static JoinPoint.StaticPart jpGetEntitlements;

    /** Join point for getGroupDns. */
    private static JoinPoint.StaticPart jpGetGroupDns;

    /** Join point for newStringToEntitlementRefConverter. */
    private static JoinPoint.StaticPart jpNewStringToEntitlementRefConverter;

    /** Join point for the static initialization. */
    private static JoinPoint.StaticPart jpInit;

    /**
     * Gets the aspect used to trace this class.
     *
     * @return The aspect used to trace this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Calling this static method triggers class initialization first, so by the time it
        // returns, the static block has already assigned the field.
        return tracingAspect;
    }

    private static void initJoinPoints() {
        // Each static part built below records a member's signature by declaring type name,
        // parameter types and names, and return type, and is reused by every call to the matching
        // member.
        Factory factory = new Factory("AccountObject.java", AccountObject.class);

        // Records the single ResourceObject parameter, which the constructor supplies as the
        // argument of its join point.
        jpConstructor =
            factory.makeSJP(
                    "constructor-execution",
                    factory.makeConstructorSig(
                            "1",
                            "branobex.integration.novell.object.AccountObject",
                            "branobex.object.ResourceObject",
                            "resourceObject",
                            ""),
                    17);
        // The three getters share one shape: no parameters and java.util.List as the return type,
        // since generic element types are not part of these signatures.
        jpGetDirXmlAssociations =
            factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "1",
                            "getDirXmlAssociations",
                            "branobex.integration.novell.object.AccountObject",
                            "",
                            "",
                            "",
                            "java.util.List"),
                    21);
        jpGetEntitlements =
            factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "1",
                            "getEntitlements",
                            "branobex.integration.novell.object.AccountObject",
                            "",
                            "",
                            "",
                            "java.util.List"),
                    29);
        jpGetGroupDns =
            factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "1",
                            "getGroupDns",
                            "branobex.integration.novell.object.AccountObject",
                            "",
                            "",
                            "",
                            "java.util.List"),
                    37);
        // The return type names the nested IConverter interface with a dollar sign, as in its
        // binary name.
        jpNewStringToEntitlementRefConverter =
            factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "a",
                            "newStringToEntitlementRefConverter",
                            "branobex.integration.novell.object.AccountObject",
                            "",
                            "",
                            "",
                            "branobex.integration.novell.util.NovellUtil$IConverter"),
                    44);
        // The static-initialization part has no parameters and is passed once to initLogger rather
        // than traced on each call.
        jpInit =
            factory.makeSJP(
                    "staticinitialization",
                    factory.makeInitializerSig(
                            "8",
                            "branobex.integration.novell.object.AccountObject"),
                    0);
    }
}
