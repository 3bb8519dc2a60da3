package branobex.object;

import java.util.List;

/**
 * An object that holds roles.
 */
public interface RoleContainer {

    List<Bundle> getRoles();
}
