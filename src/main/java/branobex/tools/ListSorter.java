package branobex.tools;

import java.util.List;

/**
 * A list sorter of type T that will be used to sort any type of list using the provided strategy.
 */
public class ListSorter<T> {

	private SortStrategy<T> strategy;

	public ListSorter(SortStrategy<T> strategy) {
		this.strategy = strategy;
	}

	public void setStrategy(SortStrategy<T> strategy) {
		this.strategy = strategy;
	}

	/**
	 * Sorts the given list in place; throws IllegalStateException if the strategy was never set or
	 * was set to null.
	 */
	public void sort(List<T> list, boolean ascending) {
		if (strategy != null) {
			strategy.sort(list, ascending);
		} else {
			throw new IllegalStateException("Sorting strategy not set");
		}
	}
}
