/*
 * Defines the contract for turning iterated result rows into a collection of suggestion values.
 */
package branobex.service.suggest;

import java.util.Collection;
import java.util.Iterator;

import branobex.tools.GeneralException;

public interface SuggestResultConverter {
    Collection<Object> convertSuggestResult(Iterator<Object[]> iterator) throws GeneralException;
}
