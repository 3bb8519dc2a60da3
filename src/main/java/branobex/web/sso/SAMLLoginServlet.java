/*
 * Acts as a SAML service provider for sign-in. The GET handler records the Teams phase-1 result
 * and a new request id in the session, then redirects to the identity provider with a deflated,
 * Base64 AuthnRequest. The POST handler parses the Response, verifies the first assertion, checks
 * its conditions and subject confirmation against that request id, refuses an assertion id already
 * in the replay cache, checks InResponseTo, runs Teams phase 2 if needed, then logs in the
 * identity named by the NameID. The two handlers share state only through session attributes, so a
 * POST succeeds only after a GET in the same session. init must have run first.
 */
package branobex.web.sso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;
import org.opensaml.core.config.InitializationService;
import org.opensaml.core.xml.config.XMLObjectProviderRegistrySupport;
import org.opensaml.core.xml.util.XMLObjectSupport;
import org.opensaml.saml.common.xml.SAMLConstants;
import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.saml2.core.AuthnRequest;
import org.opensaml.saml.saml2.core.Conditions;
import org.opensaml.saml.saml2.core.Issuer;
import org.opensaml.saml.saml2.core.Response;
import org.opensaml.saml.saml2.core.StatusCode;
import org.opensaml.saml.saml2.core.SubjectConfirmation;
import org.opensaml.saml.saml2.core.SubjectConfirmationData;
import org.opensaml.saml.security.impl.SAMLSignatureProfileValidator;
import org.opensaml.security.credential.BasicCredential;
import org.opensaml.xmlsec.signature.support.SignatureValidator;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.SAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.ApplicationsAttributesCache;
import branobex.web.MSTeamsConfigurationProvider;

/**
 * The program's SAML login (HTTP-Redirect binding out, HTTP-POST binding back).
 * GET /saml/login runs phase 1 of a Teams request and sends the browser to the identity provider
 * with an AuthnRequest; POST /saml/acs (the assertion consumer) takes the SAML Response, refuses
 * one whose signature does not verify with the identity provider's key, that answers another
 * request or that was presented before, runs phase 2 of a Teams request against the SAMLConfig,
 * and logs the assertion's subject in.
 * SystemConfiguration: samlIdentityProviderUrl (sign-in URL of the identity provider),
 * samlIdentityProviderPublicKey (its RSA key, Base64 X.509 SubjectPublicKeyInfo) and
 * samlAssertionConsumerService (URL of POST /saml/acs, the SAMLConfig's).
 */
public class SAMLLoginServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(SAMLLoginServlet.class);

    private static final String TEAMS_PHASE1 = "teamsSAMLPhase1";
    private static final String REQUEST_ID = "samlRequestId";

    /**
     * Created in init and closed in destroy. It is shared by all requests, so its check and insert
     * run under one lock in doPost.
     */
    private TokenReplayCache<String> replayCache;

    @Override
    public void init() throws ServletException {
        try {
            // OpenSAML must be initialized before any builder or unmarshaller is used. Failure
            // makes the servlet unavailable instead of failing on the first request.
            InitializationService.initialize();
        } catch (Exception e) {
            throw new ServletException("Unable to initialize OpenSAML", e);
        }
        replayCache = new EHCacheTokenReplayCache();
    }

    @Override
    public void destroy() {
        try {
            replayCache.close();
        } catch (IOException e) {
            log.warn("Unable to close the SAML replay cache", e);
        }
    }

    /**
     * /saml/login: phase 1, then the AuthnRequest to the identity provider.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        Configuration config = Configuration.getSystemConfig();
        String idp = config.getString("samlIdentityProviderUrl");
        // Any other path, or no identity provider URL configured, gets 404, so the endpoint does
        // nothing while SAML is not set up.
        if (!"/login".equals(request.getPathInfo()) || Util.isNullOrEmpty(idp)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        BranoBexContext context = null;
        try {
            // The context is used only to refresh the application cache and is released in
            // finally, even when the refresh fails.
            context = BranoBexFactory.createContext("saml");
            // a Teams application added since the last check is seen
            ApplicationsAttributesCache.checkRefresh(context);
        } catch (GeneralException e) {
            throw new ServletException(e);
        } finally {
            release(context);
        }
        HttpSession session = request.getSession(true);
        // The phase-1 result is kept per session and read back in doPost to decide whether phase 2
        // runs.
        session.setAttribute(TEAMS_PHASE1, MSTeamsConfigurationProvider.validatePhase1TeamsSAML(request));

        AuthnRequest authn = build(AuthnRequest.DEFAULT_ELEMENT_NAME);
        // SAML ids are XML IDs, which must not start with a digit, and a UUID may start with one;
        // the underscore prefix avoids that.
        String id = "_" + UUID.randomUUID();
        authn.setID(id);
        authn.setIssueInstant(new DateTime());
        authn.setDestination(idp);
        authn.setProtocolBinding(SAMLConstants.SAML2_POST_BINDING_URI);
        authn.setAssertionConsumerServiceURL(samlConfig(config).getAssertionConsumerService());
        Issuer issuer = build(Issuer.DEFAULT_ELEMENT_NAME);
        // The issuer is the ACS URL itself. assertionAnswers checks audience and recipient against
        // the same value.
        issuer.setValue(samlConfig(config).getAssertionConsumerService());
        authn.setIssuer(issuer);
        // A later GET in the same session replaces this id, so only the most recent AuthnRequest
        // of a session can be answered.
        session.setAttribute(REQUEST_ID, id);

        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        // nowrap=true writes raw DEFLATE with no zlib header, which is the encoding the
        // HTTP-Redirect binding expects.
        Deflater deflater = new Deflater(Deflater.DEFLATED, true);
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated, deflater)) {
            XMLObjectSupport.marshallToOutputStream(authn, out);
        } catch (Exception e) {
            throw new ServletException("Unable to write the AuthnRequest", e);
        } finally {
            // A Deflater passed in by the caller is not ended when the stream closes, so its
            // native memory is freed here explicitly.
            deflater.end();
        }
        // The separator depends on whether the provider URL already has a query. Example: a URL
        // ending in ?tenant=1 gets &SAMLRequest=… appended.
        String location = idp + (idp.contains("?") ? "&" : "?") + "SAMLRequest="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(deflated.toByteArray()), StandardCharsets.UTF_8);
        // RelayState is passed through unchanged apart from URL encoding.
        if (request.getParameter("RelayState") != null) {
            location += "&RelayState=" + URLEncoder.encode(request.getParameter("RelayState"), StandardCharsets.UTF_8);
        }
        response.sendRedirect(location);
    }

    /**
     * /saml/acs: the assertion consumer.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        String encoded = request.getParameter("SAMLResponse");
        // Any path other than /acs, or a POST without SAMLResponse, gets 404.
        if (!"/acs".equals(request.getPathInfo()) || encoded == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        Configuration config = Configuration.getSystemConfig();
        // A POST with no existing session gets a new one with no request id, so assertionAnswers
        // refuses it.
        HttpSession session = request.getSession(true);
        Response saml;
        Assertion assertion;
        try {
            // A document that is not a Response fails the cast. Like every exception in this
            // block, including a missing Status element, that ends in 403.
            saml = (Response) XMLObjectSupport.unmarshallFromInputStream(
                    XMLObjectProviderRegistrySupport.getParserPool(),
                    new ByteArrayInputStream(Base64.getMimeDecoder().decode(encoded)));
            // Only the first assertion is verified and used; any others are ignored.
            assertion = saml.getAssertions().isEmpty() ? null : saml.getAssertions().get(0);
            if (assertion == null || assertion.getSignature() == null
                    || !StatusCode.SUCCESS.equals(saml.getStatus().getStatusCode().getValue())) {
                throw new SecurityException("no signed assertion of a successful sign-in");
            }
            // The profile check of the signature's structure runs before the cryptographic check
            // against the configured key.
            new SAMLSignatureProfileValidator().validate(assertion.getSignature());
            // The public key is decoded from configuration on each POST, so a changed key takes
            // effect without a restart.
            SignatureValidator.validate(assertion.getSignature(), new BasicCredential(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder()
                            .decode(config.getString("samlIdentityProviderPublicKey"))))));
            if (!assertionAnswers(assertion, session.getAttribute(REQUEST_ID),
                    samlConfig(config).getAssertionConsumerService())) {
                throw new SecurityException("the assertion answers no request of this session");
            }
        } catch (Exception e) {
            // Only the exception message is logged; the client just gets 403.
            log.warn("SAML Response refused: " + e.getMessage());
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        // Checking and recording under one lock means two concurrent posts of the same assertion
        // cannot both pass. The id is recorded before the checks below, so a refused response
        // still uses it up.
        synchronized (replayCache) {
            if (replayCache.getId(assertion.getID()) != null) {
                log.warn("SAML Response refused: assertion " + assertion.getID() + " was presented before");
                response.sendError(HttpServletResponse.SC_FORBIDDEN);
                return;
            }
            replayCache.putId(assertion.getID());
        }
        // This checks the Response's own InResponseTo; assertionAnswers checked the one in the
        // subject confirmation data.
        if (session.getAttribute(REQUEST_ID) == null || !session.getAttribute(REQUEST_ID).equals(saml.getInResponseTo())) {
            log.warn("SAML Response refused: it answers no request of this session");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        // Removing the id makes it single-use: a second response to the same request finds no id
        // and is refused.
        session.removeAttribute(REQUEST_ID);

        boolean teams = Util.otob(session.getAttribute(TEAMS_PHASE1));
        if (teams && !MSTeamsConfigurationProvider.validatePhase2TeamsSAML(request, saml, samlConfig(config))) {
            log.warn("SAML Response refused: phase 2 of the Teams request failed");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        // assertionAnswers has already ensured the subject is non-null. The NameID must match an
        // identity's name exactly.
        String nameId = assertion.getSubject().getNameID().getValue();
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createContext("saml");
            Identity identity = context.getObjectByName(Identity.class, nameId);
            if (identity == null) {
                log.warn("SAML Response refused: no identity " + nameId);
                response.sendError(HttpServletResponse.SC_FORBIDDEN);
                return;
            }
            // Changing the session id before storing the principal means the id used before login
            // is not the one that carries the login. The attributes stay on the same session
            // object.
            request.changeSessionId();
            session.setAttribute("principal", identity.getName());
            session.setAttribute("samlLoginUser", identity.getName());
        } catch (GeneralException e) {
            throw new ServletException(e);
        } finally {
            release(context);
        }
        session.setAttribute("ssoAuthenticated", true);
        session.setAttribute("samlSuccess", true);
        session.setAttribute("samlNameId", nameId);
        session.setAttribute("samlIssueInstant", assertion.getIssueInstant());
        session.setAttribute("samlAssertionId", assertion.getID());
        session.setAttribute("samlIssuer", assertion.getIssuer() == null ? null : assertion.getIssuer().getValue());
        session.removeAttribute("samlSigAuthPhase");
        String target;
        // Teams sign-ins go to the Teams end page. Otherwise samlRedirect is used only if it is a
        // path starting with a single "/" followed by something other than "/" or "\" (e.g.
        // "/home" passes, "//host" and a bare "/" do not); anything else goes to the mobile home
        // page.
        if (teams) {
            session.setAttribute("msTeamsMode", true);
            target = MSTeamsConfigurationProvider.MS_TEAMS_AUTH_END_URL + "?msTeamsAuthComplete=true";
        } else if (session.getAttribute("samlRedirect") instanceof String
                && ((String) session.getAttribute("samlRedirect")).matches("/[^/\\\\].*")) {
            target = (String) session.getAttribute("samlRedirect");
        } else {
            target = MSTeamsConfigurationProvider.MOBILE_HOME_URL;
        }
        // Targets are relative to the application, so the context path is prefixed.
        response.sendRedirect(request.getContextPath() + target);
    }

    /**
     * The SAMLConfig of this service provider.
     */
    private static SAMLConfig samlConfig(Configuration config) {
        // A new SAMLConfig is built on each call, holding only the ACS URL from system
        // configuration.
        SAMLConfig samlConfig = new SAMLConfig();
        samlConfig.setAssertionConsumerService(config.getString("samlAssertionConsumerService"));
        return samlConfig;
    }

    /**
     * Whether the signed assertion answers the given request: the conditions and the subject
     * confirmation data it carries must hold for this service provider, now and for that request.
     */
    private static boolean assertionAnswers(Assertion assertion, Object requestId, String sp) {
        DateTime now = new DateTime();
        Conditions conditions = assertion.getConditions();
        // Returns false when there is no request id or no subject. When conditions are present,
        // now must be at or after NotBefore and before NotOnOrAfter. Every AudienceRestriction
        // must list the ACS URL; with no restrictions, allMatch is true and the audience passes.
        if (requestId == null || assertion.getSubject() == null || (conditions != null
                && ((conditions.getNotBefore() != null && now.isBefore(conditions.getNotBefore()))
                || (conditions.getNotOnOrAfter() != null && !now.isBefore(conditions.getNotOnOrAfter()))
                || !conditions.getAudienceRestrictions().stream().allMatch(r -> r.getAudiences().stream()
                        .anyMatch(a -> sp != null && sp.equals(a.getAudienceURI())))))) {
            return false;
        }
        // Each confirmation that has data must match: InResponseTo equals the request id,
        // Recipient equals the ACS URL, and now is before NotOnOrAfter. A field that is absent is
        // not checked, and a subject with no confirmations passes.
        for (SubjectConfirmation confirmation : assertion.getSubject().getSubjectConfirmations()) {
            SubjectConfirmationData data = confirmation.getSubjectConfirmationData();
            if (data != null && ((data.getInResponseTo() != null && !requestId.equals(data.getInResponseTo()))
                    || (data.getRecipient() != null && !data.getRecipient().equals(sp))
                    || (data.getNotOnOrAfter() != null && !now.isBefore(data.getNotOnOrAfter())))) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T build(javax.xml.namespace.QName name) {
        // The unchecked cast takes T from the caller's variable, so a QName that does not match
        // that type fails with ClassCastException at the assignment.
        return (T) XMLObjectSupport.buildXMLObject(name);
    }

    private static void release(BranoBexContext context) {
        try {
            // A release failure is only logged, so an exception already thrown in the caller's try
            // block is not replaced.
            BranoBexFactory.releaseContext(context);
        } catch (GeneralException e) {
            log.warn("Unable to release the context", e);
        }
    }
}
