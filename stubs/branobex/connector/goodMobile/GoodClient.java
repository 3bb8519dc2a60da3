// Stand-in for the client of the Good Mobile Messaging (GMM) public web service and the GMM
// servers behind it: an in-memory GMM deployment read, when first used, from the JSON file named
// by the system property "good.data": {"admins":[{"user":..,"password":..}], "servers":["gmm1",..],
// "handhelds":[{"id":..,"DN":..,"GMM Server":..}]}. The client checks its credentials against the
// admins, and enabling, exporting, wiping and disabling handhelds change the deployment for the run.
package branobex.connector.goodMobile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class GoodClient {

    public static final String DATA_PROPERTY = "good.data";

    private static Map<String, List<Object>> _deployment;
    private static int _nextId = 1;

    public GoodClient(URL wsdlURL, String user, String password) throws Exception {
        for (Object o : deployment().get("admins")) {
            Map<?, ?> admin = (Map<?, ?>) o;
            if (String.valueOf(admin.get("user")).equalsIgnoreCase(user) && String.valueOf(admin.get("password")).equals(password)) {
                return;
            }
        }
        throw new SecurityException("Login to " + wsdlURL + " refused for " + user);
    }

    private static synchronized Map<String, List<Object>> deployment() throws java.io.IOException {
        if (_deployment == null) {
            String path = System.getProperty(DATA_PROPERTY);
            if (path == null) {
                throw new IllegalStateException("Set -D" + DATA_PROPERTY + " to the GMM data file");
            }
            _deployment = new ObjectMapper().readValue(new File(path), new TypeReference<Map<String, List<Object>>>() { });
            for (String key : new String[] {"admins", "servers", "handhelds"}) {
                _deployment.putIfAbsent(key, new ArrayList<Object>());
            }
        }
        return _deployment;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> handhelds() throws java.io.IOException {
        return (List<Map<String, Object>>) (List<?>) deployment().get("handhelds");
    }

    private static Map<String, Object> handheld(String id) throws Exception {
        for (Map<String, Object> h : handhelds()) {
            if (id != null && id.equals(h.get("id"))) {
                return h;
            }
        }
        throw new IllegalArgumentException("No handheld " + id);
    }

    /** The named server when the deployment has it, else the server with the fewest handhelds. */
    public synchronized String pickAGMMServer(String preferred) throws Exception {
        List<Object> servers = deployment().get("servers");
        if (preferred != null && servers.contains(preferred)) {
            return preferred;
        }
        String best = null;
        long bestCount = Long.MAX_VALUE;
        for (Object server : servers) {
            long count = handhelds().stream().filter(h -> server.equals(h.get("GMM Server"))).count();
            if (count < bestCount) {
                best = (String) server;
                bestCount = count;
            }
        }
        if (best == null) {
            throw new IllegalStateException("The deployment has no GMM server");
        }
        return best;
    }

    /** Enables a handheld for the user "DN" on the server "GMM Server"; returns its id. */
    public synchronized String enableHandheld(Map<String, Object> attrs) throws Exception {
        if (!deployment().get("servers").contains(attrs.get("GMM Server"))) {
            throw new IllegalArgumentException("No GMM server " + attrs.get("GMM Server"));
        }
        Map<String, Object> h = new LinkedHashMap<String, Object>(attrs);
        h.put("id", "HH" + (_nextId++));
        h.put("enabled", Boolean.TRUE);
        handhelds().add(h);
        return (String) h.get("id");
    }

    /** The handhelds from the start index, at most count of them. */
    public synchronized List<Map<String, Object>> getAPageOfHandhelds(int start, int count) throws Exception {
        List<Map<String, Object>> all = handhelds();
        int end = (int) Math.min((long) start + count, all.size());
        return new ArrayList<Map<String, Object>>(all.subList(Math.min(start, end), end));
    }

    public synchronized Map<String, Object> exportHandheld(String id) throws Exception {
        return new LinkedHashMap<String, Object>(handheld(id));
    }

    public synchronized void wipeHandheld(String id, boolean wipeAll) throws Exception {
        handheld(id).put("wiped", wipeAll ? "all" : "data");
    }

    public synchronized void disableHandheld(String id) throws Exception {
        handheld(id).put("enabled", Boolean.FALSE);
    }
}
