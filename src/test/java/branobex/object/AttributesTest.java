/*
 * Checks that the typed getters of Attributes convert stored strings and numbers, and that
 * defaults apply to missing keys.
 */
package branobex.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class AttributesTest {

    @Test
    public void typedGettersConvert() {
        Attributes<String, Object> a = new Attributes<>();
        a.put("flag", "true");
        a.put("off", Boolean.FALSE);
        a.put("count", "42");
        a.put("big", 5000000000L);
        // getList is expected to split on commas, trim spaces and drop the empty item, so "x,
        // y,,z" gives x, y, z.
        a.put("csv", "x, y,,z");
        // A Long is read by getDate as milliseconds since the epoch.
        a.put("when", 1000L);
        a.put("ratio", "2.5");

        assertTrue(a.getBoolean("flag"));
        assertFalse(a.getBoolean("off", true));
        assertTrue(a.getBoolean("missing", true));
        assertEquals(42, a.getInt("count"));
        assertEquals(7, a.getInt("missing", 7));
        // A non-numeric string gives null from getInteger rather than an exception.
        assertNull(a.getInteger("csv"));
        assertEquals(5000000000L, a.getLong("big"));
        assertEquals(Arrays.asList("x", "y", "z"), a.getList("csv"));
        assertEquals(new Date(1000L), a.getDate("when"));
        assertEquals(2.5f, a.getFloat("ratio"), 0.0f);
        assertEquals("42", a.getString("count"));

        // putClean with a null value removes the key instead of storing null.
        a.putClean("count", null);
        assertFalse(a.containsKey("count"));
    }
}
