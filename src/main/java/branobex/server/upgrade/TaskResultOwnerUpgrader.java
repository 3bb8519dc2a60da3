/*
 * Gives each TaskResult that has no owner but has a launcher an owner: the Identity whose name
 * equals the launcher. performUpgrade counts the matches for progress and reads only the id and
 * launcher of each into memory. Then, for each row, it loads the Identity by name and the
 * TaskResult by id, sets the owner and saves. Commits happen in batches tied to the row count,
 * plus one final commit. Rows whose launcher names no Identity are counted but left unchanged, and
 * the constructor and performUpgrade report entry, exit and errors to a shared TracingAspect.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Finds TaskResults that have no owner but have a launcher and sets the
 * owner to the launcher's Identity.
 *
 */
public class TaskResultOwnerUpgrader extends BaseUpgrader {
    
    /**
     * Default Constructor
     */
    public TaskResultOwnerUpgrader() {
        // Join point for this constructor, built from ajc$tjp_0, which is set during class
        // initialization.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch(java.lang.Throwable e) {
            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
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
            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    	// With no BranoBexContext nothing is queried or saved and the method returns normally.
    	BranoBexContext ctx = context.getContext();
        if (null != ctx) {
        		QueryOptions ops = new QueryOptions();
        		//owner:null 
        		//launcher{notnull=true, join=Identity.name}
                ops.add(Filter.isnull("owner"));
        		ops.add(Filter.notnull("launcher"));
        		// Ties the launcher value to Identity.name; the count and the search below share
        		// these same three conditions.
        		ops.add(Filter.join("launcher", "Identity.name"));
        			
            // Uses the same options as the search, so the progress total matches the rows the
            // search returns.
            int total = ctx.countObjects(TaskResult.class, ops);
            
            //Only get the ID and launcher
            Iterator searchIt = ctx.search(TaskResult.class, ops, "id,launcher");
           
            // The whole search is drained into memory before any save or decache, so those calls
            // never run while the search iterator is still being read.
            List results = new ArrayList();
            while(searchIt.hasNext()) {
                results.add(searchIt.next());
            }
            Iterator resultsIt = results.iterator();
            int count = 0;
            info("Updating ownership of {0,number,integer} TaskResults", total);
            while ((null != resultsIt) && (resultsIt.hasNext())) {
                count++;
                
                String id, launcher;
                // Each row follows the projection "id,launcher": index 0 is the TaskResult id and
                // index 1 the launcher name.
                Object[] row = (Object[])resultsIt.next();
                
                id = (String)row[0];
                launcher = (String)row[1];
                log("Next: {0}:{1}", id, launcher);
                
                // A launcher naming no Identity yields null here; that row is skipped but still
                // counted and reported.
                Identity launcherIdent = ctx.getObjectByName(Identity.class, launcher);
                if (launcherIdent != null) {
                    log("Found owner {0} for TaskResult {1}", launcherIdent, id);
                    // Reloaded by id because the search returned only two columns, not the object
                    // itself.
                    TaskResult taskResult = ctx.getObjectById(TaskResult.class, id); 
                    taskResult.setOwner(launcherIdent);
                    ctx.saveObject(taskResult);

                    // Tests the count of all rows, not of saves, and only after a save. Example:
                    // if row 10 has no Identity, nothing commits at 10, and the saves from rows 1
                    // to 9 stay pending until row 20 or the final commit.
                    if (count % 10 == 0){
                        ctx.commitTransaction();
                        //final handled below
                        ctx.decache();
                    }
                }

                // Runs for every row, skipped ones included, so count reaches total once all rows
                // are read.
                reportProgress(count, total);
            }
            // Commits whatever the batches left pending. With 23 updated rows, batches commit at
            // 10 and 20 and this commits rows 21 to 23; it also runs when nothing is pending.
            ctx.commitTransaction();
        }

            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch(java.lang.Throwable e) {
            // Any Throwable is reported to the aspect and then rethrown unchanged.
            branobex.server.upgrade.TaskResultOwnerUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    
    /**================================================
     *=========== BEGIN CODE GENERATED BY AJC =========
     * Tracing support woven in by AspectJ. The constructor and
     * "performUpgrade" report entry, exit and errors to the TracingAspect.
     */

    // Aspect Instance - Managed by AspectJ runtime.
    private static transient branobex.tools.TracingAspect ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.server.upgrade.TaskResultOwnerUpgrader");

    // Constructor Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    // Method Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

    // Static Init Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    // Static initializer that initializes all of the JoinPoints that will be
    // used for tracing.
    static {
        // Must run before initLogger, which reads ajc$tjp_2 that ajc$preClinit assigns.
        ajc$preClinit();
        ajc$perSingletonInstance.initLogger(ajc$tjp_2);
    };

    /**
     * Every trace call in this class reaches the single aspect instance through this accessor.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
        return ajc$perSingletonInstance;
    }
    
    /**
     * Builds the constructor, performUpgrade and static-initialization descriptors used by the
     * trace calls above.
     */
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TaskResultOwnerUpgrader.java", TaskResultOwnerUpgrader.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.upgrade.TaskResultOwnerUpgrader", "", "", ""), 21);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "performUpgrade", "branobex.server.upgrade.TaskResultOwnerUpgrader", "branobex.server.ImportExecutor$Context", "context", "branobex.tools.GeneralException", "void"), 25);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.upgrade.TaskResultOwnerUpgrader"), 0);
    }
}
