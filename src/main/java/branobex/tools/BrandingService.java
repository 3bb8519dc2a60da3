package branobex.tools;

/**
 * Names of the product's database objects and files: the table prefix, the database and
 * the schema that hold the tables.
 */
public class BrandingService {

    /** Prefix of every table. */
    public static final String TABLE_PREFIX = "spt_";

    /** Name the product gives its database and files. */
    public static final String BRAND = "branobex";

    /** Word in generic file names that the brand replaces. */
    private static final String GENERIC_NAME = "identityiq";

    /** Schema of the tables: PostgreSQL's default schema. */
    private static final String SCHEMA = "public";

    /**
     * The table name with the table prefix: "spt_foo" stays, "foo" becomes "spt_foo".
     */
    public String brandTableName(String name) {
        if (name == null || name.startsWith(TABLE_PREFIX)) {
            return name;
        }
        return TABLE_PREFIX + name;
    }

    /**
     * The file name with the brand in place of the generic name.
     */
    public String brandFilename(String name) {
        return (name == null) ? null : name.replace(GENERIC_NAME, BRAND);
    }

    public String getDbName() {
        return BRAND;
    }

    public String getSchema() {
        return SCHEMA;
    }

    /**
     * The schema that holds the tables in a database of the type (mysql, oracle, sqlserver,
     * postgresql): PostgreSQL's default schema, else the database (or user) of the product's name.
     */
    public String getSchema(String dbType) {
        return "postgresql".equals(dbType) ? SCHEMA : getDbName();
    }
}
