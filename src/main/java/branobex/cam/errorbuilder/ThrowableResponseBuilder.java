package branobex.cam.errorbuilder;

import java.net.UnknownHostException;
import java.util.Locale;
import java.util.TimeZone;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.ResponseProcessingException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.jodah.failsafe.FailsafeException;

import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Creates a Response object for client exceptions.
 */
public abstract class ThrowableResponseBuilder {
    /** Uniquely identifies client entities */
    protected String _nativeId;

    /** Associates with an API version */
    protected MediaType _mediaType;

    /** Used to get the user's locale and timezone */
    protected UserContext _userContext;

    /**
     * Constructor
     * @param nativeId is used to identify the client entity
     * @param mediaType is used to select the API version
     * @param userContext is used to get the user's locale and timezone
     */
    protected ThrowableResponseBuilder(String nativeId, MediaType mediaType, UserContext userContext){
        _mediaType = mediaType;
        _nativeId = nativeId;
        _userContext = userContext;
    }

    /**
     * Creates an object that is used as the entity of a Response
     * @param msg is used in the creation of the entity object
     * @return an object meeting the expectations of the Response.entity(Object) contract
     */
    public abstract Object createEntity(String msg);

    /**
     * Creates a Response object based on the class of the Throwable, if possible.
     * @param t is an exception caught by a try-catch block attempting to make an HTTP request as a resource client.
     * @return a relatively meaningful failure response, or null if the Throwable is not handled.
     */
    public Response build(Throwable t){
        Response resp = null;
        // t must not be null. When t has no cause, rootCause is t itself, so its own message is
        // used.
        Throwable rootCause = findRootCause(t);
        Message localizedMessage = null;
        Locale locale = null;
        TimeZone userTimeZone = null;
        // Without a user context, locale and time zone stay null and are passed to
        // getLocalizedMessage as null.
        if(_userContext != null) {
            locale = _userContext.getLocale();
            userTimeZone = _userContext.getUserTimeZone();
        }

        // ResponseProcessingException is a subclass of ProcessingException, so it must be tested
        // before the ProcessingException branch or it would fall into that branch.
        if(t instanceof ResponseProcessingException){
            localizedMessage = Message.localize("cam_error_client_response", rootCause.getMessage());

            // Every handled case returns 400, with the same localized text as both the status
            // reason phrase and the entity.
            resp = Response.status(Response.Status.BAD_REQUEST.getStatusCode(),
                    localizedMessage.getLocalizedMessage(locale, userTimeZone))
                    .entity(createEntity(localizedMessage.getLocalizedMessage(locale, userTimeZone)))
                    .type(_mediaType)
                    .build();
        }
        else if(t instanceof ProcessingException){
            // The root cause is tested rather than t, so an UnknownHostException is matched
            // however deeply it is wrapped.
            if(rootCause instanceof UnknownHostException){
                UnknownHostException unknownHost = (UnknownHostException)rootCause;
                localizedMessage = Message.localize("cam_error_unknown_host", unknownHost.getMessage());
                resp = Response.status(Response.Status.BAD_REQUEST.getStatusCode(),
                        localizedMessage.getLocalizedMessage(locale, userTimeZone))
                        .entity(createEntity(localizedMessage.getLocalizedMessage(locale, userTimeZone)))
                        .type(_mediaType)
                        .build();
            }
            else {
                localizedMessage = Message.localize("cam_error_client_request", rootCause.getMessage());
                resp = Response.status(Response.Status.BAD_REQUEST.getStatusCode(),
                        localizedMessage.getLocalizedMessage(locale, userTimeZone))
                        .entity(createEntity(localizedMessage.getLocalizedMessage(locale, userTimeZone)))
                        .type(_mediaType)
                        .build();
            }
        }
        else if(t instanceof FailsafeException){
            // FailsafeException uses the same message key as the generic ProcessingException case.
            localizedMessage = Message.localize("cam_error_client_request", rootCause.getMessage());
            resp = Response.status(Response.Status.BAD_REQUEST.getStatusCode(),
                    localizedMessage.getLocalizedMessage(locale, userTimeZone))
                    .entity(createEntity(localizedMessage.getLocalizedMessage(locale, userTimeZone)))
                    .type(_mediaType)
                    .build();
        }
        // Stays null for any other Throwable type, so callers must handle null.
        return resp;
    }

    /**
     * Follows the causes until the cause field of the Throwable is null.
     * @param t is a nested cause of this exception.
     * @return the deepest cause which isn't null
     */
    protected Throwable findRootCause(Throwable t){
        Throwable rootCause = t;
        // Stops at the first throwable whose getCause() returns null.
        while(rootCause.getCause() != null){
            rootCause = rootCause.getCause();
        }
        return rootCause;
    }


}
