/*
 * Declares a Service subtype whose only member is an empty constructor, so it adds no behavior.
 */
package branobex.server;

public class EmbeddedBrokerService extends Service {

	//////////////////////////////////////////////////////////////////////
	//
	// Construction
	// 
	//////////////////////////////////////////////////////////////////////

    public EmbeddedBrokerService()
    {
    }

}
