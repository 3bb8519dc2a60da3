/*
 * Flattens a map of selection sets into one sequence of ObjectSelection values, walking each
 * entry's instance-details set in map order and pairing every detail with its entry's object type
 * and type class. The outer entry iterator and the current inner iterator are shared state that
 * both hasNext and next advance. remove must follow next with no hasNext in between.
 */
package branobex.dataextract;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class ObjectSelectionIterator implements Iterator<ObjectSelection>
{
    private final Iterator<Map.Entry<String, ObjectSelectionSet>> _iter;
    private Map.Entry<String, ObjectSelectionSet> _currentEntry;
    private Iterator<ObjectSelectionSet.ObjectInstanceDetails> _idIter;
    /**
     * True only right after next returns; hasNext clears it, so remove works once per next.
     */
    boolean nextCalled;

    public ObjectSelectionIterator(DataExtractMap dataExtractMap)
    {
        super();
        nextCalled = false;
        _iter = dataExtractMap.getMap().entrySet().iterator();
        // On an empty map both fields stay null, and hasNext then reports false.
        if ( _iter.hasNext() )
        {
            _currentEntry = _iter.next();
            _idIter = _currentEntry.getValue().getObjectInstanceDetailsSet().iterator();
        }
    }

    @Override
    public boolean hasNext()
    {
        nextCalled = false;
        if ( _idIter != null )
        {
            if ( _idIter.hasNext() )
            {
                return true;
            }
        }
        // Skips entries whose sets are empty, leaving the inner iterator on the first non-empty
        // one.
        while ( _iter.hasNext() )
        {
            _currentEntry = _iter.next();
            _idIter = _currentEntry.getValue().getObjectInstanceDetailsSet().iterator();
            if ( _idIter.hasNext() )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public ObjectSelection next()
    {
        nextCalled = false;
        ObjectSelectionSet.ObjectInstanceDetails idDetails = null;
        try
        {
            idDetails = _idIter.next();
        }
        catch (NoSuchElementException e)
        {
            // current set is exhausted, move on to the next entry
            _currentEntry = _iter.next();
            _idIter = _currentEntry.getValue().getObjectInstanceDetailsSet().iterator();
            idDetails = _idIter.next();
        }
        ObjectSelection selection = new ObjectSelection(_currentEntry.getValue().getObjectType(), _currentEntry.getValue().getTypeClass(), idDetails);
        nextCalled = true;
        return selection;
    }

    @Override
    public void remove()
    {
        if ( nextCalled )
        {
            _idIter.remove();
            nextCalled = false;
        }
        else
        {
            throw new IllegalStateException();
        }
    }
}
