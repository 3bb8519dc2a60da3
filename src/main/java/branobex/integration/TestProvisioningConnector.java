/*
 * Simulates a provisioning connector for tests by recording every plan it receives and serving
 * aggregation objects from static lists or application attributes. The static fields are shared by
 * every instance in the JVM: tests fill them through the static setters, run an aggregation or
 * provisioning, then read getProvisions() and call reset() or clearAggregationObjects() between
 * cases. Both iterateObjects methods wrap their chosen list in ObjectIterator, which can pause
 * between objects and, on close, bumps a deltaAggregation counter in the connector state. The
 * authenticate and provision methods react to special passwords and options to force failures.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.connector.AbstractConnector;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.GenericRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class TestProvisioningConnector extends AbstractConnector {
	/**
	 * Iterates a fixed list, pausing between objects; a null list gives an empty iteration.
	 */
	protected class ObjectIterator implements CloseableIterator<ResourceObject> {

		List<ResourceObject> _objects;
		Iterator<ResourceObject> _iterator;
		/**
		 * Delay in seconds; _count is the number of next() calls made so far.
		 */
		int _delay;

		int _count;

		public ObjectIterator(List<ResourceObject> objects, int delay) {
			_objects = objects;
			_delay = delay;
			_iterator = (_objects != null) ? _objects.iterator() : null;
		}

		@Override
		public boolean hasNext() {
			return (_iterator != null) ? _iterator.hasNext() : false;
		}

		@Override
		public ResourceObject next() {
			// The _count check skips the pause before the first object, so three objects with a
			// delay of 2 sleep twice, four seconds in total.
			if (_delay > 0 && _count > 0) {
				if (log.isInfoEnabled()) 
					log.info("ObjectIterator.next delay: " + _delay);
				// Seconds to milis.
				try {
					Thread.sleep(1000 * _delay);
				} catch (Throwable t) {
					// ignore
				}
			}

			// Increment count
			_count++;

			// With no list this returns null instead of throwing.
			return (_iterator != null) ? _iterator.next() : null;
		}

		/**
		 * If simulateDeltaAggregation is turned on increment a counter.
		 */
		@Override
		public void close() {
			// When delta simulation is on, reads the application's deltaAggregation value, adds
			// one and saves the result as connector state, so a stored 2 becomes 3 after each
			// closed iteration.
			Application app = getApplication();	
			if ( Util.otob(app.getAttributeValue(ARG_SIMULATE_DELTA)) ) {			

				Object o = app.getAttributeValue("deltaAggregation");
				int i = Util.otoi(o);
				i++;
				TestProvisioningConnector.this.setConnectorState("deltaAggregation", Util.otoa(i) );						
				TestProvisioningConnector.this.saveConnectorState();
			}
		}
	}

	/**
	 * When true, provision prints plans to standard output instead of logging them.
	 */
	public static final String ATT_TRACE = "trace";

	public static final String ARG_ABSTRACT_REQUEST_RESULT_STATUS = "abstractRequestResultStatus";
	public static final String ARG_GENERIC_REQUEST_RESULT_STATUS = "genericRequestResultStatus";
	public static final String ARG_RESULT_STATUS = "resultStatus";
	public static final String ARG_RESULT_REQUEST_ID = "resultRequestId";
	public static final String ARG_RESULT_OBJECT = "resultObject";
	public static final String ARG_SIMULATED_ERROR = "simulatedError";
	public static final String ARG_SIMULATED_THROW = "simulatedThrow";
	public static final String ARG_SIMULATE_DELTA = "simulateDeltaAggregation";
	public static final String ARG_ITERATION_ERROR = "iterationError";
	public static final String ARG_ITERATION_OBJECTS = "iterationObjects";
	public static final String ARG_PARTITIONS = "partitions";
	public static final String ARG_ITERATION_DELAY = "iterationDelay";
	public static final String ARG_ASSERT_PASSWORD = "assertPassword";

	/**
	 * Passwords that authenticate treats as requests to simulate the matching failure.
	 */
	public static final String PASS_EXPIRED = "expired";
	public static final String PASS_INVALID = "invalid";
	public static final String PASS_NOT_FOUND = "notfound";

	public static final String ARG_GENERATE_ACCOUNT_IDS = "generateAccountIds";

	private static Log log = LogFactory.getLog(TestProvisioningConnector.class);

	//
	// Persistent static state
	//

	static List<ProvisioningPlan> _plans;
	/**
	 * Static, so these survive across connector instances until cleared.
	 */
	static List<ResourceObject> _objects;
	/**
	 * A nonzero value here overrides the application's iterationDelay attribute.
	 */
	static int _iterationDelay;

	// delta and group objects returned by iterateObjects
	static List<ResourceObject> _deltaObjects;
	static Map<String,List<ResourceObject>> _groupObjects;

	/**
	 * Pre-incremented before use, so the first generated id after reset is generatedId1.
	 */
	static int _idGenerator;
	
	//
	// Constructor and related configuration methods
	//

	public TestProvisioningConnector(Application application) {
		super(application);
	}

	public TestProvisioningConnector(Application application, String instance) {
		super(application, instance);
	}

	/**
	 * Prints the object to standard output.
	 */
	public static void println(Object o) {
		System.out.println(o);
	}

	public boolean isTrace() {
		Application app = getApplication();
		return Util.otob(app.getAttributeValue(ATT_TRACE));
	}

	/**
	 * A request's own resultStatus wins; otherwise the named option is read from the plan, then
	 * from the application.
	 */
	private String getResultStatus(ProvisioningPlan plan, AbstractRequest req) {
		String s = req.getString(ARG_RESULT_STATUS);
		return (s != null) ? s : getOption(plan, ARG_ABSTRACT_REQUEST_RESULT_STATUS);
	}

	private String getResultStatus(ProvisioningPlan plan, GenericRequest req) {
		String s = req.getString(ARG_RESULT_STATUS);
		return (s != null) ? s : getOption(plan, ARG_GENERIC_REQUEST_RESULT_STATUS);
	}

	/**
	 * Clears only recorded plans and the id counter; aggregation objects need
	 * clearAggregationObjects.
	 */
	public static void reset() {
		_plans = null;
		_idGenerator = 0;
	}

	/**
	 * Return the provisions we gathered since the last call to reset.
	 */
	public static List<ProvisioningPlan> getProvisions() {
		// Returns the live list, or null when no plan has been provisioned since reset.
		return _plans;
	}

	/**
	 * Set the number of seconds to wait between objects during iteration.
	 */
	public static void setIterationDelay(int seconds) {
		_iterationDelay = seconds;
	}

	public static void clearAggregationObjects() {
		_objects = null;
		_deltaObjects = null;
		_groupObjects = null;
	}

	public static void setAggregationObjects(List<ResourceObject> objects) {
		_objects = objects;
	}
	
	public static void setDeltaObjects(List<ResourceObject> objects) {
		_deltaObjects = objects;
	}

	public static void setGroupObjects(Map<String,List<ResourceObject>> objects) {
		_groupObjects = objects;
	}

	/**
	 * Add or replace a single aggregation object.
	 */
	public static void setAggregationObject(ResourceObject obj) {
		// A null object is ignored; nothing changes when the account already stored under this
		// identity is this same instance.
		if (obj != null) {
			ResourceObject current = getResourceObject(obj.getIdentity());
			if (current == null || current != obj) {
				// remove before adding
				if ( _objects == null ) {
					_objects = new ArrayList<ResourceObject>();
				} else if ( current != obj ) { 
					_objects.remove(obj);
				}				 
				_objects.add(obj);
			}
		}
	}

	static ResourceObject getResourceObject(String id) {
		return getResourceObject("account", id);
	}
	
	/**
	 * Accounts are searched in _objects and returned as the stored instance; other types are
	 * searched in _groupObjects under their type and returned as a deep copy, or null if copying
	 * fails. A null id or type finds nothing.
	 */
	static ResourceObject getResourceObject(String type, String id) {

		ResourceObject found = null;
		
		if ( "account".equals(type) ) {
			
			if (_objects != null && id != null) {
				for ( ResourceObject obj : _objects ) {
					if (id.equals(obj.getIdentity())) {
						found = obj;
						break;
					}
				}
			}
		}
		else {
			if ( _groupObjects != null && id != null && type != null && _groupObjects.get(type) != null ) {
				for ( ResourceObject obj : _groupObjects.get(type) ) {
					if (id.equals(obj.getIdentity())) {
						found = obj;
						break;
					}
				}	
			}
			
			if ( found != null ) {
				try {
					found = (ResourceObject) found.deepCopy(null);
				} catch (Throwable e) {
					log.error("Unable to clone ResourceObject");
					found = null;
				}
			}
		}

		return found;
	}

	/**
	 * Utility to return an option from the plan, falling back to the
	 * application attributes.
	 */
	private String getOption(ProvisioningPlan plan, String name) {
		// A value on the plan takes precedence over the application attribute of the same name.
		String option = plan.getString(name);
		if (option == null) {
			Application app = getApplication();
			option = app.getStringAttributeValue(name);
		}
		return option;
	}

	//
	// Required connector interface.
	//

	@Override
	public void testConfiguration() throws ConnectorException {
		// Nothing to test.
	}

	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) throws ConnectorException {
		// A missing object is reported by exception rather than a null return.
		ResourceObject obj = getResourceObject(objectType, identity);
		if (obj == null)
			throw new ObjectNotFoundException();
		return obj;
	}

	/**
	 * Return a CloseableIterator over the objects of the Partition.
	 */
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {

		// Objects come only from the partition's iterationObjects entry, so a null partition, or
		// one built by getIteratorPartitions, yields an empty iterator.
		List<ResourceObject> objects = null;
		Application app = getApplication();

		// simulated iteration failure
		String error = (String)app.getAttributeValue(ARG_ITERATION_ERROR);
		// A configured iterationError aborts before any object is returned.
		if (error != null)
			throw new ConnectorException(error);

		// if we're partitioning the objects should come from the partition
		if ( partition != null ) {
			objects = (List<ResourceObject>)partition.get(ARG_ITERATION_OBJECTS);
		}

		// The static delay wins when nonzero; otherwise the application attribute supplies the
		// seconds.
		int delay = _iterationDelay;
		if ( delay == 0 )
			delay = Util.otoi(app.getAttributeValue(ARG_ITERATION_DELAY));
	
		return new ObjectIterator(objects, delay);
	}
	
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String,Object> options)
		throws ConnectorException {

		List<ResourceObject> objects = null;
		Application app = getApplication();

		// simulated iteration failure
		String error = (String)app.getAttributeValue(ARG_ITERATION_ERROR);
		if (error != null)
			throw new ConnectorException(error);

		// Accounts default to _objects, or to _deltaObjects when delta simulation is on and they
		// are set; any other type uses its list in _groupObjects.
		objects = _objects;
		if ( "account".equals(objectType) ) {
			if ( Util.otob(app.getAttributeValue(ARG_SIMULATE_DELTA)) && _deltaObjects != null ) {
				objects = _deltaObjects;
			} 
		} else {
			objects = ( _groupObjects != null ) ? _groupObjects.get(objectType) : null;
		}

		// An iterationObjects attribute overrides the chosen list: it is filtered to the requested
		// type, untyped objects count as accounts, and the filtered list replaces _objects for any
		// type. For example, two accounts and one group object, asked for "group", yield one
		// object and leave _objects holding just it.
		Object value = app.getAttributeValue(ARG_ITERATION_OBJECTS);
		if ( value instanceof List ) {
			List<ResourceObject> objs = (List<ResourceObject>)value;
			objects = new ArrayList<ResourceObject>();
			for ( ResourceObject obj : objs ) {
				if ( objectType.equals(obj.getObjectType()) || 
						( "account".equals(objectType) && obj.getObjectType() == null ) ) {
					objects.add(obj);
				}
			}
			_objects = objects;
		}

		int delay = _iterationDelay;
		if ( delay == 0 )
			delay = Util.otoi(app.getAttributeValue(ARG_ITERATION_DELAY));
	
		return new ObjectIterator(objects, delay);
	}


	private static void sleep(int seconds) {
		try {
			// seconds to milis
			Thread.sleep(seconds * 1000);
		} catch (Throwable t) {
			// ignore
		}
	}

	/**
	 * Look up an account in the iterationObjects attribute, optionally
	 * creating a stub account when none is found.
	 */
	private ResourceObject getResourceObject(String identity, boolean bootstrap) {

		// Searches the application's iterationObjects attribute, not the static _objects list.
		ResourceObject found = null;
		Application app = getApplication();

		// we use iteration objects for this purpose
		Object value = app.getAttributeValue(ARG_ITERATION_OBJECTS);
		if ( value instanceof List ) {
			List<ResourceObject> accounts = (List<ResourceObject>)value;
			for ( ResourceObject obj : accounts ) {
				if (identity.equals(obj.getIdentity())) {
					found = obj;
					break;
				}
			}				
		}

		// With bootstrap set, a missing account becomes a stub carrying only the identity and the
		// account type.
		if ( found == null && bootstrap ) {
			found = new ResourceObject();
			found.setIdentity(identity);
			found.setObjectType("account");
		}

		return found;
	}

	/**
	 * Authenticate a user against the iterationObjects attribute.
	 * Special passwords simulate expired, invalid and unknown accounts.
	 */
	@Override
	public ResourceObject authenticate(String username, String password)
		throws ConnectorException, ObjectNotFoundException,
			   AuthenticationFailedException, ExpiredPasswordException {

		// The special passwords are checked before any lookup, so "expired" throws for an unknown
		// user too, with a stub account attached.
		if (username == null)
			throw new ConnectorException("Missing user name");

		if ( PASS_EXPIRED.equals(password) ) {
			ExpiredPasswordException epe = new ExpiredPasswordException();
			epe.setNativeIdentity(username);
			epe.setResourceObject(getResourceObject(username, true));
			throw epe;
		}

		if ( PASS_INVALID.equals(password) ) {
			throw new AuthenticationFailedException();
		}

		if ( PASS_NOT_FOUND.equals(password) ) {
			throw new ObjectNotFoundException();
		}

		// Any other password is accepted as long as the user is found; its value is never
		// compared.
		ResourceObject found = getResourceObject(username, false);		
		if ( found == null )
			throw new ObjectNotFoundException();

		return found;
	}

	/**
	 * Evaluate a ProvisioningPlan. If "resultStatus" is specified
	 * it will be assigned to the Provisioning result, otherwise
	 * the result status will be "queued".
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan)
		throws ConnectorException, GeneralException {

		Application app = getApplication();

		if ( isTrace() ) {
			println("TestProvisioningConnector: evaluating plan");
			println(plan.toXml());
		} else if ( log.isInfoEnabled() ) {
			log.info("TestProvisioningConnector: evaluating plan");
			log.info(plan.toXml());
		}

		// The plan is recorded before simulatedThrow is checked, so even a call that throws
		// appears in getProvisions.
		if ( _plans == null )
			_plans = new ArrayList<ProvisioningPlan>();
		_plans.add(plan);

		String resultStatus = getOption(plan, ARG_RESULT_STATUS);
		Object resultObject = app.getAttributeValue(ARG_RESULT_OBJECT);

		String simulatedError = getOption(plan, ARG_SIMULATED_ERROR);
		String simulatedThrow = getOption(plan, ARG_SIMULATED_THROW);

		String assertPassword = getOption(plan, ARG_ASSERT_PASSWORD);

		// these options are used for special test cases validation
		if ( simulatedThrow != null ) throw new ConnectorException(simulatedThrow);

		// The plan-level result is attached first; a simulated error marks it failed and skips all
		// per-request processing.
		ProvisioningResult result = new ProvisioningResult();
		plan.setResult(result);								
		if ( simulatedError != null ) {
			result.setStatus("failed");
			result.addError(simulatedError);
		} else {

			if ( resultStatus != null ) {
				result.setStatus(resultStatus);
			} else {
				result.setStatus("queued");
			}

			// here if we need to make different results per request type
			List<AbstractRequest> requests = plan.getAllRequests();
			if ( requests != null ) {
				for ( AbstractRequest req : requests ) {
	
					// Per-request status falls back to the plan-level resultStatus; when neither
					// exists no request result is made.
					String status = getResultStatus(plan, req);
					if ( status == null )
						status = resultStatus;
	
					// The local result is replaced here, so the setObject below lands on whichever
					// result was created last, starting with the plan-level one when no request
					// status was found.
					if ( status != null ) {
						result = new ProvisioningResult();
						result.setStatus(status);
						req.setResult(result);
					}
	
					// per-request result object, falling back to the application's
					Object resobj = req.get("resultObject");
					if ( resobj == null)
						resobj = resultObject;
					// The cast requires resultObject, from the request or the application, to be a
					// ResourceObject or null.
					result.setObject((ResourceObject)resobj);
	
					List<AttributeRequest> atts = req.getAttributeRequests();
					if ( atts != null ) {
						for ( AttributeRequest att : atts ) {
							// Attribute requests get a result only from their own status or the
							// plan options, never from the plan-level resultStatus.
							status = getResultStatus(plan, att);
							if ( status != null ) {
								result = new ProvisioningResult();
								result.setStatus(status);
								att.setResult(result);
								// The request id comes from the attribute request's own
								// resultRequestId entry.
								result.setRequestID(att.getString(ARG_RESULT_REQUEST_ID));
							}
						}
					}
	
					List<PermissionRequest> perms = req.getPermissionRequests();
					if ( perms != null ) {
						for ( PermissionRequest perm : perms ) {
							status = getResultStatus(plan, perm);
							if ( status != null ) {
								result = new ProvisioningResult();
								result.setStatus(status);
								result.setRequestID(perm.getString(ARG_RESULT_REQUEST_ID));
								perm.setResult(result);
							}
						}
					}

					// if not set then add a generated id
					if ( req.getNativeIdentity() == null && Util.otob( app.getAttributeValue(ARG_GENERATE_ACCOUNT_IDS) ) ) {
						String id = "generatedId" + Util.itoa(++_idGenerator);
						req.setNativeIdentity(id);
					}
				}
			}

			// verify the password of the first account request
			if ( assertPassword != null ) {
				// Requires a first account request with a password attribute request; a different
				// value throws IllegalArgumentException after results have already been attached.
				AccountRequest accnt = plan.getAccountRequests().get(0);
				AttributeRequest ar = accnt.getAttributeRequest("password");
				if ( ! assertPassword.equals(ar.getValue() ) ) {
					throw new IllegalArgumentException("Actual password: " + ar.getValue() + " does not match: " + assertPassword);
				}
			}
		}
	
		if ( isTrace() ) {
			println("TestProvisioningConnector: result plan");
			println(plan.toXml());
		}

		// Results travel on the plan and its requests, which the caller still holds, rather than
		// in the return value.
		return null;
	}

	@Override
	public List<Partition> getIteratorPartitions(String objectType, int sugggested, Filter filter, Map<String, Object> ops) 
		throws ConnectorException {

		Application app = getApplication();

        // A partitions attribute is used as is; otherwise four partitions named "Partition 1" to
        // "Partition 4", each sized 100, are built and the suggested count is not used.
        List<Partition> parts = (List<Partition>)app.getAttributeValue(ARG_PARTITIONS);
        if ( parts == null ) {
            int nparts = 4;
            parts = new ArrayList<Partition>();

            for ( int i = 0; i < nparts; i++ ) {
                 Partition p = new Partition();
                 p.setName("Partition " + Util.itoa(i+1));
                 p.setSize(100);
                 parts.add(p);
            }
        }

        return parts;
	}

}
