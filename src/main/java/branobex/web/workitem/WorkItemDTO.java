/*
 * Copies a work item's id, name, type, description and owner name into read-only fields when
 * built, so later changes to the item do not show here.
 */
package branobex.web.workitem;

import branobex.object.WorkItem;

/**
 * A work item as the REST resources show it.
 */
public class WorkItemDTO {

    private final String id;
    private final String name;
    private final WorkItem.Type type;
    private final String description;
    private final String owner;

    public WorkItemDTO(WorkItem item) {
        this.id = item.getId();
        this.name = item.getName();
        this.type = item.getType();
        this.description = item.getDescription();
        // Only the owner's name is kept; an item without an owner gives a null owner.
        this.owner = (item.getOwner() == null) ? null : item.getOwner().getName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public WorkItem.Type getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }
}
