/*
 * Holds a sort setting, a direction flag and a column name, as a bean that Apache Axis maps to and
 * from the RelatedListSort element of the enterprise SOAP namespace. It also reports the
 * constructors and public methods other than localAspectOf to a per-type TracingAspect. The static
 * block builds the join point descriptors first, then creates the aspect, then fills the shared
 * TypeDesc that getSerializer and getDeserializer hand to Axis bean serializers. Each traced
 * member builds a JoinPoint from its descriptor, this and its arguments, then reports entry, does
 * its work and reports exit with the result. On any Throwable it reports the failure and rethrows,
 * and equals and hashCode keep instance flags that stop re-entrant calls.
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
 * Instances are mutable through the setters and compare by value, while the static TypeDesc and
 * aspect are shared by all instances.
 */
public class RelatedListSort implements Serializable {
    /**
     * Sort direction, which stays false until set when an instance is built with the no-argument
     * constructor.
     */
    private boolean ascending;

    /**
     * Column name, which may be null on the Java side; equals and hashCode treat null as a value
     * of its own rather than an error.
     */
    private String column;

    // Guards against endless recursion in equals and hashCode on cyclic object graphs
    private Object __equalsCalc;
    /**
     * Set to true while hashCode is summing this instance's fields.
     */
    private boolean __hashCodeCalc;

    /**
     * Field mapping for Axis, built once in the static block and shared by getTypeDesc,
     * getSerializer and getDeserializer.
     */
    private static TypeDesc typeDesc;
    /**
     * Per-type aspect instance created in the static block; every traced member reaches it through
     * localAspectOf, so it must be set before any instance is built.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptors, one per traced member plus ajc$tjp_11 for static
     * initialization, all filled by ajc$preClinit.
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

    /**
     * Returns the field without checks, so it yields null only if called before the static block
     * assigns it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
      // Must run first, because initLogger below and every later JoinPoint read the descriptors it
      // fills.
      ajc$preClinit();
      // The aspect instance is keyed by the fully qualified class name given as a string.
      TracingAspect tracingaspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.RelatedListSort");
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = tracingaspect;
      try {
        typeDesc = new TypeDesc(RelatedListSort.class, true);
        typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "RelatedListSort"));
        // Each ElementDesc maps one Java property to an element in the same namespace with an XML
        // Schema type, and both are marked non-nillable.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("ascending");
        elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "ascending"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // A fresh ElementDesc is created for the second field; the first is already added, so the
        // two descriptors are not shared.
        elemField = new ElementDesc();
        elemField.setFieldName("column");
        elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "column"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
      } catch (Throwable throwable) {
        // An ExceptionInInitializerError passes straight through without the logger call, while
        // any other Throwable still gets initLogger before it is rethrown.
        if (throwable instanceof ExceptionInInitializerError) {
          throw (ExceptionInInitializerError) throwable;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
        throw throwable;
      }
      // On success initLogger runs once, only after the TypeDesc is complete.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
    }

    public RelatedListSort() {
      // The JoinPoint is built before the try, so a failure while building it is not reported
      // through traceConstructorThrow.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
        // Resets both guards, which already hold these defaults for a new object.
        __equalsCalc = null;
        __hashCodeCalc = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
      } catch (Throwable throwable) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
        throw throwable;
      }
    }

    public RelatedListSort(boolean ascending, String column) {
        // The boolean is boxed with Conversions.booleanObject because JoinPoint arguments are
        // Objects.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(ascending), column);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
			__equalsCalc = null;
			__hashCodeCalc = false;
			this.ascending = ascending;
			this.column = column;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    public boolean isAscending() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			boolean boolean1 = ascending;
			// The value is boxed only for the exit trace; the primitive is what the caller
			// receives.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(boolean1));
			return boolean1;
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    /**
     * Sets the ascending value for this RelatedListSort.
     */
    public void setAscending(boolean ascending) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(ascending));
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.ascending = ascending;
			// Void methods report a null result on exit.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }


    /**
     * Gets the column value for this RelatedListSort.
     */
    public String getColumn() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String s = column;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, s);
			return s;
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }


    /**
     * Sets the column value for this RelatedListSort.
     */
    public void setColumn(String column) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, column);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.column = column;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }


    @Override
    public synchronized boolean equals(Object obj) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			boolean flag;
			// Any object that is not a RelatedListSort, null included, compares unequal.
			if (!(obj instanceof RelatedListSort)) {
				flag = false;
			} else {
				RelatedListSort other = (RelatedListSort) obj;
				if (obj == null) {
					flag = false;
				} else if (this == obj) {
					flag = true;
				} else if (__equalsCalc != null) {
					flag = (__equalsCalc == obj);
				} else {
					// The guard is set before the fields are compared and cleared after, so it
					// covers only this call; synchronized keeps other threads from seeing it.
					__equalsCalc = obj;
					boolean _equals;
					// Directions must match and the columns must be both null or equal strings, so
					// (true, "Name") equals (true, "Name") but (true, null) does not equal (true,
					// "Name"). The other object's values are read through its traced getters.
					_equals = 
					this.ascending == other.isAscending() &&
					((this.column==null && other.getColumn()==null) || 
					 (this.column!=null &&
					  this.column.equals(other.getColumn())));
					__equalsCalc = null;
					flag = _equals;
				}
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(flag));
			return flag;
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    @Override
    public synchronized int hashCode() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			int k;
			// A re-entrant call made while this instance is summing its own hash returns 0 instead
			// of recursing.
			if (__hashCodeCalc) {
				k = 0;
			} else {
				__hashCodeCalc = true;
				// The sum starts at 1, so ascending true with a null column gives 1 + 1231 = 1232,
				// and a non-null column adds its String hash. Equal objects get equal sums, as
				// equals requires, and any overflow wraps as int addition.
				int _hashCode = 1;
				_hashCode += (isAscending() ? Boolean.TRUE : Boolean.FALSE).hashCode();
				if (getColumn() != null) {
					_hashCode += getColumn().hashCode();
				}
				// The flag is cleared only on the normal path, after the sum is finished.
				__hashCodeCalc = false;
				k = _hashCode;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(k));
			return k;
		} catch(Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    /**
     * Returns the shared static TypeDesc object itself, so a caller's changes affect every later
     * serializer and deserializer.
     */
    public static TypeDesc getTypeDesc() {
		// Static methods pass null for both this and target.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, null, null);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			TypeDesc typedesc = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, typedesc);
			return typedesc;
		} catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    /**
     * Get the Serializer instance for this class and the specified xmlType
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, null, null, new Object[] {
                mechType, _javaType, _xmlType
            });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// Builds a new serializer on each call, bound to the caller's Java and XML types but
			// to this class's field mapping; mechType is only traced.
			BeanSerializer beanserializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beanserializer);
			return beanserializer;
		} catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }

    /**
     * Get the Deserializer instance for this class and the specified xmlType
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, null, null, new Object[] {
                mechType, _javaType, _xmlType
            });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			// Builds a new deserializer on each call, bound to the caller's Java and XML types and
			// to the same shared field mapping as getSerializer.
			BeanDeserializer beandeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beandeserializer);
			return beandeserializer;
		} catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
			throw throwable;
		}
    }
    
	/**
	 * Builds one descriptor per join point from the source file name and each member's signature,
	 * with parameter types and names given as colon-separated lists.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("RelatedListSort.java", RelatedListSort.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "", "", ""), 65);
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "boolean:java.lang.String", "ascending:column", ""), 65);
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 146);
		// Descriptor for the static initializer, read only by the initLogger calls in the static
		// block.
		ajc$tjp_11 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort"), 101);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAscending", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "", "", "", "boolean"), 32);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAscending", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "boolean", "ascending", "", "void"), 42);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getColumn", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "", "", "", "java.lang.String"), 52);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setColumn", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "java.lang.String", "column", "", "void"), 62);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "java.lang.Object", "obj", "", "boolean"), 67);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "", "", "", "int"), 87);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "", "", "", "org.apache.axis.description.TypeDesc"), 124);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.RelatedListSort", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 134);
	}

}
