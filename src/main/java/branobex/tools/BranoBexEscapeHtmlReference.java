/*
 * A Velocity insertion handler that passes each inserted reference value through unchanged, or
 * replaces it with its toString text with the five HTML-special characters turned into entities.
 * The operation is fixed at construction, and a null operation means NONE.
 */
package branobex.tools;

import org.apache.velocity.app.event.ReferenceInsertionEventHandler;
import org.apache.velocity.context.Context;

/**
 * Escapes the values that template references insert, as its operation says.
 */
public class BranoBexEscapeHtmlReference implements ReferenceInsertionEventHandler {

    public enum EscapeOperation {
        /** Values go in as they are. */
        NONE,
        /** Values are HTML-escaped, so they cannot add markup or scripts. */
        SANITIZE
    }

    private final EscapeOperation operation;

    public BranoBexEscapeHtmlReference(EscapeOperation operation) {
        this.operation = (operation != null) ? operation : EscapeOperation.NONE;
    }

    @Override
    public Object referenceInsert(Context context, String reference, Object value) {
        // A null value is returned as null rather than turned into text.
        if (value == null || operation == EscapeOperation.NONE) {
            return value;
        }
        return escapeHtml(value.toString());
    }

    static String escapeHtml(String s) {
        // The 16 spare characters leave room for a few entities before the builder grows; for
        // example "a<b" becomes "a&lt;b", three characters longer.
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
