package branobex.dataextract;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.tools.JsonHelper;

/**
 * Class to handle publishing extracted object data.
 * There are two possible scenarios:
 * 1. Wrap the Object in a Message tracking information about the
 *      object and where it came from.
 * 2. Leave the object as-is.
 * The object is only wrapped when forced.
 * The second option is made available for tools that already contain their message wrappers.
 *
 */
public class PublisherWrapper {


    public PublisherWrapper() {}

    /**
     * Publish extracted data, optionally wrapped in a Message.
     * @param context BranoBexContext passed to the publisher
     * @param publisher Publisher for publishing messages
     * @param forcePublishWrapper Force wrapping of the body in a Message
     * @param body The body of a message to publish
     * @param senderContext Tracking information about the source of the object
     * @throws Exception if serializing or publishing fails
     */
    public static void publish(BranoBexContext context, Publisher publisher, boolean forcePublishWrapper, String body, SenderContext senderContext)
              throws Exception {
        // Without forced wrapping, the body is published exactly as given.
        String out = body;

        if (forcePublishWrapper) {
            // When forced, the body is embedded in a Message of type EXTRACTED_OBJECT with its
            // sender. What gets published is the JSON of that Message, not the raw body.
            Message msg = new Message(body, MessageType.EXTRACTED_OBJECT, senderContext);
            out = JsonHelper.toJson(msg);
        }

        publisher.publish(out, context);
    }


}
