// Shared by the stand-in servers under stubs/ (no outside product of its own): reads the user and
// password an HTTP Basic Authorization header carries.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class BasicAuth {

    private BasicAuth() {
    }

    /** The user and password of a Basic Authorization header, or null when it carries none. */
    public static String[] credentials(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 ? pair : null;
    }
}
