package branobex.web;

import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.Util;

/**
 * This class will attempt to determine the appropriate SimpleTimeZone
 * implementation for utilization by the current user based upon their browser's
 * reported TimeZone characteristics.
 */
public class TimeZoneFactory {

    private long currentTime;

    private Log log = LogFactory.getLog(TimeZoneFactory.class);

    public TimeZoneFactory(long now) {
        currentTime = now;
    }

    public TimeZoneFactory() {
        currentTime = System.currentTimeMillis();
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public TimeZone getCustomTimeZone(int rawOffset,
                                       int dstOffset,
                                       boolean observesDST,
                                       long[] dstStarts,
                                       long[] dstEnds) {
        // This id will actually be used to generate the results of getDisplayName()
        // so we will include the daylight saving time 'pseudo name' in order to identify
        // it as a DST enabled timezone.
        String id = "GMT" + rawOffset + (observesDST?"DST":"");

        TimeZone tz;
        if(observesDST && dstStarts != null && dstStarts.length > 0 && dstEnds != null && dstEnds.length > 0) {

            // TODO:  Create a helper class to handle sorting of array pairs
            Arrays.sort(dstStarts);
            Arrays.sort(dstEnds);

            long firstStart = dstStarts[0];
            long firstEnd = dstEnds[0];

            boolean startInDST = firstEnd < firstStart;

            long[] changes = Util.mergeAndSortArrays(dstStarts, dstEnds);

           tz = createSimpleTimeZone(rawOffset, dstOffset, id, startInDST, changes);
        } else {
            tz = new SimpleTimeZone(rawOffset, id);
            if (observesDST && (dstStarts == null || dstStarts.length == 0 || dstEnds == null || dstEnds.length == 0)) {
                // Dang!  The user said it observed DST but did not provide any changes
                log.warn("The browser indicated that its TimeZone observes DST but it failed to supply start and end dates.  " +
                        "The resulting TimeZone is not going to observe DST.");
            }
        }

        return tz;
    }

    private TimeZone createSimpleTimeZone(int rawOffset, int dstOffset, String id, boolean startInDST, long[] changes) {

        if(log.isDebugEnabled()) {
            log.debug("Creating timezone with rawOffset: " + rawOffset + ", id: " + id +
            " startsInDST: " + startInDST + ", and changes at " + Arrays.toString(changes));
        }

        boolean isInDST = startInDST;
        int numChanges = changes.length;
        // Walk to the first transition at or after the current time, flipping the DST state at each one passed
        int closestChangeIndex;
        for(closestChangeIndex = 0; closestChangeIndex < numChanges && changes[closestChangeIndex] < currentTime; closestChangeIndex++) {
            isInDST = !isInDST;
        }

        int startIndex;
        int endIndex;
        if(isInDST) {
            startIndex = closestChangeIndex - 1;
            endIndex = closestChangeIndex;
        } else {
            startIndex = closestChangeIndex;
            endIndex = closestChangeIndex + 1;
        }

        startIndex = startIndex % numChanges;
        endIndex = endIndex % numChanges;

        long endDST;
        if(endIndex == changes.length) {
            endDST = changes[0];
        } else {
            endDST = changes[endIndex];
        }
        // The end rule's time is read as daylight time, the start rule's as standard time.
        Calendar calendar = Calendar.getInstance(new SimpleTimeZone(rawOffset + dstOffset, id));
        calendar.setTimeInMillis(endDST);
        int endMonth = calendar.get(Calendar.MONTH);
        int endDay= calendar.get(Calendar.DAY_OF_MONTH);
        int endTime = (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000) +
                (calendar.get(Calendar.MINUTE) * 60 * 1000) +
                (calendar.get(Calendar.SECOND) * 1000);

        calendar.setTimeZone(new SimpleTimeZone(rawOffset, id));
        long startDST;
        if(startIndex == -1) {
            // No earlier transition is known, so DST is taken to start on January 1st
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startDST = calendar.getTimeInMillis();
        } else {
            startDST = changes[startIndex];
        }
        calendar.setTimeInMillis(startDST);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDay= calendar.get(Calendar.DAY_OF_MONTH);
        int startTime = (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000) +
                (calendar.get(Calendar.MINUTE) * 60 * 1000) +
                (calendar.get(Calendar.SECOND) * 1000);

        if(log.isDebugEnabled()) {
            log.debug("Creating a SimpleTimeZone using rawOffset:  " + rawOffset + ", id: " + id +
                    ", startMonth: " + startMonth + ", startDay: " + startDay +
                    ", endMonth: " + endMonth + ", endDay: " + endDay +
                    ", DST Savings: " + dstOffset);
        }

        SimpleTimeZone stz = new SimpleTimeZone(rawOffset, id);

        stz.setStartRule(startMonth, startDay, startTime);
        stz.setEndRule(endMonth, endDay, endTime);
        try {
            stz.setDSTSavings(dstOffset);
        } catch(IllegalArgumentException iae) {
            log.warn("An illegal DST savings value of " + dstOffset + " was submitted from the client.  The matching timezone will assume the most common DST offset of 3600000.");
            // Assume that it's the most common value
            stz.setDSTSavings(3600000);
        }

        return stz;
    }

}
