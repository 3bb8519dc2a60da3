// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// The messages the server left pending for a session.
package psft.pt8.joa;

public interface IPSMessageCollection {
    long getCount();

    IPSMessage item(long index);

    /** Removes the messages from the session. */
    boolean deleteAll();
}
