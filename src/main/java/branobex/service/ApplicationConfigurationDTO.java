/*
 * Carries a schema description and a provisioning-policy description for an application, and the
 * constructor and all four accessors report entry, exit and failure to a per-class TracingAspect
 * instance. Setters return the object itself, so calls can be chained, for example new
 * ApplicationConfigurationDTO().setSchemas(s).setProvisioningPolicies(p). The static initializer
 * builds six join-point descriptors, creates the aspect instance, and then initializes its logger
 * with the static-initialization descriptor, in that order. Both fields start as null and change
 * only through the setters or through direct access from the package.
 */
package branobex.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class ApplicationConfigurationDTO {

    /**
     * This field is package-private, so code in branobex.service can read or write it directly
     * without going through the traced accessors.
     */
    ApplicationSchemaDTO schemas;

    /**
     * Null until setProvisioningPolicies assigns it or package code writes it; the getter returns
     * the stored reference itself.
     */
    ApplicationProvisioningPolicyDTO provisioningPolicies;

    /**
     * Assigned once in the static initializer and returned by localAspectOf, so every object of
     * this class reports to the same aspect instance.
     */
    private static transient branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance ; 
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

static {   ajc$preClinit(); ajc$branobex_tools_TracingAspect$ptwAspectInstance =  
	branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.service.ApplicationConfigurationDTO");
	// ajc$tjp_5 is the static-initialization descriptor built in ajc$preClinit, which must run
	// first or initLogger would receive null.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
}

	public ApplicationConfigurationDTO() {
		// The join point pairs the constructor descriptor with this object, passed as both the
		// executing object and the target.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			// The try block holds only the two tracing callbacks, so a failure in either one is
			// reported here and then rethrown unchanged.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		} 
	}
	
    public ApplicationSchemaDTO getSchemas() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			ApplicationSchemaDTO result = this.schemas;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
        }
	}

    public ApplicationConfigurationDTO setSchemas(ApplicationSchemaDTO schemas) {
		// The join point also records the argument, so the entry callback can see the value about
		// to be stored.
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, schemas);
		try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.schemas = schemas;
		ApplicationConfigurationDTO result = this;
		// The exit callback gets this object, which is also the returned value, so the trace shows
		// the instance the call chain continues on.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
		return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
			}
	}
	
    public ApplicationProvisioningPolicyDTO getProvisioningPolicies() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			ApplicationProvisioningPolicyDTO result = this.provisioningPolicies;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
				}
	}

    public ApplicationConfigurationDTO setProvisioningPolicies(ApplicationProvisioningPolicyDTO provisioningPolicies) {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, provisioningPolicies);
		try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// Stored as given, including null; the reference is not copied here.
		this.provisioningPolicies = provisioningPolicies;
		ApplicationConfigurationDTO result = this;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
		return result;
		} catch (Throwable e) {
			// Any throwable from the callbacks or the assignment is reported and then rethrown as
			// is.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

/**
 * Returns the static aspect instance; each traced body fetches it through this call instead of
 * keeping its own reference.
 */
public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() 
{ return ajc$branobex_tools_TracingAspect$ptwAspectInstance; }

// Builds the static join points used for tracing.
private static void ajc$preClinit(){  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ApplicationConfigurationDTO.java", branobex.service.ApplicationConfigurationDTO.class); 

    ajc$tjp_0  = factory.makeSJP("constructor-execution",  factory.makeConstructorSig("1", "branobex.service.ApplicationConfigurationDTO", "", "", ""), 10); 

    ajc$tjp_1  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "getSchemas", "branobex.service.ApplicationConfigurationDTO", "", "", "", "branobex.service.ApplicationSchemaDTO"), 17); 

    ajc$tjp_2  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "setSchemas", "branobex.service.ApplicationConfigurationDTO", "branobex.service.ApplicationSchemaDTO", "schemas", "", "branobex.service.ApplicationConfigurationDTO"), 21); 

    ajc$tjp_3  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "getProvisioningPolicies", "branobex.service.ApplicationConfigurationDTO", "", "", "", "branobex.service.ApplicationProvisioningPolicyDTO"), 26); 

    ajc$tjp_4  = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "setProvisioningPolicies", "branobex.service.ApplicationConfigurationDTO", "branobex.service.ApplicationProvisioningPolicyDTO", "provisioningPolicies", "", "branobex.service.ApplicationConfigurationDTO"), 30); 

    ajc$tjp_5  = factory.makeSJP("staticinitialization",  factory.makeInitializerSig("8", "branobex.service.ApplicationConfigurationDTO"), 0); 

    }

}
