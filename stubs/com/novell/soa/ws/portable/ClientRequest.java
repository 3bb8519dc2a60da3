// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// one outgoing SOAP message built in memory (envelope, body and the written request element).
package com.novell.soa.ws.portable;

import java.util.Map;

import com.novell.soa.ws.binding.Element;
import com.novell.soa.ws.binding.OutputStream;

public class ClientRequest extends OutputStream {
    public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Map<String, Object> properties;
    private String action;
    private Element body;

    ClientRequest(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /** The stub's properties (endpoint address, credentials) at the time of the call. */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void startEnvelope() {
        startElement(SOAP_ENV, "Envelope");
    }

    public void startBody() {
        body = startElement(SOAP_ENV, "Body");
    }

    public void endBody() {
        endElement();
    }

    public void endEnvelope() {
        endElement();
    }

    /** The body element holding the request's elements. */
    public Element getBody() {
        return body;
    }
}
