/*
 * Carries the state of an asynchronous request in string and integer fields. Each getter is marked
 * for XML and each setter stores its argument unchanged, with no check on the status or type
 * values. The id, name and dates are inherited from BranoBexObject.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A request run asynchronously against an outside service, polled for its
 * result: type, status, the object it refers to, and the result.
 */
@XMLClass
public class AsyncRequest extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _batchId;
    /**
     * Boxed, so it is null until set; a caller that unboxes it must handle that case.
     */
    Integer _pollInterval;
    String _reference;
    String _referenceType;
    /**
     * The result is kept as a plain string and is not parsed here.
     */
    String _result;
    /**
     * Any string is accepted as a status; no set of allowed values is enforced in this class.
     */
    String _status;
    String _type;

    public AsyncRequest() {
    }

    @XMLProperty
    public String getBatchId() {
        return _batchId;
    }

    public void setBatchId(String batchId) {
        _batchId = batchId;
    }

    @XMLProperty
    public Integer getPollInterval() {
        return _pollInterval;
    }

    public void setPollInterval(Integer pollInterval) {
        _pollInterval = pollInterval;
    }

    @XMLProperty
    public String getReference() {
        return _reference;
    }

    public void setReference(String reference) {
        _reference = reference;
    }

    @XMLProperty
    public String getReferenceType() {
        return _referenceType;
    }

    public void setReferenceType(String referenceType) {
        _referenceType = referenceType;
    }

    @XMLProperty
    public String getResult() {
        return _result;
    }

    public void setResult(String result) {
        _result = result;
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    public void setStatus(String status) {
        _status = status;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }
}
