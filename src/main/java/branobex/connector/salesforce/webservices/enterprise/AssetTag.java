/*
 * Holds one AssetTag record as a JavaBean whose nine properties Apache Axis maps to and from SOAP
 * XML through the static TypeDesc filled when the class loads. Each constructor and method except
 * localAspectOf and ajc$preClinit builds an AspectJ JoinPoint from a static part prepared in
 * ajc$preClinit. It then reports entry, normal exit with the result, or a thrown exception to one
 * class-wide TracingAspect instance, and rethrows any exception. The static initializer must run
 * ajc$preClinit first, then create the aspect instance, then fill typeDesc, because every later
 * traced call reads those statics. equals and hashCode cover the superclass state plus all nine
 * fields, and use two per-object guard fields to stop recursion through reference cycles.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.runtime.internal.Conversions;

import branobex.tools.TracingAspect;

/**
 * Extends SObject, so the id and fieldsToNull handled by the superclass constructor take part in
 * equals and hashCode through super.equals and super.hashCode.
 */
public class AssetTag  extends SObject  implements Serializable {
    /**
     * Every property field is a nullable wrapper or reference, so a property absent from a SOAP
     * message stays null rather than taking a primitive default.
     */
    private Calendar createdDate;

    private Boolean isDeleted;

    /**
     * Holds the related Asset object while itemId holds a plain string; no setter here keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    private Asset item;

    private String itemId;

    private String name;

    private Calendar systemModstamp;

    /**
     * As with item and itemId, setting tagDefinition does not touch tagDefinitionId or the other
     * way round; both are compared separately in equals.
     */
    private TagDefinition tagDefinition;

    private String tagDefinitionId;

    private String type;

    /**
     * The single tracer that every traced member of this class reports to; localAspectOf returns
     * it. It is assigned in the static initializer right after ajc$preClinit, so it is in place
     * before any constructor or method of a fully loaded class can run.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    
    /**
     * One static part per traced member, plus ajc$tjp_25 for the static initializer. All are
     * filled once by ajc$preClinit, and makeJP combines a static part with the runtime this,
     * target and arguments of a single call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Builds an empty bean with all nine properties null, the state a bean deserializer starts
     * from before it sets properties one by one.
     */
    public AssetTag() {
    	// The join point is built before the try block so the same object is available to the
    	// entry, exit and throw reports.
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
    	{
    		// Entry is reported before the try block opens, so an exception thrown by
    		// traceConstructorEntry itself is not passed to traceConstructorThrow.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
    // pre branobex.tools.TracingAspect.traceConstructorEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(AssetTag())

        this.__equalsCalc = null;
        // Clears both recursion guards so a new object starts with no equals or hashCode
        // computation marked as in progress.
        this.__hashCodeCalc = false;

        // Exit is reported only on the normal path, as the last statement inside the try block; an
        // exception skips it and goes to the catch instead.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    // post branobex.tools.TracingAspect.traceConstructorExit(org.aspectj.lang.JoinPoint)
    }
    // exception branobex.tools.TracingAspect.traceConstructorThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	// Every Throwable is reported, including errors, and the catch parameter is final.
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, jp_throwable);
    	// Rethrowing the same object keeps the caller's view of the failure unchanged; tracing
    	// only observes it.
    	throw jp_throwable;
    }
    	}
    
    }

    /**
     * Sets every property at once, passing fieldsToNull and id on to SObject. Arguments are stored
     * as passed, with no validation, and null is accepted for each.
     */
    public AssetTag(final String[] fieldsToNull, final java.lang.String id, final Calendar createdDate, final Boolean isDeleted, final Asset item, final java.lang.String itemId, final java.lang.String name, final Calendar systemModstamp, final TagDefinition tagDefinition, final java.lang.String tagDefinitionId, final java.lang.String type) {
        // Java requires the super call first, so SObject's constructor runs before the join point
        // exists and outside the try block; an exception there is never passed to
        // traceConstructorThrow.
        super(fieldsToNull, id);
    	// The argument array lists all eleven parameters in declaration order, matching the
    	// colon-separated parameter names recorded for ajc$tjp_1 in ajc$preClinit.
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, new Object[] {fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
    // pre branobex.tools.TracingAspect.traceConstructorEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(AssetTag(String[], String, Calendar, Boolean, Asset, String, String, Calendar, TagDefinition, String, String))

        this.__equalsCalc = null;
        // Guards are reset before the fields are assigned, the same order as in the no-argument
        // constructor.
        this.__hashCodeCalc = false;

        // References are stored directly, so a caller that later changes the Calendar it passed in
        // also changes this object's createdDate, and any hash computed earlier.
        this.createdDate = createdDate;
        this.isDeleted = isDeleted;
        // Storing item does not derive or check itemId; the caller must keep item and itemId
        // consistent.
        this.item = item;
        this.itemId = itemId;
        this.name = name;
        this.systemModstamp = systemModstamp;
        this.tagDefinition = tagDefinition;
        this.tagDefinitionId = tagDefinitionId;
        this.type = type;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    // post branobex.tools.TracingAspect.traceConstructorExit(org.aspectj.lang.JoinPoint)
    }
    // exception branobex.tools.TracingAspect.traceConstructorThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Each getter copies the field into a local first so the same value goes to traceMethodExit
     * and back to the caller.
     */
    public Calendar getCreatedDate() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Calendar getCreatedDate())

        Calendar returned = this.createdDate;
        // Exit is reported before the return statement, so the tracer sees the returned value,
        // which may be null, while the call is still in progress.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Each setter assigns the field and reports exit with null, since a void method has no result
     * to pass to the tracer.
     */
    public void setCreatedDate(final Calendar createdDate) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, createdDate);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setCreatedDate(Calendar))

        this.createdDate = createdDate;
        // Passing null keeps one traceMethodExit signature for getters and setters; the tracer
        // cannot tell this null from a getter returning null except through the join point's
        // signature.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Returns the wrapper Boolean, so callers must handle null before unboxing; null means the
     * value was never set or arrived empty.
     */
    public Boolean getIsDeleted() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Boolean getIsDeleted())

        Boolean returned = this.isDeleted;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Accepts null, which is how a missing IsDeleted element is represented after deserialization.
     */
    public void setIsDeleted(final Boolean isDeleted) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setIsDeleted(Boolean))

        this.isDeleted = isDeleted;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Returns the stored Asset reference itself, so changes the caller makes to it are seen by
     * this object and by equals and hashCode.
     */
    public Asset getItem() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Asset getItem())

        Asset returned = this.item;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setItem(final Asset item) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, item);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setItem(Asset))

        this.item = item;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Returns itemId independently of item; the two can differ if only one was set.
     */
    public java.lang.String getItemId() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(String getItemId())

        java.lang.String returned = this.itemId;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setItemId(final java.lang.String itemId) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, itemId);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setItemId(String))

        this.itemId = itemId;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * name is one of the four properties mapped to an XML string element in the static
     * initializer.
     */
    public java.lang.String getName() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(String getName())

        java.lang.String returned = this.name;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setName(final java.lang.String name) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this, name);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setName(String))

        this.name = name;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * systemModstamp, like createdDate, maps to an XML dateTime element and is held as a Calendar.
     */
    public Calendar getSystemModstamp() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Calendar getSystemModstamp())

        Calendar returned = this.systemModstamp;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setSystemModstamp(final Calendar systemModstamp) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setSystemModstamp(Calendar))

        this.systemModstamp = systemModstamp;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Returns the nested TagDefinition reference, which equals and hashCode compare or hash by
     * calling that object's own methods.
     */
    public TagDefinition getTagDefinition() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(TagDefinition getTagDefinition())

        TagDefinition returned = this.tagDefinition;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setTagDefinition(final TagDefinition tagDefinition) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setTagDefinition(TagDefinition))

        this.tagDefinition = tagDefinition;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * tagDefinitionId is kept separately from tagDefinition and is not derived from it.
     */
    public java.lang.String getTagDefinitionId() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(String getTagDefinitionId())

        java.lang.String returned = this.tagDefinitionId;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    public void setTagDefinitionId(final java.lang.String tagDefinitionId) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setTagDefinitionId(String))

        this.tagDefinitionId = tagDefinitionId;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * type is a plain string with no check on its value here.
     */
    public java.lang.String getType() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_18, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(String getType())

        java.lang.String returned = this.type;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Any string, including null or empty, is stored as given.
     */
    public void setType(final java.lang.String type) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_19, this, this, type);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(void setType(String))

        this.type = type;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Synchronized on this object so the __equalsCalc guard is read and written by one thread at a
     * time per instance. The result is true only when obj is an AssetTag, super.equals agrees, and
     * each of the nine fields is null on both sides or equal by its own equals.
     */
    public synchronized boolean equals(final java.lang.Object obj) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_20, this, this, obj);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(boolean equals(Object))

        if (!(obj instanceof AssetTag)) {
            boolean returned = false;
    	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
    	// post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    	return returned;        }
        // The cast cannot fail because the instanceof test above passed.
        AssetTag other = (AssetTag)obj;
        if (obj == null) {
            boolean returned =  false;
        	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
        	// post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
        	return returned;        }
        // Identity means equal without comparing fields or touching the guard.
        if (this == obj) {
            boolean returned =  true;
        	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
        	// post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
        	return returned;        }
        // A non-null __equalsCalc means an equals call on this object is still in progress further
        // up the stack. Returning whether that call's argument is obj stops endless recursion. For
        // example, a.equals(b) compares item, and if the Asset comparison leads back to
        // a.equals(b), this returns true so the outer comparison decides the result.
        if (this.__equalsCalc != null) {
            boolean returned = (this.__equalsCalc == obj);
    	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
    	// post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    	return returned;        }
        // Marks the comparison as in progress before any nested equals runs, which is what the
        // check above relies on.
        this.__equalsCalc = obj;
        // Evaluated left to right with short-circuiting, so the first differing field ends the
        // comparison. Fields of this object are read directly while those of other go through its
        // getters, so each other-side read is traced. Two nulls count as equal, and one null
        // against a value counts as different.
        boolean _equals = (super.equals(obj) && ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && ((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other.getItem()))) && ((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId()))) && ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) && ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))) && ((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))) && ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))) && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType()))));

        // Clearing the guard lets the next top-level equals call on this object compare fields
        // again.
        this.__equalsCalc = null;
        boolean returned = _equals;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Holds the argument of the equals call currently running on this object, or null when none is
     * running.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is summing fields, so a re-entrant call can be detected.
     */
    private boolean __hashCodeCalc;
    /**
     * Synchronized on this object, like equals, so the guard flag is not shared across threads
     * mid-computation. The result is super.hashCode() plus the hash of every non-null field, so
     * null fields add nothing. For example, with only name set to "x" the result is
     * super.hashCode() + 120.
     */
    public synchronized int hashCode() {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_21, this, this);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(int hashCode())

        if (this.__hashCodeCalc) {
            int returned = 0;
    	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(returned));
    	// post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    	return returned;        }
        // Set before any nested hashCode call so the re-entrant case above can be recognized.
        this.__hashCodeCalc = true;
        // The sum uses int arithmetic and wraps on overflow without error; field order does not
        // change the result because addition is commutative.
        int _hashCode = super.hashCode();
        // Values are read through the getters, so each non-null field costs two traced getter
        // calls in the trace output.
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
        // A nested TagDefinition adds its own hashCode, which may itself walk further objects.
        if (getTagDefinition() != null) {
            _hashCode += getTagDefinition().hashCode();
        }
        if (getTagDefinitionId() != null) {
            _hashCode += getTagDefinitionId().hashCode();
        }
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        // Clearing the flag lets later calls compute the full hash again.
        this.__hashCodeCalc = false;
        int returned = _hashCode;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(returned));
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Shared Axis metadata for the class, built once in the static initializer and returned by
     * getTypeDesc and passed to every serializer and deserializer made here.
     */
    private static TypeDesc typeDesc;

    static {
        // Must come first: it fills the static parts that every traced call and initLogger use.
        ajc$preClinit();
        // Creates the class-wide tracer keyed by this class's full name; localAspectOf returns
        // null until this line runs.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.AssetTag");
        
        // If any metadata step throws, the catch reports the ajc$tjp_25 static part to initLogger
        // and rethrows. An ExceptionInInitializerError is rethrown without that call. On success
        // initLogger is called once after the try block.
        try {
        // Registers this class as the bean type that the metadata describes.
        typeDesc = new TypeDesc(AssetTag.class, true);
    // Names the XML complex type this bean maps to, in the sobject enterprise namespace.
    typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "AssetTag"));
        // Each block below ties one Java field name to an XML element name and schema type. The
        // field name string must match the bean property, so renaming a getter, setter or field
        // means updating the matching string here.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("createdDate");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        // minOccurs 0 lets the element be absent and nillable lets it be explicitly nil; both
        // cases leave the Java property null.
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("isDeleted");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
        // Maps to the XML Schema boolean type and reads into the Boolean wrapper, so a missing
        // value stays null rather than false.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // item is mapped to the Asset complex type, so Axis serializes it as a nested element
        // rather than a string.
        elemField.setFieldName("item");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
        elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Asset"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // itemId is mapped to an XML string element, independently of the nested Item element.
        elemField.setFieldName("itemId");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // Mapped to dateTime like CreatedDate, so both arrive as Calendar objects.
        elemField.setFieldName("systemModstamp");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // Mapped to the TagDefinition complex type, a nested element like Item.
        elemField.setFieldName("tagDefinition");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
        elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // tagDefinitionId is mapped to an XML string element, independently of the nested
        // TagDefinition element.
        elemField.setFieldName("tagDefinitionId");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // Last of the nine mapped properties; the set matches the nine fields compared in equals
        // and summed in hashCode.
        elemField.setFieldName("type");
        elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        }
        catch (java.lang.Throwable jp_throwable) {if (jp_throwable instanceof java.lang.ExceptionInInitializerError) throw (java.lang.ExceptionInInitializerError) jp_throwable; ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25); throw jp_throwable;} ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * Static, so its join point has null this and target; it returns the same shared TypeDesc
     * instance on each call.
     */
    public static TypeDesc getTypeDesc() {
        org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_22, null, null);
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(TypeDesc getTypeDesc())

        TypeDesc returned = typeDesc;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * mechType is accepted but not used; a new BeanSerializer is built on each call from the given
     * Java and XML types plus the shared typeDesc.
     */
    public static Serializer getSerializer(final java.lang.String mechType, final java.lang.Class _javaType, final QName _xmlType) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_23, null, null, new Object[] {mechType, _javaType, _xmlType});
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Serializer getSerializer(String, Class, QName))

        Serializer returned = new BeanSerializer(_javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    /**
     * Mirrors getSerializer: mechType is unused, and each call builds a new BeanDeserializer over
     * the shared typeDesc.
     */
    public static Deserializer getDeserializer(final java.lang.String mechType, final java.lang.Class _javaType, final QName _xmlType) {
    	org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_24, null, null, new Object[] {mechType, _javaType, _xmlType});
    	{
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
    // pre branobex.tools.TracingAspect.traceMethodEntry(org.aspectj.lang.JoinPoint)
    try {
    // execution(Deserializer getDeserializer(String, Class, QName))

        Deserializer returned = new BeanDeserializer(_javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
    // post branobex.tools.TracingAspect.traceMethodExit(org.aspectj.lang.JoinPoint, java.lang.Object)
    return returned;    }
    // exception branobex.tools.TracingAspect.traceMethodThrow(org.aspectj.lang.JoinPoint,java.lang.Throwable)
    catch (final java.lang.Throwable jp_throwable) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, jp_throwable);
    	throw jp_throwable;
    }
    	}
    }

    
    /**
     * Every tracing call in this class goes through this accessor, which returns the static
     * instance without creating one.
     */
    @SuppressWarnings("all")
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
    	return AssetTag.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used for tracing.
    private static void ajc$preClinit() {
    	// The factory is tied to this class and a source file name, and makes the descriptor
    	// behind each static part.
    	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AssetTag.java", branobex.connector.salesforce.webservices.enterprise.AssetTag.class);
    	// Each static part pairs a join point kind with a signature. Parameter types and names
    	// appear as colon-separated lists in the same order.
    	ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", ""), 238);
    	// The type and name lists must stay in the same order as the eleven-argument constructor's
    	// parameters and the argument array built in it.
    	ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Asset:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
    	ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.lang.String"), 145);
    	ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String", "name", "", "void"), 155);
    	ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.util.Calendar"), 165);
    	ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
    	ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
    	ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
    	ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.lang.String"), 205);
    	ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
    	ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.lang.String"), 225);
    	ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String", "type", "", "void"), 235);
    	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.util.Calendar"), 65);
    	// equals and hashCode get their own static parts, used by the traced calls in those
    	// methods.
    	ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.Object", "obj", "", "boolean"), 240);
    	ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "int"), 283);
    	// The three static methods get their own static parts, used with null this and target.
    	ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
    	ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
    	ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
    	// The only staticinitialization part; it is what initLogger receives from the static
    	// initializer.
    	ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.AssetTag"), 320);
    	// The getter and setter parts are assigned in name order rather than member order; each
    	// must still match the method whose makeJP call uses it.
    	ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.util.Calendar", "createdDate", "", "void"), 75);
    	ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.lang.Boolean"), 85);
    	ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
    	ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Asset"), 105);
    	ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "branobex.connector.salesforce.webservices.enterprise.Asset", "item", "", "void"), 115);
    	ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "", "", "", "java.lang.String"), 125);
    	ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.AssetTag", "java.lang.String", "itemId", "", "void"), 135);
    }

}
