/*
 * Holds one array of Attribute values behind a getter and setter, with equals and hashCode based
 * on the array's elements. Every constructor and method except toString wraps its work in a join
 * point passed to a shared TracingAspect. Each one reports entry, then exit with the result, or
 * the throwable before rethrowing it. The join point descriptors and the aspect instance are
 * static and are set up once in the static initializer, which must finish before any trace call,
 * since localAspectOf just returns the stored instance.
 */
package branobex.connector.nidm.vdx;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class AttributeArray implements java.io.Serializable
{
  /**
   * Backing array, stored by reference; it is null until set, and null is a valid state that
   * equals and hashCode both handle.
   */
  private branobex.connector.nidm.vdx.Attribute[] _Attribute;

  
    
      /**
       * Shared by all instances; assigned in the static initializer and returned by localAspectOf.
       */
      private static transient TracingAspect tracingAspectInstance;
      /**
       * One static descriptor per traced member, built once in preClinit and combined on each call
       * with the target and arguments by Factory.makeJP.
       */
      private static JoinPoint.StaticPart attributeArrayInitJp;
      private static JoinPoint.StaticPart attributeArrayConstructorJp;
      private static JoinPoint.StaticPart getAttributeJp;
      private static JoinPoint.StaticPart setAttributeJp;
      private static JoinPoint.StaticPart equalsJp;
      private static JoinPoint.StaticPart hashCodeJp;
      private static JoinPoint.StaticPart staticInitJp;
    

 /**
  * Leaves the array null; the marshaler's deserialize creates instances through this constructor
  * via Class.newInstance.
  */
 public AttributeArray() {
      JoinPoint thisJoinPoint =   Factory.makeJP(attributeArrayInitJp,this,this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    }catch(Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
      // Rethrowing a Throwable compiles without a throws clause because Java's precise rethrow
      // limits t to what the try block can throw, here only unchecked exceptions.
      throw t;
    }
  }

  public AttributeArray(
           branobex.connector.nidm.vdx.Attribute[] AttributeVal)
  {
    // the array is passed as a single argument, not spread into the join point args
    JoinPoint thisJoinPoint = Factory.makeJP(attributeArrayConstructorJp, this, this,(Object) AttributeVal);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
      // Goes through the setter instead of assigning the field, so a setAttribute entry and exit
      // are traced nested inside this constructor's own trace.
      setAttribute(AttributeVal);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    }catch(Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
      throw t;
    }
  }


  /**
   * Gets the Attribute value for this AttributeArray.
   * 
   * @return Attribute
   */
  public branobex.connector.nidm.vdx.Attribute[] getAttribute() {

    JoinPoint thisJoinPoint = Factory.makeJP(getAttributeJp, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

      // Returns the stored reference itself, so element changes a caller makes are seen by this
      // object and change its equals and hashCode results.
      branobex.connector.nidm.vdx.Attribute[] result=_Attribute;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
      return result;
    }catch(Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
      throw t;
    }
  }


  /**
   * Sets the Attribute value for this AttributeArray.
   * 
   * @param AttributeVal
   */
  public void setAttribute(branobex.connector.nidm.vdx.Attribute[] AttributeVal) {

    JoinPoint thisJoinPoint = Factory.makeJP(setAttributeJp, this, this,(Object) AttributeVal);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

      // No copy is made; the caller's array becomes this object's state, and later changes through
      // either reference are shared.
      this._Attribute = AttributeVal;
      // The method is void, so exit is traced with a null result.
      Object result=null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    }catch(Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
      throw t;
    }
  }

    /**
     * The array is concatenated directly, so this prints the array's default identity form, not
     * its elements.
     */
    public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("branobex.connector.nidm.vdx.AttributeArray={");
            buf.append("_Attribute="+_Attribute);
            buf.append("}");
           
            return buf.toString();
    }
    
	public boolean equals(Object obj)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(equalsJp, this, this,obj);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			boolean result;
			boolean _equals;
			if (obj == null)
			{
			     result=false;
			}
			else if (!(obj instanceof branobex.connector.nidm.vdx.AttributeArray)) 
			{
				result=false;
	    	}
	    	else 
	    	{
	    		branobex.connector.nidm.vdx.AttributeArray other = (branobex.connector.nidm.vdx.AttributeArray) obj;
	    		// A null array is equal only to another null array.
	    		if (this._Attribute == null) 
	    		{
	    			_equals = (other._Attribute == null);
	    			result=_equals;
	    		}
	    		else 
	    		{
	    			// Compares element by element in order, using each element's equals: {a, b}
	    			// matches {a, b}, but not {b, a} or {a}, and a null array on the other side
	    			// gives false.
	    			_equals = Arrays.equals(_Attribute,other._Attribute);
	    			result=_equals;
	    		}
	        }
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
			return result;
		}catch(Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}

  public int hashCode() {

    JoinPoint thisJoinPoint = Factory.makeJP(hashCodeJp, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

      // Derived from the array elements, so it agrees with equals.
      int result=Arrays.hashCode(_Attribute);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
      return result;
    }catch(Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
      throw t;
    }
  }
 
    
      public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
      }
    
      /**
       * Builds each static descriptor from string forms of the member's name, declaring type,
       * parameter types and names, exceptions and return type.
       */
      private static void preClinit() {

        Factory factory = new Factory("AttributeArray.java",AttributeArray.class);

        attributeArrayInitJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.AttributeArray",
                    "",
                    "",
                    ""),16);
        attributeArrayConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.AttributeArray",
                    "[Lsailpoint.connector.nidm.vdx.Attribute;",
                    "AttributeVal",
                    ""),25);
        getAttributeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", 
                      "getAttribute",
                      "branobex.connector.nidm.vdx.AttributeArray",
                      "",
                      "",
                      "",
                      "[Lsailpoint.connector.nidm.vdx.Attribute;"), 
                      35);
        setAttributeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1",
                    "setAttribute",
                    "branobex.connector.nidm.vdx.AttributeArray",
                    "[Lsailpoint.connector.nidm.vdx.Attribute;",
                    "AttributeVal",
                    "",
                    "void"),44);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "equals",
                    "branobex.connector.nidm.vdx.AttributeArray",
                    "java.lang.Object",
                    "object",
                    "",
                    "boolean"),68);
        hashCodeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1",
                     "hashCode",
                     "branobex.connector.nidm.vdx.AttributeArray",
                     "",
                     "",
                     "",
                     "int"),87);
        
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig(
                    "8",
                    "branobex.connector.nidm.vdx.AttributeArray"),0);
      }
    
        static {
        // Must run first, because initLogger below reads staticInitJp and every trace call needs
        // its descriptor already set.
        preClinit();
       // Created once for the class, keyed by its name, before any instance can exist.
       tracingAspectInstance =
       TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.AttributeArray");
             
        // Hands the static-initialization descriptor to the aspect so it can set up its logger for
        // this class.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
        
      }

}
