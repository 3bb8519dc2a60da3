package branobex.web;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Identitizer;
import branobex.api.PasswordPolice;
import branobex.api.PasswordPolicyException;
import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.Source;
import branobex.object.UIPreferences;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.certification.CertificationPreferencesBean;

/**
 * This serves as a helper class for the preferences page. Backs the
 * certification preferences tab.
 */
@SuppressWarnings({ "unchecked" })
public class PreferencesBean extends BaseBean {
    ///////////////////////////////////////////////////////////////////////////
    // //
    // Constants //
    // //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Declare a private log object.
     */
    private static final Log log = LogFactory.getLog(PreferencesBean.class);

    ///////////////////////////////////////////////////////////////////////////
    // //
    // Fields //
    // //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The logged in user.
     */
    private Identity _user;

    /**
     * The identity we are programming to receive our forwarded items.
     */
    private Identity _forward;

    /**
     * Flags indicating that forwarding start and end dates should be used.
     */
    private boolean _forwardStart, _forwardEnd;

    /**
     * The date on which programmed forwarding starts, i.e. forwarding of
     * programmed work items takes place starting with the day of this date.
     */
    private Date _forwardStartDate;

    /**
     * The date on which programmed forwarding ends, i.e. after this date,
     * forwarding of programmed work items is stopped.
     */
    private Date _forwardEndDate;

    /**
     * If set, contains user's list items preference in the certification
     * application
     */
    private String _certPageListItems;

    /**
     * If set, contains user's preference for the detailed view filter set in
     * the certification application
     */
    private String _detailedViewFilterSet;

    /**
     * If set, contains user's preference for displaying entitlement
     * descriptions
     */
    private String _displayEntitlementDescription;

    /**
     * These are the fields for the change password function which always need
     * to be blank if the user visits the page again.
     *
     */
    String _currentPassword;
    String _password;
    String _confirmation;

    /**
     * Boolean to set focus on the first password field with errors
     */
    boolean _passwordError;

    /**
     * Boolean to set focus on the authentication questions if there was an
     * error
     */
    boolean _authAnswersError;

    /**
     * A bean that encapsulates the authentication answers.
     */
    AuthenticationAnswersBean _authAnswersBean;

    /**
     * Flag to determine if we need to show the old password field for
     * changing password.
     */
    boolean _requireCurrentPassword;

    ///////////////////////////////////////////////////////////////////////////
    // //
    // Constructor //
    // //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor
     *
     * @throws branobex.tools.GeneralException
     */
    public PreferencesBean() throws GeneralException {
        super();
        init();
    }

    /**
     * This method initializes the bean so it can be used by jsf.
     */
    private void init() {
        try {
            Configuration systemConfig = getContext().getConfiguration();
            _requireCurrentPassword = systemConfig.getBoolean("requireOldPasswordAtChange");
            _user = this.getUser();
            Map prefs = _user.getPreferences();
            if (null != prefs) {
                // The checkboxes start on exactly when a date is already stored in the
                // preferences.
                _forwardStart = null != prefs.get("forwardStartDate");
                _forwardEnd = null != prefs.get("forwardEndDate");
            }
        } catch (GeneralException ge) {
            // On failure, the error is only logged, and the fields keep their defaults.
            log.error("General Exception encountered during init: " + ge.getMessage());
        }
    }

    private void clearSession() {
        Map session = this.getSessionScope();
        CertificationPreferencesBean.clearUserPreferences(session);
    }

    ///////////////////////////////////////////////////////////////////////////
    // //
    // Methods //
    // //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method will return an Identity object that represents the user of
     * the preferences. If none is set yet, the logged in user is acquired.
     * 
     * @return Identity object not normally null
     * @throws branobex.tools.GeneralException
     */
    public Identity getUser() throws GeneralException {
        // The logged-in user is fetched once and then reused for the life of this bean.
        if (_user == null) {
            _user = this.getLoggedInUser();
        }

        return _user;
    }

    public boolean isSystemUser() {
        return _user.isProtected();
    }

    /**
     * This method will return the identity to which this user is forwarding
     * his work items (if any).
     * 
     * @return Identity object or null
     * @throws branobex.tools.GeneralException
     */
    public Identity getForward() throws GeneralException {
        if (_forward == null) {
            // Only the identity name is stored in the preference. The Identity is looked up by
            // that name and cached in _forward.
            String name = (String) _user.getPreference("forward");
            if (name != null) {
                _forward = getContext().getObject(Identity.class, name);
            }
        }

        return _forward;
    }

    /**
     * Sets the forwarding identity. The actual identity object is immaterial,
     * only the name of the identity is stored as a preference.
     * 
     * @param id
     */
    public void setForward(Identity id) {

        if (id != null) {
            _user.setPreference("forward", id.getName());
        } else {
            // Clearing forwarding removes the key rather than storing a null value.
            Map prefs = _user.getPreferences();
            if (prefs != null) {
                prefs.remove("forward");
            }
        }
    }

    /**
     * This method determines if the user is currently forwarding his work
     * items.
     * 
     * @return true if forwarding is on
     */
    public boolean isForwarding() throws GeneralException {
        //
        // detail info can be retrieved via getForward()
        //
        return (null != getForward());
    }

    /**
     * Method to return the user's saved preference string
     * 
     * @return the saved preference string
     */
    public String getCertPageListItems() {
        if (_certPageListItems == null) {
            boolean state = true;
            Object val = _user.getUIPreference("certPageListItems");
            if (val != null) {
                state = Util.otob(val);
                _certPageListItems = String.valueOf(state);
            } else {
                // A missing preference is shown as the string "null", which the setter maps back
                // to clearing the preference.
                _certPageListItems = "null";
            }
        }
        return _certPageListItems;
    }

    /**
     * Method to set the preference state
     *
     * @param state
     */
    public void setCertPageListItems(String state) {
        _certPageListItems = state;
        // The string "null" means no preference is stored, and the UI preference is cleared. Any
        // other text goes through Boolean.valueOf, so anything but "true" (ignoring case) is
        // stored as "false".
        if ("null".equals(state)) {
            _user.setUIPreference("certPageListItems", null);
        } else {
            Boolean stateObject = Boolean.valueOf(state);
            _user.setUIPreference("certPageListItems", stateObject.toString());
        }
    }

    /**
     * Method to return the user's saved detailed view filter set preference
     * 
     * @throws branobex.tools.GeneralException
     * @return the saved preference string
     */
    public String getDetailedViewFilterSet() throws GeneralException {
        if (_detailedViewFilterSet == null) {
            boolean state = false;
            Object val = _user.getUIPreference("certificationDetailedViewFilterSet");
            if (val != null) {
                state = Util.otob(val);
                _detailedViewFilterSet = String.valueOf(state);
            } else {
                // As with certPageListItems, "null" stands for no stored preference.
                _detailedViewFilterSet = "null";
            }
        }
        return _detailedViewFilterSet;
    }

    /**
     * Method to set the detailed view filter set preference
     * 
     * @param state
     * @throws branobex.tools.GeneralException
     */
    public void setDetailedViewFilterSet(String state) throws GeneralException {
        _detailedViewFilterSet = state;
        // "null" clears the preference. Other text is stored as "true" or "false" via
        // Boolean.valueOf.
        if ("null".equals(state)) {
            _user.setUIPreference("certificationDetailedViewFilterSet", null);
        } else {
            Boolean stateObject = Boolean.valueOf(state);
            _user.setUIPreference("certificationDetailedViewFilterSet", stateObject.toString());
        }
    }

    /**
     * Method to return the user's saved entitlement description preference
     * 
     * @return the saved preference string
     */
    public String getDisplayEntitlementDescription() {
        if (_displayEntitlementDescription == null) {
            Object val = _user.getUIPreference("displayEntitlementDescription");
            if (val != null) {
                boolean state = Util.otob(val);
                _displayEntitlementDescription = String.valueOf(state);
            } else {
                // "null" stands for no stored preference. The setter maps it back to clearing the
                // preference.
                _displayEntitlementDescription = "null";
            }
        }
        return _displayEntitlementDescription;
    }

    /**
     * Method to set the preference state
     *
     * @param displayEntitlementDescription
     */
    public void setDisplayEntitlementDescription(String displayEntitlementDescription) {
        _displayEntitlementDescription = displayEntitlementDescription;
        // "null" clears the preference. Anything but "true" (ignoring case) is stored as "false".
        if ("null".equals(_displayEntitlementDescription)) {
            _user.setUIPreference("displayEntitlementDescription", null);
        } else {
            _user.setUIPreference("displayEntitlementDescription",
                    new Boolean(displayEntitlementDescription).toString());
        }
    }

    /**
     * Getter for _forwardStart.
     *
     * @return _forwardStart
     */
    public boolean getForwardStart() {
        return _forwardStart;
    }

    /**
     * Setter for _forwardStart.
     *
     * @param state
     */
    public void setForwardStart(boolean state) {
        _forwardStart = state;
    }

    /**
     * Getter for _forwardEnd.
     * 
     * @return _forwardEnd
     */
    public boolean getForwardEnd() {
        return _forwardEnd;
    }

    /**
     * Setter for _forwardEnd.
     * 
     * @param state
     */
    public void setForwardEnd(boolean state) {
        _forwardEnd = state;
    }

    /**
     * Getter for _forwardStartDate.
     *
     * @return _forwardStartDate
     */
    public Date getForwardStartDate() {
        if (null == _forwardStartDate) {
            // If no start date is stored, today's date and time is shown. It is only saved if the
            // start checkbox is on at save time.
            _forwardStartDate = (Date) _user.getPreference("forwardStartDate");
            if (null == _forwardStartDate) {
                _forwardStartDate = new Date();
            }
        }

        return _forwardStartDate;
    }

    /**
     * Setter for _forwardStartDate.
     *
     * @param startDate
     */
    public void setForwardStartDate(Date startDate) {
        if (startDate == null) {
            _forwardStartDate = null;
        } else {
            // The start date is moved to 00:00:00 of the chosen day, so forwarding covers that
            // whole day. For example, 14:30 on a day becomes 00:00:00 of the same day.
            // Milliseconds are kept from the input, and the default time zone is used.
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            _forwardStartDate = cal.getTime();
        }
    }

    /**
     * Getter for _forwardEndDate.
     *
     * @return _forwardEndDate
     */
    public Date getForwardEndDate() {
        if (null == _forwardEndDate) {
            // If no end date is stored, the current time is shown. It is only saved if the end
            // checkbox is on at save time.
            _forwardEndDate = (Date) _user.getPreference("forwardEndDate");
            if (null == _forwardEndDate) {
                _forwardEndDate = new Date();
            }
        }

        return _forwardEndDate;
    }

    /**
     * Setter for _forwardEndDate.
     *
     * @param endDate
     */
    public void setForwardEndDate(Date endDate) {
        if (endDate == null) {
            _forwardEndDate = null;
        } else {
            // The end date is moved to 23:59:59 of the chosen day, so forwarding lasts through
            // that whole day. For example, 09:15 on a day becomes 23:59:59 of the same day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);

            _forwardEndDate = cal.getTime();
        }
    }

    public String getPassword() {
        return "*fake password*";
    }

    public void setPassword(String password) {
        // Getters return this placeholder so the real password is never rendered into the page. A
        // form posted back unchanged sends the placeholder, which is ignored here. _password then
        // stays null, and checkPasswordPolicy treats that as no password change.
        if (password != null && !password.equals("*fake password*")) {
            _password = password;
        }
    }

    public String getConfirmation() {
        return "*fake password*";
    }

    public void setConfirmation(String password) {
        // Same placeholder rule as setPassword: an untouched confirmation field leaves
        // _confirmation null.
        if (password != null && !password.equals("*fake password*")) {
            _confirmation = password;
        }
    }

    public String getCurrentPassword() {
        return _currentPassword;
    }

    public void setCurrentPassword(String password) {
        _currentPassword = password;
    }

    public boolean isPasswordError() {
        return _passwordError;
    }

    public void setPasswordError(boolean error) {
        _passwordError = error;
    }

    public boolean isAuthAnswersError() {
        return _authAnswersError;
    }

    public void setAuthAnswersError(boolean error) {
        _authAnswersError = error;
    }

    /**
     * Get the AuthenticationAnswersBean, creating it on first use.
     * 
     * @return the AuthenticationAnswersBean
     * @throws branobex.tools.GeneralException
     */
    public AuthenticationAnswersBean getAuthenticationAnswersBean() throws GeneralException {
        if (null == _authAnswersBean) {
            // The bean is created lazily with the flag true. saveAuthAnswers relies on it having
            // been created through this getter.
            _authAnswersBean = new AuthenticationAnswersBean(true);
        }
        return _authAnswersBean;
    }

    public void setAuthenticationAnswersBean(AuthenticationAnswersBean bean) {
        _authAnswersBean = bean;
    }

    /**
     * Save the preferences.
     * 
     * @return the navigation outcome, or null if there were errors
     * @throws branobex.tools.GeneralException
     */
    public String saveAction() throws GeneralException {
        boolean hasErrors = false;

        if (_user != null) {
            BranoBexContext con = this.getContext();
            // The identity is reloaded by id, and the editable fields are copied onto it from the
            // session-held _user. Only those fields and the preferences reach the stored object.
            Identity ident = con.getObjectById(Identity.class, _user.getId());

            if (ident != null) {
                // Validate start and end dates.
                if (!validateStartAndEndDates()) {
                    return null;
                }

                // add or remove from the preference hash
                processStartAndEndDates();
                // A failed auth answer save marks the outcome as failed, but the preferences and
                // password are still saved below.
                if (!saveAuthAnswers()) {
                    hasErrors = true;
                    _authAnswersError = true;
                }

                if (checkPasswordPolicy(ident)) {
                    ident.setFirstname(_user.getFirstname());
                    ident.setLastname(_user.getLastname());
                    ident.setEmail(_user.getEmail());

                    ident.setPreferences(_user.getPreferences());

                    // It is also possible for user level preference to be
                    // supported with our UIPreferences object - if we have
                    // a new set coming into this, copy them over
                    UIPreferences uiprefs = ident.getUIPreferences();
                    UIPreferences newprefs = _user.getUIPreferences();
                    if (newprefs != null) {
                        // With no existing UIPreferences, the new object is attached and saved
                        // itself. Otherwise the existing object keeps its identity and only its
                        // contents are replaced.
                        if (uiprefs == null) {
                            ident.setUIPreferences(_user.getUIPreferences());
                            con.saveObject(newprefs);
                        } else {
                            uiprefs.replace(newprefs);
                        }
                    }

                    boolean useIdentitizer = true;
                    if (useIdentitizer) {
                        Identitizer i = new Identitizer(this.getContext());
                        // The refresh is attributed to the UI and the logged-in user's name.
                        i.setRefreshSource(Source.UI, this.getLoggedInUserName());
                        i.saveAndTrigger(ident, true);
                    } else {
                        con.saveObject(ident);
                        con.commitTransaction();
                    }
                    // This drops certification preferences cached in the session, so later pages
                    // read the values just saved.
                    clearSession();
                } else {
                    hasErrors = true;
                }
            }
        }

        String transition = "viewHome";
        // A null outcome keeps the user on the preferences page so the error messages are shown.
        if (hasErrors) {
            transition = null;
        }
        return transition;
    }

    /**
     * This method will update every startup help preference to be true so pop ups can be re-enabled
     * @return an empty navigation outcome
     * @throws GeneralException
     */
    public String enablePopupsAction() throws GeneralException {
        if (_user != null) {
            BranoBexContext con = this.getContext();
            Identity ident = con.getObjectById(Identity.class, _user.getId());

            if (ident != null) {
                for (UIPreferences.StartUpHelp startUpHelpPref : UIPreferences.StartUpHelp.values()) {
                    // Both the stored identity and the session copy are updated. Otherwise a later
                    // saveAction, which copies _user's UI preferences onto the identity, would
                    // write the old values back.
                    ident.setUIPreference(startUpHelpPref.getKey(), Boolean.TRUE.toString());
                    _user.setUIPreference(startUpHelpPref.getKey(), Boolean.TRUE.toString());
                }
                Identitizer i = new Identitizer(this.getContext());
                i.setRefreshSource(Source.UI, this.getLoggedInUserName());
                i.saveAndTrigger(ident, true);
            }
        }

        // An empty outcome is returned instead of null.
        return "";
    }

    private void processStartAndEndDates() {
        // add or remove from the preference hash
        Map prefs = _user.getPreferences();
        if (null != prefs) {
            // A disabled date is removed from the preferences, so a previously stored date does
            // not stay active.
            if (!_forwardStart) {
                prefs.remove("forwardStartDate");
            }
            if (!_forwardEnd) {
                prefs.remove("forwardEndDate");
            }
            // A date is only written when its checkbox is on and a value exists. If the user has
            // no preferences map, neither date is stored.
            if (null != _forwardStartDate && _forwardStart) {
                _user.setPreference("forwardStartDate", _forwardStartDate);
            }
            if (null != _forwardEndDate && _forwardEnd) {
                _user.setPreference("forwardEndDate", _forwardEndDate);
            }
        }
    }

    /**
     * Validate the forwarding start and end dates.
     * 
     * @return True if start and end dates are valid, false otherwise.
     */
    private boolean validateStartAndEndDates() {
        boolean valid = true;

        // Each date is only checked when its checkbox is enabled. Once valid is false, the &&
        // skips the remaining checks, so only the first error message is added.
        if (_forwardStart) {
            valid = (valid && validateFutureDate(_forwardStartDate));
        }
        if (_forwardEnd) {
            valid = (valid && validateFutureDate(_forwardEndDate));
        }
        if (_forwardStart && _forwardEnd) {
            valid = (valid && validateStartDateBeforeEndDate(_forwardStartDate, _forwardEndDate));
        }

        return valid;
    }

    /**
     * Validate that the given date is in the future
     * 
     * @param theDate
     * @return true or false depending on validation result
     */
    private boolean validateFutureDate(Date theDate) {
        boolean result = true;

        if (theDate == null) {
            // The date has to have a value
            addMessage(new Message(Message.Type.Error, "err_date_invalid"));
            result = false;
        } else {
            // The date must be in the future (or today)
            Calendar now = Calendar.getInstance();
            // Set to midnight
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);

            Calendar calDate = Calendar.getInstance();
            calDate.setTime(theDate);

            if (theDate != null && calDate.before(now)) {
                addMessage(new Message(Message.Type.Error, "err_date_past"));
                result = false;
            }
        }

        return result;
    }

    /**
     * Validate that the start date is before the end date.
     * 
     * @param startDate
     * @param endDate
     * @return true or false depending on validation result
     */
    private boolean validateStartDateBeforeEndDate(Date startDate, Date endDate) {
        boolean result = true;

        // The check is strict, so an equal start and end fails. Because start and end are moved to
        // 00:00:00 and 23:59:59, picking the same day for both still passes. Null dates are
        // skipped here because validateFutureDate already reports them.
        if (startDate != null && endDate != null && !startDate.before(endDate)) {
            addMessage(new Message(Message.Type.Error, "err_date_order"), null);
            result = false;
        }

        return result;
    }

    /**
     * @return the result of saving the questions (true or false)
     * @throws GeneralException
     */
    private boolean saveAuthAnswers() throws GeneralException {
        // The boolean result of the save decides whether saveAction reports an auth answer error.
        return _authAnswersBean.save(false);
    }

    private boolean checkPasswordPolicy(Identity ident) throws GeneralException {
        boolean valid = true;

        // When neither password field was changed, there is nothing to validate and the save
        // continues.
        if (null == _password && null == _confirmation) {
            // 
            // this is okay
            //
        } else {

            List errors = null;

            try {
                PasswordPolice pp = new PasswordPolice(this.getContext());
                // Validate the fields even if the user didn't intend to change a password
                pp.validatePasswordFields(_password, _confirmation, _requireCurrentPassword, _currentPassword);

                if (_password != null) {
                    boolean isSystemAdmin = isSystemAdmin();
                    // A caller counts as a password admin if it is a system admin or holds the
                    // SetIdentityPassword right.
                    boolean isPasswordAdmin = isSystemAdmin
                            || this.getLoggedInUser().getCapabilityManager().getEffectiveFlattenedRights()
                                    .contains("SetIdentityPassword");

                    if (_requireCurrentPassword) {
                        // setPassword only changes ident in memory. It is persisted later by the
                        // save in saveAction.
                        pp.setPassword(ident, _password, _currentPassword, PasswordPolice.Expiry.USE_SYSTEM_EXPIRY,
                                isSystemAdmin, isPasswordAdmin);
                    } else {
                        pp.setPassword(ident, _password, PasswordPolice.Expiry.USE_SYSTEM_EXPIRY, isSystemAdmin,
                                isPasswordAdmin);
                    }
                }
            } catch (PasswordPolicyException pve) {
                // Any policy error fails the whole save and sets _passwordError so the page can
                // focus the password field.
                errors = pve.getAllMessages();
            }

            if (errors != null && errors.size() > 0) {
                for (Iterator i = errors.iterator(); i.hasNext();) {
                    addMessage((Message) i.next(), null);
                }
                _passwordError = true;

            }

            if (errors == null || errors.size() == 0) {
                valid = true;
            } else {
                valid = false;
            }

        }

        return valid;

    }

    /**
     * Action that goes back to home page
     * 
     * @return viewHome action
     */
    public String cancelAction() {
        // The session cache is cleared on cancel as well, so unsaved edits do not linger for the
        // certification pages.
        clearSession();
        return "viewHome";
    }

    public boolean isRequireCurrentPassword() {
        return _requireCurrentPassword;
    }

    public void setRequireCurrentPassword(boolean requireCurrentPassword) {
        this._requireCurrentPassword = requireCurrentPassword;
    }


}
