/*
 * Holds one error entry from a SOAP result: a list of field names, a message, a status code and a
 * target object id. It is mapped to the XML type SendEmailError in the enterprise namespace so
 * Apache Axis can serialize it as a bean. Every constructor and method builds an AspectJ join
 * point from a static part, reports entry and then exit with its result, or the thrown exception,
 * to one shared TracingAspect, and rethrows unchanged. The static initializer must run preClinit
 * first so the static parts exist, then create the aspect, then build the TypeDesc that
 * getSerializer and getDeserializer hand to Axis.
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

public class SendEmailError
  implements Serializable
{
  /**
   * Field names tied to the error; Axis maps them to an optional, repeatable, nillable string
   * element, so the array may be null.
   */
  private String[] fields;
  private String message;
  private StatusCode statusCode;
  private String targetObjectId;
  /**
   * Holds the object under comparison while equals runs on this instance and is null otherwise; a
   * nested equals call on the same instance uses it to return an identity result instead of
   * recursing.
   */
  private Object __equalsCalc = null;
  /**
   * True only while hashCode is running on this instance, so a reentrant call returns 0 instead of
   * recursing.
   */
  private boolean __hashCodeCalc = false;
  /**
   * Built once in the static initializer and shared by getTypeDesc, getSerializer and
   * getDeserializer.
   */
  private static TypeDesc typeDesc;
  /**
   * Single aspect instance for this class, created in the static initializer after preClinit;
   * every traced member calls into it.
   */
  private static transient TracingAspect tracingAspect;
  /**
   * Static join point parts, all filled by preClinit; each names one member, and makeJP pairs it
   * per call with the instance and the actual arguments.
   */
  private static JoinPoint.StaticPart defaultConstructorPoint;
  private static JoinPoint.StaticPart fieldsConstructorPoint;
  private static JoinPoint.StaticPart getFieldsPoint;
  private static JoinPoint.StaticPart setFieldsPoint;
  private static JoinPoint.StaticPart getFieldAtPoint;
  private static JoinPoint.StaticPart setFieldAtPoint;
  private static JoinPoint.StaticPart getMessagePoint;
  private static JoinPoint.StaticPart setMessagePoint;
  private static JoinPoint.StaticPart getStatusCodePoint;
  private static JoinPoint.StaticPart setStatusCodePoint;
  private static JoinPoint.StaticPart getTargetObjectIdPoint;
  private static JoinPoint.StaticPart setTargetObjectIdPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart getTypeDescPoint;
  private static JoinPoint.StaticPart getSerializerPoint;
  private static JoinPoint.StaticPart getDeserializerPoint;
  private static JoinPoint.StaticPart staticInitPoint;

  public SendEmailError()
  {
	 // Built before the try so the catch block can pass the same join point to the throw trace.
	 JoinPoint joinPoint = Factory.makeJP(defaultConstructorPoint, this, this);
    try{
      tracingAspect.traceConstructorEntry(joinPoint); {
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
      }      
	  tracingAspect.traceConstructorExit(joinPoint);
    }catch(Throwable exception){
      // The exception is traced and then rethrown, so callers see the original failure.
      tracingAspect.traceConstructorThrow(joinPoint, exception);
      throw exception;
    }
  }

  public SendEmailError(String[] fields, String message, StatusCode statusCode, String targetObjectId)
  {
	  // Arguments are packed in declaration order, matching the parameter names recorded for this
	  // constructor in preClinit.
	  JoinPoint joinPoint = Factory.makeJP(fieldsConstructorPoint, this, this, new Object[] { fields, message, statusCode, targetObjectId });
	  try{
	      tracingAspect.traceConstructorEntry(joinPoint); {
    this.__equalsCalc = null;
    this.__hashCodeCalc = false;
    // Stores the caller's array reference, so later changes to that array by the caller show
    // through getFields.
    this.fields = fields;
    this.message = message;
    this.statusCode = statusCode;
    this.targetObjectId = targetObjectId;
	       }
	      tracingAspect.traceConstructorExit(joinPoint);
	     }catch(Throwable exception){
	       tracingAspect.traceConstructorThrow(joinPoint, exception);
	       throw exception;
	     }
	  }

  public String[] getFields()
  {
	  JoinPoint joinPoint = Factory.makeJP(getFieldsPoint, this, this);
	  try{
	    tracingAspect.traceMethodEntry(joinPoint);
	    // Returns the internal array itself, not a copy.
	    String[] result = this.fields;
	    tracingAspect.traceMethodExit(joinPoint, result);
	    return result;
	    }catch(Throwable exception){
	      tracingAspect.traceMethodThrow(joinPoint, exception);
	      throw exception;
	    }
	  }

  public void setFields(String[] fields)
  {
	  
	  // the array is passed as a single argument, not as the argument list
	  JoinPoint joinPoint = Factory.makeJP(setFieldsPoint, this, this, (Object) fields);
	  try{
	      tracingAspect.traceMethodEntry(joinPoint);
	      this.fields = fields;
	      tracingAspect.traceMethodExit(joinPoint, null);
	     }catch(Throwable exception){
	      tracingAspect.traceMethodThrow(joinPoint, exception);
	      throw exception;
	    }
  }

  public String getFields(int i)
  {
	  // The int index is boxed so it can sit in the join point's Object argument list.
	  JoinPoint joinPoint = Factory.makeJP(getFieldAtPoint, this, this, Conversions.intObject(i));
	  try{
		  tracingAspect.traceMethodEntry(joinPoint);
		  // A null array or an index outside it throws; for example with two names, i = 2 raises
		  // ArrayIndexOutOfBoundsException, which is traced and rethrown.
		  String result = this.fields[i];
		  tracingAspect.traceMethodExit(joinPoint, result);
		  return result;
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		}
	  }

  public void setFields(int i, String _value)
  {
	  JoinPoint joinPoint = Factory.makeJP(setFieldAtPoint, this, this, Conversions.intObject(i), _value);
	  try{
		  tracingAspect.traceMethodEntry(joinPoint);
		  // Writes into the existing array and never grows it, so the array must already be long
		  // enough.
		  this.fields[i] = _value;
		  tracingAspect.traceMethodExit(joinPoint, null);
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		}
	}

  public String getMessage()
  {
	  JoinPoint joinPoint = Factory.makeJP(getMessagePoint, this, this);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);
		String result = this.message;
		tracingAspect.traceMethodExit(joinPoint, result);
		return result;
	    }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
	  }

  public void setMessage(String message)
  {
	  JoinPoint joinPoint = Factory.makeJP(setMessagePoint, this, this, message);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);
		this.message = message;
		tracingAspect.traceMethodExit(joinPoint, null);
	    }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
  }

  public StatusCode getStatusCode()
  {
	  JoinPoint joinPoint = Factory.makeJP(getStatusCodePoint, this, this);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);    
		StatusCode result = this.statusCode;
		tracingAspect.traceMethodExit(joinPoint, result);
		return result;
	    }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
  }

  public void setStatusCode(StatusCode statusCode)
  {
	  JoinPoint joinPoint = Factory.makeJP(setStatusCodePoint, this, this, statusCode);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);   
		  this.statusCode = statusCode;
		tracingAspect.traceMethodExit(joinPoint, null);
	    }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
  }

  public String getTargetObjectId()
  {
	  JoinPoint joinPoint = Factory.makeJP(getTargetObjectIdPoint, this, this);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);    
		String result = this.targetObjectId;
		tracingAspect.traceMethodExit(joinPoint, result);
		return result;
	  }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
  }

  public void setTargetObjectId(String targetObjectId)
  {
	  JoinPoint joinPoint = Factory.makeJP(setTargetObjectIdPoint, this, this, targetObjectId);
	  try{
		tracingAspect.traceMethodEntry(joinPoint);    
		  this.targetObjectId = targetObjectId;
		tracingAspect.traceMethodExit(joinPoint, null);
	  }catch(Throwable exception){
	     tracingAspect.traceMethodThrow(joinPoint, exception);
	     throw exception;
	   }
  }

  public synchronized boolean equals(Object obj)
  {
	  boolean result;
	  JoinPoint joinPoint = Factory.makeJP(equalsPoint, this, this, obj);
	  try{
		  tracingAspect.traceMethodEntry(joinPoint);   
		  // Anything that is not a SendEmailError, null included, is unequal.
		  if (!(obj instanceof SendEmailError)){
				result = false;
		    }
		  else{
		  SendEmailError other = (SendEmailError)obj;
		  if (obj == null){
			  result = false;
		  }
		  else if (this == obj){
		      result = true;
		    }
		  else if (this.__equalsCalc != null) {
		      result = this.__equalsCalc == obj;
		    }
		  else{
		  // Set before the field comparisons so that if a field's equals leads back into this
		  // instance, the branch above stops the recursion.
		  this.__equalsCalc = obj;
		  boolean _equals;
		  // Each of the four fields must be null on both sides or equal; names are compared
		  // element by element, so two distinct arrays {"a"} and {"a"} count as equal.
		  _equals = (((this.fields == null) && (other.getFields() == null)) || 
		        ((this.fields != null) && 
		        Arrays.equals(this.fields, other.getFields()))) && (
		        ((this.message == null) && (other.getMessage() == null)) || 
		        ((this.message != null) && 
		        this.message.equals(other.getMessage()))) && (
		        ((this.statusCode == null) && (other.getStatusCode() == null)) || 
		        ((this.statusCode != null) && 
		        this.statusCode.equals(other.getStatusCode()))) && (
		        ((this.targetObjectId == null) && (other.getTargetObjectId() == null)) || 
		        ((this.targetObjectId != null) && 
		        this.targetObjectId.equals(other.getTargetObjectId())));
		  // Cleared so the next comparison computes afresh.
		  this.__equalsCalc = null;
		  result = _equals;
		  }
		  }
		  // The boolean is boxed only to hand it to the exit trace.
		  tracingAspect.traceMethodExit(joinPoint, Conversions.booleanObject(result));
		  return result;
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		}
	}

  public synchronized int hashCode()
  {
	  int result;
	  JoinPoint joinPoint = Factory.makeJP(hashCodePoint, this, this);
	  try{
	      tracingAspect.traceMethodEntry(joinPoint);   
		  // Reentrant call during a running hashCode on this instance; 0 ends the cycle.
		  if (this.__hashCodeCalc) {
		      result = 0;
		    }
		  else{
		  this.__hashCodeCalc = true;
		  // Sums the hashes of non-null values onto 1; for example, with only message "x" set the
		  // result is 1 + 120 = 121.
		  int _hashCode = 1;
		  if (getFields() != null) {
		      // Element hashes are added without regard to position, so reordering the names keeps
		      // the hash; null elements and nested arrays add nothing.
		      for (int i = 0; i < Array.getLength(getFields()); ++i) {
		        Object obj = Array.get(getFields(), i);
		        if ((obj != null) && 
		          (!(obj.getClass().isArray())))
		          _hashCode += obj.hashCode();
		      }
		    }    
		  if (getMessage() != null) {
		      _hashCode += getMessage().hashCode();
		    }
		    if (getStatusCode() != null) {
		      _hashCode += getStatusCode().hashCode();
		    }
		    if (getTargetObjectId() != null) {
		      _hashCode += getTargetObjectId().hashCode();
		    }
		    // Cleared so later calls compute normally.
		    this.__hashCodeCalc = false;
		    result = _hashCode;
		  }
		  tracingAspect.traceMethodExit(joinPoint, Conversions.intObject(result));
		  return result;
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		} 
	  }

  public static TypeDesc getTypeDesc()
  {
	  TypeDesc result;
	  // Static member, so the join point has no this or target.
	  JoinPoint joinPoint = Factory.makeJP(getTypeDescPoint, null, null);
	  try{
	      tracingAspect.traceMethodEntry(joinPoint);  
		  result =  typeDesc;
		  tracingAspect.traceMethodExit(joinPoint, result);
		  return result;
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		} 
	  }

  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
	  Serializer result;
	  JoinPoint joinPoint = Factory.makeJP(getSerializerPoint, null, null, new Object[] { mechType, _javaType, _xmlType });
	  try{
	      tracingAspect.traceMethodEntry(joinPoint);  
	  // A new serializer per call, driven by typeDesc's mapping of bean fields to XML elements.
	  result =  new BeanSerializer(_javaType, _xmlType, typeDesc);
	  tracingAspect.traceMethodExit(joinPoint, result);
	  return result;
	 }catch(Throwable exception){
	  tracingAspect.traceMethodThrow(joinPoint, exception);
	  throw exception;
	} 
	  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
	  JoinPoint joinPoint = Factory.makeJP(getDeserializerPoint, null, null, new Object[] { mechType, _javaType, _xmlType });
	  Deserializer result;
	  try{
	      tracingAspect.traceMethodEntry(joinPoint);  
	   // Mirrors getSerializer: the same shared typeDesc lets Axis rebuild an instance from XML.
	   result =  new BeanDeserializer(_javaType, _xmlType, typeDesc);
		  tracingAspect.traceMethodExit(joinPoint, result);
		  return result;
		 }catch(Throwable exception){
		  tracingAspect.traceMethodThrow(joinPoint, exception);
		  throw exception;
		} 
	  }

  /**
   * Gives the aspect instance created in the static initializer; it is null until that initializer
   * has run.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspect;
  }

  static
  {
    // Must come first: the aspect creation and every makeJP call rely on the static parts set
    // here.
    preClinit();
    // The aspect instance is keyed by this class's fully qualified name.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SendEmailError");
    try{
        typeDesc = 
        new TypeDesc(SendEmailError.class, true);
      SendEmailError.typeDesc
        .setXmlType(new QName("urn:enterprise.soap.sforce.com", "SendEmailError"));
      // One ElementDesc per bean field, added in the order fields, message, statusCode,
      // targetObjectId; each field name must match a bean property.
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("fields");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "fields"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      // Names may be absent, repeat without limit or be nil, which is how a string array is
      // carried.
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      elemField.setMaxOccursUnbounded(true);
      SendEmailError.typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("message");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "message"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      // Unlike fields and targetObjectId, message is marked not nillable.
      elemField.setNillable(false);
      SendEmailError.typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("statusCode");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "statusCode"));
      // Uses the StatusCode type from the enterprise namespace rather than an XML Schema string.
      elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "StatusCode"));
      elemField.setNillable(false);
      SendEmailError.typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("targetObjectId");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "targetObjectId"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      // targetObjectId may be sent as nil.
      elemField.setNillable(true);
      SendEmailError.typeDesc.addFieldDesc(elemField);
    } catch (Throwable exception) {
      // An ExceptionInInitializerError passes straight through without the init log; any other
      // failure is logged and rethrown.
      if (exception instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError) exception;
      }
      tracingAspect.initLogger(staticInitPoint);
      throw exception;
	    }
    // Success path: initialization is logged once the TypeDesc is complete.
    tracingAspect.initLogger(staticInitPoint);
      }

  private static void preClinit() {
	    // The factory ties every static part to this class and its source file name.
	    Factory factory = new Factory("SendEmailError.java", SendEmailError.class);
	    // Parameter types and names are colon-separated lists, and the array type is written in
	    // JVM descriptor form as "[Ljava.lang.String;".
	    defaultConstructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", ""), 121);
	    fieldsConstructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "[Ljava.lang.String;:java.lang.String:branobex.connector.salesforce.webservices.enterprise.StatusCode:java.lang.String", "fields:message:statusCode:targetObjectId", ""), 121);
	    getTargetObjectIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetObjectId", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "java.lang.String"), 108);
	    setTargetObjectIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetObjectId", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "java.lang.String", "targetObjectId", "", "void"), 118);
	    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "java.lang.Object", "obj", "", "boolean"), 123);
	    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "int"), 151);
	    getTypeDescPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "org.apache.axis.description.TypeDesc"), 218);
	    getSerializerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 228);
	    getDeserializerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 240);
	    staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SendEmailError"), 181);
	    getFieldsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFields", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "[Ljava.lang.String;"), 40);
	    setFieldsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFields", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "[Ljava.lang.String;", "fields", "", "void"), 50);
	    // Shares the name getFields with the array getter and is told apart only by its int
	    // parameter; setFieldAtPoint likewise differs from setFieldsPoint by its parameter list.
	    getFieldAtPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFields", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "int", "i", "", "java.lang.String"), 54);
	    setFieldAtPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFields", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "int:java.lang.String", "i:_value", "", "void"), 58);
	    getMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessage", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "java.lang.String"), 68);
	    setMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMessage", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "java.lang.String", "message", "", "void"), 78);
	    getStatusCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatusCode", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "", "", "", "branobex.connector.salesforce.webservices.enterprise.StatusCode"), 88);
	    setStatusCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatusCode", "branobex.connector.salesforce.webservices.enterprise.SendEmailError", "branobex.connector.salesforce.webservices.enterprise.StatusCode", "statusCode", "", "void"), 98);
	  }
}
