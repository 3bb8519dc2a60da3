/*
 * Describes one host of an application and the paths read on it, as plain fields serialized
 * through the annotated getters. No method checks or normalizes the values, and the case flag is
 * only stored beside the paths.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One host of an unstructured-data application, and the paths read on it.
 */
@XMLClass
public class TargetHostConfig {

    String _hostId;
    String _hostName;
    /**
     * A primitive, so an object never given a value reports false.
     */
    boolean _pathCaseSensitive;
    /**
     * Null until set; paths are stored as given, with no trimming and no removal of duplicates.
     */
    List<String> _paths;

    public TargetHostConfig() {
    }

    @XMLProperty
    public String getHostId() {
        return _hostId;
    }

    public void setHostId(String hostId) {
        _hostId = hostId;
    }

    @XMLProperty
    public String getHostName() {
        return _hostName;
    }

    public void setHostName(String hostName) {
        _hostName = hostName;
    }

    @XMLProperty
    public boolean isPathCaseSensitive() {
        return _pathCaseSensitive;
    }

    public void setPathCaseSensitive(boolean pathCaseSensitive) {
        _pathCaseSensitive = pathCaseSensitive;
    }

    @XMLProperty
    public List<String> getPaths() {
        return _paths;
    }

    public void setPaths(List<String> paths) {
        _paths = paths;
    }
}
