// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// A server message: its text and its message set and number.
package psft.pt8.joa;

public interface IPSMessage {
    String getText();

    long getMessageSetNumber();

    long getMessageNumber();
}
