// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// a list of strings sent as one data item value.
package com.novell.soa.af.impl.soap;

public class StringArray {
    private String[] string;

    public StringArray() {
    }

    public StringArray(String[] string) {
        this.string = string;
    }

    public String[] getString() {
        return string;
    }
}
