package branobex.connector;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Schema;

/**
 * Test connector that stores its entire account/group database
 * in memory.
 * 
 */
public class MemoryConnector extends BranoBexConnectorAdapter {
    
    private static final Log LOG = LogFactory.getLog(MemoryConnector.class);
    
    /**
     * The adapter supplies the shared behaviour; this class only provides the class name, log and
     * schemas.
     */
    public MemoryConnector(Application application)
    {
        super(application);
    }
    
    @Override
    protected String getConnectorClass()
    {
        // This names the class in eldevan, not this class, so the adapter is pointed
        // at that implementation.
        return eldevan.MemoryConnector.class.getName();
    }
    
    @Override
    protected Log getLog()
    {
        return LOG;
    }
    
    @Override
    public String getConnectorType() {
        return "Memory";
    }
    
    /**
     * No extended attributes by default.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes()
    {
        // A new empty list on each call, so a caller that adds to it changes no other caller's
        // copy.
        return new ArrayList<AttributeDefinition>();
    }
    
    /**
     * Builds the account schema and a group schema
     * with their attributes.
     */
    @Override
    public List<Schema> getDefaultSchemas()
    {
        List<Schema> schemas = new ArrayList<Schema>();
        
        Schema account = new Schema("account", null);
        account.setDisplayAttribute("username");
        // Username is both the display and identity attribute, so each account needs a distinct
        // username.
        account.setIdentityAttribute("username");
        
        account.addAttributeDefinition("username", "string", "user name");

        account.addAttributeDefinition("firstname", "string", "firstname");

        account.addAttributeDefinition("lastname", "string", "lastname");

        account.addAttributeDefinition("email", "string", "email");
            
        AttributeDefinition groups = 
            new AttributeDefinition("groups", "string", "list of groups");

        // multi-valued group reference attribute
        groups.setMulti(true);
        // Marked as a group attribute as well as multi-valued, so its values are read as group
        // references.
        groups.setGroup(true);
        account.addAttributeDefinition(groups);
        
        // flag marking a locked account
        account.addAttributeDefinition("MemoryConnector.locked", "boolean", "account is locked");
        schemas.add(account);

        Schema group = new Schema("group", null);
            
        group.setDisplayAttribute("name");
        // Groups are identified and shown by name, which must be unique across groups.
        group.setIdentityAttribute("name");

        group.addAttributeDefinition("name", "string", "group name");
        group.addAttributeDefinition("description", "string", "description");
        schemas.add(group);

        return schemas;
    }
}
