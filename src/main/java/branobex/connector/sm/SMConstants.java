/*
 * Builds fixed-width text frames for a start-service request and an end-of-transaction message,
 * and sends them through ConnectSM; it also holds the field constants those frames use.
 * sendStartService builds a generic header, then a request header of hex-length-prefixed fields
 * and an add-info block. It appends the request header to the generic header with a 4-digit hex
 * length and wraps the result with an 8-digit hex length. endTransaction extends a caller-supplied
 * prefix with a six-digit decimal count. Both rely on the zero-padding helpers, and GenerateSIID
 * yields random nine-digit strings.
 */
package branobex.connector.sm;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SMConstants {
    //Log reference
    private static Log log = LogFactory.getLog(SMConstants.class);
    
    public static final String strDataCenterID = "OG";
    public static final String strAppID = "S";
    public static final String strWorkstationID = "01";
    public static final String strWorkstationUserID = "SAILPOIN";
    public static final String strHotPath = "1";
    public static final String strAddInfoValueLenSize = "004"; 
    
    public static final String strTransactionID = "0000";
    public static final String strTransactionIDForUTF8 = "UTF8";
    public static final String strActionID = "0000";
    
    public static final int nSocketReadSize = 1024;
    
    /**
     * Comma-separated list of MSCS type names; callers must split it, because it is a single
     * string.
     */
    public static final String strMSCSTypeRequiresEncodeing = "AS400,RACF,TSS,ACF2,DB2MVS";
    
    public static final String groupAttribute = "groups";
 
    static final String USER = "account";
    static final String GROUP = "group";
    static final String USERGROUP = "accountgroup";
    static final String RESOURCE = "res";
     
    
    public SMConstants(){}
    
    public static void sendStartService(ConnectSM objConnectSM, String strSIID, String reqSID, boolean isGetObjectDisabled) throws IOException {
        String strMSCSAdminGroup    = "";
        String strMSCSName          = objConnectSM.GetMSCSName();
        String strMSCSType          = objConnectSM.GetMSCSType();
        String strMSCSAdmin         = objConnectSM.GetMSCSAdmin();
                
        /*********Generic Header**********/
        StringBuffer strReqGenHeader = new StringBuffer(reqSID);
        strReqGenHeader.append(strSIID);
        strReqGenHeader.append("000001");
        strReqGenHeader.append(strDataCenterID);
        strReqGenHeader.append(strAppID);
        strReqGenHeader.append(strWorkstationID);
        strReqGenHeader.append(strWorkstationUserID);
        strReqGenHeader.append("T").append(objConnectSM.GetEncryptionType());        
        strReqGenHeader.append("RS001");
    
        /*********** Request header **************/
        StringBuffer strReqRSHeader = new StringBuffer();
       
        // Only a charset that is exactly "UTF-8" after trimming selects the UTF8 transaction ID;
        // null, blank or any other value gets "0000".
        if( (objConnectSM.getCharset()!=null) && (!"".equals(objConnectSM.getCharset().trim())) && ("UTF-8".equals(objConnectSM.getCharset().trim()))){
            strReqRSHeader.append(strTransactionIDForUTF8);
        }else{
            strReqRSHeader.append(strTransactionID);
        }
        
        strReqRSHeader.append(strActionID);
        // Each variable field is preceded by its length as 3 uppercase hex digits, so a
        // 13-character name is prefixed "00D".
        strReqRSHeader.append(ConvertToHexString(strMSCSName.length(), 3));
        strReqRSHeader.append(strMSCSName);
        strReqRSHeader.append(ConvertToHexString(strMSCSType.length(), 3));
        strReqRSHeader.append(strMSCSType);
        strReqRSHeader.append(ConvertToHexString(strMSCSAdmin.length(), 3));
        strReqRSHeader.append(strMSCSAdmin);
        // The admin group is always empty here, so this field always goes out as "000" with no
        // value.
        strReqRSHeader.append(ConvertToHexString(strMSCSAdminGroup.length(), 3));
        strReqRSHeader.append(strMSCSAdminGroup);
        
        //append the addinfo block
        strReqRSHeader.append("001");
        // The add-info value is "2" when object fetching is disabled and "1" otherwise.
        if(isGetObjectDisabled) {
           strReqRSHeader.append("2");
        }
        else {
           strReqRSHeader.append("1");
        }
        strReqRSHeader.append(SMConstants.strAddInfoValueLenSize);
        strReqRSHeader.append("0000000000");        
        
        
        // Example: a 60-character request header gets the length field "0040" (64 in hex).
        strReqGenHeader.append(ConvertToHexString(strReqRSHeader.length()+4, 4));  
        strReqGenHeader.append(strReqRSHeader);
            
        // Example: a 300-character generic header produces "a 0000012C" followed by the header.
        String strReq = "a "+ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
        objConnectSM.Send(strReq);    
            
    }
    
    public static void endTransaction(ConnectSM objConnectSM, String strReqGenHeader, 
    								  String strSIID, int count) throws IOException {
        // The caller's prefix comes first, so it must already hold whatever precedes the SIID.
        strReqGenHeader += strSIID;
        strReqGenHeader += ConvertToIntString(count, 6);
        count++;
        strReqGenHeader += strDataCenterID;
        strReqGenHeader += strAppID;
        strReqGenHeader += strWorkstationID;
        strReqGenHeader += strWorkstationUserID;
        strReqGenHeader += "L"+objConnectSM.GetEncryptionType();
        strReqGenHeader += "FF";  
        
	String strReq = "a "+ConvertToHexString(strReqGenHeader.length(), 8)+strReqGenHeader;
	objConnectSM.Send(strReq);    
    }
    
    /**
     * Values wider than nLen come back as they are, neither padded nor truncated; 42 with width 6
     * gives "000042".
     */
    public static String ConvertToIntString(int nNumber, int nLen) {
        String strLen = Integer.toString(nNumber);
        int nActualLen = strLen.length();
        String strReturn = "";
        for(int i=0; i<(nLen-nActualLen); i++) {
            strReturn += "0";
        }
        strReturn = strReturn+strLen;
        return strReturn;
    }
    
    public static String ConvertToHexString(int nNumber, int nLen) {
        // Negative input yields eight hex digits in two's complement, so no padding is added.
        String strLen = Integer.toHexString(nNumber);
        int nActualLen = strLen.length();
        String strReturn = "";
        for(int i=0; i<(nLen-nActualLen); i++) {
            strReturn += "0";
        }
        strReturn = strReturn+strLen;
        return strReturn.toUpperCase();
    }
    
    public static String GenerateSIID() {
        int nSIID = 0;
        String strReturn = "";
        Random rand = new Random();
        
        // The bound is exclusive, so values run from 0 to 999999998 and always fit nine digits.
        nSIID = rand.nextInt(999999999);
        
        String strSIID = Integer.toString(nSIID);
        
        // left-pad with zeros to nine digits
        for(int i=0; i<(9-strSIID.length()); i++) {
            strReturn += "0";
        }
        
        strReturn = strReturn+strSIID;
        return strReturn;
    }

    /**
     * Parses the additional info value length size as a hexadecimal number.
     */
    public static int GetAddInfoLength(){
      // "004" parsed as hex gives 4.
      return Integer.valueOf(SMConstants.strAddInfoValueLenSize, 16);
    }

  /**
   * Copies original[from..to) into a new array; to < from throws NegativeArraySizeException, and
   * to beyond original.length throws ArrayIndexOutOfBoundsException.
   */
  public static byte[] copyOfRange(byte[] original, int from, int to) {
    
    byte[] retVal = new byte[to-from];
    int index = 0;
    for(int i=from; i<to; i++) {
      retVal[index] = original[i];
      index++;
    }
    return retVal;
  }
}
