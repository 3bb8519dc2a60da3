package branobex.service.accesshistory;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;

/**
 * A base class for doing list service operations for historical entities.
 *
 * @param <T> The BaseListServiceContext type.
 */
public abstract class BaseAccessHistoryCaptureListService<T extends BaseListServiceContext> extends BaseListService<T> {

    /////////////////////////////////////////////////////////////////
    //
    // Data Members
    //
    /////////////////////////////////////////////////////////////////

	public static final String METADATA_IDENTITY_ID = "identityId";
	public static final String METADATA_IDENTITY_NAME = "identityName";
	public static final String METADATA_CAPTURE_ID = "captureId";
	public static final String METADATA_EFFECTIVE_DATE = "effectiveDate";

    /**
     * Both subqueries bind the named parameter :captureId, so any query that embeds one must set
     * that parameter.
     */
    protected static final String SQL_ENTITLEMENT_OF_CAPTURE_ID_SUBQUERY = "SELECT he.identity_entitlement_id from spt_hist_entitlements he where he.capture_id = :captureId";
	protected static final String SQL_ACCOUNT_OF_CAPTURE_ID_SUBQUERY = "SELECT ha.account_id from spt_hist_accounts ha where ha.capture_id = :captureId";

    /////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    /////////////////////////////////////////////////////////////////

    /**
     * Construct a BaseAccessHistoryCaptureListService with the requested parameters.
     * 
     * @param context The BranoBexContext for performing queries. Must not be null.
     * @param listServiceContext The BaseListServiceContext to use for query execution and paging. 
     * @param columnSelector The ListServiceColumnSelector used for applying projection on the query result set. May be null.
     */
    public BaseAccessHistoryCaptureListService(BranoBexContext context,
			T listServiceContext,
			ListServiceColumnSelector columnSelector) {
		super(context, listServiceContext, columnSelector);
	}

    /////////////////////////////////////////////////////////////////
    //
    // Helper Methods
    //
    /////////////////////////////////////////////////////////////////
	

	/**
	 * Returns a map of the identity metadata.
	 * Will contain: identityId, identityName, captureId, and effectiveDate
	 * 
	 * @param identityCapture The HistoricalIdentityCapture
	 * @return A Map of the metadata.
	 */
	public Map getIdentityCaptureMetadata(HistoricalIdentityCapture identityCapture) {

		Map captureMetadata = new HashMap<>();

		// A null capture yields an empty map, never null, so callers can read keys without a null
		// check.
		if (null!=identityCapture) {
			captureMetadata.put(METADATA_IDENTITY_ID, identityCapture.getIdentityId());
			captureMetadata.put(METADATA_IDENTITY_NAME, identityCapture.getIdentityName());
			// Holds the capture's own id, not the identity's id, which is stored under identityId.
			captureMetadata.put(METADATA_CAPTURE_ID, identityCapture.getId());
			captureMetadata.put(METADATA_EFFECTIVE_DATE, identityCapture.getEffectiveDate());

		}

		return captureMetadata;

	}
}
