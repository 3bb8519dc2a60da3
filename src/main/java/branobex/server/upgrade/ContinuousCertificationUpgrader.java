/*
 * Turns each certification flagged as continuous into a periodic one. performUpgrade counts the
 * matches, walks them with an IncrementalObjectIterator and hands each one to handleCertification.
 * A GeneralException from one certification is logged and counted, and the loop goes on.
 * handleCertification rebuilds the active phase from the certification's CertificationRequired
 * continuous config and saves and commits it. It then clears the continuous fields on the
 * certification's entities and items with two bulk updates, commits again and refreshes the
 * certification.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import branobex.api.Certificationer;
import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.AbstractCertificationItem;
import branobex.object.Certification;
import branobex.object.CertificationPhaseConfig;
import branobex.object.ContinuousStateConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class ContinuousCertificationUpgrader extends BaseUpgrader {

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        BranoBexContext context = ctx.getContext();

        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("continuous", true));

        // The count both skips the work when there are no matches and serves as the total for
        // progress reports.
        int totalCertifications = context.countObjects(Certification.class, ops);
        if (totalCertifications == 0) {
            info("No continuous certification found, complete.");
        } else {
            info(totalCertifications + " continuous certifications found. These will now be converted to periodic certifications and refreshed.");
            IncrementalObjectIterator certificationIterator = new IncrementalObjectIterator(context, Certification.class, ops);

            int cnt = 0;
            int errorCount = 0;
            while (certificationIterator.hasNext()) {
                Certification certification = (Certification)certificationIterator.next();
                try {
                    handleCertification(context, certification);
                } catch (GeneralException ex) {
                    log("ERROR: Unable to convert continuous certification " + certification.getId());
                    log("ERROR: " + ex.getMessage());
                    errorCount++;
                    warn("Unable to convert certification. ID: " + certification.getId());
                }
                cnt++;
                // For example, after the third of ten certifications this reports 3 of 10. It runs
                // for failed certifications as well.
                reportProgress(cnt, totalCertifications);
                // Runs after every certification, whether its conversion worked or failed.
                context.decache();
            }
            if (errorCount == 0) {
                info("All continuous certifications converted.");
            } else {
                warn("Some errors were encountered converting continuous certification. Please inspect upgrade log for details.");
            }
        }
    }

    private void handleCertification(BranoBexContext context, Certification cert) throws GeneralException {
            // Configure Certification as a standard periodic style Certification
            cert.setContinuous(false);
            cert.setNextOverdueScan(null);
            cert.setNextCertificationRequiredScan(null);
            ContinuousStateConfig config = cert.getContinuousConfig(AbstractCertificationItem.ContinuousState.CertificationRequired);
            cert.setContinuousConfig(null);//removed the old config after we grab the Certification Required config
            CertificationPhaseConfig phaseConfig = cert.getPhaseConfig(Certification.Phase.Active);
            // There are three cases. With no active phase, a new enabled one is built from the
            // config. With an active phase that has no duration, the phase takes the config's
            // duration and notification settings and is enabled. With an active phase that has a
            // duration, the phase is left unchanged.
            if(phaseConfig == null) {//no active phase configured
                phaseConfig = new CertificationPhaseConfig(Certification.Phase.Active, true, config.getDuration(), config.getNotificationConfig());
                if(cert.getPhaseConfig() == null)
                    cert.setPhaseConfig(new ArrayList<CertificationPhaseConfig>());
                cert.getPhaseConfig().add(phaseConfig);
            } else if(phaseConfig.getDuration() == null) {
                phaseConfig.setDuration(config.getDuration());
                phaseConfig.setNotificationConfig(config.getNotificationConfig());
                phaseConfig.setEnabled(true);
            }
            cert.setActivated(new Date());
            //if the cert is not staged, has no phase transition date and does not use rolling phases,
            //set the next phase transition to the end of the active phase
            if(!Certification.Phase.Staged.equals(cert.getPhase())
                && cert.getNextPhaseTransition() == null
                && !cert.isUseRollingPhases())
                cert.setNextPhaseTransition(cert.calculatePhaseEndDate(Certification.Phase.Active));
            // An existing expiration is kept, and one is calculated only when none is set.
            if(cert.getExpiration() == null)
                cert.setExpiration(cert.calculateExpirationDate());
            // Saved and committed before the bulk updates, which select rows by this
            // certification's id.
            context.saveObject(cert);
            context.commitTransaction();

            // Clear continuous state on all items and entities

        Map args = new HashMap();
            // The null values clear the fields. The same map serves both updates, and certId
            // limits them to this certification.
            args.put("state", null);
            args.put("overdueDate", null);
            args.put("nextContinuousStateChange", null);
            args.put("certId", cert.getId());

            // Items are reached through their parent entity, because only entities hold the
            // certification id.
            context.update("update CertificationItem ci " +
                    "set ci.overdueDate=:overdueDate, ci.nextContinuousStateChange=:nextContinuousStateChange, ci.continuousState=:state " +
                    "where ci.parent in (select ce from CertificationEntity ce where ce.certification.id=:certId)", args);
            context.update("update CertificationEntity ce " +
                    "set ce.overdueDate=:overdueDate, ce.nextContinuousStateChange=:nextContinuousStateChange, ce.continuousState=:state " +
                    "where ce.certification.id=:certId", args);
            context.commitTransaction();

            // Refresh the converted certification.
            Certificationer certificationer = new Certificationer(context);
            // Runs only after both commits, so the refresh starts from the converted state.
            certificationer.refresh(cert);

    }
}
