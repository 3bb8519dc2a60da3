/*
 * Submits a batch of AI-suggested descriptions for approval: each id names an AsyncRequest whose
 * reference is the hash of a ManagedAttribute and whose result holds the suggested text. Per id,
 * the request and attribute are validated, the text is copied into the attribute's English-locale
 * descriptions, and a provisioning plan and DTO are built to launch the managed-attribute
 * workflow. Each status change on the request is saved and committed at once. The first failure
 * stops the loop, so ids handled before it stay launched.
 */
package branobex.service.asyncrequest.gaied;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.AccountGroupService;
import branobex.api.AsyncRequestGeneralException;
import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.integration.RequestResult;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.rest.AsyncRequestResource;
import branobex.service.ApprovalValidationException;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.service.asyncrequest.CommandAsyncRequestHandler;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.group.AccountGroupDTO;

/**
 * This class will take care of calling the required methods for initiating workflow.
 */
public class GAIEDSubmitRequestHandler
        extends BaseListService<BaseListServiceContext>
        implements CommandAsyncRequestHandler {

  private static final Log log = LogFactory.getLog(GAIEDSubmitRequestHandler.class);
  private final BranoBexContext branoBexContext;

  @Inject
  public GAIEDSubmitRequestHandler(AsyncRequestResource resource,
                                   BranoBexContextProvider branoBexContextProvider) {
    super(branoBexContextProvider.get(), resource, null);
    this.branoBexContext = branoBexContextProvider.get();
  }

  /**
   * Expects a GAIEDSubmitAsyncRequestArgs; other argument types fail the cast. Success is returned
   * only after every id has launched its workflow.
   */
  @Override
  public RequestResult command(BaseCommandAsyncRequestArgs arguments) throws GeneralException {
    // Runs once, before any request is touched, so a missing workflow configuration fails the
    // whole batch without changing any status.
    validateIfWorkflowIsDefined();
    GAIEDSubmitAsyncRequestArgs gaiedSubmitAsyncRequestArgs = (GAIEDSubmitAsyncRequestArgs) arguments;
    List<String> asyncIds = gaiedSubmitAsyncRequestArgs.getAsyncRequestIds();

    for (String asyncRequestId : asyncIds) {
      AsyncRequest persistObj = branoBexContext.getObjectById(AsyncRequest.class, asyncRequestId);
      validateAsyncRequest(persistObj, asyncRequestId);

      // The request's reference is matched against the attribute's "hash" column, not its id.
      String ma_id = persistObj.getReference();
      ManagedAttribute managedAttribute = branoBexContext.getObject(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", ma_id)));
      if (managedAttribute == null) {
        throw new AsyncRequestGeneralException(new Message("managed_attribute_not_found"));
      }

      // Done before the DTO and plan are built so both see the new descriptions and locales.
      validateAndSetLLMDescriptionToManagedAttribute(asyncRequestId, managedAttribute, persistObj);

      // Recomputed per id from the logged-in user's capabilities and rights.
      boolean isProvEnabled = AccountGroupService.isProvisioningEnabled(listServiceContext.getLoggedInUserCapabilities(), listServiceContext.getLoggedInUserRights());
      AccountGroupDTO accountGroupDTO = new AccountGroupDTO(managedAttribute, isProvEnabled, branoBexContext, listServiceContext.getUserTimeZone());

      ProvisioningPlan provisioningPlan = buildProvisioningPlan(managedAttribute, accountGroupDTO);
      // Only the launch is wrapped; validation failures above throw without marking the request
      // failed, leaving it "suggested" for a retry.
      try {
        launchWorkflow(persistObj, accountGroupDTO, provisioningPlan);
      } catch (ApprovalValidationException e) {
        persistFailedStatusAndThrowApprovalException(e, persistObj);
      } catch (GeneralException e) {
        persistFailedStatusAndThrowException(asyncRequestId, e, persistObj);
      }
    }

    return new RequestResult(Map.of("status", "success"));
  }

  /**
   * The workflow name comes from the system config key "workflowManagedAttribute"; a blank name
   * and a name with no matching Workflow raise different messages, the latter carrying the name.
   */
  private void validateIfWorkflowIsDefined() throws GeneralException {
    Configuration config = Configuration.getSystemConfig();
    String ma_workflow = (String) config.get("workflowManagedAttribute");

    if (Util.isNullOrEmpty(ma_workflow)) {
      throw new ObjectNotFoundException(new Message(Message.Type.Error, "workflow_undefined"));
    }

    Workflow workflow = branoBexContext.getObjectByName(Workflow.class, ma_workflow);

    if (workflow == null) {
      throw new ObjectNotFoundException(new Message(Message.Type.Error, "managed_attribute_workflow_undefined", ma_workflow));
    }
  }

  /**
   * Status and message are committed before rethrowing, so the failure stays recorded even though
   * the exception propagates.
   */
  private void persistFailedStatusAndThrowException(String asyncRequestId, GeneralException e, AsyncRequest persistObj) throws GeneralException {
    log.error("error occurred in workflow" + asyncRequestId + " : " + e, e);
    persistObj.setStatus("failed");
    persistObj.setResult(e.getMessage());
    saveAsyncRequest(persistObj);
    throw new AsyncRequestGeneralException(e.getMessage(), e);
  }

  /**
   * The first of the exception's messages is both stored as the result and used as the thrown
   * message.
   */
  private void persistFailedStatusAndThrowApprovalException(ApprovalValidationException e, AsyncRequest persistObj) throws GeneralException {
    persistObj.setStatus("failed");
    persistObj.setResult(e.getMessages().get(0));
    saveAsyncRequest(persistObj);
    throw new AsyncRequestGeneralException(new Message(Message.Type.Error, e.getMessages().get(0)), e);
  }

  private void launchWorkflow(AsyncRequest persistObj, AccountGroupDTO accountGroupDTO, ProvisioningPlan provisioningPlan) throws GeneralException {
    // Committed before the launch so the catch blocks in command can overwrite it with "failed" if
    // launching throws.
    persistObj.setStatus("pending approval");
    saveAsyncRequest(persistObj);

    //Approval is skipped unless the approval check box is enabled in the GenAI config
    boolean isSkipApproval = !Configuration.getGenAIConfig().getBoolean("genAIEntitlementApprovalCheckBox");
    AccountGroupService.launchWorkflowForAPIFlow(accountGroupDTO, provisioningPlan, branoBexContext, listServiceContext.getLoggedInUserName(), isSkipApproval);
  }

  /**
   * The object request carries only the locales list as a Set operation, on top of what GAIEDUtil
   * derives from the DTO.
   */
  private ProvisioningPlan buildProvisioningPlan(ManagedAttribute managedAttribute, AccountGroupDTO accountGroupDTO) throws GeneralException {
    ProvisioningPlan.ObjectRequest objectRequest = new ProvisioningPlan.ObjectRequest();
    objectRequest.add(new ProvisioningPlan.AttributeRequest("aiGeneratedDescriptionLocales", ProvisioningPlan.Operation.Set, managedAttribute.getAiGeneratedDescriptionLocales()));

    return GAIEDUtil.getProvisioningPlan(accountGroupDTO, listServiceContext.getLoggedInUserName(), branoBexContext, false, objectRequest);
  }

  /**
   * Example: supported languages en_US, en_GB and fr with result "Grants read access" set both
   * English entries to that text, leave any fr description as it was, and store en_US and en_GB as
   * the CSV of generated locales.
   */
  private void validateAndSetLLMDescriptionToManagedAttribute(String asyncRequestId, ManagedAttribute managedAttribute, AsyncRequest asyncRequest) throws GeneralException {
    // Checked first so an attribute with an existing workflow case is rejected before anything is
    // changed.
    validateIfWorkflowIsAlreadyTriggered(managedAttribute);

    Map<String, String> descriptions = managedAttribute.getDescriptions();
    if (descriptions == null) {
      descriptions = new HashMap<>();
    }

    // The request's result field holds the suggested description text.
    String description = asyncRequest.getResult();
    if (Util.isNullOrEmpty(description)) {
      log.error("description is empty for asyncId: " + asyncRequestId);
      throw new AsyncRequestGeneralException(new Message("managed_attribute_description_required"));
    }

    List<String> iiqSupportedLanguages = GAIEDUtil.getIIQSupportedLanguages(branoBexContext);
    List<String> iiqSupportedEnglishLanguages = new ArrayList<>();
    //For every english language supported by IIQ, do the following
    for (String iiqSupportedLanguage : Util.safeIterable((iiqSupportedLanguages))) {
      if (iiqSupportedLanguage.startsWith("en")) {
        descriptions.put(iiqSupportedLanguage, description);
        iiqSupportedEnglishLanguages.add(iiqSupportedLanguage);
      }
    }

    // A language list without any "en" prefix fails here, after the local map was filled but
    // before the attribute itself is updated.
    if (Util.isEmpty(iiqSupportedEnglishLanguages)) {
      log.error("English is not part of the Supported Languages : " + iiqSupportedLanguages);
      throw new AsyncRequestGeneralException(new Message(Message.Type.Error, "no_english_supported_languages_error"));
    }

    managedAttribute.setAiGeneratedDescriptionLocales(Util.listToCsv(iiqSupportedEnglishLanguages));
    managedAttribute.setDescriptions(descriptions);
    // The attribute is loaded and then decached after its fields are set; the new values reach the
    // workflow through the DTO and plan built from this object.
    managedAttribute.load();
    branoBexContext.decache(managedAttribute);
  }

  /**
   * Save and commit go together so each status transition is durable on its own.
   */
  private void saveAsyncRequest(AsyncRequest persistObj) throws GeneralException {
    branoBexContext.saveObject(persistObj);
    branoBexContext.commitTransaction();
  }

  /**
   * Any WorkflowCase targeting this attribute's id counts, whatever its state.
   */
  private void validateIfWorkflowIsAlreadyTriggered(ManagedAttribute persistedObj) throws GeneralException {
    List<WorkflowCase> pendingWorkflows = branoBexContext.getObjects(WorkflowCase.class, new QueryOptions(Filter.and(Filter.eq("targetId", persistedObj.getId()), Filter.eq("targetClass", "ManagedAttribute"))));
    if (!Util.isEmpty(pendingWorkflows)) {
      log.error("workflow already present for id : " + persistedObj.getId());
      throw new AsyncRequestGeneralException(new Message(Message.Type.Error, "managed_attribute_workflow_already_exists"));
    }
  }

  /**
   * Only a request in exactly the "suggested" state may be submitted, so one already "pending
   * approval" or "failed" is rejected.
   */
  private static void validateAsyncRequest(AsyncRequest persistObj, String asyncRequestId) throws GeneralException {
    if (persistObj == null) {
      log.error("asyncRequest not found : " + asyncRequestId);
      throw new ObjectNotFoundException(AsyncRequest.class, asyncRequestId);
    }
    if (!"suggested".equals(persistObj.getStatus())) {
      log.error("status of asyncId : " + asyncRequestId + " is not suggested, instead it is : " + persistObj.getStatus());
      throw new AsyncRequestGeneralException(new Message(Message.Type.Error, "managed_attribute_workflow_submit_failed"));
    }
  }
}
