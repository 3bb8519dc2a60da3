/*
 * Runs the entitlement-description request flow end to end against a local GenAI gateway process
 * and the running web start, sharing one context, one WebClient, one gateway and one Application
 * across all tests in static fields. Every hash made here starts with a per-run TAG, so stop() can
 * find this run's entitlements by prefix and remove each one's requests before the entitlement
 * itself. The entitlement, request and startGateway helpers and TYPE are package-visible because
 * GenAIGatewayErrorsTest drives the same handlers directly. Tests read request state through
 * request(), which decaches first, so changes made by the web start's threads are seen.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.identityai.gateway.GenAIGatewayServer;
import branobex.object.Application;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.server.Importer;
import branobex.service.asyncrequest.gaied.GAIEDPruningHandler;
import branobex.tools.JsonHelper;

/**
 * Entitlement description requests (GAIED) through the web start, against the GenAI gateway
 * stand-in: a request is created from JSON and listed from the database; the web start's
 * AsyncRequestProcessor service submits it to the gateway and polls it into a suggestion, which is
 * found through the full-text index and then submitted onto the entitlement; a request the gateway
 * has no description for fails and is discarded; an unknown command is a bad request.
 */
public class AsyncRequestResourceWebTest {

    /**
     * The asyncRequestType sent in every create, list and command call, and the type set on
     * requests built by hand here and in GenAIGatewayErrorsTest.
     */
    static final String TYPE = "GenAIEntitlementDescription";

    private static BranoBexContext ctx;
    private static WebClient web;
    private static GenAIGatewayServer gateway;
    private static String savedHostname;
    /**
     * System.nanoTime in base 36 gives a prefix unique to the run; its lowercase form is also a
     * full-text search term, so list queries match only rows made by this run.
     */
    private static final String TAG = "ZqGaied" + Long.toString(System.nanoTime(), 36);
    /**
     * Saved once in start() and removed last in stop(), after the entitlements that point to it.
     */
    private static Application app;

    @BeforeClass
    public static void start() throws Exception {
        // The web start opens and releases contexts on this thread, so the test's own context,
        // which the request processor takes as the thread's current one, is opened after it; the
        // seed (its AsyncRequestProcessor service) is imported before it starts the services.
        ctx = BranoBexFactory.createContext("AsyncRequestResourceWebTest");
        // The seed must be in the database before the WebClient starts the web start's services,
        // which read it.
        new Importer(ctx).importXml("seed.xml");
        BranoBexFactory.releaseContext(ctx);
        web = new WebClient();
        ctx = BranoBexFactory.createContext("AsyncRequestResourceWebTest");
        // Port 0 lets the gateway take any free port, and a rate limit of 0 means no submission is
        // answered 429.
        gateway = startGateway(0, 0);
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        // Kept so stop() can put the hostname back after this class points it at the gateway.
        savedHostname = genAI.getString("hostname");
        // The processor reaches the gateway through this hostname, so it must be the gateway's
        // actual bound port.
        genAI.put("hostname", "http://127.0.0.1:" + gateway.getPort());
        ctx.saveObject(genAI);
        app = new Application();
        app.setName(TAG + " Ledger");
        app.setType("Delimited File");
        ctx.saveObject(app);
        // The commit makes the hostname and the Application visible to the web start, which uses
        // its own contexts.
        ctx.commitTransaction();
    }

    /** The stand-in on the port (0: a free one), answering 429 to the first rateLimit submissions. */
    static GenAIGatewayServer startGateway(int port, int rateLimit) throws Exception {
        // The gateway reads its settings from a file, so the JSON is written to a temporary file
        // that is deleted when the JVM exits.
        File data = File.createTempFile("genai", ".json");
        data.deleteOnExit();
        // A template that writes one JSON line per managed attribute, carrying its hash as id plus
        // its displayable name and value.
        String userPrompt = "#foreach($ma in $managedAttributes){\"id\":\"$ma.hash\",\"name\":\"$ma.displayableName\",\"value\":\"$ma.value\"}\n#end";
        // Polling every 1000 ms, up to 10 entitlements per prompt, and a descriptions map with one
        // entry, "Ledger Readers", so a request for any other entitlement gets no description and
        // ends up failed.
        String json = "{\"clients\":{\"branobex\":\"secret\"},\"pollIntervalMs\":1000,\"rateLimit\":" + rateLimit + ","
                + "\"prompts\":{\"entitlement-descriptions\":{\"model_params\":{\"model\":\"stand-in\","
                + "\"modelParams\":{\"messages\":{\"system\":\"\",\"user\":\"\"}},\"modelParamsPromptFieldPath\":\"messages.user\","
                + "\"modelParamsSystemFieldPath\":\"messages.system\",\"entitlementsPerPrompt\":10,\"responseFieldPath\":\"choice.text\"},"
                + "\"system_prompt\":\"Describe entitlements.\",\"user_prompt\":" + JsonHelper.toJson(userPrompt) + "}},"
                + "\"descriptions\":{\"Ledger Readers\":\"Reads the ledgers.\"}}";
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The server is built from the file and the requested port; getPort() then reports the one
        // it actually bound.
        GenAIGatewayServer server = new GenAIGatewayServer(data, port);
        server.start();
        return server;
    }

    @AfterClass
    public static void stop() throws Exception {
        // The WebClient and the gateway are stopped before cleanup, so no processor cycle touches
        // the requests while they are removed.
        web.close();
        gateway.stop();
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        genAI.put("hostname", savedHostname);
        ctx.saveObject(genAI);
        // The START match on TAG finds every entitlement this run made, including those imported
        // by the approval test, and each one's requests are removed before it.
        for (ManagedAttribute ma : ctx.getObjects(ManagedAttribute.class, new QueryOptions(Filter.like("hash", TAG, Filter.MatchMode.START)))) {
            for (AsyncRequest r : ctx.getObjects(AsyncRequest.class, new QueryOptions(Filter.eq("reference", ma.getHash())))) {
                ctx.removeObject(r);
            }
            ctx.removeObject(ma);
        }
        // The Application is reloaded by id rather than passing the instance saved in start().
        ctx.removeObject(ctx.getObjectById(Application.class, app.getId()));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * Hashes are TAG plus the name with spaces removed: "Ledger Readers" becomes TAG +
     * "LedgerReaders". The commit lets the web start and later queries see the entitlement.
     */
    static ManagedAttribute entitlement(BranoBexContext ctx, Application app, String name) throws Exception {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(app);
        ma.setType("Entitlement");
        ma.setAttribute("memberOf");
        ma.setValue("cn=" + name);
        ma.setDisplayableName(name);
        ma.setHash(TAG + name.replace(" ", ""));
        ctx.saveObject(ma);
        ctx.commitTransaction();
        return ma;
    }

    static AsyncRequest request(BranoBexContext ctx, ManagedAttribute ma) throws Exception {
        // Decaching makes the query read the database, so status changes written by the web
        // start's threads are seen. The test asserts null when no request references the hash.
        ctx.decache();
        return ctx.getObject(AsyncRequest.class, new QueryOptions(Filter.eq("reference", ma.getHash())));
    }

    /**
     * The request once the AsyncRequestProcessor service of the web start has moved it to the
     * status (it submits the new requests and polls the submitted ones every cycle, of the seed's
     * 60 seconds: a request may wait two cycles).
     */
    private static AsyncRequest waitFor(ManagedAttribute ma, String status) throws Exception {
        // 180 seconds is three of the seed's 60-second cycles, enough for the two-cycle wait. If
        // the status is never reached, the last request read is returned and the caller's assert
        // reports its actual status.
        long end = System.currentTimeMillis() + 180000;
        AsyncRequest request = request(ctx, ma);
        while (!status.equals(request.getStatus()) && System.currentTimeMillis() < end) {
            Thread.sleep(500);
            request = request(ctx, ma);
        }
        return request;
    }

    private static String create(ManagedAttribute ma) throws Exception {
        // The request body's data field holds a JSON string, not an object, so the inner JSON is
        // escaped by JsonHelper.toJson before being nested.
        String data = "{\"asyncRequestType\":\"" + TYPE + "\",\"entitlementIds\":[\"" + ma.getId() + "\"]}";
        return web.call("POST", "asyncRequest", "{\"data\":" + JsonHelper.toJson(data) + "}");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestsGoThroughTheGateway() throws Exception {
        ManagedAttribute readers = entitlement(ctx, app, "Ledger Readers");
        ManagedAttribute writers = entitlement(ctx, app, "Ledger Writers");
        create(readers);
        assertEquals(204, web.status);
        create(writers);
        assertEquals(204, web.status);
        // The request exists with status created as soon as the POST returns, before any processor
        // cycle has run.
        assertEquals("created", request(ctx, readers).getStatus());

        Map<String, Object> list = JsonHelper.mapFromJson(String.class, Object.class,
                web.call("POST", "asyncRequest/list?asyncRequestType=" + TYPE + "&limit=100", "{}"));
        assertTrue(list.toString(), list.toString().contains(readers.getHash()));

        // Readers has a gateway description and becomes suggested; writers has none and becomes
        // failed.
        AsyncRequest suggested = waitFor(readers, "suggested");
        assertEquals("suggested", suggested.getStatus());
        assertEquals("Reads the ledgers.", suggested.getResult());
        AsyncRequest failed = waitFor(writers, "failed");
        assertEquals("failed", failed.getStatus());

        list = JsonHelper.mapFromJson(String.class, Object.class,
                web.call("POST", "asyncRequest/list?asyncRequestType=" + TYPE + "&query=" + TAG.toLowerCase() + "%20ledger%20rea", "{}"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("objects");
        assertEquals(1, rows.size());
        assertEquals("Reads the ledgers.", rows.get(0).get("suggestedDescription"));

        // Approval is off here, because the approval test resets it in its finally, so Submit
        // writes the suggestion straight into the en_US description and marks the request
        // approved.
        web.call("POST", "asyncRequest/command", "{\"asyncRequestType\":\"" + TYPE + "\",\"command\":\"Submit\",\"asyncRequestIds\":[\"" + suggested.getId() + "\"]}");
        assertEquals(200, web.status);
        ctx.decache();
        assertEquals("Reads the ledgers.", ctx.getObjectById(ManagedAttribute.class, readers.getId()).getDescriptions().get("en_US"));
        assertEquals("approved", request(ctx, readers).getStatus());

        // Discard deletes the failed request, so looking it up afterwards returns null.
        web.call("POST", "asyncRequest/command", "{\"asyncRequestType\":\"" + TYPE + "\",\"command\":\"Discard\",\"asyncRequestIds\":[\"" + failed.getId() + "\"]}");
        assertEquals(200, web.status);
        assertNull(request(ctx, writers));

        // No command arguments are defined for TYPE_Archive, so the command is refused with 400
        // and that message.
        String refused = web.call("POST", "asyncRequest/command", "{\"asyncRequestType\":\"" + TYPE + "\",\"command\":\"Archive\",\"asyncRequestIds\":[\"" + suggested.getId() + "\"]}");
        assertEquals(400, web.status);
        assertTrue(refused, refused.contains("\"message\":\"No command arguments for " + TYPE + "_Archive\""));
    }

    /**
     * With the GenAIConfiguration's approval on, a Submit leaves the case waiting on the
     * entitlement owner's approval work item, whose approval (a decision through the work item
     * calls) writes the description; a request pending approval can't be discarded (400), one whose
     * case was rejected can, and its entitlement is asked for again; pruning a request whose case
     * still waits ends the case.
     */
    @Test
    public void submitWithApprovalWaitsOnTheOwnersWorkItem() throws Exception {
        // This turns approval on for this test only; the finally sets it back to "false" rather
        // than to its earlier value.
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        genAI.put("genAIEntitlementApprovalCheckBox", "true");
        ctx.saveObject(genAI);
        ctx.commitTransaction();
        try {
            // Three Administrator-owned entitlements are imported, each with a suggested request.
            // The displayable name carries TAG, so each work item name "Entitlement Update -
            // <name>" is unique to the run.
            StringBuilder xml = new StringBuilder("<branobex>");
            for (String name : new String[] {"Ledger Approvers", "Ledger Auditors", "Ledger Clerks"}) {
                String hash = TAG + name.replace(" ", "");
                xml.append("<ManagedAttribute type=\"Entitlement\" attribute=\"memberOf\" value=\"cn=").append(name)
                        .append("\" displayableName=\"").append(TAG).append(' ').append(name).append("\" hash=\"").append(hash)
                        .append("\"><Application><Reference class=\"branobex.object.Application\" name=\"").append(app.getName())
                        .append("\"/></Application><Owner><Reference class=\"branobex.object.Identity\" name=\"Administrator\"/></Owner></ManagedAttribute>")
                        .append("<AsyncRequest type=\"").append(TYPE).append("\" status=\"suggested\" reference=\"").append(hash)
                        .append("\" result=\"Approved by the owner.\"/>");
            }
            new Importer(ctx).importXml(xml.append("</branobex>").toString());
            ctx.commitTransaction();
            ManagedAttribute approvers = ctx.getObject(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", TAG + "LedgerApprovers")));
            ManagedAttribute auditors = ctx.getObject(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", TAG + "LedgerAuditors")));
            ManagedAttribute clerks = ctx.getObject(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", TAG + "LedgerClerks")));
            // All three requests are submitted in one command, and each waits on its own case and
            // work item.
            String submitted = web.call("POST", "asyncRequest/command", "{\"asyncRequestType\":\"" + TYPE + "\",\"command\":\"Submit\",\"asyncRequestIds\":[\""
                    + request(ctx, approvers).getId() + "\",\"" + request(ctx, auditors).getId() + "\",\"" + request(ctx, clerks).getId() + "\"]}");
            assertEquals(submitted, 200, web.status);
            assertEquals("pending approval", request(ctx, approvers).getStatus());

            WorkItem item = ctx.getObjectByName(WorkItem.class, "Entitlement Update - " + approvers.getDisplayableName());
            assertEquals("Administrator", item.getOwner().getName());
            // The PATCH body maps the entitlement's displayable name to the decision.
            web.call("PATCH", "workItems/violationReviews/" + item.getId(), "{\"" + approvers.getDisplayableName() + "\":\"Approved\"}");
            assertEquals(200, web.status);
            ctx.decache();
            assertEquals("Approved by the owner.", ctx.getObjectById(ManagedAttribute.class, approvers.getId()).getDescriptions().get("en_US"));
            assertEquals("approved", request(ctx, approvers).getStatus());
            // Once the decision is made, the work item no longer exists.
            assertNull(ctx.getObjectById(WorkItem.class, item.getId()));

            // The same body is sent twice: first it is refused while the request is pending
            // approval, then it is accepted after the case is rejected.
            String discard = "{\"asyncRequestType\":\"" + TYPE + "\",\"command\":\"Discard\",\"asyncRequestIds\":[\"" + request(ctx, clerks).getId() + "\"]}";
            String refused = web.call("POST", "asyncRequest/command", discard);
            assertEquals(400, web.status);
            assertTrue(refused, refused.contains("\"message\":\"Only a suggested, failed or rejected request can be discarded.\""));
            item = ctx.getObjectByName(WorkItem.class, "Entitlement Update - " + clerks.getDisplayableName());
            web.call("PATCH", "workItems/violationReviews/" + item.getId(), "{\"" + clerks.getDisplayableName() + "\":\"Rejected\"}");
            assertEquals(200, web.status);
            assertEquals("rejected", request(ctx, clerks).getStatus());
            web.call("POST", "asyncRequest/command", discard);
            assertEquals(200, web.status);
            // After the discard, a new request for the same entitlement is accepted with 204.
            create(clerks);
            assertEquals(204, web.status);

            AsyncRequest pending = request(ctx, auditors);
            // 40 × 24 × 3600 × 1000 = 3,456,000,000 ms, which is more than the int maximum, so the
            // 40L keeps the product in long arithmetic. The backdated created time makes the
            // request old enough to be pruned.
            pending.setCreated(new java.util.Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
            ctx.saveObject(pending);
            ctx.commitTransaction();
            // The pruning handler is called directly on the test thread instead of waiting for a
            // processor cycle.
            new GAIEDPruningHandler().pruneAsyncRequests(ctx, genAI);
            ctx.decache();
            assertNull(request(ctx, auditors));
            // Pruning a pending request also ends its case, so neither the case nor its work item
            // remains.
            assertTrue(ctx.getObjects(WorkflowCase.class, new QueryOptions(Filter.eq("targetId", auditors.getId()))).isEmpty());
            assertNull(ctx.getObjectByName(WorkItem.class, "Entitlement Update - " + auditors.getDisplayableName()));
        } finally {
            // The configuration is reloaded, because the instance read at the start of the test
            // may be stale after the commits made since.
            genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
            genAI.put("genAIEntitlementApprovalCheckBox", "false");
            ctx.saveObject(genAI);
            ctx.commitTransaction();
        }
    }

    /** A suggestion whose entitlement is gone is still found through the full-text index. */
    @Test
    @SuppressWarnings("unchecked")
    public void aSuggestionWithoutItsEntitlementIsFound() throws Exception {
        // Its reference matches no entitlement hash, so the request stands alone.
        AsyncRequest orphan = new AsyncRequest();
        orphan.setType(TYPE);
        orphan.setStatus("suggested");
        orphan.setReference(TAG + "Gone");
        // The result starts with TAG, which lets the lowercase tag plus "gone" find this row in
        // the full-text search.
        orphan.setResult(TAG + " Gone away.");
        orphan.setCreated(new java.util.Date());
        ctx.saveObject(orphan);
        ctx.commitTransaction();
        try {
            Map<String, Object> list = JsonHelper.mapFromJson(String.class, Object.class,
                    web.call("POST", "asyncRequest/list?asyncRequestType=" + TYPE + "&query=" + TAG.toLowerCase() + "%20gone", "{}"));
            assertEquals(200, web.status);
            List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("objects");
            assertEquals(1, rows.size());
            assertEquals(TAG + "Gone", rows.get(0).get("reference"));
        } finally {
            ctx.decache();
            // The request is removed even if an assert fails, reloaded by id after the decache.
            ctx.removeObject(ctx.getObjectById(AsyncRequest.class, orphan.getId()));
            ctx.commitTransaction();
        }
    }
}
