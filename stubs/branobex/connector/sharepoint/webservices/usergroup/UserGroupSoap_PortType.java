/*
 * Stands in for the client interface generated from the SharePoint UserGroup web service WSDL;
 * only the called operations.
 */
package branobex.connector.sharepoint.webservices.usergroup;

import java.rmi.RemoteException;

/**
 * Unlike the real service, no operation that changes the site, such as AddUserToGroup, is
 * declared.
 */
public interface UserGroupSoap_PortType extends java.rmi.Remote {
    GetUserInfoResponseGetUserInfoResult getUserInfo(String userLoginName) throws RemoteException;

    GetGroupInfoResponseGetGroupInfoResult getGroupInfo(String groupName) throws RemoteException;

    GetGroupCollectionFromUserResponseGetGroupCollectionFromUserResult getGroupCollectionFromUser(String userLoginName) throws RemoteException;

    GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult getRoleCollectionFromUser(String userLoginName) throws RemoteException;

    GetUserCollectionFromSiteResponseGetUserCollectionFromSiteResult getUserCollectionFromSite() throws RemoteException;

    GetGroupCollectionFromSiteResponseGetGroupCollectionFromSiteResult getGroupCollectionFromSite() throws RemoteException;
}
