// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// maps Java classes to the Marshaler that writes and reads them. Entries come from generated
// "javaClass marshalerClass unmarshalerClass namespace localName style" property values.
package com.novell.soa.ws.binding;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class DefaultTypeMappingRegistry implements TypeMappingRegistry {
    private static final long serialVersionUID = 1L;

    private final Map<String, String> marshalerByClass = new HashMap<>();
    private final Map<String, TypeMapping> typeMappings = new HashMap<>();
    private TypeMapping defaultTypeMapping;

    public void importTypeMappings(Properties props) throws Exception {
        for (String key : props.stringPropertyNames()) {
            String[] parts = props.getProperty(key).trim().split("\\s+");
            if (parts.length < 2) {
                throw new IllegalArgumentException("bad type mapping " + key + ": " + props.getProperty(key));
            }
            marshalerByClass.put(parts[0], parts[1]);
        }
    }

    /** The marshaler for the given class or its nearest mapped superclass. */
    public Marshaler getMarshaler(Class<?> javaType) {
        for (Class<?> c = javaType; c != null; c = c.getSuperclass()) {
            String name = marshalerByClass.get(c.getName());
            if (name != null) {
                try {
                    return (Marshaler) Class.forName(name, true, javaType.getClassLoader()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can not create marshaler " + name, e);
                }
            }
        }
        throw new IllegalStateException("no type mapping for " + javaType.getName());
    }

    public TypeMapping register(String encodingStyleURI, TypeMapping mapping) {
        return typeMappings.put(encodingStyleURI, mapping);
    }

    public void registerDefault(TypeMapping mapping) {
        defaultTypeMapping = mapping;
    }

    public TypeMapping getDefaultTypeMapping() {
        return defaultTypeMapping;
    }

    public String[] getRegisteredEncodingStyleURIs() {
        return typeMappings.keySet().toArray(new String[0]);
    }

    public TypeMapping getTypeMapping(String encodingStyleURI) {
        return typeMappings.get(encodingStyleURI);
    }

    /**
     * Throws here, whereas a JAX-RPC TypeMappingRegistry returns a new empty TypeMapping;
     * marshalers are looked up only from importTypeMappings entries.
     */
    public TypeMapping createTypeMapping() {
        throw new UnsupportedOperationException("type mappings come from importTypeMappings");
    }

    public TypeMapping unregisterTypeMapping(String encodingStyleURI) {
        return typeMappings.remove(encodingStyleURI);
    }

    public boolean removeTypeMapping(TypeMapping mapping) {
        return typeMappings.values().remove(mapping);
    }

    public void clear() {
        typeMappings.clear();
        marshalerByClass.clear();
        defaultTypeMapping = null;
    }
}
