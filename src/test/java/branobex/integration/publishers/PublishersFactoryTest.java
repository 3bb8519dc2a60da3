/*
 * Checks PublishersFactory in two ways: an unknown publisher name is refused after the seed is
 * imported, and PublisherWrapper writes a body either as it is or wrapped in a message JSON.
 */
package branobex.integration.publishers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Publisher;
import branobex.dataextract.PublisherWrapper;
import branobex.dataextract.SenderContext;
import branobex.server.Importer;

/**
 * Publishers are made by name from the seeded PublishersConfiguration (PostgreSQL).
 */
public class PublishersFactoryTest {

    private BranoBexContext ctx;

    /**
     * Runs after every test, even a failed one, to release the context the test created.
     */
    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void unknownPublisherNameIsRefused() throws Exception {
        ctx = BranoBexFactory.createContext("PublishersFactoryTest");
        // The seed is imported first so PublishersConfiguration exists; reaching fail means
        // createPublisher returned instead of throwing IllegalArgumentException.
        new Importer(ctx).importXml("seed.xml");
        try {
            new PublishersFactory().createPublisher("NoSuchPublisher", ctx);
            fail("unknown publisher");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void wrapperWrapsBodyInMessage() throws Exception {
        StringWriter text = new StringWriter();
        Publisher publisher = new PublishersFactory().createPrintWriterPublisher(new PrintWriter(text));
        // With false the body is written unchanged; with true it is wrapped in JSON carrying type
        // EXTRACTED_OBJECT and sender POLL from SenderContext.POLL.
        PublisherWrapper.publish(null, publisher, false, "{\"a\":1}", SenderContext.POLL);
        PublisherWrapper.publish(null, publisher, true, "{\"a\":1}", SenderContext.POLL);
        // \R splits on any line break, so the result does not depend on the platform's line
        // separator.
        String[] lines = text.toString().split("\\R");
        assertEquals("{\"a\":1}", lines[0]);
        assertTrue(lines[1], lines[1].contains("\"type\":\"EXTRACTED_OBJECT\"") && lines[1].contains("\"sender\":\"POLL\""));
    }
}
