// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The SAP GRC server can't be had here, so the stub reaches this in-memory one. It holds the
// users' roles per connector and the risks of each rule set (a risk is a set of roles no user may
// hold together), and runs the risk analysis on them. Its data is read, when first used, from the
// JSON file named by the system property grc.data:
// {"credentials": {"grcuser": "secret"},
//  "risks": [{"ruleSet": "GLOBAL", "id": "F001", "description": "Pay and approve", "roles": ["AP_CLERK", "AP_APPROVER"]}],
//  "roles": {"ECC_100": {"JDOE": ["AP_CLERK"]}}}   (connector -> user -> roles)
package mc_style.functions.soap.sap.document.sap_com;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.ObjectMapper;

import functions.rfc.sap.document.sap_com.Char7;

public final class GRCServer {
    private static GRCServer instance;
    private static String loadedFrom;

    private static final class Risk {
        final String ruleSet;
        final String id;
        final String description;
        final Set<String> roles;

        Risk(String ruleSet, String id, String description, Set<String> roles) {
            this.ruleSet = ruleSet;
            this.id = id;
            this.description = description;
            this.roles = roles;
        }
    }

    private final List<Risk> risks = new ArrayList<>();
    /** connector + "/" + user -> roles. */
    private final Map<String, Set<String>> roles = new HashMap<>();
    private final Map<String, Object> credentials = new HashMap<>();

    private GRCServer() {
    }

    /** The server read from the file named by grc.data; read again when the setting names another file. */
    static synchronized GRCServer get() throws java.rmi.RemoteException {
        // Unlike a real GRC system, which keeps its own rule sets, risks and role assignments,
        // this stub reads them from the JSON file named by grc.data; with the property unset it
        // starts empty, so every request fails authentication.
        String file = System.getProperty("grc.data");
        if (instance == null || !java.util.Objects.equals(file, loadedFrom)) {
            GRCServer s = new GRCServer();
            if (file != null) {
                try {
                    s.load(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new java.rmi.RemoteException("cannot read GRC data " + file + ": " + e.getMessage());
                }
            }
            instance = s;
            loadedFrom = file;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> data) {
        credentials.putAll((Map<String, Object>) data.getOrDefault("credentials", Map.of()));
        for (Map<String, Object> r : (List<Map<String, Object>>) data.getOrDefault("risks", List.of())) {
            risks.add(new Risk((String) r.get("ruleSet"), (String) r.get("id"), (String) r.get("description"),
                    new LinkedHashSet<>((List<String>) r.getOrDefault("roles", List.of()))));
        }
        Map<String, Map<String, List<String>>> held = (Map<String, Map<String, List<String>>>) data.getOrDefault("roles", Map.of());
        for (Map.Entry<String, Map<String, List<String>>> c : held.entrySet()) {
            for (Map.Entry<String, List<String>> u : c.getValue().entrySet()) {
                roles.computeIfAbsent(c.getKey() + "/" + u.getKey(), k -> new LinkedHashSet<>()).addAll(u.getValue());
            }
        }
    }

    /**
     * Passwords are checked in plain text against the JSON credentials rather than against SAP's
     * own user store, and a credential value that is not a string never matches.
     */
    synchronized boolean authenticate(String user, String password) {
        return user != null && password != null && password.equals(credentials.get(user));
    }

    private static String text(Object sapValue) {
        return sapValue == null ? null : sapValue.toString();
    }

    synchronized GracIdmRiskWoutNoServicesResponse analyse(GracIdmRiskWoutNoServices request) {
        GracIdmRiskWoutNoServicesResponse response = new GracIdmRiskWoutNoServicesResponse();
        String ruleSet = text(request.getRuleSetId());
        if (ruleSet != null && risks.stream().noneMatch(r -> r.ruleSet.equals(ruleSet))) {
            response.setMsgReturn(message("Error", "Rule set " + ruleSet + " does not exist"));
            return response;
        }
        // analyse reads no report type and no simulation's object type, so every simulated id is
        // handled as a role name, and risks come only from the roles listed in the JSON.
        boolean simulatedOnly = "X".equals(text(request.getSimulationRiskOnly()));
        GracTWsApiRiskData found = new GracTWsApiRiskData();
        List<String> users = new ArrayList<>();
        if (request.getObjectId() != null && request.getObjectId().getItem() != null) {
            for (GracSWsApiObjidLst o : request.getObjectId().getItem()) {
                users.add(text(o.getObjid()));
            }
        }
        List<String> connectors = new ArrayList<>();
        if (request.getConnectorId() != null && request.getConnectorId().getItem() != null) {
            for (GracSWsApiConnectorLst c : request.getConnectorId().getItem()) {
                connectors.add(text(c.getConnector()));
            }
        }
        for (String connector : connectors) {
            Set<String> added = new LinkedHashSet<>();
            Set<String> removed = new LinkedHashSet<>();
            if (request.getSimulation() != null && request.getSimulation().getItem() != null) {
                for (GracSWsSimulation s : request.getSimulation().getItem()) {
                    if (!connector.equals(text(s.getConnector())) || s.getSimuobjidLst() == null
                            || s.getSimuobjidLst().getItem() == null) {
                        continue;
                    }
                    for (GracSSimobjLst o : s.getSimuobjidLst().getItem()) {
                        ("X".equals(text(s.getExcludesimu())) ? removed : added).add(text(o.getSimuobjid()));
                    }
                }
            }
            for (String user : users) {
                Set<String> held = new LinkedHashSet<>(roles.getOrDefault(connector + "/" + user, Set.of()));
                held.addAll(added);
                held.removeAll(removed);
                for (Risk risk : risks) {
                    boolean inRuleSet = ruleSet == null || risk.ruleSet.equals(ruleSet);
                    boolean simulated = risk.roles.stream().anyMatch(added::contains);
                    if (inRuleSet && held.containsAll(risk.roles) && (!simulatedOnly || simulated)) {
                        for (String role : risk.roles) {
                            GracSWsApiRiskData item = new GracSWsApiRiskData();
                            item.setRiskid(sap(risk.id));
                            item.setRiskDesc(sap(risk.description));
                            item.setRoleId(sap(role));
                            item.setConnector(sap(connector));
                            found.addItem(item);
                        }
                    }
                }
            }
        }
        response.setRiskAnalysisWithoutNoData(found.getItem() == null ? null : found);
        int count = found.getItem() == null ? 0 : found.getItem().length;
        response.setMsgReturn(message("Success", count + " risk entries found"));
        return response;
    }

    private static functions.rfc.sap.document.sap_com.String sap(String value) {
        functions.rfc.sap.document.sap_com.String s = new functions.rfc.sap.document.sap_com.String();
        s.setString(value);
        return s;
    }

    private static GracSWsApiMessage message(String type, String statement) {
        GracSWsApiMessage m = new GracSWsApiMessage();
        Char7 t = new Char7();
        t.setChar7(type);
        m.setMsgType(t);
        m.setMsgStatement(sap(statement));
        return m;
    }
}
