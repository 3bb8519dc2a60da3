/*
 * Turns text into gzip-compressed UTF-8 bytes written as Base64, and decompress reverses the
 * steps: Base64, then gunzip, then UTF-8. Both methods pass null through and wrap failures in
 * GeneralException.
 */
package branobex.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses text (gzip) into Base64 text that can be stored in a string attribute, and
 * back.
 */
public class Compressor {

    public static String compress(String text) throws GeneralException {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new GeneralException("Unable to compress", e);
        }
        // The bytes are taken only after the try block has closed the gzip stream, because closing
        // writes the gzip trailer; reading them inside the block would give a truncated stream.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static String decompress(String compressed) throws GeneralException {
        if (compressed == null) {
            return null;
        }
        // The text is trimmed because the basic decoder rejects surrounding whitespace; bad Base64
        // raises IllegalArgumentException and bad gzip IOException, and both are caught below.
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(compressed.trim())))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = gz.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new GeneralException("Unable to decompress", e);
        }
    }
}
