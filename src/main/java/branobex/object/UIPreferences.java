package branobex.object;

import java.util.Map;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The user interface preferences of one identity (its owner), kept apart
 * from the identity so that saving them does not touch it.
 */
@XMLClass
public class UIPreferences extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The help pop-ups shown at start-up; each is shown while its
     * preference (named by the key) is true.
     */
    public enum StartUpHelp {
        Home("startUpHelpHome");

        private final String _key;

        StartUpHelp(String key) {
            _key = key;
        }

        public String getKey() {
            return _key;
        }
    }

    Attributes<String, Object> _preferences;

    public UIPreferences() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getPreferences() {
        return _preferences;
    }

    public void setPreferences(Attributes<String, Object> preferences) {
        _preferences = preferences;
    }

    /** Sets the preference; a null value removes it. */
    public void put(String name, Object value) {
        if (_preferences == null) {
            _preferences = new Attributes<>();
        }
        _preferences.putClean(name, value);
    }

    /** Takes over all preferences of the other object. */
    public void replace(UIPreferences other) {
        Map<String, Object> prefs = (other == null) ? null : other.getPreferences();
        _preferences = (prefs == null) ? null : new Attributes<>(prefs);
    }
}
