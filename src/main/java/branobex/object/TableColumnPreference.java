/*
 * Records one user's column setup for a table in three lists: column objects in display order, and
 * the names of the chosen and of the left-out columns. All three are serialized in LIST mode
 * through their getters. Nothing here links the lists, so a name can appear in both name lists or
 * in neither unless callers keep them in step.
 */
package branobex.object;

import java.util.List;

import branobex.service.TableColumnDTO;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The columns a user chose for one table, and their order.
 */
@XMLClass
public class TableColumnPreference {

    /**
     * Held by reference and null until set; the setters neither copy nor check the lists they
     * receive.
     */
    List<TableColumnDTO> _orderedColumns;
    List<String> _selectedColumns;
    List<String> _unSelectedColumns;

    public TableColumnPreference() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TableColumnDTO> getOrderedColumns() {
        return _orderedColumns;
    }

    public void setOrderedColumns(List<TableColumnDTO> orderedColumns) {
        _orderedColumns = orderedColumns;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getSelectedColumns() {
        return _selectedColumns;
    }

    public void setSelectedColumns(List<String> selectedColumns) {
        _selectedColumns = selectedColumns;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getUnSelectedColumns() {
        return _unSelectedColumns;
    }

    public void setUnSelectedColumns(List<String> unSelectedColumns) {
        _unSelectedColumns = unSelectedColumns;
    }
}
