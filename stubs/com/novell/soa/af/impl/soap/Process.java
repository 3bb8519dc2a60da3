// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// one started workflow (provisioning request) and its approval status.
package com.novell.soa.af.impl.soap;

public class Process {
    private final String requestId;
    private final String processId;
    private final String recipient;
    private final DataItem[] dataItems;
    private final String approvalStatus;

    Process(String requestId, String processId, String recipient, DataItem[] dataItems, String approvalStatus) {
        this.requestId = requestId;
        this.processId = processId;
        this.recipient = recipient;
        this.dataItems = dataItems;
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }
}
