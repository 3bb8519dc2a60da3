package branobex.web.extjs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a grid needs to read a response: the fields of its rows, and where the rows and their
 * count stand in the response.
 */
public class GridResponseMetaData {

    private final List<GridField> fields = new ArrayList<>();

    private String root = "objects";

    private String totalProperty = "count";

    public void addField(GridField field) {
        fields.add(field);
    }

    public List<GridField> getFields() {
        return fields;
    }

    public String getRoot() {
        return root;
    }

    public String getTotalProperty() {
        return totalProperty;
    }

    /**
     * The meta data as a map: fields (their names), root and totalProperty.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        for (GridField f : fields) {
            names.add(f.getName());
        }
        map.put("fields", names);
        map.put("root", root);
        map.put("totalProperty", totalProperty);
        return map;
    }
}
