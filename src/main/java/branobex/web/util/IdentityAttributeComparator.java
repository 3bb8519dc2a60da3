package branobex.web.util;

import java.util.Comparator;

import branobex.object.ObjectAttribute;

/**
 * Orders identity attributes by their display name (their name when they have none).
 */
public class IdentityAttributeComparator implements Comparator<ObjectAttribute> {

    @Override
    public int compare(ObjectAttribute a, ObjectAttribute b) {
        return label(a).compareToIgnoreCase(label(b));
    }

    private static String label(ObjectAttribute a) {
        String s = (a.getDisplayName() != null) ? a.getDisplayName() : a.getName();
        return (s == null) ? "" : s;
    }
}
