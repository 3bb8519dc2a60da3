/*
 * Holds the set of object ids whose data should be extracted for one object type and its Class,
 * with a count of extraction attempts kept beside each id. A caller builds an ObjectSelectionSet,
 * adds ObjectInstanceDetails entries to it and reads the set back. The entries sit in a HashSet
 * whose equality uses only objectId, so adding a second entry with an id already present keeps the
 * first entry and its count. Each constructor and each instance method of both classes wraps its
 * body in TracingAspect calls: entry is traced, then exit with the result, or the Throwable is
 * traced and rethrown. Each class's static block has to set up its JoinPoint static parts and its
 * aspect instance before any instance is built.
 */
package branobex.dataextract;

import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;

/**
 * Xml Class used to represent a list of objects for which data
 * should be extracted. This class must support marshalling and
 * umarshalling to xml 
 *  
 *
 */
public class ObjectSelectionSet extends AbstractXmlObject 
{
    ///////////////////////////////////////////////////////////////////////////
    //
    // Inner Class
    //
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Inner Class used to reflect the actual fields that identify the object
     * of data extraction. The class keeps track of attempts to 
     * extract the object.
     *
     */
    public static class ObjectInstanceDetails 
    {
        ///////////////////////////////////////////////////////////////////////
        //
        // MEMBER VARIABLES
        //
        ///////////////////////////////////////////////////////////////////////
        /** Field to hold the Object Id         */
        private String _objectId;
        
        /** Field to hold number of attempts    */
        private int  _numberOfAttempts;

        ///////////////////////////////////////////////////////////////////////
        //
        // Constructors & Constructor Helpers
        //
        ///////////////////////////////////////////////////////////////////////
        
        /**
         * Default Constructor
         */
        public ObjectInstanceDetails() 
        {
            super();
            // The JoinPoint pairs the static part prepared in initJoinPoints with this object,
            // which is passed as both the executing object and the target; the static block must
            // have run first, or the static part would be null.
            JoinPoint point = Factory.makeJP(ajc$constructor$0$Jp, this, this);
            try {
                // Nothing is set between entry and exit, so _objectId stays null and
                // _numberOfAttempts stays 0 until the setters are called.
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
                // The Throwable is passed on unchanged after it is traced, so the caller sees the
                // same exception as it would without tracing.
                throw e;
            }
        }

        /**
         * Constructor 
         */
        public ObjectInstanceDetails(final String objectId, 
                                     final int numberOfAttempts) 
        {
            super();
            // The int argument is boxed through Conversions.intObject because JoinPoint arguments
            // are Objects; for example, a count of 2 becomes an Integer holding 2.
            JoinPoint point = Factory.makeJP(ajc$constructor$1$Jp, this, this, objectId, Conversions.intObject(numberOfAttempts));
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
                // A null objectId is accepted; equals and hashCode treat a null id as a value of
                // its own, so all details with a null id count as one entry in a set.
                _objectId         = objectId;
                _numberOfAttempts = numberOfAttempts;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
                throw e;
            }
        }

        ///////////////////////////////////////////////////////////////////////
        //
        // Public Methods & Helpers
        //
        ///////////////////////////////////////////////////////////////////////
        /**
         * Returns the objectId
         */
        public String getObjectId()
        {
            // The getters call traceMethodExit with the value they are about to return, so the
            // trace records the result before the caller receives it.
            JoinPoint point = Factory.makeJP(ajc$method$1$Jp, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                String result = _objectId;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }
        
        /**
         * Sets the objectId
         */
        public void setObjectId(final String objectId)
        {
            // Changing the id of a details object that already sits in a HashSet changes its
            // hashCode, so the set can no longer find it; set the id before adding the object.
            JoinPoint point = Factory.makeJP(ajc$method$2$Jp, this, this, objectId);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                _objectId = objectId;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * Returns the number of attempts that were made to retrieve the object
         */
        public int getNumberOfAttempts()
        {
            JoinPoint point = Factory.makeJP(ajc$method$3$Jp, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                int result = _numberOfAttempts;
                // The int result is boxed only for the exit trace; the method still returns the
                // primitive value.
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * Sets the number of attempts tried 
         */
        public void setNumberOfAttempts(final int numberOfAttempts)
        {
            // The attempt count plays no part in equals or hashCode, so it can be changed freely
            // while the object is in a set.
            JoinPoint point = Factory.makeJP(ajc$method$4$Jp, this, this, Conversions.intObject(numberOfAttempts));
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                _numberOfAttempts = numberOfAttempts;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }
        
        /**
         * Increments number of attempts to get the object
         */
        public void incrementNumberOfAttempts()
        {
            JoinPoint point = Factory.makeJP(ajc$method$5$Jp, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                // Adds one to the count, e.g. 2 becomes 3; at Integer.MAX_VALUE the int wraps to
                // Integer.MIN_VALUE, since no bound is checked.
                _numberOfAttempts++;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }
        
        ///////////////////////////////////////////////////////////////////////
        //
        // Overriding equals and hashCode.. Equality for this object is based on
        // objectId.
        //
        ///////////////////////////////////////////////////////////////////////
        /**
         * equals method override for the equality check.. Two ObjectInstance
         * details are considered equal if their objectIds are equal.
         */
        @Override
        public boolean equals(final Object obj)
        {
            // Equality looks only at objectId: ("A", 0) equals ("A", 5), while ("A", 0) does not
            // equal ("B", 0).
            JoinPoint point = Factory.makeJP(ajc$method$6$Jp, this, this, obj);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                boolean result;
                // The identity check returns true without reading any field, so an object always
                // equals itself, even when its id is null.
                if (this == obj) {
                    result = true;
                } else if (obj != null && getClass() == obj.getClass()) {
                    ObjectInstanceDetails that = (ObjectInstanceDetails) obj;
                    // When this id is null, the result is true only if the other id is also null,
                    // so equals never dereferences a null id.
                    result = _objectId != null ? _objectId.equals(that._objectId) : that._objectId == null;
                } else {
                    result = false;
                }
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * hashCode implementation
         */
        @Override
        public int hashCode()
        {
            JoinPoint point = Factory.makeJP(ajc$method$7$Jp, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                // The hash is the id's String hash, or 0 for a null id, which matches equals:
                // equal ids always give equal hashes.
                int result = (_objectId != null ? _objectId.hashCode() : 0);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        ///////////////////////////////////////////////////////////////////////
        //
        // START ASPECTJ COMPILER
        //
        ///////////////////////////////////////////////////////////////////////
        static {
            // The join points are built first, because the initLogger call two lines below reads
            // ajc$if$e$Jp, which stays null until initJoinPoints has run.
            initJoinPoints();
            // The aspect instance is created once per class load and held in a static field, so
            // all instances and all calls of this nested class share it.
            ajc$perSingletonAspect_ObjectInstanceDetails_1 = TracingAspect.ajc$createAspectInstance("branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails");
            // The logger is set up with the staticinitialization static part for this nested
            // class, after the aspect instance exists and before any constructor can trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ObjectInstanceDetails.ajc$if$e$Jp);
        }
        
        /**
         * Fills every static JoinPoint.StaticPart field of the nested class; each later makeJP
         * call in this class depends on these fields being non-null.
         */
        private static void initJoinPoints() {
          
            // The Factory is bound to the nested class, so the signatures it makes describe
            // members of ObjectSelectionSet$ObjectInstanceDetails.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ObjectSelectionSet.java", ObjectInstanceDetails.class);
            ajc$constructor$0$Jp =           factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "", "", ""), 100);
            ajc$constructor$1$Jp =           factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "java.lang.String:int", "objectId:numberOfAttempts", ""), 103);
            ajc$method$1$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectId", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "", "", "", "java.lang.String"), 108);
            ajc$method$2$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectId", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "java.lang.String", "objectId", "", "void"), 112);
            ajc$method$3$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNumberOfAttempts", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "", "", "", "int"), 116);
            ajc$method$4$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNumberOfAttempts", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "int", "numberOfAttempts", "", "void"), 120);
            ajc$method$5$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "incrementNumberOfAttempts", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "", "", "", "void"), 124);
            ajc$method$6$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "java.lang.Object", "obj", "", "boolean"), 129);
            ajc$method$7$Jp =        factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "", "", "", "int"), 143);
            // This static part describes the static initializer itself and is used only to set up
            // the logger.
            ajc$if$e$Jp =           factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails"), 0);
        }
    
 
        /**
         * Set in the static block and read through localAspectOf by every traced member of the
         * nested class.
         */
        private static transient TracingAspect ajc$perSingletonAspect_ObjectInstanceDetails_1;
        
        /**
         * Each StaticPart below is set once in initJoinPoints and then reused by each call of the
         * matching constructor or method, so only the JoinPoint itself is built per call.
         */
        private static JoinPoint.StaticPart ajc$constructor$0$Jp;
        
        private static JoinPoint.StaticPart  ajc$constructor$1$Jp;
        
        private static JoinPoint.StaticPart ajc$method$1$Jp;
        
        private static JoinPoint.StaticPart ajc$method$2$Jp;
        
        private static JoinPoint.StaticPart ajc$method$3$Jp;   
        
        private static  JoinPoint.StaticPart  ajc$method$4$Jp;
        
        private static JoinPoint.StaticPart ajc$method$5$Jp;
        
        private static JoinPoint.StaticPart ajc$method$6$Jp;
     
        private static JoinPoint.StaticPart ajc$method$7$Jp;
        
        private static JoinPoint.StaticPart ajc$if$e$Jp;
        
        /**
         * Returns the shared aspect instance; before the static block has assigned it, this
         * returns null, and a traced call at that point would fail with a NullPointerException.
         */
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return ajc$perSingletonAspect_ObjectInstanceDetails_1;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // MEMBER VARIABLES
    //
    ///////////////////////////////////////////////////////////////////////////
    /** object type of the objects in this set                               */
    private String _objectType;
    
    /** Class for the object                                                */
    private Class _typeClass;
    
    /** set of objects for which data should be extracted                   */
    private Set<ObjectInstanceDetails> _objectInstanceDetailsSet;

    ///////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS & CONSTRUCTOR HELPERS
    //
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     * @param objectType
     * @param typeClass
     */
    public ObjectSelectionSet(final String objectType,
                              final Class typeClass) 
    {
        super();
        // The constructor arguments are passed into the JoinPoint so that the entry trace can
        // record the type name and Class that were supplied.
        JoinPoint point = Factory.makeJP(ajc$constructor$0$Jp, this, this, objectType, typeClass);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            _objectType            = objectType;
            _typeClass             = typeClass;
            // The set starts empty here, so add and getObjectInstanceDetailsSet work at once on an
            // object built with this constructor.
            _objectInstanceDetailsSet = new HashSet<ObjectInstanceDetails>();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    
    /**
     * The no-argument constructor leaves the object type, the Class and the set all null;
     * getObjectInstanceDetailsSet returns null until add or setObjectInstanceDetailsSet is called.
     */
    public ObjectSelectionSet()
    {
        super();
        // The constructor static parts are numbered in the reverse order from the nested class:
        // here constructor 1 is the no-argument constructor.
        JoinPoint point = Factory.makeJP(ajc$constructor$1$Jp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // PUBLIC METHODS & HELPERS
    //
    ///////////////////////////////////////////////////////////////////////////
    public void add(final ObjectInstanceDetails oid) 
    {
        // The entry trace receives the details object being added, whether or not an equal entry
        // is already in the set.
        JoinPoint point = Factory.makeJP(ajc$method$1$Jp, this, this, oid);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The set is created on first use, covering objects made with the no-argument
            // constructor and objects whose set was set to null.
            if (null == _objectInstanceDetailsSet) {
                _objectInstanceDetailsSet = new HashSet<ObjectInstanceDetails>();   
            }
            
            // HashSet.add does not replace an equal element, so adding ("A", 3) when ("A", 0) is
            // present keeps ("A", 0); to change a count, update the existing entry instead.
            _objectInstanceDetailsSet.add(oid);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public String getObjectType() 
    {
        JoinPoint point = Factory.makeJP(ajc$method$2$Jp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = _objectType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public Class getTypeClass() 
    {
        JoinPoint point = Factory.makeJP(ajc$method$3$Jp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Class result = _typeClass;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public Set<ObjectInstanceDetails> getObjectInstanceDetailsSet()
    {
        JoinPoint point = Factory.makeJP(ajc$method$4$Jp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The set held in the field is returned as is, so a caller that adds or removes
            // entries changes this selection directly.
            Set<ObjectInstanceDetails> result = _objectInstanceDetailsSet;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setObjectType(final String objectType)
    {
        JoinPoint point = Factory.makeJP(ajc$method$5$Jp, this, this, objectType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The object type and the Class are stored separately and never checked against each
            // other, so a caller must keep them consistent.
            _objectType = objectType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setTypeClass(final Class typeClass)
    {
        JoinPoint point = Factory.makeJP(ajc$method$6$Jp, this, this, typeClass);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _typeClass = typeClass;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setObjectInstanceDetailsSet(final Set<ObjectInstanceDetails> objectInstanceDetailsSet)
    {
        JoinPoint point = Factory.makeJP(ajc$method$7$Jp, this, this, objectInstanceDetailsSet);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The given set is stored by reference and may be null; a later add will then create a
            // fresh HashSet and drop the null.
            _objectInstanceDetailsSet = objectInstanceDetailsSet;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // START ASPECTJ COMPILER
    //
    ///////////////////////////////////////////////////////////////////////////
    static {
        // As in the nested class, the join points must exist before initLogger reads ajc$if$10$Jp
        // below.
        initJoinPoints();
        // This aspect instance is separate from the nested class's instance; each class traces
        // through its own static field.
        ajc$perSingletonAspect_ObjectSelectionSet_1 = TracingAspect.ajc$createAspectInstance("branobex.dataextract.ObjectSelectionSet");
        // The logger is set up with this class's staticinitialization static part before any
        // constructor can run.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ObjectSelectionSet.ajc$if$10$Jp);
    }
    
    /**
     * Sets every static part used by this outer class; the method names in the signatures are what
     * the trace shows for each call.
     */
    private static void initJoinPoints() {
        
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ObjectSelectionSet.java", ObjectSelectionSet.class);
        // The constructor signature lists the parameter types and names as colon-separated strings
        // in matching order, here String with objectType and Class with typeClass.
        ajc$constructor$0$Jp = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig("1", "branobex.dataextract.ObjectSelectionSet", "java.lang.String:java.lang.Class", "objectType:typeClass", ""), 36);
        ajc$constructor$1$Jp = factory.makeSJP(
                "constructor-execution", factory.makeConstructorSig("1", "branobex.dataextract.ObjectSelectionSet", "", "", ""), 46);
        ajc$method$1$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "add", "branobex.dataextract.ObjectSelectionSet", "branobex.dataextract.ObjectSelectionSet$ObjectInstanceDetails", "objectInstanceDetails", "", "void"), 54);
        ajc$method$2$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "getObjectType", "branobex.dataextract.ObjectSelectionSet", "", "", "", "java.lang.String"), 63);
        ajc$method$3$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "getTypeClass", "branobex.dataextract.ObjectSelectionSet", "", "", "", "java.lang.Class"), 67);
        ajc$method$4$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "getObjectInstanceDetailsSet", "branobex.dataextract.ObjectSelectionSet", "", "", "", "java.util.Set"), 71);
        ajc$method$5$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "setObjectType", "branobex.dataextract.ObjectSelectionSet", "java.lang.String", "_objectType", "", "void"), 76);
        ajc$method$6$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "setTypeClass", "branobex.dataextract.ObjectSelectionSet", "java.lang.Class", "_typeClass", "", "void"), 80);
        ajc$method$7$Jp = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "setObjectInstanceDetailsSet", "branobex.dataextract.ObjectSelectionSet", "java.util.Set", "objectInstanceDetailsSet", "", "void"), 84);
        // The static part for the static initializer is used only when the logger is set up in the
        // static block.
        ajc$if$10$Jp = factory.makeSJP(
                "staticinitialization", factory.makeInitializerSig("8", "branobex.dataextract.ObjectSelectionSet"), 0);
    }

    /**
     * Holds the aspect instance shared by all ObjectSelectionSet objects; it is assigned once in
     * the static block.
     */
    private static transient TracingAspect ajc$perSingletonAspect_ObjectSelectionSet_1;
    
    private static JoinPoint.StaticPart ajc$constructor$0$Jp;
    
    private static JoinPoint.StaticPart ajc$constructor$1$Jp;
    
    private static JoinPoint.StaticPart ajc$method$1$Jp;
    
    private static JoinPoint.StaticPart ajc$method$2$Jp;
    
    private static JoinPoint.StaticPart ajc$method$3$Jp;
    
    private static JoinPoint.StaticPart ajc$method$4$Jp;
    
    private static JoinPoint.StaticPart ajc$method$5$Jp;
    
    private static JoinPoint.StaticPart ajc$method$6$Jp;
    
    private static JoinPoint.StaticPart ajc$method$7$Jp;
    
    private static JoinPoint.StaticPart ajc$if$10$Jp;
    
    /**
     * Every traced member of the outer class reaches the aspect through this method, so it must
     * not be called before the static block has finished.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonAspect_ObjectSelectionSet_1;
    }
    
}
