package branobex.tools.xml;

import java.util.ArrayList;

/**
 * The list kind of persisted list values.
 */
public class PersistentArrayList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;
}
