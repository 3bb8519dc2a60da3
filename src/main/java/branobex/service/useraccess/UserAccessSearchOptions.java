package branobex.service.useraccess;

/**
 * Options of a search of the access a user may request.
 */
public class UserAccessSearchOptions {

    /**
     * The kinds of access searched.
     */
    public enum ObjectTypes {
        Role,
        Entitlement
    }
}
