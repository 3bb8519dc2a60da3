/*
 * Checks that filters built with the Filter factory methods and filters parsed from text by
 * Filter.compile compare equal, and that compiling a filter's own toString output gives back an
 * equal filter. Infix keyword forms are covered too, as is a comparison with no value, which must
 * raise a Parser.ParseException.
 */
package branobex.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import branobex.tools.Parser;

public class FilterTest {

    @Test
    public void compiledStringEqualsBuiltFilter() {
        Filter built = Filter.or(
            Filter.and(Filter.eq("name", "a \"b\""), Filter.ne("count", 3)),
            Filter.not(Filter.isnull("owner.name")),
            Filter.like("type", "Act", Filter.MatchMode.START),
            Filter.in("id", Arrays.asList("x", "y")),
            Filter.ignoreCase(Filter.eq("email", "A@B")),
            Filter.ge("size", 10));
        // The text mirrors the built filter term by term, and the quotes inside a "b" are written
        // escaped, so the parser must unescape them to match the eq value.
        String text = "(name == \"a \\\"b\\\"\" && count != 3) || !(owner.name.isNull())"
            + " || type.startsWith('Act') || id.in({\"x\", \"y\"})"
            + " || email.equalsIgnoreCase(\"A@B\") || size >= 10";
        assertEquals(built, Filter.compile(text));
        assertEquals(built, Filter.compile(built.toString()));
    }

    @Test
    public void compiledStringKeepsASmallLong() {
        // A long value small enough to fit in an int must still come back from toString and
        // compile as an equal filter.
        Filter built = Filter.eq("size", 10L);
        assertEquals(built, Filter.compile(built.toString()));
    }

    @Test
    public void infixKeywordsAndBadInput() {
        assertEquals(Filter.and(Filter.like("name", "x", Filter.MatchMode.START), Filter.notnull("mail")),
                     Filter.compile("name startsWith 'x' && mail notNull"));
        try {
            Filter.compile("name == ");
            fail("a filter without value compiled");
        } catch (Parser.ParseException expected) {
            // expected
        }
    }
}
