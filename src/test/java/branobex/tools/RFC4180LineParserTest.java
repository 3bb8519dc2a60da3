/*
 * Checks RFC4180LineParser and RFC4180LineIterator: quoted values may hold the delimiter and
 * doubled quotes, values can be trimmed, the column count is enforced unless missing columns are
 * tolerated, and the iterator returns a quoted value spread over several physical lines as one
 * record.
 */
package branobex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;

public class RFC4180LineParserTest {

    @Test
    public void parsesQuotesAndEmbeddedDelimiters() throws Exception {
        RFC4180LineParser parser = new RFC4180LineParser(',');
        // Doubled quotes inside quotes give one quote, and the trailing comma yields an empty last
        // value, so four values come back.
        assertEquals(Arrays.asList("a", "b,c", "say \"hi\"", ""),
                parser.parseLine("a,\"b,c\",\"say \"\"hi\"\"\","));

        RFC4180LineParser pipes = new RFC4180LineParser('|');
        // Trimming strips the spaces around " x " and "w " while "y|z" stays one value because it
        // is quoted.
        pipes.setTrimValues(true);
        assertEquals(Arrays.asList("x", "y|z", "w"), pipes.parseLine(" x | \"y|z\" |w "));
    }

    @Test
    public void checksTheNumberOfColumns() throws Exception {
        RFC4180LineParser parser = new RFC4180LineParser(',');
        parser.setNumberOfColumns(3);
        try {
            // Two values against a required three must fail.
            parser.parseLine("a,b");
            fail("short line accepted");
        } catch (GeneralException expected) {
        }
        parser.tolerateMissingColumns(true);
        assertEquals(Arrays.asList("a", "b"), parser.parseLine("a,b"));
        try {
            // An unclosed quote still fails even when missing columns are tolerated.
            parser.parseLine("a,\"b");
            fail("open quote accepted");
        } catch (GeneralException expected) {
        }
    }

    @Test
    public void iteratorJoinsLinesOfAQuotedValue() throws Exception {
        RFC4180LineIterator it = new RFC4180LineIterator(new BufferedReader(new StringReader(
                "id,note\n1,\"two\nlines\"\n2,plain\n")));
        assertEquals("id,note", it.readLine());
        String record = it.readLine();
        assertEquals(Arrays.asList("1", "two\nlines"), new RFC4180LineParser(',').parseLine(record));
        assertEquals("2,plain", it.readLine());
        // Null marks the end of input after the last record.
        assertNull(it.readLine());
        it.close();
    }
}
