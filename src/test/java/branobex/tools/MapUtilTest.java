/*
 * Checks MapUtil's dotted paths: put creates nested maps on the way, a quoted segment is one key
 * even if it contains a dot, numeric segments index lists, and putAll applies a function to every
 * value a path reaches, including across list elements.
 */
package branobex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapUtilTest {

    @Test
    public void pathsReadWriteAndChangeNestedValues() throws GeneralException {
        Map<String, Object> root = new HashMap<String, Object>();
        MapUtil.put(root, "a.b.c", "x");
        // The quotes make "d.e" a single key under "a" instead of two levels.
        MapUtil.put(root, "a.\"d.e\"", 5);
        assertEquals("x", MapUtil.get(root, "a.b.c"));
        assertEquals(5, MapUtil.get(root, "a.\"d.e\""));
        // A missing middle key yields null instead of an exception.
        assertNull(MapUtil.get(root, "a.missing.c"));

        List<Object> people = new ArrayList<Object>();
        for (String n : Arrays.asList("ann", "bob")) {
            Map<String, Object> p = new HashMap<String, Object>();
            p.put("name", n);
            people.add(p);
        }
        root.put("people", people);
        // "1" selects the second list element, whose "name" is then read.
        assertEquals("bob", MapUtil.get(root, "people.1.name"));

        // every name reached through the list is changed
        MapUtil.putAll(root, "people.name", v -> ((String) v).toUpperCase());
        assertEquals("ANN", MapUtil.get(root, "people.0.name"));
        assertEquals("BOB", MapUtil.get(root, "people.1.name"));
    }
}
