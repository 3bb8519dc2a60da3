// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// The release of the PeopleTools the library belongs to.
package psft.pt8.net;

public final class ND {
    static final String TOOLS_REL = "8.58";

    private ND() {
    }
}
