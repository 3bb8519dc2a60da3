// Stand-in for the vendor's ALES entitlement query library (not on any registry).
// Entry point: initialize with connection properties (checked against the directory's
// credentials), then get user and group queries.
package com.bea.ales.EntitlementQuery;

import java.util.Properties;

import com.bea.ales.EntitlementQuery.exception.QueryException;

public final class EntitlementQueryFactory {
    private static EntitlementQueryFactory instance;

    private final ALESServer server;

    private EntitlementQueryFactory(ALESServer server) {
        this.server = server;
    }

    public static synchronized void initialize(Properties properties) throws QueryException {
        if (properties == null) {
            throw new QueryException("no connection properties");
        }
        ALESServer server = ALESServer.get();
        server.authenticate(properties);
        instance = new EntitlementQueryFactory(server);
    }

    public static synchronized EntitlementQueryFactory getInstance() throws QueryException {
        if (instance == null) {
            throw new QueryException("factory not initialized");
        }
        return instance;
    }

    public UserQuery getUserQuery() {
        return new UserQuery(server);
    }

    public GroupQuery getGroupQuery() {
        return new GroupQuery(server);
    }
}
