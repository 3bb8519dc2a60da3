/*
 * Keeps nine nullable record fields with getter and setter pairs, and describes them to Apache
 * Axis so the record can be written to and read from SOAP XML in the
 * urn:sobject.enterprise.soap.sforce.com namespace. The static initializer runs ajc$preClinit,
 * creates the single TracingAspect, builds the shared TypeDesc and then calls initLogger, in that
 * order. Every constructor and method then follows the same shape: make a JoinPoint from its
 * static part, report entry, do the work, report exit with the result, or report the Throwable and
 * rethrow it. equals and hashCode fold the superclass result into per-field comparisons and sums,
 * and each is guarded against re-entry on the same instance.
 */
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

    /**
     * Extends SObject, which receives fieldsToNull and id from the full constructor; this class
     * adds only its own nine fields on top of whatever SObject keeps.
     */
    @SuppressWarnings("serial")
    public class SFGA__Ad_Group__Tag  extends branobex.connector.salesforce.webservices.enterprise.SObject  implements java.io.Serializable {
        /**
         * Stored as the caller's Calendar reference, so a caller that later mutates that Calendar
         * also changes this field; mapped to an xsd:dateTime element.
         */
        private java.util.Calendar createdDate;

        /**
         * Left null until set, and null is kept distinct from false: equals treats null and FALSE
         * as different values.
         */
        private java.lang.Boolean isDeleted;

        /**
         * A nested object mapped to an element of its own sobject type; setting it never changes
         * itemId, and the two travel separately in the XML.
         */
        private branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c item;

        private java.lang.String itemId;

        private java.lang.String name;

        private java.util.Calendar systemModstamp;

        /**
         * A nested object that is independent of tagDefinitionId in the same way item is
         * independent of itemId.
         */
        private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

        private java.lang.String tagDefinitionId;

        private java.lang.String type;

        /**
         * Built once in the static initializer and then shared by getTypeDesc and by every
         * serializer and deserializer that this class creates.
         */
        private static TypeDesc typeDesc;

        /**
         * The one aspect instance that every constructor and method reports to, reached through
         * ajc$branobex_tools_TracingAspect$localAspectOf; it is null until the static initializer
         * assigns it.
         */
        private static TracingAspect tracingAspect;

        /**
         * These static parts, numbered 0 to 25, are all assigned in ajc$preClinit, one per traced
         * member plus one for static initialization; each member passes its own part to
         * Factory.makeJP.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        private static JoinPoint.StaticPart ajc$tjp_1;

        private static JoinPoint.StaticPart ajc$tjp_10;

        private static JoinPoint.StaticPart ajc$tjp_11;

        private static JoinPoint.StaticPart ajc$tjp_12;

        private static JoinPoint.StaticPart ajc$tjp_13;

        private static JoinPoint.StaticPart ajc$tjp_14;

        private static JoinPoint.StaticPart ajc$tjp_15;

        private static JoinPoint.StaticPart ajc$tjp_16;

        private static JoinPoint.StaticPart ajc$tjp_17;

        private static JoinPoint.StaticPart ajc$tjp_18;

        private static JoinPoint.StaticPart ajc$tjp_19;

        private static JoinPoint.StaticPart ajc$tjp_2;

        private static JoinPoint.StaticPart ajc$tjp_20;

        private static JoinPoint.StaticPart ajc$tjp_21;

        private static JoinPoint.StaticPart ajc$tjp_22;

        private static JoinPoint.StaticPart ajc$tjp_23;

        private static JoinPoint.StaticPart ajc$tjp_24;

        private static JoinPoint.StaticPart ajc$tjp_25;

        private static JoinPoint.StaticPart ajc$tjp_3;

        private static JoinPoint.StaticPart ajc$tjp_4;

        private static JoinPoint.StaticPart ajc$tjp_5;

        private static JoinPoint.StaticPart ajc$tjp_6;

        private static JoinPoint.StaticPart ajc$tjp_7;

        private static JoinPoint.StaticPart ajc$tjp_8;

        private static JoinPoint.StaticPart ajc$tjp_9;

        static {
            // Must run before anything else here, because initLogger and every JoinPoint built
            // later read the ajc$tjp_ fields that it fills.
            ajc$preClinit();
            // There is one aspect instance for the class. Every member reaches it through
            // ajc$branobex_tools_TracingAspect$localAspectOf.
            tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag");
            // Any failure while building the descriptor is caught below, so that it can still be
            // reported before class initialization fails.
            try {
                // The descriptor covers this class, and its XML type names the record in the
                // sobject namespace.
                typeDesc = new TypeDesc(SFGA__Ad_Group__Tag.class, true);
                typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Ad_Group__Tag"));
                // Each entry ties a Java field name to a capitalised XML element name and a schema
                // type; minOccurs 0 lets the element be absent, and nillable lets it appear as
                // nil, so all nine fields may be missing or null on the wire.
                ElementDesc elemField = new ElementDesc();
                elemField.setFieldName("createdDate");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
                elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
                elemField.setFieldName("isDeleted");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
                elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
                elemField.setFieldName("item");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
                // Unlike the string and date fields, this element's XML type is the nested record
                // type in the sobject namespace, not an XML Schema primitive.
                elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Ad_Group__c"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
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
                elemField.setFieldName("systemModstamp");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
                elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
                elemField.setFieldName("tagDefinition");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
                // The element name and the XML type are the same QName here, naming the nested tag
                // definition record type.
                elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
                elemField.setFieldName("tagDefinitionId");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
                elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
                elemField = new ElementDesc();
                elemField.setFieldName("type");
                elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
                elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                typeDesc.addFieldDesc(elemField);
            } catch (Throwable throwable) {
                // An initializer error is rethrown as is, without the initLogger call that the
                // other failure path makes.
                if(throwable instanceof ExceptionInInitializerError)
                    throw (ExceptionInInitializerError)throwable;
                // Reports the static initialization join point even on failure, then rethrows the
                // original throwable, so class loading still fails.
                ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
                throw throwable;
            }
            // Runs only after all nine field descriptors have been added successfully.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
        }

        /**
         * Leaves all nine fields null; both recursion guards start cleared.
         */
        public SFGA__Ad_Group__Tag() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            // For a constructor, this and the target are both the new instance; no arguments are
            // recorded.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            try
            {
                aspect.traceConstructorEntry(point);
                // Sets both guards to their idle state inside the traced body, even though the
                // field initializers give the same values.
                __equalsCalc = null;
                __hashCodeCalc = false;
                aspect.traceConstructorExit(point);
                return;
            }
            catch (Throwable throwable)
            {
                aspect.traceConstructorThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Fills every field from its argument, in the same order as the parameter list, after
         * SObject has taken fieldsToNull and id.
         */
        public SFGA__Ad_Group__Tag(String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c item, java.lang.String itemId, java.lang.String name, java.util.Calendar systemModstamp, branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
            // Java requires the superclass call first, so SObject's own construction happens
            // before this constructor's entry is traced.
            super(
                fieldsToNull,
                id);
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            // The argument array follows the parameter order, which also matches the type and name
            // lists given to ajc$tjp_1 in ajc$preClinit; keep all three in step when the
            // parameters change.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, 
                type
            });
            try
            {
                aspect.traceConstructorEntry(point);
                __equalsCalc = null;
                __hashCodeCalc = false;
                // Each argument is stored by reference, nulls included; no argument is checked.
                this.createdDate = createdDate;
                this.isDeleted = isDeleted;
                this.item = item;
                this.itemId = itemId;
                this.name = name;
                this.systemModstamp = systemModstamp;
                this.tagDefinition = tagDefinition;
                this.tagDefinitionId = tagDefinitionId;
                this.type = type;
                aspect.traceConstructorExit(point);
                return;
            }
            catch (Throwable throwable)
            {
                // Reports the failure and rethrows the same throwable, so the caller sees the
                // original error.
                aspect.traceConstructorThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the stored Calendar itself, not a copy, or null if it was never set.
         */
        public java.util.Calendar getCreatedDate() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try
            {
                aspect.traceMethodEntry(point);
                // The value is read once and that same value is both traced on exit and returned.
                java.util.Calendar result = createdDate;
                aspect.traceMethodExit(point, result);
                return result;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Setters follow the getter pattern, but the argument goes into the join point and the
         * exit is traced with null because nothing is returned.
         */
        public void setCreatedDate(java.util.Calendar createdDate) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
            try
            {
                aspect.traceMethodEntry(point);
                // Replaces any earlier value; passing null clears the field.
                this.createdDate = createdDate;
                aspect.traceMethodExit(point, null);
                return;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }
        /**
         * Returns null, not false, when no value has been set.
         */
        public java.lang.Boolean getIsDeleted() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            try
            {
                aspect.traceMethodEntry(point);
                // Reads the Boolean object itself, so the trace and the caller both see null when
                // it is unset.
                java.lang.Boolean result = isDeleted;
                aspect.traceMethodExit(point, result);
                return result;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Accepts null, which equals and hashCode then treat as an absent value.
         */
        public void setIsDeleted(java.lang.Boolean isDeleted) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
            try
            {
                aspect.traceMethodEntry(point);
                this.isDeleted = isDeleted;
                aspect.traceMethodExit(point, null);
                return;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the nested object held in the field, so changes the caller makes to it are seen
         * by this record.
         */
        public branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c getItem() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
            try
            {
                aspect.traceMethodEntry(point);
                branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c result = item;
                aspect.traceMethodExit(point, result);
                return result;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Replaces only the nested object; itemId keeps whatever value it had.
         */
        public void setItem(branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c item) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
            try
            {
                aspect.traceMethodEntry(point);
                this.item = item;
                aspect.traceMethodExit(point, null);
                return;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the id string as stored; no format is checked anywhere in this class.
         */
        public java.lang.String getItemId() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
            try
            {
                aspect.traceMethodEntry(point);
                java.lang.String result = itemId;
                aspect.traceMethodExit(point, result);
                return result;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Changes only itemId; item is not looked up or cleared to match.
         */
        public void setItemId(java.lang.String itemId) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
            try {
                aspect.traceMethodEntry(point);
                this.itemId = itemId;
                // With no explicit return, the method ends after the exit trace, just like the
                // setters above that return explicitly.
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns null when unset; hashCode then adds nothing for this field.
         */
        public java.lang.String getName() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
            try {
                aspect.traceMethodEntry(point);
                java.lang.String result = name;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Any string is kept as given, including null.
         */
        public void setName(java.lang.String name) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
            try {
                aspect.traceMethodEntry(point);
                this.name = name;
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the stored Calendar reference without copying it.
         */
        public java.util.Calendar getSystemModstamp() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
            try {
                aspect.traceMethodEntry(point);
                java.util.Calendar result = systemModstamp;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Stores the caller's Calendar as is.
         */
        public void setSystemModstamp(java.util.Calendar systemModstamp) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
            try {
                aspect.traceMethodEntry(point);
                this.systemModstamp = systemModstamp;
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the nested definition object or null.
         */
        public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
            try {
                aspect.traceMethodEntry(point);
                branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Replaces only the nested object; tagDefinitionId is left unchanged.
         */
        public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
            try {
                aspect.traceMethodEntry(point);
                this.tagDefinition = tagDefinition;
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns the id string stored by the constructor or setter.
         */
        public java.lang.String getTagDefinitionId() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
            try {
                aspect.traceMethodEntry(point);
                java.lang.String result = tagDefinitionId;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Updates the id without touching tagDefinition.
         */
        public void setTagDefinitionId(java.lang.String tagDefinitionId) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
            try {
                aspect.traceMethodEntry(point);
                this.tagDefinitionId = tagDefinitionId;
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Returns null when no value has been set.
         */
        public java.lang.String getType() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
            try {
                aspect.traceMethodEntry(point);
                java.lang.String result = type;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Stores the value as given; it is mapped to an xsd:string element.
         */
        public void setType(java.lang.String type) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
            try {
                aspect.traceMethodEntry(point);
                this.type = type;
                aspect.traceMethodExit(point, null);
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Non-null only while equals is running on this instance, when it holds the object being
         * compared; it is cleared again when the comparison finishes normally.
         */
        private Object __equalsCalc = null;

        /**
         * Two records are equal when SObject's equals agrees and all nine fields match, with two
         * nulls counted as a match. The method is synchronized on this instance, so the
         * __equalsCalc guard is not shared between threads in the middle of a comparison.
         */
        @Override
        public synchronized boolean equals(java.lang.Object obj) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
            try
            {
                aspect.traceMethodEntry(point);

                boolean result;
                boolean flag;
                // The instanceof test also returns false for a null argument, and it lets subclass
                // instances through to the field checks.
                if (!(obj instanceof SFGA__Ad_Group__Tag)) {
                    flag = false;
                } else {
                    SFGA__Ad_Group__Tag other = (SFGA__Ad_Group__Tag) obj;
                    if (obj == null) {
                        flag = false;
                    } else if (this==obj) {
                        flag = true;
                    } else {
                        // a comparison already in progress stops at the object being compared
                        if (__equalsCalc != null) {
                            // Reaching this point means a nested comparison has come back to the
                            // same pair, so true is returned to end the cycle.
                            if (__equalsCalc == obj) {
                                result = true;
                                flag = result;
                                aspect.traceMethodExit(point, Conversions.booleanObject(result));
                                return flag;
                            }
                            // A nested call with a different object while a comparison is running
                            // returns false without comparing fields.
                            result = false;
                            flag = result;
                            aspect.traceMethodExit(point, Conversions.booleanObject(result));
                            return flag;
                        }
                        // Set before any field is compared, so that a nested equals that loops
                        // back to this instance hits the guard above instead of recursing without
                        // end.
                        __equalsCalc = obj;
                        // Evaluation stops at the first failing term, starting with SObject's
                        // equals. Each term is null-safe: for name, null and null match, null and
                        // "x" do not, and "x" and "x" match through String.equals. This record's
                        // values are read from its fields, while the other record's values are
                        // read through its getters, each of which is traced.
                        result = super.equals(obj) &&
                            ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate())))
                            && ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted())))
                            && ((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other.getItem())))
                            && ((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId())))
                            && ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName())))
                            && ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp())))
                            && ((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition())))
                            && ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId())))
                            && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType())));
                        // Cleared only after the whole expression has been evaluated, so that
                        // later calls compare again from scratch.
                        __equalsCalc = null;
                        flag = result;
                    }
                }
                // The exit trace gets the result boxed as a Boolean.
                aspect.traceMethodExit(point, Conversions.booleanObject(flag));
                return flag;
            }
            catch (Throwable throwable)
            {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * True only while hashCode is running on this instance.
         */
        private boolean __hashCodeCalc = false;

        /**
         * Sums SObject's hash with the hash of each non-null field, so records that equals finds
         * equal give the same value. For example, with super.hashCode() equal to h, name "a" and
         * type "b", and the other fields null, the result is h + 97 + 98 = h + 195; int addition
         * wraps on overflow.
         */
        @Override
        public  synchronized int hashCode() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
            try {
                aspect.traceMethodEntry(point);
                int result;
                int i;
                // a recursive call during the computation contributes 0
                if (__hashCodeCalc) {
                    result = 0;
                    i = result;
                    aspect.traceMethodExit(point, Conversions.intObject(result));
                    return i;
                }
                // Set before any nested hash is taken, so that a cycle back into this instance
                // adds 0 instead of recursing.
                __hashCodeCalc = true;
                // Fields are read through the getters, so every read is traced; a null field adds
                // nothing.
                result = super.hashCode();
                if (getCreatedDate() != null) {
                    result += getCreatedDate().hashCode();
                }
                if (getIsDeleted() != null) {
                    result += getIsDeleted().hashCode();
                }
                if (getItem() != null) {
                    result += getItem().hashCode();
                }
                if (getItemId() != null) {
                    result += getItemId().hashCode();
                }
                if (getName() != null) {
                    result += getName().hashCode();
                }
                if (getSystemModstamp() != null) {
                    result += getSystemModstamp().hashCode();
                }
                if (getTagDefinition() != null) {
                    result += getTagDefinition().hashCode();
                }
                if (getTagDefinitionId() != null) {
                    result += getTagDefinitionId().hashCode();
                }
                if (getType() != null) {
                    result += getType().hashCode();
                }
                // Cleared after the sum so that the next call computes the hash again.
                __hashCodeCalc = false;
                i = result;
                // The result is boxed for the exit trace, and the same int is returned.
                aspect.traceMethodExit(point, Conversions.intObject(result));
                return i;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Static, so the join point has no this and no target; it returns the single descriptor
         * built at class initialization.
         */
        public static org.apache.axis.description.TypeDesc getTypeDesc() {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
            try {
                aspect.traceMethodEntry(point);
                TypeDesc result = typeDesc;
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Builds a new BeanSerializer on each call from the caller's Java class and XML type plus
         * the shared typeDesc; mechType is only recorded in the join point and does not affect the
         * result.
         */
        public static org.apache.axis.encoding.Serializer getSerializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new Object[] {
                mechType, _javaType, _xmlType
            });
            try {
                aspect.traceMethodEntry(point);
                BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * The counterpart of getSerializer: a new BeanDeserializer on each call, using the same
         * shared typeDesc, with mechType only traced.
         */
        public static org.apache.axis.encoding.Deserializer getDeserializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new Object[] {
                mechType, _javaType, _xmlType
            });
            try {
                aspect.traceMethodEntry(point);
                BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
                aspect.traceMethodExit(point, result);
                return result;
            } catch (Throwable throwable) {
                aspect.traceMethodThrow(point, throwable);
                throw throwable;
            }
        }

        /**
         * Creates one Factory for this class and builds every static part from a join point kind
         * and a signature; it must run before the first JoinPoint is made or initLogger is called.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("SFGA__Ad_Group__Tag.java", SFGA__Ad_Group__Tag.class);
            // The no-argument constructor's signature has empty parameter type and name lists.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", ""), 238);
            // The colon-separated types and names must match the full constructor's parameter list
            // in order.
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.lang.String"), 145);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String", "name", "", "void"), 155);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.util.Calendar"), 165);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.lang.String"), 205);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.lang.String"), 225);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String", "type", "", "void"), 235);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.util.Calendar"), 65);
            // The equals signature records one Object parameter named obj and a boolean return.
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "int"), 283);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
            // Records the three parameters of getSerializer by type and by name.
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
            // The only static part whose kind is static initialization; the static initializer
            // passes it to initLogger.
            ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag"), 320);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.lang.Boolean"), 85);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c"), 105);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__c", "item", "", "void"), 115);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "", "", "", "java.lang.String"), 125);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Ad_Group__Tag", "java.lang.String", "itemId", "", "void"), 135);
        }

        /**
         * Returns the static instance with no lazy creation, so a call made before the static
         * initializer assigns tracingAspect returns null.
         */
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return tracingAspect;
        }

}
