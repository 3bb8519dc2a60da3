package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * A filter over identities together with the applications its terms refer
 * to.
 */
public class CompoundFilter {

    List<Application> _applications;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Application> getApplications() {
        return _applications;
    }

    public void setApplications(List<Application> applications) {
        _applications = applications;
    }

    Filter _filter;

    @XMLProperty
    public Filter getFilter() {
        return _filter;
    }

    public void setFilter(Filter filter) {
        _filter = filter;
    }

    /**
     * Takes the filter from its source (the string form of Filter).
     *
     * @throws branobex.tools.Parser.ParseException when the source is no filter
     */
    public void update(BranoBexContext context, String source) {
        _filter = (source == null || source.trim().isEmpty()) ? null : Filter.compile(source);
    }
}
