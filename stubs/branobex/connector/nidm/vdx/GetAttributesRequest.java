// Stand-in for a class generated from the identity suite's VDX service WSDL (WSDL and generated code not available).
// The getAttributes operation's request: DN, entity type, attribute names.
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class GetAttributesRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _Arg0;
    private String _Arg1;
    private StringArray _Arg2;

    public GetAttributesRequest() {
    }

    public GetAttributesRequest(String arg0, String arg1, StringArray arg2) {
        _Arg0 = arg0;
        _Arg1 = arg1;
        _Arg2 = arg2;
    }

    public String getArg0() {
        return _Arg0;
    }

    public void setArg0(String arg0) {
        _Arg0 = arg0;
    }

    public String getArg1() {
        return _Arg1;
    }

    public void setArg1(String arg1) {
        _Arg1 = arg1;
    }

    public StringArray getArg2() {
        return _Arg2;
    }

    public void setArg2(StringArray arg2) {
        _Arg2 = arg2;
    }
}
