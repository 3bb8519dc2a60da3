// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// Entry point: creates sessions with the PeopleSoft application server (PSServer).
package psft.pt8.joa;

public final class API {
    private API() {
    }

    public static ISession createSession() {
        return new PSSession();
    }
}
