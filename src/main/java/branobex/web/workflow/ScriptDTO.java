package branobex.web.workflow;

import branobex.object.Script;
import branobex.web.BaseDTO;

/**
 * A value that is either a scriptlet (a string such as "string:spadmin", whose prefix is the
 * given default when it has none) or a script.
 */
public class ScriptDTO extends BaseDTO {

    private String _scriptlet;
    private Script _script;

    public ScriptDTO(String scriptlet, Script script, String defaultPrefix) {
        _script = script;
        if (scriptlet != null && defaultPrefix != null && scriptlet.indexOf(':') < 0) {
            scriptlet = defaultPrefix + scriptlet;
        }
        _scriptlet = scriptlet;
    }

    public boolean isScript() {
        return _script != null;
    }

    public Script getScript() {
        return _script;
    }

    public String getScriptlet() {
        return _scriptlet;
    }
}
