package branobex.task;

/**
 * Progress of a long job run for a page (e.g. a bulk submit), kept in the session so the page
 * can show it while the job runs.
 */
public class ReportExportMonitor {

    private volatile String _progress;

    private volatile int _percentComplete;

    public void updateProgress(String progress, int percentComplete) {
        _progress = progress;
        _percentComplete = percentComplete;
    }
}
