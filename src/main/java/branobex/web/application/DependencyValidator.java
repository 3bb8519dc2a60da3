package branobex.web.application;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import branobex.object.Application;

/**
 * Finds cycles in the dependencies between applications.
 */
public class DependencyValidator {

    /**
     * The applications on a dependency cycle reachable from the application (the application
     * itself among them when it depends on itself through others); empty when there is none.
     */
    public Set<Application> checkCycles(Application application) {
        Set<Application> cyclic = new LinkedHashSet<>();
        visit(application, new ArrayList<>(), cyclic);
        return cyclic;
    }

    private void visit(Application app, List<Application> path, Set<Application> cyclic) {
        int index = indexOf(path, app);
        if (index >= 0) {
            cyclic.addAll(path.subList(index, path.size()));
            return;
        }
        if (app.getDependencies() == null) {
            return;
        }
        path.add(app);
        for (Application dependency : app.getDependencies()) {
            if (dependency != null) {
                visit(dependency, path, cyclic);
            }
        }
        path.remove(path.size() - 1);
    }

    private static int indexOf(List<Application> path, Application app) {
        for (int i = 0; i < path.size(); i++) {
            Application other = path.get(i);
            if (other == app || (other.getName() != null && other.getName().equals(app.getName()))) {
                return i;
            }
        }
        return -1;
    }
}
