package branobex.web.util;

import java.util.List;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Checks an HTTP response before its body is read.
 */
public class ResponseValidator {

    private final Response response;

    public ResponseValidator(Response response) {
        this.response = response;
    }

    /**
     * Throws a ProcessingException unless the response's content type is one of the types.
     */
    public void validateResponseType(List<MediaType> types) {
        MediaType type = response.getMediaType();
        if (type != null) {
            for (MediaType accepted : types) {
                if (accepted.isCompatible(type)) {
                    return;
                }
            }
        }
        throw new ProcessingException("Unexpected content type " + type + " of the response; expected " + types);
    }
}
