/*
 * Writes each published message to a commons-logging logger at a configured level. initialize
 * picks the logger named by "loggerName", falling back to the LogPublisher class logger, and maps
 * level names to that logger's methods. publish reads "level" on every call and uses those fields,
 * so initialize must run first. Tags come from the "tags" entry, and close has nothing to release.
 */
package branobex.integration.publishers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.tools.Util;

public class LogPublisher extends Publisher {

	private static final String TAGS_CONFIG_KEY = "tags";
	private static final String LEVEL_CONFIG_KEY = "level";
	private static final String LEVEL_LOGGER_NAME = "loggerName";

	protected PublisherConfiguration _config;
	protected Log log;
	/**
	 * Filled by initialize; each entry calls the logger that was chosen at that time.
	 */
	private final Map<String, Consumer<String>> _logLevelToMethodMap;

	public LogPublisher() {
		log = null;
		_logLevelToMethodMap = new HashMap<>();
	}

	@Override
	public void initialize(PublisherConfiguration config, BranoBexContext context) throws Exception {
		_config = config;
		// A null or empty loggerName falls back to the class logger.
		String loggerName = (String) _config.get(LEVEL_LOGGER_NAME);
		if (Util.isNotNullOrEmpty(loggerName)) {
			log = LogFactory.getLog(loggerName);
		}
		else {
			log = LogFactory.getLog(LogPublisher.class);
		}

		// The method references bind the logger chosen above. Keys are lowercase and are matched
		// against the "level" value, case ignored; a missing or unknown level logs at info.
		_logLevelToMethodMap.put("warn", log::warn);
		_logLevelToMethodMap.put("info", log::info);
		_logLevelToMethodMap.put("debug", log::debug);
		_logLevelToMethodMap.put("trace", log::trace);
		_logLevelToMethodMap.put("error", log::error);
		_logLevelToMethodMap.put("fatal", log::fatal);
	}

	@Override
	public void publish(String message, BranoBexContext context) throws Exception {
		// The level is read for each message, e.g. "WARN" is lowercased to "warn" and logs a
		// warning, while "verbose" falls back to info.
		String level = (String) _config.get(LEVEL_CONFIG_KEY);
		Consumer<String> logMethod = level == null ? log::info
				: _logLevelToMethodMap.getOrDefault(level.toLowerCase(Locale.ROOT), log::info);
		logMethod.accept(message);
	}

	@Override
	public List<String> getTags() {
		// A null or absent tags entry yields an empty read-only list.
		return Collections.unmodifiableList(_config.getOrDefault(TAGS_CONFIG_KEY, null) != null
				                                    ? (List<String>) _config.get(TAGS_CONFIG_KEY)
				                                    : Collections.emptyList());
	}

	@Override
	public void close() throws Exception {
		/*
		 * nothing to close
		 */
	}
}
