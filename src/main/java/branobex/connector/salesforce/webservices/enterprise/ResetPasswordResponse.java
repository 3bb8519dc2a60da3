/*
 * Holds one reset-password result as a serializable bean that Apache Axis maps to the
 * resetPasswordResponse XML element, and reports entry, exit and any thrown exception of each
 * constructor and method to a class-wide TracingAspect. The static initializer first builds one
 * join-point static part per member, then creates the aspect instance, then builds the Axis
 * TypeDesc that describes the single result element. getSerializer and getDeserializer pass that
 * TypeDesc to new Axis bean serializers. Each traced member builds a JoinPoint from its static
 * part, calls the entry hook, does its work, then reports the returned value, or calls the throw
 * hook and rethrows.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class ResetPasswordResponse implements java.io.Serializable {

	   /**
	    * The only payload. It stays null when the object is built with the no-argument
	    * constructor, and equals treats two null results as equal.
	    */
	   private branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult result;


	   public ResetPasswordResponse() {
	       // Builds the runtime join point from the static part prepared in initJoinPoints; this
	       // object is both the executing object and the target.
	       JoinPoint point = Factory.makeJP(constructorNoArgJp, this, this);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
	       } catch (Throwable e) {
	           // Any failure, including one raised by the entry or exit hook, is reported and then
	           // rethrown unchanged.
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
	           throw e;
	       }
	   }



	   public ResetPasswordResponse(
	          branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult result) {
	      // The argument is stored in the join point so the entry hook can see it.
	      JoinPoint point = Factory.makeJP(constructorResultJp, this, this, result);
	      try {
	          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
	          // Puts the recursion guards used by equals and hashCode in their idle state; their
	          // field initializers have already set these same values.
	          __equalsCalc = null;
	          __hashCodeCalc = false;
	           this.result = result;
	          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
	      } catch (Throwable e) {
	          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
	          throw e;
	      }
	    }


	   /**
	    * Gets the result value for this ResetPasswordResponse.
	    * 
	    * @return result
	    */
	   public branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult getResult() {
	       JoinPoint point = Factory.makeJP(getResultJp, this, this);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           // Reads the field into a local so the same value goes to the exit hook and is
	           // returned.
	           branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult value = result;
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
	           return value;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }


	   /**
	    * Sets the result value for this ResetPasswordResponse.
	    * 
	    * @param result
	    */
	   public void setResult(branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult result) {
	       JoinPoint point = Factory.makeJP(setResultJp, this, this, result);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           this.result = result;
	           // A void method reports null as its result to the exit hook.
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }

	   /**
	    * Holds the object being compared while a comparison is in progress, and is null between
	    * calls. If result's equals leads back into this method, the nested call answers by
	    * identity instead of recursing.
	    */
	   private java.lang.Object __equalsCalc;
	   /**
	    * Synchronized on this instance, so two threads comparing the same object never share the
	    * guard field at the same time.
	    */
	   public synchronized boolean equals(java.lang.Object obj) {
	       JoinPoint point = Factory.makeJP(equalsJp, this, this, obj);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           boolean _equals;
	           // Null and objects of other types both fail instanceof and give false here.
	           if (!(obj instanceof ResetPasswordResponse)) {
	               _equals = false;
	           } else {
	               ResetPasswordResponse other = (ResetPasswordResponse) obj;
	               if (obj == null) {
	                   _equals = false;
	               } else if (this == obj) {
	                   _equals = true;
	               } else if (__equalsCalc != null) {
	                   // Re-entry during an ongoing comparison gives true only for the very object
	                   // already being compared. This ends a cycle such as A.equals(B), then
	                   // result.equals, then A.equals(B) again.
	                   _equals = (__equalsCalc == obj);
	               } else {
	                   __equalsCalc = obj;
	                   // Two null results are equal, and a null result never equals a non-null
	                   // one. A non-null result defers to its own equals, called with other's
	                   // getResult, and that getter call is itself traced.
	                   _equals = true && 
	                       ((this.result==null && other.getResult()==null) || 
	                        (this.result!=null &&
	                         this.result.equals(other.getResult())));
	                   // Cleared after the comparison so the next call compares fields again.
	                   __equalsCalc = null;
	               }
	           }
	           // The boolean is boxed through AspectJ's Conversions because the exit hook receives
	           // the result as an Object.
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
	           return _equals;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }

	   /**
	    * True while hashCode is computing, so a re-entrant call that comes back through result
	    * returns 0 instead of recursing.
	    */
	   private boolean __hashCodeCalc = false;
	   public synchronized int hashCode() {
	       JoinPoint point = Factory.makeJP(hashCodeJp, this, this);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           int _hashCode;
	           if (__hashCodeCalc) {
	               _hashCode = 0;
	           } else {
	               __hashCodeCalc = true;
	               // Starts at 1 and adds the result's hash. A null result gives 1, and a result
	               // whose hash is 41 gives 42.
	               _hashCode = 1;
	               // getResult is called twice, once for the check and once for the hash, and each
	               // call goes through the tracing hooks.
	               if (getResult() != null) {
	                   _hashCode += getResult().hashCode();
	               }
	               __hashCodeCalc = false;
	           }
	           // The int is boxed the same way as in equals before it goes to the exit hook.
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(_hashCode));
	           return _hashCode;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }

	   // Type metadata
	   private static org.apache.axis.description.TypeDesc typeDesc;

	   /**
	    * Return type metadata object
	    */
	   public static org.apache.axis.description.TypeDesc getTypeDesc() {
	       // A static method has no this or target, so both are null in the join point.
	       JoinPoint point = Factory.makeJP(getTypeDescJp, null, null);
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           // Returns the single descriptor built in the static initializer. It is the shared
	           // instance, so changes made through it affect every serializer created later.
	           org.apache.axis.description.TypeDesc desc = typeDesc;
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
	           return desc;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }

	   /**
	    * Get Custom Serializer
	    */
	   public static org.apache.axis.encoding.Serializer getSerializer(
	          java.lang.String mechType, 
	          java.lang.Class _javaType,  
	          javax.xml.namespace.QName _xmlType) {
	       // The three arguments are packed into an Object array so the join point records all of
	       // them.
	       JoinPoint point = Factory.makeJP(getSerializerJp, null, null,
	               new Object[] {mechType, _javaType, _xmlType});
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           // A new BeanSerializer is made on every call, using the given Java and XML types
	           // and the shared field metadata.
	           org.apache.axis.encoding.ser.BeanSerializer serializer =
	             new  org.apache.axis.encoding.ser.BeanSerializer(
	                _javaType, _xmlType, typeDesc);
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
	           return serializer;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }

	   /**
	    * Get Custom Deserializer
	    */
	   public static org.apache.axis.encoding.Deserializer getDeserializer(
	          java.lang.String mechType, 
	          java.lang.Class _javaType,  
	          javax.xml.namespace.QName _xmlType) {
	       JoinPoint point = Factory.makeJP(getDeserializerJp, null, null,
	               new Object[] {mechType, _javaType, _xmlType});
	       try {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	           // As in getSerializer, a new deserializer is built on each call. It uses typeDesc
	           // to fill the result field from the incoming element.
	           org.apache.axis.encoding.ser.BeanDeserializer deserializer =
	             new  org.apache.axis.encoding.ser.BeanDeserializer(
	                _javaType, _xmlType, typeDesc);
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
	           return deserializer;
	       } catch (Throwable e) {
	           ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	           throw e;
	       }
	   }
	   
	    static {
        // Must run first, because every member and both initLogger calls below read these static
        // parts.
        initJoinPoints();
        // The aspect instance must exist before any constructor or method runs, because each one
        // looks it up through localAspectOf.
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.tracingAspect =
                TracingAspect.ajc$createAspectInstance(
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse");
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(ResetPasswordResponse.class, true);
            // The '>' prefix follows the Axis naming for an anonymous type nested in the
            // resetPasswordResponse element.
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", ">resetPasswordResponse"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            // Binds the Java field result to the XML element result of type ResetPasswordResult,
            // declared non-nillable.
            elemField.setFieldName("result");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "ResetPasswordResult"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (final Throwable ajc_initFailureCause) {
            // An ExceptionInInitializerError passes through as it is and skips initLogger. Any
            // other failure first initializes the logger with the static-initialization join point
            // and is then rethrown.
            if (ajc_initFailureCause instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) ajc_initFailureCause;
            }
            branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.tracingAspect
                    .initLogger(branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse
                            .initializerJp);
            throw ajc_initFailureCause;
        }
        // On success, the logger is initialized once, after the metadata is complete.
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.tracingAspect
                .initLogger(branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.initializerJp);
    }

    /**
     * One instance serves the whole class and every object of it. It is set only by the static
     * initializer.
     */
    private static transient TracingAspect tracingAspect;

    /**
     * Lookup used by every traced member. It returns the class-wide aspect, not one per object.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.tracingAspect;
    }

    private static void initJoinPoints() {
        // The factory is tied to this class and a source name. Each static part it makes records
        // the kind of join point and a signature given as strings: modifiers, name, declaring
        // type, parameter types and names, exceptions and return type. Several parameters are
        // listed with colons between them.
        final org.aspectj.runtime.reflect.Factory factory =
                new org.aspectj.runtime.reflect.Factory("ResetPasswordResponse.java",
                        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.class);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.constructorNoArgJp =
                factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse", "", "",
                        ""), 41);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.constructorResultJp =
                factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "result",
                        ""), 41);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.getResultJp = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "getResult",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse", "", "", "",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult"), 28);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.setResultJp = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "setResult",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "result",
                                "", "void"), 38);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.equalsJp = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("21", "equals",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse",
                        "java.lang.Object", "obj", "", "boolean"), 43);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.hashCodeJp =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("21", "hashCode",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse", "", "",
                                "", "int"), 62);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.getTypeDescJp = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9", "getTypeDesc",
                                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse", "", "",
                                "", "org.apache.axis.description.TypeDesc"), 92);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.getSerializerJp = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "getSerializer",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType",
                        "", "org.apache.axis.encoding.Serializer"), 102);
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.getDeserializerJp = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType",
                        "", "org.apache.axis.encoding.Deserializer"), 114);
        // Static part for the class's own static initialization, passed to initLogger.
        branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse.initializerJp = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig("8",
                        "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResponse"), 75);
    }

    /**
     * Each static part describes one member and is made once per class. The JoinPoint built from
     * it on each call adds the executing object, the target and the arguments.
     */
    private static JoinPoint.StaticPart constructorNoArgJp;

    private static JoinPoint.StaticPart constructorResultJp;

    private static JoinPoint.StaticPart getResultJp;

    private static JoinPoint.StaticPart setResultJp;

    private static JoinPoint.StaticPart equalsJp;

    private static JoinPoint.StaticPart hashCodeJp;

    private static JoinPoint.StaticPart getTypeDescJp;

    private static JoinPoint.StaticPart getSerializerJp;

    private static JoinPoint.StaticPart getDeserializerJp;

    private static JoinPoint.StaticPart initializerJp;
}
