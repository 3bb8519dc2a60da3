/*
 * Holds an array of StringEntry values as a serializable bean. Every constructor and method except
 * toString reports entry, exit and any thrown Throwable to one TracingAspect instance shared by
 * the class. The static block first builds one JoinPoint.StaticPart per traced member, then
 * creates the aspect instance and passes it the static-initialization part, so that order must be
 * kept. The array is stored and returned without copying, so callers and this object share it.
 * Equality and hashing go by the array's contents.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

@SuppressWarnings("all")
public class StringEntryArray implements Serializable {
  /**
   * Backing array, which may be null. A null array hashes to 0 and an empty array to 1, and the
   * two are not equal.
   */
  private StringEntry[] _Stringentry;

  /**
   * Set once in the static block and returned by localAspectOf for every trace call in this class.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  /**
   * Descriptors filled by ajc$preClinit: 0 and 1 are the two constructors, 2 and 3 the accessors,
   * 4 equals, 5 hashCode and 6 static initialization.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  private static JoinPoint.StaticPart ajc$tjp_1;

  private static JoinPoint.StaticPart ajc$tjp_2;

  private static JoinPoint.StaticPart ajc$tjp_3;

  private static JoinPoint.StaticPart ajc$tjp_4;

  private static JoinPoint.StaticPart ajc$tjp_5;

  private static JoinPoint.StaticPart ajc$tjp_6;

  static {
    // Must run first, because initLogger below reads ajc$tjp_6, which stays null until
    // ajc$preClinit fills it.
    StringEntryArray.ajc$preClinit();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringEntryArray");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringEntryArray.ajc$tjp_6);
  }
  
  public StringEntryArray() {	
    // Each traced member follows the same pattern: build a JoinPoint for this call, report entry,
    // run the body, report exit with the result, and on any Throwable report it and rethrow it
    // unchanged so the caller still sees the original error.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      return;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
      throw throwable;
    }
  }
  
  public StringEntryArray(final StringEntry[] StringentryVal) {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, StringentryVal);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Goes through the traced setter, so one construction produces a setStringentry trace nested
      // inside the constructor's trace.
      this.setStringentry(StringentryVal);	
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      return;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
      throw throwable;
    }
  }
  
  public StringEntry[] getStringentry() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the stored reference itself, so changing its elements changes this object's equals
      // and hashCode.
      final StringEntry[] result = this._Stringentry;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
      throw throwable;
    }
  }
  
  public void setStringentry(final StringEntry[] StringentryVal) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, StringentryVal);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Keeps the caller's array reference as-is and accepts null.
      this._Stringentry = StringentryVal;
      // null is passed as the exit value because the method returns nothing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      return;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
      throw throwable;
    }
  }
  
  public String toString() {
    // Not traced. String concatenation of an array yields its type and identity hash, not its
    // elements.
    StringBuffer toStringOut = new StringBuffer();
    toStringOut.append("branobex.connector.nidm.vdx.StringEntryArray={");
    toStringOut.append("_Stringentry=" + this._Stringentry);
    toStringOut.append("}");
    return toStringOut.toString();
  }
  
  public boolean equals(final Object object) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, object);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (object == null) {
        result = false;
      } else if (!StringEntryArray.class.isAssignableFrom(object.getClass())) {
        result = false;
      } else {
        StringEntryArray equalsVal = (StringEntryArray)object;
        // Two null arrays are equal, and a null array never equals a non-null one, even an empty
        // one.
        if (this._Stringentry == null) {
          result = (equalsVal._Stringentry == null);
        } else {
          // Compares element by element using each StringEntry's equals, and a null array on the
          // other side gives false. For example, {a, b} and {a, b} with equal entries compare
          // true, while {a, b} and {b, a} compare false.
          result = Arrays.equals(this._Stringentry, equalsVal._Stringentry);
        }
      }
      // Conversions.booleanObject boxes the primitive result for the tracer.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
      throw throwable;
    }
  }
  
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Element-wise hash that agrees with equals: 0 for a null array and 1 for an empty one.
      final int result = Arrays.hashCode(this._Stringentry);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (final Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
      throw throwable;
    }
  }

  /**
   * Returns the per-class aspect instance created in the static block.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
}
  
private static void ajc$preClinit() {
    // Each signature starts with the Java modifier bits (1 public, 8 static). Then come the name,
    // the declaring type, the parameter types, the parameter names, the exceptions and, for
    // methods, the return type.
    Factory factory = new Factory("StringEntryArray.java", StringEntryArray.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringEntryArray", "", "", ""), 16);
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringEntryArray", "[Lsailpoint.connector.nidm.vdx.StringEntry;", "StringentryVal", ""), 25);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStringentry", "branobex.connector.nidm.vdx.StringEntryArray", "", "", "", "[Lsailpoint.connector.nidm.vdx.StringEntry;"), 35);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStringentry", "branobex.connector.nidm.vdx.StringEntryArray", "[Lsailpoint.connector.nidm.vdx.StringEntry;", "StringentryVal", "", "void"), 44);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.StringEntryArray", "java.lang.Object", "object", "", "boolean"), 68);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.StringEntryArray", "", "", "", "int"), 87);
    ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringEntryArray"), 0);
  }
}
