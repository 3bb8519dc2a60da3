package branobex.object;

import branobex.tools.GeneralException;

/**
 * Visitor over objects; each visit method does nothing unless overridden.
 */
public class Visitor {

    public void visitProcess(Process obj) throws GeneralException {
    }
}
