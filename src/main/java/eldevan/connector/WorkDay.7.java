package eldevan.connector;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import eldevan.AbstractConnector;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import branobex.tools.Util;

/**
 * WorkDayConnector class is a Generic connector that is used for managing Identities
 * from the Source Systems.
*/
public class WorkDay extends AbstractConnector {
    /** LogHandler */
    private static Log _log = LogFactory.getLog(WorkDay.class);

    /** SchemaAttributes accounts to be fetched */
    public String ATTR_JOBTITLE = "JOBTITLE";
    public String ATTR_JOBCODE = "JOBCODE";
    public String ATTR_CLASS = "CLASS";
    public String ATTR_LOCATION = "LOCATION";
    public String ATTR_COST_CENTER_REFERENCE_ID ="COST_CENTER_REFERENCE_ID";

    public String ATTR_ADDRESS_LINE_1 = "ADDRESS_LINE_1";
    public String ATTR_STATE = "STATE";
    public String ATTR_COUNRTY_CODE = "COUNTRY_CODE";
    
    public String ATTR_FULLPARTTIME = "FULLPARTTIME";

    public String ATTR_LATEST_WORKER_RECORD ="LATEST_WORKER_RECORD__C";
    public String WORKER_RECORD_UNDEFINED="Undefined";
    public String CHECK_LATEST_WORKER_RECORD="CHECK_LATEST_WORKER_RECORD";

    private boolean _bLogEnabled = false;
    private String currentOrganizationRefId = null;

    
    
    private String _responsePrefix =  "ns1";

    ArrayList<String> _attributes = null;


    /*
     * To get modified/Added schema attributes put into map.
     */
    public void getModifiedSchemaAttributesMap(Map <String, String> defaultSchemaAttributeMap) {
    	// These paths go through Worker_Job_Data below Employment_Data. CLASS joins title, time
    	// type id and employee type id with two spaces: "Engineer", "Full_time" and "Regular" give
    	// "Engineer  Full_time  Regular". A missing part becomes an empty string, and its
    	// separators stay.
    	defaultSchemaAttributeMap.put(ATTR_CLASS,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'],'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Worker_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Employee_Type_ID'])");
    	// Predicates use prefixed attribute names such as type under the response prefix, so they
    	// match only attributes in that namespace.
    	defaultSchemaAttributeMap.put(ATTR_JOBCODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Job_Profile_Summary_Data/"+_responsePrefix+":Job_Profile_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Job_Profile_ID']");
    	defaultSchemaAttributeMap.put(ATTR_JOBTITLE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Title");
    	defaultSchemaAttributeMap.put(ATTR_LOCATION,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Name");
    	// FULLPARTTIME is the same join with only title and time type, e.g. "Engineer  Full_time".
    	defaultSchemaAttributeMap.put(ATTR_FULLPARTTIME,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'])");
    	
    	defaultSchemaAttributeMap.put(ATTR_ADDRESS_LINE_1,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Address_Line_Data[@"+_responsePrefix+":Type = 'ADDRESS_LINE_1']");
    	// STATE reads the Descriptor attribute of the region reference, not an ID element.
    	defaultSchemaAttributeMap.put(ATTR_STATE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Region_Reference/@"+_responsePrefix+":Descriptor");
    	defaultSchemaAttributeMap.put(ATTR_COUNRTY_CODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Numeric-3_Code']");  		
    		
    }
    /*
     * To get default schema attributes of managed system as a map.
    */
    public void getDefaultSchemaAttributesMap(Map <String, String> defaultSchemaAttributeMap) {
        // Default paths have no Worker_Job_Data step; otherwise the same join rules apply as in
        // the modified map.
        defaultSchemaAttributeMap.put(ATTR_CLASS,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'],'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Worker_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Employee_Type_ID'])");
        defaultSchemaAttributeMap.put(ATTR_JOBCODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Job_Profile_Summary_Data/"+_responsePrefix+":Job_Profile_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Job_Profile_ID']");
        defaultSchemaAttributeMap.put(ATTR_JOBTITLE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Title");
        defaultSchemaAttributeMap.put(ATTR_LOCATION,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Name");
        defaultSchemaAttributeMap.put(ATTR_FULLPARTTIME,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'])");
        
        defaultSchemaAttributeMap.put(ATTR_ADDRESS_LINE_1,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Address_Line_Data[@"+_responsePrefix+":Type = 'ADDRESS_LINE_1']");
        defaultSchemaAttributeMap.put(ATTR_STATE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Region_Reference/@"+_responsePrefix+":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_COUNRTY_CODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Numeric-3_Code']");

    }

	
    /**
	 * 
	 * @param defaultAttributeMap - Map containing attribute name as key and default XPath as value of the map
	 * @return String containing the XSLT xml
	 * @throws Exception : If any exception occur in transforming the attribute map into xml. 
	 */
	private String createXSLTXmlFromMap(Map <String, String> defaultAttributeMap) throws Exception {
		try{
			String responsePrefix = config.getString("responsePrefix");
			if(Util.isNotNullOrEmpty(responsePrefix)){
				// The configured prefix stays in the field, so it also changes paths built later
				// by the schema map methods. Maps built before this call keep the earlier prefix,
				// which must match the one declared in the stylesheet.
				_responsePrefix = responsePrefix;
				if(_log.isDebugEnabled())
					_log.debug("Response prefix used "+_responsePrefix);
			}

			// The for-each path is relative to the document root, so the parsed response must have
			// Get_Workers_Response as its root element, in the urn:com.workday/bsvc namespace
			// bound here to the prefix. A response still wrapped in a SOAP envelope yields an
			// empty results element.
			String start = "<?xml version=\"1.0\" encoding=\"iso-8859-1\"?><xsl:stylesheet version=\"1.1\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"xml\" /><xsl:template match=\"/\" xmlns:"+_responsePrefix+"=\"urn:com.workday/bsvc\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
					"<results>"+
					"<xsl:for-each select=\""+_responsePrefix+":Get_Workers_Response/"+_responsePrefix+":Response_Data/"+_responsePrefix+":Worker\">"+
					"<object>"+
					"<xsl:attribute name=\"id\">"+
					"<xsl:value-of select=\""+_responsePrefix+":Worker_Data/"+_responsePrefix+":Worker_ID\" />"+
					"</xsl:attribute>";

			String end = "</object>"+
					"</xsl:for-each>"+
					"</results>"+
					"</xsl:template>"+
					"</xsl:stylesheet>";

			String centre = "";

			if(!Util.isEmpty(defaultAttributeMap)){
				for(Map.Entry<String, String> entry : defaultAttributeMap.entrySet()){
					// _attributes must be set before this call, or this line throws
					// NullPointerException. Only map keys listed there are emitted. Keys and
					// XPaths are inserted without escaping, so an XPath containing a double quote
					// breaks the stylesheet.
					if(_attributes.contains(entry.getKey())){
						centre+= "<xsl:element name=\"attribute\">"+
								"<xsl:attribute name=\"name\">" +
								entry.getKey() +
								"</xsl:attribute>"+
								"<xsl:value-of select=\"" +
								entry.getValue() +
								"\"" +
								"/>"+
								"</xsl:element>";
					}
				}
			}
			
			if (Util.isNotNullOrEmpty(config.getString("XSLTStart"))) {
				if (_bLogEnabled) {
					_log.debug("XSLTStart attribute found in application config. replacing it in xslt");
				}
				// A configured XSLTStart replaces the whole opening, including the namespace
				// declaration, the for-each and the object element. It must leave a Worker as the
				// context node for the generated attribute elements, and XSLTEnd must close
				// exactly what the start opened.
				start = config.getString("XSLTStart");		
			}
			
			if (Util.isNotNullOrEmpty(config.getString("XSLTEnd"))) {
				if (_bLogEnabled) {
					_log.debug("XSLTEnd attribute found in application config. replacing it in xslt");
				}
				end = config.getString("XSLTEnd");
				}

			centre = start + centre+end;
			return centre;

		}catch(Exception e){
			if(_log.isErrorEnabled()){
				_log.error("Error Occured in createing XSLT from map :"+e);
			}
			throw e;
		}
	}
	
	/**
	 * 
	 * @param formattedXmlResponse XML parsed from Response after applying XSLT
	 * @return Map containing WorkerID as key and map as value of Worker attributes
	 * @throws javax.xml.stream.XMLStreamException - If Exception occurs in Stream reader.
	 */
	public Map<String, Map<String, Object>> getWorkerROFromXMLResponse(String formattedXmlResponse) throws Exception {
		if (_log.isTraceEnabled()) {
			_log.trace("In getWorkerROFromXMLResponse");
			_log.trace("formattedXmlResponse : " + formattedXmlResponse);
		}

		/** Return Object **/
		Map<String, Map<String, Object>> retVal = new HashMap<String, Map<String, Object>>();

		Map<String, Object> object = null;

		XMLInputFactory xmlif = XMLInputFactory.newInstance();
		try{
			// "results" is only the system id given to the reader and is not checked against the
			// root element.
			XMLStreamReader xmlr = xmlif.createXMLStreamReader("results", 
					new StringReader(formattedXmlResponse));
			int eventType = xmlr.getEventType();
			StringBuilder chars = new StringBuilder();
			String id = null;
			String property = null;
			String element = null ;
			List<String> values = null;
			// For each event in the document
			while(xmlr.hasNext()) {
				eventType = xmlr.next();
				switch (eventType) {
				case XMLEvent.START_ELEMENT:
					element = xmlr.getLocalName();
					// The id comes from the unprefixed id attribute written by the stylesheet; if
					// it is absent, id is null and the worker is stored under a null key.
					if ("object".equals(element))
					{
						object = new HashMap<String, Object>();
						id = xmlr.getAttributeValue("", "id");				
					}
					else if ("attribute".equals(element)) 
					{
						property = xmlr.getAttributeValue("", "name");
						values = new ArrayList<String>();
					}
					else if ("value".equals(element)) {

					}
					break;
				case XMLEvent.CHARACTERS:
					// concatenate all characters in element into chars
					chars.append(xmlr.getText());
					break;
				case XMLEvent.END_ELEMENT:
					element = xmlr.getLocalName();
					String content = chars.toString().trim();
					// Text is collected from every CHARACTERS event and reset at each END_ELEMENT.
					// So content is the trimmed text since the previous closing tag, and for an
					// attribute with value children it is only the whitespace after the last
					// value.
					chars = new StringBuilder();
					if ("attribute".equals(element)) 
					{
						// An attribute with at least one value child is stored as a List<String>.
						// Otherwise it is stored as its trimmed text, which may be the empty
						// string. A value or attribute outside its parent leaves values or object
						// null and throws NullPointerException.
						if(values.size() > 0){
							object.put(property, values);
						}else{
							if(!Util.isNotNullOrEmpty(content)){
								if(_log.isDebugEnabled()){
									_log.debug("For Worker Id ["+ id +"] unable to fetch Attribute ["+property+"] Please check provided XPATH or check whether worker ["+id+"] have permission to access ["+property+"]");
								}				
							}

							object.put(property, content);	
						}
					}
					else if ("object".equals(element))
					{
						// A null return drops the worker from the result.
						object = checkLatestWorker(id, object);
						// Only workers that were kept and are not empty are returned.
						if(!Util.isEmpty(object)){
							// Results are keyed by id in a HashMap, so a repeated worker id
							// replaces the earlier worker, and document order is not kept.
							retVal.put(id, object);
						}
					}
					else if ("value".equals(element))
					{
						values.add(content);
					}
					break;
				}
			}
			return retVal;
		}catch(XMLStreamException e){
			if(_log.isErrorEnabled()){
				_log.error(e);
			}
			throw e;
		}    	


	}

	/**
	 * Resolves the latest worker record flag of a worker.
	 * @param workerID id of the worker
	 * @param workerMap attributes of the worker
	 * @return the updated attributes, or null if the worker is excluded
	 * @throws Exception if the attributes cannot be checked
	 */
	public Map<String, Object> checkLatestWorker(String workerID, Map<String, Object> workerMap) throws Exception{
		try{

		   	// There are four outcomes. If both keys are present and the check value is empty, the
		   	// record becomes Undefined. If both are present and non-empty, Y or y becomes Yes and
		   	// other values are kept. If the check value is set but the latest record is empty, the
		   	// worker is excluded. If either key is missing, the record becomes Undefined. The
		   	// check key is removed only in the first two cases.
		   	if(workerMap.containsKey(CHECK_LATEST_WORKER_RECORD) && workerMap.containsKey(ATTR_LATEST_WORKER_RECORD)){
					
		   		// Both values are cast to String, so an attribute stored as a value list fails
		   		// with ClassCastException, which is logged and rethrown.
		   		if( Util.isNullOrEmpty((String)workerMap.get(CHECK_LATEST_WORKER_RECORD))){
			    		workerMap.put(ATTR_LATEST_WORKER_RECORD, WORKER_RECORD_UNDEFINED);//worker record undefined
				    	 workerMap.remove(CHECK_LATEST_WORKER_RECORD);				    		
				    	 		    	
				    }else if(Util.isNotNullOrEmpty((String)workerMap.get(CHECK_LATEST_WORKER_RECORD)) && Util.isNotNullOrEmpty((String)workerMap.get(ATTR_LATEST_WORKER_RECORD))){
			    		// A latest worker record of Y is converted to Yes.
				    	if(workerMap.get(ATTR_LATEST_WORKER_RECORD).toString().equalsIgnoreCase("Y")){
				    		workerMap.put(ATTR_LATEST_WORKER_RECORD, "Yes");
				    	}
				    	
				    	workerMap.remove(CHECK_LATEST_WORKER_RECORD);
				    }else{
				    	 
				    	  if(_log.isDebugEnabled()){
				    		  _log.debug("EXCLUDED WORKER--Worker Id " + workerID + "Attributes " + workerMap );
				    	  }
				    	  workerMap=null;
				    }
			    }else{
			    	 // The check attribute stays in the map here when it is present without the
			    	 // latest record attribute.
			    	 workerMap.put(ATTR_LATEST_WORKER_RECORD, WORKER_RECORD_UNDEFINED);
			    }		       		
		   	}catch(Exception e){
		   		if(_log.isErrorEnabled()){
		   			_log.error("Error Occured in checkLatestWorker" + e.getMessage(),e);
		   		}
		   		throw e;
		   	}
		   	
		   	// Exclude workers whose cost center differs from the current organization.
		   	if(workerMap != null && Util.isNotNullOrEmpty(currentOrganizationRefId) && workerMap.get(ATTR_COST_CENTER_REFERENCE_ID) != null && !workerMap.get(ATTR_COST_CENTER_REFERENCE_ID).equals(currentOrganizationRefId)){
		   		// A worker without a cost center attribute is kept. The comparison uses equals on
		   		// the stored object, so a value list never matches the String id and the worker is
		   		// excluded.
		   		workerMap=null;
		   	}
		   	return workerMap;
	}

	/**
	 * 
	 * @param xmldata : XML Response from the WD.
	 * @param xslSource : XSLT XML applied on XML Response
	 * @return resultXML : String containing the final XML.
	 * @throws Exception : If any exception occurs while applying XSLT on Response XML
	 */
	public String createResultXML(StringBuilder xmldata,String xslSource)throws Exception {
		try{
		  DocumentBuilderFactory factory =
		                DocumentBuilderFactory.newInstance();
		            // Namespace awareness is needed because the stylesheet selects prefixed names
		            // by namespace URI. Without it the prefixed selects would not match reliably.
		            factory.setNamespaceAware(true);
		            // Reject DTDs so external entities in the response are never resolved.
		            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		            factory.setExpandEntityReferences(false);
		 
		            DocumentBuilder builder = factory.newDocumentBuilder();
		            InputSource is = new InputSource(new StringReader(xmldata.toString()));
		            Document bbcDoc = builder.parse(is);
		          

		        DOMSource source = new DOMSource(bbcDoc);

		        TransformerFactory transfomerFactory = TransformerFactory
		                .newInstance();

		        Transformer transformer = transfomerFactory
		                .newTransformer(new StreamSource(new StringReader(xslSource)));

		        StringWriter outWriter = new StringWriter();
		        StreamResult result = new StreamResult(outWriter);
		        transformer.transform(source, result);

		        StringBuffer sb = outWriter.getBuffer();
		        String finalstring = sb.toString();

		        
		        return finalstring;
		        
		}catch(Exception e){
			if(_log.isErrorEnabled()){
				_log.error("Error Occured in transformDocument"+ e.getMessage(),e);
			}
			throw e;
		}
   	}

}
