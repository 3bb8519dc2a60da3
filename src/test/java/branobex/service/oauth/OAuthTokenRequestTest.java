package branobex.service.oauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/**
 * A client-credentials token request takes its client from a Basic header and its scopes from
 * the space-separated list; another grant type is refused as invalid_grant.
 */
public class OAuthTokenRequestTest {

    @Test
    public void clientCredentialsFromBasicHeader() throws Exception {
        String header = "Basic " + Base64.getEncoder().encodeToString("client:s3:cret".getBytes(StandardCharsets.UTF_8));
        OAuthTokenRequest request = new OAuthTokenRequest(header, "client_credentials", "  read   write ");
        assertEquals("client", request.getClientId());
        assertEquals("s3:cret", request.getClientSecret());
        assertArrayEquals(new String[] {"read", "write"}, request.getScopes());
        try {
            new OAuthTokenRequest(header, "password", null);
            throw new AssertionError("password grant accepted");
        } catch (OAuthTokenRequestException e) {
            assertEquals(OAuthTokenRequestException.ErrorType.INVALID_GRANT, e.getErrorType());
        }
    }
}
