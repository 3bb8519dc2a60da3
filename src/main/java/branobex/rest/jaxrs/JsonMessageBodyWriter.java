/*
 * Jackson-based JAX-RS entity writer for JSON-compatible media types, serializing any non-String
 * entity with the shared mapper from JsonHelper.
 */
package branobex.rest.jaxrs;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;

import branobex.tools.JsonHelper;

/**
 * Writes an entity as JSON with the program's JSON mapper; registered by the REST clients that
 * use it.
 */
@Produces(MediaType.APPLICATION_JSON)
public class JsonMessageBodyWriter implements MessageBodyWriter<Object> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // A String entity is left to another writer, so it is sent as is rather than as a quoted
        // JSON string.
        return MediaType.APPLICATION_JSON_TYPE.isCompatible(mediaType) && type != String.class;
    }

    @Override
    public void writeTo(Object value, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The mapper writes straight to the response stream; type and genericType are not
        // consulted, so the runtime class of value decides the JSON.
        JsonHelper.getObjectMapper().writeValue(entityStream, value);
    }
}
