/*
 * Wraps a boolean array as a serializable value with content-based equality, and traces both
 * constructors and most methods through one TracingAspect shared by the class. The array is held
 * by reference, so getBoolean and setBoolean expose and accept the caller's own array rather than
 * a copy. equals compares contents with Arrays.equals, and hashCode hashes the toString text built
 * from the same contents, which keeps the two consistent. The static block has to run ahead of
 * everything else to fill the join point fields and create the aspect.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class BooleanArray implements Serializable {

    /**
     * Holds the wrapped values and may be null, which equals, hashCode and toString all handle. It
     * is the only instance field, so it is the state that Java serialization stores.
     */
    private boolean _Boolean[];
    /**
     * The shared aspect is set once in the static block. Because it is static, it is not part of
     * the serialized state.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // This call must run before initLogger, which reads ajc$tjp_6.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.BooleanArray");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(BooleanArray.ajc$tjp_6);
    }

    public BooleanArray() {
        // This constructor leaves _Boolean null and only records the trace.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }


    public BooleanArray(boolean BooleanVal[]) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, BooleanVal);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            // The constructor goes through the setter, so a setBoolean trace appears nested inside
            // this constructor's trace.
            setBoolean(BooleanVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }


    public boolean[] getBoolean() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored array itself, so any change the caller makes to it alters this
            // object's equality and hash.
            boolean[] values = _Boolean;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, values);
            return values;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }


    public void setBoolean(boolean BooleanVal[]) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, BooleanVal);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Keeps the caller's reference as it is, and a null argument is accepted.
            _Boolean = BooleanVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }


    @Override
    public String toString() {
        // toString has no join point, so the call from hashCode adds no nested trace.
        // Arrays.toString gives "null" for a null array, as in {_Boolean=null}, and gives [true,
        // false] for two elements.
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("branobex.connector.nidm.vdx.BooleanArray={");
        strBuff.append("_Boolean=" + Arrays.toString(_Boolean));
        strBuff.append("}");
        return strBuff.toString();
    }


    @Override
    public boolean equals(Object object) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, object);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            boolean result;
            if (object == null) {
                result = false;
            } else if (!BooleanArray.class.isAssignableFrom(object.getClass())) {
                result = false;
            } else {
                BooleanArray other = (BooleanArray) object;
                // Two null arrays are equal, but a null array never equals a non-null one, not
                // even an empty one.
                if (_Boolean == null) {
                    result = other._Boolean == null;
                } else {
                    // Arrays.equals compares the lengths and then each element in order, and
                    // returns false when the other array is null. For example, [true] differs from
                    // [true, false] on length alone.
                    result = Arrays.equals(_Boolean, other._Boolean);
                }
            }
            // The primitive result is boxed because the aspect takes the return value as an
            // object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
            return result;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The hash comes from the toString text, which keeps it consistent with equals: equal
            // contents give identical text. For example, {true} hashes
            // "branobex.connector.nidm.vdx.BooleanArray={_Boolean=[true]}".
            int hashCode = toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(hashCode));
            return hashCode;
        } catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the aspect instance created in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join points used for tracing
    private static void ajc$preClinit() {
        Factory factory = new Factory("BooleanArray.java", BooleanArray.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.BooleanArray", "", "", ""), 16);
        // [Z is the type descriptor for boolean[], and here it names the constructor's single
        // parameter.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.BooleanArray", "[Z", "BooleanVal", ""),
                25);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBoolean", "branobex.connector.nidm.vdx.BooleanArray", "", "", "", "[Z"),
                35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBoolean", "branobex.connector.nidm.vdx.BooleanArray", "[Z",
                "BooleanVal", "", "void"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.BooleanArray", "java.lang.Object",
                "object", "", "boolean"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.BooleanArray", "", "", "", "int"),
                87);
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.BooleanArray"), 0);
    }
}
