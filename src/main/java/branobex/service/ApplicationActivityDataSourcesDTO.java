/*
 * Holds a list of ActivityDataSourcesDTO objects behind a getter and a setter, and reports every
 * constructor and accessor call to a TracingAspect instance. The static initializer builds four
 * join-point descriptors first, then creates the aspect instance for this class, then passes it
 * the static-initialization descriptor. Each traced body wraps its work in entry, exit and throw
 * callbacks, and all objects of the class share that one aspect instance.
 */
package branobex.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.service.applicationdefinition.ActivityDataSourcesDTO;
import branobex.tools.TracingAspect;

public class ApplicationActivityDataSourcesDTO {

    /**
     * Stays null until setActivityDataSourceList is called, because the constructor assigns
     * nothing; the setter stores the caller's list reference as given.
     */
    private List<ActivityDataSourcesDTO> activityDataSourceList;

    /**
     * A single aspect instance for the whole class, assigned once in the static initializer and
     * returned by the localAspectOf method to every traced body.
     */
    private static transient branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance ; 
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

static {   ajc$preClinit(); ajc$branobex_tools_TracingAspect$ptwAspectInstance =  
	branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.service.ApplicationActivityDataSourcesDTO");
	// Must run after ajc$preClinit, because ajc$tjp_3 is assigned only there and would otherwise
	// reach initLogger as null.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
}

	public ApplicationActivityDataSourcesDTO() {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			// On any throwable the throw callback runs first, and the same exception is then
			// rethrown unchanged, so callers still see the original failure.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		} 
	}
	
    public List<ActivityDataSourcesDTO> getActivityDataSourceList() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			List<ActivityDataSourcesDTO> result = this.activityDataSourceList;
			// The exit callback receives the same reference that is returned, so an unset list is
			// both reported and returned as null.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
        }
	}

    public void setActivityDataSourceList(List<ActivityDataSourcesDTO> activityDataSourceList) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, activityDataSourceList);
		try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.activityDataSourceList = activityDataSourceList;
		// Null is passed as the exit result because the setter returns nothing.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
			}
	}

public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() 
{ return ajc$branobex_tools_TracingAspect$ptwAspectInstance; }

// Builds the static join points used for tracing.
private static void ajc$preClinit(){  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ApplicationActivityDataSourcesDTO.java", branobex.service.ApplicationActivityDataSourcesDTO.class); 

    ajc$tjp_0  = factory.makeSJP("constructor-execution",  factory.makeConstructorSig("1", "branobex.service.ApplicationActivityDataSourcesDTO", "", "", ""), 15); 

    ajc$tjp_1  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "getActivityDataSourceList", "branobex.service.ApplicationActivityDataSourcesDTO", "", "", "", "java.util.List"), 20); 

    ajc$tjp_2  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "setActivityDataSourceList", "branobex.service.ApplicationActivityDataSourcesDTO", "java.util.List", "activityDataSourceList", "", "void"), 24); 

    ajc$tjp_3  = factory.makeSJP("staticinitialization",  factory.makeInitializerSig("8", "branobex.service.ApplicationActivityDataSourcesDTO"), 0); 

    }

}
