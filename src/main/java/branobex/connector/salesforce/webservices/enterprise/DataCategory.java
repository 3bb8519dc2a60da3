/*
 * Describes a category record for an Axis SOAP binding: a name, a label and an array of child
 * categories of the same type, so instances form a tree. The static initializer builds one shared
 * TypeDesc, and getSerializer and getDeserializer hand it to Axis bean (de)serializers. Every
 * constructor and method reports entry, exit or throw to one TracingAspect instance through
 * prebuilt join point static parts. equals and hashCode walk the children recursively, using
 * per-instance flags to stop on cycles.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Mutable bean whose field names must match the field names registered in typeDesc, since the bean
 * (de)serializers map XML elements to fields by those names.
 */
public class DataCategory
        implements Serializable {

    /**
     * Built once in the static initializer and shared by every serializer and deserializer this
     * class creates; it stays null if that initializer fails.
     */
    private static TypeDesc typeDesc;
    /**
     * May be null, meaning no children, which equals and hashCode treat separately from an empty
     * array.
     */
    private DataCategory[] childCategories = null;
    private String label = null;
    private String name = null;
    // Guards against endless recursion through cyclic references in hashCode and equals
    private boolean __hashCodeCalc;
    /**
     * Holds the object currently being compared while equals descends into the children, and is
     * null between calls.
     */
    private Object __equalsCalc;
    /**
     * Each static part describes one constructor, method or the static initializer; preClinit
     * fills them all before any instance can be built, and every traced call passes one of them to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * Returned by localAspectOf for every tracing call; it is set in the static initializer right
     * after preClinit, so it exists before any constructor or method runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Leaves all three data fields null; the guard fields are reset explicitly so a fresh object
     * starts outside any equals or hashCode pass.
     */
    public DataCategory() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            __hashCodeCalc = false;
            __equalsCalc = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Stores the given array reference as is, so later changes made through the caller's array
     * show up in this object.
     */
    public DataCategory(DataCategory childCategories[], String label, String name) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{childCategories, label, name});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            __hashCodeCalc = false;
            __equalsCalc = null;
            this.childCategories = childCategories;
            this.label = label;
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the internal array itself, so writes into it change this object.
     */
    public DataCategory[] getChildCategories() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            DataCategory categories[] = childCategories;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, categories);
            return categories;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setChildCategories(DataCategory childCategories[]) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) childCategories);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.childCategories = childCategories;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException for a
     * bad index; the aspect sees the throw before it propagates.
     */
    public DataCategory getChildCategories(int i) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            DataCategory category = childCategories[i];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, category);
            return category;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Replaces one slot of the existing array and never grows it, so the array must already exist
     * with a length greater than i.
     */
    public void setChildCategories(int i, DataCategory value) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(i), value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            childCategories[i] = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getLabel() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = label;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setLabel(String label) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, this, this, label);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.label = label;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getName() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setName(String name) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_9, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Synchronized on this object, so the shared __equalsCalc marker is not disturbed by a
     * concurrent comparison of the same instance.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_10, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean result;
            // Rejects null and foreign types before any field access, so the cast on the next line
            // cannot fail.
            if (!(obj instanceof branobex.connector.salesforce.webservices.enterprise.DataCategory)) {
                result = false;
            } else {
                branobex.connector.salesforce.webservices.enterprise.DataCategory other = (branobex.connector.salesforce.webservices.enterprise.DataCategory) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = __equalsCalc == obj;
                } else {
                    // The marker must be set before the field comparison, because Arrays.equals
                    // calls equals on each child and may come back here.
                    __equalsCalc = obj;
                    // A field matches when both sides are null or both are equal; Arrays.equals
                    // compares the child arrays by length and then element by element, treating
                    // null elements as equal only to null.
                    boolean equal = ((childCategories == null && other.getChildCategories() == null) || (childCategories != null && Arrays.equals(childCategories, other.getChildCategories()))) && ((label == null && other.getLabel() == null) || (label != null && label.equals(other.getLabel()))) && ((name == null && other.getName() == null) || (name != null && name.equals(other.getName())));
                    // Clearing the marker before returning lets the next comparison on this
                    // instance run in full.
                    __equalsCalc = null;
                    result = equal;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Sums the hash codes of the non-null children, the label and the name on top of a start value
     * of 1; for example, with no children, label "a" and a null name, the result is 1 + 97 = 98.
     */
    public synchronized int hashCode() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            int result;
            // A re-entrant call made while this object's hash is still being computed, such as
            // through a cycle in the children, contributes 0 instead of recursing forever.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                int hash = 1;
                if (getChildCategories() != null) {
                    label0:
                    {
                        int i = 0;
                        do {
                            // The loop reads the array through the getter and reflection on every
                            // pass and stops at its length.
                            if (i >= Array.getLength(getChildCategories())) {
                                break label0;
                            }
                            Object obj = Array.get(getChildCategories(), i);
                            // Null slots and nested arrays add nothing, so a children array of [c,
                            // null] hashes the same as [c].
                            if (obj != null && !obj.getClass().isArray()) {
                                hash += obj.hashCode();
                            }
                            i++;
                        } while (true);
                    }
                }
                if (getLabel() != null) {
                    hash += getLabel().hashCode();
                }
                if (getName() != null) {
                    hash += getName().hashCode();
                }
                // Reset before returning, so later calls compute the hash again instead of
                // returning 0.
                __hashCodeCalc = false;
                result = hash;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.intObject(result));
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the shared descriptor that the static initializer built, or null if that build
     * failed.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_12, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, desc);
            return desc;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * mechType is not used; each call builds a new BeanSerializer over the same shared typeDesc.
     */
    public static Serializer getSerializer(String mechType, Class javaType, QName xmlType) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_13, null, null, new Object[]{mechType, javaType, xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            BeanSerializer serializer = new BeanSerializer(javaType, xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, serializer);
            return serializer;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Mirrors getSerializer: a new BeanDeserializer per call, driven by the shared typeDesc, with
     * mechType ignored.
     */
    public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_14, null, null, new Object[]{mechType, javaType, xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            BeanDeserializer deserializer = new BeanDeserializer(javaType, xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, deserializer);
            return deserializer;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the one aspect instance for this class; it returns null if called before the static
     * initializer has set the field.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        // Must run first, because the aspect instance and initLogger below use the static parts
        // that preClinit creates.
        preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DataCategory");
        try {
            // Describes the XML type DataCategory in the urn:enterprise.soap.sforce.com namespace,
            // with one element per bean field.
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.DataCategory.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DataCategory"));
            ElementDesc elementdesc = new ElementDesc();
            elementdesc.setFieldName("childCategories");
            elementdesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "childCategories"));
            elementdesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DataCategory"));
            // childCategories may be absent or repeat without limit, and the repeated elements map
            // onto the array field, one element per child.
            elementdesc.setMinOccurs(0);
            elementdesc.setNillable(false);
            elementdesc.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elementdesc);
            elementdesc = new ElementDesc();
            elementdesc.setFieldName("label");
            elementdesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "label"));
            elementdesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // label and name are plain XML Schema strings with no minimum or maximum occurrence
            // set here, and neither may be sent as nil.
            elementdesc.setNillable(false);
            typeDesc.addFieldDesc(elementdesc);
            elementdesc = new ElementDesc();
            elementdesc.setFieldName("name");
            elementdesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "name"));
            elementdesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elementdesc.setNillable(false);
            typeDesc.addFieldDesc(elementdesc);
        } catch (Throwable throwable) {
            // An ExceptionInInitializerError passes through unchanged; any other failure first
            // lets the aspect set up its logger and is then rethrown, leaving the class
            // uninitialized.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            }
            // The logger is set up here so the aspect has it even when building typeDesc fails.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
            throw throwable;
        }
        // On success, the logger is set up once after typeDesc is fully built.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
    }

    /**
     * Creates every join point static part through one Factory bound to this class; it runs only
     * from the static initializer.
     */
    private static void preClinit() {
        Factory factory = new Factory("DataCategory.java", branobex.connector.salesforce.webservices.enterprise.DataCategory.class);
        // Each entry pairs a join point kind with the signature of the traced constructor or
        // method, and the same field is used by that member's Factory.makeJP call.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", ""), 97);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategory;:java.lang.String:java.lang.String", "childCategories:label:name", ""), 97);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "java.lang.Object", "obj", "", "boolean"), 99);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", "", "int"), 124);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", "", "org.apache.axis.description.TypeDesc"), 182);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 192);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 204);
        ajc$tjp_15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DataCategory"), 151);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChildCategories", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategory;"), 36);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChildCategories", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategory;", "childCategories", "", "void"), 46);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChildCategories", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.DataCategory"), 50);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChildCategories", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "int:branobex.connector.salesforce.webservices.enterprise.DataCategory", "i:_value", "", "void"), 54);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", "", "java.lang.String"), 64);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLabel", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "java.lang.String", "label", "", "void"), 74);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "", "", "", "java.lang.String"), 84);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.DataCategory", "java.lang.String", "name", "", "void"), 94);
    }
}
