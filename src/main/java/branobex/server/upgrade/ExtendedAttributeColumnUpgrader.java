/*
 * Builds a DDL script that converts extended-attribute columns of mapped tables from non-varchar
 * types to varchar, without running it. runUpgrade picks a dialect-specific DbSchemaUpgrader from
 * the configured dialect string. For each class in the extended mapping files, it collects the
 * column names of the named, non-identity properties. It asks the upgrader which of those columns
 * still need converting, then appends that upgrader's header and per-column statements. The inner
 * upgraders share the outer _conn and _dbSchemaName to query the live catalog. craftDynamicQuery
 * expands their IN-list placeholders to match the number of column names.
 */
package branobex.server.upgrade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.persistence.ClassMappingUtil;
import branobex.persistence.ExtendedAttributeUtil;
import branobex.server.ExtendedSchemaGenerator;
import branobex.tools.BrandingService;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Class used by Upgrader to update columns in the database that are used for
 * Extended Attributes, those found in the *Extended.hbm.xml mapping files,
 * from types other than varchar to varchar type. In the case that the
 * column also has an index, the index needs to be dropped, the column modified, and
 * then the index added back again.
 */
public class ExtendedAttributeColumnUpgrader extends DatabaseSchemaUpgrader {

    /**
     * Holds the raw dialect string until SchemaUpgraderFactory.getUpgrader replaces it with a
     * short lowercase name such as "db2" or "mysql".
     */
    String _dbDialect = null;
    String _dbSchemaName = null;
    String _dbName = null;
    /**
     * Shared by every inner upgrader's catalog query (columns and indexes), so it must be open
     * before runUpgrade is called.
     */
    Connection _conn;
    BrandingService _brandingService;

    /**
     * Reads the schema and database names from the branding service; _conn and _dbDialect are not
     * assigned here.
     */
    public ExtendedAttributeColumnUpgrader() throws Exception {
        super();
        _brandingService = BrandingServiceFactory.getService();
        _dbSchemaName = _brandingService.getSchema();
        _dbName = _brandingService.getDbName();
    }

    /**
     * Copies connection, dialect and names from an existing upgrader so both query the same
     * database; the branding service is not looked up on this path.
     */
    public ExtendedAttributeColumnUpgrader(DatabaseSchemaUpgrader parent)
            throws Exception {
        super();
        _dbSchemaName = parent._dbSchemaName;
        _dbName = parent._dbName;
        this._conn = parent._conn;
        this._dbDialect = parent._dbDialect;
    }

    /**
     * Generates the DDL that converts the extended attribute columns to varchar.
     * @throws Exception
     */
    public String runUpgrade() throws Exception {
        //check the dialect - there is an implementation of a abstract interface defined
        // for each dialect. Upgrader has it's own DDL for each dialect.
        SchemaUpgraderFactory upgraderFactory = new SchemaUpgraderFactory();
        // getUpgrader also overwrites _dbDialect with its normalized name, so the field differs
        // after this call.
        DbSchemaUpgrader dbUpgrader = upgraderFactory.getUpgrader(_dbDialect);
        // An unrecognized dialect stops the whole upgrade with an exception instead of producing
        // partial DDL.
        if (dbUpgrader == null) {
            String msg = "Could not find upgrader for DbDialect " + _dbDialect;
            log.error(msg);
            throw new GeneralException(msg);
        }
        // Figure out which columns need to be modified, from types other than VARCHAR to VARCHAR
        Map<String, ExtendedAttributeUtil.MappingFile> extendedMaps = ExtendedAttributeUtil.getMappingFiles();
        // With no mapping files the result is the empty string, and nothing is printed.
        if (extendedMaps != null) {
            System.out.println("Generating Extended Attribute column upgrades");
            StringBuilder ddl = new StringBuilder();
            for (Map.Entry<String, ExtendedAttributeUtil.MappingFile> entry : Util.safeIterable(extendedMaps.entrySet())) {
                String className = entry.getKey();
                // The map key is the mapped class name; its table name is what the catalog queries
                // and the DDL are built against.
                ClassMappingUtil.ClassMapping mapping = ClassMappingUtil.getClassMapping(className);
                String tableName = mapping.getTableName();
                List<String> oldColumns = new ArrayList<String>();
                ExtendedAttributeUtil.MappingFile extendedFile = entry.getValue();
                if (extendedFile != null) {
                    List<ExtendedAttributeUtil.PropertyMapping> props = extendedFile.getProperties();
                    for (ExtendedAttributeUtil.PropertyMapping prop : Util.safeIterable(props)) {
                        // Only non-identity properties with their own named column are candidates;
                        // their column name comes from ExtendedSchemaGenerator so it matches what
                        // the schema generator produced.
                        if (!prop.isIdentity() && prop.namedColumn) {
                            String colName = ExtendedSchemaGenerator.getColumnName(prop.name);
                            oldColumns.add(colName);
                        }
                    }
                    System.out.println("Analyzing extended attributes for table[" + tableName + "].");

                    //Get the columns that still need to be converted and add their DDL
                    List<ExtendedProperty> extendedCols = dbUpgrader.getExtendedColumns(tableName, oldColumns);
                    // Tables where no listed column needs converting add nothing, not even a
                    // header.
                    if (!Util.isEmpty(extendedCols)) {
                        // The header is repeated before each table that has changes, so a script
                        // covering two tables contains it twice; getPostDDL is never appended.
                        ddl.append(dbUpgrader.getPreDDL());
                        ddl.append(dbUpgrader.getColumnUpdateDDL(extendedCols, tableName));
                    }
                }
            }
            // Statements for all tables are concatenated in map iteration order into one script.
            return ddl.toString();
        }
        return "";
    }

    /**
     * Inner (non-static) class so that choosing an upgrader can write the outer _dbDialect field.
     */
    protected class SchemaUpgraderFactory {

        /**
         * Returns the upgrader object corresponding to the given dialect.
         */
        public DbSchemaUpgrader getUpgrader(String dialect) {
            // dialect must be non-null. Matching is case-insensitive substring and checked in this
            // order: db2, sqlserver or "sql server", oracle, mysql. For example "MySQLDialect"
            // lowercases to "mysqldialect" and yields MySQLUpgrader. A string matching none
            // returns null.
            DbSchemaUpgrader upgrader = null;
            if ((dialect.toLowerCase().contains("db2"))) {
                _dbDialect = "db2";
                upgrader = new Db2Upgrader();
            } else if ((dialect.toLowerCase().contains("sqlserver"))
                    || (dialect.toLowerCase().contains("sql server"))) {
                _dbDialect = "sqlserver";
                upgrader = new SQLServerUpgrader();
            } else if (dialect.toLowerCase().contains("oracle")) {
                _dbDialect = "oracle";
                upgrader = new OracleUpgrader();
            } else if (dialect.toLowerCase().contains("mysql")) {
                _dbDialect = "mysql";
                upgrader = new MySQLUpgrader();
            }
            return upgrader;
        }
    }

    /**
     * One catalog row for a column to convert: name and type as the database reports them; _length
     * is filled only by the Oracle upgrader, from DATA_PRECISION.
     */
    protected class ExtendedProperty {

        String _columnName;
        boolean _nullable;
        String _dataType;
        int _length;
    }

    /**
     * One column of an index, in index order; _function is set only by Oracle and holds the index
     * expression when the column is function-based.
     */
    protected class Column {

        String _colName;
        boolean _nullable;
        String _function;
    }

    /**
     * An index rebuilt around a column change: its name, table and ordered columns, grouped from
     * consecutive catalog rows.
     */
    protected class Index {

        List<Column> _columns;
        String _tableName;
        String _indexName;
        Map<String, Object> _metaData;
    }

    /**
     * Database specific methods supported by a DBSchemaUpgrader.
     */
    interface DbSchemaUpgrader {

        /**
         * Returns the DDL before making DB changes.
         */
        String getPreDDL();

        /**
         * Returns the database specific delimiter used at the end of
         * each statement (for example, Sqlserver uses GO).
         */
        String getDelimiter();

        /**
         * Returns the DDL after making DB schema changes.
         */
        String getPostDDL();

        /**
         * Return each of the given columns of the table that is to be changed,
         * with its name, data type and nullability.
         * @param tableName
         * @param oldColumns
         * @throws GeneralException
         */
        List<ExtendedProperty> getExtendedColumns(String tableName, List<String> oldColumns) throws GeneralException;

        /**
         * Get the column updates for a certain table.
         * @param columns
         * @param tableName
         */
        String getColumnUpdateDDL(List<ExtendedProperty> columns, String tableName);

        /**
         * Return the DDL for creating objects in a given database appropriately.
         */
        String getIndexCreationDDL(Index index);

        /**
         * Return the DDL for drop objects in a given database appropriately.
         */
        String getDropIndexDDL(Index index);

        /**
         * Returns the indexes on the table that include the given column; the DB2 and MySQL
         * upgraders return null and their getColumnUpdateDDL never calls it.
         */
        List<Index> getIndexes(String table, String column);
    }

    // DB2 Upgrader
    protected class Db2Upgrader implements DbSchemaUpgrader {

        /**
         * The open "(?" is completed by craftDynamicQuery. Schema and table are compared with
         * upper() while column names are uppercased in Java before binding. There is no type
         * filter, so every listed column found in the catalog is returned.
         */
        String GET_COLS_SQL = "select colname, typename, nulls from syscat.columns"
                + " where tabschema = upper(?) and tabname = upper(?) and colname in (?";

        String ALTER_COLUMN_STMT = "ALTER TABLE %s.%s ALTER COLUMN %s set data type varchar(255)";

        String TRANSFORM_BOOLEAN_STMT = "UPDATE %s.%s SET %s = '%s' WHERE %s = '%s'";

        /**
         * Emitted after every ALTER, before the boolean UPDATEs for that column.
         */
        String REORG_TABLE_STMT = "REORG TABLE %s.%s";
        
        /**
         * Adds a CONNECT TO for the configured database so the script can be run on its own.
         */
        public String getPreDDL() {
            StringBuilder sb = new StringBuilder();
                sb.append("--\n");
            sb.append("-- Alter any ExtendedAttribute columns, those found in the *Extended.hbm.xml files,\n");
            sb.append("-- that are not of type varchar, to a varchar type\n");
                sb.append("--\n");
            sb.append("CONNECT TO " + _dbName + getDelimiter());

            return sb.toString();
        }

        public String getDelimiter() {
            return ";\n";
        }

        public String getPostDDL() {
            return "";
        }

        /**
         * Returns an empty list without querying when the table name or column list is empty. A
         * SQLException is logged and rethrown as GeneralException after the statement and result
         * set are closed.
         */
        public List<ExtendedProperty> getExtendedColumns(String tableName,
                                                         List<String> oldColumns) throws GeneralException {
            List<ExtendedProperty> extColumns = new ArrayList<ExtendedProperty>();   
            PreparedStatement stmt = null;
            ResultSet rs = null;
            if (Util.isNotNullOrEmpty(tableName) && !Util.isEmpty(oldColumns)) {
                // For three columns the query ends "in (?,?,?)", giving five parameters in all.
                String dynamicSql = craftDynamicQuery(GET_COLS_SQL, oldColumns);
                try {
                    stmt = _conn.prepareStatement(dynamicSql);
                    stmt.setString(1, _dbSchemaName);
                    stmt.setString(2, tableName);
                    // Column values start at parameter 3 because 1 and 2 hold schema and table.
                    int index = 3;
                    for (int i=0; i<oldColumns.size(); i++) {
                        stmt.setString(index++, oldColumns.get(i).toUpperCase());
                    }
                    rs = stmt.executeQuery();

                    while (rs.next()) {
                        ExtendedProperty col = new ExtendedProperty();
                        col._columnName = rs.getString(1);
                        col._dataType = rs.getString(2);
                        col._nullable = rs.getBoolean(3);
                        extColumns.add(col);
                    }
                } catch (SQLException sqe) {
                    log.error("Error getting Extended Columns");
                    throw new GeneralException(sqe);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            log.error("Error closing ResultSet." + e);
                        }
                    }
                    if (stmt != null) {
                        try {
                            stmt.close();
                        } catch (SQLException e) {
                            log.error("Error closing Statement." + e);
                        }
                    }
                }
            }
            return extColumns;
        }

        /**
         * Per column, emits an ALTER to varchar(255) and a REORG. If the catalog type starts with
         * SMALLINT, it also emits two UPDATEs that rewrite '1' to 'true' and '0' to 'false'. For
         * table acc and column DATEREL the last one is "UPDATE s.acc SET DATEREL = 'false' WHERE
         * DATEREL = '0'". Every statement ends with the ";\n" delimiter.
         */
        public String getColumnUpdateDDL(List<ExtendedProperty> extProps, String tableName) {
            StringBuilder sb = new StringBuilder();
            // 1. Alter the column type
            // 2. Reorg the table
            // 3. Transform booleans (if needed)
            for (ExtendedProperty eProp : Util.safeIterable(extProps)) {
                sb.append(String.format(ALTER_COLUMN_STMT, _dbSchemaName, tableName, eProp._columnName));
                sb.append(getDelimiter());

                // The REORG is emitted once per converted column, so a table with three columns
                // gets three REORG statements.
                sb.append(String.format(REORG_TABLE_STMT, _dbSchemaName, tableName));
                sb.append(getDelimiter());

                // Transform the 1s and 0s to true and false, respectively - only necessary with a boolean converted from 1s and 0s
                if (eProp._dataType.startsWith("SMALLINT")) {
                    //update acc set daterel = 'true' where daterel = '1'
                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "true", eProp._columnName, "1"));
                    sb.append(getDelimiter());

                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "false", eProp._columnName, "0"));
                    sb.append(getDelimiter());
                }
            }

            return sb.toString();
        }

        /**
         * The DB2 and MySQL upgraders produce no index DDL; their column changes are done in place
         * without dropping indexes.
         */
        public String getIndexCreationDDL(Index index) {
            return "";
        }

        public String getDropIndexDDL(Index index) {
            return "";
        }

        public List<Index> getIndexes(String table, String column) {
            return null;
        }
    }

    // MySQL Upgrader
    protected class MySQLUpgrader implements DbSchemaUpgrader {

        /**
         * Schema and table are filled by String.format, and "%%" escapes to a literal "%" so the
         * filter becomes like ('varchar%'). Only the field names are bound, which keeps
         * already-varchar columns out of the result.
         */
        String GET_COLS_SQL = "SHOW fields from %s.%s where type not like ('varchar%%') and field in (?";

        String ALTER_COLUMN_STMT = "ALTER TABLE %s.%s MODIFY %s varchar(255)";

        String TRANSFORM_BOOLEAN_STMT = "UPDATE %s.%s SET %s = '%s' WHERE %s = '%s'";
        
        public String getPreDDL() {
            StringBuilder sb = new StringBuilder();
                sb.append("--\n");
            sb.append("-- Alter any ExtendedAttribute columns, those found in the *Extended.hbm.xml files,\n");
            sb.append("-- that are not of type varchar, to a varchar type\n");
                sb.append("--\n");
            // Selects the schema as the current database before the ALTERs, which also qualify the
            // table with it.
            sb.append("USE " + _dbSchemaName + getDelimiter());

            return sb.toString();
        }

        public String getDelimiter() {
            return ";\n";
        }

        public String getPostDDL() {
            return "";
        }

        public List<ExtendedProperty> getExtendedColumns(String tableName,
                                                         List<String> oldColumns) throws GeneralException {
            List<ExtendedProperty> extColumns = new ArrayList<ExtendedProperty>();   
            PreparedStatement stmt = null;
            ResultSet rs = null;
            if (Util.isNotNullOrEmpty(tableName) && !Util.isEmpty(oldColumns)) {
                // Identifiers cannot be bound as parameters, so they are formatted in first;
                // craftDynamicQuery then completes the IN list on the formatted text.
                String baseSql = String.format(GET_COLS_SQL, _dbSchemaName, tableName);
                String dynamicSql = craftDynamicQuery(baseSql, oldColumns);
                try {
                    stmt = _conn.prepareStatement(dynamicSql);
                    // Only column names are bound here, so they start at parameter 1, and their
                    // case is passed unchanged.
                    int index = 1;
                    for (int i=0; i<oldColumns.size(); i++) {
                        stmt.setString(index++, oldColumns.get(i));
                    }
                    rs = stmt.executeQuery();
                    while (rs.next()) {
                        ExtendedProperty col = new ExtendedProperty();
                        col._columnName = rs.getString(1);
                        col._dataType = rs.getString(2);
                        col._nullable = rs.getBoolean(3);
                        extColumns.add(col);
                    }
                } catch (SQLException sqe) {
                    log.error("Error getting Extended Columns");
                    throw new GeneralException(sqe);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            log.error("Error closing ResultSet." + e);
                        }
                    }
                    if (stmt != null) {
                        try {
                            stmt.close();
                        } catch (SQLException e) {
                            log.error("Error closing Statement." + e);
                        }
                    }
                }
            }
            return extColumns;
        }

        /**
         * Emits one MODIFY to varchar(255) per column. Columns whose type starts with "bit" also
         * get the two UPDATEs turning '1' into 'true' and '0' into 'false'. Delimiters are placed
         * so each statement ends with exactly one ";\n".
         */
        public String getColumnUpdateDDL(List<ExtendedProperty> extProps, String tableName) {
            StringBuilder sb = new StringBuilder();

            for (ExtendedProperty eProp : Util.safeIterable(extProps)) {
                sb.append(String.format(ALTER_COLUMN_STMT, _dbSchemaName, tableName, eProp._columnName));

                // Transform the 1s and 0s to true and false, respectively - but only necessary with a boolean (bit type declared as bit)
                if (eProp._dataType.startsWith("bit")) {
                    //update acc set daterel = 'true' where daterel = '1'
                    sb.append(getDelimiter());
                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "true", eProp._columnName, "1"));
                    sb.append(getDelimiter());
                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "false", eProp._columnName, "0"));
                }
                // Closes either the ALTER or the last UPDATE, whichever came last for this column.
                sb.append(getDelimiter());
            }
            return sb.toString();
        }

        public String getIndexCreationDDL(Index index) {
            return "";
        }

        public String getDropIndexDDL(Index index) {
            return "";
        }

        public List<Index> getIndexes(String table, String column) {
            return null;
        }
    }

    // SQL Server Upgrader
    protected class SQLServerUpgrader implements DbSchemaUpgrader {

        /**
         * Compares against OBJECT_ID of "schema.table" and skips types starting with nvarchar. It
         * returns name, type name and is_nullable per remaining listed column.
         */
        String GET_COLS_SQL = "SELECT c.name, t.Name 'type', c.is_nullable "
                + "FROM sys.columns c, sys.types t "
                + "WHERE c.user_type_id = t.user_type_id and c.object_id = OBJECT_ID(?) "
                + "and t.name not like ('nvarchar%') AND c.name in (?";
        
        /**
         * Converts to nvarchar(255) and makes the column nullable whatever it was before.
         */
        String ALTER_COLUMN_STMT = "ALTER TABLE %s.%s ALTER COLUMN %s nvarchar(255) null";

        String TRANSFORM_BOOLEAN_STMT = "UPDATE %s.%s SET %s = '%s' WHERE %s = '%s'";

        String CREATE_INDEX_DDL = "CREATE INDEX %s ON %s.%s (%s)";

        /**
         * Uses the three-part schema.table.index form, filled in getDropIndexDDL.
         */
        String DROP_INDEX_DDL = "DROP INDEX %s.%s.%s";

        /**
         * Lists every non-primary-key index on the table that contains the given column, with all
         * of that index's columns. Rows are sorted by index id and then key position, so each
         * index's rows are consecutive and in key order. OBJECT_ID(?) is bound three times with
         * "schema.table" and the column name once.
         */
        String INDEX_STMT = "SELECT I.NAME, COL_NAME(IC.OBJECT_ID, IC.COLUMN_ID) AS COLNAME, IC.COLUMN_ID AS COLID "
            + "FROM SYS.INDEX_COLUMNS IC, SYS.INDEXES I "
            + "WHERE I.OBJECT_ID = OBJECT_ID(?) AND IC.OBJECT_ID = OBJECT_ID(?) AND IC.INDEX_ID = I.INDEX_ID "
            + "AND I.IS_PRIMARY_KEY = 0 "
            + "AND I.INDEX_ID IN (SELECT T.INDEX_ID FROM SYS.INDEX_COLUMNS T "
            + "WHERE COL_NAME(T.object_id, T.column_id) = ? AND T.OBJECT_ID = OBJECT_ID(?)) "
            + "ORDER BY IC.INDEX_ID, IC.INDEX_COLUMN_ID ASC";
        
        /**
         * Emits "USE" with the schema name followed by GO, so the rest of the script runs in that
         * database.
         */
        public String getPreDDL() {
            StringBuilder sb = new StringBuilder();
                sb.append("--\n");
            sb.append("-- Alter any ExtendedAttribute columns, those found in the *Extended.hbm.xml files,\n");
            sb.append("-- that are not of type varchar, to a varchar type\n");
                sb.append("--\n");
            sb.append("USE ");
            sb.append(_dbSchemaName);
            sb.append("\nGO\n");

            return sb.toString();
        }

        /**
         * Each statement is followed by GO, making it its own batch, so a column altered in one
         * batch is already changed for the UPDATE in the next.
         */
        public String getDelimiter() {
            return ";\nGO\n\n";
        }

        public String getPostDDL() {
            return "";
        }

        public List<ExtendedProperty> getExtendedColumns(String tableName, List<String> oldColumns) throws GeneralException {
            List<ExtendedProperty> extColumns = new ArrayList<ExtendedProperty>();   
            PreparedStatement stmt = null;
            ResultSet rs = null;
            if (Util.isNotNullOrEmpty(tableName) && !Util.isEmpty(oldColumns)) {
                String dynamicSql = craftDynamicQuery(GET_COLS_SQL, oldColumns);
                try {
                    stmt = _conn.prepareStatement(dynamicSql);
                    // OBJECT_ID needs the schema-qualified name, for example "dbo.acc"; the column
                    // names follow from parameter 2.
                    String table = _dbSchemaName + "." + tableName;
                    stmt.setString(1, table);
                    int index = 2;
                    for (int i=0; i<oldColumns.size(); i++) {
                        stmt.setString(index++, oldColumns.get(i));
                    }
                    rs = stmt.executeQuery();

                    while (rs.next()) {
                        ExtendedProperty col = new ExtendedProperty();
                        col._columnName = rs.getString(1);
                        col._dataType = rs.getString(2);
                        col._nullable = rs.getBoolean(3);
                        extColumns.add(col);
                    }
                } catch (SQLException sqe) {
                    log.error("Error getting Extended Columns");
                    throw new GeneralException(sqe);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            log.error("Error closing ResultSet." + e);
                        }
                    }
                    if (stmt != null) {
                        try {
                            stmt.close();
                        } catch (SQLException e) {
                            log.error("Error closing Statement." + e);
                        }
                    }
                }
            }
            return extColumns;
        }

        public String getColumnUpdateDDL(List<ExtendedProperty> extProps, String tableName) {

            StringBuilder sb = new StringBuilder();
            // Get an index list
            // Drop each index
            // ALTER the column
            // Update the column booleans (if needed)
            // Create each index
            for (ExtendedProperty eProp : Util.safeIterable(extProps)) {
                // Indexes are read from the live catalog now, while generating, so the definitions
                // reflect the column before it is altered.
                List<Index> indexes = getIndexes(tableName, eProp._columnName);
                for (Index i : Util.safeIterable(indexes)) {
                    sb.append(getDropIndexDDL(i));
                    sb.append(getDelimiter());
                }
                // The drops come first because the column is still part of those indexes when its
                // type is changed.
                sb.append(String.format(ALTER_COLUMN_STMT, _dbSchemaName, tableName, eProp._columnName));
                // tinyint columns are treated as booleans: after the ALTER their values '1' and
                // '0' are rewritten to 'true' and 'false'.
                if (eProp._dataType.startsWith("tinyint")) {
                    sb.append(getDelimiter());
                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "true", eProp._columnName, "1"));
                    sb.append(getDelimiter());
                    sb.append(String.format(TRANSFORM_BOOLEAN_STMT, _dbSchemaName,
                            tableName, eProp._columnName, "false", eProp._columnName, "0"));
                }

                sb.append(getDelimiter());
                // The same Index objects dropped above are recreated after the ALTER, keeping name
                // and column order.
                for (Index i : Util.safeIterable(indexes)) {
                    sb.append(getIndexCreationDDL(i));
                    sb.append(getDelimiter());
                }
            }
            return sb.toString();
        }

        /**
         * Joins the index columns with ", "; an index IX_A over c1 and c2 on acc gives "CREATE
         * INDEX IX_A ON dbo.acc (c1, c2)" when the schema is dbo.
         */
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (Column c : Util.safeIterable(index._columns)) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(c._colName);
                first = false;
            }

            return String.format(CREATE_INDEX_DDL, index._indexName, _dbSchemaName, index._tableName, sb.toString());
        }

        /**
         * For schema dbo, table acc and index IX_A this yields "DROP INDEX dbo.acc.IX_A".
         */
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._tableName, index._indexName);
        }

        /**
         * Groups consecutive rows with the same index name into one Index. Rows (IX_A,c1),
         * (IX_A,c2), (IX_B,c1) give IX_A [c1, c2] and IX_B [c1]. A SQLException ends the loop and
         * the list holds only the indexes completed before it.
         */
        public List<Index> getIndexes(String table, String column) {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try {
                String tableName = _dbSchemaName + "." + table;
                // Binds the qualified table name to parameters 1, 2 and 4, and the column to
                // parameter 3, matching the placeholder order in INDEX_STMT.
                stmt = _conn.prepareStatement(INDEX_STMT);
                stmt.setString(1, tableName);
                stmt.setString(2, tableName);
                stmt.setString(3, column);
                stmt.setString(4, tableName);
                rs = stmt.executeQuery();

                // The first column returned is the index name
                // The second column returned is the column in the index
                // By order of the index name, then column id
                String currentName = null;
                Index index = null;
                while (rs.next()) {
                    String newName = rs.getString(1);
                    // A name change starts a new Index; the previous one is stored first, which
                    // relies on the query's sort keeping each index's rows together.
                    if (!newName.equals(currentName)) {
                        if (index != null) {
                            indexes.add(index);
                        }
                        currentName = rs.getString(1);
                        index = new Index();
                        index._indexName = currentName;
                        index._tableName = table;
                        index._columns = new ArrayList<Column>();
                    }

                    Column col = new Column();
                    col._colName = rs.getString(2);
                    index._columns.add(col);
                }
                // Add the last one
                if (index != null) {
                    // The loop only stores an index when the next one begins, so the final group
                    // is added here.
                    indexes.add(index);
                }
            } catch (SQLException sqe) {
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException e) {
                        log.error("Error closing ResultSet." + e);
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException e) {
                        log.error("Error closing Statement." + e);
                    }
                }
            }

            return indexes;
        }
    }

    // Oracle Upgrader
    protected class OracleUpgrader implements DbSchemaUpgrader {

        /**
         * Queries USER_TAB_COLUMNS, so only tables of the connected user are seen and no schema is
         * bound. Non-VARCHAR columns are returned with their precision.
         */
        String GET_COLS_SQL = "select COLUMN_NAME, DATA_TYPE, DATA_PRECISION, NULLABLE from USER_TAB_COLUMNS "
                + "where table_name = UPPER(?) AND DATA_TYPE not like ('VARCHAR%') and COLUMN_NAME IN (?";

        /**
         * The temporary column uses char length semantics, so it holds 255 characters rather than
         * 255 bytes.
         */
        String CREATE_TMP_COL_STMT = "ALTER TABLE %s.%s ADD %s varchar(255 char)";

        /**
         * The numeric value is formatted with %d and compared unquoted against the old numeric
         * column.
         */
        String INSERT_NEW_COL_BOOL_STMT = "UPDATE %s.%s SET %s = '%s' where %s = %d";

        /**
         * Plain copy of the old value into the varchar column, leaving the conversion to the
         * database.
         */
        String INSERT_NEW_COL_STMT = "UPDATE %s.%s SET %s = %s";

        String DROP_OLD_COL_STMT = "ALTER TABLE %s.%s DROP COLUMN %s";

        String RENAME_COL_STMT = "ALTER TABLE %s.%s RENAME COLUMN %s to %s";

        String CREATE_INDEX_DDL = "CREATE INDEX %s.%s ON %s.%s ( %s )";

        String DROP_INDEX_DDL = "DROP INDEX %s.%s";

        String INDEX_STMT = "SELECT IC.INDEX_NAME, IC.TABLE_NAME, IC.COLUMN_NAME, IE.COLUMN_EXPRESSION "
            + "FROM ALL_IND_COLUMNS IC "
            + "LEFT OUTER "
            + "JOIN ALL_IND_EXPRESSIONS IE "
            + "ON IC.INDEX_NAME = IE.INDEX_NAME AND IC.TABLE_NAME = IE.TABLE_NAME "
            + "AND IC.COLUMN_POSITION = IE.COLUMN_POSITION AND IE.INDEX_OWNER = ? "
            + "WHERE IC.INDEX_NAME IN (SELECT INDEX_NAME FROM ALL_IND_COLUMNS "
            + "WHERE TABLE_NAME = ? AND COLUMN_NAME = ? AND INDEX_OWNER = ?) AND IC.INDEX_OWNER = ? "
            + "ORDER BY IC.INDEX_NAME, IC.COLUMN_POSITION ASC";
        
        /**
         * Only comment lines are emitted; no connect or schema-switch statement is added.
         */
        public String getPreDDL() {
            StringBuilder sb = new StringBuilder();
                sb.append("--\n");
            sb.append("-- Alter any ExtendedAttribute columns, those found in the *Extended.hbm.xml files,\n");
            sb.append("-- that are not of type varchar, to a varchar type\n");
                sb.append("--\n");

            return sb.toString();
        }

        public String getDelimiter() {
            return ";\n";
        }

        public String getPostDDL() {
            return "";
        }

        /**
         * Binds the table name to parameter 1 and the uppercased column names from parameter 2,
         * since the dictionary stores unquoted names in upper case.
         */
        public List<ExtendedProperty> getExtendedColumns(String tableName,
                                                         List<String> oldColumns) throws GeneralException {
            List<ExtendedProperty> extColumns = new ArrayList<ExtendedProperty>();   
            PreparedStatement stmt = null;
            ResultSet rs = null;
            if (Util.isNotNullOrEmpty(tableName) && !Util.isEmpty(oldColumns)) {
                String dynamicSql = craftDynamicQuery(GET_COLS_SQL, oldColumns);
                try {
                    stmt = _conn.prepareStatement(dynamicSql);
                    stmt.setString(1, tableName);
                    int index = 2;
                    for (int i=0; i<oldColumns.size(); i++) {
                        stmt.setString(index++, oldColumns.get(i).toUpperCase());
                    }
                    rs = stmt.executeQuery();

                    while (rs.next()) {
                        ExtendedProperty col = new ExtendedProperty();
                        col._columnName = rs.getString(1);
                        col._dataType = rs.getString(2);
                        // getInt returns 0 when DATA_PRECISION is NULL, so such a column is never
                        // treated as a boolean below.
                        col._length = rs.getInt(3);
                        col._nullable = rs.getBoolean(4);
                        extColumns.add(col);
                    }
                } catch (SQLException sqe) {
                    log.error("Error getting Extended Columns");
                    throw new GeneralException(sqe);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            log.error("Error closing ResultSet." + e);
                        }
                    }
                    if (stmt != null) {
                        try {
                            stmt.close();
                        } catch (SQLException e) {
                            log.error("Error closing Statement." + e);
                        }
                    }
                }
            }
            return extColumns;
        }

        /**
         * Oracle DDL is done by copy rather than in place. It adds a varchar temporary column,
         * fills it, drops the indexes on the old column, drops the old column and renames the
         * temporary one to the old name. The saved indexes are then recreated on the renamed
         * column.
         */
        public String getColumnUpdateDDL(List<ExtendedProperty> extProps, String tableName) {

            StringBuilder sb = new StringBuilder();
            // Suffix used for shortened temporary names; it stays 0 within this loop.
            int index = 0;
            // Add a temp column and copy the data into it
            // Drop each index
            // Drop the old column and rename the temp column
            // Create each index
            for (ExtendedProperty eProp : Util.safeIterable(extProps)) {
                // Long column names are shortened so the temp name stays within the identifier limit
                String tmpCol = (eProp._columnName.length() > 23 ?
                eProp._columnName.substring(0, 19) + "_tmp_sp" + index :
                eProp._columnName + "_tmp_sp");

                // For a column named DATEREL the temporary column is DATEREL_tmp_sp.
                sb.append(String.format(CREATE_TMP_COL_STMT, _dbSchemaName, tableName, tmpCol));

                // NUMBER with precision 1 is treated as a boolean: rows with 1 get 'true' and rows
                // with 0 get 'false', other values are left null. Any other type is copied as is.
                if (eProp._dataType.startsWith("NUMBER") && (eProp._length == 1)) {
                    sb.append(getDelimiter());
                    sb.append(String.format(INSERT_NEW_COL_BOOL_STMT, _dbSchemaName, tableName,
                            tmpCol, "true", eProp._columnName, 1));
                    sb.append(getDelimiter());
                    sb.append(String.format(INSERT_NEW_COL_BOOL_STMT, _dbSchemaName, tableName,
                            tmpCol, "false", eProp._columnName, 0));
                }
                else {
                    sb.append(getDelimiter());
                    sb.append(String.format(INSERT_NEW_COL_STMT, _dbSchemaName, tableName,
                            tmpCol, eProp._columnName));
                }

                sb.append(getDelimiter());
                // Index definitions are read before the old column is dropped so they can be
                // rebuilt once the temporary column carries the original name.
                List<Index> indexes = getIndexes(tableName, eProp._columnName);

                for (Index ind : Util.safeIterable(indexes)) {
                    sb.append(getDropIndexDDL(ind));
                    sb.append(getDelimiter());
                }

                // Dropping the old column only after the copy and the index drops keeps its data
                // available for the UPDATEs above.
                sb.append(String.format(DROP_OLD_COL_STMT, _dbSchemaName, tableName, eProp._columnName));
                sb.append(getDelimiter());
                // After the rename, the table has the original column name again, now as varchar,
                // so the mapping needs no change.
                sb.append(String.format(RENAME_COL_STMT, _dbSchemaName, tableName, tmpCol, eProp._columnName));
                sb.append(getDelimiter());

                // Recreated indexes point at the column name, which now refers to the converted
                // column.
                for (Index ind : Util.safeIterable(indexes)) {
                    sb.append(getIndexCreationDDL(ind));
                    sb.append(getDelimiter());
                }
            }
            return sb.toString();
        }

        /**
         * Builds the column list from _columns, which getIndexes always sets to a non-null list.
         * An expression from ALL_IND_EXPRESSIONS replaces the column name so function-based
         * indexes are rebuilt with the same expression.
         */
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (Column c : index._columns) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(c._function != null ? c._function : c._colName);
                first = false;
            }
            return String.format(CREATE_INDEX_DDL, _dbSchemaName, index._indexName,
                    _dbSchemaName, index._tableName, sb.toString());
        }

        /**
         * Qualifies only the index name with the schema, for example "DROP INDEX S.IX_A".
         */
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._indexName);
        }

        /**
         * Returns each index owned by the schema that includes the column, with all its columns in
         * position order. Errors are logged and whatever was grouped so far is returned.
         */
        public List<Index> getIndexes(String table, String column) {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try {
                // Schema, table and column are uppercased to match the dictionary. The schema is
                // bound three times: for the expression join, the subquery and the outer filter.
                stmt = _conn.prepareStatement(INDEX_STMT);
                String schema_upper = _dbSchemaName.toUpperCase();
                stmt.setString(1, schema_upper);
                stmt.setString(2, table.toUpperCase());
                stmt.setString(3, column.toUpperCase());
                stmt.setString(4, schema_upper);
                stmt.setString(5, schema_upper);
                rs = stmt.executeQuery();

                // The columns returned are the index name, the table name,
                // the column in the index and any column expression,
                // by order of the index name, then column position
                String currentName = null;
                Index index = null;
                while (rs.next()) {
                    String newName = rs.getString(1);
                    // Rows are sorted by index name and then position, so a change of name marks
                    // the start of the next index.
                    if (!newName.equals(currentName)) {
                        if (index != null) {
                            indexes.add(index);
                        }
                        currentName = rs.getString(1);
                        index = new Index();
                        index._indexName = currentName;
                        // The table name is taken from the dictionary row, so the recreated index
                        // uses its stored upper-case form.
                        index._tableName = rs.getString(2);
                        index._columns = new ArrayList<Column>();
                    }
                    Column col = new Column();
                    col._colName = rs.getString(3);
                    // Null for plain columns, because the outer join finds no expression row.
                    col._function = rs.getString(4);
                    index._columns.add(col);
                }
                // Add the last one
                if (index != null) {
                    indexes.add(index);
                }
            } catch (SQLException sqe) {
                log.error("Error getting Foreign Key indexes for " + column + sqe);
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException e) {
                        log.error("Error closing ResultSet." + e);
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException e) {
                        log.error("Error closing Statement." + e);
                    }
                }
            }

            return indexes;
        }
    }

    /**
     * Combine the dynamic values in one query. Assumes that the sql ends with
     * an open '(' and a single '?', and dynamic parameters are separated by ','.
     * Adds one ',?' for every value in the list after the first, then closes
     * the parenthesis.
     * If the list is null or empty, or a null or empty string is passed for
     * the sql, the sql will be returned unchanged.
     * @param sql
     * @param vals
     */
    String craftDynamicQuery(String sql, List<String> vals) {
        // Expands the single "?" inside an open "(" into one per value and closes the list. For
        // vals of size 3 the tail "in (?" becomes "in (?,?,?)". With one value it becomes "in
        // (?)". A null or empty sql or list returns the sql unchanged, without the closing
        // parenthesis.
        String sqlOut = sql;
        if (Util.isNotNullOrEmpty(sql) && !Util.isEmpty(vals)) {
            for (int i=1; i<vals.size(); i++) {
                sqlOut = sqlOut.concat(",?");
            }
            sqlOut = sqlOut.concat(")");
        }
        return sqlOut;
    }
}
