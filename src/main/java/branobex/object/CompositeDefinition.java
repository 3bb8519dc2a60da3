package branobex.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * How a logical application is made of tiers: one entry per tier
 * application (its name under "application"), and the rule that builds
 * accounts from the tier accounts.
 */
public class CompositeDefinition {

    String _accountRule;
    List<Map<String, Object>> _tiers;

    public CompositeDefinition() {
    }

    public String getAccountRule() {
        return _accountRule;
    }

    public void setAccountRule(String accountRule) {
        _accountRule = accountRule;
    }

    public List<Map<String, Object>> getTiers() {
        return _tiers;
    }

    public void setTiers(List<Map<String, Object>> tiers) {
        _tiers = tiers;
    }

    /** Names of the tier applications. */
    public List<String> getTierAppList() {
        List<String> apps = new ArrayList<>();
        if (_tiers != null) {
            for (Map<String, Object> tier : _tiers) {
                Object app = tier.get("application");
                if (app != null) {
                    apps.add(app.toString());
                }
            }
        }
        return apps;
    }
}
