// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// A session: signs on with a user and password of the server's data, opens component interfaces
// and keeps the messages of its last call to the server.
package psft.pt8.joa;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs on against the in-memory PSServer's users, ignoring connect's version, address and token,
 * where psjoa uses the address to reach an application server; every pending message counts as an
 * error, and getWarningPending is always false.
 */
class PSSession implements ISession {
    private PSServer server;
    final List<IPSMessage> messages = new ArrayList<>();

    public boolean connect(long version, String address, String user, String password, byte[] token) {
        messages.clear();
        PSServer s = PSServer.get();
        if (!s.signon(user, password)) {
            message(0, 1, "Invalid user ID or password for signon: " + user);
            return false;
        }
        server = s;
        return true;
    }

    public boolean disconnect() {
        boolean was = server != null;
        server = null;
        return was;
    }

    public Object getCompIntfc(String name) {
        if (server == null) {
            message(0, 2, "Not signed on");
            return null;
        }
        PSServer.CIDefinition definition = server.definition(name);
        if (definition == null) {
            message(0, 3, "No component interface " + name);
            return null;
        }
        return new CompIntfc(this, server, definition);
    }

    public boolean getErrorPending() {
        return !messages.isEmpty();
    }

    public boolean getWarningPending() {
        return false;
    }

    public IPSMessageCollection getPSMessages() {
        List<IPSMessage> list = new ArrayList<>(messages);
        return new IPSMessageCollection() {
            public long getCount() {
                return list.size();
            }

            public IPSMessage item(long index) {
                return list.get((int) index);
            }

            public boolean deleteAll() {
                messages.removeAll(list);
                return true;
            }
        };
    }

    void message(long set, long number, String text) {
        messages.add(new IPSMessage() {
            public String getText() {
                return text;
            }

            public long getMessageSetNumber() {
                return set;
            }

            public long getMessageNumber() {
                return number;
            }
        });
    }
}
