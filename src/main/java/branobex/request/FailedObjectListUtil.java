/*
 * Reads the failed-object list that a NamedTimestamp keeps as a JSON string under the
 * "failedObjectList" attribute. A null timestamp gives null. Missing attributes or a missing
 * attribute give a new empty list, and otherwise the string is parsed with JsonHelper.
 */
package branobex.request;

import branobex.dataextract.FailedObjectList;
import branobex.object.Attributes;
import branobex.object.NamedTimestamp;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Simple utility to read the FailedObjectList from the NamedTimestamp
 * attributes.
 */
public class FailedObjectListUtil {

    /**
     *  Name of the attribute that stores the FailedObjectList in the NamedTimestamp
     */
    public static final String FAILED_OBJECT_LIST_ATTR = "failedObjectList";

    public FailedObjectListUtil() {
    }

    /**
     * A null result therefore means named timestamps are not in use, not that nothing failed. The
     * attribute value is cast to String.
     */
    public static FailedObjectList readFailureObjectList(NamedTimestamp namedTimestamp) throws GeneralException {
        if (namedTimestamp == null) {
            return null;
        }
        Attributes attributes = namedTimestamp.getAttributes();
        if (attributes == null) {
            return new FailedObjectList();
        }
        String failedObjectListStr = (String) attributes.get(FAILED_OBJECT_LIST_ATTR);
        if (failedObjectListStr == null) {
            return new FailedObjectList();
        }
        return JsonHelper.fromJson(FailedObjectList.class, failedObjectListStr);
    }
}
