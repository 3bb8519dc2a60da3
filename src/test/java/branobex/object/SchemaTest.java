/*
 * Tests how a Schema resolves attribute definitions by name or by internal name, and how an
 * Application reports entitlement attributes from its schemas' group attribute. It also tests how
 * assignCorrelationKeys handles a limit on the number of flagged attributes.
 */
package branobex.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SchemaTest {

    @Test
    public void attributeLookupsByName() {
        Schema schema = new Schema("account", "user");
        schema.addAttributeDefinition("sAMAccountName", AttributeDefinition.TYPE_STRING, "login");
        schema.addMultiValuedAttributeDefinition("memberOf", AttributeDefinition.TYPE_STRING, "groups");
        AttributeDefinition mail = new AttributeDefinition("mail", AttributeDefinition.TYPE_STRING);
        mail.setInternalName("email");
        schema.addAttributeDefinition(mail);
        schema.setGroupAttribute("memberOf", "group");

        assertSame(mail, schema.getAttributeDefinition("mail"));
        // The internal name set on the definition works as a second lookup key, so email resolves
        // to the same object as mail.
        assertSame(mail, schema.getAttributeDefinition("email"));
        assertNull(schema.getAttributeDefinition("missing"));

        Application app = new Application();
        app.addSchema(schema);
        // Only memberOf was made the group attribute, so it is the one entitlement name reported,
        // even though it is not the only attribute in the schema.
        assertEquals(Arrays.asList("memberOf"), app.getEntitlementAttributeNames());
    }

    @Test
    public void correlationKeysLimited() {
        Schema schema = new Schema("account", "user");
        for (String name : new String[] {"a", "b", "c"}) {
            AttributeDefinition def = new AttributeDefinition(name, AttributeDefinition.TYPE_STRING);
            def.setCorrelationKeyAssigned(true);
            schema.addAttributeDefinition(def);
        }
        // Three definitions are flagged, so a limit of 2 fails and a limit of 3 succeeds, giving
        // c, the third one added, key 3.
        assertFalse(schema.assignCorrelationKeys(2));
        assertTrue(schema.assignCorrelationKeys(3));
        assertEquals(3, schema.getAttributeDefinition("c").getCorrelationKey());
    }
}
