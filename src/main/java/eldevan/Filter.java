package eldevan;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter on the objects to iterate. The outer filter joins its children with its conjunct;
 * each child compares one property with one value.
 */
public class Filter {

	public enum Conjunct {
		AND, OR
	}

	public enum Operator {
		EQ, NULL, LT, GT, LE, GE, STARTS_WITH, ENDS_WITH, SUBSTRING
	}

	private Conjunct conjunct;
	private List<Filter> filters;
	private String property;
	private Operator op;
	private Object value;
	private boolean negate;

	public Filter() {
	}

	public Filter(Conjunct conjunct) {
		this.conjunct = conjunct;
	}

	public void add(String property, Operator op, Object value) {
		add(property, op, value, false);
	}

	/**
	 * Adds a child comparing property with value. A child with neither property nor operator
	 * carries the target system's own filter text in its value.
	 */
	public void add(String property, Operator op, Object value, boolean negate) {
		Filter leaf = new Filter();
		leaf.property = property;
		leaf.op = op;
		leaf.value = value;
		leaf.negate = negate;
		if (filters == null)
			filters = new ArrayList<Filter>();
		filters.add(leaf);
	}

	public List<Filter> getFilters() {
		return filters;
	}

	public Conjunct getConjunct() {
		return conjunct;
	}

	public String getProperty() {
		return property;
	}

	public Operator getOp() {
		return op;
	}

	public Object getValue() {
		return value;
	}

	public boolean isNegate() {
		return negate;
	}
}
