package branobex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

import branobex.connector.ConnectorFactory;
import branobex.connector.MemoryConnector;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;

/**
 * A launched request provisions the account through the application's connector and the
 * identity's account on the application shows the requested values; no approval waits.
 */
public class IdentityLifecyclerTest {

    @Test
    public void launchedUpdateIsProvisionedAndApplied() throws Exception {
        String name = "IdentityLifecyclerTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("IdentityLifecyclerTest");
        try {
            Application app = new Application();
            app.setName(name);
            app.setConnector(MemoryConnector.class.getName());
            app.setSchemas(ConnectorFactory.getConnector(app, null).getDefaultSchemas());
            ctx.saveObject(app);
            Identity identity = new Identity();
            identity.setName(name);
            ctx.saveObject(identity);
            ctx.commitTransaction();

            ProvisioningPlan plan = new ProvisioningPlan();
            plan.setIdentity(identity);
            AccountRequest request = new AccountRequest(AccountRequest.Operation.Create, name, null, "u1");
            request.add(new AttributeRequest("firstname", ProvisioningPlan.Operation.Set, "Ann"));
            request.add(new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g1")));
            plan.add(request);
            WorkflowSession session = new IdentityLifecycler(ctx).launchUpdate(null, identity, plan, "LCM Provisioning", null);
            session.save(ctx);

            assertEquals("complete", session.getWorkflowLaunch().getStatus());
            assertFalse(session.hasWorkItem());
            assertEquals("Ann", ConnectorFactory.getConnector(app, null).getObject("account", "u1", null).get("firstname"));
            ctx.decache();
            Link link = ctx.getObjectByName(Identity.class, name).getLink(app);
            assertEquals("u1", link.getNativeIdentity());
            assertEquals(Arrays.asList("g1"), link.getAttribute("groups"));
        } finally {
            ctx.decache();
            Identity identity = ctx.getObjectByName(Identity.class, name);
            Link link = identity.getLink(ctx.getObjectByName(Application.class, name));
            if (link != null) {
                identity.getLinks().remove(link);
                ctx.removeObject(link);
            }
            ctx.removeObject(identity);
            ctx.removeObject(ctx.getObjectByName(Application.class, name));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
