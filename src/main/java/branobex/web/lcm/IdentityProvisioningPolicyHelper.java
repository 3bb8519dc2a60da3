/*
 * Builds the forms for editing or creating an identity's attributes and fills them with values.
 * createMasterUpdateIdentityForm makes one section with an optional field for each editable
 * attribute of the Identity ObjectConfig. createMasterCreateIdentityForm reuses that form and
 * appends a required name field and a password field to the same section. populateForm fills the
 * fields in two passes: first from the stored identity, then from the cart's attribute requests,
 * so a value the cart asks for replaces the stored one.
 */
package branobex.web.lcm;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.tools.GeneralException;

/**
 * Builds the forms of the identity attribute pages from the Identity ObjectConfig: one field
 * per editable attribute (and, for a new identity, its name and password), filled with the
 * identity's values and the values the cart already asks for.
 */
public class IdentityProvisioningPolicyHelper {

    private final BranoBexContext context;

    public IdentityProvisioningPolicyHelper(BranoBexContext context, BaseRequestBean bean) {
        this.context = context;
    }

    public Form createMasterUpdateIdentityForm() throws GeneralException {
        Form form = new Form();
        form.setName("Identity Update");
        Form.Section section = new Form.Section();
        ObjectConfig config = Identity.getObjectConfig();
        // A missing ObjectConfig or a null attribute list still yields a form with one empty
        // section, because the section is added at the end regardless.
        List<ObjectAttribute> attrs = (config == null) ? null : config.getEditableAttributes();
        if (attrs != null) {
            for (ObjectAttribute attr : attrs) {
                section.add(field(attr.getName(), attr.getDisplayableName(), false));
            }
        }
        form.add(section);
        return form;
    }

    public Form createMasterCreateIdentityForm() throws GeneralException {
        Form form = createMasterUpdateIdentityForm();
        form.setName("Identity Create");
        // Taking section 0 relies on the update form always adding exactly one section, even when
        // it is empty, so this never fails for lack of a section.
        Form.Section section = form.getSections().get(0);
        section.add(field(AttributesRequestBean.ATTR_NAME, AttributesRequestBean.ATTR_NAME_DISPLAY, true));
        section.add(field(AttributesRequestBean.ATTR_PASSWORD, AttributesRequestBean.ATTR_PASSWORD_DISPLAY, false));
        return form;
    }

    private static Field field(String name, String label, boolean required) {
        Field field = new Field();
        field.setName(name);
        field.setDisplayName(label);
        field.setRequired(required);
        return field;
    }

    /** Fills the fields with the identity's values, then with the values the requests set. */
    public void populateForm(Form form, Identity identity, List<AccountRequest> requests) throws GeneralException {
        for (java.util.Iterator<Field> it = form.iterateFields(); it.hasNext();) {
            Field field = it.next();
            // The password field never receives a stored value. The name field reads the
            // identity's name rather than an attribute of that name.
            if (identity != null && !AttributesRequestBean.ATTR_PASSWORD.equals(field.getName())) {
                Object value = AttributesRequestBean.ATTR_NAME.equals(field.getName())
                        ? identity.getName() : identity.getAttribute(field.getName());
                field.setValue(value);
            }
        }
        // The second pass runs after the identity values, so requested values win. If several
        // requests set the same attribute, the last one in list order wins. Attribute requests
        // that match no field are ignored.
        if (requests != null) {
            for (AccountRequest request : requests) {
                if (request.getAttributeRequests() == null) {
                    continue;
                }
                for (AttributeRequest attr : request.getAttributeRequests()) {
                    Field field = form.getField(attr.getName());
                    if (field != null) {
                        field.setValue(attr.getValue());
                    }
                }
            }
        }
    }
}
