// Stand-in for a class generated from the identity suite's VDX service WSDL (WSDL and generated code not available).
// The query operation's request: entity type, attribute names, filter.
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class QueryRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _Arg0;
    private StringArray _Arg1;
    private String _Arg2;

    public QueryRequest() {
    }

    public QueryRequest(String arg0, StringArray arg1, String arg2) {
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

    public StringArray getArg1() {
        return _Arg1;
    }

    public void setArg1(StringArray arg1) {
        _Arg1 = arg1;
    }

    public String getArg2() {
        return _Arg2;
    }

    public void setArg2(String arg2) {
        _Arg2 = arg2;
    }
}
