package branobex.persistence;

import java.util.List;

import branobex.object.PostCommitNotificationObject;

/**
 * Decides which committed changes the post-commit listeners queue, from the
 * postCommit.* settings: the classes per change type, and the properties whose
 * change alone raises no update notification.
 */
public class HibernateListenerUtils {

    private static String classesSetting(PostCommitNotificationObject.Type type) {
        switch (type) {
            case TYPE_INSERT:
                return "postCommit.insert.classes";
            case TYPE_UPDATE:
                return "postCommit.update.classes";
            default:
                return "postCommit.delete.classes";
        }
    }

    public static boolean includeClassForType(PostCommitNotificationObject.Type type, Class<?> cls) {
        if (cls == null) {
            return false;
        }
        List<String> classes = PersistenceSettings.getList(classesSetting(type));
        return classes.contains(cls.getSimpleName()) || classes.contains(cls.getName());
    }

    public static boolean includeAttributeForType(PostCommitNotificationObject.Type type, Class<?> cls, String propertyName) {
        if (!includeClassForType(type, cls)) {
            return false;
        }
        if (type == PostCommitNotificationObject.Type.TYPE_UPDATE) {
            return !PersistenceSettings.getList("postCommit.update.excludedProperties").contains(propertyName);
        }
        return true;
    }

    /**
     * An update without its old state can't be told apart from one that only changed
     * excluded properties, so it is skipped when the class has excluded properties.
     */
    public static boolean skipUpdatesWithoutOldAttributes(Class<?> cls) {
        return includeClassForType(PostCommitNotificationObject.Type.TYPE_UPDATE, cls)
                && !PersistenceSettings.getList("postCommit.update.excludedProperties").isEmpty();
    }
}
