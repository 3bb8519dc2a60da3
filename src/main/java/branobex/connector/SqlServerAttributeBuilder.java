/*
 * Turns the current row of a JDBC ResultSet into an Attributes map, guided by the attribute
 * definitions of a Schema. For each definition, buildAttributes skips names in a fixed ignore set
 * and reads the column by name through getAttribute. It converts a "sid" value through getSid and
 * coerces any other value to its definition's type, then stores multi-valued attributes as lists.
 * SQL NULL columns and empty lists are left out of the map. Every method reports entry, exit and
 * throws to a per-class tracing aspect.
 */
package branobex.connector;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Schema;
import branobex.tools.TracingAspect;

public class SqlServerAttributeBuilder {
    /**
     * Holds the attribute names that are never read from the row. It is filled with five names in
     * the constructor, and the initial capacity of 3 is only a hint that the set outgrows.
     * Matching is exact and case-sensitive, so "dbuser" is not skipped.
     */
    private final Set<String> attributeToIgnore;
    private static transient TracingAspect $$tracingAspect;
    private static Log log;
    static {
         ajc$preClinit();
         $$tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.SqlServerAttributeBuilder");
         try {
             // The logger is created inside the try so that a failure is reported through
             // initLogger before it is rethrown. An ExceptionInInitializerError passes through
             // unreported.
             log = LogFactory.getLog(SqlServerAttributeBuilder.class);
         } catch (Throwable ex) {
             if (ex instanceof ExceptionInInitializerError) {
                 throw (ExceptionInInitializerError) ex;
             }
             SqlServerAttributeBuilder.$$tracingAspect.initLogger(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_4);
             throw ex;
         }
         SqlServerAttributeBuilder.$$tracingAspect.initLogger(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_4);
    }

    public SqlServerAttributeBuilder() {
		super();
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_0, this, this);
		try {
		branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceConstructorEntry(thisJoinPoint);
		// The set is built per instance inside the traced span, so a failure here reaches
		// traceConstructorThrow.
		this.attributeToIgnore = new HashSet<String>(3);
    	attributeToIgnore.add("roles");
    	attributeToIgnore.add("permissions");
    	attributeToIgnore.add("native_identity");
    	attributeToIgnore.add("DBUser");
    	attributeToIgnore.add("correlatevar");
		branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceConstructorExit(thisJoinPoint);
	} catch(java.lang.Throwable ex) {
		branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceConstructorThrow(thisJoinPoint, ex);
		throw ex;
	}
}

    
    /**
     * Reads from the row the cursor currently points at. The caller must have moved it onto a row,
     * for example with next() returning true, or getObject fails and surfaces as
     * ConnectorException.
     */
    public Attributes<String, Object> buildAttributes(Schema schema, ResultSet result) throws ConnectorException {
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_1, this, this, schema, result);try {branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodEntry(thisJoinPoint);{
    	Attributes spAttrs = new Attributes();
        List<AttributeDefinition> defs = schema.getAttributes();
        for(AttributeDefinition def : defs) {
            // One name serves as the ignore-set key, the column label passed to getObject and the
            // key in the returned map.
            String name = def.getInternalOrName();
            if ( log.isDebugEnabled() )
                log.debug("Building attribute ["+name+"]"+" multi '" + def.isMultiValued()+"'");
            // The check comes before the read, so an ignored name needs no matching column;
            // otherwise getObject would throw for an unknown label.
            if(attributeToIgnore.contains(name)){
                if(log.isDebugEnabled()) {
                    log.debug("Filtering internal attribute ["+name+"]");
                }
                continue;
            }
            // A null from the row means SQL NULL. Such an attribute is absent from the map, not
            // mapped to null.
            Object value = getAttribute(result, name);
            // Only the exact lowercase name "sid" goes through getSid and skips coerceValue. If
            // the SID cannot be parsed, getSid returns null, and a single-valued sid is then
            // stored as null.
            if (null != value) {
                //Convert SID 
                if(name.equals("sid")) value = getSid(value);
                else value = CollectorServices.coerceValue(def, value);
                if(def.isMultiValued()) {
                    List values = null;
                    // A String is split into a list with buildStringList, passing true. Any other
                    // type is wrapped or converted by buildList.
                    if (value instanceof String) {
                        values = CollectorServices.buildStringList((String) value, true);
                    } else {
                        values = CollectorServices.buildList(value);
                    }
                    // A multi-valued attribute is kept only when the list has at least one
                    // element.
                    if(null != values && values.size() > 0)
                    	spAttrs.put(name, values);
                }  else {
                   // A single-valued attribute is stored as returned by the conversion, even when
                   // getSid produced null.
                   spAttrs.put(name, value);
                }
            }
        }
        branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodExit(thisJoinPoint, spAttrs);
        return spAttrs;
    } } catch(java.lang.Throwable ex) { branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodThrow(thisJoinPoint, ex); throw ex; }
}

    
    /**
     * Converts raw SID bytes to text with ADLDAPConnector.SIDToString and returns null when that
     * conversion throws.
     */
    private Object getSid(Object value)
		throws ConnectorException {
        JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_2, this, this, value);try {branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodEntry(thisJoinPoint);{
        // The cast sits outside the inner try, so a value that is not a byte array escapes as
        // ClassCastException, is traced by the outer catch and reaches the caller.
        byte[] sid = (byte[])value;
        Object response = null;
        // Any Exception from the conversion is swallowed here, leaving response null.
        try {
        	//Convert SID to readable format if it is possible
        	response = ADLDAPConnector.SIDToString(sid); 
        }catch (Exception iex){
        	//Unable to parse, so the response stays null
        }
        branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodExit(thisJoinPoint, response);
		return response;
	} } catch(java.lang.Throwable ex) { branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodThrow(thisJoinPoint, ex); throw ex; } }

    
    /**
     * Retrieve the attribute from the result set.
     * 
     * @param result ResultSet as returned from database.
     * @param name Name of attribute to retrieve.
     * @return Object of the value retrieved or null if none found.
     * @throws ConnectorException
     */
    private Object getAttribute(ResultSet result, String name) 
    	throws ConnectorException {
		// Reads the column with getObject. A SQLException becomes a ConnectorException that names
		// the attribute and keeps the original exception as its cause.
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SqlServerAttributeBuilder.ajc$tjp_3, this, this, result, name);try {branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodEntry(thisJoinPoint);{
    	Object value = null;
    	try {
    		value = result.getObject(name);
		}
		catch (SQLException ex) {
			throw new ConnectorException(
					"Unable to retrieve attribute [ " + name + 
					" ] from result set.", ex);
		}
		branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodExit(thisJoinPoint, value);
		return value;
    } } catch(java.lang.Throwable ex) { branobex.connector.SqlServerAttributeBuilder.$$tracingAspect.traceMethodThrow(thisJoinPoint, ex); throw ex; }
    }

    /**
     * Returns the aspect instance created once in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return SqlServerAttributeBuilder.$$tracingAspect;
    }
    /**
     * Indexes 0 to 3 describe the constructor, buildAttributes, getSid and getAttribute, and index
     * 4 describes static initialization. All are set once by ajc$preClinit before the aspect is
     * created.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static void ajc$preClinit() {
		Factory factory = new Factory("SqlServerAttributeBuilder.java", branobex.connector.SqlServerAttributeBuilder.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.SqlServerAttributeBuilder", "", "", ""), 19);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildAttributes", "branobex.connector.SqlServerAttributeBuilder", "branobex.object.Schema:java.sql.ResultSet", "schema:result", "branobex.connector.ConnectorException", "branobex.object.Attributes"), 29);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSid", "branobex.connector.SqlServerAttributeBuilder", "java.lang.Object", "value", "branobex.connector.ConnectorException", "java.lang.Object"), 75);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAttribute", "branobex.connector.SqlServerAttributeBuilder", "java.sql.ResultSet:java.lang.String", "result:name", "branobex.connector.ConnectorException", "java.lang.Object"), 89);
		ajc$tjp_4 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.SqlServerAttributeBuilder"), 97);
	}
}
