// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// base Marshaler for values written as the text content of one element (xsd:anySimpleType).
package com.novell.soa.ws.impl.mapping;

import java.io.IOException;

import com.novell.soa.ws.binding.Attribute;
import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

public abstract class AnySimpleTypeMarshaler implements Marshaler {

    /** Any text is a valid anySimpleType value; only a missing value is refused. */
    public static void validate(String val) {
        if (val == null) {
            throw new IllegalArgumentException("anySimpleType value is null");
        }
    }

    public void serialize(OutputStream os, Object object) throws IOException {
        String text = String.valueOf(object);
        validate(text);
        os.writeContent(text);
    }

    public Object deserialize(InputStream is, Class javaType) throws IOException {
        return is.readContent();
    }

    public Attribute[] getAttributes(Object object) {
        return null;
    }

    public String getMechanismType() {
        return null;
    }
}
