/*
 * Keeps two process-wide caches that all instances share: the key lists read from each key file,
 * and the session key made for each SIID from such a list. A caller reads the key list, gets the
 * SIID's session key, and encrypts or decrypts bodies with it. It removes the key when the
 * transaction is over. Failures are logged and reported as a null or empty result rather than
 * thrown.
 */
package branobex.connector.sm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Encrypts and decrypts SM message bodies. The keys of a key file are read once; the session
 * key of a transaction is derived from its SIID and kept until the transaction ends (FF).
 */
public class SMEncrypt {

    private static Log log = LogFactory.getLog(SMEncrypt.class);

    /**
     * Keyed by key file name and by SIID; concurrent maps let instances on several threads read
     * and fill them at the same time.
     */
    private static final Map<String, ENC_KEYS_rec_typ> keyLists = new ConcurrentHashMap<String, ENC_KEYS_rec_typ>();
    private static final Map<String, ENC_SYNC_DTLS_rec_typ> sessionKeys = new ConcurrentHashMap<String, ENC_SYNC_DTLS_rec_typ>();

    /** Length of the time stamp that follows a DES encrypted body. */
    private static final int TIME_STAMP_LEN = 4;

    public SMEncrypt() {
    }

    /**
     * Only checks that the file exists; its keys are read later by getDesKeyListFromMap.
     */
    public SMEncrypt(String desKeyFileName) throws FileNotFoundException {
        if (desKeyFileName == null || !new File(desKeyFileName).exists()) {
            throw new FileNotFoundException("The encryption key file " + desKeyFileName + " does not exist");
        }
    }

    /**
     * The keys of the key file, read on first use; null when the file can't be read.
     */
    public ENC_KEYS_rec_typ getDesKeyListFromMap(String desKeyFileName) {
        ENC_KEYS_rec_typ keys = keyLists.get(desKeyFileName);
        if (keys == null) {
            keys = new ENC_KEYS_rec_typ();
            ENC_ERR_rec_typ err = new ENC_ERR_rec_typ();
            // A list is cached only when it was read without error, so a file that failed is read
            // again on the next call.
            if (new Encryption().ENC_init_keys(desKeyFileName, keys, err) != 0) {
                log.error("Unable to read the key file " + desKeyFileName + ": " + err.getErrorMsg());
                return null;
            }
            keyLists.put(desKeyFileName, keys);
        }
        return keys;
    }

    /**
     * The session key of the SIID, made on first use.
     */
    public ENC_SYNC_DTLS_rec_typ getKeyFromMap(String SIID, ENC_KEYS_rec_typ keyList, String encoding) {
        ENC_SYNC_DTLS_rec_typ key = sessionKeys.get(SIID);
        if (key == null) {
            byte[] id;
            try {
                // The SIID's bytes in the given encoding make the key. An unknown encoding falls
                // back to the platform default, which may give other bytes and so another key.
                id = SIID.getBytes(encoding);
            } catch (UnsupportedEncodingException e) {
                id = SIID.getBytes();
            }
            key = new ENC_SYNC_DTLS_rec_typ();
            ENC_ERR_rec_typ err = new ENC_ERR_rec_typ();
            // As with key lists, only a key made without error is stored, so a failed SIID is
            // tried again on its next use.
            if (new Encryption().ENC_init_key(id, id.length, true, keyList, key, err) != 0) {
                log.error("Unable to make the key for SIID " + SIID + ": " + err.getErrorMsg());
                return null;
            }
            sessionKeys.put(SIID, key);
        }
        return key;
    }

    public boolean removeKeyFromMap(String SIID) {
        return sessionKeys.remove(SIID) != null;
    }

    public byte[] EncryptString(byte[] data, ENC_SYNC_DTLS_rec_typ key, EncConstants.ENC_ENCR_ALGRTM algorithm) {
        int outLen;
        if (algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
            // Triple DES output is the data plus two 8-byte blocks, rounded up to a multiple of
            // 16: 10 bytes of data give 26, padded to 32. DES output is the data plus the 4-byte
            // time stamp, and any other algorithm gives null.
            int len = data.length + 8 + 8;
            outLen = (len % 16 == 0) ? len : len + (16 - len % 16);
        } else if (algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_DES) {
            outLen = data.length + TIME_STAMP_LEN;
        } else {
            return null;
        }
        byte[] out = new byte[outLen];
        ENC_ERR_rec_typ err = new ENC_ERR_rec_typ();
        if (new Encryption().ENC_encr(key, data, data.length, algorithm, out, Integer.valueOf(outLen), err) != 0) {
            log.error("Encryption failed: " + err.getErrorMsg());
            return null;
        }
        if (algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_DES) {
            // Current time in seconds, truncated to an int and written big-endian into the 4 bytes
            // after the data.
            int stamp = (int) (System.currentTimeMillis() / 1000);
            for (int i = 0; i < TIME_STAMP_LEN; i++) {
                out[data.length + i] = (byte) (stamp >>> (8 * (TIME_STAMP_LEN - 1 - i)));
            }
        }
        return out;
    }

    /**
     * The decrypted data; empty when it could not be decrypted.
     */
    public byte[] DecryptString(byte[] data, ENC_SYNC_DTLS_rec_typ key, EncConstants.ENC_ENCR_ALGRTM algorithm) {
        MsgObject out = new MsgObject();
        ENC_ERR_rec_typ err = new ENC_ERR_rec_typ();
        // The input length is passed as the output capacity. A nonzero code or no data both end in
        // an empty array, never null.
        if (new Encryption().ENC_decr(key, data, data.length, algorithm, out, Integer.valueOf(data.length), err) != 0
                || out.data == null) {
            log.error("Decryption failed: " + err.getErrorMsg());
            return new byte[0];
        }
        return out.data;
    }
}
