package branobex.integration.idm;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectionFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Connector that reads accounts from a JDBC database. Each call opens its own connection from the
 * application settings, and group membership is read from the members and groups tables instead of
 * a column.
 */
public class TestConnector extends AbstractConnector {

    private static Log _log = LogFactory.getLog(TestConnector.class);


	/**
	 * The application type name for this connector.		 
	 */
	public static String CONNECTOR_TYPE = "JDBC";

    //////////////////////////////////////////////////////
    //
	// Configuration attributes unique to the Test Connector
    //
    //////////////////////////////////////////////////////

    /**
     * The JDBC URL used to get a connection
     */
    public static final String CONFIG_DBURL = "dbURL";
    
    /**
     * The JDBC Driver Class name
     */
    public static final String CONFIG_DRIVER_CLASS = "jdbcDriverClass";

    //////////////////////////////////////////////////////
    //
    // Constants for attributes that are treated as special
    //
    //////////////////////////////////////////////////////

    /**
     * Name of the attribute holding the group names.
     * NOTE: This is CASESENSITIVE
     */
    private static final String ATT_GROUPS = "groups";
    
    
    protected static final String USERS_TABLE = "idm_users";
    protected static final String GROUPS_TABLE = "idm_groups";
    /**
     * The members table is queried by its user_id and group_id columns, and group names come from
     * the id and name columns of idm_groups.
     */
    protected static final String MEMBERS_TABLE = "idm_members";


    //////////////////////////////////////////////////////
	//
	// Constructor
	//
    //////////////////////////////////////////////////////

	/**
	 * Constructor.
	 * 
	 * @param application The application the connector supports.
	 */
	public TestConnector(Application application) {
		super(application);

	}


	/**
	 * the implementation of AbstractConnector
	 */
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) 
    throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        // Looks up one object by identity. It throws ObjectNotFoundException when no row matches;
        // when several match, only the first row is used.
        Connection con = null;
        Schema schema = null;
        ResourceObject obj = null;

        schema = getSchema(objectType);

        try {
            // Re-use options to marshal connection parameters
            con = getConnection(options);

            // Any "groups" schema attribute is left out of the column list because it is not a
            // column.
            List selectAttr = getSelectAttributes(schema);
            String attrStr = Util.listToCsv(selectAttr);
            // A null CSV means there are no attribute names to select, so every column is read.
            if (attrStr == null) {
                attrStr = "*";
            }
            
            StringBuffer b = new StringBuffer();
            b.append("select ");
            b.append(attrStr);
            b.append(" from ");
            b.append(schema.getNativeObjectType());
            b.append(" where ");
            b.append(schema.getIdentityAttribute());
            b.append("=?");

            // The identity is bound as a parameter, but the table and column names come from the
            // schema and are inserted into the SQL as they are.
            PreparedStatement st = con.prepareStatement(b.toString());
            st.setString(1, identity);

            // execute() returns false when the first result is an update count rather than a
            // ResultSet.
            boolean execrc = st.execute();
            if (!execrc)
                throw new ObjectNotFoundException("Error while executing sql:" +  b.toString());

            ResultSet result = st.getResultSet();

            if (result.next()) {
                // The object must be built before the finally block closes the connection, because
                // buildObject runs further queries for the group names.
                obj = buildObject(con, schema, result);
            }
            else
                throw new ObjectNotFoundException("Object not found:" + b.toString());
        } catch (SQLException e) {
            throw new ConnectorException(e);
        } finally {
            closeConnection(con);
        }

        return obj;
    }
    
    ////////////////////////////////////////////////////////////////////////
    //
    // private
    //
    ////////////////////////////////////////////////////////////////////////

    // Returns a list of Schema Attributes minus any specially 
    // recognized attributes such as groups
    private List<String> getSelectAttributes(Schema schema) {
        List<String> ret = schema.getAttributeNames();
        ret.remove(ATT_GROUPS);
        return ret;
    }

    /**
     * The iterator is given a connection and a resultset that has been
     * initialized; its hasNext method calls next() on the resultset.
     * The connection stays open until the iterator is closed.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType,
                                                            Filter filter,
                                                            Map<String,Object> options) 
            throws ConnectorException {

        // Opens a connection and a query over every row of the object type, narrowed by the filter
        // when one is given. On success the returned iterator owns the connection, and only its
        // close() releases it.
        Schema schema = getSchema(objectType);

        JDBCObjectIterator ret = null;

        Connection con = null;
        try {
            con = getConnection(options);

            List selectAttr = getSelectAttributes(schema);
            
            String attrStr = Util.listToCsv(selectAttr);
            if (attrStr == null) {
                attrStr = "*";
            }
            StringBuffer b = new StringBuffer();
            b.append("select ");
            b.append(attrStr);

            b.append(" from ");
            b.append(schema.getNativeObjectType());
                
            SQLFilterVisitor v = null;
            if (null != filter) {
                v = createFilterVisitor(filter);
                b.append(" where ").append(v.getStringValue());
            }

            // The visitor adds "?" marks and parameters in the same order, so parameter i + 1
            // fills the i-th mark.
            PreparedStatement st = con.prepareStatement(b.toString());
            if (v != null) {
                List<Object> params = v.getParameters();
                for (int i = 0; i < params.size(); i++) {
                    st.setObject(i + 1, params.get(i));
                }
            }
            boolean execrc = st.execute();

            if (!execrc) {
                throw new ConnectorException("SQL query failed.");
            }
           
            ResultSet result = st.getResultSet();
            ret = new JDBCObjectIterator(schema, result, con);
        } catch (SQLException e) {
            throw new ConnectorException(e);
        } finally {
            if (ret == null)
                closeConnection(con);
        }
        return ret;
    }

    /**
     * Create a string that can be appended after "where" in the
     * jdbc statement to represent the filter. Values are represented
     * by "?" placeholders that are bound when the statement is prepared.
     */
    String createFilterString(Filter filter)
    throws ConnectorException
    {
        return createFilterVisitor(filter).getStringValue();
    }

    private SQLFilterVisitor createFilterVisitor(Filter filter)
    throws ConnectorException
    {
        // Throws ConnectorException, wrapping the GeneralException, when the filter cannot be
        // turned into SQL, for example an "in" filter without a collection value.
        SQLFilterVisitor v = new SQLFilterVisitor();
        try {
            filter.accept(v);
        }catch(GeneralException e) {
            throw new ConnectorException(e);
        }
        return v;
    }

    /**
     * Escapes the LIKE wildcard characters percent and underscore and
     * the backslash escape character with a backslash.
     */
    private static String escapeLikeValue(String s) {
        // A null value stays null. Example: "50%_off" becomes "50\%\_off".
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ('%' == c || '_' == c || '\\' == c)
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Return the escaped version of the val object wrt SQLInjections.
     * 
     * @param val The possibility attack vector.
     * @return An escaped version of val.
     */
    Object escapeSQLValue(final Object val) {
        // Same as escapeSQLValue(val, true), so a String result comes back wrapped in single
        // quotes.
        return escapeSQLValue(val, true);
    }
    
    /**
     * Return the escaped version of the val object wrt SQLInjections.
     * Single quotes are doubled; percent, underscore and backslash
     * characters are escaped with a backslash.
     * 
     * @param val The possibility attack vector.
     * @param addQuotes if true, the string passed in will be encapsulated
     * with single quotes.
     * @return An escaped version of val.
     */
    Object escapeSQLValue(final Object val, boolean addQuotes) {
        // Values that are not Strings, including null, are returned unchanged.
        Object ret = val;
        
        if (val instanceof String) {
            StringBuilder sb = new StringBuilder((String)val);
            
            if (addQuotes) {
                // first put a single quote in front of this string.
                sb.insert(0, '\'');
            }
            
            // iterate over the val and escape quotes, underscores, percent and backslash chars
            for(int i = ((addQuotes) ? 1 : 0) ; i < sb.length(); i++) {
                char c = sb.charAt(i);
            
                if ('\''==c) {
                    sb.insert(i,'\'');
                    // increment one more for the one we just added.
                    i++;
                } else if ('%' == c || '_' == c || '\\' == c) {
                    sb.insert(i,'\\');
                    // increment one more for the one we just added.
                    i++;
                }
            } // for

            if (addQuotes) {
                // Finally stick a single one back on the end.
                sb.append('\'');
            }
            
            ret = sb.toString();
        }
        return ret;
    }
    
    /**
     * Wraps a property name in UPPER() so that comparisons are made
     * against the upper case version of the column.
     * 
     * @param o initial property name
     * @param ignoreCase true if ignore case
     * @return the wrapped property name, or o itself if it is not a string
     */
    private static Object applySQLIgnoreCase(final Object o, boolean ignoreCase) {
        // regardless of how we do ignoreCase comparisons, we must first convert the property
        // value to an upper case version of itself.
        Object ret = o;
        // The ignoreCase flag is not read here. Every String property comes back wrapped, so
        // "name" becomes "UPPER(name)".
        if (o instanceof String) {
            String str = (String) o;
            str = "UPPER(" + str + ")";
            ret = str;
        }
        
        return ret;
    }
    
    /**
     * The ignoreCase flag is not read here either. Only a String is upper-cased; collections,
     * arrays and other types are returned as they are.
     */
    private static Object applyJavaIgnoreCase(final Object o, boolean ignoreCase) {
        Object ret = o;
        if (o instanceof String) {
            ret = ((String)o).toUpperCase();
        }
        return ret;
    }
    
    /**
     * Implementation of testConfiguration to make sure we are able to
     * connect to the server that we are represented.
     */
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {

        // The check passes when a connection can be opened. Errors from getConnection reach the
        // caller, and the connection is closed right away.
        Connection con = null;
        try {
        	con = getConnection(null);
        } finally {
        	closeConnection(con);
        }
    }

    /**
     * This is normally null
     */
    public List<Schema> getDefaultSchemas() {
        // Returns null, so this connector supplies no default schemas.
        return null;
    }
   
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * default attributes for the connector, the configuration
     * needed to connect to the system.
     */
    public List<AttributeDefinition> getDefaultAttributes() {

        ArrayList<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
      
        config.add(new AttributeDefinition("user",
                "string", "Connection User",
                true,
                "root"));
        config.add(new AttributeDefinition("password", 
                "secret", "Password"));
       

        config.add(new AttributeDefinition(CONFIG_DBURL,
                "string", "url to the database.",
                true,
                "jdbc:mysql://host/dbname"));

        config.add(new AttributeDefinition(CONFIG_DRIVER_CLASS,
                "string", "JDBC DriverClass",
                true,
                "com.mysql.jdbc.Driver"));
       
        return config;
    }

    /**
     * The lists of features supported.
     */
    public List<Application.Feature> getSupportedFeatures() {

        // The list is empty, so no optional features are declared.
        return new ArrayList<Application.Feature>();
    }

    
    ////////////////////////////////////////////////////////////////////////
    //
    // Protected or private
    //
    ////////////////////////////////////////////////////////////////////////

    protected ResourceObject buildObject(Connection con, Schema schema, ResultSet result) 
    throws ConnectorException {

        ResourceObject obj = null;

        try {
            // Throws ConnectorException when the identity column of the current row is null. The
            // display name stays null when the schema has no display attribute.
            String aname = schema.getIdentityAttribute();
            String oid = result.getString(aname);
            if (oid == null) {
                throw new ConnectorException("Identity attribute [" + aname + "]" + 
                                           " was not found.");
            }
            String display = null;
            String dname = schema.getDisplayAttribute();

            if (dname != null) {
                display = result.getString(dname);
            }

            Attributes<String, Object> spAttrs = buildAttributes(con, schema, result);

            obj = new ResourceObject(oid, display, schema.getObjectType());
            obj.setAttributes(spAttrs);

        } catch(SQLException e) {
            throw new ConnectorException(e);
        }

        return obj;
    }

    // Builds the attributes of the current row, including the list of
    // group names, which may be null when the user has no groups.
    protected Attributes<String, Object> buildAttributes(Connection con,
            Schema schema, ResultSet result)
    throws SQLException, ConnectorException {
        // Reads the current row. Columns that are null are left out. A multi-valued attribute is
        // stored only when its list is not empty.
        Attributes<String, Object> spAttrs = new Attributes<String, Object>();

        List<AttributeDefinition> defs = schema.getAttributes();
        for(AttributeDefinition def : defs) {
            String name = def.getName();
            if (_log.isDebugEnabled())
                _log.debug("Building attribute [" + name + "]" +
                        " multi '" + def.isMultiValued() + "'");
            // The comparison is case-sensitive, so only an attribute named exactly "ROLES" is
            // skipped.
            if ("ROLES".compareTo(name) == 0) {
                _log.debug("Filtering internal attribute [" + name + "]");
                continue;

            }

            // groups are read separately from the members table
            if (ATT_GROUPS.compareTo(name) == 0)
                continue;

            Object val = result.getObject(name);
            if (val != null) {
                val = coerceValue(def, val);
                if (def.isMultiValued()) {
                    List list = new ArrayList();
                    // A String value of a multi-valued attribute is split into a list, while other
                    // types go through buildList.
                    if (val instanceof String) {
                        list = buildStringList((String)val, true);
                    } else {
                        list = buildList(val);
                    }
                    if (list != null && list.size() > 0)
                        spAttrs.put(name, list);
                } else {
                    spAttrs.put(name, val);
                }
            }
        }
        
        // The groups entry is always put, even with a null value when the user belongs to no
        // group.
        List groups = getGroups(con, schema, result);
        spAttrs.put(ATT_GROUPS, groups);

        return spAttrs;
    }


	
    /**
     * The options are not read here. Settings come from the application attributes, and the stored
     * password is decrypted through the current context first.
     */
    protected Connection getConnection(Map options) throws ConnectorException {
    	Connection con = null;

    	try {
    		String driversString = getRequiredStringAttribute(CONFIG_DRIVER_CLASS);
    		String dburlString = getRequiredStringAttribute(CONFIG_DBURL);
    		String userString = getStringAttribute("user");
    		String passwordString = getStringAttribute("password");

    		BranoBexContext context = BranoBexFactory.getCurrentContext();
    		passwordString = context.decrypt(passwordString);

            Driver driver = null;
                
            // The driver class is loaded, instantiated and registered with DriverManager on every
            // call.
            Class driverClass = Class.forName(driversString);
            if (driverClass != null)
                driver = (Driver) driverClass.newInstance();

            if (driver == null) {
                throw new ConnectorException("Unable to register driver: " + driverClass + 
                                             " with DriverManager.");
            }
            else
                DriverManager.registerDriver(driver);
            
            con = DriverManager.getConnection(dburlString, userString, passwordString);
            
        } catch (SQLException e) {
            throw new ConnectionFailedException(e);
        }
        catch (Exception e) {
            throw new ConnectorException(e);
		}
		return con;
	}

    /**
     * Close errors are logged and not rethrown, so this is safe to call from a finally block. A
     * null connection is ignored.
     */
    protected void closeConnection(Connection con) {
        try {
            if (con != null) {
                con.close();
                con = null;
            }
        }
        catch (Exception e) {
            _log.error("Failure closing JDBC connection: " + e.toString());
        }
    }
   
    /**
     * Look up the group ids assigned to this user and convert them
     * back to name attributes.
     */
    private List getGroups(Connection con, Schema schema, ResultSet result) 
    throws SQLException, ConnectorException {

        // Returns null, not an empty list, when the user has no rows in the members table.
        List groups = null;
        
        PreparedStatement st = null;
        ResultSet res = null;

        // The user id is read again from the identity column of the current row, so the cursor
        // must still be on that row.
        String aname = schema.getIdentityAttribute();
        String oid = result.getString(aname);
        
        try {
            StringBuffer b = new StringBuffer();
            b.append("select group_id from ");
            b.append(MEMBERS_TABLE);
            b.append(" where user_id = ?");

            st = con.prepareStatement(b.toString());            
            st.setString(1, oid);
            res = st.executeQuery();
            
            ArrayList ids = null;

            while (res.next()) {
                if (ids == null) 
                    ids = new ArrayList();
                // Group ids are trimmed by getColumn before they are used as lookup keys.
                ids.add(getColumn(res, 1));
            }
            if (ids != null) {
                groups = getGroupNames(con, ids);
            }
        } catch (SQLException e) {
            throw new ConnectorException(e);
        } finally {
            closeResult(res);
            closeStatement(st);
        }

        return groups;
    }


    /**
     * Append the string in single quotes, doubling any single quotes in it.
     * DO NOT USE FOR ARBITRARY STRINGS. FOR TESTS ONLY.
     */
    public void addQuoted(StringBuffer b, String s) {
        // A null string is written as ''. Example: it's becomes 'it''s'.
        b.append("'");
        if (s != null) {
            for (int i = 0 ; i < s.length() ; i++) {
                char ch = s.charAt(i);
                if (ch == '\'')
                    b.append("''");
                else
                    b.append(ch);
            }
        }
        b.append("'");
    }

    public String getColumn(ResultSet result, int col) throws SQLException {

        // Trimming removes padding that fixed-width columns may add.
        String value = result.getString(col);
        if (value != null) {
            value = value.trim();
        }

        return value;
    }
   
    private List getGroupNames(Connection con, List ids) 
    throws ConnectorException {

        // One query is run for each id. A group id with no matching row adds a null name, so the
        // names list stays the same length and order as the ids.
        String query = "select name from idm_groups where id = ?";

        List names = null;
  
        if (ids != null) {
            names = new ArrayList();
            
            for(int i = 0 , max = ids.size(); i < max; i++) {
                String id = (String)ids.get(i);
                String s = queryString(con, query, id);
                names.add(s);
            }
            
        }

        return names;
	}


    /**
     * Returns the first column of the first row, or null when there are no rows. The statement and
     * result set are closed here, but the connection is not.
     */
    public String queryString(Connection c, String q, String arg)
    throws ConnectorException {
        String value = null;
        
        try {
            PreparedStatement statement = c.prepareStatement(q);
            ResultSet rs = null;

            try {
                if (arg != null)
                    statement.setString(1, arg);   
                rs = statement.executeQuery();
                if (rs.next())
                    value = rs.getString(1);
            } finally {
                if (rs != null)
                    rs.close();
                statement.close();
            }
        } catch(SQLException e) {
            throw new ConnectorException(e);
        }
        return value;
    }

    /**
     * A close error is logged and not rethrown.
     */
    public void closeResult(ResultSet res) {

        if (res != null) {
            try {
                res.close();
            } catch (SQLException e) {
                StringBuffer sb = new StringBuffer();
                sb.append("WARNING: Exception closing JDBC result\n");
                sb.append(e.getMessage());
                _log.error(sb.toString());
            }
        }

    }

    public void closeStatement(PreparedStatement stmt) {

		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
                StringBuffer sb = new StringBuffer(64);
                sb.append("WARNING: Exception closing JDBC statement: ");
                sb.append(e.getMessage());
                _log.error(sb.toString());
            }
        }
    }
   
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Inner classes
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Subclass of AbstractObjectIterator used to hold on
     * to resources from open connection and of a resultset
     * and delegate calls.
     */
    protected class JDBCObjectIterator extends AbstractObjectIterator {

        ResultSet _result;
        Connection _connection;

        public JDBCObjectIterator(Schema schema, ResultSet result, Connection con) {

            super(schema);                                                                  
            _result = result;
            _connection = con;
        }

        /**
         * Each call moves the cursor forward one row, so callers must call hasNext exactly once
         * before each next. SQL errors come out as RuntimeException.
         */
        public boolean hasNext() {
            boolean b = false;
            if (_result != null) {
                try {
                    b = _result.next();
                } catch(Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return b;
        }
        
        /**
         * Builds the object from the row that hasNext moved to, without moving the cursor.
         */
        public ResourceObject next() {
            ResourceObject next = null;
            try {
                next = buildObject(_connection,
                                   getSchema(),
                                   _result);
            }catch(Exception e) {
                throw new RuntimeException(e);
            }
            return next;
        }
        
        /**
         * Only the connection is closed here. Its statement and result set are released along with
         * it.
         */
        public void close() {
            closeConnection(_connection);
        }
    }

    /**
     * Turns a Filter into a SQL condition with "?" marks. The values for the marks are collected
     * in order in params.
     */
    class SQLFilterVisitor extends Filter.BaseFilterVisitor
    {
        private StringBuilder sb = new StringBuilder();
        private List<Object> params = new ArrayList<Object>();
        
        public String getStringValue() { return sb.toString(); }

        public List<Object> getParameters() { return params; }

        private void appendValue(Object v)
        {
            // A null value is written as the literal null and is not bound, so the number of
            // parameters stays equal to the number of "?" marks.
            if (v == null) {
                sb.append("null");
            } else {
                sb.append('?');
                params.add(v);
            }
        }
        
        /**** Composite Filters ****/
        public void visitAnd(Filter.CompositeFilter filter) throws GeneralException
        { visitComposite(filter, "AND"); }
        
        public void visitOr(Filter.CompositeFilter filter) throws GeneralException
        { visitComposite(filter, "OR"); }

        /**
         * The condition is written as "NOT (" followed by the child conditions and ")".
         */
        public void visitNot(Filter.CompositeFilter filter) throws GeneralException
        {
            // For not, we'll still visit the composite with an "NOT", so
            // when the child gets the NOT, it has knowledge that an outer negation
            // is taking place.
            visitComposite(filter, "NOT");
        }
        
        private void visitComposite(Filter.CompositeFilter filter, String op) throws GeneralException
        {            
            boolean not = "NOT".equals(op);
            if (not)
                sb.append(op).append(' ');
            sb.append('(');
            
            String sep = "";
            for(Filter f : filter.getChildren()) {
                sb.append(sep);
                f.accept(this);
                if (!not)
                    sep = " " + op + " ";
            }
            
            sb.append(')');
        }
        
        /**** Leaf Filters ****/
        public void visitEQ(Filter.LeafFilter filter)
        { visitComparison(filter, "="); }
        
        public void visitNE(Filter.LeafFilter filter)
        { visitComparison(filter, "!="); }
        
        public void visitLT(Filter.LeafFilter filter)
        { visitComparison(filter, "<"); }
        
        public void visitGT(Filter.LeafFilter filter)
        { visitComparison(filter, ">"); }
        
        public void visitLE(Filter.LeafFilter filter)
        { visitComparison(filter, "<="); }
        
        public void visitGE(Filter.LeafFilter filter)
        { visitComparison(filter, ">="); }
        
        private void visitComparison(Filter.LeafFilter filter, String op)
        {
                // Example: property "name" with value "bob" gives "UPPER(name) = ?" bound to
                // "BOB".
                String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
                Object val = applyJavaIgnoreCase(filter.getValue(), filter.isIgnoreCase());
                
                sb.append(property).append(" ").append(op).append(" ");
                appendValue(val);
        }
        
        public void visitIn(Filter.LeafFilter filter) throws GeneralException
        {
                String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
                Object val = applyJavaIgnoreCase(filter.getValue(), filter.isIgnoreCase());

                // A single value is rejected, so the filter fails with GeneralException.
                if (val instanceof Iterable || val instanceof Object[])
                {
                    int start = sb.length();
                    sb.append(property).append(" IN (");
                    
                    String sep = "";
                    if (val instanceof Iterable)
                    {
                        for(Object current : (Iterable)val)
                        {
                            sb.append(sep);
                            // Each element is upper-cased on its own, because applyJavaIgnoreCase
                            // does not change a collection. An empty collection gives a condition
                            // that is never true.
                            appendValue(applyJavaIgnoreCase(current, filter.isIgnoreCase()));
                            sep = ", ";
                        }
                    }
                    else if (val instanceof Object[])
                    {
                        for(Object current : (Object[])val)
                        {
                            sb.append(sep);
                            appendValue(applyJavaIgnoreCase(current, filter.isIgnoreCase()));
                            sep = ", ";
                        }
                    }
                    
                    if (sep.length() == 0) {
                        sb.setLength(start);
                        sb.append("1 = 0");
                    } else {
                        sb.append(')');
                    }
                }
                else
                {
                    throw new GeneralException("An 'in' filter must have an array or collection value.");
                }            
        }
        
        public void visitLike(Filter.LeafFilter filter)
        {
                String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
                // The value is bound as a parameter, so only the LIKE wildcards are escaped.
                String val = escapeLikeValue((String) applyJavaIgnoreCase(filter.getValue(), filter.isIgnoreCase()));
                // The LIKE wildcards are escaped before the match mode adds the "%" wildcard, so
                // the added wildcards stay active.
                sb.append(property).append(" LIKE ?");
                params.add(filter.getMatchMode().toMatchString(val, "%"));
        }
        
        public void visitIsNull(Filter.LeafFilter filter)
        {
            // Unlike comparisons, IS NULL and IS NOT NULL use the property name as it is, without
            // UPPER().
            sb.append(filter.getProperty()).append(" IS NULL");
        }

        public void visitNotNull(Filter.LeafFilter filter)
        {
            sb.append(filter.getProperty()).append(" IS NOT NULL");
        }
        
    }
}
