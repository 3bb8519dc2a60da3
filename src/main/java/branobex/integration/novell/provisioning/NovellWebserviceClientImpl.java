/*
 * Starts a provisioning workflow that revokes an entitlement, and reads the server version,
 * through a SOAP provisioning port. The constructor reads the endpoint url, account, password and
 * workflow id from the argument map and builds the port with a JNDI lookup plus endpoint and
 * credential properties. revokeEntitlement first stores its details in a field, because
 * getDataItemArray reads them from there, then passes the workflow id, recipient and items to
 * start. Details and result live in instance fields, so concurrent revokes on one instance share
 * them.
 */
package branobex.integration.novell.provisioning;

import com.novell.soa.af.impl.soap.DataItem;
import com.novell.soa.af.impl.soap.DataItemArray;
import com.novell.soa.af.impl.soap.Provisioning;
import com.novell.soa.af.impl.soap.ProvisioningService;
import com.novell.soa.af.impl.soap.StringArray;
import com.novell.soa.af.impl.soap.T_Version;
import com.novell.soa.ws.portable.Stub;

import java.util.Map;

import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.novell.util.NovellUtil;

public class NovellWebserviceClientImpl implements INovellWebserviceClient {

    private static Log _log = LogFactory.getLog(NovellWebserviceClientImpl.class);
    private Provisioning _stub;
    private String _revokeWorkflowDn;
    private RevokeDetails _revokeDetails;
    private String _resultVal;

    /* Names of the data items passed to the revoke workflow */
    private static final String DATA_ITEM_ENTITLEMENT_RECEIVER = "entitlementReceiver";
    private static final String DATA_ITEM_ENTITLEMENT_DN = "entitlementDn";
    private static final String DATA_ITEM_ENTITLEMENT_PARAMETER = "entitlementParameter";

    public NovellWebserviceClientImpl(Map<?, ?> args) throws Exception {

        // Setup Stub with properties
        this._stub = getProvisioningStub(
                NovellUtil.getStringProperty(args, "url", null, true ),
                NovellUtil.getStringProperty(args, "accountId", null, true ),
                NovellUtil.getStringProperty(args, "password", null, true ));

        this._revokeWorkflowDn = NovellUtil.getStringProperty(args, "nidmRemoveEntitlementWorkflowId", null, true);
        return;
    }

    /**
     * The context is closed in finally even when the lookup throws, so a missing or differently
     * typed binding fails here rather than at the first workflow call.
     */
    private Provisioning getProvisioningStub(String url, String accountId, String password) throws Exception {

        InitialContext    ctx = new InitialContext();
        ProvisioningService     service;
        try {
            service = (ProvisioningService)ctx.lookup( "xmlrpc:soap:com.novell.soa.af.impl.soap.ProvisioningService" );
        } finally {
            ctx.close();
        }
        Provisioning            prov = service.getProvisioningPort();
        // Casting the port to Stub exposes the JAX-RPC properties set below, so every later call
        // on it goes to url using basic authentication with these credentials.
        Stub                    stub = (Stub) prov;

        stub._setProperty("javax.xml.rpc.service.endpoint.address", url);
        stub._setProperty("javax.xml.rpc.security.auth.username", accountId );
        stub._setProperty("javax.xml.rpc.security.auth.password", password );

        return prov;
    }

    public String revokeEntitlement(RevokeDetails revokeDetails) throws Exception {

        this._revokeDetails = revokeDetails;

        // The recipient is sent twice: once as the start argument and again inside the
        // entitlementReceiver data item.
        _resultVal = _stub.start(_revokeWorkflowDn, _revokeDetails.getEntitlementRecipient(), getDataItemArray() );
        return _resultVal;
    }

    public String ping() throws Exception {
        _log.debug("ping()");
        T_Version version = _stub.getVersion();

        return String.format("Version Info:: Major: %s, Minor: %s, Revision: %s", version.getMajor(), version.getMinor(), version.getRevision() );
    }

    /**
     * Builds three items in the order receiver, DN, parameter, each wrapping one value in a
     * single-element string array; it reads _revokeDetails, so it is only valid after
     * revokeEntitlement has set that field.
     */
    private DataItemArray getDataItemArray() {
        DataItem entitlementReceiver = new DataItem(DATA_ITEM_ENTITLEMENT_RECEIVER, new StringArray (new String[]{_revokeDetails.getEntitlementRecipient() }));
        DataItem entitlementDn = new DataItem(DATA_ITEM_ENTITLEMENT_DN, new StringArray(new String[]{_revokeDetails.getEntitlementDn()}));
        DataItem entitlementParamater = new DataItem(DATA_ITEM_ENTITLEMENT_PARAMETER, new StringArray(new String[]{_revokeDetails.getEntitlementParameter()}));

        return new DataItemArray(new DataItem[]{entitlementReceiver, entitlementDn, entitlementParamater});
    }

}
