/*
 * Rewrites task schedules that point at their task definition or certification definition by
 * unique ID so that they point by name instead. performUpgrade loads every TaskSchedule, runs both
 * rewrites on each one, saves only the schedules that changed, and commits once at the end. Each
 * rewrite converts a value only when it looks like a unique ID and the lookup returns a non-empty
 * name.
 */
package branobex.server.upgrade;

import java.util.List;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.CertificationDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskSchedule;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class TaskScheduleUpgrader extends BaseUpgrader {

    /**
     * Set at the start of performUpgrade; both helpers read it, so they can only run after it has
     * been assigned.
     */
    BranoBexContext _context;

    public TaskScheduleUpgrader() {
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        _context = context.getContext();

        List<TaskSchedule> schedules = _context.getObjects(TaskSchedule.class);

        for (TaskSchedule sched : Util.safeIterable(schedules)) {
            boolean updated = false;

            // The |= operator makes both rewrites run, so the executor rewrite still happens when
            // the certification rewrite has already changed something.
            updated |= upgradeCertificationSchedules(sched);
            updated |= upgradeTaskScheduleExecutor(sched);

            if (updated) {
                _context.saveObject(sched);
            }
        }

        // One commit after the loop covers every schedule saved above.
        _context.commitTransaction();
    }

    private boolean upgradeTaskScheduleExecutor(TaskSchedule sched) throws GeneralException {
        boolean updated = false;

        if (null != sched) {
            String executor = sched.getDefinitionName();
            // Values that are not unique IDs, such as names written by an earlier run, are left as
            // they are, so running the upgrade again changes nothing.
            if (ObjectUtil.isUniqueId(executor)) {
                // Try to convert.
                String name = ObjectUtil.getName(_context, TaskDefinition.class, executor);
                if (Util.isNotNullOrEmpty(name)) {
                    sched.setDefinitionName(name);
                    info("Updating TaskSchedule[{0}], updating argument[{1}] from ID[{2}] to Name[{3}]",
                         sched.getId(), "executor", executor, name);
                    updated = true;
                }
                else {
                    log("Unable to find TaskDefinition with ID[{0}]",
                        executor);
                }
            }
        }

        return updated;
    }

    protected boolean upgradeCertificationSchedules(TaskSchedule sched) throws GeneralException {
        boolean updated = false;
        String definitionId;

        // The argument is read and assigned inside the condition, so schedules without a
        // certificationDefinitionId argument are skipped here.
        if(null == sched || null == (definitionId = sched.getArgument("certificationDefinitionId"))){
            //NOOP
        }
        else {
            /*  It could be that this has already been upgraded, check that each of 
                these are a valid scheduling Ids   */
            if(ObjectUtil.isUniqueId(definitionId)){
                String name = ObjectUtil.getName(_context, CertificationDefinition.class, definitionId);
                if(Util.isNotNullOrEmpty(name)){
                    sched.setArgument("certificationDefinitionId", name);
                    info("Updating TaskSchedule["+ sched.getId()+ "], updating argument["+ "certificationDefinitionId" +
                        "] from ID["+ definitionId + "] toname[" + name + "]");
                    updated = true;
                }
                else
                    log("Unable to find CertificationDefinition with ID[" + definitionId + "]");
            }
        }

        return updated;
    }
}
