package branobex.server.upgrade;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.CertificationItem;
import branobex.object.Filter;
import branobex.object.IdentityHistoryItem;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Fills in the application of policy violation history items that have none,
 * taking it from the account application argument of the policy violation.
 *
 */
public class HistoryItemPolicyViolationUpgrader extends BaseUpgrader {

    public static final String TYPE = "type";
    public static final String CERTIFICATION_TYPE = "certificationType";
    public static final String APPLICATION = "application";

    /**
     * Default Constructor
     */
    public HistoryItemPolicyViolationUpgrader() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch(java.lang.Throwable e) {
            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    // Implements branobex.server.upgrade.framework.Upgrader#performUpgrade(branobex.server.ImportExecutor.Context)
    /**
     * The workhorse method. Loop over the policy violation IdentityHistoryItems
     * without an application and copy the application name from the policy
     * violation onto them.
     *
     * @param context the execution context that has a branoBexContext
     * @see branobex.server.upgrade.framework.Upgrader#performUpgrade(branobex.server.ImportExecutor.Context)
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, context);
        try {
            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            BranoBexContext ctx = context.getContext();
            // With no BranoBexContext the method does nothing and still returns normally.
            if (null != ctx) {
                QueryOptions ops = new QueryOptions();
                // Only policy-violation items whose application is still null match, so items
                // already filled in are never revisited. A rerun touches only the items left over
                // from an earlier run.
                ops.add(Filter.and(Filter.eq(CERTIFICATION_TYPE, CertificationItem.Type.PolicyViolation), Filter.isnull(APPLICATION)));

                IncrementalObjectIterator itemIter = new IncrementalObjectIterator(ctx, IdentityHistoryItem.class, ops);
                if (null != itemIter) {
                    IdentityHistoryItem item = null;
                    int count = 0;

                    // The total uses the same options as the iterator. It serves only for progress
                    // reporting and the final decache test.
                    int total = ctx.countObjects(IdentityHistoryItem.class, ops);
                    while (itemIter.hasNext()) {
                        item = (IdentityHistoryItem) itemIter.next();
                        count++;

                        // An item of type policy violation can still lack its violation object.
                        // Such an item is logged and skipped, and the continue also bypasses
                        // progress reporting and the decache check for it.
                        if (null == item.getPolicyViolation()) {
                            warn("The identity history item with id [" + item.getId() 
                                + "] has a certification item of type policy violation but the policy violation"
                                + " object associated with it is null. Skipping this history item.");
                            continue;
                        }

                        // Only violations that carry the "AccountPolicyViolationAppName" argument
                        // change the item. The others keep a null application and will match the
                        // query again on a later run.
                        if (item.getPolicyViolation().getArgument("AccountPolicyViolationAppName")!=null){
                            item.setApplication((String)item.getPolicyViolation().getArgument("AccountPolicyViolationAppName"));
                            // Each update is saved and committed on its own, so a failure partway
                            // through keeps every item already written.
                            ctx.saveObject(item);
                            ctx.commitTransaction();
                            info("Added application name ["+item.getApplication()+"] to history item for policy violation ["+item.getPolicy()+"] with constraint ["+item.getConstraintName()+"]");
                        }
                        reportProgress(count, total);
                        // Decaching every 20 items, and at the last counted one, keeps the session
                        // from holding all loaded items. With a total of 45 it runs after items
                        // 20, 40 and 45.
                        if ((count % 20) == 0 || count == total) {
                            ctx.decache();
                        }
                    }
                    info("Successfully upgraded history item comments.");
                }
            }

            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch(java.lang.Throwable e) {
            branobex.server.upgrade.HistoryItemPolicyViolationUpgrader.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**================================================
     *=========== BEGIN CODE GENERATED BY AJC =========
     * Tracing support woven in by AspectJ. The constructor and
     * "performUpgrade" report entry, exit and errors to the TracingAspect.
     */

    // Aspect Instance - Managed by AspectJ runtime.
    private static transient branobex.tools.TracingAspect ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.server.upgrade.HistoryItemPolicyViolationUpgrader");

    // Constructor Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    // Method Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

    // Static Init Join Point Cache
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    // Static initializer that initializes all of the JoinPoints that will be
    // used for tracing.
    static {
        ajc$preClinit();
        ajc$perSingletonInstance.initLogger(ajc$tjp_2);
    };

    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
        return ajc$perSingletonInstance;
    }
    
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HistoryItemPolicyViolationUpgrader.java", HistoryItemPolicyViolationUpgrader.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.upgrade.HistoryItemPolicyViolationUpgrader", "", "", ""), 32);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "performUpgrade", "branobex.server.upgrade.HistoryItemPolicyViolationUpgrader", "branobex.server.ImportExecutor$Context", "context", "branobex.tools.GeneralException", "void"), 40);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.upgrade.HistoryItemPolicyViolationUpgrader"), 0);
    }
}
