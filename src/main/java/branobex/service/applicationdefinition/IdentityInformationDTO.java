/*
 * Pairs an identity's id with its displayable name, filled either through the two-argument
 * constructor or through the empty one and chained setters that return this object.
 */
package branobex.service.applicationdefinition;

/**
 * An identity referred to by its id and displayable name.
 */
public class IdentityInformationDTO {

    private String id;

    private String displayName;

    public IdentityInformationDTO() {
    }

    /**
     * Neither argument is checked, so null is kept as given.
     */
    public IdentityInformationDTO(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }


    public String getId() {
        return id;
    }

    public IdentityInformationDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public IdentityInformationDTO setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
