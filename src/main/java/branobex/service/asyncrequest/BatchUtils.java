package branobex.service.asyncrequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts lists into batches.
 */
public class BatchUtils {

    /**
     * The items in order, in batches of batchSize (the last one may be smaller).
     */
    public static <T> List<List<T>> createBatches(List<T> items, int batchSize) {
        List<List<T>> batches = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return batches;
        }
        int size = Math.max(1, batchSize);
        for (int i = 0; i < items.size(); i += size) {
            batches.add(new ArrayList<>(items.subList(i, Math.min(items.size(), i + size))));
        }
        return batches;
    }

    /**
     * The items in batches of batchSize, and those batches in batches of batchOfBatchesSize.
     */
    public static <T> List<List<List<T>>> createBatchOfBatches(List<T> items, int batchSize, int batchOfBatchesSize) {
        return createBatches(createBatches(items, batchSize), batchOfBatchesSize);
    }
}
