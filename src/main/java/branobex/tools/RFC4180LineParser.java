package branobex.tools;

import java.util.ArrayList;

/**
 * Splits one record of delimited text into its values following RFC 4180: a value may be
 * enclosed in double quotes, and then holds delimiters, line breaks and doubled quotes ("")
 * that stand for one quote.
 */
public class RFC4180LineParser {

    private static final char QUOTE = '"';

    private final char delimiter;
    private boolean ignoreQuotes;
    private boolean trimValues;
    private int numberOfColumns = -1;
    private boolean tolerateMissingColumns;

    public RFC4180LineParser(char delimiter) {
        this.delimiter = delimiter;
    }

    /**
     * With ignoreQuotes, quotes are ordinary characters.
     */
    public void setIgnoreQuotes(boolean ignoreQuotes) {
        this.ignoreQuotes = ignoreQuotes;
    }

    /**
     * With trimValues, whitespace around each value is removed.
     */
    public void setTrimValues(boolean trimValues) {
        this.trimValues = trimValues;
    }

    /**
     * The number of values each record must have; zero or less for any number.
     */
    public void setNumberOfColumns(int numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    /**
     * Whether a record with fewer values than the number of columns is accepted.
     */
    public void tolerateMissingColumns(boolean tolerate) {
        this.tolerateMissingColumns = tolerate;
    }

    /**
     * The values of the record; null for a null line. A quote left open, or a record with
     * more values than the columns (or fewer, unless tolerated), raises GeneralException.
     */
    public ArrayList<String> parseLine(String line) throws GeneralException {
        if (line == null) {
            return null;
        }
        ArrayList<String> values = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        boolean inQuotes = false;
        boolean wasQuoted = false;
        int i = 0;
        int len = line.length();
        while (i < len) {
            char c = line.charAt(i);
            if (inQuotes) {
                if (c == QUOTE) {
                    if (i + 1 < len && line.charAt(i + 1) == QUOTE) {
                        cur.append(QUOTE);
                        i++;
                    } else {
                        inQuotes = false;
                    }
                } else {
                    cur.append(c);
                }
            } else if (c == delimiter) {
                values.add(finish(cur));
                cur.setLength(0);
                wasQuoted = false;
            } else if (c == QUOTE && !ignoreQuotes && cur.toString().trim().isEmpty() && !wasQuoted) {
                // a quote opens a quoted value only at its start
                cur.setLength(0);
                inQuotes = true;
                wasQuoted = true;
            } else {
                cur.append(c);
            }
            i++;
        }
        if (inQuotes) {
            throw new GeneralException("Unterminated quoted value in line: " + line);
        }
        values.add(finish(cur));

        if (numberOfColumns > 0) {
            if (values.size() > numberOfColumns
                    || (values.size() < numberOfColumns && !tolerateMissingColumns)) {
                throw new GeneralException("Line has " + values.size() + " values where "
                        + numberOfColumns + " columns are expected: " + line);
            }
        }
        return values;
    }

    private String finish(StringBuilder cur) {
        return trimValues ? cur.toString().trim() : cur.toString();
    }
}
