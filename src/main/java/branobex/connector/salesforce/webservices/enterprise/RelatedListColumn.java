/*
 * Holds one related-list column as four string properties (field, format, label, name) and tells
 * Apache Axis how to map them to and from the RelatedListColumn XML type in the
 * urn:enterprise.soap.sforce.com namespace. The static initializer runs in a fixed order: it
 * builds the join-point descriptors, creates the shared TracingAspect instance, and then fills the
 * static TypeDesc that getTypeDesc, getSerializer and getDeserializer hand out. Each constructor
 * and public method wraps its body so the tracing aspect sees entry, exit with the result, and any
 * throwable, which is rethrown unchanged. equals and hashCode compare and hash all four
 * properties, treat null as a value, and use per-instance flags to stop re-entrant recursion.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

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
 * The bean that Axis reads and writes through the no-argument constructor and the getters and
 * setters named in the TypeDesc built below; the aspect reference is static, so it is not part of
 * the serialized state.
 */
public class RelatedListColumn  implements Serializable {
    private String field;

    private String format;

    private String label;

    private String name;

    /**
     * Holds the object being compared while equals runs and is null otherwise; a nested equals on
     * this instance in that window takes the short path instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is summing the properties; a nested hashCode call in that window
     * returns 0.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Shared Axis metadata for the class, filled once in the static initializer; every serializer
     * and deserializer made here points at this same instance.
     */
    private static TypeDesc typeDesc;
    /**
     * The one TracingAspect for this class, set in the static initializer; every traced call
     * fetches it through localAspectOf, so it must be set before any constructor or static method
     * runs.
     */
    private static transient /* synthetic */ TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * One static descriptor per traced member plus one for the static initializer (ajc$tjp_15),
     * all created by ajc$preClinit; each method pairs its own descriptor with the runtime this and
     * arguments to build the JoinPoint it passes to the aspect.
     */
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_10;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_11;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_12;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_13;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_14;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_15;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_7;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_8;
    private static  /* synthetic */ JoinPoint.StaticPart ajc$tjp_9;



    /**
     * Creates an empty column with all four properties null; a bean deserializer needs this before
     * it calls the setters.
     */
    public RelatedListColumn() {
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object)this,
                (Object)this);

        // The try spans the trace calls as well as the body, so a throwable from
        // traceConstructorEntry or traceConstructorExit is also reported to traceConstructorThrow
        // before it is rethrown.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Resets the guards even though the field initializers already set them; both
            // constructors do this.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);

            // Rethrown unchanged, so tracing never swallows or wraps a failure.
            throw e;
        }
    }

    /**
     * Sets all four properties by direct assignment rather than through the setters, so no
     * per-setter trace events fire.
     */
    public RelatedListColumn(
           String field,
           String format,
           String label,
           String name) {
        /* synthetic */ JoinPoint.StaticPart staticpart = ajc$tjp_1;
        // Arguments are captured in declaration order (field, format, label, name), matching the
        // parameter names recorded in ajc$tjp_1.
        Object[]  stringArray = new Object[] {field, format, label,
                name};
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(staticpart, (Object)this, (Object)this,
                stringArray);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.field = field;
            this.format = format;
            this.label = label;
            this.name = name;
            // Exit is reported only after all four assignments finish, so the aspect sees a fully
            // built object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Returns the stored value, possibly null; the same value is reported to the aspect as the
     * method's result before it is returned.
     */
    public String getField() {
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this,
                this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Read into a local once, so the traced result and the returned value are the same
            // reference.
            String field = this.field;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    (Object)field);
            return field;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Stores the value as given, null included; there is no validation.
     */
    public void setField(String field) {
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this,
                this, field);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.field = field;
            // A void method reports null as its result to the aspect.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Same pattern as getField; null is a valid result, and the type description marks format as
     * nillable.
     */
    public String getFormat() {
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this,
                this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String format = this.format;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    (Object)format);
            return format;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Accepts null; the format ElementDesc is marked nillable, so a null value matches its XML
     * description.
     */
    public void setFormat(String format) {
        /* synthetic */ JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this,
                this, format);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.format = format;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Returns label as stored; nothing here enforces the non-nillable marking in the type
     * description, so null can still be returned.
     */
    public String getLabel() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this,
                this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String label = this.label;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    (Object)label);
            return label;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Like the other setters it accepts null and leaves any non-null requirement to the XML
     * mapping.
     */
    public void setLabel(String label) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this,
                this, label);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.label = label;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Returns name as stored; like label, its ElementDesc is non-nillable, but this getter does
     * not check for null.
     */
    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this,
                this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String name = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    (Object)name);
            return name;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Stores name as given, null included; equals and hashCode read the new value on their next
     * call.
     */
    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this,
                this, name);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
            return;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Two columns are equal when each of field, format, label and name is either null on both
     * sides or equal by String.equals; for example, two columns whose four values are all null are
     * equal, while field "x" against field null is not. The checks run in this order: type,
     * identity, re-entry guard, then the property comparison. The lock is taken on this only, and
     * the other object's properties are read through its traced getters.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, (Object)this,
                (Object)this, obj);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Also covers null, since instanceof is false for null, and any object that is not a
            // RelatedListColumn.
            if(!(obj  instanceof RelatedListColumn)) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                        Conversions.booleanObject(false));
                return false;
            } else {
                RelatedListColumn other = (RelatedListColumn) obj;
                if(obj == null) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                            Conversions.booleanObject(false));
                    return false;
                } else {
                    // An identity match returns true before the guard is set, so comparing an
                    // object with itself never touches __equalsCalc.
                    if(this == obj) {
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                                Conversions.booleanObject(true));
                        return true;
                    } else {
                        if(__equalsCalc != null) {
                            // re-entrant call while comparing: equal only if it is the same object
                            boolean sameObject = __equalsCalc == obj;
                            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                                    Conversions.booleanObject(sameObject));
                            return sameObject;
                        } else {
                            // Marks the comparison as in progress, so a nested equals on this
                            // instance reached through the other object's getters or trace hooks
                            // hits the check above.
                            __equalsCalc = obj;
                            // This side reads its fields directly while the other side goes
                            // through its getters, so each property read on the other object emits
                            // trace events; && stops at the first property that differs.
                            boolean _equals = ((((field == null &&
                                    other.getField() == null) || (field != null &&
                                    field.equals(other.getField()))) && ((format == null &&
                                    other.getFormat() == null) || (format != null &&
                                    format.equals(other.getFormat()))) && ((label == null &&
                                    other.getLabel() == null) || (label != null &&
                                    label.equals(other.getLabel())))) && ((name == null &&
                                    other.getName() == null) || (name != null &&
                                    name.equals(other.getName()))));
                           
                            // Cleared before returning, so the next equals call on this instance
                            // does a full comparison.
                            __equalsCalc = null;
                            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                                    Conversions.booleanObject(_equals));
                            return _equals;
                        }
                    }
                }
            }
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }


    /**
     * Starts from 1 and adds the String hash of each non-null property, so null properties add
     * nothing; for example, field "a" with the rest null gives 1 + 97 = 98. Columns that equals
     * treats as equal get equal hashes. Because addition ignores order, swapping values between
     * properties gives the same hash, and the int sum wraps on overflow.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Reached only by re-entry during the summation below; another thread waits on the
            // synchronized lock instead. It returns 0 rather than recursing.
            if(__hashCodeCalc) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                        Conversions.intObject(0));
                return 0;
            } else {
                __hashCodeCalc = true;
                // The sum starts at 1, so a column with all four properties null hashes to 1.
                int _hashCode = 1;
               
                
                // Uses this object's own traced getters, called twice per non-null property, so
                // each of those reads emits its own trace events.
                if(getField() != null) {
                    _hashCode += getField().hashCode();
                }
           
 
                if(getFormat() != null) {
                    _hashCode += getFormat().hashCode();
                }
             
                if(getLabel() != null) {
                    _hashCode += getLabel().hashCode();
                }
              
                if(getName() != null) {
                    _hashCode += getName().hashCode();
                }
             
                // Reset before returning, so later calls compute the hash normally.
                __hashCodeCalc = false;
        
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                        Conversions.intObject(_hashCode));
                return _hashCode;
            }
        } catch(Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }

    /**
     * Returns the shared TypeDesc built in the static initializer, so every caller gets the same
     * description object.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, (Object)null,
                (Object)null);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TypeDesc desc = RelatedListColumn.typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    desc);
            return desc;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }

    /**
     * Builds a new Axis BeanSerializer on each call, bound to the given Java and XML types and to
     * the shared type description that names the four elements.
     */
    public static Serializer getSerializer(String mechType,
           Class _javaType,
           QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, (Object)null,
                (Object)null, new Object[] {mechType, _javaType, _xmlType});

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, RelatedListColumn.typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    serializer);
            return serializer;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }

    /**
     * Counterpart of getSerializer: builds a new BeanDeserializer on each call from the same
     * shared description, so element names and nillable flags match on both directions.
     */
    public static Deserializer getDeserializer(String mechType,
           Class _javaType,
           QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, (Object)null,
                (Object)null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, RelatedListColumn.typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint,
                    deserializer);
            return deserializer;
        } catch(Throwable  e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);

            throw e;
        }
    }

    /**
     * Plain accessor with no tracing of its own; it returns null until the static initializer has
     * assigned the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return RelatedListColumn.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        // Must run first, because it fills the ajc$tjp_* descriptors that every traced call and
        // initLogger use.
        ajc$preClinit();
        // Created before the type description is built, so the aspect is already available to the
        // failure path in the catch below.
        RelatedListColumn.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.RelatedListColumn");

        try {
            // The description is keyed on this class and the RelatedListColumn XML type; each
            // ElementDesc below maps one bean property to an xsd:string element of the same name
            // in the enterprise namespace.
            RelatedListColumn.typeDesc = new TypeDesc(RelatedListColumn.class,
                    true);
            RelatedListColumn.typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com",
                    "RelatedListColumn"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("field");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com",
                    "field"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                    "string"));
            // field and format are marked nillable; label and name below are marked not nillable.
            elemField.setNillable(true);
            RelatedListColumn.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("format");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com",
                    "format"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                    "string"));
            elemField.setNillable(true);
            RelatedListColumn.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("label");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com",
                    "label"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                    "string"));

            elemField.setNillable(false);
            RelatedListColumn.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("name");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com",
                    "name"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", 
                    "string"));
            elemField.setNillable(false);
            RelatedListColumn.typeDesc.addFieldDesc(elemField);
        } catch(Throwable  e) {
            // An ExceptionInInitializerError passes straight through without calling initLogger.
            if(e  instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Any other failure still gets the logger set up with the static-initializer
            // descriptor before it is rethrown.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(
                    RelatedListColumn.ajc$tjp_15);
            throw e;
        }
        // On success the aspect's logger is set up last, after the type description is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(
                RelatedListColumn.ajc$tjp_15);
    }

    /**
     * Creates one Factory for this class and one static descriptor per traced point; each
     * descriptor records the kind of event and the signature as strings, with parameter types and
     * names joined by colons in matching order. The trailing numeric argument is stored as given.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("RelatedListColumn.java",
                RelatedListColumn.class);
        // Descriptor for the no-argument constructor; the empty strings mean no parameter types,
        // no parameter names and no declared exceptions.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                "1",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                ""), 113);
       
        // Descriptor for the four-argument constructor; the type list and the name list must stay
        // in the same order as the constructor's parameters.
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                "1",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "field:format:label:name",
                ""), 113);
 
        // Descriptors for the getters and setters from here through ajc$tjp_9 follow one layout:
        // getters list no parameters and return String, and setters take one String parameter and
        // return void.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "getField",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                "",
                "java.lang.String"), 40);
  
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig(    
                "1",
                "setField",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String",
                "field",
                "",
                "void"), 50);

        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "getFormat",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                "",
                "java.lang.String"), 60);
      
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "setFormat",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String",
                "format",
                "",
                "void"), 70);

        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig(    
                "1",
                "getLabel",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                "",
                "java.lang.String"), 80);

        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "setLabel",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String",
                "label",
                "",
                "void"), 90);

        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "getName",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                "", 
                "java.lang.String"), 100);

        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "setName",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String",
                "name",
                "",
                "void"), 110);
 
        // Descriptors for equals and hashCode, used by their traced entry and exit events.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "21",
                "equals",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.Object",
                "obj",
                "", 
                "boolean"), 115);

        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "21",
                "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "", 
                "", 
                "int"), 143);

        // Descriptors for the three static methods, which build their JoinPoints with null this
        // and target.
        ajc$tjp_12 = factory.makeSJP("method-execution",  factory.makeMethodSig(
                "9",
                "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "",
                "",
                "",
                "org.apache.axis.description.TypeDesc"), 200);

        ajc$tjp_13 = factory.makeSJP("method-execution",      
                factory.makeMethodSig(
                "9",
                "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                "mechType:_javaType:_xmlType",
                "", 
                "org.apache.axis.encoding.Serializer"), 210);
    
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                "9",
                "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                "mechType:_javaType:_xmlType",
                "", 
                "org.apache.axis.encoding.Deserializer"), 222);

        // Descriptor for the static initializer itself; it is passed to initLogger rather than
        // used for entry or exit events.
        ajc$tjp_15 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig(
                "8", 
                "branobex.connector.salesforce.webservices.enterprise.RelatedListColumn"), 165);
    }
}
