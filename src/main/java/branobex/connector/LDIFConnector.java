package branobex.connector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Base64;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A connector that connects to a file formatted as LDIF, which is
 * common file format used by LDAP.  This connector extends the 
 * DelimitedFileConnector and thus retains all of the functionality
 * from that class.
 * 
 * The connector assumes RFC 2849 style files.
 * 
 * The connector can handle LDIF change requests (the new-style and old style).
 * However, it puts virtually no validation on the change requests.  Users should
 * create the LDIF files carefully to make sure objects are added with a proper
 * set of attributes.
 * 
 * Configuration:
 * 
 * When used as an account source, the connector has no required parameters 
 * other than what it uses it's parent connector.
 * 
 * File Format:
 * 
 * <pre>
 
version: 1

dn: dc=example,dc=com
objectClass: domain
dc: example
description: Example Corp.

dn: ou=Accounts,dc=example,dc=com
objectClass: organizationalUnit
ou: Accounts
description: All example.com accounts
 </pre>
 * <p>
 * 
 * Optional Config Options:
 * 
 * Name               | Description
 * -------------------+--------------------------------------------------
 * disableDecoding    | Attribute indicating if base64 decoding should be disabled (default false)
 * 
 */
public class LDIFConnector extends DelimitedFileConnector
{
    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    /** 
     * The name of this connector.
     */
    public static final String CONNECTOR_TYPE = "LDIF Connector";

    /**
     * Configuration attribute that names the group membership attribute for users.
     */
    public static final String CONFIG_GROUP_MEMBERSHIP_ATTR = "groupMembershipAttribute";
    
    /**
     * Configuration parameter, set to true if decoding of binary data in LDIF you don't
     * want to send the encoded value to the application for storing.
     */
    public static final String CONFIG_DISABLE_DECODE = "disableDecoding";
    
    public static final String CONFIG_SPECIAL_ATTRIBUTES = "attributesToIgnoreDuringDecode";
    /**
     * Attribute name for a distinguished name (entitlements)
     */
    public static final String ATTR_DN = "dn";

    static Log log = LogFactory.getLog(LDIFConnector.class);

    /////piggyback on the ldif reader
    LDIFParser _groupParser;
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    public LDIFConnector(Application app) {
        super(app);
        // A configured attributesToIgnoreDuringDecode list replaces this default rather than
        // extending it.
        _specialAttributes = Util.csvToList("objectsid,objectguid");
        List specialAttrs = getListAttribute(CONFIG_SPECIAL_ATTRIBUTES);
        if ( specialAttrs != null )
            _specialAttributes = specialAttrs;
    }
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    ////////////////////////////////////////////////////////////////////////
   private List _specialAttributes;

    /**
     * Return the connector type.
     */
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    protected CloseableIterator<ResourceObject> getIterator(InputStream stream, 
                                                            Schema schema, 
                                                            Map<String,Object> options)
        throws ConnectorException {
        return new LDIFFileIterator(stream, schema, options);
    }

    /**
     * Return the list of default schemas.
     */
    public List<Schema> getDefaultSchemas() {
        return LDAPConnector.getDefaultLDAPSchemas();
    }
    
    /**
     * Return the list of default attributes.
     * 
     *  @return The list containing default attributes.
     */
    public List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> config = getBaseAttributes();
        config.add(new AttributeDefinition(CONFIG_GROUP_MEMBERSHIP_ATTR, "string",
                "This configuration setting holds the name of the attribute from the group file which contains "+
                "the list of its members. You'll also want to add this attribute to account schema and mark "+
                "it multi-valued."));
        return config;
    }

    @Override
    public ResourceObject buildResourceObjectFromMap(Schema schema, Map<String,Object> mergedObject) {
        return defaultTransformObject(schema, mergedObject, false);
    }
    
    /**
     * Internal parser for LDIF files.  The parser will take input in string form
     * and parse records into hashmaps of hashmaps.  The outer hash map will be
     * keyed by distinguished name.
     * 
     */
    private class LDIFParser {
        /*The line number we are currently reading on*/
        int _lineNum;
        
        /*The columns to fold into multivalued attributes*/
        List<String> _mergeCols;
        
        /*The current ldif record being built as we read the entries*/
        Map<String, Object> _currentRecord;
        
        /*The map of ldif objects keyed on dn*/
        HashMap<String, Map<String,Object>> _mapOfObjects;
        /*
         * The buffered reader that we read the ldif lines from
         */
        BufferedReader _reader;
        
        /*A line read ahead that is handed out by the next read*/
        String _peekAhead;
        
        
        protected LDIFParser() {
            _mapOfObjects = new HashMap<String,Map<String,Object>>();
        }
        
        
        public LDIFParser(BufferedReader reader, List<String> mergeCols) {
           this();
           _mergeCols = mergeCols;
           _reader = reader; 
           _lineNum = 1;
        }
        public Map<String, Map<String,Object>> getObjects() {
          return _mapOfObjects;  
        }
        
        public void parse() throws GeneralException {
            int ldifObjs = 0;
            Map ldifobject = null;
            try {
                while ( (ldifobject = getNextLDIFRecord()) != null ) {
                    ldifObjs++;
                    /*Get the dn of the object*/
                    String dn = (String) ldifobject.get(ATTR_DN);
                    // Records sharing a dn are merged here. This is also what completes the first
                    // record: getNextLDIFRecord hands it back once with only its dn, and again in
                    // full when the next dn line appears. Both copies land under the same key.
                    Map existing = _mapOfObjects.get(dn);
                    if ( existing != null ) {
                        /*multivalued combine multivalued attributes*/
                        existing =
                            AbstractConnector.defaultMergeMaps(existing, ldifobject, _mergeCols);
                        _mapOfObjects.put(dn, existing);
                    } else {
                        _mapOfObjects.put(dn, ldifobject);
                    }
                    // Progress is logged every 10,000 records read, and repeats of the same dn are
                    // counted too.
                    if ( ( ldifObjs % 10000 ) == 0 ) {
                        if ( log.isInfoEnabled() ) {
                                log.info("Ldif objects processed[" + ldifObjs + "]");
                        }
                    }
                } /*while(...read next line of ldif)*/ 
            } catch ( Exception e ) {
                if ( log.isErrorEnabled() ) {
                    log.error("Exception reading group memberships!" + e.getMessage(), e);
                }
                throw new GeneralException(e);
            }  
        }
        
        /**
         * Converts the lines read from the ldif file into an object
         * inspecting lines for folding.
         *
         */
        public Map<String, Object> getNextLDIFRecord() 
            throws ConnectorException, GeneralException {
            /*Map returned back to caller*/
            Map object = null;
            String line = getNextLine();
            // A record ends only when a line carrying a dn arrives. Lines without a dn are merged
            // into the current record, including invalid lines that parse to an empty map. The
            // very first call returns a map holding only the first dn, because that line both
            // starts the current record and is handed back at once.
            let:
            while ( line != null ) {
                if ( Util.getString(line.trim()) == null ) {
                    if ( log.isDebugEnabled() ) {
                        log.debug("Empty line found and being skipped.[" + line + "]");
                    }
                    // Blank lines are skipped rather than closing a record, so separator lines
                    // between entries carry no meaning here.
                    line = getNextLine();
                    continue let;
                }
                /*We basically have a line of information we can process*/
                object = buildObject(line);
                /* Check to see if its new object and they are a 
                 * change request*/
                if ( _currentRecord == null ) {
                    _currentRecord = object;
                }
                /*Now we need to know if we have a new object*/
                if ( isNewRecord(object) ) {
                    /*We are going to merge the object back to the first one*/
                    Map mergedObject = 
                        AbstractConnector.defaultMergeMaps(_currentRecord, 
                                                           object, _mergeCols);
                    _currentRecord = mergedObject;
                    line = getNextLine();
                    object = mergedObject;
                    continue let;
                } else {
                    /*It is a new record return the current record we have as an object*/
                    Map returnObject = new HashMap(_currentRecord);
                    /*make it so if we read next line, it does not modify the current record now*/
                    _currentRecord = new HashMap(object);
                    // The copy is returned and the dn line starts a fresh current record, so later
                    // merges cannot touch a map already handed out. For example, "dn: a", "cn: x",
                    // "dn: b" returns {dn=a, cn=x} and leaves {dn=b} pending.
                    return returnObject;
                }
            }
            /*we have run out of ldif data to parse*/
            return object;
        }
        
        /**
         * Used when we need to get the next line and there is a possibility that we have not had
         * a chance to read the next folded line. 
         * 
         * @return The next line read which may or may not be folded.
         * @throws ConnectorException If we have issues reading the file.
         */
        private String getNextLine() throws ConnectorException {
            String line = null;
            try {
                // _peekAhead holds at most one line, pushed back by readFoldedAttributeValue. It
                // is handed out before the reader is touched again, so every read must go through
                // this method or that line is lost.
                if ( _peekAhead != null ) {
                    line = _peekAhead;
                    _peekAhead = null;    
                } else {
                    line = _reader.readLine();
                    _lineNum++;
                }
                // Lines starting with "#" or "version:" are dropped wherever they occur, including
                // a line that was pushed back.
                while ( line != null && (isComment(line)) ) {
                    if ( log.isDebugEnabled() ) {
                        log.debug("Empty or comment found and being skipped.[" + line + "]");
                    }
                    line = _reader.readLine();    
                }    
            } catch (IOException io) {
                throw new ConnectorException(io);
            }
            return line;
        }
        
        /**
         * Builds an object based on the first index in the string.
         */
        private Map<String, Object> buildObject(String line) 
            throws ConnectorException {
            /*The object we want to return*/
            Map<String,Object> object = new HashMap<String,Object>();
            /*Lets strip off the prefix*/
            /* first split on the first : and see if it starts another colon : or not*/
            String[] tokens = line.split(":", 2);
            /*If we have two tokens the ldif is functioning as expected
             * the first token is prefix up to ':' second is the ldif value after it*/
            boolean isEncoded = false;
            String name = null;
            String value = null;
            // The split keeps at most two parts, so colons inside the value survive. "dn:
            // cn=a,dc=b" gives "dn" and " cn=a,dc=b", while "cn:: <base64>" gives "cn" and ":
            // <base64>", whose leading colon marks the value as encoded. A line with no colon
            // yields one token and is logged and ignored.
            if ( tokens.length == 2 ) {
                String token = tokens[0];
                if ( token != null ) {
                    name = Util.getString((token.trim()));
                }
                token = null;
                token = tokens[1];
                if ( token != null ) {
                    /*They are encoding the attribute value in to base64*/
                      isEncoded = token.startsWith(":");
                      // Checked before any folding, so inside a modify block the value on this
                      // line is joined with the lines collected by dealWithChangeRequest.
                      if ( isChangeRequest(name, _currentRecord) ) {
                          String inlineValue = Util.getString(token.trim());
                          value = dealWithChangeRequest();
                          if ( inlineValue != null ) {
                              value = (value != null) ? inlineValue + value : inlineValue;
                          }
                      } else if ( this.isContinuation(token) && ( token.length() == 1 ) ) {
                          /* the current has a continuation marke and no value after it
                           *so read the folded params
                           */
                          value = readFoldedAttributeValue(isEncoded);    
                               
                          
                      } else {
                          /*Look for other fold values*/
                          String firstValue = Util.getString(token.trim());
                          /*Lets make sure we arent folded*/
                          
                          String foldedValue = readFoldedAttributeValue(isEncoded); 
                          // The text on this line is joined to the folded lines with no separator:
                          // "description: abc" followed by " def" yields "abcdef". Folding always
                          // reads one line ahead, and a line that does not continue is pushed back
                          // for the next read.
                          if ( foldedValue != null ) {
                              value = (firstValue != null) ? firstValue + foldedValue : foldedValue;
                          } else {
                              value = firstValue;
                          }
                               
                      }     
                }
            } else {
               /*Some log message to say it is not really a valid ldif line*/
               if ( log.isWarnEnabled() ) {
                   log.warn("Invalid line found [" + line + "] ignored..");
               }
            }
            // A line with no name or no value returns an empty map, for example an invalid line or
            // a change request that yields nothing. The caller then merges it into the current
            // record, which adds nothing.
            if ( name != null && value != null) {
                Map lineMap = new HashMap();
                // Names are lowercased before the lookup, so entries in
                // attributesToIgnoreDuringDecode only match when written in lower case. Values
                // skipped here keep their raw text, including the leading ':' marker.
                if (  isEncoded && (!_specialAttributes.contains(name.toLowerCase())) ) {
                    value = base64Decode(value);
                }
                lineMap.put(name, value);
                object = AbstractConnector.defaultMergeMaps(object, 
                                                            lineMap, 
                                                            _mergeCols);                
            }
            return object;   
        }
        
        private String base64Decode(String value) {
            String returnValue =  value;
            // With disableDecoding set, the value is returned untouched and still starts with ':'
            // as it came from the line.
            if ( getBooleanAttribute(CONFIG_DISABLE_DECODE) ) {
                return returnValue;
            }
            value = Util.getString(value);
            if ( value != null && value.startsWith(":")) {
                int skip = 1;
                // Both ":value" and ": value" are accepted. The marker colon and at most one
                // following space are stripped before decoding.
                if (value.startsWith(": ")) {
                    skip = 2;
                }
                String encoded = value.substring(skip);
                if ( encoded != null ) {
                    byte[] outBytes = Base64.decode(encoded);
                    if ( outBytes != null ) {
                        /*assume we can put this in a string*/
                        returnValue = new String(outBytes, Charset.forName("UTF-8"));
                    } else {
                        // When decoding yields null, the encoded text is kept with its marker.
                        returnValue = value;
                    }
                } else {
                    returnValue = value;
                }
            } else {
                returnValue = value;
            }
            
            return returnValue;
        }
        
        /**
         * True only when the current record has a changetype other than "add" and an "add" entry
         * naming this line's attribute. For example, after "changetype: modify" and "add: title",
         * a "title: ..." line returns true. Under "changetype: add" it never does.
         */
        private boolean isChangeRequest(String name, Map<String, Object> record) {
            boolean isChange = false;
            /*
             * 
            a) dn: cn=User One,dc=example,dc=com changetype: add objectclass:
            top objectclass: person cn: User One sn: One

               a1) dn: cn=User Two,dc=example,dc=com changetype: add
                   objectclass: top objectclass: person cn: User Two sn: Two

            b1) dn: cn=User Five,dc=example,dc=com changetype: modify add:
                 description description: Added description //end 1st
                 modification //if no more mods, stop here add: title
                 //start 2nd modification title: Added title - //if more mods
                 add: attribute-name //start 3rd modification attribute-value
                 - replace: replace-name //start 4th modification
                 replace-value - replace: other-replace-name//start 5th mod
                 other-replace-value //etc.

            c1) dn: cn=User Seven,dc=example,dc=com changetype: modrdn
                 newrdn: cn=UserNew Seven deleteoldrdn: 1
    
             *    For definition except for the new style LDIF, some of which do not
             *    have changetype.
             */
            if ( record != null ) {
                /*Check if we have a change type to enforce*/
                String changeType = (String) record.get("changetype");
                if ( changeType != null ) {
                    /*
                     * if the change type is other than add, then it 
                     * means this has to be something other than the default. 
                     * If this change type is add, any subsequent lines are additions to an object.
                     * Add change will not have a 'dn' on the line. 'dn' is picked up from previous line.
                     * This method will get back a true to say this is a addline.
                     */
                    if ( "add".compareTo(changeType) != 0 ) {
                       String val = (String) record.get("add");
                       if ( val != null && ( val.compareTo(name) == 0 ) ) {
                           isChange = true;
                       }
                    } 
                }
            }
            return isChange;   
        }
        
        private String dealWithChangeRequest() throws ConnectorException {
            String changeAttr = null;
            /*The prefix of the
            add: <attrname>
            <attrval>
            occurs on the previous line*/
            if ( _currentRecord != null ) {
                /*Load up the add:<attrName>*/
                String changeType = (String) _currentRecord.get("changetype");
                String attributeName = (String) _currentRecord.get("add");
                // Only a modify whose target attribute has no value yet in the current record is
                // handled. Any other case logs a warning and returns null, so the line contributes
                // nothing.
                if ( attributeName != null ) {
                    /*There should be a record in the current record whos key
                     * matches the attribute name
                     */
                    Object addVal = _currentRecord.get(attributeName);
                    /*go ahead and get the add value*/
                    if ( addVal == null && changeType != null && ("modify".compareTo(changeType) == 0) ) {
                        /*we are special casing modify because it does some weird stuff.
                         * For modification change types, it is started by the modifykey
                         * this will be add: attribute, replace: attr, delete: attr
                         * etc. then a line with 1 char "-" on it. Add is the one we
                         * care about here.
                         */   
                        StringBuilder sb = new StringBuilder();
                        // The value after the colon on the triggering line is not read here; the
                        // caller prepends it. The result
                        // is built from the following lines, each stripped of one leading
                        // whitespace character and joined, up to a line that is exactly "-". That
                        // terminator is consumed, not pushed back.
                        String nextLine = getNextLine();
                        while ( nextLine != null && ( nextLine.compareTo("-") != 0) ) {
                           nextLine = Util.getString(nextLine);
                           if ( nextLine != null) {
                               sb.append(trim(nextLine, false));
                           }
                           nextLine = getNextLine();
                        }
                        changeAttr = Util.getString(sb.toString()); 
                    } else {
                        /*value already present or not a modify: log and carry on*/
                        if ( log.isWarnEnabled() ) {
                            log.warn("Unsupported changetype[" + changeType + "].");
                        }
                    }
                }
            }
            return changeAttr;
        }
        
        
        /*A line continues the fold if it starts with a space, or for encoded values if it has no ':'*/
        boolean shouldContinue(String nextLine, boolean isEncoded) {
            // For encoded values, any non-blank line without a colon continues the fold, so
            // wrapped base64 needs no leading space. The next "name: value" line stops the fold
            // because it contains a colon.
            return ((nextLine != null && isContinuation(nextLine)) ||
                    (isEncoded && isEncodedContinuation(nextLine)));   
        }
        
        
        /**
         * Called when we have a continuation.  We read all lines of the fold.
         * @param isEncoded whether the attribute value is base64 encoded
         * @return the joined folded value, or null if there was none
         * @throws ConnectorException If we have issues reading the file.
         */
        private String readFoldedAttributeValue(boolean isEncoded) 
            throws ConnectorException {
            String foldedChunk = null;
            /*We are folding read all of the folded info and append black*/
            StringBuilder sb = new StringBuilder();
            // The line after the value is always read. The first line that does not continue is
            // stored in _peekAhead so the record loop sees it next. The method returns null when
            // nothing was folded.
            String nextLine = getNextLine();
            if ( shouldContinue(nextLine,isEncoded) ) {
                while(shouldContinue(nextLine,isEncoded)) {
                    // Only one leading whitespace character is removed, which is the space that
                    // marks an RFC 2849 continuation line.
                    nextLine = trim(nextLine, false);
                    nextLine = Util.getString(nextLine);
                    if ( nextLine != null ) {
                        sb.append(nextLine);
                    }
                    nextLine = getNextLine();
                }
                /*The last read line is pushed back in the stack*/
                _peekAhead = nextLine;
            } else {
                /*we have a line that is not a fold or the beginning of a 2nd record
                 * put the line back in the stream
                 */
                _peekAhead = nextLine;
            }
            foldedChunk = Util.getString(sb.toString());
            return foldedChunk;
            
        }
        
        
        
        
        
        /**
         * Returns true when the parsed line has no dn, which the caller treats as part of the
         * current record. Returns false for a line with a dn, or when there is no current record
         * yet.
         */
        private boolean isNewRecord(Map newMap) {
            boolean bIsNewRecord = false;
            if ( newMap != null && _currentRecord != null ) {
                /*Does it have a new distinguished name*/
                String dnval = (String) newMap.get(ATTR_DN);
                if ( dnval == null ) {
                    bIsNewRecord = true;/*Also noticed another record started with an ldifchangereq*/
                }
            }
            return bIsNewRecord;
        }
        
        private boolean isComment(String line) {
            boolean bIsComment = false;
            if ( line.startsWith("#") || line.startsWith("version:") ) {
                bIsComment = true;
            }
            return bIsComment;
        }
        
        private boolean isContinuation(String line) {
            boolean bIsContinuation = false;
            if ( line.startsWith(" ") ) {
                bIsContinuation = true;
            }
            return bIsContinuation;
        }
        
        private boolean isEncodedContinuation(String line) {
            
            return ((Util.getString(line) != null) && !line.contains(":"));
        }
        
        
        
        /**
         * At the start, at most one whitespace character is removed. With alsoTrimEnd, trailing
         * whitespace is counted back to, but never including, index 0.
         */
        public String trim(String str, boolean alsoTrimEnd) {
            int len = 0;
            str = Util.getString(str);
            if ( str != null ) {
                len = str.length();
            } else {
                return str;
            }
            if ( len > 0 ) { 
                int spacesOnBeginning = 0;
                int spacesOnEnd = 0;
                if ( Character.isWhitespace(str.charAt(0)) ) {
                    spacesOnBeginning = 1;
                }
                /*Should we trim the number of spaces we have on the end*/
                if ( alsoTrimEnd ) {
                     if ( Character.isWhitespace(str.charAt(len -1)) ) {
                        char[] chars = str.toCharArray(); 
                        for ( int i = (chars.length -1); i > 0; i--) {
                            char ch = chars[i];
                            if ( !Character.isWhitespace(ch) ) {
                                break;
                            }
                            spacesOnEnd++;
                        }
                     }
                }
                if ( spacesOnBeginning > 0 || spacesOnEnd > 0 ) { 
                    str = str.substring(spacesOnBeginning, (len - spacesOnEnd));
                }
            } 
            return Util.getString(str);
        }
    }
        

        
    ////////////////////////////////////////////////////////////////////////
    //
    // LDIFFileIterator
    // We cant rely on a one line at a time model when processing this.
    // iterator class where we understand LDIF
    //
    ////////////////////////////////////////////////////////////////////////
    
    protected class LDIFFileIterator extends DelimitedFileConnector.FileContentsIterator {
        
        /** To process folded values it is going to look like we have to use more buffered lines**/    
        BufferedReader _reader;
        /** List of all the columns to merge **/
        List<String> _mergeColumns;
        /** Iterator across objects that have been aggregated*/
        Iterator<Map<String,Object>> _objectIterator;
        /** Maintenance of the relationship between groups and members*/
        Map<String,List<String>> _userToGroupMap;
        /** The group membership column setting*/
        String _groupMembershipAttrName;
        /** Boolean flag that indicates if we need to compute groups*/
        boolean _computeGroupMembership;
        

        ////////////////////////////////
        //  Constructor
        ////////////////////////////////
        public LDIFFileIterator(InputStream is, Schema schema, Map<String,Object> options) 
        throws ConnectorException {
            
            super(is, schema, options);
            /*We are going to read the stream*/
            _computeGroupMembership = false;
            _objectIterator = null;
            // skipLines runs before any parsing, so the lines it consumes never reach the LDIF
            // parser.
            _reader = getBufferedReader();
            /*Lets skip the lines in the records*/
            skipLines( schema, _reader);
            /*Get information off the template*/
            setMergeColumns(schema);
            _groupMembershipAttrName = getStringAttribute(CONFIG_GROUP_MEMBERSHIP_ATTR);
            if ( Util.getString(_groupMembershipAttrName) != null ) {
                _computeGroupMembership = true;
            }
        }
        
        /**
         * Looks at the template for fields marked as multi-valued
         * these are used the columns to merge during collation.
         * 
         * @param schema The schema.
         */
        private void setMergeColumns(Schema schema){
            // A mergeColumns setting replaces the schema-derived list entirely. Otherwise every
            // multi-valued attribute, by getInternalOrName, is folded into a list when it repeats.
            _mergeColumns = getListAttribute("mergeColumns");
            if(_mergeColumns == null) {
                _mergeColumns = new ArrayList();
                List defs = schema.getAttributes();
                for ( AttributeDefinition def : (List<AttributeDefinition>)defs ) {
                    if ( def.isMulti() ) {
                        _mergeColumns.add(def.getInternalOrName());
                    }
                }
            }
        }
        
        /**
         * Opens a reader on the file configured for the group schema.
         * @return the reader for the group file
         * @throws ConnectorException if the file cannot be opened
         */
        private BufferedReader getGroupFileReader() throws ConnectorException {
            BufferedReader reader = null;
            /*We need another file to hold this information*/
            Schema groupSchema = new Schema("group", "group");
            // The path comes from the "file" setting looked up for a Schema named "group". The
            // reader uses fileEncoding when set, and otherwise the platform default charset.
            String groupFile = (String)getRequiredSchemaConfig(groupSchema, "file");
            try {
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(groupFile)));
                String encoding = getStringAttribute("fileEncoding");
                if ( encoding != null ) {
                    reader = new BufferedReader(new InputStreamReader(bis, encoding));
                } else {
                    reader = new BufferedReader(new InputStreamReader(bis));
                }    
            } catch ( Exception e ) {
                throw new ConnectorException(e);
            }
            return reader;
        }
        
        /**
         * Retrieves the next object from the input stream
         * @return the next object.
         */
        public Map<String,Object> getNextCompleteRecord()
            throws ConnectorException, GeneralException {
            /*This is a per object layer of filtering*/
            Map<String,Object> obj = getNextRecord();
            // Records rejected by shouldFilter are skipped here, so a null result means the data
            // has run out.
            while ( obj != null && (shouldFilter(obj)) ) {
                obj = getNextRecord();
            }      
            return obj;
        }
       
        
        public Map<String,Object> getNextRecord()
            throws ConnectorException, GeneralException {
            Map<String,Object> obj = null;
            if ( isAccount(_schema) ) {
                obj = getNextCompleteAccountRecord();
            } else if ( isGroup(_schema)) {
                // The whole stream is parsed into memory on the first call and then handed out
                // from a HashMap, so records do not come back in file order.
                if ( _objectIterator == null ) {
                    // _groupParser belongs to the connector, not to this iterator. Whichever of
                    // group iteration or buildGroupMemberships fills it first, later calls reuse
                    // its objects without reading their own input.
                    if ( _groupParser == null ) {
                    LDIFParser parser =
                        new LDIFParser( _reader, _mergeColumns);
                    parser.parse();
                    _groupParser = parser;
                    }
                    /*Now we can run through all account*/
                   Map<String, Map<String,Object>> objs =  _groupParser.getObjects();
                   if ( objs != null ) {
                       _objectIterator = objs.values().iterator();    
                   }
                }
                if ( _objectIterator != null && _objectIterator.hasNext() ) {
                    obj = _objectIterator.next();
                }
            }
            return obj;
        }
        
        
        /**
         * Constructs an object by looking to see other file for members of this account
         */
        public Map<String,Object> getNextCompleteAccountRecord()
            throws ConnectorException, GeneralException {
            // The account file is parsed fully on first use. Parse errors are logged inside
            // parse() and thrown to the caller.
            if ( _objectIterator == null ) {
                /*Turn the reader over to the parser*/
                LDIFParser parser = new LDIFParser(_reader, _mergeColumns);
                parser.parse();
                
                /*Now we can run through all account*/
                Map<String, Map<String,Object>> objs =  parser.getObjects(); 
                if ( objs != null ) {
                    _objectIterator = objs.values().iterator();    
                }
            }
            Map<String,Object> current = null;
            if ( _objectIterator != null && _objectIterator.hasNext() ) {
                current = _objectIterator.next();
            }
            if ( current != null ) {
                /*Attach the groups this account is a member of, if configured*/
                if ( _computeGroupMembership ) {
                    String dn = (String) current.get(ATTR_DN);
                    if ( dn != null ) {
                        Map<String,List<String>> groupMap = getGroupMembershipMap();
                        if ( groupMap != null ) {
                            
                            // The lookup matches the account dn exactly, case included, against
                            // member values from the group file. The attribute is set only when at
                            // least one group lists the account.
                            List<String> userGroups = groupMap.get(dn);
                            if ( userGroups != null && (userGroups.size() > 0) ) {
                                current.put(_groupMembershipAttrName, userGroups);
                            }    
                        }
                    }    
                }
            }
            return current;
        }
        
        
        /**
         * Return the group membership mapping from the group file.
         * 
         * @throws GeneralException 
         */
        private Map<String,List<String>> getGroupMembershipMap() 
            throws GeneralException {
            // Built once per iterator from the group file and reused for every account.
            if ( _userToGroupMap == null ) {
                _userToGroupMap = buildGroupMemberships();    
            }
            return _userToGroupMap;
        }
        
        
        
        /**
         * Builds a map from member dn to the dns of the groups listing it,
         * read from the group file.
         * 
         * @throws GeneralException 
         */
        private Map<String,List<String>> buildGroupMemberships() 
            throws GeneralException {
            // Inverts the group file: G1 with members [u1, u2] and G2 with [u1] give {u1=[G1, G2],
            // u2=[G1]}. A group dn is recorded once per member even when the member is listed
            // twice.
            Map<String,List<String>> groups = new HashMap<String,List<String>>();
            BufferedReader groupReader = null;
            try {
                // The group file is opened even when _groupParser already holds parsed objects. It
                // is closed in the finally block either way.
                groupReader =
                    getGroupFileReader();
                /* There group memberships stored as mapping of dn to members*/
                /*First discover all groups*/
                Map<String,Map<String,Object>> groupDefs = new HashMap<String,Map<String,Object>>();
                if ( _groupParser == null ) {
                    List<String> mergeColumns = new ArrayList<String>(_mergeColumns);
                    mergeColumns.add(_groupMembershipAttrName);
                    LDIFParser parser =
                        new LDIFParser(groupReader, mergeColumns);
                    parser.parse();
                    _groupParser = parser;
                }
                groupDefs = _groupParser.getObjects();
                Collection<Map<String, Object>> vals = groupDefs.values();
                for (Map<String,Object> group : vals) {
                    String groupdn = (String) group.get(ATTR_DN);
                    Object mems = group.get(_groupMembershipAttrName);
                    List<String> members = Util.asList(mems);
                    if ( members != null && members.size() > 0 ) {
                        for (String member : members) {
                            List<String> userGroups = groups.get(member);
                            if ( userGroups == null ) {
                                userGroups = new ArrayList<String>();
                            }
                            if ( !userGroups.contains(groupdn) ) {
                                userGroups.add(groupdn);
                            }
                            groups.put(member, userGroups);
                        } /*for*/ 
                    } /*if*/
                }        
            } catch ( Exception e ) {
                throw new GeneralException(e);
            } finally {
                if ( groupReader != null ) {
                    try {
                        groupReader.close();    
                    }catch (IOException e) {
                       throw new GeneralException(e);
                    }
                }
            }
            return groups;
        }
        
    
        /**
         * Close the readers.
         */
        public void close() {
            // Fields are nulled after closing, so a repeated close skips them. An IOException from
            // either stream skips the remaining closes, including super.close(), and is only
            // logged.
            try {
                if (_bis != null) {
                    _bis.close();
                    _bis = null;
                }
                if ( _reader != null) {
                    _reader.close();
                    _reader = null;
                }
                super.close();
            }
            catch(IOException e) {
                if (log.isWarnEnabled()) {
                    log.warn("Error closing reader while closing reader." + e.getMessage(), e);
                }
            }
        }
    }
}
