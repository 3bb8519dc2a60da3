/*
 * Holds the display settings of one grid column as getter/setter pairs, each getter marked for
 * XML. The copy constructor duplicates all eighteen fields, giving a column that can be changed
 * without touching the source.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * How one column of a grid is shown: the property it shows, its header,
 * width, sorting, and whether it is fixed at a side.
 */
public class ColumnConfig extends AbstractXmlObject {

    /** A side a column may be fixed at. */
    public enum FixedPosition {
        /**
         * The _fixed field holds one of these sides or null, and null is its value until setFixed
         * is called.
         */
        Left,
        Right
    }

    /**
     * Every String field is null until set; setters store values as given, with no trimming or
     * check.
     */
    String _dataIndex;
    String _dateStyle;
    String _evaluator;
    /**
     * The booleans start false and the ints start at 0. A new column is therefore not sortable,
     * not hideable and not hidden, and has zero widths until set.
     */
    boolean _fieldOnly;
    ColumnConfig.FixedPosition _fixed;
    String _groupProperty;
    String _headerKey;
    boolean _hidden;
    boolean _hideable;
    String _jsonProperty;
    /**
     * The three widths are independent: setters accept any int, negatives included, and nothing
     * ties minimum, fixed and percent width together.
     */
    int _minWidth;
    int _percentWidth;
    String _property;
    String _renderer;
    String _secondarySort;
    String _sortProperty;
    boolean _sortable;
    int _width;

    public ColumnConfig() {
    }

    /** A copy of src. */
    public ColumnConfig(ColumnConfig src) {
        // A field-by-field copy. Since the fields are Strings, an enum and primitives, the copy
        // shares nothing that can change. A field added to the class must be copied here too, or
        // copies drop it. A null src throws NullPointerException on the first read.
        _dataIndex = src._dataIndex;
        _dateStyle = src._dateStyle;
        _evaluator = src._evaluator;
        _fieldOnly = src._fieldOnly;
        _fixed = src._fixed;
        _groupProperty = src._groupProperty;
        _headerKey = src._headerKey;
        _hidden = src._hidden;
        _hideable = src._hideable;
        _jsonProperty = src._jsonProperty;
        _minWidth = src._minWidth;
        _percentWidth = src._percentWidth;
        _property = src._property;
        _renderer = src._renderer;
        _secondarySort = src._secondarySort;
        _sortProperty = src._sortProperty;
        _sortable = src._sortable;
        _width = src._width;
    }

    @XMLProperty
    public String getDataIndex() {
        return _dataIndex;
    }

    public void setDataIndex(String dataIndex) {
        _dataIndex = dataIndex;
    }

    @XMLProperty
    public String getDateStyle() {
        return _dateStyle;
    }

    public void setDateStyle(String dateStyle) {
        _dateStyle = dateStyle;
    }

    @XMLProperty
    public String getEvaluator() {
        return _evaluator;
    }

    public void setEvaluator(String evaluator) {
        _evaluator = evaluator;
    }

    @XMLProperty
    public boolean isFieldOnly() {
        return _fieldOnly;
    }

    public void setFieldOnly(boolean fieldOnly) {
        _fieldOnly = fieldOnly;
    }

    @XMLProperty
    public ColumnConfig.FixedPosition getFixed() {
        return _fixed;
    }

    public void setFixed(ColumnConfig.FixedPosition fixed) {
        _fixed = fixed;
    }

    @XMLProperty
    public String getGroupProperty() {
        return _groupProperty;
    }

    public void setGroupProperty(String groupProperty) {
        _groupProperty = groupProperty;
    }

    @XMLProperty
    public String getHeaderKey() {
        return _headerKey;
    }

    public void setHeaderKey(String headerKey) {
        _headerKey = headerKey;
    }

    /**
     * _hidden and _hideable are separate flags; nothing here stops a column being hidden while not
     * hideable.
     */
    @XMLProperty
    public boolean isHidden() {
        return _hidden;
    }

    public void setHidden(boolean hidden) {
        _hidden = hidden;
    }

    @XMLProperty
    public boolean isHideable() {
        return _hideable;
    }

    public void setHideable(boolean hideable) {
        _hideable = hideable;
    }

    @XMLProperty
    public String getJsonProperty() {
        return _jsonProperty;
    }

    public void setJsonProperty(String jsonProperty) {
        _jsonProperty = jsonProperty;
    }

    @XMLProperty
    public int getMinWidth() {
        return _minWidth;
    }

    public void setMinWidth(int minWidth) {
        _minWidth = minWidth;
    }

    /**
     * Stored as a whole number; nothing here limits it to 0..100.
     */
    @XMLProperty
    public int getPercentWidth() {
        return _percentWidth;
    }

    public void setPercentWidth(int percentWidth) {
        _percentWidth = percentWidth;
    }

    @XMLProperty
    public String getProperty() {
        return _property;
    }

    public void setProperty(String property) {
        _property = property;
    }

    @XMLProperty
    public String getRenderer() {
        return _renderer;
    }

    public void setRenderer(String renderer) {
        _renderer = renderer;
    }

    @XMLProperty
    public String getSecondarySort() {
        return _secondarySort;
    }

    public void setSecondarySort(String secondarySort) {
        _secondarySort = secondarySort;
    }

    @XMLProperty
    public String getSortProperty() {
        return _sortProperty;
    }

    public void setSortProperty(String sortProperty) {
        _sortProperty = sortProperty;
    }

    /**
     * Independent of _sortProperty and _secondarySort: nothing here requires a sort property when
     * sortable is true.
     */
    @XMLProperty
    public boolean isSortable() {
        return _sortable;
    }

    public void setSortable(boolean sortable) {
        _sortable = sortable;
    }

    @XMLProperty
    public int getWidth() {
        return _width;
    }

    public void setWidth(int width) {
        _width = width;
    }
}
