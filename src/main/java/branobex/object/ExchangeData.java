/*
 * Holds one forest's Exchange settings as list, String and boolean properties exposed to the XML
 * layer. The map constructor fills them from a configuration map through the private helpers,
 * turning each value into text, a primitive boolean or a list of strings. The map itself is not
 * kept afterwards, so keys without a property are dropped.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * The Exchange settings of a directory application for one forest.
 */
public class ExchangeData {

    List<String> _accountForestList;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getAccountForestList() {
        return _accountForestList;
    }

    public void setAccountForestList(List<String> accountForestList) {
        _accountForestList = accountForestList;
    }

    List<String> _accountForests;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getAccountForests() {
        return _accountForests;
    }

    public void setAccountForests(List<String> accountForests) {
        _accountForests = accountForests;
    }

    List<String> _exchHost;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getExchHost() {
        return _exchHost;
    }

    public void setExchHost(List<String> exchHost) {
        _exchHost = exchHost;
    }

    String _exchangeForest;

    @XMLProperty
    public String getExchangeForest() {
        return _exchangeForest;
    }

    public void setExchangeForest(String exchangeForest) {
        _exchangeForest = exchangeForest;
    }

    String _password;

    @XMLProperty
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /**
     * Primitive boolean, so it reads false whenever it was never set.
     */
    boolean _useTLS;

    @XMLProperty
    public boolean isUseTLS() {
        return _useTLS;
    }

    public void setUseTLS(boolean useTLS) {
        _useTLS = useTLS;
    }

    String _user;

    @XMLProperty
    public String getUser() {
        return _user;
    }

    public void setUser(String user) {
        _user = user;
    }

    public ExchangeData() {
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public ExchangeData(Map<String, Object> map) {
        // With a null map the lists and Strings stay null and useTLS stays false.
        if (map != null) {
            _accountForestList = list(map.get("accountForestList"));
            _accountForests = list(map.get("accountForestList"));
            _exchHost = list(map.get("ExchHost"));
            _exchangeForest = str(map.get("exchangeForest"));
            _password = str(map.get("password"));
            _useTLS = bool(map.get("useTLS"));
            _user = str(map.get("user"));
        }
    }

    /**
     * Null stays null rather than becoming "null"; any other value becomes text through toString,
     * so Integer 5 gives "5".
     */
    private static String str(Object o) {
        return (o == null) ? null : o.toString();
    }

    private static boolean bool(Object o) {
        // Delegates to Attributes.toBoolean with false as the second argument, so the result is a
        // primitive and never null.
        return Attributes.toBoolean(o, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o) {
        // Unchecked cast: element types are not verified, so an element that is not a String shows
        // up only when it is read as a String.
        return (List<String>) Attributes.toList(o);
    }
}
