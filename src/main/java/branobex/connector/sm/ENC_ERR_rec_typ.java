/*
 * Holds an error code and message; getErrorMsg returns err_msg unchanged, possibly null.
 */
package branobex.connector.sm;

public class ENC_ERR_rec_typ {
	
    public EncConstants.ENC_ERR_CODE_typ err_code;
    public String err_msg;

    public ENC_ERR_rec_typ(){
    }

    public String getErrorMsg(){
        return err_msg;
    }
}
