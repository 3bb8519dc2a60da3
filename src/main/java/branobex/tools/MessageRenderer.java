package branobex.tools;

import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.util.introspection.SecureUberspector;

/**
 * Renders Velocity templates (notification subjects, bodies, addresses) with variables.
 * The engine's introspection is restricted, so templates cannot reach class loaders,
 * reflection or the runtime.
 */
public class MessageRenderer {

    private static final VelocityEngine ENGINE;
    static {
        Properties p = new Properties();
        p.setProperty(RuntimeConstants.RUNTIME_REFERENCES_STRICT, "false");
        p.setProperty(RuntimeConstants.UBERSPECT_CLASSNAME, SecureUberspector.class.getName());
        p.setProperty(RuntimeConstants.INTROSPECTOR_RESTRICT_PACKAGES, "java.lang.reflect,java.lang.invoke,java.io,java.nio,java.net");
        p.setProperty(RuntimeConstants.INTROSPECTOR_RESTRICT_CLASSES,
                "java.lang.Class,java.lang.ClassLoader,java.lang.Runtime,java.lang.System,"
                + "java.lang.Thread,java.lang.ProcessBuilder,java.lang.Process,java.lang.Compiler");
        ENGINE = new VelocityEngine(p);
        ENGINE.init();
    }

    /**
     * The template with its references replaced by the variables, values going in as they are.
     */
    public static String secureRender(String template, Map<?, ?> vars) throws GeneralException {
        return render(template, vars, Locale.getDefault(), TimeZone.getDefault(),
                BranoBexEscapeHtmlReference.EscapeOperation.NONE);
    }

    /**
     * The template rendered with the variables; the values references insert are escaped as
     * escapeOp says. The locale and time zone are offered to the template as $locale and
     * $timezone unless the variables set them.
     */
    public static String render(String template, Map<?, ?> vars, Locale locale, TimeZone tz,
                                BranoBexEscapeHtmlReference.EscapeOperation escapeOp) throws GeneralException {
        if (template == null) {
            return null;
        }
        VelocityContext context = new VelocityContext();
        context.put("locale", locale);
        context.put("timezone", tz);
        if (vars != null) {
            for (Map.Entry<?, ?> e : vars.entrySet()) {
                if (e.getKey() != null) {
                    context.put(e.getKey().toString(), e.getValue());
                }
            }
        }
        EventCartridge events = new EventCartridge();
        events.addReferenceInsertionEventHandler(new BranoBexEscapeHtmlReference(escapeOp));
        events.attachToContext(context);
        StringWriter out = new StringWriter();
        try {
            ENGINE.evaluate(context, out, "MessageRenderer", template);
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to render template: " + e.getMessage(), e);
        }
        return out.toString();
    }
}
