/*
 * Generates a database schema upgrade DDL script and writes it to a file under the application
 * home. main builds the upgrader, which takes its default schema and database name from the
 * branding service, and parseArgs may override the schema and switch off one of the two passes.
 * performUpgrade then starts a Spring context, checks the extended HBM files and opens a
 * connection from the static dataSource. It records the database product name, appends the key
 * column pass and then the extended attribute pass into one string, and names the output file
 * after that product. Both helper upgraders receive this instance, whose getConnection and
 * getDbDialect fill the connection and dialect fields only when they are still empty.
 */
package branobex.server.upgrade;

import java.sql.Connection;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.persistence.ExtendedAttributeUtil;
import branobex.spring.SpringStarter;
import branobex.tools.BrandingService;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class DatabaseSchemaUpgrader {
	protected static Log log = LogFactory.getLog(DatabaseSchemaUpgrader.class);

	String _dbDialect = null;
	String _dbSchemaName = null;
	String _dbName = null;
	Connection _conn = null;
	/**
	 * Static, so a data source set through setDataSource on any instance is the one every instance
	 * uses in performUpgrade and getConnection.
	 */
	static DataSource dataSource;
	BrandingService _brandingService;
	/**
	 * Both passes run by default, and each flag is cleared only by the other pass's argument, so
	 * passing both extendedOnly and keyResizeOnly switches both passes off.
	 */
	boolean _doExtended = true;
	boolean _doKeyResize = true;

	final String ARG_EXTENDED = "extendedOnly";
	final String ARG_KEY_RESIZE = "keyResizeOnly";

	public DatabaseSchemaUpgrader() throws Exception {
		_brandingService = BrandingServiceFactory.getService();
		_dbSchemaName = _brandingService.getSchema();
		_dbName = _brandingService.getDbName();
	}

	public static void main(String[] args) {
		try {
			DatabaseSchemaUpgrader dbUpgrader = new DatabaseSchemaUpgrader();
			dbUpgrader.parseArgs(args);
			dbUpgrader.performUpgrade();
		} catch (Throwable t) {
			log.error("Error Generating DDL. " + t);
		}

	}

	public void setDataSource(DataSource dataSource) {
		DatabaseSchemaUpgrader.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return DatabaseSchemaUpgrader.dataSource;
	}

	/**
	 * Example: {"myschema", "keyResizeOnly"} sets the schema to myschema and turns off the
	 * extended pass; with {"keyResizeOnly", "x"} the "x" is at index 1 and is ignored, so the
	 * default schema stays and the notice is printed.
	 */
	public void parseArgs(String[] args) {
		boolean schemaOverridden = false;
		if(args != null && args.length > 0) {
			for(int i = 0; i < args.length; i++) {
				if(this.ARG_EXTENDED.equals(args[i])) {
					this._doKeyResize = false;
				}else if(this.ARG_KEY_RESIZE.equals(args[i])) {
					this._doExtended = false;
				}else {
					// only the first positional argument is taken as the schema name
					if(i == 0) {
						this._dbSchemaName = args[i];
						schemaOverridden = true;
					}
				}
			}
		}
		if(!schemaOverridden) {
			System.out.println("No schema specified, Defaulting to " + _dbSchemaName + ". To override, use schemaUpgrade <schemaName>");
		}
	}

	protected SpringStarter initializeSpring() {
		final String RESIZE_CONFIG = "dbSchemaUpgraderBeans.xml";
		SpringStarter ss = new SpringStarter(RESIZE_CONFIG, null);
		log.debug("Reading spring config from: " + ss.getConfigFile());
		// These static suppression settings are made before start is called on the starter.
		branobex.spring.SpringStarter.suppressSchedulers();
		branobex.spring.SpringStarter.addSuppressedServices("SMListener");
		branobex.spring.SpringStarter.setSuppressVersionChecker(true);
		ss.start();
		return ss;
	}

	protected void performUpgrade() throws Exception {
		SpringStarter starter = initializeSpring();
		try {
			StringBuilder sb = new StringBuilder();

			if(!ExtendedAttributeUtil.verifyExtendedHbmFiles()) {
				throw new GeneralException("Error verifying Extended HBM files");
			}

			_conn = dataSource.getConnection();
			if(_conn == null) {
				throw new GeneralException("Error getting Connection");
			}

			// The product name is stored here so that getFileName can pick the file extension, and
			// so that getDbDialect does not query the metadata again.
			_dbDialect = _conn.getMetaData().getDatabaseProductName();

			// Key column output is appended before extended attribute output, so the generated
			// script follows that order.
			if(this._doKeyResize) {
				KeyColumnSchemaUpgrader keyUpgrader = new KeyColumnSchemaUpgrader(this);
				sb.append(keyUpgrader.runUpgrade());
			}

			if(this._doExtended) {
				ExtendedAttributeColumnUpgrader extendedUpgrader = new ExtendedAttributeColumnUpgrader(this);
				sb.append(extendedUpgrader.runUpgrade());
			}

			System.out.println("Writing File " + this.getFileName());
			// The file is written even when both passes are off, in which case its content is an
			// empty string.
			Util.writeFile(getFileName(), sb.toString());

		} catch(Exception e) {
			// Exceptions inside the try are logged and not rethrown, so main only sees failures
			// from initializeSpring or from closing.
			log.error("Error: " + e);
		} finally {
			if(_conn != null)
				_conn.close();
			if(starter != null)
				starter.close();
		}
	}

	/**
	 * Opens a connection only when none is held yet, so later calls reuse the same connection.
	 */
	protected Connection getConnection() throws Exception {
		if(this._conn == null) {
			this._conn = dataSource.getConnection();
		}
		return this._conn;
	}

	protected String getDbDialect() throws Exception {
		if(eldevan.Util.isNullOrEmpty(this._dbDialect)) {
			this._dbDialect = getConnection().getMetaData().getDatabaseProductName();
		}
		return this._dbDialect;
	}

	/**
	 * Matching is a case-insensitive substring test, checked in order, so "Microsoft SQL Server"
	 * gives "sqlserver" and "Oracle" gives "oracle", while a name that matches none of the four
	 * gives null.
	 */
	protected String getFileExtention(String dialect) {
		if(dialect.toLowerCase().contains("db2")) {
			return "db2";
		} else if(dialect.toLowerCase().contains("sqlserver") || dialect.toLowerCase().contains("sql server")) {
			return "sqlserver";
		} else if(dialect.toLowerCase().contains("oracle")) {
			return "oracle";
		} else if(dialect.toLowerCase().contains("mysql")) {
			return "mysql";
		} else {
			return null;
		}
	}

	/**
	 * Reads _dbDialect directly rather than calling getDbDialect, so the dialect must already be
	 * set; for "Oracle" the path ends in /WEB-INF/database/db_schema_upgrade.oracle.
	 */
	protected String getFileName() throws GeneralException {
		StringBuffer b = new StringBuffer();
		b.append(Util.getApplicationHome());
		b.append("/WEB-INF/database/db_schema_upgrade.");
		b.append(getFileExtention(_dbDialect));
		return b.toString();
	}
}
