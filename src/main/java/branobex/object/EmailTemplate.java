/*
 * Holds an email template's sender, recipients, subject, body, mail host, session properties and
 * signature, and produces a filled-in copy through compile. compile works on a deepCopy of the
 * template. It picks a mail host from the options, then the session properties, then the system
 * configuration. It fills a missing sender from configuration and, when options carry variables,
 * renders the addresses, subject and body against them. Every constructor and method reports
 * entry, exit with its result, and any thrown Throwable to one shared TracingAspect instance,
 * naming itself by a static join point that the static initializer builds before the aspect
 * exists.
 */
package branobex.object;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.EmailUtil;
import branobex.tools.GeneralException;
import branobex.tools.MessageRenderer;
import branobex.tools.BranoBexEscapeHtmlReference;
import branobex.tools.TracingAspect;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The getters carry XMLProperty annotations, so which fields are written out, and in which mode,
 * is set per getter rather than per field.
 */
@XMLClass
public class EmailTemplate extends BranoBexObject implements Cloneable, NotificationTemplate {

    /**
     * Same key that compile reads from EmailOptions and from the session properties map, though
     * compile spells it as a literal; renaming one leaves the other unchanged.
     */
    public static final String HOST_PROPERTY = "mail.smtp.host";
    public static final String PORT_PROPERTY = "mail.smtp.port";

    private String _from;
    private String _subject;
    private String _body;
    private String _to;
    private String _cc;
    private String _bcc;
    /**
     * Package-private rather than private, and compile assigns it directly on the copied template
     * instead of going through setHost, so those assignments produce no trace entries.
     */
    String _host;
    /**
     * Serialized under the name SessionProperties; compile consults it only for the host key, and
     * load touches it before use.
     */
    private Map<String,String> _sessionProperties;
    /**
     * Package-private like _host; compile never reads or changes it, so a compiled copy carries
     * whatever deepCopy produced for it.
     */
    Signature _signature;

    /**
     * Created once in the static initializer and returned by the localAspectOf accessor; every
     * traced call in this class goes through this single instance.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each of these static parts identifies one traced constructor, method or the static
     * initializer; they stay null until ajc$preClinit assigns them, which the static block does
     * first.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    private static JoinPoint.StaticPart joinPoint8;
    private static JoinPoint.StaticPart joinPoint9;
    private static JoinPoint.StaticPart joinPoint10;
    private static JoinPoint.StaticPart joinPoint11;
    private static JoinPoint.StaticPart joinPoint12;
    private static JoinPoint.StaticPart joinPoint13;
    private static JoinPoint.StaticPart joinPoint14;
    private static JoinPoint.StaticPart joinPoint15;
    private static JoinPoint.StaticPart joinPoint16;
    private static JoinPoint.StaticPart joinPoint17;
    private static JoinPoint.StaticPart joinPoint18;
    private static JoinPoint.StaticPart joinPoint19;
    private static JoinPoint.StaticPart joinPoint20;
    private static JoinPoint.StaticPart joinPoint21;
    private static JoinPoint.StaticPart joinPoint22;

    /**
     * Has no body of its own beyond tracing: it reports entry and exit, and fields start at their
     * Java defaults (null for every reference field).
     */
    public EmailTemplate() {
        // Built from joinPoint0, so the static initializer must have run; the constructor cannot
        // be reached before class initialization, which guarantees this.
        JoinPoint point = Factory.makeJP(joinPoint0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Reports the failure and then rethrows the same Throwable, so callers see exactly
            // what was thrown; the same catch-report-rethrow shape repeats in every traced member
            // below.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the instance made in the static block; it is only set after ajc$preClinit finishes,
     * so it is available to any code that runs after class initialization.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * ELEMENT mode is shared by from, subject and body; to, cc, bcc and host use the bare
     * annotation instead.
     */
    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getFrom() {
        JoinPoint point = Factory.makeJP(joinPoint1, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the field between the entry and exit reports so the exit trace records the
            // exact value returned, including null.
            String result = _from;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Plain assignment with no validation: null or empty are stored as given, and compile later
     * substitutes the configured default sender for either.
     */
    public void setFrom(String from) {
        JoinPoint point = Factory.makeJP(joinPoint2, this, this, from);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._from = from;
            // Setters pass null as the traced result because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getSubject() {
        JoinPoint point = Factory.makeJP(joinPoint3, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _subject;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setSubject(String subject) {
        JoinPoint point = Factory.makeJP(joinPoint4, this, this, subject);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._subject = subject;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getBody() {
        JoinPoint point = Factory.makeJP(joinPoint5, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _body;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The stored body may be HTML or plain text; compile decides how to escape rendered variables
     * by asking EmailUtil.isHtml about this value.
     */
    public void setBody(String body) {
        JoinPoint point = Factory.makeJP(joinPoint6, this, this, body);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._body = body;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the stored map reference itself, so a caller that changes the returned map changes
     * this template's properties.
     */
    @XMLProperty(xmlname="SessionProperties")
    public Map<String,String> getSessionProperties() {
        JoinPoint point = Factory.makeJP(joinPoint7, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map<String,String> result = _sessionProperties;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Keeps the caller's map reference as given; later changes made through the caller's reference
     * are visible here and to compile.
     */
    public void setSessionProperties(Map<String, String> props) {
        JoinPoint point = Factory.makeJP(joinPoint8, this, this, props);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._sessionProperties = props;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public String getTo() {
        JoinPoint point = Factory.makeJP(joinPoint9, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _to;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The value set here can be replaced in compile by a non-empty address from EmailOptions
     * before rendering.
     */
    public void setTo(String to) {
        JoinPoint point = Factory.makeJP(joinPoint10, this, this, to);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._to = to;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public String getCc() {
        JoinPoint point = Factory.makeJP(joinPoint11, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _cc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setCc(String cc) {
        JoinPoint point = Factory.makeJP(joinPoint12, this, this, cc);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._cc = cc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public String getBcc() {
        JoinPoint point = Factory.makeJP(joinPoint13, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _bcc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setBcc(String bcc) {
        JoinPoint point = Factory.makeJP(joinPoint14, this, this, bcc);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._bcc = bcc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public String getHost() {
        JoinPoint point = Factory.makeJP(joinPoint15, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _host;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setHost(String host) {
        JoinPoint point = Factory.makeJP(joinPoint16, this, this, host);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._host = host;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * UNQUALIFIED mode is used only for the signature, the one property whose type is another
     * object from this package.
     */
    @XMLProperty(mode=SerializationMode.UNQUALIFIED)
    public Signature getSignature() {
        JoinPoint point = Factory.makeJP(joinPoint17, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Signature result = _signature;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setSignature(Signature s) {
        JoinPoint point = Factory.makeJP(joinPoint18, this, this, s);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._signature = s;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns a new filled-in template and leaves this one's fields untouched, because every
     * change below is made on the object returned by deepCopy. With null options, only the host
     * and sender defaults are applied; with null sysconfig, those configuration fallbacks are
     * skipped.
     */
    public EmailTemplate compile(Resolver resolver, Configuration sysconfig, EmailOptions options) throws GeneralException {
        JoinPoint point = Factory.makeJP(joinPoint19, this, this, new Object[]{resolver, sysconfig, options});

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The resolver is passed through to deepCopy; the cast assumes deepCopy returns an
            // EmailTemplate.
            EmailTemplate template = (EmailTemplate)this.deepCopy(resolver);
            // Read from the copy, so the fallback host comes from the copied properties map.
            Map<String,String> props = template.getSessionProperties();
            // When options exist, their host value replaces the copied host outright, even when it
            // is null; the two checks below then fill a null host from the session properties and
            // finally from the defaultEmailHost setting.
            if (options != null) {
                template._host = options.getString("mail.smtp.host");
            }

            // Example: options present but without a host, and props mapping mail.smtp.host to a
            // value; the copied host is first overwritten with null, and then this branch takes
            // the props value.
            if (template._host == null && props != null) {
                template._host = props.get("mail.smtp.host");
            }

            if (template._host == null && sysconfig != null) {
                template._host = sysconfig.getString("defaultEmailHost");
            }

            // Only the sender falls back to configuration, and only when it is null or has zero
            // length; recipients have no configured default.
            if ((template._from == null || template._from.length() == 0) && sysconfig != null) {
                template._from = sysconfig.getString("defaultEmailFromAddress");
            }

            // The to and cc overrides come before variable rendering, so addresses supplied in
            // options are rendered against the variables too; bcc has no override here.
            if (options != null) {
                String addr = options.getTo();
                // An empty or null address in options leaves the template's own recipient in place
                // instead of clearing it.
                if (Util.isNotNullOrEmpty(addr)) {
                    template._to = addr;
                }

                addr = options.getCc();
                if (Util.isNotNullOrEmpty(addr)) {
                    template._cc = addr;
                }

                // Rendering happens only when a variable map is supplied; without one,
                // placeholders in every field stay as written.
                Map vars = options.getVariables();
                if (vars != null) {
                    // Header fields go through secureRender, while the body uses render with an
                    // explicit escape operation.
                    template._from = Util.getString(MessageRenderer.secureRender(template._from, vars));
                    template._subject = Util.getString(MessageRenderer.secureRender(template._subject, vars));
                    // Chooses sanitizing only when the stored, unrendered body already counts as
                    // HTML; a plain-text template starts with no escaping.
                    BranoBexEscapeHtmlReference.EscapeOperation escapeOp = EmailUtil.isHtml(template.getBody()) ? BranoBexEscapeHtmlReference.EscapeOperation.SANITIZE : BranoBexEscapeHtmlReference.EscapeOperation.NONE;
                    // Rendered with the default locale and time zone of the running JVM, so the
                    // same template can render differently on hosts with different settings.
                    String uncleanBody = Util.getString(MessageRenderer.render(template._body, vars, Locale.getDefault(), TimeZone.getDefault(), escapeOp));
                    // Covers a plain-text template whose variables bring in markup: if isHtml
                    // reports the rendered text as HTML, the body is rendered again from the
                    // original template with SANITIZE, rather than sanitizing the already-rendered
                    // text.
                    if (EmailUtil.isHtml(uncleanBody) && escapeOp == BranoBexEscapeHtmlReference.EscapeOperation.NONE) {
                        escapeOp = BranoBexEscapeHtmlReference.EscapeOperation.SANITIZE;
                        template._body = Util.getString(MessageRenderer.render(template._body, vars, Locale.getDefault(), TimeZone.getDefault(), escapeOp));
                    } else {
                        // Reached either when the template was HTML from the start (already
                        // sanitized) or when the plain-text result still does not count as HTML.
                        template._body = uncleanBody;
                    }

                    // cc, bcc and to are rendered after the body; to and cc may already hold the
                    // option addresses chosen above.
                    template._cc = Util.getString(MessageRenderer.secureRender(template._cc, vars));
                    template._bcc = Util.getString(MessageRenderer.secureRender(template._bcc, vars));
                    template._to = Util.getString(MessageRenderer.secureRender(template._to, vars));
                }
            }

            // The traced result is the new copy, not this object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, template);
            return template;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads nothing back and changes no state; its only effect is the access below on a non-null
     * map.
     */
    @Override
    public void load() {
        JoinPoint point = Factory.makeJP(joinPoint20, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // touch the map so that a lazily loaded collection gets initialized
            if (this._sessionProperties != null) {
                // The returned value is discarded.
                this._sessionProperties.get("foo");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Delegates to the superclass clone, which yields a shallow field-by-field copy if the
     * superclass does not override it. In that case the session properties map and signature are
     * shared with the original.
     */
    @Override
    public Object clone() {
        JoinPoint point = Factory.makeJP(joinPoint21, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Object clone = null;

            try {
                // If CloneNotSupportedException is thrown, the catch below leaves clone as null,
                // and null is both traced and returned.
                clone = super.clone();
            } catch (CloneNotSupportedException e) {
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, clone);
            return clone;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds one static join point per traced member. The static block must call this before
     * creating the aspect, because the constructor, every method, and initLogger read these
     * fields.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EmailTemplate.java", EmailTemplate.class);
        // Each signature names the member, its parameter types and names joined by colons,
        // declared exceptions, and return type; compile's entry shows the three-parameter form.
        joinPoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.EmailTemplate", "", "", ""), 88);
        joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFrom", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 102);
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFrom", "branobex.object.EmailTemplate", "java.lang.String", "from", "", "void"), 107);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubject", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 116);
        joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSubject", "branobex.object.EmailTemplate", "java.lang.String", "subject", "", "void"), 121);
        joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBody", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 130);
        joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBody", "branobex.object.EmailTemplate", "java.lang.String", "body", "", "void"), 135);
        joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionProperties", "branobex.object.EmailTemplate", "", "", "", "java.util.Map"), 141);
        joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionProperties", "branobex.object.EmailTemplate", "java.util.Map", "props", "", "void"), 158);
        joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTo", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 163);
        joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTo", "branobex.object.EmailTemplate", "java.lang.String", "_to", "", "void"), 167);
        joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCc", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 172);
        joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCc", "branobex.object.EmailTemplate", "java.lang.String", "cc", "", "void"), 176);
        joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBcc", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 181);
        joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBcc", "branobex.object.EmailTemplate", "java.lang.String", "bcc", "", "void"), 185);
        joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHost", "branobex.object.EmailTemplate", "", "", "", "java.lang.String"), 195);
        joinPoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHost", "branobex.object.EmailTemplate", "java.lang.String", "_host", "", "void"), 202);
        joinPoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSignature", "branobex.object.EmailTemplate", "", "", "", "branobex.object.Signature"), 211);
        joinPoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSignature", "branobex.object.EmailTemplate", "branobex.object.Signature", "s", "", "void"), 215);
        joinPoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "compile", "branobex.object.EmailTemplate", "branobex.object.Resolver:branobex.object.Configuration:branobex.object.EmailOptions", "resolver:sysconfig:options", "branobex.tools.GeneralException", "branobex.object.EmailTemplate"), 235);
        joinPoint20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "load", "branobex.object.EmailTemplate", "", "", "", "void"), 297);
        joinPoint21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "branobex.object.EmailTemplate", "", "", "", "java.lang.Object"), 303);
        // The static-initialization part is the one handed to initLogger rather than to any traced
        // method.
        joinPoint22 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.EmailTemplate"), 0);
    }

    static {
        // Must come first, since the next two steps depend on the join points it assigns.
        ajc$preClinit();
        // Creates the aspect keyed by this class's fully qualified name.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.EmailTemplate");
        // Called through the accessor, which now returns the instance just created, so the
        // aspect's logger is ready before any instance exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint22);
    }
}
