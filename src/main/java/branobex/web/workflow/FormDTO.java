package branobex.web.workflow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.DynamicValue;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.FormItem;
import branobex.object.FormRef;
import branobex.object.Reference;
import branobex.object.Workflow;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.BaseDTO;
import branobex.web.ButtonDTO;
import branobex.web.FieldDTO;
import branobex.web.FormReferenceDTO;

/**
 * This class and Object code used by JSF
 * 
 */

public class FormDTO extends BaseDTO
{
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////
    private static final Log log = LogFactory.getLog(FormDTO.class);
    private String _name;
    private String _description;
    private Form.Type _type;
    private String _application;
    private Attributes<String,Object> _attributes;
    private FormReferenceDTO _formRefDTO;
    
    /**
     * @ignore
     * Special name of the Approval arg to send the work item to the
     * requestor. 
     */
    private String _send;

    /**
     * @ignore
     * Return an approvent arg to store the Form back into. 
     */
    private String _return;

    /**
     * @ignore
     * List of fields on the form.
     */
    private List<FieldDTO> _fields;
    
    /**
     * @ignore
     * List of buttons on the form.
     */
    private List<ButtonDTO> _buttons;
    
    /**
     * Optional scriptlet embedded in a BPE that calculates
     * the owner of this work item.  This is used only within
     * the context of a workflow step.
     */
    ScriptDTO _owner;
    
    /**
     * An optional dynamic value used to calculate the
     * owner of this item.
     */
    private DynamicValue _ownerDefinition;


    ////////////////////////////////////////////////////////////////////////
    //
    // Contructors
    //
    ////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     */
    public FormDTO() {
    }

    /**
     * Constructor
     * Creates a new instance that wraps the given Form object
     * 
     * @param form
     */
    @SuppressWarnings("unchecked")
    public FormDTO(Form form)
    {
        // if the form has a section with a formRef attached, we want to create
        // a clean form dto
        if(null != form.getSection() &&    
        		null != form.getSection().getFormRef()){
        	
        	// A form whose section carries a FormRef is shown only by its reference. Fields,
        	// buttons and type are not loaded, so _fields and _buttons stay null and
        	// commitToDestinationForm later skips commitFields.
        	FormRef formRef = form.getSection().getFormRef();
        	// getting the form reference object to get the form

        	_formRefDTO = new FormReferenceDTO(formRef.getId(), formRef.getName());
        	// reset all values
        	_name = formRef.getName();
        	// The description comes from the wrapping form, while the name comes from the
        	// reference.
        	_description = form.getDescription();
        	
        	
        	
        } else {
        	_name = form.getName();
        	_description = form.getDescription();
        	_type = form.getType();
        	_fields = new ArrayList<FieldDTO>();
        	_buttons = new ArrayList<ButtonDTO>();

        	if(form.getSections() != null) {
        		for (Form.Section section : form.getSections()){
        			for (FormItem field : section.getItems()){
        				_fields.add(new FieldDTO((Field)field));
        			}                
        		}
        	}
        	
        	if(form.getButtons() != null){
        		for (Form.Button button : form.getButtons()){
        			_buttons.add(new ButtonDTO(button));
        		}                
        	}            
        }

        // Attributes are taken from the form in both branches, even when it only points to a
        // referenced form.
        _attributes = form.getAttributes();
    }

    /**
     * Create a copy of another DTO.
     */
    public FormDTO(FormDTO src) {
        _name = src.getName();
        _description = src.getDescription();
        _type = src.getType();
        // TODO: need to do a deep copy on these lists...
        _fields = src.getFields();
        _buttons = src.getButtons();
        _attributes = src.getAttributes();
        _formRefDTO = src.getFormRefDTO();
        
        // When a reference is present, its name replaces the name copied from src, matching what
        // the Form constructor does.
        if(null != _formRefDTO){
        	_name = _formRefDTO.getReferenceName();
        	_description = src.getDescription();
        	
        }
        
    }

    /**
     * Relies on the Form constructor, so the approval must carry a form or this fails before send
     * and return are set.
     */
    public FormDTO(Workflow.Approval arg) {
        this(arg.getForm());
        _send = arg.getSend();
        _return = arg.getReturn();

        // convert the approval ownerScript/owner
        // into a ScriptDTO, we'll merge it back in
        // as either owner or ownerScript depending on
        // whats in there
        // This is only used within workflow steps
        _owner = new ScriptDTO(arg.getOwner(), arg.getOwnerScript(), "string:");
    }

    public Form commit(Form form) {
        // A reference DTO never updates the given form in place. It always builds a fresh Form, so
        // fields left on the passed form are dropped.
        if(form == null || 
                null != _formRefDTO){
            form = new Form();
        }
        if (form.getAttributes() == null)
            form.setAttributes(new Attributes<String,Object>());

        String app = getApplication();
        if (Util.isNotNullOrEmpty(app)) {
            // An application is stored as a Reference under IIQTemplateApplication. A blank value
            // removes the key, so clearing the field in the UI clears it on the form.
            Reference ref=new Reference(Application.class.getName(), app, getName(Application.class, trim(app)));                
            form.getAttributes().put("IIQTemplateApplication", ref); 
        }
        else {
            form.getAttributes().remove("IIQTemplateApplication");
        }

        // add into the form
        commitToDestinationForm(form);

        return form;
    }

    /**
     * Loads name, description and attributes from the referenced form.
     * 
     * @param idOrName
     */
    public void populateReferenceFormDetails(String idOrName){
        // Null or empty input, a failed lookup or an unknown form all leave the current values
        // untouched.
        if( Util.isNotNullOrEmpty( idOrName ) ){
            Form refForm = null;
           
            try{
                // here try and use it as an id
                refForm = this.getContext().getObject(Form.class, idOrName);
                
            }catch(GeneralException ge){
                // The lookup error is logged and swallowed, so callers carry on with the values
                // they already had.
                log.warn("Unable to determine the external references to the form: " + ge.getMessage());
            }
            
            if(refForm != null){
                _name = refForm.getName();
                _description = refForm.getDescription();                
               // This becomes null when the referenced form has no attributes, replacing any
               // attributes already held here.
               _attributes = getExternalAttributes( refForm.getAttributes() );
               _formRefDTO = new FormReferenceDTO(refForm.getId(), refForm.getName());
            }            
        }
    }
    
    /**
     * Copy the given attributes without the template application attribute.
     * @param refAtts
     */
    private Attributes<String,Object> getExternalAttributes (Attributes<String,Object> refAtts) {
        Attributes<String,Object> filteredAtts = null;
        
        // Returns null, not an empty map, for null or empty input. The template application key is
        // never carried over from the referenced form.
        if( ! Util.isEmpty( refAtts ) ){
            
            filteredAtts = new Attributes<String,Object>();
            for( Map.Entry<String, Object> entry : refAtts.entrySet() ){
                if( ! entry.getKey().equals( "IIQTemplateApplication" )){
                    filteredAtts.put( entry.getKey(), entry.getValue());
                }
            }
        }        
        
        return filteredAtts;
    }

    /**
     * NOTE: this method commits the fields into the default section.
     */
    public void commitToDestinationForm(Form destinationForm, boolean preserveButtons){
        
        FormReferenceDTO refFormDTO = getFormRefDTO();
    
        if(null != refFormDTO && Util.isNotNullOrEmpty(refFormDTO.getReferenceId())){
              
          // re-pulling the form object referenced by the formRef
          // because of "inline" editing
          populateReferenceFormDetails(refFormDTO.getReferenceId());

          Form.Section section = findDefaultSection(destinationForm);

          // we want to reset the section
          section.setFormRef(refFormDTO.getFormRef());
          
          // then set the name here
          destinationForm.setName(refFormDTO.getReferenceName());
          // Read after the reload, so this is the referenced form's description.
          destinationForm.setDescription(getDescription());
          
        } else{
            
            // Without a reference, any FormRef left on the section from an earlier commit is
            // cleared so the form is no longer treated as a reference.
            if (null != destinationForm.getSection()){
                destinationForm.getSection().setFormRef(null);
            }
            
            destinationForm.setName(getName());
            destinationForm.setDescription(getDescription());
            destinationForm.setType(getType());
        }
       
        
        try{
            // get the form stuff here
            commitAttributes(this, destinationForm);
            // preserveButtons keeps the destination's own buttons. Otherwise they are replaced by
            // this DTO's list.
            if(!preserveButtons) {
                destinationForm.setButtons(ButtonDTO.commit(this.getButtons(), null));
            }
            
            if( null != this.getFields()){
                commitFields(this, destinationForm);
            }
            
        }catch(GeneralException ge){
            // A failure here is only logged. The destination may then hold the name and
            // description but only part of the attributes, buttons or fields.
            log.warn("Unable to commit changed form fields. Exception: " + ge.getMessage());
        }        
    }

    /**
     * @param destinationForm
     */
    public void commitToDestinationForm(Form destinationForm)
    {
        commitToDestinationForm(destinationForm, false);
    }


    /////////////////////////////////////////////////
    //
    // private utility methods
    //
    /////////////////////////////////////////////////

    /**
     * Copies the owner definition, page title and attributes of the DTO
     * into the destination form.
     * 
     * @param form
     * @param destinationForm
     */
    private static void commitAttributes(FormDTO form, Form destinationForm){

        if(destinationForm.getAttributes() == null){
            destinationForm.setAttributes(new Attributes<String,Object>());
        }

        // first set the owner definition from the DTO
        DynamicValue def = form.getOwnerDefinition();
        if(def != null){
            // The key is removed when no definition is set, so clearing the owner on the DTO
            // clears it on the form.
            destinationForm.getAttributes().put("IIQTemplateOwnerDefinition",def);
        }else{
            destinationForm.getAttributes().remove("IIQTemplateOwnerDefinition");    
        }
        

        // pageTitle always follows the DTO name. A pageTitle in the DTO attributes is skipped
        // below so it cannot override this.
        destinationForm.getAttributes().put("pageTitle", form.getName());

        // then copy in all the other attributes
        if (form.getAttributes() != null ){
            for(String attName : form.getAttributes().keySet()){
                if(!attName.equals("pageTitle")){
                    destinationForm.put(attName, form.getAttributes().get(attName));
                }
            }
        }
    }


    /**
     * Will return the section of the given form object. If no
     * section is present, creates and attached a new one.
     * 
     * @param form
     */
    private static Form.Section findDefaultSection(Form form){
        // a little sanity check. 
        if (Util.isEmpty(form.getSections())) {
            // Ensures get(0) below cannot fail on a form with no sections.
            Form.Section s = new Form.Section();
            s.setItems(new ArrayList<FormItem>());
            form.add(s);
        }

        // usually there is only one section
        return form.getSections().get(0);
    }
    /**
     * Helper mehod to copy over the fields from the DTO to given form object.
     * Existing fields are updated, new fields are added to the default
     * section and fields missing from the DTO are removed.
     * 
     * @param dto
     * @param form
     */
    private static void commitFields(FormDTO dto, Form form){
        Form.Section section = findDefaultSection(form);            

        List<String> fieldsPresent = new ArrayList<String>();
        for (FieldDTO fieldDto : dto.getFields()){
            fieldsPresent.add(fieldDto.getName());
            // Lookup uses the original name so a renamed field updates its existing entry instead
            // of being added as a new one. fieldsPresent keeps the new name, so the renamed entry
            // survives the removal pass.
            Field destinationField = form.getField(fieldDto.getOriginalName());
            Field committedField = fieldDto.commit(destinationField);
            // Only fields with no match are added, and always to the first section. Matched fields
            // are assumed to be updated in place by commit.
            if(destinationField == null){
                section.add(committedField);
            }
        }

        // remove all the rows that aren't in the dto list
        // cannot modify the iterator while looping over it
        List<String> toRemoves = new ArrayList<String>();
        // Names are collected first and removed afterwards, because removing during iteration
        // would disturb the field iterator.
        for( Iterator<Field> iter = form.iterateFields(); iter.hasNext(); ){
            Field destinationField = iter.next();
            if(!fieldsPresent.contains(destinationField.getName())){
                // Fields without a name are never removed.
                if(null != destinationField.getName() ){
                    toRemoves.add(destinationField.getName());
                }
            }                
        }
        for(String name : toRemoves){
            form.removeField(name);
        }

    }

    /**
     * Commit this object to an Approval arg.
     * If the arg is null we will instantiate one.
     */
    public Workflow.Approval commitToApproval(Workflow.Approval arg) {
    
        if (arg == null)
            arg = new Workflow.Approval();

        arg.setName(_name);

        arg.setSend(_send);
        arg.setReturn(_return);

        // The approval's existing form is passed in. With a reference it is replaced by a new
        // Form.
        arg.setForm(commit(arg.getForm()));

        if (_owner != null) {
            // A script is stored as ownerScript, anything else as the plain owner value.
            if (_owner.isScript()){
                arg.setOwnerScript(_owner.getScript());
                arg.setOwner(null);
            } else {
                arg.setOwner(_owner.getScriptlet());
                arg.setOwnerScript(null);
            }
        } else {
            arg.setOwner(null);
        }

        return arg;
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // Accessor methods
    //
    ////////////////////////////////////////////////////////////////////////

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    public Form.Type getType()
    {
        return _type;
    }

    public void setType(Form.Type type)
    {
        _type = type;
    }


    /**
     * JSF value binding for the form's original application.
     * Used only with workflow templates.
     */
    public String getApplication() {
        return _application;
    }

    public void setApplication(String app) {
        _application = app;
    }

    public String getSend() {
        return _send;
    }

    public void setSend( String s ) {
        _send = s;
    }

    public String getReturn() {
        return _return;
    }

    public void setReturn( String s ) {
        _return = s;
    } 


    public Attributes<String,Object> getAttributes()
    {
        return _attributes;
    }

    public void setAttributes(Attributes<String,Object> attributes)
    {
        _attributes = attributes;
    }

    public List<FieldDTO> getFields()
    {
        return _fields;
    }

    public void setFields(List<FieldDTO> fields)
    {
        _fields = fields;
    }
    
    public ScriptDTO getOwner(){
        return _owner;
    }
    /**
     * A plain value is wrapped with the "string:" default, as in the Approval constructor.
     */
    public void setOwner(String scriptlet){
        // default to string: scripletlet
        _owner = new ScriptDTO(scriptlet, null, "string:");
    }

    public List<ButtonDTO> getButtons() {
        return _buttons;
    }

    public void setButtons(List<ButtonDTO> _buttons) {
        this._buttons = _buttons;
    }

    public FormReferenceDTO getFormRefDTO() {
        return _formRefDTO;
    }

    public void setFormRefDTO(FormReferenceDTO frmRefDTO) {
        this._formRefDTO = frmRefDTO;
    }

    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public void setOwnerDefinition(DynamicValue def) {
        this._ownerDefinition = def;
    }

    public Object getAttribute(String attr) {
        return (_attributes == null) ? null : _attributes.get(attr);
    }

}
