/*
 * Declares a Service subclass that adds no behavior; its constructor only calls the inherited
 * no-argument constructor.
 */
package branobex.server;

public class AccessHistoryWriterService extends Service {
    public AccessHistoryWriterService() {
        super();
    }

}
