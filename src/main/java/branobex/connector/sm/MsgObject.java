/*
 * Byte buffer with its own length; starts as null data and zero len.
 */
package branobex.connector.sm;

public class MsgObject {
    public byte[] data;
    public int len;

    public MsgObject() {
        data = null;
        len = 0;
    }
}
