/*
 * Represents one provisioning question: a Field that holds the answer, an owner, a shown flag, and
 * where the question came from (a Type, a source name, a target and an attribute name). The answer
 * and its previous value are not stored here. getAnswer, setAnswer, setPreviousValue and
 * getFieldName pass through to the wrapped Field, and with no Field they return null or do
 * nothing. The getters marked with XMLProperty choose the values that the AbstractXmlObject
 * machinery writes out. The constructors, the field, owner and shown accessors, and the answer
 * methods report entry, exit and errors to a per-class tracing aspect, while the type, source,
 * target and attribute-name accessors are plain and untraced.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class Question extends AbstractXmlObject {

    /**
     * What kind of object's provisioning policy asked the question; the source names that
     * object.
     */
    public enum Type {
        Application,
        Role
    }

    /**
     * This is the only link to the answer value; while it is null, for example after the
     * no-argument constructor, the answer methods return null or are skipped.
     */
    Field _field;
    String _owner;
    /**
     * This defaults to false, so a new question reads as not shown until setShown(true) is called.
     */
    boolean _shown;
    /**
     * The type, source, target and attribute name all start as null; nothing in this class checks
     * that they agree with each other.
     */
    Type _type;
    String _source;
    String _target;
    String _attributeName;
    /**
     * This is created once in the static block and shared by every instance; each traced
     * constructor and method fetches it through localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * ajc$tjp_0 through ajc$tjp_12 describe each traced constructor and method, plus the static
     * initializer. They are filled by ajc$preClinit before any instance can exist, so makeJP never
     * sees a null description.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    
    /**
     * This leaves _field null, so getAnswer and getFieldName return null and setAnswer and
     * setPreviousValue are ignored until setField is called.
     */
    public Question() {
        super();
        // The join point is built before the try block so the catch can pass the same object to
        // traceConstructorThrow; the error is reported and then rethrown unchanged.
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_0, (Object)this, (Object)this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
            throw t;
        }
    }

    
    /**
     * f is stored as given; passing null behaves the same as the no-argument constructor.
     */
    public Question(final Field f) {
        super();
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_1, (Object)this, (Object)this, (Object)f);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            this._field = f;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Field getField() {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_2, (Object)this, (Object)this);
        Field field;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The field is read once into a local, so the value reported to traceMethodExit is
            // exactly the one returned.
            final Field _field = this._field;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, (Object)_field);
            field = _field;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
        return field;
    }
    
    public void setField(final Field field) {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_3, (Object)this, (Object)this, (Object)field);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Replacing the Field changes where later answers are read and written; the old Field
            // keeps whatever value and previous value it already had.
            this._field = field;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    @XMLProperty
    public String getOwner() {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_4, (Object)this, (Object)this);
        String s;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            final String _owner = this._owner;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, (Object)_owner);
            s = _owner;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
        return s;
    }
    
    public void setOwner(final String owner) {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_5, (Object)this, (Object)this, (Object)owner);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this._owner = owner;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    @XMLProperty
    public boolean isShown() {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_6, (Object)this, (Object)this);
        boolean shown;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            final boolean result = this._shown;
            // The boolean is boxed with Conversions.booleanObject because the exit tracer takes an
            // Object; the primitive itself is what is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
            shown = result;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
        return shown;
    }
    
    public void setShown(final boolean shown) {
        // The argument is boxed in the same way so that the join point can carry it as an Object.
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_7, (Object)this, (Object)this, Conversions.booleanObject(shown));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this._shown = shown;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    public String getFieldName() {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_8, (Object)this, (Object)this);
        String s;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // With no Field this yields null instead of throwing a NullPointerException; otherwise
            // it returns whatever Field.getName returns.
            final String fieldName = (this._field != null) ? this._field.getName() : null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, (Object)fieldName);
            s = fieldName;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
        return s;
    }
    
    public Object getAnswer() {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_9, (Object)this, (Object)this);
        Object value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Nothing is cached here; each call reads the current value from the Field, so a
            // change made through the Field directly shows up at once.
            final Object o = (this._field != null) ? this._field.getValue() : null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, o);
            value = o;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
        return value;
    }
    
    public void setAnswer(final Object o) {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_10, (Object)this, (Object)this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // With no Field the value is dropped without notice, and the exit is still traced as
            // normal, so the caller cannot tell that the answer was not kept.
            if (this._field != null) {
                this._field.setValue(o);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }
    
    public void setPreviousValue(final Object o) {
        final JoinPoint thisJoinPoint = Factory.makeJP(Question.ajc$tjp_11, (Object)this, (Object)this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The same rule applies as in setAnswer: the previous value is forwarded to the Field,
            // and it is silently ignored when no Field is set.
            if (this._field != null) {
                this._field.setPreviousValue(o);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t;
        }
    }

    /**
     * Unlike the accessors above, this and the following accessors are not traced; the result is
     * null until setType is called.
     */
    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    /** Name of the application or role whose policy asked the question. */
    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    /** The account instance or target the answer is for; null for any. */
    @XMLProperty
    public String getTarget() {
        return _target;
    }

    public void setTarget(String target) {
        _target = target;
    }

    @XMLProperty
    public String getAttributeName() {
        return _attributeName;
    }

    public void setAttributeName(String attributeName) {
        _attributeName = attributeName;
    }

    /**
     * This returns the shared aspect created in the static block, which every traced method in
     * this class calls.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return Question.tracingAspectInstance;
    }
    
    /**
     * This must run before the aspect is created and before initLogger, which reads ajc$tjp_12;
     * each join point pairs a kind with a constructor, method or initializer signature.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("Question.java", Question.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.Question", "", "", ""), 81);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.Question", "branobex.object.Field", "f", ""), 84);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAnswer", "branobex.object.Question", "java.lang.Object", "o", "", "void"), 131);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreviousValue", "branobex.object.Question", "java.lang.Object", "o", "", "void"), 136);
        ajc$tjp_12 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.Question"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getField", "branobex.object.Question", "", "", "", "branobex.object.Field"), 89);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setField", "branobex.object.Question", "branobex.object.Field", "f", "", "void"), 93);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOwner", "branobex.object.Question", "", "", "", "java.lang.String"), 98);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOwner", "branobex.object.Question", "java.lang.String", "s", "", "void"), 102);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isShown", "branobex.object.Question", "", "", "", "boolean"), 107);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setShown", "branobex.object.Question", "boolean", "b", "", "void"), 111);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFieldName", "branobex.object.Question", "", "", "", "java.lang.String"), 122);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAnswer", "branobex.object.Question", "", "", "", "java.lang.Object"), 127);
    }
    
    static {
        // The order matters here: the join points come first, then the aspect instance, and only
        // then is initLogger called, because it needs both of them.
        Question.ajc$preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.Question");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Question.ajc$tjp_12);
    }
}
