package branobex.connector.sm;

/**
 * Chaining state of the DES stream mode (strenc/strdec): the last block fed to DES and how
 * many of its bytes are used.
 */
public class STRCHN {
    int[] chain = new int[8];
    int used = 8;
}
