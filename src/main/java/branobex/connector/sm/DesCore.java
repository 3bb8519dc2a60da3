package branobex.connector.sm;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of the SM protocol on the JDK's DES: a key table (ksf) holds the 8 key bytes and the
 * direction, desf runs one block through it.
 */
public class DesCore {

    /** Index in a key table of its direction (1 encrypt, -1 decrypt). */
    private static final int DIRECTION = 8;

    /**
     * Derives 16 bytes from a key id (the SIID), which pick the session's keys from the key file.
     */
    public void make_random(int[] key_id, int key_id_len, int[] out) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (int i = 0; i < key_id_len; i++) {
                md.update((byte) key_id[i]);
            }
            byte[] digest = md.digest();
            for (int i = 0; i < 16; i++) {
                out[i] = digest[i] & 255;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the key table of key number idx for the direction (1 encrypt, -1 decrypt).
     */
    public void ksf(int[][] keys, int idx, long[] tbl, int direction) {
        for (int i = 0; i < 8; i++) {
            tbl[i] = keys[idx][i] & 255;
        }
        tbl[DIRECTION] = direction;
    }

    /**
     * Runs one 8-byte block through DES with the key table.
     */
    public void desf(int[] input, int[] output, long[] tbl) {
        byte[] key = new byte[8];
        byte[] in = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = (byte) tbl[i];
            in[i] = (byte) input[i];
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(tbl[DIRECTION] == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            byte[] out = cipher.doFinal(in);
            for (int i = 0; i < 8; i++) {
                output[i] = out[i] & 255;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies a block of 8 values into the byte buffer at the offset.
     */
    public void COPYDDW(byte[] out, int offset, int[] src, int srcOffset) {
        for (int i = 0; i < 8; i++) {
            out[offset + i] = (byte) src[srcOffset + i];
        }
    }

    /**
     * Encrypts len bytes as a stream: each byte is XORed with the DES output chained from the
     * previous block (output feedback).
     */
    public void strenc(byte[] in, byte[] out, int len, STRCHN chain, long[] tbl, int auth_tag_len) {
        stream(in, out, len, chain, tbl);
    }

    /**
     * Inverse of strenc with the same key table; 0 when done.
     */
    public int strdec(byte[] in, byte[] out, int len, STRCHN chain, long[] tbl, int auth_tag_len) {
        if (len < 0) {
            return 4;
        }
        stream(in, out, len, chain, tbl);
        return 0;
    }

    private void stream(byte[] in, byte[] out, int len, STRCHN chain, long[] tbl) {
        int[] block = new int[8];
        for (int i = 0; i < len; i++) {
            if (chain.used == 8) {
                desf(chain.chain, block, tbl);
                System.arraycopy(block, 0, chain.chain, 0, 8);
                chain.used = 0;
            }
            out[i] = (byte) (in[i] ^ chain.chain[chain.used++]);
        }
    }
}
