/*
 * Builds, without running it, a database script that resizes the "id" column to 32 characters on
 * each non-abstract, non-excluded mapped table, along with every foreign-key column that
 * references that table. runUpgrade asks SchemaUpgraderFactory for an upgrader that matches the
 * dialect. For each table it reads the primary key, the foreign keys that point at the table and
 * the related indexes from the catalog, then appends drop, resize and recreate statements in an
 * order the database accepts. The inner upgraders share the outer connection, schema name and
 * branding service, and some keep per-run state: the SQL Server upgrader holds the current table's
 * object id set by init, and the Db2 upgrader holds a flag that getPostDDL reads. Indexes are
 * dropped table by table but recreated once, after all tables, and the script ends with a row
 * inserted into the table named by brandTableName("database_version").
 */
package branobex.server.upgrade;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.persistence.ClassMappingUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Used by constructing it and calling runUpgrade once. Abstract mappings and mappings named in
 * _excludedClasses are not processed as tables of their own. A dialect that matches no upgrader
 * ends the run with a GeneralException.
 */
public class KeyColumnSchemaUpgrader extends DatabaseSchemaUpgrader {

    private static Log log = LogFactory.getLog(KeyColumnSchemaUpgrader.class);
    
    /**
     * Value for the name column of the version row that each dialect's getPostDDL appends as the
     * last statement of the script.
     */
    public static String DB_VERSION_NAME = "keyResize";
    
    /**
     * Mapping names whose tables runUpgrade skips, compared by exact string match against
     * ClassMapping.name and fixed in the no-argument constructor.
     */
    final List<String> _excludedClasses;
    /**
     * Loaded once at construction. runUpgrade uses only the values, in the map's own iteration
     * order, and that order sets the order in which tables appear in the script.
     */
    Map<String, ClassMappingUtil.ClassMapping> _classMappings;
    
    /**
     * Primary-key constraint as read from the catalog, built by each upgrader's getPrimaryKey and
     * reused when a foreign-key column also belongs to its table's key.
     */
    protected class PrimaryKey {
        String _keyName;
        String _tableName;
        /**
         * Key column names in the order the catalog query returns them. getPrimaryKeyCreationDDL
         * joins them with ", " so the recreated constraint keeps that order, and foreign-key
         * lookups test membership here with an exact, case-sensitive contains.
         */
        List<String> _columnNames;
        /**
         * Only the SQL Server upgrader stores anything here: the catalog column id of a key column
         * named id, which its getPrimaryKeyIndexes needs as a query parameter.
         */
        Map<String, Object> _metaData;
        /**
         * Reassigned for every result row, so the last key column read decides it. It is true only
         * when that column's reported length is exactly 32; for example, a length of 32 marks a
         * table as already resized, while a length of 128 does not, and runUpgrade skips tables
         * where this is true.
         */
        boolean _upgraded;
    }
    
    /**
     * One column of a foreign-key constraint that points at the table being processed. A
     * constraint over several columns yields one object per column, each with the same _keyName.
     */
    protected class ForeignKey {
        String _keyName;
        /**
         * The referencing table, whose column is resized alongside the primary key.
         * _referenceTable names the table whose key is being resized.
         */
        String _keyTable;
        Column _keyColumn;
        String _referenceTable;
        String _referenceColumn;
        /**
         * Filled only by the SQL Server upgrader with the referencing table's object id and the
         * key column's column id, both read back by its getForeignKeyIndexes as query parameters.
         */
        Map<String, Object> _metaData;
        /**
         * The referencing table's own primary key when the foreign-key column is one of that key's
         * columns. runUpgrade drops such a key before the column is altered and recreates it right
         * after the foreign key.
         */
        PrimaryKey _primKey;
    }
    
    /**
     * Column of a key or index. _nullable is filled only for foreign-key columns, by the SQL
     * Server, MySQL and Oracle upgraders, and is passed as allowNull when the column is resized.
     */
    protected class Column {
        String _colName;
        /**
         * Oracle only: the index expression of a function-based index column, or null for a plain
         * column. getIndexCreationDDL writes it in place of the column name.
         */
        String _function;
        boolean _nullable;
    }
    
    /**
     * Non-primary index found on a key column, built by grouping consecutive catalog rows that
     * share an index name. Its columns stay in index position order so that the index can be
     * recreated the same way.
     */
    protected class Index {
        String _indexName;
        String _tableName;
        List<Column> _columns;
        Map<String, Object> _metaData;
    }
    
    /**
     * Catalog rows are found by object id, so init must set _tableId for the current table before
     * any lookup. SQL errors during the primary-key lookups are swallowed, so a failed query there
     * reads as no key.
     */
    protected class SQLServerUpgrader implements DbSchemaUpgrader {
        /**
         * Catalog object id of the table last passed to init, held as a string and bound by
         * getForeignKeys, getPrimaryKey and getPrimaryKeyIndexes. init only logs a failed lookup,
         * and in that case the previous value stays in place.
         */
        String _tableId;
        
        /**
         * Keys into the _metaData maps of PrimaryKey and ForeignKey.
         */
        final String META_COLUMN_ID = "columnId";
        final String META_TABLE_ID = "tableId";
        
        /**
         * Binds the schema name and then the table name, and returns that table's object id from
         * sys.tables.
         */
        String GET_TABLE_ID_STMT = "SELECT T.OBJECT_ID FROM SYS.TABLES T, SYS.SCHEMAS S" +
                " WHERE S.NAME = ? AND T.SCHEMA_ID = S.SCHEMA_ID AND T.NAME = ?";
        
        /**
         * Parameters are the object id twice, then the schema and table name. Returns one row per
         * primary-key column with the constraint name, column name, column id and the column's
         * character maximum length; the length feeds _upgraded.
         */
        String PRIMARY_KEY_STMT = "sql:SELECT I.NAME, COL_NAME(IC.OBJECT_ID, IC.COLUMN_ID) AS COLNAME, IC.COLUMN_ID AS COLID, C.CHARACTER_MAXIMUM_LENGTH AS COLLENGTH"
                + " FROM SYS.INDEX_COLUMNS IC, SYS.INDEXES I, INFORMATION_SCHEMA.COLUMNS C"
                + " WHERE I.OBJECT_ID = ? AND IC.OBJECT_ID = ? AND I.IS_PRIMARY_KEY = 1 AND IC.INDEX_ID = I.INDEX_ID"
                + " AND COL_NAME(IC.OBJECT_ID, IC.COLUMN_ID) = C.COLUMN_NAME"
                + " AND c.TABLE_SCHEMA = ? AND c.TABLE_NAME = ?";
        
        /**
         * Takes the referenced table's object id. Returns one row per referencing column:
         * constraint name, referencing table and column, referenced table and column, the
         * referencing column id and table object id, and the column's is_nullable flag as the
         * eighth value.
         */
        String FOREIGN_KEY_STMT = "sql:SELECT OBJECT_NAME(fkc.constraint_object_id) as keyName," +
                " OBJECT_NAME(fkc.parent_object_id) as keyTable, COL_NAME(fkc.parent_object_id, fkc.parent_column_id) as keyColumn," +
                " OBJECT_NAME(fkc.referenced_object_id) as referencedTable," +
                " COL_NAME(fkc.referenced_object_id, fkc.referenced_column_id) as referencedColumn," +
                " fkc.parent_column_id as colId, fkc.parent_object_id as tabId," +
                "  c.is_nullable as nullable" +
                " FROM sys.foreign_key_columns fkc, sys.columns c" +
                " WHERE fkc.referenced_object_id = ? AND c.object_id = fkc.parent_object_id AND c.column_id = fkc.parent_column_id";
        
        /**
         * Parameters are object id, object id, column id and object id. Returns every column of
         * each non-primary-key index on that table that includes the given column, ordered by
         * index id and then key position, so the rows of one index arrive together.
         */
        String INDEX_STMT = "sql:SELECT I.NAME, COL_NAME(IC.OBJECT_ID, IC.COLUMN_ID) AS COLNAME, IC.COLUMN_ID AS COLID" +
                " FROM SYS.INDEX_COLUMNS IC, SYS.INDEXES I" +
                " WHERE I.OBJECT_ID = ? AND IC.OBJECT_ID = ? AND IC.INDEX_ID = I.INDEX_ID AND I.IS_PRIMARY_KEY = 0" +
                " AND I.INDEX_ID IN (SELECT T.INDEX_ID FROM SYS.INDEX_COLUMNS T WHERE T.COLUMN_ID = ? AND T.OBJECT_ID = ?)" +
                " ORDER BY IC.INDEX_ID, IC.INDEX_COLUMN_ID ASC";
        
        /**
         * Filled with schema, table, constraint name and a column list. Every recreated key is
         * declared CLUSTERED, whatever it was before.
         */
        String ADD_PRIMARY_KEY_STMT = "ALTER TABLE %s.%s ADD CONSTRAINT %s PRIMARY KEY CLUSTERED( %s )";
        
        String ADD_FOREIGN_KEY_STMT = "ALTER TABLE %s.%s ADD CONSTRAINT %s FOREIGN KEY ( %s ) REFERENCES %s.%s";
        
        String DROP_CONSTRAINT_STMT = "ALTER TABLE %s.%s DROP CONSTRAINT %s";
        
        String CREATE_INDEX_DDL = "CREATE INDEX %s ON %s.%s (%s)";
        /**
         * SQL Server form with a three-part name: schema, then table, then index.
         */
        String DROP_INDEX_DDL = "DROP INDEX %s.%s.%s";
        /**
         * getColumnResizeDDL appends NOT NULL when nulls are not allowed; the trailing space keeps
         * the type and the added words apart.
         */
        String RESIZE_COL_DDL = "ALTER TABLE %s.%s ALTER COLUMN %s nvarchar(32) ";
        
        protected SQLServerUpgrader() {
        }
        
        /**
         * Returns the object id of tableName within _dbSchemaName. A missing table and any SQL
         * error both surface as GeneralException. The result set and then the statement are closed
         * in the finally block, and errors while closing are only logged.
         */
        public String getTableId(String tableName) throws GeneralException {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            String retId = null;
            try {
                stmt = _conn.prepareStatement(GET_TABLE_ID_STMT);
                stmt.setString(1, _dbSchemaName);
                stmt.setString(2, tableName);
                rs = stmt.executeQuery();
                if(rs.next()) {
                    retId = rs.getString(1);
                } else {
                    throw new GeneralException("Could not get TableId for table " + tableName);
                }
            } catch(SQLException sqe) {
                log.error(sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException se) {
                        log.error("Error closing ResultSet." + se);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException se) {
                        log.error("Error closing Statement." + se);
                    }
                }
            }
            return retId;
        }
        
        @Override
        public List<ForeignKey> getForeignKeys(String tableName)throws GeneralException {
            List<ForeignKey> keys = new ArrayList<ForeignKey>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(FOREIGN_KEY_STMT);
                stmt.setString(1, _tableId); // SYS.TABLES.OBJECT_ID.
                rs = stmt.executeQuery();
                while(rs.next()) {
                    ForeignKey fk = new ForeignKey();
                    fk._keyName = rs.getString(1);
                    fk._keyTable = rs.getString(2);
                    Column fkCol = new Column();
                    fkCol._colName = rs.getString(3);
                    // Column 8 is sys.columns.is_nullable, a bit value, so 1 reads as true and the
                    // resize keeps the column nullable.
                    fkCol._nullable = rs.getBoolean(8);
                    fk._keyColumn = fkCol;
                    fk._referenceTable = rs.getString(4);
                    fk._referenceColumn = rs.getString(5);
                    fk._metaData = new HashMap<String, Object>();
                    fk._metaData.put(META_COLUMN_ID, rs.getString(6));
                    fk._metaData.put(META_TABLE_ID, rs.getString(7));
                    
                    // The two-argument lookup is needed because _tableId belongs to the referenced
                    // table, not to fk._keyTable. If getTableId finds no referencing table, its
                    // GeneralException ends the whole listing.
                    PrimaryKey pKey = getPrimaryKey(fk._keyTable, getTableId(fk._keyTable));
                    if(pKey != null) {
                        if(pKey._columnNames.contains(fk._keyColumn._colName)) {
                            fk._primKey = pKey;
                        }
                    }
                    keys.add(fk);
                }
            } catch(SQLException sqe) {
                log.error("Error getting Foreign Keys for " + tableName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." +sqe);
                    }
                }
            }
            return keys;
        }
        
        @Override
        public List<Index> getForeignKeyIndexes(ForeignKey key) throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_STMT);
                if(key._metaData != null && key._metaData.get(META_TABLE_ID) != null) {
                    stmt.setString(1, String.valueOf(key._metaData.get(META_TABLE_ID)));
                    stmt.setString(2, String.valueOf(key._metaData.get(META_TABLE_ID)));
                } else {
                    throw new GeneralException("No tableId set for ForeignKey" + key._keyName);
                }
                if(key._metaData != null && key._metaData.get(META_COLUMN_ID) != null) {
                    stmt.setString(3, String.valueOf(key._metaData.get(META_COLUMN_ID)));
                    stmt.setString(4, String.valueOf(key._metaData.get(META_TABLE_ID)));
                } else {
                    throw new GeneralException("No columnId set for ForeignKey " + key._keyName);
                }
                
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    // Rows come grouped by index, so a change of name flushes the previous Index
                    // and starts a new one. For example, rows IX_A/c1, IX_A/c2, IX_B/c1 give
                    // IX_A(c1, c2) and IX_B(c1), and the last group is added after the loop.
                    if(!rs.getString(1).equals(indexName)) {
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(1);
                        idx = new Index();
                        idx._indexName = indexName;
                        // The table name is taken from the key, because INDEX_STMT returns none.
                        idx._tableName = key._keyTable;
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(2);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting indexes for ForeignKey " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }
       
        @Override
        public List<Index> getPrimaryKeyIndexes(PrimaryKey key) throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_STMT);
                stmt.setString(1, _tableId); // SYS.TABLES.OBJECT_ID.
                stmt.setString(2, _tableId); // SYS.TABLES.OBJECT_ID.
                if(key._metaData != null && key._metaData.get(META_COLUMN_ID) != null) {
                    stmt.setString(3, String.valueOf(key._metaData.get(META_COLUMN_ID)));
                } else {
                    throw new GeneralException("No columnId set for PrimaryKey " + key._keyName);
                }
                stmt.setString(4, _tableId);
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    if(!rs.getString(1).equals(indexName)) {
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(1);
                        idx = new Index();
                        idx._indexName = indexName;
                        idx._tableName = key._tableName;
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(2);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting indexes for PimaryKey " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }
        
        @Override
        public PrimaryKey getPrimaryKey(String tableName)throws GeneralException {
            PrimaryKey pk = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(PRIMARY_KEY_STMT);
                stmt.setString(1, _tableId);// SYS.TABLES.OBJECT_ID.
                stmt.setString(2, _tableId);// SYS.TABLES.OBJECT_ID.
                stmt.setString(3, _dbSchemaName);
                stmt.setString(4, tableName);
                rs = stmt.executeQuery();
                while(rs.next()) {
                    if(pk == null) {
                        pk = new PrimaryKey();
                        pk._tableName = tableName;
                        pk._columnNames = new ArrayList<String>();
                        pk._keyName = rs.getString(1);
                        pk._metaData = new HashMap<String, Object>();
                    }
                    pk._columnNames.add(rs.getString(2));
                    // Only a column named id, in any letter case, records its column id, and
                    // getPrimaryKeyIndexes depends on it.
                    if(rs.getString(2).equalsIgnoreCase("id")) {
                        pk._metaData.put(META_COLUMN_ID, rs.getString(3));
                    }
                    // Overwritten for every row, so only the length on the last row returned
                    // counts.
                    pk._upgraded = (rs.getInt(4) == 32) ? true : false;
                }
            } catch(SQLException sqe) {
                // query errors are ignored
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            if(pk == null) {
                log.error("No Pimary key found for table " + tableName);
            }
            return pk;
        }
        
        /**
         * Same as getPrimaryKey(String) but for any table whose object id the caller supplies, so
         * _tableId is left untouched; getForeignKeys uses it for referencing tables.
         */
        public PrimaryKey getPrimaryKey(String tableName, String tableId)throws GeneralException {
            PrimaryKey pk = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(PRIMARY_KEY_STMT);
                stmt.setString(1, tableId);// SYS.TABLES.OBJECT_ID.
                stmt.setString(2, tableId);// SYS.TABLES.OBJECT_ID.
                stmt.setString(3, _dbSchemaName);
                stmt.setString(4, tableName);
                rs = stmt.executeQuery();
                while(rs.next()) {
                    if(pk == null) {
                        pk = new PrimaryKey();
                        pk._tableName = tableName;
                        pk._columnNames = new ArrayList<String>();
                        pk._keyName = rs.getString(1);
                        pk._metaData = new HashMap<String, Object>();
                    }
                    pk._columnNames.add(rs.getString(2));
                    if(rs.getString(2).equalsIgnoreCase("id")) {
                        pk._metaData.put(META_COLUMN_ID, rs.getString(3));
                    }
                    pk._upgraded = (rs.getInt(4) == 32) ? true : false;
                }
            } catch(SQLException sqe) {
                // query errors are ignored
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            if(pk == null) {
                log.error("No Pimary key found for table " + tableName);
            }
            return pk;
        }
        
        @Override
        public String getPrimaryKeyCreationDDL(PrimaryKey key) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(String columnName : Util.safeIterable(key._columnNames)) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(columnName);
                isFirst = false;
            }
            return String.format(ADD_PRIMARY_KEY_STMT, _dbSchemaName, key._tableName, key._keyName, sb.toString());
        }
        
        @Override
        public String getForeignKeyCreationDDL(ForeignKey key) {
            return String.format(ADD_FOREIGN_KEY_STMT, _dbSchemaName, key._keyTable, key._keyName, key._keyColumn._colName,
                    _dbSchemaName, key._referenceTable);
        }
        
        @Override
        public String getDropPrimaryKeyDDL(PrimaryKey key) {
            return String.format(DROP_CONSTRAINT_STMT, _dbSchemaName, key._tableName, key._keyName);
        }
        
        @Override
        public String getDropForeignKeyDDL(ForeignKey key) {
            return String.format(DROP_CONSTRAINT_STMT, _dbSchemaName, key._keyTable, key._keyName);
        }
        
        @Override
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(Column column : Util.safeIterable(index._columns)) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(column._colName);
                isFirst = false;
            }
            return String.format(CREATE_INDEX_DDL, index._indexName, _dbSchemaName, index._tableName, sb.toString());
        }
        
        @Override
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._tableName, index._indexName);
        }
        
        @Override
        public String getColumnResizeDDL(String tableName, String colmnName, boolean allowNull) {
            String ddl = RESIZE_COL_DDL;
            if(!allowNull){
                ddl = RESIZE_COL_DDL + " NOT NULL";
            }
            return String.format(ddl, _dbSchemaName, tableName, colmnName);
        }
        
        @Override
        public void init(String currentTable) {
            try {
                _tableId = getTableId(currentTable);
            } catch(GeneralException ge) {
                log.error("Error upgrading Table" + ge);
            }
        }
        
        @Override
        public String getPreDDL() {
            StringBuilder sb = new StringBuilder();
            sb.append("USE ").append(_dbSchemaName).append("\nGO\n");
            return sb.toString();
        }
        
        @Override
        public String getDelimiter() {
            // Each statement ends with a semicolon and a GO line of its own, so every statement
            // runs as a separate batch.
            return ";\nGO\n\n";
        }
        
        @Override
        public String getPostDDL() {
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date now = Calendar.getInstance().getTime();
            String dbVersionUpdate = "INSERT INTO " + _dbSchemaName + "." + _brandingService.brandTableName("database_version") + " (name, system_version)" +
                    " VALUES ('" + DB_VERSION_NAME + "', '" + df.format(now) + "')" + getDelimiter();
            return dbVersionUpdate;
        }
    }

    
    protected class Db2Upgrader implements DbSchemaUpgrader {
        /**
         * Set by getColumnResizeDDL when the branded REQUEST table is resized. getPostDDL reads it
         * to add a REORG, so getPostDDL has to be called after every resize call, as runUpgrade
         * does.
         */
        boolean _resizeRequest;
        
        /**
         * Takes the referenced table name in upper case. Returns constraint name, referencing
         * table, referencing column and referenced key column, ordered by constraint and then
         * column sequence.
         */
        String FOREIGN_KEY_DDL = "SELECT FKC.CONSTNAME, FKC.TABNAME, FKC.COLNAME, PKC.COLNAME" +
                " FROM SYSCAT.KEYCOLUSE FKC, SYSCAT.REFERENCES R, SYSCAT.KEYCOLUSE  PKC" +
                " WHERE FKC.CONSTNAME = R.CONSTNAME AND R.REFTABNAME = ?" +
                " AND PKC.CONSTNAME = R.REFKEYNAME ORDER BY FKC.CONSTNAME, FKC.COLSEQ ASC";

        /**
         * Parameters are a table name and a column name. Returns the column and index name for
         * every column of each non-primary index on that table that includes the column, ordered
         * by index and then column sequence.
         */
        String INDEX_DDL = "SELECT IC.COLNAME, IC.INDNAME" +
                " FROM SYSCAT.INDEXCOLUSE IC" +
                " WHERE IC.INDNAME IN (SELECT SI.NAME FROM SYSIBM.SYSINDEXES SI WHERE SI.TBNAME = ? AND SI.UNIQUERULE <> 'P')" +
                " AND EXISTS (SELECT 1 FROM SYSCAT.INDEXCOLUSE IC2" +
                " WHERE IC2.INDNAME = IC.INDNAME AND IC2.COLNAME = ?)" +
                " ORDER BY IC.INDNAME, IC.COLSEQ ASC";

        /**
         * Takes the table and schema in upper case. Returns constraint name, column name, table
         * and length for each key column in key sequence order.
         */
        String PRIMARY_KEY_DDL = "SELECT TC.CONSTNAME, SC.NAME, SC.TBNAME, SC.LENGTH FROM  SYSIBM.SYSCOLUMNS SC, SYSCAT.TABCONST TC" +
                 " WHERE SC.TBNAME = ? AND SC.TBCREATOR = ? AND TC.TABNAME = SC.TBNAME AND TC.TABSCHEMA = SC.TBCREATOR AND TC.TYPE = 'P'" +
                 " AND SC.KEYSEQ > 0 ORDER BY SC.KEYSEQ ASC ";

        String ADD_PRIMARY_KEY_DDL = "ALTER TABLE %s.%s ADD CONSTRAINT %s PRIMARY KEY ( %s )";
        String ADD_FOREIGN_KEY_DDL = "ALTER TABLE %s.%s ADD CONSTRAINT %s FOREIGN KEY ( %s ) REFERENCES %s.%s";
        /**
         * Db2 drops the primary key without naming the constraint.
         */
        String DROP_PRIMARY_KEY_DDL = "ALTER TABLE %s.%s DROP PRIMARY KEY";
        String DROP_FOREIGN_KEY_DDL = "ALTER TABLE %s.%s DROP FOREIGN KEY %s";
        /**
         * Both the index and the table are qualified with the schema.
         */
        String CREATE_INDEX_DDL = "CREATE INDEX %s.%s ON %s.%s (%s)";
        String DROP_INDEX_DDL = "DROP INDEX %s.%s";
        String RESIZE_COLUMN_DDL = "ALTER TABLE %s.%s ALTER COLUMN %s SET DATA TYPE varchar(32)";
        /**
         * Unbranded name passed to brandTableName, both when checking for the request table and
         * when reorganizing it.
         */
        final String REQUEST_TAB = "REQUEST";
        String REORG_TABLE_STMT = "REORG TABLE %s.%s";

        protected Db2Upgrader() {
        }

        @Override
        public List<ForeignKey> getForeignKeys(String tableName) throws GeneralException {
            List<ForeignKey> keys = new ArrayList<ForeignKey>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(FOREIGN_KEY_DDL);
                stmt.setString(1, tableName.toUpperCase());
                rs = stmt.executeQuery();
                while(rs.next()) {
                    ForeignKey fk = new ForeignKey();
                    fk._keyName = rs.getString(1);
                    fk._keyTable = rs.getString(2);
                    Column fkCol = new Column();
                    fkCol._colName = rs.getString(3);
                    fk._keyColumn = fkCol;
                    fk._referenceTable = tableName;
                    fk._referenceColumn = rs.getString(4);
                    PrimaryKey pKey = getPrimaryKey(fk._keyTable);
                    if(pKey != null) {
                        if(pKey._columnNames.contains(fk._keyColumn._colName)) {
                            fk._primKey = pKey;
                        }
                    }
                    keys.add(fk);
                }
            } catch(SQLException sqe) {
                log.error("Error getting Foreign Keys for " + tableName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." +sqe);
                    }
                }
            }
            return keys;
        }
        
        @Override
        public List<Index> getForeignKeyIndexes(ForeignKey key) throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_DDL);
                // The referencing table and column are bound exactly as the catalog returned them,
                // with no change of case.
                stmt.setString(1, key._keyTable);
                stmt.setString(2, key._keyColumn._colName);
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    // In INDEX_DDL column 2 is the index name and column 1 the column, the reverse
                    // of the SQL Server query.
                    if(!rs.getString(2).equals(indexName)) {
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(2);
                        idx = new Index();
                        idx._indexName = indexName;
                        idx._tableName = key._keyTable;
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(1);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting indexes for ForeignKey " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }

        @Override
        public List<Index> getPrimaryKeyIndexes(PrimaryKey key) throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_DDL);
                stmt.setString(1, key._tableName.toUpperCase());
                // Looks for indexes on the ID column of the key's table, with the table name
                // passed in upper case to match the catalog.
                stmt.setString(2, "ID");
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    if(!rs.getString(2).equals(indexName)) {
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(2);
                        idx = new Index();
                        idx._indexName = indexName;
                        idx._tableName = key._tableName;
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(1);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting indexes for PimaryKey " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }

        @Override
        public PrimaryKey getPrimaryKey(String tableName)throws GeneralException {
            PrimaryKey pk = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(PRIMARY_KEY_DDL);
                stmt.setString(1, tableName.toUpperCase());
                stmt.setString(2, _dbSchemaName.toUpperCase());
                rs = stmt.executeQuery();
                while(rs.next()) {
                    if(pk == null) {
                        pk = new PrimaryKey();
                        pk._tableName = tableName;
                        pk._columnNames = new ArrayList<String>();
                        pk._keyName = rs.getString(1);
                        pk._metaData = new HashMap<String, Object>();
                    }
                    pk._columnNames.add(rs.getString(2));
                    pk._upgraded = (rs.getInt(4) == 32) ? true : false;
                }
            } catch(SQLException sqe) {
                log.error("Error fetching PrimaryKey" + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return pk;
        }

        @Override
        public String getPrimaryKeyCreationDDL(PrimaryKey key) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(String columnName : key._columnNames) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(columnName);
                isFirst = false;
            }
            return String.format(ADD_PRIMARY_KEY_DDL, _dbSchemaName, key._tableName, key._keyName, sb.toString());
        }

        @Override
        public String getForeignKeyCreationDDL(ForeignKey key) {
            return String.format(ADD_FOREIGN_KEY_DDL, _dbSchemaName, key._keyTable, key._keyName, key._keyColumn._colName,
                    _dbSchemaName, key._referenceTable);
        }

        @Override
        public String getDropPrimaryKeyDDL(PrimaryKey key) {
            return String.format(DROP_PRIMARY_KEY_DDL, _dbSchemaName, key._tableName);
        }

        @Override
        public String getDropForeignKeyDDL(ForeignKey key) {
            return String.format(DROP_FOREIGN_KEY_DDL, _dbSchemaName, key._keyTable, key._keyName);
        }

        @Override
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(Column c : index._columns) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(c._colName);
                isFirst = false;
            }
            // Example: an index IX on table T with columns A and B gives "CREATE INDEX S.IX ON S.T
            // (A, B)" for schema S.
            return String.format(CREATE_INDEX_DDL, _dbSchemaName, index._indexName, _dbSchemaName, index._tableName, sb.toString());
        }
        

        @Override
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._indexName);
        }
        
        @Override
        public String getColumnResizeDDL(String tableName, String columnName, boolean allowNull) {
            if(tableName.toUpperCase().equals(_brandingService.brandTableName(REQUEST_TAB))) {
                _resizeRequest = true;
            }
            return String.format(RESIZE_COLUMN_DDL, _dbSchemaName, tableName, columnName);
        }
        
        @Override
        public void init(String currentTable) {
        }
        
        @Override
        public String getPreDDL() {
            return "CONNECT TO " + _dbName + getDelimiter();
        }
        
        @Override
        public String getDelimiter() {
            return ";\n";
        }
        
        @Override
        public String getPostDDL() {
            StringBuilder sb = new StringBuilder();
            if(_resizeRequest) {
                sb.append(String.format(REORG_TABLE_STMT, _dbSchemaName, _brandingService.brandTableName(REQUEST_TAB)))
                .append(getDelimiter());
            }
            
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date now = Calendar.getInstance().getTime();
            sb.append("INSERT INTO " + _dbSchemaName + "." + _brandingService.brandTableName("database_version") + " (name, system_version)" +
                    " VALUES ('" + DB_VERSION_NAME + "', '" + df.format(now) + "')" + getDelimiter());
            return sb.toString();
        }

    }
    
    
    /**
     * Upgrader with no index queries, so both index methods return null. Table and column names in
     * the generated statements are lower-cased.
     */
    protected class MySQLUpgrader implements DbSchemaUpgrader {
        
        /**
         * Takes the schema and then the referenced table. The USING joins tie each foreign-key
         * column to its column definition and return constraint, referencing table and column,
         * referenced table and column, and IS_NULLABLE.
         */
        String FORN_KEY_DDL = "SELECT tc.CONSTRAINT_NAME, tc.TABLE_NAME, kc.COLUMN_NAME, kc.REFERENCED_TABLE_NAME, kc.REFERENCED_COLUMN_NAME, c.IS_NULLABLE"+
                " from information_schema.table_constraints tc "+
                "JOIN information_schema.key_column_usage kc USING(constraint_name, table_schema, table_name) "+ 
                "JOIN information_schema.columns c USING (TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME) "+
                "where tc.constraint_type = 'FOREIGN KEY' and tc.table_schema = ? AND kc.referenced_table_name = ? "+
                "order by tc.constraint_name, kc.ordinal_position asc";

        /**
         * Takes the schema and the table. Returns constraint name, column name, table and
         * character maximum length per key column, in ordinal position order.
         */
        String PRIM_KEY_DDL = "SELECT tc.CONSTRAINT_NAME, kc.COLUMN_NAME, tc.TABLE_NAME, c.character_maximum_length" +
                " from information_schema.table_constraints tc " +
                "JOIN information_schema.key_column_usage kc USING(constraint_name, table_schema, table_name) " +
                "JOIN information_schema.columns c USING(table_schema, table_name, column_name) " + 
                "where tc.constraint_type = 'PRIMARY KEY' AND tc.table_schema = ? " +
                "AND tc.table_name = ? ORDER BY kc.ORDINAL_POSITION ASC";

        /**
         * MySQL names every primary key PRIMARY, so the template has no slot for a constraint
         * name.
         */
        String PRIMARY_KEY_DDL = "ALTER TABLE %s.%s ADD PRIMARY KEY ( %s )";
        /**
         * The referenced column is named explicitly here, and getForeignKeyCreationDDL fills it
         * from _referenceColumn.
         */
        String FOREIGN_KEY_DDL = "ALTER TABLE %s.%s ADD CONSTRAINT %s FOREIGN KEY ( %s ) REFERENCES %s.%s ( %s )";
        String DROP_PRIMARY_KEY_DDL = "ALTER TABLE %s.%s DROP PRIMARY KEY";
        String DROP_FOREIGN_KEY_DDL = "ALTER TABLE %s.%s DROP FOREIGN KEY %s";
        String CREATE_INDEX_DDL = "CREATE INDEX %s ON %s.%s ( %s )";
        /**
         * MySQL drops an index through ALTER TABLE on its table, so the table name is required.
         */
        String DROP_INDEX_DDL = "ALTER TABLE %s.%s DROP INDEX %s";
        /**
         * MODIFY restates the whole column definition, so NOT NULL must be appended when nulls are
         * not allowed, or the column would end up nullable.
         */
        String ALTER_COLUMN_DDL = "ALTER TABLE %s.%s MODIFY %s varchar(32) ";

        protected MySQLUpgrader() {
        }

        @Override
        public List<ForeignKey> getForeignKeys(String tableName) throws GeneralException {
            List<ForeignKey> keys = new ArrayList<ForeignKey>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(FORN_KEY_DDL);
                stmt.setString(1, _dbSchemaName);
                stmt.setString(2, tableName);
                rs = stmt.executeQuery();
                while(rs.next()) {
                    ForeignKey fk = new ForeignKey();
                    fk._keyName = rs.getString(1);
                    fk._keyTable = rs.getString(2);
                    Column fkCol = new Column();
                    fkCol._colName = rs.getString(3);
                    fkCol._nullable = rs.getBoolean(6);
                    fk._keyColumn = fkCol;
                    fk._referenceTable = rs.getString(4);
                    fk._referenceColumn = rs.getString(5);
                    PrimaryKey pKey = getPrimaryKey(fk._keyTable);
                    if(pKey != null) {
                        if(pKey._columnNames.contains(fk._keyColumn._colName)) {
                            fk._primKey = pKey;
                        }
                    }
                    keys.add(fk);
                }
            } catch(SQLException sqe) {
                log.error("Error getting Foreign Keys for " + tableName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." +sqe);
                    }
                }
            }
            return keys;
        }

        @Override
        public List<Index> getForeignKeyIndexes(ForeignKey key) throws GeneralException {
            // Returns null rather than a list; runUpgrade checks each result with isEmpty before
            // adding it.
            return null;
        }

        @Override
        public List<Index> getPrimaryKeyIndexes(PrimaryKey key) throws GeneralException {
            return null;
        }

        @Override
        public PrimaryKey getPrimaryKey(String tableName) throws GeneralException {
            PrimaryKey pk = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(PRIM_KEY_DDL);
                stmt.setString(1, _dbSchemaName);
                stmt.setString(2, tableName);
                rs = stmt.executeQuery();
                while(rs.next()) {
                    if(pk == null) {
                        pk = new PrimaryKey();
                        pk._tableName = tableName;
                        pk._columnNames = new ArrayList<String>();
                        pk._keyName = rs.getString(1);
                        pk._metaData = new HashMap<String, Object>();
                    }
                    pk._columnNames.add(rs.getString(2));
                    pk._upgraded = (rs.getInt(4) == 32) ? true : false;
                }
            } catch(SQLException sqe) {
                log.error("Error fetching PrimaryKey" + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return pk;
        }

        @Override
        public String getPrimaryKeyCreationDDL(PrimaryKey key) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            // Key columns and the table name are lower-cased; for example, key columns [ID] on
            // table T give "ALTER TABLE schema.t ADD PRIMARY KEY ( id )".
            for(String c : Util.safeIterable(key._columnNames)) {
                if(!first) {
                    sb.append(", ");
                }
                sb.append(c.toLowerCase());
                first = false;
            }
            return String.format(PRIMARY_KEY_DDL, _dbSchemaName, key._tableName.toLowerCase(), sb.toString());
        }

        @Override
        public String getForeignKeyCreationDDL(ForeignKey key) {
            // Every table and column name is lower-cased, but the constraint name keeps the
            // catalog's case.
            return String.format(FOREIGN_KEY_DDL, _dbSchemaName, key._keyTable.toLowerCase(), key._keyName, key._keyColumn._colName.toLowerCase(),
                     _dbSchemaName, key._referenceTable.toLowerCase(), key._referenceColumn.toLowerCase());
        }

        @Override
        public String getDropPrimaryKeyDDL(PrimaryKey key) {
            return String.format(DROP_PRIMARY_KEY_DDL, _dbSchemaName, key._tableName);
        }

        @Override
        public String getDropForeignKeyDDL(ForeignKey key) {
            return String.format(DROP_FOREIGN_KEY_DDL, _dbSchemaName,key._keyTable.toLowerCase(), key._keyName);
        }

        @Override
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(Column c : index._columns) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(c._colName.toLowerCase());
                isFirst = false;
            }
            return String.format(CREATE_INDEX_DDL, index._indexName, _dbSchemaName, index._tableName.toLowerCase(), sb.toString());
        }

        @Override
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._tableName.toLowerCase(), index._indexName);
        }

        @Override
        public String getColumnResizeDDL(String tableName, String columnName, boolean allowNull) {
            String alterDdl = ALTER_COLUMN_DDL;
            if(!allowNull) {
                alterDdl = alterDdl.concat(" NOT NULL");
            }
            return String.format(alterDdl, _dbSchemaName, tableName.toLowerCase(), columnName.toLowerCase());
        }

        @Override
        public void init(String tableName) {
        }

        @Override
        public String getPreDDL() {
            return "USE " + _dbSchemaName + getDelimiter();
        }
        
        @Override
        public String getDelimiter() {
            return ";\n";
        }
        
        @Override
        public String getPostDDL() {
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date now = Calendar.getInstance().getTime();
            String dbVersionUpdate = "INSERT INTO " + _dbSchemaName + "." + _brandingService.brandTableName("database_version") + " (name, system_version)" +
                    " VALUES ('" + DB_VERSION_NAME + "', '" + df.format(now) + "')" + getDelimiter();
            return dbVersionUpdate;
        }
    }
    
    
    /**
     * Queries the catalog views filtered by owner, with the table, column and schema names
     * upper-cased. It keeps function-based index expressions so that such indexes can be rebuilt
     * as they were.
     */
    protected class OracleUpgrader implements DbSchemaUpgrader {
        final String META_COLUMN_ID = "columnId";
        
        /**
         * Parameters are the referenced table, then the owner four times, once for each joined
         * view. Returns constraint, referencing table and column, nullability flag, referenced
         * column and referenced table, in constraint and position order.
         */
        String FOREIGN_KEY_STMT = "SELECT UC.CONSTRAINT_NAME, UC.TABLE_NAME, FKC.COLUMN_NAME, C.NULLABLE, PKC.COLUMN_NAME, PKC.TABLE_NAME" +
                " FROM ALL_CONSTRAINTS UC, ALL_CONS_COLUMNS FKC, ALL_CONS_COLUMNS PKC, ALL_TAB_COLS C" +
                " WHERE PKC.TABLE_NAME = ? AND UC.CONSTRAINT_TYPE = 'R'" +
                " AND UC.R_CONSTRAINT_NAME = PKC.CONSTRAINT_NAME AND FKC.CONSTRAINT_NAME = UC.CONSTRAINT_NAME" +
                " AND C.TABLE_NAME = UC.TABLE_NAME AND C.COLUMN_NAME = FKC.COLUMN_NAME AND UC.OWNER = ? AND FKC.OWNER = ?" +
                " AND PKC.OWNER = ? AND C.OWNER = ? ORDER BY FKC.CONSTRAINT_NAME, FKC.POSITION";

        /**
         * Parameters are the index owner for the expression join, then the table, the column, and
         * the index owner twice. The outer join supplies the expression text for function-based
         * index columns and leaves it null for plain ones.
         */
        String INDEX_STMT = "SELECT IC.INDEX_NAME, IC.TABLE_NAME, IC.COLUMN_NAME, IE.COLUMN_EXPRESSION FROM ALL_IND_COLUMNS IC" +
                " LEFT OUTER JOIN ALL_IND_EXPRESSIONS IE ON IC.INDEX_NAME = IE.INDEX_NAME AND IC.TABLE_NAME = IE.TABLE_NAME AND IC.COLUMN_POSITION = IE.COLUMN_POSITION AND IE.INDEX_OWNER = ?" +
                " WHERE IC.INDEX_NAME IN (SELECT INDEX_NAME FROM ALL_IND_COLUMNS WHERE TABLE_NAME = ? AND COLUMN_NAME = ? AND INDEX_OWNER = ?)" +
                " AND IC.INDEX_OWNER = ? ORDER BY IC.INDEX_NAME, IC.COLUMN_POSITION ASC";

        /**
         * Parameters are the table and the owner. Each key column's char length comes from
         * user_tab_columns, which covers only the connected user's own tables.
         */
        String PRIMARY_KEY_STMT = "SELECT cols.constraint_name, cols.table_name, cols.column_name, cols.position, utc.char_length" +
                " FROM all_constraints cons, all_cons_columns cols, user_tab_columns utc" +
                " WHERE cols.table_name = ? AND cons.owner = ?" +
                " AND cons.constraint_type = 'P' AND cons.constraint_name = cols.constraint_name AND cons.owner = cols.owner" +
                " AND utc.table_name = cols.table_name AND utc.column_name = cols.column_name ORDER BY cols.table_name, cols.position";

        
        String CREATE_PRIMARY_KEY_DDL = "ALTER TABLE %s.%s ADD CONSTRAINT %s PRIMARY KEY ( %s )";
        String CREATE_FOREIGN_KEY_DDL = "ALTER TABLE %s.%s ADD CONSTRAINT %s FOREIGN KEY (%s) REFERENCES %s.%s(%s)";
        String DROP_CONSTRAINT_DDL = "ALTER TABLE %s.%s DROP CONSTRAINT %s";
        String CREATE_INDEX_DDL = "CREATE INDEX %s.%s ON %s.%s ( %s )";
        String DROP_INDEX_DDL = "DROP INDEX %s.%s";
        /**
         * The length is counted in characters, not bytes. allowNull is not used, and MODIFY with
         * only a type keeps the column's existing null constraint.
         */
        String RESIZE_COL_DDL = "ALTER TABLE %s.%s MODIFY %s varchar2(32 char)";

        protected OracleUpgrader() {
        }

        @Override
        public List<ForeignKey> getForeignKeys(String tableName) throws GeneralException {
            List<ForeignKey> keys = new ArrayList<ForeignKey>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(FOREIGN_KEY_STMT);
                stmt.setString(1, tableName.toUpperCase());
                String owner = _dbSchemaName.toUpperCase();
                stmt.setString(2, owner);
                stmt.setString(3, owner);
                stmt.setString(4, owner);
                stmt.setString(5, owner);
                rs = stmt.executeQuery();
                while(rs.next()) {
                    ForeignKey fk = new ForeignKey();
                    fk._keyName = rs.getString(1);
                    fk._keyTable = rs.getString(2);
                    Column fkCol = new Column();
                    fkCol._colName = rs.getString(3);
                    // Oracle reports NULLABLE as Y or N, and only N marks the column as not
                    // nullable.
                    fkCol._nullable = !branobex.integration.Util.nullSafeEq(rs.getString(4), "N");
                    fk._keyColumn = fkCol;
                    // Column 6 holds the referenced table and column 5 the referenced column.
                    fk._referenceTable = rs.getString(6);
                    fk._referenceColumn = rs.getString(5);
                    PrimaryKey pKey = getPrimaryKey(fk._keyTable);
                    if(pKey != null) {
                        if(pKey._columnNames.contains(fk._keyColumn._colName)) {
                            fk._primKey = pKey;
                        }
                    }
                    keys.add(fk);
                }
            } catch(SQLException sqe) {
                log.error("Error getting Foreign Keys for " + tableName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return keys;
        }

        @Override
        public List<Index> getForeignKeyIndexes(ForeignKey key) throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_STMT);
                String dbSchema = _dbSchemaName.toUpperCase();
                stmt.setString(1, dbSchema);
                stmt.setString(2, key._keyTable.toUpperCase());
                stmt.setString(3, key._keyColumn._colName.toUpperCase());
                stmt.setString(4, dbSchema);
                stmt.setString(5, dbSchema);
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    if(!rs.getString(1).equals(indexName)) {
                        // The index that carries the referencing table's primary-key name is
                        // skipped. indexName is not updated on a skip, so every later row of that
                        // index fails the same name check and is skipped too.
                        if(key._primKey != null) {
                            if(rs.getString(1).equals(key._primKey._keyName)) {
                                continue;
                            }
                        }
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(1);
                        idx = new Index();
                        idx._indexName = indexName;
                        idx._tableName = rs.getString(2);
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(3);
                    c._function = rs.getString(4);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting Foreign Key indexes for " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }

        @Override
        public List<Index> getPrimaryKeyIndexes(PrimaryKey key)throws GeneralException {
            List<Index> indexes = new ArrayList<Index>();
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(INDEX_STMT);
                String dbSchema = _dbSchemaName.toUpperCase();
                stmt.setString(1, dbSchema);
                stmt.setString(2, key._tableName.toUpperCase());
                stmt.setString(3, "ID");
                stmt.setString(4, dbSchema);
                stmt.setString(5, dbSchema);
                rs = stmt.executeQuery();
                String indexName = null;
                Index idx = null;
                while(rs.next()) {
                    if(rs.getString(1).equals(key._keyName)) {
                        continue;
                    }
                    if(!rs.getString(1).equals(indexName)) {
                        if(idx != null) {
                            indexes.add(idx);
                        }
                        indexName = rs.getString(1);
                        idx = new Index();
                        idx._indexName = indexName;
                        // The table name comes from the catalog row here, as in
                        // getForeignKeyIndexes, rather than from the key.
                        idx._tableName = rs.getString(2);
                        idx._columns = new ArrayList<Column>();
                    }
                    Column c = new Column();
                    c._colName = rs.getString(3);
                    c._function = rs.getString(4);
                    idx._columns.add(c);
                }
                if(idx != null) {
                    indexes.add(idx);
                }
            } catch(SQLException sqe) {
                log.error("Error getting indexes for PimaryKey " + key._keyName + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return indexes;
        }

        @Override
        public PrimaryKey getPrimaryKey(String tableName) throws GeneralException {
            PrimaryKey pk = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = _conn.prepareStatement(PRIMARY_KEY_STMT);
                stmt.setString(1, tableName.toUpperCase());
                stmt.setString(2, _dbSchemaName.toUpperCase());
                rs = stmt.executeQuery();
                while(rs.next()) {
                    if(pk == null) {
                        pk = new PrimaryKey();
                        pk._tableName = tableName;
                        pk._columnNames = new ArrayList<String>();
                        pk._keyName = rs.getString(1);
                        pk._metaData = new HashMap<String, Object>();
                    }
                    // Column 3 holds the column name and column 5 the char length that decides
                    // _upgraded.
                    pk._columnNames.add(rs.getString(3));
                    pk._upgraded = (rs.getInt(5) == 32) ? true : false;
                }
            } catch(SQLException sqe) {
                log.error("Error fetching PrimaryKey" + sqe);
                throw new GeneralException(sqe);
            } finally {
                if(rs != null) {
                    try {
                        rs.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing ResultSet." + sqe);
                    }
                }
                if(stmt != null) {
                    try {
                        stmt.close();
                    } catch(SQLException sqe) {
                        log.error("Error closing Statement." + sqe);
                    }
                }
            }
            return pk;
        }

        @Override
        public String getPrimaryKeyCreationDDL(PrimaryKey key) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(String columnName : Util.safeIterable(key._columnNames)) {
                if(!isFirst) {
                    sb.append(", ");
                }
                sb.append(columnName);
                isFirst = false;
            }
            return String.format(CREATE_PRIMARY_KEY_DDL, _dbSchemaName, key._tableName, key._keyName, sb.toString());
        }

        @Override
        public String getForeignKeyCreationDDL(ForeignKey key) {
            return String.format(CREATE_FOREIGN_KEY_DDL, _dbSchemaName, key._keyTable, key._keyName, key._keyColumn._colName,
                    _dbSchemaName, key._referenceTable, key._referenceColumn);
        }

        @Override
        public String getDropPrimaryKeyDDL(PrimaryKey key) {
            return String.format(DROP_CONSTRAINT_DDL, _dbSchemaName, key._tableName, key._keyName);
        }

        @Override
        public String getDropForeignKeyDDL(ForeignKey key) {
            return String.format(DROP_CONSTRAINT_DDL, _dbSchemaName, key._keyTable, key._keyName);
        }

        @Override
        public String getIndexCreationDDL(Index index) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(Column c : index._columns) {
                if(!isFirst) {
                    sb.append(", ");
                }
                // A function-based column is written as its stored expression instead of the
                // system-generated column name that Oracle reports for it.
                sb.append((c._function != null) ? c._function : c._colName);
                isFirst = false;
            }
            return String.format(CREATE_INDEX_DDL, _dbSchemaName, index._indexName, _dbSchemaName, index._tableName, sb.toString());
        }

        @Override
        public String getDropIndexDDL(Index index) {
            return String.format(DROP_INDEX_DDL, _dbSchemaName, index._indexName);
        }

        @Override
        public String getColumnResizeDDL(String tableName, String columnName, boolean allowNull) {
            return String.format(RESIZE_COL_DDL, _dbSchemaName, tableName, columnName);
        }

        @Override
        public void init(String tableName) {}
        
        @Override
        public String getPreDDL() {
            return "";
        }
        
        @Override
        public String getDelimiter() {
            return ";\n";
        }
        
        @Override
        public String getPostDDL() {
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date now = Calendar.getInstance().getTime();
            String dbVersionUpdate = "INSERT INTO " + _dbSchemaName + "." + _brandingService.brandTableName("database_version") + " (name, system_version)" +
                    " VALUES ('" + DB_VERSION_NAME + "', '" + df.format(now) + "')" + getDelimiter();
            return dbVersionUpdate;
        }
    }
    
    
    /**
     * Picks the upgrader by lower-cased substring tests in a fixed order (db2, sqlserver or "sql
     * server", oracle, mysql), so the first test that matches wins. It also overwrites the outer
     * _dbDialect with the short form.
     */
    protected class SchemaUpgraderFactory {
        
        protected SchemaUpgraderFactory() {}
        
        public DbSchemaUpgrader getUpgrader(String dbDialect) {
            DbSchemaUpgrader upgrader = null;
            // Example: "Microsoft SQL Server" lower-cases to "microsoft sql server", fails the db2
            // test, matches "sql server" and sets _dbDialect to "sqlserver". A string that matches
            // no test leaves _dbDialect unchanged and returns null.
            if(dbDialect.toLowerCase().contains("db2")) {
                _dbDialect = "db2";
                upgrader = new Db2Upgrader();
            } else if(dbDialect.toLowerCase().contains("sqlserver") || dbDialect.toLowerCase().contains("sql server")) {
                _dbDialect = "sqlserver";
                upgrader = new SQLServerUpgrader();
            } else if(dbDialect.toLowerCase().contains("oracle")) {
                _dbDialect = "oracle";
                upgrader = new OracleUpgrader();
            } else if(dbDialect.toLowerCase().contains("mysql")) {
                _dbDialect = "mysql";
                upgrader = new MySQLUpgrader();
            }
            return upgrader;
        }
    }
    
    
    /**
     * Contract shared by the dialect upgraders. runUpgrade calls init before getPrimaryKey for
     * each table, puts getPreDDL first and getPostDDL last, and ends every other statement with
     * getDelimiter.
     */
    interface DbSchemaUpgrader{
        /**
         * Returns one entry per foreign-key column that references tableName.
         */
        public List<ForeignKey> getForeignKeys(String tableName) throws GeneralException;
        
        /**
         * Non-primary indexes that include the key's referencing column; the MySQL upgrader
         * returns null.
         */
        public List<Index> getForeignKeyIndexes(ForeignKey key) throws GeneralException;
        
        /**
         * Non-primary indexes on the key's table that include its id column; the MySQL upgrader
         * returns null.
         */
        public List<Index> getPrimaryKeyIndexes(PrimaryKey key) throws GeneralException;
        
        /**
         * Returns null when the table has no primary key.
         */
        public PrimaryKey getPrimaryKey(String tableName) throws GeneralException;
        
        public String getPrimaryKeyCreationDDL(PrimaryKey key);
        
        public String getForeignKeyCreationDDL(ForeignKey key);
        
        public String getDropPrimaryKeyDDL(PrimaryKey key);
        
        public String getDropForeignKeyDDL(ForeignKey key);
        
        public String getIndexCreationDDL(Index index);
        
        public String getDropIndexDDL(Index index);
        
        /**
         * allowNull false asks for NOT NULL where the dialect's statement carries a null clause.
         */
        public String getColumnResizeDDL(String tableName, String columnName, boolean allowNull);
        
        /**
         * Called once per table before any lookup for it.
         */
        public void init(String tableName);
        
        public String getPreDDL();
        
        public String getDelimiter();
        
        public String getPostDDL();
    }
    

    
    /**
     * Excludes six mapping names by exact match and loads every class mapping once. A failure
     * while loading propagates as Exception.
     */
    public KeyColumnSchemaUpgrader() throws Exception {
        _excludedClasses = Arrays.asList(new String[]{"DatabaseVersion", "ProvisioningTransaction", "Plugin", "Alert", "AlertAction", "AlertDefinition"});  
        _classMappings = ClassMappingUtil.getClassMappings();
    }
    
    /**
     * Takes the schema name, database name, connection and dialect from an upgrader already set
     * up, so this one issues its catalog queries on the same connection; the connection is neither
     * opened nor closed here.
     */
    public KeyColumnSchemaUpgrader(DatabaseSchemaUpgrader parent) throws Exception {
        this();
        _dbSchemaName = parent._dbSchemaName;
        _dbName = parent._dbName;
        _conn = parent._conn;
        _dbDialect = parent._dbDialect;
    }

    /**
     * Returns the whole script as one string and runs none of it. For each table the statements
     * appear in this order: drop referencing foreign keys (plus the referencing tables' keys that
     * contain those columns), drop their indexes, drop this key and its id indexes, resize id and
     * each referencing column, then recreate the keys and foreign keys. Indexes are recreated only
     * after every table is done.
     */
    public String runUpgrade() throws Exception {
        System.out.println("Generating Key Resize DDL");
        SchemaUpgraderFactory factory = new SchemaUpgraderFactory();
        // Also replaces _dbDialect with its short form as a side effect.
        DbSchemaUpgrader upgrader = factory.getUpgrader(_dbDialect);
        if(upgrader != null) {
            // Collects every index found on any table, in the order found, so each can be
            // recreated at the end.
            List<Index> indexes = new ArrayList<Index>();
            StringBuilder ddl = new StringBuilder();
            ddl.append(upgrader.getPreDDL());
            // Shared across tables, so an index found while processing two tables is dropped only
            // once, matched by name alone.
            List<String> droppedIndexes = new ArrayList<String>();
            for(ClassMappingUtil.ClassMapping cm : Util.safeIterable(_classMappings.values())) {
                if(!cm.isAbstract()) {
                    if(!_excludedClasses.contains(cm.name)){
                        String currentTable = cm.getTableName();
                        // Must come before getPrimaryKey, because for SQL Server it sets the
                        // object id that the catalog queries bind.
                        upgrader.init(currentTable);
                        PrimaryKey primKey = upgrader.getPrimaryKey(currentTable);
                        if(primKey == null) {
                            log.warn("No Primary key found for table[" + currentTable + "]");
                            continue;
                        } else {
                            // A table whose last key column already reports length 32 produces no
                            // statements at all, so running the generator again skips tables
                            // already resized.
                            if(primKey._upgraded) {
                                System.out.println("Primary Key for " + currentTable + " does not require upgrade. Skipping.");
                                continue;
                            }
                        }
                        System.out.println("Processing table[" + currentTable + "]");
                        // These will all need to be dropped before table can be altered.
                        List<Index> idIndexes = upgrader.getPrimaryKeyIndexes(primKey);
                        // Indexes on id are held for recreation at the end, even though they are
                        // dropped further down.
                        if(!branobex.integration.Util.isEmpty(idIndexes)) {
                            indexes.addAll(idIndexes);
                        }
                        // These will all need to be dropped before table can be altered.
                        List<ForeignKey> foreignKeys = upgrader.getForeignKeys(currentTable);
                        // fkIndexes holds only this table's foreign-key indexes so they can be
                        // dropped before the primary key; indexes keeps them too, for recreation.
                        List<Index> fkIndexes = new ArrayList<Index>();
                        for(ForeignKey fk : Util.safeIterable(foreignKeys)) {
                            List<Index> tmpIndexes = upgrader.getForeignKeyIndexes(fk);
                            if(!branobex.integration.Util.isEmpty(tmpIndexes)) {
                                fkIndexes.addAll(tmpIndexes);
                                indexes.addAll(tmpIndexes);
                            }
                        }
                        // Foreign keys are dropped before the primary key they reference, because
                        // the database will not drop a key that a foreign key still references.
                        for(ForeignKey fk : Util.safeIterable(foreignKeys)) {
                            // Drop the Foreign key
                            ddl.append(upgrader.getDropForeignKeyDDL(fk)).append(upgrader.getDelimiter());
                            // If the foreign key has a primary key drop it.
                            if(fk._primKey != null) {
                                ddl.append(upgrader.getDropPrimaryKeyDDL(fk._primKey)).append(upgrader.getDelimiter());
                            }
                        }
                        // Indexes that include a referencing column must be gone before that
                        // column's type can be changed.
                        for(Index fkIndex : Util.safeIterable(fkIndexes)) {
                            // Drop the index on the foreign-key column
                            if(!droppedIndexes.contains(fkIndex._indexName)){
                                ddl.append(upgrader.getDropIndexDDL(fkIndex)).append(upgrader.getDelimiter());
                                droppedIndexes.add(fkIndex._indexName);
                            }
                        }
                        // Drop the primary key
                        ddl.append(upgrader.getDropPrimaryKeyDDL(primKey)).append(upgrader.getDelimiter());
                        // Drop the remaining indexes on the id column
                        if(!branobex.integration.Util.isEmpty(idIndexes)) {
                            // Skips any id index already dropped as a foreign-key index, for this
                            // table or an earlier one.
                            for(Index i : Util.safeIterable(idIndexes)) {
                               if(!droppedIndexes.contains(i._indexName)) {
                                   ddl.append(upgrader.getDropIndexDDL(i)).append(upgrader.getDelimiter());
                                   droppedIndexes.add(i._indexName);
                               }
                            }
                        }
                        // Alter table to resize primary key column
                        ddl.append(upgrader.getColumnResizeDDL(currentTable, "id", false)).append(upgrader.getDelimiter());
                        
                        
                        // Alter all foreign key columns associated with primary key
                        for(ForeignKey fk : Util.safeIterable(foreignKeys)) {
                            // Each referencing column is resized with the nullability read from
                            // the catalog; the Db2 and Oracle statements do not use the flag.
                            String tabName = fk._keyTable;
                            ddl.append(upgrader.getColumnResizeDDL(tabName, fk._keyColumn._colName, 
                                    fk._keyColumn._nullable)).append(upgrader.getDelimiter());
                        }
                        // Recreate the primary key
                        ddl.append(upgrader.getPrimaryKeyCreationDDL(primKey)).append(upgrader.getDelimiter());
                        // Foreign keys return only after the primary key they target exists again.
                        // A referencing table's own key, if it was dropped earlier, is recreated
                        // right after its foreign key.
                        for(ForeignKey fk : Util.safeIterable(foreignKeys)) {
                            ddl.append(upgrader.getForeignKeyCreationDDL(fk)).append(upgrader.getDelimiter());
                            // If the foreign key has a primary key recreate it.
                            if(fk._primKey != null) {
                                ddl.append(upgrader.getPrimaryKeyCreationDDL(fk._primKey)).append(upgrader.getDelimiter());
                            }
                        }
                    }
                }
            }
            // Deduplicated by name alone, so the first Index object collected under a name decides
            // its table and columns.
            List<String> createdIndexes = new ArrayList<String>();
            for(Index i : Util.safeIterable(indexes)) {
                if(!createdIndexes.contains(i._indexName)) {
                    ddl.append(upgrader.getIndexCreationDDL(i)).append(upgrader.getDelimiter());
                    createdIndexes.add(i._indexName);
                }
            }
            // The version row comes last, after every index is back; for Db2 this call also adds
            // any pending REORG.
            ddl.append(upgrader.getPostDDL());
            return ddl.toString();
        } else {
            // Reached when the factory matched no dialect, so nothing is generated.
            log.error("Could not find upgrader for DbDialect " + _dbDialect);
            throw new GeneralException("Could not find upgrader for DbDialect " + _dbDialect);
        }
    }
}
