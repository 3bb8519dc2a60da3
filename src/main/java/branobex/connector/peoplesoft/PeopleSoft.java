package branobex.connector.peoplesoft;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import eldevan.ConnectorException;

/**
 * Typed view of the PeopleSoft client library's objects (component interfaces, their items,
 * collections and property descriptions), which are loaded from the configured jars and so are
 * reached by reflection: each call goes through JavaReflection to the method of the same name and
 * parameter types on the library object, and library objects returned are wrapped in turn.
 */
public class PeopleSoft {
    private final JavaReflection _stub;

    public PeopleSoft(JavaReflection stub) {
        _stub = stub;
    }

    public ComponentInterface getComponentInterface(Object ci) {
        return wrap(ComponentInterface.class, ci);
    }

    private <T> T wrap(Class<T> type, Object target) {
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                Object result = _stub.types(method.getParameterTypes()).args(args == null ? new Object[0] : args)
                        .invoke(method.getName(), target);
                Class<?> returned = method.getReturnType();
                if (result != null && returned.isInterface() && returned.getEnclosingClass() == PeopleSoft.class) {
                    return wrap(returned, result);
                }
                return result;
            }
        };
        return type.cast(Proxy.newProxyInstance(PeopleSoft.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /** A row of a component interface or of one of its collections. */
    public interface Item {
        Object getPropertyByName(String name) throws ConnectorException;

        void setPropertyByName(String name, Object value) throws ConnectorException;

        PropertyInfo getPropertyInfoByName(String name) throws ConnectorException;

        DataCollection getCollectionPropertyByName(String name) throws ConnectorException;

        PropertyInfoCollection getPropertyInfoCollection() throws ConnectorException;

        DataCollection toDataCollection() throws ConnectorException;
    }

    /** A component interface: its keys, and get, create, find, save and cancel. */
    public interface ComponentInterface extends Item {
        boolean get() throws ConnectorException;

        boolean create() throws ConnectorException;

        boolean save() throws ConnectorException;

        boolean cancel() throws ConnectorException;

        DataCollection find() throws ConnectorException;

        PropertyInfoCollection getGetKeyInfoCollection() throws ConnectorException;

        PropertyInfoCollection getFindKeyInfoCollection() throws ConnectorException;

        PropertyInfoCollection getCreateKeyInfoCollection() throws ConnectorException;

        void setInteractiveMode(boolean mode) throws ConnectorException;

        void setGetHistoryItems(boolean get) throws ConnectorException;

        void setEditHistoryItems(boolean edit) throws ConnectorException;

        boolean supportsSetPassword() throws ConnectorException;

        boolean setPassword(String password) throws ConnectorException;
    }

    /** The rows of a collection property. */
    public interface DataCollection {
        long getCount() throws ConnectorException;

        Item getItem(long index) throws ConnectorException;

        Item insertItem(long index) throws ConnectorException;

        boolean deleteItem(long index) throws ConnectorException;
    }

    /** Description of a property: name, database type, whether it is a collection. */
    public interface PropertyInfo {
        String getName() throws ConnectorException;

        long getType() throws ConnectorException;

        boolean isCollection() throws ConnectorException;

        PropertyInfoCollection getPropertyInfoCollection() throws ConnectorException;
    }

    public interface PropertyInfoCollection {
        long getCount() throws ConnectorException;

        PropertyInfo item(long index) throws ConnectorException;
    }
}
