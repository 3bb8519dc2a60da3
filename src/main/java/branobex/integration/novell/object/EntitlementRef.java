/*
 * Parses an entitlement reference string of the form dn#number#<ref>...</ref> into a DN, a numeric
 * state and the src, id and param tag values, then derives a display name from the DN's cn
 * component. The constructor does all parsing at once, so the getters reflect the string passed
 * in. The setters can overwrite single fields later, but the name is set only during parsing.
 */
package branobex.integration.novell.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.novell.util.NovellUtil;

public class EntitlementRef {
    private String _xml;
    private String _dn;
    /**
     * Stays 0 when the number part is missing or is not an integer; isEnabled treats only 1 as
     * enabled.
     */
    private int _number;
    private String _src;
    private String _id;
    private String _param;
    private String _name;
    
    private static Log _log;
    
    static {
        EntitlementRef._log = LogFactory.getLog(EntitlementRef.class);
    }
    
    public EntitlementRef(String xml) {
        super();
        this._xml = xml;
        this.parse();
    }
    
    // Expects "<dn>#<number>#<ref>...</ref>"; the number part is optional.
    private void parse() {
        int index = this._xml.indexOf("<ref>");
        if(index == -1) {
            throw new IllegalArgumentException("invalid entitlementref: " + this._xml);
        }
        else {
            String dn = this._xml.substring(0, index);
            // The DN is the text before the first '#'. For "cn=a,o=b#1#<ref>" it is "cn=a,o=b",
            // and the text between the '#' markers goes to parseInt.
            int dnIndex = dn.indexOf("#");
            if(dnIndex > -1) {
                this.setDn(dn.substring(0, dnIndex));

                try {
                    String number = NovellUtil.getValueInBetween("#", "#", dn);
                    this.setNumber(Integer.parseInt(number));
                }
                catch(Exception e) {
                }
            }
            else {
                this.setDn(dn);
            }
            // Tags are looked up in the whole string, not only in the part after <ref>.
            this.setSrc(NovellUtil.getTagValue("src", this._xml));
            this.setId(NovellUtil.getTagValue("id", this._xml));
            this.setParam(NovellUtil.getTagValue("param", this._xml));
            this.parseDnForName();
        }
    }

    public String getName() {
        return this._name;
    }
    public int getNumber() {
        return this._number;
    }
    public void setNumber(int number) {
        this._number = number;
    }
    
    public String getDn() {
        return this._dn;
    }
    public void setDn(String dn) {
        this._dn = dn;
    }
    
    public String getSrc() {
        return this._src;
    }
    public void setSrc(String src) {
        this._src = src;
    }
    
    public String getId() {
        return this._id;
    }
    public void setId(String id) {
        this._id = id;
    }
    
    public String getParam() {
        return this._param;
    }
    public void setParam(String param) {
        this._param = param;
    }

    public boolean isEnabled() {
        return this._number == 1;
    }

    private void parseDnForName() {
        try {
            // For "cn=admin,o=org" the name is "admin". A missing cn, or no comma (so substring
            // fails), falls back to the whole DN as the name and logs an error, so construction
            // does not fail here.
            int cnIndex = _dn.indexOf("cn=");
            if(cnIndex == -1) {
                throw new IllegalArgumentException("dn has no cn component");
            }
            int cnEndIndex = _dn.indexOf(",");
            String cn = _dn.substring(cnIndex + "cn=".length(), cnEndIndex);
            this._name = cn;
        }
        catch(Exception e) {
            this._name = this._dn;
            _log.error("Could not parse dn: " + this._dn, e);
        }
    }

    @Override
    public String toString() {
        return String.format("Dn: %s, Number: %d, Src: %s, Id: %s, Param: %s", getDn(), getNumber(), getSrc(), getId(), getParam());
    }

}
