package branobex.service.pam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A privileged-access container (a safe): the group ManagedAttribute of a
 * PAM application whose "privilegedData" attribute lists the privileged
 * items it holds, each a map with its "value" and, where known, its "type".
 */
public class ContainerService {

    public static final String ATT_PRIVILEGED_DATA = "privilegedData";

    private final BranoBexContext _context;
    private final String _containerId;

    public ContainerService(BranoBexContext context, String containerId) {
        _context = context;
        _containerId = containerId;
    }

    /**
     * Copies of the container's privileged items, which the caller may
     * change; an item given as plain text becomes a map with that value.
     */
    public List<Map<String, Object>> getPrivilegedItems() throws GeneralException {
        ManagedAttribute container = _context.getObjectById(ManagedAttribute.class, _containerId);
        if (container == null) {
            throw new GeneralException("Container " + _containerId + " not found");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Object data = container.getAttribute(ATT_PRIVILEGED_DATA);
        for (Object item : Util.safeIterable(data instanceof List ? (List<?>) data : null)) {
            Map<String, Object> copy = new HashMap<>();
            if (item instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) {
                    copy.put(String.valueOf(e.getKey()), e.getValue());
                }
            } else if (item != null) {
                copy.put("value", item.toString());
            }
            items.add(copy);
        }
        return items;
    }
}
