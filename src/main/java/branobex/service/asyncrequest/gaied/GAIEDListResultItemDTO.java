package branobex.service.asyncrequest.gaied;

/**
 * One suggested entitlement description of the list: the request, the entitlement's application
 * and display name, the suggestion, when it was asked for, its status and the entitlement it is
 * for (reference), with what the user may do with it.
 */
public class GAIEDListResultItemDTO {

    private final String id;
    private final String application;
    private final String displayName;
    private final String suggestedDescription;
    private final String creationDate;
    private final String status;
    private final String reference;
    private final GAIEDPreferences preferences;

    public GAIEDListResultItemDTO(String id, String application, String displayName, String suggestedDescription,
                                  String creationDate, String status, String reference, GAIEDPreferences preferences) {
        this.id = id;
        this.application = application;
        this.displayName = displayName;
        this.suggestedDescription = suggestedDescription;
        this.creationDate = creationDate;
        this.status = status;
        this.reference = reference;
        this.preferences = preferences;
    }

    public String getId() {
        return id;
    }

    public String getApplication() {
        return application;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSuggestedDescription() {
        return suggestedDescription;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public GAIEDPreferences getPreferences() {
        return preferences;
    }
}
