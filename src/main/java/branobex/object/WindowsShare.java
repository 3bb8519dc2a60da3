/*
 * Settings for scanning one Windows share: its path, a depth, a filter string, whether only
 * directories are read, which permission kinds to include, and a user name. Each field sits next
 * to its getter and setter, and no method checks or combines the values.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * A Windows share scanned for permissions: path, depth, filter and
 * credentials.
 */
public class WindowsShare {

    /**
     * An int, so it is 0 until set; there is no range check, so negative values are stored as
     * given.
     */
    int _depth;

    @XMLProperty
    public int getDepth() {
        return _depth;
    }

    public void setDepth(int depth) {
        _depth = depth;
    }

    /**
     * This flag and the two permission flags below are primitives and read false until set.
     */
    boolean _directoriesOnly;

    @XMLProperty
    public boolean isDirectoriesOnly() {
        return _directoriesOnly;
    }

    public void setDirectoriesOnly(boolean directoriesOnly) {
        _directoriesOnly = directoriesOnly;
    }

    /**
     * Held as raw text; nothing here parses it or checks its syntax.
     */
    String _filter;

    @XMLProperty
    public String getFilter() {
        return _filter;
    }

    public void setFilter(String filter) {
        _filter = filter;
    }

    boolean _includeExplicitPermissions;

    @XMLProperty(mode = SerializationMode.LIST)
    public boolean getIncludeExplicitPermissions() {
        return _includeExplicitPermissions;
    }

    public void setIncludeExplicitPermissions(boolean includeExplicitPermissions) {
        _includeExplicitPermissions = includeExplicitPermissions;
    }

    boolean _includeInheritedPermissions;

    @XMLProperty(mode = SerializationMode.LIST)
    public boolean getIncludeInheritedPermissions() {
        return _includeInheritedPermissions;
    }

    public void setIncludeInheritedPermissions(boolean includeInheritedPermissions) {
        _includeInheritedPermissions = includeInheritedPermissions;
    }

    /**
     * Stored as given, with no normalization of separators or case.
     */
    String _path;

    @XMLProperty
    public String getPath() {
        return _path;
    }

    public void setPath(String path) {
        _path = path;
    }

    String _user;

    @XMLProperty
    public String getUser() {
        return _user;
    }

    public void setUser(String user) {
        _user = user;
    }
}
