/*
 * Reads and writes the access history settings, which are kept in two places: an on/off flag on
 * the global configuration and the remaining options on a configuration object named
 * AccessHistoryConfiguration. getConfigDTO joins both into one DTO. saveAccessHistoryConfiguration
 * splits UI data back apart: it saves the flag first, then validates and merges the other options
 * and registers the result with the cache service. getConfig returns a new Configuration holding
 * the stored options with a DTO's values layered on top.
 */
package branobex.accesshistory.service;

import java.util.Map;

import branobex.accesshistory.model.AccessHistoryConfigDTO;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.CacheService;
import branobex.server.Environment;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;

public class AccessHistoryConfigurationService extends ConfigService{

    /**
     * Context used for lookups, saves, commits and decaching; the same context is also handed to
     * the superclass.
     */
    BranoBexContext _ctx;

    public AccessHistoryConfigurationService(BranoBexContext ctx) {
        super(ctx);
            _ctx = ctx;
    }
    
    /**
     * Get the stored Access History configuration as a DTO
     */
    public AccessHistoryConfigDTO getConfigDTO() throws GeneralException {
        Configuration config = _ctx.getObjectByName(Configuration.class, "AccessHistoryConfiguration");
        if(config != null){
            // Copies the global flag into the object so the DTO shows it; a missing flag reads as
            // false.
            config.put("accessHistoryEnabled", _ctx.getConfiguration().getBoolean("accessHistoryEnabled", false));
            AccessHistoryConfigDTO dto = new AccessHistoryConfigDTO(config);
            // Decached only after the DTO has been built from the object.
            _ctx.decache(config);
            return dto;
        }
        else
            throw new GeneralException("No AccessHistoryConfiguration object found");
    }

    
    /**
     * Saves the ui data to a configuration object
     * @param dataMap Map from UI
     */
    public void saveAccessHistoryConfiguration(Map<String, Object> dataMap)
        throws GeneralException {
        // Removing the flag keeps it out of the DTO, so it is stored only on the global
        // configuration; a null means the UI sent no flag, and the flag stays unchanged.
        Boolean accessHistoryEnabled = (Boolean) dataMap.remove("accessHistoryEnabled");
        Configuration confg = _ctx.getConfiguration();

        // Writes and commits only when the value differs. For example, sending true while true is
        // stored skips the write. This commit runs before validation, so a later failure leaves it
        // in place.
        if (accessHistoryEnabled != null && accessHistoryEnabled != confg.getBoolean("accessHistoryEnabled"))
        {
            confg.put("accessHistoryEnabled", accessHistoryEnabled);
            _ctx.saveObject(confg);
            _ctx.commitTransaction();
        }

        AccessHistoryConfigDTO dto = new AccessHistoryConfigDTO(dataMap);
        validateAccessHistoryConfig(dto);

        Configuration target = mergeConfigurationAttributes("AccessHistoryConfiguration", dto.getConfig());
        // A null merge result skips cache registration.
        if (target != null) {
            CacheService cacheService = Environment.getEnvironment().getCacheService();
            cacheService.register(target);            
        }
    }

    /**
     * Returns the stored configuration with any changes supplied by the DTO merged in.
     * @param dto AccessHistoryConfigDTO to merge into the configuration.
     * @return Configuration with merged settings
     */
    public Configuration getConfig(AccessHistoryConfigDTO dto)
        throws GeneralException {

        if(dto == null)
            throw new GeneralException("DTO must be non-null");

        Configuration accessHistoryConfig = Configuration.getAccessHistoryConfig();
        // A new Configuration is built and returned. With no stored configuration or attributes,
        // the result holds only the DTO's values.
        Configuration config = new Configuration();
        Attributes attributes;
        
        if(accessHistoryConfig != null && accessHistoryConfig.getAttributes() != null) {
            attributes = new Attributes<String, Object>(accessHistoryConfig.getAttributes());
        } else {
            attributes = new Attributes<String, Object>();
        }

        Map userData = dto.getConfig();
        if(userData != null) {
            encrypt(userData);
            // Keys from the DTO override stored keys with the same name. For example, stored a=1
            // and DTO a=2 give a=2.
            attributes.putAll(userData);
        }        
        config.setAttributes(attributes);
        return config;
    }

    /**
     * Hook for validating the supplied DTO; currently accepts any DTO.
     * 
     * @throws GeneralException
     */
    public void validateAccessHistoryConfig(AccessHistoryConfigDTO dto)
            throws GeneralException {
    }
}
