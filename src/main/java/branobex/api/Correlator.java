package branobex.api;

import java.util.Iterator;
import java.util.List;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Finds the accounts (Links) and account groups (ManagedAttributes) of an application that
 * correspond to values read from a target system.
 */
public class Correlator {

    BranoBexContext _context;

    public Correlator(BranoBexContext context) {
        _context = context;
    }

    /**
     * The account of the application (and instance, when given) with this native identity, or
     * null.
     */
    public Link findLinkByNativeIdentity(Application app, String instance, String nativeIdentity)
            throws GeneralException {
        if (app.getId() == null)
            return null; // an application not saved has no accounts
        QueryOptions ops = linkOptions(app, instance);
        ops.add(Filter.eq("nativeIdentity", nativeIdentity));
        List<Link> links = _context.getObjects(Link.class, ops);
        return links.isEmpty() ? null : links.get(0);
    }

    /**
     * The first account of the application (and instance, when given) whose attribute holds the
     * value, or null.
     */
    public Link findLinkByAttribute(Application app, String instance, String name, String value)
            throws GeneralException {
        if (app.getId() == null)
            return null;
        Iterator<Link> it = _context.search(Link.class, linkOptions(app, instance));
        while (it.hasNext()) {
            Link link = it.next();
            if (holds(link.getAttribute(name), value))
                return link;
        }
        return null;
    }

    /**
     * The first account group of the application whose attribute holds the value (the group's
     * own attribute name and value count too), or null.
     */
    public ManagedAttribute findAccountGroupByAttribute(Application app, String name, String value)
            throws GeneralException {
        if (app.getId() == null)
            return null;
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("application", app));
        Iterator<ManagedAttribute> it = _context.search(ManagedAttribute.class, ops);
        while (it.hasNext()) {
            ManagedAttribute group = it.next();
            if ((Util.nullSafeEq(name, group.getAttribute()) && Util.nullSafeEq(value, group.getValue()))
                    || holds(group.getAttribute(name), value))
                return group;
        }
        return null;
    }

    private QueryOptions linkOptions(Application app, String instance) {
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("application", app));
        if (instance != null)
            ops.add(Filter.eq("instance", instance));
        return ops;
    }

    private static boolean holds(Object attr, String value) {
        if (attr instanceof List)
            return ((List<?>) attr).contains(value);
        return attr != null && attr.toString().equals(value);
    }
}
