package branobex.dataextract;

/**
 * One selected object: its extract type name, the class it is read as, and
 * the details (id and attempt count) of the instance.
 */
public class ObjectSelection {

    private String _objectType;
    private Class _typeClass;
    private ObjectSelectionSet.ObjectInstanceDetails _objectInstanceDetails;

    public ObjectSelection() {
    }

    public ObjectSelection(String objectType, Class typeClass,
                           ObjectSelectionSet.ObjectInstanceDetails objectInstanceDetails) {
        _objectType = objectType;
        _typeClass = typeClass;
        _objectInstanceDetails = objectInstanceDetails;
    }

    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    public Class getTypeClass() {
        return _typeClass;
    }

    public void setTypeClass(Class typeClass) {
        _typeClass = typeClass;
    }

    public ObjectSelectionSet.ObjectInstanceDetails getObjectInstanceDetails() {
        return _objectInstanceDetails;
    }

    public void setObjectInstanceDetails(ObjectSelectionSet.ObjectInstanceDetails objectInstanceDetails) {
        _objectInstanceDetails = objectInstanceDetails;
    }

    /**
     * The id of the selected instance; null without instance details.
     */
    public String getObjectId() {
        return _objectInstanceDetails == null ? null : _objectInstanceDetails.getObjectId();
    }

    /**
     * How often extracting or publishing this instance has been tried; 0
     * without instance details.
     */
    public int getNumberOfAttempts() {
        return _objectInstanceDetails == null ? 0 : _objectInstanceDetails.getNumberOfAttempts();
    }
}
