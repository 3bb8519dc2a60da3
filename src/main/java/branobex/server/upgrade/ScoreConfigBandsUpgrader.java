/*
 * Migrates the band colors of the ScoreConfig object named "ScoreConfig" from old color codes to
 * band names, using a lookup table filled once when the class loads. performUpgrade loads that
 * object through the context, rewrites matching colors in place, sets the list back, then saves
 * and commits once. Bands whose color is not in the table keep it, and a missing object or an
 * empty band list leaves everything untouched. The constructor and performUpgrade report entry,
 * exit and any throwable to a single TracingAspect instance, whose join-point descriptors the
 * static initializer prepares.
 */
package branobex.server.upgrade;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.ScoreBandConfig;
import branobex.object.ScoreConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Migrate old score bands to new names.
 *
 */
public class ScoreConfigBandsUpgrader extends BaseUpgrader {

    /**
     * Keys are old band color strings and values are the names written in their place. Lookup is
     * an exact, case-sensitive String match, so "#00CC00" would not match "#00cc00" and that band
     * would keep its color. Filled once in the static block below and only read afterwards.
     */
    private static final Map<String, String> BAND_COLORS = new HashMap<String, String>();

    static {
        // Each entry maps previous band color to the new value.
        BAND_COLORS.put("#00cc00", "lowest");
        BAND_COLORS.put("#00ff00", "low");
        BAND_COLORS.put("#ccff00", "medium_low");
        BAND_COLORS.put("#ffff00", "medium");
        BAND_COLORS.put("#ffcc00", "medium_high");
        BAND_COLORS.put("#ff0000", "high");
        BAND_COLORS.put("#cc0000", "highest");
    }

    /**
     * Default Constructor
     */
    public ScoreConfigBandsUpgrader() {
        // Tracing join point for this constructor, built from ajc$tjp_0, which ajc$preClinit
        // assigns during class initialization.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch(java.lang.Throwable e) {
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    // Implements branobex.server.upgrade.framework.Upgrader#performUpgrade(branobex.server.ImportExecutor.Context)
    /**
     * The workhorse method.
     *
     * @param context the execution context that has a branoBexContext
     * @see branobex.server.upgrade.framework.Upgrader#performUpgrade(branobex.server.ImportExecutor.Context)
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, context);
        try {
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            BranoBexContext spContext = context.getContext();

            // Looks the configuration up by the fixed name "ScoreConfig"; when none exists the
            // method skips all work and returns normally.
            ScoreConfig scoreConfig = spContext.getObjectByName(ScoreConfig.class, "ScoreConfig");

            if (scoreConfig != null) {

                // Get the existing bands
                List scoreBandConfig = scoreConfig.getBands();

                // A null or empty band list only logs, and the stored object is not saved.
                if (Util.isEmpty(scoreBandConfig)) {

                    info("No existing score bands to migrate.");

                } else {

                    // Replace each known old color with its band name.
                    for (Iterator iterator = Util.iterate(scoreBandConfig).iterator(); iterator.hasNext(); ) {
                        ScoreBandConfig bandConfig = (ScoreBandConfig)iterator.next();
                        String existingColor = bandConfig.getColor();
                        // Example: a band colored "#ffcc00" becomes "medium_high". A band already
                        // holding "medium_high", or any unlisted color, gets null here and is left
                        // as it is, so a second run changes no band.
                        String newColor = BAND_COLORS.get(existingColor);
                        if (newColor != null) {
                            bandConfig.setColor(newColor);
                            info("For band " + bandConfig.getLabel() + " updated color from " + existingColor + " to " + newColor);
                        }
                    }
                    // The bands were edited in place, so this hands back the same list; the object
                    // is saved and committed even when no color matched.
                    scoreConfig.setBands(scoreBandConfig);
                    spContext.saveObject(scoreConfig);
                    // One commit covers every band, since all of them live on the single
                    // ScoreConfig object.
                    spContext.commitTransaction();

                    info("Successfully migrated custom scoreConfig bands.");

                }

            }

            // Reached only when no exception escaped; reports a normal exit with no return value.
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch(java.lang.Throwable e) {
            // Any Throwable, including a GeneralException from the context calls, is reported and
            // then rethrown unchanged.
            branobex.server.upgrade.ScoreConfigBandsUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**================================================
     *=========== BEGIN CODE GENERATED BY AJC =========
     * Tracing support woven in by AspectJ. The constructor and
     * "performUpgrade" report entry, exit and errors to the TracingAspect.
     */

    // Aspect Instance - Managed by AspectJ runtime.
    private static transient branobex.tools.TracingAspect ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.server.upgrade.ScoreConfigBandsUpgrader");

    // Constructor Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    // Method Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

    // Static Init Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    // Static initializer that initializes all of the JoinPoints that will be
    // used for tracing.
    static {
        // Must run first: initLogger below reads ajc$tjp_2, which stays null until ajc$preClinit
        // assigns it.
        ajc$preClinit();
        ajc$perSingletonInstance.initLogger(ajc$tjp_2);
    };

    /**
     * Every trace call in this class reaches the single aspect instance created at class load
     * through this accessor.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
        return ajc$perSingletonInstance;
    }

    /**
     * Builds the three static join-point descriptors, for the constructor, performUpgrade and
     * static initialization, used by the trace calls above.
     */
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScoreConfigBandsUpgrader.java", ScoreConfigBandsUpgrader.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.upgrade.ScoreConfigBandsUpgrader", "", "", ""), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "performUpgrade", "branobex.server.upgrade.ScoreConfigBandsUpgrader", "branobex.server.ImportExecutor$Context", "context", "branobex.tools.GeneralException", "void"), 36);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.upgrade.ScoreConfigBandsUpgrader"), 23);
    }

}
