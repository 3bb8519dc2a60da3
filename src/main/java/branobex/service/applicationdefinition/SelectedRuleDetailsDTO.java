/*
 * Carries one selected rule's text, name, type and label, built from an AggregationRule, a
 * ProvisioningRule or a SchemaRule. Every constructor and accessor is wrapped in trace calls to a
 * TracingAspect instance created for this class. Class loading builds thirteen join-point
 * descriptors, creates the aspect instance, and then passes the static-initialization descriptor
 * to initLogger, in that order. Each member makes a JoinPoint from its descriptor and arguments,
 * reports entry, does its work and reports exit, or reports and rethrows any throwable. The label
 * is marked read-only for Jackson, so it is written to JSON but not read back from incoming JSON.
 */
package branobex.service.applicationdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

    public class SelectedRuleDetailsDTO {
        private String rule;
        private String ruleName;
        private String ruleType;
        /**
         * With READ_ONLY, Jackson includes label when serializing and ignores it when
         * deserializing, so JSON input cannot set it. The constructors and setLabel still can.
         */
        @JsonProperty(access = JsonProperty.Access.READ_ONLY)
        private String label;

        /**
         * Aspect instance shared by all objects of this class. It is assigned once during class
         * loading and returned by localAspectOf.
         */
        private static /* synthetic */ transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        /**
         * Declared in name order, not index order: _0 to _3 are the constructors, _4 to _11 are
         * the getters and setters in pairs, and _12 is static initialization.
         */
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_10;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_11;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_12;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_7;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_8;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_9;

        static {
            // Must come first, because the initLogger call below reads ajc$tjp_12 and every
            // member's makeJP reads one of these descriptors.
            ajc$preClinit();
            ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.applicationdefinition.SelectedRuleDetailsDTO");
            // Needs the instance assigned on the line above, otherwise localAspectOf returns null
            // here.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_12);
        }

        public SelectedRuleDetailsDTO() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                // Any throwable is reported as a constructor throw and then rethrown unchanged, so
                // construction still fails for the caller.
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Copies the rule text, type and label from the aggregation rule and takes the name from
         * the caller. A null aggregationRule throws NullPointerException at getRule, which is
         * traced and rethrown.
         */
        public SelectedRuleDetailsDTO(AggregationRule aggregationRule, String ruleName) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, aggregationRule, ruleName);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                this.rule = aggregationRule.getRule();
                this.ruleName = ruleName;
                this.ruleType = aggregationRule.getRuleType();
                this.label = aggregationRule.getLabel();
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Same mapping as the AggregationRule constructor: rule, ruleType and label come from the
         * provisioning rule, and ruleName comes from the caller.
         */
        public SelectedRuleDetailsDTO(ProvisioningRule provisioningRule, String ruleName) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, provisioningRule, ruleName);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                this.rule = provisioningRule.getRule();
                this.ruleName = ruleName;
                this.ruleType = provisioningRule.getRuleType();
                this.label = provisioningRule.getLabel();
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Unlike the other two constructors, ruleType comes from the caller and not from the rule
         * object. Only rule and label are read from schemaRule.
         */
        public SelectedRuleDetailsDTO(SchemaRule schemaRule, String ruleName, String ruleType) {
            // makeJP takes at most two arguments singly, so the three constructor arguments are
            // passed as an array.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{schemaRule, ruleName, ruleType});
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                this.rule = schemaRule.getRule();
                this.ruleName = ruleName;
                this.ruleType = ruleType;
                this.label = schemaRule.getLabel();
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        public String getRule() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                // The value is held in result so the same reference goes to traceMethodExit and
                // back to the caller.
                String result = this.rule;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * This setter and the others in this class return void, so traceMethodExit receives null
         * as the result.
         */
        public void setRule(String rule) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, rule);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.rule = rule;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public String getRuleName() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                String result = this.ruleName;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public void setRuleName(String ruleName) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, ruleName);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.ruleName = ruleName;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public String getRuleType() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                String result = this.ruleType;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public void setRuleType(String ruleType) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, ruleType);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.ruleType = ruleType;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public String getLabel() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                String result = this.label;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Assigns label directly. The read-only rule applies only to Jackson's JSON input, not to
         * this call.
         */
        public void setLabel(String label) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, label);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.label = label;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Returns the aspect instance stored by the static initializer. All traced members reach
         * the aspect through this method.
         */
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        }

        private static /* synthetic */ void ajc$preClinit() {
            // The factory is bound to this class and its file name, so each descriptor names the
            // class it belongs to.
            Factory factory = new Factory("SelectedRuleDetailsDTO.java", SelectedRuleDetailsDTO.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "", "", ""), 21);
            // The parameter types and names are colon-separated lists in the same order as the
            // constructor's arguments: an AggregationRule named aggregationRule and a String named
            // ruleName.
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "branobex.service.applicationdefinition.AggregationRule:java.lang.String", "aggregationRule:ruleName", ""), 24);
            ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "branobex.service.applicationdefinition.ProvisioningRule:java.lang.String", "provisioningRule:ruleName", ""), 31);
            // Three-parameter signature matching the SchemaRule constructor, with ruleType as the
            // third String.
            ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "branobex.service.applicationdefinition.SchemaRule:java.lang.String:java.lang.String", "schemaRule:ruleName:ruleType", ""), 38);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRule", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "", "", "", "java.lang.String"), 45);
            // The void return type matches setRule. The setters in ScopeInformationDTO instead
            // declare their own class as the return type.
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRule", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "java.lang.String", "rule", "", "void"), 49);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRuleName", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "", "", "", "java.lang.String"), 53);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRuleName", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "java.lang.String", "ruleName", "", "void"), 57);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRuleType", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "", "", "", "java.lang.String"), 61);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRuleType", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "java.lang.String", "ruleType", "", "void"), 65);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "", "", "", "java.lang.String"), 69);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLabel", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO", "java.lang.String", "label", "", "void"), 73);
            // This static-initialization descriptor is the one passed to initLogger in the static
            // block.
            ajc$tjp_12 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.applicationdefinition.SelectedRuleDetailsDTO"), 0);
        }
    }
