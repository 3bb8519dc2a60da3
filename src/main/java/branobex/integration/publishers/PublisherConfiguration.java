package branobex.integration.publishers;

import java.util.Map;

import branobex.object.Attributes;

/**
 * The settings of one named publisher: the entry of that name in the
 * PublishersConfiguration object. The "className" entry names the
 * Publisher class to instantiate.
 */
public class PublisherConfiguration extends Attributes<String, Object> {

    private static final long serialVersionUID = 1L;

    public static final String CLASS_NAME_KEY = "className";

    private final String _publisherName;

    public PublisherConfiguration(String publisherName, Map<String, Object> config) {
        super(config);
        _publisherName = publisherName;
    }

    public String getPublisherName() {
        return _publisherName;
    }

    public String getPublisherClassName() {
        return getString(CLASS_NAME_KEY);
    }
}
