package branobex.server;

import java.io.PrintWriter;
import java.util.List;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.dataextract.PublisherWrapper;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.ImageValueString;
import branobex.integration.publishers.PublishersFactory;
import branobex.tools.Console;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Base class to handle the common functions of the various Console extensions
 * for use in the CLI.
 * 
 */
public abstract class AbstractDataExtractConsoleExtension implements Console.ConsoleCommandExtension {
    /** String used to identify that the "--publisher" option was specified. */
    protected static final String PUBLISHER = "--publisher";

    protected boolean isPrettyPrinting;

    /**
     * Constructor.
     *
     * @param isPrettyPrinting  Whether the output of extracting should be
     *                          pretty printed or not.
     */
    public AbstractDataExtractConsoleExtension(boolean isPrettyPrinting) {
        this.isPrettyPrinting = isPrettyPrinting;
    }

    /**
     * Get a string representing the values within the ExtractedObject.
     *
     * @param extractedObject  The ExtractedObject to convert to a string.
     *
     * @return A string representing the specified ExtractedObject.
     */
    protected String getExtractedObjectSummary(ExtractedObject extractedObject) {
        String summary = null;
        if (null != extractedObject) {
            // The result has the form "<type> <name>/<id> - <operation>". Name and id are appended
            // only when they are non-empty.
            summary = extractedObject.getEventImage().getImageType();

            String nameString = null;
            ImageValueString name =
                (ImageValueString) extractedObject.getEventImage().getImageFields().getValueMap().get("name");
            if (name != null)
                nameString = name.getValue();

            if (!Util.isEmpty(nameString)) {
                summary += " " + nameString;
            }

            String id = null;
            ImageValueString idFieldValue = (ImageValueString) extractedObject.getEventImage().getImageFields().getValueMap().get("id");
            if (idFieldValue != null) {
                id = idFieldValue.getValue();
            }

            if (!Util.isEmpty(id)) {
                summary += "/" + id;
            }

            summary += " - " + extractedObject.getOperation();
        } else {
            // A null object yields the literal text "null" rather than throwing.
            summary = "null";
        }
        return summary;
    }

    /**
     * Sets up whether we should be pretty printing our output or not.
     * You can specify "on" or "off" to turn pretty printing on or off. If
     * no option is given then pretty printing will be turned on. Any option
     * other than <b>on</b> turns pretty printing off.
     *
     * @param args Mutable list of command arguments. Only one argument expected.
     * @param out  The PrintWriter on which to write messages.
     */
    protected void cmdSetPretty(List<String> args, PrintWriter out) {
        if (args.size() > 0) {
            // The option is consumed from the caller's list. Any value other than "on", in any
            // case, disables pretty printing.
            String option = args.remove(0);
            this.isPrettyPrinting = option.equalsIgnoreCase("on");
        } else {
            this.isPrettyPrinting = true;
        }

        if (isPrettyPrinting) {
            out.println("JSON pretty printing has been enabled.");
        } else {
            out.println("JSON pretty printing has been disabled.");
        }
    }

    /**
     * Get the publisher name if specified on the command line.
     * This method looks for "--publisher <publisher>" in the command line.
     *
     * @param args Mutable list of command arguments from the command line.
     *
     * @return The publisher name if specified, or null if not.
     */
    protected static String getPublisherName(List<String> args) {
        String publisherName = null;

        // Fewer than two arguments cannot hold both the flag and its value.
        if (args.size() >= 2) {
            /* look for "--publisher <str> */
            for (int i = 0; i < args.size() - 1; i++) {
                String s = args.get(i);
                if (s.equalsIgnoreCase(PUBLISHER)) {
                    // The value is removed before the flag so that index i still points at the
                    // flag. Removing the flag first would shift the value into i.
                    publisherName = args.remove(i + 1);
                    args.remove(i);
                    // Only the first "--publisher" pair is consumed. Any later pair stays in args.
                    break;
                }
            }
        }

        return publisherName;
    }

    /**
     * Publish the specified extracted object.
     *
     * @param iiqCtx The BranoBexContext to use to query IIQ.
     * @param extractedObject   The ExtractedObject to publish.
     * @param publisherName  The name of the publisher to use for this message.
     * @param forceMessageWriter   True if threaded message writing should be
     *                             forced, false otherwise.
     * @param out  The PrintWriter on which to write messages.
     */
    protected void publish(BranoBexContext iiqCtx, ExtractedObject extractedObject,
                           String publisherName, boolean forceMessageWriter, PrintWriter out) throws Exception {

        String summary = getExtractedObjectSummary(extractedObject);
        // A null publisher name prints as "null" here.
        out.println("Publishing to " + publisherName + ": " + summary);

        String messageJson = JsonHelper.toJson(extractedObject,
                isPrettyPrinting ? JsonHelper.JsonOptions.PRETTY_PRINT : null);

        PublishersFactory publishersFactory = new PublishersFactory();
        // Try-with-resources closes the publisher even if publishing throws.
        try (Publisher publisher = publishersFactory.createPublisher(publisherName, iiqCtx)) {
            PublisherWrapper.publish(iiqCtx, publisher, forceMessageWriter, messageJson, null);
        }
    }

}
