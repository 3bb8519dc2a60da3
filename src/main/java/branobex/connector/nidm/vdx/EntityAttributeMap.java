/*
 * Serializable holder for one EntryArray, with a getter, a setter, and value-based equals and
 * hashCode. The constructors, accessors, equals and hashCode all report entry, exit and exceptions
 * to a static TracingAspect instance; toString is untraced. equals treats a null EntryArray as
 * equal only to another null, and otherwise defers to EntryArray.equals. hashCode hashes the
 * toString text, so it depends on how EntryArray renders itself.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class EntityAttributeMap extends Object implements Serializable {

    /**
     * May be null, both from the no-argument constructor and from setEntries(null).
     */
    private EntryArray _Entries;

    public EntityAttributeMap()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, ex);
            throw ex;
        }
    }

    /**
     * Assigns through setEntries, so the trace records a setEntries call nested inside this
     * constructor's entry and exit.
     */
    public EntityAttributeMap(EntryArray EntriesVal)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, EntriesVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.setEntries(EntriesVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, ex);
            throw ex;
        }
    }

    public EntryArray getEntries() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored reference itself, so callers share the same EntryArray object
            // with this map.
            EntryArray entries = _Entries;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, entries);
            return entries;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    public void setEntries(EntryArray EntriesVal)  {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, EntriesVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the reference as given; null is accepted.
            _Entries = EntriesVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    @Override
    public String toString()
    {
        // Untraced, so when hashCode calls it only hashCode's own entry and exit appear in the
        // log.
        StringBuffer buffer = new StringBuffer();
        buffer.append("branobex.connector.nidm.vdx.EntityAttributeMap={");
        // Concatenation renders a null field as text, for example
        // "branobex.connector.nidm.vdx.EntityAttributeMap={_Entries=null}".
        buffer.append("_Entries=" + _Entries);
        buffer.append("}");
        return buffer.toString();
    }

    @Override
    public boolean equals(Object object) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            if (object == null) {
                result = false;
            }
            else if (!EntityAttributeMap.class.isAssignableFrom(object.getClass())) {
                result = false;
            }
            else {
                EntityAttributeMap obj = (EntityAttributeMap) object;
                // Null-safe comparison: both null gives true, one null gives false, and otherwise
                // EntryArray.equals decides.
                if (this._Entries == null)
                {
                    if (obj._Entries != null) {
                        result = false;
                    }
                    else
                        result = true;
                }
                else if (!this._Entries.equals(obj._Entries)) {
                    result = false;
                }
                else
                    result = true;
            }

            // The boolean is boxed so the exit trace can record it as an object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Two maps with null entries both hash the same "…={_Entries=null}" string. Equal maps
            // share a hash only if equal EntryArrays also produce equal toString text.
            int hashCode = this.toString().hashCode();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hashCode));
            return hashCode;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, ex);
            throw ex;
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    /**
     * Shared by all instances; null until the static block runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used for tracing
    private static void ajc$preClinit() {
        // Builds one descriptor for each traced constructor and method, plus one for static
        // initialization.
        Factory factory = new Factory("EntityAttributeMap.java", EntityAttributeMap.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.EntityAttributeMap", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.EntityAttributeMap",
                "branobex.connector.nidm.vdx.EntryArray", "EntriesVal", ""), 25);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEntries", "branobex.connector.nidm.vdx.EntityAttributeMap", "", "", "",
                "branobex.connector.nidm.vdx.EntryArray"), 35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEntries", "branobex.connector.nidm.vdx.EntityAttributeMap",
                "branobex.connector.nidm.vdx.EntryArray", "EntriesVal", "", "void"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.EntityAttributeMap",
                "java.lang.Object", "object", "", "boolean"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.EntityAttributeMap", "", "", "",
                "int"), 87);
        // Used only by initLogger in the static block.
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.EntityAttributeMap"), 0);
    }

    static {
        // The descriptors are built before the aspect instance, and initLogger runs last, once
        // ajc$tjp_6 exists.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.EntityAttributeMap");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

}
