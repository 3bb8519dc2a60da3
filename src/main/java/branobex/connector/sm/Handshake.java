/*
 * Opens a session with a peer through ConnectSM and registers, per object type, which keywords it
 * sends, using length-prefixed text messages. Each message is a general header (service letter,
 * session id, six-digit sequence number, fixed fields, "T" or "L" plus the encryption type, and a
 * record type), then a record body led by its length in four hex digits. The whole message is
 * framed as "a " plus the header length in eight hex digits. After each send, Receive is called
 * until a response contains "T", the encryption type and the expected record type. handshake is
 * self-contained, while startService sets the strSIID and seqNo state that setInterestingKeywords
 * and entTransaction then reuse.
 */
package branobex.connector.sm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Schema;

public class Handshake
{
    private static Log log = LogFactory.getLog(  Handshake.class );
	/**
	 * Next sequence number for the shared-session methods. It starts at 1 and is incremented right
	 * after each header is built, so entTransaction passes the number after the last one used.
	 */
	int seqNo;
	/**
	 * Session id shared by setInterestingKeywords and entTransaction; it stays empty until
	 * startService stores a newly generated one.
	 */
	String strSIID;

	public Handshake()
	{
		seqNo=1;
		strSIID="";
	}
	
	/**
	 * Runs a complete exchange with its own local counter and a fresh local session id that hides
	 * the field of the same name, so seqNo and the strSIID field are left unchanged. It sends one
	 * start record, one keyword record for each schema, and a fixed connection keyword record,
	 * then ends the transaction. It waits for the matching confirmation after each send.
	 */
	public void handshake(ConnectSM objConnectSM, List<Schema>schemaList)throws Exception
	{
		// The admin group is always empty, so the body carries a zero length for it and no text.
		String strMSCSAdminGroup="";
		int count=1;

		String strReqGenHeader=null;
		String strReqRSHeader=null;

		String strReq=null;

		String strSIID;
		String strMSCSName;
		String strMSCSType;
		String strMSCSAdmin;

		String strResponse=null;
		String strTemp=null;

		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();

		strReqGenHeader="K";
		strSIID=SMConstants.GenerateSIID();
		strReqGenHeader+=strSIID;
		// The first message carries sequence 1. count is advanced after each use, so every later
		// record gets the next number.
		strReqGenHeader+=SMConstants.ConvertToIntString(count,6);
		count++;
		strReqGenHeader+="OG";
		strReqGenHeader+="S";
		strReqGenHeader+="01";
		// Eight spaces fill the field that createCommonAndApplicationHeader fills with an
		// eight-character literal, which keeps the header layout the same.
		strReqGenHeader+="        ";
		strReqGenHeader+="T"+objConnectSM.GetEncryptionType();
		strReqGenHeader+="RS001";//Message Type
		// The body begins with eight zeros, followed by name, type, admin and admin group, each
		// preceded by its length in three hex digits.
		strReqRSHeader="00000000";
		strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSName.length(),3);
		strReqRSHeader+=strMSCSName;
		strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSType.length(),3);
		strReqRSHeader+=strMSCSType;
		strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSAdmin.length(),3);
		strReqRSHeader+=strMSCSAdmin;
		strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSAdminGroup.length(),3);
		strReqRSHeader+=strMSCSAdminGroup;
		strReqRSHeader+="001";
		strReqRSHeader+="1";
		strReqRSHeader+="004";
		strReqRSHeader+="0000000000";

		// The record length counts the body plus its own four digits. For example, a 60-character
		// body gives 64, written as hex 40 in four digits.
		strReqGenHeader+=SMConstants.ConvertToHexString(strReqRSHeader.length()+4,4);
		strReqGenHeader+=strReqRSHeader;

		// The frame is "a ", then the header length in eight hex digits, then the header, which
		// already holds the record.
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(),8)+strReqGenHeader;

		objConnectSM.Send(strReq);

		strResponse=objConnectSM.Receive();

		// Responses are discarded until one contains "T", the encryption type and "CC". Other
		// responses read in between are dropped.
		strTemp="T"+objConnectSM.GetEncryptionType()+"CC";

		// keep reading until the confirmation record arrives
		while(!strResponse.contains(strTemp))
		{
			strResponse=objConnectSM.Receive();	
		}


		// Each schema gets its own keyword record with the next sequence number, and each record
		// is confirmed before the next is sent.
		for(Schema schemaObj:schemaList)
		{
			strReqGenHeader="K";
			strReqGenHeader+=strSIID;
			strReqGenHeader+=SMConstants.ConvertToIntString(count,6);
			count++;
			strReqGenHeader+="OG";
			strReqGenHeader+="S";
			strReqGenHeader+="01";
			strReqGenHeader+="        ";
			strReqGenHeader+="T"+objConnectSM.GetEncryptionType();
			strReqGenHeader+="AR001";//Message Type
			strReqRSHeader="00000000";
			strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSType.length(),3);
			strReqRSHeader+=strMSCSType;
			String type = schemaObj.getObjectType();

			// Only account and group schemas get an object code here; other types go straight to
			// the keyword count.
			if(type.equalsIgnoreCase("account"))
				strReqRSHeader+="AA";
			else if(type.equalsIgnoreCase("group"))
				strReqRSHeader+="AB";



			// Each keyword is written as "1B" if multivalued or "1A" if not, then "2", the name
			// length in two hex digits, and the name. For example, a single-valued "mail" gives
			// "1A", "2", length 4, "mail".
			List keywords = schemaObj.getAttributeInternalOrNames();
			int size = keywords.size();
			strReqRSHeader+=SMConstants.ConvertToHexString(size,3);

			for(int i=0; i<size ;i++){
				boolean multi = schemaObj.isMultiValued((String)keywords.get(i));
				if(multi)
					strReqRSHeader+="1B";
				else
					strReqRSHeader+="1A";
				strReqRSHeader+="2";
				strReqRSHeader+=SMConstants.ConvertToHexString((((String)keywords.get(i)).length()),2);
				strReqRSHeader+=(String)keywords.get(i);
			}


			strReqGenHeader+=SMConstants.ConvertToHexString(strReqRSHeader.length()+4,4);
			strReqGenHeader+=strReqRSHeader;

			strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(),8)+strReqGenHeader;

			objConnectSM.Send(strReq);

			strResponse=objConnectSM.Receive();

			strTemp="T"+objConnectSM.GetEncryptionType()+"AR";

			while(!strResponse.contains(strTemp))
			{
				strResponse=objConnectSM.Receive();	
			}

		}

		// addDefConnectionKeywords increments only its own copy of count. The increment here lets
		// endTransaction receive the number after the connection record's.
		addDefConnectionKeywords(objConnectSM,count, strSIID, strMSCSType);
		count++;


		SMConstants.endTransaction(objConnectSM, "K", strSIID, count);
		


	}

	/**
	 * Stores a new session id in the field, then sends one start record. The header uses service
	 * letter "K", record type "RS" and the current seqNo, and the body comes from
	 * createStartServiceMsg. It waits for a response holding "T", the encryption type and "CC". If
	 * the header cannot be built, it logs an error and returns without sending.
	 */
	public void startService(Application app, ConnectSM objConnectSM) throws Exception {
		StringBuffer msg = null;
		String msgToSend;
		String strResponse;

		String strTemp=null;

		try {
			strSIID = SMConstants.GenerateSIID();
			
			msg = createCommonAndApplicationHeader("interesting_keywords",strSIID, seqNo, false, "start_of_service",1, objConnectSM);
				
			if(msg == null) {
				long ThreadId = Thread.currentThread().getId();
				log.error("ThreadId: " + ThreadId + " Failed to perform setInterestingKeywords");
			}
			else {
				// Incremented right after the header takes seqNo, so the next message uses the
				// following number.
				seqNo++;
				msg.append(createRSSHeader(app,objConnectSM ,"start_service", null));
			
				msgToSend = "a " + SMConstants.ConvertToHexString(msg.length(), 8) + msg;
		
				objConnectSM.Send(msgToSend);
				
				strResponse = objConnectSM.Receive();
	
				strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
				
				while(!strResponse.contains(strTemp)) {
					strResponse=objConnectSM.Receive();						  
				}
			}
		}
		catch (IOException e) {
			// The IOException handler logs under a different message and rethrows the same
			// exception. The general handler does the same for any other exception.
			if(log.isErrorEnabled())
				log.error("IOExcpetion in startService:" + e.getMessage(),e);
			throw e;
		}
		catch (Exception e) {
			if(log.isErrorEnabled())
				log.error("Exception in startService:" + e.getMessage(), e);
				throw e;
		}
		
	}
	
	/**
	 * Sends one keyword record for each schema of the application, plus four added schemas, all
	 * with the shared session id and consecutive seqNo values. Each record waits for an "AR"
	 * response. It returns false without sending further records if a header cannot be built, and
	 * true after all records are confirmed.
	 */
	public boolean setInterestingKeywords(Application app, ConnectSM objConnectSM) throws Exception {
		StringBuffer msg = null;
		String msgToSend;
		String strResponse;

		String strTemp=null;
		long ThreadId= Thread.currentThread().getId();
		if( log.isTraceEnabled() ) {
			log.trace("ThreadId: " + ThreadId + " Setting intersting keywords");
		}
		
		
		List<Schema> schemaList=app.getSchemas();
		
		
		// temporary schemas for the object types the application does not define
		Schema tmpSchema = new Schema("container","container");
		// Added to the application's own list, so the loop also emits container, resource, ace and
		// connection records. createInterestingKwdMsg picks each record's code from getObjectType.
		schemaList.add(tmpSchema);
		
		Schema tmpSchemaForResource = new Schema("resource","resource");
		schemaList.add(tmpSchemaForResource);
		
		Schema tmpSchemaForAce = new Schema("ace","ace");
		schemaList.add(tmpSchemaForAce);
		
   	    Schema tmpSchemaForConnection = new Schema("connection","connection");
		schemaList.add(tmpSchemaForConnection);
		
		try {
				for(Schema schemaObj:schemaList)
				{	
					msg=null;
					msg = createCommonAndApplicationHeader("interesting_keywords", strSIID, seqNo, false, "interesting_keywords",1, objConnectSM);
					if(msg == null) {
						if(log.isErrorEnabled()) 
							log.error("ThreadId: " + ThreadId + " Failed to perform setInterestingKeywords");
						return false;
					}
					seqNo++;
					msg.append(createRSSHeader(app,objConnectSM, "interesting_keyword", schemaObj));
					
					msgToSend = null;
					msgToSend = "a " + SMConstants.ConvertToHexString(msg.length(), 8) + msg;
			
					objConnectSM.Send(msgToSend);
					strResponse = objConnectSM.Receive();
		
					strTemp="T"+objConnectSM.GetEncryptionType()+"AR";
					
					while(!strResponse.contains(strTemp)) {
						strResponse=objConnectSM.Receive();
					}
				}
		}
		catch (Exception e) {
			if(log.isErrorEnabled()) 
				log.error("ThreadId: " + ThreadId + " " + e.getMessage(), e);
			
			
			throw e;
		}
		finally {
			// The removal is in finally so the application's list loses the four added schemas
			// whether the loop finishes, returns false or throws.
			schemaList.remove(tmpSchema);
			schemaList.remove(tmpSchemaForResource);
			schemaList.remove(tmpSchemaForAce);	
			schemaList.remove(tmpSchemaForConnection);	
		}
		return true;
	}

	/**
	 * Ends the shared session using strSIID and the current seqNo, which is the number after the
	 * last message sent. An IOException is logged and rethrown.
	 */
	void entTransaction(ConnectSM objConnectSM) throws IOException{

		try {
			SMConstants.endTransaction(objConnectSM, "K", strSIID, seqNo);
		}
		catch (IOException e) {
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ Thread.currentThread().getId() + " IOExcpetion in entTransaction:" + e.getMessage(), e);
			throw e;
		}
		
		
	}
	
	/**
	 * Builds the general header and returns null when the service or the operation has no code.
	 * For example, service and operation "interesting_keywords" with seqNo 3 give "K", the session
	 * id, 3 as six digits, the fixed fields, "T" plus the encryption type, "AR", and the message
	 * count as three digits.
	 */
	private StringBuffer createCommonAndApplicationHeader(String service, String SIID, int seqNo, boolean isLastMsg, String operation, int noOfMessages, ConnectSM objConnectSM) {
		StringBuffer strReqGenHeader = null;
		String msgRecType;
		String serviceType = null;

		if((serviceType = getServiceType(service)) == null) {
			if(log.isDebugEnabled()) 
				log.debug("ThreadId: "+ Thread.currentThread().getId() + " Unsupported Service :-" + service);
			return null;
		}
			
		strReqGenHeader = new StringBuffer(serviceType);
		strReqGenHeader.append(SIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(seqNo,6));
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("SAILPOIN");
		// The "L" or "T" letter comes directly before the encryption type, which is the position
		// the response checks match as "T" plus the type.
		if(isLastMsg)
			strReqGenHeader.append("L");
		else
			strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());

		msgRecType = getMsgRecordType(operation);
		if(msgRecType == null) {
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ Thread.currentThread().getId() + " Unsupported operation :-" + operation);
			return null;
		}
		strReqGenHeader.append(msgRecType);
		
		// Only "FF", from end_of_service, is written without a message count.
		if(!msgRecType.equals("FF"))
			strReqGenHeader.append(SMConstants.ConvertToIntString(noOfMessages, 3));
			
		return strReqGenHeader;
	}

	/**
	 * Only "start_service" and "interesting_keyword" produce a body. The body is prefixed with its
	 * length plus four, in four hex digits, the same rule handshake uses for its records.
	 */
	private String createRSSHeader(Application app,ConnectSM objConnectSM, String msgType, Schema schemaObj) {
		StringBuffer rssHeader = null;
		
		if("start_service".equalsIgnoreCase(msgType)) {
			String startServiceMsg = createStartServiceMsg(objConnectSM);
			rssHeader = new StringBuffer(SMConstants.ConvertToHexString(4 + startServiceMsg.length(), 4));
			rssHeader.append(startServiceMsg);
		}
		else if("end_service".equalsIgnoreCase(msgType)) {

		}	
		else if("start_download".equalsIgnoreCase(msgType)) {

		}
		else if("confirm".equalsIgnoreCase(msgType)) {

		}
		else if("interesting_keyword".equalsIgnoreCase(msgType)) {
		String startServiceMsg = createInterestingKwdMsg(app, objConnectSM,schemaObj);
		rssHeader = new StringBuffer(SMConstants.ConvertToHexString(4 + startServiceMsg.length(), 4));
		rssHeader.append(startServiceMsg);
		}
		else if("request".equalsIgnoreCase(msgType)) {

		}

		return rssHeader.toString();
	}

	/**
	 * Builds the start-of-service body: a four-character charset field, then "0000", then name,
	 * type, admin and an empty admin group, each with a three-hex-digit length, then fixed
	 * trailing fields. With no charset set, it matches the body handshake builds.
	 */
	private String createStartServiceMsg(ConnectSM objConnectSM) {
		String strMSCSAdminGroup;
		String strMSCSName;
		String strMSCSType;
		String strMSCSAdmin;
		StringBuffer startServMsg = new StringBuffer();
		
		// A null or blank charset and any value other than exactly "UTF-8" after trimming all give
		// "0000"; only "UTF-8" gives "UTF8".
		if( objConnectSM.getCharset()==null || "".equals(objConnectSM.getCharset().trim()) )
				startServMsg.append("0000"); 
		else	
			if("UTF-8".equals(objConnectSM.getCharset().trim()))
				startServMsg.append("UTF8");
			else
				startServMsg.append("0000"); 

		startServMsg.append("0000"); 
		strMSCSAdminGroup="";
		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();
		
		startServMsg.append(SMConstants.ConvertToHexString(strMSCSName.length(),3));
		startServMsg.append(strMSCSName);
		startServMsg.append(SMConstants.ConvertToHexString(strMSCSType.length(),3));
		startServMsg.append(strMSCSType);
		startServMsg.append(SMConstants.ConvertToHexString(strMSCSAdmin.length(),3));
		startServMsg.append(strMSCSAdmin);
		startServMsg.append(SMConstants.ConvertToHexString(strMSCSAdminGroup.length(),3));
		startServMsg.append(strMSCSAdminGroup);
		startServMsg.append("001");
		startServMsg.append("1");
		startServMsg.append("004");
		startServMsg.append("0000000000");
		
		return startServMsg.toString();
	}

	/**
	 * Builds a keyword body for one schema. The type comes from the application attribute
	 * "MscsType", not from ConnectSM. It then appends the object code chosen by the schema's type,
	 * the keyword count in three hex digits, and the keyword entries. For a type outside the six
	 * handled ones, the map stays empty and the count is written as zero.
	 */
	private String createInterestingKwdMsg(Application app,ConnectSM objConnectSM,Schema schemaObj)
	{
		HashMap keywords=new HashMap();
		int size = 0;
		StringBuffer intKeywordMsg = new StringBuffer();
		intKeywordMsg.append("00000000");
		
		String strMSCSType=(String) app.getAttributeValue("MscsType");
		intKeywordMsg.append(SMConstants.ConvertToHexString(strMSCSType.length(),3));
		intKeywordMsg.append(strMSCSType);
		String type = null;
		if(schemaObj != null)
			type = schemaObj.getObjectType();

		// Schemas of any other type add no object code and no keywords.
		if(type.equalsIgnoreCase("account")) {
			intKeywordMsg.append("AA");
			keywords = buildAccountKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}
		else if(type.equalsIgnoreCase("group")) {	
			intKeywordMsg.append("AB");
			keywords = buildGroupKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}
		else if(type.equalsIgnoreCase("container")) {	
			intKeywordMsg.append("AH");
			keywords = buildContainerKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}
		else if(type.equalsIgnoreCase("connection")) {	
			intKeywordMsg.append("AC");
			keywords = buildConnectionKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}
		else if(type.equalsIgnoreCase("resource")) {	
			intKeywordMsg.append("UD");
			keywords = buildResourceKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}
		else if(type.equalsIgnoreCase("ace")) {	
			intKeywordMsg.append("AG");
			keywords = buildAceKeywordList(app, objConnectSM,schemaObj);
			size = keywords.size();
		}


		// size is the map's size, so it always equals the number of entries addKeywordsToMsg
		// writes.
		intKeywordMsg.append(SMConstants.ConvertToHexString(size, 3));
		intKeywordMsg.append(addKeywordsToMsg(keywords));


		return intKeywordMsg.toString();
	}

	/**
	 * Keys the map by keyword name, so each name appears once. The fixed keys go in as structured
	 * and single-valued. Entries from "splAccountAttributes" are then put as predefined and
	 * overwrite any fixed key with the same name. Schema attributes not already present are added
	 * last, with the schema's multivalued flag.
	 */
	private HashMap<String,KeywordDefinition> buildAccountKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] accSKey = {"USER_ID", "USER_OE_PR", "UG_DEF", "USER_PWD", "PWD_LIFE", "USER_STA"};
		for (String key : accSKey) { 
			keyList.put(key, new KeywordDefinition("account","structured",false));
    	}

		HashMap splKeyList =(HashMap) app.getAttributeValue("splAccountAttributes");

    	Iterator it = null;
		if(splKeyList != null)
    		it = splKeyList.entrySet().iterator();
    	Map.Entry splKey;
    	while(it != null && it.hasNext()) {
    		splKey = (Map.Entry)it.next();
    	    // Boolean.parseBoolean gives true only for "true" in any case. For example, "TRUE"
    	    // marks the keyword multivalued, while "yes" or a null value leave it single-valued.
    	    keyList.put(splKey.getKey(), new KeywordDefinition("account","predefined",Boolean.parseBoolean((String)splKey.getValue())));
    	}
		
    	List keywords = schemaObj.getAttributeInternalOrNames();
    	for(int i = 0; i < keywords.size(); i++) {
    		if( !keyList.containsKey((String)keywords.get(i))){
			boolean isMulti = schemaObj.isMultiValued((String)keywords.get(i));
    			keyList.put((String)keywords.get(i), new KeywordDefinition("account","predefined",isMulti));
    		}
    	}
    	return keyList;
	}
	
	/**
	 * Only fixed and special keys are used; the schema's attributes are ignored. Unlike the
	 * account and group builders, a special key is skipped when a fixed key has the same name, and
	 * special keys are also typed structured, with the multivalued flag taken from the map value.
	 */
	private HashMap<String,KeywordDefinition> buildContainerKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] conSKey = {"OE_ID", "OE_PR"};
		for (String key : conSKey) { 
			keyList.put(key, new KeywordDefinition("container","structured",false));
    	}
    	Map containerKwds = (Map)app.getAttributeValue("splContainerAttributes");
		if(containerKwds != null) {
			Set keys = containerKwds.keySet();
			Iterator it = keys.iterator();
			while(it.hasNext()) {
				String key = (String)it.next();
				if( !keyList.containsKey(key) ){
					keyList.put(key, new KeywordDefinition("container","structured",Boolean.parseBoolean((String)containerKwds.get(key))));
				}
			}
		}
		
		return keyList;
	}	
	/**
	 * Builds the group list the same way as the account list: fixed keys, then special keys from
	 * "splGroupAttributes" that override them, then schema attributes not yet present.
	 */
	private HashMap<String,KeywordDefinition> buildGroupKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] accSKey = {"GROUP_ID", "GROUP_OE_PR", "GROUP_PR"};
		for (String key : accSKey) { 
			keyList.put(key, new KeywordDefinition("group","structured",false));
    		}

		HashMap splKeyList =(HashMap) app.getAttributeValue("splGroupAttributes");

    		Iterator it = null;
		if(splKeyList != null)
    			it = splKeyList.entrySet().iterator();
    		Map.Entry splKey;
    		while(it != null && it.hasNext()) {
    			splKey = (Map.Entry)it.next();
    	    		keyList.put(splKey.getKey(), new KeywordDefinition("group","predefined",Boolean.parseBoolean((String)splKey.getValue())));
    		}
		
    		List keywords = schemaObj.getAttributeInternalOrNames();
    		for(int i = 0; i < keywords.size(); i++) {
    			if( !keyList.containsKey((String)keywords.get(i))){
			boolean isMulti = schemaObj.isMultiValued((String)keywords.get(i));
    				keyList.put((String)keywords.get(i), new KeywordDefinition("group","predefined",isMulti));
    			}
    		}
    		return keyList;
	}
	
	/**
	 * Fixed connection keys plus any from "splConnectionAttributes", which override a fixed key of
	 * the same name. Schema attributes are not used.
	 */
	private HashMap<String,KeywordDefinition> buildConnectionKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] accSKey = {"USER_ID", "GROUP_ID", "U2UG_MSC", "U2UG_ATR", "U2UG_DEFUG"};
		for (String key : accSKey) { 
			keyList.put(key, new KeywordDefinition("connection","structured",false));
    	}

		HashMap splKeyList =(HashMap) app.getAttributeValue("splConnectionAttributes");

    	Iterator it = null;
		if(splKeyList != null) {
			if(log.isTraceEnabled())
				log.trace("splConnectionAttributes "+ splKeyList);
			it = splKeyList.entrySet().iterator();
		}
    	Map.Entry splKey;
    	while(it != null && it.hasNext()) {
    		splKey = (Map.Entry)it.next();
    	    keyList.put(splKey.getKey(), new KeywordDefinition("connection","predefined",Boolean.parseBoolean((String)splKey.getValue())));
    	}
		
    	return keyList;
	}

	/**
	 * Fixed resource keys plus any from "splResourceAttributes", which override matching fixed
	 * keys. Schema attributes are not used.
	 */
	private HashMap<String,KeywordDefinition> buildResourceKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] accSKey = {"RES_ID", "RES_TYP", "RES_OE_PR"};
		for (String key : accSKey) { 
			keyList.put(key, new KeywordDefinition("resource","structured",false));
    	}

		HashMap splKeyList =(HashMap) app.getAttributeValue("splResourceAttributes");

    	Iterator it = null;
		if(splKeyList != null) {
			if(log.isDebugEnabled())
				log.debug("splResourceAttributes "+ splKeyList);
			it = splKeyList.entrySet().iterator();
		}
    	Map.Entry splKey;
    	while(it != null && it.hasNext()) {
    		splKey = (Map.Entry)it.next();
    	    keyList.put(splKey.getKey(), new KeywordDefinition("resource","predefined",Boolean.parseBoolean((String)splKey.getValue())));
    	}
		
    	return keyList;
	}

	/**
	 * Fixed ace keys plus any from "splAceAttributes", which override matching fixed keys. Schema
	 * attributes are not used.
	 */
	private HashMap<String,KeywordDefinition> buildAceKeywordList(Application app,ConnectSM objConnectSM,Schema schemaObj) {

		HashMap keyList = new HashMap();
		String[] accSKey = {"ACE_TYPE", "ACE_UG", "ACE_USR", "ACE_OE", "ACE_ATTR", "ACE_PLCE"};
		for (String key : accSKey) { 
			keyList.put(key, new KeywordDefinition("ace","structured",false));
    	}

		HashMap splKeyList =(HashMap) app.getAttributeValue("splAceAttributes");

    	Iterator it = null;
		if(splKeyList != null) {
			if(log.isTraceEnabled())
				log.trace("splAceAttributes "+ splKeyList);
			it = splKeyList.entrySet().iterator();
		}
    	Map.Entry splKey;
    	while(it != null && it.hasNext()) {
    		splKey = (Map.Entry)it.next();
    	    keyList.put(splKey.getKey(), new KeywordDefinition("ace","predefined",Boolean.parseBoolean((String)splKey.getValue())));
    	}
		
    	return keyList;
	}
	
	/**
	 * Entries come out in HashMap iteration order, so their order in the message is not fixed.
	 * Each entry is a type code, then a one-digit 2, the name length in two hex digits, and the
	 * name. For example, structured "OE_ID" gives "00", "2", length 5, "OE_ID". A keywordType
	 * other than the two handled ones adds no type code.
	 */
	private String addKeywordsToMsg(HashMap<String, KeywordDefinition> keyList) {
		StringBuffer addinfoKeys = new StringBuffer();
		Iterator it = keyList.entrySet().iterator();
		String	key = null;
		KeywordDefinition keyDef = null;

		while(it != null && it.hasNext()) {
			Map.Entry pair = (Map.Entry)it.next();
			key = (String) pair.getKey();
			keyDef = (KeywordDefinition) pair.getValue();
			if(keyDef.keywordType.equalsIgnoreCase("structured")) {
				addinfoKeys.append("00");
			}
			else if(keyDef.keywordType.equalsIgnoreCase("predefined")) {
				if(!keyDef.isMultivalued)
					addinfoKeys.append("1A");
				else
					addinfoKeys.append("1B");
			}
			addinfoKeys.append(SMConstants.ConvertToHexString(2, 1));
			addinfoKeys.append(SMConstants.ConvertToHexString((key).length(), 2));
			addinfoKeys.append(key);
    	}
	
		return addinfoKeys.toString();
	}

	/**
	 * Matches the lower-cased operation against the service names. "global_sync" and any unlisted
	 * name give null, which makes the header builder return null.
	 */
	private String getServiceType(String operation) {
		String result;

		if("download".equals(operation.toLowerCase()))
			result = "D";
		else if("set".equals(operation.toLowerCase()))
			result = "T";
		else if("get".equals(operation.toLowerCase()))
			result = "F";
		else if("interesting_keywords".equals(operation.toLowerCase()))
			result = "K";
		else if("update".equals(operation.toLowerCase()))
			result = "U";
		else if("handshake".equals(operation.toLowerCase()))
			result = "S";
		else if("administrator".equals(operation.toLowerCase()))
			result = "A";
		else if("global_sync".equals(operation.toLowerCase()))
			result = null;
		else
			result = null;
		
		return result;
	}
	
	/**
	 * Matching ignores case. An unlisted operation gives null, and the header builder then logs an
	 * error and returns null.
	 */
	private String getMsgRecordType(String operation) {
		String result;

		if("adduser".equalsIgnoreCase(operation))
			result = "AA";
		else if("deluser".equalsIgnoreCase(operation))
			result = "DA";
		else if("upduser".equalsIgnoreCase(operation))
			result = "UA";
		else if("gtusers".equalsIgnoreCase(operation))
			result = "IA";
		else if("getug".equalsIgnoreCase(operation))
			result = "IB";
		else if("gtug2uc".equalsIgnoreCase(operation))
			result = "IC";
		else if("addu2ug".equalsIgnoreCase(operation))
			result = "AC";
		else if("delu2ug".equalsIgnoreCase(operation))
			result = "DC";
		else if("updu2ug".equalsIgnoreCase(operation))
			result = "UC";
		else if("confirmation".equalsIgnoreCase(operation))
			result = "CC";
		else if("start_of_service".equalsIgnoreCase(operation))
			result = "RS";
		else if("end_of_service".equalsIgnoreCase(operation))
			result = "FF";
		else if("interesting_keywords".equalsIgnoreCase(operation))
			result = "AR";
		else if("platform_general_details".equalsIgnoreCase(operation))
			result = "IV";
		else if("add_admin".equalsIgnoreCase(operation))
			result = "AT";
		else if("del_admin".equalsIgnoreCase(operation))
			result = "DT";
		else if("upd_admin".equalsIgnoreCase(operation))
			result = "UT";
		else if("start_download".equalsIgnoreCase(operation))
			result = "PS";
		else if("end_download".equalsIgnoreCase(operation))
			result = "PF";
		else if("interesting_oes".equalsIgnoreCase(operation))
			result = "AW";
		else if("interesting_groups".equalsIgnoreCase(operation))
			result = "AX";
		else if("interesting_users".equalsIgnoreCase(operation))
			result = "AY";
		else if("interesting_def_groups".equalsIgnoreCase(operation))
			result = "AZ";
		else
			result = null;
		
		return result;
	}

	/**
	 * Sends a connection ("AC") keyword record with four structured keywords, taking sequence
	 * number count, and waits for an "AR" response. Incrementing count here changes only the local
	 * copy, which is why handshake increments its own counter after the call.
	 */
	private void addDefConnectionKeywords(ConnectSM objConnectSM,int count, String strSIID,String strMSCSType) throws Exception {
		String	strReqGenHeader=null;
		String	strReqRSHeader=null;
		String	strReq=null;
		String	strResponse=null;
		String	strTemp=null;
		strReqGenHeader="K";
		strReqGenHeader+=strSIID;
		strReqGenHeader+=SMConstants.ConvertToIntString(count,6);
		count++;
		strReqGenHeader+="OG";
		strReqGenHeader+="S";
		strReqGenHeader+="01";
		strReqGenHeader+="SAILPOIN";
		strReqGenHeader+="T"+objConnectSM.GetEncryptionType();
		strReqGenHeader+="AR001";

		strReqRSHeader="00000000";
		strReqRSHeader+=SMConstants.ConvertToHexString(strMSCSType.length(),3);
		strReqRSHeader+=strMSCSType;
		strReqRSHeader+="AC";
		// The count of 4 must match the four keyword entries appended below. Adding or removing an
		// entry without changing it would make the count disagree with the entries.
		strReqRSHeader+=SMConstants.ConvertToHexString(4,3);
		
		String keyword = "USER_ID";
		// Each entry is "00", "2", the name length in two hex digits, and the name, the same
		// layout addKeywordsToMsg uses for structured keywords.
		strReqRSHeader+="00";
		strReqRSHeader+="2";
		strReqRSHeader+=SMConstants.ConvertToHexString(keyword.length(),2);
		strReqRSHeader+=keyword;

		keyword = "GROUP_ID";
		strReqRSHeader+="00";
		strReqRSHeader+="2";
		strReqRSHeader+=SMConstants.ConvertToHexString(keyword.length(),2);
		strReqRSHeader+=keyword;

		keyword = "U2UG_MSC";
		strReqRSHeader+="00";
		strReqRSHeader+="2";
		strReqRSHeader+=SMConstants.ConvertToHexString(keyword.length(),2);
		strReqRSHeader+=keyword;
		
		keyword = "U2UG_ATR";
		strReqRSHeader+="00";
		strReqRSHeader+="2";
		strReqRSHeader+=SMConstants.ConvertToHexString(keyword.length(),2);
		strReqRSHeader+=keyword;
		
		strReqGenHeader+=SMConstants.ConvertToHexString(strReqRSHeader.length()+4,4);
		strReqGenHeader+=strReqRSHeader;
		
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(),8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		strResponse=objConnectSM.Receive();
		
		strTemp="T"+objConnectSM.GetEncryptionType()+"AR";
		
		while(!strResponse.contains(strTemp))
		{
		strResponse=objConnectSM.Receive();											  
		}	
		
		
	}
	
	/**
	 * Holds one keyword's settings in the builder maps. addKeywordsToMsg reads keywordType to
	 * choose "00" for structured or a 1A/1B code for predefined, and reads isMultivalued to choose
	 * between 1A and 1B.
	 */
	protected class KeywordDefinition {
		public String keywordType;
		public boolean isMultivalued;
		public String nativeObjectType;
		public KeywordDefinition() {
			nativeObjectType = null;
			keywordType = null;
			isMultivalued = false;
		}
		public KeywordDefinition(String nativeType, String keyType, boolean multivalued) {
			nativeObjectType = nativeType;
			keywordType = keyType;
			isMultivalued = multivalued;
		}
		
	}
}
