/*
 * Exercises SCIMRequestObject's parsing of incoming SCIM requests and its conversion of Filter
 * objects to and from their string form. Requests are dynamic proxies of HttpServletRequest that
 * answer only getQueryString and return null for every other method. Everything under test
 * therefore comes from the query string and the path segments passed to the constructor. The tests
 * cover path parts, paging options, round trips of option maps and filters, quoted values
 * containing operator words, and the not, ne, pr and em operators.
 */
package branobex.connector.cib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import branobex.connector.cib.request.SCIMRequestObject;
import branobex.object.Filter;
import branobex.tools.GeneralException;

public class RequestObjectTest {

    @Test
    public void testTargetedRequestAndFilterRoundTrip() throws Exception {
        // The filter is URL-encoded because its spaces and quotes cannot appear raw in a query
        // string.
        String query = "filter=" + URLEncoder.encode("name eq \"bob\" and age gt 3", "UTF-8")
            + "&count=5&startIndex=2";
        // Any method other than getQueryString returns null, so only the query string carries
        // request data.
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class},
            (proxy, method, args) -> "getQueryString".equals(method.getName()) ? query : null);

        // The path segments after Targets give the target system ad, the sub-resource Users and
        // the resource id 42.
        SCIMRequestObject request = new SCIMRequestObject(req, null, List.of("Targets", "ad", "Users", "42"));
        assertEquals("ad", request.getTargetSystem());
        assertEquals("Users", request.getSubResource());
        assertEquals("42", request.getResourceID());

        Map<String, Object> options = request.getOptions();
        // count=5 becomes the block size and startIndex=2 the page number.
        assertEquals(5, request.getBlockSize(options));
        assertEquals(2, request.getPageNo(options));
        Filter filter = request.getFilter(options);
        // Comparing by toString lets the parsed filter match the built one without relying on
        // object equality.
        assertEquals(Filter.and(Filter.eq("name", "bob"), Filter.gt("age", 3)).toString(), filter.toString());

        Filter other = Filter.or(Filter.like("name", "b", Filter.MatchMode.START),
                                 Filter.not(Filter.in("dept", List.of("IT", "HR"))), Filter.notnull("mail"));
        // Writing a filter built from like, not, in and notnull and reading it back must give the
        // same filter.
        assertEquals(other.toString(), request.buildFilterFromString(request.buildStringFromFilter(other)).toString());
    }

    private static HttpServletRequest requestWithQuery(String query) {
        return (HttpServletRequest) Proxy.newProxyInstance(RequestObjectTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class},
            (proxy, method, args) -> "getQueryString".equals(method.getName()) ? query : null);
    }

    /** Options written by buildStringFromOptionMap come back unchanged, with '&', '=' and '%' in values. */
    @Test
    public void testOptionValuesWithReservedCharacters() throws Exception {
        Map<String, Object> written = new HashMap<String, Object>();
        written.put("company", "Smith & Co");
        written.put("expr", "a=b");
        written.put("rate", "50%");
        // Writing options needs no request, so a no-argument SCIMRequestObject is used; the values
        // need escaping so '&' and '=' do not split the query and '%' is not read as an escape.
        String query = new SCIMRequestObject().buildStringFromOptionMap(written);

        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(written, request.getOptions());
    }

    /** A Map option written by toString comes back as that Map, when empty or holding an empty value. */
    @Test
    public void testEmptyMapOptionValues() throws Exception {
        Map<String, Object> written = new HashMap<String, Object>();
        written.put("none", new HashMap<String, Object>());
        written.put("opts", new HashMap<String, Object>(Map.of("k", "")));
        // getOptions must rebuild both maps equal to the written ones, the empty map and the map
        // whose only value is an empty string.
        String query = new SCIMRequestObject().buildStringFromOptionMap(written);

        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(written, request.getOptions());
    }

    /** A client filter with the not-equal operator "ne" compiles to a not-equal filter. */
    @Test
    public void testNotEqualFilter() throws Exception {
        String query = "filter=" + URLEncoder.encode("name ne \"bob\"", "UTF-8");
        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(Filter.ne("name", "bob").toString(), request.getFilter(request.getOptions()).toString());
    }

    /** A filter with a node the gateway form cannot write gives no filter string, not the part before it. */
    @Test
    public void testUnwritableFilterNode() throws Exception {
        Filter filter = Filter.and(Filter.eq("name", "bob"), Filter.join("manager", "Identity.id"));
        try {
            // Writing must fail as a whole on the join node; the error arrives as a
            // RuntimeException wrapping a GeneralException.
            String written = new SCIMRequestObject().buildStringFromFilter(filter);
            fail("Expected an error, got " + written);
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof GeneralException);
        }
    }

    /** Operator words inside a quoted value stay as they are, in a client filter and read back. */
    @Test
    public void testOperatorWordsInQuotedValue() throws Exception {
        // Double and single quotes both delimit values here; and and or inside them are not split
        // on, and sw maps to like with START.
        String query = "filter=" + URLEncoder.encode("company eq \"Smith and Jones\" and title sw 'R or D'", "UTF-8");
        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(Filter.and(Filter.eq("company", "Smith and Jones"),
                                Filter.like("title", "R or D", Filter.MatchMode.START)).toString(),
                     request.getFilter(request.getOptions()).toString());

        // The value holds double quotes and operator words, so the written string must escape the
        // quotes for the read-back to match.
        Filter written = Filter.eq("note", "say \"x eq 1\" or not");
        assertEquals(written.toString(), request.buildFilterFromString(request.buildStringFromFilter(written)).toString());
    }

    /** The presence and empty operators pr and em compile also as the last token, their usual place. */
    @Test
    public void testPresentAndEmptyAsLastToken() throws Exception {
        // em maps to isnull and pr to notnull; em sits before a closing parenthesis and pr ends
        // the string.
        String query = "filter=" + URLEncoder.encode("(manager em) or title pr", "UTF-8");
        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(Filter.or(Filter.isnull("manager"), Filter.notnull("title")).toString(),
                     request.getFilter(request.getOptions()).toString());
    }

    /** A client filter that starts with the prefix operator not compiles to a negation. */
    @Test
    public void testNotAsFirstToken() throws Exception {
        // not applied to a parenthesised group wraps the inner notnull filter in Filter.not.
        String query = "filter=" + URLEncoder.encode("not (title pr)", "UTF-8");
        SCIMRequestObject request = new SCIMRequestObject(requestWithQuery(query), null, List.of("Users"));
        assertEquals(Filter.not(Filter.notnull("title")).toString(), request.getFilter(request.getOptions()).toString());
    }
}

