/*
 * Creates a QuickLinkOptions record for each pairing of quick link and dynamic scope in the
 * quick-link/dynamic-scope join table, carrying over the quick link's allow_bulk value read by the
 * same query. performUpgrade first copies every row into memory and closes the result set and
 * statement before loading any objects. It then resolves both ids, skips pairs whose objects are
 * missing or already have options, and saves the rest. A SQL failure on the read ends the upgrade
 * with nothing created, and all new objects are committed together once at the end.
 */
package branobex.server.upgrade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.DynamicScope;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.QuickLinkOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

public class QuickLinkOptionsUpgrader extends BaseUpgrader {
    
    /**
     * Set only by performUpgrade from the import context; it stays null until then.
     */
    BranoBexContext _context;
    
    public QuickLinkOptionsUpgrader(){
        // initialize the context first.
        _context = null;
    }
   
    @SuppressWarnings("unchecked")
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        _context = ctx.getContext();
        // A null context makes the whole upgrade do nothing, with no log output.
        if (_context != null) {
            // Run the query to retrieve the list of 
            // QuickLink and DynamicScope combinations.
            String queryString = 
                "select qlds.quick_link_id, qlds.dynamic_scope_id, ql.allow_bulk from " +
                    BrandingServiceFactory.getService().brandTableName("spt_quick_link_dynamic_scopes") + " qlds, " +
                    BrandingServiceFactory.getService().brandTableName("spt_quick_link") + " ql " +
                    "where qlds.quick_link_id = ql.id";
    
            // Each entry holds the quick link id, the dynamic scope id and the allow_bulk value
            // already converted to Boolean.
            List<Object[]> rows = new ArrayList<Object[]>();
            Connection c = null;
            PreparedStatement st = null;
            ResultSet rs = null;
            int count = 0;
    
            try {
                c = ctx.getConnection();
                st = c.prepareStatement(queryString);
                rs = st.executeQuery();
                while (rs.next()) {
                    Object[] rowCells = new Object[3];
                    rowCells[0] = rs.getString(1);
                    rowCells[1] = rs.getString(2);
                    // allow_bulk is read as a plain Object because toBoolean handles both numeric
                    // and non-numeric column values.
                    rowCells[2] = toBoolean(rs.getObject(3));
                    rows.add(rowCells);
                }
            } catch (SQLException e) {
                // Guard against the exception being thrown when the table has been dropped.
                log("Cannot get data from spt_quick_link_dynamic_scopes table." +
                        " This exception may be expected behavior if the table spt_quick_link_dynamic_scopes has been dropped. {0}", e);
                info("Skipping QuickLinkOptionsUpgrader.");
                // Returning here creates no QuickLinkOptions; the finally block below still closes
                // the result set and statement.
                return;
            } finally {
                JdbcUtil.closeResult(rs);
                JdbcUtil.closeStatement(st);
            }

            for (Iterator<Object[]> ri = rows.iterator(); ri.hasNext(); ) {
                Object[] qlds = ri.next();
                String quickLinkId = (String)qlds[0];
                String dynamicScopeId = (String)qlds[1];
                // qlds[2] is already a Boolean, so toBoolean hands it to Util.otob because it is
                // not a Number.
                boolean isBulk = toBoolean(qlds[2]);
                QuickLink ql = _context.getObjectById(QuickLink.class, quickLinkId);
                DynamicScope ds = _context.getObjectById(DynamicScope.class, dynamicScopeId);
                
                if (ql == null) {
                    info("QuickLink is null for quickLinkId : {0}.", quickLinkId);
                    continue;
                } 
                if (ds == null) {
                    info("DynamicScope is null for dynamicScopeId : {0}. ", dynamicScopeId);
                    continue;
                }
                
                // Check if system already has the QuickLinkOptions object
                QueryOptions qo = new QueryOptions();
                List<Filter> qosFilters = new ArrayList<Filter>();
                qosFilters.add(Filter.eq("quickLink", ql));
                qosFilters.add(Filter.eq("dynamicScope", ds));
                qo.add(Filter.and(qosFilters));
                // Counts existing options that match both this quick link and this scope, so
                // running the upgrade again does not create a second record for the same pair.
                int num = _context.countObjects(QuickLinkOptions.class, qo);
                if (num > 0) {
                    info("System already has the defined QuickLinkOptions object for : {0} with {1}. Skipping", ql.getName(), ds.getName());
                    continue;
                }

                QuickLinkOptions qlo = new QuickLinkOptions();
                qlo.setQuickLink(ql);
                qlo.setDynamicScope(ds);
                // QuickLink DTO object has allowBulk property. Set the allowBulk property in QuickLink to pass the same to QuickLinkOption.
                ql.setBulk(isBulk);
                // The allowSelf, allowOther and allowBulk values on the new options come from ql
                // and ds through assignProperties, and the log below reports what it produced.
                qlo.assignProperties(ql, ds, true);
                _context.saveObject(qlo);
                count++;
                info("saving QuickLinkOptions for : {0} with {1}, allowSelf={2}, allowOther={3}, allowBulk={4}.",
                        ql.getName(), ds.getName(), qlo.isAllowSelf(), qlo.isAllowOther(), qlo.isAllowBulk());
            }
            
            // Saves inside the loop stay uncommitted; one commit covers all of them and is skipped
            // when nothing was created.
            if (count > 0) {
                _context.commitTransaction();
            }
            info("Completed QuickLinkOptionsUpgrader. Total QuickLinkOptions created: {0}", count);
        }
    }
    
    /**
     * A Number maps to true only when its integer value is exactly 1, so 1 gives true while 0 or 2
     * give false; any other value, such as a Boolean or a string, is left to Util.otob.
     */
    private boolean toBoolean(Object obj) {
        boolean boolValue;
        if (obj instanceof Number) {
            boolValue = Util.otoi(obj) == 1;
        } else {
            boolValue = Util.otob(obj);
        }
        return boolValue;
    }

}
