/*
 * A sync message: type, session id, two flags and a payload.
 */
package branobex.connector.sm;

public class ENC_SYNC_MSG_typ {
    EncConstants.ENC_MSG_TYPE_typ msg_type;
    int  session_id;
    boolean active;
    boolean is_des;
    byte ar_msg[];

    public ENC_SYNC_MSG_typ(){
        // Payload is a fixed 256-byte buffer.
        ar_msg = new byte[256];
    }
}
