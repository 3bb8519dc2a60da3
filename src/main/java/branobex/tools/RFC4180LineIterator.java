package branobex.tools;

import java.io.BufferedReader;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the records of delimited text: a record is a line, or several when a quoted value
 * holds line breaks (RFC 4180). The line breaks inside quotes are kept as "\n".
 */
public class RFC4180LineIterator {

    private static final Log log = LogFactory.getLog(RFC4180LineIterator.class);

    private BufferedReader reader;
    private boolean ignoreQuotes;

    public RFC4180LineIterator(BufferedReader reader) {
        this.reader = reader;
    }

    /**
     * With ignoreQuotes every line is a record.
     */
    public void setIgnoreQuotes(boolean ignoreQuotes) {
        this.ignoreQuotes = ignoreQuotes;
    }

    /**
     * The next record, or null at the end of the text.
     */
    public String readLine() throws IOException {
        if (reader == null) {
            return null;
        }
        String line = reader.readLine();
        if (line == null || ignoreQuotes) {
            return line;
        }
        StringBuilder record = new StringBuilder(line);
        while (hasOpenQuote(record)) {
            String more = reader.readLine();
            if (more == null) {
                break;
            }
            record.append('\n').append(more);
        }
        return record.toString();
    }

    /**
     * Whether the text ends inside a quoted value: an odd number of quotes.
     */
    private static boolean hasOpenQuote(CharSequence s) {
        int quotes = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '"') {
                quotes++;
            }
        }
        return (quotes % 2) != 0;
    }

    public void close() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                log.debug("Closing the reader failed", e);
            }
            reader = null;
        }
    }
}
