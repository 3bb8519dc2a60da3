/*
 * Adapts an HTTP session to SessionStorage, so each get, put and remove reads or changes the
 * session attribute of that key.
 */
package branobex.rest;

import javax.servlet.http.HttpSession;

import branobex.service.SessionStorage;

/**
 * Session storage kept in the attributes of the HTTP session.
 */
public class HttpSessionStorage implements SessionStorage {

    private final HttpSession session;

    public HttpSessionStorage(HttpSession session) {
        this.session = session;
    }

    @Override
    public Object get(String key) {
        return session.getAttribute(key);
    }

    @Override
    public void put(String key, Object value) {
        // Under the servlet API, putting null has the same effect as removing the attribute.
        session.setAttribute(key, value);
    }

    @Override
    public void remove(String key) {
        session.removeAttribute(key);
    }
}
