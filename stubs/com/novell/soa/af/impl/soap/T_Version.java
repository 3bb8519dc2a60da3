// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the version of the provisioning service.
package com.novell.soa.af.impl.soap;

public class T_Version {
    private final int major;
    private final int minor;
    private final int revision;

    public T_Version(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }
}
