package branobex.dataextract.service;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.DataExtractConfigDTO;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.CacheService;
import branobex.server.Environment;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;

/**
 * The Class DataExtractConfigurationService provide services to maintain the Data Extract Configuration object.
 */
public class DataExtractConfigurationService extends ConfigService {
    private static final Log _log = LogFactory.getLog(DataExtractConfigurationService.class);

    /**
     * The BranoBexContext to use
     */
    BranoBexContext _ctx;

    /**
     * Instantiates a new Data Extract configuration service.
     *
     * @param ctx the ctx
     */
    public DataExtractConfigurationService(BranoBexContext ctx) {
        super(ctx);
        this._ctx = ctx;
    }

    /**
     * Gets the data extract configuration DTO.
     *
     * @return the config dto
     * @throws GeneralException the general exception
     */
    public DataExtractConfigDTO getConfigDTO() throws GeneralException {
        Configuration cfg = _ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        DataExtractConfigDTO configDto = null;
        if (cfg != null) {
            configDto = new DataExtractConfigDTO(cfg);
            // The DTO is built before decaching because it reads cfg. Decaching then drops the
            // object from the session so later reads don't reuse this instance.
            _ctx.decache(cfg);
        } else {
            // A missing configuration is an error, so this method never returns null.
            throw new GeneralException("No DataExtractConfiguration object found");
        }
        return configDto;
    }

    /**
     * Save the data extract configuration.
     *
     * @param dataMap the map containing the Data Extract Form's user input
     * @throws GeneralException the general exception
     */
    public void saveDataExtractConfiguration(Map<String,Object> dataMap) throws GeneralException {
        // An invalid map saves nothing and raises no error.
        boolean validConfig = validateDataExtractConfig(dataMap);
        if (validConfig) {
            DataExtractConfigDTO dto = new DataExtractConfigDTO(dataMap);
            Configuration newConfig = mergeConfigurationAttributes("DataExtractConfiguration", dto.getConfig());
            // The merged object is registered with the cache service only when the merge returned
            // one.
            if (newConfig != null) {
                CacheService cacheService = Environment.getEnvironment().getCacheService();
                cacheService.register(newConfig);
            }
        }
    }

    /**
     * Gets the config.
     *
     * @param dto the config DTO to load
     * @return the config
     * @throws GeneralException the general exception
     */
    public Configuration getConfig(DataExtractConfigDTO dto) throws GeneralException {
        if (dto == null) {
            throw new GeneralException("DTO must be non-null");
        }
        Configuration dataExtractConfig = Configuration.getDataExtractConfig();
        Configuration clonedCfg = new Configuration();
        Attributes attributes;
        if (dataExtractConfig != null && dataExtractConfig.getAttributes() != null) {
            // don't modify the cached Configuration object
            attributes = new Attributes(dataExtractConfig.getAttributes());
        } else {
            // With no stored configuration or attributes, the result holds only the DTO's values.
            attributes = new Attributes();
        }
        Map map = dto.getConfig();
        if (map != null) {
            // Values are encrypted before they enter the copied attributes.
            encrypt(map);
            // DTO keys overwrite same-named stored attributes. Stored keys absent from the DTO
            // keep their values.
            attributes.putAll(map);
        }
        clonedCfg.setAttributes(attributes);
        return clonedCfg;
    }

    /**
     * Validates the contents of a DataExtractConfigDTO attribute map.
     *
     * @param dataMap the DataExtractConfig data map
     * @return boolean true if dataMap is valid. False otherwise.
     * @throws GeneralException the general exception
     */
    private boolean validateDataExtractConfig(Map<String, Object> dataMap) throws GeneralException {
        boolean valid = false;
        try {
            /*
             * The try/catch below throws an exception if any of the dataMap requirements are not met
             */
            Boolean dataExtractTasksEnabled = (Boolean)dataMap.get("dataExtractTasksEnabled");

            if (dataExtractTasksEnabled == null) {
                // A missing or null value lands here. A non-Boolean value fails at the cast above.
                // Both reach the catch below and yield false.
                throw new ClassCastException("Unable to convert " + dataMap.get("dataExtractTasksEnabled") + " to a boolean value.");
            }
            valid = true;
        } catch (Exception e) {
            // Invalid input is only logged. No exception reaches the caller.
            _log.error("Unable to set Data Extract Configuration values with provided values: " + e.getLocalizedMessage());
        }

        return valid;
    }
}
