/*
 * Creates, updates and reads rules through an injected RuleDAO, converting stored Rule objects
 * into RuleDTO responses. Create and update both turn the request map into a RuleDTO through a
 * JSON round trip and validate it. They then check the name against stored rules and share
 * saveRule, which takes the signature from the registry template for the rule's type. saveRule
 * then reads the saved rule back through getRuleDetails.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import branobex.integration.Util;
import branobex.object.Argument;
import branobex.object.Rule;
import branobex.object.Signature;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;

public class RuleServiceImpl implements RuleService {

	private static final String SOURCE = "source";

	private RuleDAO ruleDAO;

	/**
	 * Shared keys: field names for error models and the keys of each argument map placed in a
	 * RuleDTO.
	 */
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String TYPE = "type";

	@Inject
	public RuleServiceImpl(RuleDAO ruleDAO) {
		this.ruleDAO = ruleDAO;

	}

	/**
	 * Retrieves the details of a rule by rule type and rule name
	 */
	public RuleDTO getRuleDetails(String ruleType, String ruleName) throws GeneralException {
		Rule rule = ruleDAO.getRule(ruleType, ruleName);
		// A rule without a signature gets an empty one, so the signature reads below have an
		// object to call.
		if (rule.getSignature() == null) {
			rule.setSignature(new Signature());
		}

		return new RuleDTO(rule.getId(), rule.getName(), getTrimmedRuleDescription(rule.getDescription()),
				rule.getType().toString(), rule.getSource(), rule.getSignature().getReturnType(),
				getListFromArguments(rule.getSignature().getArguments()),
				getListFromArguments(rule.getSignature().getReturns()), rule.getLanguage());
	}

	/**
	 * Trims the description, strips spaces and tabs that start a line, then joins lines broken
	 * between word text; for example "Checks a,\n   b" becomes "Checks a,\nb" and then "Checks a,
	 * b". A newline after other characters, such as a colon, is kept. When the check fails, an
	 * empty string is returned.
	 */
	private static String getTrimmedRuleDescription(String ruleDescription) {
		String description = "";
		if (Util.isNotNullOrEmpty(ruleDescription)) {
			description = ruleDescription.trim();
			description = description.replaceAll("\n[ \t]++", "\n");
			description = description.replaceAll("([\\w\\.,])\n(\\w)", "$1 $2");
		}
		return description;
	}

	/**
	 * Updates an existing rule
	 */
	public RuleDTO updateRule(String ruleId, Map<String, Object> ruleRequest) throws GeneralException {
		List<ErrorModel> errors = new ArrayList<ErrorModel>();
		// The path id is written into the caller's map so the converted DTO carries it, which
		// means the passed map is changed and must accept put.
		ruleRequest.put("id", ruleId);
		RuleDTO ruleDTO = JsonHelper.fromJson(RuleDTO.class, JsonHelper.toJson(ruleRequest));
		// Throws at once when name, source or type is invalid, so the errors list is empty past
		// this point.
		validateMandatoryNameAndSourceCode(ruleDTO, errors);
		// The new Rule holds only the id and saveRule fills the rest, so fields saveRule does not
		// set, such as language, are not copied from existingRule.
		Rule rule = new Rule();
		rule.setId(ruleDTO.getId());
		Rule existingRule = ruleDAO.getRuleById(ruleDTO.getId());
		if (existingRule == null) {
			errors.add(new ErrorModel("id",
					new Message("err_object_not_found", Rule.class.getSimpleName(), ruleDTO.getId())
							.getLocalizedMessage(),
					new Message("rules").getKey()));
			throw new InvalidParameterException(errors);
		}
		// Renaming is refused: the requested name must equal the stored name exactly.
		if (!ruleDTO.getName().equals(existingRule.getName())) {
			errors.add(new ErrorModel(NAME,
					new Message("err_app_name_not_updated").getLocalizedMessage(),
					new Message("rules").getKey()));
		}

		if (Util.isEmpty(errors)) {
			try {
				return saveRule(ruleDTO, rule);
			} catch (GeneralException e) {
				throw new GeneralException(e.getMessage());
			}
		} else {
			throw new InvalidParameterException(errors);
		}
	}

	/**
	 * Create a Rule
	 */
	public RuleDTO createRule(Map<String, Object> ruleRequest) throws GeneralException {
		List<ErrorModel> errors = new ArrayList<ErrorModel>();
		RuleDTO ruleDTO = JsonHelper.fromJson(RuleDTO.class, JsonHelper.toJson(ruleRequest));
		validateMandatoryNameAndSourceCode(ruleDTO, errors);
		Rule rule = new Rule();
		// Any stored rule with this name blocks creation.
		Rule existingRule = ruleDAO.getRuleByName(ruleDTO.getName());
		if (existingRule != null) {
			errors.add(new ErrorModel(NAME,
					new Message("error_message_already_exists").getLocalizedMessage(),
					new Message("rules").getKey()));
		}
		if (Util.isEmpty(errors)) {
			try {
				return saveRule(ruleDTO, rule);
			} catch (GeneralException e) {
				throw new GeneralException(e.getMessage());
			}
		} else {
			throw new InvalidParameterException(errors);
		}
	}

	/**
	 * rule is either empty (create) or holds only the id (update).
	 */
	private RuleDTO saveRule(RuleDTO ruleDTO, Rule rule) throws GeneralException {
		rule.setName(ruleDTO.getName());
		rule.setDescription(getTrimmedRuleDescription(ruleDTO.getDescription()));
		rule.setType(Rule.Type.valueOf(ruleDTO.getType()));
		rule.setSource(ruleDTO.getSource());
		// The signature comes from the registry template for the type, not from the request;
		// valueOf cannot reject the type here because validation already required it to match an
		// enum constant name.
		Rule template = ruleDAO.getRuleRegistry().getTemplate(Rule.Type.valueOf(ruleDTO.getType()));
		rule.setSignature(template.getSignature());
		ruleDAO.saveRule(rule);
		// Reads the rule back by type and name, so the response shows what the DAO stored.
		return getRuleDetails(rule.getType().name(), rule.getName());
	}

	/**
	 * Runs every check before throwing, so one exception reports name, source and type problems
	 * together.
	 */
	private void validateMandatoryNameAndSourceCode(RuleDTO ruleDTO, List<ErrorModel> errors)
			throws InvalidParameterException {
		if (Util.isNullOrEmpty(ruleDTO.getName())) {
			errors.add(new ErrorModel(NAME,
					new Message(Message.Type.Error, "err_app_field_required").getLocalizedMessage(),
					new Message("rules").getKey(), true));
		}

		if (Util.isNullOrEmpty(ruleDTO.getSource())) {
			errors.add(new ErrorModel(SOURCE,
					new Message(Message.Type.Error, "err_app_field_required").getLocalizedMessage(),
					new Message("rules").getKey(), true));
		}

		// Matching is exact and case-sensitive, so a null or unknown type fails here.
		if (Arrays.stream(Rule.Type.values()).noneMatch(t -> t.name().equals(ruleDTO.getType()))) {
			errors.add(new ErrorModel(TYPE,
					new Message(Message.Type.Error, "err_app_field_required").getLocalizedMessage(),
					new Message("rules").getKey(), true));
		}

		if (!Util.isEmpty(errors)) {
			throw new InvalidParameterException(errors);
		}
	}

	/**
	 * Get the list from Arguments, if it is null then send empty list
	 */
	private List getListFromArguments(List<Argument> arguments) {
		// Map.of rejects null values, so a missing name, type or description becomes an empty
		// string, and each argument becomes an unmodifiable three-entry map.
		return Optional.ofNullable(arguments).orElseGet(Collections::emptyList).stream().map(arg -> {
			Map<String, String> argMap = Map.of(NAME, arg.getName() == null ? "" : arg.getName(), TYPE,
					arg.getType() == null ? "" : arg.getType(), DESCRIPTION,
					arg.getDescription() == null ? "" : arg.getDescription());
			return argMap;
		}).collect(Collectors.toList());
	}

	/**
	 * Passes the call straight to the DAO and returns the stored Rule itself.
	 */
	public Rule getRuleById(String id) throws GeneralException {
		return ruleDAO.getRuleById(id);
	}

	public Rule getRuleByName(String name) throws GeneralException {
		return ruleDAO.getRuleByName(name);
	}

}
