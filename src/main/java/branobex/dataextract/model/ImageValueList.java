package branobex.dataextract.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A list of values, written to JSON as an array.
 */
public class ImageValueList implements ImageValue {

    private final List<Object> values;

    public ImageValueList(Collection<?> values) {
        this.values = values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    @JsonValue
    public List<Object> getValues() {
        return values;
    }
}
