package branobex.connector;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.message.MessageElement;
import org.apache.commons.logging.Log;
import branobex.connector.salesforce.webservices.partner.DeleteResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SaveResult;
import branobex.connector.salesforce.webservices.partner.SforceServiceLocator;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The connector for Salesforce.
 * 
 */
public class ForceConnector extends AbstractConnector {
	private static Log log;
	/**
	 * Last path segment of the locator's SOAP address; null until getStubClassVersion runs.
	 */
	private String _stubVersion;

	/**
	 * Acts only on the PublicGroups attribute; any other name passes the checks and then does
	 * nothing.
	 */
	private void assignPublicGroupsToUser(ProvisioningPlan.AttributeRequest attrReq,
			SObject user, SalesForceProvisioningContext sfctx,
			ProvisioningResult result) throws Exception {

		String attrName = attrReq.getName();
		Object attrValue = attrReq.getValue();
		SoapBindingStub service = sfctx.getService();

		if (attrName == null)
			throw new GeneralException("Attribute name was null.");

		// Check if it is an add or remove operation
		ProvisioningPlan.Operation op = attrReq.getOperation();
		if (op == null)
			throw new GeneralException("Modify Operation was null.");

		if (log.isInfoEnabled())
			log.info("*Modify request attrName[" + attrName + "] value["
					+ attrValue + "] operation[" + op + "].");

		if (attrReq.getName().compareTo("PublicGroups") == 0) {
			List values = Util.asList(attrValue);
			List currentGroups = resolveCurrentPublicGroupNames(
					sfctx.getService(), user);
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, values,
					attrReq.getOperation());

			// Remove deletes the membership records that link the user to the groups, never the
			// groups themselves.
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List groupIds = resolvePublicGroupIds(service, toAddOrRemove);
				if (Util.size(groupIds) > 0) {
					String[] memberIds = resolveMemberIds(service, user,
							groupIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete group membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add) && Util.size(toAddOrRemove) > 0) {

				List toCreate = new ArrayList();
				for (String str : (List<String>) toAddOrRemove) {
					// escape the name for use inside a quoted SOQL literal
					String escapedName = str == null ? null
							: str.replace("\\", "\\\\").replace("'", "\\'");
					SObject group = queryForObject(service,
							"select Id from Group where Name ='" + escapedName + "'");
					group.setType("GroupMember");
					MessageElement groupIds = newMessageElement("groupId",
							group.getId());
					MessageElement userOrGroupId = newMessageElement(
							"userOrGroupId", user.getId());
					group.set_any(new MessageElement[] { groupIds,
							userOrGroupId });
					// The Group record is reused as the new GroupMember, so its Id is cleared;
					// create must not carry the Group's Id.
					group.setId(null);
					toCreate.add(group);
				}

				// All new memberships are created in one call, and each result is checked.
				SaveResult[] addResults = service.create((SObject[]) toCreate
						.toArray(new SObject[toCreate.size()]));
				checkSaveResults("Add of group membership", addResults, result);
			}

		}
	}

	/**
	 * Returns a field element for plain attributes. The group and permission branches write to the
	 * service directly and return an empty element.
	 */
	@SuppressWarnings("unchecked")
	private MessageElement getObjectAttributes(ProvisioningPlan.AttributeRequest attrReq,
			SObject user, SalesForceProvisioningContext sfctx,
			ProvisioningResult result) throws Exception {

		MessageElement account = new MessageElement();

		String attrName = attrReq.getName();
		Object attrValue = attrReq.getValue();
		SoapBindingStub service = sfctx.getService();

		if (attrName == null)
			throw new GeneralException("Attribute name was null.");

		// Check if it is an add or remove operation
		ProvisioningPlan.Operation op = attrReq.getOperation();
		if (op == null)
			throw new GeneralException("+opOperation was null.");

		if (log.isInfoEnabled())
			log.info("*Modify request attrName[" + attrName + "] value["
					+ attrValue + "] operation[" + op + "].");

		if (attrName.compareTo("UserRoleName") == 0) {
			List val = Util.asList(attrReq.getValue());
			if (val != null) {
				// Multiple values are joined into one comma-separated name before the lookup.
				String roleName = Util.listToCsv(val);
				SObject userRole = null;
				if (roleName != null) {
					userRole = queryForObject(sfctx.getService(),
							"select Id from UserRole where Name ='"
									+ roleName.replace("\\", "\\\\").replace("'", "\\'")
									+ "'");
				}
				// When no role matches, a warning is recorded and the empty element is returned.
				if (userRole != null) {
					userRole.setType("UserRole");
					account = newMessageElement("UserRoleId", userRole.getId());
				} else
					result.addWarning("Could not find a userrole with the name '"
							+ roleName + "'.");
			}

		} else if (attrName.compareTo("ProfileName") == 0
				|| attrName.compareTo("ProfileId") == 0) {
			List val = Util.asList(attrReq.getValue());
			if (val != null) {
				String profileVal = Util.listToCsv(val);
				SObject profileObj = new SObject();
				if (Util.isNotNullOrEmpty(profileVal)) {

					// ProfileName is looked up by name, while ProfileId is used as given without a
					// query. An empty value fails the request.
					if (attrName.compareTo("ProfileName") == 0)
						profileObj = queryForObject(sfctx.getService(),
								"select Id from Profile where name ='"
										+ profileVal.replace("\\", "\\\\").replace("'", "\\'")
										+ "'");
					else if (attrName.compareTo("ProfileId") == 0)
						profileObj.setId(profileVal);

				} else
					throw new ConnectorException(
							new Message(
									"error_message_salesforce_required_profileValue"));

				// When no profile matches, the empty element is returned without a warning.
				if (profileObj != null) {
					profileObj.setType("Profile");
					account = newMessageElement("ProfileId", profileObj.getId());
				}
			}

		} else if (attrName.compareTo("PermissionSet") == 0) {

			List val = Util.asList(attrReq.getValue());
			SObject tempuser = new SObject();
			SObject[] users = new SObject[1];

			List currentGroups = resolveCurrentPermissionSetNames(
					sfctx.getService(), user);
			// resolveCurrentPermissionSetNames returns null for a user with no assignments; an
			// empty list is substituted here.
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, val, attrReq
					.getOperation());
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List permissionIds = resolvePermissionSetIds(service,
						toAddOrRemove);
				if (Util.size(permissionIds) > 0) {
					String[] memberIds = resolvePermissionMemberIds(service,
							user, permissionIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete Permission membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add) && val != null) {
				// All requested values are joined into one string and looked up as a single
				// PermissionSet name, so one assignment record is created per request.
				String permissionName = Util.listToCsv(val);
				SObject permissionId = null;
				if (Util.size(toAddOrRemove) > 0) {

					String escapedPermissionName = permissionName == null ? null
							: permissionName.replace("\\", "\\\\").replace("'", "\\'");
					permissionId = queryForObject(sfctx.getService(),
							"select Id from PermissionSet where Name ='"
									+ escapedPermissionName + "'");

					// Index 0 holds the Id because the query selects only Id.
					MessageElement permissionSetIds = newMessageElement(
							"permissionSetId", permissionId.get_any()[0]
									.getValue());
					MessageElement userOrPermissionId = newMessageElement(
							"AssigneeId", user.getId());

					users[0] = tempuser;
					users[0].setType("PermissionSetAssignment");

					users[0].set_any(new MessageElement[] { permissionSetIds,
							userOrPermissionId });

					SaveResult[] addResults = service.create(users);
					checkSaveResults("Add of permission membership", addResults,
							result);

					if (log.isInfoEnabled())
						log.info("*ADDED  permissionset [" + attrValue
								+ "] to user");
				}
			}

		} else if (attrName.compareTo("PublicGroups") == 0) {
			List values = Util.asList(attrValue);
			List currentGroups = resolveCurrentPublicGroupNames(
					sfctx.getService(), user);
			if (Util.size(currentGroups) == 0)
				currentGroups = new ArrayList();

			List toAddOrRemove = filter(currentGroups, values,
					attrReq.getOperation());

			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				List groupIds = resolvePublicGroupIds(service, toAddOrRemove);
				if (Util.size(groupIds) > 0) {
					String[] memberIds = resolveMemberIds(service, user,
							groupIds);
					if (memberIds != null && memberIds.length > 0) {
						DeleteResult[] deleteResults = sfctx.getService()
								.delete(memberIds);
						checkDeleteResults("Delete group membership",
								deleteResults, result);
					}
				}

			} else if (op.equals(ProvisioningPlan.Operation.Add)
					&& Util.size(toAddOrRemove) > 0) {

				List toCreate = new ArrayList();
				for (String str : (List<String>) toAddOrRemove) {
					// The backslash is escaped before the quote so the backslash added for a quote
					// is not doubled again. For example, O'Brien becomes O\'Brien.
					String escapedName = str == null ? null
							: str.replace("\\", "\\\\").replace("'", "\\'");
					SObject group = queryForObject(service,
							"select Id, Name from Group where Name ='" + escapedName
									+ "'");
					group.setType("GroupMember");
					MessageElement groupId = newMessageElement("GroupId",
							group.getId());
					MessageElement userOrGroupId = newMessageElement(
							"UserOrGroupId", user.getId());
					group.set_any(new MessageElement[] { groupId,
							userOrGroupId });
					group.setId(null);
					toCreate.add(group);
				}

				SaveResult[] addResults = service.create((SObject[]) toCreate
						.toArray(new SObject[toCreate.size()]));
				checkSaveResults("Add of group membership", addResults, result);
			}

		} else {

			Object coercedValue = null;

			// if the value is not null try to coerce values to boolean or
			// string
			if (attrValue != null) {

				// A false Boolean or an empty string leaves coercedValue null, which the String
				// case below turns into a clearing space.
				if (attrValue.getClass().toString().equals(
						"class java.lang.Boolean")) {
					// in the case of booleans the set value is either true or
					// empty.
					if (Util.nullsafeBoolean((Boolean) attrValue))
						coercedValue = attrValue.toString();
				} else if (attrValue.getClass().toString().equals(
						"class java.lang.String")) {
					if (Util.isNotNullOrEmpty((String) attrValue))
						coercedValue = attrValue.toString();
				}
			}
			// Get the class type for the string
			Class valueType = String.class;
			Schema schema = getSchema("account");
			if (schema == null) {
				log.warn("Schema for account not defined defaulting to String.");
			} else {
				// get the type for the class
				AttributeDefinition def = schema
						.getAttributeDefinition(attrName);
				if (def == null) {
					if (log.isWarnEnabled())
						log
								.warn("Schema attribute not defined for ["
										+ attrName + "]");
				} else {
					// Coerce the value to correct type
					coercedValue = coerceValue(def, attrValue);
					valueType = getClassForAttribute(schema, attrName);

				}
			}

			// boolean attributes are sent as the raw value, or empty when unset

			if (valueType.toString().equals("class java.lang.Boolean")) {
				// The raw value is sent, so false is sent as "false"; only null becomes empty.
				if (attrValue != null)
					account = newMessageElement(attrName, attrValue.toString());
				else
					account = newMessageElement(attrName, "");
			} else if (valueType.toString().equals("class java.lang.String")
					&& coercedValue == null) {
				// on string attributes a single whitespace is set when
				// clearing the value
				account = newMessageElement(attrName, " ");
			} else
				account = newMessageElement(attrName, (String) coercedValue);
		}
		return account;
	}

	/**
	 * Returns an empty list without querying when no names are given.
	 */
	private List<String>resolvePermissionSetIds(SoapBindingStub service, List<String> names)
			throws Exception {

		List permissionIds = new ArrayList();

		if (Util.size(names) > 0) {
			SObject[] permissions = queryForObjects(service,
					"select Id from PermissionSet where "
							+ buildOrWhere("Name", names));
			if (permissions != null) {
				for (SObject permission : permissions) {
					String permissionId = permission.get_any()[0].getValue();
					permissionIds.add(permissionId);
				}
			}
		}
		return permissionIds;
	}

	@SuppressWarnings("unchecked")
	private List<String> resolveCurrentPermissionSetNames(SoapBindingStub service, SObject user)
			throws Exception {

		List permissionSet = new ArrayList();
		if ((user == null) || (user.getId() == null))
			return permissionSet;

		SObject[] permissions = queryForObjects(service,
				"select Id,PermissionSetId from PermissionSetAssignment where AssigneeId='"
						+ user.getId() + "'");

		if (permissions != null) {
			List ids = new ArrayList();
			for (SObject permission : permissions) {
				// Relies on the fields coming back in select order: index 0 is Id, index 1 is
				// PermissionSetId.
				String permissionIds = permission.get_any()[1].getValue();
				if (permissionIds != null) {
					ids.add(permissionIds);
				}
			}
			if (ids != null) {
				SObject[] permissionNames = service.retrieve("Name",
						"PermissionSet", (String[]) ids
								.toArray(new String[ids.size()]));

				if (permissionNames != null) {
					for (SObject permissionObj : permissionNames) {
						String permissionName = permissionObj.get_any()[0]
								.getValue();
						if (permissionName != null) {
							permissionSet.add(permissionName);
						}

					}
				}
			}
		}

		// Returns null rather than an empty list when nothing is found, so callers must replace it
		// before filtering.
		return (Util.size(permissionSet) > 0 ? permissionSet : null);
	}
	
	private String[] resolvePermissionMemberIds(SoapBindingStub service, SObject user, List<String> ids)
	throws Exception {

		List memberIds = new ArrayList();

		// An empty id list yields an empty array without a query, so nothing is deleted.
		if (Util.size(ids) > 0) {
			String query = "select Id from PermissionSetAssignment where AssigneeId = '"
					+ user.getId()
					+ "' AND "
					+ buildOrWhere("PermissionSetId", ids);
			SObject[] members = queryForObjects(service, query);

			if (members != null) {
				for (SObject member : members) {
					String memberId = member.get_any()[0].getValue();
					memberIds.add(memberId);
				}
			}
		}

		return (String[]) memberIds.toArray(new String[memberIds.size()]);
	}

	/**
	 * Takes whatever follows the final "/" of the SOAP address as the version, so that address
	 * must not end with "/".
	 */
	private void getStubClassVersion() {

		// We get version from last element of SForceServiceLocator soapAddress
		SforceServiceLocator locator = new SforceServiceLocator();

		String[] existingStubVersionVals = locator.getSoapAddress()
				.split("/");
		_stubVersion = existingStubVersionVals[existingStubVersionVals.length - 1];
	}

	private String getFormatedUrl(String url) {

		// We remove the version part of the URL, if any, and append the stub
		// version we are using

		// divide url to parts
		String[] partUrl = url.split("/");
		String formatedUrl = "";
		int urlLength = partUrl.length;
		int formatedUrlLength = 0;
		double stVersion = 0;

		if (urlLength > 0) {
			// check if last element is version number
			String version = partUrl[urlLength - 1];
			try {

				stVersion = Double.parseDouble(version);
				formatedUrlLength = urlLength - 1;
			} catch (NumberFormatException ne) {
				formatedUrlLength = urlLength;
			}
		}

		if (!Util.isEmpty(partUrl)) {
			// create the string without the version
			for (int i = 0; i < formatedUrlLength; i++) {
				formatedUrl = formatedUrl.concat(partUrl[i] + "/");
			}
		}

		// _stubVersion must already be set by getStubClassVersion, or string concatenation appends
		// "null/".
		if (Util.isNotNullOrEmpty(formatedUrl))
			formatedUrl = formatedUrl.concat(_stubVersion + "/");

		if (log.isDebugEnabled())
			log.debug("Salesforce url used is : " + formatedUrl);


		return formatedUrl;

	}

	@Override
	public List<AttributeDefinition> getDefaultAttributes() {

		List config = new ArrayList();

		// Must run before the append below, which would otherwise write "null/" into the default
		// URL.
		getStubClassVersion();

		StringBuffer defaulturl = new StringBuffer(
				"https://login.salesforce.com/services/Soap/u/");

		//append the current stub version to default Url
		defaulturl.append(_stubVersion + "/");

		config.add(new AttributeDefinition("url", "string",
				"Salesforce URL", true, defaulturl.toString()));

		config.add(new AttributeDefinition("user", "string",
				"Username ", true, "user@domain.com"));

		config.add(new AttributeDefinition("password",
				"string", "Salesforce URL", true, "*"));
		
		// The default value names the attribute read as the user's active flag.
		config.add(new AttributeDefinition("isActive", "boolean", "isActive", false, "ActiveUserFlag"));
				
		//Match entries will be filtered on the specified user attribute
		config.add(new AttributeDefinition("SearchStringForUser", "string","SearchStringForUser", false, ""));
		//Match entries will be filtered on the specified profile attribute
		config.add(new AttributeDefinition("SearchStringForProfile", "string","SearchStringForProfile", false, ""));
		
		return config;
	}
}
