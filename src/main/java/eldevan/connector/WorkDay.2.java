package eldevan.connector;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.xml.namespace.QName;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.ObjectNotFoundException;
import eldevan.Result;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.client.ServiceClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import workday.com.Count_type1;
import workday.com.Get_Workers_Request;
import workday.com.Get_Workers_RequestType;
import workday.com.Get_Workers_Response;
import workday.com.Human_ResourcesServiceStub;
import workday.com.Page_type1;
import workday.com.Processing_FaultMsg;
import workday.com.Response_FilterType;
import workday.com.Validation_FaultMsg;

/**
 * Connector implementation for Workday
 *
 */
public class WorkDay extends AbstractConnector {


    private static Log _log = LogFactory.getLog(WorkDay.class);

    private Iterator<Map<String, Object>> it;
    private Human_ResourcesServiceStub _workDayHumanResourceStub = null;
    private boolean _bLogEnabled = false;

    private String _url = null;
    private String _namespaceURI = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private String _qnamePrefix = "wsse";
    private String _passwordType = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";
    private String _userName = null;
    private String _password = null;
    /**
     * Sent as the request version on Get_Workers calls, after trimming.
     */
    private String _version = "v24.1";
    private int _timeout = 0;
    private boolean _stopIteration = false;
    private boolean _firstIteration = true;
    /**
     * The operation name passed to invokeGetWorker for aggregation.
     */
    private static String AGGREGATION_OPERATION = "getObject";
    boolean _getFutureData = false;
    private Map<String, Map<String, Object>> _accountsMap;

    /**
     * Iterator over the connector's current accounts iterator that loads the
     * next page when the current one is exhausted.
     */
    private class PagingIterator implements Iterator<Map<String, Object>> {
        private Iterator<Map<String, Object>> itc;

        Map<String, Object> obj;

        public PagingIterator(Iterator<Map<String, Object>> it) {
            itc = WorkDay.this.it;
        }

        @Override
        public boolean hasNext() {

            // When the current iterator is exhausted, a new one is requested and its hasNext
            // decides the result.
            if (!WorkDay.this.it.hasNext()) {
                WorkDay.this.it = IterateNextPage(null);
                boolean hasNext = WorkDay.this.it.hasNext();
                return hasNext;
            }

            return WorkDay.this.it.hasNext();

        }

        @Override
        public Map<String, Object> next() {
            // Each returned map goes through processWorkerObject before the caller sees it. The
            // entry is then removed from the backing collection.
            obj = WorkDay.this.it.next();
            processWorkerObject(obj);
            if (obj != null)
                remove();

            return obj;

        }

        @Override
        public void remove() {
            WorkDay.this.it.remove();
        }


    }

    /**
     * 
     * This will prepare the Header information for consumption of the
     * workDayHuman Resource services
     * 
     * Header Element : createOMElement (QName to create the element) prefix :
     * will be used to define the prefix of the element
     * 
     * @throws ConnectorException
     * 
     */
    public void prepareHeaders() throws ConnectorException {
        if (_bLogEnabled)
            _log.debug("Entering Function prepareHeaders ..................");

        try {
            validateUrl();

            // Creating the stub object
            _workDayHumanResourceStub = new Human_ResourcesServiceStub(_url);

            // Getting the Service Client from the stub
            ServiceClient serviceClient = _workDayHumanResourceStub
                    ._getServiceClient();

            if (_timeout != 0) {
                // _timeout is in minutes and converted to milliseconds, so 5 gives 5 * 60 * 1000 =
                // 300000 ms. Zero leaves the service client's own timeout unchanged.
                int customTimeOut = _timeout * 60 * 1000;
                serviceClient.getOptions().setTimeOutInMilliSeconds(
                        customTimeOut);
            }
            // Creating the Security Element with all child elements
            OMFactory omFactory = OMAbstractFactory.getOMFactory();
            // Builds a WS-Security UsernameToken header: Security > UsernameToken > Username and
            // Password, all in _namespaceURI with the "wsse" prefix.
            OMElement omSecurityElement = omFactory.createOMElement(new QName(
                    _namespaceURI, "Security", _qnamePrefix), null);
            OMElement omusertoken = omFactory.createOMElement(new QName(
                    _namespaceURI, "UsernameToken", _qnamePrefix), null);
            OMElement omuserName = omFactory.createOMElement(new QName(
                    _namespaceURI, "Username", _qnamePrefix), null);
            omuserName.setText(_userName);
            OMElement omPassword = omFactory.createOMElement(new QName(
                    _namespaceURI, "Password", _qnamePrefix), null);
            // The Type attribute marks the password as sent in plain text, not as a digest.
            omPassword.addAttribute("Type", _passwordType, null);
            omPassword.setText(_password);

            omusertoken.addChild(omuserName);
            omusertoken.addChild(omPassword);
            omSecurityElement.addChild(omusertoken);

            // The header is added to the service client, so every later call made through this
            // stub carries the credentials.
            serviceClient.addHeader(omSecurityElement); // Adding Security
                                                        // Element to Header

            // set the new service client into stub
            _workDayHumanResourceStub._setServiceClient(serviceClient);

            _workDayHumanResourceStub._setServiceClient(serviceClient);

        } catch (Exception e) {

            // Workday fault messages are passed with a null Result, so checkingWorkdayException
            // throws instead of recording the failure.
            if (e instanceof Processing_FaultMsg
                    || e instanceof Validation_FaultMsg) {
                checkingWorkdayException(e, null);
            } else {

                if (_bLogEnabled)
                    _log.debug("Exception : ", e);
                throw new ConnectorException(e);
            }
        }
        if (_bLogEnabled)
            _log.debug("Exitting prepareHeaders()");

    }

    public void validateUrl() throws ConnectorException {
        if (_bLogEnabled)
            _log.debug("Entering validateUrl()..... ");

        try {
            // The service URL is checked by fetching its WSDL before the stub is built. Any
            // failure here, including the ConnectorExceptions thrown below, reaches the caller
            // wrapped in a ConnectorException.
            URL urlToValidate = new URL(_url + "?wsdl");
            HttpURLConnection conn = (HttpURLConnection) urlToValidate
                    .openConnection();
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn
                    .getInputStream(), "UTF-8"));

            String data = null;
            String inputLine = null;
            // Only the first line of the response is checked
            if ((inputLine = in.readLine()) != null && null == data) {
                data = inputLine;
            }
            if (data.indexOf("Verify that service name in URL is spelled correctly") > -1) {
                throw new ConnectorException(
                        "Verify that service name in URL is spelled correctly");
            }
            // An HTTP 500 on the WSDL request is reported the same way as a misspelled service
            // name.
            if (responseCode == 500) {
                throw new ConnectorException(
                        "Verify that service name in URL is spelled correctly");
            }
        } catch (Exception e) {
            throw new ConnectorException(e);
        }
        if (_bLogEnabled)
            _log.debug("Exitting validateUrl()..... ");
    }

    /**
     * This will check whether the workDay Server is alive by invoking the
     * getWorker operation with the 1,1 count and page number respectively
     * 
     * @throws ConnectorException
     */
    public void checkServerAlive() throws ConnectorException {
        if (_bLogEnabled)
            _log.debug("Entering checkServerAlive ..................");

        try {

            // A minimal Get_Workers call asking for one worker on page 1. It is used only to prove
            // that the URL, version and credentials work, and the response content is not used.
            Get_Workers_Request workerRequest = new Get_Workers_Request();
            Get_Workers_RequestType workerRequestType = new Get_Workers_RequestType();
            Response_FilterType responseFilter = new Response_FilterType();
            Page_type1 page_type = new Page_type1();
            Count_type1 count_of_account = new Count_type1();

            BigDecimal count_per_page = new BigDecimal(1);
            // Scale 0 makes the count and page whole numbers in the request.
            count_per_page = count_per_page.setScale(0,
                    BigDecimal.ROUND_HALF_EVEN);
            // The version is trimmed so stray spaces in the configured value do not reach the
            // request.
            workerRequestType.setVersion(_version.trim());

            count_of_account.setCount_type0(count_per_page);
            responseFilter.setCount(count_of_account);

            BigDecimal page_num = new BigDecimal(1);
            page_num = page_num.setScale(0, BigDecimal.ROUND_HALF_EVEN);
            page_type.setPage_type0(page_num);
            responseFilter.setPage(page_type);

            workerRequestType.setResponse_Filter(responseFilter);
            workerRequest.setGet_Workers_Request(workerRequestType);

            if (_bLogEnabled)
                _log.debug("Get Worker Request : "
                        + workerRequest.getOMElement(
                                Get_Workers_Request.MY_QNAME, OMAbstractFactory
                                        .getOMFactory()));

            Get_Workers_Response workerRespone = _workDayHumanResourceStub
                    .get_Workers(workerRequest);

            if (_bLogEnabled)
                _log.debug("Get Worker Response : "
                        + workerRespone.getOMElement(
                                Get_Workers_Request.MY_QNAME, OMAbstractFactory
                                        .getOMFactory()));

        } catch (RemoteException e) {
            // A credential failure keeps the server's own message. Any other remote error gets a
            // hint about the server name or URL.
            if (null != e.getMessage()
                    && e.getMessage().indexOf("invalid username or password") > -1) {
                throw new ConnectorException(e.getMessage());
            } else {
                throw new ConnectorException(
                        "Exception check server name or URL " + e.getMessage());
            }

        } catch (Exception e) {

            if (e instanceof Processing_FaultMsg
                    || e instanceof Validation_FaultMsg) {
                checkingWorkdayException(e, null);
            } else {
                throw new ConnectorException(e);
            }
        }
        if (_bLogEnabled)
            _log.debug("Exitting checkServerAlive ..................");
    }

    /**
     * Maps a Workday fault to a connector exception. With a null Result the exception is thrown.
     * Otherwise it is recorded with result.fail and the method returns normally.
     */
    private void checkingWorkdayException(Exception e, Result result) {
        if (_log.isErrorEnabled())
            _log.error("Exception occurred ", e);

        if (e instanceof Processing_FaultMsg) {

            Processing_FaultMsg procFaultExc = (Processing_FaultMsg) e;

            if (procFaultExc != null
                    && procFaultExc.getFaultMessage() != null
                    && procFaultExc.getFaultMessage().getProcessing_Fault() != null
                    && procFaultExc.getFaultMessage().getProcessing_Fault()
                            .getDetail_Message() != null) {

                if (_log.isErrorEnabled())
                    _log.error(procFaultExc.getFaultMessage()
                            .getProcessing_Fault().getDetail_Message(),
                            procFaultExc);

                if (result == null) {
                    throw new ConnectorException(procFaultExc
                            .getFaultMessage().getProcessing_Fault()
                            .getDetail_Message(), procFaultExc);
                } else {
                    result.fail( new ConnectorException(procFaultExc.getFaultMessage()
                            .getProcessing_Fault().getDetail_Message(),
                            procFaultExc));
                }
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Exception : ", e);

            	if (result == null) {
            		throw new ConnectorException(e);
            	} else {
            		result.fail( new ConnectorException(e) );
            	}
            }

        } else if (e instanceof Validation_FaultMsg) {

            Validation_FaultMsg valFaultExc = (Validation_FaultMsg) e;

            // Only the first validation error is examined, and only if every level of the fault
            // down to its message is non-null.
            if (valFaultExc.getFaultMessage() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error()[0] != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error()[0].getMessage() != null) {

                // An "Invalid ID value" message means the requested object does not exist, so it
                // maps to ObjectNotFoundException and not a generic failure.
                if (valFaultExc.getFaultMessage().getValidation_Fault()
                        .getValidation_Error()[0].getMessage().contains(
                        "Invalid ID value")) {
                    if (_log.isErrorEnabled())
                        _log.error("Object Not Found : "
                                + valFaultExc.getFaultMessage()
                                        .getValidation_Fault()
                                        .getValidation_Error()[0].getMessage());
                    if (result == null) {
                        throw new ObjectNotFoundException(valFaultExc
                                .getFaultMessage().getValidation_Fault()
                                .getValidation_Error()[0].getMessage(), null);
                    } else {
                        result.fail( new ObjectNotFoundException() );
                    }
                }

                if (_log.isErrorEnabled())
                    _log.error(valFaultExc.getFaultMessage()
                            .getValidation_Fault().getValidation_Error()[0]
                            .getMessage(), valFaultExc);

                if (result == null) {
                    throw new ConnectorException(valFaultExc.getFaultMessage()
                           .getValidation_Fault().getValidation_Error()[0]
                            .getMessage(), valFaultExc);
                } else {
                    result.fail( new ConnectorException(valFaultExc.getFaultMessage()
                            .getValidation_Fault().getValidation_Error()[0]
                             .getMessage(), valFaultExc) );
                }

            } 	else {
                if (_log.isErrorEnabled())
                    _log.error("Exception : ", e);

            	if (result == null) {
            		throw new ConnectorException(e);
            	} else {
            		result.fail( new ConnectorException(e) );
            	}
            }

        } else if (e.getMessage() != null && e.getMessage().contains("Unexpected subelement")) {
            if (result == null) {
                throw new ConnectorException(" Exception: One of the reasons could be Workday stub class and version mismatch. " + e);
            } else {
                result.fail( new ConnectorException(" Exception: One of the reasons could be Workday stub class and version mismatch. " + e) );
            }
        } else {
            if (result == null) {
                throw new ConnectorException(" Exception: " + e);
            } else {
                result.fail( new ConnectorException(" Exception: " + e) );
            }
        }
    }

    /**
     * Method to iterate through the accounts for aggregation
     * 
     * @param filter
     *            has conditions to filter the account
     * 
     */
    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter)
            throws ConnectorException, UnsupportedOperationException {

        if (_bLogEnabled)
            _log.debug("Entering iterate ..................");

        try {
            if (log.isDebugEnabled())
                log.debug("Before getObjectsMap().values()");
            // The values are copied into a new ArrayList, so remove() on this iterator removes
            // from the copy and leaves _accountsMap alone.
            it = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
            if (log.isDebugEnabled())
                log.debug("After getObjectsMap().values()");
		} catch (Exception e) {
			throw new ConnectorException(e);
		}

        if (_bLogEnabled)
            _log.debug("Exitting iterate ..................");

        // PagingIterator works on the outer field "it", so a replacement set by IterateNextPage is
        // picked up on the next call.
        return new PagingIterator(it);

    }

    public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {
        if (_bLogEnabled)
            _log.debug("Entering IterateNextPage ..................");
        try {

            // Once _stopIteration is set, the current iterator is returned as it is and no new
            // load happens.
            if (_stopIteration) {
                return it;
            }
            // New data is loaded only for the "account" type. For any other type the existing
            // iterator is returned unchanged.
            if ("account".equals(objectType)) {
                if (log.isDebugEnabled())
                    log.debug("IterateNextPage - Before getObjectsMap().values()");
                // Here the map's own values view is iterated, so remove() through it removes
                // entries from _accountsMap itself.
                it = getObjectsMap().values().iterator();
                if (log.isDebugEnabled())
                    log.debug("IterateNextPage - After getObjectsMap().values()");
            }

        } catch (Exception e) {
            if (log.isDebugEnabled())
                log.debug("Exception occured", e);
            // Any failure during the reload reaches the caller as a ConnectorException. Since
            // hasNext calls this method, it can throw from there too.
            throw new ConnectorException(e);
        }

        if (_bLogEnabled)
            _log.debug("Exitting IterateNextPage ..................");
        return it;
    }

    /**
     * 
     * @return Map<String, Map<String, Object>> map of all the retrieved
     *         accounts
     * @throws Exception
     */
    private Map<String, Map<String, Object>> getObjectsMap() throws Exception {
        if (_bLogEnabled)
            _log.debug("Entering function getObjectsMap...");

        try {
            // Only "account" aggregation is supported. Any other object type fails before Workday
            // is called.
            if (!"account".equals(objectType)) {
                throw new ConnectorException("Unhandled object type: "
                        + objectType);
            }
            // Every call fetches the complete account set ("ALL") and replaces _accountsMap.
            // _getFutureData is passed through to the request.
            _accountsMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", _getFutureData);

            // This is cleared only after a successful load, so a failed first fetch leaves the
            // connector still marked as on its first iteration.
            _firstIteration = false;
            if (_bLogEnabled)
                _log
                        .debug("befor returning _accountsMap ... Exitting function getObjectsMap...");
            return _accountsMap;
        } catch (IllegalArgumentException unkOp) {
            if (_bLogEnabled)
                log.debug("Exception occured ", unkOp);
            throw unkOp;
        } catch (ObjectNotFoundException e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw e;
        } catch (ConnectorException e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw e;
        } catch (Exception e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw new ConnectorException(e);
        }
    }

}
