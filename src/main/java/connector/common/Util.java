package connector.common;

/**
 * The connector code's name for the common helpers of branobex.tools.Util.
 */
public class Util extends branobex.tools.Util {
}
