/*
 * Holds an application id, a list of IdentitySelectorMatchTermDTO terms and a boolean and flag,
 * set through a constructor or through plain getters and setters. Every constructor and accessor
 * builds a JoinPoint from a static descriptor and reports entry, then exit or the thrown
 * Throwable, to one TracingAspect instance held by the class. The static initializer must first
 * fill the descriptors, then create that instance, then pass it the static-initialization
 * descriptor, and every member relies on that having run. No value is checked or copied on the way
 * in or out.
 */
package branobex.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class IdentitySelectorMatchExpressionDTO {
   private String appId;
	private List<IdentitySelectorMatchTermDTO> terms;
	private boolean and;
   /**
    * Per-class tracing instance, created once in the static block with this class's fully
    * qualified name and handed to every traced member through the localAspectOf method.
    */
   private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   /**
    * Static descriptors, one per traced execution point: the two constructors, the six accessors
    * and, last, the class's static initialization; all are assigned by ajc$preClinit before any
    * member runs.
    */
   private static  JoinPoint.StaticPart ajc$tjp_0;
   private static  JoinPoint.StaticPart ajc$tjp_1;
   private static  JoinPoint.StaticPart ajc$tjp_2;
   private static  JoinPoint.StaticPart ajc$tjp_3;
   private static  JoinPoint.StaticPart ajc$tjp_4;
   private static  JoinPoint.StaticPart ajc$tjp_5;
   private static  JoinPoint.StaticPart ajc$tjp_6;
   private static  JoinPoint.StaticPart ajc$tjp_7;
   private static  JoinPoint.StaticPart ajc$tjp_8;

	public IdentitySelectorMatchExpressionDTO() {
      // The join point carries this object as both this and target and has no arguments; entry and
      // exit are reported back to back because the constructor has no body.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
      } catch (Throwable e) {
         // Reports the failure and rethrows the same Throwable, so callers see the original
         // exception; every traced member ends with this pattern.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
         throw e;
      }
	}

	/**
	 * @param appId
	 */
	public IdentitySelectorMatchExpressionDTO(String appId, List<IdentitySelectorMatchTermDTO> terms, boolean and) {
      // The boolean is boxed with Conversions.booleanObject because join point arguments form an
      // Object array; for example, a call with "a", a list and true records the arguments "a",
      // that list and Boolean.TRUE.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{appId, terms, Conversions.booleanObject(and)});
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
         this.appId = appId;
         // Stores the caller's list reference as it is, with no null check or copy, so later
         // changes to that list show through getTerms.
         this.terms = terms;
         this.and = and;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
         throw e;
      }
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         String result = this.appId;
         // Exit is reported with the same value that is then returned, so the traced result always
         // matches what the caller gets.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, appId);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         this.appId = appId;
         // Setters report exit with null since they return nothing.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
	}
	
	/**
	 * @return the terms
	 */
	public List<IdentitySelectorMatchTermDTO> getTerms() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         List<IdentitySelectorMatchTermDTO> result = this.terms;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
   }

	/**
	 * @param terms the terms to set
	 */
	public void setTerms(List<IdentitySelectorMatchTermDTO> terms) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, terms);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         this.terms = terms;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
	}
	
	public boolean isAnd() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         boolean result = this.and;
         // The result is boxed only for the exit report, while the primitive itself is returned.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
	}
	
	public void setAnd(boolean and) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, Conversions.booleanObject(and));
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
         this.and = and;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
         throw e;
      }
	}

   /**
    * @return the tracing aspect instance for this type
    */
   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      // Returns the field assigned in the static block; a call made before that assignment would
      // get null.
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   }

   static {
      // Order matters: the descriptors must exist before initLogger receives ajc$tjp_8, and the
      // aspect instance must exist before localAspectOf is called, or these calls would work on
      // null.
      ajc$preClinit();
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.IdentitySelectorMatchExpressionDTO");
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
   }

   private static void ajc$preClinit() {
      // The factory ties every descriptor to this class and its source file name; each makeSJP
      // call names the kind of execution and its signature, including parameter types and names.
      Factory factory = new Factory("IdentitySelectorMatchExpressionDTO.java", IdentitySelectorMatchExpressionDTO.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.IdentitySelectorMatchExpressionDTO", "", "", ""), 19);
      ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.IdentitySelectorMatchExpressionDTO", "java.lang.String:java.util.List:boolean", "appId:terms:and", ""), 22);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAppId", "branobex.service.IdentitySelectorMatchExpressionDTO", "", "", "", "java.lang.String"), 28);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAppId", "branobex.service.IdentitySelectorMatchExpressionDTO", "java.lang.String", "appId", "", "void"), 32);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTerms", "branobex.service.IdentitySelectorMatchExpressionDTO", "", "", "", "java.util.List"), 36);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTerms", "branobex.service.IdentitySelectorMatchExpressionDTO", "java.util.List", "terms", "", "void"), 40);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAnd", "branobex.service.IdentitySelectorMatchExpressionDTO", "", "", "", "boolean"), 44);
      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAnd", "branobex.service.IdentitySelectorMatchExpressionDTO", "boolean", "and", "", "void"), 48);
      // This descriptor stands for the class's static initialization and is used only to set up
      // the logger.
      ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.IdentitySelectorMatchExpressionDTO"), 0);
   }
}
