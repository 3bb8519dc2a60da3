package branobex.integration.publishers;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.Publisher;

/**
 * Publisher that prints each message as a line on a PrintWriter, such as
 * the console output.
 */
public class PrintWriterPublisher extends Publisher {

    private final PrintWriter _out;

    public PrintWriterPublisher(PrintWriter out) {
        _out = out;
    }

    @Override
    public void initialize(PublisherConfiguration configuration, BranoBexContext context) throws Exception {
        /*
         * nothing to configure
         */
    }

    @Override
    public void publish(String message, BranoBexContext context) throws Exception {
        _out.println(message);
        _out.flush();
    }

    @Override
    public List<String> getTags() {
        return Collections.emptyList();
    }

    @Override
    public void close() throws Exception {
        // The writer belongs to the caller; it is flushed but left open.
        _out.flush();
    }
}
