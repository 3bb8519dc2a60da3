package branobex.tools;

/**
 * Thrown when an object looked up by id or name does not exist.
 */
public class ObjectNotFoundException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /** Set by the (class, id or name) constructor only. */
    private Class<?> objectClass;
    private String objectIdentifier;

    public ObjectNotFoundException() {
        super();
    }

    public ObjectNotFoundException(String message) {
        super(message);
    }

    public ObjectNotFoundException(Message message) {
        super(message);
    }

    /**
     * For the object of the given class with the given id or name.
     */
    public ObjectNotFoundException(Class<?> cls, String idOrName) {
        super(new Message(Message.Type.Error, "err_object_not_found",
                (cls != null) ? cls.getSimpleName() : null, idOrName));
        this.objectClass = cls;
        this.objectIdentifier = idOrName;
    }

    public Class<?> getObjectClass() {
        return objectClass;
    }

    public String getObjectIdentifier() {
        return objectIdentifier;
    }
}
