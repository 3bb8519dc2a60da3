/*
 * Holds an optional StringEntryArray as the only content of a serializable string map, with
 * accessors, value equality and a hash taken from its text form. Both constructors and every
 * method except toString report entry, exit and failures to a per-class TracingAspect. The static
 * initializer sets up that aspect instance and its join point descriptors. equals compares only
 * the entries array, and hashCode hashes the output of toString.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class StringMap implements Serializable {
	/**
	 * May be null; the no-argument constructor leaves it unset, and equals treats two null arrays
	 * as equal.
	 */
	private StringEntryArray _Entries;

	public StringMap() {
		JoinPoint point = Factory.makeJP(tjpConstructor, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	public StringMap(StringEntryArray EntriesVal) {
		JoinPoint point = Factory.makeJP(tjpConstructorWithEntries, this, this, EntriesVal);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			// Goes through setEntries, so the assignment is traced as a method call inside the
			// constructor's trace.
			setEntries(EntriesVal);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	public StringEntryArray getEntries() {
		JoinPoint point = Factory.makeJP(tjpGetEntries, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			StringEntryArray array;
			// Returns the stored reference itself, not a copy.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, array = _Entries);
			return array;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void setEntries(StringEntryArray EntriesVal) {
		JoinPoint point = Factory.makeJP(tjpSetEntries, this, this, EntriesVal);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			_Entries = EntriesVal;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Builds the text without tracing, and hashCode depends on this exact format; for example, a
	 * map with no entries yields "branobex.connector.nidm.vdx.StringMap={_Entries=null}".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("branobex.connector.nidm.vdx.StringMap={");
		buffer.append("_Entries=" + _Entries);
		buffer.append("}");
		return buffer.toString();
	}

	public boolean equals(Object object) {
		JoinPoint point = Factory.makeJP(tjpEquals, this, this, object);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			boolean result;
			if (object == null) {
				result = false;
			}
			else {
				// Accepts StringMap or any subclass, so a subclass instance can compare equal to a
				// plain StringMap.
				if(!StringMap.class.isAssignableFrom(object.getClass()))
					result = false;
				else {
					StringMap obj = (StringMap) object;
					// Null-safe comparison: two null arrays match, a null array never matches a
					// non-null one, and otherwise the array's own equals decides.
					if(_Entries ==null) {
						if(obj._Entries != null)
							result = false;
						else
							result = true;
					}
					else {
						if(!_Entries.equals(obj._Entries))
							result = false;
						else
							result = true;
					}
				}
			}
			// The boolean is boxed so the tracer receives it as an object.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public int hashCode() {
		JoinPoint point = Factory.makeJP(tjpHashCode, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			int result;
			// Hashes the toString text, so two maps with no entries hash the same string, which
			// agrees with equals calling them equal.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result = toString().hashCode()));
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	// Tracing aspect instance for this class.
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

	/**
	 * Returns the per-class aspect instance set in the static initializer; every traced call
	 * depends on it.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * ajc$preClinit runs first so that tjpStaticInit exists when initLogger reads it, and the
	 * aspect instance is assigned before that call uses it.
	 */
	static
	{
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.StringMap");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(StringMap.tjpStaticInit);
	}

	/**
	 * Descriptors built once by ajc$preClinit, one for each traced constructor or method plus one
	 * for the static initializer.
	 */
	private static JoinPoint.StaticPart tjpConstructor;
	private static JoinPoint.StaticPart tjpConstructorWithEntries;
	private static JoinPoint.StaticPart tjpGetEntries;
	private static JoinPoint.StaticPart tjpSetEntries;
	private static JoinPoint.StaticPart tjpEquals;
	private static JoinPoint.StaticPart tjpHashCode;
	private static JoinPoint.StaticPart tjpStaticInit;

	// Builds the static join point descriptors used for tracing.
	private static void ajc$preClinit() {
		Factory factory = new Factory("StringMap.java", StringMap.class);
		tjpConstructor = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringMap", "", "", ""), 16);
		tjpConstructorWithEntries = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.StringMap",
				"branobex.connector.nidm.vdx.StringEntryArray", "EntriesVal", ""), 25);
		tjpGetEntries = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEntries", "branobex.connector.nidm.vdx.StringMap", "", "", "",
				"branobex.connector.nidm.vdx.StringEntryArray"), 35);
		tjpSetEntries = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setEntries", "branobex.connector.nidm.vdx.StringMap",
				"branobex.connector.nidm.vdx.StringEntryArray", "EntriesVal", "", "void"), 44);
		tjpEquals = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.StringMap", "java.lang.Object",
				"object", "", "boolean"), 68);
		tjpHashCode = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.StringMap", "", "", "", "int"), 87);
		tjpStaticInit = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.StringMap"), 0);
	}
}
