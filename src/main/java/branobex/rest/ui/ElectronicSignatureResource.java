/*
 * Serves the REST endpoints behind electronic signing: it checks a submitted password or SAML
 * signature against an account, and it reports and stages SAML sign-in state kept in the HTTP
 * session. forceAuth stores the redirect and approval id and sets samlSigAuthPhase to 1. SAML
 * sign-in code outside this class then fills session keys such as samlSuccess and samlNameId.
 * getEsigSamlInfo reads those keys into a SAMLInfo and clears them once success is reported.
 * isSamlAuth tells the client whether SAML signing applies, and checkSignature validates a
 * signature and reports success or failure.
 */
package branobex.rest.ui;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import branobex.authorization.IdentityMatchAuthorizer;
import branobex.object.Configuration;
import branobex.object.ElectronicSignature;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.rest.HttpSessionStorage;
import branobex.service.SessionStorage;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.MSTeamsConfigurationProvider;

/**
 * A RESTful resource that provides support for electronic signatures.
 * @ignore
 */
@Path("electronicSignature")
public class ElectronicSignatureResource extends BaseResource {

    private static final Log log = LogFactory.getLog(ElectronicSignatureResource.class);

    /** Key names for the data passed in from the form data **/
	private static final String INPUT_SAML_REDIRECT 	= "samlRedirect";
	/**
	 * Both input keys share their names with the session keys that forceAuth writes and
	 * clearSamlVars removes.
	 */
	private static final String INPUT_SAML_APPROVAL_ID 	= "samlApprovalId";

    /**
     * @see branobex.rest.BaseResource#BaseResource()
     */
    public ElectronicSignatureResource() {
        super();
    }

    /**
     * Checks that the given signature is valid against the account its being assigned to.
     *
     * @param inputs    The entered signature information
     * @return SuccessResult With the success status
     */
    @POST
    @Path("check")
    public SuccessResult checkSignature(Map<String, Object> inputs)
        throws GeneralException {

        // The result starts successful and is flipped only in the catch below, so a signature that
        // authenticates and passes authorization returns success with no message.
        SuccessResult result = new SuccessResult(true);
        ElectronicSignature signature = getSignature(inputs);

        // Input with neither a password nor a SAML name id is thrown to the caller as an invalid
        // parameter, not returned as a failed result.
        if (signature == null || (Util.isNullOrEmpty(signature.getPassword())
                && Util.isNullOrEmpty(signature.getSamlNameId()))) {
            throw new InvalidParameterException(new Message("err_invalid_signature_data"));
        }

        // ...and try to authenticate
        try {
            Identity identity = null;
            // A password takes precedence: when both a password and a SAML name id are sent, only
            // the password path runs.
            if (Util.isNotNullOrEmpty(signature.getPassword())) {
                // Password signature: authenticate the account
                identity = getNotary().authenticate(signature.getAccountId(), signature.getPassword());
            } else if (Util.isNotNullOrEmpty(signature.getSamlNameId())) {
                // SAML signature: look up the signing identity by account id
                identity = getContext().getObjectByName(Identity.class, signature.getAccountId());
            }
            
            // Any GeneralException from authenticating, the identity lookup or this authorization
            // lands in the catch below and becomes a failed result instead of an error response.
            this.authorize(new IdentityMatchAuthorizer(identity));

        } catch (GeneralException ex) {
            result.setSuccess(false);
            // The exception's own text is used only when reportDetailedLoginErrors allows it.
            // Otherwise, or when that text is empty, the generic esig_popup_auth_failure message
            // is used.
            if (reportDetailedLoginErrors()) {
                result.setMessage(ex.getLocalizedMessage(getLocale(), getUserTimeZone()));
            }
            if (Util.isNullOrEmpty(result.getMessage())) {
                result.setMessage(new Message("esig_popup_auth_failure").getLocalizedMessage(getLocale(), getUserTimeZone()));
            }
        }
        
        return result;

    } // checkSignature()

    @GET
    @Path("samlAuth")
    public SAMLStatus isSamlAuth() throws IOException, ServletException, GeneralException {
    	SAMLStatus ss;

        // The Teams check runs before any configuration or session lookup, so a Teams request
        // always gets false.
        boolean isTeams = MSTeamsConfigurationProvider.isTeamsRequest(getRequest(), null);
        // SAML e-signatures are not offered for MS Teams requests
        if (isTeams) {
            log.debug("MS Teams e-sign SAML configuration: false");
            ss = new SAMLStatus(false);
            return ss;
        }

    	// is the system configured for saml
		boolean isSamlSigCfg = false;
        // Both settings default to false, so SAML signing is configured only when SAMLEnabled is
        // explicitly true and alwaysUseBasicAuthElectronicSignature is not.
        branobex.object.Configuration sc = Configuration.getSystemConfig();
        isSamlSigCfg =
            sc.getBoolean("SAMLEnabled", false) &&
            !sc.getBoolean("alwaysUseBasicAuthElectronicSignature", false);
        log.debug("SAML configuration: " + isSamlSigCfg);

    	boolean isSamlSsoLogin = false;
    	SessionStorage storage = new HttpSessionStorage(getSession());
    	// are they currently logged in via saml?
        if (storage.get("principal") != null && storage.get("ssoAuthenticated") != null && Util.otob(storage.get("ssoAuthenticated"))) {
            isSamlSsoLogin = true;
        }
        log.debug("Current login is SAML: " + isSamlSsoLogin);

        // Worked case: SAMLEnabled true, the basic-auth override false and ssoAuthenticated true
        // give true. If ssoAuthenticated is absent, the result is false even though SAML is
        // configured.
        boolean samlSignedIn = (isSamlSigCfg && isSamlSsoLogin);

        ss = new SAMLStatus(samlSignedIn);
        return ss;
	}

	@POST
	@Path("esigSamlInfo")
	public SAMLInfo getEsigSamlInfo() throws GeneralException {
		
		SessionStorage storage = new HttpSessionStorage(getSession());
		// With no samlSuccess key, the reply carries success false and every other field null, and
		// the session is left unchanged.
		if ( storage.get("samlSuccess") == null ) {
			return new SAMLInfo(false);	
		}
		// samlSuccess must hold a Boolean, samlIssueInstant a DateTime and the other keys Strings,
		// or these casts throw.
		boolean authSuccess = (Boolean)storage.get("samlSuccess");
		String samlLoginUser = (String)storage.get("samlLoginUser");
		SAMLInfo si =
			new SAMLInfo(authSuccess)
				.samlNameId((String)storage.get("samlNameId"))
				.samlIssueInstant((DateTime)storage.get("samlIssueInstant"))
				.samlAssertionId((String)storage.get("samlAssertionId"))
				.samlIssuer((String)storage.get("samlIssuer"))
				.samlRedirect((String)storage.get("samlRedirect"))
				.samlApprovalId((String)storage.get("samlApprovalId"))
				.samlLoginUser(samlLoginUser);

		// If the auth succeeded then clear the SAML session variables.
		if ( si.isSuccess() ) {
			// Only a successful result is cleared, so a failed result stays in the session and is
			// returned again by later calls.
			clearSamlVars();
		}
		log.debug("SAML info sent");
		return si;
	}

	@POST
	@Path("forceAuth")
	public void forceAuth(Map<String, Object> inputs) throws IOException, ServletException, GeneralException {
		String setSamlRedirect = null;
		String setSamlApprovalId = null;
		// A null body is allowed; the phase is still set, and no redirect or approval id is
		// stored.
		if (inputs != null) {
			setSamlRedirect = (String)inputs.get(INPUT_SAML_REDIRECT);
			setSamlApprovalId = (String)inputs.get(INPUT_SAML_APPROVAL_ID);
		}
		SessionStorage storage = new HttpSessionStorage(getSession());
		storage.put("samlSigAuthPhase", 1);
		// An empty or missing value leaves any earlier stored redirect or approval id in place
		// rather than removing it.
		if ( Util.isNotNullOrEmpty(setSamlRedirect) ) {
			storage.put("samlRedirect", setSamlRedirect);
		}
		if ( Util.isNotNullOrEmpty(setSamlApprovalId) ) {
			storage.put("samlApprovalId", setSamlApprovalId);
		}
	}
	
	/**
	 * Removes each key that getEsigSamlInfo reads. samlSigAuthPhase, set by forceAuth, is not
	 * removed here.
	 */
	private void clearSamlVars() {
		SessionStorage storage = new HttpSessionStorage(getSession());
		storage.remove("samlSuccess");
		storage.remove("samlNameId");
		storage.remove("samlIssueInstant");
		storage.remove("samlAssertionId");
		storage.remove("samlIssuer");
		storage.remove("samlRedirect");
		storage.remove("samlApprovalId");
		storage.remove("samlLoginUser");
	}

    /**
     * Return value of isSamlAuth, carrying only whether SAML signing applies to the current
     * request.
     */
    class SAMLStatus {
    	private boolean samlEnabled;
    	
    	SAMLStatus(boolean samlEnabled) {
    		setSamlEnabled(samlEnabled);
    	}

		public boolean isSamlEnabled() {
			return samlEnabled;
		}

		public void setSamlEnabled(boolean samlEnabled) {
			this.samlEnabled = samlEnabled;
		}
    }

    /**
     * Return value of getEsigSamlInfo. getEsigSamlInfo fills it through the private chaining
     * methods, each of which returns this so the calls can be strung together. Only the public
     * getters expose the values.
     */
    class SAMLInfo {
    	private boolean success;
    	private String message;
    	private String samlNameId;
    	private String samlIssueInstant;
    	private String samlAssertionId;
    	private String samlIssuer;
    	private String samlRedirect;
    	private String samlLoginUser;
    	private String samlApprovalId;
    	
    	public SAMLInfo() {
    	}

    	public SAMLInfo(boolean success) {
    		this.success = success;
    	}

    	private SAMLInfo samlNameId(String samlNameId) {
    		this.samlNameId = samlNameId;
    		return this;
    	}

    	private SAMLInfo samlAssertionId(String samlAssertionId) {
    		this.samlAssertionId = samlAssertionId;
    		return this;
    	}

    	private SAMLInfo samlIssueInstant(DateTime dt) {
    		// Stores the instant as an ISO 8601 string with milliseconds and zone offset, in the
    		// form yyyy-MM-dd'T'HH:mm:ss.SSSZZ, instead of keeping the DateTime object.
    		DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
    		this.samlIssueInstant = fmt.print(dt);
    		return this;
    	}

    	private SAMLInfo samlIssuer(String samlIssuer) {
    		this.samlIssuer = samlIssuer;
    		return this;
    	}

    	private SAMLInfo samlRedirect(String samlRedirect) {
    		this.samlRedirect = samlRedirect;
    		return this;
    	}

		private SAMLInfo samlLoginUser(String samlLoginUser) {
			this.samlLoginUser = samlLoginUser;
			return this;
		}
		
		private SAMLInfo samlApprovalId(String samlApprovalId) {
			this.samlApprovalId = samlApprovalId;
			return this;
		}

		public boolean isSuccess() {
			return success;
		}

		private void setSuccess(boolean success) {
			this.success = success;
		}

		public String getMessage() {
			return message;
		}

		private void setMessage(String message) {
			this.message = message;
		}

		public String getSamlNameId() {
			return samlNameId;
		}

		private void setSamlNameId(String samlNameId) {
			this.samlNameId = samlNameId;
		}

		public String getSamlIssueInstant() {
			return samlIssueInstant;
		}

		/**
		 * Uses the same ISO 8601 conversion as samlIssueInstant, so both paths store an
		 * identically formatted string.
		 */
		private void setSamlIssueInstant(DateTime dt) {
			DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
			this.samlIssueInstant = fmt.print(dt);
		}

		public String getSamlAssertionId() {
			return samlAssertionId;
		}

		private void setSamlAssertionId(String samlAssertionId) {
			this.samlAssertionId = samlAssertionId;
		}

		public String getSamlRedirect() {
			return samlRedirect;
		}

		private void setSamlRedirect(String samlRedirect) {
			this.samlRedirect = samlRedirect;
		}
		
		private void setSamlApprovalId(String samlApprovalId) {
			this.samlApprovalId = samlApprovalId;
		}
		
		public String getSamlApprovalId() {
			return samlApprovalId;
		}

		public String getSamlLoginUser() {
			return samlLoginUser;
		}

		private void setSamlLoginUser(String samlLoginUser) {
			this.samlLoginUser = samlLoginUser;
		}
    }
}
