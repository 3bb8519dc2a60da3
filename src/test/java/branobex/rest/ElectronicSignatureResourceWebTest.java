/*
 * Imports the seed through a short-lived context, then sends electronic-signature calls through a
 * WebClient that is closed by try-with-resources, checking each answer by substring.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.server.Importer;

/**
 * Electronic signatures through the web start: the check answers whether the password signs as
 * the account; with no SAML configured the SAML endpoints say so.
 */
public class ElectronicSignatureResourceWebTest {

    @Test
    public void signaturesAreChecked() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext("ElectronicSignatureResourceWebTest");
        try {
            // The context is released even if the import fails, and before the WebClient starts
            // the web start.
            new Importer(ctx).importXml("seed.xml");
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        try (WebClient web = new WebClient()) {
            String right = web.call("POST", "electronicSignature/check",
                    "{\"accountId\":\"Administrator\",\"password\":\"admin\"}");
            assertTrue(right, right.contains("\"success\":true"));
            String wrong = web.call("POST", "electronicSignature/check",
                    "{\"accountId\":\"Administrator\",\"password\":\"nope\"}");
            assertTrue(wrong, wrong.contains("\"success\":false"));

            String saml = web.call("GET", "electronicSignature/samlAuth", null);
            assertTrue(saml, saml.contains("\"samlEnabled\":false"));
            // With no SAML configured, forceAuth still answers 204 with no body.
            web.call("POST", "electronicSignature/forceAuth", "{\"samlRedirect\":\"/home\"}");
            assertEquals(204, web.status);
            assertTrue(web.call("POST", "electronicSignature/esigSamlInfo", null).contains("\"success\":false"));
        }
    }
}
