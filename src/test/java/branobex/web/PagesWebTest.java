package branobex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PagesWebTest {
    @Test
    public void home() throws Exception {
        try (PageClient c = new PageClient()) {
            String page = c.get("/ui/index.jsf");
            assertEquals(page, 200, c.status);
            assertTrue(page, page.contains("Home"));
        }
    }
}
