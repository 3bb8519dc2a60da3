/*
 * Holds the request body for a SOAP describe call on data category group structures: an array of
 * group and object-type pairs plus a flag limiting results to top categories. Apache Axis maps it
 * to XML through a TypeDesc built once in the static initializer and shared by the static
 * serializer and deserializer factories. The constructors, accessors, equals, hashCode and the
 * three static factories each report entry, exit with the result, and any thrown error to one
 * TracingAspect instance for the class, then rethrow the error unchanged. equals and hashCode use
 * per-instance flags against re-entry, so both are synchronized.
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

public class DescribeDataCategoryGroupStructures
        implements Serializable {

    /**
     * Single aspect instance for this class, set in the static initializer before anything else;
     * every traced member calls into it, so no traced code can run before it exists.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * May be null, since the XML element is optional. The array is stored and returned by
     * reference, so callers share it with this object.
     */
    private DataCategoryGroupSobjectTypePair[] pairs;
    private boolean topCategoriesOnly;
    /**
     * Object being compared while equals is in progress, else null; a re-entrant equals on this
     * instance reads it instead of comparing again.
     */
    private Object _equalsCalc;
    /**
     * True only while hashCode is running on this instance, so a re-entrant call returns 0 instead
     * of recursing.
     */
    private boolean _hashCodeCalc;
    /**
     * Axis metadata for this type, two element fields in declaration order, shared by every
     * serializer and deserializer made below.
     */
    private static TypeDesc _typeDesc;
    /**
     * Static join point descriptors, filled in by ajc$preClinit; each traced member builds its
     * JoinPoint from exactly one of them, ajc$tjp_13 being the static initializer's.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

    static {
        // Must come first: it fills the ajc$tjp_ fields that the initLogger calls below and every
        // traced member read.
        DescribeDataCategoryGroupStructures.ajc$preClinit();
        // Created before the TypeDesc so that the catch block below can already call initLogger on
        // it.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures");
        try {
            _typeDesc = new TypeDesc(DescribeDataCategoryGroupStructures.class, true);
            _typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">describeDataCategoryGroupStructures"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("pairs");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "pairs"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DataCategoryGroupSobjectTypePair"));
            // The pairs element may be left out of the XML, in which case pairs stays null, but it
            // may not be sent as nil.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            _typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("topCategoriesOnly");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "topCategoriesOnly"));
            // Mapped to the XML Schema boolean type and not nillable.
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setNillable(false);
            _typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An initializer error passes straight through; any other failure still runs
            // initLogger before being rethrown, so the class fails to load either way.
            if (e instanceof  ExceptionInInitializerError) throw (ExceptionInInitializerError)e;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.initLogger(ajc$tjp_13);
            throw e;
        }
        // Normal path: the logger is set up once the TypeDesc is complete.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance.initLogger(ajc$tjp_13);
    }

    public DescribeDataCategoryGroupStructures() {
        // Built before the try so the catch can pass the same JoinPoint to traceConstructorThrow.
        final JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorEntry(jp);
            // Both re-entry guards start cleared, so the first equals or hashCode call does a full
            // computation.
            this._equalsCalc = null;
            this._hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorExit(jp);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorThrow(jp, ex);
            throw ex;
        }
    }

    public DescribeDataCategoryGroupStructures(DataCategoryGroupSobjectTypePair[] pairs, boolean topCategoriesOnly) {
        // The flag is boxed with Conversions.booleanObject because a JoinPoint holds its arguments
        // as objects.
        final JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, pairs, Conversions.booleanObject(topCategoriesOnly));
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorEntry(jp);
            this._equalsCalc = null;
            this._hashCodeCalc = false;
            this.pairs = pairs;
            this.topCategoriesOnly = topCategoriesOnly;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorExit(jp);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorThrow(jp, ex);
            throw ex;
        }
    }

    public DataCategoryGroupSobjectTypePair[] getPairs() {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            // The live array is returned, so changes made through it are seen by equals, hashCode
            // and the serializer.
            final DataCategoryGroupSobjectTypePair[] ajc$rtn = this.pairs;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, ajc$rtn);
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public void setPairs(DataCategoryGroupSobjectTypePair[] pairs) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) pairs);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            this.pairs = pairs;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Reads one element: a null pairs array gives NullPointerException and an index outside 0 to
     * length-1 gives ArrayIndexOutOfBoundsException, each passed to traceMethodThrow and then
     * rethrown.
     */
    public DataCategoryGroupSobjectTypePair getPairs(int i) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            final DataCategoryGroupSobjectTypePair ajc$rtn = this.pairs[i];
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, ajc$rtn);
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Replaces one element in place; it cannot create or grow the array, so setPairs with a whole
     * array must come first and i must lie within its bounds.
     */
    public void setPairs(int i, DataCategoryGroupSobjectTypePair _value) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(i), _value);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            this.pairs[i] = _value;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public boolean isTopCategoriesOnly() {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            final boolean ajc$rtn = this.topCategoriesOnly;
            // Boxed for the exit trace only; the primitive value is what the caller gets.
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public void setTopCategoriesOnly(boolean topCategoriesOnly) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, Conversions.booleanObject(topCategoriesOnly));
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            this.topCategoriesOnly = topCategoriesOnly;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, obj);
        try {
            boolean ajc$rtn;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            // instanceof is false for null, so a null argument also ends here with false.
            if (!(obj instanceof DescribeDataCategoryGroupStructures)) {
                ajc$rtn = false;
                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
                return ajc$rtn;
            }
            DescribeDataCategoryGroupStructures other = (DescribeDataCategoryGroupStructures)obj;
            if (obj == null) {
                ajc$rtn = false;
                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
                return ajc$rtn;
            }
            if (this == obj) {
                ajc$rtn = true;
                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
                return ajc$rtn;
            }
            // A comparison on this instance is already under way, reached again through its pairs;
            // answering by identity with the object that started it stops endless recursion.
            if (this._equalsCalc != null) {
                ajc$rtn = this._equalsCalc == obj;
                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
                return ajc$rtn;
            }
            // Marks this instance busy before comparing elements and clears the mark after, so
            // only calls nested inside this comparison see it.
            this._equalsCalc = obj;
            // Both arrays null and flags equal gives true; this.pairs null with other's non-null,
            // or the reverse, gives false. Arrays.equals compares length, then each element with
            // equals, so two arrays of two equal pairs in different order are unequal.
            boolean _equals = (this.pairs == null && other.getPairs() == null || this.pairs != null && Arrays.equals(this.pairs, other.getPairs())) && this.topCategoriesOnly == other.isTopCategoriesOnly();
            this._equalsCalc = null;
            ajc$rtn = _equals;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.booleanObject(ajc$rtn));
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    @Override
    public synchronized int hashCode() {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            int ajc$rtn;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            // Nested call reached through the pairs while this hash is being computed: it
            // contributes 0 rather than recursing.
            if (this._hashCodeCalc) {
                ajc$rtn = 0;
                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.intObject(ajc$rtn));
                return ajc$rtn;
            }
            this._hashCodeCalc = true;
            // Starts at 1 and adds each usable element's hash and the flag's hash. Example: pairs
            // null and flag true gives 1 + 1231 = 1232; flag false gives 1 + 1237 = 1238. Since
            // elements are summed, arrays holding the same pairs in any order hash alike, which
            // stays consistent with equals.
            int _hashCode = 1;
            if (this.getPairs() != null) {
                // The getter is called on each pass, so each call also produces its own trace
                // entry and exit.
                for (int i = 0; i < Array.getLength(this.getPairs()); ++i) {
                    Object obj = Array.get(this.getPairs(), i);
                    // Null elements and nested arrays add nothing to the sum.
                    if (obj == null || obj.getClass().isArray()) continue;
                    _hashCode += obj.hashCode();
                }
            }
            // Boolean hash codes are 1231 for true and 1237 for false.
            _hashCode += (this.isTopCategoriesOnly() ? Boolean.TRUE : Boolean.FALSE).hashCode();
            this._hashCodeCalc = false;
            ajc$rtn = _hashCode;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, Conversions.intObject(ajc$rtn));
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public static TypeDesc getTypeDesc() {
        // Static, so the join point has no this or target.
        final JoinPoint jp = Factory.makeJP(ajc$tjp_10, null, null);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            final TypeDesc ajc$rtn = _typeDesc;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, ajc$rtn);
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_11, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            // A new serializer is made on each call, all bound to the one shared _typeDesc.
            final BeanSerializer ajc$rtn = new BeanSerializer(_javaType, _xmlType, _typeDesc);
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, ajc$rtn);
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        final JoinPoint jp = Factory.makeJP(ajc$tjp_12, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(jp);
            // Same as getSerializer, building a BeanDeserializer over the shared _typeDesc for the
            // given Java and XML types.
            final BeanDeserializer ajc$rtn = new BeanDeserializer(_javaType, _xmlType, _typeDesc);
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(jp, ajc$rtn);
            return ajc$rtn;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Returns the aspect instance directly, with no tracing of its own.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Called once from the static initializer; each makeSJP call pairs a join point kind with
        // a signature given as strings of type names, parameter names and the return type.
        Factory factory = new Factory("DescribeDataCategoryGroupStructures.java", DescribeDataCategoryGroupStructures.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "", "", ""), 73);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategoryGroupSobjectTypePair;:boolean", "pairs:topCategoriesOnly", ""), 73);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "", "", "", "org.apache.axis.description.TypeDesc"), 141);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 151);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 163);
        // Join point for the static initializer, passed to initLogger on both the normal and the
        // failing path.
        ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures"), 117);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPairs", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategoryGroupSobjectTypePair;"), 32);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPairs", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "[Lsailpoint.connector.salesforce.webservices.enterprise.DataCategoryGroupSobjectTypePair;", "pairs", "", "void"), 42);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPairs", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.DataCategoryGroupSobjectTypePair"), 46);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPairs", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "int:branobex.connector.salesforce.webservices.enterprise.DataCategoryGroupSobjectTypePair", "i:_value", "", "void"), 50);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTopCategoriesOnly", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "", "", "", "boolean"), 60);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTopCategoriesOnly", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "boolean", "topCategoriesOnly", "", "void"), 70);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "java.lang.Object", "obj", "", "boolean"), 75);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeDataCategoryGroupStructures", "", "", "", "int"), 95);
    }
}
