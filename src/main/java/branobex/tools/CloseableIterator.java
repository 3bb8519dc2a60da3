package branobex.tools;

import java.util.Iterator;

/**
 * An iterator over results that hold resources (a database cursor, an open file, a
 * connection); close releases them, and must be called when the iteration stops early.
 */
public interface CloseableIterator<E> extends Iterator<E> {

    void close();
}
