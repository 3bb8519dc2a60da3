/*
 * A per-application pool of numbered session slots. Each slot holds the last JSESSIONID released
 * into it. getInstance keeps one pool per application name in a static registry. Clients call
 * getSession to pop a free slot and releaseSession to push it back with its latest id. All changes
 * and waits use the public LOCK. While the pool is inactive, getSession blocks. The release that
 * returns the last slot reinitializes the pool, reactivates it and wakes every waiter.
 */
package eldevan.connector.servicenow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServiceNowSessionPool {

	private static Log log = LogFactory.getLog(ServiceNowSessionPool.class);

	/**
	 * Keyed by application name. Read and written under the class lock, in getInstance and in
	 * releaseSession.
	 */
	public static Map<String, ServiceNowSessionPool> sessionPoolList = new HashMap<String, ServiceNowSessionPool>();

	/**
	 * Guards sessionPool and freeSessionKeys and serves as the monitor for waits and notifies,
	 * here and in ServiceNowRestClient.getSessionInfo.
	 */
	public final Object LOCK = new Object();


	/**
	 * Slot key (1..capacity) to its last released session id. The id is null until a release
	 * stores one.
	 */
	private HashMap<Integer, String> sessionPool;
	/**
	 * Free slots are used last in, first out, so the slot most recently released is handed out
	 * next.
	 */
	private Stack<Integer> freeSessionKeys;
	private String applicationName;
	private Integer capacity;
	private Integer sessionRetryCounter;
	private Boolean active;



	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String appName) {
		this.applicationName = appName;
	}

	public int getFreeSessionKeysSize() {
		return freeSessionKeys.size();
	}

	public Boolean isActive() {
		return active;
	}

	public void setActive(Boolean actv) {
		this.active = actv;
	}

	public int getSessionRetryCounter() {
		return sessionRetryCounter;
	}

	public void setSessionRetryCounter(Integer sessionCounter) {
		this.sessionRetryCounter = sessionCounter;
		if( log.isDebugEnabled() ) {
			log.debug("Session retry counter has been changed to " + sessionCounter);
		}
	}

	public int getCapacity() {
		return capacity;
	}

	private ServiceNowSessionPool() {

	}

	private ServiceNowSessionPool(Integer size, Integer retryCounter) {

		this.sessionPool = new HashMap<Integer, String>();
		this.freeSessionKeys = new Stack<Integer>();
		this.capacity = size;
		this.sessionRetryCounter = retryCounter;
		initializeSessionPool(size);
		this.active = true;

	}

	/**
	 * An existing pool is returned as is, and size and retryCounter are ignored for it; a
	 * different size needs resizeSessionPool.
	 */
	public static synchronized ServiceNowSessionPool getInstance(String appName, Integer size, Integer retryCounter) {

		if( sessionPoolList.containsKey(appName)) {

			return sessionPoolList.get(appName);
		}
		else {
			sessionPoolList.put(appName, new ServiceNowSessionPool(size, retryCounter));
			sessionPoolList.get(appName).setApplicationName(appName);
			if( log.isDebugEnabled() ) {
				log.debug("Session pool has been created for "+appName+" with size "+size+" and retry counter "+retryCounter);
			}
			return sessionPoolList.get(appName);
		}
	}

	public void initializeSessionPool(Integer size) {

		// Filling only an empty map keeps a second call from pushing duplicate keys. Example: size
		// 3 pushes 1, 2, 3, so the first getSession returns slot 3.
		if(sessionPool.isEmpty()) {
			for(int i = 1; i<= size; i++) {
				sessionPool.put(i, null);
				freeSessionKeys.push(i);
			}
		}

	}
	/**
	 * Rebuilds every slot of the current capacity as free with a null id, dropping all stored
	 * session ids.
	 */
	public void reinitializeSessionPool() {
		synchronized (LOCK) {
			this.freeSessionKeys = null;
			this.sessionPool = null;
			this.sessionPool = new HashMap<Integer, String>();
			this.freeSessionKeys = new Stack<Integer>();
			for(int i = 1; i<= this.getCapacity(); i++) {
				sessionPool.put(i, null);
				freeSessionKeys.push(i);
			}
			if( log.isDebugEnabled() ) {
				log.debug("Session pool has been reinitialized for application "+this.getApplicationName());
			}
		}
	}

	/**
	 * Only grows: it adds keys oldSize+1 to newSize, using the caller's oldSize rather than
	 * capacity. Example: 3 to 5 adds free slots 4 and 5. A smaller or equal newSize changes
	 * nothing.
	 */
	public void resizeSessionPool(Integer oldSize, Integer newSize) {
		synchronized (LOCK) {
			if( oldSize < newSize ) {
				for(int i = oldSize + 1, previousKey = oldSize; i<= newSize; previousKey = i, i=previousKey+1) {
					sessionPool.put(i, null);
					freeSessionKeys.push(i);
				}
				this.capacity = newSize;
				if( log.isDebugEnabled() ) {
					log.debug("Session pool has been resized for "+this.getApplicationName()+" from "+oldSize+" to "+newSize);
				}
			}

		}

	}

	/**
	 * Returns [slot key, stored id], or null when no slot is free. The id is null for a slot never
	 * released with one.
	 */
	public ArrayList<String> getSession() throws Exception {

		ArrayList<String> session = new ArrayList<String>();
		synchronized( LOCK ) {
			if( isActive() ) {
				if( freeSessionKeys.isEmpty() ) {
					return null;
				}
				else {

					Integer key = freeSessionKeys.pop();
					session.add(key.toString());
					session.add(sessionPool.get(key));
				}
			}
			else {
				while( ! isActive()) {
					if( log.isDebugEnabled() ){
						log.debug("Thread ID :: " + Thread.currentThread().getId() + " is waiting for session.");
					}
					// wait releases LOCK, so releaseSession can run and reactivate the pool. The
					// loop re-checks isActive after each wake-up or ten-minute timeout.
					LOCK.wait( 10 * 60 * 1000 );//waiting for 10 minutes to get notified otherwise will check the isActive again.
				}
				if( freeSessionKeys.isEmpty() ) {
					return null;
				}
				else {
					Integer key = freeSessionKeys.pop();
					session.add(key.toString());
					session.add(sessionPool.get(key));
				}

			}
			return session;
		}
	}

	public void releaseSession(ArrayList<String> session) {
		synchronized (LOCK) {
			// Only the part before the first ';' is stored. Example: "abc; Path=/" stores "abc". A
			// null id stays null.
			this.sessionPool.put(Integer.parseInt(session.get(0)), session.get(1)!=null?session.get(1).split(";")[0]:session.get(1));
			this.freeSessionKeys.push(Integer.parseInt(session.get(0)));
			synchronized (ServiceNowSessionPool.class) {
				// Re-registers this pool under its application name, under the same class lock
				// that getInstance holds.
				this.sessionPoolList.put(this.getApplicationName(), this);
			}
			if( log.isDebugEnabled() ) {
				log.debug("Thread ID :: " + Thread.currentThread().getId() + " updating session pool with session key :: " +session.get(0) );
			}
			// If it is active just notify only one thread.

			if(this.isActive()) {
				LOCK.notify();
			}
			//If it is not active and all the sessions are released then notify all the waiting threads
			else if( this.getCapacity() == this.freeSessionKeys.size() ) {
				this.reinitializeSessionPool();
				this.setActive(true);
				if( log.isDebugEnabled() ) {
					log.debug("Session pool has been activated for application "+this.getApplicationName());
				}
				LOCK.notifyAll();

			}

		}
	}
}
