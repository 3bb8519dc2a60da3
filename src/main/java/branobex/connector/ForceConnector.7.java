package branobex.connector;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.salesforce.webservices.partner.QueryResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

public class ForceConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(ForceConnector.class);

    SoapBindingStub _service;

    /**
     * Logs in lazily on first use and afterwards reuses the connector's _service.
     */
    private class SalesForceProvisioningContext {
        public SalesForceProvisioningContext() {
        }

        public SoapBindingStub getService() throws ConnectorException {
            if (_service == null) {
                _service = login();
            }
            return _service;
        }
    }

    /**
     * Iterates users or profiles page by page: _current indexes the page in _returnedRecords,
     * _size is that page's length, and _queryResult keeps the locator for the next page.
     */
    protected class SalesForceObjectIterator extends AbstractObjectIterator<ResourceObject> {

        Map<String, Object> _options;
        Iterator<Map<String, Object>> _objects;
        SObject _returnedRecords[];
        int _current;
        int _size;
        QueryResult _queryResult;
        Map<String, String> _assigneeIdPermissionSetNamesMap;
        Map<String, String> _userOrGroupIdAndGroupNameMap;

        /**
         * With a filter, only a single equality on CommunityNickname or Username is queried;
         * without one, account schemas read all users and group schemas read all profiles,
         * optionally narrowed by the configured search strings.
         */
        public SalesForceObjectIterator(Schema schema, Filter filter, Map<String, Object> options) throws ConnectorException {
            super(schema);
            _objects = null;
            _assigneeIdPermissionSetNamesMap = new HashMap<String, String>();
            _userOrGroupIdAndGroupNameMap = new HashMap<String, String>();
            _options = options;
            // This also replaces the connector's shared _service, so later calls on the outer
            // connector use this login.
            _service = login();

            String query = null;
            try {
                if (filter != null) {
                    // Only leaf filters are accepted; any other filter fails the cast and surfaces
                    // as a ConnectorException below.
                    Filter.LeafFilter lf = (Filter.LeafFilter) filter;
                    String name = lf.getProperty();
                    String value = (String) lf.getValue();
                    if (Util.isNotNullOrEmpty(name) && Util.isNotNullOrEmpty(value)) {
                        if (name.equalsIgnoreCase("CommunityNickname") || name.equalsIgnoreCase("Username")) {
                            String identity = checkApostropheForIdentity(value);
                            // For name Username and value jdoe this gives: select Id,Username from
                            // User where Username='jdoe'
                            query = "select Id," + name + " from User where " + name + "=" + "'" + identity + "'";
                            if (log.isDebugEnabled()) {
                                log.debug("Query " + query);
                            }
                        } else {
                            throw new ConnectorException("Currently Filter supports only CommunityNickname and username");
                        }
                    }
                } else {
                    // Permission set and group names are loaded once here so that each user record
                    // can be resolved in next() without a further query.
                    if (AbstractConnector.isAccount(schema)) {
                        // collect the maps used by buildResourceObjectFromUser
                        findAssigneeIdPermissionSetNamesMap(_assigneeIdPermissionSetNamesMap, null);
                        findUserOrGroupIdAndGroupNameMap(_userOrGroupIdAndGroupNameMap, null);
                    }

                    boolean isActive = getBooleanAttribute("isActive");
                    String srchQryUsr = getStringAttribute("SearchStringForUser");
                    String srchQryProfile = getStringAttribute("SearchStringForProfile");

                    // iterate group/account based on search query
                    if (AbstractConnector.isAccount(schema)) {
                        // The active-only query takes precedence, so SearchStringForUser is not
                        // applied when isActive is set.
                        if (isActive) {
                            // ignore the search in case of active accounts
                            query = formAccountQuery(schema, isActive, null, null);
                        } else if (Util.isNotNullOrEmpty(srchQryUsr)) {
                            query = formAccountQuery(schema, false, null, srchQryUsr);
                        } else {
                            query = formAccountQuery(schema, false, null, null);
                        }
                    }
                    // When the schema is a group schema, the profile query replaces any query
                    // built above.
                    if (AbstractConnector.isGroup(schema)) {
                        if (Util.isNotNullOrEmpty(srchQryProfile)) {
                            query = formGroupQuery(_service, schema, null, srchQryProfile);
                        } else {
                            query = formGroupQuery(_service, schema, null, null);
                        }
                    }
                }
                if (log.isDebugEnabled()) {
                    log.debug("Query " + query);
                }
                this.getQueryResult(query);
                if (log.isDebugEnabled()) {
                    log.debug("QueryResult " + _queryResult);
                }
                if (_queryResult != null) {
                    _returnedRecords = _queryResult.getRecords();
                    if (_returnedRecords != null) {
                        _size = _returnedRecords.length;
                    }
                    if (log.isDebugEnabled()) {
                        log.debug("QueryResult Size " + _size);
                        log.debug("Records " + _queryResult.getSize());
                    }
                }
            } catch (Exception e) {
                // An exception with a message becomes a ConnectorException with that message; one
                // without a message becomes a RuntimeException.
                if (Util.isNotNullOrEmpty(e.getMessage())) {
                    throw new ConnectorException(e.getMessage());
                }
                throw new RuntimeException("Unable to find any users on host." + e);
            }
        }

        /**
         * Retries the same query each time handleException returns normally; only an exception
         * thrown from handleException ends the retries.
         */
        private void getQueryResult(String query) throws Exception {
            try {
                _queryResult = _service.query(query);
            } catch (Exception e) {
                handleException(e);
                getQueryResult(query);
            }
        }

        @Override
        public boolean hasNext() {
            boolean hasNext = false;

            try {
                if (_current < _size) {
                    if (log.isDebugEnabled()) {
                        log.debug("Current" + _current);
                        log.debug("_size" + _size);
                    }
                    hasNext = true;
                } else {
                    // call QueryMore to get next set of records if there are any
                    if (!_queryResult.isDone()) {
                        // reset the position for the next set of records
                        _current = 0;
                        _size = 0;
                        _returnedRecords = null;
                        if (log.isDebugEnabled()) {
                            log.debug("More records to fetch");
                        }
                        if (_queryResult != null) {
                            this.getQureyMoreResult();
                            _returnedRecords = _queryResult.getRecords();
                            if (log.isDebugEnabled()) {
                                log.debug("Records from SF QueryLocator" + _returnedRecords);
                            }
                        }

                        if (_returnedRecords != null) {
                            _size = _returnedRecords.length;
                            if (log.isDebugEnabled()) {
                                log.debug("Current " + _current);
                                log.debug(" _size " + _size);
                            }
                        }

                        // An empty page from queryMore ends the iteration.
                        if (_size > 0) {
                            hasNext = true;
                            if (log.isDebugEnabled()) {
                                log.debug("Records from QueryLocator : " + _queryResult.getSize());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return hasNext;
        }

        /**
         * Same retry rule as getQueryResult: the call repeats until it succeeds or handleException
         * throws.
         */
        private void getQureyMoreResult() throws Exception {
            try {
                _queryResult = _service.queryMore(_queryResult.getQueryLocator());
            } catch (Exception e) {
                handleException(e);
                getQureyMoreResult();
            }
        }

        @Override
        public ResourceObject next() {
            ResourceObject obj = null;
            if (_returnedRecords != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Records in next Method" + _returnedRecords);
                    log.debug("Current record in next Method" + _current);
                    log.debug("Resultset size " + _size);

                }
                // The index is not checked here; hasNext must be called first, since it is what
                // loads the next page and resets _current.
                SObject object = _returnedRecords[_current];

                _current++;
                if (log.isDebugEnabled()) {
                    log.debug("After evaluation of current" + _current);
                }
                if (object != null) {
                    try {
                        if (AbstractConnector.isAccount(_schema)) {
                            SObject user = object;
                            // The type is set on the record before it is converted, one per schema
                            // kind.
                            user.setType("User");
                            obj = buildResourceObjectFromUser(_service, _schema, user, _assigneeIdPermissionSetNamesMap, _userOrGroupIdAndGroupNameMap);
                            if (log.isDebugEnabled()) {
                                log.debug("User Account Schema");
                            }
                        } else { //group
                            SObject profile = object;
                            profile.setType("Profile");
                            obj = buildROFromProfile(_service, _schema, profile);
                            if (log.isDebugEnabled()) {
                                log.debug("Group Profile Schema");
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            // No records, or a null entry in the page, both end here as NoSuchElementException.
            if (null == obj) {
                throw new NoSuchElementException("No more matching elements");
            }

            return obj;
        }

        @Override
        public void close() {

        }

    }

    /**
     * Despite its name, this accepts only chains that the platform's default X509 trust manager
     * accepts, since every check is delegated to it.
     */
    public class AllowAllTrustManager implements X509TrustManager {

        private final X509TrustManager _defaultTrustManager;

        public AllowAllTrustManager() {
            // delegate to the platform's default trust manager
            _defaultTrustManager = findDefaultTrustManager();
        }

        private X509TrustManager findDefaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                tmf.init((KeyStore) null);
                // The first X509TrustManager the factory offers is used.
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No default X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return _defaultTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            _defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            _defaultTrustManager.checkServerTrusted(chain, authType);
        }

    }

}
