// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the inputs of a workflow request.
package com.novell.soa.af.impl.soap;

public class DataItemArray {
    private DataItem[] dataitem;

    public DataItemArray() {
    }

    public DataItemArray(DataItem[] dataitem) {
        this.dataitem = dataitem;
    }

    public DataItem[] getDataitem() {
        return dataitem;
    }

    public void setDataitem(DataItem[] dataitem) {
        this.dataitem = dataitem;
    }
}
