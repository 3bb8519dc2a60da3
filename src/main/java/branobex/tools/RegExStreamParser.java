package branobex.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Splits text into records with a regular expression: each match is a record and its groups
 * are the values (the whole match when the expression has no group). Line by line, each
 * line that holds a match gives one record; in multi-lined mode the expression runs over
 * the whole text, so one match may span lines.
 */
public class RegExStreamParser {

    private final BufferedReader reader;
    private final Pattern pattern;
    private boolean multiLinedMode;
    private int numLinesToSkip;

    public RegExStreamParser(BufferedReader reader, String regEx) throws GeneralException {
        if (reader == null) {
            throw new GeneralException("No text to parse");
        }
        if (Util.isNullOrEmpty(regEx)) {
            throw new GeneralException("No regular expression given");
        }
        this.reader = reader;
        try {
            this.pattern = Pattern.compile(regEx, Pattern.MULTILINE);
        } catch (PatternSyntaxException e) {
            throw new GeneralException("Invalid regular expression: " + regEx, e);
        }
    }

    public void setMultiLinedMode(boolean multiLinedMode) {
        this.multiLinedMode = multiLinedMode;
    }

    /**
     * Lines at the start of the text that are left out.
     */
    public void setNumLinesToSkip(int numLinesToSkip) {
        this.numLinesToSkip = numLinesToSkip;
    }

    /**
     * The records, read as they are asked for; closing it closes the text.
     */
    public CloseableIterator<List<String>> getTokenIterator() throws GeneralException {
        try {
            for (int i = 0; i < numLinesToSkip; i++) {
                if (reader.readLine() == null) {
                    break;
                }
            }
            if (multiLinedMode) {
                StringBuilder all = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    all.append(line).append('\n');
                }
                return new TokenIterator(pattern.matcher(all));
            }
        } catch (IOException e) {
            throw new GeneralException("Unable to read the text", e);
        }
        return new TokenIterator(null);
    }

    private static List<String> tokens(Matcher m) {
        List<String> tokens = new ArrayList<String>();
        if (m.groupCount() == 0) {
            tokens.add(m.group());
        } else {
            for (int g = 1; g <= m.groupCount(); g++) {
                tokens.add(m.group(g));
            }
        }
        return tokens;
    }

    private class TokenIterator implements CloseableIterator<List<String>> {

        /** Over the whole text in multi-lined mode; null when reading line by line. */
        private final Matcher whole;
        private List<String> next;
        private boolean done;

        TokenIterator(Matcher whole) {
            this.whole = whole;
        }

        private void advance() {
            if (next != null || done) {
                return;
            }
            if (whole != null) {
                if (whole.find()) {
                    next = tokens(whole);
                } else {
                    done = true;
                }
                return;
            }
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        next = tokens(m);
                        return;
                    }
                }
                done = true;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public boolean hasNext() {
            advance();
            return next != null;
        }

        @Override
        public List<String> next() {
            advance();
            if (next == null) {
                throw new NoSuchElementException();
            }
            List<String> result = next;
            next = null;
            return result;
        }

        @Override
        public void close() {
            done = true;
            try {
                reader.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
    }
}
