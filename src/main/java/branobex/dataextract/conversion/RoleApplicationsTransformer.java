package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.object.Bundle;
import branobex.object.Profile;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.modeler.RoleUtil;

/**
 * Returns list of image objects based on the Roles sources applications filter property
 */
public class RoleApplicationsTransformer implements ExtractedPropertyTransformer {


  // Names of supported transformer arguments
  final static String APP_OBJECT_NANE = "applicationObjectName";
  final static String ROLE_OBJECT_NAME = "roleObjectName";

  // Transformer ivars
  final String appObjectName;
  final String roleObjectName;

  // Bundles already walked during the current application lookup
  private Set<Bundle> visitedBundles;

  /**
   * Both arguments are required; they name the object types used to build the application and role
   * image objects.
   */
  public RoleApplicationsTransformer(Map<String, Object> argMap) throws GeneralException {

    appObjectName = (String) argMap.get(APP_OBJECT_NANE);
    roleObjectName = (String) argMap.get(ROLE_OBJECT_NAME);

    if (Util.isNullOrEmpty(appObjectName)) {
      throw new GeneralException("Missing value for required argument: '" + APP_OBJECT_NANE + "'");
    }
    if (Util.isNullOrEmpty(roleObjectName)) {
      throw new GeneralException("Missing value for required argument: '" + ROLE_OBJECT_NAME + "'");
    }

  }

  /**
   * transformProperty
   * @param transformationContext
   * @param property Transformed extracted property
   * @return ImageValueList
   * @throws GeneralException
   */
  @Override
  public Object transformProperty(TransformationContext transformationContext,
                                  Object property) throws GeneralException {

    ImageValue imageValue = null;

    // Only a Bundle produces output; any other original object, including null, yields a null
    // property value.
    Object originalObject = transformationContext.originalImageObject;

      // For roles...
      if(originalObject!=null && originalObject instanceof Bundle) {

        // Get all the source applications...
        Bundle role = (Bundle)originalObject;

        // Generate a list by role
        Map map = getApplications(role);

        // Also null when the role reaches no applications, never an empty list.
        imageValue =  mapToImageValueObject(transformationContext, map);
    }

    return imageValue;
  }

  /**
   * Gets dictionary of applications and sourceRoles for a the supplied role
   * @param role Current role
   * @return Map of applications and sourceRoles
   */
  private Map< branobex.object.Application, Set< branobex.object.Bundle>> getApplications(Bundle role) {

    // One map is shared across the whole recursive walk, so each Application key collects every
    // bundle that contributes it through profiles, inheritance, requirements or permits.
    Map< branobex.object.Application, Set< branobex.object.Bundle>> map = new HashMap<>();
    visitedBundles = new HashSet<Bundle>();
    return this.getApplications(map, role);

  }

  /**
   * Converts dictionary of applications and sourceRoles to ImageValue object list structure
   * @param transformationContext Role transformation context
   * @param map Map of Application keys and Set of Bundle(FE:Roles) values
   * @return imageValueList of ImageValueObject(s) where each object represents a application with sourceRole properties
   * @throws GeneralException Thrown if unable to access BranoBex object
   */
  private ImageValue mapToImageValueObject(TransformationContext transformationContext, Map<branobex.object.Application, Set<branobex.object.Bundle>> map) throws GeneralException {

    ImageValueList imageValueList = null;

    if(connector.common.Util.isEmpty(map))
      return null;

    List appList = new ArrayList<ImageValueObject>();
    // HashMap iteration gives no defined order, so the order of applications in the list is not
    // stable.
    Iterator<Map.Entry<branobex.object.Application, Set<branobex.object.Bundle>>> iterator = map.entrySet().iterator();
    while(iterator.hasNext()){

      // Each application is it's own ImageValueObject
      ImageValueObject entryValue = new ImageValueObject();

      Map.Entry<branobex.object.Application, Set<branobex.object.Bundle>> entry = iterator.next();

      // Entries without an application or without any contributing role are left out of the list.
      if((entry.getKey()==null)
        ||(entry.getValue()==null || entry.getValue().size()==0 )
        )
        continue;

      ImageValueObjectBuilder builder = new ImageValueObjectBuilder();
      builder.setTransformationConfig(transformationContext.getTransformationConfig());
      builder.setObjectType(appObjectName);
      builder.setObject(entry.getKey());
      ImageValueObject appProperty = builder.build(transformationContext.getContext());

      entryValue.put("application", appProperty);

      // Get the source roles
      List sourceRoleSet = new ArrayList<branobex.object.Bundle>();
      // The roles come from a HashSet, so sourceRole order is not defined either.
      Iterator<Bundle> sourceRoleIterator = entry.getValue().iterator();
      while(sourceRoleIterator.hasNext()) {
        Bundle role = sourceRoleIterator.next();
        builder = new ImageValueObjectBuilder();
        builder.setTransformationConfig(transformationContext.getTransformationConfig());
        builder.setObjectType(roleObjectName);
        builder.setObject(role);
        ImageValueObject roleProperty = builder.build(transformationContext.getContext());
        sourceRoleSet.add(roleProperty);
      }
      ImageValue sourceRoleValue = new ImageValueList(sourceRoleSet);

      // Each list element has exactly two keys: "application" and "sourceRole".
      entryValue.put("sourceRole", sourceRoleValue);

      appList.add(entryValue);
    }

    imageValueList = new ImageValueList(appList);
    return imageValueList;
  }

  /**
   * Gets applications for the supplied low-level Bundle
   * @param map dictionary of applications to build upon
   * @param bundle Low level bundle object
   * @return dictionary of applications and sourceRole for supplied bundle
   */
  private Map<branobex.object.Application, Set<branobex.object.Bundle>> getApplications(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, Bundle bundle) {

    // Summarize by application and role
    // Application may be sourced from 'profiles', 'inherited roles', 'required', or 'permitted'

    // A bundle already walked adds nothing new
    if (!visitedBundles.add(bundle))
      return map;

    // Created direct applications
    this.addDirectApplications(map, bundle);

    // Add inherited
    this.addInheritedApplications(map, bundle);

    // Add required
    this.addRequiredApplications(map, bundle);

    // Add permitted
    this.addPermittedApplications(map, bundle);

    return map;

  }

  /**
   * Safely adds direct profile applications
   * @param map Dictionary of applications to build upon
   * @param bundle bundle the filter property
   * @return updated dictionary of applications
   */
  private Map<branobex.object.Application, Set<branobex.object.Bundle>> addDirectApplications(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, Bundle bundle) {
    // The current bundle, not the top-level role, is recorded as the source. An application
    // reached through a required role therefore lists that required role under sourceRole.
    for (Profile profile : connector.common.Util.safeIterable(bundle.getProfiles())) {

      if(profile == null)
        continue;

      branobex.object.Application app = profile.getApplication();
      if(app!=null) {
        this.addMapEntry(map, app, bundle);
      }
    }

    return map;
  }

  /**
   * Aggregate inherited role applications
   * @param map Dictionary of applications to build upon
   * @param bundle bundle the filter property
   * @return updated dictionary of applications
   */
  private Map<branobex.object.Application, Set<branobex.object.Bundle>> addInheritedApplications(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, Bundle bundle) {

    // When this is true for the current bundle, none of its inherited roles are visited. Its own
    // direct, required and permitted applications are still collected.
    boolean detectedSelfReference = RoleUtil.isCircularReferencesDetected(bundle);

    for (Bundle item : connector.common.Util.safeIterable(bundle.getInheritance())) {


      if(item != null) {

        // Circular overflow directly effects all iterative calls.
        if(detectedSelfReference) {

          // Don't process anything

        } else {

          getApplications(map, item);

        }
      }
    }

    return map;
  }

  /**
   * Aggregate required role applications
   * @param map Dictionary of applications to build upon
   * @param bundle bundle the filter property
   * @return updated dictionary of applications
   */
  private Map<branobex.object.Application, Set<branobex.object.Bundle>> addRequiredApplications(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, Bundle bundle) {
    // Each required role is walked with all four sources, so its own inherited, required and
    // permitted roles are included as well.
    for (Bundle item : connector.common.Util.safeIterable(bundle.getRequirements())) {
      if(item != null) {

        getApplications(map, item);
      }
    }

    return map;
  }

  /**
   * Aggregate permitted role applications
   * @param map Dictionary of applications to build upon
   * @param bundle bundle the filter property
   * @return updated dictionary of applications
   */
  private Map<branobex.object.Application, Set<branobex.object.Bundle>> addPermittedApplications(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, Bundle bundle) {
    for (Bundle item : connector.common.Util.safeIterable(bundle.getPermits())) {
      if(item != null) {

        getApplications(map, item);
      }
    }

    return map;
  }

  /**
   * Safely adds a key to value map of Applications and Bundles.
   * @param map refrence to dictionary of Applications and Bundles provided by caller
   * @param app valid instance of a IIQ Application
   * @param bundle valid instance of a IIQ bundle
   */
  private void addMapEntry(Map<branobex.object.Application, Set<branobex.object.Bundle>> map, branobex.object.Application app, Bundle bundle) {

    // Null arguments are ignored silently instead of throwing.
    if((map == null) || (app == null) || (bundle==null))
      return;

    // Grouping relies on Application equals/hashCode. Two instances that compare unequal become
    // separate entries.
    Set< branobex.object.Bundle> roles = map.get(app);
    if(roles == null) {
      // The set is created and stored before the add, so every stored set holds at least one
      // bundle.
      roles = new HashSet<branobex.object.Bundle>();
      map.put(app, roles);
    }
    // A bundle reached along several paths, such as both required and permitted, is kept once per
    // application.
    roles.add(bundle);

  }

}
