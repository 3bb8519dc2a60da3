package branobex.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Static helpers used all over the server: null and emptiness tests, conversions between
 * objects and strings, numbers and booleans, comma separated lists, dates and files.
 */
public class Util {

    /**
     * System property naming the application home, the directory that holds WEB-INF.
     */
    public static final String HOME_PROPERTY = "branobex.home";

    private static final Pattern VARIABLE = Pattern.compile("\\$\\(([^)]+)\\)");

    private static final Pattern OBJECT_ID = Pattern.compile("[0-9a-fA-F]{32}");

    private static final String[] DATE_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
        "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "yyyyMMddHHmmss", "yyyyMMdd"
    };

    //////////////////////////////////////////////////////////////////////
    // Null and empty
    //////////////////////////////////////////////////////////////////////

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /**
     * True for null or an iterator with nothing left.
     */
    public static boolean isEmpty(Iterator<?> it) {
        return it == null || !it.hasNext();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    public static boolean isAnyNullOrEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String s : values) {
            if (isNullOrEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNothing(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Null for empty text, the text otherwise.
     */
    /**
     * An int has no empty value: it is returned as it is.
     */
    public static int nullify(int i) {
        return i;
    }

    /**
     * Null for a null or empty list, else the list.
     */
    public static <T> List<T> nullify(List<T> list) {
        return (list == null || list.isEmpty()) ? null : list;
    }

    public static String nullify(String s) {
        return (s == null || s.isEmpty()) ? null : s;
    }

    /**
     * The trimmed text, or null when nothing is left.
     */
    public static String trimnull(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    /**
     * The trimmed text, or null for null, empty or blank text.
     */
    public static String getString(String s) {
        return trimnull(s);
    }

    /**
     * The map value under the key as trimmed text, or null when it is missing or blank.
     */
    public static String getString(Map<?, ?> map, String key) {
        return (map == null) ? null : trimnull(otos(map.get(key)));
    }

    public static Object get(Map<?, ?> map, String key) {
        return (map == null) ? null : map.get(key);
    }

    public static boolean getBoolean(Map<?, ?> map, String key) {
        return (map != null) && otob(map.get(key));
    }

    public static int getInt(Map<?, ?> map, String key) {
        return (map == null) ? 0 : otoi(map.get(key));
    }

    public static int size(Collection<?> c) {
        return (c == null) ? 0 : c.size();
    }

    public static int nullSafeSize(Collection<?> c) {
        return size(c);
    }

    public static boolean nullSafeEq(Object a, Object b) {
        return (a == null) ? b == null : a.equals(b);
    }

    /**
     * As nullSafeEq; with nullEqualsEmpty, null and the empty string count as equal.
     */
    public static boolean nullSafeEq(Object a, Object b, boolean nullEqualsEmpty) {
        if (nullEqualsEmpty) {
            if ("".equals(a)) {
                a = null;
            }
            if ("".equals(b)) {
                b = null;
            }
        }
        return nullSafeEq(a, b);
    }

    public static boolean nullSafeCaseInsensitiveEq(String a, String b) {
        return (a == null) ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Compares with nulls first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int nullSafeCompareTo(Comparable a, Comparable b) {
        if (a == null) {
            return (b == null) ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static boolean nullSafeContains(Collection<?> c, Object o) {
        return c != null && c.contains(o);
    }

    public static boolean nullsafeBoolean(Boolean b) {
        return b != null && b.booleanValue();
    }

    //////////////////////////////////////////////////////////////////////
    // Iteration
    //////////////////////////////////////////////////////////////////////

    /**
     * The iterable itself, or an empty one for null.
     */
    public static <T> Iterable<T> safeIterable(Iterable<T> it) {
        return (it != null) ? it : Collections.<T>emptyList();
    }

    public static <T> Iterable<T> iterate(Iterable<T> it) {
        return safeIterable(it);
    }

    public static <T> Stream<T> safeStream(Collection<T> c) {
        return (c != null) ? c.stream() : Stream.<T>empty();
    }

    /**
     * Reads the iterator to its end, then closes it when it can be closed, so the resources
     * behind it are released.
     */
    public static void flushIterator(Iterator<?> it) {
        if (it == null) {
            return;
        }
        while (it.hasNext()) {
            it.next();
        }
        if (it instanceof CloseableIterator) {
            ((CloseableIterator<?>) it).close();
        } else if (it instanceof AutoCloseable) {
            try {
                ((AutoCloseable) it).close();
            } catch (Exception e) {
                // nothing left to release
            }
        }
    }

    /**
     * A new list: null for null, the elements of a collection or array, the entries of a
     * comma separated string, or the single object.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List asList(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Collection) {
            return new ArrayList((Collection) o);
        }
        if (o instanceof Object[]) {
            return new ArrayList(Arrays.asList((Object[]) o));
        }
        if (o instanceof String) {
            return csvToList((String) o);
        }
        List list = new ArrayList();
        list.add(o);
        return list;
    }

    public static long[] mergeAndSortArrays(long[] a, long[] b) {
        int la = (a == null) ? 0 : a.length;
        int lb = (b == null) ? 0 : b.length;
        long[] all = new long[la + lb];
        if (la > 0) {
            System.arraycopy(a, 0, all, 0, la);
        }
        if (lb > 0) {
            System.arraycopy(b, 0, all, la, lb);
        }
        Arrays.sort(all);
        return all;
    }

    //////////////////////////////////////////////////////////////////////
    // Conversion
    //////////////////////////////////////////////////////////////////////

    /**
     * True for the text "true" in any case; false for anything else and for null.
     */
    public static boolean atob(String s) {
        return s != null && "true".equalsIgnoreCase(s.trim());
    }

    /**
     * The integer in the text, or 0 when there is none.
     */
    public static int atoi(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String itoa(int i) {
        return String.valueOf(i);
    }

    public static String ltoa(long l) {
        return String.valueOf(l);
    }

    public static String ftoa(float f) {
        return String.valueOf(f);
    }

    public static boolean otob(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Boolean) {
            return ((Boolean) o).booleanValue();
        }
        if (o instanceof Number) {
            return ((Number) o).intValue() != 0;
        }
        return atob(o.toString());
    }

    public static int otoi(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        return atoi(o.toString());
    }

    /**
     * The object as text: null stays null, a collection becomes comma separated.
     */
    public static String otos(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Collection) {
            return listToCsv(new ArrayList<Object>((Collection<?>) o));
        }
        return o.toString();
    }

    public static String otoa(Object o) {
        return otos(o);
    }

    /**
     * The object as a list of strings: a collection's elements as text, a string's comma
     * separated entries, null for null.
     */
    public static List<String> otol(Object o) {
        if (o == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        if (o instanceof Collection) {
            for (Object e : (Collection<?>) o) {
                if (e != null) {
                    list.add(e.toString());
                }
            }
        } else if (o instanceof Object[]) {
            for (Object e : (Object[]) o) {
                if (e != null) {
                    list.add(e.toString());
                }
            }
        } else {
            list = csvToList(o.toString());
        }
        return list;
    }

    public static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * "Manage Accounts" or "manageAccounts" becomes "manage_accounts".
     */
    public static String convertToLowerUnderscore(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        char prev = 0;
        for (char c : s.trim().toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                if (Character.isUpperCase(c) && Character.isLowerCase(prev)) {
                    b.append('_');
                }
                b.append(Character.toLowerCase(c));
            } else if (b.length() > 0 && b.charAt(b.length() - 1) != '_') {
                b.append('_');
            }
            prev = c;
        }
        while (b.length() > 0 && b.charAt(b.length() - 1) == '_') {
            b.setLength(b.length() - 1);
        }
        return b.toString();
    }

    /**
     * The text without surrounding whitespace and slashes.
     */
    public static String trimWhiteSpaceAndSlash(String s) {
        if (s == null) {
            return null;
        }
        int start = 0;
        int end = s.length();
        while (start < end && (Character.isWhitespace(s.charAt(start)) || s.charAt(start) == '/')) {
            start++;
        }
        while (end > start && (Character.isWhitespace(s.charAt(end - 1)) || s.charAt(end - 1) == '/')) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String truncate(String s, int max) {
        return (s != null && s.length() > max) ? s.substring(0, max) : s;
    }

    public static String stripLeadingChar(String s, char c) {
        if (s == null) {
            return null;
        }
        int i = 0;
        while (i < s.length() && s.charAt(i) == c) {
            i++;
        }
        return s.substring(i);
    }

    /**
     * Replaces each $(name) with the value of name in the map; names the map lacks stay.
     */
    public static String expandVariables(String src, Map<?, ?> vars) {
        if (src == null || vars == null) {
            return src;
        }
        Matcher m = VARIABLE.matcher(src);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String name = m.group(1).trim();
            String value = vars.containsKey(name) ? otos(vars.get(name)) : m.group();
            m.appendReplacement(b, Matcher.quoteReplacement(value != null ? value : ""));
        }
        m.appendTail(b);
        return b.toString();
    }

    //////////////////////////////////////////////////////////////////////
    // Comma separated lists
    //////////////////////////////////////////////////////////////////////

    /**
     * The trimmed entries of comma separated text; an entry in double quotes may hold commas.
     * Null for null text, an empty list for blank text.
     */
    public static List<String> csvToList(String csv) {
        return csvToList(csv, false);
    }

    /**
     * As csvToList(csv), dropping empty entries when filterEmpty is true.
     */
    public static List<String> csvToList(String csv, boolean filterEmpty) {
        if (csv == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        if (csv.trim().isEmpty()) {
            return list;
        }
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < csv.length(); i++) {
            char c = csv.charAt(i);
            if (c == '"') {
                if (quoted && i + 1 < csv.length() && csv.charAt(i + 1) == '"') {
                    cur.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                addEntry(list, cur, filterEmpty);
            } else {
                cur.append(c);
            }
        }
        addEntry(list, cur, filterEmpty);
        return list;
    }

    private static void addEntry(List<String> list, StringBuilder cur, boolean filterEmpty) {
        String s = cur.toString().trim();
        if (!filterEmpty || !s.isEmpty()) {
            list.add(s);
        }
        cur.setLength(0);
    }

    /**
     * The entries as a set, dropping empty ones when filterEmpty is true.
     */
    public static Set<String> csvToSet(String csv, boolean filterEmpty) {
        Set<String> set = new LinkedHashSet<String>();
        List<String> list = csvToList(csv, filterEmpty);
        if (list != null) {
            set.addAll(list);
        }
        return set;
    }

    public static List<String> stringToList(String csv) {
        return csvToList(csv);
    }

    /**
     * Entries joined with ", "; an entry holding a comma or a quote is quoted. Null for an
     * empty list.
     */
    public static String listToCsv(List<?> list) {
        return listToCsv(list, false);
    }

    /**
     * As listToCsv(list), leaving out null and empty entries when filterEmpty is true.
     */
    public static String listToCsv(List<?> list, boolean filterEmpty) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (Object o : list) {
            if (filterEmpty && (o == null || o.toString().isEmpty())) {
                continue;
            }
            if (b.length() > 0) {
                b.append(", ");
            }
            String s = (o == null) ? "" : o.toString();
            if (s.indexOf(',') >= 0 || s.indexOf('"') >= 0) {
                s = "\"" + s.replace("\"", "\"\"") + "\"";
            }
            b.append(s);
        }
        return b.toString();
    }

    public static String setToCsv(Set<?> set) {
        return (set == null) ? null : listToCsv(new ArrayList<Object>(set));
    }

    /**
     * Entries each in the quote character (double quote when null), joined by commas; with
     * escapeQuotes, quote characters inside an entry are doubled; with spaceAfterComma a space
     * follows each comma; with nullForEmpty an empty list gives null rather than "".
     */
    public static String listToQuotedCsv(List<String> list, Character quote, boolean escapeQuotes,
                                         boolean spaceAfterComma, boolean nullForEmpty) {
        if (list == null || list.isEmpty()) {
            return nullForEmpty ? null : "";
        }
        char q = (quote != null) ? quote.charValue() : '"';
        String qs = String.valueOf(q);
        StringBuilder b = new StringBuilder();
        for (String s : list) {
            if (b.length() > 0) {
                b.append(spaceAfterComma ? ", " : ",");
            }
            String v = (s == null) ? "" : s;
            if (escapeQuotes) {
                v = v.replace(qs, qs + qs);
            }
            b.append(q).append(v).append(q);
        }
        return b.toString();
    }

    //////////////////////////////////////////////////////////////////////
    // Dates
    //////////////////////////////////////////////////////////////////////

    /**
     * The time from start to end as "H:MM:SS.mmm".
     */
    public static String computeDifference(Date start, Date end) throws GeneralException {
        long ms = computeDifferenceMilli(start, end);
        long h = ms / 3600000;
        long m = (ms / 60000) % 60;
        long s = (ms / 1000) % 60;
        return String.format("%d:%02d:%02d.%03d", h, m, s, ms % 1000);
    }

    public static long computeDifferenceMilli(Date start, Date end) throws GeneralException {
        if (start == null || end == null) {
            throw new GeneralException("Both dates are needed to compute a difference");
        }
        return end.getTime() - start.getTime();
    }

    /**
     * The date and time in the default locale's medium form.
     */
    public static String dateToString(Date date) {
        return dateToString(date, DateFormat.MEDIUM, DateFormat.MEDIUM, null, null);
    }

    /**
     * The date in DateFormat styles (timeStyle null for the date alone, dateStyle null for the
     * time alone) in the time zone and locale given (defaults for null).
     */
    public static String dateToString(Date date, Integer dateStyle, Integer timeStyle,
                                      TimeZone timezone, Locale locale) {
        if (date == null) {
            return null;
        }
        Locale loc = (locale != null) ? locale : Locale.getDefault();
        DateFormat f;
        if (dateStyle != null && timeStyle != null) {
            f = DateFormat.getDateTimeInstance(dateStyle, timeStyle, loc);
        } else if (timeStyle != null) {
            f = DateFormat.getTimeInstance(timeStyle, loc);
        } else {
            f = DateFormat.getDateInstance(dateStyle != null ? dateStyle : DateFormat.SHORT, loc);
        }
        if (timezone != null) {
            f.setTimeZone(timezone);
        }
        return f.format(date);
    }

    /**
     * Parses a date written as milliseconds or in one of the usual ISO and US forms.
     */
    public static Date stringToDate(String s) throws GeneralException {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        String t = s.trim();
        if (t.matches("-?\\d{9,}") && !t.matches("\\d{14}")) {
            return new Date(Long.parseLong(t));
        }
        for (String pattern : DATE_FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(t, pos);
                if (d != null && pos.getIndex() == t.length()) {
                    return d;
                }
            } catch (RuntimeException e) {
                // try the next form
            }
        }
        throw new GeneralException(new ParseException("Unparseable date: " + s, 0));
    }

    //////////////////////////////////////////////////////////////////////
    // Messages
    //////////////////////////////////////////////////////////////////////

    /**
     * A function giving a Message's text in the locale and time zone.
     */
    public static Function<Message, String> getLocalizedMessage(Locale locale, TimeZone timezone) {
        return msg -> (msg != null) ? msg.getLocalizedMessage(locale, timezone) : null;
    }

    //////////////////////////////////////////////////////////////////////
    // Ids, hosts, addresses
    //////////////////////////////////////////////////////////////////////

    /**
     * A new random id of 32 hex digits, the form of object ids.
     */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isObjectId(String s) {
        return s != null && OBJECT_ID.matcher(s).matches();
    }

    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    /**
     * True when the address equals one of the configured addresses or lies in one of the
     * configured CIDR ranges (a.b.c.d/n, IPv4 or IPv6).
     */
    public static boolean isRemoteAddressInConfiguredIpsOrCidrs(List<String> ipsOrCidrs, String remoteAddr) {
        if (ipsOrCidrs == null || remoteAddr == null) {
            return false;
        }
        byte[] remote = toAddress(remoteAddr.trim());
        if (remote == null) {
            return false;
        }
        for (String entry : ipsOrCidrs) {
            if (entry == null || entry.trim().isEmpty()) {
                continue;
            }
            String e = entry.trim();
            int slash = e.indexOf('/');
            byte[] net = toAddress(slash < 0 ? e : e.substring(0, slash));
            if (net == null || net.length != remote.length) {
                continue;
            }
            int bits = net.length * 8;
            if (slash >= 0) {
                try {
                    bits = Integer.parseInt(e.substring(slash + 1).trim());
                } catch (NumberFormatException ex) {
                    continue;
                }
                if (bits < 0 || bits > net.length * 8) {
                    continue;
                }
            }
            if (prefixMatches(net, remote, bits)) {
                return true;
            }
        }
        return false;
    }

    private static boolean prefixMatches(byte[] a, byte[] b, int bits) {
        int full = bits / 8;
        for (int i = 0; i < full; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        int rest = bits % 8;
        if (rest == 0) {
            return true;
        }
        int mask = (0xFF << (8 - rest)) & 0xFF;
        return (a[full] & mask) == (b[full] & mask);
    }

    /**
     * The bytes of a literal IPv4 or IPv6 address; null for anything else (no name lookup).
     */
    private static byte[] toAddress(String s) {
        if (s.isEmpty() || !(s.indexOf(':') >= 0 || s.matches("[0-9.]+"))) {
            return null;
        }
        try {
            return InetAddress.getByName(s).getAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * URLs equal in scheme, host, port and path, ignoring case of scheme and host, a default
     * port and a trailing slash.
     */
    public static boolean areUrlsEqual(String a, String b) {
        if (a == null || b == null) {
            return a == b;
        }
        try {
            URI ua = new URI(a.trim()).normalize();
            URI ub = new URI(b.trim()).normalize();
            return nullSafeCaseInsensitiveEq(ua.getScheme(), ub.getScheme())
                    && nullSafeCaseInsensitiveEq(ua.getHost(), ub.getHost())
                    && port(ua) == port(ub)
                    && nullSafeEq(path(ua), path(ub))
                    && nullSafeEq(ua.getQuery(), ub.getQuery());
        } catch (Exception e) {
            return a.equals(b);
        }
    }

    private static int port(URI u) {
        if (u.getPort() >= 0) {
            return u.getPort();
        }
        if ("https".equalsIgnoreCase(u.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(u.getScheme())) {
            return 80;
        }
        return -1;
    }

    private static String path(URI u) {
        String p = u.getPath();
        if (p == null) {
            return "";
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    //////////////////////////////////////////////////////////////////////
    // Files
    //////////////////////////////////////////////////////////////////////

    /**
     * The directory of the web application (the one holding WEB-INF): the system property
     * branobex.home when set, else src/main/webapp or the working directory.
     */
    public static String getApplicationHome() throws GeneralException {
        String home = System.getProperty(HOME_PROPERTY);
        if (isNothing(home)) {
            File cwd = new File(System.getProperty("user.dir"));
            File webapp = new File(cwd, "src/main/webapp");
            home = webapp.isDirectory() ? webapp.getAbsolutePath() : cwd.getAbsolutePath();
        }
        File dir = new File(home);
        if (!dir.isDirectory()) {
            throw new GeneralException("Application home is not a directory: " + home);
        }
        return dir.getAbsolutePath();
    }

    /**
     * Reads the file of that name, else the class path resource of that name (files shipped
     * with the main code, e.g. init-rapidsetup.xml).
     */
    public static String readFile(String name) throws GeneralException {
        File file = new File(name);
        if (!file.isFile()) {
            try (InputStream in = Util.class.getClassLoader().getResourceAsStream(name)) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                throw new GeneralException("Unable to read resource " + name, e);
            }
        }
        return readFile(file);
    }

    public static String readFile(File file) throws GeneralException {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new GeneralException("Unable to read file " + file, e);
        }
    }

    /**
     * Writes the text to the file, creating missing parent directories.
     */
    public static void writeFile(String name, String content) throws GeneralException {
        try {
            File file = new File(name);
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), (content != null ? content : "").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new GeneralException("Unable to write file " + name, e);
        }
    }
}
