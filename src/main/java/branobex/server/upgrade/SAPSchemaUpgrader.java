package branobex.server.upgrade;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * <p>
 * This upgrader will look for any existing SAP-Direct 
 * applications and update their schemas - 
 *   a. the group schema object type becomes role
 *   b. Child Roles - schema object type of the group attribute set to role
 *   c. Roles - schema object type of the account attribute set to role
 *   d. missing attribute descriptions are copied from the SAP template
 * </p>
 *
 */

public class SAPSchemaUpgrader extends BaseUpgrader {

    /**
     * Not referenced anywhere in this class; progress messages go through info() instead.
     */
    private static final Log _log = LogFactory.getLog(SAPSchemaUpgrader.class);
    
    BranoBexContext _context;
    private final String CONNECTOR_TYPE    = "type";
    private final String SAP_TYPE = "SAP - Direct";
    private final String SAP_TEMPLATE = "SAP Template";
    private final String ATTR_CHILD_ROLES = "Child Roles";
    private final String ATTR_ROLES = "Roles";
    private final String OBJECT_TYPE_GROUP = "group";
    private final String OBJECT_TYPE_ROLE = "role";
      
    /**
     * Creates a SAPSchemaUpgrader instance .
     */
    public SAPSchemaUpgrader() {
    }

    ///////////////////////////////////////////////////////////////////////
    //
    // Upgrader Interface
    //
    ///////////////////////////////////////////////////////////////////////

    /**
     * Do the upgrade.
     *
     * @param  context  The Context from which to upgrade
     *
     * @throws GeneralException If a fatal error occurs upgrading
     *
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context)
            throws GeneralException {
        
        _context = context.getContext();
        // query options used to find only SAP - Direct applications.
        QueryOptions appQO = new QueryOptions();
        appQO.add(Filter.eq(CONNECTOR_TYPE,SAP_TYPE));
        int numProcessed = 0;
        Application app = null;
        // The template is loaded once, before the loop, and serves as the description source for
        // every SAP - Direct application processed below.
        Application defaultApp = DefaultApplicationFactory.getTemplateByName(SAP_TEMPLATE);
        IncrementalObjectIterator _appIterator = new IncrementalObjectIterator<Application>(_context, Application.class, appQO);
        
        if(_appIterator != null) {
            while (_appIterator.hasNext()) { //search each SAP - Direct Application
                app = (Application)_appIterator.next();
                //fix 1 - Set the Role Schema Object type for the group object
                Schema existingSchemaGroup = app.getSchema(OBJECT_TYPE_GROUP);
                if(null != existingSchemaGroup) {
                    // Only the object type changes; the attribute definitions inside this schema
                    // stay as they are.
                    existingSchemaGroup.setObjectType(OBJECT_TYPE_ROLE);

                    AttributeDefinition childRoles = existingSchemaGroup.getAttributeDefinition(ATTR_CHILD_ROLES);
                    if(null != childRoles) {
                        childRoles.setSchemaObjectType(OBJECT_TYPE_ROLE);
                    }
                }
                //fix 2 - Set the Account Attribute - Roles to the "Role Schema Object Type" in SAP-Direct Apps.
                Schema accSchema = app.getAccountSchema();
                if(null != accSchema) {
                    AttributeDefinition attrRoles = accSchema.getAttributeDefinition(ATTR_ROLES);
                    if(null != attrRoles) {
                        attrRoles.setSchemaObjectType(OBJECT_TYPE_ROLE);
                    }
                }

				// fix 3 - Set missing attribute descriptions in all schemas from the template
                for (Schema oldSchema : app.getSchemas()) {
                	// Runs after the group schema was renamed, so that schema is matched against
                	// the template's "role" schema, not its "group" schema.
                	String oldSchemaName = oldSchema.getObjectType();
                	Schema newSchema = defaultApp.getSchema(oldSchemaName);
                	List<AttributeDefinition> attrsList = oldSchema.getAttributes();
                    for (AttributeDefinition oldAttrDef : attrsList) {
                    	// Only missing or empty descriptions are filled in; a description already
                    	// set is never overwritten. Attributes with no match in the template keep
                    	// their empty description.
                    	if (null != newSchema && Util.isNullOrEmpty(oldAttrDef.getDescription())) {
                    		String oldAttrDefName = oldAttrDef.getName();
                    		AttributeDefinition newAttribDef = newSchema.getAttributeDefinition(oldAttrDefName);
                    		if (null != newAttribDef) {
                    			String newAttrDesc = newAttribDef.getDescription();
                    			oldAttrDef.setDescription(newAttrDesc);
                    		}
                    	}
                    }
                }
                // Each application is saved and committed on its own, so applications finished
                // before a failure stay upgraded.
                _context.saveObject(app);
                //commit after each One.
                _context.commitTransaction();
                numProcessed++;
                // Progress is measured against the total number of matching applications reported
                // by the iterator.
                reportProgress(numProcessed, _appIterator.getSize());
                // Clears loaded objects after each commit so the session does not grow with the
                // number of applications.
                _context.decache();
                info("SAP Direct Application {0} was upgraded.", app.getName());
            }
        }
    }
}
