package eldevan;

/**
 * The log a connector writes to; the host hands one in through configure.
 */
public interface Log extends org.apache.commons.logging.Log {
}
