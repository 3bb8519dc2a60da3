// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Conditions that select entities. Criteria are read in order: each one's relation joins it to
// the next, AND binds tighter than OR, NOT means "and not", brackets group.
package com.bmc.security.ess.services.utils;

import java.util.ArrayList;
import java.util.List;

import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;

public class ESSFilter implements IFilter {
    private static final long serialVersionUID = 1L;

    private final List<ICriteria> criterias = new ArrayList<>();

    public void setCriteria(ICriteria criteria) {
        criterias.add(criteria);
    }

    public List<ICriteria> getCriterias() {
        return criterias;
    }

    /** Whether the entity meets the filter; an empty filter selects everything. */
    public boolean matches(IEntityData entity) {
        List<Object> tokens = new ArrayList<>();
        for (ICriteria ic : criterias) {
            ESSCriteria c = (ESSCriteria) ic;
            if (c.opens) {
                tokens.add("(");
            }
            if (c.fieldName != null) {
                tokens.add(c.test(entity.getAttributeValue(c.fieldName)));
            }
            if (c.closes) {
                tokens.add(")");
            }
            if (c.fieldName != null && c.relation != null && c.relation != LogicalRelation.NONE) {
                tokens.add(c.relation);
            }
        }
        if (tokens.isEmpty()) {
            return true;
        }
        int[] pos = {0};
        return or(tokens, pos);
    }

    private static boolean or(List<Object> t, int[] pos) {
        boolean result = and(t, pos);
        while (pos[0] < t.size() && t.get(pos[0]) == LogicalRelation.OR) {
            pos[0]++;
            if (pos[0] >= t.size() || ")".equals(t.get(pos[0]))) {
                break;
            }
            result |= and(t, pos);
        }
        return result;
    }

    private static boolean and(List<Object> t, int[] pos) {
        boolean result = primary(t, pos);
        while (pos[0] < t.size() && (t.get(pos[0]) == LogicalRelation.AND || t.get(pos[0]) == LogicalRelation.NOT)) {
            boolean negate = t.get(pos[0]) == LogicalRelation.NOT;
            pos[0]++;
            if (pos[0] >= t.size() || ")".equals(t.get(pos[0]))) {
                break;
            }
            boolean next = primary(t, pos);
            result &= negate ? !next : next;
        }
        return result;
    }

    private static boolean primary(List<Object> t, int[] pos) {
        Object tok = t.get(pos[0]++);
        if ("(".equals(tok)) {
            boolean inner = pos[0] < t.size() && !")".equals(t.get(pos[0])) ? or(t, pos) : true;
            if (pos[0] < t.size() && ")".equals(t.get(pos[0]))) {
                pos[0]++;
            }
            return inner;
        }
        return tok instanceof Boolean ? (Boolean) tok : true;
    }
}
