package branobex.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import branobex.api.IdentityService;
import branobex.object.ColumnConfig;
import branobex.object.GridState;
import branobex.object.Identity;
import branobex.object.TableColumnPreference;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;
import branobex.web.UserContext;

@SuppressWarnings("Unchecked")
public class TablePreferencesService {

    private UserContext userContext;
    public final static int DEFAULT_ROWS = 25;
    public final static String ASC = "asc";
    public final static String DESC = "desc";
    public final static String NAME = "name";
    public final static String CREATION_DATE = "creationDate";
    /**
     * These DTO instances are shared, and getTableSortingPreference hands them out directly when a
     * table has no saved sort.
     */
    public final static Map<String, SortingPreferenceDTO> DEFAULT_SORTING_PREFERENCES = Map.of(
            "applicationsTableColumns", new SortingPreferenceDTO(NAME, ASC),
            "genAiEntitlementDescriptionTableColumns", new SortingPreferenceDTO(CREATION_DATE, DESC)
    );
    public TablePreferencesService(UserContext userContext) throws GeneralException {
        if (userContext == null) {
            throw new InvalidParameterException("userContext");
        }
        this.userContext = userContext;
    }

    /**
     * This will retrieve the column preferences for a specific table for a user
     * @param tableId this will hold the component id of a table
     * @return List holds the key of the columns that were previously selected/upgraded for a specific table id
     */
    @SuppressWarnings("Unchecked")
    public List<String> getTableColumnPreferences(String tableId) throws GeneralException {
        // An empty table id gets an empty list without touching the user's preferences.
        if (Util.isNullOrEmpty(tableId)) {
            return Collections.emptyList();
        }
        //Get the object using table Id key
        Map<String, TableColumnPreference> tableColumnPreferenceMap =
                (Map<String, TableColumnPreference>) userContext.getLoggedInUser().getUIPreference("userTableColumnPreferences");
        TableColumnPreference tableColumnPreference = tableColumnPreferenceMap == null ? null : tableColumnPreferenceMap.get(tableId);
        if (tableColumnPreference == null) {
            tableColumnPreference = new TableColumnPreference();
        }
        // With no saved preference, the upgrade starts from an empty one and yields the config's
        // default columns plus fixed and non-hideable ones.
        return lazyUpgradeSelectedColumns(tableId, tableColumnPreference);
    }

    /**
     * This will retrieve the sort/group preference for a specific table for a user
     * @param tableId this will hold the component id of a table
     * @return a string representing the sort/group
     * @throws GeneralException
     */
    public String getTableGroupingPreference(String tableId) throws GeneralException {
        Map<String,String> groupingPrefs = getGroupingPreferencesMap();
        return groupingPrefs.get(tableId);
    }

    /**
     * This will check if a user has saved modifications to their table field groupings
     * @param tableId this will hold the component id of a table
     * @return true if there are any modifications
     * @throws GeneralException
     */
    public boolean hasTableGroupingPreference(String tableId) throws GeneralException {

        Map<String,String> groupingPrefs = getGroupingPreferencesMap();
        return groupingPrefs.containsKey(tableId);
    }

    /**
     * Saves a user defined field for the UI to group by
     * @param tableId this will hold the component id of a table
     * @param columnName selected field to group by
     * @throws GeneralException
     */
    public void setTableGroupingPreference(String tableId,
                                           String columnName) throws GeneralException {
        Map<String,String> groupingPrefs = getGroupingPreferencesMap();
        groupingPrefs.put(tableId, columnName);
        // The identity already holds the updated map, so saving it persists the new grouping.
        userContext.getContext().saveObject(userContext.getLoggedInUser());
        userContext.getContext().commitTransaction();
    }

    /**
     * Retrieves the grouping settings for the user
     * @return map of all saved preferences for user
     * @throws GeneralException
     */
    @SuppressWarnings("Unchecked")
    private Map<String,String> getGroupingPreferencesMap() throws GeneralException {
        Identity currentUser = userContext.getLoggedInUser();

        // The map is attached to the identity when first created, so callers can put into it and
        // then save the identity to persist the change. Even a plain read through this method
        // attaches an empty map, though without saving it.
        Map<String,String> groupingPrefs = (Map<String,String>)currentUser.getUIPreference("userTableGroupingPreferences");
        if (groupingPrefs == null) {
            groupingPrefs = new HashMap<>();
            currentUser.setUIPreference("userTableGroupingPreferences", groupingPrefs);
        }
        return groupingPrefs;
    }

    /**
     * This method is used to migrate the user preference from selected column to selected and un-selected column
     * @param tableId
     * @param tableColumnPreference
     * @return the list of column ids which user has selected
     */
    private List<String> lazyUpgradeSelectedColumns(String tableId, TableColumnPreference tableColumnPreference) {
        List<String> tableColumnPreferenceList = new ArrayList<>();
        String columnConfigKey = getColumnConfigKey(tableId);

        List<ColumnConfig> columnConfigs =
                (List<ColumnConfig>) UIConfig.getUIConfig().getObject(columnConfigKey);

        if (Util.isEmpty(columnConfigs)) {
            return tableColumnPreferenceList;
        }

        Set<String> columnIdKeyList = new HashSet<>();
        // Unselected columns count as known, so a column the user hid is not brought back as new.
        List<String> selectedColumns = tableColumnPreference.getSelectedColumns();
        List<String> unselectedColumns = tableColumnPreference.getUnSelectedColumns();
        List<String> userPreferenceColumns = new ArrayList<>();
        if (!Util.isEmpty(selectedColumns)) {
            userPreferenceColumns.addAll(selectedColumns);
        }
        if (!Util.isEmpty(unselectedColumns)) {
            userPreferenceColumns.addAll(unselectedColumns);
        }
        List<String> newColumns = new ArrayList<>();
        List<String> mustShowColumns = new ArrayList<>();
        List<String> fixedLeftColumns = new ArrayList<>();
        List<String> fixedRightColumns = new ArrayList<>();

        // Builds the known ids from the current config. A column the user has neither selected nor
        // unselected counts as new, and it is shown unless the config hides it. Field-only configs
        // and configs without an id take no part.
        for (ColumnConfig columnConfig : Util.iterate(columnConfigs)) {
            if (columnConfig.isFieldOnly()) {
                continue;
            }
            String columnId = getColumnId(columnConfig);
            if (Util.isNullOrEmpty(columnId)) {
                continue;
            }
            columnIdKeyList.add(columnId);
            if (!userPreferenceColumns.contains(columnId)) {
                if (!columnConfig.isHidden()) {
                    newColumns.add(columnId);
                }
            }
            if (!columnConfig.isHideable()) {
                mustShowColumns.add(columnId);
            }
            if (columnConfig.getFixed() != null) {
                switch (columnConfig.getFixed()) {
                    case Left:
                        fixedLeftColumns.add(columnId);
                        break;
                    case Right:
                        fixedRightColumns.add(columnId);
                        break;
                }
            }
        }

        //Add user preference column which are still part of configuration
        for (String columnId : Util.iterate(selectedColumns)) {
            if (columnIdKeyList.contains(columnId)) {
                tableColumnPreferenceList.add(columnId);
            }
        }

        //Add new column
        tableColumnPreferenceList.addAll(newColumns);

        //Add must show columns, if missing
        for (String columnId : Util.iterate(mustShowColumns)) {
            if (!tableColumnPreferenceList.contains(columnId)) {
                tableColumnPreferenceList.add(columnId);
            }
        }

        //add fixed left columns
        for (String columnId : fixedLeftColumns) {
            // A column missing from the list has index -1, so remove does nothing and the column
            // is still inserted. Fixed-left columns are therefore always shown, even if the user
            // never selected them. Each one goes to index 0, so with left columns A then B in
            // config order the list starts B, A.
            if (tableColumnPreferenceList.indexOf(columnId) != 0) {
                tableColumnPreferenceList.remove(columnId);
                tableColumnPreferenceList.add(0, columnId);
            }
        }

        //Add fixed right columns
        for (String columnId : fixedRightColumns) {
            // The same rule applies at the end: fixed-right columns are always present, and the
            // last one in config order ends up last.
            if (tableColumnPreferenceList.indexOf(columnId) != tableColumnPreferenceList.size() - 1) {
                tableColumnPreferenceList.remove(columnId);
                tableColumnPreferenceList.add(columnId);
            }
        }

        return tableColumnPreferenceList;
    }

    /**
     * This method is used to get the column id from column config
     * @param columnConfig column config object
     * @return column id
     */
    private String getColumnId(ColumnConfig columnConfig){
        // Ids fall back from header key to data index to property. The result is null or empty if
        // all three are.
        String columnId = columnConfig.getHeaderKey();
        if (Util.isNullOrEmpty(columnId)) {
            columnId = columnConfig.getDataIndex();
        }
        if (Util.isNullOrEmpty(columnId)) {
            columnId = columnConfig.getProperty();
        }
        return columnId;
    }

    /**
     * This will retrieve the configuration the columns that the table id will require
     * @param tableId this will hold the component id of a table
     * @return the column key necessary to retrieve the columns from ui-config.xml
     */
    public String getColumnConfigKey (String tableId) {
        // Only the part before the first "-" selects the config, so "applicationsTableColumns-2"
        // and "applicationsTableColumns" share one column set. tableId must not be null.
        String[] idComponents = tableId.split("-");

        //The first index should always be the key to retrieve the column config
        return idComponents[0];
    }

    /**
     * This will set a users columns that they selected for a specific table id
     *
     * @param tableId     this will hold the component id of a table
     * @param selectedColumns this will hold the list of columns in an array format
     */
    public void setTableColumnPreferences(String tableId,
                                          List<String> selectedColumns) throws GeneralException {
        // Unlike setTableColumnPreferenceDetails, an empty selection here is rejected instead of
        // ignored.
        if (Util.isEmpty(selectedColumns)) {
            throw new UnsupportedOperationException("Can't set columns to empty or null");
        }
        saveTableColumnPreferences(tableId, selectedColumns, null);
    }

    /**
     * This method is used to set the ordered columns and visible columns as a User's preference
     * @param tableId table id
     * @param orderedColumns list of TableColumnDTO object
     * @throws GeneralException
     */
    public void setTableColumnPreferenceDetails(String tableId, List<TableColumnDTO> orderedColumns) throws GeneralException {
        // An empty list is ignored rather than saved.
        if (Util.isEmpty(orderedColumns)) {
            return;
        }
        // The allowed ids include field-only columns, so those pass this check. Every unknown
        // property is reported in one message.
        List<String> columns = ((List<ColumnConfig>) UIConfig.getUIConfig().getObject(getColumnConfigKey(tableId))
        ).stream().map(config -> getColumnId(config)).collect(Collectors.toList());
        List<String> unsupportedColumns = orderedColumns.stream().map(column -> column.getProperty())
                .filter(col -> !columns.contains(col)).collect(Collectors.toList());
        if (!Util.isEmpty(unsupportedColumns)) {
            throw new InvalidParameterException(
                    "Unsupported column: " + String.join(", ", unsupportedColumns)
            );
        }
        saveTableColumnPreferences(tableId, null, orderedColumns);
    }

    /**
     * This method is used to save the ordered columns and selected columns as a User's preference
     * @param tableId table id
     * @param selectedColumns list of selected columns
     * @param orderedColumns list of TableColumnDTO object
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public void saveTableColumnPreferences(String tableId,
                                     List<String> selectedColumns,
                                     List<TableColumnDTO> orderedColumns) throws GeneralException {
        Map<String, TableColumnPreference> tableColumnPreferenceMap =
                (Map<String, TableColumnPreference>) userContext.getLoggedInUser().getUIPreference("userTableColumnPreferences");

        if (tableColumnPreferenceMap == null) {
            tableColumnPreferenceMap = new HashMap<>();
            tableColumnPreferenceMap.put(tableId,null);
        } else if (tableColumnPreferenceMap != null && !tableColumnPreferenceMap.containsKey(tableId)) {
            tableColumnPreferenceMap.put(tableId, null);
        }
        TableColumnPreference tableColumnPreference = tableColumnPreferenceMap.get(tableId) == null ?
                new TableColumnPreference() : tableColumnPreferenceMap.get(tableId);

        // Selected columns replace the saved ones, and the unselected list is recomputed from the
        // config. A null or empty list leaves both untouched.
        if (!Util.isEmpty(selectedColumns)) {
            tableColumnPreference.setSelectedColumns(selectedColumns);
            tableColumnPreference.setUnSelectedColumns(getUnselectedColumns(tableId, selectedColumns));
        }
        // Likewise, null or empty ordered columns keep the saved order, so
        // setTableColumnPreferences and setTableColumnPreferenceDetails never clear each other's
        // data.
        if (!Util.isEmpty(orderedColumns)) {
            tableColumnPreference.setOrderedColumns(orderedColumns);
        }
        tableColumnPreferenceMap.put(tableId, tableColumnPreference);
        userContext.getLoggedInUser().setUIPreference("userTableColumnPreferences", tableColumnPreferenceMap);
        userContext.getContext().saveObject(userContext.getLoggedInUser());
        userContext.getContext().commitTransaction();
    }

    /**
     * This method is used to get the list of unselected columns for the given table id
     * @param tableId table id
     * @param selectedColumns the selected columns
     * @return list of unselected columns
     */
    private List<String> getUnselectedColumns(String tableId, List<String> selectedColumns){
        List<String> unselectedColumns = new ArrayList<>();
        String columnConfigKey = getColumnConfigKey(tableId);
        List<ColumnConfig> columnConfigs =
                (List<ColumnConfig>) UIConfig.getUIConfig().getObject(columnConfigKey);
        // Unselected means every displayable config column not in the selection, kept in config
        // order.
        for (ColumnConfig columnConfig: columnConfigs) {
            if (columnConfig.isFieldOnly()) {
                continue;
            }
            String columnId = getColumnId(columnConfig);
            if (Util.isNullOrEmpty(columnId)) {
                continue;
            }
            if(!selectedColumns.contains(columnId)){
                unselectedColumns.add(columnId);
            }
        }
        return unselectedColumns;
    }

    /**
     * This will retrieve the user preference for columns for a specific table id
     * @param tableId this will hold the component id of a table
     * @param orderedColumnPref List of TableColumnDTO passed in the request
     * @return List of TableColumnDTO object
     */
    public List<TableColumnDTO> getTableColumnPreferenceDetails(String tableId,
                                                          List<TableColumnDTO> orderedColumnPref) throws GeneralException{
        if (Util.isNullOrEmpty(tableId)) {
            return Collections.emptyList();
        }
        String columnConfigKey = getColumnConfigKey(tableId);
        List<ColumnConfig> columnConfigs =
                (List<ColumnConfig>) UIConfig.getUIConfig().getObject(columnConfigKey);

        if (Util.isEmpty(columnConfigs)) {
            return Collections.emptyList();
        }

        Map<String, TableColumnPreference> tableColumnPreferenceMap =
                (Map<String, TableColumnPreference>) userContext.getLoggedInUser().getUIPreference("userTableColumnPreferences");
        TableColumnPreference tableColumnPreference = tableColumnPreferenceMap == null ?
                null : tableColumnPreferenceMap.get(tableId);
        return getOrderedColumns(columnConfigs, tableColumnPreference, orderedColumnPref);
    }

    /**
     * This method is used to get the ordered columns and selected columns
     * @param columnConfigs list of column configuration
     * @param tableColumnPreference table column preference object
     * @param orderedColumnPref list of TableColumnDTO object
     * @return List of TableColumnDTO object
     */
    public List<TableColumnDTO> getOrderedColumns(List<ColumnConfig> columnConfigs,
                                                  TableColumnPreference tableColumnPreference,
                                                  List<TableColumnDTO> orderedColumnPref) {
        // Keyed by column id in config order. When two configs share an id, the first one wins.
        Map<String, ColumnConfig> columnConfigMap = Util.safeStream(columnConfigs)
                .collect(Collectors.toMap(this::getColumnId, Function.identity(),
                        (existing, replacement) -> existing, LinkedHashMap::new));

        List<TableColumnDTO> orderedColumns = new ArrayList<>();
        List<TableColumnDTO> rightFixedColumns = new ArrayList<>();
        List<TableColumnDTO> leftFixedColumns = new ArrayList<>();
        Set<String> processedColumns = new HashSet<>();

        // Column order comes from the first available source: the order passed in the request,
        // then the saved ordered columns, then the saved selected columns followed by the
        // unselected ones shown hidden, and finally config order.
        if (!Util.isEmpty(orderedColumnPref) || (tableColumnPreference != null && !Util.isEmpty(tableColumnPreference.getOrderedColumns()))) {
            List<TableColumnDTO> tableColumnPreferenceList = !Util.isEmpty(orderedColumnPref) ? orderedColumnPref
                    : tableColumnPreference.getOrderedColumns();
            processOrderedColumns(tableColumnPreferenceList, columnConfigMap, orderedColumns,
                    rightFixedColumns, leftFixedColumns, processedColumns);
        } else if (tableColumnPreference != null && !Util.isEmpty(tableColumnPreference.getSelectedColumns())) {
            processSelectedColumns(tableColumnPreference.getSelectedColumns(), columnConfigMap, orderedColumns,
                    rightFixedColumns, leftFixedColumns, processedColumns, false);

            processSelectedColumns(tableColumnPreference.getUnSelectedColumns(), columnConfigMap, orderedColumns,
                    rightFixedColumns, leftFixedColumns, processedColumns, true);
        } else {
            //Order determined by their pre-defined order in ui-config.xml
            columnConfigMap.entrySet().stream()
                    .filter(col -> col.getKey() != null && col.getValue() != null && !col.getValue().isFieldOnly())
                    .forEach(col -> {
                        addColumnToAppropriateList(col.getValue(), orderedColumns, rightFixedColumns,
                                leftFixedColumns, false);
                        processedColumns.add(getColumnId(col.getValue()));
                    });
        }
        // Config columns not covered above are appended with their configured hidden flag. A
        // right-fixed one goes to the front of the right list, ahead of right-fixed columns placed
        // by the preference.
        for (Map.Entry<String, ColumnConfig> entry : columnConfigMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !processedColumns.contains(entry.getKey())
                    && !entry.getValue().isFieldOnly()) {
                addColumnToAppropriateList(entry.getValue(), orderedColumns, rightFixedColumns, leftFixedColumns, true);
            }
        }
        // Left-fixed columns always lead and right-fixed columns always trail, whatever position
        // the preference gave them.
        List<TableColumnDTO> result = new ArrayList<>(leftFixedColumns);
        result.addAll(orderedColumns);
        result.addAll(rightFixedColumns);

        return result;
    }

    /**
     * This method is used to process the ordered columns
     * @param columnConfigMap map of column key and column configuration
     * @param orderedColumns list of ordered columns
     * @param rightFixedColumns list of right fixed columns
     * @param leftFixedColumns list of left fixed columns
     * @param processedColumns set of processed columns
     */
    private void processOrderedColumns(List<TableColumnDTO> tableColumnPreference,
                                       Map<String, ColumnConfig> columnConfigMap,
                                       List<TableColumnDTO> orderedColumns, List<TableColumnDTO> rightFixedColumns,
                                       List<TableColumnDTO> leftFixedColumns, Set<String> processedColumns) {

        // Properties with no matching config are skipped, so stale saved columns drop out.
        for (TableColumnDTO column : Util.safeIterable(tableColumnPreference)) {
            if (columnConfigMap.containsKey(column.getProperty())) {
                ColumnConfig config = columnConfigMap.get(column.getProperty());
                // Visibility is passed along with the config rather than written onto it.
                addColumnWithVisibility(config, column.isVisible(), orderedColumns, rightFixedColumns,
                        leftFixedColumns);
                processedColumns.add(column.getProperty());
            }
        }
    }

    /**
     * This method is used to process the selected columns
     * @param columnConfigMap map of column key and column configuration
     * @param orderedColumns list of ordered columns
     * @param rightFixedColumns list of right fixed columns
     * @param leftFixedColumns list of left fixed columns
     * @param processedColumns set of processed columns
     * @param hidden boolean to track if the columns are hidden or visible
     */
    private void processSelectedColumns(List<String> tableColumnPreference,
                                        Map<String, ColumnConfig> columnConfigMap, List<TableColumnDTO> orderedColumns,
                                        List<TableColumnDTO> rightFixedColumns, List<TableColumnDTO> leftFixedColumns,
                                        Set<String> processedColumns, boolean hidden) {
        for (String column : Util.safeIterable(tableColumnPreference)) {
            if (columnConfigMap.containsKey(column)) {
                ColumnConfig config = columnConfigMap.get(column);
                // The hidden flag is passed along as in processOrderedColumns.
                addColumnWithVisibility(config, !hidden, orderedColumns, rightFixedColumns,
                        leftFixedColumns);
                processedColumns.add(column);
            }
        }
    }

    /**
     * This method is used to add columns to ordered columns, or left or right fixed column depending on the config
     * @param config the column configuration for the specific column
     * @param orderedColumns list of ordered columns
     * @param rightFixedColumns list of right fixed columns
     * @param leftFixedColumns list of left fixed columns
     * @param isRightFixedElementToBeAddedInStart boolean value to track if the right fixed elements are to be added in start
     */
    private void addColumnToAppropriateList(ColumnConfig config,
                                            List<TableColumnDTO> orderedColumns,
                                            List<TableColumnDTO> rightFixedColumns,
                                            List<TableColumnDTO> leftFixedColumns,
                                            boolean isRightFixedElementToBeAddedInStart) {
        TableColumnDTO columnDTO = toTableColumnDTO(config);

        if (config.getFixed() == ColumnConfig.FixedPosition.Right) {
            if (isRightFixedElementToBeAddedInStart) {
                rightFixedColumns.add(0, columnDTO);
            } else {
                rightFixedColumns.add(columnDTO);
            }
        } else if (config.getFixed() == ColumnConfig.FixedPosition.Left) {
            leftFixedColumns.add(columnDTO);
        } else {
            orderedColumns.add(columnDTO);
        }
    }

    /**
     * This method is used to convert column configuration into a TableColumnDTO object
     * @param config column configuration
     * @return TableColumnDTO object
     */
    private TableColumnDTO toTableColumnDTO(ColumnConfig config) {
        return new TableColumnDTO(getColumnId(config), !config.isHidden());
    }

    private void addColumnWithVisibility(ColumnConfig config, boolean visible,
                                         List<TableColumnDTO> orderedColumns,
                                         List<TableColumnDTO> rightFixedColumns,
                                         List<TableColumnDTO> leftFixedColumns) {
        TableColumnDTO columnDTO = new TableColumnDTO(getColumnId(config), visible);
        if (config.getFixed() == ColumnConfig.FixedPosition.Right) {
            rightFixedColumns.add(columnDTO);
        } else if (config.getFixed() == ColumnConfig.FixedPosition.Left) {
            leftFixedColumns.add(columnDTO);
        } else {
            orderedColumns.add(columnDTO);
        }
    }


    /**
     * This will retrieve the sorting property and order of the sort for a particular table
     * If sorting not present then the default sorting for that particular table is used
     * @param tableId this will hold the component id of a table
     * @return SortingPreferenceDTO contains ordering property and direction
     */
    public SortingPreferenceDTO getTableSortingPreference(String tableId)
            throws GeneralException {
        Map<String, SortingPreferenceDTO> sortingPref = getSortingPreferencesMap();
        // Falls back to the defaults only for tables listed in DEFAULT_SORTING_PREFERENCES. Any
        // other table without a saved sort yields null.
        if (sortingPref.get(tableId) == null) {
            return getDefaultSortingPreference(tableId);
        }
        return sortingPref.get(tableId);
    }

    /**
     * Method returns the default sort order of the given table
     * @param tableId table id
     * @return default sorting preference, or null if none is defined
     */
    private SortingPreferenceDTO getDefaultSortingPreference(String tableId) {
        return DEFAULT_SORTING_PREFERENCES.get(tableId);
    }

    /**
     * This will save a users selected sorting property and order of the sort for a
     * particular table
     * @param tableId this will hold the component id of a table
     * @param sortingPreference This contains both sorted field property and the direction
     * @throws GeneralException
     */
    public void setTableSortingPreference(String tableId,
                                          Object sortingPreference) throws GeneralException {
        if (null != sortingPreference) {
            // The round trip through JSON turns whatever object the caller passed, such as a map
            // of request values, into a SortingPreferenceDTO.
            SortingPreferenceDTO sortingPref = JsonHelper.fromJson(SortingPreferenceDTO.class, JsonHelper.toJson(sortingPreference));
            if (sortingPref.getProp() == null || sortingPref.getDir() == null) {
                throw new InvalidParameterException("sorting property or direction can not be null");
            }

            // Property and direction are checked against the config only for this table. Other
            // tables accept any non-null values.
            if (tableId.equals("applicationsTableColumns")) {
                // Sortable properties are the header keys of the column configs, excluding
                // "aggregationTypes".
                List<String> sortableColumns = ((List<ColumnConfig>) UIConfig.getUIConfig().getObject(
                        getColumnConfigKey(tableId))
                ).stream().filter(config -> !config.getHeaderKey().equals("aggregationTypes"))
                .map(config -> config.getHeaderKey()).collect(Collectors.toList());

                if (!sortableColumns.contains(sortingPref.getProp())) {
                    throw new InvalidParameterException("sorting property not allowed: " + sortingPref.getProp());
                }
                // The direction match ignores case, so "DESC" passes and is stored as given.
                if (!(sortingPref.getDir().equalsIgnoreCase(ASC) || sortingPref.getDir().equalsIgnoreCase(DESC))) {
                    throw new InvalidParameterException("sorting direction not allowed: " + sortingPref.getDir());
                }
            }

            Map<String, SortingPreferenceDTO> sortingPreferenceMap = getSortingPreferencesMap();
            sortingPreferenceMap.put(tableId, sortingPref);
            userContext.getContext().saveObject(userContext.getLoggedInUser());
            userContext.getContext().commitTransaction();
        }
    }

    /**
     * Retrieves the sorting settings for all tables
     * @return map of table to sorting preferences
     * @throws GeneralException
     */
    @SuppressWarnings("Unchecked")
    private Map<String,SortingPreferenceDTO> getSortingPreferencesMap() throws GeneralException {
        Identity currentUser = userContext.getLoggedInUser();

        // Same attach-on-first-use rule as the grouping map.
        Map<String,SortingPreferenceDTO> sortingPref = (Map<String,SortingPreferenceDTO>)
                currentUser.getUIPreference("userTableSortingPreferences");
        if (sortingPref == null) {
            sortingPref = new HashMap<>();
            currentUser.setUIPreference("userTableSortingPreferences", sortingPref);
        }

        return sortingPref;
    }

    /**
     * This will retrieve the item count property for a particular table
     * @param tableId this will hold the component id of a table
     * @return Integer will hold the item count property value
     */
    public Integer getTableItemCountPreference(String tableId)
            throws GeneralException {
        Map<String, Integer> itemCountPref = getItemCountPreferencesMap();
        // DEFAULT_ROWS is returned only when the key exists with a null value. A table with no
        // entry yields null.
        if (itemCountPref.containsKey(tableId) && itemCountPref.get(tableId) == null) {
            return DEFAULT_ROWS;
        }
        return itemCountPref.get(tableId);
    }


    /**
     * This will save a users selected item count property for a particular table
     * @param tableId this will hold the component id of a table
     * @param rows This contains the item count property
     * @throws GeneralException
     */
    public void setTableItemCountPreference(String tableId,
                                            Integer rows) throws GeneralException {
        if (null != rows) {
            Map<String, Integer> itemCountPref = getItemCountPreferencesMap();
            itemCountPref.put(tableId, rows);
            userContext.getContext().saveObject(userContext.getLoggedInUser());
            userContext.getContext().commitTransaction();
        }
    }

    /**
     * Retrieves the item count settings for all tables
     * @return map of table to item count preferences
     * @throws GeneralException
     */
    @SuppressWarnings("Unchecked")
    private Map<String, Integer> getItemCountPreferencesMap() throws GeneralException {
        Identity currentUser = userContext.getLoggedInUser();

        // Same attach-on-first-use rule as the grouping map.
        Map<String,Integer> itemCountPref = (Map<String,Integer>)
                currentUser.getUIPreference("userTableItemCountPreferences");
        if (itemCountPref == null) {
            itemCountPref = new HashMap<>();
            currentUser.setUIPreference("userTableItemCountPreferences", itemCountPref);
        }

        return itemCountPref;
    }

    /**
     * This method returns the grid state for the given table id
     * @param tableId table id
     * @return GridState object
     * @throws GeneralException
     */
    public GridState getExistingGridState(String tableId) throws GeneralException {
        IdentityService identityService = new IdentityService(userContext.getContext());
        GridState gridState = identityService.getGridState(userContext.getLoggedInUser(),
                getGridStateName(tableId));
        // A grid state with a null state is treated as absent.
        return gridState.getState() == null ? null : gridState;
    }

    /**
     * This method updates the existing grid state if it is present for the given table id
     * @param tableId table id
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public void updateExistingGridState(String tableId) throws GeneralException {
        String gridStateName = getGridStateName(tableId);
        GridState gridState = getExistingGridState(tableId);
        if (gridState != null) {
            List<GridState> gridStateList = (List<GridState>) userContext.getLoggedInUser()
                    .getUIPreference("gridStates");
            // Drops every grid state with this name and keeps the rest.
            gridStateList = gridStateList.stream().filter(state -> !state.getName().equals(gridStateName))
                    .collect(Collectors.toList());
            userContext.getLoggedInUser().setUIPreference("gridStates", gridStateList);
            userContext.getContext().saveObject(userContext.getLoggedInUser());
            userContext.getContext().commitTransaction();
        }
    }

    /**
     * This method returns the respective grid state name based on the table id
     * @param tableId table id
     * @return grid state name
     */
    public String getGridStateName(String tableId) {
        String gridStateName = null;
        // Only this table maps to a grid state name; every other table gets null.
        if (tableId.equals("applicationsTableColumns")) {
            gridStateName = "applicationsListGridState";
        }
        return gridStateName;
    }

    /**
     * This method returns the response object with order columns, visible columns, sorting params
     * @param gridState gridState object
     * @param response response object
     * @return response object with order columns etc
     */
    public Map<String, Object> setTablePreferencesUsingGridState(GridState gridState, Map<String, Object> response) {
        String state = gridState.getState();
        // Decoding repeats until no escape or type marker is left, because values can be escaped
        // more than once: in one pass "%253A" becomes "%3A", and the next pass turns it into ":".
        // Each pass also strips the o:, a:, s: and id= prefixes and rewrites the hidden flag as a
        // "-hidden" suffix.
        while(!(!state.contains("%") && !state.contains("o:") && !state.contains("a:") && !state.contains("s:") &&
                !state.contains("id=") && !state.contains("\\^hidden=b:1"))) {
                String decoded = state.replaceAll("%3A", ":").replaceAll("%3D", "=")
                        .replaceAll("%25", "%").replaceAll("%5E", "^")
                        .replaceAll("o:|a:|s:|id=", "").replaceAll("\\^hidden=b:1", "-hidden");
                if (decoded.equals(state)) {
                    break;
                }
                state = decoded;
        }
        // After decoding, the second "=" part holds the column list joined by "^". The fourth and
        // fifth parts hold the sort property and direction, each cut at its first "^".
        String[] parts = state.split("=");
        if (parts.length >= 2) {
            String colStr = parts[1].replaceAll("\\^sort","");
            String[] columns = colStr.split("\\^");
            // A column ending in "-hidden" is kept but marked invisible. For example,
            // "name^owner-hidden" gives name visible and owner hidden, in that order.
            response.put("orderedColumns", Arrays.stream(columns).
                    map(col -> col.contains("-hidden") ? new TableColumnDTO(col.split("-hidden")[0],
                            false) : new TableColumnDTO(col.split("-hidden")[0], true)).
                    collect(Collectors.toList()));
        }
        // With five or more parts, the response must already hold a SortingPreferenceDTO under
        // "sorting". That object is updated in place rather than replaced.
        if (parts.length >= 5) {
            SortingPreferenceDTO sort = (SortingPreferenceDTO) response.get("sorting");
            sort.setProp(parts[3].split("\\^")[0]);
            sort.setDir(parts[4].split("\\^")[0]);
        }
        // The page size is copied even when no columns or sort were found.
        response.put("rows", gridState.getPageSize());
        return response;
    }
}
