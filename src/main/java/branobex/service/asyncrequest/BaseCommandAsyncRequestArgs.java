package branobex.service.asyncrequest;

import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * The arguments of a command (e.g. Submit, Discard) on async requests; each command checks its
 * own, and whether the user may give it.
 */
public abstract class BaseCommandAsyncRequestArgs extends BaseAsyncRequestArgs {

    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Throws when the arguments can not run the command for the user.
     */
    public abstract void validate(UserContext userContext) throws GeneralException;
}
