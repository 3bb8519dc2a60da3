/*
 * A checked exception that carries a single reason string, set through the one-argument
 * constructor or setReason and read back by getReason. Neither constructor passes a message to
 * Exception, so the inherited message stays null. equals and hashCode compare instances by reason
 * alone, and toString renders the reason after a fixed class-name prefix that hashCode reuses.
 * Each member except toString reports entry, exit and throws to a per-class TracingAspect, whose
 * join-point descriptors the static initializer builds first.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class VdxServiceException
  extends Exception
  implements Serializable
{
  /**
   * The only state that equals compares and hashCode hashes; it is null after the no-argument
   * constructor or after setReason(null).
   */
  private String _Reason;
  private static transient TracingAspect tracingAspect;
  private static JoinPoint.StaticPart jpConstructor;
  private static JoinPoint.StaticPart jpConstructorWithReason;
  private static JoinPoint.StaticPart jpGetReason;
  private static JoinPoint.StaticPart jpSetReason;
  private static JoinPoint.StaticPart jpEquals;
  private static JoinPoint.StaticPart jpHashCode;
  private static JoinPoint.StaticPart jpInitializer;
  
  static
  {
    // Join points must exist before initLogger receives jpInitializer below.
    initJoinPoints();
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.VdxServiceException");
    
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpInitializer);
  }
  
  public VdxServiceException()
  {
    JoinPoint tjp = Factory.makeJP(jpConstructor, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);throw t;
    }
  }
  
  /**
   * Stores the reason through setReason, so construction and later updates share one traced path.
   */
  public VdxServiceException(String ReasonVal)
  {
    JoinPoint tjp = Factory.makeJP(jpConstructorWithReason, this, this, ReasonVal);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);setReason(ReasonVal);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, t);throw t;
    }
  }
  
  public String getReason()
  {
    JoinPoint tjp = Factory.makeJP(jpGetReason, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);String reason = _Reason;ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, reason);return reason;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  public void setReason(String ReasonVal)
  {
    JoinPoint tjp = Factory.makeJP(jpSetReason, this, this, ReasonVal);
    try
    {
      // Replaces any earlier reason; null is accepted and is stored as is.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);_Reason = ReasonVal;
      
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);return;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  /**
   * Not traced. For the reason "timeout" it returns
   * "branobex.connector.nidm.vdx.VdxServiceException={_Reason=timeout}".
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("branobex.connector.nidm.vdx.VdxServiceException=");
    buffer.append("{");
    buffer.append("_Reason" + "=" + _Reason);
    buffer.append("}");
    return buffer.toString();
  }
  
  public boolean equals(Object object)
  {
    JoinPoint tjp = Factory.makeJP(jpEquals, this, this, object);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);boolean result;
      if (object == null) {
        result = false;
      } else if (!VdxServiceException.class.isAssignableFrom(object.getClass())) {
        result = false;
      } else {
        VdxServiceException obj = (VdxServiceException)object;
        // A null reason matches only another null reason; otherwise String.equals compares the
        // text. For example, "a" against "a" is true and "a" against null is false.
        if (_Reason == null) {
          result = obj._Reason == null;
        } else {
          result = _Reason.equals(obj._Reason);
        }
      }
      // Conversions.booleanObject boxes the result, because the tracer takes the exit value as an
      // Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.booleanObject(result));return result;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  public int hashCode()
  {
    JoinPoint tjp = Factory.makeJP(jpHashCode, this, this);
    try
    {
      // Derived from toString, so equal reasons give equal hashes, in line with equals; a null
      // reason hashes the text "branobex.connector.nidm.vdx.VdxServiceException={_Reason=null}".
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);int hash = toString().hashCode();ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.intObject(hash));return hash;
    }
    catch (Throwable t)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, t);throw t;
    }
  }
  
  // The AspectJ runtime finds this per-type aspect accessor by its name.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspect;
  }
  
  /**
   * Builds one static part per traced member. The signature for jpConstructorWithReason records
   * its single String parameter ReasonVal, which tells the two constructors apart in the trace.
   */
  private static void initJoinPoints()
  {
    Factory factory = new Factory("VdxServiceException.java", VdxServiceException.class);jpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.VdxServiceException", "", "", ""), 17);jpConstructorWithReason = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.VdxServiceException", "java.lang.String", "ReasonVal", ""), 26);jpGetReason = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReason", "branobex.connector.nidm.vdx.VdxServiceException", "", "", "", "java.lang.String"), 36);jpSetReason = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReason", "branobex.connector.nidm.vdx.VdxServiceException", "java.lang.String", "ReasonVal", "", "void"), 45);jpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.VdxServiceException", "java.lang.Object", "object", "", "boolean"), 69);jpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.VdxServiceException", "", "", "", "int"), 88);jpInitializer = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.VdxServiceException"), 0);
  }
}
