/*
 * Saves a ViolationReview work item owned by the seed's Administrator, whose "violations"
 * attribute holds one violation named SOD-A, and a target identity to forward it to. It then
 * drives the /rest/workItems paths through a WebClient, which starts the web app and calls as the
 * administrator. Each call returns the answer's body as text and leaves its status in web.status,
 * so the checks work on the JSON strings.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.WorkItem;
import branobex.server.Importer;

/**
 * Work items through the web start, as the seed's administrator: listed, read one by one, their
 * violation reviews read and decided, and forwarded to another identity (an unknown one is
 * refused with the resource's message).
 */
public class WorkItemsResourceWebTest {

    @Test
    public void workItemsAreReviewedAndForwarded() throws Exception {
        // The run-unique prefix keeps this item apart from any others the listings return.
        String name = "WorkItemsResourceWebTest-" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("WorkItemsResourceWebTest");
        new Importer(ctx).importXml("seed.xml");
        // The owner is the seed's Administrator, the same identity the WebClient calls as.
        Identity admin = ctx.getObjectByName(Identity.class, "Administrator");
        Identity target = new Identity();
        target.setName(name + "-target");
        ctx.saveObject(target);
        WorkItem review = new WorkItem();
        review.setName(name + "-review");
        review.setType(WorkItem.Type.ViolationReview);
        review.setOwner(admin);
        // The violations attribute is a list of maps that each carry a "name". The review paths
        // read SOD-A from it and key decisions by that name.
        Map<String, Object> violation = new HashMap<>();
        violation.put("name", "SOD-A");
        Attributes<String, Object> attributes = new Attributes<>();
        attributes.put("violations", Arrays.asList(violation));
        review.setAttributes(attributes);
        ctx.saveObject(review);
        ctx.commitTransaction();
        // The id is read after the commit, and the paths use it to address the item.
        String id = review.getId();

        try (WebClient web = new WebClient()) {
            assertTrue(web.call("GET", "workItems", null).contains(name + "-review"));
            assertTrue(web.call("GET", "workItems/violationReviewWorkItems", null).contains(name + "-review"));
            assertTrue(web.call("GET", "workItems/" + id, null).contains("\"owner\":\"Administrator\""));

            assertTrue(web.call("GET", "workItems/violationReviews/" + id, null).contains("SOD-A"));
            // The PATCH body maps a violation name to its decision. The next GET reads the
            // decision back as "decision":"Remediated".
            web.call("PATCH", "workItems/violationReviews/" + id, "{\"SOD-A\":\"Remediated\"}");
            assertEquals(200, web.status);
            assertTrue(web.call("GET", "workItems/violationReviews/" + id, null).contains("\"decision\":\"Remediated\""));

            // An unknown target answers with "success":false and a message starting "forwarded to
            // <name>-nobody:"; the item itself is not forwarded.
            String refused = web.call("POST", "workItems/" + id + "/forward", "{\"targetIdentity\":\"" + name + "-nobody\"}");
            assertTrue(refused, refused.contains("\"success\":false") && refused.contains("forwarded to " + name + "-nobody:"));
            String forwarded = web.call("POST", "workItems/" + id + "/forward",
                    "{\"targetIdentity\":\"" + name + "-target\",\"comment\":\"yours\"}");
            assertTrue(forwarded, forwarded.contains("\"success\":true"));
            // The context is decached so that getObjectById reloads the owner the web app stored
            // instead of returning the cached Administrator.
            ctx.decache();
            assertEquals(name + "-target", ctx.getObjectById(WorkItem.class, id).getOwner().getName());
        } finally {
            // The cleanup also decaches first, so it removes the stored item rather than the copy
            // this context cached before the web calls.
            ctx.decache();
            ctx.removeObject(ctx.getObjectById(WorkItem.class, id));
            ctx.removeObject(ctx.getObjectByName(Identity.class, name + "-target"));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
