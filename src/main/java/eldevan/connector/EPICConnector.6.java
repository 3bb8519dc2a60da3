package eldevan.connector;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.Service;
import javax.xml.stream.XMLStreamException;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.connector.Epic.webservices.core.CoreBindingStub;
import eldevan.connector.Epic.webservices.core.RecordSearchCriteriaType;
import eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axis.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyEngine;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Connector that talks to two SOAP stacks. The Axis 1 CoreBindingStub does record searches against
 * httplistener.ashx. The Axis2 PersonnelManagement stubs, in the older and 2014 versions, go under
 * wcf/Epic.Security.GeneratedServices.
 */
public class EPICConnector extends AbstractConnector {

    // Used to build the search criteria for Core Service method
    RecordSearchCriteriaType searchCriteria = null;
    /**
     * coreBinding, service and searchCriteria are null until initialiseCoreEPICVariables runs.
     */
    CoreBindingStub coreBinding = null;
    Service service = null;
    /**
     * Default records per fetch, replaced by the "pageSize" setting when present.
     */
    int pageSize = 500;
    /**
     * stub and stub2014 stay null until their connect method runs. Each call replaces the previous
     * stub.
     */
    PersonnelManagementStub stub = null;
    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;
    // Limit on getRecords calls, may be overridden from the configuration.
    private int getRecordsCallsThreshold = 5000;

    /**
     * Make the connection to the person service module.
     */
    private void connectPersonnelManagementModule() {

        if (log.isDebugEnabled()) {
            log.debug("Entering connectPersonnelManagementModule");
        }

        String target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";

        String soapVersion = config.getString("soapVersion");
        boolean engageWSSecurity = config.getBoolean("engageWSSecurity");
        boolean logSOAPEnvelop = config.getBoolean("logSOAPEnvelop");

        // The URL picked here and the SOAP version URI set below are both keyed on the trimmed
        // value "1.2". They must change together, or the stub speaks one version to the other
        // version's endpoint. Any value other than "1.1" or "1.2" keeps the /basic URL and SOAP
        // 1.1.
        if (null != soapVersion && soapVersion.trim().equals("1.2"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc";
        else if (null != soapVersion && soapVersion.trim().equals("1.1"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";
        if (null == soapVersion && log.isDebugEnabled())
            log.debug("Defaulting to SOAP 1.1");

        try {
            if (log.isErrorEnabled()) {
                log.debug("Creating configuration context and stub...");
            }

            ConfigurationContext configurationContext = null;
            // The custom axis2.xml is only needed for WS-Security or envelope logging. Without
            // either, the stub is built with a null context.
            if (engageWSSecurity || logSOAPEnvelop) {
                if (log.isDebugEnabled()) {
                    log.debug("Finding custom axis2.xml");
                }
                URL axis2URL = getClass().getClassLoader().getResource("branobex_epic_connector_axis2.xml");
                // Both options depend on this file, so a missing resource stops the connection
                // rather than silently dropping security or logging.
                if (axis2URL == null) {
                    if (log.isErrorEnabled()) {
                        log.error("The configuration file "
                                + "branobex_epic_connector_axis2.xml"
                                + " is not present.");
                    }
                    throw new ConnectorException("The configuration file "
                            + "branobex_epic_connector_axis2.xml"
                            + " is not present.");
                }
                // For a resource inside a jar the URI is opaque and getPath returns null. The
                // context then stays null, and the stub below is built without the custom
                // axis2.xml.
                String axis2XMLFilePath = axis2URL.toURI().getPath();
                if (axis2XMLFilePath != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Loading configuration through custom axis2.xml");
                    }
                    configurationContext = ConfigurationContextFactory
                            .createConfigurationContextFromFileSystem(null,
                                    axis2XMLFilePath);
                }
            }
            stub = new PersonnelManagementStub(configurationContext, target);

            // Default to SOAP 1.1
            stub._getServiceClient().getOptions()
                .setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");

            // Switch to SOAP 1.2 if mentioned in configuration
            if (null != soapVersion && soapVersion.trim().equals("1.2")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.2 URL: " + target);
                }
                stub._getServiceClient().getOptions()
                    .setSoapVersionURI("http://www.w3.org/2003/05/soap-envelope");
            } else if (null != soapVersion && soapVersion.trim().equals("1.1")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.1 URL: " + target);
                }
            }

            // A true engageWSSecurity is also what forces the custom axis2.xml to load above. So
            // Rampart is only engaged on a stub whose context came from that file, when its path
            // resolved.
            if (engageWSSecurity) {
                engageWSSecurity(stub._getServiceClient());
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagementModule", e);
            }
            throw new ConnectorException(
                                         "Exception while connecting to Personnel service",
                                         e);
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagementModule", e);
            }
            throw new ConnectorException(
                                         "Exception while connecting to Personnel service",
                                         e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit connectPersonnelManagementModule");
        }
    }

    /**
     * Make the connection with the 2014 version of the person service module.
     */
    private void connectPersonnelManagement2014Module() {
        if (log.isDebugEnabled()) {
            log.debug("Entering connectPersonnelManagement2014Module");
        }

        String target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";

        String soapVersion = config.getString("soapVersion");
        boolean engageWSSecurity = config.getBoolean("engageWSSecurity");
        boolean logSOAPEnvelop = config.getBoolean("logSOAPEnvelop");

        // Same rule as the older module, with 2014 endpoints: basic_2014 for SOAP 1.1 and /2014
        // for SOAP 1.2.
        if (null != soapVersion && soapVersion.trim().equals("1.2"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/2014";
        else if (null != soapVersion && soapVersion.trim().equals("1.1"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";
        if (null == soapVersion && log.isDebugEnabled())
            log.debug("Defaulting to SOAP 1.1");

        try {
            if (log.isErrorEnabled())
                log.debug("Creating configuration context and stub...");

            ConfigurationContext configurationContext = null;
            if (engageWSSecurity || logSOAPEnvelop) {
                if (log.isDebugEnabled()) {
                    log.debug("Finding custom axis2.xml");
                }
                URL axis2URL = getClass().getClassLoader().getResource("branobex_epic_connector_axis2.xml");
                if (axis2URL == null) {
                    if (log.isErrorEnabled()) {
                        log.error("The configuration file "
                                + "branobex_epic_connector_axis2.xml"
                                + " is not present.");
                    }
                    throw new ConnectorException("The configuration file "
                            + "branobex_epic_connector_axis2.xml"
                            + " is not present.");
                }
                String axis2XMLFilePath = axis2URL.toURI().getPath();
                if (axis2XMLFilePath != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Loading configuration through custom axis2.xml");
                    }
                    configurationContext = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, axis2XMLFilePath);
                }
            }
            stub2014 = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub(configurationContext,
                    target);

            // Default to SOAP 1.1
            stub2014._getServiceClient().getOptions()
                .setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");

            // Switch to SOAP 1.2 if mentioned in configuration
            if (null != soapVersion && soapVersion.trim().equals("1.2")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.2 URL: " + target);
                }
                stub2014._getServiceClient().getOptions()
                    .setSoapVersionURI("http://www.w3.org/2003/05/soap-envelope");
                // If SOAP version is 1.1 or not mentioned, SOAP 1.1 stays in place
            } else {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.1 URL: " + target);
                }
            }

            if (engageWSSecurity) {
                engageWSSecurity(stub2014._getServiceClient());
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagement2014Module", e);
            }
            throw new ConnectorException("Exception while connecting to Personnel 2014 service", e);
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagement2014Module", e);
            }
            throw new ConnectorException("Exception while connecting to Personnel 2014 service", e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit connectPersonnelManagement2014Module");
        }
    }

    /**
     * This is just a wrapper method that sets up WS-Security by loading the
     * epic_security_policy.xml file and setting the credentials.
     *
     */
    private void engageWSSecurity(ServiceClient serviceClient) {
        if (log.isDebugEnabled()) {
            log.debug("Entering engageWSSecurity");
        }
        try {
            if (log.isErrorEnabled()) {
                log.debug("loading Epic security policy...");
            }
            URL epicPolicyURL = getClass().getClassLoader().getResource("epic_security_policy.xml");
            if (epicPolicyURL == null) {
                throw new ConnectorException("Check epic security policy file.");
            }
            // StAXOMBuilder reads this path from the file system, so the policy file has to exist
            // as a plain file. A missing file surfaces as FileNotFoundException.
            String epicPolicyFilePath = epicPolicyURL.toURI().getPath();
            StAXOMBuilder builder = new StAXOMBuilder(epicPolicyFilePath);

            if (log.isErrorEnabled()) {
                log.debug("Building Epic security policy...");
            }

            Policy policy = PolicyEngine.getPolicy(builder.getDocumentElement());

            if (log.isErrorEnabled()) {
                log.debug("Building options...");
            }

            Options options = serviceClient.getOptions();

            // Rampart reads its policy from the "rampartPolicy" option. It has to be in place
            // before the module is engaged below.
            options.setProperty("rampartPolicy", policy);
            options.setUserName(config.getString("authUserID"));
            // authUserID is set even when null. A password is only set when one is configured, and
            // it is stored encrypted, so it goes through the current BranoBex context first.
            if (config.getString("authUserPassword") != null) {
                // Requires a BranoBex context bound to the current thread.
                BranoBexContext context = BranoBexFactory.getCurrentContext();
                options.setPassword(context.decrypt(config.getString("authUserPassword")));
            }

            if (log.isErrorEnabled()) {
                log.debug("Engaging Rampart...");
            }
            serviceClient.engageModule("rampart");
            if (log.isErrorEnabled()) {
                log.debug("Rampart engaged...");
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (FileNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (XMLStreamException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (GeneralException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit engageWSSecurity");
        }
    }

    @Override
    public List<String> getSupportedObjectTypes() {
        // Adds "group" and "account" to whatever list the superclass returns.
        List<String> types = super.getSupportedObjectTypes();
        types.add("group");
        types.add("account");
        return types;
    }

    /*
     * Initializing Core EPIC Parameters constants
     */
    private void initialiseCoreEPICVariables() {
        try {
            String user = null;
            if (log.isDebugEnabled()) {
                log.debug("Enter IntializeCoreEPICVariables Method");
            }
            // Axis 1 service for CoreBindingStub, separate from the Axis2 stubs used for personnel
            // management.
            service = new org.apache.axis.client.Service();

            String configURL = config.getString("xmlURL");

            // The Core service lives at xmlURL plus /httplistener.ashx. A missing xmlURL yields
            // "null/httplistener.ashx", which has no protocol and fails as MalformedURLException.
            configURL += "/httplistener.ashx";

            URL url = new URL(configURL);

            coreBinding = new CoreBindingStub(url, service);

            searchCriteria = new RecordSearchCriteriaType();
            searchCriteria.setINI("EMP");
            // Credentials are set only when both siteName and password are present. Otherwise user
            // stays null, and that null is what checkForAccount reads.
            if (config.getString("siteName") != null
                    && config.getString("password") != null) {
                user = config.getString("siteName");
                String password = config.getString("password");
                coreBinding.setUsername(user);
                coreBinding.setPassword(password);
            }

            if (log.isDebugEnabled()) {
                log.debug("Validating the username " + config.getString("siteName"));
            }
            // Make sure the configured account is neither locked nor disabled.
            checkForAccount(user);

            // Only a non-numeric value is rejected. Unlike getRecordsCallsThreshold, no lower
            // bound is checked, so 0 or a negative number reaches setMaximumRecordsPerFetch as is.
            if (config.getString("pageSize") != null) {
                try {
                    pageSize = Integer.parseInt(config.getString("pageSize"));
                } catch (NumberFormatException e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid pageSize " + config.getString("pageSize") + ". PageSize should be numeric value.");
                    }
                    throw new ConnectorException("Invalid pageSize " + config.getString("pageSize") + ". PageSize should be numeric value.");
                } catch (Exception e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid pageSize " + config.getString("pageSize") + e.getMessage());
                    }
                    throw new ConnectorException("Invalid pageSize " + config.getString("pageSize") + e.getMessage());
                }
            }
            // Set even when pageSize is not configured, so the criteria then carry the default
            // 500.
            searchCriteria.setMaximumRecordsPerFetch(pageSize);

            // Set the getRecordsCallsThreshold value from the configuration.
            if (config.getString("getRecordsCallsThreshold") != null) {
                try {
                    getRecordsCallsThreshold = Integer.parseInt(config.getString("getRecordsCallsThreshold"));
                } catch (NumberFormatException e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + ". getRecordsCallsThreshold should be numeric value.");
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + ". getRecordsCallsThreshold should be numeric value.");
                } catch (Exception e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + e.getMessage());
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + e.getMessage());
                }
                // Must be greater than 0
                if (getRecordsCallsThreshold <= 0) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + getRecordsCallsThreshold + ". It should be greater than 0.");
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + getRecordsCallsThreshold + ". It should be greater than 0.");
                }
            }

            if (log.isDebugEnabled()) {
                log.debug("getRecordsCallsThreshold is " + getRecordsCallsThreshold);
                log.debug("Pagesize is " + pageSize);
            }
        } catch (MalformedURLException e) {
            if (log.isErrorEnabled()) {
                log.error(" Core EPIC Variables fails to initialize ", e);
            }
            throw new ConnectorException(
                                         "Core EPIC Variables fails to initialize - ",
                                         e);
        } catch (AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error(" Core EPIC Variables fails to initialize ", e);
            }
            throw new ConnectorException(
                                         "Core EPIC Variables fails to initialize - ",
                                         e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit IntializeCoreEPICVariables Method");
        }
    }

    /*
     * Reads the given account and fails if it is locked or disabled.
     */
    private void checkForAccount(String user) throws ConnectorException {
        // The empty map is replaced by whatever read returns for user.
        Map<String, Object> acct = new HashMap<String, Object>();
        if (log.isDebugEnabled()) {
            log.debug("Retrieving account details of User:" + user);
        }
        acct = read(user);

        if (log.isDebugEnabled()) {
            log.debug("Extracted account details of User:" + user);
        }

        // A flag only blocks when it is present, non-null and true. A missing or null flag passes.
        // A value that is not a Boolean fails the cast with ClassCastException.
        if (acct.containsKey("*locked*") && null != acct.get("*locked*")) {
            Boolean isLocked = (Boolean) acct.get("*locked*");
            if (isLocked) {
                if (log.isDebugEnabled()) {
                    log.debug("Acccount is locked of User:" + user);
                }
                throw new ConnectorException("This Account is Locked. Unlock the Account.");
            }
        }
        // Same presence, null and Boolean rules as the lock check.
        if (acct.containsKey("*disabled*") && null != acct.get("*disabled*")) {
            Boolean disabled = (Boolean) acct.get("*disabled*");
            if (disabled) {
                if (log.isDebugEnabled()) {
                    log.debug("Acccount is disabled of User:" + user);
                }
                throw new ConnectorException("This Account is Disabled. Enable the Account.");
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit from  checkForAccount: " + user);
        }

    }
}
