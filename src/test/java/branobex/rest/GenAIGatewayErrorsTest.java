/*
 * Drives submission, polling and pruning of entitlement-description requests directly on the test
 * thread, without waiting on the web start. Each call builds an HK2 locator from GAIEDBinder and
 * shuts it down afterwards. Each test starts with a fresh entitlement and one created request from
 * setUp; a test that needs the gateway starts it through useGateway, which also points the GenAI
 * hostname at it. tearDown stops any gateway, restores the hostname and removes the requests, the
 * entitlement and the Application, in that order.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.After;
import org.junit.Before;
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
import branobex.server.Importer;
import branobex.service.asyncrequest.AsyncRequestProcessor;
import branobex.service.asyncrequest.AsyncRequestStrategiesRegistry;
import branobex.service.asyncrequest.gaied.GAIEDPollingHandler;
import branobex.service.asyncrequest.gaied.GAIEDSubmissionHandler;

/**
 * How the submission of entitlement description requests meets the gateway's errors: a 429 is
 * retried (after its Retry-After) up to twice, so one is got over and three leave the request to
 * be retried (RETRY); a 401 (a token the gateway no longer knows) fails the request with the
 * gateway's error. A completed result whose item names a request no longer polled keeps the
 * suggestions stored before it. And the processor's pruning removes the requests older than
 * genAIPruneDays.
 */
public class GenAIGatewayErrorsTest {

    private BranoBexContext ctx;
    private GenAIGatewayServer gateway;
    private String savedHostname;
    private Application app;
    /**
     * Made by AsyncRequestResourceWebTest.entitlement, so its hash starts with that class's TAG
     * followed by this test's tag.
     */
    private ManagedAttribute ma;

    @Before
    public void setUp() throws Exception {
        ctx = BranoBexFactory.createContext("GenAIGatewayErrorsTest");
        new Importer(ctx).importXml("seed.xml");
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        savedHostname = genAI.getString("hostname");
        // This tag is new for each test and names both the Application and the entitlement.
        String tag = "ZqGwErr" + Long.toString(System.nanoTime(), 36);
        app = new Application();
        app.setName(tag);
        app.setType("Delimited File");
        ctx.saveObject(app);
        ctx.commitTransaction();
        ma = AsyncRequestResourceWebTest.entitlement(ctx, app, tag + " Readers");
        AsyncRequest request = new AsyncRequest();
        request.setType(AsyncRequestResourceWebTest.TYPE);
        request.setStatus("created");
        request.setReference(ma.getHash());
        request.setCreated(new Date());
        ctx.saveObject(request);
        ctx.commitTransaction();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit makes a new instance for each test, so gateway is still null when useGateway was
        // never called, as in oldRequestsArePruned.
        if (gateway != null) {
            gateway.stop();
        }
        // Decaching first means cleanup works on database state rather than on objects cached
        // during the test.
        ctx.decache();
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        genAI.put("hostname", savedHostname);
        ctx.saveObject(genAI);
        for (AsyncRequest r : ctx.getObjects(AsyncRequest.class, new QueryOptions(Filter.eq("reference", ma.getHash())))) {
            ctx.removeObject(r);
        }
        ctx.removeObject(ctx.getObjectById(ManagedAttribute.class, ma.getId()));
        ctx.removeObject(ctx.getObjectById(Application.class, app.getId()));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    private void useGateway(int port, int rateLimit) throws Exception {
        gateway = AsyncRequestResourceWebTest.startGateway(port, rateLimit);
        Configuration genAI = ctx.getObjectByName(Configuration.class, Configuration.GEN_AI_CONFIG);
        genAI.put("hostname", "http://127.0.0.1:" + gateway.getPort());
        ctx.saveObject(genAI);
        ctx.commitTransaction();
    }

    private String submit() throws Exception {
        // The processor gets its strategies registry from a fresh locator; submitRequests sends
        // this test's created request, and its status is then read back from the database.
        ServiceLocator locator = ServiceLocatorUtilities.bind(new GAIEDBinder());
        new AsyncRequestProcessor(locator.getService(AsyncRequestStrategiesRegistry.class)).submitRequests(ctx);
        locator.shutdown();
        return AsyncRequestResourceWebTest.request(ctx, ma).getStatus();
    }

    @Test
    public void oldRequestsArePruned() throws Exception {
        AsyncRequest request = AsyncRequestResourceWebTest.request(ctx, ma);
        request.setCreated(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
        ctx.saveObject(request);
        ctx.commitTransaction();
        ServiceLocator locator = ServiceLocatorUtilities.bind(new GAIEDBinder());
        // Pruning needs no gateway: the request is removed only because it is backdated 40 days.
        new AsyncRequestProcessor(locator.getService(AsyncRequestStrategiesRegistry.class)).pruneRequests(ctx);
        locator.shutdown();
        assertNull(AsyncRequestResourceWebTest.request(ctx, ma));
    }

    @Test
    public void oneRateLimitIsRetriedOver() throws Exception {
        useGateway(0, 1);
        // With rate limit 1, the first submission gets a 429 and the retry after Retry-After is
        // accepted, so the request reaches requested.
        assertEquals("requested", submit());
    }

    @Test
    public void rateLimitPastTheRetriesLeavesTheRequestToRetry() throws Exception {
        useGateway(0, 3);
        // With rate limit 3, the first attempt and both retries get 429, so the request is left as
        // RETRY.
        assertEquals("RETRY", submit());
    }

    @Test
    public void anUnknownTokenFailsTheRequest() throws Exception {
        useGateway(0, 0);
        // The first submission gets a token from the gateway. Setting the status back to created
        // makes the next call submit the request again.
        assertEquals("requested", submit());
        AsyncRequest request = AsyncRequestResourceWebTest.request(ctx, ma);
        request.setStatus("created");
        ctx.saveObject(request);
        ctx.commitTransaction();
        // The gateway starts again on its port and knows none of the tokens it gave before.
        int port = gateway.getPort();
        gateway.stop();
        // The same port is reused so the configured hostname still reaches the new gateway.
        gateway = AsyncRequestResourceWebTest.startGateway(port, 0);
        assertEquals("failed", submit());
        // The failed request's result holds the gateway's error text.
        assertEquals("invalid or missing token", AsyncRequestResourceWebTest.request(ctx, ma).getResult());
    }

    @Test
    public void anItemOfNoPolledRequestKeepsTheSuggestionBeforeIt() throws Exception {
        useGateway(0, 0);
        // The value is set to the key of the gateway's only description.
        ma.setValue("Ledger Readers");
        ctx.saveObject(ma);
        // The second entitlement has no description, and both requests go into one prompt of up to
        // 10 entitlements.
        ManagedAttribute gone = AsyncRequestResourceWebTest.entitlement(ctx, app, app.getName() + " Writers");
        AsyncRequest goneRequest = new AsyncRequest();
        goneRequest.setType(AsyncRequestResourceWebTest.TYPE);
        goneRequest.setStatus("created");
        goneRequest.setReference(gone.getHash());
        goneRequest.setCreated(new Date());
        ctx.saveObject(goneRequest);
        ctx.commitTransaction();
        ServiceLocator locator = ServiceLocatorUtilities.bind(new GAIEDBinder());
        try {
            // One prompt asks for both entitlements, the readers first; the other request is then
            // removed, so the second item of the result names no polled request.
            Configuration config = Configuration.getGenAIConfig();
            locator.getService(GAIEDSubmissionHandler.class).submitCreatedRequests(ctx,
                    Arrays.asList(AsyncRequestResourceWebTest.request(ctx, ma), goneRequest), config);
            ctx.removeObject(ctx.getObjectById(AsyncRequest.class, goneRequest.getId()));
            ctx.removeObject(ctx.getObjectById(ManagedAttribute.class, gone.getId()));
            ctx.commitTransaction();
            // 1100 ms is longer than the gateway's pollIntervalMs of 1000, so the poll that
            // follows finds the result ready.
            Thread.sleep(1100);
            // Only the readers request is polled, so the result's second item names no polled
            // request.
            locator.getService(GAIEDPollingHandler.class).pollRequestedRequests(ctx,
                    Arrays.asList(AsyncRequestResourceWebTest.request(ctx, ma)), config);
        } finally {
            locator.shutdown();
        }
        AsyncRequest readers = AsyncRequestResourceWebTest.request(ctx, ma);
        assertEquals("suggested", readers.getStatus());
        assertEquals("Reads the ledgers.", readers.getResult());
    }
}
