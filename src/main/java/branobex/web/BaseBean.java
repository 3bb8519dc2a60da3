package branobex.web;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Configuration;

/**
 * Base of the page beans.
 */
public class BaseBean {

    /**
     * The languages the system configuration supports ("supportedLanguages"), when langs is null;
     * else langs.
     */
    public static List<String> getIIQSupportedLanguages(List<String> langs, Configuration config) {
        if (langs != null || config == null) {
            return langs;
        }
        List<?> supported = config.getList("supportedLanguages");
        List<String> result = new ArrayList<>();
        if (supported != null) {
            for (Object lang : supported) {
                result.add(String.valueOf(lang));
            }
        }
        return result;
    }
}
