package branobex.dataextract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import branobex.tools.Util;

public class FailedObjectList {
	/**
	 * Stays null until the first add or addAll, so getFailures may return null. size treats null
	 * as empty.
	 */
	private List<ObjectSelection> _failures;

	public FailedObjectList() {

	}

	/**
	 * Get a list of failures.
	 */
	public List<ObjectSelection> getFailures()
	{
		return _failures;
	}

	/**
	 * Set a list of failures.
	 */
	public void setFailures(List<ObjectSelection> failures)
	{
		// Stores the given list itself, so later changes by the caller show here.
		_failures = failures;
	}

	/**
	 * Add one failure to the failure list.
	 */
	public void add(ObjectSelection failure)
	{
		if (_failures == null)
			_failures = new ArrayList<>();

		_failures.add(failure);
	}

	/**
	 * Add all of the failures from the given list.
	 */
	public void addAll(FailedObjectList others)
	{
		if (others != null && !Util.isEmpty(others.getFailures()))
		{
			if (_failures == null)
				_failures = new ArrayList<>();

			_failures.addAll(others.getFailures());
		}
	}

	/**
	 * Return the size of this list.
	 */
	public int size()
	{
		return _failures == null ? 0 : _failures.size();
	}

	/**
	 * Utility method to return a linked hash map of key
	 * object type and the count for how many of those object types have
	 * failed, in the order the object types were first seen.
	 *
	 * @return LinkedHashMap of failure counts per object type
	 */
	public LinkedHashMap<String, Integer> createObjectCountMap() {

		LinkedHashMap<String, Integer> objectCountMap = new LinkedHashMap<String, Integer>();

		if ( _failures != null )  {
			for ( ObjectSelection failure : _failures ) {
				String objectType = failure.getObjectType();
				Integer currentCount = objectCountMap.get( objectType );
				if ( currentCount == null )
					currentCount = 0;
				// A null object type is counted under its own null key.
				objectCountMap.put(objectType, currentCount + 1 );

			}

		}
		return objectCountMap;
	}

	public static int countNewFailures(FailedObjectList other) {
		int count = 0;
		if (other != null && other.size() > 0)
		{
			// Count failures added by this run.
			for (ObjectSelection failure : other.getFailures())
				if (failure.getNumberOfAttempts() == 1)
					count++;
		}

		return count;
	}

	/**
	 * Remove failures that have reached the maximum number of attempts.
	 * A negative maximum keeps all failures.
	 *
	 * @return the number of removed failures
	 */
	public static int purgeExpired(FailedObjectList failedObjectList, int maxAttempts)
	{
		if (failedObjectList != null && failedObjectList.size() != 0)
		{
			int originalSize = failedObjectList.size();
			// The list is edited in place, so a list given to setFailures must support removal.
			// With maxAttempts 3, failures at 3 or more attempts are dropped, and a negative
			// maximum drops none.
			failedObjectList.getFailures().removeIf(failure -> {
				return maxAttempts >= 0 && failure.getNumberOfAttempts() >= maxAttempts;
			});

			int finalSize = failedObjectList.size();
			// Five failures before and three after returns 2.
			return originalSize - finalSize;
		}

		return 0;
	}

}
