/*
 * Checks Message localization: a key is looked up in the locale's catalog and formatted with its
 * arguments, a Message argument is localized first, and dates are written in the time zone passed
 * in. An unknown key is used as its own text, or as a pattern when it holds placeholders.
 * GeneralException exposes the same localized text.
 */
package branobex.tools;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class MessageTest {

    private static final Locale FR = Locale.FRENCH;
    /**
     * Dates are checked in UTC so Date(0) reads as the epoch, 1970-01-01 00:00.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Test
    public void localizesKeyWithArguments() {
        assertEquals("Bonjour Ana, vous avez 3 messages",
                new Message("greeting", "Ana", 3).getLocalizedMessage(FR, UTC));
        // a Message argument is localized too, and dates are written in the given time zone
        Message nested = new Message(Message.Type.Error, "app_failed",
                new Message("app_name", "HR"), new Date(0));
        // The nested "app_name" message becomes "l'application HR" before being put into
        // "app_failed".
        assertEquals("Echec de l'application HR le 1970-01-01 00:00", nested.getLocalizedMessage(FR, UTC));
        // Same instant, one hour ahead: 00:00 UTC reads as 01:00 in GMT+1.
        assertEquals("Echec de l'application HR le 1970-01-01 01:00",
                nested.getLocalizedMessage(FR, TimeZone.getTimeZone("GMT+1")));
    }

    @Test
    public void dateInAPlainPlaceholderIsWrittenInTheGivenTimeZone() {
        // The expected text is built with the same SHORT date-time format and zone, so the test
        // does not fix the locale's exact layout.
        java.text.DateFormat f = java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, FR);
        f.setTimeZone(TimeZone.getTimeZone("GMT+5"));
        assertEquals("At " + f.format(new Date(0)),
                new Message("At {0}", new Date(0)).getLocalizedMessage(FR, TimeZone.getTimeZone("GMT+5")));
    }

    @Test
    public void unknownKeyIsItsOwnText() {
        assertEquals("no_such_key", new Message("no_such_key").getLocalizedMessage(FR, UTC));
        assertEquals("Unable to load class 'x'", Message.error("Unable to load class 'x'").getLocalizedMessage());
        // With no catalog entry and no placeholders, the arguments follow the key after ": ",
        // separated by ", ".
        assertEquals("no_such_key: Rule, r1", new Message("no_such_key", "Rule", "r1").getLocalizedMessage(FR, UTC));
        // An unknown key that holds placeholders is formatted as a pattern.
        assertEquals("Found 2 of 3", new Message("Found {0} of {1}", 2, 3).getLocalizedMessage(FR, UTC));
    }

    @Test
    public void exceptionsCarryTheLocalizedMessage() {
        GeneralException e = new GeneralException(new Message("greeting", "Bo", 1));
        assertEquals("Bonjour Bo, vous avez 1 messages", e.getLocalizedMessage(FR, UTC));
        // The function from Util gives the same text when applied to the exception's Message.
        assertEquals("Bonjour Bo, vous avez 1 messages",
                Util.getLocalizedMessage(FR, UTC).apply(e.getMessageInstance()));
    }
}
