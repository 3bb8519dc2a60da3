package branobex.launch;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The class loader of a web application's WEB-INF classes and libraries when the server is
 * launched from its own start code. Connectors loaded by it keep their vendor libraries apart
 * (see eldevan.connector.CustomClassLoader).
 */
public class WebInfClassLoader extends URLClassLoader {

    public WebInfClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }
}
