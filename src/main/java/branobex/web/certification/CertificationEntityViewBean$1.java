/*
 * Builds two lookup tables from enum ordinals to small case numbers. Certification.Type maps
 * BusinessRoleComposition, AccountGroupPermissions and AccountGroupMembership to 1 to 3, and
 * CertificationEntityViewBean.ViewMode maps Worksheet and EntityList to 1 and 2, with unlisted
 * constants keeping 0. The static block fills the tables inside a try, so that any failure other
 * than ExceptionInInitializerError still reaches the TracingAspect initLogger before it is
 * rethrown.
 */
package branobex.web.certification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Certification;
import branobex.tools.TracingAspect;

class CertificationEntityViewBean$1 {
	static final int[] $SwitchMap$branobex$web$certification$CertificationEntityViewBean$ViewMode;
	static final int[] $SwitchMap$branobex$object$Certification$Type;
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
				.ajc$createAspectInstance("branobex.web.certification.CertificationEntityViewBean$1");
		try {
			// The Type table is filled before the ViewMode table, so an error that escapes here
			// leaves the ViewMode field unassigned and class initialization fails.
			$SwitchMap$branobex$object$Certification$Type = new int[Certification.Type.values().length];
			try {
				$SwitchMap$branobex$object$Certification$Type[Certification.Type.BusinessRoleComposition.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Certification$Type[Certification.Type.AccountGroupPermissions.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Certification$Type[Certification.Type.AccountGroupMembership.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			// Sized from values().length, so every ordinal of the enum as loaded is a valid index.
			$SwitchMap$branobex$web$certification$CertificationEntityViewBean$ViewMode = new int[CertificationEntityViewBean.ViewMode.values().length];
			try {
				$SwitchMap$branobex$web$certification$CertificationEntityViewBean$ViewMode[CertificationEntityViewBean.ViewMode.Worksheet.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$web$certification$CertificationEntityViewBean$ViewMode[CertificationEntityViewBean.ViewMode.EntityList.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		// Reached only when both tables were filled without an escaping error; on the failure path
		// the same call runs before the rethrow.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	private static void ajc$preClinit(){
		Factory factory = new Factory("CertificationEntityViewBean.java",CertificationEntityViewBean$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8","branobex.web.certification.CertificationEntityViewBean$1"),581);}
	/**
	 * Returns the tracing aspect instance associated with this class.
	*/
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}
}
