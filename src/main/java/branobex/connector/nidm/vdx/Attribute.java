/*
 * Holds six values (a ByteArrayArray, a BooleanArray, a DateArray, an IntegerArray, a StringArray
 * and an AttributeType), with a getter and a setter for each, plus field-by-field equals, hashCode
 * and toString. Each constructor and each method except toString and the aspect lookup wraps its
 * work in calls to one TracingAspect instance: an entry call first, an exit call with the result
 * after, and a throw call that reports any Throwable and rethrows it. The static initializer must
 * build the join-point descriptors before it creates the aspect instance and before it hands the
 * class-initialization descriptor to it, because every traced call reads both. The six-argument
 * constructor stores its values through the setters, so building an Attribute also traces each
 * assignment.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
  *  The definition of the class Attribute.
  */
public class Attribute implements Serializable {

    /**
     * The no-argument constructor leaves all six fields null, and equals, hashCode and toString
     * all accept null in each of them. Because the class is Serializable, these instance fields
     * are what default serialization writes, so a non-null value whose class is not serializable
     * makes that write fail.
     */
    private ByteArrayArray _Binaries;

    private BooleanArray _Booleans;

    private DateArray _Dates;

    private IntegerArray _Integers;

    private StringArray _Strings;

    /**
     * Compared last in equals, and the only field whose comparison sets the result instead of
     * returning early.
     */
    private AttributeType _Type;

    /** Tracing aspect instance bound to this class. */
    private static transient TracingAspect aspectInstance;

    public Attribute() {
        // Builds the per-call join point from the shared static descriptor, with this object as
        // both the executing object and the target and with no arguments. The constructor has no
        // body, so entry and exit are traced back to back.
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same Throwable after the throw hook, so the caller still sees the
            // failure; the exit hook is skipped on this path.
            throw e;
        }
    }

    public Attribute(ByteArrayArray BinariesVal, BooleanArray BooleansVal, DateArray DatesVal, IntegerArray IntegersVal, StringArray StringsVal, AttributeType TypeVal) {
        // Arguments are packed in parameter order, the same order as the colon-separated parameter
        // names registered for this constructor in initJoinPoints.
        JoinPoint point = Factory.makeJP(constructorWithArgsJp, this, this,
                new Object[] { BinariesVal, BooleansVal, DatesVal, IntegersVal, StringsVal, TypeVal });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Assigning through the setters instead of the fields gives each of the six
            // assignments its own traced entry and exit, nested inside this constructor's. Null
            // arguments are stored as they are.
            this.setBinaries(BinariesVal);
            this.setBooleans(BooleansVal);
            this.setDates(DatesVal);
            this.setIntegers(IntegersVal);
            this.setStrings(StringsVal);
            this.setType(TypeVal);
            // Reached only if all six setters returned. A throw from any of them goes to the catch
            // below, which reports it for the constructor and rethrows it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Binaries field.
     * @return ByteArrayArray
     */
    public ByteArrayArray getBinaries() {
        // The getter builds its join point with no arguments. The exit hook receives the current
        // field value, and that same reference, not a copy, is returned to the caller.
        JoinPoint point = Factory.makeJP(getBinariesJp, this, this);
        try {
            // The hooks sit inside the try, so an exception thrown by the entry or exit hook
            // itself is also passed to traceMethodThrow and then rethrown.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Binaries);
            return this._Binaries;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Binaries field.
     * @param BinariesVal
     */
    public void setBinaries(ByteArrayArray BinariesVal) {
        // The setter passes its single argument into the join point, replaces the field, and gives
        // the exit hook null because the method returns void.
        JoinPoint point = Factory.makeJP(setBinariesJp, this, this, BinariesVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Overwrites the field with no checks. Null is accepted and afterwards compares equal
            // only to another null field.
            this._Binaries = BinariesVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Booleans field.
     * @return BooleanArray
     */
    public BooleanArray getBooleans() {
        // Same trace-then-return sequence as getBinaries, over the BooleanArray field.
        JoinPoint point = Factory.makeJP(getBooleansJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Booleans);
            return this._Booleans;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Booleans field.
     * @param BooleansVal
     */
    public void setBooleans(BooleanArray BooleansVal) {
        // Replaces the BooleanArray reference. Like every setter here, it changes what equals and
        // hashCode compute for this object.
        JoinPoint point = Factory.makeJP(setBooleansJp, this, this, BooleansVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._Booleans = BooleansVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Dates field.
     * @return DateArray
     */
    public DateArray getDates() {
        JoinPoint point = Factory.makeJP(getDatesJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Dates);
            return this._Dates;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Dates field.
     * @param DatesVal
     */
    public void setDates(DateArray DatesVal) {
        // The DateArray argument becomes the join point's only argument, and the exit hook gets
        // null as it does for every setter.
        JoinPoint point = Factory.makeJP(setDatesJp, this, this, DatesVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._Dates = DatesVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Integers field.
     * @return IntegerArray
     */
    public IntegerArray getIntegers() {
        JoinPoint point = Factory.makeJP(getIntegersJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Integers);
            return this._Integers;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Integers field.
     * @param IntegersVal
     */
    public void setIntegers(IntegerArray IntegersVal) {
        JoinPoint point = Factory.makeJP(setIntegersJp, this, this, IntegersVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // No size or content checks are made on the IntegerArray. Whatever reference is given,
            // including null, is stored.
            this._Integers = IntegersVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Strings field.
     * @return StringArray
     */
    public StringArray getStrings() {
        // Returns the stored StringArray reference directly, after the exit hook has been given
        // that same value.
        JoinPoint point = Factory.makeJP(getStringsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Strings);
            return this._Strings;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Strings field.
     * @param StringsVal
     */
    public void setStrings(StringArray StringsVal) {
        JoinPoint point = Factory.makeJP(setStringsJp, this, this, StringsVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._Strings = StringsVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the Type field.
     * @return AttributeType
     */
    public AttributeType getType() {
        // Returns the AttributeType held, which is null after the no-argument constructor until
        // setType is called.
        JoinPoint point = Factory.makeJP(getTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this._Type);
            return this._Type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Set the Type field.
     * @param TypeVal
     */
    public void setType(AttributeType TypeVal) {
        JoinPoint point = Factory.makeJP(setTypeJp, this, this, TypeVal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Changing the type, like any setter, changes both the equality and the hash of this
            // object.
            this._Type = TypeVal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return a user friendly string.
     */
    @Override
    public String toString() {
        // toString is not traced. A null field prints as "null".
        StringBuffer s = new StringBuffer();
        // For an Attribute built with the no-argument constructor the result is
        // branobex.connector.nidm.vdx.Attribute={_Binaries=null,_Booleans=null,_Dates=null,_Integers=null,_Strings=null,_Type=null}.
        // Non-null fields print through their own toString.
        s.append("branobex.connector.nidm.vdx.Attribute={");
        s.append("_Binaries="+_Binaries);
        s.append(",");
        s.append("_Booleans="+_Booleans);
        s.append(",");
        s.append("_Dates="+_Dates);
        s.append(",");
        s.append("_Integers="+_Integers);
        s.append(",");
        s.append("_Strings="+_Strings);
        s.append(",");
        s.append("_Type="+_Type);
        s.append("}");
        return s.toString();
    }

    /**
     * Determine equality between two Attribute objects.
     * This is accomplished by comparing each field.
     */
    @Override
    public boolean equals(Object object) {
        // The compared object is the join point's argument, so the entry trace carries the value
        // this object is compared with.
        JoinPoint point = Factory.makeJP(equalsJp, this, this, object);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean returnVal = false;

            // Null, or any object whose class is neither Attribute nor a subclass of it, gives
            // false. isAssignableFrom lets subclass instances through to the field checks.
            if ( object == null || Attribute.class.isAssignableFrom(object.getClass()) == false )
                returnVal = false;
            else {
                Attribute other = (Attribute)object;
                // Each field follows the same rule: two nulls match, a null against a value fails,
                // and otherwise the field type's equals decides. The first mismatch returns false
                // at once after its own exit trace. For example, if both _Binaries are null but
                // the _Booleans differ, the method returns at the _Booleans check and never looks
                // at _Dates.
                if ( this._Binaries == null ) {
                    if ( other._Binaries != null ) {
                        // The hooks take the result as an Object, so the primitive boolean is
                        // boxed before it is passed.
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                        return false;
                    }
                }
                else if ( this._Binaries.equals(other._Binaries) == false ) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                    return false;
                }
                if ( this._Booleans == null ) {
                    if ( other._Booleans != null ) {
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                        return false;
                    }
                }
                else if ( this._Booleans.equals(other._Booleans) == false ) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                    return false;
                }
                if ( this._Dates == null ) {
                    if ( other._Dates != null ) {
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                        return false;
                    }
                }
                else if ( this._Dates.equals(other._Dates) == false ) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                    return false;
                }
                if ( this._Integers == null ) {
                    if ( other._Integers != null ) {
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                        return false;
                    }
                }
                else if ( this._Integers.equals(other._Integers) == false ) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                    return false;
                }
                if ( this._Strings == null ) {
                    if ( other._Strings != null ) {
                        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                        return false;
                    }
                }
                else if ( this._Strings.equals(other._Strings) == false ) {
                    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                    return false;
                }
                // The last field sets returnVal instead of returning, so both the full-match path
                // and the type-mismatch path end at the single exit trace below.
                if ( this._Type == null ) {
                    if ( other._Type != null )
                        returnVal = false;
                    else
                        returnVal = true;
                }
                else if ( this._Type.equals(other._Type) )
                    returnVal = true;
                else
                    returnVal = false;
            }
            // Also reached in the null and wrong-class case, where returnVal still holds its
            // initial false.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(returnVal));
            return returnVal;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Determine hashCode for this object. 
     */
    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The hash is taken from the six fields that equals compares, so it agrees with
            // equals. Calling any setter changes the hash, so an Attribute must not be changed
            // while it is held in a hash-based set or map.
            int hashCode = java.util.Objects.hash(_Binaries, _Booleans, _Dates, _Integers, _Strings, _Type);
            // With all six fields null, Objects.hash starts at 1 and six times multiplies the
            // running value by 31 and adds zero, giving 31^6 = 887503681.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hashCode));
            return hashCode;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the tracing aspect bound to this class; the aspect locates it by this name.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Every traced member calls this for each hook instead of keeping the aspect itself. It
        // returns the instance stored once by the static initializer.
        return aspectInstance;
    }

    /**
     * Static join-point descriptors, one for each traced member, all filled by initJoinPoints
     * during class initialization. Factory.makeJP combines a descriptor with the per-call object
     * and arguments.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart constructorWithArgsJp;
    private static JoinPoint.StaticPart getBinariesJp;
    private static JoinPoint.StaticPart setBinariesJp;
    private static JoinPoint.StaticPart getBooleansJp;
    private static JoinPoint.StaticPart setBooleansJp;
    private static JoinPoint.StaticPart getDatesJp;
    private static JoinPoint.StaticPart setDatesJp;
    private static JoinPoint.StaticPart getIntegersJp;
    private static JoinPoint.StaticPart setIntegersJp;
    private static JoinPoint.StaticPart getStringsJp;
    private static JoinPoint.StaticPart setStringsJp;
    private static JoinPoint.StaticPart getTypeJp;
    private static JoinPoint.StaticPart setTypeJp;
    private static JoinPoint.StaticPart equalsJp;
    private static JoinPoint.StaticPart hashCodeJp;

    private static void initJoinPoints() {
        // The factory is bound to the file name and to this class. Each makeSJP call pairs a kind
        // string with a signature built by the same factory.
        Factory factory = new Factory("Attribute.java", Attribute.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.Attribute", "", "", ""), 16);
        // Parameter types and parameter names are each joined with colons, in the same order as
        // the constructor's parameters and as the argument array built in that constructor.
        constructorWithArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.ByteArrayArray:branobex.connector.nidm.vdx.BooleanArray:branobex.connector.nidm.vdx.DateArray:branobex.connector.nidm.vdx.IntegerArray:branobex.connector.nidm.vdx.StringArray:branobex.connector.nidm.vdx.AttributeType", "BinariesVal:BooleansVal:DatesVal:IntegersVal:StringsVal:TypeVal", ""), 30);
        
        // The order of these assignments does not matter, since all of them finish before any
        // instance can be built. Only staticInitJp has to be set before the static initializer
        // uses it.
        getStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStrings", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.StringArray"), 125);
        setStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStrings", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.StringArray", "StringsVal", "", "void"), 134);
        getTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.AttributeType"), 145);
        setTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.AttributeType", "TypeVal", "", "void"), 154);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.Attribute", "java.lang.Object", "object", "", "boolean"), 188);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.Attribute", "", "", "", "int"), 227);
        // Describes class initialization rather than a member, and it goes to initLogger rather
        // than to makeJP.
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.Attribute"), 0);
        
        getBinariesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBinaries", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.ByteArrayArray"), 45);
        setBinariesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBinaries", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.ByteArrayArray", "BinariesVal", "", "void"), 54);
        getBooleansJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBooleans", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.BooleanArray"), 65);
        setBooleansJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBooleans", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.BooleanArray", "BooleansVal", "", "void"), 74);
        getDatesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDates", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.DateArray"), 85);
        setDatesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDates", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.DateArray", "DatesVal", "", "void"), 94);
        getIntegersJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIntegers", "branobex.connector.nidm.vdx.Attribute", "", "", "", "branobex.connector.nidm.vdx.IntegerArray"), 105);
        setIntegersJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIntegers", "branobex.connector.nidm.vdx.Attribute", "branobex.connector.nidm.vdx.IntegerArray", "IntegersVal", "", "void"), 114);
    }

    /**
     * Declared without an initializer, so nothing overwrites the value that initJoinPoints assigns
     * to it.
     */
    private static JoinPoint.StaticPart staticInitJp;
    static {
        // Must run first, because the initLogger call below and every later traced call read the
        // descriptors it fills.
        initJoinPoints();
        // Creates the aspect instance with this class's fully qualified name and stores it for
        // localAspectOf to return.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.Attribute");
        // Runs after both earlier steps because it reads the aspect through localAspectOf and
        // passes staticInitJp.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

}
