// Stand-in for a class generated from the identity suite's VDX service WSDL (WSDL and generated code not available).
// The integer values of an attribute.
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class IntegerArray implements Serializable {
    private static final long serialVersionUID = 1L;
    private int[] _Int;

    public IntegerArray() {
    }

    public int[] getInt() {
        return _Int;
    }
}
