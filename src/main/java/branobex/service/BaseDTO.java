package branobex.service;

/**
 * Base of the objects that carry data between the REST resources and the services.
 */
public class BaseDTO {

    public BaseDTO() {
    }
}
