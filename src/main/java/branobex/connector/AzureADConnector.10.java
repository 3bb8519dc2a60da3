package branobex.connector;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Join points for this connector's constructor, static initializer and the methods listed below
 * are described once here and shared by every instance.
 */
public class AzureADConnector extends AbstractConnector {

	/**
	 * Each static part is assigned only in ajc$preClinit, so it stays null until that method has
	 * run. Fields 0 to 63 give 64 descriptors, one for each member listed in ajc$preClinit.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;
	private static JoinPoint.StaticPart ajc$tjp_38;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_40;
	private static JoinPoint.StaticPart ajc$tjp_41;
	private static JoinPoint.StaticPart ajc$tjp_42;
	private static JoinPoint.StaticPart ajc$tjp_43;
	private static JoinPoint.StaticPart ajc$tjp_44;
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
	private static JoinPoint.StaticPart ajc$tjp_52;
	private static JoinPoint.StaticPart ajc$tjp_53;
	private static JoinPoint.StaticPart ajc$tjp_54;
	private static JoinPoint.StaticPart ajc$tjp_55;
	private static JoinPoint.StaticPart ajc$tjp_56;
	private static JoinPoint.StaticPart ajc$tjp_57;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_59;
	private static JoinPoint.StaticPart ajc$tjp_60;
	private static JoinPoint.StaticPart ajc$tjp_61;
	private static JoinPoint.StaticPart ajc$tjp_62;
	private static JoinPoint.StaticPart ajc$tjp_63;

	// Builds the AspectJ join point descriptors for the woven members of this class.
	private static void ajc$preClinit() {
		// The file name and class given here become the source location of every descriptor the
		// factory builds. The class also supplies the loader that resolves the type names below.
		Factory factory = new Factory("AzureADConnector.java", AzureADConnector.class);
		// The modifier strings are hexadecimal java.lang.reflect.Modifier flags: "1" is public,
		// "2" private, "4" protected, "0" package access and "8" static. Parameter types and
		// parameter names are parallel colon-separated lists, so "branobex.object.Application"
		// pairs with "application". The trailing integer is the source position recorded for this
		// join point.
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.AzureADConnector", "branobex.object.Application", "application", ""), 74);
		// An empty string stands for no parameters or no declared exceptions. It must stay empty
		// rather than absent, because the factory reads each argument by position.
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "close", "branobex.connector.AzureADConnector", "", "", "", "void"), 217);
		// Here "2" marks getMap as private, and it has no parameters but declares
		// java.lang.Exception.
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMap", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 666);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildUserObject", "branobex.connector.AzureADConnector", "java.util.Map", "map", "java.lang.Exception", "java.util.Map"), 780);
		// Two parameters give two entries in each list: "java.util.Map:boolean" matches
		// "map:useId". If the counts differ, the lists no longer pair up.
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLicense", "branobex.connector.AzureADConnector", "java.util.Map:boolean", "map:useId", "", "java.util.Map"), 827);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processGroupMembership", "branobex.connector.AzureADConnector", "java.util.Map", "map", "java.lang.Exception", "java.util.Map"), 934);
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildGroupObject", "branobex.connector.AzureADConnector", "java.util.Map", "map", "", "java.util.Map"), 1026);
		// Declared exceptions are colon-separated too. This one lists three: IOException, the
		// json-simple ParseException and ConnectorException.
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processReadRequest", "branobex.connector.AzureADConnector", "java.lang.String", "urlString", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "void"), 1055);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processRead", "branobex.connector.AzureADConnector", "java.lang.String", "urlString", "java.io.IOException:org.json.simple.parser.ParseException:java.lang.Exception", "boolean"), 1106);
		// Four parameters appear in the same order as in the declaration. Reordering one list
		// without the other would pair a name with the wrong type.
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processUpdateRequest", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.lang.StringBuffer:boolean", "urlString:requestType:paramBuffer:encoded", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "int"), 1202);
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processResponse", "branobex.connector.AzureADConnector", "", "", "java.io.IOException:org.json.simple.parser.ParseException:branobex.connector.ConnectorException", "void"), 1259);
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getErrorMessage", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "java.lang.String"), 1282);
		// The assignments run in string order of the field names, so tjp_2 follows tjp_19. Each
		// one is independent, so the order does not matter as long as all of them finish before
		// any described member runs.
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "testConfiguration", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "void"), 233);
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "populateLicenseDetail", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception:org.json.simple.parser.ParseException", "void"), 1358);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleId", "branobex.connector.AzureADConnector", "java.lang.String", "roleDisplayName", "java.lang.Exception:org.json.simple.parser.ParseException", "java.lang.String"), 1397);
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provision", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan", "plan", "branobex.connector.ConnectorException:branobex.tools.GeneralException", "branobex.object.ProvisioningResult"), 1537);
		// Nested types use their binary name with "$", as Class.getName reports it, so
		// ProvisioningPlan$AbstractRequest can be resolved by name.
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "create", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:attrRequests", "branobex.connector.ConnectorException:branobex.connector2.ObjectAlreadyExistsException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 1682);
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createAccount", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception:org.json.simple.parser.ParseException", "branobex.object.ProvisioningResult"), 1738);
		ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createGroup", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 1853);
		ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveEntitlement", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "nativeID:item:objectType", "java.lang.Exception", "java.lang.String"), 1936);
		ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveLicensePlan", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeId:item", "branobex.connector.ObjectNotFoundException:java.lang.Exception", "java.lang.String"), 2003);
		ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRemoveSku", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeId:item", "java.lang.Exception", "java.lang.String"), 2072);
		ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentLicenseStatus", "branobex.connector.AzureADConnector", "java.lang.String", "nativeId", "branobex.connector.ObjectNotFoundException:java.lang.Exception", "java.util.Map"), 2138);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "init", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 273);
		// Six parameters, including three java.util.List values. List element types are not
		// recorded, so "java.util.List" appears once for each parameter.
		ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "manageLicensePlan", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.util.List:java.util.List:java.util.List:java.lang.String", "nativeId:compositePlanName:assignedLicense:assignedPlans:disabledPlans:reqType", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2180);
		ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.util.List", "req:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2303);
		ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateAccount", "branobex.connector.AzureADConnector", "java.lang.String:java.util.List", "nativeIdentifier:items", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2334);
		ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateGroup", "branobex.connector.AzureADConnector", "java.lang.String:java.util.List", "nativeIdentifier:items", "java.io.IOException:java.lang.Exception", "branobex.object.ProvisioningResult"), 2459);
		ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "branobex.connector.ConnectorException:branobex.connector.ObjectNotFoundException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 2504);
		ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2550);
		ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "disable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2564);
		ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableDisable", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest:java.lang.String:boolean", "req:nativeIdentifier:status", "java.lang.Exception", "branobex.object.ProvisioningResult"), 2576);
		// "0" has no modifier bits set, so changeStatus has package access.
		ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "changeStatus", "branobex.connector.AzureADConnector", "java.lang.String:boolean", "nativeIdentifier:status", "java.io.IOException:org.json.simple.parser.ParseException:java.lang.Exception", "void"), 2652);
		ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPassword", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest", "nativeIdentifier:item", "branobex.connector.ConnectorException:branobex.connector.ObjectNotFoundException:java.lang.UnsupportedOperationException", "branobex.object.ProvisioningResult"), 2680);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAccessToken", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "void"), 321);
		// These strings are not checked against the class. After a method is renamed, or its
		// parameters change, the description here keeps the old signature until it is edited to
		// match.
		ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "IncludeRules", "branobex.connector.AzureADConnector", "java.lang.String:java.util.Map", "operation:Data", "java.lang.Exception", "void"), 2758);
		// "a" is hexadecimal 10, which is private (2) plus static (8), so getSkipToken is the only
		// private static method described here.
		ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getSkipToken", "branobex.connector.AzureADConnector", "java.lang.String", "skipToken", "", "java.lang.String"), 2799);
		ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPartitionName", "branobex.connector.AzureADConnector", "java.lang.String:int:int:java.lang.String", "type:currentPartition:total:filter", "", "java.lang.String"), 2812);
		ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getBaseUrl", "branobex.connector.AzureADConnector", "java.lang.String", "id", "", "java.lang.String"), 2821);
		ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "constructGetObjectFilter", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String", "attributeName:id", "", "void"), 2841);
		ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "appendFilterStrings", "branobex.connector.AzureADConnector", "", "", "", "java.lang.String"), 2867);
		ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "capitalize", "branobex.connector.AzureADConnector", "java.lang.String", "line", "", "java.lang.String"), 2898);
		ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callIQService", "branobex.connector.AzureADConnector", "java.util.Map:java.lang.String", "Data:ruleType", "java.lang.Exception", "branobex.object.RpcResponse"), 2909);
		// "4" is protected, so getService is the one protected member in this list.
		ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getService", "branobex.connector.AzureADConnector", "", "", "branobex.connector.ConnectorException", "branobex.connector.RPCService"), 2927);
		ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSkuName", "branobex.connector.AzureADConnector", "java.lang.String", "skuId", "", "java.lang.String"), 2959);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "branobex.connector.AzureADConnector", "java.lang.String:java.lang.String:java.util.Map", "objectType:identity:options", "branobex.connector.ConnectorException", "branobex.object.ResourceObject"), 364);
		ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSkuId", "branobex.connector.AzureADConnector", "java.lang.String", "skuName", "", "java.lang.String"), 2985);
		ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPlanName", "branobex.connector.AzureADConnector", "java.util.Map:java.lang.String:java.lang.String:java.util.Map", "tempList:servicePlanId:assignedLicenseId:disabledLicenseWithSku", "", "java.lang.String"), 3014);
		ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubscribedSku", "branobex.connector.AzureADConnector", "", "", "", "java.util.List"), 3055);
		ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleGenericAttribute", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AttributeRequest:org.json.simple.JSONObject", "item:jsonReqObject", "branobex.connector.ConnectorException", "org.json.simple.JSONObject"), 3080);
		ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "generateImmutableID", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "void"), 3199);
		ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleEntitlementReq", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:branobex.object.ProvisioningResult:java.lang.String", "nativeIdentifier:item:result:attributeName", "java.lang.Exception", "void"), 3220);
		ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOtherMail", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningPlan$AttributeRequest:boolean:branobex.object.ProvisioningResult", "natvieIdentifier:itemObject:isModify:result", "", "void"), 3256);
		ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleListValue", "branobex.connector.AzureADConnector", "java.util.List:java.lang.String:branobex.object.ProvisioningPlan$Operation", "objectList:name:op", "", "java.util.List"), 3346);
		// The return type uses the JVM descriptor "[B", meaning byte[], rather than the source
		// spelling.
		ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "UuidToGuidByteArray", "branobex.connector.AzureADConnector", "java.util.UUID", "uuid", "", "[B"), 3370);
		ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSchema", "branobex.connector.AzureADConnector", "branobex.object.ProvisioningPlan$AbstractRequest", "req", "", "branobex.object.Schema"), 3407);
		ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "EncodePasswords", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "java.util.Map"), 3416);
		ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrorMessage", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.ProvisioningResult", "errorMSg:result", "", "void"), 3431);
		ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionMessage", "branobex.connector.AzureADConnector", "java.lang.Exception", "expObj", "", "java.lang.String"), 3439);
		// Static initialization is described by an initializer signature with "8" (static) and no
		// parameter, exception or return lists. It must be built here before any static
		// initialization advice can use it.
		ajc$tjp_63 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.AzureADConnector"), 92);
		// iterateObjects is overloaded. tjp_7 takes (String, Filter, Map) and tjp_6 takes a
		// Partition. Only the parameter lists tell them apart, so each overload keeps its own
		// field.
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateObjects", "branobex.connector.AzureADConnector", "java.lang.String:branobex.object.Filter:java.util.Map", "objectType:filter:options", "branobex.connector.ConnectorException", "branobex.tools.CloseableIterator"), 524);
		// The parameter named "ops" is recorded exactly as it appears in this list, and the other
		// entries keep their own names.
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIteratorPartitions", "branobex.connector.AzureADConnector", "java.lang.String:int:branobex.object.Filter:java.util.Map", "objectType:suggestedPartitionCount:filter:ops", "branobex.connector.ConnectorException", "java.util.List"), 594);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getObjectsMap", "branobex.connector.AzureADConnector", "", "", "java.lang.Exception", "java.util.Map"), 640);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateObjects", "branobex.connector.AzureADConnector", "branobex.object.Partition", "partition", "branobex.connector.ConnectorException", "branobex.tools.CloseableIterator"), 490);
	}

}
