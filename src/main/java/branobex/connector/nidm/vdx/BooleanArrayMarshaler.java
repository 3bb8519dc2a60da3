/*
 * Converts a BooleanArray to and from the service's XML binding streams. serialize writes its
 * boolean values as one element named by _BOOLEAN, typed as XML Schema boolean. deserialize
 * creates the requested BooleanArray type and fills it only when the next element has that same
 * name. Every method builds a join point and reports entry, exit with its result, or the thrown
 * exception to a per-class TracingAspect before rethrowing. The static initializer must run
 * preClinit first, because the aspect lookup and every traced call read the static parts it fills.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;

import branobex.tools.TracingAspect;

public class BooleanArrayMarshaler implements Marshaler
{
    /**
     * Qualified name of the element that holds the values. Its namespace and local part are passed
     * to both writeObject and readObject, and deserialize compares the peeked name against it, so
     * changing it changes both directions at once.
     */
    private static final QName _BOOLEAN;

    // Looked up by name by the per-type-within tracing aspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        // Returns the instance the static initializer stores, so it is null if reached before that
        // assignment runs.
        return tracingAspect;
    }

    static {
        // preClinit has to come first: initLogger and every makeJP call use the static parts it
        // assigns, which would otherwise still be null.
        preClinit();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.BooleanArrayMarshaler");
        try
        {
            _BOOLEAN = new QName("http://www.novell.com/vdx/service", "boolean");
        }
        catch (Throwable throwable)
        {
            // An ExceptionInInitializerError passes through untouched. Any other failure still
            // lets the aspect set up its logger before the failure is rethrown.
            if (throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(BooleanArrayMarshaler.initJp);
            throw throwable;
        }
        // On success the logger is set up once, after _BOOLEAN exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(BooleanArrayMarshaler.initJp);
    }

    public BooleanArrayMarshaler()
    {
        // Combines the static part with this as both the executing and the target object. The
        // entry, exit and throw calls all receive this same instance.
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
            // Rethrowing a caught Throwable compiles because Java's precise rethrow lets out only
            // the checked exceptions the try block can throw: none here, and only IOException in
            // serialize and deserialize.
            throw throwable;
        }

    }

    /**
     * serialize an OBJECT into a given stream.
     */
    public void serialize(OutputStream os, Object object)
            throws IOException
    {
        JoinPoint thisJoinPoint = Factory.makeJP(serializeJp,
                                                 this,
                                                 this,
                                                 os,
                                                 object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // An argument that is not a BooleanArray fails here with ClassCastException, which is
            // traced and rethrown like any other failure.
            BooleanArray obj = (BooleanArray)object;
            // A null value array writes nothing, so the element is absent from the output; an
            // empty array is still written.
            if(obj.getBoolean() != null)
                os.writeObject(obj.getBoolean(), _BOOLEAN.getNamespaceURI(), _BOOLEAN.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "boolean");
            // Exit is traced with null because the method returns void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
                                        throwable);
            throw throwable;
        }

    }

    /**
     * deserialize an object from a given stream.
     */
    public Object deserialize(InputStream is, Class javaType)
            throws IOException
    {
        JoinPoint thisJoinPoint = Factory.makeJP(deserializeJp,
                                                 this,
                                                 this,
                                                 is,
                                                 javaType);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Rejects classes outside the BooleanArray hierarchy before instantiating; a subclass
            // is accepted and created as its own type.
            if (!BooleanArray.class.isAssignableFrom(javaType))
                throw new RuntimeException("can not deserialize " + javaType.getName());
            BooleanArray obj = null;
            try
            {
                // newInstance needs an accessible no-argument constructor. Any failure here
                // becomes a RuntimeException whose message carries only the class name.
                obj = (BooleanArray)javaType.newInstance();
            }
            catch(Throwable throwable)
            {
                throw new RuntimeException("error instantiating " + javaType.getName());

            }
            // The still-empty instance is handed to the stream before any content is read.
            is.setObject(null, obj);
            QName qname = null;
            String fName = null;
            qname = is.peek();
            boolean booleans[] = null;
            // Only a next element whose namespace URI and local part both match _BOOLEAN is read;
            // QName equality ignores the prefix. Any other element, or a null peek, leaves the
            // values unset, and the instance comes back empty.
            qname = is.peek();
            if(qname != null)
                if(qname.equals(_BOOLEAN))
                {
                    // Asks for boolean[] with XML Schema boolean as the item type, mirroring the
                    // arguments serialize passes to writeObject.
                    booleans = (boolean[])is.readObject(boolean[].class, _BOOLEAN.getNamespaceURI(), _BOOLEAN.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "boolean");
                    obj.setBoolean(booleans);
                }
            BooleanArray array = obj;
            // Exit is traced with the created object, so the trace shows the value being returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, obj);
            return array;
        }
		catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
					throwable);
			throw throwable;
		}

    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
		JoinPoint thisJoinPoint = Factory.makeJP(getAttributesJp,
				this,
				this,
				object);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns null, so no XML attributes are produced for this type.
			com.novell.soa.ws.binding.Attribute attributes[] = null;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
			return attributes;
		}
		catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
					throwable);
			throw throwable;
		}

	}

    private void deserializeAttributes(BooleanArray obj, Map attributes, InputStream is)
            throws IOException
    {
		// Three arguments go through the Object[] form of makeJP.
		JoinPoint thisJoinPoint = Factory.makeJP(deserializeAttributesJp,
				this,
				this,
				new Object[] { obj, attributes, is });
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			String attr = null;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		}
		catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
					throwable);
			throw throwable;
		}

    }

    private Map readAttributes(Attributes attributes)
    {
		JoinPoint thisJoinPoint = Factory.makeJP(readAttributesJp,
				this,
				this,
				attributes);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// Returns a new, empty HashMap on each call; the SAX attributes argument is not read.
			Map map = new HashMap();

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, map);
			return map;
		}
		catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
					throwable);
			throw throwable;
		}

    }

    public String getMechanismType()
    {
		JoinPoint thisJoinPoint = Factory.makeJP(getMechanismTypeJp,
				this,
				this);
		try
		{
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);

			// The mechanism type is null, and the exit trace records null as well.
			String s = null;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
			return s;
		}
		catch (Throwable throwable) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,
					throwable);
			throw throwable;
		}

    }

	private static TracingAspect tracingAspect;
	private static org.aspectj.lang.JoinPoint.StaticPart constructorJp;
	private static org.aspectj.lang.JoinPoint.StaticPart serializeJp;
	private static org.aspectj.lang.JoinPoint.StaticPart deserializeJp;
	private static org.aspectj.lang.JoinPoint.StaticPart getAttributesJp;
	private static org.aspectj.lang.JoinPoint.StaticPart deserializeAttributesJp;
	private static org.aspectj.lang.JoinPoint.StaticPart readAttributesJp;
	private static org.aspectj.lang.JoinPoint.StaticPart getMechanismTypeJp;
	private static org.aspectj.lang.JoinPoint.StaticPart initJp;

	/**
	 * Creates one static join point part per traced member. Each gets its kind, a signature with
	 * modifier bits as in java.lang.reflect.Modifier (1 public, 2 private, 8 static), the
	 * declaring type, colon-separated parameter types and names, declared exceptions and return
	 * type. makeJP later joins these with the live arguments.
	 */
	private static void preClinit(){
  		Factory factory = new Factory("BooleanArrayMarshaler.java", BooleanArrayMarshaler.class);

  				constructorJp = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "", "", ""), 10);
  				serializeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
  				deserializeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 43);
  				// The return type uses JVM array notation, here an array of binding Attribute.
  				getAttributesJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
  				deserializeAttributesJp = factory.makeSJP("method-execution",factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "branobex.connector.nidm.vdx.BooleanArray:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 87);
  				readAttributesJp = factory.makeSJP("method-execution",factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
  				getMechanismTypeJp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.BooleanArrayMarshaler", "", "", "", "java.lang.String"), 100);
  				initJp = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.BooleanArrayMarshaler"), 15);
  	}

}
