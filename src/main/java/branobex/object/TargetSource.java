/*
 * Serializable record of one source of data targets: the collector class name, a configuration
 * map, three rules for correlation, creation and refresh, and a description. Each field sits next
 * to its getter and setter. The getters are marked for XML serialization, with the map in
 * UNQUALIFIED mode. No method here runs the rules or reads the configuration; the object only
 * carries them.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A source of unstructured data targets: the collector class, its
 * configuration and rules.
 */
@XMLClass
public class TargetSource extends BranoBexObject {

    /**
     * Fixed id for Java serialization; changing it stops instances serialized earlier from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    String _collector;
    /**
     * Null until set; the setter replaces the whole map rather than merging entries.
     */
    Attributes<String, Object> _configuration;

    public TargetSource() {
    }

    @XMLProperty
    public String getCollector() {
        return _collector;
    }

    public void setCollector(String collector) {
        _collector = collector;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfiguration() {
        return _configuration;
    }

    public void setConfiguration(Attributes<String, Object> configuration) {
        _configuration = configuration;
    }

    /**
     * Each rule is kept by reference, so later edits to the Rule object are seen through this
     * field.
     */
    Rule _correlationRule;

    @XMLProperty
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule correlationRule) {
        _correlationRule = correlationRule;
    }

    Rule _creationRule;

    @XMLProperty
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule creationRule) {
        _creationRule = creationRule;
    }

    String _description;

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    Rule _refreshRule;

    @XMLProperty
    public Rule getRefreshRule() {
        return _refreshRule;
    }

    public void setRefreshRule(Rule refreshRule) {
        _refreshRule = refreshRule;
    }
}
