package branobex.scim.common;

/**
 * A SCIM User resource.
 */
public class UserResource extends Resource {

    public String getId() {
        return (String) getValues().get("id");
    }
}
