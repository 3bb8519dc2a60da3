package branobex.connector;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;
import branobex.tools.Util;

public class DelimitedFileConnector
    extends AbstractFileBasedConnector {

    private static Log log;

    /**
     *  Iterator that skips records that are not part of
     *  Partitions start and end indexes.
     */
    protected class PartitionIterator implements CloseableIterator<ResourceObject> {

        CloseableIterator<ResourceObject> sourceIterator;
        Partition partition;
        int start;
        int end;
        int current;

        private PartitionIterator() {
            current = 0;
            start = 0;
            end = 0;
        }

        /**
         * Create a new iterator.
         *
         * @param source The source iterator.
         * @param partitionConfig Configuration options.
         */
        public PartitionIterator(CloseableIterator<ResourceObject> source, Partition partitionConfig) {
            this();
            sourceIterator = source;
            this.partition = partitionConfig;

            start = partition.getInteger("startObject");
            end = partition.getInteger("endObject");

            if(sourceIterator == null) {
                throw new RuntimeException("Null iterator unable to partition.");
            }

            // Validation runs before fast-forwarding, so a changed file fails before any records
            // are read.
            this.validate();
            // Skipped records are still read and dropped, because a flat file gives no random
            // access by index.
            this.fastForward();
        }

        /**
         * Checks the files last modified date and throws if they don't match.
         * We will continue to process the partition if the connector is explicitly
         * overridden to do so.
         */
        private void validate() {
            // Check if last modified date still matches
            if(!DelimitedFileConnector.this.getBooleanAttribute("disablePartitionValidation") && _fileStats != null) {
                // Validation is skipped when the file stats hold no lastModDate.
                Date currentLastModDate = (Date)_fileStats.get("lastModDate");

                // If Date hasn't been set, validation is skipped
                if (currentLastModDate != null) {

                    Date partitionLastModDate = (Date)partition.getAttribute("lastModDate");
                    if (currentLastModDate.compareTo(partitionLastModDate) != 0) {
                        throw new RuntimeException("Last modified date has changed during partitioning.");
                    }
                }
            }
        }

        /**
         * Iterate over object that outside the partition range.  Not very
         * efficient in a flat file to do this, every skipped object must be read
         * into memory and it is discarded.
         */
        private void fastForward() {
            if(start > 0) {
                // Stops early if the file has fewer than start records; hasNext then returns false
                // at once.
                while(current < start && sourceIterator.hasNext()) {
                    sourceIterator.next();
                    ++current;
                }
            }
        }

        /**
         * Returns true if there are more objects to read and are still within
         * the range of the given partition.
         */
        @Override
        public boolean hasNext() {
            // current is raised on every call that finds a source record, so each call counts one
            // object. Callers must call next() exactly once per true result. After fastForward
            // current equals start, so indexes start through end - 1 are returned.
            return sourceIterator.hasNext() && (current++ < end);
        }

        /**
         * Returns the next ResourceObject as defined in the
         * source iterator.
         *
         * @return the next ResourceObject in the iteration.
         */
        @Override
        public ResourceObject next() {
            return sourceIterator.next();
        }

        /**
         * Closes the sourceIterator.
         */
        @Override
        public void close() {
            // Clearing the reference makes a second close a no-op.
            if(sourceIterator != null) {
                sourceIterator.close();
                sourceIterator = null;
            }
        }
    }

    /**
     * Object that calculates the partitions for the
     * given iterator.
     */
    private class PartitionCalculator {

        int suggestedPartitionCount;
        int forcedPartitionObjectSize;
        Map<String,Object> ops;
        CloseableIterator<ResourceObject> it;
        int totalCount;
        String objectType;

        /**
         * Creates a new PartionCalculator.
         *
         * @param type The type of object being partition.
         * @param suggestPartitionCount The suggested number of partitions to create.
         * @param forcedSize Forced partition size, -1 when the size is not forced.
         * @param options Map of options as passed to the connector.
         * @param iterator The iterator used to count records.
         */
        public PartitionCalculator(String type,
                                   int suggestPartitionCount,
                                   int forcedSize,
                                   Map<String,Object> options,
                                   CloseableIterator<ResourceObject> iterator) {
            // Zero or negative suggestions fall back to 10 partitions.
            this.suggestedPartitionCount = suggestPartitionCount > 0 ? suggestPartitionCount : 10;
            this.ops = options;
            this.it = iterator;
            this.objectType = type;
            // With -1 the forced size stays 0, and getPartitions raises it to 1 in forced mode.
            if (forcedSize != -1){
                if (forcedSize < 1) {
                    log.warn("Forced partition size was less then one. "+forcedSize);
                    forcedPartitionObjectSize = 1;
                } else {
                    this.forcedPartitionObjectSize = forcedSize;
                }
            }
        }

        /**
         * Walks the iterator and counts
         * each record.
         */
        public void analyze() throws ConnectorException {
            // Counting consumes the iterator, so it cannot be used afterwards to read records.
            if(it != null) {
                while(it.hasNext()) {
                    it.next();
                    this.totalCount++;
                }
            }
        }

        /**
         * Creates the partitions base on the number of records and
         * requested partitions.
         *
         * @return A list of Partitions configured to iterate over the file.
         *         Partitions start and end refer to the index of the object
         *         within the iterator.
         */
        public List<Partition> getPartitions(boolean autoPartition) {

            List<Partition> list = new ArrayList<Partition>();
            int numberOfPartitions = this.suggestedPartitionCount;
            int numberOfObjectsPerPartition = -1;
            int leftovers =0;
            if (this.totalCount > 0) {
                if (autoPartition) {

                    // Fewer records than partitions leaves one record per partition. For example,
                    // 3 records with 10 suggested partitions gives 3 partitions.
                    if (this.totalCount < numberOfPartitions) {
                        numberOfPartitions = calculatePartitionCount(numberOfPartitions);
                    }

                    // Example: 25 objects in 10 partitions gives 2 per partition and 5 leftovers.
                    // The loop below hands one leftover to each of the first 5 partitions, giving
                    // ranges 0-3, 3-6, ... 12-15, 15-17, ... 23-25.
                    numberOfObjectsPerPartition = this.totalCount / numberOfPartitions;
                    leftovers = this.totalCount % numberOfPartitions;

                } else {
                    //leftovers go in last partition
                    if (this.forcedPartitionObjectSize < 1) {
                        log.warn("Forced partition size was less then one, defaulting to 1. [" + this.forcedPartitionObjectSize + "]");
                        this.forcedPartitionObjectSize = 1;
                    }

                    numberOfObjectsPerPartition = this.forcedPartitionObjectSize;
                    // A forced size larger than the record count yields one partition holding
                    // every record.
                    if (this.totalCount < numberOfObjectsPerPartition) {
                        numberOfObjectsPerPartition = this.totalCount;
                    }

                    //round down, leftovers will go on the end
                    numberOfPartitions = this.totalCount / numberOfObjectsPerPartition;
                    if (numberOfPartitions < 1)
                        numberOfPartitions = 1;

                    int check = (numberOfPartitions * numberOfObjectsPerPartition);
                    if (check < this.totalCount) {
                        leftovers = this.totalCount - check;
                        if (leftovers > 0) {
                            numberOfPartitions++;
                        }
                    }
                }

                int start = 0;
                int end = 0;
                int lastPartionSize = numberOfObjectsPerPartition;

                for(int i = 0; i < numberOfPartitions; ++i) {

                    if(i > 0) {
                        // Each start is the previous end, so partitions are contiguous and never
                        // overlap.
                        start += lastPartionSize;
                    }

                    end += numberOfObjectsPerPartition;

                    if ( autoPartition && leftovers > 0 ) {
                        end++;
                        leftovers--;
                    } else if ( ! autoPartition && leftovers > 0 && i == numberOfPartitions - 1 ) {
                        // Only the last partition is shortened to the remaining records in the
                        // forced-size mode.
                        end = start + leftovers;
                    }
                    lastPartionSize = end - start;


                    // Set attributes for iterating over the partition
                    Attributes attrs = new Attributes();
                    attrs.put("startObject", Integer.valueOf(start));
                    attrs.put("endObject", Integer.valueOf(end));

                    // File stats are copied into each partition so PartitionIterator.validate can
                    // compare lastModDate later.
                    if ( _fileStats != null )
                        attrs.putAll(_fileStats);

                    // Create a partition object for the progress interface
                    Partition partition = new Partition();
                    partition.setName(this.getPartitionName(start, end));
                    partition.setSize(lastPartionSize);
                    partition.setAttributes(attrs);
                    list.add(partition);
                    partition.setObjectType(objectType);
                }
            }

            // No records yields null rather than an empty list.
            return Util.size(list) > 0 ? list : null;
        }

        /**
         * Returns a new partition name.
         *
         * @param start The start index.
         * @param end The end index.
         * @return A unique name for the partition.
         */
        private String getPartitionName(int start, int end) {

            String objName = objectType;
            if (objectType == null) {
                objName = "account";
            }
            // Names are 1-based and inclusive, so indexes 0 up to end 3 read as "1 to 3".
            return Util.capitalize(objName) + "s " + (start + 1) + " to " + end;
        }

        /**
         * Returns the smaller of initialPartitionCount and totalCount. The loop ends only when
         * totalCount is positive, which getPartitions checks first.
         */
        private int calculatePartitionCount(int initialPartitionCount) {

            int partitionCount = 0;
            int desiredPartitionCount = initialPartitionCount;
            while (partitionCount == 0) {

                if ( this.totalCount < desiredPartitionCount ) {
                    desiredPartitionCount--;
                    continue;
                }
                partitionCount = desiredPartitionCount;
            }
            return partitionCount;
        }

    }

}
