/*
 * Points from one image to another object by keeping that object's type, id and name rather than
 * the object itself.
 */
package branobex.dataextract.model;

import branobex.object.BranoBexObject;

/**
 * A reference to another object: its extract type, id and name.
 */
public class ImageValueReference implements ImageValue {

    private final String objectType;
    private final String id;
    private final String name;

    /**
     * The id and name are read once, here, so later changes to the object do not show in the
     * reference. A null object throws.
     */
    public ImageValueReference(BranoBexObject object, String objectType) {
        this.objectType = objectType;
        this.id = object.getId();
        this.name = object.getName();
    }

    public String getObjectType() {
        return objectType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
