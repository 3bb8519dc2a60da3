/*
 * Runs FilteredIterator over five fixed maps and checks which names pass an AND filter, an OR
 * filter and a filter with a native text entry, in source order.
 */
package eldevan;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FilteredIteratorTest {

	private static Map<String, Object> obj(String name, String dept, Integer level) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("name", name);
		m.put("dept", dept);
		m.put("level", level);
		return m;
	}

	private static List<Object> names(Iterator<Map<String, Object>> it) {
		List<Object> names = new ArrayList<Object>();
		while (it.hasNext())
			names.add(it.next().get("name"));
		return names;
	}

	/**
	 * The initializer refills this list for each test, since JUnit makes a new instance per test
	 * method.
	 */
	private final List<Map<String, Object>> objects = new ArrayList<Map<String, Object>>();
	{
		objects.add(obj("alice", "sales", 3));
		objects.add(obj("albert", "it", 5));
		objects.add(obj("bob", "sales", 7));
		objects.add(obj("alan", "sales", null));
		objects.add(obj("carol", "it", 2));
	}

	@Test
	public void andFilterKeepsOnlyObjectsMatchingEveryCondition() {
		Filter f = new Filter(Filter.Conjunct.AND);
		f.add("name", Filter.Operator.STARTS_WITH, "al");
		// By the expected result the trailing true inverts this condition: alice, in sales, passes
		// and albert, in it, fails; alan fails GE 3 with a null level.
		f.add("dept", Filter.Operator.EQ, "it", true);
		f.add("level", Filter.Operator.GE, 3);
		assertEquals(java.util.Arrays.asList("alice"), names(new FilteredIterator(objects.iterator(), f)));
	}

	@Test
	public void orFilterKeepsObjectsMatchingAnyCondition() {
		Filter f = new Filter(Filter.Conjunct.OR);
		f.add("level", Filter.Operator.NULL, null);
		f.add("name", Filter.Operator.ENDS_WITH, "ol");
		f.add("level", Filter.Operator.GT, 6);
		// bob matches GT 6, alan NULL and carol the ending, and the output keeps source order.
		assertEquals(java.util.Arrays.asList("bob", "alan", "carol"),
				names(new FilteredIterator(objects.iterator(), f)));
	}

	@Test
	public void nativeFilterTextIsLeftToTheTarget() {
		Filter f = new Filter(Filter.Conjunct.AND);
		// This entry has no attribute or operator and is not applied, so only the name prefix
		// decides.
		f.add(null, null, "dept eq 'it'");
		f.add("name", Filter.Operator.STARTS_WITH, "al");
		assertEquals(java.util.Arrays.asList("alice", "albert", "alan"),
				names(new FilteredIterator(objects.iterator(), f)));
	}
}
