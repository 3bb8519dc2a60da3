package branobex.connector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterField;
import com.sap.conn.jco.JCoParameterFieldIterator;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base of the connectors that reach an SAP system through JCo: the logon to the destination named
 * by the application (host, client, system number, user, password, language), function calls and
 * their RETURN messages, RFC_READ_TABLE queries and the iterator over object ids.
 */
public abstract class SAPInternalConnector extends AbstractConnector {
    private static Log log = LogFactory.getLog(SAPInternalConnector.class);

    /** The partition being aggregated, when the caller passes one. */
    protected Partition _partition;
    /** Whether aggregation runs by partition. */
    protected boolean _enabled;
    protected boolean _isDeltaAggregation;

    public SAPInternalConnector(Application app) {
        super(app);
    }

    /**
     * Logs on to the SAP system of the application.
     */
    public JCoDestination connect() throws ConnectorException {
        Properties props = new Properties();
        setProperty(props, "jco.client.ashost", getStringAttribute("host"));
        setProperty(props, "jco.client.client", getStringAttribute("client"));
        setProperty(props, "jco.client.sysnr", getStringAttribute("systemNumber"));
        setProperty(props, "jco.client.lang", getLanguage());
        setProperty(props, JCoDestinationManager.USER, getStringAttribute("user"));
        try {
            setProperty(props, JCoDestinationManager.PASSWORD, getEncryptedAttribute("password"));
            return JCoDestinationManager.getDestination(getApplication().getName(), props);
        } catch (JCoException e) {
            throw new ConnectionFailedException("Unable to connect to SAP system: " + e.getMessage());
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
    }

    private static void setProperty(Properties props, String name, String value) {
        if (value != null) {
            props.setProperty(name, value);
        }
    }

    public void testConfiguration() throws ConnectorException {
        try {
            connect().ping();
        } catch (JCoException e) {
            throw new ConnectionFailedException("SAP system not reachable: " + e.getMessage());
        }
    }

    /** The logon language of the application, English when not set. */
    protected String getLanguage() {
        String language = getStringAttribute("language");
        return Util.getString(language) == null ? "EN" : language;
    }

    /** A new call of the function module, or null when the system has none of that name. */
    protected JCoFunction getFunction(JCoDestination destination, String name) throws ConnectorException {
        try {
            JCoFunction function = destination.getRepository().getFunction(name);
            if (function == null && log.isWarnEnabled()) {
                log.warn("Function [" + name + "] not found in the SAP system.");
            }
            return function;
        } catch (JCoException e) {
            throw new ConnectorException(e);
        }
    }

    /**
     * Runs the function and fails on an error message in its RETURN structure.
     */
    protected void executeFunction(JCoDestination destination, JCoFunction function) throws ConnectorException {
        try {
            function.execute(destination);
        } catch (JCoException e) {
            throw new ConnectorException("Error Executing[" + function.getName() + "]" + e.toString());
        }
        JCoStructure ret = getStructure(function, "RETURN", false);
        if (ret != null && isErrorType(ret.getString("TYPE"))) {
            throw new ConnectorException("Exception executing function[" + function.getName() + "] Msg ["
                    + ret.getString("MESSAGE") + "]");
        }
    }

    /** E (error) and A (abort) are errors; S, I and W are not. */
    protected boolean isErrorType(String type) {
        return "E".equals(type) || "A".equals(type);
    }

    protected JCoTable getTable(JCoFunction function, String name) {
        return function.getTableParameterList().getTable(name);
    }

    /**
     * The structure among the exports (or with fromTables among the table parameters); null when
     * the function did not return it.
     */
    protected JCoStructure getStructure(JCoFunction function, String name, boolean fromTables) {
        JCoParameterList list = fromTables ? function.getTableParameterList() : function.getExportParameterList();
        Object value = list.getValue(name);
        return value instanceof JCoStructure ? (JCoStructure) value : null;
    }

    /**
     * The fields of the table's rows by display name (a later row's value wins); null for an empty
     * table.
     */
    protected Attributes<String, Object> buildAttributesFromTable(JCoTable table) {
        if (table == null || table.getNumRows() == 0) {
            return null;
        }
        Attributes<String, Object> attrs = new Attributes<String, Object>();
        for (int i = 0; i < table.getNumRows(); i++) {
            table.setRow(i);
            JCoParameterFieldIterator it = table.getFieldIterator();
            while (it.hasNextField()) {
                JCoParameterField field = it.nextParameterField();
                String value = Util.getString(field.getString());
                if (value != null) {
                    attrs.put(resolveDisplayName(field.getName()), value);
                }
            }
        }
        return attrs;
    }

    /** The attribute name for a field of the SAP system; the field name itself here. */
    public String resolveDisplayName(String name) {
        return name;
    }

    protected ResourceObject buildResourceObject(JCoDestination destination, Schema schema,
            Attributes<String, Object> attrs, Map<String, Object> state) {
        return buildResourceObjectFromMap(schema, attrs);
    }

    /**
     * The rows of an RFC_READ_TABLE query with the conditions joined by AND, each row's fields
     * joined by '|'.
     */
    protected List<String> querySAPTable(JCoDestination destination, String table, List<String> conditions,
            List<String> fields, String dataTable) throws ConnectorException {
        JCoFunction read = getFunction(destination, "RFC_READ_TABLE");
        if (read == null) {
            throw new ConnectorException("RFC_READ_TABLE is not available.");
        }
        read.getImportParameterList().setValue("QUERY_TABLE", table);
        read.getImportParameterList().setValue("DELIMITER", "|");
        JCoTable options = read.getTableParameterList().getTable("OPTIONS");
        for (int i = 0; i < Util.size(conditions); i++) {
            options.appendRow();
            options.setValue("TEXT", (i == 0 ? "" : "AND ") + conditions.get(i));
        }
        JCoTable fieldTable = read.getTableParameterList().getTable("FIELDS");
        for (String field : Util.safeIterable(fields)) {
            fieldTable.appendRow();
            fieldTable.setValue("FIELDNAME", field);
        }
        executeFunction(destination, read);
        JCoTable data = read.getTableParameterList().getTable(dataTable);
        List<String> rows = new java.util.ArrayList<String>();
        for (int i = 0; i < data.getNumRows(); i++) {
            data.setRow(i);
            rows.add(data.getString("WA").trim());
        }
        return rows;
    }

    /**
     * Iterates the objects whose ids the subclass lists, connected to the SAP system once.
     */
    protected abstract class SAPJCOIterator extends AbstractObjectIterator<ResourceObject> {
        protected JCoDestination _destination;
        protected Iterator<String> _objectNames;
        /** Partition attribute -> value, for subclasses that aggregate by partition. */
        protected Map<String, String> _partitionMap;
        private final Map<String, Object> _ruleState = new HashMap<String, Object>();

        public SAPJCOIterator(Schema schema) {
            super(schema);
        }

        public void init() throws ConnectorException {
            _destination = connect();
            _objectNames = getObjectIds();
        }

        public abstract Iterator<String> getObjectIds() throws ConnectorException;

        public abstract ResourceObject getNextObject() throws ConnectorException;

        /** State kept across the objects of one iteration. */
        protected Map<String, Object> getRuleState() {
            return _ruleState;
        }

        public boolean hasNext() {
            return _objectNames != null && _objectNames.hasNext();
        }

        public ResourceObject next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            try {
                return getNextObject();
            } catch (ConnectorException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
