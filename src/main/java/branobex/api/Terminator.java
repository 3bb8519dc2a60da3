package branobex.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.QuickLinkOptions;
import branobex.tools.GeneralException;

/**
 * Deletes objects together with the objects that only exist for them, and
 * commits each deletion.
 */
public class Terminator {

    private static final Log log = LogFactory.getLog(Terminator.class);

    private final BranoBexContext _context;

    public Terminator(BranoBexContext context) {
        _context = context;
    }

    /**
     * Deletes the object and what depends on it (the QuickLinkOptions of a
     * QuickLink), then commits.
     */
    public void deleteObject(BranoBexObject obj) throws GeneralException {
        if (obj == null) {
            return;
        }
        if (obj instanceof QuickLink) {
            _context.removeObjects(QuickLinkOptions.class,
                    new QueryOptions().add(Filter.eq("quickLink.id", obj.getId())));
        }
        log.debug("Deleting " + obj.getClass().getSimpleName() + " " + obj.getName());
        _context.removeObject(obj);
        _context.commitTransaction();
    }

    /**
     * Deletes every object of the class that matches the options, each as
     * deleteObject does.
     */
    public <T extends BranoBexObject> void deleteObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        List<String> ids = new ArrayList<>();
        Iterator<Object[]> rows = _context.search(cls, ops, "id");
        while (rows.hasNext()) {
            ids.add((String) rows.next()[0]);
        }
        for (String id : ids) {
            deleteObject(_context.getObjectById(cls, id));
        }
    }
}
