package branobex.server;

import java.sql.Connection;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * A class named in an import file that the Importer runs when it reaches it,
 * e.g. an upgrader: {@code <ImportExecutor class="branobex.server.upgrade.AuditActionUpgrader"/>}.
 */
public interface ImportExecutor {

    /**
     * What an executor works with: the importing context and its database connection.
     */
    public static class Context {

        private final BranoBexContext _context;

        public Context(BranoBexContext context) {
            _context = context;
        }

        public BranoBexContext getContext() {
            return _context;
        }

        /**
         * The JDBC connection of the context's current transaction.
         */
        public Connection getConnection() throws GeneralException {
            return _context.getJdbcConnection();
        }
    }

    void execute(Context context) throws GeneralException;
}
