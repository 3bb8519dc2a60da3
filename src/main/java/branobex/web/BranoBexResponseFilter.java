package branobex.web;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * Web filter for responses.
 *
 */
public class BranoBexResponseFilter implements Filter {

    private static final String INIT_PARAM_IGNORED_PATHS = "ignoredPaths";

    private List<String> ignoredPaths;

    private static Log log = LogFactory
	    .getLog(BranoBexResponseFilter.class);

    public BranoBexResponseFilter() {
    }

    public void init(FilterConfig filterConfig) throws ServletException {
	// The value is a comma-separated list. Without this init parameter ignoredPaths stays null and
	// no request is ignored.
	String ignoredPathStr = filterConfig.getInitParameter(INIT_PARAM_IGNORED_PATHS);
	if (null != ignoredPathStr) {
	    this.ignoredPaths = Util.csvToList(ignoredPathStr);
	}
    }

    /**
     * Rejects requests for WEB-INF and META-INF with a 404, passes ignored paths straight
     * through, and rewrites 401 responses according to the configured unauthorized response
     * override, which can replace the WWW-Authenticate header or strip it.
     *
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, 
     *             javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
	    throws IOException, ServletException {

	final HttpServletRequest servRequest = (HttpServletRequest) request;

	// Forbidden paths get a 404 and never reach the rest of the chain.
	if (abort(servRequest)) {
	    if (response instanceof HttpServletResponse) {

		HttpServletResponse httpResponse = (HttpServletResponse) response;
		httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND);
	    }
	} else if (this.ignore(servRequest)) {
	    chain.doFilter(request, response);
	    return;
	} else {
           // The chain runs only when the status is not already 401 on entry. An incoming 401 is
           // rewritten below without invoking the rest of the chain.
           if (response != null)
           {
              HttpServletResponse servResp = (HttpServletResponse)response;
              if (HttpServletResponse.SC_UNAUTHORIZED != servResp.getStatus())
              {
                 chain.doFilter(request, response);
              }
           }

           if (response != null)
           {
              HttpServletResponse servResp = (HttpServletResponse)response;
              // The status is checked again after the chain, so a 401 set by downstream code is
              // rewritten too.
              if (HttpServletResponse.SC_UNAUTHORIZED == servResp.getStatus())
              {
                 int retCode = servResp.getStatus();
                 String retMessage = null;
                 // This header is written only when an override applies. Otherwise the response
                 // keeps whatever challenge it already has, and only the error is resent.
                 String retHeader = "Basic Realm=\"IdentityIQ\"";

                 Map customResponse = new HashMap();
		 boolean overridden = false;
                 if (WebUtil.getUnauthorizedResponseOverride(retCode, retMessage, retHeader, customResponse)) {
		    overridden = true;
                    retCode = (Integer)customResponse.get("httpUnauthorizedResponseCode");
                    retMessage = (String)customResponse.get("httpUnauthorizedResponseMessage");
                    retHeader = (String)customResponse.get("httpUnauthorizedResponseHeader");
                 }

                 // A committed response can no longer change its status or headers, so it is left
                 // as is. The exception passed to the warning records where the override was
                 // skipped.
                 if (servResp.isCommitted()) {
		    if (overridden) {
		       log.warn("A committed and unauthorized servlet response has been detected and cannot be overridden.", new GeneralException());
		    }
                 } else {
                    if (retHeader != null && overridden) {
                       // The value "stripHeader" removes an existing WWW-Authenticate header
                       // instead of setting one.
                       if ("stripHeader".contentEquals(retHeader)) {
                           if (servResp.containsHeader("WWW-Authenticate")) {
                               stripAuthenticateHeader(servResp);
                           }
                       } else {
                         servResp.setHeader("WWW-Authenticate", retHeader);
                       }
                    }
                    // sendError commits the response, so it must come after all header changes.
                    if (retMessage != null) {
                       servResp.sendError(retCode, retMessage);
                    } else {
                       servResp.sendError(retCode);
                    }
                 }
              }
           }
        }
    }

    /**
     * Function to ensure that we halt calls to any directory named WEB-INF and META-INF.
     * The path info is decoded repeatedly so that encoded forms of these names are caught too.
     */
    private boolean abort(HttpServletRequest servRequest) {
	if (servRequest != null) {
	    String pathInfo = servRequest.getPathInfo();
	    if (pathInfo != null) {
		String oldPathInfo = pathInfo;
		// Decoding stops after ten passes, and reaching the limit blocks the request.
		int decodeLimit = 10;
		// The loop ends with true as soon as any decoded form names a WEB-INF or META-INF segment.
		// For example, "/%2557EB-INF/x" decodes to "/%57EB-INF/x" and then to "/WEB-INF/x".
		while ((!pathInfo.contains("/WEB-INF/") && !pathInfo.endsWith("/WEB-INF")) && (!pathInfo.contains("/META-INF/") && !pathInfo.endsWith("/META-INF"))) {
		    // The path may have been encoded more than once, so keep
		    // decoding it until it no longer changes.
		    try {
			pathInfo = URLDecoder.decode(pathInfo.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
		    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
			if (log.isDebugEnabled()) {
			    log.debug("pathInfo could not be decoded", e);
			} else {
			    log.warn("pathInfo could not be decoded: " + e.getMessage());
			}
			oldPathInfo = null;
		    } catch (Throwable t) {
			log.warn("Unexpected error during decode", t);
			oldPathInfo = null;
		    }

		    // This is a safety check so that something won't blow
		    // up past this point
		    if (--decodeLimit <= 0) {
			log.warn("Decode looping limit reached for " + servRequest.getPathInfo());
			return true;
		    }

		    // Stop once decoding failed or the path no longer changes
		    if (oldPathInfo == null || pathInfo.equals(oldPathInfo)) {
			return false;
		    }

		    oldPathInfo = pathInfo;
		}
		return true;
	    }
	}
	return false;
    }

    /**
     * Removes the WWW-Authenticate header by resetting the response and restoring its
     * locale, character encoding, content type and all other headers.
     * @see branobex.web.BranoBexResponseFilter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse,
     *      javax.servlet.FilterChain)
     * @param response the response to strip the header from
     */
    private void stripAuthenticateHeader(HttpServletResponse response) {
       // reset() clears the headers, status and buffer, so everything to keep is captured first.
       // The caller only reaches this on an uncommitted response, because reset throws
       // IllegalStateException on a committed one.
       Locale locale = response.getLocale();
       String origCE = response.getCharacterEncoding();
       String origCT = response.getContentType();
       Map<String, Collection<String>> newHeaders = new HashMap<>();
       Collection<String> names = response.getHeaderNames();
       for (String name : Util.iterate(names)) {
          if (!"WWW-Authenticate".contentEquals(name)) {
             Collection<String> vals = response.getHeaders(name);
             newHeaders.put(name, vals);
          }
       }
       response.reset();
       response.setLocale(locale);
       response.setCharacterEncoding(origCE);
       response.setContentType(origCT);
       for (String name : Util.iterate(names)) {
          for (String val : Util.iterate(newHeaders.get(name))) {
             response.addHeader(name, val);
          }
       }
    }

    private boolean ignore(HttpServletRequest request) {
	if (null != ignoredPaths) {
	    // Each entry matches as a plain substring anywhere in the full URL, including scheme and
	    // host. The first match ignores the request.
	    String url = request.getRequestURL().toString();
	    for (String ignoredPath : ignoredPaths) {
		if (url.indexOf(ignoredPath) > -1) {
		    return true;
		}
	    }
	}
	return false;
    }
}
