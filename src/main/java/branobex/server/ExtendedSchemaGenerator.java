package branobex.server;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.cfg.ImprovedNamingStrategy;

import branobex.persistence.ExtendedAttributeUtil;
import branobex.persistence.ExtendedAttributeUtil.MappingFile;
import branobex.persistence.ExtendedAttributeUtil.PropertyMapping;
import branobex.tools.BrandingService;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This generate schema for extended attributes and identities.
 * It is useful for databases have that have already been deployed.
 */
public class ExtendedSchemaGenerator 
{
    private static BrandingService brandingService;
	private static final String TABLE_PREFIX;
    private static int MYSQL_INDEX_MAX_SIZE;

	static {
        brandingService = BrandingServiceFactory.getService();
        // Every generated statement puts this branded prefix in front of the lowercased table
        // name.
        TABLE_PREFIX = brandingService.brandTableName("spt_");
        // MySQL indexes on columns longer than this many characters get a prefix index of this
        // length.
        MYSQL_INDEX_MAX_SIZE = 255;
    }

    public ExtendedSchemaGenerator() {}
    
	/**
	 * driver method.
	 * <br>
	 * Generates the extension scripts for each supported database.<br>
	 * @param args
	 */
	public static void main(String[] args) {	

		try { 	
            
			String home = Util.getApplicationHome();
            // Without a home directory no scripts are written for any database.
            if ( home == null ) System.err.println("Unable to locate home directory!");
            else {
			    println("Home directory: " + home);

                // Generate for each database
                genSchema(home,"mysql");
                // Each type writes its own file. An exception stops the remaining types, since it
                // propagates to the catch below.
                genSchema(home,"oracle");
                genSchema(home,"sqlserver");
                genSchema(home,"postgresql");
            }
		} catch(Throwable t) {
			// Prints the whole cause chain, then exits with status 1.
			System.err.println(t);
            Throwable s = t.getCause();
            while(s != null) {
                System.err.println(s);
                s = s.getCause();
            }           
            System.exit(1);
		}   
	}
    
    /**
     * Println helper.
     * <br>
     * @param msg - object to print<br>
     * pre none<br>
     * post msg printed to stdout<br>
     */    
    public static void println(Object msg) {
        System.out.println(msg);
    }
    
    /**
     * Generates schema for databases.
     * <br>
     * @param home - application home directory<br>
     * @param type - database type<br>
     * pre none<br>
     * post database schema has been generated in the specifed file name.<br>
     * @throws Exception
     */        
    private static void genSchema(String home, String type) throws Exception { 
        println("Generating database scripts for " + type);
        // verify() either returns true or throws, so a failed check aborts generation rather than
        // skipping it. It runs again for every database type.
        if (verify()) {
            String extschema = generateExtendedSchema(home, type);
            String extfile = SchemaGenerator.assemble(home, brandingService.brandFilename("add_identityiq_extensions"), null, type);
            Util.writeFile(extfile, extschema);
        }
    }
    
    /**
     * Builds a script of alter table and create index statements
     * for the extended attributes of each extensible class.
     * 
     * pre none<br>
     * post none<br>
     * @return String schema
     * @throws Exception
     */
    public static String generateExtendedSchema(String home, String type) throws Exception { 
        List<String> lines = new ArrayList<String>();
        lines.add("--");
        lines.add("-- This script is generated from the *Extended.hbm.xml");
        lines.add("-- files and contains alter statements and indexes for");
        lines.add("-- extended attributes that can be applied to an");
        lines.add("-- existing database.");
        lines.add("--");
        // MySQL ends the USE line with a semicolon, while SQL Server needs a GO batch separator.
        // Oracle and PostgreSQL get no USE line; each statement qualifies the table with the
        // schema.
        if (type.equals("mysql")) {
            lines.add("");
            lines.add("USE " + brandingService.getSchema(type) + ";");
        } else if (type.equals("sqlserver")) {
            lines.add("");
            lines.add("USE " + brandingService.getSchema(type));
            lines.add("GO");
        }
        lines.add("");
        for (int i = 0; i < ExtendedAttributeUtil.ExtensibleClasses.length; i++) {
            generateSchemas(home, type, ExtendedAttributeUtil.ExtensibleClasses[i], lines);
        }
        StringBuilder b = new StringBuilder();
        if (lines != null) {
            for (int i2 = 0; i2 < lines.size(); i2++) {
                b.append(lines.get(i2));
                b.append("\n");
            }
        }
        return b.toString();
    }
    
    
    /**
     * Verify the extended hbm files and issue an exception if there
     * is a problem.
     * 
     * @return true if the files pass verification
     * @throws Exception
     */
    public static boolean verify() throws Exception {
        if (ExtendedAttributeUtil.verifyExtendedHbmFiles()) {
            return true;
        }
        throw new GeneralException("Error verifying schemas.");
    }

    
    /**
     * Helper method to generate the alter statements for one class.
     *
     * <br>       
     * 
     * pre none<br>
     * post statements appended to lines<br>
     * @throws Exception
     */    
    @SuppressWarnings("unchecked")
    public static void generateSchemas(String home, String type, String className, List<String> lines) throws Exception {
        lines.add("--");
        lines.add("-- " + className);
        lines.add("--");
        lines.add("");
        String table = null;
        // These two names need underscores; every other class is lowercased as is, e.g. "Link"
        // becomes "link".
        if ("ManagedAttribute".equals(className)) {
            table = "managed_attribute";
        } else if ("CertificationItem".equals(className)) {
            table = "certification_item";
        } else {
            table = className.toLowerCase();
        }
        MappingFile mappings = ExtendedAttributeUtil.getMappingFile(className);
        if (mappings != null) {
            List<PropertyMapping> props = mappings.getProperties();
            if (props != null) {
                StringBuffer b = new StringBuffer();
                for (PropertyMapping prop : props) {
                    // Identity properties are skipped; only extended attribute columns are added.
                    if (!prop.identity) {
                        // One buffer is reused, so it must be cleared for each property.
                        b.setLength(0);
                        b.append("alter table " + brandingService.getSchema(type) + "." + TABLE_PREFIX);
                        b.append(table);
                        b.append(" add ");
                        b.append(getColumnName(prop.name));
                        b.append(" ");
                        // With length 450: mysql and postgresql get varchar(450), oracle gets
                        // varchar2(450 char), and any other type gets nvarchar(450) null.
                        if (type.equals("mysql") || type.equals("postgresql")) {
                            b.append("varchar(" + prop.length + ")");
                        } else if (type.equals("oracle")) {
                            b.append("varchar2(" + prop.length + " char)");
                        } else {
                            b.append("nvarchar(" + prop.length + ") null");
                        }
                        b.append(";");
                        lines.add(b.toString());
                        // The index is emitted after the alter because its column must exist
                        // first.
                        if (prop.index != null) {
                            generateIndex(type, table, prop, lines);
                        }
                        // Ends the SQL Server batch after the column and its index.
                        if (type.equals("sqlserver")) {
                            lines.add("GO");
                        }
                    }
                }
            }
        }
        lines.add("");
    }
    
    /**
     * Convert property name to column name.
     * <br>
     * @param propName Name of property<br>
     * pre none<br>
     * post none<br>
     * @return String column name
     */    
    public static String getColumnName(String propName) {
        // Hibernate's ImprovedNamingStrategy turns camel case into lowercase with underscores,
        // e.g. "costCenter" becomes "cost_center".
        return ImprovedNamingStrategy.INSTANCE.columnName(propName);
    }
    
    /**
     * Generate create index statement for property if indexable.
     * <br>
     * @param type Database type
     * @param table Name of table
     * @param prop Property mapping
     * @param lines List of schema statements
     */    
    private static void generateIndex(String type, String table, PropertyMapping prop, List<String> lines) {
        if (prop.index != null) {
            StringBuffer b = new StringBuffer();
            b.append("create index ");
            // Only Oracle qualifies the index name itself with the schema.
            if (type.equals("oracle")) {
                b.append(brandingService.getSchema(type) + ".");
            }
            b.append(prop.index);
            b.append(" on " + brandingService.getSchema(type) + "." + TABLE_PREFIX);
            b.append(table);
            b.append(" (");
            // Oracle and PostgreSQL index upper(column), so the index serves comparisons on the
            // upper-cased value.
            if (type.equals("oracle") || type.equals("postgresql")) {
                b.append("upper(");
            }
            b.append(getColumnName(prop.name));
            if (type.equals("oracle") || type.equals("postgresql")) {
                b.append(")");
            }
            // With length 450 on MySQL this yields "(cost_center(255));". Shorter or non-numeric
            // lengths get no prefix.
            if (type.equals("mysql") && Util.otoi(prop.length) > MYSQL_INDEX_MAX_SIZE) {
                println("Truncating index[" + prop.index + "] to " + MYSQL_INDEX_MAX_SIZE + " chars for MYSQL.");
                b.append("(");
                b.append(String.valueOf(MYSQL_INDEX_MAX_SIZE));
                b.append(")");
            }
            b.append(");");
            lines.add(b.toString());
        }
    }
}
