package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A scalar value, written to JSON as a plain string.
 */
public class ImageValueString implements ImageValue {

    private final String value;

    public ImageValueString(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
