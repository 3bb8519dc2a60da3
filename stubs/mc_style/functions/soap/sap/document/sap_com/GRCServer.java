// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The SAP GRC server can't be had here, so the stub reaches this in-memory one. It holds the
// users' roles per connector and the risks of each rule set (a risk is a set of roles no user may
// hold together), and runs the risk analysis on them.
package mc_style.functions.soap.sap.document.sap_com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import functions.rfc.sap.document.sap_com.Char7;

public final class GRCServer {
    private static final GRCServer INSTANCE = new GRCServer();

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

    private GRCServer() {
    }

    public static GRCServer get() {
        return INSTANCE;
    }

    public synchronized void addRisk(String ruleSet, String riskId, String description, String... conflictingRoles) {
        risks.add(new Risk(ruleSet, riskId, description, new LinkedHashSet<>(Arrays.asList(conflictingRoles))));
    }

    public synchronized void assignRole(String connector, String user, String role) {
        roles.computeIfAbsent(connector + "/" + user, k -> new LinkedHashSet<>()).add(role);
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
