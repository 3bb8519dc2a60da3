package branobex.connector.ctsa;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BMCESSProvisioningHandler
{
    /**
     * Static descriptors, one per traced member, numbered 0 to 60. As static reference fields they
     * hold null until ajc$preClinit assigns them. tjp_0 describes the constructor, tjp_60 the
     * static initializer, and the rest describe methods.
     */
    static private JoinPoint.StaticPart ajc$tjp_0;
    static private JoinPoint.StaticPart ajc$tjp_1;
    static private JoinPoint.StaticPart ajc$tjp_2;
    static private JoinPoint.StaticPart ajc$tjp_3;
    static private JoinPoint.StaticPart ajc$tjp_4;
    static private JoinPoint.StaticPart ajc$tjp_5;
    static private JoinPoint.StaticPart ajc$tjp_6;
    static private JoinPoint.StaticPart ajc$tjp_7;
    static private JoinPoint.StaticPart ajc$tjp_8;
    static private JoinPoint.StaticPart ajc$tjp_9;
    static private JoinPoint.StaticPart ajc$tjp_10;
    static private JoinPoint.StaticPart ajc$tjp_11;
    static private JoinPoint.StaticPart ajc$tjp_12;
    static private JoinPoint.StaticPart ajc$tjp_13;
    static private JoinPoint.StaticPart ajc$tjp_14;
    static private JoinPoint.StaticPart ajc$tjp_15;
    static private JoinPoint.StaticPart ajc$tjp_16;
    static private JoinPoint.StaticPart ajc$tjp_17;
    static private JoinPoint.StaticPart ajc$tjp_18;
    static private JoinPoint.StaticPart ajc$tjp_19;
    static private JoinPoint.StaticPart ajc$tjp_20;
    static private JoinPoint.StaticPart ajc$tjp_21;
    static private JoinPoint.StaticPart ajc$tjp_22;
    static private JoinPoint.StaticPart ajc$tjp_23;
    static private JoinPoint.StaticPart ajc$tjp_24;
    static private JoinPoint.StaticPart ajc$tjp_25;
    static private JoinPoint.StaticPart ajc$tjp_26;
    static private JoinPoint.StaticPart ajc$tjp_27;
    static private JoinPoint.StaticPart ajc$tjp_28;
    static private JoinPoint.StaticPart ajc$tjp_29;
    static private JoinPoint.StaticPart ajc$tjp_30;
    static private JoinPoint.StaticPart ajc$tjp_31;
    static private JoinPoint.StaticPart ajc$tjp_32;
    static private JoinPoint.StaticPart ajc$tjp_33;
    static private JoinPoint.StaticPart ajc$tjp_34;
    static private JoinPoint.StaticPart ajc$tjp_35;
    static private JoinPoint.StaticPart ajc$tjp_36;
    static private JoinPoint.StaticPart ajc$tjp_37;
    static private JoinPoint.StaticPart ajc$tjp_38;
    static private JoinPoint.StaticPart ajc$tjp_39;
    static private JoinPoint.StaticPart ajc$tjp_40;
    static private JoinPoint.StaticPart ajc$tjp_41;
    static private JoinPoint.StaticPart ajc$tjp_42;
    static private JoinPoint.StaticPart ajc$tjp_43;
    static private JoinPoint.StaticPart ajc$tjp_44;
    static private JoinPoint.StaticPart ajc$tjp_45;
    static private JoinPoint.StaticPart ajc$tjp_46;
    static private JoinPoint.StaticPart ajc$tjp_47;
    static private JoinPoint.StaticPart ajc$tjp_48;
    static private JoinPoint.StaticPart ajc$tjp_49;
    static private JoinPoint.StaticPart ajc$tjp_50;
    static private JoinPoint.StaticPart ajc$tjp_51;
    static private JoinPoint.StaticPart ajc$tjp_52;
    static private JoinPoint.StaticPart ajc$tjp_53;
    static private JoinPoint.StaticPart ajc$tjp_54;
    static private JoinPoint.StaticPart ajc$tjp_55;
    static private JoinPoint.StaticPart ajc$tjp_56;
    static private JoinPoint.StaticPart ajc$tjp_57;
    static private JoinPoint.StaticPart ajc$tjp_58;
    static private JoinPoint.StaticPart ajc$tjp_59;
    static private JoinPoint.StaticPart ajc$tjp_60;

    /*
     * Builds the static join point descriptors, one for each traced
     * constructor, method and the static initializer.
     */
    private static void ajc$preClinit() {
        // The file name and class given here become the source location of every static part this
        // factory makes. The int passed last to each makeSJP call is the line in that file, for
        // example 62 for the constructor.
        Factory factory = new Factory("BMCESSProvisioningHandler.java", BMCESSProvisioningHandler.class);
        // Signature strings are positional. Modifiers come first, as the decimal text of
        // java.lang.reflect.Modifier bits ("1" is public). Then come the declaring type, the
        // colon-separated parameter types, the parameter names with the same count, and the
        // declared exceptions. Here three types pair with three names, so bmc is the BMCESSContext
        // and isDisableAttributeFilter is the boolean. All of these are literals, not read from
        // the class, so renaming a member or changing its parameters or line means editing the
        // matching string by hand.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSContext:branobex.object.Application:boolean", "bmc:application:isDisableAttributeFilter", ""), 62);
        // Method signatures add the method name after the modifiers and end with the return type.
        // "4" is protected. reorderRequests takes one java.util.List named requests, declares
        // java.lang.Exception and returns java.util.List.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reorderRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "requests", "java.lang.Exception", "java.util.List"), 103);
        // Assignments follow the string order of the field suffix (0, 1, 10 to 19, 2, 20 ...). A
        // suffix is therefore not the position of its call in this sequence.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForGhostAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData", "essAcc", "java.lang.Exception", "void"), 459);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:boolean:java.lang.String", "app:isPerson:accountId", "java.lang.Exception", "com.bmc.security.ess.services.IEntityData"), 473);
        // Nested class types use the binary form with a dollar sign, as in
        // ProvisioningPlan$AccountRequest, matching what Class.getName returns rather than the
        // dotted source form.
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isConnectGroupOrProfile", "branobex.connector.ctsa.BMCESSProvisioningHandler", "boolean:branobex.object.ProvisioningPlan$AccountRequest", "isPerson:accountReq", "java.lang.Exception", "java.util.List"), 504);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "passwordOnRestoreAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AccountRequest", "actionFields:accountReq", "java.lang.Exception", "void"), 546);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 571);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.Application:boolean", "attrData:accReq:app:isPerson", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 636);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendUpdate", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:boolean:branobex.object.ProvisioningPlan$AccountRequest", "data:isPerson:accReq", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 695);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRetryAtAttrReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.Exception", "accReq:e", "java.lang.Exception", "void"), 722);
        // An empty exception string means the method declares none. setStatusAtAttrReq still takes
        // a java.lang.Exception as its fourth parameter, named e. That is a value passed in, not a
        // throws clause.
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setStatusAtAttrReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.String:com.bmc.security.ess.services.IActionID:java.lang.Exception", "accReq:status:actionID:e", "", "void"), 741);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAddData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.Application:java.lang.String:java.lang.String:branobex.connector.ctsa.BMCESSUtil:java.lang.String", "attrUpdateData:accReqApp:delimitor:attrName:bmcUtil:newValueToAdd", "java.lang.Exception", "void"), 766);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reorderAccountRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "requests", "java.lang.Exception", "java.util.List"), 133);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareRemoveData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String:java.lang.String:java.lang.String", "attrUpdateData:delimitor:attrNativeId:val", "java.lang.Exception", "void"), 784);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareSetData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String:branobex.object.Application:java.lang.String:java.lang.String:branobex.connector.ctsa.BMCESSUtil", "attrUpdateData:delimitor:accReqApp:attrName:val:bmcUtil", "", "void"), 801);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getExistingValue", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String", "data:nativeId", "java.lang.Exception", "java.util.List"), 815);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "disbleEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 844);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 899);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unlockEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 959);
        // "0" sets no modifier bits, which is package-private access. The leading underscores in
        // the parameter names are part of the names as given.
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "setStatus", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IActionID:boolean:branobex.object.ProvisioningPlan$AccountRequest", "_actionId:_isPerson:_accountReq", "", "void"), 1013);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "shouldRetry", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.Exception", "e", "", "boolean"), 1037);
        // BMCProvisioningContext is given as a nested type of this class, again in dollar form.
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "create", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:branobex.object.ProvisioningPlan$AccountRequest:boolean", "ctx:req:isPerson", "java.lang.Exception", "void"), 1067);
        // Unlike most entries, this one declares branobex.connector.ConnectorException rather
        // than java.lang.Exception.
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "connectAccountsToPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSContext:com.bmc.security.ess.services.IEntityData:java.util.List", "bmc:person:accounts", "branobex.connector.ConnectorException", "java.util.List"), 1255);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkMultiplePersonRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "ars", "", "boolean"), 164);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "resolvePersonID", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest", "app:accountRequest", "java.lang.Exception", "java.lang.String"), 1276);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPlanForEntityCreate", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application", "application", "java.lang.Exception", "java.lang.String"), 1332);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addWhatWeKnowFromApp", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:com.bmc.security.ess.services.IEntityData", "app:data", "", "void"), 1354);
        // A method with no parameters gets empty type and name strings instead of dropped
        // arguments, so every makeMethodSig call keeps the same seven-argument shape.
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "is_doDefaultPasswordFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "boolean"), 1373);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "_disablePersonConnection", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "boolean"), 1388);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "modifyEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:branobex.object.ProvisioningPlan$AccountRequest:com.bmc.security.ess.services.IEntityData:boolean", "ctx:acctReq:account:isPerson", "java.lang.Exception", "void"), 1402);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updatingProfileAttributeReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest", "acctReq", "java.lang.Exception", "void"), 1455);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareAddAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.lang.String:branobex.object.Application:java.lang.String:java.lang.String", "newValue:delimitor:app:attrName:incommingVal", "", "java.util.List"), 1504);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareRemoveAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.lang.String:java.lang.String", "newValue:delimitor:incommingVal", "", "java.util.List"), 1526);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareSetAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:java.lang.String:java.lang.String:java.lang.Object", "app:delimitor:name:attrValue", "", "java.util.List"), 1553);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.String", "userId", "", "boolean"), 185);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "updateEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:com.bmc.security.ess.services.IEntityData:boolean", "ctx:attrUpdateData:account:isPerson", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1586);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "processActionId", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IActionID:java.lang.String", "actionId:op", "", "void"), 1696);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleGroupChanges", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AttributeRequest", "ctx:account:attrReq", "java.lang.Exception", "void"), 1721);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "groupsAddToAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.util.List:branobex.object.Application:branobex.object.ProvisioningPlan$AttributeRequest", "account:groupsToAdd:app:attrReq", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1836);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "groupsRemoveFromAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.util.List", "account:groupsToRemove", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1861);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getGroupNamesForAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData", "ctx:account", "java.lang.Exception", "java.util.List"), 1886);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleProfileChanges", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AttributeRequest", "ctx:person:attrReq", "java.lang.Exception", "void"), 1916);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePersonFromProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData", "ctx:person", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2033);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "remPersonFromProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.ejb.Profile:com.bmc.security.ess.services.IEntityData:java.util.List", "profileEntity:person:profilesToRemove", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2062);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPersonToProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.ejb.Profile:com.bmc.security.ess.services.IEntityData:java.util.List:branobex.object.ProvisioningPlan$AttributeRequest:branobex.object.Application", "profileEntity:person:profilesToAdd:attrRequest:app", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2083);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest", "app:request", "", "boolean"), 233);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAttributeRequest", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.String", "acctReq:attrName", "branobex.tools.GeneralException", "branobex.object.ProvisioningPlan$AttributeRequest"), 2181);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAccountRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.String", "appName", "branobex.tools.GeneralException", "java.util.List"), 2197);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getESSApp", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "java.lang.Exception", "branobex.object.Application"), 2212);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArgument", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "req:key", "", "java.lang.Object"), 2235);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getActionFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "app:accountReq:attrReq:op", "branobex.tools.GeneralException", "com.bmc.security.ess.services.utils.ESSEntityData"), 2283);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "filterAdds", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2328);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "filterRemoves", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2348);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "calculateRemoves", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2374);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "calculateAdds", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2390);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBMCProvisioningContext", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext"), 2405);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleProvisioningPlan", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan:java.lang.String", "pp:isolatedEssAppProfile", "java.lang.Exception", "void"), 263);
        // The static initializer has kind staticinitialization and an initializer signature
        // holding only modifiers and the type. "8" is the static bit.
        ajc$tjp_60 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.ctsa.BMCESSProvisioningHandler"), 64);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleAccountRequest", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest", "accountReq", "java.lang.Exception", "void"), 293);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getOpenServicesVersion", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "long"), 414);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleEntitlement", "branobex.connector.ctsa.BMCESSProvisioningHandler", "boolean:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.Application", "isPerson:accountReq:app", "java.lang.Exception", "void"), 433);
    }
}
