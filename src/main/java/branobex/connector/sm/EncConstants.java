package branobex.connector.sm;

/**
 * Codes of the SM message encryption: error codes, message states and the algorithms
 * selected by the header's encryption character ("E" DES, "T" triple DES).
 */
public class EncConstants {

    public enum ENC_ERR_CODE_typ {
        ENC_IO_OPEN_ERR,
        ENC_IN_SYNC,
        ENC_OUTBUF_SMALL,
        ENC_DECR_NOSMALLBUF,
        ENC_DECR_AUTH_FAIL,
        ENC_DECR_ORIGLEN
    }

    public enum ENC_MSG_TYPE_typ {
        ENC_MSG_SYNCED
    }

    public enum ENC_plat_typ {
    }

    /**
     * The numbers are those ConnectSM derives from the header: 0 DES, 2 triple DES.
     */
    public enum ENC_ENCR_ALGRTM {
        ENC_DES,
        ENC_SMALLBUFF,
        ENC_TDES;

        public static ENC_ENCR_ALGRTM encTypeFromInt(int encType) {
            switch (encType) {
            case 0:
                return ENC_DES;
            case 2:
                return ENC_TDES;
            default:
                return ENC_SMALLBUFF;
            }
        }
    }
}
