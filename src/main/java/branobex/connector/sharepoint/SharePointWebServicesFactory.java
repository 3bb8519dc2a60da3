/*
 * Reads url, user and password once from the application attributes, then builds a new SOAP stub
 * for the user-group or search service on each call. Each stub points at the site url plus that
 * service's path and gets the same credentials.
 */
package branobex.connector.sharepoint;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import branobex.connector.sharepoint.webservices.search.QueryServiceSoap_PortType;
import branobex.connector.sharepoint.webservices.search.QueryServiceSoap_BindingStub;
import branobex.connector.sharepoint.webservices.usergroup.UserGroupSoap_BindingStub;
import branobex.connector.sharepoint.webservices.usergroup.UserGroupSoap_PortType;
import branobex.tools.GeneralException;

/**
 * Builds the clients of the SharePoint web services of the site named by the application's
 * "url", authenticated as its "user" and "password".
 */
public class SharePointWebServicesFactory {

    public static final String USERGROUP_PATH = "/_vti_bin/UserGroup.asmx";
    public static final String SEARCH_PATH = "/_vti_bin/search.asmx";

    String _url;
    String _user;
    String _password;

    public SharePointWebServicesFactory(Map<String, Object> attributes) {
        Object url = attributes.get("url");
        _url = url != null ? url.toString() : null;
        // Only one trailing slash is dropped, so the service paths, which start with "/", join
        // without a double slash: a url ending "/sites/hr/" gives
        // "/sites/hr/_vti_bin/search.asmx".
        if (_url != null && _url.endsWith("/"))
            _url = _url.substring(0, _url.length() - 1);
        // A missing user or password stays null and is passed to the stub as is.
        _user = attributes.get("user") != null ? attributes.get("user").toString() : null;
        _password = attributes.get("password") != null ? attributes.get("password").toString() : null;
    }

    public UserGroupSoap_PortType getUserGroupService() throws GeneralException {
        return new UserGroupSoap_BindingStub(endpoint(USERGROUP_PATH), _user, _password);
    }

    public QueryServiceSoap_PortType getQueryService() throws GeneralException {
        return new QueryServiceSoap_BindingStub(endpoint(SEARCH_PATH), _user, _password);
    }

    private URL endpoint(String path) throws GeneralException {
        // The url is checked here, not in the constructor, so a factory without a url can be built
        // and fails only when a service is asked for. A malformed url is also reported as a
        // GeneralException that carries the cause.
        if (_url == null)
            throw new GeneralException("The SharePoint url is not set.");
        try {
            return new URL(_url + path);
        } catch (MalformedURLException e) {
            throw new GeneralException("Invalid SharePoint url " + _url + ": " + e.getMessage(), e);
        }
    }
}
