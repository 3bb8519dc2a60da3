/*
 * Holds the three partitioning limits an extract reads from task attributes, with fallbacks to the
 * defaults below. ExtractPartitioningPlanner reads them through the getters to size partitions.
 * Each setter replaces an out-of-range value with its default, so load and the three-argument
 * constructor both pass values through that check.
 */
package branobex.task.dataextract;

import branobex.object.Attributes;

/**
 * This class holds the configuration for partitioning of the extract tasks.
 */
public class ExtractPartitioningSuggestions {

    public static final int DEFAULT_MIN_PARTITIONS = 5;
    public static final int DEFAULT_MAX_PARTITIONS = 50;
    public static final int DEFAULT_MAX_OBJECTS_PER_PARTITION = 50000;

    /**
     * In the planner, zero here or in maxPartitions means no bound is applied.
     */
    private int minPartitions;
    private int maxPartitions;
    private int maxObjectsPerPartition;

    /**
     * Fields stay zero until a setter runs.
     */
    public ExtractPartitioningSuggestions() {
    }

    public ExtractPartitioningSuggestions(int minPartitions, int maxPartitions, int maxObjectsPerPartition) {
        setMinPartitions(minPartitions);
        setMaxPartitions(maxPartitions);
        setMaxObjectsPerPartition(maxObjectsPerPartition);
    }

    /**
     * Load the partitioning configuration from the task definition Custom Attributes or defaults
     *
     * @param args Custom Attributes from TaskDefinition
     * @return Loaded ExtractPartitioningSuggestions
     */
    public static ExtractPartitioningSuggestions load(Attributes<String, Object> args) {
        ExtractPartitioningSuggestions config = new ExtractPartitioningSuggestions();

        // An absent attribute yields the default, and a negative one is replaced by the setter.
        config.setMinPartitions(args.getInt("minExtractPartitions", DEFAULT_MIN_PARTITIONS));
        config.setMaxPartitions(args.getInt("maxExtractPartitions", DEFAULT_MAX_PARTITIONS));
        config.setMaxObjectsPerPartition(args.getInt("maxObjectsPerExtractPartition", DEFAULT_MAX_OBJECTS_PER_PARTITION));

        return config;
    }

    public int getMinPartitions() {
        return minPartitions;
    }

    public int getMaxPartitions() {
        return maxPartitions;
    }

    public int getMaxObjectsPerPartition() {
        return maxObjectsPerPartition;
    }

    public void setMinPartitions(int minPartitions) {
        // For example, -1 becomes 5, while 0 is kept and disables the planner's minimum.
        this.minPartitions = minPartitions < 0 ? DEFAULT_MIN_PARTITIONS : minPartitions;
    }

    public void setMaxPartitions(int maxPartitions) {
        this.maxPartitions = maxPartitions < 0 ? DEFAULT_MAX_PARTITIONS : maxPartitions;
    }

    public void setMaxObjectsPerPartition(int maxObjectsPerPartition) {
        // Unlike the partition bounds, zero is also replaced, so 0 or -3 become 50000.
        this.maxObjectsPerPartition = maxObjectsPerPartition <= 0 ? DEFAULT_MAX_OBJECTS_PER_PARTITION :
                maxObjectsPerPartition;
    }

}
