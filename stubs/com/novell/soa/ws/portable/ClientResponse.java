// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// one incoming SOAP message; reads the elements of its body.
package com.novell.soa.ws.portable;

import java.io.IOException;

import com.novell.soa.ws.binding.Element;
import com.novell.soa.ws.binding.InputStream;

public class ClientResponse extends InputStream {
    private boolean closed;

    public ClientResponse(Element body) {
        super(body);
    }

    public void close() throws IOException {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
