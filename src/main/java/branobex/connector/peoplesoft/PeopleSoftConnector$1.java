/*
 * Builds a table that maps the ordinal of each Connector.UpdateOptions.Operation constant to a
 * small case number (Add 1, Set 2, Remove 3, any other constant 0). The class is then registered
 * with the tracing aspect once the table is filled.
 */
package branobex.connector.peoplesoft;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import eldevan.Connector;
import branobex.tools.TracingAspect;

/**
 * Switch table for Connector.UpdateOptions.Operation used by PeopleSoftConnector
 */
class PeopleSoftConnector$1 {
    /**
     * Sized to the number of Operation constants and indexed by ordinal; slots that are not
     * assigned below keep the default 0.
     */
    static final int[] $SwitchMap$branobex$connector2$Connector$UpdateOptions$Operation;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;


    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance( "branobex.connector.peoplesoft.PeopleSoftConnector$1" );
        try {
            $SwitchMap$branobex$connector2$Connector$UpdateOptions$Operation = new int[Connector.UpdateOptions.Operation.values().length];
            // Each entry has its own try, so a constant that is missing at run time fails only its
            // own slot, which stays 0, while the other slots are still set.
            try {
                $SwitchMap$branobex$connector2$Connector$UpdateOptions$Operation[Connector.UpdateOptions.Operation.Add.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Connector$UpdateOptions$Operation[Connector.UpdateOptions.Operation.Set.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Connector$UpdateOptions$Operation[Connector.UpdateOptions.Operation.Remove.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on as it is; any other failure first lets
            // the aspect set up its logger and is then rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger( ajc$tjp_0 );
            throw e;
        }
        // On success the logger is set up only after every slot has been assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger( ajc$tjp_0 );
    }



    private static void ajc$preClinit() {
        Factory factory = new Factory( "PeopleSoftConnector.java", PeopleSoftConnector$1.class );
        ajc$tjp_0 = factory.makeSJP( "staticinitialization", factory.makeInitializerSig( "8", "branobex.connector.peoplesoft.PeopleSoftConnector$1" ), 1310 );
    }

}
