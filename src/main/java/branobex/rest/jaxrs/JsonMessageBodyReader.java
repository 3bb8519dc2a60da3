/*
 * Jackson-based JAX-RS entity reader: it accepts any JSON-compatible media type unless the target
 * is a String, and parses the body with the shared mapper from JsonHelper.
 */
package branobex.rest.jaxrs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Consumes;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;

import branobex.tools.JsonHelper;

/**
 * Reads a JSON entity into the requested type with the program's JSON mapper; registered by the
 * REST clients that use it.
 */
@Consumes(MediaType.APPLICATION_JSON)
public class JsonMessageBodyReader implements MessageBodyReader<Object> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // A String target is left to another reader, so the body arrives as raw text, not parsed.
        return MediaType.APPLICATION_JSON_TYPE.isCompatible(mediaType) && type != String.class;
    }

    @Override
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // Building the JavaType from genericType keeps type parameters, so a List<Foo> target gets
        // Foo elements rather than maps.
        return JsonHelper.getObjectMapper().readValue(entityStream,
                JsonHelper.getObjectMapper().getTypeFactory().constructType(genericType));
    }
}
