/*
 * Maps a StringEntry to and from two XML Schema string elements, key and then values, in a fixed
 * service namespace, through the binding library's Marshaler interface. serialize writes the key
 * element and then the values element. deserialize checks the requested type, creates an instance
 * and reads the two elements back in that same order, so the two methods must stay in step. The
 * constructor and every method report entry, exit and any thrown failure to a per-class
 * TracingAspect. The static initializer builds that aspect instance and its join point descriptors
 * once. getAttributes and getMechanismType return null, and readAttributes returns an empty map.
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

public class StringEntryMarshaler implements Marshaler {
	/**
	 * Qualified names of the two child elements, assigned in the static initializer.
	 */
	private static final QName _KEY;
	private static final QName _VALUES;

	public void serialize(OutputStream os, Object object) throws IOException {
		// The join point pairs the static descriptor with this instance and both arguments, so the
		// tracer can report the actual stream and entry.
		JoinPoint point = Factory.makeJP(tjpSerialize, this, this, os, object);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// An argument that is not a StringEntry fails here with ClassCastException, which the
			// catch below traces and rethrows.
			StringEntry obj = (StringEntry) object;

			// The key is written first because deserialize reads the key before the values;
			// swapping these two writes would break round trips.
			os.writeObject(obj.getKey(), StringEntryMarshaler._KEY.getNamespaceURI(),
					StringEntryMarshaler._KEY.getLocalPart(),
					"http://www.w3.org/2001/XMLSchema", "string");

			os.writeObject(obj.getValues(), StringEntryMarshaler._VALUES.getNamespaceURI(),
					StringEntryMarshaler._VALUES.getLocalPart(),
					"http://www.w3.org/2001/XMLSchema", "string");

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public Object deserialize(InputStream is, Class javaType)
			throws IOException {
		JoinPoint point = Factory.makeJP(tjpDeserialize, this, this, is, javaType);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// A requested type that is not StringEntry or a subclass is rejected before anything
			// is created; for example, asking for String.class fails here, with the type name in
			// the message.
			if (!StringEntry.class.isAssignableFrom(javaType)) {
				throw new RuntimeException("can not deserialize "
						+ javaType.getName());
			}

			StringEntry obj = null;
			try {
				// javaType needs an accessible no-argument constructor; any failure becomes a
				// RuntimeException whose message carries only the type name.
				obj = (StringEntry) javaType.newInstance();
			} catch (Throwable e) {
				throw new RuntimeException("error instantiating "
						+ javaType.getName());
			}

			// The new entry is handed to the stream before its child elements are read.
			is.setObject(null, obj);

			QName qname = null;
			String fName = null;

			qname = is.peek();
			String key = null;

			// Reads the element named by _KEY as a String; this must come before the values read
			// to match the order serialize writes in.
			key = (String) is.readObject(String.class, StringEntryMarshaler._KEY
					.getNamespaceURI(), StringEntryMarshaler._KEY.getLocalPart(),
					"http://www.w3.org/2001/XMLSchema", "string");
			obj.setKey(key);

			qname = is.peek();
			String values = null;

			// values is read as a single String, matching the XML Schema string type that
			// serialize writes it with.
			values = (String) is.readObject(String.class,
					StringEntryMarshaler._VALUES.getNamespaceURI(),
					StringEntryMarshaler._VALUES.getLocalPart(),
					"http://www.w3.org/2001/XMLSchema", "string");
			obj.setValues(values);

			// The filled entry itself goes to the tracer as the exit value.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, obj);
			return obj;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
		JoinPoint point = Factory.makeJP(tjpGetAttributes, this, this, object);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// No attributes are built, so this method always returns null.
			com.novell.soa.ws.binding.Attribute[] attributes = null;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			return attributes;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Receives the entry, an attribute map and the stream but reads none of them; it only traces
	 * entry and exit.
	 */
	private void deserializeAttributes(StringEntry obj, Map attributes, InputStream is) throws IOException {
		JoinPoint.StaticPart staticPart = tjpDeserializeAttributes;
		Object[] objArray = new Object[3];
		objArray[0] = obj;
		objArray[1] = attributes;
		objArray[2] = is;
		JoinPoint point = Factory.makeJP(staticPart, this, this, objArray);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String attr = null;

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	private Map readAttributes(Attributes attributes) {
		JoinPoint point = Factory.makeJP(tjpReadAttributes, this, this, attributes);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Returns a new empty map whatever SAX attributes are passed in.
			Map attrs = new HashMap();
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, attrs);
			return attrs;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public String getMechanismType() {
		JoinPoint point = Factory.makeJP(tjpGetMechanismType, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// The mechanism type is always null.
			String s = null;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			return s;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	// Tracing aspect instance for this class.
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

	/**
	 * Returns the per-class aspect instance set in the static initializer; every traced call goes
	 * through it.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	public StringEntryMarshaler() {
		JoinPoint point = Factory.makeJP(tjpConstructor, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	/**
	 * Order matters here: the descriptors must exist before initLogger reads tjpStaticInit, and
	 * the aspect instance must be set before any localAspectOf call. An
	 * ExceptionInInitializerError is rethrown as is, while any other failure first sets up the
	 * logger and then fails class loading.
	 */
	static
	{
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringEntryMarshaler");
		try {
			_KEY = new QName(
					"http://www.novell.com/vdx/service", "key");
			_VALUES = new QName(
					"http://www.novell.com/vdx/service", "values");
		} catch (Throwable e) {
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringEntryMarshaler.tjpStaticInit);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringEntryMarshaler.tjpStaticInit);
	}

	/**
	 * Static descriptors, one for each traced member plus one for the static initializer, filled
	 * in by ajc$preClinit and shared by all instances.
	 */
	private static JoinPoint.StaticPart tjpConstructor;
	private static JoinPoint.StaticPart tjpSerialize;
	private static JoinPoint.StaticPart tjpDeserialize;
	private static JoinPoint.StaticPart tjpGetAttributes;
	private static JoinPoint.StaticPart tjpDeserializeAttributes;

	private static JoinPoint.StaticPart tjpReadAttributes;

	private static JoinPoint.StaticPart tjpGetMechanismType;

	private static JoinPoint.StaticPart tjpStaticInit;

	// Builds the static join point descriptors used for tracing.
	private static void ajc$preClinit() {
		// Each descriptor records the kind of join point and a signature whose parameter types and
		// names are colon-separated strings in declaration order.
		Factory factory = new Factory("StringEntryMarshaler.java", StringEntryMarshaler.class);
		tjpConstructor = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringEntryMarshaler", "", "", ""), 10);
		tjpSerialize = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.StringEntryMarshaler",
				"com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"),
				26);
		tjpDeserialize = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.StringEntryMarshaler",
				"com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException",
				"java.lang.Object"), 46);
		tjpGetAttributes = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.StringEntryMarshaler",
				"java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 83);
		tjpDeserializeAttributes = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.StringEntryMarshaler",
				"branobex.connector.nidm.vdx.StringEntry:java.util.Map:com.novell.soa.ws.binding.InputStream",
				"obj:attributes:is", "java.io.IOException", "void"), 90);
		tjpReadAttributes = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.StringEntryMarshaler",
				"org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 94);
		tjpGetMechanismType = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.StringEntryMarshaler", "",
				"", "", "java.lang.String"), 103);
		tjpStaticInit = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringEntryMarshaler"), 15);
	}
}
