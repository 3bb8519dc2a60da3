package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What members of a dynamic scope may do with a quick link.
 */
@XMLClass
public class QuickLinkOptions extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    boolean _allowBulk;
    boolean _allowOther;
    boolean _allowSelf;
    DynamicScope _dynamicScope;
    Attributes<String, Object> _options;
    QuickLink _quickLink;

    public QuickLinkOptions() {
    }

    @XMLProperty
    public boolean isAllowBulk() {
        return _allowBulk;
    }

    public void setAllowBulk(boolean allowBulk) {
        _allowBulk = allowBulk;
    }

    @XMLProperty
    public boolean isAllowOther() {
        return _allowOther;
    }

    public void setAllowOther(boolean allowOther) {
        _allowOther = allowOther;
    }

    @XMLProperty
    public boolean isAllowSelf() {
        return _allowSelf;
    }

    public void setAllowSelf(boolean allowSelf) {
        _allowSelf = allowSelf;
    }

    @XMLProperty
    public DynamicScope getDynamicScope() {
        return _dynamicScope;
    }

    public void setDynamicScope(DynamicScope dynamicScope) {
        _dynamicScope = dynamicScope;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getOptions() {
        return _options;
    }

    public void setOptions(Attributes<String, Object> options) {
        _options = options;
    }

    @XMLProperty
    public QuickLink getQuickLink() {
        return _quickLink;
    }

    public void setQuickLink(QuickLink quickLink) {
        _quickLink = quickLink;
    }

    public void assignProperties(QuickLink ql, DynamicScope ds) {
        assignProperties(ql, ds, false);
    }

    /**
     * Sets what members of the scope may do with the link: request for
     * themselves always; for others when the scope lets them request for
     * anyone or names whom they may request for; in bulk when bulkFromLink
     * is set and the link allows bulk requests.
     */
    public void assignProperties(QuickLink ql, DynamicScope ds, boolean bulkFromLink) {
        _quickLink = ql;
        _dynamicScope = ds;
        _allowSelf = true;
        _allowOther = ds != null && (ds.isAllowAll() || ds.getPopulationRequestAuthority() != null);
        _allowBulk = bulkFromLink && ql != null && ql.isBulk();
    }

    public void setBooleanOption(String name, boolean value) {
        if (_options == null) {
            _options = new Attributes<>();
        }
        _options.put(name, value);
    }
}
