// Stand-in for a class generated from the identity suite's VDX service WSDL (WSDL and generated code not available).
// The VDX JAX-RPC service: hands out its port.
package branobex.connector.nidm.vdx;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface VdxService extends Service {
    IRemoteVdx getIRemoteVdxPort() throws ServiceException;
}
