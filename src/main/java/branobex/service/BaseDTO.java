package branobex.service;

/**
 * Base of the objects that carry data between the REST resources and the services: the pages'
 * BaseDTO under the name the service DTOs import.
 */
public class BaseDTO extends branobex.web.BaseDTO {

    public BaseDTO() {
    }
}
