package branobex.web;

import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Base of the beans that edit one persisted object of the scope class: the object is read by
 * its id when first asked for, the page binds its properties, and saveAction stores it.
 */
public class BaseObjectBean<T extends BranoBexObject> extends BaseBean {

    private Class<T> _scope;
    private String _objectId;
    private T _object;

    public BaseObjectBean() {
        super();
    }

    public void setScope(Class<T> scope) {
        _scope = scope;
    }

    public Class<T> getScope() {
        return _scope;
    }

    public String getObjectId() {
        return _objectId;
    }

    public void setObjectId(String id) {
        _objectId = id;
    }

    public T getObject() throws GeneralException {
        if (_object == null && _objectId != null && _scope != null) {
            _object = getContext().getObjectById(_scope, _objectId);
        }
        return _object;
    }

    public void setObject(T object) {
        _object = object;
    }

    /** Stores the object as the page changed it. */
    public String saveAction() throws GeneralException {
        T obj = getObject();
        if (obj == null) {
            return null;
        }
        getContext().saveObject(obj);
        getContext().commitTransaction();
        addMessage(new Message(Message.Type.Info, "msg_saved", obj.getName()));
        return "save";
    }
}
