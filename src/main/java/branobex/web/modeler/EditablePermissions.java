package branobex.web.modeler;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.Permission;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * A permission attribute value as the page edits it: the target and the rights on it.
 */
public class EditablePermissions {

    /**
     * The Configuration listing, under "rights", the rights a permission may carry.
     */
    public static final String RIGHT_CONFIG = "RightConfig";

    private String target;

    private List<String> rights = new ArrayList<>();

    private String annotation;

    public EditablePermissions() {
    }

    public EditablePermissions(Permission permission) {
        if (permission != null) {
            this.target = permission.getTarget();
            this.annotation = permission.getAnnotation();
            if (permission.getRightsList() != null) {
                this.rights.addAll(permission.getRightsList());
            }
        }
    }

    /**
     * The rights a permission may carry, as the RightConfig Configuration lists them: each right's
     * name as value and its label (a message key, localized) as label.
     */
    public static List<SelectItem> getAvailableRights(BranoBexContext context) throws GeneralException {
        List<SelectItem> items = new ArrayList<>();
        Configuration config = context.getObjectByName(Configuration.class, RIGHT_CONFIG);
        List<?> rights = (config == null) ? null : config.getList("rights");
        if (rights != null) {
            for (Object right : rights) {
                String name = String.valueOf(right);
                items.add(new SelectItem(name, new Message(name).getLocalizedMessage()));
            }
        }
        return items;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<String> getRights() {
        return rights;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }
}
