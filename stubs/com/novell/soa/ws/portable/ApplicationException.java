// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// a SOAP fault returned by the server; its detail can be read from getInputStream().
package com.novell.soa.ws.portable;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import com.novell.soa.ws.binding.InputStream;

public class ApplicationException extends IOException {
    private static final long serialVersionUID = 1L;

    private final String faultString;
    private final QName qname;
    private final InputStream detail;

    /**
     * @param faultString the fault's text
     * @param qname name of the detail element naming the declared exception, or null
     * @param detail stream positioned on the fault detail
     */
    public ApplicationException(String faultString, QName qname, InputStream detail) {
        super(faultString);
        this.faultString = faultString;
        this.qname = qname;
        this.detail = detail;
    }

    public String getFaultString() {
        return faultString;
    }

    public QName getQName() {
        return qname;
    }

    public InputStream getInputStream() {
        return detail;
    }

    /** Reads the detail's text content, or null when the fault has no detail. */
    public String getDetail() throws IOException {
        return detail == null ? null : detail.readContent();
    }

    public static RemoteException mapToRemote(Throwable t) {
        if (t instanceof RemoteException) {
            return (RemoteException) t;
        }
        return new RemoteException(t.getMessage() == null ? t.toString() : t.getMessage(), t);
    }
}
