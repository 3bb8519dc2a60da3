/*
 * Runs TestGood.main against data read from a JSON file named by GoodClient.DATA_PROPERTY, then
 * reads the handhelds back through a new GoodClient to check the handheld main added: its DN, its
 * assigned server, its wipe state and its enabled flag.
 */
package branobex.connector.goodMobile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestGoodTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void testMainEnablesWipesAndDisablesAHandheld() throws Exception {
        File data = tmp.newFile("good.json");
        // Seeds one admin, two servers and one handheld on gmm1, so gmm1 holds one handheld and
        // gmm2 none when main assigns the new one.
        Files.write(data.toPath(), ("{\"admins\":[{\"user\":\"corp\\\\sample.admin\",\"password\":\"<password>\"}],"
            + "\"servers\":[\"gmm1\",\"gmm2\"],\"handhelds\":[{\"id\":\"HH0\",\"DN\":\"CN=Other\",\"GMM Server\":\"gmm1\"}]}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty(GoodClient.DATA_PROPERTY, data.getPath());

        TestGood.main(new String[0]);

        // Logs in with the admin from the data file and reads the first page of up to 10
        // handhelds, enough for the two expected.
        List<Map<String, Object>> handhelds = new GoodClient(new URL("http://127.0.0.1/gmm"), "corp\\sample.admin", "<password>")
            .getAPageOfHandhelds(0, 10);
        assertEquals(2, handhelds.size());
        // Index 1 is the handheld added by main; the seeded HH0 is the other entry.
        Map<String, Object> enabled = handhelds.get(1);
        assertEquals("CN=Sample User3,OU=Sample,OU=TEST,DC=corp,DC=example", enabled.get("DN"));
        // the server with the fewest handhelds was picked
        assertEquals("gmm2", enabled.get("GMM Server"));
        // The end state after main's enable, wipe and disable steps: wiped is all and enabled is
        // false.
        assertEquals("all", enabled.get("wiped"));
        assertEquals(Boolean.FALSE, enabled.get("enabled"));
    }
}
