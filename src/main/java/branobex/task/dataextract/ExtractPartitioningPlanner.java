package branobex.task.dataextract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Using a map of entity counts and a set of partitioning suggestions, build a partitioning plan
 * for extracting data.
 *
 * Extract partitions are per object type. We merge these per object type partitions into bigger partitions
 * as needed in this plan.
 *
 * The plan that is created contains:
 *      objects per partition
 *      Object type to partition assignment.
 *
 */
public class ExtractPartitioningPlanner {

    private static Log log = LogFactory.getLog(ExtractPartitioningPlanner.class);

    /**
     * Create a partitioning plan from the given object type entity counts and partitioning suggestions.
     *
     * @param objectCountMap Maps an object type name and its entity count
     * @param suggestions    Suggestions for how to partition the extract
     * @return ExtractPartitioningPlan containing everything an extract task needs to know
     */
    public ExtractPartitioningPlan build(LinkedHashMap<String, Integer> objectCountMap,
                                         ExtractPartitioningSuggestions suggestions) {

        // An empty or all-zero count map yields a plan with zero objects per partition. Returning
        // here also keeps the later division by partitionCount safe, since that count would be 0
        // when no minimum is set.
        int totalObjects = totalObjects(objectCountMap);
        if (totalObjects == 0) {
            return new ExtractPartitioningPlan(0);
        }

        int maxObjectsPerPartition = suggestions.getMaxObjectsPerPartition();
        int maxPartitions = suggestions.getMaxPartitions();
        int minPartitions = suggestions.getMinPartitions();

        // Calculate the number of partitions
        int partitionCount = totalObjects / maxObjectsPerPartition;

        // If that leaves some objects count modulo the partitions then += the partition count
        // to account for a partition with less objects.
        if (totalObjects % maxObjectsPerPartition > 0) {
            // Rounds up, e.g. 120000 objects at 50000 per partition gives 2 full partitions plus 1
            // for the remaining 20000, so 3.
            partitionCount++;
        }

        // Make it not more and not under the suggested max and min partitions
        if (minPartitions > 0 && partitionCount < minPartitions) {
            // A bound of 0 or less is treated as unset and ignored. With a minimum of 5, the 3
            // above becomes 5.
            partitionCount = minPartitions;
        }

        // The maximum is applied after the minimum, so it wins when the minimum is larger.
        if (maxPartitions > 0 && partitionCount > maxPartitions) {
            partitionCount = maxPartitions;
        }

        // We have the partition count. With this lets see the balance
        int objectsPerPartition = totalObjects / partitionCount;

        // Sort the input by the objects count
        LinkedHashMap<String, Integer> sourceMap = objectCountMap.entrySet()
                .stream()
                .sorted(Map.Entry.comparingByValue())
                .collect(LinkedHashMap::new, (m, c) -> m.put(c.getKey(), c.getValue()), Map::putAll);

        // Types are sorted by ascending count, so each pass packs the smallest remaining types
        // first.
        if (log.isDebugEnabled()) {
            log.debug("sorted objectCountMap: " + sourceMap);
        }

        //Iterate through objectCountMap and create partitions
        ExtractPartitioningPlan plan = new ExtractPartitioningPlan(objectsPerPartition);
        // Starts true so at least one pass runs. Passes stop once the smallest remaining type
        // alone exceeds objectsPerPartition, or nothing is left.
        boolean foundSomeObjectTypes = true;
        while (foundSomeObjectTypes) {
            List<String> objectTypeList = new ArrayList<>();
            int assignedCount = 0;
            //Collect some object types for a partition
            for (Map.Entry<String, Integer> entry : sourceMap.entrySet()) {
                String objectType = entry.getKey();
                Integer count = entry.getValue();
                // Stops at the first type that does not fit. Because of the sort, no later type
                // would fit either.
                if (assignedCount + count <= objectsPerPartition) {
                    assignedCount += count;
                    objectTypeList.add(objectType);
                } else {
                    break;
                }
            }

            //Remove objectTypes from sourceMap
            foundSomeObjectTypes = objectTypeList.size() > 0;
            if (foundSomeObjectTypes) {
                for (String objectType : objectTypeList) {
                    sourceMap.remove(objectType);
                }
                plan.addObjectTypePlan(objectTypeList, ExtractPartitioningPlan.DistributionMode.INTRA_PARTITION);
            }
        }

        //For any remaining object types, distribute amongst the partitions
        for (Map.Entry<String, Integer> entry : sourceMap.entrySet()) {
            // Every type left here exceeds objectsPerPartition on its own, e.g. 10 objects over 3
            // partitions gives 3, so a type of 4 is split across partitions.
            String objectType = entry.getKey();
            List<String> objectTypeList = new ArrayList<>();
            objectTypeList.add(objectType);
            plan.addObjectTypePlan(objectTypeList, ExtractPartitioningPlan.DistributionMode.MULTI_PARTITION);
        }

        return plan;
    }

    private int totalObjects(Map<String, Integer> objectCountMap) {
        int total = 0;
        for (Integer count : objectCountMap.values()) {
            total += count;
        }
        return total;
    }
}
