/*
 * Stands in for the binding stub generated from the SharePoint UserGroup web service WSDL: each
 * call is answered by the in-memory site (SharePointSite) after checking the credentials.
 */
package branobex.connector.sharepoint.webservices.usergroup;

import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.message.MessageElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import branobex.connector.sharepoint.webservices.SharePointSite;

/**
 * Builds each answer from the in-memory site's maps instead of calling a SharePoint server, and
 * checks the credentials against the data file's login lines on every call.
 */
public class UserGroupSoap_BindingStub implements UserGroupSoap_PortType {
    static final String NS = "http://schemas.microsoft.com/sharepoint/soap/directory/";

    URL _endpoint;
    String _user;
    String _password;

    public UserGroupSoap_BindingStub(URL endpoint, String user, String password) {
        _endpoint = endpoint;
        _user = user;
        _password = password;
    }

    SharePointSite site() throws RemoteException {
        try {
            SharePointSite site = SharePointSite.current();
            site.authenticate(_user, _password);
            return site;
        } catch (IOException e) {
            throw new RemoteException("SharePoint site data unreadable: " + e.getMessage(), e);
        }
    }

    /** The answer element with one child element per map, named item, holding its attributes. */
    static MessageElement[] answer(String operation, String list, String item, List<Map<String, Object>> maps) throws RemoteException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElementNS(NS, operation);
            Element parent = root;
            if (list != null) {
                parent = doc.createElementNS(NS, list);
                root.appendChild(parent);
            }
            for (Map<String, Object> m : maps) {
                Element e = doc.createElementNS(NS, item);
                // Every string-valued property becomes an attribute, whatever its name, so items
                // carry what the data file gave them rather than the fixed attribute set
                // SharePoint returns, and list-valued properties are left out.
                for (Map.Entry<String, Object> a : m.entrySet())
                    if (a.getValue() instanceof String)
                        e.setAttribute(a.getKey(), (String) a.getValue());
                parent.appendChild(e);
            }
            return new MessageElement[] {new MessageElement(root)};
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public GetUserInfoResponseGetUserInfoResult getUserInfo(String userLoginName) throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            Map<String, Object> u = site.user(userLoginName);
            if (u == null)
                throw new RemoteException("User cannot be found.");
            return new GetUserInfoResponseGetUserInfoResult(answer("GetUserInfo", null, "User", List.of(u)));
        }
    }

    public GetGroupInfoResponseGetGroupInfoResult getGroupInfo(String groupName) throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            Map<String, Object> g = site.groups.get(groupName);
            if (g == null)
                throw new RemoteException("Group cannot be found.");
            return new GetGroupInfoResponseGetGroupInfoResult(answer("GetGroupInfo", null, "Group", List.of(g)));
        }
    }

    public GetGroupCollectionFromUserResponseGetGroupCollectionFromUserResult getGroupCollectionFromUser(String userLoginName) throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            Map<String, Object> u = site.user(userLoginName);
            if (u == null)
                throw new RemoteException("User cannot be found.");
            List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
            for (String name : SharePointSite.values(u.get("groups")))
                if (site.groups.get(name) != null)
                    groups.add(site.groups.get(name));
            return new GetGroupCollectionFromUserResponseGetGroupCollectionFromUserResult(
                    answer("GetGroupCollectionFromUser", "Groups", "Group", groups));
        }
    }

    public GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult getRoleCollectionFromUser(String userLoginName) throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            Map<String, Object> u = site.user(userLoginName);
            if (u == null)
                throw new RemoteException("User cannot be found.");
            List<Map<String, Object>> roles = new ArrayList<Map<String, Object>>();
            for (String name : SharePointSite.values(u.get("roles")))
                roles.add(Map.of("Name", name));
            return new GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult(
                    answer("GetRoleCollectionFromUser", "Roles", "Role", roles));
        }
    }

    public GetUserCollectionFromSiteResponseGetUserCollectionFromSiteResult getUserCollectionFromSite() throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            return new GetUserCollectionFromSiteResponseGetUserCollectionFromSiteResult(
                    answer("GetUserCollectionFromSite", "Users", "User", new ArrayList<Map<String, Object>>(site.users.values())));
        }
    }

    public GetGroupCollectionFromSiteResponseGetGroupCollectionFromSiteResult getGroupCollectionFromSite() throws RemoteException {
        SharePointSite site = site();
        synchronized (site) {
            return new GetGroupCollectionFromSiteResponseGetGroupCollectionFromSiteResult(
                    answer("GetGroupCollectionFromSite", "Groups", "Group", new ArrayList<Map<String, Object>>(site.groups.values())));
        }
    }
}
