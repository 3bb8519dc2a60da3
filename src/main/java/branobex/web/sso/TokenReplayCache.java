package branobex.web.sso;

import java.io.Closeable;

/**
 * A cache of token ids already seen, so that a token presented twice can be refused.
 * getId answers the stored id, or null when the id was never put or its time to live has passed.
 */
public interface TokenReplayCache<T> extends Closeable {

    void putId(T id);

    void putId(T id, long timeToLive);

    T getId(T id);
}
