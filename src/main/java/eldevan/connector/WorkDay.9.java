package eldevan.connector;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;

import branobex.tools.Message;
import branobex.tools.Util;
import workday.com.Country_ISO_Code_type3;
import workday.com.Phone_Device_TypeObjectIDType;
import workday.com.Phone_Device_TypeObjectType;
import workday.com.Phone_Device_TypeReferenceEnumeration;
import workday.com.Phone_Information_DataType;

/**
 * The phone-number splitting here relies on the defaultCountryCode and defaultPhoneDevice
 * settings, with "+1" and "telephone" used when they are absent.
 */
public class WorkDay extends AbstractConnector {
    private Iterator<Map<String, Object>> it;
    public String DEFAULT_COUNTRY_CODE = "defaultCountryCode";
    public String DEFAULT_PHONE_DEVICE = "defaultPhoneDevice";

    private String _defaultCountryCode = "+1";
    private String _defaultPhoneDevice = "telephone";
    private String _defaultPhoneDeviceTypeID = "1063.5";

    /**
     * The match is case-insensitive on Mobile, Fax, Telephone and Pager. Each ID can be overridden
     * in configuration, and any other value, or null, yields the current default ID.
     */
    private String checkDeviceTypeID(String device_type) {
        String device_id = _defaultPhoneDeviceTypeID;
        if (device_type != null) {
            if (device_type.equalsIgnoreCase("Mobile")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Mobile", "1063.1");
            } else if (device_type.equalsIgnoreCase("Fax")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Fax", "1063.4");
            } else if (device_type.equalsIgnoreCase("Telephone")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Telephone", "1063.5");
            } else if (device_type.equalsIgnoreCase("Pager")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Pager", "1063.6");
            }
        }
        return device_id;
    }

    /**
     * If the configuration contains Reference ID details for the phone device, this method returns the ID from
     * it, else it returns the default one
     * @param reference_type_id_map_key - key of the reference type map inside the ReferenceIDMap
     * @param referenceIDProperty - key of the reference id inside the reference type map
     * @param defaultValue - deafult value for the Reference ID type
     * @return String - reference id for phone device
     */
    private String getReferenceID(String reference_type_id_map_key, String referenceIDProperty, String defaultValue) {
        // Expected layout: ReferenceIDMap -> map keyed by reference type -> property -> ID string.
        // A missing map, a missing key or an empty string all leave the default in place.
        String reference_id = defaultValue;
        // Check for reference id from configuration
        @SuppressWarnings("unchecked")
        Map<String, Object> referenceIDMap = (Map) config.getAttribute("ReferenceIDMap");
        if (!Util.isEmpty(referenceIDMap) && referenceIDMap.containsKey(reference_type_id_map_key)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> reference_Type_IDMap = (Map) referenceIDMap.get(reference_type_id_map_key);
            if (!Util.isEmpty(reference_Type_IDMap) && reference_Type_IDMap.containsKey(referenceIDProperty)) {
                String reference_type_id = (String) reference_Type_IDMap.get(referenceIDProperty);
                if (Util.isNotNullOrEmpty(reference_type_id)) {
                    reference_id = reference_type_id;
                }
            }
        }
        return reference_id;
    }

    /**
     * This method will return the date object with value set to starting of day
     * @param calendar_time - calendar object
     * @param date - Input date
     * @return date with start of day
     */
    public Date getStartOfDay(Calendar calendar_time, Date date) {
        // The caller's Calendar is modified, and its time zone decides where the day starts.
        calendar_time.setTime(date);
        calendar_time.set(Calendar.HOUR_OF_DAY, 0);
        calendar_time.set(Calendar.MINUTE, 0);
        calendar_time.set(Calendar.SECOND, 0);
        calendar_time.set(Calendar.MILLISECOND, 0);
        return calendar_time.getTime();
    }

    /**
     * This method will return the date object with value set to end of day
     * @param calendar_time - calendar object
     * @param date - Input date
     * @return date with end of day
     */
    public Date getEndOfDay(Calendar calendar_time, Date date) {
        calendar_time.setTime(date);
        calendar_time.set(Calendar.HOUR_OF_DAY, 23);
        calendar_time.set(Calendar.MINUTE, 59);
        calendar_time.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000 and the last 999 ms of the day
        // fall after it.
        calendar_time.set(Calendar.MILLISECOND, 0);
        return calendar_time.getTime();
    }

    private class PagingIterator implements Iterator<Map<String, Object>> {
        private Iterator<Map<String, Object>> itc;
        Map<String, Object> obj;

        public PagingIterator(Iterator<Map<String, Object>> iterator) {
            this.itc = it; // intialize the current iterator to initial
        }

        @Override
        public boolean hasNext() {
            // When the current page runs out, the next page replaces it. hasNext is false only
            // when that new page is empty too.
            if (!it.hasNext()) {
                // current page is exhausted, fetch the next page
                it = IterateNextPage(null);
                boolean hasNext = it.hasNext();
                return hasNext;
            }
            return it.hasNext();
        }

        @Override
        public Map<String, Object> next() {
            this.obj = it.next();
            processWorkerObject(this.obj);
            if (this.obj != null) {
                remove();
            }
            return this.obj;
        }

        @Override
        public void remove() {
            it.remove();
        }
    }

    /**
     * This method will format the phonenumber in the format defined by workday
     * @param value - phone number
     * @return Phone_Information_DataType
     */
    public Phone_Information_DataType getPhone_Information_Object(String value) {
        if (log.isDebugEnabled()) {
            log.debug("In getPhone_Information_Object phone value = " + value);
        }
        Map<String, Object> phoneMap = getFormatedPhoneMap(value);
        Phone_Information_DataType phone_information_dataType = new Phone_Information_DataType();
        Phone_Device_TypeObjectType phone_device_typeObjectType = new Phone_Device_TypeObjectType();
        Phone_Device_TypeObjectIDType phone_device_typeObjectIDtype = new Phone_Device_TypeObjectIDType();
        Phone_Device_TypeReferenceEnumeration phone_device_typeReferenceEnumeration = new Phone_Device_TypeReferenceEnumeration();
        // The device type reference is always attached. Its ID string is left unset when the split
        // produced none.
        phone_device_typeReferenceEnumeration.setPhone_Device_TypeReferenceEnumeration("Phone_Device_Type_ID");
        String phone_device_type_ID = null;
        phone_device_type_ID = Util.otos((phoneMap.get("Phone_Device_Type_ID")));
        if (Util.isNotNullOrEmpty(phone_device_type_ID)) {
            phone_device_typeObjectIDtype.setString(phone_device_type_ID);
        }
        phone_device_typeObjectIDtype.setType(phone_device_typeReferenceEnumeration);
        phone_device_typeObjectType.addID(phone_device_typeObjectIDtype);
        String area_code = Util.otos((phoneMap.get("Area_Code")));
        if (Util.isNotNullOrEmpty(area_code)) {
            phone_information_dataType.setArea_Code(area_code);
        }
        String international_phone_code = Util.otos((phoneMap.get("International_Phone_Code")));
        if (Util.isNotNullOrEmpty(international_phone_code)) {
            phone_information_dataType.setInternational_Phone_Code(international_phone_code);
        }
        // The ISO code object is attached only when the split supplied a code, which only the US
        // path does.
        Country_ISO_Code_type3 contry_iso_code = new Country_ISO_Code_type3();
        String contry_iso_code_str = Util.otos((phoneMap.get("Country_ISO_Code")));
        if (Util.isNotNullOrEmpty(contry_iso_code_str)) {
            contry_iso_code.setCountry_ISO_Code_type2(contry_iso_code_str);
            phone_information_dataType.setCountry_ISO_Code(contry_iso_code);
        }
        String phone_number = Util.otos((phoneMap.get("Phone_Number")));
        if (Util.isNotNullOrEmpty(phone_number)) {
            phone_information_dataType.setPhone_Number(phone_number);
        }
        phone_information_dataType.setPhone_Device_Type_Reference(phone_device_typeObjectType);
        String phone_Extension = Util.otos((phoneMap.get("phone_extension")));
        if (Util.isNotNullOrEmpty(phone_Extension)) {
            phone_information_dataType.setPhone_Extension(phone_Extension);
        }
        return phone_information_dataType;
    }

    /**
     * This method takes in phone number as object and called split method to split it and add default if none exists
     * @param value - phone number
     * @return phoneDetailsMap with the parts of the phone number
     */
    public Map<String, Object> getFormatedPhoneMap(Object value) {
        // Config values override the built-in defaults on every call, and the results are written
        // back to instance fields. Later calls, and checkDeviceTypeID, see the last values used.
        Map<String, Object> phoneDetailsMap = new HashMap<String, Object>();
        String US = "^\\s*(?:\\+?(\\d{1}))?[-. (]*(\\d{3})?[-. ()]*(\\d{3})[-. ()]*(\\d{4})(\\d+)?(?: *x(\\d+))?[-. ()]*(\\w+)?[-. )]*\\s*$";
        String NONUS = "^\\s*(?:\\+?(\\d*))?[-. (]*(\\d*)?[-. ()]*(\\d*)[-. ()]*(\\d*)(?: *x(\\d+))?[-. ()]*(\\w+)?[-. )]*\\s*$";
        String defaultCountryCode = (String) config.getString(DEFAULT_COUNTRY_CODE);
        String defaultPhoneDevice = (String) config.getString(DEFAULT_PHONE_DEVICE);
        if (log.isDebugEnabled())
            log.debug("Phone Number:" + value);
        // Initialize the value of default Country code and Device type from configuration
        if (null != defaultCountryCode)
            this._defaultCountryCode = defaultCountryCode;
        if (null != defaultPhoneDevice)
            this._defaultPhoneDevice = defaultPhoneDevice;
        // This must run before any split. checkDeviceTypeID returns this field for any
        // unrecognised device word.
        this._defaultPhoneDeviceTypeID = checkDeviceTypeID(_defaultPhoneDevice);
        // Remove + sign from the default country code if present
        if (_defaultCountryCode.startsWith("+"))
            _defaultCountryCode = _defaultCountryCode.substring(1);
        if (value != null) {
            // A non-String value fails this cast. Null is rejected below with a
            // ConnectorException.
            String phoneNumber = (String) value;
            // if the phone number present with countrycode and starts with + then chk for US regular expression other wise with taget nonus
            if (phoneNumber.startsWith("+")) {
                if (phoneNumber.startsWith("+1")) {
                    phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
                } else {
                    phoneDetailsMap = splitPhoneNumber(NONUS, phoneNumber, true);
                }
            } // if the Default country is US then chk the phone number is starting with empty 1 then parse otherwise ADD US default country code and parse
            else if (_defaultCountryCode.equals("1")) {
                if (phoneNumber.startsWith("1 ") || phoneNumber.startsWith("1(") || phoneNumber.startsWith("1-") ||
                    phoneNumber.startsWith("1.")) {
                    ;
                } else {
                    // With default country 1, "512-555-1234" becomes "1 512-555-1234" so that the
                    // US pattern finds group 1.
                    phoneNumber = _defaultCountryCode + " " + phoneNumber;
                }
                phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
            } else {
                // A leading "1" followed by a separator is parsed as US even when the default
                // country is elsewhere.
                if (phoneNumber.startsWith("1 ") || phoneNumber.startsWith("1(") || phoneNumber.startsWith("1-") ||
                    phoneNumber.startsWith("1.")) {
                    phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
                } else {
                    if (phoneNumber.startsWith(_defaultCountryCode + " ") || phoneNumber.startsWith(_defaultCountryCode +
                                                                                                    "(") || phoneNumber.startsWith(_defaultCountryCode +
                                                                                                                                   "-") ||
                        phoneNumber.startsWith(_defaultCountryCode + ".")) {
                        ;
                    } else {
                        // For default "44", "20 7946 0958" becomes "44 20 7946 0958". The optional
                        // "+" in NONUS lets the bare code fill group 1.
                        phoneNumber = _defaultCountryCode + " " + phoneNumber;
                    }
                    phoneDetailsMap = splitPhoneNumber(NONUS, phoneNumber, true);
                }
            }
            return phoneDetailsMap;
        } else {
            throw new ConnectorException("Invalid Phone Format:" + value + ". " +
                                         new Message("err_workday_phone_number_null").toString());
        }
    }

    /**
     * Both patterns are matched against the whole string. For US input "+1 (512) 555-1234 x89
     * Mobile", the groups are 1="1", 2="512", 3="555", 4="1234", 5=null, 6="89" and 7="Mobile". In
     * NONUS, extension and device word shift down to groups 5 and 6.
     */
    private Map<String, Object> splitPhoneNumber(String regex, String phoneNumber, boolean isNONUS) {
        Map<String, Object> phoneDetailsMap = new HashMap<String, Object>();
        String international_phone_code = null;
        String area_code = null;
        String phone_number = null;
        String phone_extension = null;
        String device_type = null;
        String xtraNum = null;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        if (matcher.matches()) {
            international_phone_code = matcher.group(1);
            area_code = matcher.group(2);
            // Groups 3 and 4 always take part in the match, so this is never null. In NONUS both
            // can be empty, which gives "".
            phone_number = matcher.group(3) + matcher.group(4);
            if (!isNONUS) {
                // Digits that run on past the four-digit block, as in "+1 512 555 12345", land in
                // group 5 and are rejected rather than dropped.
                xtraNum = matcher.group(5);
                if (xtraNum != null) {
                    throw new ConnectorException("Invalid Phone Format:" + phoneNumber + ". " +
                                                 new Message("err_workday_phone_number_valid_format").toString());
                }
                phone_extension = matcher.group(6);
                device_type = matcher.group(7);
            } else {
                phone_extension = matcher.group(5);
                device_type = matcher.group(6);
            }
            // The device word is swapped for its reference ID here. An absent or unknown word
            // falls back to the ID computed from the default phone device.
            device_type = checkDeviceTypeID(device_type);
            if (isNONUS) {
                // The NONUS groups are greedy, so "+91 9876543210" puts every digit in the area
                // group and leaves phone_number "". Move them back so the number is not lost.
                if (Util.isNotNullOrEmpty(area_code) && Util.isNullOrEmpty(phone_number)) {
                    phone_number = area_code;
                    area_code = null;
                }
            }
            if (log.isDebugEnabled())
                log.debug("International code:" + international_phone_code + ",Area Code:" + area_code + ",Phone Number:" +
                          phone_number + "Phone Extension" + phone_extension + ",DeviceType" + device_type);
            // Only the US pattern sets a country ISO code, so NONUS results carry none.
            if (!isNONUS) // Hande phone object format for target US
                phoneDetailsMap.put("Country_ISO_Code", "USA");
            phoneDetailsMap.put("International_Phone_Code", international_phone_code);
            phoneDetailsMap.put("Area_Code", area_code);
            phoneDetailsMap.put("Phone_Number", phone_number);
            phoneDetailsMap.put("phone_extension", phone_extension);
            phoneDetailsMap.put("Phone_Device_Type_ID", device_type);
        } else
            throw new ConnectorException("Invalid Phone Format:" + phoneNumber + ". " +
                                         new Message("err_workday_phone_number_valid_format").toString());
        return phoneDetailsMap;
    }
}
