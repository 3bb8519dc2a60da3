package branobex.rest;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * Simple Rest resource that checks various feature flags in IIQ
 */
public class FeatureCheckResource extends BaseResource {
  //Possible features you can check include:
  public static final String IS_GEN_AI_FEATURE_ENABLED = "isGenAIFeatureEnabled";

  //We'll reach in to the Async resource to check gen AI Flag
  private AsyncRequestResource asyncRequestResource;

  @Inject
  public FeatureCheckResource(BaseResource resource) {
    super(resource);
    // The gen AI flag is read through an AsyncRequestResource built on this resource.
    asyncRequestResource = new AsyncRequestResource(this, null, null);
  }

  /**
   * @param feature The feature name. Must be one of the constants above
   * @return a map of feature name to if that feature is enabled
   */
  @GET
  @Path("{feature}")
  public Map<String, Boolean> checkFeature(@PathParam("feature") String feature) throws GeneralException {

    // Matching is exact and case-sensitive, and null-safe because equals is called on the
    // constant.
    if (IS_GEN_AI_FEATURE_ENABLED.equals(feature)) {
      return Map.of(IS_GEN_AI_FEATURE_ENABLED, asyncRequestResource.isGenAIFeatureEnabled());
    }

    // Unknown names are rejected, not reported as disabled.
    throw new InvalidParameterException(feature);
  }
}
