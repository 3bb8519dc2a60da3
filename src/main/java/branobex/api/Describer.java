package branobex.api;

import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * Keeps the localized descriptions of an object. The descriptions live on the object itself (by
 * locale name), so saving them saves the object.
 */
public class Describer {

    private final BranoBexObject object;

    public Describer(BranoBexObject object) {
        this.object = object;
    }

    /**
     * Saves the object's descriptions; the caller commits.
     */
    public void saveLocalizedAttributes(BranoBexContext context) throws GeneralException {
        if (object != null) {
            context.saveObject(object);
        }
    }
}
