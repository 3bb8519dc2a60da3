package branobex.service.asyncrequest.gaied;

import java.util.List;

public final class GAIEDConstants {

    /**
     * The submit and discard unique keys further down repeat this value as literal text with a
     * suffix. Renaming this type does not change them, so they must be edited by hand.
     */
    public static final String ASYNC_REQUEST_TYPE = "GenAIEntitlementDescription";
    /**
     * Same text as MANAGED_ATTRIBUTE_TARGET_CLASS.
     */
    public static final String ASYNC_REQUEST_REFERENCE_TYPE = "ManagedAttribute";
    /**
     * Its fallback, DEFAULT_POLL_INTERVAL_TIME, is given in seconds.
     */
    public static final String IDENTITY_AI_POLL_INTERVAL_CONFIG = "genAIEntitlementDescriptionsPollInterval";

    public static final String IDENTITY_AI_REQUEST_PROMPT_PER_API_BATCH_SIZE_CONFIG = "genAIPromptsPerApiRequestBatchSize";

    /**
     * The name of the configuration attribute that stores the name of the prompt to use for generating entitlement descriptions.
     *
     * @ignore
     */
    public static final String IDENTITY_AI_PROMPT_NAME_CONFIG = "genAIEntitlementDescriptionsPromptName";

    /**
     * Type key for JSON serialization/deserialization json nodes
     */
    public static final String TYPE = "type";

    /**
     * Text value for JSON serialization/deserialization json nodes
     */
    public static final String TEXT = "text";

    /**
     * Content value for JSON serialization/deserialization json nodes
     */
    public static final String CONTENT = "content";

    /**
     * Role value for JSON serialization/deserialization json nodes
     */
    public static final String ROLE = "role";

    /**
     * User value for JSON serialization/deserialization json nodes
     */
    public static final String USER = "user";

    /**
     * Config JSON file name
     */
    public static final String CONFIG_JSON = "model_params.json";

    /**
     * Prompt TXT file name
     */
    public static final String PROMPT_TXT = "prompt_template.txt";

    public static final String MESSAGES = "messages";

    /**
     * GAIED Artifacts URL
     */
    public static final String GAIED_ARTIFACT_PROMPTS_PATH_URL = "v2024/genai-gateway/prompts/";

    /**
     * GAIET Artifacts endpoint
     */
    public static final String GAIET_ARTIFACTS_PATH_URL = "/artifacts";

    /**
     * Displayable name key
     */
    public static final String DISPLAY_NAME = "displayableName";

    /**
     * Value for JSON serialization/deserialization json nodes
     */
    public static final String VALUE = "value";

    /**
     * Name for JSON serialization/deserialization json nodes
     */
    public static final String NAME = "name";

    /**
     * Status when the LLM Call has an error
     */
    public static final String LLM_ERROR_STATUS = "ERROR";

    /**
     * Status when the LLM call is completed
     */
    public static final String LLM_COMPLETED_STATUS = "COMPLETED";

    /**
     * Config for getting genAIAsyncRequestEndpoint config value
     */
    public static final String GEN_AI_ASYNC_REQUEST_ENDPOINT = "genAIAsyncRequestEndpoint";

    /**
     * Config for getting genAIAsyncRequestPromptArtifactEndpoint config value
     */
    public static final String GEN_AI_ASYNC_REQUEST_PROMPT_ARTIFACT_ENDPOINT = "genAIAsyncRequestPromptArtifactEndpoint";

    /**
     * Default poll interval time in seconds if it is not defined
     */
    public static final int DEFAULT_POLL_INTERVAL_TIME = 30;

    /**
     * This joins ERROR, COMPLETED and ACCEPTED as an LLM status. RETRY below is an async request
     * status instead.
     */
    public static final String LLM_SUBMITTED_STATUS = "SUBMITTED";

    public static final String LLM_ACCEPTED_STATUS = "ACCEPTED";

    public static final String ASYNC_REQUEST_STATUS_RETRY = "RETRY";

    /**
     * Async Request reference and external job id field name
     */
    public static final String ASYNC_REQUEST_REFERENCE_ID = "id";

    public static final String GENAI_COLUMN_CONFIG_NAME = "genAiEntitlementDescriptionTableColumns";

    public static final String INDEX_APPLICATION_FIELD_NAME = "application";

    public static final String INDEX_DISPLAY_NAME_FIELD = "displayName";

    public static final String INDEX_SUGGESTED_DESCRIPTION_FIELD_NAME = "suggestedDescription";

    public static final String INDEX_STATUS_FIELD_NAME = "status";

    public static final String INDEX_CREATION_DATE_FIELD_NAME = "creationDate";

    /**
     * creationDate is formatted MM/dd/yyyy, which sorts wrongly as text: 01/02/2025 comes before
     * 12/31/2024. Sorting by date therefore needs this separate field.
     */
    public static final String INDEX_SORTABLE_CREATION_DATE_FIELD_NAME = "sortableCreationDate";

    public static final String INDEX_REFERENCE_FIELD_NAME = "reference";

    /**
     * The GenAI Async Request Index name
     */
    public static final String ASYNC_REQUEST_MANAGED_ATTRIBUTE_INDEX_NAME = "GAIEDAsyncRequest";

    /**
     * This is the sort counterpart of application. Each sortable field below pairs with a display
     * field, so rename both of a pair together.
     */
    public static final String INDEX_SORTABLE_APPLICATION_FIELD_NAME = "sortableApplication";

    public static final String INDEX_SORTABLE_DISPLAY_NAME_FIELD = "sortableDisplayName";

    public static final String INDEX_SORTABLE_DESCRIPTION_FIELD_NAME = "sortableDescription";

    public static final String INDEX_SORTABLE_STATUS_FIELD_NAME = "sortableStatus";

    /**
     * Same text as ASYNC_REQUEST_REFERENCE_ID, so both keys resolve to one field.
     */
    public static final String INDEX_ID_FIELD_NAME = "id";

    /**
     * Creation date field format for the index
     */
    public static final String INDEX_CREATION_DATE_FIELD_FORMAT = "MM/dd/yyyy HH:mm:ss";

    public static final String MESSAGE = "message";

    /**
     * Unique Key to validate duplicate async request for Submit Command
     */
    public static final String ASYNC_REQUEST_TYPE_SUBMIT_COMMAND_UNIQUE_KEY = "GenAIEntitlementDescription_Submit";

    /**
     * Unique Key to validate duplicate async request for Discard Command
     */
    public static final String ASYNC_REQUEST_TYPE_DISCARD_COMMAND_UNIQUE_KEY = "GenAIEntitlementDescription_Discard";

    /**
     * IIQ supports en, en_US locales
     */
    public static final String IIQ_SUPPORTED_ENGLISH_LOCALE_PREFIX = "en";

    public static final String MANAGED_ATTRIBUTE_HASH_WORKFLOW_VARIABLE = "managedAttributeHash";
    /**
     * Async request reference field name
     */
    public static final String REFERENCE_ASYNC_REQUEST_FIELD = "reference";

    /**
     * Target class field name from Workflow Case
     */
    public static final String TARGET_CLASS_WORKFLOW_CASE_FIELD = "targetClass";

    /**
     * Target id field name from Workflow Case
     */
    public static final String TARGET_ID_WORKFLOW_CASE_FIELD = "targetId";

    /**
     * Managed Attribute Target Class constant
     */
    public static final String MANAGED_ATTRIBUTE_TARGET_CLASS = "ManagedAttribute";

    public static final String REQUEST_RESULT_STATUS = "status";

    public static final String MANAGED_ATTRIBUTE_HASH = "hash";

    /**
     * Same text as TYPE.
     */
    public static final String FIELD_TYPE = "type";

    public static final String FIELD_CREATED = "created";

    public static final String FIELD_RESULT = "result";

    /**
     * Field paths are written as Class.field. TABLE_COLUMNS lists them alongside the bare names.
     */
    public static final String FIELD_MANAGED_ATTR_ID = "ManagedAttribute.id";

    public static final String FIELD_MANAGED_ATTR_APPLICATION_NAME = "ManagedAttribute.application.name";

    public static final String FIELD_MANAGED_ATTR_DISPLAYABLE_NAME = "ManagedAttribute.displayableName";

    public static final String FIELD_MANAGED_ATTR_HASH = "ManagedAttribute.hash";

    public static final String FIELD_WORKFLOW_CASE_TARGET_ID = "WorkflowCase.targetId";

    public static final String FIELD_WORKFLOW_CASE_TARGET_CLASS = "WorkflowCase.targetClass";

    /**
     * The dotted names qualify a field by its owning class, while id, status and reference stay
     * bare. List.of gives an unmodifiable list that holds no nulls, so adding or removing a column
     * throws UnsupportedOperationException.
     */
    public static final List<String> TABLE_COLUMNS = List.of(
        ASYNC_REQUEST_REFERENCE_ID, FIELD_MANAGED_ATTR_APPLICATION_NAME, FIELD_MANAGED_ATTR_DISPLAYABLE_NAME,
        FIELD_RESULT, FIELD_CREATED, REQUEST_RESULT_STATUS, REFERENCE_ASYNC_REQUEST_FIELD,
        FIELD_WORKFLOW_CASE_TARGET_ID, FIELD_WORKFLOW_CASE_TARGET_CLASS
    );

    public static final String FAILED = "failed";

    /**
     * The system and user prompt files sit alongside PROMPT_TXT.
     */
    public static final String SYSTEM_PROMPT_TXT = "system_prompt.txt";

    public static final String USER_PROMPT_TXT = "user_prompt.txt";

    public static final String PLAN = "plan";

    public static final String DELETE = "Delete";

    public static final String PAGE_SOURCE = "pageSource";

    public static final String ENTITLEMENT_CATALOG = "EntitlementCatalog";
    public static final String GEN_AI_ENTITLEMENT_PROGRESS = "GenAIEntitlementProgress";

}
