package branobex.tools;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A message given by a catalog key and its arguments, with a type. The text is looked up in
 * the message catalog (the resource bundle {@link #CATALOG}) for the wanted locale and
 * formatted with the arguments; a key the catalog lacks stands for its own text (followed
 * by the arguments, unless the key itself is a pattern that places them).
 */
@XMLClass
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Base name of the resource bundle holding the catalog texts.
     */
    public static final String CATALOG = "branobex.tools.MessageCatalog";

    public enum Type {
        Info,
        Warn,
        Error
    }

    private Type type;
    private String key;
    private List<Object> parameters;

    public Message() {
        this.type = Type.Info;
    }

    public Message(String key, Object... args) {
        this(Type.Info, key, args);
    }

    public Message(Type type, String key, Object... args) {
        this.type = (type != null) ? type : Type.Info;
        this.key = key;
        if (args != null && args.length > 0) {
            this.parameters = new ArrayList<Object>(Arrays.asList(args));
        }
    }

    public static Message localize(String key, Object... args) {
        return new Message(Type.Info, key, args);
    }

    public static Message warn(String key, Object... args) {
        return new Message(Type.Warn, key, args);
    }

    public static Message error(String key, Object... args) {
        return new Message(Type.Error, key, args);
    }

    @XMLProperty
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @XMLProperty
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Object> getParameters() {
        return parameters;
    }

    public void setParameters(List<Object> parameters) {
        this.parameters = parameters;
    }

    public boolean isError() {
        return type == Type.Error;
    }

    /**
     * The text in the default locale and time zone.
     */
    public String getLocalizedMessage() {
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    public String getMessage() {
        return getLocalizedMessage();
    }

    /**
     * Looks up the key's text for the locale and formats it with the arguments; arguments that
     * are Messages are localized first, and dates are written in the given time zone.
     */
    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        if (key == null) {
            return null;
        }
        Locale loc = (locale != null) ? locale : Locale.getDefault();
        String text = lookup(key, loc);
        if (parameters == null || parameters.isEmpty()) {
            return (text != null) ? text : key;
        }
        Object[] args = new Object[parameters.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = parameters.get(i);
            if (arg instanceof Message) {
                arg = ((Message) arg).getLocalizedMessage(loc, timezone);
            }
            args[i] = arg;
        }
        if (text == null) {
            if (key.indexOf('{') < 0) {
                // a key the catalog lacks is shown with its arguments after it
                StringBuilder b = new StringBuilder(key).append(':');
                for (int i = 0; i < args.length; i++) {
                    b.append(i == 0 ? " " : ", ").append(args[i]);
                }
                return b.toString();
            }
            text = key;
        }
        try {
            MessageFormat format = new MessageFormat(text, loc);
            if (timezone != null) {
                for (Format f : format.getFormats()) {
                    if (f instanceof DateFormat) {
                        ((DateFormat) f).setTimeZone(timezone);
                    }
                }
                Format[] byArg = format.getFormatsByArgumentIndex();
                for (int i = 0; i < byArg.length && i < args.length; i++) {
                    if (byArg[i] == null && args[i] instanceof Date) {
                        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, loc);
                        df.setTimeZone(timezone);
                        format.setFormatByArgumentIndex(i, df);
                    }
                }
            }
            return format.format(args);
        } catch (IllegalArgumentException e) {
            // text that is no valid pattern is given as it stands
            return text;
        }
    }

    /**
     * The catalog text of the key in the locale, or null when the catalog lacks it.
     */
    private static String lookup(String key, Locale locale) {
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(CATALOG, locale);
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        } catch (MissingResourceException e) {
            // no catalog for the locale
        }
        return null;
    }

    @Override
    public String toString() {
        return getLocalizedMessage();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        return type == other.type && Util.nullSafeEq(key, other.key)
                && Util.nullSafeEq(parameters, other.parameters);
    }

    @Override
    public int hashCode() {
        return (key != null) ? key.hashCode() : 0;
    }
}
