// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// one started workflow (provisioning request) and its approval status.
package com.novell.soa.af.impl.soap;

public class Process {
    private final String approvalStatus;

    Process(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }
}
