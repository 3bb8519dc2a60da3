/*
 * Loads the configuration object named "PublishersConfiguration" when the bean is built and makes
 * it the object this bean edits. The getters then build option lists for a JSF page: the names of
 * publishers configured in that object, and the names of YAML extract configs found by a search.
 * Each getter builds a new list on every call. Each option uses the same name as both its value
 * and its label.
 */
package branobex.web;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.MessageAccumulator;
import branobex.integration.publishers.PublisherConfiguration;
import branobex.integration.publishers.PublishersFactory;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * <p/>
 * Bean to manage the Publishers configuration extension
 *
 */
public class DataExtractConfigBean extends BaseObjectBean<Configuration> implements MessageAccumulator {

    private static final Log log = LogFactory.getLog(DataExtractConfigBean.class);

    //--------------------------------------------------------------------------
    // CTOR
    //--------------------------------------------------------------------------

    public DataExtractConfigBean() throws GeneralException {
        super();
        setScope(Configuration.class);
        // The constructor needs this object to exist, because its id is read two lines later to
        // set the object id.
        Configuration publisherConfig = getContext().getObjectByName(Configuration.class, "PublishersConfiguration");
        setObject(publisherConfig);
        setObjectId(publisherConfig.getId());
    }

    @Override
    public void addMessage(Message message) {
        // Passes the message straight to the base bean, so this class meets the MessageAccumulator
        // contract with the inherited handling.
        super.addMessage(message);
    }

    public List<SelectItem> getPublisherNames() throws GeneralException {
        List<SelectItem> publisherNames = new ArrayList<SelectItem>();
        Configuration config = this.getObject();
        PublishersFactory publishersFactory = new PublishersFactory();
        // The publisher list comes from the configuration object loaded in the constructor, not
        // from a fresh lookup.
        List<PublisherConfiguration> allPublishersConfigurations  = publishersFactory.getAllConfiguredPublishers(config);
        // When no publishers are configured, the method returns an empty list rather than null.
        if (!Util.isEmpty(allPublishersConfigurations)) {
            publisherNames = new ArrayList<SelectItem>();
            for (PublisherConfiguration pubObject : allPublishersConfigurations) {
                String pubName = pubObject.getPublisherName();
                publisherNames.add(new SelectItem(pubName, pubName));
            }
        }
        return publisherNames;
    }

    //Access History YamlConfigs
    public List<SelectItem> getAHYamlConfigs() throws GeneralException {
        List<SelectItem> yamlNames = new ArrayList<SelectItem>();
        Iterator<YAMLConfig> yamlConfigs;
        YAMLConfig yamlConfig;
        QueryOptions qo = new QueryOptions();
        // Selects extract configs whose subtype is AccessHistory.
        qo.addFilter(Filter.eq("type", YAMLConfig.Type.Extract));
        qo.addFilter(Filter.eq("subtype", YAMLConfig.SubType.AccessHistory));
        yamlConfigs = getContext().search(YAMLConfig.class, qo);
        // An empty search result yields an empty list.
        while (yamlConfigs.hasNext()) {
            yamlConfig = yamlConfigs.next();
            yamlNames.add(new SelectItem(yamlConfig.getName(), yamlConfig.getName()));
        }
        return yamlNames;
    }

    //Extract YamlConfigs without a subtype
    public List<SelectItem> getDEYamlConfigs() throws GeneralException {
        List<SelectItem> yamlNames = new ArrayList<SelectItem>();
        Iterator<YAMLConfig> yamlConfigs;
        YAMLConfig yamlConfig;
        QueryOptions qo = new QueryOptions();
        qo.addFilter(Filter.eq("type", YAMLConfig.Type.Extract));
        // Only configs with no subtype are kept, so the AccessHistory configs listed by
        // getAHYamlConfigs never appear here.
        qo.addFilter(Filter.isnull("subtype"));
        yamlConfigs = getContext().search(YAMLConfig.class, qo);
        while (yamlConfigs.hasNext()) {
            yamlConfig = yamlConfigs.next();
            yamlNames.add(new SelectItem(yamlConfig.getName(), yamlConfig.getName()));
        }
        return yamlNames;
    }
}
