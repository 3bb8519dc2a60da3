/*
 * Turns a response whose entity is a ZIP archive into a ConfigurationDTO. fetchArtifacts hands the
 * entity stream to extractZipContents. That method walks the entries and reads three known files
 * through readStream. It checks that the JSON parameters and the user prompt were found, parses
 * the JSON into the DTO and attaches both prompt texts. Any IOException along this path reaches
 * the caller as a GeneralException.
 */
package branobex.service.asyncrequest.gaied;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.service.asyncrequest.ConfigurationDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Handles retrieval and processing of AI artifacts
 */
public class GAIEDPromptArtifactFetcher {

    private static final Log LOG = LogFactory.getLog(GAIEDPromptArtifactFetcher.class);
    /**
     * Size in bytes of the copy buffer that readStream uses for each entry.
     */
    public static final int SIZE = 4096;

    /**
     * Fetches artifacts from the response
     * @param response The response containing artifacts
     * @return ConfigurationDTO object containing all artifacts
     * @throws GeneralException if fetching fails
     */
    public ConfigurationDTO fetchArtifacts(Response response) throws GeneralException {
        LOG.info("Fetching artifacts from response");

        // The try-with-resources closes the entity stream once extraction ends, whether it
        // succeeds or fails.
        try (InputStream inputStream = (InputStream) response.getEntity()) {
            ConfigurationDTO configDto = extractZipContents(inputStream);
            LOG.info("Successfully fetched and extracted artifacts");
            return configDto;
        } catch (IOException e) {
            LOG.error("Error fetching artifacts", e);
            // This also catches the IOException that validateZipContents throws for a missing
            // file, so that message reaches the caller in wrapped form.
            throw new GeneralException("Error fetching artifacts: " + e.getMessage(), e);
        }
    }

    /**
     * Extracts contents from zip file
     * @param inputStream Input stream containing zip data
     * @return ConfigurationDTO object with populated fields
     * @throws IOException if extraction fails
     */
    private ConfigurationDTO extractZipContents(InputStream inputStream) throws IOException {
        LOG.debug("Extracting ZIP contents");

        try (ZipInputStream zis = new ZipInputStream(inputStream)) {
            // All three start as null; only an entry with a matching exact name fills one in.
            String configJson = null;
            String systemPrompt = null;
            String userPrompt = null;

            ZipEntry entry;
            // Entries with other names are skipped. If a name appears twice, the later entry's
            // content overwrites the earlier one.
            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                LOG.debug("Processing ZIP entry: " + entryName);

                if ("model_params.json".equals(entryName)) {
                    configJson = readStream(zis);
                } else if ("system_prompt.txt".equals(entryName)) {
                    systemPrompt = readStream(zis);
                } else if ("user_prompt.txt".equals(entryName)) {
                    userPrompt = readStream(zis);
                }
            }

            // Validate extracted contents before creating DTO
            validateZipContents(configJson, userPrompt);

            // Parse the configuration JSON into DTO
            ConfigurationDTO configDto = JsonHelper.getObjectMapper().readValue(configJson, ConfigurationDTO.class);

            // Set prompts from the extracted files
            configDto.setSystemPrompt(systemPrompt);
            configDto.setUserPrompt(userPrompt);

            return configDto;
        }
    }

    /**
     * Copies the current entry into memory and decodes it as UTF-8.
     */
    private String readStream(ZipInputStream zis) throws IOException {
        LOG.debug("Reading content from ZIP entry");
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[SIZE];
            int len;
            // ZipInputStream returns -1 at the end of the current entry, not the end of the
            // archive, so the caller's loop can move on to the next entry.
            while ((len = zis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            String content = baos.toString(StandardCharsets.UTF_8);
            LOG.debug("Successfully read " + content.length() + " characters from ZIP entry");
            return content;
        }
    }

    private void validateZipContents(String configJson, String userPrompt)
            throws IOException {
        // Only null is rejected, so an empty file passes. system_prompt.txt is optional, and
        // without it the DTO gets a null system prompt.
        if (configJson == null || userPrompt == null) {
            LOG.error("Missing required files in ZIP");
            throw new IOException("ZIP file does not contain all required files");
        }
    }

}
