/*
 * Upgrade step that stops the upgrade until the generated schema upgrade DDL has been applied. It
 * first checks the extended HBM files, then uses the context's JDBC connection to read the version
 * stored under KeyColumnSchemaUpgrader.DB_VERSION_NAME, and fails with a GeneralException when
 * that value is missing or empty.
 */
package branobex.server.upgrade;

import java.sql.Connection;
import java.sql.SQLException;

import branobex.api.BranoBexContext;
import branobex.persistence.ExtendedAttributeUtil;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

public class DatabaseSchemaVerificationUpgrader extends BaseUpgrader {

	@Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
         try
        {
			if(!ExtendedAttributeUtil.verifyExtendedHbmFiles()) {
				throw new GeneralException("Error verifying Extended HBM files");
			}

			BranoBexContext ctxt = ctx.getContext();
			Connection c = ctxt.getJdbcConnection();
			// The table name goes through brandTableName, and the row name is bound as a
			// parameter.
			String sql = "select system_version from " + BrandingServiceFactory.getService().brandTableName("spt_database_version") + " where name = ?";
			String arg = KeyColumnSchemaUpgrader.DB_VERSION_NAME;

			String version = JdbcUtil.queryString(c, sql, arg);

			// no version row means the generated schema upgrade DDL has not been run yet
			if(Util.isNullOrEmpty(version)) {
				throw new GeneralException("Please run the db_schema_upgrade DDL before continuing upgrade. To generate the DDL, run iiq schemaUpgrade and execute the generated db_schema_upgrade DDL.");
			}
		} catch(SQLException sqe) {
			// SQL failures are logged as a warning and then rethrown wrapped, so the upgrade still
			// stops.
			warn("Error checking for key column upgrade" + sqe);
			throw new GeneralException(sqe);
		}
    }
}
