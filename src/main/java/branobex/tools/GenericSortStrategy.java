package branobex.tools;

import java.util.Comparator;
import java.util.List;

/**
 * A generic sorting strategy class that will be used to provide sorting strategies for any type of list.
 */
public class GenericSortStrategy<T> implements SortStrategy<T> {

	/**
	 * Comparator that provides the sorting behavior.
	 */
	private final Comparator<T> comparator;

	/**
	 * Constructor to set the comparator for the specific sorting strategy.
	 * @param comparator - comparator used for sorting.
	 */
	public GenericSortStrategy(Comparator<T> comparator) {
		this.comparator = comparator;
	}

	@Override
	public void sort(List<T> list, boolean ascending) {
		// Reversing the comparator keeps equal elements in their original order, because List.sort
		// is stable.
		if (!ascending) {
			list.sort(comparator.reversed());
		} else {
			list.sort(comparator);
		}
	}
}
