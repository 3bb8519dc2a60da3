// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// one named input of a workflow request.
package com.novell.soa.af.impl.soap;

public class DataItem {
    private String name;
    private StringArray value;

    public DataItem() {
    }

    public DataItem(String name, StringArray value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public StringArray getValue() {
        return value;
    }
}
