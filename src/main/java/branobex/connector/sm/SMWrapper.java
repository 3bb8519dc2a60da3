/*
 * Wraps one ConnectSM connection, built in the constructor, and exposes user, group, connection,
 * permission, handshake, admin-password and gateway-detail operations over it. Each one-shot
 * operation creates a fresh helper such as SMUser, SMGroup, SMTargetPermission or Handshake,
 * passes it the shared connection, and closes the sockets in a finally block, so they are released
 * whether the call returns or throws. Downloads span several calls instead. The first download
 * call creates and starts a Download, and later calls only fetch the next block. Sockets stay open
 * until the Download reports complete equal to 1 or downLoadEnd runs, with downloadStarted and
 * _sentDownload carrying that state between calls.
 */
package branobex.connector.sm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Schema;
import branobex.tools.GeneralException;

public class SMWrapper {
   /**
    * Used only by the two end-of-download methods to report an IOException.
    */
   static private Log log = LogFactory.getLog(SMWrapper.class);
   /**
    * Shared by every method. The one-shot methods close its sockets before returning, while the
    * download methods leave them open between blocks.
    */
   ConnectSM m_objConnectSM;
   /**
    * Set only by the first download call. The next-block and end methods dereference it, so one of
    * the two starting methods must run first.
    */
   Download dwnload;
   /**
    * Becomes true once a Download is started and makes later download calls skip setup and go
    * straight to fetching blocks.
    */
   boolean downloadStarted;
   /**
    * Set only after downLoadEnd sends its end request without an IOException. Both end methods
    * check it so the request is not sent again.
    */
   boolean _sentDownload;
 
  
	public SMWrapper(String appName,String strHost, int nPort, String strMSCSName,
			String strMSCSType, String strMSCSAdmin, String strEncrypt,
			String desKeyFileName, String charset, int sm_timeout, String ebcdicCharset)
			throws GeneralException {
		downloadStarted = false;
		_sentDownload = false;
		m_objConnectSM = new ConnectSM(appName,strHost, nPort, strMSCSName, strMSCSType, strMSCSAdmin, strEncrypt, desKeyFileName, charset, sm_timeout, false, ebcdicCharset);
	}
  
  /**
   * adds a connection between a user and a group in Securemanager
   *  
   */
	public Map<String, Object> addConnection(String strUser, String strGroup,Map<String, Object> addInfoKeys, Map<String, String> connectionKwds,Application app) throws Exception {
   
		try {
			SMUser objUser = new SMUser();
			// SMUser.addConnection takes the group before the user, so the arguments are passed in
			// the reverse of this method's order.
			return objUser.addConnection(m_objConnectSM, strGroup,strUser, addInfoKeys,connectionKwds,app);	
		}
		finally 
		{
			  // Runs even when the helper throws, so the sockets are released while the exception
			  // still reaches the caller.
			  m_objConnectSM.closeSockets();
		}
	}
  
	  public List<String> getConnections(String strUser) throws Exception
	  {
			try {
				SMUser objUser = new SMUser();
				return objUser.getConnections(m_objConnectSM, strUser);	
			}
			finally 
			{
				  m_objConnectSM.closeSockets();
			}
	  }
  
  /**
   * deletes a connection between a user and a group in Securemanager
   */
  public Map<String, Object> deleteConnection(String strUser, String strGroup,Map<String, Object> addInfoKeys, Map<String, String> connectionKwds,Application app) throws Exception {
	  try {
			SMUser objUser = new SMUser();
			// As in addConnection, the group is passed before the user.
			return objUser.deleteConnection(m_objConnectSM, strGroup,strUser, addInfoKeys,connectionKwds,app);	
		}
		finally 
		{
			  m_objConnectSM.closeSockets();
		}
  }

  /**
   * adds user account into Securemanager
   */
  public Map<String, Object> addUser(String strUser, Map<String, Object> addInfoKeys,Schema objSchema,Application app) throws Exception {
	try {
	  SMUser objUser = new SMUser();
	  return objUser.addUser(strUser,m_objConnectSM, addInfoKeys,objSchema,app);
	}
	finally 
	{
		  m_objConnectSM.closeSockets();
	}
  }
  
  /**
   * updates user account in Securemanager
   */
  public Map<String, Object> updateUser(String strUser, Map<String, Object> addInfoKeys,Schema objSchema,Application app,boolean isHotpathDisabled) throws Exception {
	try {
	 
	
	  SMUser objUser = new SMUser();
	  return objUser.updateUser(strUser,m_objConnectSM,addInfoKeys,objSchema,app,isHotpathDisabled);
	
	}
	finally 
	{
		  m_objConnectSM.closeSockets();
	}
  }

  /**
   * deletes user account from Securemanager
   */
  public Map<String, Object> deleteUser(String strUser, Map<String, Object> addInfoKeys,Schema objSchema,Application app) throws Exception {
	try {
	  SMUser objUser = new SMUser();
	  return objUser.deleteUser(strUser,m_objConnectSM, addInfoKeys,objSchema,app);
	}
	finally 
	{
		  m_objConnectSM.closeSockets();
	}
  }
  
  /**
   * retrieves user account from Securemanager
   */
  public Map<String, Object> getUser(String strUser,Schema objSchema,Application app,boolean getConnection) throws Exception {
	try {
	  SMUser objUser = new SMUser();

	  String strGroupAttr = "";
	  // The schema's attribute for the key "group" is resolved here and handed to SMUser together
	  // with the schema.
	  strGroupAttr = objSchema.getGroupAttribute("group");

	  return objUser.getUser(strUser,m_objConnectSM,objSchema,app,strGroupAttr,getConnection);
	}
	finally 
	{
		  m_objConnectSM.closeSockets();
	}
  }

  /**
   * get the users from GM agent.
   * 
   */
  public List<Map<String, Object>> getUsersUsingFilter(String strUser, Schema objSchema,Application app) throws Exception {
	try {
	  SMUser objUser = new SMUser();
	  objSchema.getAttributes();

	  String strGroupAttr = "";
	  strGroupAttr = objSchema.getGroupAttribute("group");

	  return objUser.getUsersUsingFilter(strUser,m_objConnectSM,objSchema,app,strGroupAttr);
	}
	finally 
	{
		  m_objConnectSM.closeSockets();
	}
  }
  
  /**
	 * get the group from GM agent.
	 * 
	 */
	public Map<String, Object> getGroup(String strGroup, Schema objSchema)
			throws Exception {

		try {
			SMGroup objGroup = new SMGroup();

			return objGroup.GetGroup(strGroup, m_objConnectSM, objSchema);
		} finally {
			m_objConnectSM.closeSockets();
		}
	}

	/**
	 * Adds the group in secure manager.
	 * 
	 */
	public Map<String, Object> AddGroup(String strGroup,
			Map<String, Object> addInfoKeys, String strGroupOE,
			String strParGroup, Schema objSchema, Application app)
			throws Exception {

		try {
			SMGroup objGroup = new SMGroup();

			// Passes the group's OE and parent-group values through unchanged along with the
			// schema and application.
			return objGroup.AddGroup(strGroup, m_objConnectSM, addInfoKeys,
					strGroupOE, strParGroup, objSchema, app);
		} finally {
			m_objConnectSM.closeSockets();
		}
	}

	/**
	 * update the group in secure manager.
	 * 
	 */
	public Map<String, Object> UpdateGroup(String strGroup,
			Map<String, Object> addInfoKeys, String strGroupPR,
			Schema objSchema, Application app) throws Exception {

		try {
			SMGroup objGroup = new SMGroup();
			return objGroup.UpdateGroup(strGroup, m_objConnectSM, addInfoKeys,
					strGroupPR, objSchema, app);

		} finally {
			m_objConnectSM.closeSockets();
		}
	}

	/**
	 * delete the group from secure manager.
	 * 
	 */
	public Map<String, Object> DeleteGroup(String strGroup,
			Map<String, Object> addInfoKeys, Schema objSchema) throws Exception {

		try {
			SMGroup objGroup = new SMGroup();

			return objGroup.DeleteGroup(strGroup, m_objConnectSM, addInfoKeys,
					objSchema);
		} finally {
			m_objConnectSM.closeSockets();
		}
	}
	
	public boolean deleteTargetPermission(String target,String rights,Map<String, Object> addInfoKeys,Map<String, String> accountDetails,Application app)throws Exception {
		try {

			SMTargetPermission objTargetPermission = new SMTargetPermission();
			// The boolean result comes straight from SMTargetPermission, and the sockets close
			// before it is returned.
			return objTargetPermission.deleteTargetPermission(m_objConnectSM, target,rights,addInfoKeys,accountDetails,app);

		} finally {
			m_objConnectSM.closeSockets();
		}
	}
  /**
   * downloads resources and their access entries, one block per call.
   */
  public List<Map<String, Object>> downloadResourceAndPermissions(String objType,int blockSize, Application app,Map<String, String> objectList) throws Exception {

      // Only the first call creates the Download and starts it. blockSize and objectList are read
      // only then, and later calls ignore them.
      if (!downloadStarted) {

        dwnload = new Download(objType, blockSize);
        dwnload.downloadResourceAndAce(m_objConnectSM, objType, app,objectList);
        downloadStarted = true;
      }

      // Every call, including the first, returns exactly one block through
      // downloadNextResourceAndAce.
      return downloadNextResourceAndAce(objType, app);

  }
public List<Map<String, Object>> download(String objType,int blockSize, Schema schema, List<String> containerList,Application app) throws Exception {

      if (!downloadStarted) {

        dwnload = new Download(objType, blockSize);
        schema.getAttributes();

        String strGroupAttr = "";
        strGroupAttr = schema.getGroupAttribute("group");
        // The containers to download are fixed here on the first call.
        dwnload.download(m_objConnectSM, objType, containerList,app);
        
        downloadStarted = true;
      }

      // Schema and containerList are passed again on every block fetch, not only at the start.
      return downloadNext(schema, objType, containerList,app);

  }
  /**
   * downloads the next block of objects.
   * 
   */
  public List<Map<String, Object>> downloadNext(Schema schema, String objType,List<String> containerList,Application app) throws Exception {

	  List<Map<String, Object>> listKeywords = new ArrayList<Map<String, Object>>();

			// hasMore is cleared before each fetch, so a true value afterwards was set while
			// fetching this block.
			dwnload.hasMore = false;
			listKeywords = dwnload.downloadNext(m_objConnectSM, schema, objType,containerList,app);

			// Sockets close only once the Download reports complete equal to 1. An exception from
			// the fetch skips this close and leaves them open.
			if (dwnload.complete == 1) {
				m_objConnectSM.closeSockets();
			}
			return listKeywords;
		
	
  }
  
  
  public List<Map<String, Object>> downloadNextResourceAndAce(String objType,Application app) throws Exception {

	  List<Map<String, Object>> resourceList = new ArrayList<Map<String,Object>>();

			dwnload.hasMore = false;
			resourceList = dwnload.downloadNextResourceAndAce(m_objConnectSM, objType, app);

			// Same completion rule as downloadNext: the connection stays open until complete
			// equals 1.
			if (dwnload.complete == 1) {
				m_objConnectSM.closeSockets();
			}
			return resourceList;
		
	
  }
  
  /**
   * end the download process
   */
  public void downLoadEnd() {

      // Does nothing when no download was started.
      if (downloadStarted) {
          // The end request is sent at most once, and only for a started download that has not
          // completed. If it throws IOException, _sentDownload stays false; the sockets are closed
          // either way.
          if (dwnload.complete != 1 && !_sentDownload) {
            try {
                try {
                    dwnload.DownloadEnd(m_objConnectSM);
                    _sentDownload = true;
                } finally {
                    m_objConnectSM.closeSockets();
                }
            } catch (IOException e) {
              if (log.isWarnEnabled()) {
                  log.warn(e.getMessage(), e);
              }
            }
          }
       
      }

  }

	public void downLoadEndAgent() {

		if (downloadStarted) {
			// Unlike downLoadEnd, this path neither sets _sentDownload nor closes the sockets, and
			// it logs a failure at error level.
			if (dwnload.complete != 1 && !_sentDownload) {
				try {
					dwnload.DownloadEndAgent(m_objConnectSM);
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
			}

		}
	}
	
  

  public void handshake(List<Application> appList) throws Exception
  {
	  try
	  {
		  Handshake hndshake = new Handshake();
		  // The service is started with the first application only. An empty list throws from
		  // get(0) before anything is sent, and the finally still closes the sockets.
		  hndshake.startService(appList.get(0), m_objConnectSM);
		  for(Application app : appList)
		  {
			  // Keywords are registered once per application in list order, after the start and
			  // before the transaction ends.
			  hndshake.setInterestingKeywords(app, m_objConnectSM);
		  }
		 
		  hndshake.entTransaction(m_objConnectSM);
	  }
	  finally
	  {
		  m_objConnectSM.closeSockets();
	  }
  }

  /**
   * update the admin password
   */

	public void updateAdminPwd(String password) throws Exception {
		try {
			SMUser objUser = new SMUser();
			objUser.updateAdminPwd(m_objConnectSM, password);
		} finally {
			m_objConnectSM.closeSockets();
		}
	}

  public Map<String, Object> getCGDetails() throws Exception
	{
			Map<String, Object> response = null;
			
			try
			{
				// builds the request header asking the gateway for its details
				StringBuffer strReqGenHeader = new StringBuffer("T");
				// The header pieces are appended in a fixed order: the generated id, fixed fields,
				// then the connection's encryption type.
				strReqGenHeader.append(SMConstants.GenerateSIID());
				strReqGenHeader.append("000001");
				strReqGenHeader.append("OG");
				strReqGenHeader.append("S");
				strReqGenHeader.append("01");
				
				strReqGenHeader.append("SAILPOIN");
				strReqGenHeader.append("T").append(m_objConnectSM.GetEncryptionType());
				strReqGenHeader.append("CG001");
			
				// The request puts the header's length, converted by ConvertToHexString to 8
				// places, in front of the header itself.
				String strReq = "a " + SMConstants.ConvertToHexString(strReqGenHeader.length(), 8) + strReqGenHeader;
				
				String strResponse = "";
				
				m_objConnectSM.Send(strReq);
				
				try
				{
					strResponse = m_objConnectSM.Receive();
					// Parsing starts strReq.length() - 10 characters into the reply. Any failure
					// in receiving or parsing, including a reply shorter than that, gives the
					// not-responding status instead of an exception.
					response = parseCGResponse(strResponse.substring(strReq.length() - 10));
					// Added after parsing, so it replaces any parsed keyword with the same name.
					response.put("Connector Gateway Status", "Running");
				}
				catch(Exception e)
				{
					response = new HashMap<String, Object>();
					response.put("Connector Gateway Status", "Connector Gateway is not responding.Check Connector Gateway version.");
				}
			}
			finally
			{
				// Only the receive and parse step is caught, so an exception from Send reaches the
				// caller after the sockets are closed.
				m_objConnectSM.closeSockets();
			}

			return response;
	}

	/**
	 * Parses a response of a 4 digit hex total length followed by keyword/value
	 * pairs, each prefixed by its 2 digit hex length.
	 */
	public Map<String, Object> parseCGResponse(String strRes)
	{	
		Map<String, Object> response = new HashMap<String, Object>();
		
		String keyword;
		String value;
		
		int lenKeyword;
		int lenValue;
		
		int currentIndex = 0;
		int totalLength = 0;
		
		// The total counts from the start of the string, including its own 4 digits. For
		// "001003ABC05HELLO" it reads 16, then keyword "ABC" ending at index 9 and value "HELLO"
		// ending at 16. The loop stops and returns {ABC=HELLO}.
		totalLength	=	Integer.valueOf(strRes.substring(currentIndex, (currentIndex += 4)), 16);

		// A total of 4 or less returns an empty map. Non-hex digits or a string shorter than the
		// lengths claim throw NumberFormatException or StringIndexOutOfBoundsException.
		while(currentIndex < totalLength)
		{
			lenKeyword	=	Integer.valueOf(strRes.substring(currentIndex, (currentIndex += 2)), 16);
			keyword		= 	strRes.substring(currentIndex, (currentIndex += lenKeyword));
			
			lenValue	=	Integer.valueOf(strRes.substring(currentIndex, (currentIndex += 2)), 16);
			value		=	strRes.substring(currentIndex, (currentIndex += lenValue));
			
			// A repeated keyword keeps only its last value.
			response.put(keyword, value);
		}
		
		return response;
	}
}
