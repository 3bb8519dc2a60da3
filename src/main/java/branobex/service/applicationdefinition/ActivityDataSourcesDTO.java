/*
 * Holds one activity data source for display: its id, name, description, collector, type,
 * modification date, target list, correlation and transformation rules as strings, and its
 * configuration attributes. Each setter stores its value and returns this, so an instance can be
 * filled in one chained expression. Nothing is validated or copied, so the objects handed in are
 * the ones the getters give back.
 */
package branobex.service.applicationdefinition;

import branobex.object.Attributes;
import java.util.Date;
import java.util.List;

/**
 * An activity data source of an application as the application page shows it.
 */
public class ActivityDataSourcesDTO {

    private String id;

    private String name;

    private String description;

    private String collector;

    private String type;

    /**
     * The Date object is kept as given, so changing that Date later also changes what getModified
     * returns.
     */
    private Date modified;

    /**
     * Stays null until setTargets is called, and the list passed in is kept rather than copied.
     */
    private List<String> targets;

    /**
     * Both rules are held as plain strings, and nothing here checks that they match an existing
     * rule.
     */
    private String correlationRule;

    private String transformationRule;

    /**
     * Uses the raw Attributes type, so its keys and values have no compile-time types and readers
     * must cast what they take out.
     */
    private Attributes configuration;

    public String getId() {
        return id;
    }

    public ActivityDataSourcesDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ActivityDataSourcesDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ActivityDataSourcesDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getCollector() {
        return collector;
    }

    public ActivityDataSourcesDTO setCollector(String collector) {
        this.collector = collector;
        return this;
    }

    public String getType() {
        return type;
    }

    public ActivityDataSourcesDTO setType(String type) {
        this.type = type;
        return this;
    }

    public Date getModified() {
        return modified;
    }

    /**
     * Accepts null, which leaves the source with no modification date.
     */
    public ActivityDataSourcesDTO setModified(Date modified) {
        this.modified = modified;
        return this;
    }

    public List<String> getTargets() {
        return targets;
    }

    public ActivityDataSourcesDTO setTargets(List<String> targets) {
        this.targets = targets;
        return this;
    }

    public String getCorrelationRule() {
        return correlationRule;
    }

    public ActivityDataSourcesDTO setCorrelationRule(String correlationRule) {
        this.correlationRule = correlationRule;
        return this;
    }

    public String getTransformationRule() {
        return transformationRule;
    }

    public ActivityDataSourcesDTO setTransformationRule(String transformationRule) {
        this.transformationRule = transformationRule;
        return this;
    }

    public Attributes getConfiguration() {
        return configuration;
    }

    public ActivityDataSourcesDTO setConfiguration(Attributes configuration) {
        this.configuration = configuration;
        return this;
    }
}
