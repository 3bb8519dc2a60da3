package branobex.dataextract.model.configuration;

/**
 * How one object type is extracted: the filter selecting its objects and
 * how deletions of them are intercepted.
 */
public class ExtractTypeConfig {

    /**
     * What an intercepted deletion keeps: nothing, a brief image, or the
     * full image.
     */
    public enum DeleteTransformFormat {
        none,
        brief,
        full
    }

    private String filterString;
    private DeleteTransformFormat interceptDelete = DeleteTransformFormat.none;

    public ExtractTypeConfig() {
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public DeleteTransformFormat getInterceptDelete() {
        return interceptDelete;
    }

    public void setInterceptDelete(DeleteTransformFormat interceptDelete) {
        this.interceptDelete = interceptDelete;
    }
}
