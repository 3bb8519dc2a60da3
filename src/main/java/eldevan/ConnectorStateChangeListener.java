package eldevan;

import java.util.Map;

/**
 * Told when a connector saves state that must outlive the connector, such as refreshed tokens or
 * the delta aggregation state.
 */
public interface ConnectorStateChangeListener {

	void updateConnectorState(Map<String, Object> state);
}
