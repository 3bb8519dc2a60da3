package branobex.task;

import java.util.Comparator;
import java.util.List;

import branobex.object.TaskStatistics;

/**
 * Helpers of the data extract tasks.
 */
public class DataExtractUtil {

    /**
     * Sorts the statistics by name, at every level, so results list them in a stable order.
     */
    public static void sortStats(List<TaskStatistics> stats) {
        if (stats == null) {
            return;
        }
        stats.sort(Comparator.comparing(TaskStatistics::getName, Comparator.nullsFirst(Comparator.naturalOrder())));
        for (TaskStatistics stat : stats) {
            if (stat == null) {
                continue;
            }
            sortStats(stat.getTaskStatistics());
            if (stat.getStatistics() != null) {
                stat.getStatistics().sort(Comparator.comparing(TaskStatistics.TaskStatistic::getName,
                                                               Comparator.nullsFirst(Comparator.naturalOrder())));
            }
        }
    }
}
