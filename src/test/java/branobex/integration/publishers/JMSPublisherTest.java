package branobex.integration.publishers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

import branobex.server.BranoBexConsole;

/**
 * `publishers publish` to the seed's JMSPublisher entry puts the message on the queue of the
 * in-process ActiveMQ broker it names.
 */
public class JMSPublisherTest {

    @Test
    public void publishThroughTheConsoleIsReceivedFromTheQueue() throws Exception {
        String message = "jmst" + System.nanoTime();
        Connection connection = new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false&broker.useJmx=false")
                .createConnection();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createQueue("branobex.publish"));

            System.setIn(new ByteArrayInputStream(("import seed.xml\n"
                    + "publishers publish --publisherName JMSPublisher --message " + message + "\n").getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[0]);
            System.setOut(stdout);

            TextMessage received = (TextMessage) consumer.receive(10000);
            assertNotNull(output.toString("UTF-8"), received);
            assertEquals(message, received.getText());
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
            connection.close();
        }
    }
}
