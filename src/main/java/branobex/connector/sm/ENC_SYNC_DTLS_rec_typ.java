/*
 * Per-session sync state: platform, flags, next message type, session and key ids, plus
 * preallocated buffers.
 */
package branobex.connector.sm;

public class ENC_SYNC_DTLS_rec_typ {
    EncConstants.ENC_plat_typ platform_type;
    boolean active;
    boolean is_des;
    EncConstants.ENC_MSG_TYPE_typ next_msg;
    int session_id;
    byte key_data [];
    byte ar_key_data [];
    long os_handle;
    int kid;
    char name[];
    boolean internal_key;

    long[] des_tbl;
    long[] des_tbl2;

    long[] des_decr_tbl;
    long[] des_decr_tbl2;

    public ENC_SYNC_DTLS_rec_typ(){
        // Both key buffers are fixed at 512 bytes; name stays null.
        key_data = new byte[512];
        ar_key_data = new byte[512];

        // Four 64-entry long tables, two named for decryption.
        des_tbl = new long[64];
        des_tbl2 = new long[64];

        des_decr_tbl = new long[64];
        des_decr_tbl2 = new long[64];
    }
}
