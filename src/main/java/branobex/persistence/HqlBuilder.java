/*
 * Builds the from, where and order by parts of HQL for one entity class, checking each property
 * path against Hibernate's metamodel and collecting values as named parameters in one ordered map.
 * The builder gathers joins and joined class names as it resolves paths, so from(String) must come
 * after every path or filter that may add a join. Nested builders for NOT and SUBQUERY share the
 * parent's parameter map and counter, which keeps parameter names and aliases unique across the
 * whole query.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.type.CollectionType;
import org.hibernate.type.ComponentType;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Turns a Filter and QueryOptions on one class into HQL with named parameters.
 *
 * The searched class is aliased by its simple name. A property path whose first part
 * starts with an upper-case letter names another class (the searched one or a joined one),
 * e.g. "ManagedAttribute.hash"; any other path is relative to the searched class, e.g.
 * "serviceDefinition.id". join adds the other class to the from clause and the equality to
 * the where clause; leftJoin adds a left join ... on; subquery becomes "in (select ...)".
 * Each path is checked against the mappings: a mapped relation is followed, a collection of
 * objects is joined, and a path that names no mapped property is refused.
 */
public class HqlBuilder {

    /**
     * Supplies the metamodel that resolves class names, property types and collection element
     * types.
     */
    private final SessionFactoryImplementor _factory;
    private final Class<?> _class;
    /**
     * The simple name of the searched class, or sqN in a nested builder.
     */
    private final String _alias;
    /**
     * Keeps insertion order; nested builders share this same map.
     */
    private final Map<String, Object> _parameters;
    /**
     * Join clauses printed after the from entity, each added once, in the order paths first needed
     * them.
     */
    private final List<String> _joins = new ArrayList<>();
    /**
     * Simple names of classes already joined, so a class joined by several filters appears only
     * once.
     */
    private final List<String> _joinedClasses = new ArrayList<>();
    private final boolean _ignoreCase;
    /**
     * A one-element array, so nested builders share and advance the same count; e.g. a NOT
     * containing one eq uses sq0 for its alias and p1 for its parameter.
     */
    private final int[] _counter;

    public HqlBuilder(SessionFactory factory, Class<?> cls, QueryOptions ops) {
        // The top builder starts the counter at zero with an empty map; the ignore-case flag of
        // the options applies to every text comparison.
        this((SessionFactoryImplementor) factory, cls, cls.getSimpleName(), new LinkedHashMap<>(), new int[1],
                ops != null && ops.isIgnoreCase());
    }

    private HqlBuilder(SessionFactoryImplementor factory, Class<?> cls, String alias, Map<String, Object> params,
                       int[] counter, boolean ignoreCase) {
        _factory = factory;
        _class = cls;
        _alias = alias;
        _parameters = params;
        _counter = counter;
        _ignoreCase = ignoreCase;
    }

    public String getAlias() {
        return _alias;
    }

    public boolean hasJoins() {
        return !_joins.isEmpty();
    }

    public Map<String, Object> getParameters() {
        return _parameters;
    }

    /**
     * "from X X [joins] [where ...]" for the filters of the options.
     */
    public String from(QueryOptions ops) throws GeneralException {
        return from(ops, null);
    }

    /**
     * Like from(ops), with the scope (what a scoped query lets through) anded to the filters.
     */
    public String from(QueryOptions ops, Filter scope) throws GeneralException {
        // The filters of the options and the scope are anded together; a filter that yields no
        // condition, such as a left join, drops out of the and.
        List<Filter> filters = new ArrayList<>();
        if (ops != null && ops.getFilters() != null) {
            filters.addAll(ops.getFilters());
        }
        if (scope != null) {
            filters.add(scope);
        }
        return from(filters.isEmpty() ? null : and(filters));
    }

    public String from(String where) {
        StringBuilder sb = new StringBuilder();
        // The class's full name serves as the entity name, aliased by its simple name or by sqN.
        sb.append("from ").append(_class.getName()).append(' ').append(_alias);
        // Only joins registered so far are printed; a path resolved after this call does not
        // appear.
        for (String join : _joins) {
            sb.append(join);
        }
        if (where != null && !where.isEmpty()) {
            sb.append(" where ").append(where);
        }
        return sb.toString();
    }

    /**
     * The order by clause of the options, empty when they have no orderings.
     */
    public String orderBy(QueryOptions ops) throws GeneralException {
        if (ops == null || ops.getOrderings() == null || ops.getOrderings().isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" order by ");
        String sep = "";
        for (QueryOptions.Ordering ordering : ops.getOrderings()) {
            // Ordering columns also go through path, so an unknown column fails and a collection
            // in the column adds a join.
            String path = path(ordering.getColumn());
            // upper() makes values that differ only in case sort together.
            if (ordering.isIgnoreCase()) {
                path = "upper(" + path + ")";
            }
            sb.append(sep).append(path).append(ordering.isAscending() ? " asc" : " desc");
            sep = ", ";
        }
        return sb.toString();
    }

    /**
     * Qualifies a property path with its alias, joining the collections it goes through.
     * @throws GeneralException when a part of the path is not a mapped property
     */
    public String path(String property) throws GeneralException {
        // E.g. for class Foo, owner.name with owner mapped as an object gives Foo.owner.name;
        // links.target.id with links a collection of objects adds join Foo.links Foo_links and
        // returns Foo_links.target.id.
        String[] parts = property.split("\\.");
        String alias;
        EntityPersister persister;
        int i = 0;
        // A class named first is resolved through the metamodel's imported names and then
        // consumed, so ManagedAttribute.hash is walked from hash.
        if (Character.isUpperCase(parts[0].charAt(0))) {
            // The searched class keeps its real alias (sqN in a nested builder); any other class
            // is aliased by its own name, matching the alias that join and leftJoin give it.
            alias = parts[0].equals(_class.getSimpleName()) ? _alias : parts[0];
            persister = persister(parts[0], property);
            i = 1;
        } else {
            alias = _alias;
            persister = persister(_class.getSimpleName(), property);
        }
        StringBuilder path = new StringBuilder(alias);
        // the properties of a collection's element that is not an object (a composite element)
        ComponentType component = null;
        for (; i < parts.length; i++) {
            Type type;
            try {
                // Inside a composite element, the part is found by name among the component's own
                // properties rather than through the persister.
                type = (component != null) ? component.getSubtypes()[component.getPropertyIndex(parts[i])]
                        : persister.getPropertyType(parts[i]);
            } catch (HibernateException e) {
                throw new GeneralException("Unknown property '" + parts[i] + "' in '" + property + "' of "
                        + persister.getEntityName());
            }
            path.append('.').append(parts[i]);
            // The last part is not checked for being a relation; it may be any mapped property.
            if (i == parts.length - 1) {
                break;
            }
            if (type instanceof CollectionType) {
                type = ((CollectionType) type).getElementType(_factory);
                // The alias is the path with dots turned into underscores, so reaching the same
                // collection twice reuses one join.
                String joinAlias = path.toString().replace('.', '_');
                String join = " join " + path + " " + joinAlias;
                if (!_joins.contains(join)) {
                    _joins.add(join);
                }
                path = new StringBuilder(joinAlias);
            }
            // After a component, the next part is one of its properties; after an object, the
            // persister moves to that object's class; a plain value with parts still left is
            // refused.
            if (type instanceof ComponentType) {
                component = (ComponentType) type;
            } else if (type instanceof EntityType) {
                component = null;
                persister = _factory.getMetamodel().entityPersister(((EntityType) type).getAssociatedEntityName());
            } else {
                throw new GeneralException("Property '" + parts[i] + "' in '" + property + "' of "
                        + persister.getEntityName() + " is not a relation to query through");
            }
        }
        return path.toString();
    }

    private EntityPersister persister(String simpleName, String property) throws GeneralException {
        // Imported names map a simple name to the entity name of a mapped class; an unmapped name
        // yields null or a Hibernate error, and both end in the exception below.
        String entityName = _factory.getMetamodel().getImportedClassName(simpleName);
        try {
            if (entityName != null) {
                return _factory.getMetamodel().entityPersister(entityName);
            }
        } catch (HibernateException e) {
            // not a mapped class
        }
        throw new GeneralException("Unknown class '" + simpleName + "' in '" + property + "'");
    }

    private String and(List<Filter> filters) throws GeneralException {
        return junction(filters, " and ");
    }

    /**
     * Filters that yield null are left out; one part is returned bare, several are joined and
     * parenthesised, and none gives null.
     */
    private String junction(List<Filter> filters, String op) throws GeneralException {
        List<String> parts = new ArrayList<>();
        for (Filter f : filters) {
            String s = toHql(f);
            if (s != null) {
                parts.add(s);
            }
        }
        if (parts.isEmpty()) {
            return null;
        }
        if (parts.size() == 1) {
            return parts.get(0);
        }
        return "(" + String.join(op, parts) + ")";
    }

    public String toHql(Filter filter) throws GeneralException {
        if (filter == null) {
            return null;
        }
        if (filter instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter composite = (Filter.CompositeFilter) filter;
            List<Filter> children = composite.getChildren();
            if (children == null) {
                return null;
            }
            switch (composite.getOperation()) {
                case OR:
                    return junction(children, " or ");
                case NOT: {
                    // negated over the whole object, so a collection joined inside is not taken per element
                    String alias = "sq" + _counter[0]++;
                    HqlBuilder sub = new HqlBuilder(_factory, _class, alias, _parameters, _counter, _ignoreCase);
                    String inner = sub.junction(children, " and ");
                    return (inner == null) ? null
                            : _alias + " not in (select " + alias + " " + sub.from(inner) + ")";
                }
                // AND, and any other operation not handled above, combine the children with and.
                default:
                    return junction(children, " and ");
            }
        }
        return leaf((Filter.LeafFilter) filter);
    }

    private String param(Object value) {
        // enum properties are stored by name, so a constant and its name match alike
        if (value instanceof Enum) {
            value = ((Enum<?>) value).name();
        } else if (value instanceof List) {
            // The list is copied before its enums are replaced, so the caller's list is left as it
            // was.
            List<Object> values = new ArrayList<>((List<?>) value);
            values.replaceAll(v -> (v instanceof Enum) ? ((Enum<?>) v).name() : v);
            value = values;
        }
        // Names come from the shared counter, so nested builders never reuse one.
        String name = "p" + _counter[0]++;
        _parameters.put(name, value);
        return ":" + name;
    }

    private static Object upper(Object value) {
        // Locale.ROOT keeps the upper-casing independent of the default locale.
        return (value instanceof String) ? ((String) value).toUpperCase(Locale.ROOT) : value;
    }

    /**
     * True for like, for a string, or for a non-empty collection of only strings; an empty or
     * mixed collection is not text.
     */
    private static boolean isText(Object value, Filter.LogicalOperation op) {
        if (op == Filter.LogicalOperation.LIKE || value instanceof String) {
            return true;
        }
        if (value instanceof Collection) {
            for (Object v : (Collection<?>) value) {
                if (!(v instanceof String)) {
                    return false;
                }
            }
            return !((Collection<?>) value).isEmpty();
        }
        return false;
    }

    private String leaf(Filter.LeafFilter leaf) throws GeneralException {
        String property = path(leaf.getProperty());
        Object value = leaf.getValue();
        // case only matters for text
        boolean ignoreCase = (leaf.isIgnoreCase() || _ignoreCase) && isText(value, leaf.getOperation());
        // Folding wraps the column in upper() and upper-cases the value, e.g. eq name Bob with
        // ignore case gives upper(Foo.name) = :p0 bound to BOB.
        String lhs = ignoreCase ? "upper(" + property + ")" : property;
        switch (leaf.getOperation()) {
            case EQ:
                // A null value turns equality into is null, since = null matches no row in SQL.
                if (value == null) {
                    return property + " is null";
                }
                return lhs + " = " + param(ignoreCase ? upper(value) : value);
            case NE:
                if (value == null) {
                    return property + " is not null";
                }
                return lhs + " <> " + param(ignoreCase ? upper(value) : value);
            case LT:
                return lhs + " < " + param(ignoreCase ? upper(value) : value);
            case GT:
                return lhs + " > " + param(ignoreCase ? upper(value) : value);
            case LE:
                return lhs + " <= " + param(ignoreCase ? upper(value) : value);
            case GE:
                return lhs + " >= " + param(ignoreCase ? upper(value) : value);
            case ISNULL:
                return property + " is null";
            case NOTNULL:
                return property + " is not null";
            case LIKE: {
                // The match mode adds % on the matching side, and any other mode leaves the value
                // as given; a null value with ANYWHERE becomes %%, which matches any non-null
                // string.
                String s = (value == null) ? "" : value.toString();
                Filter.MatchMode mode = leaf.getMatchMode();
                if (mode == null || mode == Filter.MatchMode.ANYWHERE) {
                    s = "%" + s + "%";
                } else if (mode == Filter.MatchMode.START) {
                    s = s + "%";
                } else if (mode == Filter.MatchMode.END) {
                    s = "%" + s;
                }
                return lhs + " like " + param(ignoreCase ? upper(s) : s);
            }
            case IN: {
                List<Object> values = new ArrayList<>();
                // Accepts a collection, an array or a single value; null adds nothing.
                if (value instanceof Collection) {
                    values.addAll((Collection<?>) value);
                } else if (value instanceof Object[]) {
                    values.addAll(Arrays.asList((Object[]) value));
                } else if (value != null) {
                    values.add(value);
                }
                if (values.isEmpty()) {
                    // nothing is in an empty list
                    return "1 = 0";
                }
                if (ignoreCase) {
                    values.replaceAll(HqlBuilder::upper);
                }
                // The whole list is one parameter, which run and countObjects bind with
                // setParameterList.
                return lhs + " in (" + param(values) + ")";
            }
            case JOIN: {
                // The inner join is written as a second from entity with the equality in the where
                // clause, e.g. a join on ManagedAttribute.hash adds ", ManagedAttribute
                // ManagedAttribute" and returns Foo.hash = ManagedAttribute.hash.
                String other = leaf.getJoinProperty();
                addJoinedClass(other);
                return property + " = " + path(other);
            }
            case LEFT_JOIN: {
                String other = leaf.getJoinProperty();
                // The class is the part before the first dot; only the first left join for a class
                // is added, and later ones for that class add nothing.
                String cls = other.substring(0, other.indexOf('.'));
                if (!_joinedClasses.contains(cls)) {
                    _joinedClasses.add(cls);
                    _joins.add(" left join " + cls + " " + cls + " on " + property + " = " + path(other));
                }
                // The condition lives in the join's on clause, so nothing goes into where.
                return null;
            }
            case SUBQUERY: {
                Class<?> subClass = leaf.getSubqueryClass();
                // The subquery gets its own alias from the shared counter and its own joins, which
                // stay inside the parentheses.
                String alias = "sq" + _counter[0]++;
                HqlBuilder sub = new HqlBuilder(_factory, subClass, alias, _parameters, _counter, _ignoreCase);
                String where = sub.toHql(leaf.getSubqueryFilter());
                // sub.path runs before sub.from because the concatenation is evaluated left to
                // right, so joins needed by the selected property are printed.
                return property + " in (select " + sub.path(leaf.getSubqueryProperty()) + " "
                        + sub.from(where) + ")";
            }
            default:
                throw new GeneralException("Unsupported filter operation: " + leaf.getOperation());
        }
    }

    private void addJoinedClass(String path) throws GeneralException {
        // The class is the part before the first dot; the searched class and any class already
        // joined are not added again.
        String cls = path.substring(0, path.indexOf('.'));
        if (!cls.equals(_class.getSimpleName()) && !_joinedClasses.contains(cls)) {
            _joinedClasses.add(cls);
            _joins.add(", " + cls + " " + cls);
        }
    }
}
