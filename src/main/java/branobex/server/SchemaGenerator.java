package branobex.server;

import java.io.File;

/**
 * Names the database scripts of the application. Scripts live in WEB-INF/database under
 * the application home, one file per database type, the type being the file extension:
 * for example add_branobex_extensions.postgresql.
 */
public class SchemaGenerator
{
    /**
     * Returns the path of the script for one database type.
     * <br>
     * @param home - application home directory<br>
     * @param name - base name of the script<br>
     * @param qualifier - when not null, joined to the base name with a dash<br>
     * @param type - database type, the file extension<br>
     * @return String path of the script
     */
    public static String assemble(String home, String name, String qualifier, String type) {
        StringBuilder b = new StringBuilder(name);
        if (qualifier != null) {
            b.append("-").append(qualifier);
        }
        b.append(".").append(type);
        File dir = new File(new File(home, "WEB-INF"), "database");
        return new File(dir, b.toString()).getPath();
    }
}
