// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Sort order of a list call; sorts entities by their keys in turn.
package com.bmc.security.ess.services.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.ISort;

public class ESSSort implements ISort {
    private static final long serialVersionUID = 1L;

    private final List<SortCriteria> criteria = new ArrayList<>();

    public void setCriteria(SortCriteria c) {
        criteria.add(c);
    }

    public void sort(List<IEntityData> entities) {
        Comparator<IEntityData> order = (a, b) -> 0;
        for (SortCriteria c : criteria) {
            Comparator<String> values = c.ignoreCase ? String.CASE_INSENSITIVE_ORDER : Comparator.naturalOrder();
            Comparator<IEntityData> key = Comparator.comparing((IEntityData e) -> e.getAttributeValue(c.fieldName),
                    Comparator.nullsFirst(values));
            order = order.thenComparing(c.ascending ? key : key.reversed());
        }
        entities.sort(order);
    }
}
