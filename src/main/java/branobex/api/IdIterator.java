package branobex.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Walks the ids of a projection search whose first column is the id. The ids are
 * read up front, so objects can be loaded, saved and committed while iterating.
 */
public class IdIterator implements Iterator<String> {

    private final List<String> _ids = new ArrayList<>();
    private int _position;

    public IdIterator(Iterator<Object[]> rows) {
        while (rows != null && rows.hasNext()) {
            Object row = rows.next();
            Object id = (row instanceof Object[]) ? ((Object[]) row)[0] : row;
            if (id != null) {
                _ids.add(id.toString());
            }
        }
    }

    public int size() {
        return _ids.size();
    }

    @Override
    public boolean hasNext() {
        return _position < _ids.size();
    }

    @Override
    public String next() {
        return _ids.get(_position++);
    }
}
