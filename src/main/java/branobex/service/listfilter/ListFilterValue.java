package branobex.service.listfilter;

/**
 * A value a caller gives for a list filter, with the operation it is compared by.
 */
public class ListFilterValue {

    /**
     * Operations of a filter value; AND, OR and NOT join values that are lists of filter values.
     */
    public enum Operation {
        Equals, NotEquals, GreaterThan, GreaterThanOrEqual, LessThan, LessThanOrEqual, Between, IN, AND, OR, NOT
    }

    private Object value;

    private Operation operation;

    public ListFilterValue() {
    }

    public ListFilterValue(Object value, Operation operation) {
        this.value = value;
        this.operation = operation;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
