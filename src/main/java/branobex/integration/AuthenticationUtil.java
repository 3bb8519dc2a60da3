package branobex.integration;

import branobex.tools.Base64;

/**
 * AuthenticationUtil offers methods for reading and processing login credentials passed to an HTTP request for the
 * purpose of establishing identity. It's intended to be used as a utility.
 */
public class AuthenticationUtil {
    public static final String PARAM_AUTHN_USER = "authnUsername";
    public static final String PARAM_AUTHN_PASSWORD = "authnPassword";

    /**
     * Given an HTTP request's Authorization header and a couple possible backup possible identity parameters, try to
     * get user credentials (i.e. user name AND password/token)
     * 
     * @param authHeader The Authorization header data.
     * @param authnUserParam A named parameter for the user's identity.
     * @param authnPasswordParam A named parameter for the user's password.
     * @return User name and password/token [0] and [1], respectively
     */
    public static String[] getCredentials(String authHeader, String authnUserParam,
                                               String authnPasswordParam) throws Exception
    {
        String[] credentials = null;
        
        // Try and get user credentials from the Authorization header
        if (null != authHeader && 0 != authHeader.length()) {
            // Any non-empty header that is not Basic, such as a Bearer token, is rejected here; it
            // never falls back to the request parameters.
            if (isBasicAuth(authHeader)) {
                credentials = decodeHeader("Basic", ":", authHeader);
            } else {
                throw new IllegalArgumentException("Authorization header does not contain BASIC authorization information.");
            }
        }
        
        // If we don't have Authorization credentials, try and get them from parameters
        if (null == credentials) {
            // Parameters are used only when the header is null or empty. Both must be non-null,
            // but empty strings are accepted as given.
            if ((null != authnUserParam) && (null != authnPasswordParam)) {
                credentials = new String[2];
                credentials[0] = authnUserParam;
                credentials[1] = authnPasswordParam;
            }
        } 
        
        if (null == credentials) {
            String errMsg = "Authorization information not provided on request.";
            throw new Exception(errMsg);
        }
        
        return credentials;  
    }

    /**
     * Decode the name/pass.
     */
    public static String[] decodeHeader(String authMethod, String regExSeparator, String authHeader) throws Exception {
        // This skips the method name plus one separating character, so "Basic abc" leaves "abc".
        // The header must begin exactly with the method, with no leading whitespace.
        String encodedHeader = authHeader.substring(authMethod.length() + 1);
        
        // decode header
        byte[] decodedHeaderBytes = Base64.decode(encodedHeader);
        String decodedAuthHeader = new String(decodedHeaderBytes, "UTF-8");
        // The limit of 2 keeps later separators inside the password, so "u:p:q" gives ["u",
        // "p:q"]. The separator is a regular expression. A value with no separator yields one
        // element and is reported as corrupt.
        String[] creds = decodedAuthHeader.split(regExSeparator, 2);

        if (null == creds || creds.length != 2) {
            String errMsg = "Authorization header is corrupt: " + authHeader;
            throw new Exception(errMsg);  
        }
        
        return creds;
    }
    
    /**
     * Determine if this is a BASIC auth, and hence can be decoded.
     */
    public static boolean isBasicAuth(String authHeader) {
        // Leading whitespace is ignored. The match is case-sensitive and needs the space after
        // "Basic".
        return ((null != authHeader) && (authHeader.trim().startsWith("Basic ")));
    }

    /**
     * Determine if this is a Bearer auth
     */
    public static boolean isBearerAuth(String authHeader) {
        return ((null != authHeader) && (authHeader.trim().startsWith("Bearer ")));
    }


    /** The kinds of Authorization header a token request may carry. */
    public enum AuthType {
        BASIC,
        BEARER
    }

    /**
     * The Authorization header split into its type and its value, null when it has no value.
     */
    public static String[] splitAuthHeader(String authHeader) {
        String[] split = (authHeader == null) ? null : authHeader.trim().split("\\s+", 2);
        return (split == null || split.length != 2) ? null : split;
    }

    /**
     * The client ID and secret a header value carries: "id:secret", Base64 encoded for Basic.
     * Null when the value holds no such pair.
     */
    public static String[] splitAuthHeaderValue(String value, AuthType authType) {
        try {
            String decoded = (authType == AuthType.BASIC) ? new String(Base64.decode(value), "UTF-8") : value;
            String[] creds = decoded.split(":", 2);
            return (creds.length == 2) ? creds : null;
        } catch (Exception e) {
            return null;
        }
    }
}
