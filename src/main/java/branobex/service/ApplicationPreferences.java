/*
 * Holds two display preferences for the application page: a switch for localized descriptions and
 * the locale to use. Before the setters are called, the switch is false and the locale is null.
 * Both setters return this, so the two can be set in one chained expression.
 */
package branobex.service;

import java.util.Locale;

/**
 * The preferences the application page follows: whether descriptions are localized, and in which locale.
 */
public class ApplicationPreferences {

    private boolean enableLocalizeApplicationDescriptions;

    /**
     * Kept independently of the switch. Nothing here stops a locale from being set while
     * localization is off.
     */
    private Locale locale;

    public ApplicationPreferences() {
    }


    public boolean isEnableLocalizeApplicationDescriptions() {
        return enableLocalizeApplicationDescriptions;
    }

    public ApplicationPreferences setEnableLocalizeApplicationDescriptions(boolean enableLocalizeApplicationDescriptions) {
        this.enableLocalizeApplicationDescriptions = enableLocalizeApplicationDescriptions;
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public ApplicationPreferences setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }
}
