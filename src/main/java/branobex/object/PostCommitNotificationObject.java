package branobex.object;

import java.util.Date;

/**
 * A change to a persisted object, recorded after its transaction committed:
 * which object (class, id, name) and whether it was inserted, updated or
 * deleted.
 */
public class PostCommitNotificationObject {

    public enum Type {
        TYPE_INSERT,
        TYPE_UPDATE,
        TYPE_DELETE
    }

    private final Type _type;
    private final String _className;
    private final String _objectId;
    private final String _objectName;
    private final Date _date;

    public PostCommitNotificationObject(BranoBexObject obj, Type type) {
        _type = type;
        _className = (obj == null) ? null : obj.getClass().getName();
        _objectId = (obj == null) ? null : obj.getId();
        _objectName = (obj == null) ? null : obj.getName();
        _date = new Date();
    }

    public Type getType() {
        return _type;
    }

    public String getClassName() {
        return _className;
    }

    public String getObjectId() {
        return _objectId;
    }

    public String getObjectName() {
        return _objectName;
    }

    public Date getDate() {
        return _date;
    }

    @Override
    public String toString() {
        return _type + " " + _className + " " + _objectId;
    }
}
