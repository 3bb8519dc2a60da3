package branobex.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

import branobex.object.BranoBexObject;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Walks the objects matching the options one at a time: the ids are searched first
 * and each object is loaded when it is reached, so the caller may save, commit and
 * decache while iterating.
 */
public class IncrementalObjectIterator<T extends BranoBexObject> implements Iterator<T> {

    private final BranoBexContext _context;
    private final Class<T> _class;
    private final IdIterator _ids;
    private T _next;
    private int _count;

    /**
     * Searches the ids; a failed search is thrown unchecked, as the iteration's own failures are.
     */
    public IncrementalObjectIterator(BranoBexContext context, Class<T> cls, QueryOptions ops) {
        _context = context;
        _class = cls;
        try {
            _ids = new IdIterator(context.search(cls, ops, "id"));
        } catch (GeneralException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The number of objects that matched.
     */
    public int getSize() {
        return _ids.size();
    }

    /**
     * The number of objects returned by next so far.
     */
    public int getCount() {
        return _count;
    }

    @Override
    public boolean hasNext() {
        // an object removed since the search is skipped
        while (_next == null && _ids.hasNext()) {
            try {
                _next = _context.getObjectById(_class, _ids.next());
            } catch (GeneralException e) {
                throw new RuntimeException(e);
            }
        }
        return _next != null;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = _next;
        _next = null;
        _count++;
        return result;
    }
}
