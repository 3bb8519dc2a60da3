// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// an XML attribute a Marshaler may ask to be written on an element.
package com.novell.soa.ws.binding;

public class Attribute {
    private final String namespaceURI;
    private final String localPart;
    private final String value;

    public Attribute(String namespaceURI, String localPart, String value) {
        this.namespaceURI = namespaceURI;
        this.localPart = localPart;
        this.value = value;
    }

    public String getNamespaceURI() { return namespaceURI; }
    public String getLocalPart() { return localPart; }
    public String getValue() { return value; }
}
