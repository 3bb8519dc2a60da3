/*
 * Holds one pending deletion as a BranoBexObject: the extracted object as a JSON string and the
 * date it was deleted. The JSON is kept as opaque text, and nothing here parses it.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A deletion seen by the data extract, waiting to be published.
 */
@XMLClass
public class InterceptedDelete extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _extractedObjectJson;
    /**
     * A mutable Date; the getter hands out the stored instance itself, not a copy.
     */
    Date _objectDeletedDate;

    public InterceptedDelete() {
    }

    @XMLProperty
    public String getExtractedObjectJson() {
        return _extractedObjectJson;
    }

    public void setExtractedObjectJson(String extractedObjectJson) {
        _extractedObjectJson = extractedObjectJson;
    }

    @XMLProperty
    public Date getObjectDeletedDate() {
        return _objectDeletedDate;
    }

    public void setObjectDeletedDate(Date objectDeletedDate) {
        _objectDeletedDate = objectDeletedDate;
    }
}
