/*
 * Tests that the items listed for a container get their types from PrivilegedData managed
 * attributes. One privileged item is a bare value, whose type comes from the saved PrivilegedData
 * attribute with that value; the other is a map that carries its own type. Cleanup deletes every
 * managed attribute whose value starts with the prefix.
 */
package branobex.service.pam;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.ListResult;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;

/**
 * The privileged items of a container are listed with the types their PrivilegedData
 * managed attributes give (PostgreSQL).
 */
public class ContainerPrivilegedItemListServiceTest {

    private final String prefix = "cpit" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws Exception {
        ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.like("value", prefix, Filter.MatchMode.START)));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Builds an unsaved managed attribute with the given type, a prefixed value and an empty
     * attribute map; the caller adds attributes and saves it.
     */
    private ManagedAttribute attribute(String type, String value) throws Exception {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setType(type);
        ma.setValue(prefix + value);
        ma.setAttributes(new Attributes<>());
        return ma;
    }

    @Test
    public void privilegedItemsGetTheirTypes() throws Exception {
        ctx = BranoBexFactory.createContext("ContainerPrivilegedItemListServiceTest");
        ManagedAttribute password = attribute(ContainerPrivilegedItemListService.OBJECT_TYPE_PRIVILEGED_DATA, "db-admin");
        password.setAttribute("type", "Password");
        ctx.saveObject(password);
        ManagedAttribute container = attribute("Container", "safe");
        Map<String, Object> typed = new HashMap<>();
        typed.put("value", prefix + "root-key");
        typed.put("type", "SSHKey");
        // The list mixes a plain value, resolved to Password through the attribute saved above,
        // with a map whose type SSHKey is given inline.
        container.setAttribute(ContainerService.ATT_PRIVILEGED_DATA,
                new ArrayList<>(Arrays.asList(prefix + "db-admin", typed)));
        ctx.saveObject(container);
        ctx.commitTransaction();
        // Decache makes the service load the container as stored, not the cached instance.
        ctx.decache();

        ListResult result = new ContainerPrivilegedItemListService(ctx, null, null)
                .getPrivilegedItems(new ContainerService(ctx, container.getId()));

        assertEquals(2, result.getCount());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = result.getObjects();
        // Items are expected in the order of the container's list.
        assertEquals("Password", items.get(0).get("type"));
        assertEquals("SSHKey", items.get(1).get("type"));
    }
}
