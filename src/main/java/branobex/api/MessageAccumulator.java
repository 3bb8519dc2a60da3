package branobex.api;

import branobex.tools.Message;

/**
 * Something that collects messages for the user while it works.
 */
public interface MessageAccumulator {

    void addMessage(Message message);
}
