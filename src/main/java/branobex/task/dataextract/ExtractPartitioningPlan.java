package branobex.task.dataextract;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan ExtractPartitioningPlanner builds for an extract: how many objects go in a partition
 * and, in order, which object types share partitions.
 */
public class ExtractPartitioningPlan {

    /**
     * How the objects of a PartitionPlan's types are spread.
     */
    public enum DistributionMode {
        /** All objects of the types fit in one partition together. */
        INTRA_PARTITION,
        /** The one type is split across several partitions of objectsPerPartition objects. */
        MULTI_PARTITION
    }

    /**
     * Object types planned together.
     */
    public static class PartitionPlan {

        private final List<String> _objectTypes;
        private final DistributionMode _distributionMode;

        public PartitionPlan(List<String> objectTypes, DistributionMode distributionMode) {
            _objectTypes = objectTypes;
            _distributionMode = distributionMode;
        }

        public List<String> getObjectTypes() {
            return _objectTypes;
        }

        public DistributionMode getDistributionMode() {
            return _distributionMode;
        }
    }

    private final int _objectsPerPartition;

    private final List<PartitionPlan> _partitionPlans = new ArrayList<>();

    public ExtractPartitioningPlan(int objectsPerPartition) {
        _objectsPerPartition = objectsPerPartition;
    }

    public int getObjectsPerPartition() {
        return _objectsPerPartition;
    }

    public void addObjectTypePlan(List<String> objectTypes, DistributionMode distributionMode) {
        _partitionPlans.add(new PartitionPlan(objectTypes, distributionMode));
    }

    public List<PartitionPlan> getPartitionPlans() {
        return _partitionPlans;
    }

    /**
     * True when the plan holds no object types, i.e. there is nothing to extract.
     */
    public boolean isEmpty() {
        return _partitionPlans.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("objectsPerPartition=").append(_objectsPerPartition);
        for (PartitionPlan plan : _partitionPlans) {
            b.append('\n').append(plan.getDistributionMode()).append(' ').append(plan.getObjectTypes());
        }
        return b.toString();
    }
}
