/*
 * Holds an identity population's request settings for the XML layer: an identity selector, three
 * Rule references for application, managed attribute and role requests, an allow-all flag, and a
 * nested request authority. The authority has its own allow-all and ignore-scoping flags and may
 * carry a match configuration. That configuration pairs its attribute, subordinate and custom
 * controls each with an enable flag. All three classes only store values, and none of them checks
 * that the flags and the settings they enable agree.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A population of identities and what its members may request, and for
 * whom.
 */
@XMLClass
public class DynamicScope extends BranoBexObject {

    /**
     * Fixed version id that Java serialization uses to check that a stored form matches this
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Whom members of the scope may request access for: anyone, or the
     * identities a match configuration selects.
     */
    @XMLClass
    public static class PopulationRequestAuthority extends AbstractXmlObject {

        /**
         * How requestable identities are selected: by attribute filters, by
         * being subordinates (to a depth), or by a custom rule.
         */
        @XMLClass
        public static class MatchConfig extends AbstractXmlObject {

            /**
             * Each control is stored next to its own enable flag; setting a control without
             * turning its flag on, or the reverse, is accepted unchanged.
             */
            boolean _matchAll;
            boolean _enableAttributeControl;
            IdentityAttributeFilterControl _identityAttributeFilterControl;
            boolean _enableSubordinateControl;
            String _subordinateOption;
            /**
             * A primitive int, so it is 0 when never set; the setter enforces no range, so
             * negative values are stored as given.
             */
            int _maxHierarchyDepth;
            boolean _enableCustomControl;
            /**
             * Held as a String and given ELEMENT mode, while the flag and depth properties use the
             * default mode.
             */
            String _customControl;

            public MatchConfig() {
            }

            @XMLProperty
            public boolean isMatchAll() {
                return _matchAll;
            }

            public void setMatchAll(boolean matchAll) {
                _matchAll = matchAll;
            }

            @XMLProperty
            public boolean isEnableAttributeControl() {
                return _enableAttributeControl;
            }

            public void setEnableAttributeControl(boolean enable) {
                _enableAttributeControl = enable;
            }

            @XMLProperty(mode = SerializationMode.UNQUALIFIED)
            public IdentityAttributeFilterControl getIdentityAttributeFilterControl() {
                return _identityAttributeFilterControl;
            }

            public void setIdentityAttributeFilterControl(IdentityAttributeFilterControl control) {
                _identityAttributeFilterControl = control;
            }

            @XMLProperty
            public boolean isEnableSubordinateControl() {
                return _enableSubordinateControl;
            }

            public void setEnableSubordinateControl(boolean enable) {
                _enableSubordinateControl = enable;
            }

            @XMLProperty
            public String getSubordinateOption() {
                return _subordinateOption;
            }

            public void setSubordinateOption(String option) {
                _subordinateOption = option;
            }

            @XMLProperty
            public int getMaxHierarchyDepth() {
                return _maxHierarchyDepth;
            }

            public void setMaxHierarchyDepth(int depth) {
                _maxHierarchyDepth = depth;
            }

            @XMLProperty
            public boolean isEnableCustomControl() {
                return _enableCustomControl;
            }

            public void setEnableCustomControl(boolean enable) {
                _enableCustomControl = enable;
            }

            @XMLProperty(mode = SerializationMode.ELEMENT)
            public String getCustomControl() {
                return _customControl;
            }

            public void setCustomControl(String control) {
                _customControl = control;
            }
        }

        /**
         * Separate from the scope's own _allowAll field further down; the two flags are set and
         * serialized independently.
         */
        boolean _allowAll;
        boolean _ignoreScoping;
        /**
         * May be null; nothing here creates a default MatchConfig, so callers reading it must
         * handle null.
         */
        MatchConfig _matchConfig;

        public PopulationRequestAuthority() {
        }

        @XMLProperty
        public boolean isAllowAll() {
            return _allowAll;
        }

        public void setAllowAll(boolean allowAll) {
            _allowAll = allowAll;
        }

        @XMLProperty
        public boolean isIgnoreScoping() {
            return _ignoreScoping;
        }

        public void setIgnoreScoping(boolean ignore) {
            _ignoreScoping = ignore;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public MatchConfig getMatchConfig() {
            return _matchConfig;
        }

        public void setMatchConfig(MatchConfig matchConfig) {
            _matchConfig = matchConfig;
        }
    }
    boolean _allowAll;
    /**
     * One Rule reference per kind of request, each null until set and independent of the others.
     */
    Rule _applicationRequestControl;
    Rule _managedAttributeRequestControl;
    Rule _roleRequestControl;
    IdentitySelector _selector;

    public DynamicScope() {
    }

    @XMLProperty
    public boolean isAllowAll() {
        return _allowAll;
    }

    public void setAllowAll(boolean allowAll) {
        _allowAll = allowAll;
    }

    @XMLProperty
    public Rule getApplicationRequestControl() {
        return _applicationRequestControl;
    }

    public void setApplicationRequestControl(Rule applicationRequestControl) {
        _applicationRequestControl = applicationRequestControl;
    }

    @XMLProperty
    public Rule getManagedAttributeRequestControl() {
        return _managedAttributeRequestControl;
    }

    public void setManagedAttributeRequestControl(Rule managedAttributeRequestControl) {
        _managedAttributeRequestControl = managedAttributeRequestControl;
    }

    @XMLProperty
    public Rule getRoleRequestControl() {
        return _roleRequestControl;
    }

    public void setRoleRequestControl(Rule roleRequestControl) {
        _roleRequestControl = roleRequestControl;
    }

    @XMLProperty
    public IdentitySelector getSelector() {
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }

    /**
     * Null until set or read from XML; this is the only place the scope holds its request
     * authority.
     */
    PopulationRequestAuthority _populationRequestAuthority;

    @XMLProperty
    public PopulationRequestAuthority getPopulationRequestAuthority() {
        return _populationRequestAuthority;
    }

    public void setPopulationRequestAuthority(PopulationRequestAuthority populationRequestAuthority) {
        _populationRequestAuthority = populationRequestAuthority;
    }
}
