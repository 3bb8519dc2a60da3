/*
 * Serializable holder for a String array, with every member except toString reporting entry, exit
 * and errors to the TracingAspect. The constructor and setter store the caller's array reference
 * directly, and the getter returns that same reference, so changes made through either side are
 * shared. equals compares element by element with Arrays.equals, and hashCode is taken from the
 * toString text. Because equal arrays produce the same text, hashCode stays consistent with
 * equals.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class StringArray implements Serializable {
   /**
    * May be null; it is held exactly as given, without copying.
    */
   private String[] _String;
   private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   private static JoinPoint.StaticPart ajc$tjp_0;
   private static JoinPoint.StaticPart ajc$tjp_1;
   private static JoinPoint.StaticPart ajc$tjp_2;
   private static JoinPoint.StaticPart ajc$tjp_3;
   private static JoinPoint.StaticPart ajc$tjp_4;
   private static JoinPoint.StaticPart ajc$tjp_5;
   private static JoinPoint.StaticPart ajc$tjp_6;

   static {
      ajc$preClinit();
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringArray");
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
   }

   /**
    * Leaves the array null until setString is called.
    */
   public StringArray() {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, error);
         throw error;
      }
   }

   /**
    * Goes through setString, so the setter's trace is recorded in addition to the constructor's.
    */
   public StringArray(String[] StringVal) {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, (Object)this, (Object)this, (Object)StringVal);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         this.setString(StringVal);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, error);
         throw error;
      }
   }

   public String[] getString() {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // The caller receives the stored array itself, so writing into it changes this object's
         // state and its hashCode.
         String[] strings = this._String;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, strings);
         return strings;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   public void setString(String[] StringVal) {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, (Object)this, (Object)this, (Object)StringVal);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // Null is accepted, and later equals and hashCode handle it.
         this._String = StringVal;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   public String toString() {
      // Not traced, and hashCode depends on its exact format. For example, {"a","b"} gives
      // "branobex.connector.nidm.vdx.StringArray={_String=[a, b]}".
      StringBuffer buffer = new StringBuffer();
      buffer.append("branobex.connector.nidm.vdx.StringArray={");
      buffer.append("_String=" + Arrays.toString(this._String));
      buffer.append("}");
      return buffer.toString();
   }

   public boolean equals(Object object) {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, object);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         boolean result;
         boolean returned;
         if (object == null) {
            result = false;
            returned = result;
         } else if (!StringArray.class.isAssignableFrom(object.getClass())) {
            result = false;
            returned = result;
         } else {
            StringArray other = (StringArray)object;
            // Two null arrays count as equal; a null array never equals a non-null one.
            if (this._String == null) {
               if (other._String != null) {
                  result = false;
                  returned = result;
               } else {
                  result = true;
                  returned = result;
               }
            } else if (!Arrays.equals(this._String, other._String)) {
               result = false;
               returned = result;
            } else {
               result = true;
               returned = result;
            }
         }

         // The result is boxed through Conversions so the exit trace can record it as an Object.
         boolean traced = result;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(traced));
         return returned;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   public int hashCode() {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // A null array yields the text "_String=null", so all null-holding instances share one
         // hash, matching equals.
         int hashCode = this.toString().hashCode();
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hashCode));
         return hashCode;
      } catch (Throwable error) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, error);
         throw error;
      }
   }

   /**
    * Returns the instance set up in the static initializer.
    */
   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   }

   /**
    * Creates the static parts that the constructors, the traced methods and the static initializer
    * all read, so it must run first.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("StringArray.java", StringArray.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringArray", "", "", ""), 16);
      ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringArray", "[Ljava.lang.String;", "StringVal", ""), 25);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getString", "branobex.connector.nidm.vdx.StringArray", "", "", "", "[Ljava.lang.String;"), 35);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setString", "branobex.connector.nidm.vdx.StringArray", "[Ljava.lang.String;", "StringVal", "", "void"), 44);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.StringArray", "java.lang.Object", "object", "", "boolean"), 68);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.StringArray", "", "", "", "int"), 87);
      ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringArray"), 0);
   }
}
