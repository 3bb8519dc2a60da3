/*
 * Turns a filled identity attribute form into one AccountRequest against the program's own
 * application. The request is a Modify when an identity id is given and a Create otherwise. Each
 * field with a non-empty value becomes a Set attribute request. Errors are collected in a list for
 * hasError and getErrors to report after createRequest.
 */
package branobex.web.lcm.attributes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Turns a filled identity attribute form into the request on the identity: one Set per field
 * that has a value (a Create request, named by the "name" field, when there is no identity yet).
 */
public class IdentityPolicyAttributesFormBuilder {

    private final Form form;
    private final String identityId;
    private final List<Message> errors = new ArrayList<Message>();

    public IdentityPolicyAttributesFormBuilder(BranoBexContext context, Form form, String identityId) {
        this.form = form;
        this.identityId = identityId;
    }

    public AccountRequest createRequest() throws GeneralException {
        // With no form, an error is recorded and null is returned, so callers should check for
        // null or call hasError before using the result.
        if (form == null) {
            errors.add(new Message(Message.Type.Error, "lcm_manage_attributes_no_form"));
            return null;
        }
        AccountRequest request = new AccountRequest();
        request.setApplication(ProvisioningPlan.APP_IIQ);
        request.setOperation((identityId == null) ? AccountRequest.Operation.Create : AccountRequest.Operation.Modify);
        for (Iterator<Field> it = form.iterateFields(); it.hasNext();) {
            Field field = it.next();
            Object value = field.getValue();
            // Null and empty-string values are skipped, so a blank field neither sets nor clears
            // the attribute.
            if (value == null || "".equals(value)) {
                continue;
            }
            // On create, the "name" field also becomes the request's native identity and is still
            // added as a Set. Example: name "x" gives nativeIdentity "x" plus a Set of name to
            // "x".
            if (identityId == null && "name".equals(field.getName())) {
                request.setNativeIdentity(value.toString());
            }
            AttributeRequest attr = new AttributeRequest();
            attr.setName(field.getName());
            attr.setOperation(ProvisioningPlan.Operation.Set);
            attr.setValue(value);
            request.add(attr);
        }
        return request;
    }

    public boolean hasError() {
        return !errors.isEmpty();
    }

    public List<Message> getErrors() {
        return errors;
    }
}
