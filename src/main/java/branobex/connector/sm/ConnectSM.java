/*
 * Connects to an SM server over a pair of sockets, writing on the configured port plus one and
 * reading on the port itself, and exchanges length-prefixed messages that may be encrypted or
 * EBCDIC-encoded. The constructor stores settings and calls Init, which limits concurrent
 * transactions per application through the shared SMConnector.activeTransMap counter and checks
 * the socket pairing with an echo; closeSockets undoes that count. Send takes a string with SIID,
 * encryption flag and message type at fixed offsets, then converts and optionally encrypts it.
 * Receive reads a 10-byte prefix, then the body through GetPartialMSG and ReadSocket, answering
 * keep-alives until a real message arrives. Reads share bBuffer and nBytesRead with a worker
 * thread.
 */
package branobex.connector.sm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.SortedMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class ConnectSM
{


    /**
     * Outgoing socket, opened by Init on m_nPort plus one; Send writes here, and Init sends its
     * pairing echo on it.
     */
    private Socket m_WriteSock;
    /**
     * Incoming socket on m_nPort itself; it counts as usable only after Init reads back the same
     * thread-id text that was written on m_WriteSock.
     */
    private Socket m_ReadSock;
    /**
     * Stream of m_ReadSock, replaced each time Init opens a new pair; ReadSocket's worker reads
     * from it.
     */
    private InputStream m_ReadStream;

    /**
     * Stream of m_WriteSock; Send writes each complete framed message to it in one write call.
     */
    private OutputStream m_WriteStream;
    private static Log log = LogFactory.getLog (ConnectSM.class);
	/**
	 * Passed to activeTransCount to add one; activeTransCount compares its argument with this
	 * field, so false subtracts.
	 */
	private boolean increment = true;
	private boolean decrement = false;
	
	String m_strHost;
	String m_strMSCSName;
	String m_strMSCSType;
	String m_strMSCSAdmin;
	String m_strAppName;
	int m_nPort;
	String m_strEncrypt;
	String m_strDesKeyFile;
	String m_charSet;
	/**
	 * Set near the end of Init: true when m_strMSCSType matches one of the five listed types,
	 * ignoring case. GetEncodingToApply unboxes it, so it must not be read before Init has reached
	 * that point.
	 */
	Boolean isAgent;
	/**
	 * Read budget in milliseconds; the constructor multiplies the minute value by 60000, and
	 * Receive spends it across keep-alive rounds.
	 */
	long sm_timeout;
	/**
	 * When true, Init skips the active-transaction limit, Init and closeSockets leave the shared
	 * counter alone, and Receive does not shrink its timeout after keep-alives.
	 */
	private boolean fromInteceptor = false;
	/**
	 * Name of the charset used by the EBCDIC conversions; null or empty selects IBM500.
	 */
	String m_ebcdicCharset;
	

    StringBuffer m_strSocketBuffer;
    byte[] m_byteSocketBuffer;
    /**
     * nBytesRead holds the result of the worker's last read (-1 at end of stream) and is checked
     * by GetPartialMSG after each ReadSocket call.
     */
    int nBytesRead = 0, nBytesAlreadyUsed = 0;

    /**
     * Destination of the current read; ReadSocket allocates it when a read starts at offset 0, and
     * later calls fill the remaining bytes until GetPartialMSG has Len bytes.
     */
    byte[] bBuffer = null;

    public String getCharset() {
		return m_charSet;
	}

    public String getEbcdicCharset() {
		return m_ebcdicCharset;
	}
    /**
     * Constructs ConnectSM object and opens the read/write socket pair.
     * The timeout is given in minutes.
     */
    public ConnectSM(String appName, String strHost,int nPort,String strMSCSName,
			String strMSCSType, String strMSCSAdmin, String strEncrypt,
			String desKeyFileName, String charset, long nTimeout, boolean fromInteceptor,
			String ebcdicCharset)
			throws GeneralException
    {

		nBytesRead = 0;
		nBytesAlreadyUsed = 0;
		bBuffer = null;

		m_strAppName = appName;
		m_strHost = strHost;
		m_nPort = nPort;
		m_strMSCSAdmin = strMSCSAdmin;
		m_strMSCSName = strMSCSName;
		m_strMSCSType = strMSCSType;
		m_strEncrypt = strEncrypt;
		m_strDesKeyFile = desKeyFileName;
		m_charSet = charset;
		// Example: nTimeout 2 gives 2*60*1000 = 120000 ms.
		this.sm_timeout = nTimeout*60*1000;
		this.fromInteceptor = fromInteceptor;
		this.m_ebcdicCharset = ebcdicCharset;
		// Init opens and verifies the socket pair; any failure reaches the caller as
		// GeneralException.
		Init();	
    }

    /**
    * Initialize Read and Write socket.
    * @throws GeneralException
    */
    private synchronized void Init() throws GeneralException
    {
		long ThreadId = 0;
		int countNoOfRetries = 0;
		// Defaults for the retry limit and, below, the active-transaction limit, used when the
		// configuration gives no value or a value of zero or less.
		int sm_socketConnectRetry = 10;
	
	    ThreadId = Thread.currentThread().getId();
	
	    try
	    {
	    	boolean retryConnection = false;
	    	// Both settings come from the system configuration as strings; a non-numeric value
	    	// makes parseInt throw, which the final catch wraps in GeneralException.
	    	String smSocketConnectRetry = (String)Configuration.getSystemConfig().get("smSocketConnectRetry");
	    	String strMaxActiveTrans = (String) Configuration.getSystemConfig().get("smMaxActiveTransactions");
	    	int maxActiveTrans = 10;
			int noOfActiveTrans = 0;	    	
	    	int incorrectConnectionPair = 0;
	    	
	    	if(Util.isNotNullOrEmpty(strMaxActiveTrans)) {
	    		maxActiveTrans = Integer.parseInt(strMaxActiveTrans);
	    	}
	    	if (maxActiveTrans <= 0) {
	    		maxActiveTrans = 10;
	    	}
	    	if (Util.isNotNullOrEmpty(smSocketConnectRetry)) {
	    		sm_socketConnectRetry = Integer.parseInt(smSocketConnectRetry);
	    	}
	    	if (sm_socketConnectRetry <= 0) {
				sm_socketConnectRetry = 10;
			}
		
		    // Each pass either waits one second because the application is at its transaction
		    // limit, or opens a pair and tests it. The loop runs while a retry is requested and
		    // countNoOfRetries is at most the limit, so with a limit of 10 it stops once the count
		    // reaches 11.
		    do {
		    	retryConnection = false;
		    	noOfActiveTrans = getActiveTransCount();
		    	/*If in case it is called from inteceptor then dont check max active transaction count*/
		    	if (!fromInteceptor && (noOfActiveTrans >= maxActiveTrans)) {
			     	if(log.isDebugEnabled())
			     		log.debug("ThreadId: " + ThreadId + " noOfActiveTrans/maxActiveTrans for application [" + m_strAppName + "]: " + noOfActiveTrans + "/" + maxActiveTrans + " countNoOfRetries/sm_socketConnectRetry: " + countNoOfRetries + "/" + sm_socketConnectRetry + " Retry after 1 sec.");
		    			retryConnection = true;
		    			Thread.sleep(1000);
		    			countNoOfRetries++;		    			
		    	} else {
		    		if(!fromInteceptor)
		    			activeTransCount(increment);
				   		// The write socket is connected first, then the read socket; with m_nPort
				   		// 5000 they use ports 5001 and 5000.
				   		m_WriteSock = new Socket(m_strHost,m_nPort+1);
				    	m_ReadSock = new Socket(m_strHost,m_nPort);
					    	
		    	    m_ReadStream = m_ReadSock.getInputStream();
		    	    m_WriteStream = m_WriteSock.getOutputStream();
		    	    	    
		    	    /**
		    	    Test Read Socket is allocated to this request or not 
		    	    by sending and receiving a Thread ID, thus testing whether 
		    	    the Read Socket is 'served by' the SM that is connected with 
		    	    the respective Write Socket. If the right Read Socket is allocated 
		    	    Send and Receive will match. If the Send does not match then connection 
		    	    pair is incorrect as data is being sent on a different write socket to different SM.
		    	   */
		    	    String strInitMsg = new String("Thread:");
		    	    // The echo text is "Thread:" followed by the thread id, for example
		    	    // "Thread:42"; its characters are ASCII, so its string length equals its byte
		    	    // count and sizes both buffers.
		    	    strInitMsg = strInitMsg.concat(String.valueOf(ThreadId));
			    	byte[] byteInitMsg = strInitMsg.getBytes();
			    	byte[] byteRespMsg = new byte[strInitMsg.length()];
			    	if(log.isDebugEnabled())
			    		log.debug("ThreadId: " + ThreadId + " Sent: " + strInitMsg);
			    	m_WriteStream.write(byteInitMsg, 0, strInitMsg.length());
			    	int bytesRead = 0;
			    	
			    	if(m_ReadSock.isConnected()) {
			    		// One read call only; if fewer bytes arrive, the rest of byteRespMsg stays
			    		// zero, the comparison below fails and the pair is retried.
			    		bytesRead = m_ReadStream.read(byteRespMsg, 0, strInitMsg.length());
			    		if(log.isDebugEnabled())
			    			log.debug("ThreadId: " + ThreadId + " Received: " + strInitMsg);
			    	}
				    	
			    	String dataRead = new String(byteRespMsg);
			    	// A match means the peer that received the write also answers on this read
			    	// socket, so the two sockets belong together.
			    	if (bytesRead > 0 && strInitMsg.equals(dataRead)) {
				    	if (log.isTraceEnabled()) {
				    		log.trace("ThreadId: " + ThreadId + " The read write connection pair is correct. (Open) Number of Active transactions for application [" + m_strAppName + "] - " + getActiveTransCount());
				    		log.trace("ThreadId: " + ThreadId + " m_WriteSock: " + m_WriteSock.getLocalSocketAddress() + " m_ReadSock: " + m_ReadSock.getLocalSocketAddress());
				    	}
				    	retryConnection = false;
			    	} else {
						if(log.isErrorEnabled())
							log.error("ThreadId: " + ThreadId + " The read write connection pair is not correct. Retrying connection again. Number of Active transactions for application [" + m_strAppName + "] - " + getActiveTransCount());
							// Closing the wrong pair also lowers the counter raised at the start
							// of this pass, keeping it balanced before the retry.
							closeSockets();
						Thread.sleep(500);
						retryConnection = true;
					    countNoOfRetries++;
					    incorrectConnectionPair++;
			    	}
	    	    }
		    } while(retryConnection && countNoOfRetries <= sm_socketConnectRetry );  			    		

		    // Reached only when retries ran out and no open pair is left. The message depends on
		    // why: every retry was a failed pairing, some were, or none were (all were waits for
		    // the limit). Example: a limit of 10 with eleven waits and no pairing failure gives
		    // the "Connector is busy" text.
		    if (countNoOfRetries > sm_socketConnectRetry) {		    	
		    	if (m_ReadSock == null || m_WriteSock == null || m_ReadSock.isClosed() || m_WriteSock.isClosed()) {
		    		// This increment is matched by the decrement in closeSockets, which the
		    		// InterruptedException catch below calls.
		    		noOfActiveTrans = activeTransCount(increment);
		    		String errString;
		    		if (incorrectConnectionPair == countNoOfRetries) {
		    			errString = " Unable to get correct read/write connection pair ";
		    		} else if ( incorrectConnectionPair > 0) {
		    			errString = " Exceeded nuber of retries because PE2 failed to get correct read/write connection pair or connector is busy ";
		    		} else {
		    			errString = " Connector is busy hence, another transaction can not be initiated ";
		    		}
					if(log.isErrorEnabled())
						log.error("ThreadId: " + ThreadId + errString + "noOfActiveTrans/maxActiveTrans for application [" + m_strAppName + "]: " + noOfActiveTrans + "/" + maxActiveTrans);
					/*Throwing nested exception*/
					throw new InterruptedException (errString + " for application [" + m_strAppName + "] ");
		    	}
		    }
		    // Decides isAgent, which later selects IBM500 as the wire encoding in
		    // GetEncodingToApply.
		    String[] tokens = "AS400,RACF,TSS,ACF2,DB2MVS".split(",");
            isAgent = false;
            for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].equalsIgnoreCase(m_strMSCSType)){
            isAgent = true;
            }
		    }
	    } catch (UnknownHostException ex) {
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " UnknownHostException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
	    	// Only a fixed text is passed on; the host name problem and its cause appear in the
	    	// log above.
	    	throw new GeneralException ("Connection error:- Please check the host name and port configured");
	    } catch (ConnectException ex) {    	
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " ConnectException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
			throw new GeneralException (ex);
	    } catch (SocketException ex) {
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " SocketException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
			throw new GeneralException (ex);
	    } catch (IOException ex) {
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " IOException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
	    	/*Throwing nested exception*/
			throw new GeneralException (ex);
	    } catch (InterruptedException ex) {
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " SocketException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
	    	/*Throwing nested exception*/
			throw new GeneralException (ex);
	    } catch (Exception ex) {
	    	if(log.isErrorEnabled()) {
	    		log.error("ThreadId: " + ThreadId + " SocketException in Init: " + ex.getMessage(),ex);
	    		if (ex.getCause() != null) {
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception - " + ex.getCause());
	    		}
	    	}
	    	closeSockets();
	    	/*Throwing nested exception*/
			throw new GeneralException (ex);
	    }

    }// Init


    /**
    * Closes the streams and sockets.
    */
    public void closeSockets()
    {
	    /*Always decrement the count as it would have already been incremented*/
    	long ThreadId = Thread.currentThread().getId();
	
	    try	{
			// Each close is guarded by a null check, so the method can run when Init failed before
			// opening anything.
			if( m_ReadStream != null )
			    m_ReadStream.close();
			
			if( m_WriteStream != null )
			    m_WriteStream.close();
			
			if( m_ReadSock != null )
			    m_ReadSock.close();
			
			if( m_WriteSock != null )
			    m_WriteSock.close();
			
			// activeTransCount clamps at zero, so a decrement with no recorded transactions leaves
			// the count at 0.
			if(!fromInteceptor)
	    		activeTransCount(decrement);
	    	if(log.isDebugEnabled())
		    {
		    	log.debug("ThreadId: " + ThreadId + " (Close) - Number of active transactions for application [" + m_strAppName + "] - " + getActiveTransCount());
		    }
	    }
	    catch( IOException e )
	    {
	    	if(log.isErrorEnabled())
	    	{
	    		log.error( "ThreadId: " + ThreadId + " IOException in closeSockets ( " + ThreadId + "): " + e.getMessage(),e);
	    		if (e.getCause() != null)
	    			log.error("ThreadId: " + ThreadId + " The root cause in exception ( " + ThreadId + "): " + e.getCause());
	    	}
	    }
    }
    
    /* This method returns the number of active transactions for an application instance.
     *  */
    public int getActiveTransCount ()
    {
    	int numOfActiveTrans = 0;
    	
    	// Returns 0 when the shared map is null, empty or has no entry for this application; this
    	// read takes no lock.
    	if (SMConnector.activeTransMap!= null && !SMConnector.activeTransMap.isEmpty() && SMConnector.activeTransMap.containsKey(m_strAppName)) {
    		numOfActiveTrans = SMConnector.activeTransMap.get(m_strAppName);
    	}
    	
    	return numOfActiveTrans;
    }
    
    /* This method increments or decrements the active transaction count for an application; the count never goes below zero.
     */
    public int activeTransCount (boolean operation)
    {
    	long ThreadId = Thread.currentThread().getId();
    	int numOfActiveTrans = 0;   	
    	
    	// The class lock serializes the read-modify-write of the shared count across all ConnectSM
    	// instances. Example: a stored 3 with operation false writes 2; no entry with operation
    	// false writes -1, which is then reset to 0.
    	synchronized (ConnectSM.class) {
    	if (SMConnector.activeTransMap!= null && !SMConnector.activeTransMap.isEmpty() && SMConnector.activeTransMap.containsKey(m_strAppName)) {
    		numOfActiveTrans = SMConnector.activeTransMap.get(m_strAppName);
    	}
    	if (increment == operation) {
    		SMConnector.activeTransMap.put(m_strAppName, ++numOfActiveTrans);
    	} else {
    		SMConnector.activeTransMap.put(m_strAppName, --numOfActiveTrans);
    	}
    	
    	if (numOfActiveTrans < 0) {
	    	log.info("ThreadId: " + ThreadId + " Setting number of transaction count to zero.");
	    	numOfActiveTrans = 0;
	    	SMConnector.activeTransMap.put(m_strAppName, numOfActiveTrans);
    	}
    	}
    	return numOfActiveTrans;
    }

    // **********************************************************
    // Methods to get the CA Parameters specified by the user
    // **********************************************************

    /**
    * Gets the Host Name
    * @return strHost Host Name
    */
    public String GetHostName()
    {
	return m_strHost;
    }
    /**
     * Gets the Encryption Type
     * @return strEncrypt Encryption Type
     */
     public String GetEncryptionType()
     {
    	// A null or empty setting is replaced by "-" and kept in the field; "-" is the marker Send
    	// treats as unencrypted.
    	if(Util.isNullOrEmpty(m_strEncrypt))
    		m_strEncrypt = "-";
 	return m_strEncrypt;
     }
     
     /**
      * Gets the Key file 
      * @return desKeyFileName
      */
      public String GetDesKeyFileName()
      {
 	return m_strDesKeyFile;
      }
      
      long getSMTimeOut()
      {
   	return this.sm_timeout;
      }

    /**
    * Gets the name of the Agent for SM
    * @return strMSCSName Agent Name
    */
    public String GetMSCSName()
    {
	return m_strMSCSName;
    }


    /**
    * Gets the type of the Agent for SM
    * @return strMSCSType Agent Type
    */
    public String GetMSCSType()
    {
	return m_strMSCSType;
    }

    /**
    * Gets the Administrator on the Agent for SM
    * @return  strMSCSAdmin Administrator
    */
    public String GetMSCSAdmin()
    {
	return m_strMSCSAdmin;
    }

    /**
    * Gets the Port number for the Agent for SM
    * @return nPort Port number
    */
    public int GetSMPort()
    {
	return m_nPort;
    }

    

    /* Encryption happens here*/
    public byte[] Encrypt(String deskeyFileName , String SIID , byte[] dataToEncrypt, int encType, boolean isLastMessage, String encoding) throws FileNotFoundException
    {
        // The key list is looked up by key file name and the key by SIID; null is returned, with
        // the reason logged, when either lookup fails or encryption yields null. Send treats a
        // null or empty result as an error.
        ENC_KEYS_rec_typ  keyList =  null;
        byte[] encryptedData = null;
    	long ThreadId = Thread.currentThread().getId();

        /* Encryption here*/
        SMEncrypt encObj = new SMEncrypt(deskeyFileName);

        keyList = encObj.getDesKeyListFromMap(deskeyFileName);

        if (keyList != null) {
        	ENC_SYNC_DTLS_rec_typ key = null ;
            key = encObj.getKeyFromMap(SIID , keyList, encoding);

            if (key !=null) {
            	if (log.isTraceEnabled()) {
	            	log.trace("ThreadId: " + ThreadId + " SIID used in Encryption is " + SIID );
            	}

                // encType is the number Send derives from the header flag: 2 for 'T', 0 for 'E'.
                encryptedData =  encObj.EncryptString(dataToEncrypt, key, EncConstants.ENC_ENCR_ALGRTM.encTypeFromInt ( encType) );
                
                if (encryptedData == null) {
                	if(log.isErrorEnabled())
                	{
                		log.error ("ThreadId: " + ThreadId+ " Encryption failed:- Encryption method returned null.");
                	}
                }
                else {
                	if (log.isTraceEnabled()) {
                		log.trace("ThreadId: " + ThreadId + " Encrypted Data is " + byteArrayToHexString (encryptedData));
                	}
                }
            }
            else {
            	if(log.isErrorEnabled()) {
            		log.error("ThreadId: " + ThreadId+" Encryption failed :- Did not get valid key for SIID "+ SIID );
            	}
            }
        } else {
        	if(log.isErrorEnabled()) {
        		log.error("ThreadId: " + ThreadId +" Unable to encrypt :- Error while retrieving desKeyList." + "Key file name is "+ deskeyFileName);	
        	}
        }

        return encryptedData ;
    }


    /**
     * This method accepts the encrypted message of byte array and returns the decrypted byte array to the caller.
     * @throws SMException 
     */
     /*  decryption happens here*/

	public byte[] Decrypt(String desKeyFileName, String SIID, byte[] dataToDecrypt,
					int encType, String encoding) throws FileNotFoundException, SMException  {

		long ThreadId = Thread.currentThread().getId();
		SMEncrypt encObj = new SMEncrypt(desKeyFileName);
		ENC_KEYS_rec_typ keyList =  null;
		byte[] decryptedData = null;

		// decryption here

		keyList = encObj.getDesKeyListFromMap(desKeyFileName);

		// Same key lookup as Encrypt; a missing key list or key leaves the result null, which
		// GetDecryptedMsg turns into SMException.
		if (keyList != null) {
			ENC_SYNC_DTLS_rec_typ key = null;

			key = encObj.getKeyFromMap(SIID, keyList, encoding);
			if (key != null) {
				if(log.isTraceEnabled()) {
					log.trace("ThreadId: " + ThreadId + " SIID passed to Decrypt is "+  SIID);
					log.trace("ThreadId: " + ThreadId + " Data to decrypt :" + ConnectSM.byteArrayToHexString(dataToDecrypt));
				}
				if (dataToDecrypt.length >= 1) {
					decryptedData = encObj.DecryptString(dataToDecrypt, key,
						 EncConstants.ENC_ENCR_ALGRTM.encTypeFromInt(encType));
					// A null or empty result is only logged and returned; the caller checks both
					// cases.
					if (decryptedData == null) {
						if(log.isErrorEnabled()) {
							log.error ("ThreadId: " + ThreadId + " Decryption failed:- Native method returned null.");
						}
					}
					else if (decryptedData.length == 0) {
						if(log.isErrorEnabled()) {
							log.error("ThreadId: " + ThreadId + " Decryption failed:- Could not decrypt data. \n"+
														                   "Could be that data is corrupted or invalid key was used.");
						}
					}
				} else { //empty data decrypts to a single zero byte
						decryptedData = new byte[1];
						decryptedData[0] = (byte)0x0;
				}// if (dataToDecrypt.length >= 1)

		   } else {
			   if (log.isErrorEnabled()) {
				   log.error("ThreadId: " + ThreadId + " Decryption failed: Did not get valid key for SIID "+ SIID );
			   }
		   }
	   } else {
		   if (log.isErrorEnabled()) {
			   log.error("ThreadId: " + ThreadId + " Unable to decrypt: Error while retrieving desKeyList." + "Key file name is "+ desKeyFileName);
		   }
	   }

	return decryptedData;
	}


	 /**
 	* Converts the string in ASCII to EBCDIC format

 	*/
    private byte[] ASCIIToEBCDIC( String strMsg) throws UnsupportedEncodingException
    {
		long ThreadId = Thread.currentThread().getId();
	
		if(log.isTraceEnabled()) {
			log.trace("ThreadId: " + ThreadId + " Message to Encode in Hex : " + ConnectSM.byteArrayToHexString(strMsg.getBytes(m_charSet)));
		}
        SortedMap obj = Charset.availableCharsets();
		Charset ch = null;
		
		// The charset is chosen by name from the JVM's available charsets: the configured EBCDIC
		// charset, else IBM500.
		if (Util.isNullOrEmpty(m_ebcdicCharset)) {
			ch = (Charset) obj.get("IBM500");
		} else {
			ch = (Charset) obj.get(m_ebcdicCharset);
		}
		byte[] bEncoded;
		try {
			// The whole message is encoded, then its first 10 bytes are overwritten with the
			// default-charset bytes of the original, so the "a " marker and the 8-digit hex length
			// stay readable to the receiver while the rest is EBCDIC.
			bEncoded = strMsg.getBytes(ch.name());
		// Copying the header as is
			for (int i = 0; i < 10; i++)
				bEncoded[i] = strMsg.getBytes()[i];
			if(log.isTraceEnabled()) {
				log.trace("ThreadId: " + ThreadId + " Message in EBCDIC : " + new String(bEncoded,ch.name()));
				log.trace("ThreadId: " + ThreadId + " Message in EBCDIC in Hex : " + ConnectSM.byteArrayToHexString(bEncoded));
			}
		} catch (UnsupportedEncodingException e) {
		   log.warn(e.getMessage(),e);
		   throw e;		
		}
		return bEncoded;
    }// ASCIIToEBCDIC

    /**
    * Converts the string in EBCDIC to ASCII format
    */
    private String EBCDICToASCII(String strBuffer) throws UnsupportedEncodingException
    {
	
		SortedMap obj = Charset.availableCharsets();
		Charset ch = null;
		long ThreadId = Thread.currentThread().getId();
		
		if (Util.isNullOrEmpty(m_ebcdicCharset)) {
			ch = (Charset) obj.get("IBM500");
		} else {
			ch = (Charset) obj.get(m_ebcdicCharset);
		}
		
		
		if(log.isTraceEnabled()) {
			log.trace("ThreadId: " + ThreadId + " Message in EBCDIC in Hex : " + ConnectSM.byteArrayToHexString(strBuffer.getBytes("ISO-8859-1")));	

		}
	
		/* Storing the Header as is*/
		if (strBuffer.length() > 5 && strBuffer.charAt(0)=='a'&& strBuffer.charAt(1)==' '&& strBuffer.charAt(2)=='0'&& strBuffer.charAt(3)=='0' && strBuffer.charAt(4)=='0'){
			return strBuffer;
		}
		
		String strOut = "";
		try {
            // Each char holds one raw byte (ISO-8859-1 maps 0-255 one to one), so this recovers
            // the received bytes and decodes them with the EBCDIC charset.
            strOut = new String(strBuffer.getBytes("ISO-8859-1"), ch.name());
		} catch (UnsupportedEncodingException e) {
			if(log.isErrorEnabled()) {
				log.error ("ThreadId: " + ThreadId + " " + e.getMessage(),e);
			}
		    throw e;
		}
		
		// Every U+001A in the decoded text is turned into 'a' (0x61).
		strOut = strOut.replace((char)0x1A,(char)0x61);
		
		if(log.isTraceEnabled()) {
			log.trace("ThreadId: " + ThreadId + " Message after Decoding :-" + strOut);
			log.trace("ThreadId: " + ThreadId + " Message after Decoding in Hex :-" + ConnectSM.byteArrayToHexString(strOut.getBytes(m_charSet)));
		}
	
		return strOut;
    }// EBCDICToASCII

    /**
 	* Whenever Agent talks SMSS it will be encoded in EBCDIC
 	*/
 	private String GetEncodingToApply(String strMSCSType)
 	{
		//for agent
 		if (isAgent) {
 			// The literal IBM500 name is returned for agent types even when m_ebcdicCharset names
 			// another charset; callers compare against this literal to choose the EBCDIC paths.
 			return "IBM500";
 		} else {
 			return m_charSet;
 		}
 	}

    /**
    * Sends the message to the SM server
    * @param   String strMsg Message to send
    */
    public void Send(String strMsg) throws IOException
    {
	
		try
		{
		    // Fixed offsets into the caller's string: SIID is chars 11-19, the encryption flag
		    // char 40 and the message type chars 41-42. A string shorter than 43 chars throws
		    // StringIndexOutOfBoundsException, which is not an IOException and so bypasses the
		    // catch below.
		    String SIID = strMsg.substring(11,20);
		    String MsgType = strMsg.substring(41,43);
			String encAlg = strMsg.substring(40,41);
			long ThreadId = Thread.currentThread().getId();
		
			String logMsg = null;
			String encoding = GetEncodingToApply(m_strMSCSType);
		
			if(log.isDebugEnabled())
			{
				printLog(strMsg, true, ThreadId);
			}
	
			int encType;
			
			byte[] msgInBytes = null;
			
			// CG messages go out as ISO-8859-1 bytes with no conversion; other messages use EBCDIC
			// (keeping the prefix) for agents, or the configured charset otherwise.
			if (MsgType.equals("CG")) 
				msgInBytes = strMsg.getBytes("ISO-8859-1");
		   else 
		   {
			if (encoding.equalsIgnoreCase("IBM500")) 
				   msgInBytes = ASCIIToEBCDIC(strMsg);
			else msgInBytes = strMsg.getBytes(encoding);
		   }
		
		   if(log.isTraceEnabled())
		   {
			log.trace("ThreadId: " + ThreadId + " Sending request for [ " + SIID + " ]from "
						+ m_WriteSock.getLocalPort() + " to " + m_WriteSock.getPort());
			log.trace("ThreadId: " + ThreadId + " Expecting response for [ " + SIID + " ] at "
							+ m_ReadSock.getLocalPort()+" on socket address "+ m_ReadSock.getLocalSocketAddress());
		   }
		
		   // "-" marks a plain message: its bytes are written unchanged, after reopening the pair
		   // if either socket is closed.
		   if(encAlg.equals("-"))
		   {  //Not encrypted message
			   //No Conversions are required now done at caller side.
		    if(m_WriteSock.isClosed() || m_ReadSock.isClosed()) 
			{
			 try 
			 {
				 Init();
			 }catch (GeneralException e) {
				 if(log.isErrorEnabled()) {
					 log.error("ThreadId: " + ThreadId + " Exception in init before send: " + e.getMessage(),e);
				 }
				 throw new IOException (e.getMessage());
			 }
			}
		
			try {
					m_WriteStream.write(msgInBytes,0,msgInBytes.length);
				}
				catch(IOException e) {
					// The write failure is replaced by an IOException carrying the text for
					// err_connection_broken; the original exception is not attached.
					Message msg = new Message(Message.Type.Error,"err_connection_broken"); 
					throw new IOException (msg.getMessage());	
				}
		   }//Not encrypted msg ends
		   
		   else
		   {  
		    // Header flag to algorithm number: 'T' is 2, 'E' is 0; any other flag stops the send
		    // before anything is written.
		    if(encAlg.equals("T"))
		    {//encrypted msg
		    	encType = 2;
		    }	
		    else if(encAlg.equals("E"))
		    {
		    	encType = 0;
		    }
		    else
		    {
		    	encType = -1;//Not Supported encryption Algo
			    if(log.isErrorEnabled()) {
				    log.error("ThreadId: " + ThreadId + " Unable to send request: Unsupported encryption algorithm (" + " Encryption algorithm passed is " + encType + ")");
			    }
			    throw new IOException("Unable to send request: Unsupported encryption algorithm");
		    }
		    		    
		    /**Encryption section*/
		    //Remove header from the message and then encrypt
		    //Header length is 43 bytes 
		    byte[] toEncrypt  = new byte[msgInBytes.length - 43];
		    System.arraycopy(msgInBytes, 43, toEncrypt, 0, toEncrypt.length);
			int len = toEncrypt.length;
			
			if(log.isTraceEnabled()) {
				log.trace("ThreadId: " + ThreadId + " Length of message to encrypt is " + len);
			}
			byte[] encMsgInBytes = null; 
			
			// An empty body is not encrypted; in that case an FF message releases the SIID's key,
			// while an FF message with a body is encrypted and its key kept.
			if (len >= 1)
			{
		    	String desKeyFileName = GetDesKeyFileName();
		    	encMsgInBytes = Encrypt(desKeyFileName, SIID, toEncrypt, encType, true,encoding); 
			
			    if (encMsgInBytes == null || encMsgInBytes.length == 0)
			    {
					if(log.isErrorEnabled()) {
						StringBuilder sb = new StringBuilder("Unable to send request: Error while encrypting data "); 
						sb.append("(Key file = " + desKeyFileName);
						sb.append(",key = " + desKeyFileName);
						sb.append(",SIID passed = " + SIID);
						sb.append(",lenght of data to encrypt = " + toEncrypt.length);
						sb.append(")");
						log.error("ThreadId: " + ThreadId + " " + sb.toString());
					}
					throw new IOException("Unable to send request: Error while encrypting data");
			    }// inner if 
			}// outer if length >= 1
			
			else
		    
			//Release the key if FF is received.
		    if (MsgType.equalsIgnoreCase("FF"))
		    { //Release the key so don't encrypt
			    if(log.isTraceEnabled()) {
			    	log.trace("ThreadId: " + ThreadId + " Releasing key for SIID " + SIID);
			    }
				SMEncrypt encOjb = new SMEncrypt();
					
				if(!encOjb.removeKeyFromMap(SIID))
					if(log.isErrorEnabled()) {
						log.error("ThreadId: " + ThreadId + " Failed to release key for SIID " + SIID);
					}
		    }
			int encMsgLen = 0; 
			
			if (encMsgInBytes != null) {
				encMsgLen = encMsgInBytes.length;
			}
			
			// Output is the 43-byte header followed by the ciphertext. Bytes 0-1 are "a ", bytes
			// 2-9 hold the length of everything after the 10-byte prefix as 8 hex digits, and
			// bytes 10-42 come from the converted input. Example: 16 encrypted bytes give a length
			// of 33+16 = 49 (0x31) and a 59-byte message.
			byte[] finalEncMsg = new byte[43+encMsgLen];
			
			//Copying header
			finalEncMsg[0] = 'a';
			finalEncMsg[1] = ' ';
			//Copying length of the encrypted + remaining part of header
			byte[] totalMsgLength = SMConstants.ConvertToHexString(33+encMsgLen,8).getBytes();
			System.arraycopy(totalMsgLength,0,finalEncMsg,2 ,totalMsgLength.length );
			//Copying the rest of the header
			System.arraycopy(msgInBytes,10,finalEncMsg,10, 33);
			//Copying the actual encMsg to the final message
			if (encMsgInBytes != null) {
				System.arraycopy(encMsgInBytes,0,finalEncMsg,43,encMsgLen);
			}
			
			if(log.isTraceEnabled()) {
				  log.trace("ThreadId: " + ThreadId + " Original message : " + strMsg);
				  log.trace("ThreadId: " + ThreadId + " Encoded message : " + new String(msgInBytes));
				  log.trace("ThreadId: " + ThreadId + " Encoded message in Hex: " + byteArrayToHexString(msgInBytes));
			}		
		    // The pair is rechecked right before the write; Init may open a new pair here.
		    if(m_WriteSock.isClosed() || m_ReadSock.isClosed()) {
				try {
					Init();
				} catch (GeneralException e) {	
					if(log.isErrorEnabled()) {
						log.error("ThreadId: " + ThreadId + " Exception in init before send: " + e.getMessage(),e);
					}
					throw new IOException (e.getMessage());
				}
		    }
			m_WriteStream.write(finalEncMsg,0,finalEncMsg.length);
	        }// else for encryption enabled
		
	    }
	    catch(IOException ex)
	    {
	    	// Only IOExceptions are logged here, then rethrown unchanged.
	    	if(log.isErrorEnabled())
	    	{
	    		long ThreadId = Thread.currentThread().getId();
	    		log.error("ThreadId: " + ThreadId + " IOException in Send: " + ex.getMessage(),ex);
	    	}
	    	
	    	throw ex;
	    }
     
    }//Send


    /**
    * Returns the error text of an error message, or an empty string if the message is not an error.
    */
    private String CheckIfError(String strMSG)
    {
	
    	String error = "";
    	long ThreadId = 0;
    	
    	// The thread id is filled in only when debug logging is on, so the trace and error lines
    	// otherwise show 0.
    	if(log.isDebugEnabled()) {
    		ThreadId = Thread.currentThread().getId();
    	}
    	if(log.isTraceEnabled()) {
    		log.trace("ThreadId: " + ThreadId + " Header received: " + strMSG.substring(0,33));
    	}
        
		// An 'E' at index 31 marks an error. For "EE" the text after the first 69 chars is
		// returned, for other E types the text after the first 45; any other message yields "".
		// Example: a 100-char "EE" message returns its last 31 chars. The message must be at least
		// 33 chars long.
		if (strMSG.substring(31, 32).equalsIgnoreCase("E")) {
			if (strMSG.substring(31, 33).equalsIgnoreCase("EE")) {
				StringBuffer errorMSG = new StringBuffer(strMSG);
				//Extract error message and return the
			    //message field.
				errorMSG.delete(0, 69);
				error = new String(errorMSG);
				if(log.isErrorEnabled()) {
					log.error("ThreadId: " + ThreadId + " error: " + error);
				}
			} else {
				
			  StringBuffer errorMSG = new StringBuffer(strMSG);
			  //Extract error message and return the
			  //message field.
			  errorMSG.delete(0, 45);
			  error = new String(errorMSG);
			  if(log.isErrorEnabled()) {
				  log.error("ThreadId: " + ThreadId + " error: " + error);
			  }
			}
	    }
		
	    return error;
    }// CheckIfError


	/**
    * Sends Keep alive message to SM server.
    * @throws IOException
    */
    private void sendKeepAlive() throws IOException
    {
	
	    // The body is "C", the time as HHmmssSSS, "000001GSS01", eight spaces, "L-R " and the time
	    // again as HH:mm:ss:SS:. Example: 09:05:07.042 gives "C090507042000001GSS01        L-R
	    // 09:05:07:42:", 45 chars, with 'L' at index 29 and 'R' at 31, the positions Receive's
	    // keep-alive test checks.
	    StringBuffer keep_alive_msg = new StringBuffer("C");
	    String hour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	    
		if(hour.length() == 1) {
	    	hour = "0" + hour;
	    }
		String min = String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
	    if(min.length() == 1) {
	    	min = "0" + min;
	    }
	    String second = String.valueOf((Calendar.getInstance().get(Calendar.SECOND)));
	    
		if(second.length() == 1) {
		    second = "0" + second;
		}
	
	    String millisec = String.valueOf(Calendar.getInstance().get(Calendar.MILLISECOND));
	
		// Milliseconds are padded to three digits here; below, a three-digit value is cut to its
		// last two digits for the readable time, so 042 becomes 42.
		if(millisec.length() == 1) { 
			millisec = "00" + millisec;
	    }else if(millisec.length() == 2) {
	    	millisec = "0" + millisec;	
	    }
	
	    keep_alive_msg.append(hour);
	    keep_alive_msg.append(min);
	    keep_alive_msg.append(second);
	    keep_alive_msg.append(millisec);
	    keep_alive_msg.append("000001");
	    keep_alive_msg.append("GS");
	    keep_alive_msg.append("S");
	    keep_alive_msg.append("01");
	    keep_alive_msg.append("        ");
	    keep_alive_msg.append("L-R ");
	    keep_alive_msg.append(hour + ":");
	    keep_alive_msg.append(min + ":");
	    keep_alive_msg.append(second + ":");
	    
		if(millisec.length() > 2) {
	    	millisec = millisec.substring(1);
	    }
	    keep_alive_msg.append(millisec + ":");
	    
		// The prefix length counts the body bytes in the default charset, 45 for the example body
		// above.
		String strReq = "a " + SMConstants.ConvertToHexString(keep_alive_msg.toString().getBytes().length,8)
		    + keep_alive_msg;
	
		// Send reads char 40 of this request, the '-' of "L-R", as its encryption flag, so the
		// keep-alive goes out unencrypted; nothing is sent when the write socket is closed.
		if(!m_WriteSock.isClosed()) {
			Send(strReq);		
		}

     }//sendKeepAlive
	
    
	/**
	 * Receives data from the SM server
	 * @throws Exception 
	 */
	public String Receive() throws Exception 
	{
		String strMessage = "";
		String strMSG = "";
		
		long timeout = sm_timeout;
		long startTimeinMillis = System.currentTimeMillis();
		long ThreadId = Thread.currentThread().getId();
		
		 try
		 {				
			 boolean isMsgKeepAlive = false;
		 
			do
			{
				// The 10-byte prefix is read as raw text; for EBCDIC peers EBCDICToASCII leaves a
				// prefix starting "a 000" unchanged.
				String strHeader = GetPartialMSG(10,true,timeout);
				// get the output charaset for the Mainframe / encoded system
				String encoding = GetEncodingToApply(m_strMSCSType);
				String strTempHeader = null;
				
				if (encoding.equalsIgnoreCase("IBM500")) {
					strTempHeader = EBCDICToASCII(strHeader);
				} else {
					strTempHeader = strHeader;
				}
				
				if(log.isTraceEnabled()) {
					log.trace("ThreadId: " + ThreadId  + "Header read - " + strHeader);
				}
				
				StringBuffer strTempHeaderBuffer = new StringBuffer(strTempHeader);
				
				// Drop "a " and parse the next 8 chars as hex: "0000002C" gives 44. Values above
				// 7FFFFFFF make Integer.valueOf throw NumberFormatException; a negative value
				// needs a leading '-', which the check below rejects.
				strTempHeaderBuffer.delete(0,2);	
				String strMsgLen = strTempHeaderBuffer.substring(0,8).toString();
				
				int nMsgDataLen = Integer.valueOf(strMsgLen, 16);
				
				if (nMsgDataLen < 0) {
					throw new IOException("Invalid message length in header: " + strMsgLen);
				}
				
				// GetPartialMSG reads exactly this many bytes and already decrypts encrypted
				// bodies.
				strMessage = GetPartialMSG(nMsgDataLen,false,timeout);
				
				/*For Sentiniel send message as is*/
				if (strMessage.length() > 33 && strMessage.substring(31, 33).equals("CG")) {
					strMSG = strMessage; 
				} else {
					if (encoding.equalsIgnoreCase("IBM500")) {
						strMSG = EBCDICToASCII(strMessage);
					} else {
						strMSG = strMessage;
					}
				}
				
				if(log.isDebugEnabled()) {							
						printLog(strMSG, false, ThreadId);
				}
				
				isMsgKeepAlive = false;
				
				// A keep-alive is a body containing KEEPALIVE_MESSAGE, or a 44-byte body (prefix
				// "a 0000002C") with 'L' at index 29 and 'R' at 31. Each one is answered and the
				// loop reads the next message.
				if (strMSG.contains("KEEPALIVE_MESSAGE")) {
					isMsgKeepAlive = true;
				} else if (strTempHeader.startsWith("a 0000002C") && strMSG.charAt(29) == 'L' && strMSG.charAt(31) == 'R') {
					isMsgKeepAlive = true;
				}
				
				if (isMsgKeepAlive)
				{					
					//If Keep alive msg response,send Keep alive message
					sendKeepAlive();
				
					// Need to do this check as receiveThread is created only if its not from inteceptor
					if(!fromInteceptor) {
				
						//calculate the timeout for socket read
						long diff = System.currentTimeMillis() - startTimeinMillis;
						timeout = timeout - diff;
					
						if (timeout < 0)
							timeout = 0;
					
						// set start time again
						startTimeinMillis = System.currentTimeMillis();
					}
				}
				
			} while(isMsgKeepAlive);

			
		// Error messages with 'L' at index 29 are thrown whole as SMException; others as Exception
		// carrying only the text CheckIfError extracted.
		if(CheckIfError(strMSG) != "")
		{
			// If an Error Occurs then throw Exception. Extract the error and send it back to the calling function
			// but this time as an Exception so that it can be handled by the App Exception Handler
			if (strMSG.charAt(29) == 'L') {
				throw new SMException(strMSG);
			} else {
				throw new Exception(CheckIfError(strMSG));
			}
		   	}		
		} catch (NumberFormatException e) {
			if(log.isErrorEnabled()) {
				if (e.getCause() != null) {
					log.error("ThreadId: " + ThreadId + " Cause of error : " + e.getCause());
				}
				log.error("ThreadId: " + ThreadId + " NumberFormatException in receive: " + e.getMessage(),e);
			}
			throw e;
		} catch (Exception e) {
			if(log.isErrorEnabled()) {
				if (e.getCause() != null) {
					log.error("ThreadId: " + ThreadId + " Cause of error : " + e.getCause());
				}
				log.error("ThreadId: " + ThreadId + " Exception in receive: " + e.getMessage(),e);
			}
			throw e;
		}
	    
		return strMSG;
	
    }// Receive


    // Convert the bytes in the byte array to an upper-case hex string
    public static String byteArrayToHexString(byte[] b){
    	// null gives ""; each byte is masked to 0-255 and written as two digits, so {0x0A,
    	// (byte)0xFF} becomes "0AFF".
    	if (b == null) {
    		return "";
    	}
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++){
          int v = b[i] & 0xff;
          if (v < 16) {
            sb.append('0');
          }
          sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase();
      }
   
    /**
    * Decrypts the payload of a received message and returns it with its header
    * @return String message
    * @throws FileNotFoundException
    * @throws SMException 
    */
    private String GetDecryptedMsg(byte[] msgInBytes) throws FileNotFoundException, SMException
    {

    	String encoding = GetEncodingToApply(m_strMSCSType);
		String EncType = null;
		String SIID = null;
		long ThreadId = Thread.currentThread().getId();
		
		// Body byte 30 is the encryption flag and bytes 1-9 the SIID, the same places Send uses
		// once its 10-byte prefix is removed; for EBCDIC peers each is taken as ISO-8859-1 text
		// and decoded with EBCDICToASCII.
		if (encoding.equalsIgnoreCase("IBM500")) 
		{
			try
			{
				EncType = EBCDICToASCII(new String(msgInBytes, 30,1,"ISO-8859-1"));
				SIID = EBCDICToASCII(new String(msgInBytes, 1,9,"ISO-8859-1"));
			} catch (UnsupportedEncodingException e) {
				log.warn("ThreadId: " + ThreadId + " " + e.getMessage(),e);
			}
		} 
		else
		{
			EncType = new String(msgInBytes, 30, 1);
			SIID = new String(msgInBytes, 1,9);
		}

		// Finding Out whether encryption enabled or not           
		int encType;
		
		// 'T' maps to 2 and 'E' to 0, as in Send; any other flag is logged and the method returns
		// "".
		if(EncType.equalsIgnoreCase("T"))
		{
		    encType = 2;
		}
		else if(EncType.equalsIgnoreCase("E"))
		{
		    encType = 0;
		}
		else 
		{
		  encType = -1;// Not supported encryption
		}
		if(encType != -1)
		{       
	    	// Bodies of 33 bytes or fewer have no payload after the header, so they are returned
	    	// as text without decryption.
	    	if (msgInBytes.length < 34)
	    	{//if ends
	    		try {
	    			if("IBM500".equalsIgnoreCase(encoding))
	    			{
	    				return new String(msgInBytes,"ISO-8859-1");
	    			}
	    			else
	    			{
	    				return new String(msgInBytes);
	    			}
	    				
	    			}catch(UnsupportedEncodingException e){
	    				return new String (msgInBytes);
	    			}
	    	}
	    	
	    	else
	    	{
	    		// The first 33 bytes stay as the clear header and the rest is decrypted. Example:
	    		// a 50-byte body gives 17 bytes to decrypt.
	    		byte[] toDecrypt = new byte[msgInBytes.length - 33];
				System.arraycopy(msgInBytes, 33, toDecrypt, 0, msgInBytes.length - 33);
			    StringBuffer decMsg = null;
			    
			    try
			    {
			    	if ("IBM500".equalsIgnoreCase(encoding))
			    	{
			    		// For EBCDIC peers the header, and later the payload, are kept as
			    		// ISO-8859-1 text, one char per byte, so Receive can run EBCDICToASCII
			    		// over the whole message.
			    		decMsg = new StringBuffer(new String(msgInBytes,0,33,"ISO-8859-1"));
			    	}
			    	else
			    	{
			    		decMsg = new StringBuffer(new String(msgInBytes,0,33));
			    	}
			    	
				}catch (Exception e) {
						log.warn(e.getMessage(), e);
						return "";
				}
			    
			 // Read from a hashtable and get the key for decryption
				String desKeyFileName = GetDesKeyFileName();
				byte[] decryptedData = Decrypt(desKeyFileName, SIID, toDecrypt, encType, encoding);
				
				// A null or empty result from Decrypt leads to the SMException below; the header
				// alone is not returned.
				if (decryptedData == null  || decryptedData.length == 0) {
						if(log.isErrorEnabled()) {
							log.error("ThreadId: " + ThreadId + " Error occured while decrypting the message."+
		                                                          "Unable to proceed");
						}
				} else {
					try {
						if(encoding.equalsIgnoreCase("IBM500"))
						{
							decMsg.append(new String(decryptedData,"ISO-8859-1"));
						}else
						{
							decMsg.append(new String(decryptedData,encoding));
						}
					} catch (UnsupportedEncodingException e) {
						if(log.isErrorEnabled()) {
							log.error("ThreadId: " + ThreadId + " " + e.getMessage(),e);
						}
						// If the configured charset is unknown, the payload is decoded with the
						// platform default instead.
						decMsg.append(new String(decryptedData));
					}
					if(log.isTraceEnabled()) {
						log.trace("ThreadId: " + ThreadId + " Message to Decrypt:- " + byteArrayToHexString(msgInBytes));
						log.trace("ThreadId: " + ThreadId + " Decrypted message in Hex :- " + byteArrayToHexString(decryptedData));
						log.trace("ThreadId: " + ThreadId + " Decrypted message with header:- " + decMsg.toString());
					}
					return decMsg.toString();
				}
				
				throw new SMException("Error occured while decrypting the message. Unable to proceed");
	        } // else for len >= 34
		} //if encryption is enabled
		else
		{
			if (log.isErrorEnabled()) {
				log.error("ThreadId: " + ThreadId  + " Unsupported encryption algorithm");
			}
			if(log.isTraceEnabled()) {
				log.trace("ThreadId: " + ThreadId  + " Encryption Type is " + encType);
			}
		 }
		
		return "";
	}// GetDecryptedMsg


    /**
    * Reads Len bytes from the socket and returns them as a message
    * @return String message
    * @throws IOException,TimeoutException,ExecutionException,InterruptedException
    */
    private String GetPartialMSG(int Len, boolean initialPacket, long timeout) throws IOException,TimeoutException,ExecutionException,InterruptedException, SMException
    {
	
    	String strReturnMSG = "";
    
    	int bytesRead = 0;
	
    	long ThreadId = Thread.currentThread().getId();
	
    	// The first call starts at offset 0, so ReadSocket allocates a fresh bBuffer of Len bytes;
    	// later calls continue at the offset reached. Example: Len 44 with reads of 20 and 24
    	// bytes ends after the second call. Len 0 ends at once with an empty buffer.
    	ReadSocket(Len,bytesRead,timeout);
	
    	if(nBytesRead != -1)
    	{
				bytesRead = bytesRead + nBytesRead;	
				while(bytesRead != Len)
				{
					ReadSocket(Len,bytesRead,timeout);
					if (nBytesRead != -1)
					{
						bytesRead = bytesRead + nBytesRead;
					}
					else
					{
						// End of stream in the middle of a message is reported as
						// err_connection_broken.
						Message msg = new Message(Message.Type.Error,"err_connection_broken"); 
						log.error("ThreadId: " + ThreadId + " Error message: " + msg.getMessage());
						throw new IOException(msg.getMessage());
					}
				}
    	
	    // The 10-byte prefix is returned as default-charset text with no decryption.
	    if (initialPacket == true) {
	    	strReturnMSG = new String(bBuffer);
	    } else {
	    	/*Check if length is more than 30 then only for encryption
	    	*(As a message may not always contain data).*/
	    	if (bBuffer.length < 30) {
	    		strReturnMSG = new String(bBuffer);
	    	} else {
	    		String encoding = GetEncodingToApply(m_strMSCSType);
	    		String EncType = null;
	    		strReturnMSG = new String(bBuffer);
	    		
	    		/*For Sentiniel message do not perform any character conversion*/
	    		if (strReturnMSG.length() > 33 && strReturnMSG.substring(31, 33).equals("CG")) {
	    			EncType = new String(bBuffer, 30, 1);
	    		} else if (encoding.equalsIgnoreCase("IBM500")) {
	    			try {
	    				EncType = EBCDICToASCII(new String(bBuffer, 30, 1));
	    			} catch (UnsupportedEncodingException e) {
	    				if(log.isErrorEnabled()) {
	    					if (e.getCause() != null) {
	    						log.error("ThreadId: " + ThreadId + e.getCause());
	    					}
	    				}
	    				log.warn(e.getMessage(),e);
	    			}
	    		} else {
	    			EncType = new String(bBuffer, 30, 1);
	    		}
	    		
	    		if(log.isTraceEnabled())
	    			log.trace("ThreadId: " + ThreadId + " EncType " + EncType);
	    		// A flag of '-' or ' ' means plain data: EBCDIC bodies are kept as ISO-8859-1 for
	    		// Receive to convert, others are decoded with the configured charset. Any other
	    		// flag goes through GetDecryptedMsg.
	    		if (EncType.equalsIgnoreCase("-") || EncType.equalsIgnoreCase(" ")) {
		    			/* No need to do any conversion as it is handled in upper layer*/
		    			if (encoding.equalsIgnoreCase("IBM500")) {
		    				strReturnMSG = new String(bBuffer,"ISO-8859-1");	
		    			} else {
		    				strReturnMSG = new String(bBuffer,encoding);
		    			}
	    		} else {
	    		    strReturnMSG = GetDecryptedMsg(bBuffer);
	    		}
	    	}
	    }	
	    if(log.isTraceEnabled())
	    	log.trace("ThreadId: " + ThreadId + "strReturnMsg: " + strReturnMSG);
	
		return strReturnMSG;
    	}

    	// Reached when the first read of the message returns -1.
    	Message msg = new Message(Message.Type.Error,"err_connection_broken"); 
    	log.error("ThreadId: " + ThreadId + " Error message: " + msg.getMessage());
    	throw new IOException(msg.getMessage());
    }


    // timeout_seconds is in milliseconds
    byte[] ReadSocket(final int Len,final int bytesRead,long timeout_seconds) throws IOException,TimeoutException,ExecutionException,InterruptedException
    {  
    	
    	// Allocating only at offset 0 lets successive partial reads fill the same buffer.
    	if(bytesRead == 0)
    		bBuffer = new byte[Len];
    	
    	// A new pool per call runs one read so the caller can stop waiting after the timeout; the
    	// byte count reaches GetPartialMSG through nBytesRead, not through the Future.
    	ExecutorService executor = Executors.newCachedThreadPool();
    	
    	Callable<Object> task = new Callable<Object>()
    	{
    		public Object call() throws IOException
    		{    			
    			try
    			{
					// The worker reopens the pair through Init if either socket is closed, which,
					// unless fromInteceptor is set, also waits on the transaction limit.
					if(m_WriteSock.isClosed() || m_ReadSock.isClosed()){
						try {
							Init();
						} catch (GeneralException e) {	
							if(log.isErrorEnabled()) {
								log.error("Exception in init before receive: " + e.getMessage(),e);
							}
					    	throw new IOException(e.getMessage());
						}
					}
					
					// Reads at most the bytes still missing, into the part of bBuffer not yet
					// filled.
					nBytesRead = m_ReadStream.read(bBuffer,bytesRead,Len - bytesRead);
					
				}catch (IOException e) {
					throw e;
				}
				
				return new Integer(nBytesRead);
			}
		};
		
		Future<Object> future =  executor.submit(task);
		
		try
		{
			// Waits up to the given number of milliseconds; TimeoutException and
			// InterruptedException are logged and passed on.
			future.get(timeout_seconds, TimeUnit.MILLISECONDS);
			
		}catch(TimeoutException e){  
			if(log.isWarnEnabled()){
				log.warn(e.getMessage(),e);
			}
			throw e;
		}catch(InterruptedException e){
			if(log.isWarnEnabled()){
				log.warn(e.getMessage(),e);
			}
			throw e;
		}catch(ExecutionException e){
			if(log.isWarnEnabled()){
				log.warn(e.getMessage(),e);
			}
			
			// An exception from the worker arrives wrapped in ExecutionException; its cause is
			// unwrapped and rethrown as IOException.
			if (e.getCause() != null) {
				IOException actualExc = (IOException)e.getCause();
				throw actualExc;
			} else {
				throw e;
			}
			
	
		}finally{
			// The task is cancelled with interruption and the pool shut down whether the read
			// finished or not.
			future.cancel(true);
			executor.shutdown();
		}
    	
    	executor.shutdown();
    	
    	return bBuffer;
    }

	public void printLog(String msg,boolean isSend,long ThreadId)
    {	
		int currentIndex = 0;
		int currIndex = 0;
		String msgType = null;
		String logMsg = null;
		String sentRecMsg;
		try
		{
			
			// Sent messages carry the 10-byte prefix, so their type is at 41-42 and the logged
			// SIID starts at 11; received bodies have the type at 31-32 and the SIID at 1.
			if(isSend) {
				currentIndex = 10;
				msgType = msg.substring(41, 43);
				sentRecMsg = "Sent";
			} else {
				msgType = msg.substring(31, 33);
				sentRecMsg = "Received";
				
			}
			
			if(isSend && (msgType.equals("AA") || (msgType.equals("PA") )|| msgType.equals("UT") ) )
			{
				// For sent AA, PA and UT messages, fields are walked by their 3-hex-digit length
				// prefixes: the length at 58-60 plus 61 points past the first field, and AA and PA
				// skip two more fields. The field reached keeps its length prefix and its value is
				// replaced by *****. Example: "005" at 58-60 puts the next length at index 66.
				currIndex = Integer.valueOf(msg.substring(58, 61), 16);
				currIndex += 61;
				
				if(!msgType.equals("UT")) {
					currIndex += Integer.valueOf(msg.substring(currIndex, currIndex + 3), 16);
					currIndex += 3;
					currIndex += Integer.valueOf(msg.substring(currIndex, currIndex + 3), 16);
					currIndex += 3;
				}
				logMsg = msg.substring(0, currIndex + 3) + "*****" + msg.substring(currIndex + Integer.valueOf(msg.substring(currIndex, currIndex + 3),16) + 3);
			} else if(msg.substring(0, 1).equals("U") && msgType.equals("PA")) {
				// Only received PA bodies starting with "U" get here, since sent PA messages take
				// the branch above; walking starts from the length at 52-54 plus 51, skips three
				// length-prefixed fields, one char and three more fields, then masks the next
				// field the same way.
				currIndex += Integer.valueOf(msg.substring(52,55), 16) + 51;
				
				for (int count = 0; count++ < 3; ) {
					currIndex += (Integer.valueOf(msg.substring(currIndex, currIndex + 3), 16) + 3);
				}
				currIndex++;
				for (int count = 0; count++ < 3; ) {
					currIndex += (Integer.valueOf(msg.substring(currIndex, currIndex + 3), 16) + 3);
				}
				
				logMsg = msg.substring(0, currIndex+3)+ "*****" + msg.substring(currIndex + Integer.valueOf(msg.substring(currIndex, currIndex + 3), 16) + 3);
			} else {
				logMsg = msg;
			}
			
			// The parenthesised part is the 9 chars starting at index 11 for sent messages and at
			// index 1 for received ones.
			log.debug("ThreadId: " + ThreadId + ": " + sentRecMsg+" ("+logMsg.substring(++currentIndex, currentIndex += 9)+"): "+logMsg);
			
		} catch (Exception e) {
			// A parsing error while masking only produces error log lines; the caller's send or
			// receive carries on.
			if(log.isErrorEnabled()) {
			    log.error("ThreadId: " + ThreadId + " Error while logging msg: " + msg);
				if(e.getMessage() != null)
				log.error("ThreadId: " + ThreadId + " Exception in printLog: " + e.getMessage());
			}
		}
    }
 
}
