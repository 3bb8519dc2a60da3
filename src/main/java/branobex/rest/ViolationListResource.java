/*
 * Serves the "violations" path with active policy violations for a named identity: those owned by
 * the identity or by its workgroups, or those on identities whose manager is that identity. Both
 * GET handlers follow the same steps. Each decodes the path name, looks up the Identity and runs
 * an IdentityMatchAuthorizer check against it. It then builds QueryOptions from the
 * "policyViolationStatusGridColumns" configuration, adds its filters, and counts and fetches rows
 * through inherited BaseListResource helpers into a ListResult. An unknown identity is logged and
 * yields a null result.
 */
package branobex.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.IdentityMatchAuthorizer;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The resource responsible for listing policy violations.
 */
@Path("violations")
public class ViolationListResource extends BaseListResource
{
    ////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * The log object.
     */
    private static final Log log = LogFactory.getLog(ViolationListResource.class);

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////////

    public ViolationListResource() {
        super();
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Main Methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Get a paginated list of all of the violations for an identity.
     *
     * @param identityName The identity name.
     * @param nameFilter A name filter for the violations. Can be null.
     */
    @GET
    @Path("{identityName}")
    public ListResult getViolations(@PathParam("identityName") String identityName,
                                    @QueryParam("name") String nameFilter) throws GeneralException {

        // Stays null when no identity has the given name, so the caller receives null rather than
        // an empty list.
        ListResult result = null;

        // The name is decoded before the lookup and before it is reused in the filters, so only
        // the decoded form is compared with stored names.
        identityName = this.decodeRestUriComponent(identityName);
        Identity identity = getContext().getObjectByName(Identity.class, identityName);

        if (null == identity)
        {
            log.warn("No identity object found: " + identityName);
        }
        else
        {
            // The authorization call comes before any query options are built, so counting and
            // fetching happen only after it returns.
            authorize(new IdentityMatchAuthorizer(identity));

            // The same column configuration name is passed to getResults below, so the options and
            // the returned columns come from one configuration.
            QueryOptions qo = getQueryOptions("policyViolationStatusGridColumns");
            qo.add(Filter.eq("active", true));

            // Violations owned by the identity or by any of its workgroups.
            List<Filter> owners = new ArrayList<Filter>();
            // The identity's own name is always the first owner term, so the list holds at least
            // one entry even with no workgroups.
            owners.add(Filter.eq("owner.name", identityName));
            // Each workgroup adds one equality term, so two workgroups give three OR'd names: the
            // identity's and both workgroups'.
            for (Identity workgroup : identity.getWorkgroups()) {
                owners.add(Filter.eq("owner.name", workgroup.getName()));
            }
            // A single OR term matches a violation whose owner is any of the listed names.
            qo.add(Filter.or(owners));

            // Null and empty filters are both skipped, leaving the list unfiltered by name.
            if ( (null != nameFilter) && !nameFilter.equals("") )
            {
                // Case-insensitive prefix match on the violating identity's name, so "jo" matches
                // "John".
                qo.add(Filter.ignoreCase(Filter.like("identity.name", nameFilter, Filter.MatchMode.START)));
            }

            // The count uses the same options as the fetch, giving the total of matching rows for
            // paging.
            int resultCount = countResults(PolicyViolation.class, qo);
            List<Map<String,Object>> results = getResults("policyViolationStatusGridColumns", PolicyViolation.class, qo);
            result = new ListResult(results, resultCount);
        }

        return result;
    }

    /**
     * Get a paginated list of all of the violations for an identity's subordinates.
     *
     * @param identityName The identity name.
     * @param nameFilter A name filter for the violations. Can be null.
     */
    @GET
    @Path("{identityName}/subordinates")
    public ListResult getSubordinateViolations(@PathParam("identityName") String identityName,
                                               @QueryParam("name") String nameFilter) throws GeneralException {
        ListResult result = null;

        identityName = this.decodeRestUriComponent(identityName);
        Identity identity = getContext().getObjectByName(Identity.class, identityName);

        if (null == identity)
        {
            log.warn("No identity object found: " + identityName);
        }
        else
        {
            authorize(new IdentityMatchAuthorizer(identity));

            QueryOptions qo = getQueryOptions("policyViolationStatusGridColumns");
            qo.add(Filter.eq("active", true));
            // This selects violations by the violating identity's manager rather than by owner, so
            // only identities whose manager is the named identity appear.
            qo.add(Filter.eq("identity.manager.name", identityName));

            if ( (null != nameFilter) && !nameFilter.equals("") )
            {
                qo.add(Filter.ignoreCase(Filter.like("identity.name", nameFilter, Filter.MatchMode.START)));
            }

            int resultCount = countResults(PolicyViolation.class, qo);
            List<Map<String,Object>> results = getResults("policyViolationStatusGridColumns", PolicyViolation.class, qo);
            result = new ListResult(results, resultCount);
        }

        return result;
    }
}
