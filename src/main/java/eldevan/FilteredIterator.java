package eldevan;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * We test all outputs against the filters that we're given.
 */
public class FilteredIterator implements Iterator<Map<String, Object>> {

    private Iterator<Map<String, Object>> it;
    private Filter filter;
    // if we've peeked ahead, stash it here:
    private Map<String, Object> peeked;
	
	public FilteredIterator(Iterator<Map<String, Object>> it, Filter f) {
		// we always expect to get an iterator:
		if (null == it)
			throw new IllegalArgumentException("An iterator is required");
		
		this.it = it;
		this.filter = f;
	}
	
	@Override
	public boolean hasNext() {
		// we need to peek ahead to have a chance at filtering for it.
		if (null != this.peeked)
		    return true;
		Map<String,Object> next = null;
		try {
			// Peeking reuses next(), which advances the wrapped iterator; the match is held in
			// peeked so the following next() returns it instead of skipping it.
			next = this.next();
		} catch (NoSuchElementException nsee) {
			return false; // if one doesn't exist, the answer is "false"
		}
		
		if (null != next) {
			this.peeked = next;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Map<String, Object> next() throws NoSuchElementException {
		/* grab reference to whatever's been peeked at: */
		if (null != this.peeked) {
			// Clear the stash before returning so each peeked element is handed out only once.
			Map<String,Object> nexted = this.peeked;
			this.peeked = null;
			return nexted;
		}
		
		Map<String,Object> next = null;
		// iterate until we find something or we run out
		while (this.it.hasNext()) {
			Map<String,Object> candidate = this.it.next();
			// Elements that do not match are consumed from the wrapped iterator and dropped.
			if (FilteredIterator.matches(candidate, this.filter)) {
				next = candidate;
				break;
			}
		}
				
		// nothing left that matches.
		if (null == next)
			throw new NoSuchElementException();
		
		return next;
	}
	
	@Override
	public void remove() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("remove() is not supported");
	}

	/**
	 * Approach is to take every filter in the Filter and apply all 
	 * of its criteria ("fails fast").
	 * 
	 * @return true if an object properly matches the passed-in filter. False otherwise.
	 */
	public static boolean matches(final Map<String,Object> obj, final Filter f) {
		boolean match = true; // innocent until proven guilty
		
		// start simple: if you don't have any filters, you're in.
		if (null == f)
			return true;
		List<Filter> filters  = f.getFilters();
		if (null == filters || filters.isEmpty())
			return true;
		Filter.Conjunct enclosingOp = f.getConjunct();
		// default to AND when no conjunct is given
		enclosingOp = (null != enclosingOp) ? enclosingOp : Filter.Conjunct.AND;
				
		// AND starts out matching, OR starts out not matching
		match = Filter.Conjunct.AND.equals(enclosingOp);
		for (Filter filter : filters) {
			boolean partialMatch = false;
			
			Object filterValue = filter.getValue();
			Object filterTarget = filter.getProperty();
			Object objVal = obj.get(filterTarget);
			
			Filter.Operator op = filter.getOp();
			// native filter text (no operator) cannot be evaluated in memory; skip it
			if (null == op)
				continue;
			
			switch (op) {
			case EQ:
				partialMatch = (null == filterValue && null == objVal) || // same as == before equals call
					((null != filterValue) && filterValue.equals(objVal)); // if filter isn't null, try comparing
				break;
			case GE: 
			case GT:
			case LE:
			case LT: 
				// A non-null object against a null filter value yields MAX_VALUE, so GT and GE
				// match. Two nulls, or an object that is not Comparable, leave comp at 0, so only
				// GE and LE match.
				int comp = 0;
				if (null != objVal && null == filterValue) {// object is bigger
					comp = Integer.MAX_VALUE;
				} else if (null == objVal && null != filterValue) {// object is smaller
					comp = Integer.MIN_VALUE;
				} else if (null != objVal && null != filterValue && objVal instanceof Comparable) {
					@SuppressWarnings("unchecked")
					int compTemp = ((Comparable)objVal).compareTo(filterValue);
					comp = compTemp;
				}
				// comp: negative == filter is bigger, positive == object is bigger
				if (Filter.Operator.GT.equals(op)) {					
					partialMatch = comp > 0;
				} else if (Filter.Operator.GE.equals(op)) {
					partialMatch = comp >= 0;
				} else if (Filter.Operator.LT.equals(op)) {
					partialMatch = comp < 0;
				} else if (Filter.Operator.LE.equals(op)) {
					partialMatch = comp <= 0;
				}
				break;
			// Both sides are cast to String, so a non-String value throws ClassCastException; a
			// null on either side means no match.
			case STARTS_WITH: 
				// in addition to null checks, coerce both to string:
				partialMatch = ((null != objVal) && (null != filterValue)) &&
						((String)objVal).startsWith((String)filterValue);
				break;
			case ENDS_WITH: 
				// in addition to null checks, coerce both to string:
				partialMatch = ((null != objVal) && (null != filterValue)) && 
						((String)objVal).endsWith((String)filterValue);
				break;
			case SUBSTRING: 
				// in addition to null checks, coerce both to string:
				partialMatch = ((null != objVal) && (null != filterValue)) && 
						((String)objVal).indexOf((String)filterValue) > -1;
				break;
			case NULL:
				// "where X == NULL"
				// filter.value should be of no consequence
				partialMatch = objVal == null;
				break;
			default:
				// explode, because we don't have any idea how to handle op
				throw new RuntimeException("Unhandled operator: " + op);
			}
			
			// Negation applies to this single criterion before it is combined with the others.
			partialMatch = filter.isNegate() ? !partialMatch : partialMatch;
						
			if (Filter.Conjunct.AND.equals(enclosingOp)) {
				match &= partialMatch; // propagate failure (the "fails fast")
				if (!match)
					break;
			} else if (Filter.Conjunct.OR.equals(enclosingOp)) {
				match |= partialMatch; // propagate success
				if (match)
					break;
			}
		}
		return match;
	}
	
}
