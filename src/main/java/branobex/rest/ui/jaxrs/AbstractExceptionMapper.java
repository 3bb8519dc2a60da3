package branobex.rest.ui.jaxrs;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import branobex.api.logging.SyslogThreadLocal;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Transforms exceptions thrown during JAX-RS request handling into the
 * response we want to send to the client. This way, our RESTful service has
 * control over the format of the response sent to the client.
 * 
 * This class should be extended for each type exception that we want to handle.
 * 
 * @param <T>
 *            exception type
 */
public abstract class AbstractExceptionMapper<T extends Exception> implements
        ExceptionMapper<T> {

    /**
     * Injected per request, and may be null, which is why the locale and time zone lookups check
     * it.
     */
    @Context
    protected HttpServletRequest request;

    @Override
    public Response toResponse(T exception) {
        // Logging happens before the response is built, so a failure while building still leaves
        // the exception logged.
        logException(exception);
        return buildResponse(exception);
    }

    /**
     * Log the exception if needed.
     * 
     * @param exception
     *            The created exception.
     */
    abstract protected void logException(T exception);

    /**
     * Builds the response object for the mapped exception.
     * 
     * @param exception
     *            the branobex exception.
     * @return {@link Response} the http response object from the given
     *         exception.
     */
    abstract protected Response buildResponse(T exception);

    /**
     * Builds the response object for the given javax status code and branobex
     * exception.
     * 
     * @param status
     *            the javax status code.
     * @param exception
     *            the branobex GeneralException.
     * @return {@link Response}
     */
    protected Response buildResponse(int status, GeneralException exception) {
        return buildResponse(status, getResponseEntity(exception));
    }

    /**
     * Builds the response object for the given javax status code and branobex
     * {@link Message}.
     * 
     * @param status
     *            the javax status code.
     * @param message
     *            the branobex Message object.
     * @return {@link Response}
     */
    protected Response buildResponse(int status, Message message) {
        return buildResponse(status, getResponseEntityForMessage(message));
    }

    /**
     * Builds the response object for the given javax status code and response
     * entity map.
     * 
     * @param status
     *            the javax status code.
     * @param entity
     *            the response entity map.
     * @return {@link Response}
     */
    protected Response buildResponse(int status, Map<String, Object> entity) {

        // Every mapped response is JSON and carries the WWW-Authenticate header, whatever the
        // status.
        return Response.status(status)
                .entity(entity)
                .type(MediaType.APPLICATION_JSON_TYPE)
                .header("WWW-Authenticate", "Basic Realm=\"IdentityIQ\"")
                .build();
    }

    /**
     * Gets an entity that must be a non-null object and set as the response
     * body.
     * 
     * @param exception
     *            The exception from which to generate entity.
     */
    protected Map<String, Object> getResponseEntity(GeneralException exception) {

        // A non-empty error list wins over the message, so the body has either "errors" or
        // "message", never both. A null exception still gives a body, with a null message and the
        // quick key.
        Map<String, Object> responseEntity = (exception != null)
                ? Util.isEmpty(exception.getListOfErrorsInstance())
                        ? getResponseEntityForMessage(
                                exception.getMessageInstance())
                        : getResponseEntityForListOfErrors(
                                exception.getListOfErrorsInstance())
                : getResponseEntityForMessage(null);

        return responseEntity;
    }

    /**
     * Creates an appropriate response entity for the given errorModels and
     * quick key.
     * 
     * @param errors
     *            list of {@link ErrorModel}s.
     * @return response entity for the given representation. Essentially a map.
     */
    private Map<String, Object> getResponseEntityForListOfErrors(
            List<ErrorModel> errors) {

        Map<String,Object> entityMap = new HashMap<String, Object>();
        // Field errors are nested as errors.invalidFields, and this shape has no "message" key.
        entityMap.put("errors", ImmutableMap.of("invalidFields",errors));
        entityMap.put("quickKey", getQuickKey());

        return entityMap;
    }

    /**
     * Creates an appropriate response entity for the given {@link Message},
     * quick key and locale.
     * 
     * @param message
     *            the branobex Message object, may be null.
     * @return response entity for the given representation. Essentially a
     *         map.
     */
    protected Map<String, Object> getResponseEntityForMessage(Message message) {

        Map<String,Object> entityMap = new HashMap<String, Object>();
        // The "message" key is always present, with a null value when no Message is given.
        entityMap.put("message", message != null ? message.getLocalizedMessage(
                getLocale(), getUserTimeZone()) : null);
        entityMap.put("quickKey", getQuickKey());

        return entityMap;
    }

    protected Locale getLocale() {
        Locale locale = null;
        if (this.request != null) {
            locale = this.request.getLocale();
        }

        return ((locale != null) ? locale : Locale.getDefault());
    }

    protected TimeZone getUserTimeZone() {
        TimeZone tz = null;
        // The no-argument getSession() creates a session when none exists, so reading the time
        // zone can start one.
        if (this.request != null && this.request.getSession() != null) {
            // The "timeZone" attribute must hold a TimeZone, or this cast throws.
            tz = (TimeZone) this.request.getSession().getAttribute("timeZone");
        }

        return ((tz != null) ? tz : TimeZone.getDefault());
    }

    protected String getQuickKey() {
        // The quick key is read from a thread-local, so this must run on the thread that handled
        // the request.
        return SyslogThreadLocal.get();
    }

}
