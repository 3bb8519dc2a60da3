package branobex.service;

import java.util.Map;

/**
 * Data of an application page given as a JSON-like map.
 */
public class DataDTO {

    private Map<String, ?> data;

    public DataDTO() {
    }

    public DataDTO(Map<String, ?> data) {
        this.data = data;
    }


    public Map<String, ?> getData() {
        return data;
    }

    public DataDTO setData(Map<String, ?> data) {
        this.data = data;
        return this;
    }
}
