/*
 * Manages the users and meeting types of a Webex site by sending hand-built XML requests to the
 * site's XML service over HTTPS and reading the XML replies with DOM. Most operations follow the
 * same cycle. reqString reads the configuration, opens a fresh connection through checkProxy and
 * returns the security header. The caller appends a body, prints it to the shared writer out and
 * closes it, then reads the whole reply from the same connection and checks serv:result, turning
 * FAILURE into an exception built from serv:reason. The connection, writer and reader are instance
 * fields, so overlapping requests on one instance would share them. Listing runs through iterate,
 * getObjectsMap, IterateNextPage and PagingIterator, which share the iterator field it, the page
 * start numAccounts and the stop flag.
 */
package eldevan.connector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *  Connector for Webex accounts and meeting types (groups), using the Webex XML service.
 */
public class Webex extends AbstractConnector {

	// fields specific for Webex connector
	private String siteName;

	private String xmlURL;

	/**
	 * siteID and partnerID come from the configuration and go into the securityContext of every
	 * request header, for administrator requests and for authenticate alike.
	 */
	private String siteID;

	private String partnerID;
	
	/**
	 * Administrator credentials read from the configuration by reqString and placed in the
	 * securityContext of every request it starts. authenticate leaves these untouched and sends
	 * the caller's own identity and password instead.
	 */
	private String webExID;
	
	private String password;

	/**
	 * The full address built by reqString and authenticate. addConnection, removeConnection and
	 * the per-account loop in getObjectsMap reuse it to open a second connection within the same
	 * call, so reqString must already have run in that call.
	 */
	private String xmlServerURL;

	/**
	 * The iterator shared by iterate, IterateNextPage and PagingIterator. IterateNextPage replaces
	 * it with each new page, and PagingIterator reads this field rather than a copy of its own, so
	 * a replacement is seen at once.
	 */
	private Iterator<Map<String, Object>> it = null;

	private URL urlXMLServer;
	
	/**
	 * The connection for the request in progress. checkProxy replaces it, and an HTTP connection
	 * carries only one request and reply, so every request opens a new one before it writes.
	 */
	private URLConnection urlConnectionXMLServer;

	private Filter _filter;
	
	/**
	 * A commons-logging logger shared by all instances. Most calls test the level first, so the
	 * message text is only built when it would be written.
	 */
	private static Log log = LogFactory.getLog(Webex.class);
	
	/**
	 * The writer over the current connection's request body. reqString creates it, and each
	 * operation prints one request and closes it. Closing ends the body, so the reply can be read
	 * after that.
	 */
	private PrintWriter out;
	/**
	 * The reader for the current reply. Some methods declare a local reader with the same name,
	 * which hides this field inside them.
	 */
	private BufferedReader in;
	
	/**
	 * The 1-based position of the first account to ask for in the next page, sent as
	 * serv:startFrom. getObjectsMap advances it by the number of accounts returned.
	 * IterateNextPage sets it back to 1 once the last page has been read.
	 */
	private int numAccounts=1;
	/**
	 * Set when the last page has been read, or when the service reports that no records were
	 * found. Cleared when iterate starts a listing.
	 */
	private boolean stopIteration=false;
	
	/**
	 * These are the keys of the account maps built by getObjectsMap and read, and the item names
	 * that create matches. Each key takes the text of the reply element read next to its put.
	 */
	public static final String ATTR_WEBEXID = "WebexID";
	public static final String ATTR_FIRSTNAME = "FirstName";
	public static final String ATTR_LASTNAME = "LastName";
	public static final String ATTR_EMAIL = "Email";
	public static final String ATTR_REGISTRATIONDATE = "RegistrationDate";
	public static final String ATTR_ACTIVE = "Active";
	public static final String ATTR_TIMEZONEID = "TimezoneID";
	public static final String ATTR_COMPANY = "Company";
	public static final String ATTR_DESCRIPTION = "Description";
	public static final String ATTR_CATEGORY_ID = "CategoryID";
	public static final String ATTR_ADDR_TYPE = "AddressType";
	public static final String ATTR_COUNTRY = "Country";
	public static final String ATTR_PHONE = "Phone";
	public static final String ATTR_MOBILE_PHONE = "MobilePhone";
	public static final String ATTR_FAX = "Fax";
	public static final String ATTR_PAGER = "Pager";
	public static final String ATTR_PERSONAL_URL = "PersonalURL";
	public static final String ATTR_EXPIRATION_DATE = "ExpirationDate";
	public static final String ATTR_PS_ANNOUNCEMENT = "Prod/ServiceAnnouncement";
	public static final String ATTR_TRAINING_INFO = "TrainingInfo";
	public static final String ATTR_ELECTRONIC_INFO = "ElectronicInfo";
	public static final String ATTR_PROMOS = "Promos";
	public static final String ATTR_PRESS_RELEASE = "PressRelease";
	/**
	 * This key is filled from the same use:email element as Email, so both keys carry the same
	 * address.
	 */
	public static final String ATTR_USER_EMAIL = "UserEmail";
	public static final String ATTR_USER_PHONE = "UserPhone";
	public static final String ATTR_MAIL_INFO = "MailInfo";
	public static final String ATTR_TIME_ZONE = "TimeZone";
	public static final String ATTR_TIME_ZONE_DST = "TimeZoneWithDST";
	public static final String ATTR_SERVICE = "Service";
	public static final String ATTR_HOST = "Host";
	public static final String ATTR_TELE_CONF_CALL_OUT = "TelephoneConferenceCallOut";
	public static final String ATTR_TELE_CONF_CALL_OUT_INTL = "TelephoneConferenceCallOutInternational";
	public static final String ATTR_TELE_CONF_CALL_IN = "TelephoneConferenceCallIn";
	public static final String ATTR_TELE_CONF_TOLL_FREE_CALL_IN = "TelephoneConferenceTollFreeCallIn";
	public static final String ATTR_SITE_ADMIN = "SiteAdmin";
	public static final String ATTR_VOIP = "VOIP";
	public static final String ATTR_SITE_ADMIN_VIEW_ONLY = "SiteAdminwithViewOnly";
	public static final String ATTR_LAB_ADMIN = "LabAdmin";
	public static final String ATTR_OTHER_TELECONF = "OtherTeleConferencing";
	public static final String ATTR_TELE_CONF_CALLIN_INTL = "TeleConferenceCallInInternational";
	public static final String ATTR_ATTENDEE_ONLY = "AttendeeOnly";
	public static final String ATTR_RECORDING_EDITOR = "RecordingEditor";
	public static final String ATTR_MEETING_ASSIST = "MeetingAssist";
	public static final String ATTR_MEETING_TYPE = "MeetingType";
	/**
	 * This key is stored together with the *locked* key, from the same use:lockAccount text.
	 */
	public static final String ATTR_LOCKED = "Locked";
	
	/**
	 * These are the keys of the group maps built from the meeting type list. The group key for
	 * Active has the same text as the account key Active.
	 */
	public static final String ATTR_PROD_CODE_PREFIX = "ProductCodePrefix";
	public static final String ATTR_GRP_ACTIVE = "Active";
	public static final String ATTR_GRP_DISPLAY = "DisplayName";
	public static final String ATTR_PRI_TOLL_CALL_IN_NO = "PrimaryTollCallInNumber";
	public static final String ATTR_PRI_TOLL_FREE_CALL_IN_NO = "PrimaryTollFreeCallInNumber";
	public static final String ATTR_GROUP_NAME = "GroupName";
	public static final String ATTR_MEETING_TYPE_ID = "MeetingTypeID";
	public static final String ATTR_SERVICE_TYPE = "ServiceType";

	/**
	 * This is the iterator that iterate returns; it pulls further pages when the current one runs
	 * out. Its methods work on the connector's field it, not on a copy. hasNext installs the next
	 * page through IterateNextPage, and next and remove act on whatever page the field holds at
	 * that moment.
	 */
	private class PagingIterator
		implements Iterator<Map<String, Object>> {

		private Iterator<Map<String, Object>> itc;

		/**
		 * The last map returned by next.
		 */
		Map<String, Object> obj;

		public PagingIterator(Iterator<Map<String, Object>> it1) {
			// itc keeps the field's value at construction. The methods below read the field it
			// directly, so they follow each page that IterateNextPage installs.
			itc = it;
		}

		/**
		 * When the current page is used up, IterateNextPage fetches the next one and hasNext
		 * answers for that page. For example, with 50 accounts per page, the call after the 50th
		 * next finds the page empty and loads accounts 51 to 100. After the last page,
		 * IterateNextPage hands back the same empty iterator, so hasNext returns false.
		 */
		public boolean hasNext() {
			if (it.hasNext()==false)
			{
				it = IterateNextPage(null);
				return it.hasNext();
			}
			else
			return it.hasNext();
		}

		/**
		 * Each returned map is also removed from the collection behind the iterator. For a page
		 * fetched by IterateNextPage, that collection is the accounts map itself, so the page
		 * empties as it is read. Callers must not call remove after next, because next has already
		 * removed the element and a second remove on these iterators throws IllegalStateException.
		 */
		public Map<String, Object> next() {
			obj = it.next();
			if (obj != null) {
				remove();
			}
			return obj;
		}

		/**
		 * Delegates to the iterator of the current page.
		 */
		public void remove() {
			it.remove();
		}
	}

	/**
	 * Returns an iterator over the next page of accounts, or the current
	 * iterator once all pages have been read.
	 *
	 * @param  filter
	 */
		public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {

		try {
			// Once stopIteration is set, no request is sent. The start position goes back to 1 for
			// the next listing, and the exhausted iterator is returned, which makes
			// PagingIterator.hasNext return false.
			if(stopIteration==true)
            {
				numAccounts=1;
				return it;
            }
				
			// Only accounts are paged. For any other object type the current, already-read
			// iterator is returned unchanged, so a group listing ends after its single request.
			// getObjectsMap reads and advances numAccounts, so the new page starts just after the
			// last account already returned.
			if ("account".equals(objectType)) {
				if(log.isDebugEnabled()){
					log.debug("IterateNextPage - Before getObjectsMap().values()");}
				it = getObjectsMap().values().iterator();
				if(log.isDebugEnabled()){
					log.debug("IterateNextPage - After getObjectsMap().values()");}
			}  
		} catch (Exception e) {
			if(log.isDebugEnabled()){
				log.debug("Exception occured",e);
			}
			throw new ConnectorException(e);
		}
		return it;
	}

	/**
	 * The accounts of the current page, keyed by webExId. getObjectsMap replaces this with a new
	 * map before each page request, so it holds at most one page.
	 */
	private Map<String, Map<String, Object>> accounts = new HashMap<String, Map<String, Object>>();

	/**
	 * Meeting types keyed by name. Unlike accounts, this map is not replaced between listings, so
	 * names from an earlier listing stay in it and a repeated name overwrites the earlier entry.
	 */
	private Map<String, Map<String, Object>> groups = new HashMap<String, Map<String, Object>>();

	/**
	 * Initialization of global fields
	 *
	 */
    public void init(){
    	// Sets the configuration-derived strings to empty strings, so they are not null before
    	// reqString or authenticate first fill them from the configuration.
    	siteName = new String();
		xmlURL = new String();
		siteID = new String();
		partnerID = new String();
		webExID = new String();
		password =  new String();
		xmlServerURL = new String();
		siteName = new String();
    }

	/**
	 * Non parameterised Constructor
	 */
	public Webex()
		throws Exception{
		super();
		init();
		if(log.isDebugEnabled()){
		log.debug("inside non parameterised constructor of Webex");
		}
	}

	/**
	 * Construct a new instance.
	 * @param config The configuration.
	 * @param log The logger.
	 */
	public Webex(ConnectorConfig config, eldevan.Log log) {
		// Passes the configuration to the parent. reqString and authenticate later read their
		// settings through the inherited config field.
		super(config, log);
		init();
		// Inside this constructor, log refers to the eldevan.Log parameter, not the static
		// commons-logging field.
		if(log.isDebugEnabled()){
		log.debug("inside parameterised constructor of Webex");
		}
	}

	/**
	 * Nothing is kept open between calls: each request closes its own writer and reader, and the
	 * next request opens a new connection.
	 */
	public void close() {

	}

	/**
	 * Starts every administrator request. It rereads the connection settings, opens a new
	 * connection, attaches a UTF-8 writer to it in out, and returns a buffer with the XML
	 * declaration, the opening serv:message and a header holding the configured credentials.
	 * Callers append a body and the closing serv:message tag, then print the buffer to out and
	 * close it. Calling it again replaces the previous connection, so it has to come before each
	 * request and not after.
	 */
	public StringBuffer reqString()
	{
		StringBuffer reqXML = new StringBuffer();
		siteName = config.getString("siteName");
		xmlURL = config.getString("xmlURL");
		siteID = config.getString("siteID");
		partnerID = config.getString("partnerID");
		webExID = config.getString("webexID");
		password = config.getString("password");
		xmlServerURL = "https://"+siteName+".webex.com/"+xmlURL;
		try
		{
			// setDoOutput must be set before getOutputStream. With output enabled,
			// HttpURLConnection sends the body as a POST, and getOutputStream connects, so an
			// unreachable host shows up here as IOException.
			urlXMLServer = new URL (xmlServerURL);
			checkProxy();
			urlConnectionXMLServer.setDoOutput (true);
			out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
		}
		catch(MalformedURLException e)
		{
			if(log.isErrorEnabled()){
			log.error("Failed with MalformedURLException",e);
			}
			throw new ConnectorException("Failed with MalformedURLException - "+e.getMessage());
		}
		catch(IOException e)
		{
			
			if(log.isErrorEnabled()){
				log.error("Failed with IOException",e);
				}
			throw new ConnectorException("Failed with IOException required value can't be null - "+e.getMessage());
		}
		catch(Exception e)
		{
			// Any other failure, such as the cast in checkProxy or an error from ConnectorProxy,
			// becomes a ConnectorException that carries only the message text.
			if(log.isErrorEnabled()){
			log.error("Failed with exception - ",e);
			}
			throw new ConnectorException("Failed with exception - "+e.getMessage());
		}
		// Credential values pass through escapeXml, so a password that contains < or & still
		// leaves the document well-formed.
		reqXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
		reqXML.append("<serv:message xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "); 
		reqXML.append("xmlns:serv=\"http://www.webex.com/schemas/2002/06/service\"");
		reqXML.append(" xsi:schemaLocation=\"http://www.webex.com/schemas/2002/06/service\">\r\n");
		reqXML.append("<header>\r\n");
		reqXML.append("<securityContext>\r\n");
		reqXML.append("<webExID>"+escapeXml(webExID)+"</webExID>\r\n");
		reqXML.append("<password>"+escapeXml(password)+"</password>\r\n");
		reqXML.append("<siteID>"+escapeXml(siteID)+"</siteID>\r\n");
		reqXML.append("<partnerID>"+escapeXml(partnerID)+"</partnerID>\r\n");
		reqXML.append("</securityContext>\r\n");
		reqXML.append("</header>\r\n"); 
		return reqXML;
	}
	
	/**
	 * Checks the configured credentials by asking for the configured administrator's own record
	 * with GetUser. It returns normally for any result other than FAILURE and throws
	 * ConnectorException with the service's reason when the result is FAILURE. The user data in
	 * the reply is not kept.
	 */
	public void testConnection()
	{
		
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
		reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
		reqXML.append("<webExId>"+escapeXml(webExID)+"</webExId>");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");
		// Closing the writer finishes the request body; the reply on this connection can only be
		// read after that.
		out.println(reqXML);
		out.close();
		try
		{
			String line=new String("".getBytes(),"UTF-8");
			String respXML=new String("".getBytes(),"UTF-8");
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
            // readLine drops the line endings, so the lines are joined with no separator. This
            // changes nothing in the parsed elements unless some element text spans two lines, in
            // which case the two parts run together.
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
            in.close();
                	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                	// With DOCTYPE declarations disallowed, a reply that contains one fails with
                	// SAXException, so no DTD or external entity named in a reply is loaded.
                	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        	        DocumentBuilder db ;
        	        
							db = dbf.newDocumentBuilder();
						
        	        InputSource is = new InputSource();
        	        is.setCharacterStream(new StringReader(respXML));
        	       
        	        final Document doc = db.parse(is);    	    	 
        	        
        	        // The factory is not namespace-aware, so getElementsByTagName matches the
        	        // literal prefixed name. The reply must therefore use the prefix serv for
        	        // these elements, and the same holds for the use, com and mtgtype names read
        	        // elsewhere in this class.
        	        NodeList nodes = doc.getElementsByTagName("serv:message");
		            
		            Element elements = (Element) nodes.item(0);
		            
		        	NodeList names = elements.getElementsByTagName("serv:result");
		        	Element liness = (Element) names.item(0);
		        	// getCharacterDataFromElement returns ? when serv:result is missing or has no
		        	// text. Since ? is not FAILURE, that case is treated as success here and in
		        	// the other operations.
		        	String res = getCharacterDataFromElement(liness);
		        	// The comparison ignores case, so failure or Failure counts as a failure too.
		        	if("FAILURE".equalsIgnoreCase(res))
		        	{
					        	NodeList reason = elements.getElementsByTagName("serv:reason");
					        	liness = (Element) reason.item(0);
					        	res = getCharacterDataFromElement(liness);	
					        	if(log.isErrorEnabled()){
					        	log.error("Test Connection failed with error required field can't be null - "+res);
					        	}
					        	throw new ConnectorException("Test Connection failed with error required field can't be null - "+res);
		        	}
					        	else
					        	{ 
					        		return;
					        	}
        }
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Test Connection failed with IOException",e);
			}
			throw new ConnectorException("Test Connection failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Test Connection failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Test Connection failed with ParserConfigurationException  - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Test Connection failed with SAXException",e);
			}
			throw new ConnectorException("Test Connection failed with SAXException - "+e.getMessage());
		}
	}
	
	

	/**
	 * Opens the connection to the XML server, through the configured proxy if there is one
	 *
	 */
	private void checkProxy() throws IOException {
		  // ConnectorProxy decides from the URL whether a proxy applies; a null answer means a
		  // direct connection. The connection is cast to HttpURLConnection, which an https URL
		  // satisfies, and stored in the shared field that the caller then writes to.
		  ConnectorProxy connProxy = new ConnectorProxy();
		  Proxy proxy = connProxy.getProxy(urlXMLServer);
		  if (proxy != null)
		  {
			  if(log.isDebugEnabled()){
			  log.debug("Inside proxy != null");
			  }
			  urlConnectionXMLServer = (HttpURLConnection) urlXMLServer.openConnection(proxy);
		  }
		  else  
		  {
			  if(log.isDebugEnabled()){
			  log.debug("No proxy configured");
			  }
			  urlConnectionXMLServer = (HttpURLConnection) urlXMLServer.openConnection();
		  }		 
	}
	
	/**
	 * UnLock Account
	 *
	 * @param nativeIdentifier of the object.
     * @param options Map of name/value pair
	 */
	public Result unlock(String nativeIdentifier1, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {

		// Sends SetUser with lockAccount set to false for the given user. The Committed result is
		// returned unchanged on success, and a FAILURE reply throws ConnectorException carrying
		// the service's reason.
		Result result = new Result(Result.Status.Committed);

		String nativeIdentifier=null;
		try
		{
			// The identifier is encoded to UTF-8 bytes and decoded again as UTF-8, so the text stays
			// the same.
			nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");
		} 
		catch (UnsupportedEncodingException e1) 
		{
			if(log.isDebugEnabled()){			
			log.debug("Unsupported Encoding",e1);
			}
			// On this path a Failed result is returned instead of an exception being thrown.
			result.fail("Unsupported Encoding");
			result = new Result(Result.Status.Failed);
			return result;
		}
		
		// reqString must run before anything is printed to out, because it opens both the
		// connection and the writer for this request.
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
		reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
		reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
		reqXML.append("<security>\r\n");
		// Only the lock flag is sent inside security, so the request changes the lock flag and
		// nothing else in the user record.
		reqXML.append("<lockAccount>false</lockAccount>\r\n");
		reqXML.append("</security>\r\n");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");		
		
		out.println(reqXML);
		out.close();
		
		try
		{
			String line=new String("".getBytes(),"UTF-8");
			String respXML=new String("".getBytes(),"UTF-8");
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
            in.close();
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	    DocumentBuilder db;
    	    
						db = dbf.newDocumentBuilder();
					
    	        InputSource is = new InputSource();
    	        is.setCharacterStream(new StringReader(respXML));
    	       
    	        Document doc = db.parse(is);    	    	 
    	        
    	         NodeList nodes = doc.getElementsByTagName("serv:message");
		            
		            Element element = (Element) nodes.item(0);
		            
		        	NodeList name = element.getElementsByTagName("serv:result");
		        	Element lines = (Element) name.item(0);

		            if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
		            {
		            	NodeList reason = element.getElementsByTagName("serv:reason");
		            	lines = (Element) reason.item(0);
		            	String res = getCharacterDataFromElement(lines);
		            	
		            	result = new Result(Result.Status.Failed);
		            	if(log.isErrorEnabled()){
		            	log.error("Change Password failed with error - "+res);
		            	}
		            	throw new ConnectorException("Change Password failed with error - "+res);
		            }
		            else
		            return result;
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Change Password failed with IOException",e);
			}
			throw new ConnectorException("Change Password failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Change Password failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Change Password failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Change Password failed with SAXException",e);
			}
			throw new ConnectorException("Change Password failed with SAXException - "+e.getMessage());
		}
	}

	/**
	 * Returns the set of features supported.
	 *
	 * @param  String
	 * @return List<Connector.Feature>
	 */
	
	public List<Connector.Feature> getSupportedFeatures(String objectType) {
		// Every Feature constant is reported for every object type; the argument does not affect
		// the answer. Arrays.asList gives a fixed-size list, so callers cannot add to it or remove
		// from it.
		return Arrays.asList(Connector.Feature.values());
	}
	
	/**
	 * Returns the supported object types.
	 *
	 * @return List<String>
	 */
	
	public List<String> getSupportedObjectTypes() {
		// Both type names are appended to the list that the parent returns, so that list must
		// allow additions.
		List<String> types = super.getSupportedObjectTypes();
		types.add("group");
		types.add("account");
		return types;

	}
	
	/**
	 * Lists accounts (one page) or groups, depending on the object type
	 *
	 */
	private Map<String, Map<String, Object>> getObjectsMap()
	{
	    // The branch depends on the objectType the connector holds. For account, one page of users
	    // is fetched, at the cost of one list request plus one GetUser request for each listed
	    // user, and the page is returned as a new map keyed by webExId. Any other type lists
	    // meeting types into the shared groups map and returns that map.
	    if ("account".equals(objectType))
		{
	    	// A fresh map for each call keeps only the current page, which PagingIterator then
	    	// empties as it reads.
	    	accounts = new HashMap<String, Map<String, Object>>();
	    	String pageSize =" ";
	    	// pageSize is copied into serv:maximumNum exactly as it is written in the
	    	// configuration, for example 50.
	    	pageSize = config.getString("pageSize"); 
			StringBuffer reqXML =  reqString();
			reqXML.append("<body>\r\n");
			reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.LstsummaryUser\">\r\n");
			// Boolean.valueOf is true only for the text true, in any case; a missing or different
			// value gives false. In that case the request adds an ACTIVATED filter, which leaves
			// deactivated users out. Only disabled=true lists deactivated users as well.
			String disabled = config.getString("disabled");
			Boolean dis = Boolean.valueOf(disabled);
		
			if(!dis)
			{
				reqXML.append("<use:active>ACTIVATED</use:active>\r\n");		
		    }
			reqXML.append("<listControl>\r\n");
			// startFrom is 1-based. The first page asks from 1, and each later page asks from the
			// position after the last account returned.
			reqXML.append("<serv:startFrom>"+numAccounts+"</serv:startFrom>\r\n");
			reqXML.append("<serv:maximumNum>"+pageSize+"</serv:maximumNum>\r\n");
			reqXML.append("<serv:listMethod>AND</serv:listMethod>\r\n");
			reqXML.append("</listControl>\r\n");
			reqXML.append("<order>\r\n");
			// Every page asks for ascending UID order, so successive startFrom values count
			// positions in the same ordering.
			reqXML.append("<orderBy>UID</orderBy>\r\n");
			reqXML.append("<orderAD>ASC</orderAD>\r\n");
			reqXML.append("</order>\r\n");
			reqXML.append("</bodyContent>\r\n");
			reqXML.append("</body>\r\n");
			reqXML.append("</serv:message>\r\n");
			// The list request goes over the connection that reqString opened at the start of this
			// call; the GetUser requests below each open their own.
			out.println(reqXML);
			out.close();
			
			try
			{
				String line ="";
				String respXML="";
				in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));			
	            while ((line = in.readLine()) != null) {
	            	respXML+=line;
	            }
	            in.close();
	        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    		DocumentBuilder db ;
	    		
							db = dbf.newDocumentBuilder();
						
	    	        InputSource is = new InputSource();
	    	        is.setCharacterStream(new StringReader(respXML));
	    	       
	    	        Document doc = db.parse(is);    	    	 
	    	        
	    	        NodeList nodes = doc.getElementsByTagName("serv:message");
			            
			        Element element = (Element) nodes.item(0);
			            
			        NodeList name = element.getElementsByTagName("serv:result");
			        Element lines = (Element) name.item(0);
			        if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
			        {
		            	NodeList reason = element.getElementsByTagName("serv:reason");
		            	lines = (Element) reason.item(0);
		            	String res = getCharacterDataFromElement(lines);
		            	
		            	// The exact reason Sorry, no record found, compared without case, means
		            	// there are no users from this start position. It ends the listing without
		            	// an error, and the new empty map is returned. Any other reason aborts the
		            	// page with ConnectorException.
		            	if(res.equalsIgnoreCase("Sorry, no record found"))
		            	{
		            		stopIteration = true;
		            	}
		            	else
		            	{
		            		if(log.isErrorEnabled()){
		            		log.error("Account Aggregation failed with error - "+res);
		            		}
		            		throw new ConnectorException("Account Aggregation failed with error - "+res);
		            	}
		            } 
			        else
		            {
		        		// serv:total is the number of matching users, and serv:returned is the
		        		// number in this page. If either element is missing, the text is ? and
		        		// Integer.valueOf throws NumberFormatException, which none of the catches
		        		// below take, so it reaches IterateNextPage or iterate.
		        		name = element.getElementsByTagName("serv:total");
		                lines = (Element) name.item(0);
		                Integer numb = Integer.valueOf(getCharacterDataFromElement(lines));
		                int total=numb;
		                name = element.getElementsByTagName("serv:returned");
		                lines = (Element) name.item(0);
		                numb = Integer.valueOf(getCharacterDataFromElement(lines));
		                // Example with 120 accounts and a page size of 50: numAccounts goes from 1
		                // to 51, then to 101, then to 121 after a last page of 20. 121 > 120 sets
		                // stopIteration. Because the count starts at 1, it reaches total + 1 once
		                // every account has been read.
		                numAccounts +=numb;
		                if(numAccounts>total)
		                {
		                	stopIteration=true;
		                }
		                // A use:user summary supplies only its webExId. The full record comes from
		                // a separate GetUser request for that user.
		                nodes = doc.getElementsByTagName("use:user");
				        String webID="";
				     	
				     	// This local reader hides the field in for the rest of this block.
				     	BufferedReader in = null;
				     	DocumentBuilderFactory dbfg;
				     	DocumentBuilder dbg;
				     	InputSource isg;
				     	Document docg;
				     	NodeList titles=null;
				     	Map<String, Object> acct=null;
				     	Element liness=null;
				     	
			            for (int i = 0; i < nodes.getLength(); i++) 
				        {
			            	element = (Element) nodes.item(i);
			            	name = element.getElementsByTagName("use:webExId");
			            	lines = (Element) name.item(0);
			            	webID = getCharacterDataFromElement(lines);
			            	// The header is built inline rather than through reqString, so the
			            	// configuration is not reread for each user. It carries the
			            	// credentials that reqString loaded at the start of this call.
			            	reqXML = new StringBuffer();
							reqXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
							reqXML.append("<serv:message xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "); 
							reqXML.append("xmlns:serv=\"http://www.webex.com/schemas/2002/06/service\"");
							reqXML.append(" xsi:schemaLocation=\"http://www.webex.com/schemas/2002/06/service\">\r\n");
							reqXML.append("<header>\r\n");
							reqXML.append("<securityContext>\r\n");
							reqXML.append("<webExID>"+escapeXml(webExID)+"</webExID>\r\n");
							reqXML.append("<password>"+escapeXml(password)+"</password>\r\n");
							reqXML.append("<siteID>"+escapeXml(siteID)+"</siteID>\r\n");
							reqXML.append("<partnerID>"+escapeXml(partnerID)+"</partnerID>\r\n");
							reqXML.append("</securityContext>\r\n");
							reqXML.append("</header>\r\n");
							reqXML.append("<body>\r\n");
							reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
							reqXML.append("<webExId>"+escapeXml(webID)+"</webExId>");
							reqXML.append("</bodyContent>\r\n");
							reqXML.append("</body>\r\n");
							reqXML.append("</serv:message>\r\n");
							
							// The list reply has already been read from the previous connection,
							// so a new connection is opened from the stored xmlServerURL for each
							// GetUser request.
							urlXMLServer = new URL (xmlServerURL);
							checkProxy();
							urlConnectionXMLServer.setDoOutput (true);
							out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
							out.println(reqXML);
							out.close();	
												
							in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
							
							line = new String("".getBytes(),"UTF-8");
							respXML = new String("".getBytes(),"UTF-8");
				            
				            while ((line = in.readLine()) != null) 
				            {
				            	respXML+=line;
				            }
				            in.close();
				            
				        	dbfg = DocumentBuilderFactory.newInstance();
				        	dbfg.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				    	    dbg = dbfg.newDocumentBuilder();		
		        	        
		        	        isg = new InputSource();
		        	        isg.setCharacterStream(new StringReader(respXML));
		        	        
		        	        docg = dbg.parse(isg);
		        	        
		        	        NodeList node = docg.getElementsByTagName("serv:message");
		        	 		
		        	 		element = (Element) node.item(0);

		        	 		name = element.getElementsByTagName("serv:result");
				            lines = (Element) name.item(0);

				            // A failing GetUser for any one user aborts the whole page with
				            // ConnectorException, so the users already collected in this call are
				            // not returned.
				            if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
				            {
				            	NodeList reason = element.getElementsByTagName("serv:reason");
				            	lines = (Element) reason.item(0);
				            	String res = getCharacterDataFromElement(lines);
				            	if(log.isErrorEnabled()){
				            	log.error("Account Aggregation (Get User) failed with error - "+res);
				            	}
				            	throw new ConnectorException("Account Aggregation (Get User) failed with error - "+res);
				            }
				            else
				            {
		        	 	        // Each user gets a new map. node holds the serv:message elements
		        	 	        // of this reply, normally one, and the searches below cover every
		        	 	        // element inside each of them.
		        	 	        acct=new HashMap<String, Object>();
		        	 	        
		        	 	        for(int j =0;j<node.getLength();j++)
				            	{
		        	 	        	 Element elements = (Element) node.item(j);
				            		
		        	 	        	 // Every field below follows one rule unless noted. The text
		        	 	        	 // of the first matching element is stored when the element
		        	 	        	 // exists, and the key is left out when it does not.
		        	 	        	 titles = elements.getElementsByTagName("use:webExId");
		        	 	        	 liness = (Element) titles.item(0);
				        			 if(liness!=null)
		        	 	        	 acct.put(ATTR_WEBEXID,getCharacterDataFromElement(liness));
				        			 
		        	 	        	 titles = elements.getElementsByTagName("use:firstName");
		        	 	        	 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_FIRSTNAME,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:lastName");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_LASTNAME,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:email");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_EMAIL,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:registrationDate");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_REGISTRATIONDATE,getCharacterDataFromElement(liness));
				        			 
				        			 // The same lockAccount text is stored under both *locked* and
				        			 // Locked.
				        			 titles = elements.getElementsByTagName("use:lockAccount");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
				        			 {
						        	 acct.put("*locked*",getCharacterDataFromElement(liness));
						        	 acct.put(ATTR_LOCKED,getCharacterDataFromElement(liness));
				        			 }
				        			 
				        			 // use:active is read without a presence check. A missing
				        			 // element gives ?, and Active is then stored as ?. Only the
				        			 // *disabled* put belongs to the if, so Active is stored in
				        			 // every case. DEACTIVATED, in any case, sets *disabled* to
				        			 // true; any other value leaves that key out.
				        			 titles = elements.getElementsByTagName("use:active");
				        			 liness = (Element) titles.item(0);
				        			 String act= getCharacterDataFromElement(liness);
				        			 if(act.equalsIgnoreCase("DEACTIVATED"))
				        			 acct.put("*disabled*",true);
						        	 acct.put(ATTR_ACTIVE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:timeZoneID");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TIMEZONEID,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:company");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_COMPANY,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:description");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_DESCRIPTION,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:categoryId");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_CATEGORY_ID,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("com:addressType");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_ADDR_TYPE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("com:country");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_COUNTRY,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("com:phone");
				        			 liness = (Element) titles.item(0);
				        			 // Commas are removed from this phone number and from the
				        			 // mobile, fax and pager numbers below, so 1,555,0100 is
				        			 // stored as 15550100.
				        			 if(liness!=null)
						        	 acct.put(ATTR_PHONE,getCharacterDataFromElement(liness).replace(",", ""));
				        			 
				        			 titles = elements.getElementsByTagName("com:mobilePhone");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_MOBILE_PHONE,getCharacterDataFromElement(liness).replace(",", ""));
				        			 
				        			 titles = elements.getElementsByTagName("com:fax");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_FAX,getCharacterDataFromElement(liness).replace(",", ""));
		        			 
				        			 titles = elements.getElementsByTagName("use:pager");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_PAGER,getCharacterDataFromElement(liness).replace(",", ""));
				        			 
				        			 titles = elements.getElementsByTagName("use:personalUrl");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_PERSONAL_URL,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:expirationDate");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_EXPIRATION_DATE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:prodAnnounce");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_PS_ANNOUNCEMENT,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:trainingInfo");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TRAINING_INFO,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:electronicInfo");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_ELECTRONIC_INFO,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:promos");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_PROMOS,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:press");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_PRESS_RELEASE,getCharacterDataFromElement(liness));
				        			 
				        			 // use:email is read a second time here for UserEmail, so
				        			 // Email and UserEmail hold the same value.
				        			 titles = elements.getElementsByTagName("use:email");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_USER_EMAIL,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:phone");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_USER_PHONE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:mail");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_MAIL_INFO,getCharacterDataFromElement(liness));
				        			 
				        			 // Every use:meetingType element is collected, not just the
				        			 // first, into a list stored under MeetingType. When the user
				        			 // has none, the key is left out rather than stored as an
				        			 // empty list.
				        			 titles = elements.getElementsByTagName("use:meetingType");
				        			 int no = titles.getLength();
				        			 if(no>0)
				        			 {
				        				 List<String> meet = new ArrayList<String>();
				        				 for(int p = 0;p<no;p++)
				        				 {
				        					 liness = (Element) titles.item(p);
				        					 if(liness!=null)
				        					 meet.add(getCharacterDataFromElement(liness));
				        				 }
				        				 acct.put(ATTR_MEETING_TYPE,meet);
				        			 }
				        					 
				        	        
				        			 titles = elements.getElementsByTagName("use:timeZone");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TIME_ZONE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:timeZoneWithDST");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TIME_ZONE_DST,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:service");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_SERVICE,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:host");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_HOST,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:teleConfCallOut");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TELE_CONF_CALL_OUT,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:teleConfCallOutInternational");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TELE_CONF_CALL_OUT_INTL,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:teleConfCallIn");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TELE_CONF_CALL_IN,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:teleConfTollFreeCallIn");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TELE_CONF_TOLL_FREE_CALL_IN,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:siteAdmin");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_SITE_ADMIN,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:voiceOverIp");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_VOIP,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:roSiteAdmin");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_SITE_ADMIN_VIEW_ONLY,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:labAdmin");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_LAB_ADMIN,getCharacterDataFromElement(liness));
				        			
				        			 titles = elements.getElementsByTagName("use:otherTelephony");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_OTHER_TELECONF,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:teleConfCallInInternational");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_TELE_CONF_CALLIN_INTL,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:attendeeOnly");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_ATTENDEE_ONLY,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:recordingEditor");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_RECORDING_EDITOR,getCharacterDataFromElement(liness));
				        			 
				        			 titles = elements.getElementsByTagName("use:meetingAssist");
				        			 liness = (Element) titles.item(0);
				        			 if(liness!=null)
						        	 acct.put(ATTR_MEETING_ASSIST,getCharacterDataFromElement(liness));
				        			 
				        			 // The map is keyed by the webExId from the list summary, not
				        			 // by the value read back from the GetUser reply.
				        			 accounts.put(webID, acct);
				            	}
				            }
				        }
		            }
			}
			catch(IOException e)
			{
				
				
				// IOException covers a failure to connect, write or read on the list request or on
				// any per-user GetUser request in this call.
				if(log.isErrorEnabled()){
				log.error("Account Aggregation failed with IOException",e);
				}
				throw new ConnectorException("Account Aggregation failed with IOException - "+e.getMessage());
			}
			catch(ParserConfigurationException e)
			{
				if(log.isErrorEnabled()){
				log.error("Account Aggregation failed with ParserConfigurationException",e);
				}
				throw new ConnectorException("Account Aggregation failed with ParserConfigurationException - "+e.getMessage());
			}
			catch(SAXException e)
			{
				if(log.isErrorEnabled()){
				log.error("Account Aggregation failed with SAXException",e);
				}
				throw new ConnectorException("Account Aggregation failed with SAXException - "+e.getMessage());
			}
			// On the no-record path, this is the new, empty map.
			return accounts;
		}
	    else 
	    {
	    	
	    	// Meeting types are requested once, from position 1, asking for at most 10 entries
	    	// with the OR list method. No further page is requested, and IterateNextPage does not
	    	// page groups.
	    	StringBuffer reqXML =  reqString();
			reqXML.append("<body>\r\n");
			reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.meetingtype.LstMeetingType\">");
			reqXML.append("<listControl>");
			reqXML.append("<startFrom>1</startFrom>");
			reqXML.append("<maximumNum>10</maximumNum>");
			reqXML.append("<listMethod>OR</listMethod>");
			reqXML.append("</listControl>");
			reqXML.append("</bodyContent>\r\n");
			reqXML.append("</body>\r\n");
			reqXML.append("</serv:message>\r\n");		
			
			out.println(reqXML);
			out.close();
    		
	    	try {
				// This local reader hides the field for the rest of this block.
				BufferedReader in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
				  String line=new String("".getBytes(),"UTF-8");
		          String respXML=new String("".getBytes(),"UTF-8");
		          while ((line = in.readLine()) != null) {
		           	respXML+=line;
		          }
		           in.close();
	            	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	            	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		    	    DocumentBuilder db ;
	    	    
						db = dbf.newDocumentBuilder();					
		    	     InputSource is = new InputSource();
		    	       is.setCharacterStream(new StringReader(respXML));
		    	       
		    	      Document doc = db.parse(is);  
			            NodeList node = doc.getElementsByTagName("serv:message");
			            
			            Element element = (Element) node.item(0);

			            NodeList name = element.getElementsByTagName("serv:result");
			            Element lines = (Element) name.item(0);

			            if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
			            {
			            	NodeList reason = element.getElementsByTagName("serv:reason");
			            	lines = (Element) reason.item(0);
			            	String res = getCharacterDataFromElement(lines);
			            	
			            	if(log.isErrorEnabled()){
			            	log.error("Group Aggregation failed with error - "+res);
			            	}
			            	throw new ConnectorException("Group Aggregation failed with error "+res);
			            }
			            else
			            {
			            	// Each mtgtype:meetingType element becomes one map. Unlike the account
			            	// fields, every key is stored even when its element is missing, and
			            	// then its value is ?.
			            	NodeList nodes = doc.getElementsByTagName("mtgtype:meetingType");
                        
			            	Map<String, Object> grp = null;
			            	String gName = "";
			            NodeList title = null;
			            for (int i = 0; i < nodes.getLength(); i++) 
				        {
			            	grp = new HashMap<String, Object>();
			            	element = (Element) nodes.item(i);
				            String tagName = element.getTagName();

				            name = element.getElementsByTagName("mtgtype:productCodePrefix");
				            lines = (Element) name.item(0);

				           grp.put(ATTR_PROD_CODE_PREFIX, getCharacterDataFromElement(lines));
				           
				           title = element.getElementsByTagName("mtgtype:active");
				           lines = (Element) title.item(0);
				           grp.put(ATTR_GRP_ACTIVE,getCharacterDataFromElement(lines));

				           title = element.getElementsByTagName("mtgtype:name");
				           lines = (Element) title.item(0);
				           // The name is also the key in groups, so when two meeting types share a
				           // name only the later one is kept.
				           gName = getCharacterDataFromElement(lines);
				           
				           grp.put(ATTR_GROUP_NAME,gName);

				            title = element.getElementsByTagName("mtgtype:displayName");
				            lines = (Element) title.item(0);
				           grp.put(ATTR_GRP_DISPLAY, getCharacterDataFromElement(lines));

				          title = element.getElementsByTagName("mtgtype:primaryTollCallInNumber");
				           lines = (Element) title.item(0);

				          grp.put(ATTR_PRI_TOLL_CALL_IN_NO, getCharacterDataFromElement(lines));

				          title = element.getElementsByTagName("mtgtype:primaryTollFreeCallInNumber");
				          lines = (Element) title.item(0);
				  
				          grp.put(ATTR_PRI_TOLL_FREE_CALL_IN_NO,getCharacterDataFromElement(lines));

				          title = element.getElementsByTagName("mtgtype:meetingTypeID");
				          lines = (Element) title.item(0);
					  
					      grp.put(ATTR_MEETING_TYPE_ID,getCharacterDataFromElement(lines));
					           
					      title = element.getElementsByTagName("mtgtype:serviceType");
					      lines = (Element) title.item(0);
						  
						  grp.put(ATTR_SERVICE_TYPE,getCharacterDataFromElement(lines));
						  

						  // A later meeting type with the same name overwrites this entry in the
						  // shared groups map.
						  groups.put(gName,grp);
			            }
			            }
			}
	    	catch(IOException e)
			{
				if(log.isErrorEnabled()){
				log.error("Account Group Aggregation failed with IOException",e);
				}
				throw new ConnectorException("Account Group Aggregation failed with IOException - "+e.getMessage());
			}
			catch(ParserConfigurationException e)
			{
				if(log.isErrorEnabled()){
				log.error("Account Group Aggregation failed with ParserConfigurationException",e);
				}
				throw new ConnectorException("Account Group Aggregation failed with ParserConfigurationException - "+e.getMessage());
			}
			catch(SAXException e)
			{
				if(log.isErrorEnabled()){
				log.error("Account Group Aggregation failed with SAXException",e);
				}
				throw new ConnectorException("Account Group Aggregation failed with SAXException - "+e.getMessage());
			}
	    	
	    	return groups;
	    }

	}

	/**
	 * Creates  a new account
	 *
	 * @param nativeIdentifier of the account.
     * @param List<Item>
	 */
	public Result create(String nativeIdentifier1, List<Item> items)
			throws ConnectorException, ObjectAlreadyExistsException {

		
		// Collects the item values by name, sends CreateUser, and on success sends a second
		// SetUser request through addConCreate to assign the meeting types. Any exception inside,
		// including the ConnectorException thrown for a FAILURE reply, reaches the last catch. It
		// is rethrown there as a new ConnectorException whose message begins with Create account
		// failed with exception.
		Result result = new Result(Result.Status.Committed);
		try
		{
			// Encoding to UTF-8 and decoding from UTF-8 gives back the same text. The only checked
			// failure is UnsupportedEncodingException, which is an IOException and so goes to the
			// IOException catch.
			String nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");
			
			List<String> grp = new ArrayList<String>();
			// A field with no matching item keeps a single space, and that space is sent as the
			// element value. OtherTeleConferencing starts empty instead.
			String fname = " ";
			String lname= " ";
			String active =" ";
			String emailID=" ";

			String pwd = " ";
			
			String accType = " ";

			String welMsg = " ";

			String headerImage = " ";
			
			String tcco=" ";
			String tccoi=" ";
			String tcci =" ";
			String tctfci=" ";

			String voip = " ";

			String labAdmin = " ";
			String otherTele = "";
			String attendOnly = " ";
			String recordingEdit = " ";
			String tccin = " ";
			
			for (final Item item : items) 
			{
				// Item names are compared without case. A MeetingType string is added to the list,
				// while a list value replaces the list, so a later string item is added into that
				// replacing list.
				if (item.getName().equalsIgnoreCase("MeetingType")) 
					{
					if(item.getValue() instanceof String)
					{
						grp.add((String) item.getValue());
					}
					else
					grp = (List<String>) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Groups - "+grp);
					}
			}
				if (item.getName().equalsIgnoreCase("FirstName")) 
				{
					// The value is cast to String, so a non-string value throws
					// ClassCastException, which the last catch turns into ConnectorException. The
					// same holds for the other string fields below.
					fname = new String(((String) item.getValue()).getBytes("UTF-8"),"UTF-8");	
					if(log.isDebugEnabled()){
					log.debug("Firstname - "+fname);
					}
				}
				if (item.getName().equalsIgnoreCase("LastName")) 
				{
					lname = new String(((String) item.getValue()).getBytes("UTF-8"),"UTF-8");
					if(log.isDebugEnabled()){
					log.debug("Lastname - "+lname);
					}
					}
				if (item.getName().equalsIgnoreCase("Email")) 
				{
					emailID = (String) item.getValue();				
					if(log.isDebugEnabled()){
					log.debug("Email - "+emailID);
					}
				}
				// The password item is named *password*. Its value is escaped into the request and
				// is not written to the log, unlike the other fields.
				if (item.getName().equalsIgnoreCase("*password*")) 
				{
					pwd = (String) item.getValue();
				}
				if (item.getName().equalsIgnoreCase(ATTR_TELE_CONF_CALL_OUT)) 
				{
					tcco= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Tele Conf Call Out - "+tcco);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_TELE_CONF_CALL_OUT_INTL)) 
				{
					tccoi= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Tele Conf Call Out Intl - "+tccoi);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_TELE_CONF_CALL_IN)) 
				{
					tcci= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Tele Conf Call In - "+tcci);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_TELE_CONF_TOLL_FREE_CALL_IN)) 
				{
					tctfci= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Tele Conf Call In Toll Free - "+tctfci);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_VOIP)) 
				{
					voip= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("VOIP - "+voip);
					}
				}
				// AccountType decides the privilege elements below. Host, SiteAdmin and
				// SiteAdminWithViewOnly each set one role flag, and AttendeeOnly changes which
				// elements are sent.
				if (item.getName().equalsIgnoreCase("AccountType")) 
				{
					accType= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Account Type - "+accType);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_LAB_ADMIN)) 
				{
					labAdmin= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Lab Admin - "+labAdmin);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_OTHER_TELECONF)) 
				{
					otherTele= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Other TeleConf - "+otherTele);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_TELE_CONF_CALLIN_INTL)) 
				{
					tccin= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Other TeleConf Inter - "+tccin);
					}
				}
				if (item.getName().equalsIgnoreCase(ATTR_RECORDING_EDITOR)) 
				{
					recordingEdit= (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Recording Editor - "+recordingEdit);
					}
				}
				if (item.getName().equalsIgnoreCase("WelcomeMessage")) 
				{
					// A null WelcomeMessage value leaves the default single space.
					if(item.getValue()!=null)
					{
						welMsg=  new String(((String) item.getValue()).getBytes("UTF-8"),"UTF-8");
						if(log.isDebugEnabled()){
							log.debug("Welcome Message - "+welMsg);
							}
					}					
				}
				if (item.getName().equalsIgnoreCase("HeaderImageBranding")) 
				{
					headerImage = (String) item.getValue();
					if(log.isDebugEnabled()){
					log.debug("Header Image Branding - "+headerImage);
					}
				}
				}
		
		// The request is built only after all items are read. When a field's item name appears
		// twice, the last value wins; MeetingType strings are the exception, since they
		// accumulate.
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
		reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.CreateUser\">\r\n");
		reqXML.append("<firstName>"+escapeXml(fname)+"</firstName>\r\n");
		reqXML.append("<lastName>"+escapeXml(lname)+"</lastName>\r\n");
		reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
		reqXML.append("<email>"+escapeXml(emailID)+"</email>\r\n");
		reqXML.append("<password>"+escapeXml(pwd)+"</password>\r\n");
		reqXML.append("<privilege>\r\n");
		// The account type is compared without case. Any value other than the three listed adds no
		// role flag.
		if(accType.equalsIgnoreCase("Host"))
			reqXML.append("<host>true</host>\r\n");
		else if(accType.equalsIgnoreCase("SiteAdmin"))
			reqXML.append("<siteAdmin>true</siteAdmin>\r\n");
		else if(accType.equalsIgnoreCase("SiteAdminWithViewOnly"))
			reqXML.append("<roSiteAdmin>true</roSiteAdmin>\r\n");
		
		reqXML.append("<teleConfCallOut>"+escapeXml(tcco)+"</teleConfCallOut>\r\n");
		reqXML.append("<teleConfCallOutInternational>"+escapeXml(tccoi)+"</teleConfCallOutInternational>\r\n");
		reqXML.append("<teleConfCallIn>"+escapeXml(tcci)+"</teleConfCallIn>\r\n");
		reqXML.append("<teleConfTollFreeCallIn>"+escapeXml(tctfci)+"</teleConfTollFreeCallIn>\r\n");
		reqXML.append("<voiceOverIp>"+escapeXml(voip)+"</voiceOverIp>\r\n");
		// For AttendeeOnly, the labAdmin element is left out and attendeeOnly set to true is
		// added. Every other type sends labAdmin and no attendeeOnly element.
		if(!accType.equalsIgnoreCase("AttendeeOnly"))
		reqXML.append("<labAdmin>"+escapeXml(labAdmin)+"</labAdmin>\r\n");
			
		reqXML.append("<otherTelephony>"+escapeXml(otherTele)+"</otherTelephony>\r\n");
		reqXML.append("<teleConfCallInInternational>"+escapeXml(tccin)+"</teleConfCallInInternational>\r\n");
		if(accType.equalsIgnoreCase("AttendeeOnly"))
		reqXML.append("<attendeeOnly>true</attendeeOnly>\r\n");
		reqXML.append("<recordingEditor>"+escapeXml(recordingEdit)+"</recordingEditor>\r\n");
		reqXML.append("</privilege>\r\n");
		// The create request sends ACTIVATED whatever the items say.
		reqXML.append("<active>ACTIVATED</active>\r\n");
		reqXML.append("<personalMeetingRoom>\r\n");
		// The welcome message element is left out only when the value is empty. The default single
		// space is sent when no WelcomeMessage item was given.
		if(!welMsg.equals(""))
		reqXML.append("<welcomeMessage>"+escapeXml(welMsg)+"</welcomeMessage>\r\n");
		// headerImageBranding is sent only when the value is true in any case, such as TRUE, and
		// then it carries that text as given.
		if(headerImage.equalsIgnoreCase("true"))
			reqXML.append("<headerImageBranding>"+headerImage+"</headerImageBranding>\r\n");
		reqXML.append("</personalMeetingRoom>\r\n");
		reqXML.append("<supportCenter>\r\n");
		// The support center tab order is the same fixed list for every new account.
		reqXML.append("<orderTabs>\r\n");
		reqXML.append("<tab>Tools</tab>\r\n");
		reqXML.append("<tab>Desktop</tab>\r\n");
		reqXML.append("<tab>Application</tab>\r\n");
		reqXML.append("<tab>Session</tab>\r\n");
		reqXML.append("</orderTabs>\r\n");
		reqXML.append("</supportCenter>\r\n");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");		
		
		out.println(reqXML);
		out.close();
		String line=new String("".getBytes(),"UTF-8");
        String respXML=new String("".getBytes(),"UTF-8");
        
            in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
        
          while ((line = in.readLine()) != null) {
           	respXML+=line;
          }
           in.close();
           
          DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
          dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
  	        DocumentBuilder db = dbf.newDocumentBuilder();
  	        InputSource is = new InputSource();
  	       is.setCharacterStream(new StringReader(respXML));
  	       
  	      Document doc = db.parse(is);    	    	 
  	    	
  		  NodeList nodes = doc.getElementsByTagName("serv:message");
          
         Element element = (Element) nodes.item(0);

         NodeList name = element.getElementsByTagName("serv:result");
        Element lines = (Element) name.item(0);

        if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
        {
        	NodeList reason = element.getElementsByTagName("serv:reason");
        	lines = (Element) reason.item(0);
        	result = new Result(Result.Status.Failed);
        	if(log.isErrorEnabled()){
        	log.error("Create Account failed with error - "+getCharacterDataFromElement(lines));
        	}
        	throw new ConnectorException("Create account failed with error - "+getCharacterDataFromElement(lines));
        }
        else
        { 
        	// Meeting types are assigned by a separate SetUser call after the account exists. If
        	// that call fails, the account stays created and create still throws.
        	addConCreate(nativeIdentifier, grp);
        	return result;
        }
	}
	catch(IOException e)
	{
		if(log.isErrorEnabled()){
		log.error("Create account failed with IOException",e);
		}
		throw new ConnectorException("Create account failed with IOException - "+e.getMessage());
	}
	catch(ParserConfigurationException e)
	{
		if(log.isErrorEnabled()){
		log.error("Create account failed with ParserConfigurationException",e);
		}
		throw new ConnectorException("Create account failed with ParserConfigurationException - "+e.getMessage());
	}
	catch(SAXException e)
	{
		if(log.isErrorEnabled()){
		log.error("Create account failed with SAXException",e);
		}
		throw new ConnectorException("Create account failed with SAXException - "+e.getMessage());
	}
	catch(Exception e)
	{
		// This also catches the ConnectorException thrown for a FAILURE reply above and the one
		// from addConCreate, so their text ends up after this prefix.
		if(log.isErrorEnabled()){
			log.error("Create account failed with Exception",e);
			}
			throw new ConnectorException("Create account failed with exception - "+e.getMessage());
	}
	}
	
	/**
	 * Sends SetUser with the given meeting types for the user; an empty list still sends an empty
	 * meetingTypes element. It opens its own connection through reqString, because the connection
	 * used by create has already carried the CreateUser exchange. A FAILURE reply throws
	 * ConnectorException, which create then wraps again.
	 */
	public void addConCreate(String nativeIdentifier,List<String> group)
	{
		
		try
		{
		StringBuffer reqXML = reqString();
    	reqXML.append("<body>\r\n");
    	reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
    	reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
    	reqXML.append("<meetingTypes>\r\n");
    	// The meeting types are sent in list order, each escaped separately.
    	for(int i=0;i<group.size();i++)
    	{
    		reqXML.append("<meetingType>"+escapeXml(group.get(i))+"</meetingType>\r\n");
    	}
    	reqXML.append("</meetingTypes>\r\n");
    	reqXML.append("</bodyContent>\r\n");
    	reqXML.append("</body>\r\n");
    	reqXML.append("</serv:message>\r\n");
    	out.println(reqXML);
    	out.close();
    	
    	String line=new String("".getBytes(),"UTF-8");
        String respXML=new String("".getBytes(),"UTF-8");
        BufferedReader inn;
          inn = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			while ((line = inn.readLine()) != null) {
      		respXML+=line;
       }
      inn.close();
      
    	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	        DocumentBuilder db= dbf.newDocumentBuilder();
	        InputSource is = new InputSource();
	       is.setCharacterStream(new StringReader(respXML));
	       
	      Document doc = db.parse(is);    	    	 
	    	
		  NodeList nodes = doc.getElementsByTagName("serv:message");
        
       Element element = (Element) nodes.item(0);

       NodeList name = element.getElementsByTagName("serv:result");
      Element lines = (Element) name.item(0);

      if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
      {
      	NodeList reason = element.getElementsByTagName("serv:reason");
      	lines = (Element) reason.item(0);
      	String res = getCharacterDataFromElement(lines);
      	if(log.isErrorEnabled()){
      	log.error("Add Connection for Create Account failed with error - "+res);
      	}
      	throw new ConnectorException("Add Connection for Create Account failed with error - "+res);
      }
      else
      { 
      	return;
      }
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Add Connection for Create Account failed with IOException",e);
			}
			throw new ConnectorException("Add Connection for Create Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Add Connection for Create Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Add Connection for Create Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Add Connection for Create Account failed with SAXException",e);
			}
			throw new ConnectorException("Add Connection for Create Account failed with SAXException - "+e.getMessage());
		}
	}
	
	
	
	/**
	 * Returns an account
	 *
	 * @param nativeIdentifier of the account.
	 */
	public Map<String, Object> read(String nativeIdentifier1) throws ConnectorException,
			ObjectNotFoundException {
		
		// Fetches one user with GetUser and maps the reply to the same keys as the account
		// listing. The request is sent in the first try block and the reply is read in the second.
		Map<String, Object> acct=new HashMap<String, Object>();
		
		try
		{
			
			String nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");
			
			StringBuffer reqXML =  reqString();
			reqXML.append("<body>\r\n");
			reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
			reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>");
			reqXML.append("</bodyContent>\r\n");
			reqXML.append("</body>\r\n");
			reqXML.append("</serv:message>\r\n");
			out.println(reqXML);
			out.close();
		}
		catch(IOException e)
		{
			
			if(log.isDebugEnabled()){
			log.debug("Get Account failed with IOException",e);
			}
			// Failures while building or sending the request, including a ConnectorException from
			// reqString, become a ConnectorException that keeps the original as its cause.
			throw new ConnectorException("Get Account failed with IOException - ",e);
		}
		catch(Exception e)
		{
			
			if(log.isDebugEnabled()){
			log.debug("Get Account failed with Exception",e);
			}
			throw new ConnectorException("Get Account failed with exception - ",e);
		}
		// The reply is read from the connection that reqString opened for this request.
		try
		{

			String line=new String("".getBytes(),"UTF-8");
			String respXML=new String("".getBytes(),"UTF-8");
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
            in.close();
       	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
       	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	 DocumentBuilder db ;
    	 
						db = dbf.newDocumentBuilder();
					
    	        InputSource is = new InputSource();
    	        is.setCharacterStream(new StringReader(respXML));
    	       
    	        Document doc = db.parse(is);    	    	 
    	        
    	        NodeList nodes = doc.getElementsByTagName("serv:message");
		            
		            Element elements = (Element) nodes.item(0);
		            
		        	NodeList names = elements.getElementsByTagName("serv:result");
		        Element liness = (Element) names.item(0);
		        
		        String res;
		        if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(liness)))
				{
					        	NodeList reason = elements.getElementsByTagName("serv:reason");
					        	liness = (Element) reason.item(0);
					        	res = getCharacterDataFromElement(liness);
					        	// Only the exact reason Corresponding User not found, compared
					        	// without case, becomes ObjectNotFoundException, and the catch
					        	// below rethrows it with a Get Account prefix. Any other reason
					        	// throws ConnectorException, which passes through the catches of
					        	// this block unchanged.
					        	String userNotFound = "Corresponding User not found";
					        	if(log.isErrorEnabled()){
					        	log.error("Get User failed with error - "+res);
					        	}
					        	if(userNotFound.equalsIgnoreCase(res))
					        	throw new ObjectNotFoundException(res);
					    		else
					    		throw new ConnectorException("Get User failed with error - "+res);
					        }
			Element lines=null;
		            
		         NodeList title = null;
		         // nodes holds the serv:message elements, normally one, and each search below
		         // covers every element inside them.
		         for (int i = 0; i < nodes.getLength(); i++)
		         {
		        	 Element element = (Element) nodes.item(i);
		        		
	        	 	NodeList name = element.getElementsByTagName("use:webExId");
	        	 	 lines = (Element) name.item(0);
	        	 	
	        			 if(lines!=null)
	        	 	        	 acct.put(ATTR_WEBEXID,getCharacterDataFromElement(lines));
			        			 
	        	 	        	 title = element.getElementsByTagName("use:firstName");
	        	 	        	lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_FIRSTNAME,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:lastName");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_LASTNAME,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:email");
			        			lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_EMAIL,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:registrationDate");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_REGISTRATIONDATE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:lockAccount");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
			        			 {
					        	 acct.put("*locked*",getCharacterDataFromElement(lines));
					        	 acct.put(ATTR_LOCKED,getCharacterDataFromElement(lines));
			        			 }
			        			
			        			 title = element.getElementsByTagName("use:active");
			        			 lines = (Element) title.item(0);
			        			 // Active is stored for every reply, as ? when use:active is
			        			 // missing. DEACTIVATED, in any case, also sets *disabled* to
			        			 // true.
			        			 String act= getCharacterDataFromElement(lines);
			        			 acct.put(ATTR_ACTIVE,act);
			        			 if(act.equalsIgnoreCase("DEACTIVATED"))
					        	 acct.put("*disabled*",true);
					        	 
			        			 title = element.getElementsByTagName("use:timeZoneID");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TIMEZONEID,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:company");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_COMPANY,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:description");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_DESCRIPTION,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:categoryId");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_CATEGORY_ID,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("com:addressType");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_ADDR_TYPE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("com:country");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_COUNTRY,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("com:phone");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_PHONE,getCharacterDataFromElement(lines).replace(",", ""));
			        			 
			        			 title = element.getElementsByTagName("com:mobilePhone");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_MOBILE_PHONE,getCharacterDataFromElement(lines).replace(",", ""));
			        			 
			        			 title = element.getElementsByTagName("com:fax");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)	
					        	 acct.put(ATTR_FAX,getCharacterDataFromElement(lines).replace(",", ""));
	        			 
			        			 title = element.getElementsByTagName("use:pager");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_PAGER,getCharacterDataFromElement(lines).replace(",", ""));
			        			 
			        			 title = element.getElementsByTagName("use:personalUrl");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_PERSONAL_URL,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:expirationDate");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_EXPIRATION_DATE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:prodAnnounce");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)	
					        	 acct.put(ATTR_PS_ANNOUNCEMENT,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:trainingInfo");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TRAINING_INFO,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:electronicInfo");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_ELECTRONIC_INFO,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:promos");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_PROMOS,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:press");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_PRESS_RELEASE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:email");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_USER_EMAIL,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:phone");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_USER_PHONE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:mail");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_MAIL_INFO,getCharacterDataFromElement(lines));
			        			 
			        			 // Meeting types are collected into a list, as in the account
			        			 // listing, and the key is left out when the user has none.
			        			 title = elements.getElementsByTagName("use:meetingType");
			        			 int no = title.getLength();
			        			 if(no>0)
			        			 {
			        				 List<String> meet = new ArrayList<String>();
			        				 for(int p = 0;p<no;p++)
			        				 {
			        					 liness = (Element) title.item(p);
			        					 if(liness!=null)
			        					 meet.add(getCharacterDataFromElement(liness));
			        				 }
			        				 acct.put(ATTR_MEETING_TYPE,meet);
			        			 }
			        			
			        			 title = element.getElementsByTagName("use:timeZone");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TIME_ZONE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:timeZoneWithDST");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TIME_ZONE_DST,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:service");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_SERVICE,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:host");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_HOST,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:teleConfCallOut");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TELE_CONF_CALL_OUT,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:teleConfCallOutInternational");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TELE_CONF_CALL_OUT_INTL,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:teleConfCallIn");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TELE_CONF_CALL_IN,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:teleConfTollFreeCallIn");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TELE_CONF_TOLL_FREE_CALL_IN,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:siteAdmin");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_SITE_ADMIN,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:voiceOverIp");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_VOIP,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:roSiteAdmin");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_SITE_ADMIN_VIEW_ONLY,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:labAdmin");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_LAB_ADMIN,getCharacterDataFromElement(lines));
			        			
			        			 title = element.getElementsByTagName("use:otherTelephony");
			        			lines = (Element) title.item(0);
			        			 if(lines!=null)	
					        	 acct.put(ATTR_OTHER_TELECONF,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:teleConfCallInInternational");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_TELE_CONF_CALLIN_INTL,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:attendeeOnly");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_ATTENDEE_ONLY,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:recordingEditor");
			        			lines = (Element) title.item(0);
			        			 if(lines!=null)	
					        	 acct.put(ATTR_RECORDING_EDITOR,getCharacterDataFromElement(lines));
			        			 
			        			 title = element.getElementsByTagName("use:meetingAssist");
			        			 lines = (Element) title.item(0);
			        			 if(lines!=null)
					        	 acct.put(ATTR_MEETING_ASSIST,getCharacterDataFromElement(lines));
		          }
		        
		}
		catch(ObjectNotFoundException e)
		{
			if(log.isErrorEnabled()){
				log.error("Get Account failed with ObjectNotFoundException ",e);
				}
				throw new ObjectNotFoundException("Get Account failed with ObjectNotFoundException -"+e.getMessage());
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Get Account failed with IOException",e);
			}
			throw new ConnectorException("Get Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Get Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Get Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Get Account failed with SAXException",e);
			}
			throw new ConnectorException("Get Account failed with SAXException - "+e.getMessage());
		}
		
		if(log.isDebugEnabled()){
		log.debug("After retrieve user");
		}
		// The map holds Active plus only those keys whose elements were present in the reply.
		return acct;
	}
	
	/**
	 * Returns the value with the XML special characters replaced by entity references
	 */
	private static String escapeXml(String value)
	{
		// A null value comes back as null, and the string concatenation in the callers then writes
		// the text null into the request.
		if(value==null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		// Example: a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;.
		for(int i=0;i<value.length();i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the text of the element's first child, or "?" if there is none
	 * 
	 * @return String
	 */
	public static String getCharacterDataFromElement (Element e)
	{
		// Only the first child is examined. Text, CDATA and comment nodes are all CharacterData,
		// so both <a>x</a> and <a><![CDATA[x]]></a> give x. An empty element, or one whose first
		// child is another element, gives ?. Callers compare the result with FAILURE or
		// DEACTIVATED or parse it as a number, so ? always takes the non-matching path.
		if(e!=null)
		{
	      Node child = e.getFirstChild();
		     if (child instanceof CharacterData)
		     {
		        CharacterData cd = (CharacterData) child;
		        return cd.getData();
		      }
		} 
	 return "?";
	}
	

	/**
	 * Get an iterator of the objects of this connector
	 *
	 * @param Filter
	 */
	public Iterator<Map<String, Object>> iterate(Filter filter) {
		// The filter is stored in the field; the requests built below are the same whatever filter
		// is given.
		_filter = filter;
		// A new listing reads its pages again, even after an earlier listing ended.
		stopIteration = false;
		
		if(log.isDebugEnabled()){
		log.debug("Before getObjectsMap().values()");
		}
		// The first page is fetched before iterate returns, so a request error surfaces here
		// rather than in hasNext. Copying the values into a new list means removals by
		// PagingIterator.next leave the accounts map of this first page untouched. numAccounts is
		// not reset here: it is 1 on a new instance and goes back to 1 only when a listing reaches
		// its end.
		it = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
		if(log.isDebugEnabled()){
		log.debug("After getObjectsMap().values()");
		}
	

		// The returned iterator and this connector share the field it, so a second iterate call
		// redirects the first iterator as well.
		return new PagingIterator(it);
	}

	
	/**
	 *Update for Add/Remove entitlement from Accounts
	 *
	 * @param nativeIdentifier of the object.
     * @param List<Item>
	 */
	public Result update(String nativeIdentifier1, List<Item> items)
	throws ConnectorException, ObjectNotFoundException {
		
		// The result starts as Failed and is replaced by the result of each Add or Remove call, so
		// the caller gets the result of the last such item. With a null or empty list, or with
		// only other operations, Failed is returned. A failing item throws, so any later items are
		// not applied.
		Result result = new Result(Result.Status.Failed);
		String nativeIdentifier=null;
		try
		{
			nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");		
		} 
		catch (UnsupportedEncodingException e) 
		{
			if(log.isErrorEnabled()){			
			log.error("Unsupported Encoding",e);
			}
			result = new Result(Result.Status.Failed);
			return	result;
		}	
	
		if (items != null) {
			String name = "";
			Object value = null;
			Item.Operation op = null;
			for (final Item item : items) {
			    name = item.getName();
				value = item.getValue();
				op = item.getOperation();
				
				
				// Each item is handled by its own read-then-write exchange, so two Add items mean
				// four requests to the service.
				switch (op) {
				case Add:

					if(log.isDebugEnabled()){
					log.debug("Inside Add connection, before add account to group");
					}
					result = addConnection(nativeIdentifier, item);
					if(log.isDebugEnabled()){
					log.debug("After add account to group");
					}
					break;
				case Remove:
					if(log.isDebugEnabled()){
					log.debug("Inside Remove connection, before remove account from group");
					}
					result = removeConnection(nativeIdentifier, item);
					if(log.isDebugEnabled()){
					log.debug("After remove account from group");
					}
					break;
				default:
					break;
				}
			}
	
		}
		// Reached only when every Add or Remove item succeeded, or when none was present.
		return result;

	}
	/**
	 * Adds Account to defined group
	 * 
	 * @return Result (success or failure)
	 * @param nativeIdentifier
	 * @param item 
	 */
	
	public Result addConnection(String nativeIdentifier,Item item)
	{
		// Adds meeting types by reading the user's current ones with GetUser, appending them to
		// the requested ones, and sending the combined list with SetUser. For example, asking for
		// A for a user who has B and C sends A, B, C. A type the user already has appears twice in
		// the request. When the item value is a list, that list itself receives the appended
		// types.
		Result result = new Result(Result.Status.Committed);
    	List<String> group = new ArrayList<String>();
		
    	// The item value is either one meeting type name or a list of names; any other type makes
    	// the cast fail with ClassCastException.
    	if(item.getValue() instanceof String)
		{
			group.add((String) item.getValue());
		}
		else
		group = (List<String>) item.getValue();	
    	
    	if(log.isDebugEnabled()){
    	log.debug("Group/s - "+group);
    	}
    	
    	try
    	{
		// A FAILURE on this GetUser throws ConnectorException inside the try. The catch for
		// Exception then rewraps it with the Add Entitlement prefix.
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
    	reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
    	reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>");
    	reqXML.append("</bodyContent>\r\n");
    	reqXML.append("</body>\r\n");
    	reqXML.append("</serv:message>\r\n");
    	// reqString has already opened a connection; a new one is opened from the same address and
    	// replaces it before anything is written.
    	urlXMLServer = new URL (xmlServerURL);
    	checkProxy();
		urlConnectionXMLServer.setDoOutput (true);
    	out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
    	out.println(reqXML);
    	out.close();	
    	
    	BufferedReader in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
    	String line = new String("".getBytes(),"UTF-8");
		String respXML = new String("".getBytes(),"UTF-8");
        
        while ((line = in.readLine()) != null) 
        {
        	respXML+=line;
        }
        in.close();
        
    	DocumentBuilderFactory dbfg = DocumentBuilderFactory.newInstance();
    	dbfg.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    DocumentBuilder dbg = dbfg.newDocumentBuilder();		
        
        InputSource isg = new InputSource();
        isg.setCharacterStream(new StringReader(respXML));
        
        Document docg = dbg.parse(isg);

		NodeList node = docg.getElementsByTagName("serv:message");
 		
 		Element elements = (Element) node.item(0);

 		NodeList names = elements.getElementsByTagName("serv:result");
        Element liness = (Element) names.item(0);
        
        if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(liness)))
        {
        	NodeList reason = elements.getElementsByTagName("serv:reason");
        	liness = (Element) reason.item(0);
        	String res = getCharacterDataFromElement(liness);

        	result = new Result(Result.Status.Failed);
        	if(log.isErrorEnabled()){
        	log.error("Add Connection (Get User) failed with error - "+res);
        	}
        	throw new ConnectorException("Add Connection (Get User) failed with error - "+res);
        }
        else
        {
        	
        	
        NodeList titles = null;
        // node holds the serv:message elements, and every use:meetingType inside them is appended
        // in document order.
        for(int j =0;j<node.getLength();j++)
		{
        	elements = (Element) node.item(j);
        	
        	titles = elements.getElementsByTagName("use:meetingType");
	        int no = titles.getLength();
	        if(no>0)
	        {
	        	for(int p = 0;p<no;p++)
	        	{
	        		liness = (Element) titles.item(p);
	        		 if(liness!=null)
	        		 group.add(getCharacterDataFromElement(liness));
	        	}

	        }
        	
	    }
        
        }
           	
    	}
    	catch(MalformedURLException e)
    	{
    		if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with MalformedURLException",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with MalformedURLException - "+e.getMessage());
    	}
    	catch(IOException e)
    	{
    		if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with IOException",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with IOException - "+e.getMessage());
    	}
    	catch(Exception e)
    	{
    		// Besides unexpected errors, this catches the ConnectorException thrown for a FAILURE
    		// reply to the GetUser request above.
    		if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with Exception",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with exception - "+e.getMessage());
    	}
		
    	// The second request starts in a new buffer from reqString, which reopens the connection.
    	// The lines below then open yet another connection and write the request to that one.
    	StringBuffer reqXML = reqString();
    	
    	reqXML.append("<body>\r\n");
    	reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
    	reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
    	// Along with the meeting types, supportedServices sets all five service flags to TRUE.
    	reqXML.append("<supportedServices><meetingCenter>TRUE</meetingCenter><eventCenter>TRUE</eventCenter><trainingCenter>TRUE</trainingCenter><supportCenter>TRUE</supportCenter><salesCenter>TRUE</salesCenter></supportedServices>");
    	reqXML.append("<meetingTypes>\r\n");
    	for(int i=0;i<group.size();i++)
    	{
    		reqXML.append("<meetingType>"+escapeXml(group.get(i))+"</meetingType>\r\n");
    	}
    	reqXML.append("</meetingTypes>\r\n");
    	reqXML.append("</bodyContent>\r\n");
    	reqXML.append("</body>\r\n");
    	reqXML.append("</serv:message>\r\n");
    	
    	try
    	{
    	urlXMLServer = new URL (xmlServerURL);
		checkProxy();
		urlConnectionXMLServer.setDoOutput (true);
	
    	out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
    	out.println(reqXML);
    	out.close();
    	String line=new String("".getBytes(),"UTF-8");
        String respXML=new String("".getBytes(),"UTF-8");
        BufferedReader inn;
       
            inn = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
		
         while ((line = inn.readLine()) != null) {
          	respXML+=line;
          }
         inn.close();
         
       	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
       	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
   	    DocumentBuilder db ;
   	    
					db = dbf.newDocumentBuilder();
				
   	        InputSource is = new InputSource();
   	        is.setCharacterStream(new StringReader(respXML));
   	       
   	        Document doc = db.parse(is);    	    	 
   	        
   	        NodeList nodes = doc.getElementsByTagName("serv:message");
		            
		            Element element = (Element) nodes.item(0);
		            
		        	NodeList name = element.getElementsByTagName("serv:result");
		        	Element lines = (Element) name.item(0);

		            // A FAILURE here throws ConnectorException, which none of this block's catches
		            // take, so it reaches the caller as thrown.
		            if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
		            {
		            	NodeList reason = element.getElementsByTagName("serv:reason");
		            	lines = (Element) reason.item(0);
		            	String res = getCharacterDataFromElement(lines);

		            	result = new Result(Result.Status.Failed);
		            	if(log.isErrorEnabled()){
		            	log.error("Add Connection failed with error - "+res);
		            	}
		            	throw new ConnectorException("Add Connection failed with error - "+res);
		            }
		            
    	}
		catch(IOException e)
		{
			
			if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with IOException",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{

			if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with ParserConfigurationException",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{

			if(log.isErrorEnabled()){
    			log.error("Add Entitlement failed with SAXException",e);
    			}
    			throw new ConnectorException("Add Entitlement failed with SAXException - "+e.getMessage());
		}
		
	
		// Committed is returned when both requests succeed.
		return result;
        
	
	}
	
	/**
	 * Remove Entitlement from Accounts
	 * 
	 * @return Result (success or failure)
	 * @param nativeIdentifier
	 * @param item 
	 */
	public Result removeConnection(String nativeIdentifier,Item item)
	{
		// Removes meeting types by reading the user's current ones, taking the requested ones away
		// with removeAll, and sending what is left with SetUser. For example, current A, B, C
		// minus B sends A and C. removeAll drops every copy of a matching name, and requested
		// names that the user does not have are ignored.
		Result result = new Result(Result.Status.Committed);
		List<String> groups = new ArrayList<String>();
		
		
		if(item.getValue() instanceof String)
		{
			groups.add((String) item.getValue());
		}
		else
		groups = (List<String>) item.getValue();	
    	
    	
		if(log.isDebugEnabled()){
		log.debug("Group/s - "+groups);
			}

        List <String> group = new ArrayList<String>();
        // reqString runs outside the try, so a ConnectorException from it reaches the caller
        // without the Delete Entitlement prefix.
        StringBuffer reqXML = reqString();
        try
        {
        
        reqXML.append("<body>\r\n");
        reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
    	reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>");
    	reqXML.append("</bodyContent>\r\n");
    	reqXML.append("</body>\r\n");
    	reqXML.append("</serv:message>\r\n");
    	
    	urlXMLServer = new URL (xmlServerURL);
    	checkProxy();
		urlConnectionXMLServer.setDoOutput (true);
    	out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
    	out.println(reqXML);
    	out.close();
    	
    	BufferedReader in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
    	String line = new String("".getBytes(),"UTF-8");
		String respXML = new String("".getBytes(),"UTF-8");
        
        while ((line = in.readLine()) != null) 
        {
        	respXML+=line;
        }
        in.close();
        
    	 DocumentBuilderFactory dbfg = DocumentBuilderFactory.newInstance();
    	 dbfg.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	    DocumentBuilder dbg = dbfg.newDocumentBuilder();		
        
        InputSource isg = new InputSource();
        isg.setCharacterStream(new StringReader(respXML));
        
        Document docg = dbg.parse(isg);
    	    
    	    
    	
    	
 		NodeList node = docg.getElementsByTagName("serv:message");
 		
 		
 		Element element = (Element) node.item(0);

 		NodeList name = element.getElementsByTagName("serv:result");
        Element lines = (Element) name.item(0);

        if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
        {
        	NodeList reason = element.getElementsByTagName("serv:reason");
        	lines = (Element) reason.item(0);
        	String res = getCharacterDataFromElement(lines);

        	result = new Result(Result.Status.Failed);
        	if(log.isErrorEnabled()){
        	log.error("Delete Entitlement (Get User) failed with error - "+res);
        	}
        	throw new ConnectorException("Delete Entitlement (Get User) failed with error - "+res);
        }
        else
        {
        	Element liness= null;
        NodeList titles = null;
        
        for(int j =0;j<node.getLength();j++)
		{
        	Element elements = (Element) node.item(j);
        	
        	titles = elements.getElementsByTagName("use:meetingType");
	        int no = titles.getLength();
	        // When the user has no meeting types, nothing is removed, and an empty meetingTypes
	        // element is sent below.
	        if(no>0)
	        {
	        	for(int p = 0;p<no;p++)
	        	{
	        		liness = (Element) titles.item(p);
	        		 if(liness!=null)
	        		 group.add(getCharacterDataFromElement(liness));
	        	}

	        // removeAll runs once for each serv:message element, after that element's types have
	        // been added, so types gathered from a later element are removed only by that
	        // element's own call.
	        group.removeAll(groups);
	        }
        	
	    }
        
        }
           	
    	}
    	catch(MalformedURLException e)
    	{
    		if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with MalformedURLException",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with MalformedURLException - "+e.getMessage());
    	}
    	catch(IOException e)
    	{
    		if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with IOException",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with IOException - "+e.getMessage());
    	}
    	catch(Exception e)
    	{
    		if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with Exception",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with exception - "+e.getMessage());
    	}
        
    	// The reply to the GetUser request has been read, so reqString is called again for a new
    	// connection and header before the SetUser request.
    	reqXML = reqString();
    	
    	reqXML.append("<body>\r\n");
    	reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
    	reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
    	reqXML.append("<meetingTypes>\r\n");
    	// The remaining types are sent in the order they were read. Since the whole list is sent,
    	// this request sets the user's full set of meeting types.
    	for(int i=0;i<group.size();i++)
    	{
    		reqXML.append("<meetingType>"+escapeXml(group.get(i))+"</meetingType>\r\n");
    	}
    	reqXML.append("</meetingTypes>\r\n");
    	reqXML.append("</bodyContent>\r\n");
    	reqXML.append("</body>\r\n");
    	reqXML.append("</serv:message>\r\n");
    	
    	try
    	{
    	urlXMLServer = new URL (xmlServerURL);
		checkProxy();
		urlConnectionXMLServer.setDoOutput (true);
		out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
    	out.println(reqXML);
    	out.close();
    	String line=new String("".getBytes(),"UTF-8");
        String respXML=new String("".getBytes(),"UTF-8");
       BufferedReader inn = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
		
       while ((line = inn.readLine()) != null) {
        	respXML+=line;
        }
       inn.close();
       
     	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
     	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
 	    DocumentBuilder db;
 	    
					db = dbf.newDocumentBuilder();
				
 	        InputSource is = new InputSource();
 	        is.setCharacterStream(new StringReader(respXML));
 	       
 	      Document doc = db.parse(is);    	    	 
 	    	    
 		  NodeList nodes = doc.getElementsByTagName("serv:message");
           Element element = (Element) nodes.item(0);

           NodeList name = element.getElementsByTagName("serv:result");
           Element lines = (Element) name.item(0);

           if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
           {
           	NodeList reason = element.getElementsByTagName("serv:reason");
           	lines = (Element) reason.item(0);
           	String res = getCharacterDataFromElement(lines);

           	result = new Result(Result.Status.Failed);
           	if(log.isErrorEnabled()){
           	log.error("Delete Entitlement failed with error - "+res);
           	}
           	throw new ConnectorException("Delete Entitlement failed with error - "+res);
           }
           else
           return result;
		
    	}
		catch(IOException e)
		{

			if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with IOException",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with IOException  - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{

			if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with ParserConfigurationException",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{

			if(log.isErrorEnabled()){
    			log.error("Delete Entitlement failed with SAXException",e);
    			}
    			throw new ConnectorException("Delete Entitlement failed with SAXException - "+e.getMessage());
		}
        
	}
	
	
	/**
	 * Delete Account
	 *
	 * @param nativeIdentifier of the object.
     * @param options Map of name/value pair
	 */
	public Result delete(String nativeIdentitifer1, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {

		

		String nativeIdentitifer=null;
		// Sends DelUser for the user with syncWebOffice set to true, and returns Committed on
		// success. A FAILURE reply throws ConnectorException with the service's reason.
		Result result = new Result(Result.Status.Committed);
		try
		{
			nativeIdentitifer = new String(nativeIdentitifer1.getBytes("UTF-8"),"UTF-8");
		} 
		catch (UnsupportedEncodingException e1) 
		{
			if(log.isDebugEnabled()){
			log.debug("Unsupported Encoding",e1);
			}
			result = new Result(Result.Status.Failed);
			return	result;
		}

				
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
	    reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.DelUser\">\r\n");
		reqXML.append("<webExId>"+escapeXml(nativeIdentitifer)+"</webExId>");
		// syncWebOffice is sent as true on every delete; it is not taken from the options.
		reqXML.append("<syncWebOffice>true</syncWebOffice>");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");
		
		
		
		out.println(reqXML);
		out.close();
		try
		{
			
				in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
			    String line=new String("".getBytes(),"UTF-8");
				String respXML=new String("".getBytes(),"UTF-8");
				
	            while ((line = in.readLine()) != null) {
	            	respXML+=line;
	            }
	           in.close();
	           
	    	   DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    	   dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	       	    DocumentBuilder db ;
	       	   
							db = dbf.newDocumentBuilder();
	    	      
	       	    InputSource is = new InputSource();
	       	    is.setCharacterStream(new StringReader(respXML));	       
	       	    Document doc = db.parse(is);    	    	 
	    	     
	    		NodeList nodes = doc.getElementsByTagName("serv:message");
	    		 Element element = (Element) nodes.item(0);

	            NodeList name = element.getElementsByTagName("serv:result");
	           Element lines = (Element) name.item(0);

	           if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
	           {
	           	NodeList reason = element.getElementsByTagName("serv:reason");
	           	lines = (Element) reason.item(0);
	           	String res = getCharacterDataFromElement(lines);

	           	result = new Result(Result.Status.Failed);
	           	if(log.isErrorEnabled()){
	           	log.error("Delete Account failed with error - "+res);
	           	}
	           	throw new ConnectorException("Delete Account failed with error - "+res);
	           }
	           else
	           return result;
	       
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Delete Account failed with IOException",e);
			}
			throw new ConnectorException("Delete Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Delete Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Delete Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Delete Account failed with SAXException - "+e.getMessage());
			}
			throw new ConnectorException("Delete Account failed with SAXException - "+e.getMessage());
		}
	}

	/**
	 * Enable Account
	 *
	 * @param nativeIdentifier of the object.
     * @param options Map of name/value pair
	 */
	public Result enable(String nativeIdentifier1, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {
		// Sends SetUser with active set to ACTIVATED. disable differs only in sending DEACTIVATED,
		// and the account listing marks an account with *disabled* when it reads DEACTIVATED back.
		Result result = new Result(Result.Status.Committed);

	
		String nativeIdentifier=null;
		try
		{
			nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");
		} 
		catch (UnsupportedEncodingException e1) 
		{
			if(log.isDebugEnabled()){			
			log.debug("Unsupported Encoding",e1);
			}
			result = new Result(Result.Status.Failed);
			return	result;
		}
				
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
	    reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
		reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
		// Only the active state is sent, so the request changes that state and nothing else in the
		// user record.
		reqXML.append("<active>ACTIVATED</active>");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");
		
		out.println(reqXML);
		out.close();
		try
		{
			
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
			String line=new String("".getBytes(),"UTF-8");
			String respXML=new String("".getBytes(),"UTF-8");
			
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
           in.close();
           
    	   DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    	   dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
       	    DocumentBuilder db;      	  
       	    
						db = dbf.newDocumentBuilder();
      	      
       	    InputSource is = new InputSource();
       	    is.setCharacterStream(new StringReader(respXML));
       	       
       	    Document doc = db.parse(is);    	    	 
       	    
       	    NodeList nodes = doc.getElementsByTagName("serv:message");
			Element element = (Element) nodes.item(0);
			NodeList name = element.getElementsByTagName("serv:result");
			Element lines = (Element) name.item(0);
		  if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
    	  {
    	  	NodeList reason = element.getElementsByTagName("serv:reason");
    	  	lines = (Element) reason.item(0);
    	  	String res = getCharacterDataFromElement(lines);
    	  	
    	  	result = new Result(Result.Status.Failed);
    	  	if(log.isErrorEnabled()){
    	  	log.error("Enable account failed with error - "+res);
    	  	}
    	  	throw new ConnectorException("Enable account failed with error - "+res);
    	  }
    	  else
    	  return result;	       
		}
		catch(IOException e)
		{

			if(log.isErrorEnabled()){
			log.error("Enable Account failed with IOException",e);
			}
			throw new ConnectorException("Enable Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{

			if(log.isErrorEnabled()){
			log.error("Enable Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Enable Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{

			if(log.isErrorEnabled()){
			log.error("Enable Account failed with SAXException",e);
			}
			throw new ConnectorException("Enable Account failed with SAXException - "+e.getMessage());
		}
		
	}

	/**
	 * Disable Account
	 *
	 * @param nativeIdentifier of the object.
     * @param options Map of name/value pair
	 */
	public Result disable(String nativeIdentifier1, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {

		
		// Sends SetUser with active set to DEACTIVATED and otherwise runs as enable does,
		// returning Committed on success.
		Result result = new Result(Result.Status.Committed);

	
		String nativeIdentifier=null;
		try
		{
			nativeIdentifier = new String(nativeIdentifier1.getBytes("UTF-8"),"UTF-8");
		} 
		catch (UnsupportedEncodingException e1) 
		{
			if(log.isDebugEnabled()){
			log.debug("Unsupported Encoding",e1);
			}
			result = new Result(Result.Status.Failed);
			return	result;
		}
		
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n"); 
		reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n"); 
		reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
		// An account sent DEACTIVATED here is left out of later listings unless the disabled
		// setting is true.
		reqXML.append("<active>DEACTIVATED</active>");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");

		
		out.println(reqXML);
		out.close();
		try
		{
			
				in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
			    String line=new String("".getBytes(),"UTF-8");
				String respXML=new String("".getBytes(),"UTF-8");
				
	            while ((line = in.readLine()) != null) {
	            	respXML+=line;
	            }
	           in.close();
	           
	    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	           	    DocumentBuilder db;
	           	   
							db = dbf.newDocumentBuilder();
		         
	           	    InputSource is = new InputSource();
	           	    is.setCharacterStream(new StringReader(respXML));		       
	           	    Document doc = db.parse(is);    	    	 
	        	      
	        		NodeList nodes = doc.getElementsByTagName("serv:message");
	        		Element element = (Element) nodes.item(0);
	
	                NodeList name = element.getElementsByTagName("serv:result");
	               Element lines = (Element) name.item(0);
	               if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
	               {
	               	NodeList reason = element.getElementsByTagName("serv:reason");
	               	lines = (Element) reason.item(0);
	               	String res = getCharacterDataFromElement(lines);

	               	result = new Result(Result.Status.Failed);
	               	if(log.isErrorEnabled()){
	               	log.error("Disable Account failed with error - "+res);
	               	}
	               	throw new ConnectorException("Disable account failed with error - "+res);
	               }
	               else
	               return result;
	        		  	       
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Disable Account failed with IOException",e);
			}
			throw new ConnectorException("Disable Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Disable Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Disable Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Disable Account failed with SAXException",e);
			}
			throw new ConnectorException("Disable Account failed with SAXException - "+e.getMessage());
		}
			
	}

	/**
	 * Change Account Password
	 *
	 * @param nativeIdentifier of the object.
	 * @param newPassword
	 * @param currentPassword
	 * @param expiration
    * @param options Map of name/value pair
	 */
	public Result setPassword(String nativeIdentifier, String newPassword, String currentPassword, Date expiration, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {

		// Sends SetUser with the new password only; currentPassword, expiration and options do not
		// enter the request. Unlike the other operations, the identifier is used as given, without
		// the UTF-8 round trip.
		Result result = new Result(Result.Status.Committed);

	
		
		StringBuffer reqXML = reqString();
		reqXML.append("<body>\r\n");
		reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.SetUser\">\r\n");
		reqXML.append("<webExId>"+escapeXml(nativeIdentifier)+"</webExId>\r\n");
		// The new password is escaped like every other value, so characters such as & or < reach
		// the service as text.
		reqXML.append("<password>"+escapeXml(newPassword)+"</password>");
		reqXML.append("</bodyContent>\r\n");
		reqXML.append("</body>\r\n");
		reqXML.append("</serv:message>\r\n");

		
		out.println(reqXML);
		out.close();
		try
		{
			
			String line=new String("".getBytes(),"UTF-8");
			String respXML=new String("".getBytes(),"UTF-8");
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
            in.close();
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	    DocumentBuilder db;
    	    
						db = dbf.newDocumentBuilder();
						

    	    InputSource is = new InputSource();
    	    is.setCharacterStream(new StringReader(respXML));    	    		       
    	    Document doc = db.parse(is);    	    	 
    	    
    	       NodeList nodes = doc.getElementsByTagName("serv:message");
 			Element element = (Element) nodes.item(0);

            NodeList name = element.getElementsByTagName("serv:result");
           Element lines = (Element) name.item(0);
           if("FAILURE".equalsIgnoreCase(getCharacterDataFromElement(lines)))
           {
           	NodeList reason = element.getElementsByTagName("serv:reason");
           	lines = (Element) reason.item(0);
           	String res = getCharacterDataFromElement(lines);

           	result = new Result(Result.Status.Failed);
           	if(log.isErrorEnabled()){
           	log.error("Change Password failed with error - "+res);
           	}
           	throw new ConnectorException("Change Password failed with error - "+res);
           }
           else
           return result;
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Change Password failed with SAXException",e);
			}
			throw new ConnectorException("Change Password failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{

			if(log.isErrorEnabled()){
			log.error("Change Password failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Change Password failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Change Password failed with SAXException",e);
			}
			throw new ConnectorException("Change Password failed with SAXException - "+e.getMessage());
		}
		
	}

	public Map<String, Object> authenticate(String identity1, String password)
			throws ConnectorException, ObjectNotFoundException,
			AuthenticationFailedException, ExpiredPasswordException {

		
		// Checks a user's own password by sending GetUser for that user, with the user's identity
		// and password in the security header in place of the configured administrator
		// credentials. It does not call reqString, so it reads the site settings and opens the
		// connection itself.
		Map<String, Object> obj = new HashMap<String, Object>();
	
		String identity;
		try {
			identity = new String(identity1.getBytes("UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			throw new ConnectorException(e1);
		}
		// The password parameter hides the field of the same name, so the header carries the
		// caller's password. The configured webexID and password are not reloaded here.
		StringBuffer reqXML = new StringBuffer();
		// These settings are reread here because reqString is not used; they also update the
		// fields that later requests rely on.
		siteName = config.getString("siteName");
		xmlURL = config.getString("xmlURL");
		siteID = config.getString("siteID");
		partnerID = config.getString("partnerID");
		xmlServerURL = "https://"+siteName+".webex.com/"+xmlURL;
		try
		{
			urlXMLServer = new URL (xmlServerURL);
			checkProxy();
			urlConnectionXMLServer.setDoOutput (true);
			out = new PrintWriter(new OutputStreamWriter(urlConnectionXMLServer.getOutputStream (),"UTF-8"));
			
			reqXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
			reqXML.append("<serv:message xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "); 
			reqXML.append("xmlns:serv=\"http://www.webex.com/schemas/2002/06/service\"");
			reqXML.append(" xsi:schemaLocation=\"http://www.webex.com/schemas/2002/06/service\">\r\n");
			reqXML.append("<header>\r\n");
			reqXML.append("<securityContext>\r\n");
			reqXML.append("<webExID>"+escapeXml(identity)+"</webExID>\r\n");
			reqXML.append("<password>"+escapeXml(password)+"</password>\r\n");
			reqXML.append("<siteID>"+escapeXml(siteID)+"</siteID>\r\n");
			reqXML.append("<partnerID>"+escapeXml(partnerID)+"</partnerID>\r\n");
			reqXML.append("</securityContext>\r\n");
			reqXML.append("</header>\r\n");
			reqXML.append("<body>\r\n");
			reqXML.append("<bodyContent xsi:type=\"java:com.webex.service.binding.user.GetUser\">\r\n");
			reqXML.append("<webExId>"+escapeXml(identity)+"</webExId>");
			reqXML.append("</bodyContent>\r\n");
			reqXML.append("</body>\r\n");
			reqXML.append("</serv:message>\r\n");
		
		
			out.println(reqXML);
			out.close();	
		}
		catch(MalformedURLException e)
		{

			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with MalformedURLException",e);
			}
			throw new ConnectorException("Authenticate Account failed with MalformedURLException - "+e.getMessage());
		}
		catch(IOException e)
		{

			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with IOException",e);
			}
			throw new ConnectorException("Authenticate Account failed with IOException - "+e.getMessage());
		}
		catch(Exception e)
		{

			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with Exception",e);
			}
			throw new ConnectorException("Authenticate Account failed with exception - "+e.getMessage());
		}
		try 
		{
			String line=new String("".getBytes(),"UTF-8");
			String respXML= new String("".getBytes(),"UTF-8");
			in = new BufferedReader(new InputStreamReader(urlConnectionXMLServer.getInputStream(),"UTF-8"));
			
            while ((line = in.readLine()) != null) {
            	respXML+=line;
            }
            in.close();
    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	    DocumentBuilder db ;
    	    
					db = dbf.newDocumentBuilder();
			
    	        InputSource is = new InputSource();
    	        is.setCharacterStream(new StringReader(respXML));		       
    	        Document doc = db.parse(is);    	    	 
    	         
    		NodeList nodes = doc.getElementsByTagName("serv:message");
    		Element elements = (Element) nodes.item(0);
    		 
            NodeList names = elements.getElementsByTagName("serv:result");
           Element liness = (Element) names.item(0);
           String res = getCharacterDataFromElement(liness);
           // A FAILURE reply throws ConnectorException with the service's reason; this method does
           // not throw AuthenticationFailedException. Any other result counts as success.
           if("FAILURE".equalsIgnoreCase(res))
           {
		        	NodeList reason = elements.getElementsByTagName("serv:reason");
		        	liness = (Element) reason.item(0);
		        	String ress = getCharacterDataFromElement(liness);	
		        	if(log.isErrorEnabled()){
		        	log.error("Authenticate User failed with error - "+res);
		        	}
		        	throw new ConnectorException("Authenticate User failed with error - "+ress);
           }
		}
		catch(IOException e)
		{
			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with IOException",e);
			}
			throw new ConnectorException("Authenticate Account failed with IOException - "+e.getMessage());
		}
		catch(ParserConfigurationException e)
		{
			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with ParserConfigurationException",e);
			}
			throw new ConnectorException("Authenticate Account failed with ParserConfigurationException - "+e.getMessage());
		}
		catch(SAXException e)
		{
			if(log.isErrorEnabled()){
			log.error("Authenticate Account failed with SAXException",e);
			}
			throw new ConnectorException("Authenticate Account failed with SAXException - "+e.getMessage());
		}
		
        // On success, the returned map holds only WebexID, set to the identity after the UTF-8
        // round trip.
        obj.put("WebexID", identity);
		
		return obj;
	}
	}
