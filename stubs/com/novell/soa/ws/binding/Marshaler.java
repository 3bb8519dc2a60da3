// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// converts one Java type to and from XML elements on the binding streams.
package com.novell.soa.ws.binding;

import java.io.IOException;

public interface Marshaler {
    void serialize(OutputStream os, Object object) throws IOException;

    Object deserialize(InputStream is, Class javaType) throws IOException;

    Attribute[] getAttributes(Object object);

    String getMechanismType();
}
