/*
 * Holds a key count and a table with one 8-int row per key.
 */
package branobex.connector.sm;

public class ENC_KEYS_rec_typ {
    int num_keys;
    int des_key[][];

    /**
     * Leaves des_key null until initializeKeyHolder sizes it.
     */
    public ENC_KEYS_rec_typ(){

    }

    public ENC_KEYS_rec_typ(int numOfKeys){
        num_keys =  numOfKeys;
        des_key = new int[numOfKeys][8];
    }

    public void initializeKeyHolder(int numOfKeys){
        num_keys = numOfKeys;
        des_key = new int[numOfKeys][8];
    }
}
