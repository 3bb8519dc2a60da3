/*
 * Holds the fields of one tag record that links a report to a tag definition, and lets Apache Axis
 * turn it into SOAP XML and back. Every constructor and method runs its body between calls to one
 * shared TracingAspect instance: entry, then exit with the result, or a throw report before the
 * error is rethrown. The static initializer must finish first. It builds the join point static
 * parts, creates that aspect instance and fills typeDesc, which getSerializer and getDeserializer
 * hand to Axis. equals and hashCode compare every field, plus whatever the superclass compares,
 * and carry per-instance flags that stop endless recursion through linked objects.
 */
package branobex.connector.salesforce.webservices.enterprise;

/**
 * Extends SObject, so the id and fieldsToNull values handled by the superclass are part of every
 * instance. The superclass equals and hashCode are folded into this class's own results.
 */
public class ReportTag  extends SObject  implements java.io.Serializable { 

    /**
     * createdDate and systemModstamp are Calendar values, and typeDesc maps both to XML Schema
     * dateTime. Any of the nine record fields may be null, because each element is declared
     * optional and nillable.
     */
    private java.util.Calendar createdDate;

    /**
     * Boxed Boolean, so the value has three states: true, false, or null when the element was
     * absent or nil.
     */
    private java.lang.Boolean isDeleted;

    /**
     * Holds the linked Report object itself, while itemId holds its identifier as a string. The
     * two are stored and compared independently, and nothing here keeps them consistent.
     */
    private Report item;

    private java.lang.String itemId;

    private java.lang.String name;

    private java.util.Calendar systemModstamp;

    /**
     * Like item and itemId, tagDefinition and tagDefinitionId are separate fields that nothing
     * here keeps in sync.
     */
    private TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    /**
     * Holds the object that equals is currently comparing against, and is null when no comparison
     * is running. A nested call on the same instance sees a non-null value and answers by identity
     * instead of recursing again.
     */
    private java.lang.Object __equalsCalc;

    /**
     * True only while hashCode is summing field hashes. A reentrant call during that time gets 0
     * rather than recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * One Axis metadata object shared by the whole class. It is built once in the static
     * initializer and passed to every serializer and deserializer this class creates.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * The single TracingAspect instance for this class, created in the static initializer and
     * returned by localAspectOf. Every tracing call in the class goes through it.
     */
    private static transient branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Twenty-six static join point descriptors, numbered 0 to 25. Each one belongs to one
     * constructor, method or the static initializer, and all are assigned once by ajc$preClinit
     * before anything else runs.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8; private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

    /**
     * The no-argument constructor leaves every record field null. Axis needs such a constructor to
     * create an empty bean before a BeanDeserializer fills its properties.
     */
    public ReportTag() {
        // The join point carries this object as both the executing object and the target. No
        // arguments are passed because the constructor takes none.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            org.aspectj.lang.JoinPoint jp = thisJoinPoint;
            // The entry trace fires before any field is touched. A tracer that inspects the object
            // at that moment sees fields still at their defaults.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            {
                // Both recursion guards start cleared, so the first equals or hashCode call on a
                // new object does its full computation.
                __equalsCalc = null;
                __hashCodeCalc = false;
            }
            // The exit trace is reached only if the body finished without throwing.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            // Any throwable is reported to the aspect and then rethrown unchanged, so callers see
            // the same failure they would get without tracing.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
            throw t; 
        }
    }

    /**
     * Builds a fully populated record: fieldsToNull and id go to the superclass, and the nine
     * remaining values are stored as given. Nulls are accepted for every argument.
     */
    public ReportTag(
           java.lang.String[] fieldsToNull,
           java.lang.String id,
           java.util.Calendar createdDate,
           java.lang.Boolean isDeleted,
           Report item,
           java.lang.String itemId,
           java.lang.String name,
           java.util.Calendar systemModstamp,
           TagDefinition tagDefinition,
           java.lang.String tagDefinitionId,
           java.lang.String type) {

        // Java requires the superclass constructor to run first, so the SObject part is set up
        // before the join point exists and outside the traced try block. A failure there is never
        // reported through traceConstructorThrow.
        super(
            fieldsToNull,
            id);
// All eleven arguments are packed into the join point in declaration order, so the tracer can show
// exactly what the record was built from.
final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, new Object[] {fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
try {
    org.aspectj.lang.JoinPoint jp = thisJoinPoint;
    // Entry is traced before any assignment, so the traced span covers both the guard resets and
    // the field copies.
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
    {
        // The recursion guards are reset here just as in the no-argument constructor, so every
        // construction path leaves them in the same starting state.
        __equalsCalc = null;
        __hashCodeCalc = false;

        // References are stored directly with no copies. A Calendar passed in stays shared with
        // the caller, and later changes to it show up in this record and in its hashCode.
        this.createdDate = createdDate;
        this.isDeleted = isDeleted;
        this.item = item;
        this.itemId = itemId;
        this.name = name;
        this.systemModstamp = systemModstamp;
        this.tagDefinition = tagDefinition;
        this.tagDefinitionId = tagDefinitionId;
        this.type = type;
    }
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
} catch (Throwable t) {
    // Reports construction failures only for work done after the superclass constructor returned,
    // then rethrows.
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
    throw t; 
} 
    }


    /**
     * Gets the createdDate value for this ReportTag.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Getter pattern repeated by every accessor: make a join point, trace entry, read the
        // field into a local, trace exit with that value, then return it. Exit is traced with the
        // very value returned, null included.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The stored Calendar itself is returned, not a copy. Changing it through the result
            // changes this record.
            java.util.Calendar createdDate = this.createdDate;
            // The returned value is handed to traceMethodExit before the method returns, so the
            // tracer records exactly what the caller receives.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, createdDate);
            return createdDate;
        } catch (Throwable t) {
            // A plain field read is not expected to throw, but the catch still rethrows whatever
            // arrives after reporting it.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the createdDate value for this ReportTag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // Setter pattern repeated by every mutator: the new value is the join point's single
        // argument, so the tracer sees the incoming value at entry.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.createdDate = createdDate;
            // Setters trace exit with null because they return nothing. Only getters pass a real
            // value here.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the isDeleted value for this ReportTag.
     * 
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        // Returns the boxed value as stored. Callers that unbox it must handle null first, or they
        // will get a NullPointerException.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.lang.Boolean isDeleted = this.isDeleted;
            // A null here means the flag was never set, or arrived nil or absent in the XML. It
            // does not mean false.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, isDeleted);
            return isDeleted;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the isDeleted value for this ReportTag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        // Accepts null as well as true or false, which clears the flag back to its unset state.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.isDeleted = isDeleted;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the item value for this ReportTag.
     * 
     * @return item
     */
    public Report getItem() {
        // Returns the linked Report object as stored. It may be null even when getItemId returns a
        // value, since the two are kept apart.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            Report item = this.item;
            // The whole Report object is handed to the tracer, so the tracer can see nested data
            // as well.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, item);
            return item;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the item value for this ReportTag.
     * 
     * @param item
     */
    public void setItem(Report item) {
        // Replacing the Report here leaves itemId untouched. Callers who need both to match must
        // set both.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.item = item;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the itemId value for this ReportTag.
     * 
     * @return itemId
     */
    public java.lang.String getItemId() {
        // Returns the identifier string of the linked item, which is independent of getItem.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.lang.String itemId = this.itemId;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, itemId);
            return itemId;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the itemId value for this ReportTag.
     * 
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        // No format or length check is made. Any string, empty or null, is stored as given.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.itemId = itemId;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the name value for this ReportTag.
     * 
     * @return name
     */
    public java.lang.String getName() {
        // Returns the stored name. It is also the field used in the hashCode example further down.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.lang.String name = this.name;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, name);
            return name;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the name value for this ReportTag.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        // Stores the name as given. Because hashCode adds this field's hash, changing the name
        // changes the object's hash.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.name = name;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the systemModstamp value for this ReportTag.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        // Returns the stored systemModstamp Calendar by reference, like getCreatedDate.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.util.Calendar systemModstamp = this.systemModstamp;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, systemModstamp);
            return systemModstamp;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the systemModstamp value for this ReportTag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        // Stores the Calendar reference without copying it. Mutating it afterwards also changes
        // equals and hashCode results for this record.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.systemModstamp = systemModstamp;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the tagDefinition value for this ReportTag.
     * 
     * @return tagDefinition
     */
    public TagDefinition getTagDefinition() {
        // Returns the linked TagDefinition object, which may be null independently of
        // tagDefinitionId.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            TagDefinition tagDefinition = this.tagDefinition;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, tagDefinition);
            return tagDefinition;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the tagDefinition value for this ReportTag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        // Setting the object does not update tagDefinitionId. The two fields stay independent
        // here.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.tagDefinition = tagDefinition;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the tagDefinitionId value for this ReportTag.
     * 
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        // Returns the stored tag definition identifier string.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.lang.String tagDefinitionId = this.tagDefinitionId;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, tagDefinitionId);
            return tagDefinitionId;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the tagDefinitionId value for this ReportTag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        // Stores the identifier as given, with no check against the tagDefinition object.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.tagDefinitionId = tagDefinitionId;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Gets the type value for this ReportTag.
     * 
     * @return type
     */
    public java.lang.String getType() {
        // Returns the stored type string unchanged. No set of allowed values is enforced here.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_18, this, this);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            java.lang.String type = this.type;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }


    /**
     * Sets the type value for this ReportTag.
     * 
     * @param type
     */
    public void setType(java.lang.String type) {
        // Accepts any string, including null, for the type element.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.type = type;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }

    /**
     * Synchronized on this object only, so the other object's fields are read through its own
     * getters without holding its lock. Each of those getters also fires its own trace calls on
     * the other object.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_20, this, this, obj);
try {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    boolean _equals;
    // Anything that is not a ReportTag, including null and plain SObject instances, is unequal.
    // This happens before any guard is touched.
    if (!(obj instanceof ReportTag)) _equals = false;
    else {
        ReportTag other = (ReportTag) obj;
        // A null obj has already failed the instanceof test above, so this branch only guards
        // against null. Identity is checked next so a record compares equal to itself without
        // walking its fields.
        if (obj == null) _equals = false;
        else if (this == obj) _equals = true;
        else if (__equalsCalc != null) {
            // A comparison is already in progress on this instance, which happens when linked
            // objects compare back into it. Equality is then decided by identity with the object
            // already being compared, which prevents infinite recursion.
            _equals = (__equalsCalc == obj);
        } else {
            // Marks the comparison as in progress before delegating, so any reentrant call during
            // the field walk takes the identity branch above.
            __equalsCalc = obj;
            // Fields match pairwise when both are null, or when this side is non-null and equals
            // the other. For example, createdDate null here but set on the other side fails both
            // tests, giving false. The && chain stops at the first mismatch, so later getters on
            // the other object are not called.
            _equals = super.equals(obj) && 
            ((this.createdDate==null && other.getCreatedDate()==null) || 
             (this.createdDate!=null &&
              this.createdDate.equals(other.getCreatedDate()))) &&
            ((this.isDeleted==null && other.getIsDeleted()==null) || 
             (this.isDeleted!=null &&
              this.isDeleted.equals(other.getIsDeleted()))) &&
            ((this.item==null && other.getItem()==null) || 
             (this.item!=null &&
              this.item.equals(other.getItem()))) &&
            ((this.itemId==null && other.getItemId()==null) || 
             (this.itemId!=null &&
              this.itemId.equals(other.getItemId()))) &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.systemModstamp==null && other.getSystemModstamp()==null) || 
             (this.systemModstamp!=null &&
              this.systemModstamp.equals(other.getSystemModstamp()))) &&
            ((this.tagDefinition==null && other.getTagDefinition()==null) || 
             (this.tagDefinition!=null &&
              this.tagDefinition.equals(other.getTagDefinition()))) &&
            ((this.tagDefinitionId==null && other.getTagDefinitionId()==null) || 
             (this.tagDefinitionId!=null &&
              this.tagDefinitionId.equals(other.getTagDefinitionId()))) &&
            ((this.type==null && other.getType()==null) || 
             (this.type!=null &&
              this.type.equals(other.getType())));
            // Clears the in-progress marker so the next top-level comparison walks the fields
            // again.
            __equalsCalc = null;
        }
    }
    // The primitive result is boxed for the tracer, while the caller still gets the primitive
    // boolean.
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(_equals));
    return _equals;
} catch (Throwable t) {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
    throw t; 
}
    }

    /**
     * Synchronized like equals, so the recursion flag cannot be seen half-set by another thread
     * calling on the same object.
     */
    @Override
    public synchronized int hashCode() {
final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_21, this, this);
try {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    int _hashCode;
    // A reentrant call while this object's hash is being summed contributes 0 instead of
    // recursing. Cycles through linked objects therefore stay finite.
    if (__hashCodeCalc) {
        _hashCode = 0;
    } else {
        // Sets the flag before calling any getter, so a nested hashCode call on this instance
        // returns 0.
        __hashCodeCalc = true;
        // Starts from the superclass hash, so id and the other SObject state affect the result
        // just as they affect equals.
        _hashCode = super.hashCode();
        // Each non-null field's hash is added to the running total, and null fields add nothing.
        // With only name set to "x", the result is super.hashCode() plus 120. Overflow simply
        // wraps, as int addition does.
        if (getCreatedDate() != null) {
            _hashCode += getCreatedDate().hashCode();
        }
        if (getIsDeleted() != null) {
            _hashCode += getIsDeleted().hashCode();
        }
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        if (getItemId() != null) {
            _hashCode += getItemId().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getSystemModstamp() != null) {
            _hashCode += getSystemModstamp().hashCode();
        }
        if (getTagDefinition() != null) {
            _hashCode += getTagDefinition().hashCode();
        }
        if (getTagDefinitionId() != null) {
            _hashCode += getTagDefinitionId().hashCode();
        }
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        // Clears the flag so later calls compute the full sum again. The sum is recomputed on
        // every call, never cached.
        __hashCodeCalc = false;
    }
    // The int result is boxed for the tracer only, and the primitive is returned unchanged.
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, org.aspectj.runtime.internal.Conversions.intObject(_hashCode));
    return _hashCode;
} catch (Throwable t) {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
    throw t; 
}
    }


    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static method, so the join point has no this object or target, and both are passed as
        // null.
        final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_22, null, null);
        try {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the shared static instance, not a copy. Changes made through it affect every
            // serializer created afterwards.
            org.apache.axis.description.TypeDesc desc = typeDesc;
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, desc);
            return desc;
        } catch (Throwable t) {
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
            throw t; 
        }
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
// The three arguments are packed into the join point in parameter order so they appear in the
// trace.
final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_23, null, null, new Object[] {mechType, _javaType, _xmlType});
try {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    // A new BeanSerializer is built on each call from the class's shared typeDesc. The Java class
    // and XML type come from the caller's arguments.
    org.apache.axis.encoding.ser.BeanSerializer serializer = 
      new  org.apache.axis.encoding.ser.BeanSerializer(
        _javaType, _xmlType, typeDesc);
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, serializer);
    return serializer;
} catch (Throwable t) {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
    throw t; 
}
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
// Mirrors getSerializer, with the same static null target and the same argument packing.
final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_24, null, null, new Object[] {mechType, _javaType, _xmlType});
try {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    // A new BeanDeserializer is built on each call. It fills a bean through the element-to-field
    // mapping held in typeDesc.
    org.apache.axis.encoding.ser.BeanDeserializer deserializer = 
      new  org.apache.axis.encoding.ser.BeanDeserializer(
        _javaType, _xmlType, typeDesc);
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, deserializer);
    return deserializer;
} catch (Throwable t) {
    branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
    throw t; 
}
    }

    static {
        // Must run first: it assigns every join point static part that the rest of this block and
        // all later methods pass to the aspect.
        ReportTag.ajc$preClinit();
        // The aspect instance must exist before typeDesc is built, because the failure path below
        // already calls localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ReportTag");
        try {
            // The second argument marks this type description as able to hold field descriptions.
            // It is bound to the ReportTag class.
            typeDesc = new org.apache.axis.description.TypeDesc(ReportTag.class, true);
            // Sets the XML type name Axis uses for this bean, in the namespace shared by all
            // record elements below.
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ReportTag"));
            // One ElementDesc per record field. Each ties a Java field name to its XML element
            // name and schema type, then is added to typeDesc. The field names must match the bean
            // properties, or Axis cannot move values between them.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // minOccurs 0 lets the element be absent from incoming XML, and the Java field then
            // stays null.
            elemField.setMinOccurs(0);
            // Nillable lets the element arrive as an explicit nil, which also leaves the Java
            // field null.
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            // A fresh ElementDesc is made for each field, so one description is never added twice
            // with changed settings.
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Report"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("itemId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("name");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinition");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinitionId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("type");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (java.lang.Throwable __ta) {
            // ExceptionInInitializerError is rethrown at once, without the logger call. Every
            // other throwable first reaches initLogger and is then rethrown.
            if (__ta instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) __ta;
            }
            // Called with the static initializer's own join point before the error propagates, so
            // the aspect sets up its logger even when class setup fails.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw __ta;
        }
            // On the normal path the same initLogger call runs once, after typeDesc is complete.
            branobex.connector.salesforce.webservices.enterprise.ReportTag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

   /**
    * Returns the static aspect instance, with no lazy creation. It depends on the static
    * initializer having set that instance first.
    */
   public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return ajc$branobex_tools_TracingAspect$ptwAspectInstance; }
   /**
    * Builds each join point static part from a Factory bound to this class. It runs once, from the
    * static initializer, before any traced code.
    */
   private static void ajc$preClinit() {
      // The factory is told the source file name and the class, which later appear in the join
      // point descriptors.
      org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReportTag.java", ReportTag.class);
      // Each entry records the kind of join point and its signature. That signature gives the
      // declaring type, the parameter types separated by colons and the parameter names, plus the
      // return type for methods.
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", ""), 238);
      ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Report:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
      ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.lang.String"), 145);
      ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String", "name", "", "void"), 155);
      ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.util.Calendar"), 165);
      ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
      ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
      ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
      ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.lang.String"), 205);
      ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
      ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.lang.String"), 225);
      ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String", "type", "", "void"), 235);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.util.Calendar"), 65);
      ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.Object", "obj", "", "boolean"), 240);
      ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "int"), 283);
      ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
      ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
      ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
      // This descriptor covers the static initializer itself. It is the one passed to initLogger
      // on both the success and the failure path.
      ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.ReportTag"), 320);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.util.Calendar", "createdDate", "", "void"), 75);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.lang.Boolean"), 85);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Report"), 105);
      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "branobex.connector.salesforce.webservices.enterprise.Report", "item", "", "void"), 115);
      ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "", "", "", "java.lang.String"), 125);
      ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.ReportTag", "java.lang.String", "itemId", "", "void"), 135);
   }

}
