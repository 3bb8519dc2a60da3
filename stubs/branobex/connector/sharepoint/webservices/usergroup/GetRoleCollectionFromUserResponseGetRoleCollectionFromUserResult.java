/*
 * Stands in for the result type generated from the SharePoint UserGroup web service WSDL: the
 * XML content of the answer.
 */
package branobex.connector.sharepoint.webservices.usergroup;

import org.apache.axis.message.MessageElement;

public class GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult {
    private MessageElement[] _any;

    public GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult(MessageElement[] any) {
        _any = any;
    }

    public MessageElement[] get_any() {
        return _any;
    }
}
