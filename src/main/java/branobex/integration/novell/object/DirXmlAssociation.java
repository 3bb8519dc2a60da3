/*
 * Parses an association string of the form driverDn#number#associationId into its parts, and all
 * parsing happens once in the constructor. The other methods are plain accessors plus an enabled
 * check on the number.
 */
package branobex.integration.novell.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.novell.util.NovellUtil;

public class DirXmlAssociation {
	private static Log _log = LogFactory.getLog(DirXmlAssociation.class);
	
	private String _driverDn;
	private String _driverName;
	/**
	 * Starts at 1 and stays 1 when the middle segment fails to parse, so such entries report as
	 * enabled.
	 */
	private int _number;
	private String _associationId;
	private String _input;
	
	public String getDriverDn() {
		return _driverDn;
	}
	public void setDriverDn(String driverDn) {
		_driverDn = driverDn;
	}
	public String getDriverName() {
		return _driverName;
	}
	public void setDriverName(String driverName) {
		_driverName = driverName;
	}
	public int getNumber() {
		return _number;
	}
	public void setNumber(int number) {
		_number = number;
	}
	/**
	 * Only the exact value 1 counts as enabled; 0 or any other number means disabled.
	 */
	public boolean isEnabled() {
		return _number == 1;
	}
	public String getAssociationId() {
		return _associationId;
	}
	public void setAssociationId(String associationId) {
		_associationId = associationId;
	}
		
	public DirXmlAssociation(String input) {
		// Set before init so that a failed number parse leaves this default in place.
		_number = 1;
		_input = input;
		init();
	}
	
	private void init() {
		// Expected form: driverDn#number#associationId

		int endIndex = _input.indexOf("#");
		// Without any '#' there is no DN boundary, so construction fails instead of building a
		// partial object.
		if (endIndex == -1) {
			throw new IllegalArgumentException("Invalid string to parse: " + _input);
		}
		
		_driverDn = _input.substring(0, endIndex);
		_driverName = NovellUtil.parseDnForName(_driverDn);
		
		try {
			_number = Integer.parseInt(NovellUtil.getValueInBetween("#", "#", _input));
		} catch (Exception ex) {
			_log.warn("Could not get number input: " + _input, ex);	
		}
		
		// Takes the text after the last '#', so "cn=d,o=x#1#abc" gives "abc"; with only one '#' it
		// is everything after that one.
		_associationId = _input.substring(_input.lastIndexOf("#") + 1);
	}
	
	@Override
	public String toString() {
		return String.format("DriverName: %s, DriverDn: %s, IsEnabled: %s, AssociationId: %s", getDriverName(), getDriverDn(), isEnabled(), getAssociationId());
	}
}
