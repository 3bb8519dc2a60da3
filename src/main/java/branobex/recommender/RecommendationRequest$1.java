/*
 * Builds a table, when the class loads, that maps the ordinals of four
 * RecommendationRequest.RequestType constants to the numbers 1 to 4, and sets up the logger of a
 * single TracingAspect instance for this class. The static block creates the join point, then the
 * aspect instance, then fills the table, and calls initLogger only after that. If filling the
 * table throws anything other than ExceptionInInitializerError, initLogger still runs before the
 * throwable is rethrown.
 */
package branobex.recommender;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

class RecommendationRequest$1 {

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonInstance;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendationRequest.java", RecommendationRequest$1.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.recommender.RecommendationRequest$1"), 98);
    }

    // Maps RequestType ordinals to the case labels of switches over RequestType.
    static final int[] $SwitchMap$branobex$recommender$RecommendationRequest$RequestType;
    private static transient TracingAspect ajc$perSingletonInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs first because both initLogger calls pass ajc$tjp_0, which would otherwise still be
        // null.
        initJoinPoints();
        ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.recommender.RecommendationRequest$1");
        try {
            // Sized to the number of constants so any ordinal is a valid index, and entries for
            // constants not set below stay 0.
            $SwitchMap$branobex$recommender$RecommendationRequest$RequestType = new int[RecommendationRequest.RequestType.values().length];
            try {
                // Each entry has its own try, so a constant missing at run time skips only its own
                // entry. For example, if IDENTITY_ENTITLEMENT_ADD is absent, the other three still
                // get 2, 3 and 4.
                $SwitchMap$branobex$recommender$RecommendationRequest$RequestType[RecommendationRequest.RequestType.IDENTITY_ENTITLEMENT_ADD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$recommender$RecommendationRequest$RequestType[RecommendationRequest.RequestType.IDENTITY_ENTITLEMENT_REMOVE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$recommender$RecommendationRequest$RequestType[RecommendationRequest.RequestType.IDENTITY_ROLE_ADD.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$branobex$recommender$RecommendationRequest$RequestType[RecommendationRequest.RequestType.IDENTITY_ROLE_REMOVE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable throwable) {
            // An ExceptionInInitializerError is rethrown as it is, without setting up the logger.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            } else {
                ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
                throw throwable;
            }
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }
}
