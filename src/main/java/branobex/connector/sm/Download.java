package branobex.connector.sm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Schema;
import branobex.tools.Util;

public class Download {

	/**
	 * Records appended by parseResponseGroup, parseResponseUser and the connection merge;
	 * downloadNext returns this same list object and clears it at the start of its next call, so a
	 * caller that wants to keep one call's records must copy them before calling again.
	 */
	List<Map<String,Object>>listKeywords;
	/**
	 * Maps a user id to the list of group names built from AC entries; downloadNext clears it on
	 * each call and turns every entry into a map holding USER_ID and groups.
	 */
	Map<String,Object> groupConnections;
	/**
	 * Generated once per instance and written into every request this instance builds, except
	 * those of setScope and getConnections, which each generate their own value.
	 */
	String strSIID;
	/**
	 * Request sequence number starting at 1; each request built with strSIID writes the current
	 * value as a 6-digit field and then increments it, so requests from download, downloadNext,
	 * confirmDownload and DownloadEnd on one instance are numbered consecutively.
	 */
	int count;
	/**
	 * Holds 0 while slices may still be read; DownloadEnd sets it to 1, after which downloadNext
	 * reads no more packets and parseResponseConnections merges entries straight into
	 * groupConnections instead of buffering them.
	 */
	int complete;
	Boolean hasMore;
	String type;
	/**
	 * One permission on a resource: the principal name, the keyword=value permission string built
	 * by parseResponseAce, and whether the principal is a user (true) or a group (false).
	 */
	public class TargetAccess
	{
		String _LoginName;
		String _Access;
		boolean _isUser;
		
		public TargetAccess(String LoginName,String Access,boolean isUser) {
			_LoginName=LoginName;
			_Access=Access;
			_isUser=isUser;
		}
		
		public String getLoginName() {
			return _LoginName;
		}
		
		public String getAccess() {
			return _Access;
		}
		
		public boolean isUser() {
			return _isUser;
		}
	}
	
	/**
	 * Buffer for the user whose AC entries are currently arriving: the id and its group names stay
	 * here across downloadNext calls and move into groupConnections only when a different user
	 * appears or once complete is set, so one user's groups split over several slices end up in
	 * one list.
	 */
	String lastProcessedUserId;
	ArrayList<String> lastUserGroupList;
	int value;
	/**
	 * Field name to an offset:offset:length string, iterated in insertion order by
	 * getMaskPermissionDetail when the application has no UIDSTRUC attribute.
	 */
	Map<String, String> uidStructDefaultMap;
	/**
	 * Expected length of the LID field; starts at 8 and is overwritten by the LID-LENGTH attribute
	 * on each mask lookup, and the new value stays in force for later lookups on this instance.
	 */
	int nLIDLength;
	
	private static Log log = LogFactory.getLog(Download.class);
	
	/**
	 * Starts the sequence at 1, generates strSIID and fills the default UID structure in a fixed
	 * insertion order that getMaskPermissionDetail depends on.
	 */
	Download(String type, int value)
	{
		uidStructDefaultMap = new LinkedHashMap<String, String>();
		listKeywords=new ArrayList<Map<String,Object>>();
		groupConnections=new HashMap<String,Object>();
		strSIID=SMConstants.GenerateSIID();
		count=1;
		
		complete=0;
		hasMore=true;
		this.type=type;
		this.value=value;
		lastProcessedUserId=null;
		lastUserGroupList=null;
		// Default UID structure and LID length, used when the application defines none
		uidStructDefaultMap.put("ROLE", "0:0:8");
		uidStructDefaultMap.put("NCB-FUNC", "0:8:1");
		uidStructDefaultMap.put("NCB-GROUP", "0:9:3");
		uidStructDefaultMap.put("NCB-RES1", "0:12:1");
		uidStructDefaultMap.put("NCB-RES2", "0:13:1");
		uidStructDefaultMap.put("NCB-RES3", "0:14:1");
		uidStructDefaultMap.put("NCB-RES4", "0:15:1"); 
		// In the default structure LID is the last entry, taking up to 8 characters from UID
		// position 16; getMaskPermissionDetail stops iterating once it finds a non-empty LID.
		uidStructDefaultMap.put("LID", "0:16:8"); 
		nLIDLength = 8;
	}
	/**
	 * Opens an account, group or accountgroup download by sending up to four requests in a fixed
	 * order: an RS request, a PS option request, an AW container request when containerList is
	 * non-empty, and a second PS request. It waits for a CC reply after each request but the last,
	 * whose data packets are left for downloadNext.
	 */
	public void download(ConnectSM objConnectSM,String type,List<String> containerList,Application app) throws Exception
	{
		String strReq;
		String strResponse;
		String strTemp;
		String strMSCSName,strMSCSType,strMSCSAdmin,strMSCSAdminGroup;
		StringBuffer strReqGenHeader,strReqRSHeader;
		// The admin group is always empty, so only a zero length is written for it.
		strMSCSAdminGroup="";
		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();
		
		//Build Admin Group
		strReqGenHeader=null;
		strReqGenHeader = new StringBuffer();
		// Header fields in order: kind letter D, strSIID, the 6-digit sequence from count, OG, S,
		// 01, the fixed eight-character origin field, T and the encryption type, then the RS code
		// with 001; the other requests in this class follow this layout with their own kind
		// letter, origin field and code.
		strReqGenHeader.append("D");
		strReqGenHeader.append(strSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("SAILPOIN");
		strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("RS001");
		strReqRSHeader = new StringBuffer();
		// A blank or missing connection charset writes 0000 in this field, and any other charset
		// writes UTF8 whatever its actual value.
		if(null == objConnectSM.getCharset() || "".equals(objConnectSM.getCharset().trim())) {
			strReqRSHeader.append("0000");
		}else {
			strReqRSHeader.append("UTF8");
		}
		strReqRSHeader.append("0000");
		// Name, type, admin and admin group are each written as a 3-digit hex length followed by
		// the text, so a 3-character name is preceded by the value 3 in hex.
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSName.length(), 3));
		strReqRSHeader.append(strMSCSName);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSType.length(), 3));
		strReqRSHeader.append(strMSCSType);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdmin.length(), 3));
		strReqRSHeader.append(strMSCSAdmin);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdminGroup.length(), 3));
		strReqRSHeader.append(strMSCSAdminGroup);
		strReqRSHeader.append("001");
		strReqRSHeader.append("1");
		strReqRSHeader.append("004");
		strReqRSHeader.append("0000000000");
		// The body length is prefixed as 4 hex digits and counts the prefix itself: a 40-character
		// body is recorded as 44.
		strReqGenHeader.append(SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4));
		strReqGenHeader.append(strReqRSHeader);
		// The frame length covers the whole header string but not the leading a and space.
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);

		//Read Response
		try{
			// Skips every reply until one contains T, the encryption type and CC anywhere in its
			// text; this loop has no count or time limit of its own, so it keeps waiting as long
			// as Receive keeps returning other replies.
			strResponse=objConnectSM.Receive();
			strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
			while(strResponse.contains(strTemp)==false)
			{
				strResponse=objConnectSM.Receive();
			}
			//Build Tenant
			strReqGenHeader=null;
			strReqGenHeader = new StringBuffer();
			strReqGenHeader.append("D");
			strReqGenHeader.append(strSIID);
			strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
			strReqGenHeader.append("OG");
			strReqGenHeader.append("S");
			strReqGenHeader.append("01");
			strReqGenHeader.append("SAILPOIN");
			strReqGenHeader.append("T");
			strReqGenHeader.append(objConnectSM.GetEncryptionType());
			// Optimized mode is on only when cmOptimizedAggregation is the text true in any case;
			// in that mode an account download whose schema defines groups records this in
			// strGroupAttr and picks its own option variant below.
			String optAggr= (String)app.getAttributeValue("cmOptimizedAggregation");
			String strGroupAttr="";
			if("true".equalsIgnoreCase(optAggr) && type.equalsIgnoreCase("account")){
				Schema schema= app.getSchema("account");
				if(schema.getAttributeDefinition("groups")!=null)
					strGroupAttr="groups";
			}
			// With containers, PS is followed by one 16-character option chosen by mode and type;
			// an optimized accountgroup download, or any type other than account, group or
			// accountgroup, gets nothing after PS.
			if(containerList!=null && containerList.size()>0){
				strReqGenHeader.append("PS");
				if("true".equalsIgnoreCase(optAggr)){
					if(type.equalsIgnoreCase("account")){
						if("groups".equals(strGroupAttr))
							strReqGenHeader.append("1300000000002015");
						else
							strReqGenHeader.append("1300000000002014");
					}
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("1300000000002013");
					}
				}else{
					if(type.equalsIgnoreCase("account"))
						strReqGenHeader.append("1300000000002010");
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("1300000000002001");
					}
					else if(type.equalsIgnoreCase("accountgroup")){
						strReqGenHeader.append("1300000000002011");
					}
				}
			}
			else{
				// Without containers, PS is followed by a 14-character block that depends only on
				// whether splContainerAttributes is set, then 1, then one mode character: 5 or 4
				// for optimized accounts with or without groups, 3 for optimized groups, 1 when
				// not optimized, and nothing for other optimized types.
				strReqGenHeader.append("PS");
				if(app.getAttributeValue("splContainerAttributes")!=null)
					strReqGenHeader.append("12000000000010");
				else
					strReqGenHeader.append("12000000000000");
				strReqGenHeader.append("1");
				if("true".equalsIgnoreCase(optAggr)){
					if(type.equalsIgnoreCase("account")){
						if("groups".equals(strGroupAttr))
							strReqGenHeader.append("5");
						else
							strReqGenHeader.append("4");
					}
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("3");
					}
				}else{
					strReqGenHeader.append("1");
				}
			}
			strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
			objConnectSM.Send(strReq);

			//Read Response
			strResponse=objConnectSM.Receive();
			strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
			while(strResponse.contains(strTemp)==false)
			{
				strResponse=objConnectSM.Receive();
			}
			//Build container list
			if (containerList != null && containerList.size() > 0) {
				strReqGenHeader = null;
				strReqGenHeader = new StringBuffer();
				strReqGenHeader.append("D");
				strReqGenHeader.append(strSIID);
				strReqGenHeader.append(SMConstants.ConvertToIntString(
						count, 6));
				count++;
				strReqGenHeader.append("OG");
				strReqGenHeader.append("S");
				strReqGenHeader.append("01");
				strReqGenHeader.append("SAILPOIN");
				// Allow Container List
				strReqGenHeader.append("T").append(
						objConnectSM.GetEncryptionType());
				strReqGenHeader.append("AW");
				strReqGenHeader.append(SMConstants.ConvertToIntString(containerList.size(), 3));
				strTemp = "00000000";
				for (int p=0; p<containerList.size(); p++)
				{
					strReqRSHeader = new StringBuffer();
					strReqRSHeader.append(strTemp);
					strReqRSHeader.append(SMConstants.ConvertToHexString(containerList.get(p).length(), 4));
					strReqRSHeader.append(containerList.get(p));
					strReqGenHeader.append(SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4)).append(strReqRSHeader);
				}
				strReq = "a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
				objConnectSM.Send(strReq);
				// Read Response
				strResponse=objConnectSM.Receive();
				strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
				while(strResponse.contains(strTemp)==false)
				{
					strResponse=objConnectSM.Receive();
				}	
			}
			//Build Download
			strReqGenHeader=null;
			// Rebuilds the same option block as the earlier PS request, so a change to the mode or
			// type choices must be made in both places for the two requests to stay identical.
			strReqGenHeader = new StringBuffer();
			strReqGenHeader.append("D");
			strReqGenHeader.append(strSIID);
			strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
			strReqGenHeader.append("OG");
			strReqGenHeader.append("S");
			strReqGenHeader.append("01");
			strReqGenHeader.append("SAILPOIN");
			strReqGenHeader.append("T");
			strReqGenHeader.append(objConnectSM.GetEncryptionType());
			if(containerList!=null && containerList.size()>0){
				strReqGenHeader.append("PS");
				if("true".equalsIgnoreCase(optAggr)){
					if(type.equalsIgnoreCase("account")){
						if("groups".equals(strGroupAttr))
							strReqGenHeader.append("1300000000002015");
						else
							strReqGenHeader.append("1300000000002014");
					}
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("1300000000002013");
					}
				}else{
					if(type.equalsIgnoreCase("account"))
						strReqGenHeader.append("1300000000002010");
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("1300000000002001");
					}
					else if(type.equalsIgnoreCase("accountgroup")){
						strReqGenHeader.append("1300000000002011");
					}
				}
			}
			else{
				strReqGenHeader.append("PS");
				if(app.getAttributeValue("splContainerAttributes")!=null)
					strReqGenHeader.append("12000000000010");
				else
					strReqGenHeader.append("12000000000000");
				strReqGenHeader.append("1");
				if("true".equalsIgnoreCase(optAggr)){
					if(type.equalsIgnoreCase("account")){
						if("groups".equals(strGroupAttr))
							strReqGenHeader.append("5");
						else
							strReqGenHeader.append("4");
					}
					else if(type.equalsIgnoreCase("group")){
						strReqGenHeader.append("3");
					}
				}else{
					strReqGenHeader.append("1");
				}
			}
			strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
			// No reply is awaited here; downloadNext receives the data packets that follow.
			objConnectSM.Send(strReq);
		}
		catch(Exception e)
		{
			if(log.isErrorEnabled())
				log.error("Exception while download:" +e.getMessage(),e);
			// For any failure other than SMException an FF end request is sent before rethrowing,
			// which also sets complete; an SMException is rethrown without it.
			if(!(e instanceof SMException)){
				DownloadEnd(objConnectSM);
			}
			throw e;
		}

	}

	/**
	 * Returns the records of one slice per call: while complete is 0 it gathers the packets of the
	 * next slice, parses their entities into listKeywords and groupConnections, sends CC and
	 * returns. A PF packet instead ends the download, and that call returns the buffered
	 * connections. Once complete is set, calls read nothing and return only what the connection
	 * buffer still holds, which is empty after the first such call.
	 */
	public List<Map<String,Object>> downloadNext(ConnectSM objConnectSM,Schema schema,String objType,List<String> containerList,Application app)
	throws Exception{
		String strResponse,strTemp;
		String encoding = "ISO-8859-1";
		List<Map<String,Object>> result;
		Schema accountSchema,groupSchema;
		String strGroupAttr="";
		ArrayList<String> tmpList;
		Map<String,Object> userConnMap;
		boolean endDownloadSent = false;
		Long ThreadId;

		ThreadId=Thread.currentThread().getId();
		// Both collections are reused across calls, so the list returned by the previous call is
		// emptied here.
		listKeywords.clear();
		groupConnections.clear();
		try
		{
			StringBuffer strBufResponse;
			List<String> packetList=new ArrayList<String>();
			boolean sendConfirmation=true;
			// Entity lengths are applied to bytes in this encoding; only a connection charset of
			// exactly UTF-8 switches from ISO-8859-1.
			if(null != objConnectSM.getCharset() && "UTF-8".equals(objConnectSM.getCharset()))
				encoding = "UTF-8";
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+ThreadId + " Encoding: "+encoding);
			accountSchema = app.getSchema("account");
			groupSchema = app.getSchema("group");
			// Unlike download, this sets strGroupAttr whenever the account schema defines groups,
			// whatever the optimized setting, and it alone decides whether AC entries are parsed.
			if(accountSchema.getAttributeDefinition("groups")!=null)
				strGroupAttr="groups";

			tmpList=new ArrayList<String>();
			int counter=0;
			strTemp="T"+objConnectSM.GetEncryptionType()+"PF";
			// A message equal to this text, in any case, is skipped wherever a packet is expected.
			final String keepAlive = "KEEPALIVE_MESSAGE";
			if(complete==0)
			{
				strResponse=objConnectSM.Receive();
				while(strResponse.equalsIgnoreCase(keepAlive)) {
				    strResponse=objConnectSM.Receive();
				}
				int packCount = 1;
				// The outer loop runs until the current message carries PF at offsets 29 to 33,
				// each pass handling one slice; a message shorter than 33 characters fails
				// substring and goes to the generic catch.
				while(!strResponse.substring(29,33).equalsIgnoreCase(strTemp))
				{
					while(strResponse.equalsIgnoreCase(keepAlive)) {
					    strResponse=objConnectSM.Receive();
					}
					String header=strResponse.substring(0,33);
					if(log.isDebugEnabled()) {
						log.debug("header " + header);
					}
					// The first packet of a slice is kept unless it is PF or an AH packet; AH
					// packets are never parsed.
					if((!strResponse.substring(29,33).equalsIgnoreCase(strTemp))&&(!strResponse.substring(31,33).equalsIgnoreCase("AH"))) {
						packetList.add(strResponse);						    
					}

					// Read the rest of the slice; the download confirmation is sent at its end only.
					// A PF packet ends the download instead.
					while(!header.substring(29,30).equals("T"))
					{
						// Character 29 being T marks the last packet of a slice, so packets are
						// read until one has it; if the first packet already has it, no further
						// packet is read.
						strResponse=objConnectSM.Receive();
						while(strResponse.equalsIgnoreCase(keepAlive)) {
						    strResponse=objConnectSM.Receive();
						}
						header=strResponse.substring(0,33);
						if(log.isTraceEnabled()) {
							log.trace("ThreadId: "+ThreadId + " header " + header);
						}
						// A PF packet inside a slice ends the download at once: FF is sent, no CC
						// will follow, and the packets already gathered are still parsed below.
						if(header.substring(29,33).equalsIgnoreCase(strTemp)) {
							sendConfirmation=false;
							if(log.isDebugEnabled())
								log.debug("ThreadId: "+ThreadId +" sending download end" );
							DownloadEnd(objConnectSM);
							endDownloadSent = true;
							break;
						}
						if(!header.substring(31,33).equalsIgnoreCase("AH"))
							packetList.add(strResponse);
					}
					// Each packet loses its 33-character header and the 3 characters after it; the
					// rest is a run of entities, each starting with a 4-hex length that includes a
					// 25-character prefix.
					for(String strSinglePkt:packetList)
					{
						strBufResponse=new StringBuffer(strSinglePkt);
						if(log.isTraceEnabled())
							log.trace("ThreadId: "+ThreadId +" strSinglePkt "+strSinglePkt);
						strBufResponse.delete(0, 33);
						header=strSinglePkt.substring(0,33);
						strBufResponse.delete(0, 3);
						while(strBufResponse.length()>0)
						{
							// Worked case: a length of 0040 is 64, so the 25 prefix characters are
							// dropped and the next 39 bytes in the chosen encoding form the
							// entity.
							int entityLen = Integer.valueOf(strBufResponse.substring(0, 4), 16);
							strBufResponse.delete(0, 25);
							// The remainder is converted to bytes because the lengths count bytes;
							// in UTF-8 one character can take several bytes, so cutting by
							// characters would land in the wrong place.
							byte[] origArray = strBufResponse.toString().getBytes(encoding);
							byte[] tmpArray = SMConstants.copyOfRange(origArray, 0, entityLen-25);
							String newStr = new String(tmpArray, encoding);
							strBufResponse.delete(0, entityLen-25);
							
							// Continue with the bytes that follow this entity
							newStr=new String(SMConstants.copyOfRange(origArray, entityLen-25, (origArray.length)),encoding);
							strBufResponse=new StringBuffer(newStr);
							// Dispatch by packet code and requested type: AB goes to
							// parseResponseGroup for group or accountgroup, AA to
							// parseResponseUser and AC to parseResponseConnections for account or
							// accountgroup, AC only when the schema defines groups; any other
							// combination stops parsing the rest of that packet.
							if(header.substring(31,33).equalsIgnoreCase("AB") && (objType.equalsIgnoreCase("group") || objType.equalsIgnoreCase("accountgroup")))
								parseResponseGroup(tmpArray,groupSchema,app,encoding);
							else if(header.substring(31,33).equalsIgnoreCase("AA") && (objType.equalsIgnoreCase("account") || objType.equalsIgnoreCase("accountgroup")))
								parseResponseUser(tmpArray,accountSchema,app,encoding,strGroupAttr);
							else if(header.substring(31,33).equalsIgnoreCase("AC") && (objType.equalsIgnoreCase("account") || objType.equalsIgnoreCase("accountgroup")) && "groups".equals(strGroupAttr))
								parseResponseConnections(tmpArray,encoding);
							else
								break;
						}
					}
					// After a full slice, CC confirms it and the gathered packets are dropped;
					// when the slice produced no records and no finished connections, the next
					// message is read, where a bare 33-character PF ends the download and anything
					// else becomes the first packet of the next pass.
					if(sendConfirmation)
					{
						log.debug("ThreadId: "+ThreadId +" Sending download confirmation");
						confirmDownload(objConnectSM);
						packetList.clear();
						if(log.isTraceEnabled())
							log.trace("ThreadId: "+ThreadId +" listKeywords.size:" + listKeywords.size());
						if(listKeywords.size()<=0 && groupConnections.size()<=0) {
							strResponse=objConnectSM.Receive();
							while(strResponse.equalsIgnoreCase(keepAlive)) {
							    strResponse=objConnectSM.Receive();
							}
							// A bare PF packet ends the download
							if(strResponse.contains(strTemp)&&strResponse.length()==33)
							{
								if(log.isDebugEnabled())
									log.debug("ThreadId: "+ThreadId +" sending download end" );
								if(endDownloadSent == false) {
									DownloadEnd(objConnectSM);
									endDownloadSent = true;
								}
								break;
							}
							// continue re-tests the outer PF condition on the message just read,
							// so it is handled as the first packet of the next slice without
							// another Receive.
							continue;
						} else if(groupConnections.size()>0) {
							Set keySet=groupConnections.keySet();
							Iterator it=keySet.iterator();
							while(it.hasNext())
							{
								String userId=(String) it.next();
								List connList=(List) groupConnections.get(userId);
								userConnMap=new HashMap<String, Object>();
								userConnMap.put("USER_ID", userId);
								userConnMap.put("groups", connList);
								listKeywords.add(userConnMap);
							}
						}
						result=listKeywords;
						return result;
					}
					// Reached only when PF ended the slice; the loop exits and the buffered
					// connections are flushed below.
					break;
				}
			}
			
			// Flushes the last buffered user, which only happens after the slice loop ends, then
			// turns every connection entry into a USER_ID and groups map appended to listKeywords.
			if(lastProcessedUserId!=null)
			{
				groupConnections.put(lastProcessedUserId, lastUserGroupList);
				lastProcessedUserId=null;
				lastUserGroupList=null;
			}
			if(groupConnections.size()>0)
			{
				Set keySet=groupConnections.keySet();
				Iterator it=keySet.iterator();
				while(it.hasNext())
				{
					String userId=(String) it.next();
					List connList=(List) groupConnections.get(userId);
					userConnMap=new HashMap<String, Object>();
					userConnMap.put("USER_ID", userId);
					userConnMap.put("groups", connList);
					listKeywords.add(userConnMap);
				}
			}		
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+ThreadId +" listKeywords.size:" + listKeywords.size());
			result=listKeywords;
		}
		catch (NumberFormatException e) {
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ThreadId +" NumberFormatException in download:" +e.getMessage(),e);
			if (endDownloadSent == false) {
				DownloadEnd(objConnectSM);
			}
			throw e;
		}
		catch(Exception e)
		{
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ThreadId +" Exception in download:" +e.getMessage(),e);
			// Other failures, except SMException, send the end request unless it was already sent;
			// complete ends up set either way, because DownloadEnd sets it as well.
			if(!(e instanceof SMException))
			{
				if (endDownloadSent == false) {
					DownloadEnd(objConnectSM);
				} else {
					complete = 1;
				}
			}
			throw e;
		}
		return result;
	}

	/**
	 * Starts a resource permission download with an F-kind RS request, waits for CC, then sends an
	 * IJ request carrying the resource name, resource type and the other entries of objectList as
	 * keywords; the IJ reply is left for downloadNextResourceAndAce. objectList is changed:
	 * RES.NAME and RES.TYPE are removed from it.
	 */
	public void downloadResourceAndAce(ConnectSM objConnectSM, String type, Application app, Map<String, String> objectList) throws Exception
	{
		String strReq;
		String strResponse;
		String strTemp;
		String strMSCSName,strMSCSType,strMSCSAdmin,strMSCSAdminGroup;
		StringBuffer strReqGenHeader,strReqRSHeader;
		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();
		strMSCSAdminGroup="";

		//Build Admin Group
		strReqGenHeader=null;
		strReqGenHeader = new StringBuffer();
		strReqGenHeader.append("F");
		strReqGenHeader.append(strSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("SAILPOIN");
		strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("RS001");
		strReqRSHeader = new StringBuffer();
		// Same charset rule as in download: blank or missing gives 0000, anything else UTF8.
		if(null == objConnectSM.getCharset() || "".equals(objConnectSM.getCharset().trim())) {
			strReqRSHeader.append("0000");
		}else {
			strReqRSHeader.append("UTF8");
		}
		strReqRSHeader.append("0000");
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSName.length(), 3));
		strReqRSHeader.append(strMSCSName);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSType.length(), 3));
		strReqRSHeader.append(strMSCSType);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdmin.length(), 3));
		strReqRSHeader.append(strMSCSAdmin);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdminGroup.length(), 3));
		strReqRSHeader.append(strMSCSAdminGroup);
		strReqRSHeader.append("001");
		strReqRSHeader.append("1");
		strReqRSHeader.append("004");
		strReqRSHeader.append("0000000000");
		strReqGenHeader.append(SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4));
		strReqGenHeader.append(strReqRSHeader);
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		{

			//Read Response
			try{
				strResponse=objConnectSM.Receive();
				strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
				while(strResponse.contains(strTemp)==false)
				{
					strResponse=objConnectSM.Receive();
				}
				//Build Tenant
				strReqGenHeader=null;
				strReqGenHeader = new StringBuffer();
				strReqGenHeader.append("F");
				strReqGenHeader.append(strSIID);
				strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
				strReqGenHeader.append("OG");
				strReqGenHeader.append("S");
				strReqGenHeader.append("01");
				strReqGenHeader.append("SAILPOIN");
				strReqGenHeader.append("T");
				strReqGenHeader.append(objConnectSM.GetEncryptionType());
				strReqGenHeader.append("IJ");
				strReqGenHeader.append("001");
				int noOfKwdsInAddInfo=0;
				StringBuffer strMsgGen = new StringBuffer();
				StringBuffer addInfoString = new StringBuffer();
				strMsgGen.append("0000");//rfu
				strMsgGen.append("0000");//rfu

				StringBuffer tempMsg = new StringBuffer();
				String ZEROES = "000";
				// RES.NAME and RES.TYPE must both be present, because length() is called on their
				// values without a null check; each is uppercased and written after a 3-digit hex
				// length.
				String kwdValue = objectList.get("RES.NAME");
				if(kwdValue != null)
					kwdValue = kwdValue.toUpperCase();
				String hexLength = Integer.toHexString(kwdValue.length());
				// Pads the hex length on the left to the width of ZEROES: a length of 10 gives a,
				// padded to 00a and uppercased to 00A; a length needing more digits than ZEROES is
				// written unpadded.
				hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
				tempMsg.append(hexLength.toUpperCase());
				tempMsg.append(kwdValue);
				// Removing the two fixed keywords leaves only the extra keywords for the loop
				// below.
				objectList.remove("RES.NAME");


				kwdValue = objectList.get("RES.TYPE");
				if(kwdValue != null)
					kwdValue = kwdValue.toUpperCase();
				hexLength = Integer.toHexString(kwdValue.length());
				hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
				tempMsg.append(hexLength.toUpperCase());
				tempMsg.append(kwdValue);

				strMsgGen.append(tempMsg);
				objectList.remove("RES.TYPE");

				strMsgGen.append("000");
				Set entries = objectList.entrySet();
				Iterator entryIt = entries.iterator();

				// Each remaining entry becomes 1A, a 2-hex name length, the uppercased name, a
				// 4-hex value length and the uppercased value, so OWNER with value abc gives
				// 1A05OWNER0003ABC; null values are skipped, and empty values are left out of both
				// the count and the block.
				while(entryIt.hasNext()) {
					tempMsg.setLength(0);
					tempMsg.append("1A");
					Map.Entry entry = (Map.Entry)entryIt.next();
					String kwdName = ((String)entry.getKey()).toUpperCase();
					kwdValue = (String) entry.getValue();
					if(kwdValue == null)
						continue;
					kwdValue = kwdValue.toUpperCase();
					ZEROES = "00";
					hexLength = Integer.toHexString(kwdName.length());
					hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
					tempMsg.append(hexLength.toUpperCase());
					tempMsg.append(kwdName);
					ZEROES = "0000";
					hexLength = Integer.toHexString(kwdValue.length());
					hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
					tempMsg.append(hexLength.toUpperCase());
					tempMsg.append(kwdValue);
					if(kwdValue != null && !kwdValue.isEmpty())
					{
						addInfoString.append(tempMsg);
						noOfKwdsInAddInfo++;
					}

				}
				// The count of kept keywords goes first as 3 hex digits, followed by their
				// records, so the count always matches the records sent.
				ZEROES = "000";
				hexLength = Integer.toHexString(noOfKwdsInAddInfo);
				hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
				strMsgGen.append(hexLength.toUpperCase());
				if(noOfKwdsInAddInfo > 0)
				{
					strMsgGen.append(addInfoString);
				}
				ZEROES = "0000";
				hexLength = Integer.toHexString(strMsgGen.length() + 4); // Add current Length + 4 bytes for current length
				hexLength = hexLength.length() < ZEROES.length() ? (ZEROES.substring(hexLength.length()) +  hexLength) : hexLength;
				strReqGenHeader.append(hexLength.toUpperCase());
				strReqGenHeader.append(strMsgGen);
				strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
				objConnectSM.Send(strReq);

			}
			catch(Exception e)
			{
				if(log.isErrorEnabled())
					log.error("ThreadId: "+Thread.currentThread().getId() + " Exception while download:" +e.getMessage(),e);
				if(!(e instanceof SMException)){
					DownloadEnd(objConnectSM);
				}
				throw e;
			}
		}

	}

	/**
	 * Reads the whole reply of a resource permission download in one call: every message up to the
	 * last IG or ID message, keeping IG messages whose first record has the ACE flag set. It then
	 * sends the end request, logs any error text from the last message, and parses each kept
	 * message into a map of permission lists, returning one map per message that produced a
	 * permission.
	 */
	public List<Map<String,Object>> downloadNextResourceAndAce(ConnectSM objConnectSM,String objType,Application app)
					throws Exception{
		String strResponse,strTemp;
		boolean endDownloadSent = false;
		List<Map<String,Object>> resourceList;
		Long ThreadId;

		ThreadId=Thread.currentThread().getId();
		listKeywords.clear();
		try
		{
			// The encoding comes from the characterSet attribute: blank gives ISO-8859-1;
			// otherwise a connection charset of exactly UTF-8 gives UTF-8, and any other case uses
			// the attribute value itself.
			String encoding = (String) app.getAttributeValue("characterSet");
			if(null == encoding || "".equals(encoding.trim())){
				encoding = "ISO-8859-1";
			} else if(null != objConnectSM.getCharset() && "UTF-8".equals(objConnectSM.getCharset())) {
				encoding = "UTF-8";
			}
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+ThreadId + " Encoding: "+encoding);

			List<String> packetList=new ArrayList<String>();
			resourceList=new ArrayList<Map<String,Object>>();

			// The loop ends on the first message whose offsets 29 to 33 read T, the encryption
			// type and IG or ID; an IG message that ends the loop is still checked and kept first.
			String strEndAce = "T"+objConnectSM.GetEncryptionType()+"IG";
			String strEndRes = "T"+objConnectSM.GetEncryptionType()+"ID";
			String keepAlive = "KEEPALIVE_MESSAGE";
			strResponse="";
			boolean receiveNextMsg = true;
			do {
				strResponse=objConnectSM.Receive();
				while(strResponse.equalsIgnoreCase(keepAlive)) {
					strResponse=objConnectSM.Receive();
				}
				String header=strResponse.substring(0,33);
				if(log.isTraceEnabled()) {
					log.trace("ThreadId: "+ThreadId + " header " + header);
				}

				if(strResponse.substring(31, 33).equalsIgnoreCase("IG")){
					StringBuffer responseBuffer=
							new StringBuffer(strResponse);
					// isAceExist inspects only the first record of the message, so the whole
					// message is kept or dropped on that one flag.
					if(isAceExist(responseBuffer,encoding))
						packetList.add(strResponse);
				}

				if(strResponse.substring(29,33).equalsIgnoreCase(strEndAce) || strResponse.substring(29,33).equalsIgnoreCase(strEndRes))
				{
					receiveNextMsg = false;
				}
			} while(receiveNextMsg);

			if(endDownloadSent == false) {
				if(log.isDebugEnabled())
				    log.debug("ThreadId: "+ThreadId +" Sending download End");
				DownloadEnd(objConnectSM);
				endDownloadSent = true;
			}

			// Read the error text from the last message, if any
			if(strResponse.length() > 50) {
				if('A' != strResponse.charAt(48) || 'A' != strResponse.charAt(50) || '0' != strResponse.charAt(49)) {
					String returnMsg="";
					int nMsgLen=0;
					int nCurIndex=51;
					byte[] msgBytes = strResponse.getBytes(encoding);
					nMsgLen=Integer.valueOf(new String(msgBytes,nCurIndex,3),16);
					nCurIndex += 3;
					returnMsg+=new String(msgBytes, nCurIndex, nMsgLen,encoding);
					nCurIndex += nMsgLen;
					nMsgLen=Integer.valueOf(new String(msgBytes,nCurIndex,3),16);
					nCurIndex += 3;
					returnMsg+=new String(msgBytes, nCurIndex, nMsgLen,encoding);
					nCurIndex += nMsgLen;
					nMsgLen=Integer.valueOf(new String(msgBytes,nCurIndex,3),16);
					nCurIndex += 3;
					returnMsg+=new String(msgBytes, nCurIndex, nMsgLen,encoding);
					if(!returnMsg.isEmpty()) {
						log.error(returnMsg);
					}
				}
			}

			// Only the keys of the splTargetPermissionsInterestingKwds map are used and its values
			// are ignored; without the map the keyword list is empty and every permission string
			// stays empty.
			HashMap targetPermKwds = (HashMap) app.getAttributeValue("splTargetPermissionsInterestingKwds");
			List<String> keywordList=new ArrayList<String>();
			Iterator it = null;

			if(targetPermKwds!=null) {
				it = targetPermKwds.entrySet().iterator();
			}
			while (it != null && it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String keywordName = (String) entry.getKey();
				keywordList.add(keywordName);
			}
			// Sort so the permission string has a stable keyword order
			Collections.sort(keywordList);
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+ThreadId +" Sorted Permissions keyword list: "+keywordList);

			// The field delimiter defaults to # and the list delimiter to ; when the attributes
			// are missing or empty; both shape the keys and permission strings built by
			// parseResponseAce.
			String strfieldDelimiter = (String) app.getAttributeValue("fieldDelimiter");
			if(null == strfieldDelimiter || strfieldDelimiter.isEmpty()) {
				strfieldDelimiter = "#";
			}
			String strlistDelimiter = (String) app.getAttributeValue("listDelimiter");
			if(null == strlistDelimiter || strlistDelimiter.isEmpty()) {
				strlistDelimiter = ";";
			}
			StringBuffer responseBuffer;
			for(String strSinglePkt:packetList)
			{
				responseBuffer=new StringBuffer(strSinglePkt);
				Map resourceMap=null;
				if(log.isTraceEnabled())
					log.trace("ThreadId: "+ThreadId +" One message read from stored messages(strSinglePkt): "+strSinglePkt);
				resourceMap=parseResponseAce(responseBuffer,encoding,app,keywordList,strfieldDelimiter,strlistDelimiter);
				// A null map means no record in the message produced a permission, so nothing is
				// added for it.
				if(resourceMap!=null)
				{
					resourceList.add(resourceMap);
					if(log.isTraceEnabled())
						log.trace("ThreadId: "+ThreadId +" Resource Added: "+resourceMap);
				}
				
			}
			packetList.clear();
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+ThreadId +" resourceList.size:" + resourceList.size());
		}
		catch (NumberFormatException e) {
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ThreadId +" NumberFormatException in download:" +e.getMessage(),e);
			if(endDownloadSent == false)
			{
				DownloadEnd(objConnectSM);
			}
			throw e;
		}
		catch(Exception e)
		{
			if(log.isErrorEnabled())
				log.error("ThreadId: "+ThreadId +" Exception in download:" +e.getMessage(),e);
			if(!(e instanceof SMException))
			{
				if(endDownloadSent == false)
				{
					DownloadEnd(objConnectSM);
				}
				else
				{
					complete=1;
				}
			}
			throw e;
		}
		return resourceList;
	}

	/**
	 * Sends an FF request with kind D and L plus the encryption type, using strSIID and the next
	 * count value, without waiting for a reply, then sets complete so downloadNext stops reading
	 * slices.
	 */
	public void DownloadEnd(ConnectSM objConnectSM) throws IOException
	{
		String strReq;
		StringBuffer strReqGenHeader;
		strReqGenHeader=new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("SAILPOIN");
		strReqGenHeader.append("L").append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("FF");
		strReqGenHeader.append("(destroy eps service)");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		if(log.isDebugEnabled())
			log.debug("ThreadId: "+Thread.currentThread().getId() + " Sending end download");
		objConnectSM.Send(strReq);
		complete=1;
	} 
	
	/**
	 * Waits for a message whose character 29 is T, answers with a PF request, then waits for a PF
	 * reply; any exception, including a short message failing substring, is logged and not
	 * rethrown, and complete is left unchanged.
	 */
	public void DownloadEndAgent(ConnectSM objConnectSM) throws IOException
	{
		String strResponse="";
		try
		{
			strResponse=objConnectSM.Receive();
			while(strResponse.substring(29,30).equalsIgnoreCase("T")==false)
			{
				strResponse=objConnectSM.Receive();
			}
			String strReq;
			String strTemp=null;
			StringBuffer strReqGenHeader;
			strTemp="T"+objConnectSM.GetEncryptionType()+"PF";
			strReqGenHeader=new StringBuffer();
			strReqGenHeader.append("D");
			strReqGenHeader.append(strSIID);
			strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
			strReqGenHeader.append("OG");
			strReqGenHeader.append("S");
			strReqGenHeader.append("01");
			strReqGenHeader.append("SAILPOIN");
			strReqGenHeader.append("T").append(objConnectSM.GetEncryptionType());
			strReqGenHeader.append("PF");
			strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
			objConnectSM.Send(strReq);
			
			// Wait for the PF response
			strResponse=objConnectSM.Receive();
			while(strResponse.substring(29,33).equalsIgnoreCase(strTemp)==false)
			{
				strResponse=objConnectSM.Receive();
			}
		} catch(Exception e)
		{
			log.error("ThreadId: "+Thread.currentThread().getId() + " Error in DownloadEndAgent:"+e);
		}
	}
	
	/**
	 * Parses one AB entity into a map appended to listKeywords: three fields GROUP_ID, GROUP_OE_PR
	 * and GROUP_PR, each a 3-hex length and text, then a 3-hex keyword count and that many
	 * keywords. Lengths are byte counts in strMsg, and text is decoded with the given encoding.
	 */
	private void parseResponseGroup(byte[] strMsg,Schema schema,Application app,String encoding)
		throws UnsupportedEncodingException
	{
		int nTempLen;
		int nCurIndex;
		
		nTempLen=0;
		nCurIndex=0;
		
		Map mapKeywords;
		
		mapKeywords=new HashMap<String,Object>();
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("GROUP_ID", new String(strMsg,nCurIndex,nTempLen,encoding));
		
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("GROUP_OE_PR", new String(strMsg,nCurIndex,nTempLen,encoding));
		
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("GROUP_PR", new String(strMsg,nCurIndex,nTempLen,encoding));
		
		nCurIndex+=nTempLen;
		int nAddInfoCount=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String strKeyword,strValue;
		char delimit = 0x01; //To seperate the list of values (Normal delimiter)
		char delimitForCol=0x02; //To seperate the multi column values of Attribute.
		String smMultiColumnSeperator = (String) app.getAttributeValue("multiColumnSeperator");
		if(smMultiColumnSeperator == null){
			smMultiColumnSeperator = "#";
		}		

		
		for(int i=0;i<nAddInfoCount;i++)
		{
			// Each keyword starts with 2 characters that are skipped, then a 2-hex name length and
			// the name, then a 4-hex value length and the value; a 5-byte name appears as 05.
			nCurIndex+=2;
			nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,2),16);
			nCurIndex+=2;
			
			strKeyword=new String(strMsg,nCurIndex,nTempLen,encoding);
			

			nCurIndex+=nTempLen;
			nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,4),16);
			nCurIndex+=4;
			
			strValue=new String(strMsg,nCurIndex,nTempLen,encoding);
			

			nCurIndex+=nTempLen;
			
			// Multi-valued attributes, per the schema, first turn every 0x02 into the
			// multiColumnSeperator text and then split on 0x01: A, 0x02, B, 0x01, C with the
			// default # gives the list A#B and C. StringTokenizer drops empty tokens, so an empty
			// value gives an empty list.
			if(schema.isMultiValued(strKeyword))
            {
				/*
				 * For multi Column keywords
				 */
				if (strValue.length() > 0) {
					String newVal = "";
					for (int k = 0; k < strValue.length(); k++) {
						char ch = strValue.charAt(k);
						if (ch == delimitForCol) {
							newVal += smMultiColumnSeperator;
						} else {
							newVal += ch;
						}
					}
					strValue = newVal;
				}				
				
                /*
                 * For sparately separating multi-values
                 */
				StringTokenizer st = new StringTokenizer(strValue,
                                                        String.valueOf(delimit));
                List tmpList = new ArrayList();
                while(st.hasMoreTokens())
                	tmpList.add(st.nextToken());
                mapKeywords.put(strKeyword, tmpList );
            }
            else
            	mapKeywords.put(strKeyword, strValue);
			
		}
		listKeywords.add(mapKeywords);
	}
	
	/**
	 * Parses one AC entity, a 3-hex-length group name followed by a 3-hex-length user id, and
	 * records the pair. While complete is 0, consecutive entries for one user collect in
	 * lastUserGroupList and the user moves into groupConnections when a different user arrives;
	 * that put replaces any list already held for the same user id since the last clear.
	 */
	private void parseResponseConnections(byte[] strMsg,String encoding)
		throws UnsupportedEncodingException
	{
		int nTempLen;
		int nCurIndex;
		nTempLen=0;
		nCurIndex=0;
		
		// For Group Id
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String strGroup=new String(strMsg,nCurIndex,nTempLen,encoding);
		
		// For User Id
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String userId=new String(strMsg,nCurIndex,nTempLen,encoding);
		
		if(complete==0)
		{
			if((lastProcessedUserId!=null) && (lastProcessedUserId.equals(userId)))
			{
				lastUserGroupList.add(strGroup);
			}
			else
			{
				if(lastProcessedUserId!=null)
					groupConnections.put(lastProcessedUserId, lastUserGroupList);
				lastUserGroupList=new ArrayList<String>();
				lastProcessedUserId=userId;
				lastUserGroupList.add(strGroup);
			}
		}
		else
		{
			// Once complete is set, the buffered user is flushed first and each entry is appended
			// to its user's list in groupConnections, creating the list the first time the user is
			// seen.
			if(lastProcessedUserId!=null)
			{
				groupConnections.put(lastProcessedUserId, lastUserGroupList);
				lastProcessedUserId=null;
				lastUserGroupList=null;
			}
			if(groupConnections.containsKey(userId))
			{
				List tmpList=(List)groupConnections.get(userId);
				tmpList.add(strGroup);
				groupConnections.put(userId, tmpList);
			}
			else
			{
				List tmpList=new ArrayList();
				tmpList.add(strGroup);
				groupConnections.put(userId, tmpList);
			}
		}
	}
	/**
	 * Parses one AA entity into a map appended to listKeywords: eight fixed 3-hex-length fields in
	 * the order USER_ID, USER_OE_PR, UG_DEF, password, PWD_LIFE, User_STA, USER_ADMIN and
	 * DEF_UG_ACT, then keywords laid out as in parseResponseGroup.
	 */
	private void parseResponseUser(byte[] strMsg,Schema schema,Application app,String encoding,String strGroupAttr)
		throws UnsupportedEncodingException
	{
		// Each name taken is removed from attNames, so a keyword is stored only on its first
		// appearance and only if the schema lists it; the removals act on whatever list the schema
		// returns.
		List attNames=schema.getAttributeInternalOrNames();
		
		int nTempLen=0;
		int nCurIndex=0;
		
		Map mapKeywords;
		mapKeywords=new HashMap();
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("USER_ID", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("USER_ID");
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("USER_OE_PR", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("USER_OE_PR");
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("UG_DEF", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("UG_DEF");
		
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("password", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("password");
		
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("PWD_LIFE", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("PWD_LIFE");
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("User_STA", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("User_STA");
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		// USER_ADMIN is stored as the UserAdminMap label for the received value when that map has
		// one, otherwise as the received value itself.
		Map UserAdminMap = (Map)app.getAttributeValue("UserAdminMap");
		String UserAdminVal = new String(strMsg,nCurIndex,nTempLen,encoding);
		String UserAdminLabel = UserAdminVal;
		if( UserAdminMap != null && UserAdminMap.get(UserAdminVal) != null)
			UserAdminLabel = (String) UserAdminMap.get(UserAdminVal);
		mapKeywords.put("USER_ADMIN", new String(UserAdminLabel));
		attNames.remove("USER_ADMIN");
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		mapKeywords.put("DEF_UG_ACT", new String(strMsg,nCurIndex,nTempLen,encoding));
		attNames.remove("DEF_UG_ACT");
		nCurIndex+=nTempLen;
		int nAddInfoCount=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String strKeyword,strValue;
		char delimit = 0x01; //To seperate the list of values (Normal delimiter)
		char delimitForCol=0x02; //To seperate the multi column values of Attribute.
		String smMultiColumnSeperator = (String) app.getAttributeValue("multiColumnSeperator");
		if(smMultiColumnSeperator == null){
			smMultiColumnSeperator = "#";
		}		

		
		for(int i=0;i<nAddInfoCount;i++)
		{
			nCurIndex+=2;
			nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,2),16);
			nCurIndex+=2;
			
			strKeyword=new String(strMsg,nCurIndex,nTempLen,encoding);

			nCurIndex+=nTempLen;
			nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,4),16);
			nCurIndex+=4;
			
			strValue=new String(strMsg,nCurIndex,nTempLen,encoding);

			nCurIndex+=nTempLen;
			// USER_ADMIN is already taken from the fixed fields
			if(strKeyword.equals("USER_ADMIN"))
                continue;
			// RU_SUSPENDED and RU_LOCKED, in any case, are stored as plain text even when the
			// schema does not list them, and if repeated the last one wins.
			if(strKeyword.equalsIgnoreCase("RU_SUSPENDED") || strKeyword.equalsIgnoreCase("RU_LOCKED")) {
				mapKeywords.put(strKeyword, strValue);
				continue;
			}
			
			// Multi-valued handling matches parseResponseGroup: 0x02 becomes the column separator
			// and 0x01 splits the values.
			if(attNames.contains(strKeyword))
			{
				if(schema.isMultiValued(strKeyword))
				{
					/*
					 * For multi Column keywords
					 */
                    if (strValue.length() > 0) {
                        String newVal = "";
                        for (int k = 0; k < strValue.length(); k++) {
                            char ch = strValue.charAt(k);
                            if (ch == delimitForCol) {
                                newVal += smMultiColumnSeperator;
                            } else {
                                newVal += ch;
                            }
                        }
                        strValue = newVal;
                    }
                    
					
					/*
	                 *  For sparately separating multi-values
	                 */
					StringTokenizer st = new StringTokenizer(strValue,
	                                                        String.valueOf(delimit));
	                List tmpList = new ArrayList();
	                while(st.hasMoreTokens())
	                	tmpList.add(st.nextToken());	                
					mapKeywords.put(strKeyword, tmpList );
					
				}
				else
					mapKeywords.put(strKeyword, strValue);
				attNames.remove(strKeyword);
				if(attNames.size()>0)
				{
				}
			}
		}
		// Add the default group to the group attribute list
		if(!"groups".equals(strGroupAttr) && !"".equals(strGroupAttr))
		{
			List tmpList=(List)mapKeywords.get(strGroupAttr);
			if(tmpList!=null && tmpList !=null)
			{
	           	 tmpList.add((String)mapKeywords.get("UG_DEF"));
	           	 mapKeywords.put(strGroupAttr, tmpList);
	        }
		}

		listKeywords.add(mapKeywords);
	}

	private void parseResponseResource(byte[] strMsg,String encoding, Application app)
	throws UnsupportedEncodingException
	{
		int nTempLen;
		int nCurIndex;
		nTempLen=0;
		nCurIndex=0;
		
		// For Group Id
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String strGroup=new String(strMsg,nCurIndex,nTempLen,encoding);
		
		// For User Id
		nCurIndex+=nTempLen;
		nTempLen=Integer.valueOf(new String(strMsg,nCurIndex,3),16);
		nCurIndex+=3;
		String userId=new String(strMsg,nCurIndex,nTempLen,encoding);

		if(groupConnections.containsKey(userId))
		{
			List tmpList=(List)groupConnections.get(userId);
			tmpList.add(strGroup);
			groupConnections.put(userId, tmpList);
		}
		else
		{
			List tmpList=new ArrayList();
			tmpList.add(strGroup);
			groupConnections.put(userId, tmpList);
		}
	}

	/*
	   To Check if the aceresource record has associated ace(entry in the IG frame)
	*/
	private boolean isAceExist(StringBuffer responseBuffer,String encoding)
				throws UnsupportedEncodingException
	{
		// Reads the ACE flag of the first record in an IG message by skipping the 33-character
		// header, the 3-hex record count, the 4-character length, 11 fixed characters and three
		// 3-hex-length fields, then testing one character for 1. With all three fields empty the
		// flag sits at offset 60, that is 33+3+4+11+9. Only an unsupported encoding is caught
		// here; bad hex reaches the caller.
		int nTempLen = 0;
		int noOfMsgs = 0;
		int nCurIndex = 0;
		boolean exist = false;
		int skipMsg=0;
		try {
			byte[] tmpArray = responseBuffer.toString().getBytes(encoding);
			if(log.isTraceEnabled())
				log.trace("ThreadId: "+Thread.currentThread().getId() +" strMsg " + responseBuffer);
			// skip the header from ACE Resource message
			nCurIndex+=33;
			// For No Of Messages in a Frame
			noOfMsgs=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			// skip the Message length
			nCurIndex+=4;
			// skip the fixed message fields
			nCurIndex+=11;
			// skip the three length-prefixed header fields
			for(skipMsg=3;skipMsg>0;--skipMsg)
			{
				nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
				nCurIndex+=3;
				nCurIndex+=nTempLen;
			}
			// To Check if corresponding Ace Exists for a resource
			String strExists = new String(tmpArray,nCurIndex,1).toString();
			if(strExists.equals("1")){
				exist = true;
			}else{
				exist = false;
			}
		} catch (UnsupportedEncodingException e) {
			log.error("Error while checking if ACE Exists: " + e.getCause() + e);
		}
		return exist;
	}
	
	
	/*
	   Parses an IG frame into target permissions keyed by resource, type, access, name and ACE type
	*/
	private Map<String,Object> parseResponseAce(StringBuffer responseBuffer,String encoding, Application app, List<String> keywordList, String strfieldDelimiter, String strlistDelimiter)
				throws UnsupportedEncodingException
	{
		// Returns null when no record was kept. Records whose ACE type is not 1, 2 or 5 are
		// skipped by their length, and type 5 is resolved to a user or a group through
		// getMaskPermissionDetail.
		int nTempLen;
		int noOfMsgs, nCurIndex,skipMsg,noOfAddInfoPairs; 
		int nMsgIndex = 0;
		nTempLen=0;
		noOfMsgs=0;
		nCurIndex=0;
		skipMsg=0;
		noOfAddInfoPairs=0;
		Map<String,Object> resourceMap=new HashMap<String,Object>();
		/* Set once a target permission record has been added to the resource */
		boolean addTarget = false;
		
		byte[] tmpArray = responseBuffer.toString().getBytes(encoding);
		if(log.isTraceEnabled())
			log.trace("ThreadId: "+Thread.currentThread().getId() +" strMsg " + responseBuffer);
		
		// skip the header from ACE Resource message
		nCurIndex+=33;
		// For No Of Messages in a Frame
		noOfMsgs=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
		nCurIndex+=3;

		while(noOfMsgs > 0)
		{
			// Index inside the current message, used to jump to the next message
			nMsgIndex = 0;
			// For Message Length
			int rssMsgLen = Integer.valueOf(new String(tmpArray,nCurIndex,4),16);
			nCurIndex+=4;
			nMsgIndex+=4;
			// skip the fixed message fields
			nCurIndex+=11;
			nMsgIndex+=11;
			// skip the three length-prefixed header fields
			for(skipMsg=3;skipMsg>0;--skipMsg)
			{
				nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
				nCurIndex+=3;
				nMsgIndex+=3;
				nCurIndex+=nTempLen;
				nMsgIndex+=nTempLen;
			}
			// skip the ACE exists flag
			nCurIndex++;
			nMsgIndex++;
			// Resource name
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			nMsgIndex+=3;
			String strResource = new String(tmpArray, nCurIndex, nTempLen, encoding);
			nCurIndex+=nTempLen;
			nMsgIndex+=nTempLen;
			// Resource type
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			nMsgIndex+=3;
			String strResourceType = new String(tmpArray, nCurIndex, nTempLen, encoding);
			nCurIndex+=nTempLen;
			nMsgIndex+=nTempLen;
			// skip the next field
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			nMsgIndex+=3;
			nCurIndex+=nTempLen;
			nMsgIndex+=nTempLen;
			// Read ace type
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			nMsgIndex+=3;
			String strAceType = new String(tmpArray, nCurIndex, nTempLen, encoding);
			// Kept records advance by parsing their remaining fields rather than by the record
			// length, so their field layout must be read exactly.
			if( !(strAceType.equals("1") || strAceType.equals("2") || strAceType.equals("5") )){
				if(log.isInfoEnabled())
					log.info("ThreadId: "+Thread.currentThread().getId() +" Ignoring the msg as the ACE Type is not User, Group or Mask for Resource " + strResource + strfieldDelimiter + strResourceType );
				/* Move to the beginning of the next message */
				nCurIndex+=(rssMsgLen - nMsgIndex);
				noOfMsgs--;
				continue;
			}
			nCurIndex+=nTempLen;
			// After the ACE type come a user name, a group name, a field that is skipped, the
			// access attribute used in the key, and a 3-hex count of keyword pairs.
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			String strAceUserName = new String(tmpArray,nCurIndex,nTempLen,encoding);
			nCurIndex+=nTempLen;
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			/* UserId and GroupId, any one to be populated in target user Id list */
			String strAceGrpName = new String(tmpArray,nCurIndex,nTempLen,encoding);
			nCurIndex+=nTempLen;
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			nCurIndex+=nTempLen;
			nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			String strAceAttr = new String(tmpArray,nCurIndex,nTempLen,encoding);
			nCurIndex+=nTempLen;
			noOfAddInfoPairs=Integer.valueOf(new String(tmpArray,nCurIndex,3),16);
			nCurIndex+=3;
			
			String permissionStr = "";
			
			String keywordValue = "";
			
			List<TargetAccess> userPermissionsList;
			HashMap<String, String> addInfoKwds = new HashMap<String, String>();
			
			while(noOfAddInfoPairs > 0)
			{		
				// Each pair is a 2-character type, a 2-hex name length and name, then a 4-hex
				// value length and value; only non-empty values are kept in addInfoKwds.
				String strTypeOfKwd=new String(tmpArray,nCurIndex,2,encoding);	// 1A or 1B
				nCurIndex+=2;
				nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,2),16);
				nCurIndex+=2;
				String strAddInfoKwdName=new String(tmpArray,nCurIndex,nTempLen,encoding);
				nCurIndex+=nTempLen;
				nTempLen=Integer.valueOf(new String(tmpArray,nCurIndex,4),16);
				nCurIndex+=4;
				String strAddInfoKwdVal=new String(tmpArray,nCurIndex,nTempLen,encoding);
				nCurIndex+=nTempLen;
				
				// A non-empty 1B value is split on 0x01 keeping empty parts, rejoined with the
				// list delimiter, and its last character dropped: X, 0x01, Y with ; becomes X;Y;
				// and then X;Y.
				if( null != strAddInfoKwdVal && strTypeOfKwd.equalsIgnoreCase("1B") && !strAddInfoKwdVal.isEmpty())
				{
					char charDelim=0x01;
					String[] arrayAddInfoVal = strAddInfoKwdVal.split( String.valueOf(charDelim), -1 );
					int noOfSubFields = arrayAddInfoVal.length;
					int index = 0;
					strAddInfoKwdVal = "";
					while(noOfSubFields > 0)
					{
						String strAddInfoKwdValue = arrayAddInfoVal[index];
						noOfSubFields--;
						index++;
						strAddInfoKwdValue += strlistDelimiter;
						strAddInfoKwdVal += strAddInfoKwdValue;
					}
					strAddInfoKwdVal = strAddInfoKwdVal.substring(0, strAddInfoKwdVal.length() - 1);
				}
				
				if( null != strAddInfoKwdVal && !strAddInfoKwdVal.isEmpty())
				{
					addInfoKwds.put(strAddInfoKwdName, strAddInfoKwdVal);
				}
				noOfAddInfoPairs--;
			}

			int index = 0;
			int noOfKwds = keywordList.size();
			// Builds name=value pairs for each sorted keyword that has a non-empty value,
			// separated by the field delimiter with the trailing one removed: ACCESS with R and
			// OWNER with no value give ACCESS=R.
			while(noOfKwds > 0)
			{
				keywordValue = "";
				String keywordName = keywordList.get(index);
				keywordValue = addInfoKwds.get(keywordName);
				if(Util.isNotNullOrEmpty(keywordValue))
				{
					permissionStr += keywordName;
					permissionStr += "=";
					permissionStr += keywordValue;
					permissionStr += strfieldDelimiter;
				}
				noOfKwds--;
				index++;
			}
			if(!permissionStr.isEmpty())
				permissionStr = permissionStr.substring(0, permissionStr.length() - 1);
			
			// The key joins resource, resource type, access attribute, principal and the received
			// ACE type with the field delimiter: R1, FILE, READ, user U1 and type 1 with # give
			// R1#FILE#READ#U1#1. A mask record keeps 5 as its last part even after resolution, so
			// mask permissions get keys apart from plain ones.
			String strTargetKey = new String();
			strTargetKey = strResource;
			strTargetKey += strfieldDelimiter;
			strTargetKey += strResourceType;
			strTargetKey += strfieldDelimiter;
			strTargetKey += strAceAttr;
			strTargetKey += strfieldDelimiter;

			String temp = strAceType;
			/* Mask ACEs are resolved to a user or a group */
			if(Integer.valueOf(strAceType) == 5)
			{
				// The record's UID keyword decides, through getMaskPermissionDetail, whether the
				// mask names a user (1) or a group (2) and which name replaces the received one.
				String strUID = addInfoKwds.get("UID");
				Map<String,String> permissionDetailMap = new HashMap<String,String>();
				permissionDetailMap = getMaskPermissionDetail(strUID, app);
				temp = permissionDetailMap.get("aceType");
				if(temp.equals("1"))
					strAceUserName = permissionDetailMap.get("strTargetKey");
				else
					strAceGrpName = permissionDetailMap.get("strTargetKey");
			}

			strTargetKey += (Integer.valueOf(temp) == 2) ? strAceGrpName : strAceUserName;
			strTargetKey += strfieldDelimiter;
			strTargetKey += strAceType;
			
			// The principal is the user name when non-empty, otherwise the group name; it counts
			// as a user unless the resolved type is 2.
			TargetAccess resPermissionsObj = new TargetAccess((strAceUserName != null && !strAceUserName.isEmpty() ? strAceUserName : strAceGrpName ), permissionStr, (Integer.valueOf(temp) == 2) ? false : true);

			// Records with the same key share one list, so several principals or permission
			// strings for one key are kept together.
			if(!resourceMap.containsKey(strTargetKey))
			{
				userPermissionsList = new ArrayList<TargetAccess>();
				userPermissionsList.add(resPermissionsObj);
				resourceMap.put(strTargetKey,userPermissionsList);
				addTarget = true;
			}
			else
			{
				userPermissionsList = (ArrayList<TargetAccess>)resourceMap.get(strTargetKey);
				userPermissionsList.add(resPermissionsObj);
				resourceMap.put(strTargetKey,userPermissionsList);
				addTarget = true;
			}
			noOfMsgs--;
		}
		// addTarget is set by every record that reaches the end of the loop body, so null means
		// every record was skipped or the message held none.
		if(addTarget) {
			return resourceMap;
		}
		return null;
	}
	
	/*
	   Mask permission details
	*/
	private Map<String,String> getMaskPermissionDetail(String strUID, Application app)
	{
		/* Each UID structure entry is <field offset>:<UID offset>:<length> */
		Map<String, String> UIDStructDefinedMap = new LinkedHashMap<String, String>();
		// Splits a mask UID into fields by the UIDSTRUC attribute, or by uidStructDefaultMap when
		// that is absent, and decides from the LID field whether the permission belongs to a user
		// or a group. Returns aceType 1 with the trimmed LID for a user, or aceType 2 with the
		// trimmed whole UID for a group.
		String strUIDFieldName, strUIDFieldValue, strLIDLength, strParsedUIDFieldValue;
		Map<String,String> resultMap = new LinkedHashMap<String,String>();
		String[] nParsedFields;
		int  nFieldOffset, nUIDOffset, nFieldLength;
		strLIDLength = null;

		Long ThreadId = Thread.currentThread().getId();

		UIDStructDefinedMap = (Map<String, String>) app.getAttributeValue("UIDSTRUC");
		// A non-empty LID-LENGTH replaces nLIDLength for this and every later lookup; a
		// non-numeric value throws NumberFormatException.
		strLIDLength = (String) app.getAttributeValue("LID-LENGTH");
		if(null != strLIDLength && !strLIDLength.isEmpty()) {
			nLIDLength = Integer.valueOf(strLIDLength);
		}
		
		// Fall back to the default UID structure
		if(UIDStructDefinedMap == null)
			UIDStructDefinedMap = uidStructDefaultMap;
				
		strParsedUIDFieldValue = null;
		strUIDFieldValue = null;
		boolean isLIDPresent = false;
		
		if(log.isTraceEnabled()) {
			log.trace("ThreadId: "+ThreadId + " Parsing UID : " + strUID);
		}
		
		Iterator itr = UIDStructDefinedMap.keySet().iterator();
		while(itr.hasNext())
		{
			strParsedUIDFieldValue = null;
			StringBuffer strBufUID = new StringBuffer(strUID);
			strUIDFieldName = (String) itr.next();
			strUIDFieldValue = UIDStructDefinedMap.get(strUIDFieldName);
			nParsedFields = strUIDFieldValue.split(":");
			// For each field the value is the text starting at the second offset, cut to at most
			// the given length, or null when the UID is not longer than that offset; the first
			// offset is only logged. With the default LID entry, a 24-character UID yields
			// characters 16 to 23 and a 16-character UID yields null.
			nFieldOffset = Integer.valueOf(nParsedFields[0]);
			nUIDOffset = Integer.valueOf(nParsedFields[1]);
			nFieldLength = Integer.valueOf(nParsedFields[2]);
			if(strBufUID.length() > nUIDOffset)
			{
				strBufUID.delete(0, nUIDOffset);
				if(strBufUID.length() > nFieldLength)
					strParsedUIDFieldValue = strBufUID.substring(0, nFieldLength);
				else
					strParsedUIDFieldValue = strBufUID.toString();
			}
			if(log.isTraceEnabled()) {
				log.trace("ThreadId: "+ThreadId + " Parsing: "+ strUID +" for Field Name: " + strUIDFieldName + " Field Offset: "+ nFieldOffset +" UID Offset: "+ nUIDOffset +" Field Length: " + nFieldLength+ "Parsed field value: " + strParsedUIDFieldValue);	
			}
			// Iteration stops at LID when it is non-empty, so strParsedUIDFieldValue then holds
			// the LID; fields after LID in the map are never parsed.
			if(strUIDFieldName.equals("LID"))
			{
				if(Util.isNotNullOrEmpty(strParsedUIDFieldValue)) {
					isLIDPresent = true;
					break;
				}
			}	
		}
		
		boolean isUserPermission = false;
		/*
		 * Check condition for LID, and strLIDLength to identify UID is a group or user
		 */
		if(isLIDPresent)
		{
			if(log.isDebugEnabled())
				log.debug("ThreadId: "+ThreadId + " LID read after parsing UID: " + strParsedUIDFieldValue);
			// The tests run in order: exact length or trailing whitespace means user, trailing *
			// or - means group, shorter means group, longer means user. With length 8, AB followed
			// by two spaces is a user named AB, AB* is a group and ABCD is a group.
			if(strParsedUIDFieldValue.length() == nLIDLength)
			{
				if(log.isDebugEnabled())
					log.debug("ThreadId: "+ThreadId + " LID length defined equals to the length of LID received, hence the permission will be mapped to user: " + strParsedUIDFieldValue);
				isUserPermission = true;
			}
			else if(Character.isWhitespace(strParsedUIDFieldValue.charAt(strParsedUIDFieldValue.length() - 1)))
			{
				if(log.isDebugEnabled())
					log.debug("ThreadId: "+ThreadId + " LID has a white space at the end hence the permission will be mapped to user: " + strParsedUIDFieldValue);
				isUserPermission = true;
			}
			else if(strParsedUIDFieldValue.charAt(strParsedUIDFieldValue.length() - 1) == '*' || strParsedUIDFieldValue.charAt(strParsedUIDFieldValue.length() - 1) == '-')
			{
				if(log.isDebugEnabled())
					log.debug("ThreadId: "+ThreadId + " LID has a * or - at the end hence the permission will be mapped to group: " + strUID.trim());
				isUserPermission = false;
			}
			else if(strParsedUIDFieldValue.length() < nLIDLength)
			{
				if(log.isDebugEnabled())
					log.debug("ThreadId: "+ThreadId + " LID length received is less than LID length defined, hence the permission will be mapped to group: " + strUID.trim());
				isUserPermission = false;
			}
			else if(strParsedUIDFieldValue.length() > nLIDLength)
			{
				log.warn("ThreadId: "+ThreadId + " LID length received is greater than LID length defined. We will try to map the permission on user: " + strParsedUIDFieldValue);
				isUserPermission = true;
			}
		}
		else
		{
			// Without a non-empty LID, for example a UID of 16 characters or fewer under the
			// default structure, the whole trimmed UID becomes the group name.
			if(log.isDebugEnabled())
				log.debug("ThreadId: "+ThreadId + " Since LID is not present the permission is a group permission and will be mapped to group : " + strUID.trim());
			isUserPermission = false;
		}
		
		if(isUserPermission)
		{
			resultMap.put("aceType", "1");
			resultMap.put("strTargetKey", strParsedUIDFieldValue.trim());
		}
		else
		{
			resultMap.put("aceType", "2");
			resultMap.put("strTargetKey", strUID.trim());
		}
		return resultMap;
	}

	/**
	 * Sends a CC request confirming a slice, with kind D, strSIID and the next count value; no
	 * reply is read.
	 */
	private void confirmDownload(ConnectSM objConnectSM) throws IOException
	{
		String strReq; 
		StringBuffer strReqGenHeader;
		strReqGenHeader = new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(count, 6));count++;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("SAILPOIN");
		strReqGenHeader.append("T").append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("CC");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
	}

	/**
	 * Runs a separate exchange under a newly generated SIID and its own counter starting at 1,
	 * leaving strSIID and count untouched: an RS request with a 0000 charset field, two identical
	 * PS requests, then an FF request. It waits for CC after the RS and the first PS, for PF
	 * anywhere in a reply after the second PS, and sends FF without waiting.
	 */
	public void setScope(ConnectSM objConnectSM) throws Exception
	{
		String strReq;
		String strResponse;
		String strTemp,keepAlive,strPF;
		String strMSCSName,strMSCSType,strMSCSAdmin,strMSCSAdminGroup;
		StringBuffer strReqGenHeader,strReqRSHeader;
		strMSCSAdminGroup="";
		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();
		String strNewSIID=SMConstants.GenerateSIID();
		
		//Build Admin Group
		strReqGenHeader=null;
		strReqGenHeader = new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strNewSIID);
		int num = 1;
		strReqGenHeader.append(SMConstants.ConvertToIntString(num++, 6));;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		// Here the origin field is eight spaces instead of the fixed text used by the download
		// requests.
		strReqGenHeader.append("        ");
		strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("RS001");
		strReqRSHeader = new StringBuffer();
		strReqRSHeader.append("0000").append("0000");
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSName.length(), 3));
		strReqRSHeader.append(strMSCSName);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSType.length(), 3));
		strReqRSHeader.append(strMSCSType);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdmin.length(), 3));
		strReqRSHeader.append(strMSCSAdmin);
		strReqRSHeader.append(SMConstants.ConvertToHexString(strMSCSAdminGroup.length(), 3));
		strReqRSHeader.append(strMSCSAdminGroup);
		strReqRSHeader.append("001");
		strReqRSHeader.append("1");
		strReqRSHeader.append("004");
		strReqRSHeader.append("0000000000");
		strReqGenHeader.append(SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4));
		strReqGenHeader.append(strReqRSHeader);
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		//Read Response
		strResponse=objConnectSM.Receive();
		strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
		while(strResponse.contains(strTemp)==false)
		{
			strResponse=objConnectSM.Receive();
		}
		
		//Build Tenant
		strReqGenHeader=null;
		strReqGenHeader = new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strNewSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(num++, 6));;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("        ");
		strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("PS");
		strReqGenHeader.append("32000000000000");
		strReqGenHeader.append("1");
		strReqGenHeader.append("1");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		//Read Response
		strResponse=objConnectSM.Receive();
		strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
		while(strResponse.contains(strTemp)==false)
		{
			strResponse=objConnectSM.Receive();
		}
		
		//Build Tenant
		strReqGenHeader=null;
		strReqGenHeader = new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strNewSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(num++, 6));;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("        ");
		strReqGenHeader.append("T");
		strReqGenHeader.append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("PS");
		strReqGenHeader.append("32000000000000");
		strReqGenHeader.append("1");
		strReqGenHeader.append("1");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		//expect response with PF string
        strPF="T"+objConnectSM.GetEncryptionType()+"PF";
        keepAlive = "KEEPALIVE_MESSAGE";
        //Read Response
		strResponse=objConnectSM.Receive();
	    while(strResponse.contains(strPF)==false)
	    {
	        strResponse=objConnectSM.Receive();
	    }
		
		//Send FF
		strReqGenHeader=new StringBuffer();
		strReqGenHeader.append("D");
		strReqGenHeader.append(strNewSIID);
		strReqGenHeader.append(SMConstants.ConvertToIntString(num++, 6));;
		strReqGenHeader.append("OG");
		strReqGenHeader.append("S");
		strReqGenHeader.append("01");
		strReqGenHeader.append("        ");
		strReqGenHeader.append("L").append(objConnectSM.GetEncryptionType());
		strReqGenHeader.append("FF");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
	}
	
	/**
	 * will return list of connection of user
	 * @param objConnectSM
	 * @param userId
	 * @return list
	 * @throws Exception 
	 */
	public List<String> getConnections(ConnectSM objConnectSM, String userId) throws Exception {
		// Returns the group names connected to userId through a separate F-kind exchange under a
		// new SIID, with a local counter that shadows the count field: an RS request, a wait for
		// CC, an IC request naming no group and the given user, reading of every reply, then an FF
		// request.
		String strReq; String strResponse;
		String strMSCSName,strMSCSType,strMSCSAdmin,strMSCSAdminGroup;
		String strReqGenHeader,strReqRSHeader;
		strMSCSAdminGroup="";
		int count=1;
		String strTemp;
		List<String> list = new ArrayList<String>();
		Long ThreadId = Thread.currentThread().getId();

		strMSCSName=objConnectSM.GetMSCSName();
		strMSCSType=objConnectSM.GetMSCSType();
		strMSCSAdmin=objConnectSM.GetMSCSAdmin();
		//Build Admin Group
		strReqGenHeader="F";
		String strSIID=SMConstants.GenerateSIID();
		strReqGenHeader +=(strSIID);
	    strReqGenHeader +=(SMConstants.ConvertToIntString(count, 6));
	    count++;
	    strReqGenHeader +=("OG");
	    strReqGenHeader +=("S");
	    strReqGenHeader +=("01");
	    strReqGenHeader +=("        ");
	    strReqGenHeader +=("T") + objConnectSM.GetEncryptionType();
		strReqGenHeader +=("RS001");
		strReqRSHeader="00000000";
		strReqRSHeader+=(SMConstants.ConvertToHexString(strMSCSName.length(), 3));
		strReqRSHeader+=(strMSCSName);
		strReqRSHeader+=(SMConstants.ConvertToHexString(strMSCSType.length(), 3));
		strReqRSHeader+=(strMSCSType);
		strReqRSHeader+=(SMConstants.ConvertToHexString(strMSCSAdmin.length(), 3));
		strReqRSHeader+=(strMSCSAdmin);
		strReqRSHeader+=(SMConstants.ConvertToHexString(strMSCSAdminGroup.length(), 3));
		strReqRSHeader+=(strMSCSAdminGroup);
		strReqRSHeader+=("001");
		strReqRSHeader+=("1");
		strReqRSHeader+=("004");
		strReqRSHeader+=("0000000000");
		strReqGenHeader += (SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4));
		strReqGenHeader +=(strReqRSHeader);
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		//Read Response
		strResponse=objConnectSM.Receive();
		strTemp="T"+objConnectSM.GetEncryptionType()+"CC";
		while(strResponse.contains(strTemp)==false)
		{
			strResponse=objConnectSM.Receive();
		}

		//Build connections request
		strReqGenHeader="F";
		strReqGenHeader +=(strSIID);
	    strReqGenHeader +=(SMConstants.ConvertToIntString(count, 6));
	    count++;
	    strReqGenHeader +=("OG");
	    strReqGenHeader +=("S");
	    strReqGenHeader +=("01");
	    strReqGenHeader +=("        ");
	    strReqGenHeader +=("T") + objConnectSM.GetEncryptionType();
		strReqGenHeader +=("IC001");
		strReqRSHeader="00000000";
		String strGroup = "";
		
		String strGroupLen=SMConstants.ConvertToHexString(strGroup.length(), 3);
		strReqRSHeader+=(strGroupLen);
		if(!strGroupLen.equalsIgnoreCase("000"))
			strReqRSHeader+=(strGroup);
		String strUser = userId;
		String strUserLen=SMConstants.ConvertToHexString(strUser.length(), 3);
		//For User Sent User Name String Else "0"	
		strReqRSHeader+=(strUserLen);
		// An empty user id is written as the zero length followed by a single 0 character.
		if(strUserLen.equalsIgnoreCase("000"))
			strReqRSHeader+=("0");
		else
			strReqRSHeader+=(strUser);
		strReqRSHeader+=("001");
		strReqRSHeader+=("\\001\\000");
		strReqGenHeader += (SMConstants.ConvertToHexString((4+strReqRSHeader.length()), 4));
		strReqGenHeader +=(strReqRSHeader);
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		String next = "";
		
		// Replies are read while character 29 is a space; the first reply with anything else there
		// is still parsed and then ends the loop.
		do
		{
			strResponse=objConnectSM.Receive();
            next = ""+strResponse.substring(29,30);
			int len = Integer.valueOf(strResponse.substring(33,36),16);
			
	    	StringBuffer buf = new StringBuffer(strResponse);
			// The body starts at offset 36, after the 33-character header and a 3-hex field.
			buf.delete(0, 36);
			
			int cnt = 0;
			while(buf.length()!=0)
			{
				// Each record starts with 18 skipped characters, then a 3-hex length whose text,
				// when non-zero, is skipped too; after 3 more characters a flag of 1 means a
				// connection follows, and anything else is one character that ends the record.
				int nCurrIndex =0;
				nCurrIndex+=4;
				nCurrIndex+=4;
				nCurrIndex+=4;
				nCurrIndex+=3;
				nCurrIndex+=3;
				
				int msgLen = Integer.valueOf(buf.substring(nCurrIndex,nCurrIndex+3),16);
	        	nCurrIndex+=3;
		        	
		        if(msgLen!=0)
		        {
		        	nCurrIndex+=msgLen;
		        	nCurrIndex+=3;
		        	if(buf.substring(nCurrIndex,nCurrIndex+1).equals("1"))
		        	{
		        		nCurrIndex+=1;
		        		// For a connection, the 3-hex-length group name is added to the list; then
		        		// the user name, 8 fixed characters, a 3-hex-length field and a 3-hex
		        		// count of keyword pairs, each with 2 skipped characters, a 2-hex name
		        		// length and a 4-hex value length, are skipped.
		        		int gLen = Integer.valueOf(buf.substring(nCurrIndex,nCurrIndex+3),16);

		        		if(log.isTraceEnabled()) {
		        			log.trace("ThreadId: "+ThreadId + " buf.substring(nCurrIndex, nCurrIndex+3) - "+buf.substring(nCurrIndex, nCurrIndex+3));
		        		}
		        		nCurrIndex+=3;
		        		list.add(buf.substring(nCurrIndex, nCurrIndex+gLen));
		        		cnt++;
		        		nCurrIndex+=gLen;
		        		int uLen = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		nCurrIndex+=uLen;
		        		nCurrIndex+=3;
		        		nCurrIndex+=1;
		        		nCurrIndex+=3;
		        		nCurrIndex+=1;
		        		
		        		int defGp = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		nCurrIndex+=defGp;
		        		int addK = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		for(int k=0;k<addK;k++)
		        		{
		        			nCurrIndex+=2;
		        			int keyL = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+2),16);
		        			nCurrIndex+=2;
		        			nCurrIndex+=keyL;
		        			int dataL = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+ Integer.valueOf("004")),16);
		        			nCurrIndex+=Integer.valueOf("004");
		        			nCurrIndex+=dataL;
		        			
		        		}

		        	}
		        	else
		        		nCurrIndex+=1;
		        }
		        else{
		        	// The zero-length branch parses the connection exactly as above, differing
		        	// only in having no text to skip first.
		        	nCurrIndex+=3;
		        	if(buf.substring(nCurrIndex,nCurrIndex+1).equals("1"))
		        	{
		        		nCurrIndex+=1;
		        		int gLen = Integer.valueOf(buf.substring(nCurrIndex,nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		list.add(buf.substring(nCurrIndex, nCurrIndex+gLen));
		        		cnt++;
		        		nCurrIndex+=gLen;
		        		int uLen = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		nCurrIndex+=uLen;
		        		nCurrIndex+=3;
		        		nCurrIndex+=1;
		        		nCurrIndex+=3;
		        		nCurrIndex+=1;
		        		
		        		int defGp = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		nCurrIndex+=defGp;
		        		int addK = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+3),16);
		        		nCurrIndex+=3;
		        		for(int k=0;k<addK;k++)
		        		{
		        			nCurrIndex+=2;
		        			int keyL = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+2),16);
		        			nCurrIndex+=2;
		        			nCurrIndex+=keyL;
		        			int dataL = Integer.valueOf(buf.substring(nCurrIndex, nCurrIndex+ Integer.valueOf("004")),16);
		        			nCurrIndex+=Integer.valueOf("004");
		        			nCurrIndex+=dataL;
		        			
		        		}
		        	}
		        	else
		        		nCurrIndex+=1;
		        }
		        
				// Each record is removed after parsing so the next starts at offset 0, and the
				// loop ends when the body is used up.
				buf.delete(0, nCurrIndex);
			}
		}while(next.equals(" "));
		
		if(log.isTraceEnabled()) {
			log.trace("ThreadId: "+ThreadId + " "+list);
			log.trace("ThreadId: "+ThreadId + " size - "+list.size());
		}
		//Send FF
		strReqGenHeader="F";
		strReqGenHeader +=(strSIID);
	    strReqGenHeader +=(SMConstants.ConvertToIntString(count, 6));
	    count++;
	    strReqGenHeader +=("OG");
	    strReqGenHeader +=("S");
	    strReqGenHeader +=("01");
	    strReqGenHeader +=("        ");
	    strReqGenHeader+=("L");
		strReqGenHeader+=(objConnectSM.GetEncryptionType());
		strReqGenHeader +=("FF");
		strReq="a "+SMConstants.ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
		objConnectSM.Send(strReq);
		
		return list;
	}
	
}
