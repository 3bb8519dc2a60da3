/*
 * Serializable value holder for an array of byte arrays, read and written through a getter and a
 * setter and compared by content. Both constructors leave their value in the same field, and the
 * valued one goes through setBase64Binary, so that call is traced as a setter call too. equals and
 * hashCode both walk the nested arrays with Arrays.deepEquals and deepHashCode, so equal objects
 * get equal hashes. Each traced method reports entry, exit with its result, or the thrown
 * exception to a per-class TracingAspect; toString is not traced.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class ByteArrayArray
    implements Serializable
{

    // Looked up by name by the per-type-within tracing aspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    static {
        // preClinit must run before initLogger, which receives the initJp that preClinit sets.
        preClinit();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.ByteArrayArray");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ByteArrayArray.initJp);
    }

    public ByteArrayArray()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(constructorJp,
                                                 this,
                                                 this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint,
                                             throwable);
            throw throwable;
        }

    }

    public ByteArrayArray(byte Base64BinaryVal[][])
    {
        JoinPoint thisJoinPoint = Factory.makeJP(constructorWithValueJp,
                                                 this,
                                                 this,
                                                 (Object) Base64BinaryVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);

            // Uses the setter rather than the field, so the assignment is traced as well.
            setBase64Binary(Base64BinaryVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint,
                                             throwable);
            throw throwable;
        }

    }

    public byte[][] getBase64Binary()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(getBase64BinaryJp,
                                                 this,
                                                 this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

            // Returns the stored reference itself, so changes made to the returned rows show up in
            // this object.
            byte value[][] = _Base64Binary;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, value);
            return value;
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
                                        throwable);
            throw throwable;
        }

    }

    public void setBase64Binary(byte Base64BinaryVal[][])
    {
        JoinPoint thisJoinPoint = Factory.makeJP(setBase64BinaryJp,
                                                 this,
                                                 this,
                                                 (Object) Base64BinaryVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

            // Keeps the caller's array reference without copying it. Later changes by the caller
            // therefore alter this object's value and its hash.
            _Base64Binary = Base64BinaryVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
                                        throwable);
            throw throwable;
        }

    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("branobex.connector.nidm.vdx.ByteArrayArray={");
        // String concatenation uses the array's default toString, which prints the type and
        // identity hash rather than the bytes.
        sb.append("_Base64Binary=" + _Base64Binary);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object object)
    {
        JoinPoint thisJoinPoint = Factory.makeJP(equalsJp,
                                                 this,
                                                 this,
                                                 object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

            boolean fieldsEqual = true;
            boolean result = true;
            if (object == null)
                result = false;
            else
            if (!ByteArrayArray.class.isAssignableFrom(object.getClass()))
                result = false;
            else
            {
                ByteArrayArray obj = (ByteArrayArray)object;
                // A null field equals only another null field. Otherwise deepEquals compares row
                // by row: for example, {{1,2},{3}} equals a separately built {{1,2},{3}} but not
                // {{1,2},{3,0}}.
                if (_Base64Binary == null)
                    fieldsEqual = obj._Base64Binary == null;
                else
                    fieldsEqual = Arrays.deepEquals(_Base64Binary, obj._Base64Binary);
                if (!fieldsEqual)
                    result = false;
            }
            boolean equal = result;

            // The boolean is boxed through Conversions so it can be passed to the trace as the
            // result object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(equal));
            return equal;
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
                                        throwable);
            throw throwable;
        }

    }

    public int hashCode()
    {
        JoinPoint thisJoinPoint = Factory.makeJP(hashCodeJp,
                                                 this,
                                                 this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

            // The hash is derived from the bytes held in the array, so it agrees with equals.
            int hash = Arrays.deepHashCode(_Base64Binary);

            // For a null field deepHashCode gives 0, which agrees with equals treating two null
            // fields as equal. The int is boxed for the exit trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(hash));
            return hash;
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
                                        throwable);
            throw throwable;
        }

    }

    /**
     * The only instance state. It is null until set, and equals, hashCode and toString all accept
     * null.
     */
    private byte _Base64Binary[][];

	private static TracingAspect tracingAspect;
	private static org.aspectj.lang.JoinPoint.StaticPart constructorJp;
	private static org.aspectj.lang.JoinPoint.StaticPart constructorWithValueJp;
	private static org.aspectj.lang.JoinPoint.StaticPart getBase64BinaryJp;
	private static org.aspectj.lang.JoinPoint.StaticPart setBase64BinaryJp;
	private static org.aspectj.lang.JoinPoint.StaticPart equalsJp;
	private static org.aspectj.lang.JoinPoint.StaticPart hashCodeJp;
	private static org.aspectj.lang.JoinPoint.StaticPart initJp;

	/**
	 * [[B is the JVM descriptor for byte[][]. initJp carries modifier 8, static, for the class
	 * initializer.
	 */
	private static void preClinit(){
  		Factory factory = new Factory("ByteArrayArray.java", ByteArrayArray.class);

  					constructorJp = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.ByteArrayArray", "", "", ""), 16);

  					constructorWithValueJp = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.ByteArrayArray", "[[B", "Base64BinaryVal", ""), 25);
  				
  					getBase64BinaryJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getBase64Binary", "branobex.connector.nidm.vdx.ByteArrayArray", "", "", "", "[[B"), 35);
  				
  					setBase64BinaryJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setBase64Binary", "branobex.connector.nidm.vdx.ByteArrayArray", "[[B", "Base64BinaryVal", "", "void"), 44);
  				
  					equalsJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.ByteArrayArray", "java.lang.Object", "object", "", "boolean"), 68);
  				
  					hashCodeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.ByteArrayArray", "", "", "", "int"), 87);
  				
  					initJp = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.ByteArrayArray"), 0);
  	}

}
