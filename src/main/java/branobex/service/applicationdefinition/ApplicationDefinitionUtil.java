package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.Rule;
import branobex.object.RuleRegistry;
import branobex.object.Scope;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.unstructured.TargetCollector;
import branobex.unstructured.TargetCollectorFactory;
import branobex.unstructured.TargetCollectorProxy;

/**
 * Helpers of the application definition services and resources.
 */
public class ApplicationDefinitionUtil {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionUtil.class);

    public static final String ATT_HOST = "host";

    public static final String ATT_IIQ_PATH = "iiqpath";

    /**
     * The host of an application's settings; empty when it names none.
     */
    public static String getHost(Attributes<String, Object> attributes) {
        String host = (attributes == null) ? null : attributes.getString(ATT_HOST);
        return (host == null) ? "" : host;
    }

    /**
     * Sets the path of the scope a suggest row stands for: its name, as scopes have no parent.
     */
    public static void setIIQPath(Map<String, Object> scope, BranoBexContext context) throws GeneralException {
        Object id = scope.get("id");
        Scope s = (id == null) ? null : context.getObjectById(Scope.class, id.toString());
        scope.put(ATT_IIQ_PATH, (s == null) ? null : s.getName());
    }

    /**
     * The attributes of the ObjectConfig named by context: the attribute name as value and its
     * display name, localized, as label.
     */
    public static List<SelectItem> getAttributesByTypeSuggest(String context, Locale locale, TimeZone timeZone) {
        List<SelectItem> items = new ArrayList<>();
        ObjectConfig config = ObjectConfig.getObjectConfig(context);
        if (config == null || config.getObjectAttributes() == null) {
            return items;
        }
        for (ObjectAttribute attribute : config.getObjectAttributes()) {
            String label = attribute.getDisplayableName();
            items.add(new SelectItem(attribute.getName(), (label == null) ? attribute.getName() : new Message(label).getLocalizedMessage(locale, timeZone)));
        }
        return items;
    }

    /**
     * Takes the password policy named policyName off the application and deletes the policy.
     */
    public static void deletePasswordPolicy(Application app, String policyName, BranoBexContext context, String loggedInUserName)
            throws GeneralException {
        List<PasswordPolicyHolder> holders = app.getPasswordPolicies();
        if (holders == null) {
            return;
        }
        for (Iterator<PasswordPolicyHolder> it = holders.iterator(); it.hasNext();) {
            PasswordPolicyHolder holder = it.next();
            if (policyName != null && policyName.equals(holder.getPolicyName())) {
                it.remove();
                PasswordPolicy policy = context.getObjectByName(PasswordPolicy.class, policyName);
                if (policy != null) {
                    context.removeObject(policy);
                }
                log.info(loggedInUserName + " deleted password policy " + policyName + " of application " + app.getName());
            }
        }
    }

    /**
     * The rule named ruleName when one is named, else the registry's template of the rule type;
     * null when there is none or the named rule is of another type. source names the caller
     * (e.g. "api") in the log.
     */
    public static Rule getRule(String ruleType, String ruleName, RuleRegistry registry, BranoBexContext context, String source)
            throws GeneralException {
        Rule.Type type = (ruleType == null) ? null : Rule.Type.valueOf(ruleType);
        if (ruleName != null && !ruleName.isEmpty()) {
            Rule rule = context.getObjectByName(Rule.class, ruleName);
            if (rule != null && type != null && rule.getType() != type) {
                log.debug(source + ": rule " + ruleName + " is not of type " + ruleType);
                return null;
            }
            return rule;
        }
        return (registry == null || type == null) ? null : registry.getTemplate(type);
    }

    /**
     * The collector of the target source (an instance of the class it names, built on it) behind
     * a TargetCollectorProxy.
     */
    public static TargetCollector getTargetCollector(TargetSource ts, BranoBexContext context) throws GeneralException {
        return new TargetCollectorProxy(getCIBTargetCollector(ts));
    }

    /**
     * The collector of the target source itself: an instance of the class it names, built on it.
     */
    public static TargetCollector getCIBTargetCollector(TargetSource ts) throws GeneralException {
        String className = ts.getCollector();
        if (className == null) {
            throw new GeneralException("Target source " + ts.getName() + " names no collector");
        }
        try {
            return (TargetCollector) Class.forName(className).getConstructor(TargetSource.class).newInstance(ts);
        } catch (NoSuchMethodException e) {
            throw new GeneralException(TargetCollectorFactory.FAILED_TO_FIND_A_CONSTRUCTOR_FOR_CLASS + className + "]", e);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create the collector " + className, e);
        }
    }
}
