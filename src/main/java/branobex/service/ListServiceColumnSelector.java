package branobex.service;

import java.util.List;

import branobex.object.ColumnConfig;
import branobex.tools.GeneralException;

/**
 * Chooses the columns a list service projects its results on.
 */
public interface ListServiceColumnSelector {

    /**
     * The configured columns of the list.
     */
    List<ColumnConfig> getColumns() throws GeneralException;
}
