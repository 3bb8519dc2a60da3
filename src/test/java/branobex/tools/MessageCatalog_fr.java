/*
 * French catalog entries read by MessageTest when it asks for the French locale; each value is a
 * MessageFormat pattern.
 */
package branobex.tools;

import java.util.ListResourceBundle;

/**
 * French texts of the message catalog, for MessageTest.
 */
public class MessageCatalog_fr extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            {"greeting", "Bonjour {0}, vous avez {1} messages"},
            {"app_name", "l''application {0}"},
            {"app_failed", "Echec de {0} le {1,date,yyyy-MM-dd HH:mm}"},
        };
    }
}
