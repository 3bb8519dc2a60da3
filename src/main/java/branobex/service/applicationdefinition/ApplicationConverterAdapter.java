package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.DynamicValue;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.FormItem;
import branobex.object.Rule;
import branobex.object.Script;
import branobex.object.Template;
import branobex.service.ObjectUsageDTO;
import branobex.service.ProvisioningPolicyFormDTO;
import branobex.service.ProvisioningPolicyFormItemDTO;
import branobex.service.ProvisioningPolicyFormSectionDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Converts provisioning policy Form objects to the DTO structure used by the UI, and back again.
 */
public class ApplicationConverterAdapter {
    private static final Log log = LogFactory.getLog(ApplicationConverterAdapter.class);

    //Maximum number of columns a section may have
    private static final int MAX_COLUMNS = 4;
    /**
     * Returns a List of ObjectUsageDTO objects representing the feasible Provisioning Types related to an Application.
     * @param objectType Schema object type being requested
     * @param accountUsages Array of strings, representing the account usages of the application's form
     * @param provisioningForms List of Form objects to build the ObjectUsageDTO with
     * @return a List of ObjectUsageDTOs containing information required by the UI
     */
    public static List<ObjectUsageDTO> getObjectUsageList(String objectType, List<String> accountUsages, List<Form> provisioningForms) {
        // accountUsages must not be null, because it is iterated directly.
        List<ObjectUsageDTO> objectUsageList = new ArrayList<>();
        //For each usage, find the first form matching the object type and usage
        for (String usage : accountUsages) {
            // objectType and each usage must be non-null, since equals is called on them. Null
            // forms are skipped, and when several forms match, the first in list order wins.
            Form provisioningForm = Util.safeStream(provisioningForms).filter(Objects::nonNull)
                    .filter(form -> objectType.equals(form.getObjectType()) && usage.equals(form.convertFormType(form.getType()).toString()))
                    .findFirst().orElse(null);
            // Every usage yields an entry, with a null form when nothing matches.
            // Template.Usage.valueOf throws IllegalArgumentException for a usage string that is
            // not one of that enum's constant names.
            ProvisioningPolicyFormDTO formDTO = null;

            //If the form exists for this Usage, then start building it
            if (provisioningForm != null) {
                formDTO = new ProvisioningPolicyFormDTO();
                formDTO.setId(provisioningForm.getId());
                formDTO.setType(provisioningForm.getType());
                formDTO.setName(provisioningForm.getName());
                formDTO.setDescription(provisioningForm.getDescription());
                formDTO.setAttributes(provisioningForm.getAttributes());
                formDTO.setUsage(provisioningForm.convertFormType(provisioningForm.getType()));
                formDTO.setSchemaObjectType(provisioningForm.getObjectType());

                // Only the first two entries of the returned array are read, as owner and owner
                // type.
                String []ownerFields = ApplicationDefinitionUtil.getFormOwnerDefinition(provisioningForm.getOwnerDefinition());
                formDTO.setOwner(ownerFields[0]);
                formDTO.setOwnerType(ownerFields[1]);

                List<ProvisioningPolicyFormSectionDTO> sectionList = new ArrayList<>();
                for (Form.Section section : Util.safeIterable(provisioningForm.getSections())) {
                    ProvisioningPolicyFormSectionDTO formSection = new ProvisioningPolicyFormSectionDTO();
                    formSection.setName(section.getName());
                    formSection.setLabel(section.getLabel());
                    formSection.setType(section.getType());
                    formSection.setColumns(section.getColumns());
                    formSection.setLayout(section.getLayout());
                    formSection.setPriority(section.getPriority());
                    // A section without attributes gets an empty Attributes, so the DTO never
                    // carries null here.
                    formSection.setAttributes((null != section.getAttributes()) ? section.getAttributes().mediumClone() : new Attributes<>());
                    //list of ProvisioningPolicyFormItemDTOs that will construct column allocation
                    formSection.setFormItemList(getFormItemList(section));
                    sectionList.add(formSection);
                }
                formDTO.setSectionList(sectionList);
            }
            //Build and add the ObjectUsageDTO with the matching usage and its form, if any
            objectUsageList.add(new ObjectUsageDTO(usage, Template.Usage.valueOf(usage).getMessageKey(), formDTO));
        }
        return objectUsageList;
    }

    /**
     * Return a List of FormItemDTO objects by iterating over a Section's FormItem objects.
     * Column size (up to 4 columns) is derived by forming the row-based structure the UI references.
     * @param section Section to represent the FormItemList with
     * @return the List of FormItemDTO objects that were parsed from each FormItem in the passed Section
     */
    private static List<ProvisioningPolicyFormItemDTO> getFormItemList(Form.Section section) {
        // A section set to 6 columns is packed as 4, and one with 0 columns as 4. The full-width
        // check below still compares a field's span against the raw column count.
        List<ProvisioningPolicyFormItemDTO> formItemList = new ArrayList<>();
        //There can be a section with no columns set, therefore can allow a maximum of 4 columns
        int sectionColumnSize = 0 != section.getColumns() ? Math.min(section.getColumns(), MAX_COLUMNS) : MAX_COLUMNS;
        int accum = 0;
        int rowCount = 1;
        ProvisioningPolicyFormItemDTO row = getFormRowObject(rowCount);
        for (FormItem subItem : Util.iterate(section.getItems())) {
            if (subItem instanceof Field) {
                ProvisioningPolicyFormItemDTO field = getFormField((Field) subItem);
                //If no column size was set, add each field as a singular row
                if (0 == section.getColumns()) {
                    formItemList.add(field);
                } else if (field.getColumnSpan() >= section.getColumns()) {
                    //This field occupies the full area and needs to be only object in row
                    formItemList.add(field);
                    if (!Util.isEmpty(row.getFormFieldList())) {
                        // Starting a new row keeps fields that follow this full-width field out of
                        // the row before it. The new row is only added to the list once a field is
                        // placed in it.
                        row = getFormRowObject(++rowCount);
                        accum = 0;
                    }
                } else {
                    //This section allows rows, compute column allocation and keep adding to row until col limit reached
                    if (Util.isEmpty(row.getFormFieldList())) {
                        // An empty row is listed just before its first field goes in, so a row
                        // that never receives a field never appears in the result.
                        formItemList.add(row);
                    }
                    //add field to row, or start a new row
                    //Check field columnSpan to the section's columnSize. While we're adding fields, keep track of
                    //the columns used so far. Unset columnSpans will be added as a 1
                    int cols = (0 != field.getColumnSpan()) ? Math.min(field.getColumnSpan(), sectionColumnSize) : 1;
                    // A field with span 0 counts as 1 column, and a span wider than the section is
                    // capped. With 3 columns and spans 0, 2, 2, the first two fill a row (1+2=3),
                    // and the third needs 2, so it starts a new row.
                    if ((accum + cols) <= sectionColumnSize) {
                        addFieldToRow(row, field);
                        accum = accum + cols;
                    } else {
                        //add current row and create a new row, and add field the row
                        row = getFormRowObject(++rowCount);
                        addFieldToRow(row, field);
                        accum = cols;
                        formItemList.add(row);
                    }
                }
            }
        }
        // Go through all items in the list and when we find a row with only one field, just replace the row with that field.
        for (ProvisioningPolicyFormItemDTO formItem : Util.safeIterable(formItemList)) {
            if ("row".equals(formItem.getItemType())) {
                List<ProvisioningPolicyFormItemDTO> formFields = formItem.getFormFieldList();
                // set() keeps the list's size, so replacing elements during this for-each does not
                // disturb the iterator. Titles are not renumbered, so the rows that remain can
                // skip numbers.
                if (1 == Util.nullSafeSize(formFields)) {
                    // This replaces the row with the actual field in it.  Should be using the indexOf call
                    // here, since the index can change if previous rows were converted back to fields.
                    formItemList.set(formItemList.indexOf(formItem), formFields.get(0));
                }
            }
        }

        return formItemList;
    }

    /**
     * Returns a ProvisioningPolicyFormItemDTO that is partially built with an itemType of `row`.
     * @param rowId the row's sequential number, used for title setting
     * @return ProvisioningPolicyFormItemDTO object partially built to the UI's shape for itemType `row`
     */
    private static ProvisioningPolicyFormItemDTO getFormRowObject(int rowId) {
        ProvisioningPolicyFormItemDTO row = new ProvisioningPolicyFormItemDTO();
        row.setItemType("row");
        row.setText("Row " + rowId);
        return row;
    }

    /**
     * Appends the passed field DTO <i>to</i> the row DTO.
     * @param row ProvisioningPolicyFormItemDTO object of itemType `row` to append the field to
     * @param field ProvisioningPolicyFormItemDTO object of itemType `field` to append
     */
    private static void addFieldToRow(ProvisioningPolicyFormItemDTO row, ProvisioningPolicyFormItemDTO field) {
        //The field list can be null or empty, in which case start a new list
        if (Util.isEmpty(row.getFormFieldList())) {
            row.setFormFieldList(new ArrayList<>());
        }
        // Spans are not summed, so a row holding fields of span 1 and 2 reports 2 columns.
        row.getFormFieldList().add(field);
        //The row's columns always reflect the number of fields it holds
        row.setColumns(row.getFormFieldList().size());
    }

    /**
     * Returns a ProvisioningPolicyFormItemDTO that is partially built with an itemType of `field`.
     * @param field the Field object to convert
     * @return a partially built ProvisioningPolicyFormItemDTO object that matches the UI's shape for itemType `field`
     */
    private static ProvisioningPolicyFormItemDTO getFormField(Field field) {
        ProvisioningPolicyFormItemDTO f = new ProvisioningPolicyFormItemDTO();
        f.setItemType("field");
        f.setName(field.getName());
        f.setOriginalName(field.getName());
        f.setDescription(field.getDescription());
        f.setHelpKey(field.getHelpKey());
        f.setDisplayName(field.getDisplayName());
        f.setType(field.getNormalizedType());
        f.setInputTemplate(field.getInputTemplate());
        f.setValue(field.getValueXmlAttribute());
        f.setReviewRequired(field.isReviewRequired());
        f.setRequired(field.isRequired());
        f.setMulti(field.isMulti());
        f.setDynamic(field.isAllowedValuesDynamic());
        f.setSection(field.getSection());
        f.setDependencies(field.getDependencies());
        f.setColumnSpan(field.getColumnSpan());
        f.setPostBack(field.isPostBack());
        f.setDisplayOnly(field.isDisplayOnly());
        f.setAuthoritative(field.isAuthoritative());
        f.setFilter(field.getFilterString());
        f.setApplication(field.getApplication());
        f.setRole(field.getRole());
        f.setFormat(field.getFormat());
        f.setTemplate(field.getTemplate());
        f.setDisplayType(field.getDisplayType());
        f.setPriority(field.getPriority());
        f.setCategoryName(field.getCategoryName());
        f.setPreviousValue(field.getPreviousValueXmlAttribute());
        f.setIncomplete(field.isIncomplete());
        f.setPermission(field.isPermission());
        f.setSortable(field.isSortable());

        if (field.getScript() != null) {
            f.setScript(field.getScript().getSource());
        }

        if (field.getRule() != null) {
            // The rule is kept by name in ruleId, and the reverse conversion looks it up with
            // getObjectByName.
            f.setRuleId(field.getRule().getName());
        }

        if (field.getValidationScript() != null) {
            f.setValidationScript(field.getValidationScript().getSource());
        }

        if (field.getValidationRule() != null) {
            // As with the field rule, the name is stored and later resolved by name.
            f.setValidationRuleId(field.getValidationRule().getName());
        }

        setAllowedValuesAndOwner(field, f);


        Field.ApplicationDependency ad = field.getAppDependency();
        if (ad != null) {
            f.setDependentAppName(ad.getApplicationName());
            f.setDependentSchemaAttr(ad.getSchemaAttributeName());
        }

        // A field without attributes gets an empty Attributes, so the DTO never carries null here.
        f.setAttributes((null != field.getAttributes()) ? field.getAttributes().mediumClone() : new Attributes<>());
        return f;
    }

    /**
     * Only one of the allowedValues / allowedValuesList / allowedValuesDefinition properties will be set.
     * The same rules apply to owner / ownerDefinition.
     * @param field the Field to read the allowed values and owner from
     * @param fieldDTO the DTO to set them on
     */
    private static void setAllowedValuesAndOwner(Field field, ProvisioningPolicyFormItemDTO fieldDTO) {
        //Set allowedValuesList, or Definition(.getScript, .getValue, .getRule)
        DynamicValue allowedValuesDefinition = field.getAllowedValuesDefinition();
        //Set the DTO's allowed values & owner depending on their dynamic objects containing data
        if (allowedValuesDefinition != null) {
            // Script wins over rule, and rule over value, so only one of the three is copied even
            // if several are set. When a definition exists, the field's plain allowed values are
            // ignored. The value cast is checked only as a raw List: a non-List value throws
            // ClassCastException, while element types are not checked.
            if (allowedValuesDefinition.getScript() != null) {
                fieldDTO.setAllowedValuesScript(allowedValuesDefinition.getScript().getSource());
            } else if (allowedValuesDefinition.getRule() != null) {
                fieldDTO.setAllowedValuesRuleId(allowedValuesDefinition.getRule().getName());
            } else if (allowedValuesDefinition.getValue() != null) {
                //getValue can contain a list, cast to a List
                fieldDTO.setAllowedValuesList((List<String>) allowedValuesDefinition.getValue());
            }
        } else {
            if (field.getAllowedValues() != null) {
                fieldDTO.setAllowedValuesList(field.getAllowedValues());
            }
        }

        //Set owner script, rule, or value(string, not a list)
        DynamicValue ownerDefinition = field.getOwnerDefinition();
        if (ownerDefinition != null) {
            // Same precedence as for allowed values. A value that is not a String throws
            // ClassCastException.
            if (ownerDefinition.getScript() != null) {
                fieldDTO.setOwnerScript(ownerDefinition.getScript().getSource());
            } else if (ownerDefinition.getRule() != null) {
                fieldDTO.setOwnerRuleId(ownerDefinition.getRule().getName());
            } else if (ownerDefinition.getValue() != null) {
                //the owner value is a single String
                fieldDTO.setOwnerValue((String) ownerDefinition.getValue());
            }
        }

    }

    /**
     * Constructs a new Form object based on the DTO attributes passed.
     * @param formDTO The ProvisioningPolicyFormDTO object, presenting what the UI depends on for Form management
     * @return the Form object built from the DTO
     */
    public static Form convertFormDTOToForm(ProvisioningPolicyFormDTO formDTO) {
        Form form = new Form();
        form.setName(formDTO.getName());
        form.setType(formDTO.getType());
        form.setDescription(formDTO.getDescription());
        form.setAttributes(formDTO.getAttributes());
        form.setObjectType(formDTO.getSchemaObjectType());
        // Items are cleared so the form holds only the sections built below.
        form.setItems(null);

        for (ProvisioningPolicyFormSectionDTO sectionDTO : Util.safeIterable(formDTO.getSectionList())) {
            Form.Section section = new Form.Section();
            section.setName(Util.nullify(sectionDTO.getName()));
            section.setLabel(Util.nullify(sectionDTO.getLabel()));
            section.setLayout(Util.nullify(sectionDTO.getLayout()));
            section.setType(Util.nullify(sectionDTO.getType()));
            section.setColumns(Util.nullify(sectionDTO.getColumns()));
            section.setPriority(Util.nullify(sectionDTO.getPriority()));
            section.setAttributes(sectionDTO.getAttributes());

            // The section's column count comes from its widest row, not from the DTO's columns
            // value. Rows of 3 and 5 fields give 5, capped to 4. If every row has at most one
            // field, the count becomes 0.
            int maxRowColumns = 0;
            for (ProvisioningPolicyFormItemDTO dto : Util.safeIterable(sectionDTO.getFormItemList())) {
                if ("row".equals(dto.getItemType())) {
                    List<ProvisioningPolicyFormItemDTO> fields = dto.getFormFieldList();
                    if (!(Util.isEmpty(fields))) {
                        maxRowColumns = Math.max(fields.size(), maxRowColumns);
                    }
                }
            }

            //Avoid single column rows as a section column size
            maxRowColumns = (Math.min(maxRowColumns, MAX_COLUMNS) > 1) ? Math.min(maxRowColumns, MAX_COLUMNS) : 0;
            // buildFormRows and buildFormFields read the column count from the DTO, so it must be
            // written back here before buildFormFieldsAndRows runs. This replaces the value copied
            // from the DTO onto the section above.
            sectionDTO.setColumns(maxRowColumns);
            section.setColumns(maxRowColumns);

            //Section to hold the fields with columns, but reserve single fields at no column, no row
            buildFormFieldsAndRows(sectionDTO, section);
            form.add(section);
        }

        return form;
    }

    private static void buildFormFieldsAndRows(ProvisioningPolicyFormSectionDTO sectionDTO, Form.Section section) {
        for (ProvisioningPolicyFormItemDTO dto : Util.safeIterable(sectionDTO.getFormItemList())) {
            // Null entries, and items whose type is neither field nor row, are skipped.
            if (dto != null) {
                if ("field".equals(dto.getItemType())) {
                    buildFormFields(sectionDTO, section, dto);
                } else if ("row".equals(dto.getItemType())) {
                    buildFormRows(sectionDTO, section, dto);
                }
            }
        }
    }

    private static void buildFormRows(ProvisioningPolicyFormSectionDTO sectionDTO, Form.Section section,
                                      ProvisioningPolicyFormItemDTO row) {
        int sectionColumns = sectionDTO.getColumns();
        List<ProvisioningPolicyFormItemDTO> fields = row.getFormFieldList();
        if (!(Util.isEmpty(fields))) {
            int fieldSize = fields.size();
            for (ProvisioningPolicyFormItemDTO f : Util.safeIterable(fields)) {
                if (f != null) {
                    // Split the remaining columns evenly over the remaining fields.
                    // When only 1 field is left, it uses up all remaining space.
                    int fieldWeight = (sectionColumns / fieldSize);

                    // With 4 columns and 3 fields the weights are 4/3=1, 3/2=1 and 2/1=2, so the
                    // spans 1, 1, 2 always add up to the section's columns. With more fields than
                    // columns the first spans come out as 0: 5 fields over 4 columns give 0, 1, 1,
                    // 1, 1. The span is also written onto the caller's DTO.
                    f.setColumnSpan(fieldWeight);
                    section.add(getFormField(f));
                    sectionColumns = sectionColumns - fieldWeight;
                    fieldSize--;
                }
            }
        }
    }

    private static void buildFormFields(ProvisioningPolicyFormSectionDTO sectionDTO, Form.Section section, ProvisioningPolicyFormItemDTO field) {
        if (field.getDependentAppName() != null) {
            try {
                // The dependent app name may hold an application ID. When it resolves, the name
                // replaces it on the DTO. An unknown ID leaves the value unchanged, and a lookup
                // failure is logged without stopping the conversion.
                Application dependentApp = BranoBexFactory.getCurrentContext().getObjectById(Application.class, field.getDependentAppName());
                if (dependentApp != null) {
                    log.debug("Dependent app value translated from " + dependentApp.getId() + " to " + dependentApp.getName());
                    //If we are able to get the application object with the ID, set the name instead.
                    field.setDependentAppName(dependentApp.getName());
                }
            }catch (GeneralException ge) {
                log.error("Unable to get Application object for dependent app " + field.getDependentAppName() + ". ID to name translation failed.", ge);
            }
        }
        //When the section has columns, set the field's columnSpan to match the sections' amount. These fields should be 
        //an entire row to itself.
        field.setColumnSpan(sectionDTO.getColumns());
        // The span set above stays on the caller's DTO as well. It is 0 when the section has no
        // columns.
        section.add(getFormField(field));
    }

    private static Field getFormField(ProvisioningPolicyFormItemDTO fieldDTO) {
        Field field = new Field();
        // All setters share one try block. A GeneralException from a rule or context lookup is
        // logged and rethrown unchecked, so no partly filled Field is returned.
        try {
            field.setName(Util.nullify(fieldDTO.getName()));
            field.setOriginalName(Util.nullify(fieldDTO.getOriginalName()));
            field.setDisplayName(Util.nullify(fieldDTO.getDisplayName()));
            field.setDescription(Util.nullify(fieldDTO.getDescription()));
            field.setHelpKey(Util.nullify(fieldDTO.getHelpKey()));
            field.setNormalizedType(Util.nullify(fieldDTO.getType()));
            field.setInputTemplate(Util.nullify(fieldDTO.getInputTemplate()));
            field.setReviewRequired(fieldDTO.isReviewRequired());
            field.setRequired(fieldDTO.isRequired());
            field.setMulti(fieldDTO.isMulti());
            field.setPostBack(fieldDTO.isPostBack());
            field.setDisplayOnly(fieldDTO.isDisplayOnly());
            field.setAuthoritative(fieldDTO.isAuthoritative());
            field.setAllowedValuesDynamic(fieldDTO.isDynamic());
            field.setSection(Util.trimnull(fieldDTO.getSection()));
            field.setColumnSpan(fieldDTO.getColumnSpan());
            field.setFilterString(fieldDTO.getFilter());
            field.setDisplayType(Util.nullify(fieldDTO.getDisplayType()));
            field.setApplication(Util.nullify(fieldDTO.getApplication()));
            field.setRole(Util.nullify(fieldDTO.getRole()));
            field.setFormat(Util.nullify(fieldDTO.getFormat()));
            field.setTemplate(Util.nullify(fieldDTO.getTemplate()));
            field.setIncomplete(fieldDTO.isIncomplete());
            field.setPermission(fieldDTO.isPermission());
            field.setPriority(fieldDTO.getPriority());
            field.setDependencies(Util.nullify(fieldDTO.getDependencies()));
            field.setCategoryName(Util.nullify(fieldDTO.getCategoryName()));
            field.setSortable(fieldDTO.isSortable());

            if (Util.isNotNullOrEmpty(fieldDTO.getScript())) {
                field.setScript(new Script(fieldDTO.getScript()));
            }

            if (Util.isNotNullOrEmpty(fieldDTO.getRuleId())) {
                Rule rule = BranoBexFactory.getCurrentContext().getObjectByName(Rule.class, fieldDTO.getRuleId());
                field.setFieldRule(rule);
            }

            //Setting the field value as passed down
            field.setValue(Util.nullify(fieldDTO.getValue()));

            field.setPreviousValue(Util.nullify(fieldDTO.getPreviousValue()));

            if (Util.isNotNullOrEmpty(fieldDTO.getValidationRuleId())) {
                Rule rule = BranoBexFactory.getCurrentContext().getObjectByName(Rule.class, fieldDTO.getValidationRuleId());
                field.setValidationRule(rule);
            }

            if (Util.isNotNullOrEmpty(fieldDTO.getValidationScript())) {
                field.setValidationScript(new Script(fieldDTO.getValidationScript()));
            }

            field.setAllowedValuesDefinition(ApplicationDefinitionUtil.getAllowedValues(fieldDTO.getAllowedValuesRuleId(),
                    fieldDTO.getAllowedValuesScript(), fieldDTO.getAllowedValuesList(), BranoBexFactory.getCurrentContext()));

            //Allowed values are carried by the definition set above
            field.setAllowedValues(null);

            field.setOwnerDefinition(ApplicationDefinitionUtil.getOwner(fieldDTO.getOwnerRuleId(),
                                fieldDTO.getOwnerScript(), fieldDTO.getOwnerValue(), BranoBexFactory.getCurrentContext()));

            field.setAttributes(fieldDTO.getAttributes());

            // An app dependency is set only when both the name and the schema attribute are
            // present.
            if (Util.isNotNullOrEmpty(fieldDTO.getDependentAppName()) && Util.isNotNullOrEmpty(fieldDTO.getDependentSchemaAttr())) {
                field.setAppDependency(fieldDTO.getDependentAppName(), fieldDTO.getDependentSchemaAttr());
            }

        } catch (GeneralException ge) {
            log.error("Unable to build field data: " + ge.getMessage());
            throw new IllegalStateException("Unable to build field data", ge);
        }
        return field;
    }
}
