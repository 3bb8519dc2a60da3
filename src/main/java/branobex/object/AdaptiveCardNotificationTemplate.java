package branobex.object;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.MessageRenderer;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A Microsoft Teams adaptive card: the card JSON (the body), with
 * variables rendered in when compiled, and the recipients.
 */
@XMLClass
public class AdaptiveCardNotificationTemplate implements NotificationTemplate {

    String _body;
    String _to;

    public AdaptiveCardNotificationTemplate() {
    }

    @XMLProperty
    public String getBody() {
        return _body;
    }

    public void setBody(String body) {
        _body = body;
    }

    @XMLProperty
    public String getTo() {
        return _to;
    }

    public void setTo(String to) {
        _to = to;
    }

    /**
     * A copy with the options' recipients and the body rendered with the
     * options' variables.
     */
    public AdaptiveCardNotificationTemplate compile(BranoBexContext context, EmailOptions options)
            throws GeneralException {
        AdaptiveCardNotificationTemplate copy = new AdaptiveCardNotificationTemplate();
        copy._body = _body;
        copy._to = _to;
        if (options != null) {
            if (options.getTo() != null && !options.getTo().isEmpty()) {
                copy._to = options.getTo();
            }
            Map<String, Object> vars = options.getVariables();
            if (vars != null && copy._body != null) {
                copy._body = MessageRenderer.secureRender(copy._body, vars);
            }
        }
        return copy;
    }
}
