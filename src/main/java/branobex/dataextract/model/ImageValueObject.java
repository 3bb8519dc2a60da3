package branobex.dataextract.model;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Named values, written to JSON as an object in insertion order.
 */
public class ImageValueObject implements ImageValue {

    private final Map<String, ImageValue> valueMap = new LinkedHashMap<>();

    public ImageValueObject() {
    }

    public void put(String name, ImageValue value) {
        valueMap.put(name, value);
    }

    @JsonValue
    public Map<String, ImageValue> getValueMap() {
        return valueMap;
    }
}
