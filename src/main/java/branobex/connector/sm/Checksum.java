package branobex.connector.sm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The 8-byte checksum that triple DES messages carry in their last block.
 */
public class Checksum {

    /**
     * Feeds the low byte of each of the first len values of buf into MD5. It writes the first 8
     * digest bytes, each as 0 to 255, into chksum, which must hold at least 8 entries.
     */
    public void ChkSum(int[] buf, int len, int[] chksum) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < len; i++) {
            md.update((byte) buf[i]);
        }
        byte[] digest = md.digest();
        for (int i = 0; i < 8; i++) {
            chksum[i] = digest[i] & 255;
        }
    }
}
