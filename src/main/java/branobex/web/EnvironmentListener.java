package branobex.web;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * Starts the server environment when the web application starts and stops it when the web
 * application stops.
 */
public class EnvironmentListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent event) {
        try {
            Environment.getEnvironment().start();
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to start the server environment", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        Environment.getEnvironment().stop();
    }
}
