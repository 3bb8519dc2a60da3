/*
 * Lets the host read and change the personnel users of the target system through its JSON user
 * service. Each operation opens its own RestApi from the configured url and credentials, makes one
 * or two calls, and closes the client in a finally block. Users come back as maps of the service's
 * JSON fields, without the password and with "*disabled*" and "*locked*" worked out from Status.
 * Failures are told apart by finding the HTTP status code in the IOException message: 404 becomes
 * ObjectNotFoundException, 409 on create becomes ObjectAlreadyExistsException, and anything else a
 * ConnectorException with context. Every operation reads the configuration through base and api,
 * so setConfigAndLog has to run first.
 */
package eldevan.connector.cerner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONObject;

import eldevan.AbstractConnector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.FilteredIterator;
import eldevan.Item;
import eldevan.Log;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Result;
import eldevan.rest.RestApi;

/**
 * The Cerner connector's work, called by eldevan.connector.CernerConnector (directly, or through
 * its own class loader). It manages the personnel users of a Cerner Millennium system through the
 * system's user service at the configured url, as JSON over HTTP: GET users (filtered by status and
 * name), GET/PUT users/{UserName}, POST users, PUT users/{UserName}/password. Users are keyed by
 * UserName; Status ACTIVE, SUSPENDED (locked) or INACTIVE (disabled). Delete is a disable.
 */
public class CernerConnectorImpl extends AbstractConnector {

    public static final String CONFIG_URL = "url";
    public static final String CONFIG_USER = "user";
    public static final String CONFIG_PASSWORD = "password";
    /** all, activeOnly or activeSuspend: the users aggregated. */
    public static final String CONFIG_STATUS = "status";
    public static final String CONFIG_SEARCH_FIRSTNAME = "searchFirstName";
    public static final String CONFIG_SEARCH_LASTNAME = "searchLastName";
    /**
     * Values of the status setting: activeOnly and activeSuspend narrow the user list, and any
     * other value, such as "all" or none, makes iterate send an empty status filter.
     */
    public static final String STATUS_ACTIVE_ONLY = "activeOnly";
    public static final String STATUS_ACTIVE_SUSPEND = "activeSuspend";

    public static final String ATTR_USERNAME = "UserName";
    public static final String ATTR_PASSWORD = "Password";
    public static final String ATTR_STATUS = "Status";
    /**
     * The stored Status values; toAccount compares them ignoring case and reads a user with no
     * Status as ACTIVE.
     */
    public static final String ACTIVE = "ACTIVE";
    public static final String SUSPENDED = "SUSPENDED";
    public static final String INACTIVE = "INACTIVE";

    public CernerConnectorImpl() {
    }

    public void setConfigAndLog(ConnectorConfig config, Log log) {
        configure(config, log);
    }

    public void setObjectTypeImpl(String type) {
        setObjectType(type);
    }

    public void closeImpl() {
    }

    /**
     * Wraps an iterator over the users read for one object type.
     */
    public class CernerIterator implements Iterator<Map<String, Object>> {
        private Iterator<Map<String, Object>> it;

        public void setPagingData(Iterator<Map<String, Object>> it, String type) {
            // A null iterator is replaced by an empty one, so hasNext returns false instead of
            // throwing; until setPagingData runs, the field is null and hasNext throws.
            this.it = (it != null) ? it : Collections.<Map<String, Object>>emptyIterator();
        }

        public boolean hasNext() {
            return it.hasNext();
        }

        public Map<String, Object> next() {
            return it.next();
        }

        public void remove() {
            it.remove();
        }
    }

    private String base() {
        String url = config.getString(CONFIG_URL);
        if (url == null || url.trim().isEmpty())
            throw new ConnectorException("The Cerner url is not set.");
        url = url.trim();
        // The url is trimmed and one trailing slash dropped so paths such as "/users" can be
        // appended: a url ending in "/api/" becomes one ending in "/api", while "/api//" keeps one
        // slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private RestApi api() {
        try {
            List<org.apache.http.Header> headers = new ArrayList<org.apache.http.Header>();
            // Every request asks for JSON. The call to base sits inside the try, so a missing url
            // is also caught here and rethrown as this "not valid" ConnectorException.
            headers.add(new BasicHeader("Accept", "application/json"));
            return new RestApi(new URI(base()), config.getString(CONFIG_USER), config.getString(CONFIG_PASSWORD),
                    null, null, headers);
        } catch (Exception e) {
            throw new ConnectorException("The Cerner url is not valid: " + config.getString(CONFIG_URL), e);
        }
    }

    private static String encode(String s) {
        try {
            // URLEncoder writes spaces as '+', which is form encoding; turning them into "%20"
            // suits a path segment, so "Ann Lee" becomes "Ann%20Lee", while a literal '+' was
            // already encoded as "%2B" and is not touched.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            // The String form of encode declares UnsupportedEncodingException, an IOException,
            // although UTF-8 is always available.
            throw new ConnectorException(e);
        }
    }

    private static String body(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static boolean status(IOException e, String code) {
        // The status code is found only in the message text: code "404" matches a message
        // containing " 404 " with a space on each side, so a code at the very end of the message,
        // with no space after it, does not match.
        return e.getMessage() != null && e.getMessage().contains(" " + code + " ");
    }

    /** The user as the connector reports it: its attributes with *disabled* and *locked*. */
    private Map<String, Object> toAccount(JSONObject user) {
        // toMap turns nested JSON objects and arrays into maps and lists; the Password field is
        // removed so a password never reaches the reported account.
        Map<String, Object> account = user.toMap();
        account.remove(ATTR_PASSWORD);
        // A Status of "INACTIVE" gives *disabled* true and *locked* false, "SUSPENDED" the
        // reverse, and ACTIVE or a missing Status gives false for both.
        String status = user.optString(ATTR_STATUS, ACTIVE);
        account.put("*disabled*", INACTIVE.equalsIgnoreCase(status));
        account.put("*locked*", SUSPENDED.equalsIgnoreCase(status));
        return account;
    }

    public void testConnection() {
        RestApi api = api();
        try {
            // Listing a single user is enough to prove that the url and credentials work; any
            // IOException from the call fails the test.
            api.doRawGet(base() + "/users?count=1");
        } catch (IOException e) {
            throw new ConnectorException("Test connection to Cerner failed: " + e.getMessage(), e);
        } finally {
            // The client is closed even after a failed call; if close itself fails, its
            // ConnectorException replaces any exception already on its way out.
            close(api);
        }
    }

    private static void close(RestApi api) {
        try {
            api.close();
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
    }

    private JSONObject readUser(RestApi api, String id) throws IOException {
        try {
            // The id is encoded as a single path segment, so "a/b" is sent as "a%2Fb" and stays
            // within users/.
            return new JSONObject(body(api.doRawGet(base() + "/users/" + encode(id))));
        } catch (IOException e) {
            // Only 404 is translated here; other IOExceptions reach read and update, which wrap
            // them with their own message.
            if (status(e, "404"))
                throw new ObjectNotFoundException(id);
            throw e;
        }
    }

    public Map<String, Object> read(String id) {
        RestApi api = api();
        try {
            return toAccount(readUser(api, id));
        } catch (IOException e) {
            throw new ConnectorException("Reading Cerner user " + id + " failed: " + e.getMessage(), e);
        } finally {
            close(api);
        }
    }

    public Iterator<Map<String, Object>> iterate(Filter filter) {
        StringBuilder query = new StringBuilder(base()).append("/users?status=");
        String status = config.getString(CONFIG_STATUS);
        // activeOnly sends "status=ACTIVE", activeSuspend sends "status=ACTIVE,SUSPENDED", and any
        // other setting sends "status=" with no value.
        query.append(STATUS_ACTIVE_ONLY.equals(status) ? ACTIVE
                : STATUS_ACTIVE_SUSPEND.equals(status) ? ACTIVE + "," + SUSPENDED : "");
        for (String[] search : new String[][] { { "firstName", config.getString(CONFIG_SEARCH_FIRSTNAME) },
                { "lastName", config.getString(CONFIG_SEARCH_LASTNAME) } }) {
            // Blank search values are skipped; the rest are trimmed and encoded, so a
            // searchLastName of " Lee" adds "&lastName=Lee".
            if (search[1] != null && !search[1].trim().isEmpty())
                query.append('&').append(search[0]).append('=').append(encode(search[1].trim()));
        }
        List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
        RestApi api = api();
        try {
            // Every matching user comes from this one response, under "users"; a response without
            // that array throws JSONException, which is not an IOException and so escapes without
            // the connector's message.
            JSONArray users = new JSONObject(body(api.doRawGet(query.toString()))).getJSONArray("users");
            for (int i = 0; i < users.length(); i++)
                accounts.add(toAccount(users.getJSONObject(i)));
        } catch (IOException e) {
            throw new ConnectorException("Reading the Cerner users failed: " + e.getMessage(), e);
        } finally {
            close(api);
        }
        // The whole list is built before the client closes, so iterating needs no open connection;
        // a filter is applied in memory by FilteredIterator.
        return (filter != null) ? new FilteredIterator(accounts.iterator(), filter) : accounts.iterator();
    }

    /** All users are read in one request, so there is one partition. */
    public List<Partition> getIteratorPartitions(int suggestedPartitionCount, Filter filter, Map<String, Object> options) {
        // The suggested count, filter and options have no effect: there is always exactly one
        // partition, named "all".
        Partition all = new Partition();
        all.setName("all");
        all.setObjectType(getObjectType());
        List<Partition> partitions = new ArrayList<Partition>();
        partitions.add(all);
        return partitions;
    }

    public Iterator<Map<String, Object>> iterate(Partition partition) {
        // Ignores the partition's attributes and reads every user unfiltered, the same as iterate
        // with a null filter.
        return iterate((Filter) null);
    }

    private static String attributeName(Item item) {
        // A "*password*" item, matched ignoring case, is written as the Password field; every
        // other name passes through unchanged.
        return "*password*".equalsIgnoreCase(item.getName()) ? ATTR_PASSWORD : item.getName();
    }

    public Result create(String id, List<Item> items) {
        JSONObject user = new JSONObject();
        for (Item item : items)
            user.put(attributeName(item), item.getValue());
        // The id is put after the items, so it wins over a UserName item; with a null id, any
        // UserName item stays.
        if (id != null)
            user.put(ATTR_USERNAME, id);
        // A new user is ACTIVE unless the items give a Status.
        if (!user.has(ATTR_STATUS))
            user.put(ATTR_STATUS, ACTIVE);
        RestApi api = api();
        try {
            Result result = new Result(Result.Status.Committed);
            // The result holds the created user as the service returns it, in the same form read
            // gives.
            result.setObject(toAccount(new JSONObject(body(api.doRawPost(base() + "/users", user.toString())))));
            return result;
        } catch (IOException e) {
            if (status(e, "409"))
                throw new ObjectAlreadyExistsException(user.optString(ATTR_USERNAME));
            throw new ConnectorException("Creating Cerner user " + user.optString(ATTR_USERNAME) + " failed: " + e.getMessage(), e);
        } finally {
            close(api);
        }
    }

    /** Reads the user, applies the items (Add and Remove on lists of values) and writes it back. */
    public Result update(String id, List<Item> items) {
        RestApi api = api();
        try {
            JSONObject user = readUser(api, id);
            for (Item item : items) {
                String name = attributeName(item);
                List<Object> values = new ArrayList<Object>();
                // The current value is gathered into a list whether it is stored as a JSON array
                // or as a single value, so Add and Remove treat both alike.
                Object current = user.opt(name);
                if (current instanceof JSONArray)
                    values.addAll(((JSONArray) current).toList());
                else if (current != null)
                    values.add(current);
                // The item's value is treated the same way: a list is taken as is, a single value
                // is wrapped, and null adds or removes nothing.
                List<?> given = (item.getValue() instanceof List) ? (List<?>) item.getValue()
                        : (item.getValue() != null) ? Collections.singletonList(item.getValue()) : Collections.emptyList();
                switch (item.getOperation()) {
                case Add:
                    for (Object v : given)
                        if (!values.contains(v))
                            values.add(v);
                    // A result stays a single value only when the old value was not an array and
                    // the item's value is not a list: "A" plus Add "A" keeps "A", "A" plus Add "B"
                    // gives ["A","B"], and Add ["B"] to an absent field gives ["B"].
                    user.put(name, values.size() == 1 && !(item.getValue() instanceof List) && !(current instanceof JSONArray)
                            ? values.get(0) : new JSONArray(values));
                    break;
                case Remove:
                    // Removes every equal occurrence. Taking the last value out drops the field
                    // entirely, and a field that was an array stays one: ["A","B"] minus "A"
                    // leaves ["B"].
                    values.removeAll(given);
                    if (values.isEmpty())
                        user.remove(name);
                    else
                        user.put(name, values.size() == 1 && !(current instanceof JSONArray) ? values.get(0) : new JSONArray(values));
                    break;
                default:
                    // Set, and any other operation, replaces the value: a list becomes a JSON
                    // array, anything else is stored as given, and a null value removes the field,
                    // since JSONObject.put drops a key set to null.
                    user.put(name, item.getValue() instanceof List ? new JSONArray((List<?>) item.getValue()) : item.getValue());
                }
            }
            Result result = new Result(Result.Status.Committed);
            // The whole user, including fields no item touched, goes back in one PUT; the result
            // holds the user as the service returns it after the write.
            result.setObject(toAccount(new JSONObject(body(api.doRawPut(base() + "/users/" + encode(id),
                    new ByteArrayInputStream(user.toString().getBytes(StandardCharsets.UTF_8)))))));
            return result;
        } catch (IOException e) {
            throw new ConnectorException("Updating Cerner user " + id + " failed: " + e.getMessage(), e);
        } finally {
            close(api);
        }
    }

    private Result setStatus(String id, String status) {
        List<Item> items = new ArrayList<Item>();
        // A status change is an ordinary Set update, so it costs a read and a full write, and a
        // missing user gives ObjectNotFoundException from that read.
        items.add(new Item(ATTR_STATUS, Item.Operation.Set, status));
        return update(id, items);
    }

    public Result enable(String id, Map<String, Object> options) {
        // Setting ACTIVE also clears a SUSPENDED status, so enabling unlocks as well.
        return setStatus(id, ACTIVE);
    }

    public Result disable(String id, Map<String, Object> options) {
        return setStatus(id, INACTIVE);
    }

    /** Users are not removed: delete disables, as CernerConnector.delete does. */
    public Result delete(String id, Map<String, Object> options) {
        return disable(id, options);
    }

    public Result setPassword(String id, String newPassword, String currentPassword, Date expiration,
            Map<String, Object> options) {
        // Passwords use their own endpoint rather than update; the current password goes in the
        // body only when one is given.
        JSONObject body = new JSONObject().put("password", newPassword);
        if (currentPassword != null)
            body.put("currentPassword", currentPassword);
        RestApi api = api();
        try {
            api.doRawPut(base() + "/users/" + encode(id) + "/password",
                    new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8)));
            // The response body is not read: success means the PUT threw no IOException.
            return new Result(Result.Status.Committed);
        } catch (IOException e) {
            if (status(e, "404"))
                throw new ObjectNotFoundException(id);
            throw new ConnectorException("Setting the password of Cerner user " + id + " failed: " + e.getMessage(), e);
        } finally {
            close(api);
        }
    }
}
