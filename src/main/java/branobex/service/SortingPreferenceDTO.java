package branobex.service;

/**
 * The column a table is sorted by and the direction (asc or desc).
 */
public class SortingPreferenceDTO {

    private String prop;

    private String dir;

    public SortingPreferenceDTO() {
    }

    public SortingPreferenceDTO(String prop, String dir) {
        this.prop = prop;
        this.dir = dir;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }
}
