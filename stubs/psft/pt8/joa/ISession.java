// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// A session with the application server.
package psft.pt8.joa;

public interface ISession {
    boolean connect(long version, String server, String user, String password, byte[] token);

    boolean disconnect();

    Object getCompIntfc(String name);

    boolean getErrorPending();

    boolean getWarningPending();

    IPSMessageCollection getPSMessages();
}
