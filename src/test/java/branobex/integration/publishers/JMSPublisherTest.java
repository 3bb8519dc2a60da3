/*
 * Publishes through the console command to the seed's JMSPublisher entry and receives the message
 * from the queue branobex.publish on an in-JVM ActiveMQ broker.
 */
package branobex.integration.publishers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

import branobex.server.ConsoleRunner;

/**
 * `publishers publish` to the seed's JMSPublisher entry puts the message on the queue of the
 * in-process ActiveMQ broker it names.
 */
public class JMSPublisherTest {

    @Test
    public void publishThroughTheConsoleIsReceivedFromTheQueue() throws Exception {
        // A unique message text, so nothing left on the queue from another run can satisfy the
        // check.
        String message = "jmst" + System.nanoTime();
        Connection connection = new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false&broker.useJmx=false")
                .createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumer exists before publishing, so the broker and queue are already up when
            // the console sends.
            MessageConsumer consumer = session.createConsumer(session.createQueue("branobex.publish"));

            String output = ConsoleRunner.run("import seed.xml",
                    "publishers publish --publisherName JMSPublisher --message " + message);

            // Waits up to 10000 ms; receive returns null on timeout, and the assertion then shows
            // the console output.
            TextMessage received = (TextMessage) consumer.receive(10000);
            assertNotNull(output, received);
            assertEquals(message, received.getText());
        } finally {
            connection.close();
        }
    }
}
