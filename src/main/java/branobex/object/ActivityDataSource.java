/*
 * Describes one activity data source as a BranoBexObject: the collector class name, a
 * configuration attribute map, the target names, and the correlation and transformation rules. It
 * is a plain bean whose getters carry @XMLProperty and whose setters store their argument without
 * checks. Application.getActivityDataSourceById finds an instance by the id it inherits.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A source of activity events of an application: the collector class, its
 * configuration and rules.
 */
@XMLClass
public class ActivityDataSource extends BranoBexObject {

    String _collector;

    @XMLProperty
    public String getCollector() {
        return _collector;
    }

    public void setCollector(String collector) {
        _collector = collector;
    }

    /**
     * Held as Attributes rather than as a plain map, so callers get typed getters such as
     * getString and getBoolean.
     */
    Attributes<String, Object> _configuration;

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfiguration() {
        return _configuration;
    }

    public void setConfiguration(Attributes<String, Object> configuration) {
        _configuration = configuration;
    }

    /**
     * The rules are held here as Rule objects, unlike Application's before and after provisioning
     * rules, which are kept as names.
     */
    Rule _correlationRule;

    @XMLProperty
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule correlationRule) {
        _correlationRule = correlationRule;
    }

    String _description;

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    List<String> _targets;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getTargets() {
        return _targets;
    }

    public void setTargets(List<String> targets) {
        _targets = targets;
    }

    Rule _transformationRule;

    @XMLProperty
    public Rule getTransformationRule() {
        return _transformationRule;
    }

    public void setTransformationRule(Rule transformationRule) {
        _transformationRule = transformationRule;
    }

    String _type;

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }
}
