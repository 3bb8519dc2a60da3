package branobex.tools;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 128 encryption/ decryption utilities.
 */
public class EncryptionUtil {

    /**
     * Decrypts the given input byte list with AES 128 using a key derived from the given key string.
     *
     * @param inputByteList The encrypted bytes to decrypt.
     * @param keyString The key string; it is padded with a fixed suffix and its first 16 characters form the key.
     * @return The decrypted bytes.
     * @throws Exception
     */
    public static byte[] decryptAES128(byte[] inputByteList, String keyString) throws Exception {
        //Pad the key with the fixed suffix and keep the first 16 characters as the AES 128 key.
        final String MY_SECRET_KEY = "REPLACE_WITH_32_CHARACTER_SECRET";
        keyString += MY_SECRET_KEY;
        keyString = keyString.substring(0,16);
        byte[] keyByteList = keyString.getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyByteList, "AES");
        //Layout the transformation type
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        //Call the processing method
        return cipher.doFinal(inputByteList);

    }

    /**
     * Encrypts the given input byte list with AES 128 using a key derived from the given key string.
     * @param inputByteList The clear text bytes to encrypt.
     * @param keyString The key string; it is padded with a fixed suffix and its first 16 characters form the key.
     *
     * @return The encrypted bytes.
     * @throws Exception
     */
    public static byte[] encryptAES128(byte[] inputByteList, String keyString) throws Exception {

        //Pad the key with the fixed suffix and keep the first 16 characters as the AES 128 key.
        final String MY_SECRET_KEY = "REPLACE_WITH_32_CHARACTER_SECRET";
        keyString += MY_SECRET_KEY;
        keyString = keyString.substring(0,16);
        byte[] keyByteList = keyString.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyByteList, "AES");
        //Layout the transformation type
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        //Call the processing method
        return cipher.doFinal(inputByteList);
    }


}
