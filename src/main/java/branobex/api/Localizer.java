package branobex.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads the localized descriptions of objects. The system configuration names the default
 * language ("defaultLanguage", else the JVM's) and the supported languages ("supportedLanguages").
 * An object with descriptions keeps them by locale name.
 */
public class Localizer {

    public static final String ATT_DESCRIPTION = "description";

    private final BranoBexContext context;

    public Localizer(BranoBexContext context) {
        this.context = context;
    }

    public Locale getDefaultLocale() {
        Configuration config = getSystemConfig();
        String language = (config == null) ? null : config.getString("defaultLanguage");
        return Util.isNullOrEmpty(language) ? Locale.getDefault() : Locale.forLanguageTag(language.replace('_', '-'));
    }

    /**
     * True for the default locale and those the system configuration lists as supported.
     */
    public boolean isLocaleSupported(String locale) {
        if (getDefaultLocale().toString().equals(locale)) {
            return true;
        }
        Configuration config = getSystemConfig();
        List<?> supported = (config == null) ? null : config.getList("supportedLanguages");
        return supported != null && supported.contains(locale);
    }

    /**
     * The attribute of the Application with the given id in the default locale; null when it has
     * none.
     */
    public String getDefaultLocalizedValue(String id, String attribute) throws GeneralException {
        Application app = context.getObjectById(Application.class, id);
        return (app == null) ? null : getLocalizedValue(app, attribute, getDefaultLocale());
    }

    /**
     * The object's description in the locale, else in the default locale; null for another
     * attribute or an object without descriptions.
     */
    public String getLocalizedValue(BranoBexObject obj, String attribute, Locale locale) {
        if (!ATT_DESCRIPTION.equals(attribute) || !(obj instanceof Application)) {
            return null;
        }
        Map<String, String> descriptions = ((Application) obj).getDescriptions();
        if (descriptions == null) {
            return null;
        }
        String value = (locale == null) ? null : descriptions.get(locale.toString());
        return (value != null) ? value : descriptions.get(getDefaultLocale().toString());
    }

    private Configuration getSystemConfig() {
        try {
            return context.getConfiguration();
        } catch (GeneralException e) {
            return null;
        }
    }
}
