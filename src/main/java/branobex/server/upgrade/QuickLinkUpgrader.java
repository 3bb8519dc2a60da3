package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.Terminator;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * This is a custom upgrader which will delete the following QuickLink in Identity IQ: <br />
 * <code> {@link #ACTION_KEY} = {@link #VIEW_APPROVALS_QL_ACTION} &amp;<br />
 * {@link #NAME_KEY} = {@link #ACCESS_REQUEST_QL_NAME}</code> <br />
 * The QuickLinks are deleted through the Terminator.
 */
public class QuickLinkUpgrader extends BaseUpgrader {
	
	private static String VIEW_APPROVALS_QL_ACTION = "viewApprovals";
	private static String ACCESS_REQUEST_QL_NAME = "Approve Access Requests";
	private static String ACTION_KEY = "action";
	private static String NAME_KEY = "name";
	
	private BranoBexContext _context;
	
	public QuickLinkUpgrader(){
		_context = null;
	}

	@Override
	public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
	
		_context = context.getContext();
		
		deleteApproveAccessQL();
		
		_context.decache();
	}

	private void deleteApproveAccessQL() throws GeneralException{
		// With a null context nothing is queried or deleted.
		if(_context != null){
			
			QueryOptions qo = new QueryOptions();
			// Both filters apply, so a QuickLink is deleted only when its name and its action both
			// match.
			qo.addFilter(Filter.eq(NAME_KEY, ACCESS_REQUEST_QL_NAME));
			qo.addFilter(Filter.eq(ACTION_KEY, VIEW_APPROVALS_QL_ACTION));
			
			@SuppressWarnings("unchecked")
			List<QuickLink> quickLinks = _context.getObjects(QuickLink.class, qo);
			
			if(quickLinks != null){
				Terminator t = new Terminator(_context);
				// Each match is deleted in turn through the Terminator; when nothing matches,
				// nothing is deleted.
				for(QuickLink ql : quickLinks){
					t.deleteObject(ql);
				}
			}
			
		}
	}
}
