package branobex.tools.path;

import branobex.tools.GeneralException;

/**
 * Does something with a map at the place a path leads to.
 */
public interface PathVisitor {

    void visit(Path path) throws GeneralException;
}
