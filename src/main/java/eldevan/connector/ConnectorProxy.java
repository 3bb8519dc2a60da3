package eldevan.connector;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds the proxy to reach a URL through, as the JVM's proxy settings (http.proxyHost,
 * https.proxyHost, http.nonProxyHosts, or an installed ProxySelector) give it.
 */
public class ConnectorProxy {

	private Log log;

	public ConnectorProxy() {
		this(LogFactory.getLog(ConnectorProxy.class));
	}

	public ConnectorProxy(Log log) {
		this.log = log;
	}

	/**
	 * The proxy for the URL, or null to connect directly.
	 */
	public Proxy getProxy(URL url) {
		ProxySelector selector = ProxySelector.getDefault();
		if (url == null || selector == null)
			return null;
		try {
			List<Proxy> proxies = selector.select(url.toURI());
			if (proxies != null) {
				for (Proxy proxy : proxies) {
					if (proxy.type() != Proxy.Type.DIRECT) {
						if (log != null && log.isDebugEnabled())
							log.debug("Using proxy " + proxy + " for " + url);
						return proxy;
					}
				}
			}
		} catch (URISyntaxException e) {
			if (log != null)
				log.warn("Cannot look up a proxy for " + url + ": " + e.getMessage());
		}
		return null;
	}
}
