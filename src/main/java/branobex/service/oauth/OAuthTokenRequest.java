/*
 * Builds and validates an OAuth token request from an Authorization header, a grant type and a
 * space-separated scope string. The checks run in the constructor in a fixed order: header
 * present, Bearer or Basic scheme, client-credentials grant type, credential split, then scope
 * parsing. Each failure throws OAuthTokenRequestException, so a constructed instance always holds
 * a client ID, a client secret and the CLIENT_CREDENTIALS grant.
 */
package branobex.service.oauth;

import branobex.integration.AuthenticationUtil;
import branobex.tools.Util;

/**
 * Class for storing and validating an OAuth token request.
 */
public class OAuthTokenRequest {

    public final static String PARAM_GRANT_TYPE = "grant_type";
    public final static String PARAM_SCOPE = "scope";

    private String clientId;
    private String clientSecret;
    /**
     * Stays null when Util.isEmpty reports the scope string empty, so callers of getScopes must
     * handle null.
     */
    private String[] scopes;
    private OAuthTokenIssuer.GrantType grantType;

    public OAuthTokenRequest(String authHeader, String type, String scopes) throws OAuthTokenRequestException {

        if (Util.isNullOrEmpty(authHeader)) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, "Missing authorization header.");
        }

        if (!(AuthenticationUtil.isBearerAuth(authHeader) || AuthenticationUtil.isBasicAuth(authHeader))) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, "Invalid authorization type. Bearer and Basic are supported.");
        }

        // Only the client-credentials grant is accepted, compared against its toString form.
        if (!Util.nullSafeEq(type, OAuthTokenIssuer.GrantType.CLIENT_CREDENTIALS.toString())) {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_GRANT, "Unsupported grant type.");
        }

        this.grantType = OAuthTokenIssuer.GrantType.CLIENT_CREDENTIALS;

        // Get client ID and secret from split auth header
        String[] authHeaderSplit = AuthenticationUtil.splitAuthHeader(authHeader);
        if (authHeaderSplit != null) {
            // The header already passed the Bearer-or-Basic check, so Bearer is the default and
            // Basic is the only other case.
            AuthenticationUtil.AuthType authType = AuthenticationUtil.AuthType.BEARER;
            if (AuthenticationUtil.isBasicAuth(authHeader)) {
                authType = AuthenticationUtil.AuthType.BASIC;
            }
            // Element 1 of the split header is the part after the scheme; it is decoded per scheme
            // into an ID and secret pair.
            String[] credentials = AuthenticationUtil.splitAuthHeaderValue(authHeaderSplit[1], authType);
            if (credentials != null) {
                this.clientId = credentials[0];
                this.clientSecret = credentials[1];
            } else {
                throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, "Invalid authorization header value: " + authHeaderSplit[1]);
            }
        } else {
            throw new OAuthTokenRequestException(OAuthTokenRequestException.ErrorType.INVALID_REQUEST, "Invalid authorization header: " + authHeader);
        }

        // Trim and manually parse the space separated scopes
        if (!Util.isEmpty(scopes)) {
            String trimmed = scopes.trim();
            // Whitespace runs are collapsed before splitting, so there are no empty tokens: "
            // read   write " becomes "read write", which splits into ["read", "write"].
            trimmed = trimmed.replaceAll("\\s+", " ");
            this.scopes = trimmed.split(" ");
            for (int i = 0; i < this.scopes.length; i++) {
                this.scopes[i] = this.scopes[i].trim();
            }
        }
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public OAuthTokenIssuer.GrantType getGrantType() {
        return grantType;
    }

    /**
     * Returns the internal array itself, or null when no scopes were given.
     */
    public String[] getScopes() {
        return scopes;
    }

}
