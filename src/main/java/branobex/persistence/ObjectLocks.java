/*
 * Keeps cross-process locks on objects as rows keyed by object class and id, each with an owner
 * and an expiry time. createTable makes the table when a session factory is built. lock inserts a
 * row, or takes over one that the same owner holds or that has expired, retrying until a deadline.
 * unlock deletes the row only for its owner. All three borrow connections from the factory's
 * connection provider rather than from a session, and use PostgreSQL forms such as on conflict do
 * nothing.
 */
package branobex.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import org.hibernate.SessionFactory;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.SessionFactoryImplementor;

import branobex.tools.GeneralException;

/**
 * Persistent object locks: one row per locked object in spt_object_lock, written on
 * a connection of its own and committed at once, so other contexts and servers see
 * the lock until it is released or expires.
 */
public class ObjectLocks {

    public static final String TABLE = "spt_object_lock";

    /**
     * Pause between two attempts while another owner holds the lock.
     */
    private static final long RETRY_MILLIS = 200;

    static void createTable(SessionFactory factory) {
        try (Connection con = getConnectionProvider(factory).getConnection();
             Statement st = con.createStatement()) {
            st.execute("create table if not exists " + TABLE + " (object_class varchar(128) not null, "
                    + "object_id varchar(128) not null, lock_owner varchar(255), lock_expiration timestamp, "
                    + "primary key (object_class, object_id))");
            // With auto-commit off the new table is committed explicitly, so it is not lost when
            // the connection is closed.
            if (!con.getAutoCommit()) {
                con.commit();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to create " + TABLE, e);
        }
    }

    private static ConnectionProvider getConnectionProvider(SessionFactory factory) {
        return ((SessionFactoryImplementor) factory).getServiceRegistry().getService(ConnectionProvider.class);
    }

    /**
     * Takes the lock for the owner, waiting up to timeoutSeconds (zero or less: no waiting)
     * while another owner holds an unexpired lock. A lock held by the same owner is renewed.
     * @return true when the lock is held
     */
    public static boolean lock(SessionFactory factory, String objectClass, String objectId, String owner,
                               int durationMinutes, int timeoutSeconds) throws GeneralException {
        // Example: timeoutSeconds 5 puts the deadline 5000 ms ahead, allowing about 25 rounds at
        // 200 ms; a negative timeout counts as zero.
        long deadline = System.currentTimeMillis() + Math.max(0, timeoutSeconds) * 1000L;
        ConnectionProvider provider = getConnectionProvider(factory);
        try {
            Connection con = provider.getConnection();
            try {
                // Each statement commits on its own, so a taken lock is visible to other
                // connections before this method returns.
                con.setAutoCommit(true);
                while (true) {
                    long now = System.currentTimeMillis();
                    // The expiry is recomputed each round from the current time; a durationMinutes
                    // of zero or less counts as one minute, so 0 gives now plus 60000 ms.
                    Timestamp expiration = new Timestamp(now + Math.max(1, durationMinutes) * 60000L);
                    try (PreparedStatement ps = con.prepareStatement("insert into " + TABLE
                            + " (object_class, object_id, lock_owner, lock_expiration) values (?, ?, ?, ?)"
                            + " on conflict do nothing")) {
                        ps.setString(1, objectClass);
                        ps.setString(2, objectId);
                        ps.setString(3, owner);
                        ps.setTimestamp(4, expiration);
                        if (ps.executeUpdate() == 1) {
                            return true;
                        }
                    }
                    try (PreparedStatement ps = con.prepareStatement("update " + TABLE
                            + " set lock_owner = ?, lock_expiration = ? where object_class = ? and object_id = ?"
                            + " and (lock_owner = ? or lock_expiration < ?)")) {
                        ps.setString(1, owner);
                        ps.setTimestamp(2, expiration);
                        ps.setString(3, objectClass);
                        ps.setString(4, objectId);
                        ps.setString(5, owner);
                        ps.setTimestamp(6, new Timestamp(now));
                        if (ps.executeUpdate() == 1) {
                            return true;
                        }
                    }
                    // The deadline is checked only after both attempts, so a timeout of zero still
                    // tries once.
                    if (System.currentTimeMillis() >= deadline) {
                        return false;
                    }
                    Thread.sleep(RETRY_MILLIS);
                }
            } finally {
                // The connection goes back to the provider on every path, including the returns
                // from inside the loop.
                provider.closeConnection(con);
            }
        } catch (SQLException e) {
            throw new GeneralException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers can still see that the
            // thread was interrupted.
            Thread.currentThread().interrupt();
            throw new GeneralException(e);
        }
    }

    /**
     * Removes the lock if the owner still holds it; a lock that expired and was taken by another owner stays.
     */
    public static void unlock(SessionFactory factory, String objectClass, String objectId, String owner)
            throws GeneralException {
        ConnectionProvider provider = getConnectionProvider(factory);
        try {
            Connection con = provider.getConnection();
            try {
                con.setAutoCommit(true);
                try (PreparedStatement ps = con.prepareStatement("delete from " + TABLE
                        + " where object_class = ? and object_id = ? and lock_owner is not distinct from ?")) {
                    ps.setString(1, objectClass);
                    ps.setString(2, objectId);
                    ps.setString(3, owner);
                    ps.executeUpdate();
                }
            } finally {
                provider.closeConnection(con);
            }
        } catch (SQLException e) {
            throw new GeneralException(e);
        }
    }
}
