/*
 * Checks that secureRender fills in variables without escaping them, that render with SANITIZE
 * escapes HTML in variable values but not in the template, and that a method call on a variable is
 * left as literal text.
 */
package branobex.tools;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

public class MessageRendererTest {

    @Test
    public void rendersVariablesEscapingWhenAskedAndBlocksReflection() throws GeneralException {
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("name", "<b>Ann</b>");
        vars.put("count", 3);
        // "$!none" names a missing variable and renders as nothing, while the HTML in $name is
        // kept as is.
        assertEquals("Hi <b>Ann</b>, 3 items", MessageRenderer.secureRender("Hi $name, $count items$!none", vars));
        assertEquals("<p>Hi &lt;b&gt;Ann&lt;/b&gt;</p>", MessageRenderer.render("<p>Hi $name</p>", vars,
                Locale.US, TimeZone.getDefault(), BranoBexEscapeHtmlReference.EscapeOperation.SANITIZE));
        // A method chain on a variable must not be evaluated; the template comes back unchanged.
        String attack = "$name.getClass().forName('java.lang.Runtime')";
        assertEquals(attack, MessageRenderer.secureRender(attack, vars));
    }
}
