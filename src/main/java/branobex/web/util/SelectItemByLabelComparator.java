/*
 * Sorts select items by label with a Collator for the given locale, or the JVM default locale when
 * it is null.
 */
package branobex.web.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import javax.faces.model.SelectItem;

/**
 * Orders select items by their labels as the locale sorts text.
 */
public class SelectItemByLabelComparator implements Comparator<SelectItem> {

    private final Collator collator;

    public SelectItemByLabelComparator(Locale locale) {
        this.collator = Collator.getInstance((locale == null) ? Locale.getDefault() : locale);
    }

    @Override
    public int compare(SelectItem a, SelectItem b) {
        // A null label counts as the empty string, so it is never handed to the collator.
        String la = (a.getLabel() == null) ? "" : a.getLabel();
        String lb = (b.getLabel() == null) ? "" : b.getLabel();
        return collator.compare(la, lb);
    }
}
