/*
 * Sends text messages to a JMS queue or topic that is described by the JNDI section of the
 * publisher configuration. initialize resolves a connection factory and a destination through
 * JNDI. It then opens one connection, one non-transacted auto-acknowledge session and one
 * producer, and keeps them in fields that publish reuses for every message. initialize must
 * succeed once before publish is called. close releases the producer, session and connection in
 * that order, and the private close overload also cleans up after a failed initialization.
 */
package branobex.integration.publishers;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;

public class JMSPublisher extends Publisher {
	private static final Log log = LogFactory.getLog(JMSPublisher.class);

	private static final String TAGS_CONFIG_KEY = "tags";
	private static final String JNDI_CONFIG_KEY = "JNDI";
	private static final String USERNAME_CONFIG_KEY = "username";
	private static final String PASSWORD_CONFIG_KEY = "password";

	private static final String JNDI_CONNECTION_STRING_DESTINATION_SPLITTER = "\\.";
	private static final String JNDI_CONNECTION_FACTORY_NAMES_PARAM = "connectionFactoryNames";
	private static final String JNDI_CONNECTION_FACTORY_NAMES_SPLITTER = ",";

	private static final String JNDI_DESTINATION_QUEUE_PREFIX = "queue.";
	private static final String JNDI_DESTINATION_TOPIC_PREFIX = "topic.";

	/**
	 * Set only at the end of a successful initialize, so a second call after success is rejected,
	 * while a call after a failed attempt is not blocked by this flag.
	 */
	private boolean _isInitialized;
	private Connection _connection;
	private Session _session;
	private MessageProducer _producer;
	private Map<String, Object> _config;


	public JMSPublisher() {
	}

	@Override
	public void initialize(PublisherConfiguration config, BranoBexContext spContext) throws Exception {
		if(_isInitialized) {
			throw new Exception("JMSPublisher can be initialized only once");
		}
		_config = config;

		InitialContext context = null;
		try {
			// The "JNDI" map becomes the InitialContext environment, so it must also hold
			// connectionFactoryNames and at least one key starting with queue. or topic.
			Hashtable<String,Object> JNDI = new Hashtable<>((Map<String, Object>) config.get(JNDI_CONFIG_KEY));
			context = new InitialContext(JNDI);
			// Only the first comma-separated factory name is used, e.g. "QCF,TCF" looks up "QCF".
			String connectionFactoryNames = (String) context.getEnvironment().get(JNDI_CONNECTION_FACTORY_NAMES_PARAM);
			String connectionFactoryName = connectionFactoryNames.split(JNDI_CONNECTION_FACTORY_NAMES_SPLITTER)[0];
			ConnectionFactory connectionFactory = (ConnectionFactory) context.lookup(connectionFactoryName);

			String username = (String) config.get(USERNAME_CONFIG_KEY);
			String password = (String) config.get(PASSWORD_CONFIG_KEY);
			// The configured password passes through spContext.decrypt before it is used.
			password = spContext.decrypt(password);

			// Credentials are passed only when both are non-null; otherwise the factory's default
			// createConnection is used.
			if (username != null && password != null) {
				_connection = connectionFactory.createConnection(username, password);
			} else {
				_connection = connectionFactory.createConnection();
			}

			_session = _connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Optional<String> maybeDestinationKey = findDestinationKey(JNDI);
			if(maybeDestinationKey.isEmpty()){
				throw new Exception("Destination in undefined for JMSPublisher");
			}
			String destinationKey = maybeDestinationKey.get();
			// The destination name is the second dot-separated part of the key, e.g.
			// "queue.orders" gives "orders".
			String destinationName = destinationKey.split(JNDI_CONNECTION_STRING_DESTINATION_SPLITTER)[1];
			Destination destination = null;
			try {
				destination = (Destination) context.lookup(destinationName);
			}catch (NameNotFoundException ne){
				if(isDestinationQueue(destinationKey)){
					destination = _session.createQueue(destinationName);
				}else{
					destination = _session.createTopic(destinationName);
				}
			}

			_producer = _session.createProducer(destination);
		} catch (Exception e) {
			// Closes whatever was opened so far; close failures are attached to e as suppressed
			// exceptions instead of being thrown.
			close(e);
			log.error("Failed to initialize JMSPublisher",e);
			throw new Exception("Failed to initialize JMSPublisher : "+e.getLocalizedMessage(),e);
		} finally {
			// The JNDI context is needed only for the lookups and is closed whether setup
			// succeeded or failed; a failure here is logged, not thrown.
			if (context != null) {
				try {
					context.close();
				} catch (Exception ce) {
					log.warn("Failed to close JNDI context of JMSPublisher", ce);
				}
			}
		}

		_isInitialized = true;
	}

	@Override
	public void publish(String message, BranoBexContext context) throws Exception {
		try {
			TextMessage textMessage = _session.createTextMessage(message);
			_producer.send(textMessage);
		} catch (Exception e) {
			log.error("Failed to publish message from JMSPublisher",e);
			throw new Exception("Failed to publish message from JMSPublisher",e);
		}
	}

	@Override
	public List<String> getTags() {
		// Returns a read-only view of the "tags" list, or an empty list when the key is absent or
		// null.
		return Collections.unmodifiableList(_config.getOrDefault(TAGS_CONFIG_KEY, null) != null ?
				                                    (List<String>) _config.get(TAGS_CONFIG_KEY) :
				                                    Collections.emptyList());
	}

	@Override
	public void close() throws Exception {
		close(null);
	}

	/**
	 * With e null, close failures are collected on a new exception that is thrown only if at least
	 * one close failed. With a caller's exception, they are added to it and nothing is thrown.
	 * Null resources are skipped.
	 */
	private void close(Exception e) throws Exception {
		boolean doThrow = e == null;
		e = doThrow ? new Exception("Failed to close JMSPublisher") : e;
		boolean isException = false;
		if(_producer != null){
			try {
				_producer.close();
			} catch (Exception ex) {
				isException = true;
				e.addSuppressed(ex);
			}
		}

		if(_session != null){
			try {
				_session.close();
			} catch (Exception ex) {
				isException = true;
				e.addSuppressed(ex);
			}
		}

		if(_connection != null) {
			try {
				_connection.close();
			} catch (Exception ex) {
				isException = true;
				e.addSuppressed(ex);
			}
		}

		if(doThrow && isException){
			throw e;
		}
	}

	/**
	 * Returns the first queue.- or topic.-prefixed key in Hashtable iteration order, which is not
	 * defined, so with several such keys the chosen one is not fixed.
	 */
	private Optional<String> findDestinationKey(Hashtable<String,Object> JNDI) {
		for (String key : JNDI.keySet()) {
			if(key.startsWith(JNDI_DESTINATION_QUEUE_PREFIX) ||
					key.startsWith(JNDI_DESTINATION_TOPIC_PREFIX)){
				return Optional.of(key);
			}
		}

		return Optional.empty();
	}

	private boolean isDestinationQueue(String destinationKey){
		return destinationKey.startsWith(JNDI_DESTINATION_QUEUE_PREFIX);
	}
}
